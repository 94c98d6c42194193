/*
 * Connects the six view fields of a delivery-type row holder to their views in the inflated
 * layout, and clears them again. bind looks each view up by its id; unbind sets every field to
 * null so the holder drops its view references.
 */
package com.drarovel.all_in_one.food.foodUi.cart;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class DeliveryTypeItemView$ItemViewHolder$$ViewBinder<T extends DeliveryTypeItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws if the id is missing from the layout, and castView converts the
    // found view to the field's declared type.
    target.contactLessBtn = finder.castView((View) finder.findRequiredView(source, R.id.contactLessBtn, "field 'contactLessBtn'"), R.id.contactLessBtn, "field 'contactLessBtn'");
    target.inHandBtn = finder.castView((View) finder.findRequiredView(source, R.id.inHandBtn, "field 'inHandBtn'"), R.id.inHandBtn, "field 'inHandBtn'");
    target.radioGrp = finder.castView((View) finder.findRequiredView(source, R.id.radioGrp, "field 'radioGrp'"), R.id.radioGrp, "field 'radioGrp'");
    target.switch1 = finder.castView((View) finder.findRequiredView(source, R.id.switch1, "field 'switch1'"), R.id.switch1, "field 'switch1'");
    target.notext = finder.castView((View) finder.findRequiredView(source, R.id.notext, "field 'notext'"), R.id.notext, "field 'notext'");
    target.yesText = finder.castView((View) finder.findRequiredView(source, R.id.yesText, "field 'yesText'"), R.id.yesText, "field 'yesText'");
  }

  @Override
  public void unbind(T target) {
    target.contactLessBtn = null;
    target.inHandBtn = null;
    target.radioGrp = null;
    target.switch1 = null;
    target.notext = null;
    target.yesText = null;
  }
}
