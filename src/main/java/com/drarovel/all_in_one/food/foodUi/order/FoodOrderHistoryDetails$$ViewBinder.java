/*
 * Connects the seven view fields of FoodOrderHistoryDetails to their views in the layout, and
 * clears them again on unbind.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class FoodOrderHistoryDetails$$ViewBinder<T extends com.drarovel.all_in_one.food.foodUi.order.FoodOrderHistoryDetails> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses the field's own view id; findRequiredView fails on an id that is absent from
   * the source, and castView converts the view to the field's declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.rv_orderDetails = finder.castView(finder.findRequiredView(source, R.id.rv_orderDetails, "field 'rv_orderDetails'"), R.id.rv_orderDetails, "field 'rv_orderDetails'");
    target.cancel_trip_btn = finder.castView(finder.findRequiredView(source, R.id.cancel_trip_btn, "field 'cancel_trip_btn'"), R.id.cancel_trip_btn, "field 'cancel_trip_btn'");
    target.tracking_btn = finder.castView(finder.findRequiredView(source, R.id.tracking_btn, "field 'tracking_btn'"), R.id.tracking_btn, "field 'tracking_btn'");
    target.order_no = finder.castView(finder.findRequiredView(source, R.id.order_no, "field 'order_no'"), R.id.order_no, "field 'order_no'");
    target.tv_cancel_text = finder.castView(finder.findRequiredView(source, R.id.tv_cancel_text, "field 'tv_cancel_text'"), R.id.tv_cancel_text, "field 'tv_cancel_text'");
    target.Track_order_map = finder.castView(finder.findRequiredView(source, R.id.Track_order_map, "field 'Track_order_map'"), R.id.Track_order_map, "field 'Track_order_map'");
    target.progressIndicator = finder.castView(finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'"), R.id.progressIndicator, "field 'progressIndicator'");
  }

  /**
   * Setting every bound field to null lets the views be released once the target no longer needs
   * them.
   */
  @Override
  public void unbind(T target) {
    target.rv_orderDetails = null;
    target.cancel_trip_btn = null;
    target.tracking_btn = null;
    target.order_no = null;
    target.tv_cancel_text = null;
    target.Track_order_map = null;
    target.progressIndicator = null;
  }
}
