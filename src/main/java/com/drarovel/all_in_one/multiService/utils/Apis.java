/*
 * Holds the app's fixed strings as compile-time constants in three nested interfaces and has no
 * methods or mutable state, so there is no call order to respect. EndPoints gives complete request
 * URLs: most point at one backend host and base path, two at Google Maps place services, and two
 * at a local address. keys gives string names, and Tags gives short labels whose values mostly
 * repeat their field names. Because interface fields are implicitly public, static and final, and
 * these are initialised with literals, javac copies each value into every class that reads it, so
 * callers must be recompiled after a value changes.
 */
package com.drarovel.all_in_one.multiService.utils;

/**
 * Only groups the three interfaces. Nested interfaces are implicitly static, so callers reach a
 * value as Apis.EndPoints.LOGIN without creating an Apis; the default public constructor exists
 * but gives an object with no fields.
 */
public class Apis
{

    /**
     * Each field is a full absolute URL rather than a path joined to a shared base, so moving the
     * backend means editing every string that repeats the host and prefix. Query parameters are
     * not included, except where a field ends with an open parameter (see
     * GOOGLE_PLACE_ID_RESPONSE).
     */
    public interface EndPoints
    {

        String GUEST_LOGIN = "https://backend.example/multi-service-v3/public/api/user/guest/login";

        String COUNTRY_LIST = "https://backend.example/multi-service-v3/public/api/country-list";

        // MERCADPAGO PAYMENT
        String MERCADO_PREFRENCE_ID = "https://backend.example/multi-service-v3/public/api/user/creatPrefId";

        String OTP_ORANGE_MONEY = "https://backend.example/multi-service-v3/public/api/user/orange-money-push";

        /**
         * Holds exactly the same URL as OTP_MOOV_MONEY further down; editing only one of the two
         * leaves the other pointing at the old path.
         */
        String VERIFY_OTP_MOOV_MONEY = "https://backend.example/multi-service-v3/public/api/user/moov-money/send-verify-otp";

        String AMOLE_OTP = "https://backend.example/multi-service-v3/public/api/user/amole/otp/generate";

        /**
         * GET_NETWORKS, ENQUIRE_API and CHECK_STATUS share the uniwallet path segment with
         * DEBIT_API, which is declared further down, so a change to that segment has to be applied
         * to all four.
         */
        String GET_NETWORKS = "https://backend.example/multi-service-v3/public/api/user/uniwallet/get-networks";

        String ENQUIRE_API = "https://backend.example/multi-service-v3/public/api/user/uniwallet/name-enquiry";

        String CHECK_STATUS = "https://backend.example/multi-service-v3/public/api/user/uniwallet/check-request";

        /**
         * Deletes through the same delete-address path family as VIEW_ADDRESS reads from, while
         * favourite locations are listed through VIEW_FAVOURITE_LOCATION, a separate path.
         */
        String DELETE_FAVORITE_LOCATION = "https://backend.example/multi-service-v3/public/api/user/delete-address";

        String DELETE_CARD = "https://backend.example/multi-service-v3/public/api/user/card/delete";

        // SMART PAY
        String SMART_PAY_NUMBER_CHECK = "https://backend.example/multi-service-v3/public/api/user/smart-pay/check-user-driver";

        String SMART_PAY_REGISTER = "https://backend.example/multi-service-v3/public/api/user/smart-pay/register";

        String SMART_PAY_PAYMENT = "https://backend.example/multi-service-v3/public/api/user/smart-pay/make-payment";

        // PAGO PAY
        String PAGO_SAVECARD = "https://backend.example/multi-service-v3/public/api/user/pagoplux/save-card-web-view";

        // APP CONFIGURATION URL
        String APP_CONFIGURATIONS = "https://backend.example/multi-service-v3/public/api/user/configuration";

        String PROXYPAY = "https://backend.example/multi-service-v3/public/api/user/proxy_pay/initiate_transaction";

        String Orange_payout = "https://backend.example/multi-service-v3/public/api/user/orange-money-payout";

        String Airtel_Money = "https://backend.example/multi-service-v3/public/api/user/airtel/payment";

        String orangemoneypayment = "https://backend.example/multi-service-v3/public/api/user/orange-money-payment";

        String REVERSE_GEOCODE = "https://backend.example/multi-service-v3/public/api/user/location";

