/*
 * Holds a list of booking summaries, each with ids, route addresses, amount, date, status values,
 * bus name and booked seat count.
 */
package com.drarovel.all_in_one.busbooking.models;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelAllBookings implements Serializable {

    private String result;
    private String message;
    private String version;
    public ArrayList<DataBean> data;

    /**
     * As a non-static inner class, each DataBean keeps a reference to its enclosing
     * ModelAllBookings.
     */
    public class DataBean implements Serializable{

        public int id;
        public String booking_id;
        public String status;
        public String from_address;
        public String to_adderss;
        public String amount;
        public String date;
        public int booking_status;
        public String bus_name;
        public int booked_seats;
    }
}
