/*
 * Holds the result, the message and, under data, the transaction id.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/airtel/payment: the transaction id.
 */
@Getter
@Setter
public class ModelAirelPaymentGateway {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        /**
         * The id is kept as text.
         */
        private String id;
    }
}
