/*
 * Holds a response envelope of version, result and message around a nested payload carrying a
 * numeric status code and transaction details; Lombok's @Data generates getters, setters, equals,
 * hashCode and toString at each nesting level.
 */
package com.drarovel.all_in_one.common.paymentGateways.data;

@lombok.Data
public class MGurushModel {


    public String version;
    public String result;
    public String message;
    public Data data;

    @lombok.Data
    public static class Data
    {
        public Status status;
        public Message message;


        @lombok.Data
        public static class Status
        {

            public int statusCode;
        }


        @lombok.Data
        public static  class Message
        {
            public String txnRefNumber;
            public String mobileNumber;
            public String currency;
            /**
             * Stored as an int, so only whole amounts fit.
             */
            public int amount;
            public String requestSource;



        }


    }











}
