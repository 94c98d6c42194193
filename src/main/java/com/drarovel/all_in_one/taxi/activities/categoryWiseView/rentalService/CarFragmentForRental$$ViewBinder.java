/*
 * Finds the fragment's map placeholder view by its id, casts it into the placeholder field, and
 * sets that field back to null on unbind.
 */
package com.drarovel.all_in_one.taxi.activities.categoryWiseView.rentalService;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the views of CarFragmentForRental (its @Bind fields) and clears them again.
 */
public class CarFragmentForRental$$ViewBinder<T extends com.drarovel.all_in_one.taxi.activities.categoryWiseView.rentalService.CarFragmentForRental> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the given field, when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.ph_map_fragment, "field 'placeholder'");
    target.placeholder = finder.castView(view, R.id.ph_map_fragment, "field 'placeholder'");
  }

  @Override public void unbind(T target) {
    target.placeholder = null;
  }
}
