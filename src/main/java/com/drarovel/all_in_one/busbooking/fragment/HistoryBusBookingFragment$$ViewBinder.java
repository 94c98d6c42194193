/*
 * Connects the history fragment's view fields to views found by id in a layout source, and clears
 * them again. bind has to run before any code touches those fields.
 */
package com.drarovel.all_in_one.busbooking.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class HistoryBusBookingFragment$$ViewBinder<T extends com.drarovel.all_in_one.busbooking.fragment.HistoryBusBookingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up as required, so a missing id fails the whole bind with the quoted
    // field name in the message. The cast uses the field's declared type.
    view = finder.findRequiredView(source, R.id.topLayout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.topLayout, "field 'topLayout'");
    view = finder.findRequiredView(source, R.id.activeBtn, "field 'activeBtn'");
    target.activeBtn = finder.castView(view, R.id.activeBtn, "field 'activeBtn'");
    view = finder.findRequiredView(source, R.id.pastBtn, "field 'pastBtn'");
    target.pastBtn = finder.castView(view, R.id.pastBtn, "field 'pastBtn'");
    view = finder.findRequiredView(source, R.id.bookingHistoryHolder, "field 'bookingHistoryHolder'");
    target.bookingHistoryHolder = finder.castView(view, R.id.bookingHistoryHolder, "field 'bookingHistoryHolder'");
    view = finder.findRequiredView(source, R.id.optionSelectRL, "field 'optionSelectRL'");
    target.optionSelectRL = finder.castView(view, R.id.optionSelectRL, "field 'optionSelectRL'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    // The field no_orders_found is filled from the view with id no_bookings_find, so the field
    // name and the layout id differ.
    view = finder.findRequiredView(source, R.id.no_bookings_find, "field 'no_orders_found'");
    target.no_orders_found = finder.castView(view, R.id.no_bookings_find, "field 'no_orders_found'");
  }

  @Override public void unbind(T target) {
    // Sets back to null all seven fields that bind filled, dropping the references to the views.
    target.topLayout = null;
    target.activeBtn = null;
    target.pastBtn = null;
    target.bookingHistoryHolder = null;
    target.optionSelectRL = null;
    target.progressIndicator = null;
    target.no_orders_found = null;
  }
}
