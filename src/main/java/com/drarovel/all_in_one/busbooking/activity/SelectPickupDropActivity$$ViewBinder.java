/*
 * Connects the views of the pickup and drop selection screen to the fields of the activity passed
 * to ButterKnife.bind. bind looks up each view by its resource id in the source, casts it to the
 * type of its field and stores it on the target. unbind sets the same twelve fields back to null
 * so the activity stops holding the views. bind must run after the layout has been inflated,
 * because each lookup is a required one.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.mindorks.placeholderview.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The type bound lets this binder fill any SelectPickupDropActivity, or a subclass of it, that
 * declares these fields.
 */
public class SelectPickupDropActivity$$ViewBinder<T extends SelectPickupDropActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field in the quoted description when the id
    // is absent, so every id listed here must exist in activity_select_pickup_drop.
    view = finder.findRequiredView(source, R.id.placeHolderAddress, "field 'placeHolderAddress'");
    // castView checks the found view against the field type, so changing a view's class in the
    // layout without changing the field's type makes bind fail here.
    target.placeHolderAddress = (PlaceHolderView) finder.castView(view, R.id.placeHolderAddress, "field 'placeHolderAddress'");
    view = finder.findRequiredView(source, R.id.image_icon, "field 'image_icon'");
    target.image_icon = (LinearLayout) finder.castView(view, R.id.image_icon, "field 'image_icon'");
    view = finder.findRequiredView(source, R.id.mainView, "field 'mainView'");
    target.mainView = (LinearLayout) finder.castView(view, R.id.mainView, "field 'mainView'");
    view = finder.findRequiredView(source, R.id.favLocationtext, "field 'favLocationtext'");
    target.favLocationtext = (TextView) finder.castView(view, R.id.favLocationtext, "field 'favLocationtext'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.btn_map, "field 'btnMap'");
    target.btnMap = (Button) finder.castView(view, R.id.btn_map, "field 'btnMap'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = (RelativeLayout) finder.castView(view, R.id.linear, "field 'linear'");
    view = finder.findRequiredView(source, R.id.recentLocationsHolderView, "field 'recentLocationsHolderView'");
    target.recentLocationsHolderView = (PlaceHolderView) finder.castView(view, R.id.recentLocationsHolderView, "field 'recentLocationsHolderView'");
    view = finder.findRequiredView(source, R.id.recentLocationtext, "field 'recentLocationtext'");
    target.recentLocationtext = (TextView) finder.castView(view, R.id.recentLocationtext, "field 'recentLocationtext'");
    view = finder.findRequiredView(source, R.id.location_search_address, "field 'location_search_address'");
    target.location_search_address = (PlaceHolderView) finder.castView(view, R.id.location_search_address, "field 'location_search_address'");
    view = finder.findRequiredView(source, R.id.search_address, "field 'search_address'");
    target.search_address = (EditText) finder.castView(view, R.id.search_address, "field 'search_address'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = (AVLoadingIndicatorView) finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears exactly the fields that bind fills, so a field added to bind needs a matching
    // null assignment here.
    target.placeHolderAddress = null;
    target.image_icon = null;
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
