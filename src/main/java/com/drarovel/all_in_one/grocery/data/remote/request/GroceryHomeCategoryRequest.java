package com.drarovel.all_in_one.grocery.data.remote.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the store page call: one store (business segment) of a segment, seen from the delivery
 * location.
 */
public class GroceryHomeCategoryRequest {

    /**
     * The JSON keys come from SerializedName, so renaming a Java field does not change the body.
     */
    @SerializedName("segment_id")
    @Expose
    public int segment_id;

    @SerializedName("business_segment_id")
    @Expose
    public int business_segment_id;

    /**
     * Gson writes package-private fields too, since it reads fields by reflection. Expose keeps a
     * field in when the Gson instance writes only exposed fields.
     */
    @SerializedName("latitude")
    @Expose
    double latitude;

    @SerializedName("longitude")
    @Expose
    double longitude;

    public GroceryHomeCategoryRequest(int segment_id, int business_segment_id, double latitude, double longitude) {
        this.segment_id = segment_id;
        this.business_segment_id = business_segment_id;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
