package com.drarovel.all_in_one.handyman.apis.requestbodies;

/**
 * Asks for the time slots of a segment, either of one provider or (without_driver 1) of any
 * provider near the position.
 */
public class TimeSlotReqeustBody {
    String calling_from;
    String segment_id;
    String driver_id;
    int without_driver;
    /**
     * Boxed, so the position can be passed as null when slots are asked for one named provider.
     */
    Double latitude;
    Double longitude;

    public TimeSlotReqeustBody(String calling_from, String segment_id, String driver_id, int without_driver, Double latitude, Double longitude) {
        this.calling_from = calling_from;
        this.segment_id = segment_id;
        this.driver_id = driver_id;
        this.without_driver = without_driver;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