        String SET_STRING = "https://backend.example/multi-service-v3/public/api/user/getString";

        String BOOKING_MAKE_PAYMENT = "https://backend.example/multi-service-v3/public/api/user/booking/make-payment";

        String WP = "https://backend.example/multi-service-v3/public/api/user/wave-payout";

        String illiocash = "https://backend.example/multi-service-v3/public/api/user/illicocash/payment";

        String illiocash_verify = "https://backend.example/multi-service-v3/public/api/user/illicocash/payment/confirm";

        /**
         * The two interswitch URLs differ only in the payment-initiate versus payment-confirmation
         * segment; both end in the same user suffix.
         */
        String interswitch= "https://backend.example/multi-service-v3/public/api/user/interswitch/payment-initiate/user";

        String interswitchconfirmation= "https://backend.example/multi-service-v3/public/api/user/interswitch/payment-confirmation/user";

        String PLACES_API_BACKEND = "https://backend.example/multi-service-v3/public/api/user/search/places";

        String Senangpay_payment = "http://127.0.0.1:8000/api/senangpay-pay";

        String Senangpay_token =  "http://127.0.0.1:8000/api/senangpay_token ";

        String ccvenue = "https://backend.example/multi-service-v3/public/api/ccavenue-config";

        String WALLET_BALANCE = "https://backend.example/multi-service-v3/public/api/user/wallet/transaction";

        String WEBXPAY = "https://backend.example/multi-service-v3/public/api/user/webxpay/make-payment/user";

        String Paytm_checksum = "https://backend.example/multi-service-v3/public/api/user/paytmchecksum";

        String terms_and_conditions = "https://backend.example/multi-service-v3/public/api/user/updateTerms";

        /**
         * Like most fields here, this URL carries no query string, so any parameters a caller
         * needs are not part of this constant.
         */
        String CHANGE_PASSWORD = "https://backend.example/multi-service-v3/public/api/user/change-password";

        String ADD_EMERGENCY_CONTACT = "https://backend.example/multi-service-v3/public/api/user/sos/create";

        String REFER_AND_EARN = "https://backend.example/multi-service-v3/public/api/user/refer";

        String CANCEL_PENDING_TRANSACTION = "https://backend.example/multi-service-v3/public/api/user/cancel-transaction";

        String ADD_MONEY_IN_WALLET = "https://backend.example/multi-service-v3/public/api/user/wallet/addMoney";

        String SEND_AMOUNT = "https://backend.example/multi-service-v3/public/api/user/transfer-money";

        String REGISTER = "https://backend.example/multi-service-v3/public/api/user/normal-reg";

        String LOGIN = "https://backend.example/multi-service-v3/public/api/user/on-board";

        String GET_USER_DETAILS = "https://backend.example/multi-service-v3/public/api/user/check-user";

        String ONLINE_PAYMENT_WALLET = "https://backend.example/multi-service-v3/public/api/user/online/make-payment";

        /**
         * Same URL as GET_BIDDING_PROMO_CODE; the two names currently reach one backend route, and
         * changing one does not change the other.
         */
        String PROMO_CODE_LIST = "https://backend.example/multi-service-v3/public/api/user/get-promo-code";

        String LOGIN_WITH_OTP = "https://backend.example/multi-service-v3/public/api/user/login/otp";

        /**
         * Sits under the handyman bidding path, like GETORDERS and the bidding accept, reject,
         * create and detail URLs further down.
         */
        String APPLY_REMOVE_PROMO_CODE = "https://backend.example/multi-service-v3/public/api/user/handyman/bidding/apply-remove-promo-code";

        String REEDEM_REWARD_POINTS = "https://backend.example/multi-service-v3/public/api/user/redeem-reward-point";

        String PROMOTIONAL_NOTIFICATION = "https://backend.example/multi-service-v3/public/api/user/promotion/notification";

        String GETORDERS = "https://backend.example/multi-service-v3/public/api/user/handyman/bidding/get-orders";

        String SOCIAL_LOGIN = "https://backend.example/multi-service-v3/public/api/user/social-on-board";

        String GET_BUS_BOOKINGS = "https://backend.example/multi-service-v3/public/api/user/bus-booking/get-bookings";

        String SOCIAL_REGISTER = "https://backend.example/multi-service-v3/public/api/user/social-reg";

