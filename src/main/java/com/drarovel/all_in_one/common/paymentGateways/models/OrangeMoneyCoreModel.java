/*
 * Holds a payment response envelope whose nested Data carries a pay token, transaction id, bearer
 * token and success and failure URLs.
 */
package com.drarovel.all_in_one.common.paymentGateways.models;

@lombok.Data
public class OrangeMoneyCoreModel {


    public String version;
    public String result;
    public String message;
    public Data data;


    @lombok.Data
    public static class Data {

        public String payToken;
        public String transaction_id;
        public String bearer_token;
        public String success_url;
        public String fail_url;
    }
}
