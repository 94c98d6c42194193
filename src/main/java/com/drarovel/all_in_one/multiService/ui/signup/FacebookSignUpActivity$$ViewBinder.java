/*
 * In bind, seventeen required views are looked up by id and assigned to the target's fields, each
 * cast through castView to the field's declared type. The layout must therefore contain every id,
 * and a view whose class doesn't fit its field fails with the quoted field name. unbind nulls the
 * same seventeen fields in the same order, leaving the activity with no view references.
 */
package com.drarovel.all_in_one.multiService.ui.signup;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the @BindView fields of FacebookSignUpActivity to the views of activity_facebook_sign_up, and clears them on unbind.
 */
public class FacebookSignUpActivity$$ViewBinder<T extends FacebookSignUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    // There is no explicit cast: castView's generic return type is inferred from the field.
    // Changing a field's type needs no edit here, only a matching view in the layout.
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.googleImage, "field 'googleImage'");
    target.googleImage = finder.castView(view, R.id.googleImage, "field 'googleImage'");
    view = finder.findRequiredView(source, R.id.social_name_txt, "field 'socialNameTxt'");
    target.socialNameTxt = finder.castView(view, R.id.social_name_txt, "field 'socialNameTxt'");
    view = finder.findRequiredView(source, R.id.social_email_txt, "field 'socialEmailTxt'");
    target.socialEmailTxt = finder.castView(view, R.id.social_email_txt, "field 'socialEmailTxt'");
    view = finder.findRequiredView(source, R.id.tv_select_phone, "field 'tvSelectPhone'");
    target.tvSelectPhone = finder.castView(view, R.id.tv_select_phone, "field 'tvSelectPhone'");
    // The two edit-text fields keep the snake_case names edt_enter_phone and edt_referral_code,
    // matching their ids.
    view = finder.findRequiredView(source, R.id.edt_enter_phone, "field 'edt_enter_phone'");
    target.edt_enter_phone = finder.castView(view, R.id.edt_enter_phone, "field 'edt_enter_phone'");
    view = finder.findRequiredView(source, R.id.edt_referral_code, "field 'edt_referral_code'");
    target.edt_referral_code = finder.castView(view, R.id.edt_referral_code, "field 'edt_referral_code'");
    view = finder.findRequiredView(source, R.id.llRegister, "field 'llRegister'");
    target.llRegister = finder.castView(view, R.id.llRegister, "field 'llRegister'");
    // phone_edt is a separate view from edt_enter_phone and fills phoneEdt.
    view = finder.findRequiredView(source, R.id.phone_edt, "field 'phoneEdt'");
    target.phoneEdt = finder.castView(view, R.id.phone_edt, "field 'phoneEdt'");
    view = finder.findRequiredView(source, R.id.viewEdtPhone, "field 'viewEdtPhone'");
    target.viewEdtPhone = finder.castView(view, R.id.viewEdtPhone, "field 'viewEdtPhone'");
    // Several ids differ from their fields. ll_LayoutPHone fills llPhoneVerifyLayout, with the
    // capital H kept as in the layout id.
    view = finder.findRequiredView(source, R.id.ll_LayoutPHone, "field 'llPhoneVerifyLayout'");
    target.llPhoneVerifyLayout = finder.castView(view, R.id.ll_LayoutPHone, "field 'llPhoneVerifyLayout'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.smoker_radio_group, "field 'smoker_radio_group'");
    target.smoker_radio_group = finder.castView(view, R.id.smoker_radio_group, "field 'smoker_radio_group'");
    // ll_radioLayout fills llShowGenderLayout, and the next two smoker layouts keep field names
    // close to their ids.
    view = finder.findRequiredView(source, R.id.ll_radioLayout, "field 'llShowGenderLayout'");
    target.llShowGenderLayout = finder.castView(view, R.id.ll_radioLayout, "field 'llShowGenderLayout'");
    view = finder.findRequiredView(source, R.id.ll_smokerLayout, "field 'llSmokerLayout'");
    target.llSmokerLayout = finder.castView(view, R.id.ll_smokerLayout, "field 'llSmokerLayout'");
    // Here ll_smokerAllow fills a field of the same name, while the Google binder maps this id to
    // llAllowSmoker.
    view = finder.findRequiredView(source, R.id.ll_smokerAllow, "field 'll_smokerAllow'");
    target.ll_smokerAllow = finder.castView(view, R.id.ll_smokerAllow, "field 'll_smokerAllow'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so a field added to bind must be added to this list
    // as well.
    target.root = null;
    target.back = null;
    target.googleImage = null;
    target.socialNameTxt = null;
    target.socialEmailTxt = null;
    target.tvSelectPhone = null;
    target.edt_enter_phone = null;
    target.edt_referral_code = null;
    target.llRegister = null;
    target.phoneEdt = null;
    target.viewEdtPhone = null;
    target.llPhoneVerifyLayout = null;
    target.radioGroup = null;
    target.smoker_radio_group = null;
    target.llShowGenderLayout = null;
    target.llSmokerLayout = null;
    target.ll_smokerAllow = null;
  }
}
