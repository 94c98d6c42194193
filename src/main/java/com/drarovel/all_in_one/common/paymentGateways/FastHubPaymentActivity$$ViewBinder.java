/*
 * Binds six views of a FastHubPaymentActivity from its layout into the activity's fields, and
 * clears them again. bind finds each view by resource id and casts it to the field's type. unbind
 * nulls the same fields in the same order.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class FastHubPaymentActivity$$ViewBinder<T extends FastHubPaymentActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field takes two steps: a required lookup of the id in source, then a cast to the
     * field's declared type. The quoted string names the field in the error ButterKnife reports if
     * the view is missing.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
        target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
        view = finder.findRequiredView(source, R.id.closeBtn, "field 'closeBtn'");
        target.closeBtn = finder.castView(view, R.id.closeBtn, "field 'closeBtn'");
        view = finder.findRequiredView(source, R.id.countryCode, "field 'countryCode'");
        target.countryCode = finder.castView(view, R.id.countryCode, "field 'countryCode'");
        // The picker field comes from R.id.country_code, which is a different id from
        // R.id.countryCode above, so the layout needs both views.
        view = finder.findRequiredView(source, R.id.country_code, "field 'country_code_picker'");
        target.country_code_picker = finder.castView(view, R.id.country_code, "field 'country_code_picker'");
        view = finder.findRequiredView(source, R.id.phoneNumberEdt, "field 'phoneNumberEdt'");
        target.phoneNumberEdt = finder.castView(view, R.id.phoneNumberEdt, "field 'phoneNumberEdt'");
        view = finder.findRequiredView(source, R.id.proceedBtn, "field 'proceedBtn'");
        target.proceedBtn = finder.castView(view, R.id.proceedBtn, "field 'proceedBtn'");
    }

    /**
     * Nulls exactly the six fields set in bind, so the activity stops holding its views. Any field
     * added to bind needs a matching line here.
     */
    @Override public void unbind(T target) {
        target.progressIndicator = null;
        target.closeBtn = null;
        target.countryCode = null;
        target.country_code_picker = null;
        target.phoneNumberEdt = null;
        target.proceedBtn = null;
    }
}
