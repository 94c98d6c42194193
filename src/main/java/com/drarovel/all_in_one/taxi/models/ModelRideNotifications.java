package com.drarovel.all_in_one.taxi.models;

import lombok.Getter;
import lombok.Setter;

/**
 * Push payload about a booking: its id and new status (e.g. 1002 accepted, 999 logged out).
 */
@Getter
@Setter
public class ModelRideNotifications {
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        /**
         * Both fields read as 0 when the key is absent, which is not one of the status codes
         * above.
         */
        private int booking_id;
        private int booking_status;
        private String segment_type;
    }
}
