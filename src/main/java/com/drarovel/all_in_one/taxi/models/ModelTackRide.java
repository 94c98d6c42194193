/*
 * Gives a ride's live tracking view: location text with the driver's ETA and distance, the movable
 * driver marker with accuracy and bearing, the still target marker, the route polyline and two
 * flags. All coordinates, bearings and polyline values are strings. Lombok generates the
 * accessors.
 */
package com.drarovel.all_in_one.taxi.models;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/booking/tracking: driver marker, target marker, route and ETA of a ride.
 */
@Getter
@Setter
public class ModelTackRide {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        private LocationBean location;
        private MovableMarkerTypeBean movable_marker_type;
        private StilMarkerBean stil_marker;
        private PolydataBean polydata;
        /**
         * booking_status is a string here, while ModelRideInfo holds it as an Integer, so
         * comparing the two needs a conversion such as Integer.parseInt.
         */
        private String booking_status;
        /**
         * These are primitive flags read through isCancelable and isTip_status, and they are false
         * by default, whereas ModelRideInfo declares both as Boolean.
         */
        private boolean cancelable;
        private boolean tip_status;

        @Getter
        @Setter
        public static class LocationBean {
            private String location_text;
            private String estimate_driver_time;
            private boolean location_editable;
            private String estimate_driver_distnace;
            private String location_color;
        }

        @Getter
        @Setter
        public static class MovableMarkerTypeBean {
            private String driver_marker_lat;
            private String driver_marker_long;
            private String driver_marker_accuracy;
            private String driver_marker_bearing;
            private String driver_marker_name;
        }

        @Getter
        @Setter
        public static class StilMarkerBean {
            private String marker_lat;
            private String marker_long;
            private String marker_type;
        }

        @Getter
        @Setter
        public static class PolydataBean {
            private String polyline;
            private String polyline_color;
            private String polyline_width;
        }
    }
}
