/*
 * Gathers, as compile-time string constants, the absolute URLs the app calls on its own backend
 * and two Google Maps web service URLs, plus a parallel set of short string labels. API_S itself
 * has no state or logic: Endpoints holds the URLs, with the delivery-flow URLs grouped in the
 * nested DELIVERY interface, and Tags holds the labels. The two interfaces line up only through
 * shared member names, and not for every member, so nothing in the code ties a given URL to a
 * given label. Every member is a static final String literal, so callers read them without
 * creating anything and no call order matters.
 */
package com.drarovel.all_in_one.taxi.utils;

/**
 * Serves only as a namespace for the two nested interfaces, so members are reached as
 * API_S.Endpoints.X or API_S.Tags.Y.
 */
public class API_S {



    /**
     * Interface fields are implicitly public static final, and a final String set from a literal
     * is a compile-time constant that javac copies into each class that reads it. Editing a value
     * therefore reaches a caller only when that caller is recompiled too. Each URL repeats the
     * full host and path prefix because there is no shared base constant, so moving the backend
     * means editing every backend entry here.
     */
    public interface Endpoints {
        /**
         * These two sit in Endpoints itself, not in DELIVERY, so they are read as
         * Endpoints.RENTAL_DETAILS_API and Endpoints.OUTSTATION_DETAILS_API.
         */
        String RENTAL_DETAILS_API = "https://backend.example/multi-service-v3/public/api/user/rental-cars";
        String OUTSTATION_DETAILS_API = "https://backend.example/multi-service-v3/public/api/user/outstation-details";
        /**
         * A member interface is implicitly public and static, so its constants are read as
         * API_S.Endpoints.DELIVERY.CHECK_OUT_API. Names here may repeat outer ones without
         * clashing, and the paths differ: DELIVERY.CHECK_OUT_API ends in user/delivery/checkout,
         * while the outer CHECK_OUT ends in user/checkout.
         */
        interface DELIVERY {
            String CHECKOUT_DETAILS = "https://backend.example/multi-service-v3/public/api/user/delivery/checkout-details";
            String CHECK_OUT_API = "https://backend.example/multi-service-v3/public/api/user/delivery/checkout";
            String DELIVERY_PACKAGES = "https://backend.example/multi-service-v3/public/api/user/get-delivery-package";
            String PACKAGE_LIST = "https://backend.example/multi-service-v3/public/api/user/delivery/homescreen";
            String PRODUCT_LIST = "https://backend.example/multi-service-v3/public/api/user/delivery/product-list";
            String STORE_DETAILS = "https://backend.example/multi-service-v3/public/api/user/delivery/checkout/store-drop-details";
            String VEHICLE_DELIVERY_PACKAGES = "https://backend.example/multi-service-v3/public/api/user/delivery/checkout/vehicle-delivery-package";
            String CARRIER_LIST = "https://backend.example/multi-service-v3/public/api/user/delivery/vehicleType";
            /**
             * Its path user/confirm/delivery extends the path of the outer CONFIRM_BOOKING
             * (user/confirm), so the two are separate URLs even though one starts with the other.
             */
            String DELVIERY_CONFIRM = "https://backend.example/multi-service-v3/public/api/user/confirm/delivery";
        }
        String CHECK_DROP_AREA_API = "https://backend.example/multi-service-v3/public/api/user/check-droplocation/area";
        String DEMO_LOGIN = "https://backend.example/multi-service-v3/public/api/user/demo-onboard";
        /**
         * Holds exactly the same URL as VIEW_CARS_AND_SERVICES further down. Both names end up at
         * user/cars, so changing one without the other makes them point at different URLs.
         */
        String VIEW_CARS_AND_SERVICES_ESTIMATE = "https://backend.example/multi-service-v3/public/api/user/cars";

        String RATE_CARD = "https://backend.example/multi-service-v3/public/api/user/pricecard";
        String RATE_CARD_DELIVERY = "https://backend.example/multi-service-v3/public/api/user/pricecard-delivery";
        String SAVE_ADDRESS = "https://backend.example/multi-service-v3/public/api/user/add-address";
        String GET_ADDRESS = "https://backend.example/multi-service-v3/public/api/user/get-address";


        /**
         * Its mixed-case name is unlike its neighbours but must be written as it stands; Tags has
         * a member with the same name.
         */
        String IndriveBookingAccept = "https://backend.example/multi-service-v3/public/api/user/in-drive-confirm";



