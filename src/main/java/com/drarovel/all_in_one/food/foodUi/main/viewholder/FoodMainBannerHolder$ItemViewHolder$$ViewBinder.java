/*
 * Looks up the required slider view in the source and assigns it to the banner holder's slider
 * field. findRequiredView fails if the id is absent, and unbind sets the field back to null.
 */
package com.drarovel.all_in_one.food.foodUi.main.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class FoodMainBannerHolder$ItemViewHolder$$ViewBinder<T extends FoodMainBannerHolder.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slider, "field 'slider'");
    target.slider = finder.castView(view, R.id.slider, "field 'slider'");
  }

  @Override
  public void unbind(T target) {
    target.slider = null;
  }
}
