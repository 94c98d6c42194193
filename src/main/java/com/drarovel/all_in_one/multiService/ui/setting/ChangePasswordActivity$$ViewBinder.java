/*
 * Fills the view fields of ChangePasswordActivity from its inflated layout and clears them again.
 * bind looks up each view by resource ID, requires it to be present, and casts it to the field's
 * type. unbind nulls the same seven fields so the activity no longer refers to the views.
 */
package com.drarovel.all_in_one.multiService.ui.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class ChangePasswordActivity$$ViewBinder<T extends com.drarovel.all_in_one.multiService.ui.setting.ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the ID is absent from source,
    // so every ID used here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.ll_back_change_password, "field 'llBackChangePassword'");
    // castView converts to the declared type of the target field, and a mismatched view type fails
    // here with the same description.
    target.llBackChangePassword = finder.castView(view, R.id.ll_back_change_password, "field 'llBackChangePassword'");
    view = finder.findRequiredView(source, R.id.edt_o_pass, "field 'edtOPass'");
    target.edtOPass = finder.castView(view, R.id.edt_o_pass, "field 'edtOPass'");
    view = finder.findRequiredView(source, R.id.edt_n_pass, "field 'edtNPass'");
    target.edtNPass = finder.castView(view, R.id.edt_n_pass, "field 'edtNPass'");
    view = finder.findRequiredView(source, R.id.edt_c_pass, "field 'edtCPass'");
    target.edtCPass = finder.castView(view, R.id.edt_c_pass, "field 'edtCPass'");
    view = finder.findRequiredView(source, R.id.ll_done_change_password, "field 'llDoneChangePassword'");
    target.llDoneChangePassword = finder.castView(view, R.id.ll_done_change_password, "field 'llDoneChangePassword'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set, so a field added to bind needs a matching line
    // here.
    target.llBackChangePassword = null;
    target.edtOPass = null;
    target.edtNPass = null;
    target.edtCPass = null;
    target.llDoneChangePassword = null;
    target.root = null;
    target.progressIndicator = null;
  }
}
