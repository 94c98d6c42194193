/*
 * Binds the OTP screen's views by id and wires three of them to click handlers. Each view is
 * looked up once in the source, cast to the type of the target's field and stored on the activity.
 * findRequiredView fails with the quoted description when an id is absent from the layout. The
 * click listeners extend DebouncingOnClickListener, so taps that come too close together are
 * dropped before they reach the activity.
 */
package com.drarovel.all_in_one.multiService.ui.otpScreen;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

public class OtpScreenActivity$$ViewBinder<T extends OtpScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_verify_otp, "field 'edit_verify_otp'");
    target.edit_verify_otp = finder.castView(view, R.id.edit_verify_otp, "field 'edit_verify_otp'");
    view = finder.findRequiredView(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tvPhoneNumber, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.verify_yourself, "field 'verify_yourself'");
    target.verify_yourself = finder.castView(view, R.id.verify_yourself, "field 'verify_yourself'");
    // The description names both the field and the click method, so a failed lookup reports every
    // binding that needs this id.
    view = finder.findRequiredView(source, R.id.otp_register, "field 'otp_register' and method 'onClickCheckOtp'");
    target.otp_register = finder.castView(view, R.id.otp_register, "field 'otp_register'");
    // The listener captures the final target, so a tap calls onClickCheckOtp on the activity that
    // was bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCheckOtp();
      }
    });
    view = finder.findRequiredView(source, R.id.tvResendCode, "field 'tvResendCode' and method 'onResendOtp'");
    target.tvResendCode = finder.castView(view, R.id.tvResendCode, "field 'tvResendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onResendOtp();
      }
    });
    view = finder.findRequiredView(source, R.id.tvChange, "field 'tvChange' and method 'onChangeVerifyData'");
    target.tvChange = finder.castView(view, R.id.tvChange, "field 'tvChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onChangeVerifyData();
      }
    });
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
  }

  /**
   * Clears the same eight fields that bind set, so the activity drops its references to the views.
   */
  @Override public void unbind(T target) {
    target.edit_verify_otp = null;
    target.tvPhoneNumber = null;
    target.verify_yourself = null;
    target.otp_register = null;
    target.tvResendCode = null;
    target.tvChange = null;
    target.progressIndicator = null;
    target.back = null;
  }
}
