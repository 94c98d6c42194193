/*
 * Looks up each view of a cart-item row by resource id and stores it in the matching field of
 * CartItemView.ItemViewHolder. It also attaches click listeners that route the remove, add and
 * delete taps to the holder's handler methods. The holder's bindModel dereferences these fields,
 * so bind must have run before any row is filled. unbind later drops the field references.
 */
package com.drarovel.all_in_one.food.foodUi.cart.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

public class CartItemView$ItemViewHolder$$ViewBinder<T extends CartItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field or method in that error.
    view = finder.findRequiredView(source, R.id.dish_name, "field 'item_name'");
    target.item_name = finder.castView(view, R.id.dish_name, "field 'item_name'");
    view = finder.findRequiredView(source, R.id.dish_price, "field 'item_price'");
    target.item_price = finder.castView(view, R.id.dish_price, "field 'item_price'");
    view = finder.findRequiredView(source, R.id.txt_count, "field 'item_total'");
    target.item_total = finder.castView(view, R.id.txt_count, "field 'item_total'");
    view = finder.findRequiredView(source, R.id.dish_type, "field 'dish_type'");
    target.dish_type = finder.castView(view, R.id.dish_type, "field 'dish_type'");
    view = finder.findRequiredView(source, R.id.img_resto, "field 'img_resto'");
    target.img_resto = finder.castView(view, R.id.img_resto, "field 'img_resto'");
    view = finder.findRequiredView(source, R.id.llout_img, "field 'llout_img'");
    target.llout_img = finder.castView(view, R.id.llout_img, "field 'llout_img'");
    view = finder.findRequiredView(source, R.id.txt_out_of_stock, "field 'txt_out_of_stock'");
    target.txt_out_of_stock = finder.castView(view, R.id.txt_out_of_stock, "field 'txt_out_of_stock'");
    view = finder.findRequiredView(source, R.id.txt_customization, "field 'txt_customization'");
    target.txt_customization = finder.castView(view, R.id.txt_customization, "field 'txt_customization'");
    view = finder.findRequiredView(source, R.id.discounted_amount, "field 'discounted_amount'");
    target.discounted_amount = finder.castView(view, R.id.discounted_amount, "field 'discounted_amount'");
    view = finder.findRequiredView(source, R.id.img_remove, "field 'img_remove' and method 'OnremoveClick'");
    target.img_remove = finder.castView(view, R.id.img_remove, "field 'img_remove'");
    // The debouncing listener drops taps that arrive while an earlier one is still being handled,
    // so a quick double tap changes the quantity once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnremoveClick();
      }
    });
    view = finder.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onaddClick'");
    target.img_add = finder.castView(view, R.id.img_add, "field 'img_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onaddClick();
      }
    });
    // img_delete gets only a click handler and no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.img_delete, "method 'OnDeleteClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnDeleteClick();
      }
    });
  }

  /**
   * Only field references are cleared; the click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.item_name = null;
    target.item_price = null;
    target.item_total = null;
    target.dish_type = null;
    target.img_resto = null;
    target.llout_img = null;
    target.txt_out_of_stock = null;
    target.txt_customization = null;
    target.discounted_amount = null;
    target.img_remove = null;
    target.img_add = null;
  }
}
