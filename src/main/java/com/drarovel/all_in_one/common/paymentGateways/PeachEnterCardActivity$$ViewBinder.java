/*
 * Binds the card-entry screen's thirteen view fields to their layout ids for the ButterKnife
 * runtime. bind looks up each view under the given source, casts it to the field's declared type
 * and stores it on the target. unbind sets the same fields back to null. ButterKnife.bind in the
 * activity drives bind, so the fields stay null until that call.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class PeachEnterCardActivity$$ViewBinder<T extends PeachEnterCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the quoted field name when an id is absent from the layout, so
   * every one of these views must exist in the inflated layout. castView then fails if the view's
   * class does not match the field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted strings only label the field in those error messages; the ids decide which view
    // is bound.
    view = finder.findRequiredView(source, R.id.edt_card_number, "field 'cardnumber'");
    target.cardnumber = finder.castView(view, R.id.edt_card_number, "field 'cardnumber'");
    view = finder.findRequiredView(source, R.id.edt_card_holder_name, "field 'cardholdername'");
    target.cardholdername = finder.castView(view, R.id.edt_card_holder_name, "field 'cardholdername'");
    view = finder.findRequiredView(source, R.id.date_month, "field 'month'");
    target.month = finder.castView(view, R.id.date_month, "field 'month'");
    view = finder.findRequiredView(source, R.id.date_year, "field 'year'");
    target.year = finder.castView(view, R.id.date_year, "field 'year'");
    view = finder.findRequiredView(source, R.id.cvv_edit, "field 'cvv'");
    target.cvv = finder.castView(view, R.id.cvv_edit, "field 'cvv'");
    view = finder.findRequiredView(source, R.id.button_cancle, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.button_cancle, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.addcardbutton, "field 'cardaddbutton'");
    target.cardaddbutton = finder.castView(view, R.id.addcardbutton, "field 'cardaddbutton'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    view = finder.findRequiredView(source, R.id.visaBtn, "field 'visaBtn'");
    target.visaBtn = finder.castView(view, R.id.visaBtn, "field 'visaBtn'");
    view = finder.findRequiredView(source, R.id.masterCardBtn, "field 'masterCardBtn'");
    target.masterCardBtn = finder.castView(view, R.id.masterCardBtn, "field 'masterCardBtn'");
    view = finder.findRequiredView(source, R.id.carddetails_layout, "field 'carddetails_layout'");
    target.carddetails_layout = finder.castView(view, R.id.carddetails_layout, "field 'carddetails_layout'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.toolbarLL, "field 'toolbarLL'");
    target.toolbarLL = finder.castView(view, R.id.toolbarLL, "field 'toolbarLL'");
  }

  /**
   * Clears exactly the fields set in bind, so the activity drops its view references; any field
   * added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.cardnumber = null;
    target.cardholdername = null;
    target.month = null;
    target.year = null;
    target.cvv = null;
    target.cancel = null;
    target.cardaddbutton = null;
    target.progressIndicator = null;
    target.visaBtn = null;
    target.masterCardBtn = null;
    target.carddetails_layout = null;
    target.back = null;
    target.toolbarLL = null;
  }
}
