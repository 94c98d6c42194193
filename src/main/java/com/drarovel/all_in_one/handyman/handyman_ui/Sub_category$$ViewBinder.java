/*
 * Binds five views of a Sub_category fragment by resource id, and releases them again. bind looks
 * up each id in source with findRequiredView, then castView assigns it to the matching target
 * field. unbind clears the same five fields.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.sam.placer.PlaceHolderView;

public class Sub_category$$ViewBinder<T extends Sub_category> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error that ButterKnife throws when a required id is
    // absent from the layout, so each id must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.llshdhd, "field 'll_Layout'");
    target.ll_Layout = finder.castView(view, R.id.llshdhd, "field 'll_Layout'");
    view = finder.findRequiredView(source, R.id.llBack, "field 'll_LayoutBack'");
    target.ll_LayoutBack = finder.castView(view, R.id.llBack, "field 'll_LayoutBack'");
    view = finder.findRequiredView(source, R.id.placeholder_Sub_Servicelist, "field 'Sub_serviceList'");
    target.Sub_serviceList = finder.castView(view, R.id.placeholder_Sub_Servicelist, "field 'Sub_serviceList'");
    view = finder.findRequiredView(source, R.id.loader_spinkit, "field 'loader_spinkit'");
    target.loader_spinkit = finder.castView(view, R.id.loader_spinkit, "field 'loader_spinkit'");
    view = finder.findRequiredView(source, R.id.top_layout, "field 'top_layout'");
    target.top_layout = finder.castView(view, R.id.top_layout, "field 'top_layout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields in unbind drops the fragment's references to the views, so they can be
    // released after the view is destroyed.
    target.ll_Layout = null;
    target.ll_LayoutBack = null;
    target.Sub_serviceList = null;
    target.loader_spinkit = null;
    target.top_layout = null;
  }
}