        String CHANGE_ADDRESS = "https://backend.example/multi-service-v3/public/api/user/booking/change_address";


        String VIEW_CHAT = "https://backend.example/multi-service-v3/public/api/user/chat";
        String SEND_CHAT_MESSAGE = "https://backend.example/multi-service-v3/public/api/user/chat/send_message";
        /**
         * Same string as VIEW_CARS_AND_SERVICES_ESTIMATE above.
         */
        String VIEW_CARS_AND_SERVICES = "https://backend.example/multi-service-v3/public/api/user/cars";
        String AREA="https://backend.example/multi-service-v3/public/api/user/areas";
        String DRIVERS = "https://backend.example/multi-service-v3/public/api/user/driver";
        String HOME_SCREEN_DRIVERS = "https://backend.example/multi-service-v3/public/api/user/homescree/driver";
        String GET_STORE_VIEW = "https://backend.example/multi-service-v3/public/api/user/get-favourite-business-segment";
        String ADD_FAVOURITE_DRIVER = "https://backend.example/multi-service-v3/public/api/user/favourite-driver";
        /**
         * Holds the same URL as FAV_DRIVER near the end of this interface
         * (user/favourite/drivers).
         */
        String VIEW_FAVOURITE_DRIVER = "https://backend.example/multi-service-v3/public/api/user/favourite/drivers";
        String DELETE_FAVOURITE_DRIVER = "https://backend.example/multi-service-v3/public/api/user/favourite/delete";
        String CHECK_OUT = "https://backend.example/multi-service-v3/public/api/user/checkout";
        String BANK_LIST_PAGO_MOVIL = "https://backend.example/multi-service-v3/public/api/user/Binance/bank-list";

        String AUTO_CANCEL = "https://backend.example/multi-service-v3/public/api/user/booking/autocancel";
        String SELECT_PAYMENT = "https://backend.example/multi-service-v3/public/api/user/payment";
        String CHECK_RADIUS="https://backend.example/multi-service-v3/public/api/user/increaseRideRequestArea";
        String CONFIRM_BOOKING = "https://backend.example/multi-service-v3/public/api/user/confirm";
        String CANCEL_RIDE = "https://backend.example/multi-service-v3/public/api/user/booking/cancel";
        /**
         * Despite the name, this URL points to the app's own backend at api/map-load, not to a
         * googleapis.com host. Like PAYMENT_KEYS and CHECK_STATUS, it has no user/ segment in its
         * path.
         */
        String GOOGLE_MATRIX = "https://backend.example/multi-service-v3/public/api/map-load";
        /**
         * OUTSTANDING_MAKE_PAYMENT holds the identical URL, user/booking/make-payment.
         * MAKE_PAYMENT_WITH_CARD is a different path (user/card/make-payment).
         */
        String MAKE_PAYMENT = "https://backend.example/multi-service-v3/public/api/user/booking/make-payment";
        String SEND_STRIPE_TOKEN = "https://backend.example/multi-service-v3/public/api/user/save-card";
        String RATE_DRIVER = "https://backend.example/multi-service-v3/public/api/user/rate-to-driver";
        /**
         * This path sits directly under api/ with no user/ segment, as do GOOGLE_MATRIX and
         * CHECK_STATUS.
         */
        String PAYMENT_KEYS = "https://backend.example/multi-service-v3/public/api/payment-gateway-list";
        String VIEW_CARDS = "https://backend.example/multi-service-v3/public/api/user/cards";
        String DELETE_CARD = "https://backend.example/multi-service-v3/public/api/user/card/delete";
        String CHECK_STATUS = "https://backend.example/multi-service-v3/public/api/check-booking-status";
        String RIDE_INFO = "https://backend.example/multi-service-v3/public/api/user/booking/details";
        String TRACK_RIDE = "https://backend.example/multi-service-v3/public/api/user/booking/tracking";
        String ACTIVE_RIDE = "https://backend.example/multi-service-v3/public/api/user/booking/active";
        String TRIP_HISTORY_PAST = "https://backend.example/multi-service-v3/public/api/user/booking/history";
        String TRIP_HISTORY_ACTIVE = "https://backend.example/multi-service-v3/public/api/user/booking/history/active";
        String TRIP_SPECIFIC_DETAIL = "https://backend.example/multi-service-v3/public/api/user/booking/history/detail";
        String SEND_INVOVE  = "https://backend.example/multi-service-v3/public/api/user/booking/invoice";
        String RECEIPT  = "https://backend.example/multi-service-v3/public/api/user/receipt";

