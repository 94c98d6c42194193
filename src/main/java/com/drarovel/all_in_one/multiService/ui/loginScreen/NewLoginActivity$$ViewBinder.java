/*
 * Connects the login screen's layout to the activity's view fields and later detaches them. The
 * bind method runs once per field, in a fixed order: look up the view by its resource id in the
 * given source, cast it to the field's declared type, and store it on the activity. The unbind
 * method clears the same twenty-nine fields, so bind must run before the activity touches any of
 * them, and unbind only once the views are no longer needed.
 */
package com.drarovel.all_in_one.multiService.ui.loginScreen;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * The type parameter lets this binder serve the activity or any subclass of it, since every
 * assignment below goes through fields that NewLoginActivity declares.
 */
public class NewLoginActivity$$ViewBinder<T extends com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup because each view is only needed until its cast
    // result has been stored on the target.
    View view;
    // A required lookup does not return null: if the layout has no view with this id, ButterKnife
    // fails here, and the quoted description names the field in that error, so bind stops before
    // later fields are set.
    view = finder.findRequiredView(source, R.id.ll_country_code, "field 'll_country_code'");
    // The cast target is inferred from the field's type, so a layout view of a different class
    // fails here with the same field description rather than later at first use.
    target.ll_country_code = finder.castView(view, R.id.ll_country_code, "field 'll_country_code'");
    view = finder.findRequiredView(source, R.id.ll_phone_layout, "field 'll_phone_layout'");
    target.ll_phone_layout = finder.castView(view, R.id.ll_phone_layout, "field 'll_phone_layout'");
    view = finder.findRequiredView(source, R.id.edt_phone_login, "field 'edt_phone_login'");
    target.edt_phone_login = finder.castView(view, R.id.edt_phone_login, "field 'edt_phone_login'");
    view = finder.findRequiredView(source, R.id.edt_email_login, "field 'edt_email_login'");
    target.edt_email_login = finder.castView(view, R.id.edt_email_login, "field 'edt_email_login'");
    view = finder.findRequiredView(source, R.id.edt_pass_login, "field 'edt_pass_login'");
    target.edt_pass_login = finder.castView(view, R.id.edt_pass_login, "field 'edt_pass_login'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'login_btn'");
    target.login_btn = finder.castView(view, R.id.login_btn, "field 'login_btn'");
    view = finder.findRequiredView(source, R.id.forgot_password, "field 'forgot_password'");
    target.forgot_password = finder.castView(view, R.id.forgot_password, "field 'forgot_password'");
    view = finder.findRequiredView(source, R.id.signup_btn, "field 'signup_btn'");
    target.signup_btn = finder.castView(view, R.id.signup_btn, "field 'signup_btn'");
    // Every view on this screen, including optional-looking controls such as this one, is looked
    // up as required, so a layout variant that drops any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.btnLoginDemo, "field 'btnLoginDemo'");
    target.btnLoginDemo = finder.castView(view, R.id.btnLoginDemo, "field 'btnLoginDemo'");
    view = finder.findRequiredView(source, R.id.llViaPhone, "field 'llViaPhone'");
    target.llViaPhone = finder.castView(view, R.id.llViaPhone, "field 'llViaPhone'");
    view = finder.findRequiredView(source, R.id.llViaEmail, "field 'llViaEmail'");
    target.llViaEmail = finder.castView(view, R.id.llViaEmail, "field 'llViaEmail'");
    view = finder.findRequiredView(source, R.id.llBack, "field 'llBack'");
    target.llBack = finder.castView(view, R.id.llBack, "field 'llBack'");
    view = finder.findRequiredView(source, R.id.btnLoginWithOtp, "field 'btnLoginWithOtp'");
    target.btnLoginWithOtp = finder.castView(view, R.id.btnLoginWithOtp, "field 'btnLoginWithOtp'");
    view = finder.findRequiredView(source, R.id.llPassword, "field 'llPassword'");
    target.llPassword = finder.castView(view, R.id.llPassword, "field 'llPassword'");
    view = finder.findRequiredView(source, R.id.tvPassword, "field 'tvPassword'");
    target.tvPassword = finder.castView(view, R.id.tvPassword, "field 'tvPassword'");
    view = finder.findRequiredView(source, R.id.passwordshow, "field 'passwordshow'");
    target.passwordshow = finder.castView(view, R.id.passwordshow, "field 'passwordshow'");
    view = finder.findRequiredView(source, R.id.ll_countryCodeWithareaCode, "field 'll_countryCodeWithareaCode'");
    target.ll_countryCodeWithareaCode = finder.castView(view, R.id.ll_countryCodeWithareaCode, "field 'll_countryCodeWithareaCode'");
    // Both country_code_area_dialog and country_code_dialog are bound separately, so the layout
    // must define each id even if only one is shown at a time.
    view = finder.findRequiredView(source, R.id.country_code_area_dialog, "field 'country_code_area_dialog'");
    target.country_code_area_dialog = finder.castView(view, R.id.country_code_area_dialog, "field 'country_code_area_dialog'");
    view = finder.findRequiredView(source, R.id.passwordhide, "field 'passwordhide'");
    target.passwordhide = finder.castView(view, R.id.passwordhide, "field 'passwordhide'");
    view = finder.findRequiredView(source, R.id.Skip_Layout, "field 'Skip_Layout'");
    target.Skip_Layout = finder.castView(view, R.id.Skip_Layout, "field 'Skip_Layout'");
    view = finder.findRequiredView(source, R.id.login_text, "field 'login_text'");
    target.login_text = finder.castView(view, R.id.login_text, "field 'login_text'");
    view = finder.findRequiredView(source, R.id.country_code_dialog, "field 'country_code_dialog'");
    target.country_code_dialog = finder.castView(view, R.id.country_code_dialog, "field 'country_code_dialog'");
    view = finder.findRequiredView(source, R.id.ll_area_code, "field 'll_area_code'");
    target.ll_area_code = finder.castView(view, R.id.ll_area_code, "field 'll_area_code'");
    view = finder.findRequiredView(source, R.id.area_code_dialog, "field 'area_code_dialog'");
    target.area_code_dialog = finder.castView(view, R.id.area_code_dialog, "field 'area_code_dialog'");
    view = finder.findRequiredView(source, R.id.country_code_text, "field 'country_code_text'");
    target.country_code_text = finder.castView(view, R.id.country_code_text, "field 'country_code_text'");
    view = finder.findRequiredView(source, R.id.phone_number_text, "field 'phone_number_text'");
    target.phone_number_text = finder.castView(view, R.id.phone_number_text, "field 'phone_number_text'");
    view = finder.findRequiredView(source, R.id.new_user_text, "field 'new_user_text'");
    target.new_user_text = finder.castView(view, R.id.new_user_text, "field 'new_user_text'");
    view = finder.findRequiredView(source, R.id.signup_text, "field 'signup_text'");
    target.signup_text = finder.castView(view, R.id.signup_text, "field 'signup_text'");
    // This is the last lookup; since a failure aborts bind, fields assigned above may already be
    // set when a missing view is reported.
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  /**
   * Unbind does no view lookups; it only drops the target's references, which must cover the same
   * fields bind assigned to keep the pair symmetric.
   */
  @Override
  public void unbind(T target) {
    // Nulling each field releases the activity's hold on its views, and any later access through
    // these fields will raise a NullPointerException instead of touching a stale view.
    target.ll_country_code = null;
    target.ll_phone_layout = null;
    target.edt_phone_login = null;
    target.edt_email_login = null;
    target.edt_pass_login = null;
    target.login_btn = null;
    target.forgot_password = null;
    target.signup_btn = null;
    target.btnLoginDemo = null;
    target.llViaPhone = null;
    target.llViaEmail = null;
    target.llBack = null;
    target.btnLoginWithOtp = null;
    target.llPassword = null;
    target.tvPassword = null;
    target.passwordshow = null;
    target.ll_countryCodeWithareaCode = null;
    target.country_code_area_dialog = null;
    target.passwordhide = null;
    target.Skip_Layout = null;
    target.login_text = null;
    target.country_code_dialog = null;
    target.ll_area_code = null;
    target.area_code_dialog = null;
    target.country_code_text = null;
    target.phone_number_text = null;
    target.new_user_text = null;
    target.signup_text = null;
    // The progress indicator is the last of the twenty-nine fields cleared, matching the order in
    // which bind assigned them.
    target.progressIndicator = null;
  }
}
