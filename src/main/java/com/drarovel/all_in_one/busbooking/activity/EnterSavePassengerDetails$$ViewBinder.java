/*
 * Binds the views of EnterSavePassengerDetails to its fields: bind looks up each of eleven views
 * by resource id in the given source and casts it to the field's declared type, and unbind sets
 * the same eleven fields back to null. The activity calls ButterKnife.bind after setContentView,
 * so every id must exist in the layout it inflated by then.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * The type parameter lets one binder serve EnterSavePassengerDetails and any subclass, since the
 * fields are written through the target reference.
 */
public class EnterSavePassengerDetails$$ViewBinder<T extends EnterSavePassengerDetails>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup has two steps: ButterKnife's findRequiredView fails with an error naming the
     * quoted field when the id is absent from the source, and castView then converts the plain
     * View to the field's type, so a layout whose id belongs to a different widget class also
     * fails here.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One local View is reused for every lookup, and the fields are filled in the order
        // written, so an early failure leaves the later fields unset.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.onBackClick, "field 'onBackClick'");
        target.onBackClick = finder.castView(view, R.id.onBackClick, "field 'onBackClick'");
        view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn'");
        target.submitBtn = finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
        view = finder.findRequiredView(source, R.id.firstNameEdt, "field 'firstNameEdt'");
        target.firstNameEdt = finder.castView(view, R.id.firstNameEdt, "field 'firstNameEdt'");
        view = finder.findRequiredView(source, R.id.lastNameEdt, "field 'lastNameEdt'");
        target.lastNameEdt = finder.castView(view, R.id.lastNameEdt, "field 'lastNameEdt'");
        view = finder.findRequiredView(source, R.id.phoneNumberEdt, "field 'phoneNumberEdt'");
        target.phoneNumberEdt = finder.castView(view, R.id.phoneNumberEdt, "field 'phoneNumberEdt'");
        view = finder.findRequiredView(source, R.id.emailEdt, "field 'emailEdt'");
        target.emailEdt = finder.castView(view, R.id.emailEdt, "field 'emailEdt'");
        view = finder.findRequiredView(source, R.id.titleText, "field 'titleText'");
        target.titleText = finder.castView(view, R.id.titleText, "field 'titleText'");
        view = finder.findRequiredView(source, R.id.dobEdt, "field 'dobEdt'");
        target.dobEdt = finder.castView(view, R.id.dobEdt, "field 'dobEdt'");
        view = finder.findRequiredView(source, R.id.country_code_picker, "field 'country_code_picker'");
        target.country_code_picker = finder.castView(view, R.id.country_code_picker, "field 'country_code_picker'");
        view = finder.findRequiredView(source, R.id.country_code_dialog, "field 'country_code_dialog'");
        target.country_code_dialog = finder.castView(view, R.id.country_code_dialog, "field 'country_code_dialog'");
    }

    /**
     * Clearing every field drops the activity's hold on its views; any code that reads a field
     * after unbind gets null.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.onBackClick = null;
        target.submitBtn = null;
        target.firstNameEdt = null;
        target.lastNameEdt = null;
        target.phoneNumberEdt = null;
        target.emailEdt = null;
        target.titleText = null;
        target.dobEdt = null;
        target.country_code_picker = null;
        target.country_code_dialog = null;
    }
}
