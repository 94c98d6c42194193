package com.drarovel.all_in_one.carpooling.activities;

/**
 * Answer of user/online/make-payment for WAVE: the checkout page and the pages it ends on.
 */
public class Ciao {
    public String result;
    public String message;
    public DataBean data;

    public static class DataBean {
        public String transaction_id;
        public String url;
        /**
         * Reaching success_url or fail_url tells how the checkout page at url ended.
         */
        public String success_url;
        public String fail_url;
    }
}
