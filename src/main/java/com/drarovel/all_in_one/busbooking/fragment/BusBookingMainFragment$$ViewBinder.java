/*
 * Stores the PlaceHolderView with id baseHolder from a BusBookingMainFragment layout in its field,
 * failing when the id is missing, and sets the field back to null on unbind.
 */
package com.drarovel.all_in_one.busbooking.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.mindorks.placeholderview.PlaceHolderView;

public class BusBookingMainFragment$$ViewBinder<T extends BusBookingMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.baseHolder, "field 'baseHolder'");
    target.baseHolder = finder.castView(view, R.id.baseHolder, "field 'baseHolder'");
  }

  @Override
  public void unbind(T target) {
    target.baseHolder = null;
  }
}
