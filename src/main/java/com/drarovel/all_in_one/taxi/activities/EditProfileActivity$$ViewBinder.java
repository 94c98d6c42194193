/*
 * Binds the profile-editing screen's widgets to the activity's fields and releases them again.
 * bind runs once the layout has been inflated: it looks up each view by resource id in the given
 * source, casts it to the field's declared type and assigns it to the target. unbind clears
 * exactly the same set of fields, so both lists must change together whenever a view is added or
 * removed. The binder writes the fields directly from the same package, so none of them can be
 * private.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Generic over the activity type, so one binder serves the activity and any subclass of it. The
 * bound on T gives direct access to the package-visible view fields.
 */
public class EditProfileActivity$$ViewBinder<T extends com.drarovel.all_in_one.taxi.activities.EditProfileActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how views are located in source, which is the activity passed in by
   * ButterKnife.bind(this). Every lookup uses the required variant, so a layout missing any of
   * these ids fails at bind time rather than leaving a null field to fail later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch reference reused by every pair of lines below: one line finds the view and the next
    // casts it, so it only ever holds the latest lookup.
    View view;
    // The quoted text names the field in the error raised when the id is absent or the view has
    // the wrong type. It plays no part in finding the view.
    view = finder.findRequiredView(source, R.id.save, "field 'save'");
    // castView converts to the type of the field being assigned, here a TextView. A layout element
    // of an unrelated class fails at this point instead of at first use.
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.iv_profile_pic_upload, "field 'ivProfilePicUpload'");
    target.ivProfilePicUpload = finder.castView(view, R.id.iv_profile_pic_upload, "field 'ivProfilePicUpload'");
    view = finder.findRequiredView(source, R.id.first_name_txt, "field 'first_name_txt'");
    target.first_name_txt = finder.castView(view, R.id.first_name_txt, "field 'first_name_txt'");
    view = finder.findRequiredView(source, R.id.last_name_txt, "field 'last_name_txt'");
    target.last_name_txt = finder.castView(view, R.id.last_name_txt, "field 'last_name_txt'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.email_address_txt, "field 'emailAddressTxt'");
    target.emailAddressTxt = finder.castView(view, R.id.email_address_txt, "field 'emailAddressTxt'");
    view = finder.findRequiredView(source, R.id.edt_layout, "field 'edtLayout'");
    target.edtLayout = finder.castView(view, R.id.edt_layout, "field 'edtLayout'");
    view = finder.findRequiredView(source, R.id.phone_txt, "field 'phoneTxt'");
    target.phoneTxt = finder.castView(view, R.id.phone_txt, "field 'phoneTxt'");
    // radio1 and radio2 are bound separately from radioGroup so the activity can enable and check
    // each button on its own, while the group reports which one changed.
    view = finder.findRequiredView(source, R.id.radio1, "field 'radio1'");
    target.radio1 = finder.castView(view, R.id.radio1, "field 'radio1'");
    view = finder.findRequiredView(source, R.id.edit_phone_btn, "field 'editPhoneBtn'");
    target.editPhoneBtn = finder.castView(view, R.id.edit_phone_btn, "field 'editPhoneBtn'");
    view = finder.findRequiredView(source, R.id.change_password_lout, "field 'changePasswordLout'");
    target.changePasswordLout = finder.castView(view, R.id.change_password_lout, "field 'changePasswordLout'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.redeem_reward, "field 'redeem_reward'");
    target.redeem_reward = finder.castView(view, R.id.redeem_reward, "field 'redeem_reward'");
    view = finder.findRequiredView(source, R.id.first_name_text, "field 'first_name_text'");
    target.first_name_text = finder.castView(view, R.id.first_name_text, "field 'first_name_text'");
    view = finder.findRequiredView(source, R.id.last_name_text, "field 'last_name_text'");
    target.last_name_text = finder.castView(view, R.id.last_name_text, "field 'last_name_text'");
    view = finder.findRequiredView(source, R.id.user_email_text, "field 'user_email_text'");
    target.user_email_text = finder.castView(view, R.id.user_email_text, "field 'user_email_text'");
    view = finder.findRequiredView(source, R.id.email_description, "field 'email_description'");
    target.email_description = finder.castView(view, R.id.email_description, "field 'email_description'");
    view = finder.findRequiredView(source, R.id.llGenderLayout, "field 'llGenderLayout'");
    target.llGenderLayout = finder.castView(view, R.id.llGenderLayout, "field 'llGenderLayout'");
    view = finder.findRequiredView(source, R.id.llSmokerLayout, "field 'llSmokerLayout'");
    target.llSmokerLayout = finder.castView(view, R.id.llSmokerLayout, "field 'llSmokerLayout'");
    view = finder.findRequiredView(source, R.id.llAllowSmokerLayout, "field 'llAllowSmokerLayout'");
    target.llAllowSmokerLayout = finder.castView(view, R.id.llAllowSmokerLayout, "field 'llAllowSmokerLayout'");
    view = finder.findRequiredView(source, R.id.emergency_text, "field 'emergency_text'");
    target.emergency_text = finder.castView(view, R.id.emergency_text, "field 'emergency_text'");
    view = finder.findRequiredView(source, R.id.radio2, "field 'radio2'");
    target.radio2 = finder.castView(view, R.id.radio2, "field 'radio2'");
    // The smoker group and both of its buttons are bound individually for the same reason: the
    // activity listens on the group and sets each button's checked state from stored data.
    view = finder.findRequiredView(source, R.id.smoke_radio_group, "field 'smoke_radio_group'");
    target.smoke_radio_group = finder.castView(view, R.id.smoke_radio_group, "field 'smoke_radio_group'");
    view = finder.findRequiredView(source, R.id.radio_smoke, "field 'radio_smoke'");
    target.radio_smoke = finder.castView(view, R.id.radio_smoke, "field 'radio_smoke'");
    view = finder.findRequiredView(source, R.id.radio_non_smoker, "field 'radio_non_smoker'");
    target.radio_non_smoker = finder.castView(view, R.id.radio_non_smoker, "field 'radio_non_smoker'");
    // The activity also looks this checkbox up again by the same id when reading the smoker
    // preference, so both paths reach this one view.
    view = finder.findRequiredView(source, R.id.smoker_ckbx, "field 'smoker_ckbx'");
    target.smoker_ckbx = finder.castView(view, R.id.smoker_ckbx, "field 'smoker_ckbx'");
    view = finder.findRequiredView(source, R.id.chnage_phone, "field 'chnage_phone'");
    target.chnage_phone = finder.castView(view, R.id.chnage_phone, "field 'chnage_phone'");
    view = finder.findRequiredView(source, R.id.llPhoneVerifyLayout, "field 'llPhoneVerifyLayout'");
    target.llPhoneVerifyLayout = finder.castView(view, R.id.llPhoneVerifyLayout, "field 'llPhoneVerifyLayout'");
    view = finder.findRequiredView(source, R.id.tvSelectPhone, "field 'tvSelectPhone'");
    target.tvSelectPhone = finder.castView(view, R.id.tvSelectPhone, "field 'tvSelectPhone'");
    view = finder.findRequiredView(source, R.id.edt_enter_phone, "field 'edt_enter_phone'");
    target.edt_enter_phone = finder.castView(view, R.id.edt_enter_phone, "field 'edt_enter_phone'");
    view = finder.findRequiredView(source, R.id.points_text, "field 'points_text'");
    target.points_text = finder.castView(view, R.id.points_text, "field 'points_text'");
    view = finder.findRequiredView(source, R.id.reward_layout, "field 'reward_layout'");
    target.reward_layout = finder.castView(view, R.id.reward_layout, "field 'reward_layout'");
    view = finder.findRequiredView(source, R.id.rlEmergencyContacts, "field 'rlEmergencyContacts'");
    target.rlEmergencyContacts = finder.castView(view, R.id.rlEmergencyContacts, "field 'rlEmergencyContacts'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'header_title'");
    target.header_title = finder.castView(view, R.id.header_title, "field 'header_title'");
    view = finder.findRequiredView(source, R.id.mobile_number_text, "field 'mobile_number_text'");
    target.mobile_number_text = finder.castView(view, R.id.mobile_number_text, "field 'mobile_number_text'");
    // The loading indicator is bound last, but the activity's onCreate needs it right after
    // binding to set its style and colour.
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  /**
   * Called when the binding is torn down. Nulling each field drops the activity's references to
   * the view tree so the views can be collected, and any later use of these fields throws
   * NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.save = null;
    target.back = null;
    target.ivProfilePicUpload = null;
    target.first_name_txt = null;
    target.last_name_txt = null;
    target.progressBar = null;
    target.emailAddressTxt = null;
    target.edtLayout = null;
    target.phoneTxt = null;
    target.radio1 = null;
    target.editPhoneBtn = null;
    target.changePasswordLout = null;
    target.root = null;
    target.radioGroup = null;
    target.redeem_reward = null;
    target.first_name_text = null;
    target.last_name_text = null;
    target.user_email_text = null;
    target.email_description = null;
    target.llGenderLayout = null;
    target.llSmokerLayout = null;
    target.llAllowSmokerLayout = null;
    target.emergency_text = null;
    target.radio2 = null;
    target.smoke_radio_group = null;
    target.radio_smoke = null;
    target.radio_non_smoker = null;
    target.smoker_ckbx = null;
    target.chnage_phone = null;
    target.llPhoneVerifyLayout = null;
    target.tvSelectPhone = null;
    target.edt_enter_phone = null;
    target.points_text = null;
    target.reward_layout = null;
    target.rlEmergencyContacts = null;
    target.header_title = null;
    target.mobile_number_text = null;
    target.progressIndicator = null;
  }
}
