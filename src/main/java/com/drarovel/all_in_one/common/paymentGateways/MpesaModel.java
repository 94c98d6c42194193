package com.drarovel.all_in_one.common.paymentGateways;

/**
 * Answer of the M-Pesa requests: result and the STK push transaction id.
 */
@lombok.Getter
public class MpesaModel {
    public String version;
    public String result;
    public String message;
    public Data data;

    @lombok.Getter
    public static class Data {
        /**
         * transaction_id is the id of the STK push request.
         */
        public String transaction_id;
    }
}
