package com.drarovel.all_in_one.multiService.ui;

import lombok.Getter;

/**
 * Answer of user/illicocash/payment: the invoice whose OTP the user is asked for.
 */
@Getter
public class ModelIllOtpResponse {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    public static class DataBean {
        /**
         * Both values stay strings, exactly as the server sends them.
         */
        private String invoice_id;
        private String reference_number;
    }
}
