/*
 * ButterKnife binder for one product row of an order's history. bind fetches six required views by
 * id, casts each to the type of the matching holder field and assigns it. unbind sets all six back
 * to null.
 */
package com.drarovel.all_in_one.common.food_grocery.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class FoodHistoryItemView$ItemViewHolder$$ViewBinder<T extends FoodHistoryItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, naming the quoted field in the error. A
    // layout lacking any of these six views therefore fails at bind, not later when the view is
    // used.
    view = finder.findRequiredView(source, R.id.dish_type, "field 'dish_type'");
    target.dish_type = finder.castView(view, R.id.dish_type, "field 'dish_type'");
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtOption, "field 'txtOption'");
    target.txtOption = finder.castView(view, R.id.txtOption, "field 'txtOption'");
    view = finder.findRequiredView(source, R.id.txtQuantity, "field 'txtQuantity'");
    target.txtQuantity = finder.castView(view, R.id.txtQuantity, "field 'txtQuantity'");
    view = finder.findRequiredView(source, R.id.txtAmount, "field 'txtAmount'");
    target.txtAmount = finder.castView(view, R.id.txtAmount, "field 'txtAmount'");
    view = finder.findRequiredView(source, R.id.txtWeightUnits, "field 'txtWeightUnits'");
    target.txtWeightUnits = finder.castView(view, R.id.txtWeightUnits, "field 'txtWeightUnits'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the holder be kept without holding on to its old views.
    target.dish_type = null;
    target.txtName = null;
    target.txtOption = null;
    target.txtQuantity = null;
    target.txtAmount = null;
    target.txtWeightUnits = null;
  }
}
