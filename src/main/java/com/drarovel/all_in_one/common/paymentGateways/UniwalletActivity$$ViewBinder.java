/*
 * Connects the activity's view fields to their views in the layout and clears them again. `bind`
 * looks up each id under `source`, casts the view to the field's type and stores it on `target`.
 * `unbind` sets the same seven fields back to null so the activity no longer keeps the views.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.hbb20.CountryCodePicker;

public class UniwalletActivity$$ViewBinder<T extends com.drarovel.all_in_one.common.paymentGateways.UniwalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is fetched as required, so a layout missing one of these ids fails here instead of
    // leaving a null field. The quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.edt_enter_phone, "field 'edt_enter_phone'");
    target.edt_enter_phone = finder.castView(view, R.id.edt_enter_phone, "field 'edt_enter_phone'");
    view = finder.findRequiredView(source, R.id.validate_phone_number, "field 'validate_phone_number'");
    target.validate_phone_number = finder.castView(view, R.id.validate_phone_number, "field 'validate_phone_number'");
    view = finder.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.top_view = finder.castView(view, R.id.top_view, "field 'top_view'");
    view = finder.findRequiredView(source, R.id.bck, "field 'bck'");
    target.bck = finder.castView(view, R.id.bck, "field 'bck'");
    view = finder.findRequiredView(source, R.id.countryCode, "field 'countryCode'");
    target.countryCode = finder.castView(view, R.id.countryCode, "field 'countryCode'");
    view = finder.findRequiredView(source, R.id.country_code, "field 'country_code'");
    target.country_code = finder.castView(view, R.id.country_code, "field 'country_code'");
  }

  @Override
  public void unbind(T target) {
    // Sets the fields to null in the same order as `bind`. Any field added to `bind` must also be
    // cleared here.
    target.spinner = null;
    target.edt_enter_phone = null;
    target.validate_phone_number = null;
    target.top_view = null;
    target.bck = null;
    target.countryCode = null;
    target.country_code = null;
  }
}
