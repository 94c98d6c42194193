/*
 * Connects the product screen's widget fields to the views in its inflated layout, for the
 * ButterKnife library. bind looks up each of the eleven ids through the finder, casts the view to
 * the type of its field and stores it on the target. unbind sets those same eleven fields back to
 * null. bind has to run after the target's content view is set, because every lookup is required.
 */
package com.drarovel.all_in_one.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class GroceryProductScreen$$ViewBinder<T extends GroceryProductScreen> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds the view by id and then casts
    // it, and the quoted description names the field in any error the finder raises for a missing
    // or mistyped view.
    View view;
    view = finder.findRequiredView(source, R.id.product_name_header, "field 'product_name_header'");
    target.product_name_header = (TextView) finder.castView(view, R.id.product_name_header, "field 'product_name_header'");
    view = finder.findRequiredView(source, R.id.product_image, "field 'product_image'");
    target.product_image = (ImageView) finder.castView(view, R.id.product_image, "field 'product_image'");
    view = finder.findRequiredView(source, R.id.tv_productName_, "field 'tv_productName_'");
    target.tv_productName_ = (TextView) finder.castView(view, R.id.tv_productName_, "field 'tv_productName_'");
    view = finder.findRequiredView(source, R.id.txt_ingredients, "field 'txt_ingredients'");
    target.txt_ingredients = (TextView) finder.castView(view, R.id.txt_ingredients, "field 'txt_ingredients'");
    view = finder.findRequiredView(source, R.id.txt_description, "field 'txt_description'");
    target.txt_description = (TextView) finder.castView(view, R.id.txt_description, "field 'txt_description'");
    view = finder.findRequiredView(source, R.id.add_cart, "field 'add_cart'");
    target.add_cart = (CardView) finder.castView(view, R.id.add_cart, "field 'add_cart'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = (TextView) finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = (ImageView) finder.castView(view, R.id.img_back, "field 'img_back'");
    view = finder.findRequiredView(source, R.id.cart_text, "field 'cart_text'");
    target.cart_text = (TextView) finder.castView(view, R.id.cart_text, "field 'cart_text'");
    view = finder.findRequiredView(source, R.id.heart_icon, "field 'heart_icon'");
    target.heart_icon = (ImageView) finder.castView(view, R.id.heart_icon, "field 'heart_icon'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = (LinearLayout) finder.castView(view, R.id.linear, "field 'linear'");
  }

  /**
   * Drops every view reference held by the target so that the views can be released after
   * unbinding; listeners already set on those views are left as they are.
   */
  @Override
  public void unbind(T target) {
    target.product_name_header = null;
    target.product_image = null;
    target.tv_productName_ = null;
    target.txt_ingredients = null;
    target.txt_description = null;
    target.add_cart = null;
    target.tv_price = null;
    target.img_back = null;
    target.cart_text = null;
    target.heart_icon = null;
    target.linear = null;
  }
}
