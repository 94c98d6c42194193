/*
 * Looks up thirteen views by resource id and stores each one, cast to its declared type, in a
 * field of an EditProfileActivity or any subclass. bind must run before the activity reads those
 * fields. unbind later sets the same thirteen fields back to null. The fields are assigned
 * directly from this class, so they cannot be private.
 */
package com.drarovel.all_in_one.multiService.ui.editProfile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.hbb20.CountryCodePicker;
import com.wang.avi.AVLoadingIndicatorView;

public class EditProfileActivity$$ViewBinder<T extends EditProfileActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView looks up the id in source and fails if it is
   * absent, then castView casts the view to the field's type and fails on a mismatch. The quoted
   * description names the field in the resulting error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and holds only the most recent view found.
    View view;
    view = finder.findRequiredView(source, R.id.your_first_name_edit, "field 'your_first_name_edit'");
    target.your_first_name_edit = finder.<EditText>castView(view, R.id.your_first_name_edit, "field 'your_first_name_edit'");
    view = finder.findRequiredView(source, R.id.country_code_dialog, "field 'country_code_dialog'");
    target.country_code_dialog = finder.<TextView>castView(view, R.id.country_code_dialog, "field 'country_code_dialog'");
    view = finder.findRequiredView(source, R.id.your_last_name_edit, "field 'your_last_name_edit'");
    target.your_last_name_edit = finder.<EditText>castView(view, R.id.your_last_name_edit, "field 'your_last_name_edit'");
    view = finder.findRequiredView(source, R.id.ivDriverImage, "field 'ivDriverImage'");
    target.ivDriverImage = finder.<ImageView>castView(view, R.id.ivDriverImage, "field 'ivDriverImage'");
    view = finder.findRequiredView(source, R.id.driver_image, "field 'driver_image'");
    // ivDriverImage and driver_image are separate ids, an ImageView and a CardView, so the layout
    // must contain both.
    target.driver_image = finder.<CardView>castView(view, R.id.driver_image, "field 'driver_image'");
    view = finder.findRequiredView(source, R.id.ccp, "field 'ccp'");
    target.ccp = finder.<CountryCodePicker>castView(view, R.id.ccp, "field 'ccp'");
    view = finder.findRequiredView(source, R.id.edt_enter_phone, "field 'edt_enter_phone'");
    target.edt_enter_phone = finder.<EditText>castView(view, R.id.edt_enter_phone, "field 'edt_enter_phone'");
    view = finder.findRequiredView(source, R.id.email_edttt, "field 'email_edttt'");
    target.email_edttt = finder.<EditText>castView(view, R.id.email_edttt, "field 'email_edttt'");
    view = finder.findRequiredView(source, R.id.llBack, "field 'llBack'");
    target.llBack = finder.<LinearLayout>castView(view, R.id.llBack, "field 'llBack'");
    view = finder.findRequiredView(source, R.id.ll_register, "field 'll_register'");
    // The view with id ll_register must be a Button or a subclass of it, or castView fails here.
    target.ll_register = finder.<Button>castView(view, R.id.ll_register, "field 'll_register'");
    view = finder.findRequiredView(source, R.id.email_edttt_layout, "field 'email_edttt_layout'");
    target.email_edttt_layout = finder.<LinearLayout>castView(view, R.id.email_edttt_layout, "field 'email_edttt_layout'");
    view = finder.findRequiredView(source, R.id.phoneNumberLayout, "field 'phoneNumberLayout'");
    target.phoneNumberLayout = finder.<LinearLayout>castView(view, R.id.phoneNumberLayout, "field 'phoneNumberLayout'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    // This is the last lookup. If any earlier step throws, the fields assigned before it keep
    // their views and the later fields stay unset.
    target.progressIndicator = finder.<AVLoadingIndicatorView>castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  /**
   * Releases the thirteen view references set in bind, one for one. A field added to bind needs a
   * matching line here, or the activity keeps holding that view.
   */
  @Override public void unbind(T target) {
    target.your_first_name_edit = null;
    target.country_code_dialog = null;
    target.your_last_name_edit = null;
    target.ivDriverImage = null;
    target.driver_image = null;
    target.ccp = null;
    target.edt_enter_phone = null;
    target.email_edttt = null;
    target.llBack = null;
    target.ll_register = null;
    target.email_edttt_layout = null;
    target.phoneNumberLayout = null;
    target.progressIndicator = null;
  }
}