        /**
         * The trailing '?' is part of the constant, so query parameters are appended with no
         * separator. For example, appending "size=600x300" gives
         * ".../maps/api/staticmap?size=600x300", and prefixing another '?' would put a stray
         * character at the start of the query.
         */
        String GOOGLE_STATIC_MAP_API = "https://maps.googleapis.com/maps/api/staticmap?";


        /**
         * Unlike the static map URL, this one has no trailing '?'. A query appended to it must
         * therefore start with '?': adding "?input=abc" gives
         * ".../place/autocomplete/json?input=abc".
         */
        String GOOGLE_PLACE_MainAPICKER = "https://maps.googleapis.com/maps/api/place/autocomplete/json";
        /**
         * Despite sitting next to the maps URLs, this one is served by the app's backend at
         * user/direction-data.
         */
        String POLYLINE_API = "https://backend.example/multi-service-v3/public/api/user/direction-data";

        String APPLY_COUPON = "https://backend.example/multi-service-v3/public/api/user/checkout/apply-promo";
        String REMOVE_APPLY_CODE = "https://backend.example/multi-service-v3/public/api/user/checkout/remove-promo";

        String TIP_AMOUNT = "https://backend.example/multi-service-v3/public/api/user/add-tip";
        String ADD_PARAM_FUNC = "https://backend.example/multi-service-v3/public/api/user/checkout-additional-info";

        String VIEW_PAYMENT_OPTIONS_API = "https://backend.example/multi-service-v3/public/api/user/payment-option";
        String REWARD_ELIGIBILTY = "https://backend.example/multi-service-v3/public/api/user/check-eligibility";
        String TRANSFER_AMOUNT = "https://backend.example/multi-service-v3/public/api/user/YoPaymentRequest";
        String MPESA_ADD_MONEY = "https://backend.example/multi-service-v3/public/api/user/mpessaAddmoney";
        String MPESA_NEW_ADD_MONEY = "https://backend.example/multi-service-v3/public/api/user/mpesa/submit-request";
        String MPESAFETCHTRANSACTION = "https://backend.example/multi-service-v3/public/api/user/mpesa/fetch-transaction-status";
        String ADD_FAVOURITE_LOCATION = "https://backend.example/multi-service-v3/public/api/user/add-favourite-location";
        String CANCEL_BIDDING = "https://backend.example/multi-service-v3/public/api/user/handyman/bidding/cancel-or-delete-order";
        String CANCEL_REASION = "https://backend.example/multi-service-v3/public/api/user/cancel-reasons";
        String MAKE_PAYMENT_WITH_CARD = "https://backend.example/multi-service-v3/public/api/user/card/make-payment";
        String MOMO_PAY = "https://backend.example/multi-service-v3/public/api/user/momopay/make-payment";
        String CLAIM_REWARD = "https://backend.example/multi-service-v3/public/api/user/redeemed-rewards";
        /**
         * Same URL as MAKE_PAYMENT. Only the constant name and the matching tag differ.
         */
        String OUTSTANDING_MAKE_PAYMENT = "https://backend.example/multi-service-v3/public/api/user/booking/make-payment";
        String REWARD_GIFT = "https://backend.example/multi-service-v3/public/api/user/reward-gift-list";
        String REDEEM_GIFT = "https://backend.example/multi-service-v3/public/api/user/redeem-reward-gift";
        String REDEEM_REWARDS =  "https://backend.example/multi-service-v3/public/api/user/redeem-reward-points";
        String DELETE_CHILD = "https://backend.example/multi-service-v3/public/api/user/DeleteFamilyMember";
        String ADD_CHILD = "https://backend.example/multi-service-v3/public/api/user/AddFamilyMember";
        String CHILD_DETAIL = "https://backend.example/multi-service-v3/public/api/user/ListFamilyMember";

        String CUSTOMER_SUPPORT = "https://backend.example/multi-service-v3/public/api/user/customer_support";
        String GET_BANKLIST = "https://backend.example/multi-service-v3/public/api/user/get-bank-list";
        String TRANZAK_PAY = "https://backend.example/multi-service-v3/public/api/user/tranzak/send-payment-request";

