package com.drarovel.all_in_one.common;

/**
 * Answer of get-secret-keys: the merchant's keys and branding for the access pin.
 */
public class ModelPreviewLogin {
    public String result;
    public String message;
    public DataBean data;

    public static class DataBean {
        /**
         * Public fields are read directly, and the two below through their getters. Gson fills all
         * of them by name.
         */
        public String merchantPublicKey;
        public String merchantSecretKey;
        private String user_app_logo;
        private String primary_color_user;

        public String getUser_app_logo() {
            return user_app_logo;
        }

        public String getPrimary_color_user() {
            return primary_color_user;
        }
    }
}
