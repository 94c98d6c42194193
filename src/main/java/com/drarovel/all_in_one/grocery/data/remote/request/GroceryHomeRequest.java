/*
 * Request body that carries a segment id, a latitude/longitude pair and a self-pickup flag, all
 * set once through the constructor.
 */
package com.drarovel.all_in_one.grocery.data.remote.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroceryHomeRequest {

    @SerializedName("segment_id")
    @Expose
    public int segment_id;

    @SerializedName("latitude")
    @Expose
    double latitude;

    @SerializedName("longitude")
    @Expose
    double longitude;


    /**
     * Sent under the key "self_pickup", which differs from the Java field name.
     */
    @SerializedName("self_pickup")
    @Expose
    public int selfPickup;

    public GroceryHomeRequest(int segment_id, double latitude, double longitude, int selfPickup) {
        this.segment_id = segment_id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.selfPickup = selfPickup;
    }

}
