package com.drarovel.all_in_one.delivery.fragments;

import android.view.View;

import com.drarovel.all_in_one.R;

/**
 * Binds the pager and its tab strip. Each view is required, so bind fails when any id is missing
 * from the layout.
 */
public class TripHistoryDeliveryFragment$$ViewBinder<T extends com.drarovel.all_in_one.delivery.fragments.TripHistoryDeliveryFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The layout id container goes into the field container1. The quoted name appears in the
        // error raised when the view is missing.
        view = finder.findRequiredView(source, R.id.container, "field 'container1'");
        target.container1 = finder.castView(view, R.id.container, "field 'container1'");
        view = finder.findRequiredView(source, R.id.viewpagertab, "field 'viewpagertab'");
        target.viewpagertab = finder.castView(view, R.id.viewpagertab, "field 'viewpagertab'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields stops the target from holding views after unbind.
        target.container1 = null;
        target.viewpagertab = null;
    }
}
