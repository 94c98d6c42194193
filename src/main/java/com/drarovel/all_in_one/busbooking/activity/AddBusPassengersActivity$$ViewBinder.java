/*
 * Wires the activity's view fields to views in its inflated layout and clears them again. bind
 * looks up each id in the source, failing when a required view is missing, and casts it to the
 * field's declared type; unbind nulls the same seven fields so the activity no longer holds its
 * views.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.github.clans.fab.FloatingActionButton;
import com.mindorks.placeholderview.PlaceHolderView;

public class AddBusPassengersActivity$$ViewBinder<T extends com.drarovel.all_in_one.busbooking.activity.AddBusPassengersActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView names the field in its error when the toolbar id is absent, and castView
    // does the same when the view found is not a RelativeLayout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (RelativeLayout) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.onBackClick, "field 'onBackClick'");
    target.onBackClick = (ImageView) finder.castView(view, R.id.onBackClick, "field 'onBackClick'");
    view = finder.findRequiredView(source, R.id.close, "field 'close'");
    target.close = (ImageView) finder.castView(view, R.id.close, "field 'close'");
    view = finder.findRequiredView(source, R.id.searchEdt, "field 'searchEdt'");
    target.searchEdt = (EditText) finder.castView(view, R.id.searchEdt, "field 'searchEdt'");
    view = finder.findRequiredView(source, R.id.passengersHolder, "field 'passengersHolder'");
    target.passengersHolder = (PlaceHolderView) finder.castView(view, R.id.passengersHolder, "field 'passengersHolder'");
    view = finder.findRequiredView(source, R.id.floating_menu, "field 'floating_menu'");
    target.floating_menu = (FloatingActionButton) finder.castView(view, R.id.floating_menu, "field 'floating_menu'");
    view = finder.findRequiredView(source, R.id.editBtn, "field 'editBtn'");
    target.editBtn = (ImageView) finder.castView(view, R.id.editBtn, "field 'editBtn'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field bound above lets the views be released once the activity is unbound.
    target.toolbar = null;
    target.onBackClick = null;
    target.close = null;
    target.searchEdt = null;
    target.passengersHolder = null;
    target.floating_menu = null;
    target.editBtn = null;
  }
}
