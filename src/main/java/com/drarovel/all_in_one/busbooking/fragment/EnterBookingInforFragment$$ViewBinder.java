/*
 * Binds fourteen views from the booking-information layout into EnterBookingInforFragment's
 * package-private fields, and clears them again. bind looks up each view id with the ButterKnife
 * finder. Each lookup is required, so an id that is absent from the layout makes binding fail. It
 * then casts the view to the type of the target field. unbind sets the same fields to null, so the
 * fragment no longer holds its views after teardown. The fragment calls ButterKnife.bind(this, v)
 * in onCreateView, so every field is set before initialization() uses it.
 */
package com.drarovel.all_in_one.busbooking.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class EnterBookingInforFragment$$ViewBinder<T extends com.drarovel.all_in_one.busbooking.fragment.EnterBookingInforFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused as a scratch holder for each lookup. The string argument only names the field
    // in the error raised when a view is missing or has the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.passengerInfoHoDler, "field 'passengerInfoHoDler'");
    target.passengerInfoHoDler = finder.castView(view, R.id.passengerInfoHoDler, "field 'passengerInfoHoDler'");
    view = finder.findRequiredView(source, R.id.changeLocations, "field 'changeLocations'");
    target.changeLocations = finder.castView(view, R.id.changeLocations, "field 'changeLocations'");
    view = finder.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottomLayout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.totalAmount, "field 'totalAmount'");
    target.totalAmount = finder.castView(view, R.id.totalAmount, "field 'totalAmount'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    view = finder.findRequiredView(source, R.id.checkoutBtn, "field 'checkoutBtn'");
    target.checkoutBtn = finder.castView(view, R.id.checkoutBtn, "field 'checkoutBtn'");
    view = finder.findRequiredView(source, R.id.loaderView, "field 'loaderView'");
    target.loaderView = finder.castView(view, R.id.loaderView, "field 'loaderView'");
    view = finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.mainLayout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.emailEdt, "field 'emailEdt'");
    target.emailEdt = finder.castView(view, R.id.emailEdt, "field 'emailEdt'");
    view = finder.findRequiredView(source, R.id.phooneEdt, "field 'phooneEdt'");
    target.phooneEdt = finder.castView(view, R.id.phooneEdt, "field 'phooneEdt'");
    view = finder.findRequiredView(source, R.id.country_code_dialog, "field 'country_code_dialog'");
    target.country_code_dialog = finder.castView(view, R.id.country_code_dialog, "field 'country_code_dialog'");
    // The layout id is country_code but the field is country_code_picker, so renaming either side
    // has to keep this pairing in step.
    view = finder.findRequiredView(source, R.id.country_code, "field 'country_code_picker'");
    target.country_code_picker = finder.castView(view, R.id.country_code, "field 'country_code_picker'");
    view = finder.findRequiredView(source, R.id.pickupText, "field 'pickupText'");
    target.pickupText = finder.castView(view, R.id.pickupText, "field 'pickupText'");
    view = finder.findRequiredView(source, R.id.dropText, "field 'dropText'");
    target.dropText = finder.castView(view, R.id.dropText, "field 'dropText'");
  }

  @Override
  public void unbind(T target) {
    // These are exactly the fields that bind fills. A binding added in bind needs a matching null
    // assignment here.
    target.passengerInfoHoDler = null;
    target.changeLocations = null;
    target.bottomLayout = null;
    target.totalAmount = null;
    target.progressIndicator = null;
    target.checkoutBtn = null;
    target.loaderView = null;
    target.mainLayout = null;
    target.emailEdt = null;
    target.phooneEdt = null;
    target.country_code_dialog = null;
    target.country_code_picker = null;
    target.pickupText = null;
    target.dropText = null;
  }
}
