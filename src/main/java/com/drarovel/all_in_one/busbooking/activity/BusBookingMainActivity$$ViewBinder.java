/*
 * Connects three views of the bus booking screen's layout to the activity's fields by resource id,
 * and clears those fields again. The string given with each lookup names the field in the
 * library's error message when a view is missing or has the wrong type.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.view.View;

import com.drarovel.all_in_one.R;

public class BusBookingMainActivity$$ViewBinder<T extends com.drarovel.all_in_one.busbooking.activity.BusBookingMainActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navigation, "field 'mBottomNav'");
    target.mBottomNav = finder.castView(view, R.id.navigation, "field 'mBottomNav'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  /**
   * Nulls the same three fields that bind set, so the activity keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mBottomNav = null;
    target.loadingView = null;
    target.progressIndicator = null;
  }
}
