/*
 * Wires a SelectRouteActivity's views to its fields. bind looks up six views by id in the given
 * source, casts each one to its field's type and stores it. unbind clears the same six fields so
 * the activity no longer holds the views.
 */
package com.drarovel.all_in_one.carpooling.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class SelectRouteActivity$$ViewBinder<T extends SelectRouteActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the layout, so all six views must exist in it.
        View view;
        view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
        target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
        view = finder.findRequiredView(source, R.id.availableRoutesHolder, "field 'availableRoutesHolder'");
        target.availableRoutesHolder = finder.castView(view, R.id.availableRoutesHolder, "field 'availableRoutesHolder'");
        view = finder.findRequiredView(source, R.id.selectBtn, "field 'selectBtn'");
        target.selectBtn = finder.castView(view, R.id.selectBtn, "field 'selectBtn'");
        view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
        target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
        view = finder.findRequiredView(source, R.id.loaderView, "field 'loaderView'");
        target.loaderView = finder.castView(view, R.id.loaderView, "field 'loaderView'");
        view = finder.findRequiredView(source, R.id.bottomSheet, "field 'bottomSheet'");
        target.bottomSheet = finder.castView(view, R.id.bottomSheet, "field 'bottomSheet'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind set, in the same order.
        target.img_back = null;
        target.availableRoutesHolder = null;
        target.selectBtn = null;
        target.progressIndicator = null;
        target.loaderView = null;
        target.bottomSheet = null;
    }
}
