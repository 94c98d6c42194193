/*
 * Holds the result and message, and under data the payment's status.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of a WaafiPay payment: its status.
 */
@Getter
@Setter
public class ModelWaafiPay {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        /**
         * An int payment status, kept apart from the text transaction_status.
         */
        private int payment_status;
        private String transaction_status;
    }
}
