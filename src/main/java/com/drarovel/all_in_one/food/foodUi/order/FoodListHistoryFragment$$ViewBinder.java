/*
 * Each field is looked up with findRequiredView, which fails with a message naming the field if
 * the layout lacks that id. The found view is then cast to the field's declared type. unbind sets
 * all three fields to null so the fragment drops the views.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the history list, its empty notice and its pull-to-refresh layout to the fragment.
 */
public class FoodListHistoryFragment$$ViewBinder<T extends com.drarovel.all_in_one.food.foodUi.order.FoodListHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
    view = finder.findRequiredView(source, R.id.tvNoRecordFound, "field 'tvNoRecordFound'");
    target.tvNoRecordFound = finder.castView(view, R.id.tvNoRecordFound, "field 'tvNoRecordFound'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.rv_list = null;
    target.tvNoRecordFound = null;
    target.swipeRefreshLayout = null;
  }
}
