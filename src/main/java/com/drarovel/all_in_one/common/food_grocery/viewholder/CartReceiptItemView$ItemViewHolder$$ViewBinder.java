/*
 * Butter Knife binder for CartReceiptItemView.ItemViewHolder. bind finds each required view by id
 * in the source, casts it into the matching holder field, and connects the apply-coupon text to
 * the holder's onClick through a debouncing listener. unbind sets the same twelve fields back to
 * null. The holder fields must not be private, because this class in the same package assigns them
 * directly.
 */
package com.drarovel.all_in_one.common.food_grocery.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

public class CartReceiptItemView$ItemViewHolder$$ViewBinder<T extends CartReceiptItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView throws if an id is missing from the inflated layout. The quoted description
   * names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llout_coupon, "field 'llout_coupon'");
    // castView converts the found View to the field's declared type, such as LinearLayout or
    // TextView.
    target.llout_coupon = finder.castView(view, R.id.llout_coupon, "field 'llout_coupon'");
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'txt_amount'");
    target.txt_amount = finder.castView(view, R.id.txt_amount, "field 'txt_amount'");
    view = finder.findRequiredView(source, R.id.txt_remove, "field 'txt_remove'");
    target.txt_remove = finder.castView(view, R.id.txt_remove, "field 'txt_remove'");
    view = finder.findRequiredView(source, R.id.txt_timeCharges, "field 'txt_timeCharges'");
    target.txt_timeCharges = finder.castView(view, R.id.txt_timeCharges, "field 'txt_timeCharges'");
    view = finder.findRequiredView(source, R.id.txt_timeChargesval, "field 'txt_timeChargesval'");
    target.txt_timeChargesval = finder.castView(view, R.id.txt_timeChargesval, "field 'txt_timeChargesval'");
    view = finder.findRequiredView(source, R.id.txt_total, "field 'txt_total'");
    target.txt_total = finder.castView(view, R.id.txt_total, "field 'txt_total'");
    view = finder.findRequiredView(source, R.id.txt_discount, "field 'txt_discount'");
    target.txt_discount = finder.castView(view, R.id.txt_discount, "field 'txt_discount'");
    view = finder.findRequiredView(source, R.id.txt_taxes, "field 'txt_taxes'");
    target.txt_taxes = finder.castView(view, R.id.txt_taxes, "field 'txt_taxes'");
    view = finder.findRequiredView(source, R.id.delivery_charges, "field 'delivery_charges'");
    target.delivery_charges = finder.castView(view, R.id.delivery_charges, "field 'delivery_charges'");
    view = finder.findRequiredView(source, R.id.llout_tip, "field 'llout_tip'");
    target.llout_tip = finder.castView(view, R.id.llout_tip, "field 'llout_tip'");
    view = finder.findRequiredView(source, R.id.llout_time_charges, "field 'llout_time_charges'");
    target.llout_time_charges = finder.castView(view, R.id.llout_time_charges, "field 'llout_time_charges'");
    // The description also names method 'onClick', because this view receives a click listener as
    // well as being stored.
    view = finder.findRequiredView(source, R.id.txt_apply_coupan, "field 'txt_apply_coupan' and method 'onClick'");
    target.txt_apply_coupan = finder.castView(view, R.id.txt_apply_coupan, "field 'txt_apply_coupan'");
    // DebouncingOnClickListener drops rapid repeat taps, so the click is forwarded to the holder's
    // onClick at most once per burst.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  /**
   * Releases the holder's view references. This list must match the fields assigned in bind. The
   * click listener on the apply-coupon view is not removed here.
   */
  @Override public void unbind(T target) {
    target.llout_coupon = null;
    target.txt_amount = null;
    target.txt_remove = null;
    target.txt_timeCharges = null;
    target.txt_timeChargesval = null;
    target.txt_total = null;
    target.txt_discount = null;
    target.txt_taxes = null;
    target.delivery_charges = null;
    target.llout_tip = null;
    target.llout_time_charges = null;
    target.txt_apply_coupan = null;
  }
}
