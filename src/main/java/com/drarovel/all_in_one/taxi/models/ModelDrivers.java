package com.drarovel.all_in_one.taxi.models;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/driver: the online drivers near the user for the selected vehicle type, with
 * that vehicle type's map icon.
 */
@Getter
@Setter
public class ModelDrivers {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        /**
         * term_status is kept as an int exactly as received.
         */
        private int term_status;
        private VehicleBean vehicle;
        private List<ResponseDataBean> response_data;

        @Getter
        @Setter
        public static class VehicleBean {
            /**
             * One map icon shared by the vehicle type.
             */
            private String vehicleTypeMapImage;
        }

        @Getter
        @Setter
        public static class ResponseDataBean {
            private int id;
            /**
             * Positions and bearing arrive as strings and need parsing before they are used as
             * numbers.
             */
            private String current_latitude;
            private String current_longitude;
            private String bearing;
            /**
             * Public, unlike the other fields, and it still gets a Lombok getter. Each driver can
             * carry its own icon besides the shared one.
             */
            public String vehicleTypeMapImage;
        }
    }
}
