/*
 * Maps the get-orders response: a result code, a message, and one row per order with the
 * provider's name, picture and rating, the order's status, the amount paid, the booking day and
 * slot, and the names of its services.
 */
package com.drarovel.all_in_one.handyman.Models;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of get-orders: the user's handyman orders of one history tab.
 */
@Getter
@Setter
public class ModelOrderDetails {
    private String result;
    private String message;
    private List<DataBean> data;

    /**
     * One order in the tab; `total_services` comes from the server as its own count and is not
     * worked out from `service_type`.
     */
    @Getter
    @Setter
    public static class DataBean {
        private int order_id;
        private String first_name;
        private String last_name;
        private String profile_image;
        private String rating;
        private String order_status;
        private int total_services;
        private String currency;
        private String final_amount_paid;
        private String booking_date;
        private String slot_time_text;
        /**
         * Each service entry carries only its name.
         */
        private List<ServiceTypeBean> service_type;

        @Getter
        @Setter
        public static class ServiceTypeBean {
            private String name;
        }
    }
}