        String OTP = "https://backend.example/multi-service-v3/public/api/user/otp";

        String FORGOT_PASSWORD = "https://backend.example/multi-service-v3/public/api/user/forgotpassword";

        String GET_PAYMENT_KEYS = "https://backend.example/multi-service-v3/public/api/payment-gateway-list";

        String LOGOUT = "https://backend.example/multi-service-v3/public/api/user/logout";

        String VALIDATION_API = "https://backend.example/multi-service-v3/public/api/user/validate-data";

        String MULTISERVICE_API = "https://backend.example/multi-service-v3/public/api/user/segments";

        // This api is used for get sub category
        String SUB_SERVICE_API = "https://backend.example/multi-service-v3/public/api/user/handyman/get-categories";

        /**
         * Ends at the json path with no query string, so a caller adding parameters must start
         * with a question mark, for example the base followed by "?input=" and the typed text.
         */
        String GOOGLE_PLACE_PICKER = "https://maps.googleapis.com/maps/api/place/autocomplete/json";

        /**
         * Ends with the open parameter "placeid=", so the caller appends only the raw identifier:
         * this string followed by an identifier abc gives a details request whose placeid value is
         * abc. Appending another "?" would corrupt the query.
         */
        String GOOGLE_PLACE_ID_RESPONSE = "https://maps.googleapis.com/maps/api/place/details/json?placeid=";

        String VIEW_ADDRESS = "https://backend.example/multi-service-v3/public/api/user/get-address";

        String VIEW_CARDS = "https://backend.example/multi-service-v3/public/api/user/cards";

        String MAKE_PAYMENT_WITH_CARD = "https://backend.example/multi-service-v3/public/api/user/card/make-payment";

        String SEARCH_API = "https://backend.example/multi-service-v3/public/api/user/search-store-products";

        String PRODUCT_DETAILS = "https://backend.example/multi-service-v3/public/api/user/grocery/product";

        String FAV_LIST = "https://backend.example/multi-service-v3/public/api/user/grocery/favourite-products";

        String ADD_REMOVE_FAV = "https://backend.example/multi-service-v3/public/api/user/grocery/add-remove-favourite-product";

        String UPLOAD_DOCUMENT = "https://backend.example/multi-service-v3/public/api/user/userDocSave";

        String USER_DOCUMENT = "https://backend.example/multi-service-v3/public/api/user/userDocList";

        String EDIT_PROFILE = "https://backend.example/multi-service-v3/public/api/user/edit-profile";

        String DEMO_LOGIN = "https://backend.example/multi-service-v3/public/api/user/demo-onboard";

        String PAYRIFF_ADD_MONEY = "https://backend.example/multi-service-v3/public/api/user/payriff/check-payment";

        String PREVIEW_LOGIN = "https://backend.example/multi-service-v3/public/api/get-secret-keys";

        // FLUTTERWAVE
        String FLUTTERWAVE = "https://backend.example/multi-service-v3/public/api/user/flutterwavePaymentRequest";


        /**
         * Saves a card on the backend; VIEW_CARDS, DELETE_CARD and MAKE_PAYMENT_WITH_CARD are
         * separate routes under the same user path.
         */
        String SEND_STRIPE_TOKEN = "https://backend.example/multi-service-v3/public/api/user/save-card";

        String ACCEPT_BIDDING_ORDER = "https://backend.example/multi-service-v3/public/api/user/handyman/bidding/accept-order";

        String REJECT_BIDDING_ORDER = "https://backend.example/multi-service-v3/public/api/user/handyman/bidding/cancel-or-delete-order";

        String CREATE_BIDDING = "https://backend.example/multi-service-v3/public/api/user/handyman/bidding/create-order";

        /**
         * Duplicates PROMO_CODE_LIST exactly, despite the bidding name.
         */
        String GET_BIDDING_PROMO_CODE = "https://backend.example/multi-service-v3/public/api/user/get-promo-code";

        String GET_BIDDING_DETAILS = "https://backend.example/multi-service-v3/public/api/user/handyman/bidding/get-order-detail";

        String PAYMENTSTATUS = "https://backend.example/multi-service-v3/public/api/user/online/payment-status";

        /**
         * Identical to VERIFY_OTP_MOOV_MONEY above.
         */
        String OTP_MOOV_MONEY = "https://backend.example/multi-service-v3/public/api/user/moov-money/send-verify-otp";

