package com.drarovel.all_in_one.common.paymentGateways;

import lombok.Getter;

/**
 * Answer of user/online/make-payment for CASH_PAY: the payment page, where it leads back to, and the
 * transaction.
 */
@Getter
public class ModelCashPay {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    public static class DataBean {
        private String url;
        /**
         * redirect_url is where the payment page leads back to.
         */
        private String redirect_url;
        private String transaction_id;
    }
}
