/*
 * Gives the access token, whether the account is a guest, and the push settings; at the top level
 * only message and data have getters.
 */
package com.drarovel.all_in_one.multiService.model;

/**
 * Answer of the login and sign-up requests: the access token and the user's push settings.
 */
public class ModelSignupLogin {
    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String access_token;
        private boolean is_guest;
        private PushNotificationBean push_notification;

        public String getAccess_token() {
            return access_token;
        }

        public boolean isIs_guest() {
            return is_guest;
        }

        public PushNotificationBean getPush_notification() {
            return push_notification;
        }

        public static class PushNotificationBean {
            /**
             * Boxed Boolean, null when the key is absent, so unboxing it in a plain boolean test
             * throws a NullPointerException.
             */
            private Boolean fire_base;

            public Boolean isFire_base() {
                return fire_base;
            }
        }
    }
}
