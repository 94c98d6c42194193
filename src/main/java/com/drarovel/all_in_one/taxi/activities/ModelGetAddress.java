/*
 * Holds a reverse-geocode answer: its status and the list of addresses found at a point. Each
 * address has a formatted line and its named components, and Lombok supplies the accessors.
 */
package com.drarovel.all_in_one.taxi.activities;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of Google's reverse geocode (maps/api/geocode/json?latlng=..): the addresses at a point.
 */
@Getter
@Setter
public class ModelGetAddress {
    private String status;
    private List<ResultsBean> results;

    @Getter
    @Setter
    public static class ResultsBean {
        /**
         * MainActivity shows the formatted_address of results[0] as the pickup text.
         */
        private String formatted_address;
        private List<AddressComponentsBean> address_components;

        @Getter
        @Setter
        public static class AddressComponentsBean {
            private String long_name;
            private String short_name;
        }
    }
}
