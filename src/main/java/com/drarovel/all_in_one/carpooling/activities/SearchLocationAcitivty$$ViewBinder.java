/*
 * Copies ten views from the search-location layout into the matching fields of a
 * SearchLocationAcitivty, and clears those fields again. bind looks up each view by resource id
 * and casts it to the field's type. unbind sets the same ten fields to null. bind has to run
 * before the activity reads any of these fields, because until then they stay null.
 */
package com.drarovel.all_in_one.carpooling.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.mindorks.placeholderview.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The type parameter lets the same binder fill any SearchLocationAcitivty subclass, since only the
 * inherited fields are written.
 */
public class SearchLocationAcitivty$$ViewBinder<T extends SearchLocationAcitivty> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found with findRequiredView, so an id missing from source fails the bind instead
   * of leaving the field null. The quoted field name is the text used in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for each lookup, and every lookup is followed by castView into the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.backIcon, "field 'backIcon'");
    target.backIcon = (ImageView) finder.castView(view, R.id.backIcon, "field 'backIcon'");
    view = finder.findRequiredView(source, R.id.mapBtn, "field 'mapBtn'");
    target.mapBtn = (Button) finder.castView(view, R.id.mapBtn, "field 'mapBtn'");
    view = finder.findRequiredView(source, R.id.recentLocationsHolderView, "field 'recentLocationsHolderView'");
    target.recentLocationsHolderView = (PlaceHolderView) finder.castView(view, R.id.recentLocationsHolderView, "field 'recentLocationsHolderView'");
    view = finder.findRequiredView(source, R.id.favLocationsHolderView, "field 'favLocationsHolderView'");
    target.favLocationsHolderView = (PlaceHolderView) finder.castView(view, R.id.favLocationsHolderView, "field 'favLocationsHolderView'");
    view = finder.findRequiredView(source, R.id.recentLocationtext, "field 'recentLocationtext'");
    target.recentLocationtext = (TextView) finder.castView(view, R.id.recentLocationtext, "field 'recentLocationtext'");
    view = finder.findRequiredView(source, R.id.favLocationtext, "field 'favLocationtext'");
    target.favLocationtext = (TextView) finder.castView(view, R.id.favLocationtext, "field 'favLocationtext'");
    view = finder.findRequiredView(source, R.id.search_address, "field 'search_address'");
    target.search_address = (EditText) finder.castView(view, R.id.search_address, "field 'search_address'");
    view = finder.findRequiredView(source, R.id.location_search_address, "field 'location_search_address'");
    target.location_search_address = (PlaceHolderView) finder.castView(view, R.id.location_search_address, "field 'location_search_address'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = (AVLoadingIndicatorView) finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    view = finder.findRequiredView(source, R.id.image_icon, "field 'image_icon'");
    target.image_icon = (LinearLayout) finder.castView(view, R.id.image_icon, "field 'image_icon'");
  }

  /**
   * Nulls exactly the fields bind filled, so the activity no longer holds on to its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.backIcon = null;
    target.mapBtn = null;
    target.recentLocationsHolderView = null;
    target.favLocationsHolderView = null;
    target.recentLocationtext = null;
    target.favLocationtext = null;
    target.search_address = null;
    target.location_search_address = null;
    target.progressIndicator = null;
    target.image_icon = null;
  }
}
