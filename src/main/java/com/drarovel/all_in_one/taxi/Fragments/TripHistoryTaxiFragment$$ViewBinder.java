/*
 * Binds the tab strip and the view tied to R.id.container into the fragment, and nulls both on
 * unbind.
 */
package com.drarovel.all_in_one.taxi.Fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the views of TripHistoryTaxiFragment (its @Bind fields) and clears them again.
 */
public class TripHistoryTaxiFragment$$ViewBinder<T extends com.drarovel.all_in_one.taxi.Fragments.TripHistoryTaxiFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The id container fills the field container1; either id missing makes findRequiredView fail,
   * naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container1'");
    target.container1 = finder.castView(view, R.id.container, "field 'container1'");
    view = finder.findRequiredView(source, R.id.viewpagertab, "field 'viewpagertab'");
    target.viewpagertab = finder.castView(view, R.id.viewpagertab, "field 'viewpagertab'");
  }

  /**
   * Both references are dropped so the old views can be released.
   */
  @Override public void unbind(T target) {
    target.container1 = null;
    target.viewpagertab = null;
  }
}
