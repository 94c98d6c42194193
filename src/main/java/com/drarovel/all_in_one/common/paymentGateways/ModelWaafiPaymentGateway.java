package com.drarovel.all_in_one.common.paymentGateways;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of user/online/make-payment for WAAFI: the hosted page and its request ids (in "other").
 */
@Getter
@Setter
public class ModelWaafiPaymentGateway {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        public OtherBean other;
        public String fail_url;
        public String success_url;
        public String url;

        @Getter
        @Setter
        public static class OtherBean {
            public String referenceId;
            /**
             * hppRequestId is private, so it is reached only through the Lombok getter and setter;
             * referenceId is public.
             */
            private String hppRequestId;
        }
    }
}
