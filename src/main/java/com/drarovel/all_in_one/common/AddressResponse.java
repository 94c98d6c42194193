/*
 * Holds the saved address returned after adding one; Lombok generates getters and setters for
 * every field, and coordinates stay strings.
 */
package com.drarovel.all_in_one.common;

import lombok.Getter;
import lombok.Setter;

/**
 * The answer of user/add-address: the saved address.
 */
@Getter
@Setter
public class AddressResponse {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        private int id;
        private String address;
        private String house_name;
        private String floor;
        private String building;
        private String latitude;
        private String longitude;
    }
}
