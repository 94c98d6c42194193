package com.drarovel.all_in_one.multiService.model;

/**
 * Answer of user/process-payment (BillBox): the transaction id.
 */
public class BillBoxProcessModel {
    public String version;
    public String result;
    public String message;
    /**
     * Null when the answer has no data. Check it before reading transaction_id.
     */
    public Data data;

    public static class Data {
        public String transaction_id;
    }
}
