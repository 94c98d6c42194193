/*
 * Binds CartActivity's view fields to their layout views by id and routes place_order clicks to
 * OnClick. bind must run after the layout is in place, and unbind clears the references.
 */
package com.drarovel.all_in_one.food.foodUi.cart;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The target's bound fields must be non-private, since this class assigns them directly.
 */
public class CartActivity$$ViewBinder<T extends com.drarovel.all_in_one.food.foodUi.cart.CartActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws IllegalStateException, quoting the field description, if the id
   * is absent from source. castView throws if the view is not of the field's type, so a layout
   * change fails at bind time rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_cart, "field 'rv_cart'");
    target.rv_cart = (RecyclerView) finder.castView(view, R.id.rv_cart, "field 'rv_cart'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txt_address'");
    target.txt_address = (TextView) finder.castView(view, R.id.txt_address, "field 'txt_address'");
    view = finder.findRequiredView(source, R.id.txt_delivery_time, "field 'txt_delivery_time'");
    target.txt_delivery_time = (TextView) finder.castView(view, R.id.txt_delivery_time, "field 'txt_delivery_time'");
    view = finder.findRequiredView(source, R.id.store_details, "field 'store_details'");
    target.store_details = (LinearLayout) finder.castView(view, R.id.store_details, "field 'store_details'");
    view = finder.findRequiredView(source, R.id.delivery_details, "field 'delivery_details'");
    target.delivery_details = (LinearLayout) finder.castView(view, R.id.delivery_details, "field 'delivery_details'");
    view = finder.findRequiredView(source, R.id.store_name, "field 'store_name'");
    target.store_name = (TextView) finder.castView(view, R.id.store_name, "field 'store_name'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = (AVLoadingIndicatorView) finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    view = finder.findRequiredView(source, R.id.container_service_type, "field 'container_service_type'");
    target.container_service_type = (PlaceHolderView) finder.castView(view, R.id.container_service_type, "field 'container_service_type'");
    view = finder.findRequiredView(source, R.id.store_address, "field 'store_address'");
    target.store_address = (TextView) finder.castView(view, R.id.store_address, "field 'store_address'");
    view = finder.findRequiredView(source, R.id.top_layout, "field 'top_layout'");
    target.top_layout = (LinearLayout) finder.castView(view, R.id.top_layout, "field 'top_layout'");
    // The description names both the field and the click method, so a missing place_order view
    // reports both in the error.
    view = finder.findRequiredView(source, R.id.place_order, "field 'place_order' and method 'OnClick'");
    target.place_order = (Button) finder.castView(view, R.id.place_order, "field 'place_order'");
    // The debouncing listener ignores clicks that arrive before the previous one is released on
    // the main thread, so a rapid double tap on place_order calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick();
      }
    });
  }

  /**
   * Nulls every bound field so the target no longer holds views; the click listener set on
   * place_order stays attached to the view itself.
   */
  @Override public void unbind(T target) {
    target.rv_cart = null;
    target.txt_address = null;
    target.txt_delivery_time = null;
    target.store_details = null;
    target.delivery_details = null;
    target.store_name = null;
    target.progressIndicator = null;
    target.container_service_type = null;
    target.store_address = null;
    target.top_layout = null;
    target.place_order = null;
  }
}
