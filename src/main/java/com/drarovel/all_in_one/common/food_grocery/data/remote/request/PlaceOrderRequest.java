/*
 * Order request in two shapes. Built through the long constructor, its package-private fields hold
 * the food order's values. getPartMap instead builds a separate multipart form from its own
 * arguments and never reads those fields, so the no-argument constructor is enough to call it.
 * Every form value passes through part, which turns it into a text/plain body.
 */
package com.drarovel.all_in_one.common.food_grocery.data.remote.request;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The body of user/food/place-order: the cart, how it is paid, where it goes and the extras
 * (promo code, tip, instructions, delivery mode).
 */
public class PlaceOrderRequest {
    String payment_option_id;
    String payment_status;
    int cart_id;
    int segment_id;
    String service_type_id;
    /**
     * The only field readable from outside the package; the others can only be set through the
     * constructor.
     */
    public int payment_method_id;
    String promo_code;
    double latitude;
    double longitude;
    String address_id;
    String drop_location;
    String tip_amount;
    String card_id;
    String otp_pin;
    /**
     * Kept as text formatted by the caller; nothing here parses or checks it.
     */
    String date;
    String phone_card_no;
    String additional_notes;
    int delivery_mode;

    public PlaceOrderRequest() {
    }

    /**
     * Copies each argument unchanged into the field of the same name; no value is checked or
     * defaulted.
     */
    public PlaceOrderRequest(String payment_option_id, String payment_status, int cart_id, int segment_id,
                             String service_type_id, int payment_method_id, String promo_code, double latitude,
                             double longitude, String address_id, String drop_location, String tip_amount,
                             String card_id, String otp_pin, String date, String phone_card_no,
                             String additional_notes, int delivery_mode) {
        this.payment_option_id = payment_option_id;
        this.payment_status = payment_status;
        this.cart_id = cart_id;
        this.segment_id = segment_id;
        this.service_type_id = service_type_id;
        this.payment_method_id = payment_method_id;
        this.promo_code = promo_code;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address_id = address_id;
        this.drop_location = drop_location;
        this.tip_amount = tip_amount;
        this.card_id = card_id;
        this.otp_pin = otp_pin;
        this.date = date;
        this.phone_card_no = phone_card_no;
        this.additional_notes = additional_notes;
        this.delivery_mode = delivery_mode;
    }

    /**
     * The grocery order as multipart form fields (the prescription image goes as its own part);
     * a null slot, date or tip is sent empty.
     */
    public HashMap<String, RequestBody> getPartMap(String payment_option_id, String payment_status, int cart_id, int segment_id,
                                                   String service_type_id, int payment_method_id, String promo_code, double latitude,
                                                   double longitude, String address_id, String drop_location, Integer service_time_slot_id,
                                                   Integer service_time_slot_detail_id, String date, String tip_amount, String card_id,
                                                   int delivery_type) {
        // Each call builds a fresh map with seventeen distinct keys, named as the form fields. The
        // grocery form carries the two slot ids and delivery_type, and has none of otp_pin,
        // phone_card_no, additional_notes or delivery_mode. Being a HashMap, it gives the parts no
        // fixed order.
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("payment_option_id", part(payment_option_id));
        map.put("payment_status", part(payment_status));
        map.put("cart_id", part(cart_id));
        map.put("segment_id", part(segment_id));
        map.put("service_type_id", part(service_type_id));
        map.put("payment_method_id", part(payment_method_id));
        map.put("promo_code", part(promo_code));
        // Doubles go through String.valueOf, so a latitude of 12.5 is sent as "12.5" and 12.0 as
        // "12.0".
        map.put("latitude", part(latitude));
        map.put("longitude", part(longitude));
        map.put("address_id", part(address_id));
        map.put("drop_location", part(drop_location));
        map.put("service_time_slot_id", part(service_time_slot_id));
        map.put("service_time_slot_detail_id", part(service_time_slot_detail_id));
        map.put("date", part(date));
        map.put("tip_amount", part(tip_amount));
        map.put("card_id", part(card_id));
        map.put("delivery_type", part(delivery_type));
        return map;
    }

    /**
     * Boxes any value and sends its String.valueOf text as a text/plain body; for example, cart_id
     * 42 becomes "42".
     */
    private static RequestBody part(Object value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : String.valueOf(value));
    }
}
