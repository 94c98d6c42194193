package com.drarovel.all_in_one.common.food_grocery.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the history screen's pager by id; it is required, so a layout without it fails at bind
 * time.
 */
public class GroceryHistoryFragemnt$$ViewBinder<T extends GroceryHistoryFragemnt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    // castView throws if the found view is not of the field's type.
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    // Clears the reference so the fragment keeps no view after unbinding.
    target.viewPager = null;
  }
}