        /**
         * ADD_EMERGENCY_CONTACT, this field and EMERGENCY_CONTACT_LIST all sit under the sos path;
         * the list URL is the bare sos path, and create and delete add one segment each.
         */
        String DELETE_EMERGENCY_CONTACT ="https://backend.example/multi-service-v3/public/api/user/sos/distory";

        String EMERGENCY_CONTACT_LIST ="https://backend.example/multi-service-v3/public/api/user/sos";

        String VALIDATE_OTP ="https://backend.example/multi-service-v3/public/api/user/hub2/validate-otp";

        /**
         * Last of the four uniwallet routes.
         */
        String DEBIT_API="https://backend.example/multi-service-v3/public/api/user/uniwallet/debit-request";

        String VIEW_FAVOURITE_LOCATION="https://backend.example/multi-service-v3/public/api/user/get-favourite-location";

        /**
         * Only pawa-pay route defined here.
         */
        String PAWAPAY_PAYMENT_OPTIONS="https://backend.example/multi-service-v3/public/api/user/pawa-pay/get-payment-options";

        // OTHER
        String USER_DETAILS= "https://backend.example/multi-service-v3/public/api/user/UserDetail";

        String REWARD_HISTORY = "https://backend.example/multi-service-v3/public/api/user/reward-history";

        String PENDING_TRANSACTION_STATUS = "https://backend.example/multi-service-v3/public/api/user/check-transaction-status";

        String CMS_PAGES = "https://backend.example/multi-service-v3/public/api/user/cms/pages";

        String ACCOUNT_DELETE = "https://backend.example/multi-service-v3/public/api/user/account-delete";

    }


    /**
     * Unlike the other two interfaces, this one is named in lower case; fields are referenced as
     * Apis.keys.PHONE. Values are plain names, and lookups by these strings are case-sensitive.
     */
    public interface keys
    {
        String SOCIAL_ID= "SOCIAL_ID";

        String SOCIAL_NAME= "SOCIAL_NAME";

        String SOCIAL_MAIL= "SOCIAL_MAIL";

        String SOCIAL_PHOTO= "SOCIAL_PHOTO";

        String VERIFIER_MODE= "VERIFIER_MODE";

        String VERIFIER_TYPE= "VERIFIER_TYPE";

        /**
         * The value does not match the field name: it is lower case with no underscore, so any
         * code reading it must use this constant rather than retyping the field name.
         */
        String TERMS_CONDITION= "termscondition";

        String ADDRESS_NAME = "ADDRESS_NAME";

        String LATITUDE= "LATITUDE";

        String LONGITUDE = "LONGITUDE";

        String PHONE= "PHONE";

        String DOCUMENT_ID= "DOCUMENT_ID";

        String EXPIRY_DATE = "EXPIRY_DATE";

        /**
         * Has the same value as Tags.SENANGPAY_TOKEN; the two live in different interfaces, so
         * only the value, not the field, is shared.
         */
        String SENANGPAY_TOKEN = "SENANGPAY_TOKEN";

        /**
         * PUBLIC_KEY and SECRET_KEY use camelCase values, unlike the upper-case values of the
         * other keys.
         */
        String PUBLIC_KEY = "publicKey";

        String SECRET_KEY = "secretKey";
    }
    /**
     * Values here are short labels rather than URLs. Most repeat their field name exactly, but
     * several differ (PAYTM_CHECKSUM, TERMS_AND_CONDITIONS, FACEBOOK, GOOGLE), so comparisons must
     * go through the constants. If two tags were ever given the same value, code comparing by
     * value could no longer tell them apart.
     */
    public interface Tags
    {
        //HELPERS
        String CMS_PAGES = "CMS_PAGES";
        /**
         * Matches the field name in EndPoints, as most tags do, though nothing in this file ties a
         * tag to its URL.
         */
        String APP_CONFIGURATIONS = "APP_CONFIGURATIONS";

        // MERCADOPAGO TAGS
        String MERCADO_PREFRENCE_ID = "MERCADO_PREFRENCE_ID";

        String PROXYPAY = "PROXYPAY";
        String Airtel_Money = "Airtel_Money";