        /**
         * The constant names use two spellings, PAYAW and PAYWAY, but both URLs share the same
         * user/payaw/ path segment. Each name must be referenced exactly as written.
         */
        String PAYAW_STATUS_API = "https://backend.example/multi-service-v3/public/api/user/payaw/check-payment-status";
        String PAYWAY_SEND_PAYMENT_REQUEST = "https://backend.example/multi-service-v3/public/api/user/payaw/send-payment-request";

        String TELEBIRR_PAY = "https://backend.example/multi-service-v3/public/api/user/generateTelebirrPayUrl";
        /**
         * Lower-case name; it is referenced exactly as written, and Tags has a member with the
         * same name.
         */
        String generate_ihela_url = "https://backend.example/multi-service-v3/public/api/user/generate-ihela-url";
        /**
         * PAYMENTSTATUS and ONLINE_PAYMENT_WALLET both sit under user/online/, one ending in
         * payment-status and the other in make-payment.
         */
        String PAYMENTSTATUS = "https://backend.example/multi-service-v3/public/api/user/online/payment-status";
        String ONLINE_PAYMENT_WALLET = "https://backend.example/multi-service-v3/public/api/user/online/make-payment";
        String SAVECARD_TELR = "https://backend.example/multi-service-v3/public/api/user/telr-save-card";
        /**
         * The name says nothing about status, but the URL is a status check
         * (…/airtel/check-payment-status). It is not a payment request.
         */
        String AIRTEL_MONEY = "https://backend.example/multi-service-v3/public/api/user/airtel/check-payment-status";
        String PAYRIFF_ADD_MONEY = "https://backend.example/multi-service-v3/public/api/user/payriff/check-payment";
        String PAYRIFF = "https://backend.example/multi-service-v3/public/api/user/payriff/create-order";
        String PAYPAL_WEBVIEW = "https://backend.example/multi-service-v3/public/api/user/paypal";



        String SERFINSA_API = "https://backend.example/multi-service-v3/public/api/user/serfinsa/make-payment";

        String SET_PAYMENT_OPTIONS_API = "https://backend.example/multi-service-v3/public/api/user/checkout-payment";

        String Payment_change = "https://backend.example/multi-service-v3/public/api/user/changePaymentOption";

        String PAYRIFF_SAVE_CARD = "https://backend.example/multi-service-v3/public/api/user/payriff/save-card-order";

        String AZAMPAY_API = "https://backend.example/multi-service-v3/public/api/user/azampay/send-payment-request";

        String AZAMPAY_PROVIDERS = "https://backend.example/multi-service-v3/public/api/user/azampay/providers-list";

        String DPO_CREATE_URL = "https://backend.example/multi-service-v3/public/api/user/createTransDPO";

        String DPO_VERIFICATION = "https://backend.example/multi-service-v3/public/api/user/verifymobileMoneyDPO";

        String BILLBOXINVOICE = "https://backend.example/multi-service-v3/public/api/user/create-invoice";

        String BILLBOXLIST = "https://backend.example/multi-service-v3/public/api/user/get-payment-option-list";

        String BILLBOXprocess = "https://backend.example/multi-service-v3/public/api/user/process-payment";

        /**
         * The path user/check-payment-status carries no provider segment, unlike the airtel/,
         * payaw/ and n-genius/ status URLs above.
         */
        String BILLBOXpayment_status = "https://backend.example/multi-service-v3/public/api/user/check-payment-status";

        String TAP_PAYMENT = "https://backend.example/multi-service-v3/public/api/user/tap/generate-save-card-url";

        String PEACH_PAYMENT_SAVE_CARD = "https://backend.example/multi-service-v3/public/api/user/peach/SaveCardCheckout";

        String NGENIUS = "https://backend.example/multi-service-v3/public/api/user/n-genius/generate-payment-url";

        String NGENIUSstatus = "https://backend.example/multi-service-v3/public/api/user/n-genius/check-payment-status";

        String TAP_MONEY_PAYMENT = "https://backend.example/multi-service-v3/public/api/user/tap/generate-payment-url";

        String PEACH_PAYMENT_CHECKOUT = "https://backend.example/multi-service-v3/public/api/user/peach/PaymentCheckout";


        String GROCERY_HOME_SCREEN = "https://backend.example/multi-service-v3/public/api/user/grocery/home-screen";
        String GROCERY_SUB_CATEGORY = "https://backend.example/multi-service-v3/public/api/user/grocery/get-sub-category";
        String GROCERY_CATEGORY_PRODUCTS = "https://backend.example/multi-service-v3/public/api/user/grocery/category-products";
        String SOS_REQUEST = "https://backend.example/multi-service-v3/public/api/user/sos/request";

