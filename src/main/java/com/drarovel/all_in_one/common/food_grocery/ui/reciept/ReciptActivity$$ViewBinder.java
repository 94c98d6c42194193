/*
 * Binds and releases ReciptActivity's two view fields. bind finds the receipt list and the loading
 * indicator by id in source and casts each into the target, and unbind sets both fields back to
 * null.
 */
package com.drarovel.all_in_one.common.food_grocery.ui.reciept;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class ReciptActivity$$ViewBinder<T extends com.drarovel.all_in_one.common.food_grocery.ui.reciept.ReciptActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.rv_reciept, "field 'rv_reciept'");
    target.rv_reciept = finder.castView(view, R.id.rv_reciept, "field 'rv_reciept'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  @Override
  public void unbind(T target) {
    target.rv_reciept = null;
    target.progressIndicator = null;
  }
}
