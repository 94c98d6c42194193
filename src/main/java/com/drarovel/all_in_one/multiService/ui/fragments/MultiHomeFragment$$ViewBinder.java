/*
 * ButterKnife binder for the home fragment. bind looks up each required view by id in the inflated
 * layout, casts it, and stores it in the fragment's package-private fields. It then wires the
 * notifications row to the fragment's click handler. unbind clears the same fields so the fragment
 * drops its view references once its view is gone. bind must run before any code reads those
 * fields.
 */
package com.drarovel.all_in_one.multiService.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sam.placer.PlaceHolderView;

public class MultiHomeFragment$$ViewBinder<T extends MultiHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent, so every id used
    // here must exist in the layout the fragment inflates.
    view = finder.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
    target.placeholder = finder.castView(view, R.id.placeholder, "field 'placeholder'");
    view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.txt_user_name, "field 'txt_user_name'");
    target.txt_user_name = finder.castView(view, R.id.txt_user_name, "field 'txt_user_name'");
    view = finder.findRequiredView(source, R.id.llLocation, "field 'llLocation'");
    target.llLocation = finder.castView(view, R.id.llLocation, "field 'llLocation'");
    view = finder.findRequiredView(source, R.id.location_icon_new, "field 'location_icon_new'");
    target.location_icon_new = finder.castView(view, R.id.location_icon_new, "field 'location_icon_new'");
    view = finder.findRequiredView(source, R.id.notfication_icon_new, "field 'notfication_icon_new'");
    target.notfication_icon_new = finder.castView(view, R.id.notfication_icon_new, "field 'notfication_icon_new'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'");
    view = finder.findRequiredView(source, R.id.biddingModuleBtn, "field 'biddingModuleBtn'");
    target.biddingModuleBtn = finder.castView(view, R.id.biddingModuleBtn, "field 'biddingModuleBtn'");
    // The notifications row has no field of its own; only its click listener is attached. The
    // debouncing wrapper drops a repeat tap that arrives before the first one has been handled.
    view = finder.findRequiredView(source, R.id.llNotifications, "method 'onClickNotification'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickNotification();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the stored view fields are cleared; the listener set on the notifications row stays on
    // that view.
    target.placeholder = null;
    target.tvLocation = null;
    target.txt_user_name = null;
    target.llLocation = null;
    target.location_icon_new = null;
    target.notfication_icon_new = null;
    target.fab = null;
    target.biddingModuleBtn = null;
  }
}
