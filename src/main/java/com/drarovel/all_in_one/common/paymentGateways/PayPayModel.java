package com.drarovel.all_in_one.common.paymentGateways;

/**
 * Answer of user/online/payment-status for PayPay/Sampay: paid or not, and the request status
 * (3 = failed).
 */
@lombok.Getter
public class PayPayModel {
    public String version;
    public String result;
    public String message;
    public Data data;

    @lombok.Getter
    public static class Data {
        /**
         * If these are never set they stay false and 0, which reads as unpaid, not as failed.
         */
        public boolean payment_status;
        public int request_status;
    }
}
