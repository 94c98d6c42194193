/*
 * Holds the outcome of a forgot-password request; only the message has a getter, so callers can
 * read that text alone.
 */
package com.drarovel.all_in_one.multiService.model;

/**
 * Answer of user/forgotpassword.
 */
public class ModelForgotPassword {
    private String result;
    private String message;

    public String getMessage() {
        return message;
    }
}
