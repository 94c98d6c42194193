/*
 * Connects the view fields of a HandyManSpecificTripDetails to views found by resource id in a
 * given source, and clears them again. bind fetches each of the fifteen ids with findRequiredView
 * and then castView stores it into the matching field. unbind sets the same fifteen fields to null
 * so the target keeps no view references. bind must run before the target uses these fields.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Generic over T so that any subclass of HandyManSpecificTripDetails can use this binder.
 */
public class HandyManSpecificTripDetails$$ViewBinder<T extends HandyManSpecificTripDetails> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup and holds each view only until the cast stores
    // it.
    View view;
    view = finder.findRequiredView(source, R.id.segment_name, "field 'segment_name'");
    target.segment_name = finder.castView(view, R.id.segment_name, "field 'segment_name'");
    view = finder.findRequiredView(source, R.id.otp_text, "field 'otp_text'");
    target.otp_text = finder.castView(view, R.id.otp_text, "field 'otp_text'");
    view = finder.findRequiredView(source, R.id.otp_text_value, "field 'otp_text_value'");
    target.otp_text_value = finder.castView(view, R.id.otp_text_value, "field 'otp_text_value'");
    view = finder.findRequiredView(source, R.id.otp_info_text, "field 'otp_info_text'");
    target.otp_info_text = finder.castView(view, R.id.otp_info_text, "field 'otp_info_text'");
    view = finder.findRequiredView(source, R.id.placeholder_payment_summary, "field 'placeholder_payment_summary'");
    target.placeholder_payment_summary = finder.castView(view, R.id.placeholder_payment_summary, "field 'placeholder_payment_summary'");
    // The id booking_status_text fills the field order_status, so a rename on either side must
    // keep this pairing.
    view = finder.findRequiredView(source, R.id.booking_status_text, "field 'order_status'");
    target.order_status = finder.castView(view, R.id.booking_status_text, "field 'order_status'");
    view = finder.findRequiredView(source, R.id.back_arrow, "field 'back_arrow'");
    target.back_arrow = finder.castView(view, R.id.back_arrow, "field 'back_arrow'");
    view = finder.findRequiredView(source, R.id.view_details_lout, "field 'view_details_lout'");
    target.view_details_lout = finder.castView(view, R.id.view_details_lout, "field 'view_details_lout'");
    view = finder.findRequiredView(source, R.id.cancel_lout, "field 'cancel_lout'");
    target.cancel_lout = finder.castView(view, R.id.cancel_lout, "field 'cancel_lout'");
    view = finder.findRequiredView(source, R.id.llout_pay, "field 'llout_pay'");
    target.llout_pay = finder.castView(view, R.id.llout_pay, "field 'llout_pay'");
    view = finder.findRequiredView(source, R.id.llchat, "field 'llchat'");
    target.llchat = finder.castView(view, R.id.llchat, "field 'llchat'");
    view = finder.findRequiredView(source, R.id.addtional_text, "field 'addtional_text'");
    target.addtional_text = finder.castView(view, R.id.addtional_text, "field 'addtional_text'");
    view = finder.findRequiredView(source, R.id.place_holder_addtional_view, "field 'place_holder_addtional_view'");
    target.place_holder_addtional_view = finder.castView(view, R.id.place_holder_addtional_view, "field 'place_holder_addtional_view'");
    view = finder.findRequiredView(source, R.id.llcall, "field 'llcall'");
    target.llcall = finder.castView(view, R.id.llcall, "field 'llcall'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  @Override
  public void unbind(T target) {
    target.segment_name = null;
    target.otp_text = null;
    target.otp_text_value = null;
    target.otp_info_text = null;
    target.placeholder_payment_summary = null;
    target.order_status = null;
    target.back_arrow = null;
    target.view_details_lout = null;
    target.cancel_lout = null;
    target.llout_pay = null;
    target.llchat = null;
    target.addtional_text = null;
    target.place_holder_addtional_view = null;
    target.llcall = null;
    target.progressIndicator = null;
  }
}
