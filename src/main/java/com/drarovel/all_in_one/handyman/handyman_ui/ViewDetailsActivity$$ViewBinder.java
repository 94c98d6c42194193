/*
 * Connects seven views of a service details screen to the target's fields by id: the details,
 * address, segment and service names, back arrow and booking cost. Each lookup fails if its view
 * is absent, and unbind sets all seven back to null.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the @Bind fields of ViewDetailsActivity to their views by id.
 */
public class ViewDetailsActivity$$ViewBinder<T extends ViewDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.service_details, "field 'service_details'");
    target.service_details = finder.castView(view, R.id.service_details, "field 'service_details'");
    view = finder.findRequiredView(source, R.id.address_text, "field 'address_text'");
    target.address_text = finder.castView(view, R.id.address_text, "field 'address_text'");
    view = finder.findRequiredView(source, R.id.segment_name, "field 'segment_name'");
    target.segment_name = finder.castView(view, R.id.segment_name, "field 'segment_name'");
    view = finder.findRequiredView(source, R.id.service_name_list, "field 'service_name_list'");
    target.service_name_list = finder.castView(view, R.id.service_name_list, "field 'service_name_list'");
    // The field service_name is bound to id s_name, so the field and the id have different names
    // here; renaming the id in the layout means changing both the lookup and the cast.
    view = finder.findRequiredView(source, R.id.s_name, "field 'service_name'");
    target.service_name = finder.castView(view, R.id.s_name, "field 'service_name'");
    view = finder.findRequiredView(source, R.id.back_arrow, "field 'back_arrow'");
    target.back_arrow = finder.castView(view, R.id.back_arrow, "field 'back_arrow'");
    // Likewise booking_amount_textview reads id booking_cost, and the quoted name in the failure
    // message is the field's name, not the id's.
    view = finder.findRequiredView(source, R.id.booking_cost, "field 'booking_amount_textview'");
    target.booking_amount_textview = finder.castView(view, R.id.booking_cost, "field 'booking_amount_textview'");
  }

  @Override
  public void unbind(T target) {
    target.service_details = null;
    target.address_text = null;
    target.segment_name = null;
    target.service_name_list = null;
    target.service_name = null;
    target.back_arrow = null;
    target.booking_amount_textview = null;
  }
}
