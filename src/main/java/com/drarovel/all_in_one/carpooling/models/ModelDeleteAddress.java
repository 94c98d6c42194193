/*
 * Holds the delete-address answer: a result code and a message, both read-only.
 */
package com.drarovel.all_in_one.carpooling.models;

/**
 * Response of user/delete-address.
 */
public class ModelDeleteAddress {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
