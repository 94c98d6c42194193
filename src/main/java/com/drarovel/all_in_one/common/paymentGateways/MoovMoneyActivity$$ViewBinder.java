/*
 * Copies references to eleven views from an inflated layout into the matching fields of a
 * MoovMoneyActivity, and clears them again. ButterKnife uses bind when the activity calls
 * ButterKnife.bind(this): each id is looked up through the Finder and cast to the field's declared
 * type. unbind sets the same fields back to null so the activity stops holding the views.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class MoovMoneyActivity$$ViewBinder<T extends MoovMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup is required, so a layout missing any of these ids fails inside
    // findRequiredView, with the quoted field description, rather than leaving a null field.
    View view;
    view = finder.findRequiredView(source, R.id.phoneNumberLayout, "field 'phoneNumberLayout'");
    // castView converts the view to whatever type the field declares, here LinearLayout; a view of
    // a different type under this id makes the cast fail.
    target.phoneNumberLayout = finder.castView(view, R.id.phoneNumberLayout, "field 'phoneNumberLayout'");
    view = finder.findRequiredView(source, R.id.countryCode, "field 'countryCode'");
    target.countryCode = finder.castView(view, R.id.countryCode, "field 'countryCode'");
    view = finder.findRequiredView(source, R.id.phoneNumberEdt, "field 'phoneNumberEdt'");
    target.phoneNumberEdt = finder.castView(view, R.id.phoneNumberEdt, "field 'phoneNumberEdt'");
    view = finder.findRequiredView(source, R.id.OtpLayout, "field 'OtpLayout'");
    target.OtpLayout = finder.castView(view, R.id.OtpLayout, "field 'OtpLayout'");
    view = finder.findRequiredView(source, R.id.otpEdtitext, "field 'otpEdtitext'");
    target.otpEdtitext = finder.castView(view, R.id.otpEdtitext, "field 'otpEdtitext'");
    view = finder.findRequiredView(source, R.id.SendOtpBtn, "field 'SendOtpBtn'");
    target.SendOtpBtn = finder.castView(view, R.id.SendOtpBtn, "field 'SendOtpBtn'");
    view = finder.findRequiredView(source, R.id.verifyOTPbtN, "field 'verifyOTPbtN'");
    target.verifyOTPbtN = finder.castView(view, R.id.verifyOTPbtN, "field 'verifyOTPbtN'");
    view = finder.findRequiredView(source, R.id.closeBtn, "field 'closeBtn'");
    target.closeBtn = finder.castView(view, R.id.closeBtn, "field 'closeBtn'");
    view = finder.findRequiredView(source, R.id.sentPhoneNumber, "field 'sentPhoneNumber'");
    target.sentPhoneNumber = finder.castView(view, R.id.sentPhoneNumber, "field 'sentPhoneNumber'");
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.country_code, "field 'country_code'");
    target.country_code = finder.castView(view, R.id.country_code, "field 'country_code'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order they were bound; after this the activity must not touch
    // any of them until bind runs again.
    target.phoneNumberLayout = null;
    target.countryCode = null;
    target.phoneNumberEdt = null;
    target.OtpLayout = null;
    target.otpEdtitext = null;
    target.SendOtpBtn = null;
    target.verifyOTPbtN = null;
    target.closeBtn = null;
    target.sentPhoneNumber = null;
    target.text1 = null;
    target.country_code = null;
  }
}
