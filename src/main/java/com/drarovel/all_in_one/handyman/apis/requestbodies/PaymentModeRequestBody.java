package com.drarovel.all_in_one.handyman.apis.requestbodies;

/**
 * Asks for the payment methods open to the user at a position for one kind of payment.
 */
public class PaymentModeRequestBody {
    /**
     * Field names are the body's keys; renaming one changes the request.
     */
    String calling_from;
    String latitude;
    String longitude;
    String payment_type;
    String outstation_id;

    public PaymentModeRequestBody(String calling_from, String latitude, String longitude, String payment_type, String outstation_id) {
        this.calling_from = calling_from;
        this.latitude = latitude;
        this.longitude = longitude;
        this.payment_type = payment_type;
        this.outstation_id = outstation_id;
    }
}
