package com.drarovel.all_in_one.taxi.models;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/booking/active: the user's rides that are still going on.
 */
@Getter
@Setter
public class ModelActiveRide {
    private String result;
    private String message;
    /**
     * One entry per ride that is still going on.
     */
    private List<DataBean> data;

    @Getter
    @Setter
    public static class DataBean {
        private int id;
        private String booking_status;
        /**
         * payment_status is numeric, while booking_status is text.
         */
        private int payment_status;
    }
}
