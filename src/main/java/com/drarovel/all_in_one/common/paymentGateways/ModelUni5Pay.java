package com.drarovel.all_in_one.common.paymentGateways;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of a Uni5Pay payment: the deep link and the pages it ends on.
 */
@Getter
@Setter
public class ModelUni5Pay {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        /**
         * deepLink is the only camelCase key here; the other keys use underscores.
         */
        private String deepLink;
        private String fail_url;
        private String success_url;
        private String transaction_id;
    }
}
