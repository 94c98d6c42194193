package com.drarovel.all_in_one.common.paymentGateways;

/**
 * Answer of user/online/make-payment for Sampay/PayPay: the payment page and its transaction id.
 */
@lombok.Getter
public class SampayModel {
    public String version;
    public String result;
    public String message;
    public Data data;

    @lombok.Getter
    public static class Data {
        public String url;
        /**
         * Keep the spelling trasaction_id, since this field name is the key it is read from.
         */
        public String trasaction_id;
    }
}