        String SEND_MESSAGE_TO_STORE = "https://backend.example/multi-service-v3/public/api/user/chat/send_message_to_store";

        String VIEW_CHAT_STORE = "https://backend.example/multi-service-v3/public/api/user/chat/store_and_user";
        String FAV_STORE= "https://backend.example/multi-service-v3/public/api/user/favourite-business-segment";
        /**
         * Same URL as VIEW_FAVOURITE_DRIVER. FAV_DRIVER_CHECKOUT below differs by one character
         * group, favouritedrivers against favourite/drivers, so it is a separate URL.
         */
        String FAV_DRIVER = "https://backend.example/multi-service-v3/public/api/user/favourite/drivers";
        String TWILLO_CALLING = "https://backend.example/multi-service-v3/public/api/user/in-app-call";
        String FAV_DRIVER_CHECKOUT = "https://backend.example/multi-service-v3/public/api/user/favouritedrivers";

        /**
         * Lower-case name, referenced exactly as written.
         */
        String yoco = "https://backend.example/multi-service-v3/public/api/user/yoco-payment";


    }

    /**
     * Plain string labels grouped the same way as the URLs. The same interface-constant rules
     * hold, so a changed value reaches callers only after they are recompiled. Most values repeat
     * the constant name, but several do not, so code that compares labels must use the constant
     * and not a typed name.
     */
    public interface Tags {

        String GET_ADDRESS="GET_ADDRESS";
        String SAVE_ADDRESS="SAVE_ADDRESS";
        String RATE_CARD="RATE_CARD";
        String RATE_CARD_DELIVERY="RATE_CARD_DELIVERY";

        String  CHANGE_ADDRESS= "CHANGE_ADDRESS";
        /**
         * The value is lower case ("payment_change"), unlike the upper-case constant name, and the
         * matching URL constant is named Payment_change.
         */
        String  PAYMENT_CHANGE= "payment_change";

        /**
         * Lower-case value, like PAYMENT_CHANGE.
         */
        String TIP_AMOUNT = "tip_amount";
        String AREA="AREA";

        /**
         * These two labels have no same-named URL constant. The only general checkout URL in
         * Endpoints is CHECK_OUT.
         */
        String CHECK_OUT_RIDE_NOW = "CHECK_OUT_RIDE_NOW";
        String CHECK_OUT_RIDE_LATER = "CHECK_OUT_RIDE_LATER";
        String ADD_PARAM_FUNC = "ADD_PARAM_FUNC";
        String SELECT_PAYMENT = "SELECT_PAYMENT";
        String CANCEL_RIDE = "CANCEL_RIDE";
        /**
         * Holds the same string as ADD_FAVOURITE_LOCATION on the next line. Any equality test on
         * the value cannot tell the two constants apart.
         */
        String CHEC = "ADD_FAVOURITE_LOCATION";
        String ADD_FAVOURITE_LOCATION = "ADD_FAVOURITE_LOCATION";
        String CHECK_STATUS = "CHECK_STATUS";
        String SAVECARD_TELR = "SAVECARD_TELR";
        String SEND_MESSAGE_TO_STORE = "SEND_MESSAGE_TO_STORE";
        String MOMO_PAY = "MOMO_PAY";

