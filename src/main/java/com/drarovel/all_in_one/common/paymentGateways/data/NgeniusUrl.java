package com.drarovel.all_in_one.common.paymentGateways.data;

/**
 * Answer of user/n-genius/generate-payment-url: the payment page and the order reference.
 */
public class NgeniusUrl {
    public String version;
    public String result;
    public String message;
    public Data data;

    public static class Data {
        public String payment_url;
        /**
         * The order reference of this payment; payment_url is the page to open.
         */
        public String reference;
    }
}
