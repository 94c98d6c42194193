package com.drarovel.all_in_one.common.paymentGateways;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of the Tap endpoints: the page to open and the pages it ends on.
 */
@Getter
@Setter
public class ModelTapPayment {
    private String result;
    private String message;
    private DataBean data;

    /**
     * The page to open (payment_url) and the pages it ends on all come in data.
     */
    @Getter
    @Setter
    public static class DataBean {
        private String fail_url;
        private String success_url;
        private String payment_url;
        private String web_view_data;
    }
}
