/*
 * Attaches the checkout screen's views to the activity's package-private fields and clears them
 * again. bind looks up each view by its resource ID in the given source, casts it to the type of
 * the field it is assigned to, and stores it in the target. unbind sets the same fields back to
 * null. The activity calls ButterKnife.bind(this) in onCreate before init, so every field assigned
 * here has to be set before any of the activity's setup code runs.
 */
package com.drarovel.all_in_one.deliveryNewFlow;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Typed on T, so the assignments write straight into the activity's fields. This works only
 * because those fields are package-private and this binder lives in the same package.
 */
public class NewDeliveryCheckoutActivity$$ViewBinder<T extends NewDeliveryCheckoutActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout that lacks one of these IDs makes
   * binding fail instead of leaving the field null. The quoted field name is used only as the text
   * of that failure message.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // castView takes its return type from the field being assigned, so a view whose type in the
    // layout does not match the field's declared type fails here rather than later.
    target.main = finder.castView(finder.findRequiredView(source, R.id.main, "field 'main'"), R.id.main, "field 'main'");
    target.backIcon = finder.castView(finder.findRequiredView(source, R.id.backIcon, "field 'backIcon'"), R.id.backIcon, "field 'backIcon'");
    target.pickLocationTV = finder.castView(finder.findRequiredView(source, R.id.pickLocationTV, "field 'pickLocationTV'"), R.id.pickLocationTV, "field 'pickLocationTV'");
    // The field name and the resource ID are spelled the same way; renaming either one means
    // changing this line and the matching line in unbind.
    target.dropLocatiomTV = finder.castView(finder.findRequiredView(source, R.id.dropLocatiomTV, "field 'dropLocatiomTV'"), R.id.dropLocatiomTV, "field 'dropLocatiomTV'");
    target.locationDetailsHolder = finder.castView(finder.findRequiredView(source, R.id.locationDetailsHolder, "field 'locationDetailsHolder'"), R.id.locationDetailsHolder, "field 'locationDetailsHolder'");
    target.vehcileImage = finder.castView(finder.findRequiredView(source, R.id.vehcileImage, "field 'vehcileImage'"), R.id.vehcileImage, "field 'vehcileImage'");
    target.vehicleName = finder.castView(finder.findRequiredView(source, R.id.vehicleName, "field 'vehicleName'"), R.id.vehicleName, "field 'vehicleName'");
    target.vehicleDesc = finder.castView(finder.findRequiredView(source, R.id.vehicleDesc, "field 'vehicleDesc'"), R.id.vehicleDesc, "field 'vehicleDesc'");
    target.rideTypeTV = finder.castView(finder.findRequiredView(source, R.id.rideTypeTV, "field 'rideTypeTV'"), R.id.rideTypeTV, "field 'rideTypeTV'");
    target.date = finder.castView(finder.findRequiredView(source, R.id.date, "field 'date'"), R.id.date, "field 'date'");
    target.packageDetailsHolder = finder.castView(finder.findRequiredView(source, R.id.packageDetailsHolder, "field 'packageDetailsHolder'"), R.id.packageDetailsHolder, "field 'packageDetailsHolder'");
    target.billDetailsHolder = finder.castView(finder.findRequiredView(source, R.id.billDetailsHolder, "field 'billDetailsHolder'"), R.id.billDetailsHolder, "field 'billDetailsHolder'");
    target.applyCouponLayout = finder.castView(finder.findRequiredView(source, R.id.applyCouponLayout, "field 'applyCouponLayout'"), R.id.applyCouponLayout, "field 'applyCouponLayout'");
    target.selectPaymentMethodLayout = finder.castView(finder.findRequiredView(source, R.id.selectPaymentMethodLayout, "field 'selectPaymentMethodLayout'"), R.id.selectPaymentMethodLayout, "field 'selectPaymentMethodLayout'");
    target.navigationIcon = finder.castView(finder.findRequiredView(source, R.id.navigationIcon, "field 'navigationIcon'"), R.id.navigationIcon, "field 'navigationIcon'");
    target.stopsHolderView = finder.castView(finder.findRequiredView(source, R.id.stopsHolderView, "field 'stopsHolderView'"), R.id.stopsHolderView, "field 'stopsHolderView'");
    target.estimatefareTV = finder.castView(finder.findRequiredView(source, R.id.estimatefareTV, "field 'estimatefareTV'"), R.id.estimatefareTV, "field 'estimatefareTV'");
    target.favDriverBtn = finder.castView(finder.findRequiredView(source, R.id.favDriverBtn, "field 'favDriverBtn'"), R.id.favDriverBtn, "field 'favDriverBtn'");
    target.confirmBookingBtn = finder.castView(finder.findRequiredView(source, R.id.confirmBookingBtn, "field 'confirmBookingBtn'"), R.id.confirmBookingBtn, "field 'confirmBookingBtn'");
    target.paymentOptionText = finder.castView(finder.findRequiredView(source, R.id.paymentOptionText, "field 'paymentOptionText'"), R.id.paymentOptionText, "field 'paymentOptionText'");
    target.promoCodeTextVuew = finder.castView(finder.findRequiredView(source, R.id.promoCodeTextVuew, "field 'promoCodeTextVuew'"), R.id.promoCodeTextVuew, "field 'promoCodeTextVuew'");
    target.img_cross = finder.castView(finder.findRequiredView(source, R.id.img_cross, "field 'img_cross'"), R.id.img_cross, "field 'img_cross'");
    target.promoCodeArrow = finder.castView(finder.findRequiredView(source, R.id.promoCodeArrow, "field 'promoCodeArrow'"), R.id.promoCodeArrow, "field 'promoCodeArrow'");
    // On this line and the next, the field names differ from the snake_case resource IDs, and the
    // failure text follows the Java field name.
    target.loadingRideTypeText = finder.castView(finder.findRequiredView(source, R.id.loading_ride_type_text, "field 'loadingRideTypeText'"), R.id.loading_ride_type_text, "field 'loadingRideTypeText'");
    target.loadingLayout = finder.castView(finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'"), R.id.loading_layout, "field 'loadingLayout'");
    target.pulsator = finder.castView(finder.findRequiredView(source, R.id.pulsator, "field 'pulsator'"), R.id.pulsator, "field 'pulsator'");
    target.cancel = finder.castView(finder.findRequiredView(source, R.id.cancel, "field 'cancel'"), R.id.cancel, "field 'cancel'");
    target.progressIndicator = finder.castView(finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'"), R.id.progressIndicator, "field 'progressIndicator'");
    target.loadingView = finder.castView(finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'");
  }

  /**
   * Drops every reference that bind set, so the binder stops holding the view hierarchy. Any
   * activity code that runs after this and touches these fields would find them null.
   */
  @Override
  public void unbind(T target) {
    target.main = null;
    target.backIcon = null;
    target.pickLocationTV = null;
    target.dropLocatiomTV = null;
    target.locationDetailsHolder = null;
    target.vehcileImage = null;
    target.vehicleName = null;
    target.vehicleDesc = null;
    target.rideTypeTV = null;
    target.date = null;
    target.packageDetailsHolder = null;
    target.billDetailsHolder = null;
    target.applyCouponLayout = null;
    target.selectPaymentMethodLayout = null;
    target.navigationIcon = null;
    target.stopsHolderView = null;
    target.estimatefareTV = null;
    target.favDriverBtn = null;
    target.confirmBookingBtn = null;
    target.paymentOptionText = null;
    target.promoCodeTextVuew = null;
    target.img_cross = null;
    target.promoCodeArrow = null;
    target.loadingRideTypeText = null;
    target.loadingLayout = null;
    target.pulsator = null;
    target.cancel = null;
    target.progressIndicator = null;
    target.loadingView = null;
  }
}
