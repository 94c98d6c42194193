package com.drarovel.all_in_one.taxi.utils;

import lombok.Getter;
import lombok.Setter;

/**
 * Push payload of the taxi segment: its type and the booking it is about.
 */
@Getter
@Setter
public class NotificationClassForTaxi {
    /**
     * The fields keep the payload's snake_case names, and lombok builds getters such as
     * getSegment_data() from them.
     */
    private SegmentDataBean segment_data;
    private String notification_type;
    private String segment_type;

    @Getter
    @Setter
    public static class SegmentDataBean {
        private String booking_id;
        private String message;
        private String username;
        private String sender;
        private long timestamp;
    }
}
