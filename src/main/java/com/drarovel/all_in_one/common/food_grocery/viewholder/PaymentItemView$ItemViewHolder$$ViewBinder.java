/*
 * Looks up the payment row's image, selection-mark and text views by id and stores them in the
 * holder's fields. A tap anywhere on the row calls the holder's onClick(), and unbind sets the
 * three fields back to null.
 */
package com.drarovel.all_in_one.common.food_grocery.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

public class PaymentItemView$ItemViewHolder$$ViewBinder<T extends PaymentItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the layout has no such id, so layout
    // and holder must keep matching ids.
    view = finder.findRequiredView(source, R.id.img_payment, "field 'img_payment'");
    target.img_payment = finder.castView(view, R.id.img_payment, "field 'img_payment'");
    view = finder.findRequiredView(source, R.id.img_selection, "field 'img_selection'");
    target.img_selection = finder.castView(view, R.id.img_selection, "field 'img_selection'");
    view = finder.findRequiredView(source, R.id.txt_payment, "field 'txt_payment'");
    target.txt_payment = finder.castView(view, R.id.txt_payment, "field 'txt_payment'");
    // the whole row selects the payment method
    ((View) source).setOnClickListener(new DebouncingOnClickListener() {
      // ButterKnife's debouncing listener drops a tap that arrives before the previous one has
      // been handled.
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null until the next bind.
    target.img_payment = null;
    target.img_selection = null;
    target.txt_payment = null;
  }
}
