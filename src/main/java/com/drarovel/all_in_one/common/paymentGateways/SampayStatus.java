package com.drarovel.all_in_one.common.paymentGateways;

/**
 * Answer of user/online/payment-status: paid or not.
 */
public class SampayStatus {
    public String version;
    public String result;
    public String message;
    public Data data;

    public static class Data {
        /**
         * True when the payment is paid; false also when the field is absent.
         */
        public boolean payment_status;
    }
}
