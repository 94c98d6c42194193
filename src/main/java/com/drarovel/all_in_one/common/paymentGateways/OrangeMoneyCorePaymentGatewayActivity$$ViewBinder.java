/*
 * Connects the activity's nine view fields to views in its inflated layout through ButterKnife,
 * and disconnects them again. bind looks up each view by resource ID in the source and casts it to
 * the field's declared type, and unbind sets the same nine fields back to null. The activity's
 * onCreate calls ButterKnife.bind(this) right after setContentView, so every field it uses in
 * initData is already set.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class OrangeMoneyCorePaymentGatewayActivity$$ViewBinder<T extends com.drarovel.all_in_one.common.paymentGateways.OrangeMoneyCorePaymentGatewayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the ID is absent from the
    // layout, so all nine views must exist. castView then casts to the type of the field being
    // assigned.
    view = finder.findRequiredView(source, R.id.Proceed, "field 'Proceed'");
    target.Proceed = finder.castView(view, R.id.Proceed, "field 'Proceed'");
    view = finder.findRequiredView(source, R.id.backIcon, "field 'backIcon'");
    target.backIcon = finder.castView(view, R.id.backIcon, "field 'backIcon'");
    view = finder.findRequiredView(source, R.id.country_code_dialog, "field 'country_code_dialog'");
    target.country_code_dialog = finder.castView(view, R.id.country_code_dialog, "field 'country_code_dialog'");
    // The picker field is bound to the country_code ID rather than an ID matching its own name, so
    // renaming either the field or the ID means changing this pair.
    view = finder.findRequiredView(source, R.id.country_code, "field 'country_code_picker'");
    target.country_code_picker = finder.castView(view, R.id.country_code, "field 'country_code_picker'");
    view = finder.findRequiredView(source, R.id.edt_phone_login, "field 'edt_phone_login'");
    target.edt_phone_login = finder.castView(view, R.id.edt_phone_login, "field 'edt_phone_login'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    view = finder.findRequiredView(source, R.id.phoneLayout, "field 'phoneLayout'");
    target.phoneLayout = finder.castView(view, R.id.phoneLayout, "field 'phoneLayout'");
    view = finder.findRequiredView(source, R.id.countryLayout, "field 'countryLayout'");
    target.countryLayout = finder.castView(view, R.id.countryLayout, "field 'countryLayout'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views.
    target.Proceed = null;
    target.backIcon = null;
    target.country_code_dialog = null;
    target.country_code_picker = null;
    target.edt_phone_login = null;
    target.progressIndicator = null;
    target.phoneLayout = null;
    target.countryLayout = null;
    target.top_title = null;
  }
}
