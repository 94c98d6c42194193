package com.drarovel.all_in_one.common.paymentGateways;

/**
 * Answer of user/uniwallet/name-enquiry: the account holder's name, phone number and network.
 */
public class ModelEnquireEmail {
    public String version;
    public String result;
    public String message;
    public Data data;

    /**
     * Only Data gets Lombok getters; the outer fields are public and read directly.
     */
    @lombok.Getter
    public static class Data {
        public String name;
        public String phone_number;
        public String network;
    }
}
