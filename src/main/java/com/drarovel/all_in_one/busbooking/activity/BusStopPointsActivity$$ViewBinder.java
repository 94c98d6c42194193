/*
 * Copies view references from an inflated layout into the fields of a BusStopPointsActivity and
 * clears them again. bind looks up eleven views by id and stores each in the matching field.
 * unbind sets the same eleven fields back to null. bind must run before the activity touches any
 * of these fields.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.view.View;

import com.drarovel.all_in_one.R;

public class BusStopPointsActivity$$ViewBinder<T extends com.drarovel.all_in_one.busbooking.activity.BusStopPointsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which throws when the id is absent from source,
   * using the quoted field text in the message. castView then converts the found view to the
   * field's declared type, so a layout view of the wrong widget type fails here rather than later.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.onBackClick, "field 'onBackClick'");
    target.onBackClick = finder.castView(view, R.id.onBackClick, "field 'onBackClick'");
    view = finder.findRequiredView(source, R.id.tripTime, "field 'tripTime'");
    target.tripTime = finder.castView(view, R.id.tripTime, "field 'tripTime'");
    view = finder.findRequiredView(source, R.id.tripDistance, "field 'tripDistance'");
    target.tripDistance = finder.castView(view, R.id.tripDistance, "field 'tripDistance'");
    view = finder.findRequiredView(source, R.id.noOFStops, "field 'noOFStops'");
    target.noOFStops = finder.castView(view, R.id.noOFStops, "field 'noOFStops'");
    view = finder.findRequiredView(source, R.id.noOfPassenger, "field 'noOfPassenger'");
    target.noOfPassenger = finder.castView(view, R.id.noOfPassenger, "field 'noOfPassenger'");
    view = finder.findRequiredView(source, R.id.bottom_sheet, "field 'bottom_sheet'");
    target.bottom_sheet = finder.castView(view, R.id.bottom_sheet, "field 'bottom_sheet'");
    view = finder.findRequiredView(source, R.id.routeHolder, "field 'routeHolder'");
    target.routeHolder = finder.castView(view, R.id.routeHolder, "field 'routeHolder'");
    view = finder.findRequiredView(source, R.id.pinpointsHolder, "field 'pinpointsHolder'");
    target.pinpointsHolder = finder.castView(view, R.id.pinpointsHolder, "field 'pinpointsHolder'");
    view = finder.findRequiredView(source, R.id.showCurrentRout, "field 'showCurrentRout'");
    target.showCurrentRout = finder.castView(view, R.id.showCurrentRout, "field 'showCurrentRout'");
    view = finder.findRequiredView(source, R.id.showJournyeRoute, "field 'showJournyeRoute'");
    target.showJournyeRoute = finder.castView(view, R.id.showJournyeRoute, "field 'showJournyeRoute'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the activity holds no references to
   * views from the old layout.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.onBackClick = null;
    target.tripTime = null;
    target.tripDistance = null;
    target.noOFStops = null;
    target.noOfPassenger = null;
    target.bottom_sheet = null;
    target.routeHolder = null;
    target.pinpointsHolder = null;
    target.showCurrentRout = null;
    target.showJournyeRoute = null;
  }
}
