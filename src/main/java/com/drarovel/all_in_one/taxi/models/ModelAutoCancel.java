package com.drarovel.all_in_one.taxi.models;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of check-booking-status and user/booking/autocancel: the booking's id and status.
 */
@Getter
@Setter
public class ModelAutoCancel {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        /**
         * Booking id and status both come as strings.
         */
        private String booking_id;
        private String booking_status;
    }
}
