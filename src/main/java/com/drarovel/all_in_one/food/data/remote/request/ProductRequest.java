package com.drarovel.all_in_one.food.data.remote.request;

/**
 * The body of user/food/product-list: the restaurant whose menu is asked for.
 */
public class ProductRequest {
    /**
     * Public and mutable; the constructor is the only place that sets it here.
     */
    public int business_segment_id;

    public ProductRequest(int business_segment_id) {
        this.business_segment_id = business_segment_id;
    }
}
