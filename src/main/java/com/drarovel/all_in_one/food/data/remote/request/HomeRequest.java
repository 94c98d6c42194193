/*
 * Holds the JSON body of a request: Gson writes each field under its @SerializedName key, and the
 * constructor sets all five once.
 */
package com.drarovel.all_in_one.food.data.remote.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeRequest {

    @SerializedName("segment_id")
    @Expose
    public int segment_id;

    @SerializedName("latitude")
    @Expose
    double latitude;

    @SerializedName("longitude")
    @Expose
    double longitude;

    @SerializedName("page")
    @Expose
    double page;

    @SerializedName("self_pickup")
    @Expose
    public int selfPickup;


    public HomeRequest(int segment_id, double latitude, double longitude, int page, int selfPickup) {
        this.segment_id = segment_id;
        this.latitude = latitude;
        this.longitude = longitude;
        // The int page is widened to double, so Gson writes page 2 as 2.0.
        this.page = page;
        this.selfPickup = selfPickup;
    }
}
