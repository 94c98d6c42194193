/*
 * Holds a route-details answer as plain fields read through getters only, since nothing here sets
 * a field: data wraps the stop_points list, and each stop carries its name, address, coordinates,
 * scheduled time and two flags.
 */
package com.drarovel.all_in_one.busbooking.models;

import java.util.List;

/**
 * Response of route-details: the stops of a bus route in order, marking boarding and drop points.
 */
public class ModelRouteDetails {
    private String result;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * getData returns null while data is unset, and getStop_points does the same for stop_points,
     * so a caller must check both before iterating.
     */
    public static class DataBean {
        private List<StopPointsBean> stop_points;

        public List<StopPointsBean> getStop_points() {
            return stop_points;
        }

        public static class StopPointsBean {
            private String name;
            private String address;
            /**
             * Latitude, longitude and schedule time are kept as text, so a caller must parse them
             * before any arithmetic or map use.
             */
            private String latitude;
            private String longitude;
            private String schedule_time;
            /**
             * The two flags are independent, so one stop can be both a boarding and a drop point,
             * or neither.
             */
            private boolean is_it_pickup_point;
            private boolean is_it_drop_point;

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getSchedule_time() {
                return schedule_time;
            }

            public boolean getIs_it_pickup_point() {
                return is_it_pickup_point;
            }

            public boolean getIs_it_drop_point() {
                return is_it_drop_point;
            }
        }
    }
}
