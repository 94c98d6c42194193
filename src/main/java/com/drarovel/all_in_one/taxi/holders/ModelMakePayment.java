package com.drarovel.all_in_one.taxi.holders;

/**
 * Answer of user/online/make-payment: the payment page, its success and fail URLs and the
 * transaction id.
 */
@lombok.Getter
public class ModelMakePayment {
    public String version;
    public String result;
    public String message;
    /**
     * The fields are public and also get Lombok getters.
     */
    public Data data;

    @lombok.Getter
    public static class Data {
        /**
         * Page to open for the payment; success_url and fail_url mark its two outcomes.
         */
        public String url;
        public String success_url;
        public String fail_url;
        public String transaction_id;
    }
}
