/*
 * Holds the main-screen answer; Lombok generates getters for result, message and data, and the
 * nested bean adds explicit boolean getters.
 */
package com.drarovel.all_in_one.carpooling.models;

/**
 * Response of user/carpooling/main-screen: whether the user may offer a ride, and why not.
 */
@lombok.Getter
public class ModelMainScreen {
    private String result;
    private String message;
    private DataBean data;

    /**
     * Lombok skips any getter already written by hand, so the six isXxx methods below stand as
     * written and the three _text strings get generated getters.
     */
    @lombok.Getter
    public static class DataBean {
        private boolean can_user_offer_ride;
        private boolean is_vehicle_uploaded;
        private boolean is_vehicle_document_upload;
        private boolean is_user_minimum_balance;
        /**
         * Each _text string follows the boolean whose state it accompanies.
         */
        private String is_user_minimum_balance_text;
        private boolean is_user_vehicle_document_expired;
        private String is_user_vehicle_document_expired_text;
        private boolean is_user_vehicle_document_going_to_expire;
        private String is_user_vehicle_document_going_to_expire_text;

        public boolean isCan_user_offer_ride() {
            return can_user_offer_ride;
        }

        public boolean isIs_vehicle_uploaded() {
            return is_vehicle_uploaded;
        }

        public boolean isIs_vehicle_document_upload() {
            return is_vehicle_document_upload;
        }

        public boolean isIs_user_minimum_balance() {
            return is_user_minimum_balance;
        }

        public boolean isIs_user_vehicle_document_expired() {
            return is_user_vehicle_document_expired;
        }

        public boolean isIs_user_vehicle_document_going_to_expire() {
            return is_user_vehicle_document_going_to_expire;
        }
    }
}
