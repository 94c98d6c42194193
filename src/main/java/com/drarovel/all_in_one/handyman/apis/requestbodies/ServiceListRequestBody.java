/*
 * Holds segment, category and location for a service list request. The coordinates are boxed
 * Doubles, so null can be passed in and stored.
 */
package com.drarovel.all_in_one.handyman.apis.requestbodies;

public class ServiceListRequestBody {
    String segment_id;
    Double latitude;
    Double longitude;
    String handyman_category_id;

    /**
     * The category id is the second argument but the last field.
     */
    public ServiceListRequestBody(String segment_id, String handyman_category_id, Double latitude, Double longitude) {
        this.segment_id = segment_id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.handyman_category_id = handyman_category_id;
    }
}
