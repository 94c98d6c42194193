package com.drarovel.all_in_one.common.paymentGateways;

/**
 * Answer of user/uniwallet/debit-request: the reference of the debit request.
 */
public class ModelTransactionResponse {
    public String version;
    public String result;
    public String message;
    public Data data;

    /**
     * Only Data gets Lombok getters; the outer fields are public and read directly.
     */
    @lombok.Getter
    public static class Data {
        public String reference_id;
    }
}
