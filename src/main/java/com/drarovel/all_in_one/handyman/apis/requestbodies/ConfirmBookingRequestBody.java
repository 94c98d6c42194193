/*
 * Carries the fields of a booking confirmation as one value object. Every field is set once by the
 * constructor, and there are no getters or setters, so only code in the same package can read or
 * change them.
 */
package com.drarovel.all_in_one.handyman.apis.requestbodies;

public class ConfirmBookingRequestBody {

  String payment_status;
  String segment_id;
  String service_details;
  String promo_code;
  String driver_id;
  String service_time_slot_detail_id;
  double latitude;
  double longitude;
  String drop_location;
  int advance_payment_of_min_bill;
  int payment_method_id;
  String card_id;
  String additional_notes;
  String booking_date;
  int auto_assign;
  String minimum_booking_amount;
  int segment_price_card_id;
  String bidding_amount;

  /**
   * The argument order differs from the field order: segment_price_card_id comes before
   * minimum_booking_amount. The boolean minBillAdvancePaid is stored as
   * advance_payment_of_min_bill.
   */
  public ConfirmBookingRequestBody(String payment_status, String segment_id, String service_details, String promo_code, String driver_id, String service_time_slot_detail_id, double latitude, double longitude, String drop_location, int payment_method_id, String card_id, String additional_notes, String booking_date, int auto_assign, int segment_price_card_id, String minimum_booking_amount, boolean minBillAdvancePaid, String bidding_amount) {
    this.payment_status = payment_status;
    this.segment_id = segment_id;
    this.service_details = service_details;
    this.promo_code = promo_code;
    this.driver_id = driver_id;
    this.service_time_slot_detail_id = service_time_slot_detail_id;
    this.latitude = latitude;
    this.longitude = longitude;
    this.drop_location = drop_location;
    // Encodes the flag as 1 for paid and 2 for not paid, so this field is never 0 after
    // construction.
    this.advance_payment_of_min_bill= minBillAdvancePaid ? 1 : 2 ;
    this.payment_method_id = payment_method_id;
    if(card_id!=null) this.card_id = card_id;
    this.additional_notes = additional_notes;
    this.booking_date = booking_date;
    this.auto_assign = auto_assign;
    this.minimum_booking_amount = minimum_booking_amount;
    this.segment_price_card_id = segment_price_card_id;
    this.bidding_amount=bidding_amount;
  }
}
