/*
 * Holds segment, location and vehicle type values for a promo code request. Unlike the other
 * request bodies, latitude and longitude are kept as strings.
 */
package com.drarovel.all_in_one.handyman.apis.requestbodies;

public class PromoCodeRequestBody {
    String segment_id;
    String latitude;
    String longitude;
    String vehicle_type_id;

    public PromoCodeRequestBody(String segment_id, String latitude, String longitude, String vehicle_type_id) {
        this.segment_id = segment_id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.vehicle_type_id = vehicle_type_id;
    }
}
