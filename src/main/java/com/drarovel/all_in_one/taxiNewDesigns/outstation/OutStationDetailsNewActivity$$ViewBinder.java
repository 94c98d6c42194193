/*
 * Connects OutStationDetailsNewActivity's view fields to its layout. bind looks up each view by id
 * and casts it to the field's type; unbind sets the same nine fields back to null. The fields are
 * assigned directly, so they can't be private, and a new bound field needs a line in both methods.
 */
package com.drarovel.all_in_one.taxiNewDesigns.outstation;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the views of OutStationDetailsNewActivity (its @Bind fields) and clears them again.
 */
public class OutStationDetailsNewActivity$$ViewBinder<T extends com.drarovel.all_in_one.taxiNewDesigns.outstation.OutStationDetailsNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is assigned before the next lookup.
    View view;
    // findRequiredView fails if the layout lacks the id, and the message carries the field name.
    view = finder.findRequiredView(source, R.id.placeHolderSingle, "field 'placeHolderSingle'");
    // castView casts to the field's declared type, so a mismatch between layout and field surfaces
    // here.
    target.placeHolderSingle = finder.castView(view, R.id.placeHolderSingle, "field 'placeHolderSingle'");
    view = finder.findRequiredView(source, R.id.placeHolderRound, "field 'placeHolderRound'");
    target.placeHolderRound = finder.castView(view, R.id.placeHolderRound, "field 'placeHolderRound'");
    view = finder.findRequiredView(source, R.id.tv_PickUpCity, "field 'tv_PickUpCity'");
    target.tv_PickUpCity = finder.castView(view, R.id.tv_PickUpCity, "field 'tv_PickUpCity'");
    view = finder.findRequiredView(source, R.id.tv_destCity, "field 'tv_destCity'");
    target.tv_destCity = finder.castView(view, R.id.tv_destCity, "field 'tv_destCity'");
    view = finder.findRequiredView(source, R.id.tvPickDate, "field 'tvPickDate'");
    target.tvPickDate = finder.castView(view, R.id.tvPickDate, "field 'tvPickDate'");
    view = finder.findRequiredView(source, R.id.tvPickTime, "field 'tvPickTime'");
    target.tvPickTime = finder.castView(view, R.id.tvPickTime, "field 'tvPickTime'");
    view = finder.findRequiredView(source, R.id.tvDropDate, "field 'tvDropDate'");
    target.tvDropDate = finder.castView(view, R.id.tvDropDate, "field 'tvDropDate'");
    view = finder.findRequiredView(source, R.id.tvDropTime, "field 'tvDropTime'");
    target.tvDropTime = finder.castView(view, R.id.tvDropTime, "field 'tvDropTime'");
    view = finder.findRequiredView(source, R.id.llDropOn, "field 'llDropOn'");
    target.llDropOn = finder.castView(view, R.id.llDropOn, "field 'llDropOn'");
  }

  /**
   * Clears every field bound above so that a reference to the target doesn't keep its views alive.
   */
  @Override public void unbind(T target) {
    target.placeHolderSingle = null;
    target.placeHolderRound = null;
    target.tv_PickUpCity = null;
    target.tv_destCity = null;
    target.tvPickDate = null;
    target.tvPickTime = null;
    target.tvDropDate = null;
    target.tvDropTime = null;
    target.llDropOn = null;
  }
}
