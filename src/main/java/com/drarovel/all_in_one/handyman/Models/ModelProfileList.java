/*
 * Maps one page of the get-providers response. Each row is a provider near the user, with
 * distance, rating, favourite flag, price card and service prices. The top-level `current_page`,
 * `total_pages` and `limit` describe where this page sits in the whole list.
 */
package com.drarovel.all_in_one.handyman.Models;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of get-providers: one page of providers near the user, with the paging values.
 */
@Getter
@Setter
public class ModelProfileList {
    private String result;
    private String message;
    /**
     * Paging values sent with every page; for example, `current_page` 2 with `total_pages` 3 means
     * one more page can still be asked for.
     */
    private int current_page;
    private int total_pages;
    private int limit;
    private List<DataBean> data;

    @Getter
    @Setter
    public static class DataBean {
        private int id;
        private String first_name;
        private String last_name;
        private String business_name;
        private String image;
        private String rating;
        private String distance;
        private String time_range;
        private String current_latitude;
        private String current_longitude;
        private String currency;
        /**
         * Public, unlike its neighbours, so it can be read or written directly as well as through
         * the Lombok accessors; the flag arrives as text, not as a boolean.
         */
        public String is_favourite;
        /**
         * The provider's price card, with `price_type_slug` saying how it charges and
         * `minimum_booking_amount` giving the least a booking may cost.
         */
        private int segment_price_card_id;
        private String price_type_slug;
        private String hourly_amount;
        private double minimum_booking_amount;
        private String min_bill_description;
        private List<ServiceTypeBean> service_type;

        @Getter
        @Setter
        public static class ServiceTypeBean {
            private String name;
            private String amount;
        }
    }
}
