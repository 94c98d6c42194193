/*
 * Connects each view field of a product row holder to its view in the row layout, and disconnects
 * them again. bind looks up each required view in the source by its resource id through the
 * ButterKnife Finder. It casts the view to the field's declared type and stores it on the target.
 * unbind sets the same eleven fields back to null, so the holder no longer refers to its views.
 * The holder's bindModel reads these fields, so bind has to run before it.
 */
package com.drarovel.all_in_one.grocery.ui.products.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class ProductItemVerticalView$ItemViewHolder$$ViewBinder<T extends ProductItemVerticalView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup. Each findRequiredView and castView pair fails at
    // once for its own field, so a broken id shows up here and not later during binding.
    View view;
    // The ids come from the R.id resource class, and the field strings are only used in the
    // error message when a view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    // castView takes the type to cast to from the field being assigned. An ImageView field that
    // gets a TextView from the layout fails here.
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtQuantity, "field 'txtQuantity'");
    target.txtQuantity = finder.castView(view, R.id.txtQuantity, "field 'txtQuantity'");
    view = finder.findRequiredView(source, R.id.txtAmount, "field 'txtAmount'");
    target.txtAmount = finder.castView(view, R.id.txtAmount, "field 'txtAmount'");
    view = finder.findRequiredView(source, R.id.txt_count, "field 'txt_count'");
    target.txt_count = finder.castView(view, R.id.txt_count, "field 'txt_count'");
    view = finder.findRequiredView(source, R.id.add_product, "field 'add_product'");
    target.add_product = finder.castView(view, R.id.add_product, "field 'add_product'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'img_add'");
    target.img_add = finder.castView(view, R.id.img_add, "field 'img_add'");
    view = finder.findRequiredView(source, R.id.img_remove, "field 'img_remove'");
    target.img_remove = finder.castView(view, R.id.img_remove, "field 'img_remove'");
    view = finder.findRequiredView(source, R.id.add_remove_btn_group, "field 'add_remove_btn_group'");
    target.add_remove_btn_group = finder.castView(view, R.id.add_remove_btn_group, "field 'add_remove_btn_group'");
    view = finder.findRequiredView(source, R.id.discounted_amount, "field 'discounted_amount'");
    target.discounted_amount = finder.castView(view, R.id.discounted_amount, "field 'discounted_amount'");
    view = finder.findRequiredView(source, R.id.top_layout, "field 'top_layout'");
    target.top_layout = finder.castView(view, R.id.top_layout, "field 'top_layout'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears exactly the fields that bind set. A field added to bind needs a matching null
    // here, or the holder keeps a reference to that view.
    target.img = null;
    target.txtName = null;
    target.txtQuantity = null;
    target.txtAmount = null;
    target.txt_count = null;
    target.add_product = null;
    target.img_add = null;
    target.img_remove = null;
    target.add_remove_btn_group = null;
    target.discounted_amount = null;
    target.top_layout = null;
  }
}
