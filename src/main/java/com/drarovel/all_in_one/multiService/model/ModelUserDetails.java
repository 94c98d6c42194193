/*
 * Holds the profile in one DataBean reached through getData; every field has a plain getter that
 * returns it unchanged, and numeric values such as ids and reward points are kept as strings.
 */
package com.drarovel.all_in_one.multiService.model;

import java.util.List;

/**
 * Answer of user/UserDetail: the logged-in user's profile.
 */
public class ModelUserDetails {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Starts with the same eleven fields as ModelEditProfile.DataBean, then adds sign-up, country
     * and account data.
     */
    public static class DataBean {
        private String id;
        private String first_name;
        private String last_name;
        private String email;
        /**
         * Kept as the answer sent it; getPassword hands it out like any other field.
         */
        private String password;
        private String UserPhone;
        private String phone_code;
        private String UserProfileImage;
        private String user_gender;
        private String smoker_type;
        private String allow_other_smoker;
        private String UserSignupType;
        private String isoCode;
        private String country_id;
        /**
         * Each area carries only a name; the list stays null when the answer lacks the key.
         */
        private List<CountryAreasBean> country_areas;
        private String signup_status;
        private List<String> cms_pages;
        /**
         * Boxed Boolean, so null means the answer said nothing; test it with Boolean.TRUE.equals
         * rather than by unboxing.
         */
        private Boolean is_corporate_user;
        /**
         * A string, so convert it before doing any arithmetic on the points.
         */
        private String reward_points;

        public String getId() {
            return id;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getEmail() {
            return email;
        }

        public String getPassword() {
            return password;
        }

        public String getUserPhone() {
            return UserPhone;
        }

        public String getPhone_code() {
            return phone_code;
        }

        public String getUserProfileImage() {
            return UserProfileImage;
        }

        public String getUser_gender() {
            return user_gender;
        }

        public String getSmoker_type() {
            return smoker_type;
        }

        public String getAllow_other_smoker() {
            return allow_other_smoker;
        }

        public String getUserSignupType() {
            return UserSignupType;
        }

        public String getIsoCode() {
            return isoCode;
        }

        public String getCountry_id() {
            return country_id;
        }

        public List<CountryAreasBean> getCountry_areas() {
            return country_areas;
        }

        public String getSignup_status() {
            return signup_status;
        }

        public List<String> getCms_pages() {
            return cms_pages;
        }

        public Boolean getIs_corporate_user() {
            return is_corporate_user;
        }

        public String getReward_points() {
            return reward_points;
        }

        public static class CountryAreasBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
