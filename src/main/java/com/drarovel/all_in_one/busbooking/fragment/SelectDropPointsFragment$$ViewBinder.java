/*
 * Binds four views from the fragment's layout to its fields by resource ID and clears those fields
 * again on unbind. bind looks up each required view in the source, casts it to the field's type
 * and assigns it. unbind sets the same four fields back to null.
 */
package com.drarovel.all_in_one.busbooking.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.mindorks.placeholderview.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

public class SelectDropPointsFragment$$ViewBinder<T extends SelectDropPointsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws if the ID is absent, and the quoted field description
    // appears in that error message.
    view = finder.findRequiredView(source, R.id.selectSeatsBtn, "field 'selectSeatsBtn'");
    target.selectSeatsBtn = (Button) finder.castView(view, R.id.selectSeatsBtn, "field 'selectSeatsBtn'");
    view = finder.findRequiredView(source, R.id.locationPlaceHolderView, "field 'locationPlaceHolderView'");
    target.locationPlaceHolderView = (PlaceHolderView) finder.castView(view, R.id.locationPlaceHolderView, "field 'locationPlaceHolderView'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = (AVLoadingIndicatorView) finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    view = finder.findRequiredView(source, R.id.checkoutBtn, "field 'checkoutBtn'");
    target.checkoutBtn = (Button) finder.castView(view, R.id.checkoutBtn, "field 'checkoutBtn'");
  }

  @Override
  public void unbind(T target) {
    // Releasing the references lets the fragment outlive its view hierarchy without holding on to
    // the old views.
    target.selectSeatsBtn = null;
    target.locationPlaceHolderView = null;
    target.progressIndicator = null;
    target.checkoutBtn = null;
  }
}
