package com.drarovel.all_in_one.common.paymentGateways.data;

/**
 * Answer of user/online/payment-status: request_status "success", "failed" or "pending".
 */
public class Paygostatus {
    public String version;
    public String result;
    public String message;
    public Data data;

    public static class Data {
        /**
         * Compare as text with equals; null when the answer lacks it.
         */
        public String request_status;
    }
}