        String TRANSFER_AMOUNT = "TRANSFER_AMOUNT";
        String MPESA_ADD_MONEY = "MPESA_ADD_MONEY";
        String RIDE_INFO = "RIDE_INFO";
        String AUTO_CANCEL = "AUTO_CANCEL";
        String REDEEM_REWARDS = "REDEEM_REWARDS";
        String REWARD_HISTORY = "REWARD_HISTORY";
        String REWARD_ELIGIBILTY = "REWARD_ELIGIBILTY";
        String VIEW_CARS_AND_SERVICES_ESTIMATE = "VIEW_CARS_AND_SERVICES_ESTIMATE";
        String PAYMENTSTATUS = "PAYMENTSTATUS";
        String ONLINE_PAYMENT_WALLET = "ONLINE_PAYMENT_WALLET";
        String SET_PAYMENT_OPTION = "SET_PAYMENT_OPTION";
        /**
         * The value is "Checkout_fav_driver" in mixed case, and the constant name is not the same
         * as Endpoints.FAV_DRIVER_CHECKOUT.
         */
        String CHECKOUT_FAV_DRIVER = "Checkout_fav_driver";
        String GOOGLE_PLACE_PICKER = "GOOGLE_PLACE_PICKER";
        String POLYLINE_API = "POLYLINE_API";
        String GOOGLE_MATRIX = "GOOGLE_MATRIX";
        String VIEW_CHAT = "VIEW_CHAT";
        String VIEW_CHAT_STORE = "VIEW_CHAT_STORE";
        String PACKAGE_LIST_API = "PACKAGE_LIST_API";
        String PRODUCT_LIST = "PRODUCT_LIST";
        String VIEW_CARS_AND_SERVICES = "VIEW_CARS_AND_SERVICES";
        String SEND_STRIPE_TOKEN = "SEND_STRIPE_TOKEN";
        String RATE_DRIVER = "RATE_DRIVER";
        String VIEW_PAYMENT_OPTIONS = "VIEW_PAYMENT_OPTIONS";
        String VIEW_CARDS = "VIEW_CARDS";
        String SEND_CHAT_MESSAGE = "SEND_CHAT_MESSAGE";
        String APPLY_COUPON = "APPLY_COUPON";
        String REMOVE_APPLY_CODE = "REMOVE_APPLY_CODE";
        String DRIVERS = "DRIVERS";
        String HOME_SCREEN_DRIVERS = "HOME_SCREEN_DRIVERS";
        String GET_STORE_VIEW = "GET_STORE_VIEW";
        String FAV_STORE = "FAV_STORE";
        String DELETE_CARD = "DELETE_CARD";
        String ACTIVE_RIDE = "ACTIVE_RIDE";
        String ADD_FAVOURITE_DRIVER = "ADD_FAVOURITE_DRIVER";
        String DELETE_FAVOURITE_DRIVER = "DELETE_FAVOURITE_DRIVER";
        String TRACK_RIDE = "TRACK_RIDE";
        String VIEW_FAVOURITE_DRIVER = "VIEW_FAVOURITE_DRIVER";
        String TRIP_HISTORY_PAST = "TRIP_HISTORY_PAST";
        String TRIP_HISTORY_ACTIVE = "TRIP_HISTORY_ACTIVE";
        String TRIP_SPECIFIC_DETAIL = "TRIP_SPECIFIC_DETAIL";
        /**
         * Name and value are identical to the Endpoints constant CANCEL_REASION, so the pair lines
         * up by name.
         */
        String CANCEL_REASION = "CANCEL_REASION";
        String CANCEL_BIDDING = "CANCEL_BIDDING";
        String CHECK_RADIUS="CHECK_RADIUS";
        String MAKE_PAYMENT = "MAKE_PAYMENT";
        String CONFIRM_BOOKING = "CONFIRM_BOOKING";
        String MAKE_PAYMENT_WITH_CARD = "MAKE_PAYMENT_WITH_CARD";
        String RECEIPT = "RECEIPT";
        String SEND_INVOVE = "SEND_INVOVE";
        String PEACH_PAYMENT_CHECKOUT = "PEACH_PAYMENT_CHECKOUT";
        String PEACH_PAYMENT_SAVE_CARD = "PEACH_PAYMENT_SAVE_CARD";
        String CLAIM_REWARD = "CLAIM_REWARD";
        String OUTSTANDING_MAKE_PAYMENT = "OUTSTANDING_MAKE_PAYMENT";
        String REWARD_GIFT = "REWARD_GIFT";
        String REDEEM_GIFT = "REDEEM_GIFT";
        String ADD_CHILD = "ADD_CHILD";
        /**
         * The value is "CHILD_DETAILS" with a trailing S, unlike the constant name CHILD_DETAIL
         * and Endpoints.CHILD_DETAIL.
         */
        String CHILD_DETAIL = "CHILD_DETAILS";
        /**
         * The value contains a space ("DELETE CHILD"), not an underscore, so it does not equal the
         * constant name.
         */
        String DELETE_CHILD = "DELETE CHILD";
        String CUSTOMER_SUPPORT = "CUSTOMER_SUPPORT";
        String GET_BANKLIST = "GET_BANKLIST";
        /**
         * The name drops the _PAY suffix used by Endpoints.TRANZAK_PAY, so the pairing is not by
         * identical name.
         */
        String TRANZAK = "TRANZAK";

