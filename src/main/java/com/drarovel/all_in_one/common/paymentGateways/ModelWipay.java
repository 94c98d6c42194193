package com.drarovel.all_in_one.common.paymentGateways;

/**
 * Answer of user/online/make-payment for web page gateways: the page URL, the success and fail URLs
 * it ends on, and the transaction id.
 */
@lombok.Getter
public class ModelWipay {
    public String version;
    public String result;
    public String message;
    /**
     * Gson reads this class in GatewayCheckoutActivity by field name, so renaming a field loses
     * its value.
     */
    public Data data;

    @lombok.Getter
    public static class Data {
        public String url;
        public String success_url;
        public String fail_url;
        public String transaction_id;
    }
}
