/*
 * Holds a nearest-drivers answer in which every driver sits one level deeper, inside a
 * nameValuePairs object. A reader goes response, then values[i], then nameValuePairs to reach one
 * driver's id, position and bearing.
 */
package com.drarovel.all_in_one.taxi.activities;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Nearest drivers as the socket sends them: id, position and bearing of each driver.
 */
@Getter
@Setter
public class ModelNewNearestDriver {
    private String result;
    private String message;
    private ResponseBean response;

    @Getter
    @Setter
    public static class ResponseBean {
        private List<ValuesBean> values;

        @Getter
        @Setter
        public static class ValuesBean {
            /**
             * Each list entry wraps its data in this object, so the driver fields are never found
             * directly on ValuesBean.
             */
            private NameValuePairsBean nameValuePairs;

            @Getter
            @Setter
            public static class NameValuePairsBean {
                private String driver_id;
                private String latitude;
                private String longitude;
                /**
                 * Coordinates and bearing are kept as strings and must be parsed before they can
                 * be used as numbers.
                 */
                private String bearing;
            }
        }
    }
}
