package com.drarovel.all_in_one.multiService.model;

/**
 * Answer of user/check-payment-status (BillBox): status SUCCESS, CONFIRMED, PENDING or FAILED.
 */
public class BillBoxStatus {
    public String version;
    public String result;
    public String message;
    public Data data;

    public static class Data {
        /**
         * Plain text, one of SUCCESS, CONFIRMED, PENDING or FAILED. Compare the whole text
         * exactly.
         */
        public String status;
    }
}
