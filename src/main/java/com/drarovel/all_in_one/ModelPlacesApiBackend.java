package com.drarovel.all_in_one;

import java.util.List;

/**
 * Response of user/search/places: the backend's place autocomplete, each data entry holding the
 * Google predictions for the typed keyword.
 */
public class ModelPlacesApiBackend {
    /**
     * Field names are the JSON keys, so renaming one stops it from being filled.
     */
    private String result;
    private String message;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<GoogleResponseBean> google_response;

        public List<GoogleResponseBean> getGoogle_response() {
            return google_response;
        }

        public static class GoogleResponseBean {
            /**
             * main_text and description are read as public fields. Only place_id has a getter.
             */
            public String main_text;
            public String description;
            private String place_id;

            public String getPlace_id() {
                return place_id;
            }
        }
    }
}
