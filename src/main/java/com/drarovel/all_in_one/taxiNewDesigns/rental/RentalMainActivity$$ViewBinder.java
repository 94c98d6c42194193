/*
 * Looks up seven views of the rental screen by resource id, assigns each to the matching field of
 * the target activity, and clears those fields again on unbind. Each lookup is required, so a
 * missing id stops binding with an error that names the field. Each found view is cast to the
 * field's declared type. The activity reads these fields right after binding, when it attaches
 * listeners and sets text.
 */
package com.drarovel.all_in_one.taxiNewDesigns.rental;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class RentalMainActivity$$ViewBinder<T extends com.drarovel.all_in_one.taxiNewDesigns.rental.RentalMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines finds the view and then casts it, so the id and field label passed to
    // both calls must match for an error to name the right field.
    view = finder.findRequiredView(source, R.id.placeHolderView, "field 'placeHolderView'");
    target.placeHolderView = finder.castView(view, R.id.placeHolderView, "field 'placeHolderView'");
    view = finder.findRequiredView(source, R.id.placeHolderPackage, "field 'placeHolderPackage'");
    target.placeHolderPackage = finder.castView(view, R.id.placeHolderPackage, "field 'placeHolderPackage'");
    view = finder.findRequiredView(source, R.id.pick_up_location_txt, "field 'pick_up_location_txt'");
    target.pick_up_location_txt = finder.castView(view, R.id.pick_up_location_txt, "field 'pick_up_location_txt'");
    view = finder.findRequiredView(source, R.id.destination_txt, "field 'destination_txt'");
    target.destination_txt = finder.castView(view, R.id.destination_txt, "field 'destination_txt'");
    view = finder.findRequiredView(source, R.id.rental_heading, "field 'rental_heading'");
    target.rental_heading = finder.castView(view, R.id.rental_heading, "field 'rental_heading'");
    view = finder.findRequiredView(source, R.id.llbtnViewCabsBack, "field 'llbtnViewCabsBack'");
    target.llbtnViewCabsBack = finder.castView(view, R.id.llbtnViewCabsBack, "field 'llbtnViewCabsBack'");
    view = finder.findRequiredView(source, R.id.llDropLocation, "field 'llDropLocation'");
    target.llDropLocation = finder.castView(view, R.id.llDropLocation, "field 'llDropLocation'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be released with the layout; any later read of them in the
    // target sees null.
    target.placeHolderView = null;
    target.placeHolderPackage = null;
    target.pick_up_location_txt = null;
    target.destination_txt = null;
    target.rental_heading = null;
    target.llbtnViewCabsBack = null;
    target.llDropLocation = null;
  }
}
