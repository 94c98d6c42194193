package com.drarovel.all_in_one.multiService.model;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of the reverse-geocode call: the address line and the country code of a position.
 */
@Getter
@Setter
public class ModelReverseGeocode {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        /**
         * Both stay null if never set, so check them before use.
         */
        private String address;
        private String country_code;
    }
}
