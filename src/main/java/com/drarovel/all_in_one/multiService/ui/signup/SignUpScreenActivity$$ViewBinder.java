/*
 * Fills the view fields of a SignUpScreenActivity from its inflated layout and later clears them
 * again. Through ButterKnife, bind looks up 48 layout ids one by one: it finds each view in the
 * given source, casts it to the field's declared type and stores it on the target. unbind sets the
 * same 48 fields back to null, in the same order. The layout must already be inflated when bind
 * runs, and the activity must not touch these fields after unbind.
 */
package com.drarovel.all_in_one.multiService.ui.signup;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds every view field of a SignUpScreenActivity to its view in the inflated layout, and clears
 * the same fields on unbind. The ids come from R.id, so each layout id this class
 * looks up must exist in that resource class.
 */
public class SignUpScreenActivity$$ViewBinder<T extends com.drarovel.all_in_one.multiService.ui.signup.SignUpScreenActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView asks the Finder for the view with that id inside
   * source, and castView turns the result into the field's type. The lookups have no fallback: if
   * any single id is missing from the layout that was actually inflated, binding stops with
   * ButterKnife's exception. Fields bound before the failure stay set, and the rest stay at
   * whatever value they held before.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It only carries the found view from the lookup to the
    // cast in the next statement, so nothing from an earlier pair leaks into a later one.
    View view;
    // The third argument is the text ButterKnife puts into its error message. It names the field,
    // not the id. For example, a layout without R.id.back fails with a message that names field
    // 'back'.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    // The cast is checked at run time against the type the target's field declares. A view with
    // this id but of another class fails here with a cast error, not later in the activity.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.your_first_name_edit, "field 'your_first_name_edit'");
    target.your_first_name_edit = finder.castView(view, R.id.your_first_name_edit, "field 'your_first_name_edit'");
    view = finder.findRequiredView(source, R.id.your_last_name_edit, "field 'your_last_name_edit'");
    target.your_last_name_edit = finder.castView(view, R.id.your_last_name_edit, "field 'your_last_name_edit'");
    view = finder.findRequiredView(source, R.id.email_edttt, "field 'email_edttt'");
    target.email_edttt = finder.castView(view, R.id.email_edttt, "field 'email_edttt'");
    view = finder.findRequiredView(source, R.id.edt_pass_signup, "field 'edt_pass_signup'");
    target.edt_pass_signup = finder.castView(view, R.id.edt_pass_signup, "field 'edt_pass_signup'");
    view = finder.findRequiredView(source, R.id.edt_confirm_pass_signup, "field 'edt_confirm_pass_signup'");
    target.edt_confirm_pass_signup = finder.castView(view, R.id.edt_confirm_pass_signup, "field 'edt_confirm_pass_signup'");
    // Here the id and the field name differ (ll_register against llRegister). The message string
    // follows the field, so a missing-view error names llRegister even though the layout attribute
    // is ll_register. The same holds for the two radio groups and the confirm password show/hide
    // ids below.
    view = finder.findRequiredView(source, R.id.ll_register, "field 'llRegister'");
    target.llRegister = finder.castView(view, R.id.ll_register, "field 'llRegister'");
    view = finder.findRequiredView(source, R.id.driver_image, "field 'driver_image'");
    target.driver_image = finder.castView(view, R.id.driver_image, "field 'driver_image'");
    // The ids driver_image and ivDriverImage each have their own lookup. They must be two
    // different entries in R.id for the two fields to get distinct views.
    view = finder.findRequiredView(source, R.id.ivDriverImage, "field 'ivDriverImage'");
    target.ivDriverImage = finder.castView(view, R.id.ivDriverImage, "field 'ivDriverImage'");
    view = finder.findRequiredView(source, R.id.tv_heading_referral, "field 'tv_heading_referral'");
    target.tv_heading_referral = finder.castView(view, R.id.tv_heading_referral, "field 'tv_heading_referral'");
    // The show and hide views are separate lookups with separate ids. Both must exist in the
    // layout at the same time, even if the activity only ever makes one of them visible.
    view = finder.findRequiredView(source, R.id.passwordshow, "field 'passwordshow'");
    target.passwordshow = finder.castView(view, R.id.passwordshow, "field 'passwordshow'");
    view = finder.findRequiredView(source, R.id.passwordhide, "field 'passwordhide'");
    target.passwordhide = finder.castView(view, R.id.passwordhide, "field 'passwordhide'");
    // The ids confirm_passwordshow and confirm_passwordhide bind to the fields confirmpasswordshow
    // and confirmpasswordhide, without the underscore. When renaming, change both the annotation
    // side and this binder together.
    view = finder.findRequiredView(source, R.id.confirm_passwordshow, "field 'confirmpasswordshow'");
    target.confirmpasswordshow = finder.castView(view, R.id.confirm_passwordshow, "field 'confirmpasswordshow'");
    view = finder.findRequiredView(source, R.id.confirm_passwordhide, "field 'confirmpasswordhide'");
    target.confirmpasswordhide = finder.castView(view, R.id.confirm_passwordhide, "field 'confirmpasswordhide'");
    // radioGroup and smokerRadioGroup, bound next, come from different ids. Their child buttons
    // are not bound here except radio1 and radio2 further down, which are looked up by their own
    // ids and not through either group.
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.llShowGenderLayout, "field 'llShowGenderLayout'");
    target.llShowGenderLayout = finder.castView(view, R.id.llShowGenderLayout, "field 'llShowGenderLayout'");
    view = finder.findRequiredView(source, R.id.smoker_radio_group, "field 'smokerRadioGroup'");
    target.smokerRadioGroup = finder.castView(view, R.id.smoker_radio_group, "field 'smokerRadioGroup'");
    view = finder.findRequiredView(source, R.id.llShowSmokerLayout, "field 'llShowSmokerLayout'");
    target.llShowSmokerLayout = finder.castView(view, R.id.llShowSmokerLayout, "field 'llShowSmokerLayout'");
    view = finder.findRequiredView(source, R.id.tvText, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tvText, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.country_code_layout, "field 'country_code_layout'");
    target.country_code_layout = finder.castView(view, R.id.country_code_layout, "field 'country_code_layout'");
    view = finder.findRequiredView(source, R.id.edt_enter_phone, "field 'edt_enter_phone'");
    target.edt_enter_phone = finder.castView(view, R.id.edt_enter_phone, "field 'edt_enter_phone'");
    view = finder.findRequiredView(source, R.id.llLogin, "field 'llLogin'");
    target.llLogin = finder.castView(view, R.id.llLogin, "field 'llLogin'");
    view = finder.findRequiredView(source, R.id.edt_referral_code, "field 'edt_referral_code'");
    target.edt_referral_code = finder.castView(view, R.id.edt_referral_code, "field 'edt_referral_code'");
    view = finder.findRequiredView(source, R.id.ll_referral_code, "field 'll_referral_code'");
    target.ll_referral_code = finder.castView(view, R.id.ll_referral_code, "field 'll_referral_code'");
    view = finder.findRequiredView(source, R.id.email_layout, "field 'email_layout'");
    target.email_layout = finder.castView(view, R.id.email_layout, "field 'email_layout'");
    view = finder.findRequiredView(source, R.id.refer_layout, "field 'refer_layout'");
    target.refer_layout = finder.castView(view, R.id.refer_layout, "field 'refer_layout'");
    // radio1 and radio2 are found from source like any other view. This does not check which group
    // they sit in within the layout.
    view = finder.findRequiredView(source, R.id.radio1, "field 'radio1'");
    target.radio1 = finder.castView(view, R.id.radio1, "field 'radio1'");
    view = finder.findRequiredView(source, R.id.radio2, "field 'radio2'");
    target.radio2 = finder.castView(view, R.id.radio2, "field 'radio2'");
    view = finder.findRequiredView(source, R.id.sub_area_code_layout, "field 'sub_area_code_layout'");
    target.sub_area_code_layout = finder.castView(view, R.id.sub_area_code_layout, "field 'sub_area_code_layout'");
    // The fields named as dialogs are still looked up from source. They must therefore be views
    // inside this same inflated layout, not separate dialog windows.
    view = finder.findRequiredView(source, R.id.sub_area_code_dialog, "field 'sub_area_code_dialog'");
    target.sub_area_code_dialog = finder.castView(view, R.id.sub_area_code_dialog, "field 'sub_area_code_dialog'");
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.signup_text, "field 'signup_text'");
    target.signup_text = finder.castView(view, R.id.signup_text, "field 'signup_text'");
    view = finder.findRequiredView(source, R.id.country_code_dialog, "field 'country_code_dialog'");
    target.country_code_dialog = finder.castView(view, R.id.country_code_dialog, "field 'country_code_dialog'");
    view = finder.findRequiredView(source, R.id.top_email_layout_linear, "field 'top_email_layout_linear'");
    target.top_email_layout_linear = finder.castView(view, R.id.top_email_layout_linear, "field 'top_email_layout_linear'");
    view = finder.findRequiredView(source, R.id.first_name_text, "field 'first_name_text'");
    target.first_name_text = finder.castView(view, R.id.first_name_text, "field 'first_name_text'");
    view = finder.findRequiredView(source, R.id.last_name_text, "field 'last_name_text'");
    target.last_name_text = finder.castView(view, R.id.last_name_text, "field 'last_name_text'");
    view = finder.findRequiredView(source, R.id.country_code_text, "field 'country_code_text'");
    target.country_code_text = finder.castView(view, R.id.country_code_text, "field 'country_code_text'");
    view = finder.findRequiredView(source, R.id.phone_number_text, "field 'phone_number_text'");
    target.phone_number_text = finder.castView(view, R.id.phone_number_text, "field 'phone_number_text'");
    view = finder.findRequiredView(source, R.id.email_text, "field 'email_text'");
    target.email_text = finder.castView(view, R.id.email_text, "field 'email_text'");
    view = finder.findRequiredView(source, R.id.password_text, "field 'password_text'");
    target.password_text = finder.castView(view, R.id.password_text, "field 'password_text'");
    view = finder.findRequiredView(source, R.id.confirm_password_text, "field 'confirm_password_text'");
    target.confirm_password_text = finder.castView(view, R.id.confirm_password_text, "field 'confirm_password_text'");
    view = finder.findRequiredView(source, R.id.gender_text_view, "field 'gender_text_view'");
    target.gender_text_view = finder.castView(view, R.id.gender_text_view, "field 'gender_text_view'");
    view = finder.findRequiredView(source, R.id.already_login_text, "field 'already_login_text'");
    target.already_login_text = finder.castView(view, R.id.already_login_text, "field 'already_login_text'");
    view = finder.findRequiredView(source, R.id.login_text, "field 'login_text'");
    target.login_text = finder.castView(view, R.id.login_text, "field 'login_text'");
    view = finder.findRequiredView(source, R.id.ll_phone_layout, "field 'll_phone_layout'");
    target.ll_phone_layout = finder.castView(view, R.id.ll_phone_layout, "field 'll_phone_layout'");
    view = finder.findRequiredView(source, R.id.ll_countryCodeWithareaCode, "field 'll_countryCodeWithareaCode'");
    target.ll_countryCodeWithareaCode = finder.castView(view, R.id.ll_countryCodeWithareaCode, "field 'll_countryCodeWithareaCode'");
    view = finder.findRequiredView(source, R.id.country_code_area_dialog, "field 'country_code_area_dialog'");
    target.country_code_area_dialog = finder.castView(view, R.id.country_code_area_dialog, "field 'country_code_area_dialog'");
    // This is the last lookup. Once it succeeds, every field listed in unbind holds a non-null
    // view, because findRequiredView never yields null without throwing.
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  /**
   * Nulls every field that bind set, releasing the references the target holds to its views. Any
   * later code in the activity that uses one of these fields without a null check will throw a
   * NullPointerException. Calling bind again fills them once more.
   */
  @Override
  public void unbind(T target) {
    // The assignments only drop references. They do not remove listeners the activity may have set
    // on these views, and they do not change the views' state.
    target.back = null;
    target.your_first_name_edit = null;
    target.your_last_name_edit = null;
    target.email_edttt = null;
    target.edt_pass_signup = null;
    target.edt_confirm_pass_signup = null;
    target.llRegister = null;
    target.driver_image = null;
    target.ivDriverImage = null;
    target.tv_heading_referral = null;
    target.passwordshow = null;
    target.passwordhide = null;
    target.confirmpasswordshow = null;
    target.confirmpasswordhide = null;
    target.radioGroup = null;
    target.llShowGenderLayout = null;
    target.smokerRadioGroup = null;
    target.llShowSmokerLayout = null;
    target.tvText = null;
    target.country_code_layout = null;
    target.edt_enter_phone = null;
    target.llLogin = null;
    target.edt_referral_code = null;
    target.ll_referral_code = null;
    target.email_layout = null;
    target.refer_layout = null;
    target.radio1 = null;
    target.radio2 = null;
    target.sub_area_code_layout = null;
    target.sub_area_code_dialog = null;
    target.checkBox = null;
    target.signup_text = null;
    target.country_code_dialog = null;
    target.top_email_layout_linear = null;
    target.first_name_text = null;
    target.last_name_text = null;
    target.country_code_text = null;
    target.phone_number_text = null;
    target.email_text = null;
    target.password_text = null;
    target.confirm_password_text = null;
    target.gender_text_view = null;
    target.already_login_text = null;
    target.login_text = null;
    target.ll_phone_layout = null;
    target.ll_countryCodeWithareaCode = null;
    target.country_code_area_dialog = null;
    // The fields are cleared in the same order as in bind. When adding a binding above, add its
    // matching reset here as well, or that view stays referenced after unbind.
    target.progressIndicator = null;
  }
}
