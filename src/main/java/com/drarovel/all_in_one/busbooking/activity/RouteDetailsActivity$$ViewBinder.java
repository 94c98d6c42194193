/*
 * Connects the thirteen view fields of RouteDetailsActivity to views in its inflated layout and
 * clears them again. bind looks up each id in source, casts the view to the field's type and
 * assigns it; unbind sets the same fields back to null. ButterKnife.bind(this) in the activity's
 * onCreate runs bind, so the fields can be used only after that call.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.mindorks.placeholderview.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The generic bound lets this binder fill subclasses of RouteDetailsActivity too. The fields it
 * writes are package-private in the activity, so this class must stay in the same package to
 * assign them directly.
 */
public class RouteDetailsActivity$$ViewBinder<T extends RouteDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from source, so every one of these ids must exist
   * in the layout. The quoted text names the field in that failure's message, and castView fails
   * the same way when the found view has another type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topLayout, "field 'topLayout'");
    target.topLayout = (RelativeLayout) finder.castView(view, R.id.topLayout, "field 'topLayout'");
    view = finder.findRequiredView(source, R.id.routeInfoViewBTn, "field 'routeInfoViewBTn'");
    target.routeInfoViewBTn = (Button) finder.castView(view, R.id.routeInfoViewBTn, "field 'routeInfoViewBTn'");
    view = finder.findRequiredView(source, R.id.mapViewBtn, "field 'mapViewBtn'");
    target.mapViewBtn = (Button) finder.castView(view, R.id.mapViewBtn, "field 'mapViewBtn'");
    view = finder.findRequiredView(source, R.id.routeHolder, "field 'routeHolder'");
    target.routeHolder = (PlaceHolderView) finder.castView(view, R.id.routeHolder, "field 'routeHolder'");
    view = finder.findRequiredView(source, R.id.pinpointsHolder, "field 'pinpointsHolder'");
    target.pinpointsHolder = (PlaceHolderView) finder.castView(view, R.id.pinpointsHolder, "field 'pinpointsHolder'");
    view = finder.findRequiredView(source, R.id.optionSelectRL, "field 'optionSelectRL'");
    target.optionSelectRL = (LinearLayout) finder.castView(view, R.id.optionSelectRL, "field 'optionSelectRL'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = (AVLoadingIndicatorView) finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    view = finder.findRequiredView(source, R.id.onBackClick, "field 'onBackClick'");
    target.onBackClick = (ImageView) finder.castView(view, R.id.onBackClick, "field 'onBackClick'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (RelativeLayout) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = (CardView) finder.castView(view, R.id.mapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.routeInfoView, "field 'routeInfoView'");
    target.routeInfoView = (LinearLayout) finder.castView(view, R.id.routeInfoView, "field 'routeInfoView'");
    view = finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
    target.mainLayout = (RelativeLayout) finder.castView(view, R.id.mainLayout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.loaderView, "field 'loaderView'");
    target.loaderView = (RelativeLayout) finder.castView(view, R.id.loaderView, "field 'loaderView'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the activity no longer holds the view tree. A
   * field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.topLayout = null;
    target.routeInfoViewBTn = null;
    target.mapViewBtn = null;
    target.routeHolder = null;
    target.pinpointsHolder = null;
    target.optionSelectRL = null;
    target.progressIndicator = null;
    target.onBackClick = null;
    target.toolbar = null;
    target.mapView = null;
    target.routeInfoView = null;
    target.mainLayout = null;
    target.loaderView = null;
  }
}
