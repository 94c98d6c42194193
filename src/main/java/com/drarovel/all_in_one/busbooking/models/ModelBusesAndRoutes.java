/*
 * Holds a route-and-bus listing as nested objects: an outer holder with a result string, message
 * and version wraps one DataBean, which carries start and end stop ids plus two lists, routes and
 * buses. Apart from the private result, message and version, every field is public and also has a
 * getter and setter that read or write that same field with no checks, so a write through either
 * path is seen by the other. DataBean, RoutesBean and BusesBean are non-static inner classes, so
 * each instance is tied to an instance of its enclosing class. A bus and a route are linked only
 * by equal bus_route_id values.
 */
package com.drarovel.all_in_one.busbooking.models;

import java.util.ArrayList;

public class ModelBusesAndRoutes {

    /**
     * Starts as "0" rather than null, so getResult returns "0" until setResult is called; message
     * and version stay null until set.
     */
    private String result = "0";
    private String message;
    private String version;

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

    /**
     * Null until assigned, so callers reading getData().routes or getData().buses must check it
     * first.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A non-static inner class: Java code creating one needs an existing outer instance, as in
     * outer.new DataBean().
     */
    public class DataBean {


        /**
         * Unset ids read as 0, so 0 here cannot be told apart from a value that was never filled
         * in.
         */
        public int bus_stop_id;
        public int end_bus_stop_id;

        /**
         * Both lists stay null until assigned; the getters hand back the held list itself, so
         * adding to the returned list changes this bean.
         */
        public ArrayList<RoutesBean> routes;


        public ArrayList<BusesBean> buses;
        public ArrayList<RoutesBean> getRoutes() {
            return routes;
        }

        public void setRoutes(ArrayList<RoutesBean> routes) {
            this.routes = routes;
        }



        public ArrayList<BusesBean> getBuses() {
            return buses;
        }

        public void setBuses(ArrayList<BusesBean> buses) {
            this.buses = buses;
        }


        public int getBus_stop_id() {
            return bus_stop_id;
        }

        public void setBus_stop_id(int bus_stop_id) {
            this.bus_stop_id = bus_stop_id;
        }

        public int getEnd_bus_stop_id() {
            return end_bus_stop_id;
        }

        public void setEnd_bus_stop_id(int end_bus_stop_id) {
            this.end_bus_stop_id = end_bus_stop_id;
        }

        /**
         * One route between two stops, with its own bus_stop_id and end_bus_stop_id next to
         * DataBean's copies, plus route id, title, pickup and drop points, distances, a duration
         * and a number_of_buses count.
         */
        public class RoutesBean {

            public int bus_stop_id;
            public int bus_route_id;
            /**
             * Distances and time_duration are strings, so arithmetic or sorting needs parsing
             * first; sorted as strings, "10" comes before "9".
             */
            public String pickup_distance;
            public String drop_distance;
            public String route_title;
            public int end_bus_stop_id;
            public String pickup_stop_point;
            public String drop_stop_point;
            /**
             * Set independently of DataBean.buses; nothing here keeps this count equal to that
             * list's size.
             */
            public int number_of_buses;
            public String time_duration;





            public int getBus_stop_id() {
                return bus_stop_id;
            }

            public void setBus_stop_id(int bus_stop_id) {
                this.bus_stop_id = bus_stop_id;
            }


            public int getBus_route_id() {
                return bus_route_id;
            }

            public void setBus_route_id(int bus_route_id) {
                this.bus_route_id = bus_route_id;
            }

            public String getPickup_distance() {
                return pickup_distance;
            }

            public void setPickup_distance(String pickup_distance) {
                this.pickup_distance = pickup_distance;
            }

            public String getDrop_distance() {
                return drop_distance;
            }

            public void setDrop_distance(String drop_distance) {
                this.drop_distance = drop_distance;
            }

            public String getRoute_title() {
                return route_title;
            }

            public void setRoute_title(String route_title) {
                this.route_title = route_title;
            }

            public int getEnd_bus_stop_id() {
                return end_bus_stop_id;
            }

            public void setEnd_bus_stop_id(int end_bus_stop_id) {
                this.end_bus_stop_id = end_bus_stop_id;
            }

