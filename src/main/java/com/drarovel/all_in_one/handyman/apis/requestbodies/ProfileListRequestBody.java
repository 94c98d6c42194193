/*
 * Holds the search, paging, sort and price-range values for a profile list request. The
 * constructor sets all of them once, in the same order as the fields. Every field is private and
 * there are no setters, so nothing in this class changes them afterwards.
 */
package com.drarovel.all_in_one.handyman.apis.requestbodies;

public class ProfileListRequestBody {
    private int segment_id;
    private double latitude;
    private double longitude;
    private int pagination;
    private int distance;
    private int popularity;
    private int price_low;
    private int price_high;
    private String selected_services;
    private String service_time_slot_detail_id;

    public ProfileListRequestBody(int segment_id, double latitude, double longitude, int pagination, int distance, int popularity, int price_low, int price_high, String selected_services, String service_time_slot_detail_id) {
        this.segment_id = segment_id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.pagination = pagination;
        this.distance = distance;
        this.popularity = popularity;
        this.price_low = price_low;
        this.price_high = price_high;
        this.selected_services = selected_services;
        this.service_time_slot_detail_id = service_time_slot_detail_id;
    }
}
