/*
 * Copies views from an inflated layout into the fields of a PawaPayActivity and releases them
 * again. bind looks up each view by its resource id and casts it to the type of the field it
 * fills, and unbind sets the same eight fields back to null.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class PawaPayActivity$$ViewBinder<T extends PawaPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds a view that must exist under source, then casts it to the
   * target field's declared type. The quoted text names the field in the error raised when the
   * view is missing or has the wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Proceed, "field 'Proceed'");
    target.Proceed = finder.castView(view, R.id.Proceed, "field 'Proceed'");
    view = finder.findRequiredView(source, R.id.backIcon, "field 'backIcon'");
    target.backIcon = finder.castView(view, R.id.backIcon, "field 'backIcon'");
    view = finder.findRequiredView(source, R.id.country_code_dialog, "field 'country_code_dialog'");
    target.country_code_dialog = finder.castView(view, R.id.country_code_dialog, "field 'country_code_dialog'");
    // The layout id here is country_code while the field is country_code_picker, so renaming
    // either side must keep this pairing.
    view = finder.findRequiredView(source, R.id.country_code, "field 'country_code_picker'");
    target.country_code_picker = finder.castView(view, R.id.country_code, "field 'country_code_picker'");
    view = finder.findRequiredView(source, R.id.edt_phone_login, "field 'edt_phone_login'");
    target.edt_phone_login = finder.castView(view, R.id.edt_phone_login, "field 'edt_phone_login'");
    view = finder.findRequiredView(source, R.id.phoneLayout, "field 'phoneLayout'");
    target.phoneLayout = finder.castView(view, R.id.phoneLayout, "field 'phoneLayout'");
    view = finder.findRequiredView(source, R.id.countryLayout, "field 'countryLayout'");
    target.countryLayout = finder.castView(view, R.id.countryLayout, "field 'countryLayout'");
    view = finder.findRequiredView(source, R.id.progressBar_cyclic, "field 'progressBar_cyclic'");
    target.progressBar_cyclic = finder.castView(view, R.id.progressBar_cyclic, "field 'progressBar_cyclic'");
  }

  /**
   * Dropping the references means the activity no longer holds these views after unbinding.
   */
  @Override public void unbind(T target) {
    target.Proceed = null;
    target.backIcon = null;
    target.country_code_dialog = null;
    target.country_code_picker = null;
    target.edt_phone_login = null;
    target.phoneLayout = null;
    target.countryLayout = null;
    target.progressBar_cyclic = null;
  }
}
