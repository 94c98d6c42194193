package com.drarovel.all_in_one.handyman.apis.requestbodies;

import com.drarovel.all_in_one.multiService.utils.SingletonGson;

/**
 * One cart row of a handyman booking; toString gives its JSON text, which the callers join into
 * the service_details list.
 */
public class ServiceDetailsConfirmBooking {
    int service_type_id;
    int quantity;
    double price;
    /**
     * Text here, though ModelServiceList holds this id as an Integer; callers convert it.
     */
    String segment_price_card_detail_id;

    public ServiceDetailsConfirmBooking(int service_type_id, int quantity, double price, String segment_price_card_detail_id) {
        this.service_type_id = service_type_id;
        this.quantity = quantity;
        this.price = price;
        this.segment_price_card_detail_id = segment_price_card_detail_id;
    }

    @Override
    public String toString() {
        // The row as JSON, e.g.
        // {"service_type_id":3,"quantity":2,"price":150.0,"segment_price_card_detail_id":"7"};
        // changing this method changes what the server receives.
        return SingletonGson.getInstance().toJson(this);
    }
}
