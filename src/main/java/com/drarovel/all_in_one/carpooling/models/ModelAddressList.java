/*
 * Holds the saved-address list answer; only result and data have getters.
 */
package com.drarovel.all_in_one.carpooling.models;

import java.util.List;

/**
 * Response of user/get-address: the user's saved addresses.
 */
public class ModelAddressList {
    private String result;
    private String message;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One saved address, with an int id and coordinates kept as the strings received rather than
     * as numbers.
     */
    public static class DataBean {
        private int id;
        private String address;
        private String latitude;
        private String longitude;

        public int getId() {
            return id;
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
    }
}