        // AMOLE PAY
        String AMOLE_OTP = "AMOLE_OTP";
        String ENQUIRE_API = "ENQUIRE_API";
        /**
         * Several tags, like this one, appear in an order unrelated to the EndPoints order, so
         * locate a tag by name rather than position.
         */
        String APPLY_REMOVE_PROMO_CODE = "APPLY_REMOVE_PROMO_CODE";
        String GET_NETWORKS = "GET_NETWORKS";
        String CHECK_STATUS = "CHECK_STATUS";
        String DEBIT_API = "DEBIT_API";

        // WEBXPAY
        String WEBXPAY = "WEBXPAY";
        /**
         * A separate label from OTP_MOOV_MONEY further down, even though the matching EndPoints
         * URLs are identical, so the two uses stay distinguishable by tag.
         */
        String MOOV_MONEY_VERIFY_OTP = "MOOV_MONEY_VERIFY_OTP";
        // paytm
        String PAYTM_CHECKSUM = "Paytm";
        /**
         * The value string is "Paytm" for PAYTM_CHECKSUM just above; this and the following tags
         * again echo their names.
         */
        String CANCEL_PENDING_TRANSACTION = "CANCEL_PENDING_TRANSACTION";
        String ADD_MONEY_IN_WALLET = "ADD_MONEY_IN_WALLET";
        String SEND_AMOUNT = "SEND_AMOUNT";
        String REGISTER = "REGISTER";
        String WALLET_BALANCE = "WALLET_BALANCE";
        // main tag
        String LOGIN = "LOGIN";
        String CHANGE_PASSWORD = "CHANGE_PASSWORD";
        String LOGOUT = "LOGOUT";
        String OTP = "OTP";
        String ADD_EMERGENCY_CONTACT = "ADD_EMERGENCY_CONTACT";
        String LOGIN_WITH_OTP = "LOGIN_WITH_OTP";
        String FORGOT_PASSWORD = "FORGOT_PASSWORD";
        String PROMO_CODE_LIST = "PROMO_CODE_LIST";
        String REFER_AND_EARN = "REFER_AND_EARN";
        String DEMO_LOGIN = "DEMO_LOGIN";
        String VALIDATION_API = "VALIDATION_API";
        String MULTI_SERVICE_API = "MULTI_SERVICE_API";
        String GUEST_LOGIN = "GUEST_LOGIN";
        /**
         * The value is lower case with underscores, the same spelling as the EndPoints field
         * terms_and_conditions rather than this upper-case field name.
         */
        String TERMS_AND_CONDITIONS = "terms_and_conditions";
        String SOCIAL_LOGIN = "SOCIAL_LOGIN";
        String SOCIAL_REGISTER = "SOCIAL_REGISTER";
        String GET_PAYMENT_KEYS = "GET_PAYMENT_KEYS";
        String GET_USER_DETAILS = "GET_USER_DETAILS";
        String PROMOTIONAL_NOTIFICATION = "PROMOTIONAL_NOTIFICATION";
        String REEDEM_REWARD_POINTS = "REEDEM_REWARD_POINTS";

        /**
         * Value equals name; same for the remaining upper-case tags unless noted.
         */
        String COUNTRY_LIST = "COUNTRY_LIST";

        // USER-DETAILS
        String USER_DETAILS = "USER_DETAILS";

        // GOOGLE
        String GOOGLE_PLACE_PICKER = "GOOGLE_PLACE_PICKER";
        String GOOGLE_PLACE_ID_RESPONSE = "GOOGLE_PLACE_ID_RESPONSE";
        String SUB_SERVICE_API = "SUB_SERVICE_API";
        String REVERSE_GEOCODE = "REVERSE_GEOCODE";
        String VIEW_ADDRESS = "VIEW_ADDRESS";
        String DELETE_FAVORITE_LOCATION = "DELETE_FAVORITE_LOCATION";
        String VIEW_FAVOURITE_LOCATION = "VIEW_FAVOURITE_LOCATION";
        // SMART PAY
        String SMART_PAY_NUMBER_CHECK = "SMART_PAY_NUMBER_CHECK";
        String SMART_PAY_REGISTER = "SMART_PAY_REGISTER";
        String SMART_PAY_PAYMENT = "SMART_PAY_PAYMENT";

        // PAGO PAY
        String PAGO_SAVECARD = "PAGO_SAVECARD";
        String ONLINE_PAYMENT_WALLET = "ONLINE_PAYMENT_WALLET";

