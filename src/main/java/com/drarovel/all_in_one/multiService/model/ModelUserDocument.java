/*
 * Holds the list of required documents; the status codes arrive as strings, so a check must
 * compare with "1", "2" and so on, not with ints.
 */
package com.drarovel.all_in_one.multiService.model;

import java.util.List;

/**
 * Answer of user/userDocList: the documents the user has to upload, each with its verification
 * status (0 not uploaded, 1 pending, 2 verified, 3 rejected).
 */
public class ModelUserDocument {
    private String result;
    /**
     * message has no getter, so only result and data are readable from outside.
     */
    private String message;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String documentname;
        private String document_verification_status;
        private String expire_date;
        /**
         * Also a string flag; read its text rather than expecting a boolean.
         */
        private String document_number_required;

        public String getId() {
            return id;
        }

        public String getDocumentname() {
            return documentname;
        }

        public String getDocument_verification_status() {
            return document_verification_status;
        }

        public String getExpire_date() {
            return expire_date;
        }

        public String getDocument_number_required() {
            return document_number_required;
        }
    }
}
