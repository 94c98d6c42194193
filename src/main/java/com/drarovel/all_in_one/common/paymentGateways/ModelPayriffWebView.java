/*
 * Holds the result and message, and under data the page URL and transaction id.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/payriff/save-card-order: the page to open.
 */
@Getter
@Setter
public class ModelPayriffWebView {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        private String webview_url;
        /**
         * The id is an int here, not text.
         */
        private int transaction_id;
    }
}
