/*
 * Looks up the viewImage Button in the item layout and assigns it to the holder's field, failing
 * if the view is missing, and clears the field again on unbind.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class ViewDeliveredOrderImage$ItemViewHolder$$ViewBinder<T extends ViewDeliveredOrderImage.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.viewImage = (Button) finder.castView((View) finder.findRequiredView(source, R.id.viewImage, "field 'viewImage'"), R.id.viewImage, "field 'viewImage'");
  }

  /**
   * Drops the reference so the holder no longer keeps the view.
   */
  @Override public void unbind(T target) {
    target.viewImage = null;
  }
}
