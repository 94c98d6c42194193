/*
 * Holds a bus-booking checkout summary: a holder with result, message and version wraps one
 * DataBean, which groups booking, bus and pickup/drop details as single objects and seats, payment
 * methods and bill lines as lists. All nested classes are non-static inner classes with public
 * fields and no methods, so values are read and written directly.
 */
package com.drarovel.all_in_one.busbooking.models;

import java.util.ArrayList;

public class ModelCheckoutBusBooking {
    /**
     * result starts as "0"; every other field here and in the nested beans starts null, 0 or
     * false-free null for Boolean.
     */
    private String result = "0";
    private String message;
    private String version;

    public DataBean data;

    public class DataBean {

        public BookingDetailsBean booking_details;
        public BusDetailsBean bus_details;
        public PickDropDetailsBean pickup_drop_details;
        public ArrayList<SeatDetailsBean> seat_details;
        public ArrayList<PaymenytMethodBean> payment_methods;
        public ArrayList<BillDetailsBean> bill_details;

        public class PaymenytMethodBean {

            public int id;
            public String name;
            public String icon;
            public String card_id;
            public String message;
            /**
             * A boxed Boolean: unset it is null, and using it directly in an if unboxes it and
             * throws NullPointerException.
             */
            public Boolean action;
        }

        public class PickDropDetailsBean {
            public String pickup_point;
            public String drop_point;
        }

        public class BookingDetailsBean {
            public int id;
            public String date;
            public String time;
            public String from_address;
            public String to_adderss;
            public int total_seats;
            public String amount;
            public String total_amount_with_tax;
        }

        public class BusDetailsBean {
            public String bus_name;
            public String traveller_name;
        }

        public class SeatDetailsBean {
            public int bus_seat_detail_id;
            public String name;
            /**
             * seat_charges is an int while BookingDetailsBean.amount is a string, so summing seat
             * charges against amount needs a parse.
             */
            public int seat_charges;
            public int gender;
            public int age;
        }

        public class BillDetailsBean {
            public String name;
            public String value;
            public Boolean bold;
        }







    }
}
