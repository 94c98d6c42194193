package com.drarovel.all_in_one.common.paymentGateways;

/**
 * Answer of user/generate-ihela-url: the payment page and the URL it returns to.
 */
public class IHelaUrlModel {
    public String version;
    public String result;
    public String message;
    public Data data;

    public static class Data {
        public String payment_url;
        /**
         * return_url is the page the payment page leads back to.
         */
        public String return_url;
    }
}
