package com.drarovel.all_in_one.handyman.apis.requestbodies;

/**
 * Asks for one handyman order's details.
 */
public class SpecificOrderDetailRequestBody {
    /**
     * An int, unlike the text ids of the other bodies.
     */
    int order_id;

    public SpecificOrderDetailRequestBody(int order_id) {
        this.order_id = order_id;
    }
}
