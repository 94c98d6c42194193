/*
 * Attaches each view field of a cart row holder to the layout view with the matching id, and sends
 * taps on the delete, remove and add icons to the holder's handlers. bind must run before the
 * holder reads any of these fields. unbind clears the same twelve fields so the holder stops
 * referring to the row's views.
 */
package com.drarovel.all_in_one.grocery.ui.cart;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

public class GroceryCartItemView$ItemViewHolder$$ViewBinder<T extends GroceryCartItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the row layout,
    // and the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    // castView converts the found view to the field's declared type, so a layout widget of a
    // different class fails here rather than at first use.
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtQuantity, "field 'txtQuantity'");
    target.txtQuantity = finder.castView(view, R.id.txtQuantity, "field 'txtQuantity'");
    view = finder.findRequiredView(source, R.id.txtAmount, "field 'txtAmount'");
    target.txtAmount = finder.castView(view, R.id.txtAmount, "field 'txtAmount'");
    view = finder.findRequiredView(source, R.id.add_product, "field 'add_product'");
    target.add_product = finder.castView(view, R.id.add_product, "field 'add_product'");
    // This lookup message names both the field and the click method because this one view serves
    // both.
    view = finder.findRequiredView(source, R.id.img_delete, "field 'img_delete' and method 'OndeleteClick'");
    target.img_delete = finder.castView(view, R.id.img_delete, "field 'img_delete'");
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a double tap does not send two quantity requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OndeleteClick();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_count, "field 'txt_count'");
    target.txt_count = finder.castView(view, R.id.txt_count, "field 'txt_count'");
    view = finder.findRequiredView(source, R.id.txt_out_of_stock, "field 'txt_out_of_stock'");
    target.txt_out_of_stock = finder.castView(view, R.id.txt_out_of_stock, "field 'txt_out_of_stock'");
    view = finder.findRequiredView(source, R.id.add_remove_btn_group, "field 'add_remove_btn_group'");
    target.add_remove_btn_group = finder.castView(view, R.id.add_remove_btn_group, "field 'add_remove_btn_group'");
    view = finder.findRequiredView(source, R.id.discounted_amount, "field 'discounted_amount'");
    target.discounted_amount = finder.castView(view, R.id.discounted_amount, "field 'discounted_amount'");
    view = finder.findRequiredView(source, R.id.img_remove, "field 'img_remove' and method 'OnremoveClick'");
    target.img_remove = finder.castView(view, R.id.img_remove, "field 'img_remove'");
    // Same debounce applies to the remove icon, which sends a decrease request through
    // OnremoveClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnremoveClick();
      }
    });
    view = finder.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onaddClick'");
    target.img_add = finder.castView(view, R.id.img_add, "field 'img_add'");
    // The add icon goes through onaddClick, which may refuse the increase when stock runs out.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onaddClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views and still hold
   * the target.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.txtName = null;
    target.txtQuantity = null;
    target.txtAmount = null;
    target.add_product = null;
    target.img_delete = null;
    target.txt_count = null;
    target.txt_out_of_stock = null;
    target.add_remove_btn_group = null;
    target.discounted_amount = null;
    target.img_remove = null;
    target.img_add = null;
  }
}
