/*
 * Carries the saved profile in a DataBean whose fields match the first eleven of
 * ModelUserDetails.DataBean, with every value, the smoker settings included, kept as a string.
 */
package com.drarovel.all_in_one.multiService.model;

import lombok.Getter;

/**
 * Answer of user/edit-profile: the user's profile as saved.
 */
@Getter
public class ModelEditProfile {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    public static class DataBean {
        private String id;
        private String first_name;
        private String last_name;
        private String email;
        private String password;
        private String UserPhone;
        private String phone_code;
        private String UserProfileImage;
        private String user_gender;
        private String smoker_type;
        /**
         * Text like smoker_type, so compare its content rather than treat it as a boolean.
         */
        private String allow_other_smoker;
    }
}
