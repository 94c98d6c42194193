/*
 * Fills the view fields of a DateHolderView.ItemViewHolder from an inflated row and clears them
 * again. bind looks up each required id in source and casts the view into the matching field, and
 * unbind sets all five fields back to null.
 */
package com.drarovel.all_in_one.grocery.ui.cart;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class DateHolderView$ItemViewHolder$$ViewBinder<T extends DateHolderView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent and puts the quoted description in its
    // message; castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
    view = finder.findRequiredView(source, R.id.rv_list_time, "field 'rv_list_time'");
    target.rv_list_time = finder.castView(view, R.id.rv_list_time, "field 'rv_list_time'");
    view = finder.findRequiredView(source, R.id.instantDeliveryBtn, "field 'instantDeliveryBtn'");
    target.instantDeliveryBtn = finder.castView(view, R.id.instantDeliveryBtn, "field 'instantDeliveryBtn'");
    view = finder.findRequiredView(source, R.id.scheduledDeliveryBtn, "field 'scheduledDeliveryBtn'");
    target.scheduledDeliveryBtn = finder.castView(view, R.id.scheduledDeliveryBtn, "field 'scheduledDeliveryBtn'");
    view = finder.findRequiredView(source, R.id.radioGrp, "field 'radioGrp'");
    target.radioGrp = finder.castView(view, R.id.radioGrp, "field 'radioGrp'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views.
    target.rv_list = null;
    target.rv_list_time = null;
    target.instantDeliveryBtn = null;
    target.scheduledDeliveryBtn = null;
    target.radioGrp = null;
  }
}
