/*
 * Connects the fragment's annotated view fields and its notification click handler to the views of
 * an inflated layout, and later releases those fields. The fragment calls ButterKnife.bind with
 * its inflated root as the source, which runs bind here. unbind clears the same ten fields so the
 * fragment keeps no references to views once its layout is gone.
 */
package com.drarovel.all_in_one.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

public class EmptyHomeScreenFragment$$ViewBinder<T extends com.drarovel.all_in_one.common.EmptyHomeScreenFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: findRequiredView throws, naming the quoted field, when an ID is
   * absent from source, so the layout must contain all eleven IDs. The field txt_notification is
   * read from the ID notification, not from an ID that matches its own name.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.txt_user_name, "field 'txt_user_name'");
    target.txt_user_name = finder.castView(view, R.id.txt_user_name, "field 'txt_user_name'");
    view = finder.findRequiredView(source, R.id.notification, "field 'txt_notification'");
    target.txt_notification = finder.castView(view, R.id.notification, "field 'txt_notification'");
    view = finder.findRequiredView(source, R.id.llSearch, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.llSearch, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.llLocation, "field 'llLocation'");
    target.llLocation = finder.castView(view, R.id.llLocation, "field 'llLocation'");
    view = finder.findRequiredView(source, R.id.location_icon_new, "field 'location_icon_new'");
    target.location_icon_new = finder.castView(view, R.id.location_icon_new, "field 'location_icon_new'");
    view = finder.findRequiredView(source, R.id.notfication_icon_new, "field 'notfication_icon_new'");
    target.notfication_icon_new = finder.castView(view, R.id.notfication_icon_new, "field 'notfication_icon_new'");
    view = finder.findRequiredView(source, R.id.no_Service_text, "field 'no_Service_text'");
    target.no_Service_text = finder.castView(view, R.id.no_Service_text, "field 'no_Service_text'");
    view = finder.findRequiredView(source, R.id.comingSoonImg, "field 'comingSoonImg'");
    target.comingSoonImg = finder.castView(view, R.id.comingSoonImg, "field 'comingSoonImg'");
    view = finder.findRequiredView(source, R.id.coming_soon_layout, "field 'coming_soon_layout'");
    target.coming_soon_layout = finder.castView(view, R.id.coming_soon_layout, "field 'coming_soon_layout'");
    // The notifications container is wired only as a click target and no field keeps it. The
    // debouncing listener drops rapid repeat taps before forwarding to onClickNotification.
    view = finder.findRequiredView(source, R.id.llNotifications, "method 'onClickNotification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotification();
      }
    });
  }

  /**
   * Only the ten fields are cleared. The click listener stays on the notifications view and still
   * refers to target.
   */
  @Override
  public void unbind(T target) {
    target.tvLocation = null;
    target.txt_user_name = null;
    target.txt_notification = null;
    target.llSearch = null;
    target.llLocation = null;
    target.location_icon_new = null;
    target.notfication_icon_new = null;
    target.no_Service_text = null;
    target.comingSoonImg = null;
    target.coming_soon_layout = null;
  }
}
