package com.drarovel.all_in_one.common;

import lombok.Getter;
import lombok.Setter;

/**
 * A push's additional data for the store and handyman segments: what happened (notification_type)
 * to which order of which segment. It is also posted on the EventBus so open screens refresh.
 */
@Getter
@Setter
public class NotificationClass {
    private String notification_type;
    private String segment_type;
    private String segment_sub_group;
    private String segment_group_id;
    /**
     * Details of the order the push is about.
     */
    private SegmentDataBean segment_data;

    @Getter
    @Setter
    public static class SegmentDataBean {
        private int order_id;
        private String order_status;
        private String type;
        private boolean order_delivered;
        private String driver;
        private int handyman_order_id;
        private String message;
    }
}
