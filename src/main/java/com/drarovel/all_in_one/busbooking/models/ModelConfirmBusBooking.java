/*
 * Wraps the id of a confirmed bus booking in DataBean under a result, message and version holder.
 */
package com.drarovel.all_in_one.busbooking.models;

public class ModelConfirmBusBooking {
    private String result = "0";
    private String message;
    private String version;

    public DataBean data;

    public class DataBean {

        public int bus_booking_id;




    }
}
