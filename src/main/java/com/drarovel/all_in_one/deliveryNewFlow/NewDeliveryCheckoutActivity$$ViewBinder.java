package com.drarovel.all_in_one.deliveryNewFlow;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds each field to its view by id. findRequiredView fails if the layout lacks any listed id, so
 * these ids must stay in step with activity_new_delivery_checkout.
 */
public class NewDeliveryCheckoutActivity$$ViewBinder<T extends NewDeliveryCheckoutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Field names passed as strings appear only in the error message when a view is missing.
    target.main = finder.castView(finder.findRequiredView(source, R.id_2.main, "field 'main'"), R.id_2.main, "field 'main'");
    target.backIcon = finder.castView(finder.findRequiredView(source, R.id_2.backIcon, "field 'backIcon'"), R.id_2.backIcon, "field 'backIcon'");
    target.pickLocationTV = finder.castView(finder.findRequiredView(source, R.id_2.pickLocationTV, "field 'pickLocationTV'"), R.id_2.pickLocationTV, "field 'pickLocationTV'");
    target.dropLocatiomTV = finder.castView(finder.findRequiredView(source, R.id_2.dropLocatiomTV, "field 'dropLocatiomTV'"), R.id_2.dropLocatiomTV, "field 'dropLocatiomTV'");
    target.locationDetailsHolder = finder.castView(finder.findRequiredView(source, R.id_2.locationDetailsHolder, "field 'locationDetailsHolder'"), R.id_2.locationDetailsHolder, "field 'locationDetailsHolder'");
    target.vehcileImage = finder.castView(finder.findRequiredView(source, R.id_2.vehcileImage, "field 'vehcileImage'"), R.id_2.vehcileImage, "field 'vehcileImage'");
    target.vehicleName = finder.castView(finder.findRequiredView(source, R.id_2.vehicleName, "field 'vehicleName'"), R.id_2.vehicleName, "field 'vehicleName'");
    target.vehicleDesc = finder.castView(finder.findRequiredView(source, R.id_2.vehicleDesc, "field 'vehicleDesc'"), R.id_2.vehicleDesc, "field 'vehicleDesc'");
    target.rideTypeTV = finder.castView(finder.findRequiredView(source, R.id_2.rideTypeTV, "field 'rideTypeTV'"), R.id_2.rideTypeTV, "field 'rideTypeTV'");
    target.date = finder.castView(finder.findRequiredView(source, R.id_2.date, "field 'date'"), R.id_2.date, "field 'date'");
    target.packageDetailsHolder = finder.castView(finder.findRequiredView(source, R.id_2.packageDetailsHolder, "field 'packageDetailsHolder'"), R.id_2.packageDetailsHolder, "field 'packageDetailsHolder'");
    target.billDetailsHolder = finder.castView(finder.findRequiredView(source, R.id_2.billDetailsHolder, "field 'billDetailsHolder'"), R.id_2.billDetailsHolder, "field 'billDetailsHolder'");
    target.applyCouponLayout = finder.castView(finder.findRequiredView(source, R.id_2.applyCouponLayout, "field 'applyCouponLayout'"), R.id_2.applyCouponLayout, "field 'applyCouponLayout'");
    target.selectPaymentMethodLayout = finder.castView(finder.findRequiredView(source, R.id_2.selectPaymentMethodLayout, "field 'selectPaymentMethodLayout'"), R.id_2.selectPaymentMethodLayout, "field 'selectPaymentMethodLayout'");
    target.navigationIcon = finder.castView(finder.findRequiredView(source, R.id_2.navigationIcon, "field 'navigationIcon'"), R.id_2.navigationIcon, "field 'navigationIcon'");
    target.stopsHolderView = finder.castView(finder.findRequiredView(source, R.id_2.stopsHolderView, "field 'stopsHolderView'"), R.id_2.stopsHolderView, "field 'stopsHolderView'");
    target.estimatefareTV = finder.castView(finder.findRequiredView(source, R.id_2.estimatefareTV, "field 'estimatefareTV'"), R.id_2.estimatefareTV, "field 'estimatefareTV'");
    target.favDriverBtn = finder.castView(finder.findRequiredView(source, R.id_2.favDriverBtn, "field 'favDriverBtn'"), R.id_2.favDriverBtn, "field 'favDriverBtn'");
    target.confirmBookingBtn = finder.castView(finder.findRequiredView(source, R.id_2.confirmBookingBtn, "field 'confirmBookingBtn'"), R.id_2.confirmBookingBtn, "field 'confirmBookingBtn'");
    target.paymentOptionText = finder.castView(finder.findRequiredView(source, R.id_2.paymentOptionText, "field 'paymentOptionText'"), R.id_2.paymentOptionText, "field 'paymentOptionText'");
    target.promoCodeTextVuew = finder.castView(finder.findRequiredView(source, R.id_2.promoCodeTextVuew, "field 'promoCodeTextVuew'"), R.id_2.promoCodeTextVuew, "field 'promoCodeTextVuew'");
    target.img_cross = finder.castView(finder.findRequiredView(source, R.id_2.img_cross, "field 'img_cross'"), R.id_2.img_cross, "field 'img_cross'");
    target.promoCodeArrow = finder.castView(finder.findRequiredView(source, R.id_2.promoCodeArrow, "field 'promoCodeArrow'"), R.id_2.promoCodeArrow, "field 'promoCodeArrow'");
    target.loadingRideTypeText = finder.castView(finder.findRequiredView(source, R.id_2.loading_ride_type_text, "field 'loadingRideTypeText'"), R.id_2.loading_ride_type_text, "field 'loadingRideTypeText'");
    target.loadingLayout = finder.castView(finder.findRequiredView(source, R.id_2.loading_layout, "field 'loadingLayout'"), R.id_2.loading_layout, "field 'loadingLayout'");
    target.pulsator = finder.castView(finder.findRequiredView(source, R.id_2.pulsator, "field 'pulsator'"), R.id_2.pulsator, "field 'pulsator'");
    target.cancel = finder.castView(finder.findRequiredView(source, R.id_2.cancel, "field 'cancel'"), R.id_2.cancel, "field 'cancel'");
    target.progressIndicator = finder.castView(finder.findRequiredView(source, R.id_2.progressIndicator, "field 'progressIndicator'"), R.id_2.progressIndicator, "field 'progressIndicator'");
    target.loadingView = finder.castView(finder.findRequiredView(source, R.id_2.loadingView, "field 'loadingView'"), R.id_2.loadingView, "field 'loadingView'");
  }

  /**
   * Clears every bound field so the activity drops its view references. Any later access to these
   * fields will throw NullPointerException.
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
