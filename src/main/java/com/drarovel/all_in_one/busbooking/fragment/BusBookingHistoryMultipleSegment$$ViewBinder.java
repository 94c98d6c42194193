/*
 * Looks up the tab strip and the pager in a BusBookingHistoryMultipleSegment layout and stores
 * them in its fields, then clears them on unbind.
 */
package com.drarovel.all_in_one.busbooking.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.google.android.material.tabs.TabLayout;

public class BusBookingHistoryMultipleSegment$$ViewBinder<T extends BusBookingHistoryMultipleSegment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent from the inflated
    // layout, so the layout must contain both ids.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'viewpagertab'");
    target.viewpagertab = finder.castView(view, R.id.tab_layout, "field 'viewpagertab'");
    view = finder.findRequiredView(source, R.id.container, "field 'container1'");
    target.container1 = finder.castView(view, R.id.container, "field 'container1'");
  }

  @Override
  public void unbind(T target) {
    target.viewpagertab = null;
    target.container1 = null;
  }
}
