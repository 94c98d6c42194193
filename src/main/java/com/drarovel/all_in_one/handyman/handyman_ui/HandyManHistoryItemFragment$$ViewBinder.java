/*
 * Connects a history page's placeholder list, empty-record label and swipe-refresh layout to the
 * target's fields by view id; bind must run before the fields are used, and unbind sets all three
 * back to null.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the @Bind fields of HandyManHistoryItemFragment to their views by id.
 */
public class HandyManHistoryItemFragment$$ViewBinder<T extends HandyManHistoryItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field name appears
    // in that failure message.
    view = finder.findRequiredView(source, R.id.place_holder, "field 'place_holder'");
    target.place_holder = finder.castView(view, R.id.place_holder, "field 'place_holder'");
    view = finder.findRequiredView(source, R.id.tvNoRecordFound, "field 'tvNoRecordFound'");
    target.tvNoRecordFound = finder.castView(view, R.id.tvNoRecordFound, "field 'tvNoRecordFound'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.place_holder = null;
    target.tvNoRecordFound = null;
    target.swipeRefreshLayout = null;
  }
}
