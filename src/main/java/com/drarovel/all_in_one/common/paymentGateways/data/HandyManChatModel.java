/*
 * Holds a chat notification as plain public fields: notification metadata at the top level, and
 * sender, message, order and user details in SegmentData.
 */
package com.drarovel.all_in_one.common.paymentGateways.data;

public class HandyManChatModel {


    public String notification_type;
    public  int notification_gen_time;
    public SegmentData segment_data;
    /**
     * Declared as Object, so any value type can be stored here.
     */
    public Object segment_sub_group;
    public Object segment_group_id;
    public String segment_type;


    /**
     * Non-static inner class, so every SegmentData instance is tied to an enclosing
     * HandyManChatModel instance.
     */
    public class SegmentData{
        public  String sender;
        public String message;
        public int handyman_order_id;
        public String driver;
        public String username;
        public int timestamp;
    }

}
