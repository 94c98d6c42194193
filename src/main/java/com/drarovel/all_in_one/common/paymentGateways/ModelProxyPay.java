package com.drarovel.all_in_one.common.paymentGateways;

import lombok.Getter;

/**
 * Answer of user/proxy_pay/initiate_transaction: the payment reference the user pays at the bank or
 * ATM, with its entity and amount.
 */
@Getter
public class ModelProxyPay {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    public static class DataBean {
        private String reference_id;
        private String entity_code;
        /**
         * The amount is kept as text, as the server sends it.
         */
        private String amount;
    }
}
