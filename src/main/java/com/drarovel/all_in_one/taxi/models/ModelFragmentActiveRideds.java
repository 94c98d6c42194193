/*
 * Wraps the active-rides list in data.booking_data, where each entry is a ready-to-show card of
 * texts, colours and visibility flags. Callers reach the cards through
 * getData().getBooking_data(), generated by Lombok.
 */
package com.drarovel.all_in_one.taxi.models;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/booking/history/active: the rides in progress.
 */
@Getter
@Setter
public class ModelFragmentActiveRideds {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        private List<BookingDataBean> booking_data;

        @Getter
        @Setter
        public static class BookingDataBean {
            private String booking_id;
            private String driver_rating;
            private String highlighted_left_text_color;
            private String driver_image;
            private String driver_name;
            private String drop_location;
            private String estimate_bill;
            private String highlighted_text;
            private String pick_text;
            private String small_text;
            private String status_color;
            private String status_text;
            private String value_color;
            private String value_text;
            /**
             * These are primitive flags for the driver, drop and pick blocks. Lombok names their
             * getters isDriver_block_visibility, isDrop_visibility and isPick_visibility, and they
             * default to false.
             */
            private boolean driver_block_visibility;
            private boolean drop_visibility;
            private boolean pick_visibility;
        }
    }
}
