/*
 * Holds the seat-selection data for one bus trip: a result code, a message, a version and a data
 * block. The data block groups trip information (start and end points, dates, times, available
 * seats, currency and route stops), bus details, a seat layout split into lower and upper nested
 * lists, free-text additional info, and lists of service and general-info entries. Readers walk
 * from getData to seat_details, then getLower or getUpper, then an inner list, then a seat entry.
 * Every class is Serializable, and the nested ones are non-static inner classes, so serializing a
 * nested instance also writes the enclosing object it refers to.
 */
package com.drarovel.all_in_one.busbooking.models;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelBusSeatDetails implements Serializable {

    /**
     * result starts as "0", so getResult returns "0" rather than null until a value is set.
     */
    private String result="0";

    private String message;
    private String version;
    /**
     * data stays null until setData is called, so callers must check it before reading
     * seat_details or the other groups.
     */
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public class DataBean implements Serializable {

        public MainInfoBean main_info;
        public BusDetailsBean bus_details;
        public SeatDetailsBean seat_details;
        public String additional_info;

        /**
         * Only seat_details has a getter and setter in DataBean, so the remaining fields are read
         * and written directly.
         */
        public SeatDetailsBean getSeat_details() {
            return seat_details;
        }

        public void setSeat_details(SeatDetailsBean seat_details) {
            this.seat_details = seat_details;
        }

        public ArrayList<ServicesBean> services;
        public ArrayList<GeneralInfoBean> general_info;

        public class MainInfoBean implements Serializable{

            public String start_point;
            public String end_point;
            public String start_date;
            public String end_date;
            public String travel_time;
            public String start_time;
            public String end_time;
            /**
             * available_seats is an int and reads 0 when never set, which cannot be told apart
             * from a value of zero.
             */
            public int available_seats;
            public String currency;
            /**
             * The route stops keep list order, and each holds an id, a name, a lat value and an
             * address, all of them public.
             */
            public ArrayList<RoutesBean> route;

            public class RoutesBean implements Serializable{

                public int id;
                public String name;
                public String lat;
                public String address;
            }
        }

        public class BusDetailsBean implements Serializable{

            public int bus_id;
            public String traveller_name;
            public String bus_name;
            public String type;
            public String type_text;
            public String design_type;
            public String design_type_text;
            public String bus_type;
            public String ac_nonac;
        }

        public class SeatDetailsBean implements Serializable{
            /**
             * Each of lower and upper is a list of lists: the outer index picks an inner list and
             * the inner index picks a seat within it. For example, lower.get(1).get(2) is the
             * third seat of the second inner list. Either field is null if never assigned.
             */
            public ArrayList<ArrayList<LowerDataBean>> lower;
            public ArrayList<ArrayList<UpperDataBean>> upper;


            public ArrayList<ArrayList<LowerDataBean>> getLower() {
                return lower;
            }

            public void setLower(ArrayList<ArrayList<LowerDataBean>> lower) {
                this.lower = lower;
            }

            public ArrayList<ArrayList<UpperDataBean>> getUpper() {
                return upper;
            }

            public void setUpper(ArrayList<ArrayList<UpperDataBean>> upper) {
                this.upper = upper;
            }

            /**
             * LowerDataBean and UpperDataBean declare the same fields but are separate classes.
             * Code handling both needs a separate path for each, and an UpperDataBean cannot be
             * stored in the lower lists.
             */
            public class LowerDataBean implements Serializable {
                /**
                 * per_seat_charges is an int, so a charge is a whole number; two seats at 450 each
                 * sum to 900.
                 */
                public int per_seat_charges;
                public int bus_seat_detail_id;
                public String seat_no;
                /**
                 * sequence is a String, so ordering seats by it compares text, and "10" comes
                 * before "9".
                 */
                public String sequence;
                public String type;
                public String type_slug;
                public String status;

                public int getPer_seat_charges() {
                    return per_seat_charges;
                }

                public void setPer_seat_charges(int per_seat_charges) {
                    this.per_seat_charges = per_seat_charges;
                }

                public int getBus_seat_detail_id() {
                    return bus_seat_detail_id;
                }

                public void setBus_seat_detail_id(int bus_seat_detail_id) {
                    this.bus_seat_detail_id = bus_seat_detail_id;
                }

                public String getSeat_no() {
                    return seat_no;
                }

                public void setSeat_no(String seat_no) {
                    this.seat_no = seat_no;
                }

                public String getSequence() {
                    return sequence;
                }

                public void setSequence(String sequence) {
                    this.sequence = sequence;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getType_slug() {
                    return type_slug;
                }

                public void setType_slug(String type_slug) {
                    this.type_slug = type_slug;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public Boolean getIs_female() {
                    return is_female;
                }

                public void setIs_female(Boolean is_female) {
                    this.is_female = is_female;
                }

                /**
                 * This is a Boolean wrapper, so it is null when never set, and unboxing it in a
                 * condition then throws NullPointerException.
                 */
                public Boolean is_female;
            }

            public class UpperDataBean implements Serializable {
                public int per_seat_charges;
                public int bus_seat_detail_id;
                public String seat_no;
                public String sequence;
                public String type;
                public String type_slug;
                public String status;

                public int getPer_seat_charges() {
                    return per_seat_charges;
                }

                public void setPer_seat_charges(int per_seat_charges) {
                    this.per_seat_charges = per_seat_charges;
                }

                public int getBus_seat_detail_id() {
                    return bus_seat_detail_id;
                }

                public void setBus_seat_detail_id(int bus_seat_detail_id) {
                    this.bus_seat_detail_id = bus_seat_detail_id;
                }

                public String getSeat_no() {
                    return seat_no;
                }

                public void setSeat_no(String seat_no) {
                    this.seat_no = seat_no;
                }

                public String getSequence() {
                    return sequence;
                }

                public void setSequence(String sequence) {
                    this.sequence = sequence;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getType_slug() {
                    return type_slug;
                }

                public void setType_slug(String type_slug) {
                    this.type_slug = type_slug;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                /**
                 * In UpperDataBean, is_female has no getter or setter, so it is reached only
                 * through the public field; it is null when never set.
                 */
                public Boolean is_female;
            }
        }

        /**
         * ServicesBean and GeneralInfoBean share the same three public fields but are distinct
         * types, so one cannot be assigned where the other is expected.
         */
        public class ServicesBean implements Serializable{

            public String title;
            public String icon;
            public String description;
        }

        public class GeneralInfoBean implements Serializable{

            public String title;
            public String icon;
            public String description;
        }
    }
}
