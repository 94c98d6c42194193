package com.drarovel.all_in_one.common.food_grocery.data.remote.request;

/**
 * The body of user/food/save-product-cart: either the products to put in a new cart (update "NO")
 * or the new quantity of one product of the cart (update "YES").
 */
public class CartRequest {
    String cart_id;
    int segment_id;
    String service_type_id;
    String product_details;
    String update;
    int product_variant_id;
    int quantity;
    /**
     * Boxed, so either form may pass null coordinates.
     */
    Double latitude;
    Double longitude;

    /**
     * New-cart form: product_details carries the products, while product_variant_id and quantity
     * stay 0.
     */
    public CartRequest(int segment_id, String service_type_id, String cart_id, String product_details,
                       Double latitude, Double longitude, String update) {
        this.segment_id = segment_id;
        this.service_type_id = service_type_id;
        this.cart_id = cart_id;
        this.product_details = product_details;
        this.latitude = latitude;
        this.longitude = longitude;
        this.update = update;
    }

    /**
     * Quantity-change form: names one variant and its new count, and product_details stays null.
     */
    public CartRequest(String cart_id, int segment_id, String service_type_id, String update, int product_variant_id,
                       int quantity, Double latitude, Double longitude) {
        this.cart_id = cart_id;
        this.segment_id = segment_id;
        this.service_type_id = service_type_id;
        this.update = update;
        this.product_variant_id = product_variant_id;
        this.quantity = quantity;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
