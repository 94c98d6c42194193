/*
 * Connects the address screen's view fields to the views in its layout. bind looks up each of the
 * eight ids in the source and casts it to the type of its field. unbind sets the same eight fields
 * back to null.
 */
package com.drarovel.all_in_one.common.addAddress;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the address screen's @BindView fields.
 */
public class AddAddressActivity$$ViewBinder<T extends com.drarovel.all_in_one.common.addAddress.AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is not in the layout.
    // castView fails the same way when the view has the wrong type for the field. A layout without
    // any one of these ids therefore stops binding at that field.
    view = finder.findRequiredView(source, R.id.ll_enter_address, "field 'll_enter_address'");
    target.ll_enter_address = finder.castView(view, R.id.ll_enter_address, "field 'll_enter_address'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm'");
    target.btn_confirm = finder.castView(view, R.id.btn_confirm, "field 'btn_confirm'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txt_address'");
    target.txt_address = finder.castView(view, R.id.txt_address, "field 'txt_address'");
    view = finder.findRequiredView(source, R.id.edt_floor, "field 'edt_floor'");
    target.edt_floor = finder.castView(view, R.id.edt_floor, "field 'edt_floor'");
    view = finder.findRequiredView(source, R.id.edt_tower, "field 'edt_tower'");
    target.edt_tower = finder.castView(view, R.id.edt_tower, "field 'edt_tower'");
    view = finder.findRequiredView(source, R.id.edt_landmark, "field 'edt_landmark'");
    target.edt_landmark = finder.castView(view, R.id.edt_landmark, "field 'edt_landmark'");
    view = finder.findRequiredView(source, R.id.edt_officename, "field 'edt_officename'");
    target.edt_officename = finder.castView(view, R.id.edt_officename, "field 'edt_officename'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
  }

  /**
   * Once unbind has run, the activity no longer holds its views, and any of these fields read
   * after it is null.
   */
  @Override
  public void unbind(T target) {
    target.ll_enter_address = null;
    target.btn_confirm = null;
    target.txt_address = null;
    target.edt_floor = null;
    target.edt_tower = null;
    target.edt_landmark = null;
    target.edt_officename = null;
    target.search = null;
  }
}
