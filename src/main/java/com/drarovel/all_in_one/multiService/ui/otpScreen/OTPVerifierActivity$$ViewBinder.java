/*
 * Connects the OTP verifier activity's view fields to views looked up by resource id, and clears
 * them again. bind does one find-then-cast step per field against the given source and writes each
 * result onto the target activity. unbind sets the same fifteen fields to null, so the activity
 * keeps no view references. Neither method holds state of its own: every reference lives on the
 * target, so unbind only has an effect after bind.
 */
package com.drarovel.all_in_one.multiService.ui.otpScreen;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The bound on T lets both methods read and write the activity's fields directly, so those fields
 * cannot be private to the activity.
 */
public class OTPVerifierActivity$$ViewBinder<T extends com.drarovel.all_in_one.multiService.ui.otpScreen.OTPVerifierActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how views are found inside source. findRequiredView throws if an id is
   * missing. Binding then stops at that field, and every field after it stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.country_id, "field 'country_id'");
    target.country_id = finder.castView(view, R.id.country_id, "field 'country_id'");
    // The quoted text names the field, not the id. For example, the view edt_enter_phone goes into
    // phone_number, and any error message names phone_number.
    view = finder.findRequiredView(source, R.id.edt_enter_phone, "field 'phone_number'");
    target.phone_number = finder.castView(view, R.id.edt_enter_phone, "field 'phone_number'");
    view = finder.findRequiredView(source, R.id.generate_otp, "field 'generate_otp'");
    target.generate_otp = finder.castView(view, R.id.generate_otp, "field 'generate_otp'");
    view = finder.findRequiredView(source, R.id.edit_verify_otp, "field 'otp_input'");
    target.otp_input = finder.castView(view, R.id.edit_verify_otp, "field 'otp_input'");
    // The id otp_register fills the field submit_otp_layout, so a search by field name will not
    // find this id in the layout.
    view = finder.findRequiredView(source, R.id.otp_register, "field 'submit_otp_layout'");
    target.submit_otp_layout = finder.castView(view, R.id.otp_register, "field 'submit_otp_layout'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.phone_layout, "field 'phoneLayout'");
    target.phoneLayout = finder.castView(view, R.id.phone_layout, "field 'phoneLayout'");
    view = finder.findRequiredView(source, R.id.reenter_button, "field 'reenterButton'");
    target.reenterButton = finder.castView(view, R.id.reenter_button, "field 'reenterButton'");
    view = finder.findRequiredView(source, R.id.otp_layout, "field 'otpLayout'");
    target.otpLayout = finder.castView(view, R.id.otp_layout, "field 'otpLayout'");
    view = finder.findRequiredView(source, R.id.llEmailLayout, "field 'llEmailLayout'");
    target.llEmailLayout = finder.castView(view, R.id.llEmailLayout, "field 'llEmailLayout'");
    view = finder.findRequiredView(source, R.id.llPhoneLayout, "field 'llPhoneLayout'");
    target.llPhoneLayout = finder.castView(view, R.id.llPhoneLayout, "field 'llPhoneLayout'");
    view = finder.findRequiredView(source, R.id.edt_enter_email, "field 'edt_enter_email'");
    target.edt_enter_email = finder.castView(view, R.id.edt_enter_email, "field 'edt_enter_email'");
    view = finder.findRequiredView(source, R.id.tvTittle, "field 'tvTittle'");
    target.tvTittle = finder.castView(view, R.id.tvTittle, "field 'tvTittle'");
    view = finder.findRequiredView(source, R.id.tvOtpHeading, "field 'tvOtpHeading'");
    target.tvOtpHeading = finder.castView(view, R.id.tvOtpHeading, "field 'tvOtpHeading'");
    // castView turns the found view into the field's declared type. If the view has a different
    // type, the cast fails with the same field description.
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  /**
   * unbind clears exactly the fields that bind set, so a field added to bind also needs a matching
   * line here.
   */
  @Override public void unbind(T target) {
    target.country_id = null;
    target.phone_number = null;
    target.generate_otp = null;
    target.otp_input = null;
    target.submit_otp_layout = null;
    target.back = null;
    target.phoneLayout = null;
    target.reenterButton = null;
    target.otpLayout = null;
    target.llEmailLayout = null;
    target.llPhoneLayout = null;
    target.edt_enter_email = null;
    target.tvTittle = null;
    target.tvOtpHeading = null;
    target.progressIndicator = null;
  }
}
