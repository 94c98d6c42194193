/*
 * Binds four views of the rate card by id and nulls them on unbind; the ids do not always match
 * the field names.
 */
package com.drarovel.all_in_one.taxi.Fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the views of RateCardFragment (its @Bind fields) and clears them again.
 */
public class RateCardFragment$$ViewBinder<T extends com.drarovel.all_in_one.taxi.Fragments.RateCardFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * card_image goes into carImage, car_type_name into carTypeName and car_info into carInfo; a
   * missing id fails in findRequiredView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.placeHolder, "field 'placeHolder'");
    target.placeHolder = finder.castView(view, R.id.placeHolder, "field 'placeHolder'");
    view = finder.findRequiredView(source, R.id.card_image, "field 'carImage'");
    target.carImage = finder.castView(view, R.id.card_image, "field 'carImage'");
    view = finder.findRequiredView(source, R.id.car_type_name, "field 'carTypeName'");
    target.carTypeName = finder.castView(view, R.id.car_type_name, "field 'carTypeName'");
    view = finder.findRequiredView(source, R.id.car_info, "field 'carInfo'");
    target.carInfo = finder.castView(view, R.id.car_info, "field 'carInfo'");
  }

  /**
   * Clears every field set in bind.
   */
  @Override public void unbind(T target) {
    target.placeHolder = null;
    target.carImage = null;
    target.carTypeName = null;
    target.carInfo = null;
  }
}
