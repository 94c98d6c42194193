/*
 * Looks up ph_map_fragment, casts it into the fragment's placeholder field and nulls it on unbind.
 */
package com.drarovel.all_in_one.taxi.Fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the views of CarsFragment (its vehicle strip, car_type_fragment's ph_map_fragment) and clears them again.
 */
public class CarsFragment$$ViewBinder<T extends com.drarovel.all_in_one.taxi.Fragments.CarsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Fails through findRequiredView when the layout lacks that id, naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ph_map_fragment, "field 'placeholder'");
    target.placeholder = finder.castView(view, R.id.ph_map_fragment, "field 'placeholder'");
  }

  /**
   * Dropping the reference releases the old view.
   */
  @Override public void unbind(T target) {
    target.placeholder = null;
  }
}
