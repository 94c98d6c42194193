package com.drarovel.all_in_one.multiService.ui;

import lombok.Getter;

/**
 * Answer of user/paypal: the PayPal checkout page, as HTML for the web view.
 */
@Getter
public class Model_Paypal_Webview {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    public static class DataBean {
        /**
         * HTML markup itself, not a URL; it has to be loaded as data.
         */
        private String web_view_data;
    }
}
