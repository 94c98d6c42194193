/*
 * Connects the views of the OTP Orange Money screen to the fields of OTPOrangeMoneyActivity, and
 * later releases them. bind finds each view by its resource id in the source. It does this through
 * findRequiredView, which fails when the id is absent, and then casts the view to the field's
 * declared type. unbind clears the same nine fields. ButterKnife.bind(this) in the activity's
 * onCreate runs bind, so the fields can be used only after that call.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.hbb20.CountryCodePicker;
import com.wang.avi.AVLoadingIndicatorView;

public class OTPOrangeMoneyActivity$$ViewBinder<T extends OTPOrangeMoneyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted description is only used in the error message when a view is missing or has the
   * wrong type. castView takes its target type from the field it is assigned to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phoneNumberLayout, "field 'phoneNumberLayout'");
    target.phoneNumberLayout = finder.castView(view, R.id.phoneNumberLayout, "field 'phoneNumberLayout'");
    view = finder.findRequiredView(source, R.id.countryCode, "field 'countryCode'");
    target.countryCode = finder.castView(view, R.id.countryCode, "field 'countryCode'");
    view = finder.findRequiredView(source, R.id.phoneNumberEdt, "field 'phoneNumberEdt'");
    target.phoneNumberEdt = finder.castView(view, R.id.phoneNumberEdt, "field 'phoneNumberEdt'");
    view = finder.findRequiredView(source, R.id.OtpLayout, "field 'OtpLayout'");
    target.OtpLayout = finder.castView(view, R.id.OtpLayout, "field 'OtpLayout'");
    view = finder.findRequiredView(source, R.id.otpEdtitext, "field 'otpEdtitext'");
    target.otpEdtitext = finder.castView(view, R.id.otpEdtitext, "field 'otpEdtitext'");
    view = finder.findRequiredView(source, R.id.verifyOTPbtN, "field 'verifyOTPbtN'");
    target.verifyOTPbtN = finder.castView(view, R.id.verifyOTPbtN, "field 'verifyOTPbtN'");
    view = finder.findRequiredView(source, R.id.closeBtn, "field 'closeBtn'");
    target.closeBtn = finder.castView(view, R.id.closeBtn, "field 'closeBtn'");
    // country_code is the CountryCodePicker and countryCode is a TextView. They are separate views
    // with separate ids, and pointing either at the other's id would make the cast fail.
    view = finder.findRequiredView(source, R.id.country_code, "field 'country_code'");
    target.country_code = finder.castView(view, R.id.country_code, "field 'country_code'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  /**
   * Setting each field to null drops the activity's references to the views, so none of these
   * fields may be used after this runs.
   */
  @Override public void unbind(T target) {
    target.phoneNumberLayout = null;
    target.countryCode = null;
    target.phoneNumberEdt = null;
    target.OtpLayout = null;
    target.otpEdtitext = null;
    target.verifyOTPbtN = null;
    target.closeBtn = null;
    target.country_code = null;
    target.progressIndicator = null;
  }
}
