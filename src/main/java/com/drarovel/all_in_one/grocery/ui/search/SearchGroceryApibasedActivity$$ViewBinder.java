/*
 * Connects the search activity's fields to views in its inflated layout. bind finds each id in the
 * source, casts the view to the field's type and assigns it; unbind sets the same fields back to
 * null.
 */
package com.drarovel.all_in_one.grocery.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.sam.placer.PlaceHolderView;

public class SearchGroceryApibasedActivity$$ViewBinder<T extends SearchGroceryApibasedActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking one of these ids fails at bind time with a
   * message naming the field, and a view of the wrong type fails in castView.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.edit_text, "field 'edit_text'");
    target.edit_text = (EditText) finder.castView(view, R.id.edit_text, "field 'edit_text'");
    view = (View) finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = (ProgressBar) finder.castView(view, R.id.progress, "field 'progress'");
    view = (View) finder.findRequiredView(source, R.id.product_holder, "field 'product_holder'");
    target.product_holder = (PlaceHolderView) finder.castView(view, R.id.product_holder, "field 'product_holder'");
    view = (View) finder.findRequiredView(source, R.id.llout_viewCart, "field 'llout_viewCart'");
    target.llout_viewCart = (RelativeLayout) finder.castView(view, R.id.llout_viewCart, "field 'llout_viewCart'");
    view = (View) finder.findRequiredView(source, R.id.txt_price, "field 'txt_price'");
    target.txt_price = (TextView) finder.castView(view, R.id.txt_price, "field 'txt_price'");
    view = (View) finder.findRequiredView(source, R.id.txt_quantity, "field 'txt_quantity'");
    target.txt_quantity = (TextView) finder.castView(view, R.id.txt_quantity, "field 'txt_quantity'");
    view = (View) finder.findRequiredView(source, R.id.btn_cart, "field 'btn_cart'");
    target.btn_cart = (TextView) finder.castView(view, R.id.btn_cart, "field 'btn_cart'");
  }

  /**
   * Clears the same seven fields that bind set, so the activity must not use these views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.edit_text = null;
    target.progress = null;
    target.product_holder = null;
    target.llout_viewCart = null;
    target.txt_price = null;
    target.txt_quantity = null;
    target.btn_cart = null;
  }
}
