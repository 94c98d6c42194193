/*
 * Holds the full details of one booking, split into nested groups for the user's contact data, the
 * booking itself, the bus, pickup and drop points, payment, bill lines and seats. Every group is a
 * set of plain public fields, and only the contact group also has getters and setters. Unlike the
 * other models alongside it, this class does not implement Serializable, and its nested classes
 * are non-static, so each nested instance holds a reference to its enclosing object.
 */
package com.drarovel.all_in_one.busbooking.models;

import java.util.ArrayList;

public class ModelBookingDetails {

    private String result;
    private String message;
    private String version;
    public DataBean data;

    public class DataBean {

        public UserContactDetails user_contact_details;
        public BookingDetailsBean booking_details;
        public BusDetailsBean bus_details;
        public PickDropDetailsBean pickup_drop_details;
        public PaymentDetailsBean payment_details;
        /**
         * Bill lines are kept as an ordered list of name and value pairs, each of which may carry
         * a bold flag.
         */
        public ArrayList<BillDetailsBean> bill_details;
        public ArrayList<SeatDetailsBean> seat_details;

        public class UserContactDetails {

            public String user_email;
            public String user_phone_number;

            public String getUser_email() {
                return user_email;
            }

            public void setUser_email(String user_email) {
                this.user_email = user_email;
            }

            public String getUser_phone_number() {
                return user_phone_number;
            }

            public void setUser_phone_number(String user_phone_number) {
                this.user_phone_number = user_phone_number;
            }
        }

        public class BookingDetailsBean {

            public String date;
            public String duration;
            public String time;
            public String end_date;
            public String end_time;
            public int id;
            public String merchant_bus_booking_id;
            public String amount;
            public String status;
            public int total_seats;
            public int booking_status;
            public String time_left_text;
            public String from_address;
            public String to_adderss;
        }

        public class BusDetailsBean {

            public String bus_name;
            public int bus_stop_id;
            public int end_bus_stop_id;
            public int bus_route_id;
            public String traveller_name;
            public String ac_nonac;
        }

        public class PickDropDetailsBean {

            public String pickup_point;
            public String drop_point;
        }

        public class PaymentDetailsBean {

            public String card_id;
            public String payment_method;
            public int payment_method_id;
            public int payment_status;
        }

        public class BillDetailsBean {

            public String name;
            public String value;
            /**
             * This is a Boolean rather than a boolean, so it is null when never set, and unboxing
             * it in a condition then throws NullPointerException.
             */
            public Boolean bold;
        }

        public class SeatDetailsBean {

            public String seat_number;
            public String name;
            public int age;
            public String gender;
            /**
             * The per-seat amount is an int, while BookingDetailsBean.amount is a String, so
             * combining the two needs a parse first.
             */
            public int amount;
            public int seat_id;
            public int bus_seat_detail_id;
        }
    }
}
