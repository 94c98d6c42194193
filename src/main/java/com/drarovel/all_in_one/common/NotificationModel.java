/*
 * Plain data holder whose public fields mirror a notification, with a nested SegmentData that
 * holds the message, title, expiry, link and id fields.
 */
package com.drarovel.all_in_one.common;

public class NotificationModel {

    public String notification_type;
    public NotificationModel.SegmentData segment_data;
    public int notification_gen_time;
    public String segment_type;
    public Object segment_group_id;
    public Object segment_sub_group;

    /**
     * SegmentData is a non-static inner class, so creating one directly needs an enclosing
     * NotificationModel instance.
     */
    public class SegmentData {

        public int id;
        public String message;
        public String title;
        public String expiry_date;
        public Object url;
        public int show_promotion;
        public int merchant_id;
        public int application;
        public String user_id;
    }
}
