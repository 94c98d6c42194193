package com.drarovel.all_in_one.handyman.Models;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of get-services: the services of a segment (and category) with the segment's price
 * card; the rows are also kept in the DataBaseStore with the counts the user picks.
 */
@Getter
@Setter
public class ModelServiceList {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        public boolean handyman_bidding_enable;
        private int segment_price_id;
        private String price_type_slug;
        private String price_type_text;
        private String currency;
        /**
         * Boxed, so a missing value stays null; unboxing it then throws.
         */
        private Double hourly_amount;
        private double minimum_booking_amount;
        private String min_bill_description;
        private List<ArrServicesBean> arr_services;

        @Getter
        @Setter
        public static class ArrServicesBean {
            private int id;
            private String name;
            private String service_icon;
            private double amount;
            private String amount_string;
            private String currency;
            private String price_type;
            private Double hourly_charges;
            private int provider_id;
            /**
             * Boxed and may be null, unlike the primitive ids beside it.
             */
            private Integer segment_price_card_detail_id;
            /**
             * count holds the quantity the user picks, kept with the row in the DataBaseStore; it
             * is 0 unless the response sends it.
             */
            private int count;
        }
    }
}
