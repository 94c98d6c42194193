package com.drarovel.all_in_one.taxi.activities;

import lombok.Getter;
import lombok.Setter;

/**
 * Nearest drivers of the old home map; DetailsBean is one driver's position.
 */
@Getter
@Setter
public class ModelNearestDriver {
    private String result;
    private String message;

    @Getter
    @Setter
    public static class DetailsBean {
        private String driver_id;
        /**
         * Coordinates and bearing are kept as strings as sent, not as numbers.
         */
        private String latitude;
        private String longitude;
        private String bearing;
    }
}
