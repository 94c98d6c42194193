/*
 * Holds the carpooling client's server addresses and request labels as string constants, split
 * into two nested interfaces. Endpoints maps each call name to an absolute HTTPS URL, and Tags
 * gives each of those names a label string equal to the field name itself. Every Endpoints field
 * has a Tags field of the same name, and Tags adds one label with no URL. All fields are implicit
 * public static final string literals, so they are compile-time constants and callers get the
 * value inlined at build time.
 */
package com.drarovel.all_in_one.carpooling.utils;

/**
 * Only groups the two interfaces, with no fields or methods of its own, so members are reached as
 * API_S.Endpoints.X and API_S.Tags.X.
 */
public class API_S {

    /**
     * Each URL is written out in full with the same host and "multi-service-v3/public/api/"
     * prefix, with no shared base constant, so moving to another server or API version means
     * editing every line here. Because the values are inlined constants, any class that reads them
     * must be rebuilt after a change.
     */
    public interface Endpoints {


        /**
         * Differs from CANCEL_OFFER_RIDE and CANCEL_TAKEN_RIDE further down: this path ends in
         * "offer-ride-taken-cancel", a separate server route from "offer-ride-cancel" and
         * "taken-ride-cancel".
         */
        public String ONGOING_RIDE_CANCEL = "https://server.example/multi-service-v3/public/api/user/carpooling/offer-ride-taken-cancel";
        public String CUSTOMER_SUPPORT = "https://server.example/multi-service-v3/public/api/user/carpooling/customer-support";
        /**
         * Card endpoints sit under "user/card" or "user/cards" rather than "user/carpooling", and
         * SEND_STRIPE_TOKEN uses yet another path, "user/save-card".
         */
        public String MAKE_PAYMENT_WITH_CARD = "https://server.example/multi-service-v3/public/api/user/card/make-payment";
        public String VIEW_CARDS = "https://server.example/multi-service-v3/public/api/user/cards";
        public String DELETE_CARD = "https://server.example/multi-service-v3/public/api/user/card/delete";
        public String UPDATE_BANK_DETAILS = "https://server.example/multi-service-v3/public/api/user/bank-details/update";
        /**
         * Same URL as ADD_DOCUMENT; the two names differ only in their Tags label, so changing one
         * path does not change the other.
         */
        public String UPLOAD_DOC = "https://server.example/multi-service-v3/public/api/user/add-document";
        /**
         * Same URL as DOCUMENT_LIST, so both names reach "get-document-list" and have to be edited
         * together if that route moves.
         */
        public String USER_DOC = "https://server.example/multi-service-v3/public/api/user/get-document-list";
        public String SET_STRING = "https://server.example/multi-service-v3/public/api/user/getString";
        public String EDIT_ADDRESS = "https://server.example/multi-service-v3/public/api/user/edit-address";
        public String DELETE_ADDRESS= "https://server.example/multi-service-v3/public/api/user/delete-address";
        /**
         * The Monetbil and Intouch routes (this one, MONETBIL_PAYMENT, INTOUCH_PAYMENT,
         * INTOUCH_PAYOUT, OPERATOR_LIST) and PAYPAL_URL sit directly under "api/" and not under
         * "api/user/", unlike the other entries.
         */
        public String MONETBIL_PAYOUT = "https://server.example/multi-service-v3/public/api/monetbil/withdrawal";
        public String DOCUMENT_LIST = "https://server.example/multi-service-v3/public/api/user/get-document-list";
        public String ADD_DOCUMENT = "https://server.example/multi-service-v3/public/api/user/add-document";
        /**
         * The only lower-case field name; its Tags entry keeps the same spelling, so any code that
         * reads the name needs this exact case.
         */
        public String skip_document_step = "https://server.example/multi-service-v3/public/api/user/skip-document-step";
        /**
         * Sits under the "user/on-board" path of ON_BOARD, with "otp-validate" added, while LOGIN
         * uses the separate "user/otp" path.
         */
        public String VERIFY_OTP = "https://server.example/multi-service-v3/public/api/user/on-board/otp-validate";
        public String RIDE_OTP = "https://server.example/multi-service-v3/public/api/user/carpooling/offer-ride-pickup";
        public String END_RIDE = "https://server.example/multi-service-v3/public/api/user/carpooling/end-user-ride";
        /**
         * Same URL as RIDE_END_USER ("offer-drop-user"), so two Tags labels exist for one server
         * route.
         */
        public String RIDERS_PICK_DROP = "https://server.example/multi-service-v3/public/api/user/carpooling/offer-drop-user";
        public String ON_BOARD= "https://server.example/multi-service-v3/public/api/user/on-board";
        public String GET_CASHOUT_METHOD = "https://server.example/multi-service-v3/public/api/user/get-cashout-method";
        public String PAYOUT = "https://server.example/multi-service-v3/public/api/user/cashout/request";
        public String PAYOUT_HISTORY = "https://server.example/multi-service-v3/public/api/user/cashout/history";
        /**
         * Base route for Monetbil with no extra path segment, unlike MONETBIL_PAYOUT, which adds
         * "/withdrawal".
         */
        public String MONETBIL_PAYMENT = "https://server.example/multi-service-v3/public/api/monetbil";
        public String GET_VEHICLE_LIST= "https://server.example/multi-service-v3/public/api/user/get-vehicle-list";
        public String ADD_VEHICLE= "https://server.example/multi-service-v3/public/api/user/add-vehicle";
        public String VEHICLE_DELETE= "https://server.example/multi-service-v3/public/api/user/vehicle-delete";
        public String VEHICLE_MODEL= "https://server.example/multi-service-v3/public/api/user/vehicle-model";
        public String VEHICLE_DEFAULT= "https://server.example/multi-service-v3/public/api/user/vehicle-default";
        public String RECEIPT_USER = "https://server.example/multi-service-v3/public/api/user/carpooling/user-receipt";
        public String RECEIPT_DRIVER = "https://server.example/multi-service-v3/public/api/user/carpooling/driver-receipt";
        public String REFERRAL_CODE = "https://server.example/multi-service-v3/public/api/user/refer";
        public String INTOUCH_PAYOUT = "https://server.example/multi-service-v3/public/api/intouch/withdrawal";
        public String PAYPAL_URL = "https://server.example/multi-service-v3/public/api/paypal";
        public String INTOUCH_PAYMENT = "https://server.example/multi-service-v3/public/api/intouch";
        public String OPERATOR_LIST = "https://server.example/multi-service-v3/public/api/intouch/operator-list";
        public String APP_CONFIGURATIONS = "https://server.example/multi-service-v3/public/api/user/configuration";
        public String GET_COUNTRY_AREA = "https://server.example/multi-service-v3/public/api/user/areas";
        public String SEND_STRIPE_TOKEN = "https://server.example/multi-service-v3/public/api/user/save-card";
        public String PAYMENT_METHODS = "https://server.example/multi-service-v3/public/api/user/payment-methods";
        public String ADDRESS_LIST = "https://server.example/multi-service-v3/public/api/user/get-address";
        public String SAVE_ADDRESS = "https://server.example/multi-service-v3/public/api/user/add-address";
        public String GET_PAYMENT_METHOD = "https://server.example/multi-service-v3/public/api/user/get-payment-method";
        public String ADD_MONEY_IN_WALLET = "https://server.example/multi-service-v3/public/api/user/wallet/addMoney";
        public String VEHICLE_CONFIGURATION = "https://server.example/multi-service-v3/public/api/user/vehicle-configuration";
        public String WALLET = "https://server.example/multi-service-v3/public/api/user/wallet/transaction";
        /**
         * Despite the field name, the path is "user/otp" and not a login or signup route.
         */
        public String LOGIN = "https://server.example/multi-service-v3/public/api/user/otp";
        public String SIGN_UP = "https://server.example/multi-service-v3/public/api/user/signup";
        /**
         * Uses the carpooling "view-user-details" route, while USER_DETAILS on the next line uses
         * the general "user/UserDetail" path, whose capital letters are part of the URL as given.
         */
        public String PROFILE_DETAILS = "https://server.example/multi-service-v3/public/api/user/carpooling/view-user-details";
        public String USER_DETAILS = "https://server.example/multi-service-v3/public/api/user/UserDetail";
        public String EDIT_PROFILE = "https://server.example/multi-service-v3/public/api/user/edit-profile";
        public String RIDE_SEARCH = "https://server.example/multi-service-v3/public/api/user/carpooling/ride/search";
        public String MAIN_SCREEN = "https://server.example/multi-service-v3/public/api/user/carpooling/main-screen";
        public String CHECKOUT = "https://server.example/multi-service-v3/public/api/user/carpooling/ride/checkout";
        public String CONFIRM = "https://server.example/multi-service-v3/public/api/user/carpooling/ride/confirm";
        public String RIDE_END_USER = "https://server.example/multi-service-v3/public/api/user/carpooling/offer-drop-user";
        public String OFFERED_RIDE_LIST = "https://server.example/multi-service-v3/public/api/user/carpooling/offer-rides";
        public String PAST_OFFERED_RIDE = "https://server.example/multi-service-v3/public/api/user/carpooling/past-offer-rides";
        public String PAST_OFFERED_RIDE_DETAILS = "https://server.example/multi-service-v3/public/api/user/carpooling/past-offer-ride-details";
        public String TAKEN_RIDE_LIST= "https://server.example/multi-service-v3/public/api/user/carpooling/taken-rides";
        public String PAST_TAKEN_RIDE= "https://server.example/multi-service-v3/public/api/user/carpooling/past-taken-rides";
        public String PAST_TAKEN_RIDE_DETAILS= "https://server.example/multi-service-v3/public/api/user/carpooling/past-taken-ride-details";
        public String TAKEN_RIDE_DETAILS= "https://server.example/multi-service-v3/public/api/user/carpooling/taken-rides-details";
        public String RIDE_DETAILS= "https://server.example/multi-service-v3/public/api/user/carpooling/offer-rides-details";
        /**
         * The four ride-offer steps differ only in the last path segment, "step-one" to
         * "step-four", under "carpooling/ride-offer".
         */
        public String RIDE_STEP_ONE= "https://server.example/multi-service-v3/public/api/user/carpooling/ride-offer/step-one";
        public String RIDE_STEP_TWO= "https://server.example/multi-service-v3/public/api/user/carpooling/ride-offer/step-two";
        public String RIDE_STEP_THREE= "https://server.example/multi-service-v3/public/api/user/carpooling/ride-offer/step-three";
        public String RIDE_STEP_FOUR= "https://server.example/multi-service-v3/public/api/user/carpooling/ride-offer/step-four";
        public String REQUEST = "https://server.example/multi-service-v3/public/api/user/carpooling/taken-ride-request";
        public String START_RIDE = "https://server.example/multi-service-v3/public/api/user/carpooling/start-offer-ride";
        public String CANCEL_OFFER_RIDE = "https://server.example/multi-service-v3/public/api/user/carpooling/offer-ride-cancel";
        public String CANCEL_TAKEN_RIDE = "https://server.example/multi-service-v3/public/api/user/carpooling/taken-ride-cancel";
        public String CANCEL_REASONS = "https://server.example/multi-service-v3/public/api/user/cancel-reasons";
        /**
         * Sits under "user/cms/pages" and not under "user/carpooling", as CANCEL_REASONS does with
         * "user/cancel-reasons".
         */
        public String CMS_PAGES = "https://server.example/multi-service-v3/public/api/user/cms/pages";
        public String DRIVER_RATING = "https://server.example/multi-service-v3/public/api/user/carpooling/offer-ride-rating";
        public String RATING_USER = "https://server.example/multi-service-v3/public/api/user/carpooling/offer-ride-drop";


        }

