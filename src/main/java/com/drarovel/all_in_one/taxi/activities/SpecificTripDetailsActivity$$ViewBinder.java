/*
 * Connects the activity's annotated view fields to views in its inflated layout through
 * ButterKnife's Finder, and releases them again. bind looks up each id in the source, requires it
 * to be present, casts it to the field's type and assigns it to the target. unbind nulls the same
 * ten fields. bind must run after the layout has been set on the source, or the lookups fail.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.sam.placer.PlaceHolderView;

/**
 * T is any subclass of SpecificTripDetailsActivity, so the fields it sets must not be private in
 * the activity.
 */
public class SpecificTripDetailsActivity$$ViewBinder<T extends SpecificTripDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the view by id and throws, quoting the field description, if the id is
    // missing from the layout. It then casts the view to the field's declared type, so the layout
    // needs all ten ids with compatible view classes.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
    target.placeholder = finder.castView(view, R.id.placeholder, "field 'placeholder'");
    view = finder.findRequiredView(source, R.id.swiperefreshLayout, "field 'swiperefreshLayout'");
    target.swiperefreshLayout = finder.castView(view, R.id.swiperefreshLayout, "field 'swiperefreshLayout'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.tracking_btn, "field 'trackingBtn'");
    target.trackingBtn = finder.castView(view, R.id.tracking_btn, "field 'trackingBtn'");
    view = finder.findRequiredView(source, R.id.cance_trip_btn, "field 'canceTripBtn'");
    target.canceTripBtn = finder.castView(view, R.id.cance_trip_btn, "field 'canceTripBtn'");
    view = finder.findRequiredView(source, R.id.mail_invoice_btn, "field 'mailInvoiceBtn'");
    target.mailInvoiceBtn = finder.castView(view, R.id.mail_invoice_btn, "field 'mailInvoiceBtn'");
    view = finder.findRequiredView(source, R.id.support_btn, "field 'supportBtn'");
    target.supportBtn = finder.castView(view, R.id.support_btn, "field 'supportBtn'");
    view = finder.findRequiredView(source, R.id.coupon_btn, "field 'couponBtn'");
    target.couponBtn = finder.castView(view, R.id.coupon_btn, "field 'couponBtn'");
    view = finder.findRequiredView(source, R.id.view_details_button, "field 'view_details_button'");
    target.view_details_button = finder.castView(view, R.id.view_details_button, "field 'view_details_button'");
  }

  /**
   * Clears every field that bind set, so the target stops referencing its views. Any field added
   * to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.placeholder = null;
    target.swiperefreshLayout = null;
    target.root = null;
    target.trackingBtn = null;
    target.canceTripBtn = null;
    target.mailInvoiceBtn = null;
    target.supportBtn = null;
    target.couponBtn = null;
    target.view_details_button = null;
  }
}
