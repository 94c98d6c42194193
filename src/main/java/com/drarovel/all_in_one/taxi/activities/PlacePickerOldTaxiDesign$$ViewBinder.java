/*
 * Binds nine views of the place picker screen from their layout ids into the activity's fields,
 * and clears them again on unbind. Each view is first looked up in the source and then cast to the
 * type of the field it fills. A required lookup fails at bind time if its id is not in the layout,
 * so renaming a field or an id means changing the string and the id here as well.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.sam.placer.PlaceHolderView;

public class PlacePickerOldTaxiDesign$$ViewBinder<T extends PlacePickerOldTaxiDesign> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills the fields in a fixed order. The quoted field name in each call appears only in the
   * error ButterKnife raises when that view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.edittext, "field 'edittext'");
    target.edittext = finder.castView(view, R.id.edittext, "field 'edittext'");
    view = finder.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
    target.placeholder = finder.castView(view, R.id.placeholder, "field 'placeholder'");
    view = finder.findRequiredView(source, R.id.placeholderRecent, "field 'placeholderRecent'");
    target.placeholderRecent = finder.castView(view, R.id.placeholderRecent, "field 'placeholderRecent'");
    view = finder.findRequiredView(source, R.id.set_location_map, "field 'set_location_map'");
    target.set_location_map = finder.castView(view, R.id.set_location_map, "field 'set_location_map'");
    view = finder.findRequiredView(source, R.id.select_address_text, "field 'select_address_text'");
    target.select_address_text = finder.castView(view, R.id.select_address_text, "field 'select_address_text'");
    view = finder.findRequiredView(source, R.id.locationMapText, "field 'locationMapText'");
    target.locationMapText = finder.castView(view, R.id.locationMapText, "field 'locationMapText'");
  }

  /**
   * Sets every bound field back to null so the activity no longer holds references to its views
   * once it is unbound.
   */
  @Override public void unbind(T target) {
    target.progressbar = null;
    target.root = null;
    target.back = null;
    target.edittext = null;
    target.placeholder = null;
    target.placeholderRecent = null;
    target.set_location_map = null;
    target.select_address_text = null;
    target.locationMapText = null;
  }
}