            public String getPickup_stop_point() {
                return pickup_stop_point;
            }

            public void setPickup_stop_point(String pickup_stop_point) {
                this.pickup_stop_point = pickup_stop_point;
            }

            public String getDrop_stop_point() {
                return drop_stop_point;
            }

            public void setDrop_stop_point(String drop_stop_point) {
                this.drop_stop_point = drop_stop_point;
            }

            public int getNumber_of_buses() {
                return number_of_buses;
            }

            public void setNumber_of_buses(int number_of_buses) {
                this.number_of_buses = number_of_buses;
            }

            public String getTime_duration() {
                return time_duration;
            }

            public void setTime_duration(String time_duration) {
                this.time_duration = time_duration;
            }
        }

        /**
         * One bus entry on a route: ids for the bus, its route and a service time slot, the day as
         * int and text, names, seat type, times, per-seat charge, stop count, rating and free
         * seats. Its bus_route_id is compared with RoutesBean.bus_route_id to find its route.
         */
        public class BusesBean {

            public int bus_id;
            public int bus_route_id;
            public int service_time_slot_detail_id;
            /**
             * day and day_text are stored separately; setting one leaves the other unchanged.
             */
            public int day;
            public String day_text;
            public String bus_name;
            public String traveller_name;
            public String seat_type;
            /**
             * slot_time, start_time, end_time and travel_time are plain strings with no parsing or
             * format check here.
             */
            public String slot_time;
            public String start_time;
            public String end_time;
            public String travel_time;
            /**
             * A string while available_seats and total_stops are ints, so a total such as 3 seats
             * at "250" needs parsing first: 3 × 250 = 750.
             */
            public String per_seat_charges;
            public int total_stops;
            /**
             * An int, so a fractional rating cannot be held; unset it reads 0.
             */
            public int rating;

            public int getTotal_stops() {
                return total_stops;
            }

            public void setTotal_stops(int total_stops) {
                this.total_stops = total_stops;
            }
            /**
             * Declared after the total_stops accessors but part of the same bean, read and written
             * through getAvailable_seats and setAvailable_seats below.
             */
            public int available_seats;





            public int getBus_id() {
                return bus_id;
            }

            public void setBus_id(int bus_id) {
                this.bus_id = bus_id;
            }

            public int getBus_route_id() {
                return bus_route_id;
            }

            public void setBus_route_id(int bus_route_id) {
                this.bus_route_id = bus_route_id;
            }

            public int getService_time_slot_detail_id() {
                return service_time_slot_detail_id;
            }

            public void setService_time_slot_detail_id(int service_time_slot_detail_id) {
                this.service_time_slot_detail_id = service_time_slot_detail_id;
            }

            public int getDay() {
                return day;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public String getDay_text() {
                return day_text;
            }

            public void setDay_text(String day_text) {
                this.day_text = day_text;
            }

            public String getBus_name() {
                return bus_name;
            }

            public void setBus_name(String bus_name) {
                this.bus_name = bus_name;
            }

            public String getTraveller_name() {
                return traveller_name;
            }

            public void setTraveller_name(String traveller_name) {
                this.traveller_name = traveller_name;
            }

            public String getSeat_type() {
                return seat_type;
            }

            public void setSeat_type(String seat_type) {
                this.seat_type = seat_type;
            }

            public String getSlot_time() {
                return slot_time;
            }

            public void setSlot_time(String slot_time) {
                this.slot_time = slot_time;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getTravel_time() {
                return travel_time;
            }

            public void setTravel_time(String travel_time) {
                this.travel_time = travel_time;
            }

            public String getPer_seat_charges() {
                return per_seat_charges;
            }

            public void setPer_seat_charges(String per_seat_charges) {
                this.per_seat_charges = per_seat_charges;
            }

            public int getRating() {
                return rating;
            }

            public void setRating(int rating) {
                this.rating = rating;
            }

            public int getAvailable_seats() {
                return available_seats;
            }

            public void setAvailable_seats(int available_seats) {
                this.available_seats = available_seats;
            }
        }
    }
}
