/*
 * Connects IndriveHistoryFragment's four view fields to the views with matching ids in the
 * inflated layout when ButterKnife.bind runs, and sets them back to null on unbind.
 */
package com.drarovel.all_in_one.taxi.Fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class IndriveHistoryFragment$$ViewBinder<T extends com.drarovel.all_in_one.taxi.Fragments.IndriveHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails, naming the quoted field, if the layout lacks the id, so every one of
    // these ids must exist in the fragment's layout.
    View view;
    view = finder.findRequiredView(source, R.id.place_holder, "field 'placeHolder'");
    target.placeHolder = finder.castView(view, R.id.place_holder, "field 'placeHolder'");
    view = finder.findRequiredView(source, R.id.swiperefreshLayout, "field 'swiperefreshLayout'");
    target.swiperefreshLayout = finder.castView(view, R.id.swiperefreshLayout, "field 'swiperefreshLayout'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.tvNoRecordFound, "field 'tvNoRecordFound'");
    target.tvNoRecordFound = finder.castView(view, R.id.tvNoRecordFound, "field 'tvNoRecordFound'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields keeps the fragment from holding views after its layout is gone.
    target.placeHolder = null;
    target.swiperefreshLayout = null;
    target.root = null;
    target.tvNoRecordFound = null;
  }
}
