/*
 * Fills four fields of the fragment from its view tree by resource id and nulls them again on
 * unbind.
 */
package com.drarovel.all_in_one.taxi.Fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the views of ActiveFragment (its @Bind fields) and clears them again.
 */
public class ActiveFragment$$ViewBinder<T extends com.drarovel.all_in_one.taxi.Fragments.ActiveFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up in the source and cast to its field's type; findRequiredView fails when
   * an id is missing, naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ph_ongoing_fragment, "field 'placeHolder'");
    target.placeHolder = finder.castView(view, R.id.ph_ongoing_fragment, "field 'placeHolder'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.swiperefreshLayout, "field 'swiperefreshLayout'");
    target.swiperefreshLayout = finder.castView(view, R.id.swiperefreshLayout, "field 'swiperefreshLayout'");
    view = finder.findRequiredView(source, R.id.tvNoRecordFound, "field 'tvNoRecordFound'");
    target.tvNoRecordFound = finder.castView(view, R.id.tvNoRecordFound, "field 'tvNoRecordFound'");
  }

  /**
   * Dropping the references lets the fragment stop holding views that have been torn down.
   */
  @Override public void unbind(T target) {
    target.placeHolder = null;
    target.root = null;
    target.swiperefreshLayout = null;
    target.tvNoRecordFound = null;
  }
}
