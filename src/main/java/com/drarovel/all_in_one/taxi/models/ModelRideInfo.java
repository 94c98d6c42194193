/*
 * Describes a tracked booking: its driver, vehicle, still target marker, movable driver marker,
 * route polyline, SOS contacts, OTP values, payment method and flags for what the screen may
 * offer. Most non-string scalars are wrappers (Integer, Boolean) that stay null until set.
 * address_changeable, delivery_drop_otp and qr_enable are primitives that default to false or 0.
 * Lombok generates every accessor.
 */
package com.drarovel.all_in_one.taxi.models;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/booking/details: the booking being tracked, with its driver, vehicle, markers,
 * route, SOS numbers, OTP and payment method.
 */
@Getter
@Setter
public class ModelRideInfo {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        private DriverBean driver;
        private LocationBean location;
        private ServiceTypeBean service_type;
        private StillMarkerBean still_marker;
        /**
         * This is an Integer, so getBooking_status() may return null. Comparing it with an int
         * literal unboxes it and throws NullPointerException when it is null, so use
         * Integer.valueOf(code).equals(getBooking_status()) or a null check.
         */
        private Integer booking_status;
        private String id;
        private VehicleDetailsBean vehicle_details;
        private MovableMarkerBean movable_marker;
        private PolydataBean polydata;
        private List<SosBean> sos;
        private String ride_otp;
        private String free_waiting_time;
        /**
         * Boolean wrapper fields get getX getters such as getSos_visibility and getCancelable, not
         * isX. They need a null check before use as a condition.
         */
        private Boolean sos_visibility;
        private Boolean cancelable;
        private String estimate_price;
        private Boolean tip_status;
        private String arrive_timestamp;
        private String delivery_otp;
        private Boolean free_waiting_time_enable;
        /**
         * otp_enable is an Integer, while delivery_drop_otp and qr_enable below are plain ints, so
         * only this one can be null.
         */
        private Integer otp_enable;
        private PaymentMethodBean payment_method;
        private String share_able_link;
        private Boolean shareable;
        /**
         * A primitive boolean, so Lombok's getter is isAddress_changeable, and a value never set
         * reads false.
         */
        private boolean address_changeable;
        private int delivery_drop_otp;
        private int qr_enable;

        @Getter
        @Setter
        public static class DriverBean {
            private String first_name;
            private String last_name;
            private String phoneNumber;
            private String profile_image;
            private String rating;
            /**
             * Coordinates are strings. Turning them into a map position needs Double.parseDouble,
             * which throws on null or non-numeric text.
             */
            private String current_latitude;
            private String current_longitude;
            private String ats_id;
            private String email;
            private String fullName;
        }

        @Getter
        @Setter
        public static class LocationBean {
            private String location_text;
            private Boolean location_editable;
            private String trip_status_text;
            private String drop_stop_no;
            private String location_color;
        }

        @Getter
        @Setter
        public static class ServiceTypeBean {
            private Integer id;
            private String serviceName;
        }

        @Getter
        @Setter
        public static class StillMarkerBean {
            /**
             * The target point as a string latitude and longitude plus a marker_type. The movable
             * driver marker below also carries a name and a bearing.
             */
            private String marker_lat;
            private String marker_long;
            private String marker_type;
        }

        @Getter
        @Setter
        public static class VehicleDetailsBean {
            private String vehicle_number;
            private String vehicle_color;
            private String vehicle_make;
            private String vehicle_model;
            private String vehicle;
            private String vehicle_image;
        }

        @Getter
        @Setter
        public static class MovableMarkerBean {
            private String driver_marker_name;
            private String driver_marker_lat;
            private String driver_marker_long;
            private String driver_marker_bearing;
        }

        @Getter
        @Setter
        public static class PolydataBean {
            private String polyline_color;
            private String polyline_width;
            /**
             * The route arrives as one string, with its colour and width also as strings, so the
             * width is parsed before it is used as a number.
             */
            private String polyline;
        }

        @Getter
        @Setter
        public static class SosBean {
            private String id;
            private String name;
            private String number;
        }

        @Getter
        @Setter
        public static class PaymentMethodBean {
            private String payment_method;
        }
    }
}
