/*
 * Connects each view field of a CheckOutActivity to the view that has the matching resource id
 * inside the given source, and later drops those references. bind runs once, before the activity
 * reads any field. It pairs findRequiredView, which fails with the quoted field description when
 * the id is not found, with castView, which converts the found View to the field's declared type.
 * unbind sets the same fields back to null in the same order, so a field added to one method must
 * also be added to the other.
 */
package com.drarovel.all_in_one.delivery;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * The bound type T lets one binder serve CheckOutActivity or any subclass. The binder writes the
 * activity's package-private fields directly, so it has to stay in the same package as the
 * activity.
 */
public class CheckOutActivity$$ViewBinder<T extends com.drarovel.all_in_one.delivery.CheckOutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup and holds only the most recently found view. Each
    // field is assigned right after its own lookup, so nothing depends on this variable
    // afterwards.
    View view;
    // The text "field 'coupon_tx'" is only the description used when the id is missing from the
    // layout. The field itself is named in the assignment, so renaming a field means changing both
    // the assignment and this description.
    view = finder.findRequiredView(source, R.id.coupon_tx, "field 'coupon_tx'");
    target.coupon_tx = finder.castView(view, R.id.coupon_tx, "field 'coupon_tx'");
    // The description uses the field name promoCode, not the layout id promo_code. This is why
    // every pair names the id and the field separately.
    view = finder.findRequiredView(source, R.id.promo_code, "field 'promoCode'");
    target.promoCode = finder.castView(view, R.id.promo_code, "field 'promoCode'");
    view = finder.findRequiredView(source, R.id.ivCarType, "field 'ivCarType'");
    target.ivCarType = finder.castView(view, R.id.ivCarType, "field 'ivCarType'");
    view = finder.findRequiredView(source, R.id.tvCarModel, "field 'tvCarModel'");
    target.tvCarModel = finder.castView(view, R.id.tvCarModel, "field 'tvCarModel'");
    view = finder.findRequiredView(source, R.id.tvWeight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tvWeight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.tvVehicleDetails, "field 'tvVehicleDetails'");
    target.tvVehicleDetails = finder.castView(view, R.id.tvVehicleDetails, "field 'tvVehicleDetails'");
    view = finder.findRequiredView(source, R.id.img_cross, "field 'img_cross'");
    target.img_cross = finder.castView(view, R.id.img_cross, "field 'img_cross'");
    view = finder.findRequiredView(source, R.id.right_arrow, "field 'right_arrow'");
    target.right_arrow = finder.castView(view, R.id.right_arrow, "field 'right_arrow'");
    view = finder.findRequiredView(source, R.id.tvRequestType, "field 'tvRequestType'");
    target.tvRequestType = finder.castView(view, R.id.tvRequestType, "field 'tvRequestType'");
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.pickupfrom, "field 'pickupfrom'");
    target.pickupfrom = finder.castView(view, R.id.pickupfrom, "field 'pickupfrom'");
    view = finder.findRequiredView(source, R.id.placeholderPackages, "field 'placeholderPackages'");
    target.placeholderPackages = finder.castView(view, R.id.placeholderPackages, "field 'placeholderPackages'");
    view = finder.findRequiredView(source, R.id.placeholderPhotos, "field 'placeholderPhotos'");
    target.placeholderPhotos = finder.castView(view, R.id.placeholderPhotos, "field 'placeholderPhotos'");
    view = finder.findRequiredView(source, R.id.cvCouponRoot, "field 'cvCouponRoot'");
    target.cvCouponRoot = finder.castView(view, R.id.cvCouponRoot, "field 'cvCouponRoot'");
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'll_coupon'");
    target.ll_coupon = finder.castView(view, R.id.ll_coupon, "field 'll_coupon'");
    view = finder.findRequiredView(source, R.id.cvPaymentMethod, "field 'cvPaymentMethod'");
    target.cvPaymentMethod = finder.castView(view, R.id.cvPaymentMethod, "field 'cvPaymentMethod'");
    view = finder.findRequiredView(source, R.id.tvPaymentName, "field 'tvPaymentName'");
    target.tvPaymentName = finder.castView(view, R.id.tvPaymentName, "field 'tvPaymentName'");
    view = finder.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btnConfirm, "field 'btnConfirm'");
    // root is the view the activity later anchors its Snackbar messages to. If this lookup fails,
    // binding stops here and no later field is set.
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.tv_mover, "field 'tvMover'");
    target.tvMover = finder.castView(view, R.id.tv_mover, "field 'tvMover'");
    view = finder.findRequiredView(source, R.id.tv_additional_mover, "field 'tv_additional_mover'");
    target.tv_additional_mover = finder.castView(view, R.id.tv_additional_mover, "field 'tv_additional_mover'");
    view = finder.findRequiredView(source, R.id.tv_mover_charges, "field 'tv_mover_charges'");
    target.tv_mover_charges = finder.castView(view, R.id.tv_mover_charges, "field 'tv_mover_charges'");
    view = finder.findRequiredView(source, R.id.totalPrice, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.totalPrice, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.dateLayout, "field 'dateLayout'");
    target.dateLayout = finder.castView(view, R.id.dateLayout, "field 'dateLayout'");
    view = finder.findRequiredView(source, R.id.placeHolderPriceDetails, "field 'placeHolderPriceDetails'");
    target.placeHolderPriceDetails = finder.castView(view, R.id.placeHolderPriceDetails, "field 'placeHolderPriceDetails'");
    view = finder.findRequiredView(source, R.id.topCardView, "field 'topCardView'");
    target.topCardView = finder.castView(view, R.id.topCardView, "field 'topCardView'");
    view = finder.findRequiredView(source, R.id.loading_ride_type_text, "field 'loadingRideTypeText'");
    target.loadingRideTypeText = finder.castView(view, R.id.loading_ride_type_text, "field 'loadingRideTypeText'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.pulsator, "field 'pulsator'");
    target.pulsator = finder.castView(view, R.id.pulsator, "field 'pulsator'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.tv_est, "field 'tv_est'");
    target.tv_est = finder.castView(view, R.id.tv_est, "field 'tv_est'");
    view = finder.findRequiredView(source, R.id.ll_additional_movers, "field 'll_additional_movers'");
    target.ll_additional_movers = finder.castView(view, R.id.ll_additional_movers, "field 'll_additional_movers'");
    // above_view is declared as a plain View, so the found view is stored as is. castView is
    // skipped because no narrower type is needed.
    view = finder.findRequiredView(source, R.id.above_view, "field 'above_view'");
    target.above_view = view;
    view = finder.findRequiredView(source, R.id.confirmBooking_text, "field 'confirmBooking_text'");
    target.confirmBooking_text = finder.castView(view, R.id.confirmBooking_text, "field 'confirmBooking_text'");
    view = finder.findRequiredView(source, R.id.back_arrow, "field 'back_arrow'");
    target.back_arrow = finder.castView(view, R.id.back_arrow, "field 'back_arrow'");
    view = finder.findRequiredView(source, R.id.paymentMethodImage, "field 'paymentMethodImage'");
    target.paymentMethodImage = finder.castView(view, R.id.paymentMethodImage, "field 'paymentMethodImage'");
    view = finder.findRequiredView(source, R.id.applycouponImage, "field 'applycouponImage'");
    target.applycouponImage = finder.castView(view, R.id.applycouponImage, "field 'applycouponImage'");
    view = finder.findRequiredView(source, R.id.GrandTotal, "field 'GrandTotal'");
    target.GrandTotal = finder.castView(view, R.id.GrandTotal, "field 'GrandTotal'");
    view = finder.findRequiredView(source, R.id.fav_driver_text, "field 'fav_driver_text'");
    target.fav_driver_text = finder.castView(view, R.id.fav_driver_text, "field 'fav_driver_text'");
    // progressIndicator is the last of the 40 lookups. Because every lookup is required, the
    // layout must contain all 40 ids for bind to finish and leave no field null.
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  /**
   * Clears every reference set by bind so the activity no longer holds its views. Any field read
   * after this call sees null.
   */
  @Override
  public void unbind(T target) {
    // The order mirrors bind one for one, which makes a missing or extra field easy to spot when
    // the two methods are compared.
    target.coupon_tx = null;
    target.promoCode = null;
    target.ivCarType = null;
    target.tvCarModel = null;
    target.tvWeight = null;
    target.tvVehicleDetails = null;
    target.img_cross = null;
    target.right_arrow = null;
    target.tvRequestType = null;
    target.tvDate = null;
    target.pickupfrom = null;
    target.placeholderPackages = null;
    target.placeholderPhotos = null;
    target.cvCouponRoot = null;
    target.ll_coupon = null;
    target.cvPaymentMethod = null;
    target.tvPaymentName = null;
    target.btnConfirm = null;
    target.root = null;
    target.tvMover = null;
    target.tv_additional_mover = null;
    target.tv_mover_charges = null;
    target.totalPrice = null;
    target.dateLayout = null;
    target.placeHolderPriceDetails = null;
    target.topCardView = null;
    target.loadingRideTypeText = null;
    target.loadingLayout = null;
    target.pulsator = null;
    target.cancel = null;
    target.tv_est = null;
    target.ll_additional_movers = null;
    target.above_view = null;
    target.confirmBooking_text = null;
    target.back_arrow = null;
    target.paymentMethodImage = null;
    target.applycouponImage = null;
    target.GrandTotal = null;
    target.fav_driver_text = null;
    target.progressIndicator = null;
  }
}
