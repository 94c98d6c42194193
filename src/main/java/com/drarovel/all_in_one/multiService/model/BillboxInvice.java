package com.drarovel.all_in_one.multiService.model;

/**
 * Answer of user/create-invoice (BillBox): the invoice number.
 */
public class BillboxInvice {
    public String version;
    public String result;
    public String message;
    public Data data;

    public static class Data {
        /**
         * A camel-case key, unlike transaction_id and status in the other BillBox answers.
         */
        public String invoiceNum;
    }
}
