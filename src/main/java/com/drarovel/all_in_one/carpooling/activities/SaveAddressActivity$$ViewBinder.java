/*
 * Binds the address screen's layout views to the activity's annotated fields and releases them
 * again. bind looks up each view by its resource id, casts it to the field's declared type and
 * assigns it. unbind sets the same twelve fields back to null, so the activity no longer holds
 * references to those views.
 */
package com.drarovel.all_in_one.carpooling.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class SaveAddressActivity$$ViewBinder<T extends com.drarovel.all_in_one.carpooling.activities.SaveAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView throws if source has no view with the id, and its error message
   * names the quoted field. castView then converts the view to the field's declared type, so the
   * view class in the layout must match that type.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.placeHolderAddress, "field 'placeHolderAddress'");
    target.placeHolderAddress = finder.castView(view, R.id.placeHolderAddress, "field 'placeHolderAddress'");
    // Here the id image_icon fills the field map_icon. The id and field name also differ for
    // img_back and btn_map, so renaming one side needs the other side changed too.
    view = finder.findRequiredView(source, R.id.image_icon, "field 'map_icon'");
    target.map_icon = finder.castView(view, R.id.image_icon, "field 'map_icon'");
    view = finder.findRequiredView(source, R.id.mainView, "field 'mainView'");
    target.mainView = finder.castView(view, R.id.mainView, "field 'mainView'");
    view = finder.findRequiredView(source, R.id.favLocationtext, "field 'favLocationtext'");
    target.favLocationtext = finder.castView(view, R.id.favLocationtext, "field 'favLocationtext'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.btn_map, "field 'btnMap'");
    target.btnMap = finder.castView(view, R.id.btn_map, "field 'btnMap'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    view = finder.findRequiredView(source, R.id.recentLocationsHolderView, "field 'recentLocationsHolderView'");
    target.recentLocationsHolderView = finder.castView(view, R.id.recentLocationsHolderView, "field 'recentLocationsHolderView'");
    view = finder.findRequiredView(source, R.id.recentLocationtext, "field 'recentLocationtext'");
    target.recentLocationtext = finder.castView(view, R.id.recentLocationtext, "field 'recentLocationtext'");
    view = finder.findRequiredView(source, R.id.location_search_address, "field 'location_search_address'");
    target.location_search_address = finder.castView(view, R.id.location_search_address, "field 'location_search_address'");
    view = finder.findRequiredView(source, R.id.search_address, "field 'search_address'");
    target.search_address = finder.castView(view, R.id.search_address, "field 'search_address'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  /**
   * Each field assigned in bind is nulled here. Any field added to bind must also be cleared here,
   * or the reference outlives the binding.
   */
  @Override
  public void unbind(T target) {
    target.placeHolderAddress = null;
    target.map_icon = null;
    target.mainView = null;
    target.favLocationtext = null;
    target.imgBack = null;
    target.btnMap = null;
    target.linear = null;
    target.recentLocationsHolderView = null;
    target.recentLocationtext = null;
    target.location_search_address = null;
    target.search_address = null;
    target.progressIndicator = null;
  }
}
