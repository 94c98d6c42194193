/*
 * Binds the activity's view fields to views in its layout and releases them again. bind looks up
 * each required view by resource id in the given source and casts it to the field's type, and
 * fails with the quoted field name if a view is absent. unbind nulls the same eight fields so the
 * views are no longer held.
 */
package com.drarovel.all_in_one.taxiNewDesigns.pickUpLocation;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.wang.avi.AVLoadingIndicatorView;

public class PickUpLocationActivity$$ViewBinder<T extends PickUpLocationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds one view and then casts it. The quoted string is only the label used
   * in the error when the id is missing from the layout or the cast does not fit.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drop_address_txt, "field 'dropAddressTxt'");
    target.dropAddressTxt = finder.castView(view, R.id.drop_address_txt, "field 'dropAddressTxt'");
    view = finder.findRequiredView(source, R.id.select_loaction, "field 'select_loaction'");
    target.select_loaction = finder.castView(view, R.id.select_loaction, "field 'select_loaction'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.rlDesBottomSheet, "field 'rlDesBottomSheet'");
    target.rlDesBottomSheet = finder.castView(view, R.id.rlDesBottomSheet, "field 'rlDesBottomSheet'");
    view = finder.findRequiredView(source, R.id.rlLoadingRequest, "field 'rlLoadingRequest'");
    target.rlLoadingRequest = finder.castView(view, R.id.rlLoadingRequest, "field 'rlLoadingRequest'");
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.fav_driver_text, "field 'fav_driver_text'");
    target.fav_driver_text = finder.castView(view, R.id.fav_driver_text, "field 'fav_driver_text'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  /**
   * Runs when the binding is released; after it, each of these fields reads as null until bind
   * runs again.
   */
  @Override public void unbind(T target) {
    target.dropAddressTxt = null;
    target.select_loaction = null;
    target.progress = null;
    target.rlDesBottomSheet = null;
    target.rlLoadingRequest = null;
    target.tvCancel = null;
    target.fav_driver_text = null;
    target.progressIndicator = null;
  }
}