    /**
     * Each label is the exact text of its field name, so a label string such as "CHECKOUT" can be
     * compared by value against API_S.Tags.CHECKOUT. Keeping a label unique within this interface
     * keeps such comparisons from matching two different calls.
     */
    public interface Tags {




        /**
         * END_RIDE and RIDE_END_USER are distinct labels here, though their Endpoints URLs differ
         * ("end-user-ride" versus "offer-drop-user").
         */
        public String END_RIDE = "END_RIDE";
        public String RIDE_END_USER = "RIDE_END_USER";
        public String RIDE_OTP = "RIDE_OTP";
        public String ON_BOARD = "ON_BOARD";
        public String MONETBIL_PAYOUT = "MONETBIL_PAYOUT";
        public String SAVE_ADDRESS = "SAVE_ADDRESS";
        public String UPDATE_BANK_DETAILS = "UPDATE_BANK_DETAILS";
        public String UPLOAD_DOC = "UPLOAD_DOC";
        public String ONGOING_RIDE_CANCEL = "ONGOING_RIDE_CANCEL";
        public String VERIFY_OTP = "VERIFY_OTP";
        public String CUSTOMER_SUPPORT = "CUSTOMER_SUPPORT";
        public String GET_VEHICLE_LIST = "GET_VEHICLE_LIST";
        public String ADD_VEHICLE = "ADD_VEHICLE";
        public String VEHICLE_DELETE = "VEHICLE_DELETE";
        public String VEHICLE_MODEL = "VEHICLE_MODEL";
        public String VEHICLE_DEFAULT = "VEHICLE_DEFAULT";
        public String RIDE_STEP_ONE = "RIDE_STEP_ONE";
        public String APP_CONFIGURATIONS = "APP_CONFIGURATIONS";
        public String MONETBIL_PAYMENT = "MONETBIL_PAYMENT";
        public String RIDE_STEP_TWO = "RIDE_STEP_TWO";
        public String RIDE_STEP_THREE = "RIDE_STEP_THREE";
        public String RIDE_STEP_FOUR = "RIDE_STEP_FOUR";
        public String LOGIN = "LOGIN";
        public String EDIT_ADDRESS = "EDIT_ADDRESS";
        public String SIGN_UP = "SIGN_UP";
        public String INTOUCH_PAYMENT = "INTOUCH_PAYMENT";
        public String PROFILE_DETAILS = "PROFILE_DETAILS";
        public String EDIT_PROFILE = "EDIT_PROFILE";
        public String RIDE_SEARCH = "RIDE_SEARCH";
        public String MAIN_SCREEN = "MAIN_SCREEN";
        public String CHECKOUT = "CHECKOUT";
        public String CONFIRM = "CONFIRM";
        public String OFFERED_RIDE_LIST = "OFFERED_RIDE_LIST";
        public String PAST_OFFERED_RIDE = "PAST_OFFERED_RIDE";
        public String PAST_OFFERED_RIDE_DETAILS = "PAST_OFFERED_RIDE_DETAILS";
        public String TAKEN_RIDE_LIST= "TAKEN_RIDE_LIST";
        public String PAST_TAKEN_RIDE= "PAST_TAKEN_RIDE";
        public String PAST_TAKEN_RIDE_DETAILS= "PAST_TAKEN_RIDE_DETAILS";
        public String TAKEN_RIDE_DETAILS= "TAKEN_RIDE_DETAILS";
        public String USER_DETAILS= "USER_DETAILS";
        public String RIDE_DETAILS= "RIDE_DETAILS";
        public String REQUEST= "REQUEST";
        public String START_RIDE= "START_RIDE";
        public String CANCEL_OFFER_RIDE= "CANCEL_OFFER_RIDE";
        public String CANCEL_TAKEN_RIDE= "CANCEL_TAKEN_RIDE";
        public String CANCEL_REASONS= "CANCEL_REASONS";
        public String CMS_PAGES= "CMS_PAGES";
        public String DRIVER_RATING= "DRIVER_RATING";
        public String RATING_USER= "RATING_USER";
        /**
         * The only label without an Endpoints entry of the same name, so no URL here pairs with
         * it.
         */
        public String GOOGLE_PLACE_PICKER = "GOOGLE_PLACE_PICKER";
        public String SET_STRING = "SET_STRING";
        public String ADD_DOCUMENT = "ADD_DOCUMENT";
        public String DOCUMENT_LIST = "DOCUMENT_LIST";
        /**
         * Keeps the lower-case form of the matching Endpoints field, both as the field name and as
         * the label value.
         */
        public String skip_document_step = "skip_document_step";
        public String USER_DOC = "USER_DOC";
        /**
         * Shares its URL with RIDE_END_USER, so this label is the only difference between the two
         * calls as defined here.
         */
        public String RIDERS_PICK_DROP = "RIDERS_PICK_DROP";
        public String PAYOUT = "PAYOUT";
        public String GET_CASHOUT_METHOD = "GET_CASHOUT_METHOD";
        public String RECEIPT_USER = "RECEIPT_USER";
        public String RECEIPT_DRIVER = "RECEIPT_DRIVER";
        public String PAYOUT_HISTORY = "PAYOUT_HISTORY";
        public String REFERRAL_CODE = "REFERRAL_CODE";
        public String PAYPAL_URL = "PAYPAL_URL";
        public String INTOUCH_PAYOUT = "INTOUCH_PAYOUT";
        public String ADD_MONEY_IN_WALLET = "ADD_MONEY_IN_WALLET";
        public String GET_PAYMENT_METHOD = "GET_PAYMENT_METHOD";
        public String MAKE_PAYMENT_WITH_CARD = "MAKE_PAYMENT_WITH_CARD";
        public String WALLET = "WALLET";
        public String VIEW_CARDS = "VIEW_CARDS";
        public String DELETE_CARD = "DELETE_CARD";
        public String ADDRESS_LIST = "ADDRESS_LIST";
        public String DELETE_ADDRESS = "DELETE_ADDRESS";
        public String SEND_STRIPE_TOKEN = "SEND_STRIPE_TOKEN";
        public String GET_COUNTRY_AREA = "GET_COUNTRY_AREA";
        public String VEHICLE_CONFIGURATION = "VEHICLE_CONFIGURATION";
        public String PAYMENT_METHODS = "PAYMENT_METHODS";
        /**
         * Endpoints also has an OPERATOR_LIST entry, under the Intouch path
         * "intouch/operator-list" rather than under "user/".
         */
        public String OPERATOR_LIST = "OPERATOR_LIST";
    }

}
