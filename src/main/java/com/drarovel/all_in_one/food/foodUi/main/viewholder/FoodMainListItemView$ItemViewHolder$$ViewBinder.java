/*
 * Connects the restaurant row's views to its holder. bind finds each view by resource ID in the
 * inflated row, casts it to the field's type and stores it, then routes taps on the root view to
 * the holder's onClick. unbind clears the same eleven fields. bind has to run before the holder
 * binds data, because its view fields start out null.
 */
package com.drarovel.all_in_one.food.foodUi.main.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

public class FoodMainListItemView$ItemViewHolder$$ViewBinder<T extends FoodMainListItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the ID is missing from the
    // layout, so every one of these IDs must exist in the row layout with a view of the matching
    // type.
    target.txt_dish_name = finder.castView(finder.findRequiredView(source, R.id.txt_dish_name, "field 'txt_dish_name'"), R.id.txt_dish_name, "field 'txt_dish_name'");
    target.txt_dish_type = finder.castView(finder.findRequiredView(source, R.id.txt_dish_type, "field 'txt_dish_type'"), R.id.txt_dish_type, "field 'txt_dish_type'");
    target.txt_delivery_time = finder.castView(finder.findRequiredView(source, R.id.txt_delivery_time, "field 'txt_delivery_time'"), R.id.txt_delivery_time, "field 'txt_delivery_time'");
    target.txt_resto_rating = finder.castView(finder.findRequiredView(source, R.id.txt_resto_rating, "field 'txt_resto_rating'"), R.id.txt_resto_rating, "field 'txt_resto_rating'");
    target.txt_minimum_charge = finder.castView(finder.findRequiredView(source, R.id.txt_minimum_charge, "field 'txt_minimum_charge'"), R.id.txt_minimum_charge, "field 'txt_minimum_charge'");
    target.isopen = finder.castView(finder.findRequiredView(source, R.id.isopen, "field 'isopen'"), R.id.isopen, "field 'isopen'");
    target.img_resto = finder.castView(finder.findRequiredView(source, R.id.img_resto, "field 'img_resto'"), R.id.img_resto, "field 'img_resto'");
    target.card_rating = finder.castView(finder.findRequiredView(source, R.id.card_rating, "field 'card_rating'"), R.id.card_rating, "field 'card_rating'");
    target.txt_delivery_distance = finder.castView(finder.findRequiredView(source, R.id.txt_delivery_distance, "field 'txt_delivery_distance'"), R.id.txt_delivery_distance, "field 'txt_delivery_distance'");
    target.heart_outline_icon = finder.castView(finder.findRequiredView(source, R.id.heart_outline_icon, "field 'heart_outline_icon'"), R.id.heart_outline_icon, "field 'heart_outline_icon'");
    target.heart_filled_icon = finder.castView(finder.findRequiredView(source, R.id.heart_filled_icon, "field 'heart_filled_icon'"), R.id.heart_filled_icon, "field 'heart_filled_icon'");
    view = finder.findRequiredView(source, R.id.root, "method 'onClick'");
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Clearing the view references lets the holder release the row's views.
   */
  @Override public void unbind(T target) {
    target.txt_dish_name = null;
    target.txt_dish_type = null;
    target.txt_delivery_time = null;
    target.txt_resto_rating = null;
    target.txt_minimum_charge = null;
    target.isopen = null;
    target.img_resto = null;
    target.card_rating = null;
    target.txt_delivery_distance = null;
    target.heart_outline_icon = null;
    target.heart_filled_icon = null;
  }
}
