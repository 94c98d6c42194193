/*
 * Wires a PopularStoreItemViewBrand.ItemViewHolder to its layout: it looks up the four display
 * views by resource id and stores them in the holder's fields, attaches a debounced click on the
 * root view that calls the holder's onClick, and nulls the stored fields again on unbind.
 */
package com.drarovel.all_in_one.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

public class PopularStoreItemViewBrand$ItemViewHolder$$ViewBinder<T extends PopularStoreItemViewBrand.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    // castView converts the found view to the field's type and reports the same description if the
    // types don't match.
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.txt_dish_name, "field 'txt_dish_name'");
    target.txt_dish_name = finder.castView(view, R.id.txt_dish_name, "field 'txt_dish_name'");
    view = finder.findRequiredView(source, R.id.txt_delivery_time, "field 'txt_delivery_time'");
    target.txt_delivery_time = finder.castView(view, R.id.txt_delivery_time, "field 'txt_delivery_time'");
    view = finder.findRequiredView(source, R.id.txt_delivery_distance, "field 'txt_delivery_distance'");
    target.txt_delivery_distance = finder.castView(view, R.id.txt_delivery_distance, "field 'txt_delivery_distance'");
    // The root view is only given a listener, not stored in a field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.root, "method 'onClick'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks that come in right after one
    // it has handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the click listener stays attached to the root view.
    target.img = null;
    target.txt_dish_name = null;
    target.txt_delivery_time = null;
    target.txt_delivery_distance = null;
  }
}
