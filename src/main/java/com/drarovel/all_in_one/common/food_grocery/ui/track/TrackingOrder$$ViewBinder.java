/*
 * On bind, sets TrackingOrder's progressIndicator field from the view with that id in source,
 * failing with the quoted field name if the layout lacks it. On unbind, clears the field.
 */
package com.drarovel.all_in_one.common.food_grocery.ui.track;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class TrackingOrder$$ViewBinder<T extends com.drarovel.all_in_one.common.food_grocery.ui.track.TrackingOrder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  @Override
  public void unbind(T target) {
    target.progressIndicator = null;
  }
}
