/*
 * Holds a status response envelope whose nested DataBean reports payment, request and transaction
 * status, two as ints and one as text.
 */
package com.drarovel.all_in_one.common.paymentGateways.models;

@lombok.Data
public class OrangeMoneyStatusModel {


    public String version;
    public String result;
    public String message;
    public DataBean data;


    @lombok.Data
    public static class DataBean {


        public int payment_status;
        public String request_status;
        public int transaction_status;
    }
}
