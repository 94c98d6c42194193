/*
 * Binds the activity's bottom navigation field to the view with id navigation when
 * ButterKnife.bind runs, failing with the field name if that view is missing, and sets the field
 * back to null on unbind.
 */
package com.drarovel.all_in_one.deliveryNewFlow;

import android.view.View;

import butterknife.ButterKnife;

public class NewDeliveryDesignMainActivity$$ViewBinder<T extends com.drarovel.all_in_one.deliveryNewFlow.NewDeliveryDesignMainActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mBottomNav = finder.castView((View) finder.findRequiredView(source, com.drarovel.all_in_one.R.id.navigation, "field 'mBottomNav'"), com.drarovel.all_in_one.R.id.navigation, "field 'mBottomNav'");
    }

    @Override
    public void unbind(T target) {
        target.mBottomNav = null;
    }
}
