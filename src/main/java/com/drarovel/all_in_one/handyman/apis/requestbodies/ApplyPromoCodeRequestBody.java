package com.drarovel.all_in_one.handyman.apis.requestbodies;

/**
 * Promo code to apply to a handyman cart; service_details is the JSON text of the cart rows.
 */
public class ApplyPromoCodeRequestBody {
    String segment_price_card_id;
    String segment_id;
    /**
     * A String, so the cart rows go out as one JSON-encoded text value, not as a nested array.
     */
    String service_details;
    String promo_code;

    public ApplyPromoCodeRequestBody(String segment_price_card_id, String segment_id, String service_details, String promo_code) {
        this.segment_price_card_id = segment_price_card_id;
        this.segment_id = segment_id;
        this.service_details = service_details;
        this.promo_code = promo_code;
    }
}
