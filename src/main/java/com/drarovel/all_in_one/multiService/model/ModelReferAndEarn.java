package com.drarovel.all_in_one.multiService.model;

import lombok.Getter;

/**
 * Answer of user/refer: the user's referral code and the current offer.
 */
@Getter
public class ModelReferAndEarn {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    public static class DataBean {
        private String refer_code;
        private String refer_heading;
        private String refer_explanation;
        private String refer_image;
        private String sharing_text;
        /**
         * The dates are text in the server's own format and must be parsed before they are
         * compared with today.
         */
        private String start_date;
        private String end_date;
    }
}
