/*
 * Looks up the nav_placeholder view by id when a fragment is bound and clears that field again on
 * unbind, so binding has to happen after the fragment's layout is inflated and before the field is
 * read.
 */
package com.drarovel.all_in_one.deliveryNewFlow;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class AccountSettingsFragment$$ViewBinder<T extends AccountSettingsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.nav_placeholder, "field 'nav_placeholder'");
        target.nav_placeholder = finder.castView(view, R.id.nav_placeholder, "field 'nav_placeholder'");
    }

    @Override
    public void unbind(T target) {
        target.nav_placeholder = null;
    }
}
