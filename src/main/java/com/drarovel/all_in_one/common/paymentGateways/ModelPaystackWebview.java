package com.drarovel.all_in_one.common.paymentGateways;

import lombok.Getter;

/**
 * Answer of Paystack's transaction/initialize: the page where the payment is authorised.
 */
@Getter
public class ModelPaystackWebview {
    private boolean status;
    private String message;
    private DataBean data;

    public static class DataBean {
        public String authorization_url;
        public String access_code;
        public String reference;
    }
}
