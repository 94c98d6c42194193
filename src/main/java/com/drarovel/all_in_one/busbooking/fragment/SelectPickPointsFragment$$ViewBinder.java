/*
 * Connects the four view fields of SelectPickPointsFragment to views in an inflated layout and
 * clears them again. bind looks up each id in source through the finder and casts the view to the
 * field's type. unbind sets the same four fields back to null, so it belongs after bind once the
 * views are no longer used.
 */
package com.drarovel.all_in_one.busbooking.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.mindorks.placeholderview.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

public class SelectPickPointsFragment$$ViewBinder<T extends com.drarovel.all_in_one.busbooking.fragment.SelectPickPointsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, and the quoted field name goes into that error
    // so the missing view can be traced.
    view = finder.findRequiredView(source, R.id.selectSeatsBtn, "field 'selectSeatsBtn'");
    target.selectSeatsBtn = finder.castView(view, R.id.selectSeatsBtn, "field 'selectSeatsBtn'");
    view = finder.findRequiredView(source, R.id.locationPlaceHolderView, "field 'locationPlaceHolderView'");
    target.locationPlaceHolderView = finder.castView(view, R.id.locationPlaceHolderView, "field 'locationPlaceHolderView'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    view = finder.findRequiredView(source, R.id.checkoutBtn, "field 'checkoutBtn'");
    target.checkoutBtn = finder.castView(view, R.id.checkoutBtn, "field 'checkoutBtn'");
  }

  @Override
  public void unbind(T target) {
    target.selectSeatsBtn = null;
    target.locationPlaceHolderView = null;
    target.progressIndicator = null;
    target.checkoutBtn = null;
  }
}
