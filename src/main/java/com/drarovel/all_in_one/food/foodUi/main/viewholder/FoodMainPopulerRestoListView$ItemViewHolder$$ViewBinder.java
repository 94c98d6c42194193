/*
 * Finds the required rv_list view in the source, casts it to the holder's field type and stores
 * it. unbind sets the field back to null, so the holder no longer keeps the view.
 */
package com.drarovel.all_in_one.food.foodUi.main.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class FoodMainPopulerRestoListView$ItemViewHolder$$ViewBinder<T extends FoodMainPopulerRestoListView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
  }

  @Override
  public void unbind(T target) {
    target.rv_list = null;
  }
}
