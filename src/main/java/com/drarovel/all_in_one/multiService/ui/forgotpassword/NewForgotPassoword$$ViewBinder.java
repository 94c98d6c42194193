/*
 * Looks up fourteen views in a source through ButterKnife's Finder, casts each to the type of the
 * matching field on a NewForgotPassoword target, and stores it there. It also attaches a click
 * handler that routes taps on the continue button to the target's onClickContinue. bind must run
 * before the target reads any of these fields, and unbind clears them again afterwards.
 */
package com.drarovel.all_in_one.multiService.ui.forgotpassword;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

public class NewForgotPassoword$$ViewBinder<T extends NewForgotPassoword> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // absent from the source. Every id in this method must therefore exist in the inflated layout,
    // or binding stops at the first missing one.
    view = finder.findRequiredView(source, R.id.ccp, "field 'countryCodePicker'");
    // castView converts the found View to the declared type of countryCodePicker. If the layout
    // element has a different class, it reports an error with the same description.
    target.countryCodePicker = finder.castView(view, R.id.ccp, "field 'countryCodePicker'");
    view = finder.findRequiredView(source, R.id.edt_phone_login, "field 'edt_phone_login'");
    target.edt_phone_login = finder.castView(view, R.id.edt_phone_login, "field 'edt_phone_login'");
    // One lookup serves both the field and the click method, so the description names both.
    view = finder.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onClickContinue'");
    target.btnContinue = finder.castView(view, R.id.btnContinue, "field 'btnContinue'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled on the
    // main thread. A fast double tap therefore calls onClickContinue only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The clicked View passed as p0 is ignored, and the target method takes no arguments.
          target.onClickContinue();
        }
      });
    // The button's listener is already attached, so reusing the local variable here does not
    // detach it.
    view = finder.findRequiredView(source, R.id.edt_email_login, "field 'edt_email_login'");
    target.edt_email_login = finder.castView(view, R.id.edt_email_login, "field 'edt_email_login'");
    view = finder.findRequiredView(source, R.id.llEmailLayout, "field 'llEmailLayout'");
    target.llEmailLayout = finder.castView(view, R.id.llEmailLayout, "field 'llEmailLayout'");
    view = finder.findRequiredView(source, R.id.llPhoneLayout, "field 'llPhoneLayout'");
    target.llPhoneLayout = finder.castView(view, R.id.llPhoneLayout, "field 'llPhoneLayout'");
    view = finder.findRequiredView(source, R.id.forget_password_text, "field 'forget_password_text'");
    target.forget_password_text = finder.castView(view, R.id.forget_password_text, "field 'forget_password_text'");
    view = finder.findRequiredView(source, R.id.country_code_dialog, "field 'country_code_dialog'");
    target.country_code_dialog = finder.castView(view, R.id.country_code_dialog, "field 'country_code_dialog'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    view = finder.findRequiredView(source, R.id.ll_area_code, "field 'll_area_code'");
    target.ll_area_code = finder.castView(view, R.id.ll_area_code, "field 'll_area_code'");
    view = finder.findRequiredView(source, R.id.area_code_dialog, "field 'area_code_dialog'");
    target.area_code_dialog = finder.castView(view, R.id.area_code_dialog, "field 'area_code_dialog'");
    view = finder.findRequiredView(source, R.id.ll_normal_country, "field 'll_normal_country'");
    target.ll_normal_country = finder.castView(view, R.id.ll_normal_country, "field 'll_normal_country'");
    view = finder.findRequiredView(source, R.id.ll_countryCodeWithareaCode, "field 'll_countryCodeWithareaCode'");
    target.ll_countryCodeWithareaCode = finder.castView(view, R.id.ll_countryCodeWithareaCode, "field 'll_countryCodeWithareaCode'");
    view = finder.findRequiredView(source, R.id.country_code_area_dialog, "field 'country_code_area_dialog'");
    target.country_code_area_dialog = finder.castView(view, R.id.country_code_area_dialog, "field 'country_code_area_dialog'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the target's references to the views. A later bind call
    // fills them in again.
    target.countryCodePicker = null;
    target.edt_phone_login = null;
    target.btnContinue = null;
    target.edt_email_login = null;
    target.llEmailLayout = null;
    target.llPhoneLayout = null;
    target.forget_password_text = null;
    target.country_code_dialog = null;
    target.progressIndicator = null;
    target.ll_area_code = null;
    target.area_code_dialog = null;
    target.ll_normal_country = null;
    target.ll_countryCodeWithareaCode = null;
    target.country_code_area_dialog = null;
  }
}
