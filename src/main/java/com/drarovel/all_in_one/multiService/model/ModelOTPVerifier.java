package com.drarovel.all_in_one.multiService.model;

/**
 * Answer of user/otp: the code sent to the user (encrypted when the configuration says so) and
 * whether the app may fill it in itself.
 */
public class ModelOTPVerifier {
    private String result;
    private String message;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * When encryption is on, compare this with the typed code only after decrypting it.
         */
        private String otp;
        /**
         * A primitive, so it reads false when never set.
         */
        private boolean auto_fill;

        public String getOtp() {
            return otp;
        }

        public boolean isAuto_fill() {
            return auto_fill;
        }
    }
}
