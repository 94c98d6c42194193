/*
 * Connects the views of the Tranzak payment layout to the fields of TranzakPaymentGatewayActivity
 * through ButterKnife, and releases them again. bind finds each required view by its resource id
 * in the given source and casts it to the field's type. unbind clears the same nine fields, so
 * both lists must change together whenever a field or an id changes.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.hbb20.CountryCodePicker;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The type parameter lets one binder serve the activity or any subclass of it, because every
 * assignment goes through target.
 */
public class TranzakPaymentGatewayActivity$$ViewBinder<T extends TranzakPaymentGatewayActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls finds a view and then casts it. The quoted description names the field in
     * the error ButterKnife raises when the id is absent or the view has another type, so a layout
     * mismatch fails here. The picker field is filled from the country_code id.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.Proceed, "field 'Proceed'");
        target.Proceed = finder.<Button>castView(view, R.id.Proceed, "field 'Proceed'");
        view = finder.findRequiredView(source, R.id.backIcon, "field 'backIcon'");
        target.backIcon = finder.<ImageView>castView(view, R.id.backIcon, "field 'backIcon'");
        view = finder.findRequiredView(source, R.id.country_code_dialog, "field 'country_code_dialog'");
        target.country_code_dialog = finder.<TextView>castView(view, R.id.country_code_dialog, "field 'country_code_dialog'");
        view = finder.findRequiredView(source, R.id.country_code, "field 'country_code_picker'");
        target.country_code_picker = finder.<CountryCodePicker>castView(view, R.id.country_code, "field 'country_code_picker'");
        view = finder.findRequiredView(source, R.id.edt_phone_login, "field 'edt_phone_login'");
        target.edt_phone_login = finder.<EditText>castView(view, R.id.edt_phone_login, "field 'edt_phone_login'");
        view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
        target.progressIndicator = finder.<AVLoadingIndicatorView>castView(view, R.id.progressIndicator, "field 'progressIndicator'");
        view = finder.findRequiredView(source, R.id.phoneLayout, "field 'phoneLayout'");
        target.phoneLayout = finder.<LinearLayout>castView(view, R.id.phoneLayout, "field 'phoneLayout'");
        view = finder.findRequiredView(source, R.id.countryLayout, "field 'countryLayout'");
        target.countryLayout = finder.<LinearLayout>castView(view, R.id.countryLayout, "field 'countryLayout'");
        view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
        target.top_title = finder.<TextView>castView(view, R.id.top_title, "field 'top_title'");
    }

    /**
     * Sets each bound field to null so the target no longer holds the views after unbinding.
     */
    @Override public void unbind(T target) {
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
