package com.drarovel.all_in_one.common.paymentGateways;

import lombok.Getter;

/**
 * Answer of user/online/make-payment for MERCADO: the card payment page.
 */
@Getter
public class ModelPayphoneOnline {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    public static class DataBean {
        /**
         * Only the page URL comes back; no end URLs come with it.
         */
        private String url;
    }
}
