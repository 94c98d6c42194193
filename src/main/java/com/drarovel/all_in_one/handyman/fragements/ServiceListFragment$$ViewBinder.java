/*
 * Binds the views of the inflated service-list layout into thirteen package-private fields of
 * ServiceListFragment, and later clears those same fields. ButterKnife.bind(this, view) in the
 * fragment's onCreateView is what calls bind. bind runs one find-and-cast pair per field, and
 * unbind sets each field back to null. Any field added to the fragment for binding needs a
 * matching line in both methods.
 */
package com.drarovel.all_in_one.handyman.fragements;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * The type parameter accepts ServiceListFragment or any subclass, so a subclass can use this
 * binder and keep the same field assignments.
 */
public class ServiceListFragment$$ViewBinder<T extends com.drarovel.all_in_one.handyman.fragements.ServiceListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view that the fragment inflated. Every lookup below searches under it, and
   * target receives the results.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout has no view with this id, and the quoted
    // field description goes into the error. castView then converts the view to the field's
    // declared type and uses the same id and description if the cast fails.
    view = finder.findRequiredView(source, R.id.placeholder_Servicelist, "field 'placeholder_Servicelist'");
    target.placeholder_Servicelist = finder.castView(view, R.id.placeholder_Servicelist, "field 'placeholder_Servicelist'");
    view = finder.findRequiredView(source, R.id.btn_proceed, "field 'btn_proceed'");
    target.btn_proceed = finder.castView(view, R.id.btn_proceed, "field 'btn_proceed'");
    view = finder.findRequiredView(source, R.id.total_count_text, "field 'total_count_text'");
    target.total_count_text = finder.castView(view, R.id.total_count_text, "field 'total_count_text'");
    view = finder.findRequiredView(source, R.id.loader_spinkit, "field 'loader_spinkit'");
    target.loader_spinkit = finder.castView(view, R.id.loader_spinkit, "field 'loader_spinkit'");
    view = finder.findRequiredView(source, R.id.back_arrow, "field 'back_arrow'");
    target.back_arrow = finder.castView(view, R.id.back_arrow, "field 'back_arrow'");
    view = finder.findRequiredView(source, R.id.services_heading, "field 'services_heading'");
    target.services_heading = finder.castView(view, R.id.services_heading, "field 'services_heading'");
    view = finder.findRequiredView(source, R.id.hourly_amount, "field 'hourly_amount'");
    target.hourly_amount = finder.castView(view, R.id.hourly_amount, "field 'hourly_amount'");
    view = finder.findRequiredView(source, R.id.minimum_amount, "field 'minimum_amount'");
    target.minimum_amount = finder.castView(view, R.id.minimum_amount, "field 'minimum_amount'");
    view = finder.findRequiredView(source, R.id.llout_hourlyAmount, "field 'llout_hourlyAmount'");
    target.llout_hourlyAmount = finder.castView(view, R.id.llout_hourlyAmount, "field 'llout_hourlyAmount'");
    view = finder.findRequiredView(source, R.id.llout_minimunAmount, "field 'llout_minimunAmount'");
    target.llout_minimunAmount = finder.castView(view, R.id.llout_minimunAmount, "field 'llout_minimunAmount'");
    view = finder.findRequiredView(source, R.id.no_Service_text, "field 'no_Service_text'");
    target.no_Service_text = finder.castView(view, R.id.no_Service_text, "field 'no_Service_text'");
    view = finder.findRequiredView(source, R.id.appbar_rlout, "field 'appbar_rlout'");
    target.appbar_rlout = finder.castView(view, R.id.appbar_rlout, "field 'appbar_rlout'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  /**
   * Nulls every field that bind set, so the fragment keeps no reference to views from a layout
   * that has been torn down.
   */
  @Override public void unbind(T target) {
    target.placeholder_Servicelist = null;
    target.btn_proceed = null;
    target.total_count_text = null;
    target.loader_spinkit = null;
    target.back_arrow = null;
    target.services_heading = null;
    target.hourly_amount = null;
    target.minimum_amount = null;
    target.llout_hourlyAmount = null;
    target.llout_minimunAmount = null;
    target.no_Service_text = null;
    target.appbar_rlout = null;
    target.progressIndicator = null;
  }
}
