/*
 * Looks up each of the fourteen views of a SaveFavoriteAddress screen by resource id and stores it
 * in the matching field of that screen, then sets those fields back to null on unbind. bind has to
 * run before the screen touches any of these fields, because each one is null until then. unbind
 * only drops the screen's references and leaves the views themselves alone.
 */
package com.drarovel.all_in_one.taxiNewDesigns.viewListSavedAddresses;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * The type bound lets bind and unbind assign the target's package-private view fields directly,
 * which works because both classes sit in the same package.
 */
public class SaveFavoriteAddress$$ViewBinder<T extends com.drarovel.all_in_one.taxiNewDesigns.viewListSavedAddresses.SaveFavoriteAddress> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from what source holds, and castView fails if
    // the view is not of the field's type; in both cases the quoted text names the field in the
    // error.
    view = finder.findRequiredView(source, R.id.tv_destination, "field 'tv_destination'");
    target.tv_destination = finder.castView(view, R.id.tv_destination, "field 'tv_destination'");
    view = finder.findRequiredView(source, R.id.home, "field 'home'");
    target.home = finder.castView(view, R.id.home, "field 'home'");
    view = finder.findRequiredView(source, R.id.work, "field 'work'");
    target.work = finder.castView(view, R.id.work, "field 'work'");
    view = finder.findRequiredView(source, R.id.others, "field 'others'");
    target.others = finder.castView(view, R.id.others, "field 'others'");
    view = finder.findRequiredView(source, R.id.name_layout, "field 'name_layout'");
    target.name_layout = finder.castView(view, R.id.name_layout, "field 'name_layout'");
    view = finder.findRequiredView(source, R.id.address_name, "field 'address_name'");
    target.address_name = finder.castView(view, R.id.address_name, "field 'address_name'");
    view = finder.findRequiredView(source, R.id.enter_address, "field 'enter_address'");
    target.enter_address = finder.castView(view, R.id.enter_address, "field 'enter_address'");
    view = finder.findRequiredView(source, R.id.work_image, "field 'work_image'");
    target.work_image = finder.castView(view, R.id.work_image, "field 'work_image'");
    view = finder.findRequiredView(source, R.id.home_image, "field 'home_image'");
    target.home_image = finder.castView(view, R.id.home_image, "field 'home_image'");
    view = finder.findRequiredView(source, R.id.other_image, "field 'other_image'");
    target.other_image = finder.castView(view, R.id.other_image, "field 'other_image'");
    view = finder.findRequiredView(source, R.id.home_text, "field 'home_text'");
    target.home_text = finder.castView(view, R.id.home_text, "field 'home_text'");
    view = finder.findRequiredView(source, R.id.other_text, "field 'other_text'");
    target.other_text = finder.castView(view, R.id.other_text, "field 'other_text'");
    view = finder.findRequiredView(source, R.id.work_text, "field 'work_text'");
    target.work_text = finder.castView(view, R.id.work_text, "field 'work_text'");
    // Each lookup is independent, so the order only matters in that the first missing id stops
    // binding with the earlier fields already set.
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  /**
   * Nulls exactly the fields that bind set; calling bind again fills them anew.
   */
  @Override
  public void unbind(T target) {
    target.tv_destination = null;
    target.home = null;
    target.work = null;
    target.others = null;
    target.name_layout = null;
    target.address_name = null;
    target.enter_address = null;
    target.work_image = null;
    target.home_image = null;
    target.other_image = null;
    target.home_text = null;
    target.other_text = null;
    target.work_text = null;
    target.progressIndicator = null;
  }
}
