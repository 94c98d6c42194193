/*
 * Attaches the OTP verification screen's views to the matching fields of a VerifyOtpForLogin
 * target through ButterKnife. bind looks up each view by resource id in the source, casts it to
 * the field's type, and assigns it. unbind clears the same eight fields, so bind must have run
 * before they are used.
 */
package com.drarovel.all_in_one.multiService.ui.verifyOtpForLogin;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class VerifyOtpForLogin$$ViewBinder<T extends VerifyOtpForLogin> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The view variable is reused as a temporary for each lookup before it is cast into its field.
    View view;
    view = finder.findRequiredView(source, R.id.edt_reg_otp, "field 'edt_reg_otp'");
    target.edt_reg_otp = finder.castView(view, R.id.edt_reg_otp, "field 'edt_reg_otp'");
    view = finder.findRequiredView(source, R.id.btn_otp_screen, "field 'btn_otp_screen'");
    target.btn_otp_screen = finder.castView(view, R.id.btn_otp_screen, "field 'btn_otp_screen'");
    view = finder.findRequiredView(source, R.id.txt_back_to_login_otp, "field 'txt_back_to_login_otp'");
    target.txt_back_to_login_otp = finder.castView(view, R.id.txt_back_to_login_otp, "field 'txt_back_to_login_otp'");
    view = finder.findRequiredView(source, R.id.txt_otp_number_phone, "field 'txt_otp_number_phone'");
    target.txt_otp_number_phone = finder.castView(view, R.id.txt_otp_number_phone, "field 'txt_otp_number_phone'");
    view = finder.findRequiredView(source, R.id.loaderView, "field 'loaderView'");
    target.loaderView = finder.castView(view, R.id.loaderView, "field 'loaderView'");
    view = finder.findRequiredView(source, R.id.edit_verify_otp, "field 'edit_verify_otp'");
    target.edit_verify_otp = finder.castView(view, R.id.edit_verify_otp, "field 'edit_verify_otp'");
    // The view with id linearLayout8 is stored in the field named toolbar. The description string
    // names the field, not the id.
    view = finder.findRequiredView(source, R.id.linearLayout8, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.linearLayout8, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  @Override
  public void unbind(T target) {
    target.edt_reg_otp = null;
    target.btn_otp_screen = null;
    target.txt_back_to_login_otp = null;
    target.txt_otp_number_phone = null;
    target.loaderView = null;
    target.edit_verify_otp = null;
    target.toolbar = null;
    target.progressIndicator = null;
  }
}