        String AIRTEL_MONEY = "AIRTEL_MONEY";

        String PAYWAY_SEND_PAYMENT_REQUEST = "PAYWAY_SEND_PAYMENT_REQUEST";

        String PAYAW_STATUS_API = "PAYAW_STATUS_API";

        String DPO_CREATE_URL = "DPO_CREATE_URL";

        String DPO_VERIFICATION = "DPO_VERIFICATION";

        /**
         * Shorter than its URL partner Endpoints.AZAMPAY_API. SERFINSA does the same with
         * SERFINSA_API.
         */
        String AZAMPAY = "AZAMPAY";

        String AZAMPAY_PROVIDERS = "AZAMPAY_PROVIDERS";

        String BILLBOXINVOICE = "BILLBOXINVOICE";

        String BILLBOXLIST = "BILLBOXLIST";

        String BILLBOXprocess = "BILLBOXprocess";

        String BILLBOXpayment_status = "BILLBOXpayment_status";

        String SERFINSA = "SERFINSA";

        String UNI5Pay_status = "UNI5Pay_status";

        String generate_ihela_url = "generate_ihela_url";

        String TWILLO_CALLING = "TWILLO_CALLING";
        String PAYRIFF_SAVE_CARD ="PAYRIFF_SAVE_CARD";
        /**
         * Labels the call whose URL is Endpoints.PAYMENT_KEYS. The names differ by the GET_
         * prefix.
         */
        String GET_PAYMENT_KEYS = "GET_PAYMENT_KEYS";

        String MPESAFETCHTRANSACTION = "MPESAFETCHTRANSACTION";

        String PAYRIFF = "PAYRIFF";
        /**
         * The value drops the _WEBVIEW suffix of the constant name. PAYSTACK_WEBVIEW on the next
         * line does the same.
         */
        String PAYPAL_WEBVIEW = "PAYPAL";
        String PAYSTACK_WEBVIEW = "PAYSTACK";
        String PAYRIFF_ADD_MONEY = "PAYRIFF_ADD_MONEY";
        String REDIRECT_URL = "REDIRECT_URL";

        String BANK_LIST_PAGO_MOVIL = "BANK_LIST_PAGO_MOVIL";

        String RENTAL_DETAILS = "RENTAL_DETAILS";
        /**
         * The spelling OUTSTAION differs from the URL constant OUTSTATION_DETAILS_API, so
         * searching by one name will not find the other.
         */
        String OUTSTAION_RIDE_DETAILS= "OUTSTAION_RIDE_DETAILS";
        String CHECKOUT_DETAILS= "CHECKOUT_DETAILS";

        String TELEBIRR_PAY = "TELEBIRR_PAY";

        String STORE_DETAILS = "STORE_DETAILS";
        String CHECK_DROP_AREA = "CHECK_DROP_AREA";
        String DELIVERY_PACKAGES = "DELIVERY_PACKAGES";
        String VEHICLE_DELIVERY_PACKAGES = "VEHICLE_DELIVERY_PACKAGES";
        /**
         * Pairs with Endpoints.DELIVERY.CARRIER_LIST, but with a different spelling and an _API
         * suffix.
         */
        String CARIER_LIST_API = "CARIER_LIST_API";
        String TAP_PAYMENT = "TAP_PAYMENT";
        String IndriveBookingAccept = "IndriveBookingAccept";
        String NGENIUSstatus = "NGENIUSstatus";
        String NGENIUS = "NGENIUS";
        String TAP_MONEY_PAYMENT = "TAP_MONEY_PAYMENT";
        /**
         * Pairs with Endpoints.DELIVERY.CHECK_OUT_API, the delivery checkout. It does not pair
         * with the outer CHECK_OUT.
         */
        String DELIVERY_CHECK_OUT_API= "DELIVERY_CHECK_OUT_API";

        /**
         * The three grocery labels match the names and order of the three grocery URLs in
         * Endpoints.
         */
        String GROCERY_HOME_SCREEN = "GROCERY_HOME_SCREEN";
        String GROCERY_SUB_CATEGORY = "GROCERY_SUB_CATEGORY";
        String GROCERY_CATEGORY_PRODUCTS = "GROCERY_CATEGORY_PRODUCTS";
        /**
         * Value and name match Endpoints.SOS_REQUEST (user/sos/request).
         */
        String SOS_REQUEST = "SOS_REQUEST";
    }
}
