package com.drarovel.all_in_one.multiService.ui;

/**
 * Answer of the DPO requests: the payment page, the URL it redirects to and its transaction token.
 */
@lombok.Getter
public class ModelDPOLink {
    public String version;
    public String result;
    public String message;
    public Data data;

    @lombok.Getter
    public static class Data {
        public String url;
        public String redirect_url;
        /**
         * Camel case here, unlike the other fields, to match its JSON key.
         */
        public String transactionToken;
    }
}
