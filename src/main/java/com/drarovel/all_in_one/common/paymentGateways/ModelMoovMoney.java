package com.drarovel.all_in_one.common.paymentGateways;

/**
 * Answer of user/moov-money/send-verify-otp: the transaction id the OTP belongs to.
 */
@lombok.Getter
public class ModelMoovMoney {
    public String version;
    public String result;
    public String message;
    public Data data;

    @lombok.Getter
    public static class Data {
        /**
         * trans_id identifies the transaction the OTP belongs to.
         */
        public String trans_id;
    }
}
