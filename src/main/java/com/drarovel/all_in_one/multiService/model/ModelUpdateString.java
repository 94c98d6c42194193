package com.drarovel.all_in_one.multiService.model;

/**
 * Answer of user/getString: the server's strings for a locale and their version.
 */
public class ModelUpdateString {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Text, not a number. Compared as strings, "10" sorts before "9", so parse the parts
         * before ordering versions.
         */
        private String latest_version;

        public String getLatest_version() {
            return latest_version;
        }
    }
}
