/*
 * Binds ten views of a product row, from dish_type to txt_count, to the fields of a
 * FoodVariantItemView.FoodProductsViewHolder with the same names. Each lookup uses
 * findRequiredView, so a layout missing any of these ids fails in bind with a message naming that
 * field. castView then checks the found view against the field's declared type. The fields are
 * filled in the listed order, so a failure leaves the earlier ones set and the later ones
 * untouched. unbind sets all ten back to null so the holder drops its references to the views.
 */
package com.drarovel.all_in_one.food.foodUi.product.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class FoodVariantItemView$FoodProductsViewHolder$$ViewBinder<T extends FoodVariantItemView.FoodProductsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dish_type, "field 'dish_type'");
    target.dish_type = finder.castView(view, R.id.dish_type, "field 'dish_type'");
    view = finder.findRequiredView(source, R.id.img_resto, "field 'img_resto'");
    target.img_resto = finder.castView(view, R.id.img_resto, "field 'img_resto'");
    view = finder.findRequiredView(source, R.id.dish_name, "field 'dish_name'");
    target.dish_name = finder.castView(view, R.id.dish_name, "field 'dish_name'");
    view = finder.findRequiredView(source, R.id.dish_price, "field 'dish_price'");
    target.dish_price = finder.castView(view, R.id.dish_price, "field 'dish_price'");
    view = finder.findRequiredView(source, R.id.dish_option, "field 'dish_option'");
    target.dish_option = finder.castView(view, R.id.dish_option, "field 'dish_option'");
    view = finder.findRequiredView(source, R.id.add_product, "field 'add_product'");
    target.add_product = finder.castView(view, R.id.add_product, "field 'add_product'");
    view = finder.findRequiredView(source, R.id.llout_add_remove, "field 'llout_add_remove'");
    target.llout_add_remove = finder.castView(view, R.id.llout_add_remove, "field 'llout_add_remove'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'img_add'");
    target.img_add = finder.castView(view, R.id.img_add, "field 'img_add'");
    view = finder.findRequiredView(source, R.id.img_remove, "field 'img_remove'");
    target.img_remove = finder.castView(view, R.id.img_remove, "field 'img_remove'");
    view = finder.findRequiredView(source, R.id.txt_count, "field 'txt_count'");
    target.txt_count = finder.castView(view, R.id.txt_count, "field 'txt_count'");
  }

  /**
   * Clears exactly the ten fields that bind sets, so no view reference outlives the binding.
   */
  @Override
  public void unbind(T target) {
    target.dish_type = null;
    target.img_resto = null;
    target.dish_name = null;
    target.dish_price = null;
    target.dish_option = null;
    target.add_product = null;
    target.llout_add_remove = null;
    target.img_add = null;
    target.img_remove = null;
    target.txt_count = null;
  }
}
