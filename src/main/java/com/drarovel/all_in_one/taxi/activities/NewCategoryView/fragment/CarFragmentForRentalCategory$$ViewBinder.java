package com.drarovel.all_in_one.taxi.activities.NewCategoryView.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the views of CarFragmentForRentalCategory (its @Bind fields) and clears them again.
 */
public class CarFragmentForRentalCategory$$ViewBinder<T extends com.drarovel.all_in_one.taxi.activities.NewCategoryView.fragment.CarFragmentForRentalCategory> implements ButterKnife.ViewBinder<T> {
  /**
   * Only placeholder is bound. findRequiredView throws if ph_map_fragment is absent from the
   * source view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // @Bind(2131363555) is the original build's id of car_type_fragment's list, ph_map_fragment.
    view = finder.findRequiredView(source, R.id.ph_map_fragment, "field 'placeholder'");
    target.placeholder = finder.castView(view, R.id.ph_map_fragment, "field 'placeholder'");
  }

  /**
   * Drops the reference to the bound view so the fragment keeps none.
   */
  @Override public void unbind(T target) {
    target.placeholder = null;
  }
}
