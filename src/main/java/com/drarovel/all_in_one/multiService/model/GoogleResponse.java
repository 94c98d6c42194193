package com.drarovel.all_in_one.multiService.model;

/**
 * Answer of user/social-on-board: whether the social id is known; a known one also carries the
 * access token (read again as {@link ModelSignupLogin}).
 */
public class GoogleResponse {
    private String result;
    private String message;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the answer has no data. Check it before calling isIs_social_id_exist.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A missing key reads as false, which is the same as an unknown social id.
         */
        private boolean is_social_id_exist;

        public boolean isIs_social_id_exist() {
            return is_social_id_exist;
        }
    }
}
