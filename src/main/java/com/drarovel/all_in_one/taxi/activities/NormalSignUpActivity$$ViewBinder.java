/*
 * Connects NormalSignUpActivity's 27 view fields to the views of its layout and disconnects them
 * again. bind looks up each id in the source through ButterKnife's Finder and casts it to the
 * field's type. unbind sets the same 27 fields back to null. The two lists have to be kept in
 * step: a field added to one and not the other is either never set or never released.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the @BindView fields of NormalSignUpActivity to the views of activity_normal_sign_up, and clears them on unbind.
 */
public class NormalSignUpActivity$$ViewBinder<T extends NormalSignUpActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is what the finder searches, such as the activity or its root view. Every field
   * here must exist in the layout being searched.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It only carries each found view from findRequiredView
    // to castView.
    View view;
    // findRequiredView throws an IllegalStateException that names the field in quotes when the id
    // is missing. Binding stops at the first missing view, and the fields after it stay null.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    // castView casts to the declared field type. If the view has a different type, it fails with
    // an error that names the same field.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.driver_image, "field 'driver_image'");
    target.driver_image = finder.castView(view, R.id.driver_image, "field 'driver_image'");
    view = finder.findRequiredView(source, R.id.frameDriverImage, "field 'frameDriverImage'");
    target.frameDriverImage = finder.castView(view, R.id.frameDriverImage, "field 'frameDriverImage'");
    view = finder.findRequiredView(source, R.id.email_edttt, "field 'email_edttt'");
    target.email_edttt = finder.castView(view, R.id.email_edttt, "field 'email_edttt'");
    view = finder.findRequiredView(source, R.id.llEmail, "field 'llEmail'");
    target.llEmail = finder.castView(view, R.id.llEmail, "field 'llEmail'");
    view = finder.findRequiredView(source, R.id.your_first_name_edit, "field 'your_first_name_edit'");
    target.your_first_name_edit = finder.castView(view, R.id.your_first_name_edit, "field 'your_first_name_edit'");
    // root is bound in the middle of the list, so it is only set when every view before it was
    // found.
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.your_last_name_edit, "field 'your_last_name_edit'");
    target.your_last_name_edit = finder.castView(view, R.id.your_last_name_edit, "field 'your_last_name_edit'");
    view = finder.findRequiredView(source, R.id.edt_pass_signup, "field 'edt_pass_signup'");
    target.edt_pass_signup = finder.castView(view, R.id.edt_pass_signup, "field 'edt_pass_signup'");
    view = finder.findRequiredView(source, R.id.edt_conf_pass_signup, "field 'edt_conf_pass_signup'");
    target.edt_conf_pass_signup = finder.castView(view, R.id.edt_conf_pass_signup, "field 'edt_conf_pass_signup'");
    // The gender container and its RadioGroup are separate ids, so both must be present even when
    // the container is hidden.
    view = finder.findRequiredView(source, R.id.llShowGenderLayout, "field 'llShowGenderLayout'");
    target.llShowGenderLayout = finder.castView(view, R.id.llShowGenderLayout, "field 'llShowGenderLayout'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    // Likewise the smoker container and its RadioGroup are bound separately and both ids are
    // required.
    view = finder.findRequiredView(source, R.id.llShowSmokerLayout, "field 'llShowSmokerLayout'");
    target.llShowSmokerLayout = finder.castView(view, R.id.llShowSmokerLayout, "field 'llShowSmokerLayout'");
    view = finder.findRequiredView(source, R.id.smokerRadioGroup, "field 'smokerRadioGroup'");
    target.smokerRadioGroup = finder.castView(view, R.id.smokerRadioGroup, "field 'smokerRadioGroup'");
    view = finder.findRequiredView(source, R.id.tvSelectPhone, "field 'tvSelectPhone'");
    target.tvSelectPhone = finder.castView(view, R.id.tvSelectPhone, "field 'tvSelectPhone'");
    view = finder.findRequiredView(source, R.id.edt_enter_phone, "field 'edt_enter_phone'");
    target.edt_enter_phone = finder.castView(view, R.id.edt_enter_phone, "field 'edt_enter_phone'");
    // Both the container and the input field for edtCpFNumber are required views, whether or not
    // the layout shows them.
    view = finder.findRequiredView(source, R.id.llCpfNumber, "field 'llCpfNumber'");
    target.llCpfNumber = finder.castView(view, R.id.llCpfNumber, "field 'llCpfNumber'");
    view = finder.findRequiredView(source, R.id.edtCpFNumber, "field 'edtCpFNumber'");
    target.edtCpFNumber = finder.castView(view, R.id.edtCpFNumber, "field 'edtCpFNumber'");
    view = finder.findRequiredView(source, R.id.llRegister, "field 'llRegister'");
    target.llRegister = finder.castView(view, R.id.llRegister, "field 'llRegister'");
    view = finder.findRequiredView(source, R.id.phone_txt, "field 'phone_txt'");
    target.phone_txt = finder.castView(view, R.id.phone_txt, "field 'phone_txt'");
    view = finder.findRequiredView(source, R.id.llPhoneVerifyLayout, "field 'llPhoneVerifyLayout'");
    target.llPhoneVerifyLayout = finder.castView(view, R.id.llPhoneVerifyLayout, "field 'llPhoneVerifyLayout'");
    // The terms checkbox, its text, its arrow and their container are four separate required ids.
    view = finder.findRequiredView(source, R.id.terms_and_conition_checkbox, "field 'terms_and_conition_checkbox'");
    target.terms_and_conition_checkbox = finder.castView(view, R.id.terms_and_conition_checkbox, "field 'terms_and_conition_checkbox'");
    view = finder.findRequiredView(source, R.id.terms_and_condition_txt, "field 'terms_and_condition_txt'");
    target.terms_and_condition_txt = finder.castView(view, R.id.terms_and_condition_txt, "field 'terms_and_condition_txt'");
    view = finder.findRequiredView(source, R.id.terms_and_condition_arrow, "field 'terms_and_condition_arrow'");
    target.terms_and_condition_arrow = finder.castView(view, R.id.terms_and_condition_arrow, "field 'terms_and_condition_arrow'");
    view = finder.findRequiredView(source, R.id.edt_referral_code, "field 'edt_referral_code'");
    target.edt_referral_code = finder.castView(view, R.id.edt_referral_code, "field 'edt_referral_code'");
    // inputReferralCode is bound as its own field apart from the referral EditText, and both ids
    // must exist.
    view = finder.findRequiredView(source, R.id.inputReferralCode, "field 'inputReferralCode'");
    target.inputReferralCode = finder.castView(view, R.id.inputReferralCode, "field 'inputReferralCode'");
    view = finder.findRequiredView(source, R.id.terms_and_condition_layout, "field 'terms_and_condition_layout'");
    target.terms_and_condition_layout = finder.castView(view, R.id.terms_and_condition_layout, "field 'terms_and_condition_layout'");
  }

  /**
   * Releases every view set by bind, so afterwards any access to these fields on the activity
   * throws a NullPointerException until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.driver_image = null;
    target.frameDriverImage = null;
    target.email_edttt = null;
    target.llEmail = null;
    target.your_first_name_edit = null;
    target.root = null;
    target.your_last_name_edit = null;
    target.edt_pass_signup = null;
    target.edt_conf_pass_signup = null;
    target.llShowGenderLayout = null;
    target.radioGroup = null;
    target.llShowSmokerLayout = null;
    target.smokerRadioGroup = null;
    target.tvSelectPhone = null;
    target.edt_enter_phone = null;
    target.llCpfNumber = null;
    target.edtCpFNumber = null;
    target.llRegister = null;
    target.phone_txt = null;
    target.llPhoneVerifyLayout = null;
    target.terms_and_conition_checkbox = null;
    target.terms_and_condition_txt = null;
    target.terms_and_condition_arrow = null;
    target.edt_referral_code = null;
    target.inputReferralCode = null;
    // The last line clears the last field bound, so unbind leaves none of the 27 views referenced.
    target.terms_and_condition_layout = null;
  }
}
