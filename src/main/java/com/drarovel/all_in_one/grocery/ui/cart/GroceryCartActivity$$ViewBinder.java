/*
 * Connects GroceryCartActivity's view fields and its order button to an inflated layout. bind
 * looks up each required id in source and casts the view into its field. For place_order it also
 * installs a click listener that calls the activity's OnClick(). unbind sets every field it
 * assigned back to null.
 */
package com.drarovel.all_in_one.grocery.ui.cart;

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

public class GroceryCartActivity$$ViewBinder<T extends GroceryCartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails at once when the id is missing from the layout, and the description string
    // names the field in the resulting error.
    view = finder.findRequiredView(source, R.id.rv_cart, "field 'rv_cart'");
    target.rv_cart = finder.castView(view, R.id.rv_cart, "field 'rv_cart'");
    view = finder.findRequiredView(source, R.id.txt_change, "field 'txt_change'");
    target.txt_change = finder.castView(view, R.id.txt_change, "field 'txt_change'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txt_address'");
    target.txt_address = finder.castView(view, R.id.txt_address, "field 'txt_address'");
    view = finder.findRequiredView(source, R.id.store_details, "field 'store_details'");
    target.store_details = finder.castView(view, R.id.store_details, "field 'store_details'");
    view = finder.findRequiredView(source, R.id.delivery_details, "field 'delivery_details'");
    target.delivery_details = finder.castView(view, R.id.delivery_details, "field 'delivery_details'");
    view = finder.findRequiredView(source, R.id.store_name, "field 'store_name'");
    target.store_name = finder.castView(view, R.id.store_name, "field 'store_name'");
    view = finder.findRequiredView(source, R.id.container_service_type, "field 'container_service_type'");
    target.container_service_type = finder.castView(view, R.id.container_service_type, "field 'container_service_type'");
    view = finder.findRequiredView(source, R.id.store_address, "field 'store_address'");
    target.store_address = finder.castView(view, R.id.store_address, "field 'store_address'");
    view = finder.findRequiredView(source, R.id.top_layout, "field 'top_layout'");
    target.top_layout = finder.castView(view, R.id.top_layout, "field 'top_layout'");
    // place_order's description also names the OnClick method, because this one view both fills a
    // field and carries the click binding.
    view = finder.findRequiredView(source, R.id.place_order, "field 'place_order' and method 'OnClick'");
    target.place_order = finder.castView(view, R.id.place_order, "field 'place_order'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // OnClick takes no arguments, so the activity is not told which view was clicked.
        target.OnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener stays on the place_order view
    // itself.
    target.rv_cart = null;
    target.txt_change = null;
    target.txt_address = null;
    target.store_details = null;
    target.delivery_details = null;
    target.store_name = null;
    target.container_service_type = null;
    target.store_address = null;
    target.top_layout = null;
    target.place_order = null;
    target.progressIndicator = null;
  }
}