        // STRIPE
        String SEND_STRIPE_TOKEN = "SEND_STRIPE_TOKEN";
        String VIEW_CARDS = "VIEW_CARDS";
        String DELETE_CARD = "DELETE_CARD";
        String MAKE_PAYMENT_WITH_CARD = "MAKE_PAYMENT_WITH_CARD";
        String BOOKING_MAKE_PAYMENT = "BOOKING_MAKE_PAYMENT";
        // PRODUCT_LIST
        String SEARCH_API = "SEARCH_API";
        String PRODUCT_DETAILS = "PRODUCT_DETAILS";
        String FAV_LIST = "FAV_LIST";
        String ADD_REMOVE_FAV = "ADD_REMOVE_FAV";

        /**
         * Declared without a space before the equals sign, but otherwise follows the
         * name-equals-value pattern.
         */
        String PAWAPAY_PAYMENT_OPTIONS= "PAWAPAY_PAYMENT_OPTIONS";

        // DOCUMENTS
        String DOCUMENT = "DOCUMENT";
        String UPLOAD_DOCUMENT = "UPLOAD_DOCUMENT";
        String EDIT_PROFILE = "EDIT_PROFILE";

        // PAYRIFF
        String PAYRIFF_ADD_MONEY = "PAYRIFF_ADD_MONEY";

        // INTERSWITCH AND ORANGE MONEY
        String illiocash = "illiocash";
        String illiocash_verify = "illiocash_verify";
        String interswitch = "interswitch";
        String interswitchconfirmation = "interswitchconfirmation";
        String orangemoneypayment = "orangemoneypayment";

        /**
         * Lower-case two-letter value, while the EndPoints field with the same letters is WP in
         * upper case.
         */
        String wp= "wp";

        String ACCEPT_BIDDING_ORDER = "ACCEPT_BIDDING_ORDER";

        String REJECT_BIDDING_ORDER = "REJECT_BIDDING_ORDER";

        String CREATE_BIDDING = "CREATE_BIDDING";

        String GET_BIDDING_PROMO_CODE = "GET_BIDDING_PROMO_CODE";

        String GET_BIDDING_DETAILS = "GET_BIDDING_DETAILS";

        String GET_BUS_BOOKINGS = "GET_BUS_BOOKINGS";

        String REWARD_HISTORY = "REWARD_HISTORY";

        String GET_ORDERS = "GET_ORDERS";

        /**
         * Has no EndPoints field of the same name.
         */
        String LOAD_MORE_TRANSACTION = "LOAD_MORE_TRANSACTION";

        String SENANGPAY_PAYMENT = "SENANGPAY_PAYMENT";

        String SENANGPAY_TOKEN = "SENANGPAY_TOKEN";

        String CCVENUE = "CCVENUE";

        /**
         * Not the same label as PAYMENTSTATUS two fields below; each has its own EndPoints URL.
         */
        String PENDING_TRANSACTION_STATUS = "PENDING_TRANSACTION_STATUS";

        String PAYMENTSTATUS = "PAYMENTSTATUS";

        String OTP_MOOV_MONEY = "OTP_MOOV_MONEY";

        /**
         * The value keeps the mixed case of the field name, as the EndPoints field of the same
         * name does.
         */
        String Orange_payout = "Orange_payout";

        String OTP_ORANGE_MONEY = "OTP_ORANGE_MONEY";

        String PLACES_API_BACKEND = "PLACES_API_BACKEND";

        /**
         * String comparison is case-sensitive, so "facebook" here and "Google" below only match
         * values written in exactly that case.
         */
        String FACEBOOK = "facebook";

        String GOOGLE = "Google";

        String FLUTTERWAVE = "FLUTTERWAVE";

        String ACCOUNT_DELETE = "ACCOUNT_DELETE";

        /**
         * The EndPoints field of the same name sits outside the user path, unlike most routes.
         */
        String PREVIEW_LOGIN = "PREVIEW_LOGIN";

        String EMERGENCY_CONTACT_LIST = "EMERGENCY_CONTACT_LIST";

        String VALIDATE_OTP = "VALIDATE_OTP";

        String DELETE_EMERGENCY_CONTACT = "DELETE_EMERGENCY_CONTACT";

        String SET_STRING = "https://backend.example/multi-service-v3/public/api/user/getString";

    }
}
