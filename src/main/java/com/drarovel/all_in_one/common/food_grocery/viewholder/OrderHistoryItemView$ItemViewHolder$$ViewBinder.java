/*
 * Connects the view fields of OrderHistoryItemView.ItemViewHolder to an inflated layout. bind
 * looks up each id in source through the finder, casts the view to the field's type and assigns
 * it; unbind sets the same six fields back to null. bind has to run before the holder's bindModel,
 * which dereferences these fields, and findRequiredView fails with the quoted field name when an
 * id is absent from the layout.
 */
package com.drarovel.all_in_one.common.food_grocery.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

@SuppressWarnings("ALL")
public class OrderHistoryItemView$ItemViewHolder$$ViewBinder<T extends OrderHistoryItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.txt_restoAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_restoAddress, "field 'txt_restoAddress'"), R.id.txt_restoAddress, "field 'txt_restoAddress'");
    target.txt_drop = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_drop, "field 'txt_drop'"), R.id.txt_drop, "field 'txt_drop'");
    target.txt_status = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_status, "field 'txt_status'"), R.id.txt_status, "field 'txt_status'");
    target.otp_txt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.otp_txt, "field 'otp_txt'"), R.id.otp_txt, "field 'otp_txt'");
    target.otp_text_value = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.otp_text_value, "field 'otp_text_value'"), R.id.otp_text_value, "field 'otp_text_value'");
    // The view with this id must be a Button, or castView fails.
    target.navigateButton = (Button) finder.castView((View) finder.findRequiredView(source, R.id.navigateButton, "field 'navigateButton'"), R.id.navigateButton, "field 'navigateButton'");
  }

  /**
   * Releases the holder's view references; after this, bindModel would dereference null fields.
   */
  @Override
  public void unbind(T target) {
    target.txt_restoAddress = null;
    target.txt_drop = null;
    target.txt_status = null;
    target.otp_txt = null;
    target.otp_text_value = null;
    target.navigateButton = null;
  }
}
