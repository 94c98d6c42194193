/*
 * Assigns the view with id placeHolderModule in source to the fragment's placeHolderModule field,
 * cast to the field's type, and unbind sets that field back to null.
 */
package com.drarovel.all_in_one.multiService.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the segment strip of TripHistoryFragment and clears it again.
 */
public class TripHistoryFragment$$ViewBinder<T extends com.drarovel.all_in_one.multiService.ui.fragments.TripHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding fails with the quoted field name if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.placeHolderModule, "field 'placeHolderModule'");
    target.placeHolderModule = finder.castView(view, R.id.placeHolderModule, "field 'placeHolderModule'");
  }

  @Override public void unbind(T target) {
    target.placeHolderModule = null;
  }
}
