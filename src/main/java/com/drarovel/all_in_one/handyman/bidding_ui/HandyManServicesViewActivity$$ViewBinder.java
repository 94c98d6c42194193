/*
 * Connects the activity's slider and placeHolderBelow fields to their views by id when bind runs,
 * throwing if either view is missing or of the wrong type, and sets both fields back to null in
 * unbind.
 */
package com.drarovel.all_in_one.handyman.bidding_ui;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class HandyManServicesViewActivity$$ViewBinder<T extends HandyManServicesViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slider, "field 'slider'");
    target.slider = finder.castView(view, R.id.slider, "field 'slider'");
    view = finder.findRequiredView(source, R.id.placeHolderBelow, "field 'placeHolderBelow'");
    target.placeHolderBelow = finder.castView(view, R.id.placeHolderBelow, "field 'placeHolderBelow'");
  }

  @Override
  public void unbind(T target) {
    target.slider = null;
    target.placeHolderBelow = null;
  }
}
