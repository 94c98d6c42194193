/*
 * Holds the segment and boxed Double coordinates for a handyman time slot request, set once by the
 * constructor.
 */
package com.drarovel.all_in_one.handyman.apis.requestbodies;

public class TimeSlotsHandyManRequestBody {
    String segment_id;
    Double latitude;
    Double longitude;

    public TimeSlotsHandyManRequestBody(String segment_id, Double latitude, Double longitude) {
        this.segment_id = segment_id;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
