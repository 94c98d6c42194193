/*
 * Binds the checkout screen's views to the fields of a CheckOutActivity and clears them again, for
 * ButterKnife to call. bind looks up each view by resource id in the given source, casts it to the
 * field's declared type and assigns it, and unbind sets every one of those fields back to null.
 * bind must run after the layout holding these ids is in place, and the activity may only use the
 * fields between bind and unbind.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class CheckOutActivity$$ViewBinder<T extends com.drarovel.all_in_one.taxi.activities.CheckOutActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Assigns the fields one at a time in a fixed order. findRequiredView throws if an id is absent
   * from the source, and castView throws if the view's class does not match the field. The quoted
   * text names the field in that error message. Because nothing is rolled back, a failure partway
   * leaves the earlier fields set and the later ones still null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local holds each looked-up view just long enough to cast it, and is then reused for
    // the next id.
    View view;
    // Every view on this screen is required. If the layout drops one of these ids, bind fails at
    // that lookup rather than leaving the field null for later code to trip over.
    view = finder.findRequiredView(source, R.id.rl_add_child, "field 'rl_add_child'");
    target.rl_add_child = finder.castView(view, R.id.rl_add_child, "field 'rl_add_child'");
    view = finder.findRequiredView(source, R.id.pick_up_location_txt, "field 'pickUpLocationTxt'");
    target.pickUpLocationTxt = finder.castView(view, R.id.pick_up_location_txt, "field 'pickUpLocationTxt'");
    view = finder.findRequiredView(source, R.id.destination_txt, "field 'destinationTxt'");
    target.destinationTxt = finder.castView(view, R.id.destination_txt, "field 'destinationTxt'");
    view = finder.findRequiredView(source, R.id.map_image, "field 'mapImage'");
    target.mapImage = finder.castView(view, R.id.map_image, "field 'mapImage'");
    view = finder.findRequiredView(source, R.id.est_time_txt, "field 'estTimeTxt'");
    target.estTimeTxt = finder.castView(view, R.id.est_time_txt, "field 'estTimeTxt'");
    view = finder.findRequiredView(source, R.id.est_amount_txt, "field 'estAmountTxt'");
    target.estAmountTxt = finder.castView(view, R.id.est_amount_txt, "field 'estAmountTxt'");
    view = finder.findRequiredView(source, R.id.est_cut_amount_txt, "field 'estCutAmountTxt'");
    target.estCutAmountTxt = finder.castView(view, R.id.est_cut_amount_txt, "field 'estCutAmountTxt'");
    view = finder.findRequiredView(source, R.id.payment_txt, "field 'paymentTxt'");
    target.paymentTxt = finder.castView(view, R.id.payment_txt, "field 'paymentTxt'");
    view = finder.findRequiredView(source, R.id.payment_layout, "field 'paymentLayout'");
    target.paymentLayout = finder.castView(view, R.id.payment_layout, "field 'paymentLayout'");
    view = finder.findRequiredView(source, R.id.coupon_tx, "field 'couponTx'");
    target.couponTx = finder.castView(view, R.id.coupon_tx, "field 'couponTx'");
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'");
    target.llCoupon = finder.castView(view, R.id.ll_coupon, "field 'llCoupon'");
    view = finder.findRequiredView(source, R.id.confirm_txt, "field 'confirmTxt'");
    target.confirmTxt = finder.castView(view, R.id.confirm_txt, "field 'confirmTxt'");
    // The field named finish sits beside Activity.finish(). Java keeps fields and methods in
    // separate namespaces, so assigning this view does not affect the method.
    view = finder.findRequiredView(source, R.id.finish, "field 'finish'");
    target.finish = finder.castView(view, R.id.finish, "field 'finish'");
    // The root id gets the same required lookup as the inner views, so it too must appear in the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.est_distance_txt, "field 'estDistanceTxt'");
    target.estDistanceTxt = finder.castView(view, R.id.est_distance_txt, "field 'estDistanceTxt'");
    view = finder.findRequiredView(source, R.id.car_image, "field 'carImage'");
    target.carImage = finder.castView(view, R.id.car_image, "field 'carImage'");
    view = finder.findRequiredView(source, R.id.car_name, "field 'carName'");
    target.carName = finder.castView(view, R.id.car_name, "field 'carName'");
    view = finder.findRequiredView(source, R.id.promo_code, "field 'promoCode'");
    target.promoCode = finder.castView(view, R.id.promo_code, "field 'promoCode'");
    view = finder.findRequiredView(source, R.id.image_layout, "field 'imageLayout'");
    target.imageLayout = finder.castView(view, R.id.image_layout, "field 'imageLayout'");
    view = finder.findRequiredView(source, R.id.llDropLayout, "field 'llDropLayout'");
    target.llDropLayout = finder.castView(view, R.id.llDropLayout, "field 'llDropLayout'");
    view = finder.findRequiredView(source, R.id.estimateHeaderText, "field 'estimateHeaderText'");
    target.estimateHeaderText = finder.castView(view, R.id.estimateHeaderText, "field 'estimateHeaderText'");
    view = finder.findRequiredView(source, R.id.tvOfSeatsNo, "field 'tvOfSeatsNo'");
    target.tvOfSeatsNo = finder.castView(view, R.id.tvOfSeatsNo, "field 'tvOfSeatsNo'");
    view = finder.findRequiredView(source, R.id.llSelectSeats, "field 'llSelectSeats'");
    target.llSelectSeats = finder.castView(view, R.id.llSelectSeats, "field 'llSelectSeats'");
    // Field names mix underscore and camel case. The quoted label always matches the target
    // field's exact name, so the error message points to the right member.
    view = finder.findRequiredView(source, R.id.fare_breakup_info_btn, "field 'fare_breakup_info_btn'");
    target.fare_breakup_info_btn = finder.castView(view, R.id.fare_breakup_info_btn, "field 'fare_breakup_info_btn'");
    view = finder.findRequiredView(source, R.id.tvEstFareText, "field 'tvEstFareText'");
    target.tvEstFareText = finder.castView(view, R.id.tvEstFareText, "field 'tvEstFareText'");
    view = finder.findRequiredView(source, R.id.ll_customemap, "field 'll_customemap'");
    target.ll_customemap = finder.castView(view, R.id.ll_customemap, "field 'll_customemap'");
    view = finder.findRequiredView(source, R.id.rl_fav_driver, "field 'rl_fav_driver'");
    target.rl_fav_driver = finder.castView(view, R.id.rl_fav_driver, "field 'rl_fav_driver'");
    view = finder.findRequiredView(source, R.id.llSelectBabySeats, "field 'llSelectBabySeats'");
    target.llSelectBabySeats = finder.castView(view, R.id.llSelectBabySeats, "field 'llSelectBabySeats'");
    view = finder.findRequiredView(source, R.id.tvOfBabySeats, "field 'tvOfBabySeats'");
    target.tvOfBabySeats = finder.castView(view, R.id.tvOfBabySeats, "field 'tvOfBabySeats'");
    view = finder.findRequiredView(source, R.id.llAddLayout, "field 'llAddLayout'");
    target.llAddLayout = finder.castView(view, R.id.llAddLayout, "field 'llAddLayout'");
    view = finder.findRequiredView(source, R.id.img_cross, "field 'img_cross'");
    target.img_cross = finder.castView(view, R.id.img_cross, "field 'img_cross'");
    view = finder.findRequiredView(source, R.id.llPaymentLayout, "field 'llPaymentLayout'");
    target.llPaymentLayout = finder.castView(view, R.id.llPaymentLayout, "field 'llPaymentLayout'");
    view = finder.findRequiredView(source, R.id.offerpricelayout, "field 'offerpricelayout'");
    target.offerpricelayout = finder.castView(view, R.id.offerpricelayout, "field 'offerpricelayout'");
    view = finder.findRequiredView(source, R.id.offer_price_text, "field 'offer_price_text'");
    target.offer_price_text = finder.castView(view, R.id.offer_price_text, "field 'offer_price_text'");
    // The last lookup. Once it succeeds, every field listed in unbind below is non-null.
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  /**
   * Releases the view references so that the activity object no longer holds on to the view tree.
   * unbind sets the same fields bind assigned.
   */
  @Override
  public void unbind(T target) {
    // unbind only writes null. It never reads the fields, so it is harmless even if bind stopped
    // partway and left some of them unset.
    target.rl_add_child = null;
    target.pickUpLocationTxt = null;
    target.destinationTxt = null;
    target.mapImage = null;
    target.estTimeTxt = null;
    target.estAmountTxt = null;
    target.estCutAmountTxt = null;
    target.paymentTxt = null;
    target.paymentLayout = null;
    target.couponTx = null;
    target.llCoupon = null;
    target.confirmTxt = null;
    target.finish = null;
    target.root = null;
    target.estDistanceTxt = null;
    target.carImage = null;
    target.carName = null;
    target.promoCode = null;
    target.imageLayout = null;
    target.llDropLayout = null;
    target.estimateHeaderText = null;
    target.tvOfSeatsNo = null;
    target.llSelectSeats = null;
    target.fare_breakup_info_btn = null;
    target.tvEstFareText = null;
    target.ll_customemap = null;
    target.rl_fav_driver = null;
    target.llSelectBabySeats = null;
    target.tvOfBabySeats = null;
    target.llAddLayout = null;
    target.img_cross = null;
    target.llPaymentLayout = null;
    target.offerpricelayout = null;
    target.offer_price_text = null;
    // After this, any activity code that still touches these fields will hit a null reference.
    // Calls must therefore stay between bind and unbind.
    target.progressIndicator = null;
  }
}
