/*
 * Looks up eight views by resource id in the given source, casts each to the type of its field,
 * and stores it on a FareActivity; unbind sets the same eight fields back to null. bind has to run
 * before the activity reads any of these fields. Each lookup goes through findRequiredView, so
 * binding stops at the first id that the layout lacks and does not leave that field null.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class FareActivity$$ViewBinder<T extends FareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup. Each pair of lines first finds the view, then
    // casts it to the field's type, and the quoted text names the field in any failure message.
    View view;
    view = finder.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
    target.placeholder = finder.castView(view, R.id.placeholder, "field 'placeholder'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.finalise_button, "field 'finaliseButton'");
    target.finaliseButton = finder.castView(view, R.id.finalise_button, "field 'finaliseButton'");
    view = finder.findRequiredView(source, R.id.llPaymentPending, "field 'llPaymentPending'");
    target.llPaymentPending = finder.castView(view, R.id.llPaymentPending, "field 'llPaymentPending'");
    view = finder.findRequiredView(source, R.id.tvPaymentStatus, "field 'tvPaymentStatus'");
    target.tvPaymentStatus = finder.castView(view, R.id.tvPaymentStatus, "field 'tvPaymentStatus'");
    view = finder.findRequiredView(source, R.id.belongingsNoteLayout, "field 'belongingsNoteLayout'");
    target.belongingsNoteLayout = finder.castView(view, R.id.belongingsNoteLayout, "field 'belongingsNoteLayout'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every reference lets the views be released once the activity is done with them, and
    // any later read of these fields gets null.
    target.placeholder = null;
    target.swipeRefreshLayout = null;
    target.root = null;
    target.finaliseButton = null;
    target.llPaymentPending = null;
    target.tvPaymentStatus = null;
    target.belongingsNoteLayout = null;
    target.progressIndicator = null;
  }
}
