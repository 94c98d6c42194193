/*
 * Holds an intracity checkout summary shaped like ModelCheckoutBusBooking, with the same nested
 * bean names declared as separate inner classes of this type, so an instance from one cannot be
 * assigned to the other's fields. result starts as "0" and every other field starts null or 0.
 */
package com.drarovel.all_in_one.busbooking.models;

import java.util.ArrayList;

public class ModelIntracityCheckout {
    private String result = "0";
    private String message;
    private String version;


    public DataBean data;

    public class DataBean {

        public BookingDetailsBean booking_details;
        public BusDetailsBean bus_details;
        public PickDropDetailsBean pickup_drop_details;
        /**
         * Holds seats as one string rather than a list of SeatDetailsBean, so code written for the
         * other checkout's seat list cannot take it unchanged.
         */
        public String seat_details;
        public ArrayList<PaymenytMethodBean> payment_methods;
        public ArrayList<BillDetailsBean> bill_details;



        public class PaymenytMethodBean {

            public int id;
            public String name;
            public String icon;
            public String card_id;
            public String message;
            public Boolean action;
        }

            public class PickDropDetailsBean {
                public String pickup_point;
                public String drop_point;
                }

                /**
                 * Unlike the other checkout's BookingDetailsBean, there is no
                 * total_amount_with_tax field here.
                 */
                public class BookingDetailsBean {
                public int id;
                public String date;
                public String time;
                public String from_address;
                public String to_adderss;
                public int total_seats;
                public String amount;

                }

                public class BusDetailsBean {
                public String bus_name;
                public String traveller_name;
                }

                public class SeatDetailsBean {
                public int bus_seat_detail_id;
                public String name;
                public int seat_charges;
                public int gender;
                public int age;
                }

                public class BillDetailsBean {
                public String name;
                public String value;
                /**
                 * A boxed Boolean that is null until set, so Boolean.TRUE.equals(bold) reads it
                 * without risking a NullPointerException from unboxing.
                 */
                public Boolean bold;
                }

        }



    }
