/*
 * Connects a FoodProductsViewHolder to its row layout. bind looks up each view by id in the given
 * source, casts it to the holder field's type and stores it, then puts a click listener on the row
 * container. unbind clears those view fields again so the holder no longer keeps references to
 * them.
 */
package com.drarovel.all_in_one.food.foodUi.product.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

public class FoodProductsItemView$FoodProductsViewHolder$$ViewBinder<T extends FoodProductsItemView.FoodProductsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed by a cast. The quoted description is what the finder reports when
    // the id is missing or the view has another type, so renaming a field means changing its
    // description too.
    view = finder.findRequiredView(source, R.id.dish_type, "field 'dish_type'");
    target.dish_type = finder.castView(view, R.id.dish_type, "field 'dish_type'");
    view = finder.findRequiredView(source, R.id.img_resto, "field 'img_resto'");
    target.img_resto = finder.castView(view, R.id.img_resto, "field 'img_resto'");
    view = finder.findRequiredView(source, R.id.cardViewImage, "field 'cardViewImage'");
    target.cardViewImage = finder.castView(view, R.id.cardViewImage, "field 'cardViewImage'");
    view = finder.findRequiredView(source, R.id.dish_name, "field 'dish_name'");
    target.dish_name = finder.castView(view, R.id.dish_name, "field 'dish_name'");
    view = finder.findRequiredView(source, R.id.dish_price, "field 'dish_price'");
    target.dish_price = finder.castView(view, R.id.dish_price, "field 'dish_price'");
    view = finder.findRequiredView(source, R.id.add_product, "field 'add_product'");
    target.add_product = finder.castView(view, R.id.add_product, "field 'add_product'");
    view = finder.findRequiredView(source, R.id.llout_add_remove, "field 'llout_add_remove'");
    target.llout_add_remove = finder.castView(view, R.id.llout_add_remove, "field 'llout_add_remove'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'img_add'");
    target.img_add = finder.castView(view, R.id.img_add, "field 'img_add'");
    view = finder.findRequiredView(source, R.id.img_remove, "field 'img_remove'");
    target.img_remove = finder.castView(view, R.id.img_remove, "field 'img_remove'");
    view = finder.findRequiredView(source, R.id.txt_count, "field 'txt_count'");
    target.txt_count = finder.castView(view, R.id.txt_count, "field 'txt_count'");
    view = finder.findRequiredView(source, R.id.llout, "field 'llout'");
    target.llout = finder.castView(view, R.id.llout, "field 'llout'");
    view = finder.findRequiredView(source, R.id.discounted_amount, "field 'discounted_amount'");
    target.discounted_amount = finder.castView(view, R.id.discounted_amount, "field 'discounted_amount'");
    // The llFoodItem view is looked up only to carry the click listener and is never stored on the
    // holder.
    view = finder.findRequiredView(source, R.id.llFoodItem, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive while the previous click is still being
    // dispatched, so a quick double tap reaches target.onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
    View v
  ) {
          target.onClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the twelve stored view fields are cleared here; the listener on llFoodItem stays
    // attached to that view.
    target.dish_type = null;
    target.img_resto = null;
    target.cardViewImage = null;
    target.dish_name = null;
    target.dish_price = null;
    target.add_product = null;
    target.llout_add_remove = null;
    target.img_add = null;
    target.img_remove = null;
    target.txt_count = null;
    target.llout = null;
    target.discounted_amount = null;
  }
}
