/*
 * ButterKnife binder for the order receipt holder. bind fetches eleven required views by id and
 * casts each to its field's type, and unbind clears the same eleven fields. The discount, tip and
 * time-charge lines each bind a container view (llout_) apart from their texts; the time-charge
 * line binds two texts. Amount, taxes, total and delivery charges are bound as single views.
 */
package com.drarovel.all_in_one.common.food_grocery.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class HolderForOrderReceipt$ItemViewHolder$$ViewBinder<T extends HolderForOrderReceipt.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'txt_amount'");
    target.txt_amount = finder.castView(view, R.id.txt_amount, "field 'txt_amount'");
    view = finder.findRequiredView(source, R.id.txt_taxes, "field 'txt_taxes'");
    target.txt_taxes = finder.castView(view, R.id.txt_taxes, "field 'txt_taxes'");
    view = finder.findRequiredView(source, R.id.txt_total, "field 'txt_total'");
    target.txt_total = finder.castView(view, R.id.txt_total, "field 'txt_total'");
    // castView checks the found view against the field's type. An id whose view class differs from
    // the field fails here, with an error naming the field.
    view = finder.findRequiredView(source, R.id.llout_discount, "field 'llout_discount'");
    target.llout_discount = finder.castView(view, R.id.llout_discount, "field 'llout_discount'");
    view = finder.findRequiredView(source, R.id.txt_discount, "field 'txt_discount'");
    target.txt_discount = finder.castView(view, R.id.txt_discount, "field 'txt_discount'");
    view = finder.findRequiredView(source, R.id.llout_tip, "field 'llout_tip'");
    target.llout_tip = finder.castView(view, R.id.llout_tip, "field 'llout_tip'");
    view = finder.findRequiredView(source, R.id.txt_tip, "field 'txt_tip'");
    target.txt_tip = finder.castView(view, R.id.txt_tip, "field 'txt_tip'");
    view = finder.findRequiredView(source, R.id.delivery_charges, "field 'delivery_charges'");
    target.delivery_charges = finder.castView(view, R.id.delivery_charges, "field 'delivery_charges'");
    view = finder.findRequiredView(source, R.id.txt_timeCharges, "field 'txt_timeCharges'");
    target.txt_timeCharges = finder.castView(view, R.id.txt_timeCharges, "field 'txt_timeCharges'");
    view = finder.findRequiredView(source, R.id.txt_timeChargesval, "field 'txt_timeChargesval'");
    target.txt_timeChargesval = finder.castView(view, R.id.txt_timeChargesval, "field 'txt_timeChargesval'");
    view = finder.findRequiredView(source, R.id.llout_time_charges, "field 'llout_time_charges'");
    target.llout_time_charges = finder.castView(view, R.id.llout_time_charges, "field 'llout_time_charges'");
  }

  @Override
  public void unbind(T target) {
    // Must clear every field bound above; any field left out keeps its view reachable from the
    // holder after unbind.
    target.txt_amount = null;
    target.txt_taxes = null;
    target.txt_total = null;
    target.llout_discount = null;
    target.txt_discount = null;
    target.llout_tip = null;
    target.txt_tip = null;
    target.delivery_charges = null;
    target.txt_timeCharges = null;
    target.txt_timeChargesval = null;
    target.llout_time_charges = null;
  }
}
