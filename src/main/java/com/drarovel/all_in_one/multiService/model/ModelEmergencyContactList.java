/*
 * Holds the user's SOS contacts; the list is null when the answer has no data key.
 */
package com.drarovel.all_in_one.multiService.model;

import java.util.List;

import lombok.Getter;

/**
 * Answer of user/sos: the user's emergency (SOS) contacts.
 */
@Getter
public class ModelEmergencyContactList {
    private String result;
    private String message;
    private List<DataBean> data;

    @Getter
    public static class DataBean {
        private int id;
        private String name;
        private String number;
        /**
         * Typed Object so it takes whatever value type the answer holds for it.
         */
        private Object user_id;
    }
}
