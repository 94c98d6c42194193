/*
 * Holds one tracking message: its result, its message and, inside response.nameValuePairs, the
 * booking status, driver estimate, bearing, two coordinate pairs and the encoded route.
 */
package com.drarovel.all_in_one.taxi.activities;

import lombok.Getter;
import lombok.Setter;

/**
 * Driver position and route as the tracking socket sends them.
 */
@Getter
@Setter
public class ModelTrackingResponse {
    private String result;
    private String message;
    private ResponseBean response;

    @Getter
    @Setter
    public static class ResponseBean {
        private NameValuePairsBean nameValuePairs;

        @Getter
        @Setter
        public static class NameValuePairsBean {
            /**
             * Every value, numbers and coordinates included, is kept as a string, so callers parse
             * what they need and must handle missing keys as null.
             */
            private String booking_status;
            private String estimate_driver_time;
            private String bearing;
            private String movable_latitude;
            private String movable_longitude;
            private String poly_points;
            private String still_latitude;
            private String still_longitude;
        }
    }
}
