package com.drarovel.all_in_one.handyman.apis.requestbodies;

/**
 * Cancels one handyman order with the chosen reason, from the user's current position.
 */
public class CancelApiRequestBody {
    /**
     * Every field is text, ids and coordinates included; callers convert numbers before building
     * the body.
     */
    String latitude;
    String longitude;
    String order_id;
    String cancel_reason_id;

    public CancelApiRequestBody(String latitude, String longitude, String order_id, String cancel_reason_id) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.order_id = order_id;
        this.cancel_reason_id = cancel_reason_id;
    }
}
