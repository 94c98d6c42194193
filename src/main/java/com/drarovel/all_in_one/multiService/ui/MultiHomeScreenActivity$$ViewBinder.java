/*
 * Binds the activity's seven view fields to views in its layout by id, and clears them again. bind
 * looks up each view in the source through the finder and casts it to the field's type. unbind
 * sets the same seven fields back to null, so it is meant to follow a bind on the same target.
 */
package com.drarovel.all_in_one.multiService.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wang.avi.AVLoadingIndicatorView;

@SuppressWarnings("ALL")
public class MultiHomeScreenActivity$$ViewBinder<T extends com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navigation, "field 'mBottomNav'");
    target.mBottomNav = (BottomNavigationView) finder.castView(view, R.id.navigation, "field 'mBottomNav'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loading_view'");
    target.loading_view = (ConstraintLayout) finder.castView(view, R.id.loading_view, "field 'loading_view'");
    view = finder.findRequiredView(source, R.id.frameLayout, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) finder.castView(view, R.id.frameLayout, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.no_Service_text, "field 'no_Service_text'");
    target.no_Service_text = (TextView) finder.castView(view, R.id.no_Service_text, "field 'no_Service_text'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = (AVLoadingIndicatorView) finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    view = finder.findRequiredView(source, R.id.mesaagetext, "field 'mesaagetext'");
    target.mesaagetext = (TextView) finder.castView(view, R.id.mesaagetext, "field 'mesaagetext'");
    view = finder.findRequiredView(source, R.id.payNowBtn, "field 'payNowBtn'");
    target.payNowBtn = (Button) finder.castView(view, R.id.payNowBtn, "field 'payNowBtn'");
  }

  @Override
  public void unbind(T target) {
    target.mBottomNav = null;
    target.loading_view = null;
    target.frameLayout = null;
    target.no_Service_text = null;
    target.progressIndicator = null;
    target.mesaagetext = null;
    target.payNowBtn = null;
  }
}
