/*
 * Finds the txt_address view, stores it in the holder and sends clicks on it to the holder's
 * onClick; unbind drops the view reference again.
 */
package com.drarovel.all_in_one.common.searchLocation.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

/**
 * Binds the saved-address row's text and wires a tap on it to the holder's click method.
 */
public class ShowAddressListItemView$ItemViewHolder$$ViewBinder<T extends ShowAddressListItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txt_address' and method 'onClick'");
    target.txt_address = finder.castView(view, R.id.txt_address, "field 'txt_address'");
    // DebouncingOnClickListener ignores further taps that arrive before the next frame, so a
    // double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared; the click listener stays on the view.
    target.txt_address = null;
  }
}
