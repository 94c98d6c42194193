/*
 * Connects the fragment's view fields to the views in its inflated layout through ButterKnife:
 * bind looks up six views by resource id and casts each one to its field's type, and unbind clears
 * the same six fields. Binding has to run before the fragment reads any of these fields.
 */
package com.drarovel.all_in_one.carpooling.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalSettingFragment$$ViewBinder<T extends com.drarovel.all_in_one.carpooling.fragments.PersonalSettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted field
    // description goes into that error message.
    view = finder.findRequiredView(source, R.id.tv_vehicle, "field 'tvVehicle'");
    target.tvVehicle = finder.castView(view, R.id.tv_vehicle, "field 'tvVehicle'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.editProfileLayout, "field 'editProfileLayout'");
    target.editProfileLayout = finder.castView(view, R.id.editProfileLayout, "field 'editProfileLayout'");
    view = finder.findRequiredView(source, R.id.driver_image, "field 'imgProfile'");
    target.imgProfile = finder.castView(view, R.id.driver_image, "field 'imgProfile'");
  }

  @Override
  public void unbind(T target) {
    // Dropping these references lets the views be released once the fragment's view is gone.
    target.tvVehicle = null;
    target.tvEmail = null;
    target.tvMobile = null;
    target.tvName = null;
    target.editProfileLayout = null;
    target.imgProfile = null;
  }
}
