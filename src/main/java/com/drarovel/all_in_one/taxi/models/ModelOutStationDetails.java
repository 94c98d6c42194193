/*
 * Holds the pickup and destination cities and two vehicle lists, single and round, each entry
 * naming a vehicle type with its ids, image, description and base fare. The two entry types share
 * every field except package_id, which only SingleBean carries. The vehicle fields keep the
 * vechile_ spelling, so their accessors are getVechile_name and so on.
 */
package com.drarovel.all_in_one.taxi.models;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/outstation-details: the pickup and destination cities and the vehicle packages
 * for a one-way (single) and a round trip.
 */
@Getter
@Setter
public class ModelOutStationDetails {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        private String pickup_city;
        private String destination_city;
        private List<SingleBean> single;
        private List<RoundBean> round;

        @Getter
        @Setter
        public static class SingleBean {
            private int package_id;
            private int service_type_id;
            private int vehicle_type_id;
            private int country_area_id;
            private String vechile_name;
            private String vechile_image;
            private String vechile_description;
            /**
             * base_fare is a display string, not a number.
             */
            private String base_fare;
        }

        @Getter
        @Setter
        public static class RoundBean {
            private int service_type_id;
            private int vehicle_type_id;
            private int country_area_id;
            private String vechile_name;
            private String vechile_image;
            private String vechile_description;
            private String base_fare;
        }
    }
}
