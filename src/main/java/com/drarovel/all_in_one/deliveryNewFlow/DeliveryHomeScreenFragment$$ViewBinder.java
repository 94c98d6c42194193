/*
 * Wires the fragment's layout views onto its fields through ButterKnife, and clears those fields
 * again. bind looks up fifteen views by id in the inflated layout and casts each one to its
 * field's type. unbind sets the same fifteen fields back to null.
 */
package com.drarovel.all_in_one.deliveryNewFlow;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.mindorks.placeholderview.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Generic over T so that the same binder also fills these fields in any subclass of the fragment.
 */
public class DeliveryHomeScreenFragment$$ViewBinder<T extends DeliveryHomeScreenFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, and is overwritten before every cast.
    View view;
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    // castView checks that the found view fits the declared type and reports the same description
    // if it does not.
    target.rootLayout = finder.<ConstraintLayout>castView(view, R.id.rootLayout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.proceedBtn, "field 'proceedBtn'");
    target.proceedBtn = finder.<Button>castView(view, R.id.proceedBtn, "field 'proceedBtn'");
    view = finder.findRequiredView(source, R.id.navigationIcon, "field 'navigationIcon'");
    target.navigationIcon = finder.<PlaceHolderView>castView(view, R.id.navigationIcon, "field 'navigationIcon'");
    view = finder.findRequiredView(source, R.id.locationlayout, "field 'locationlayout'");
    target.locationlayout = finder.<LinearLayout>castView(view, R.id.locationlayout, "field 'locationlayout'");
    view = finder.findRequiredView(source, R.id.pickLocationlayout, "field 'pickLocationlayout'");
    target.pickLocationlayout = finder.<LinearLayout>castView(view, R.id.pickLocationlayout, "field 'pickLocationlayout'");
    view = finder.findRequiredView(source, R.id.pickUpLocationTV, "field 'pickUpLocationTV'");
    target.pickUpLocationTV = finder.<TextView>castView(view, R.id.pickUpLocationTV, "field 'pickUpLocationTV'");
    view = finder.findRequiredView(source, R.id.favLayout, "field 'favLayout'");
    target.favLayout = finder.<LinearLayout>castView(view, R.id.favLayout, "field 'favLayout'");
    view = finder.findRequiredView(source, R.id.dropLocationLayout, "field 'dropLocationLayout'");
    target.dropLocationLayout = finder.<LinearLayout>castView(view, R.id.dropLocationLayout, "field 'dropLocationLayout'");
    view = finder.findRequiredView(source, R.id.dropLocationTv, "field 'dropLocationTv'");
    target.dropLocationTv = finder.<TextView>castView(view, R.id.dropLocationTv, "field 'dropLocationTv'");
    view = finder.findRequiredView(source, R.id.favLayoutDrop, "field 'favLayoutDrop'");
    target.favLayoutDrop = finder.<LinearLayout>castView(view, R.id.favLayoutDrop, "field 'favLayoutDrop'");
    view = finder.findRequiredView(source, R.id.llStops, "field 'llStops'");
    target.llStops = finder.<ImageView>castView(view, R.id.llStops, "field 'llStops'");
    view = finder.findRequiredView(source, R.id.clearLocation, "field 'clearLocation'");
    target.clearLocation = finder.<ImageView>castView(view, R.id.clearLocation, "field 'clearLocation'");
    view = finder.findRequiredView(source, R.id.stopsPlaceHolerView, "field 'stopsPlaceHolerView'");
    target.stopsPlaceHolerView = finder.<PlaceHolderView>castView(view, R.id.stopsPlaceHolerView, "field 'stopsPlaceHolerView'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.<AVLoadingIndicatorView>castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.<RelativeLayout>castView(view, R.id.loadingView, "field 'loadingView'");
  }

  @Override
  public void unbind(T target) {
    target.rootLayout = null;
    target.proceedBtn = null;
    target.navigationIcon = null;
    target.locationlayout = null;
    target.pickLocationlayout = null;
    target.pickUpLocationTV = null;
    target.favLayout = null;
    target.dropLocationLayout = null;
    target.dropLocationTv = null;
    target.favLayoutDrop = null;
    target.llStops = null;
    target.clearLocation = null;
    target.stopsPlaceHolerView = null;
    target.progressIndicator = null;
    target.loadingView = null;
  }
}
