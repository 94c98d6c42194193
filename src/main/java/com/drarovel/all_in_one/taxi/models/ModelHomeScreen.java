package com.drarovel.all_in_one.taxi.models;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/homescree/driver: the online drivers near the user on the taxi home screen.
 */
@Getter
@Setter
public class ModelHomeScreen {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        private int term_status;
        /**
         * Each entry is one driver marker for the map.
         */
        private List<ResponseDataBean> response_data;

        @Getter
        @Setter
        public static class ResponseDataBean {
            private int id;
            /**
             * Coordinates and bearing arrive as strings and must be parsed to numbers before use.
             */
            private String current_latitude;
            private String current_longitude;
            private String bearing;
        }
    }
}
