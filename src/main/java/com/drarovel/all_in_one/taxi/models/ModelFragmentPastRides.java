/*
 * Wraps one page of past-ride cards, each a set of display texts, a circular image and pick/drop
 * visibility flags, next to extra_data for paging. Lombok generates every accessor.
 */
package com.drarovel.all_in_one.taxi.models;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/booking/history: past rides, and the URL of the next page.
 */
@Getter
@Setter
public class ModelFragmentPastRides {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        private List<BookingDataBean> booking_data;
        private ExtraDataBean extra_data;

        @Getter
        @Setter
        public static class BookingDataBean {
            private String booking_id;
            private String circular_image;
            private String drop_location;
            private String highlighted_small_text;
            private String highlighted_text;
            private String pick_text;
            private String status_text;
            private String value_text;
            private String vehicle_type;
            /**
             * These are primitive flags read through isDrop_visibility and isPick_visibility. They
             * default to false when never set.
             */
            private boolean drop_visibility;
            private boolean pick_visibility;
        }

        @Getter
        @Setter
        public static class ExtraDataBean {
            /**
             * A string that is null until it is set, reached through
             * getData().getExtra_data().getNext_url().
             */
            private String next_url;
        }
    }
}
