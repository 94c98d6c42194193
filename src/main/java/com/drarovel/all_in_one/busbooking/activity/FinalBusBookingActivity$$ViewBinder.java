/*
 * Copies six views from the inflated layout into the activity's package-visible fields, and clears
 * them again on unbind. bind looks up each id through the finder, which fails with the quoted
 * field description if a required view is absent, then casts the view to the field's type.
 * ButterKnife.bind(this) in the activity's onCreate triggers bind once the layout is set.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class FinalBusBookingActivity$$ViewBinder<T extends FinalBusBookingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines finds a view by id, then casts it
    // into its target field.
    View view;
    view = (View) finder.findRequiredView(source, R.id.viewTicketsBtn, "field 'viewTicketsBtn'");
    target.viewTicketsBtn = (Button) finder.castView(view, R.id.viewTicketsBtn, "field 'viewTicketsBtn'");
    view = (View) finder.findRequiredView(source, R.id.bookTicketsBtn, "field 'bookTicketsBtn'");
    target.bookTicketsBtn = (Button) finder.castView(view, R.id.bookTicketsBtn, "field 'bookTicketsBtn'");
    view = (View) finder.findRequiredView(source, R.id.tex1, "field 'tex1'");
    target.tex1 = (TextView) finder.castView(view, R.id.tex1, "field 'tex1'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (RelativeLayout) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.onBackClick, "field 'onBackClick'");
    target.onBackClick = (ImageView) finder.castView(view, R.id.onBackClick, "field 'onBackClick'");
    view = (View) finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
    target.mainLayout = (ConstraintLayout) finder.castView(view, R.id.mainLayout, "field 'mainLayout'");
  }

  @Override
  public void unbind(T target) {
    target.viewTicketsBtn = null;
    target.bookTicketsBtn = null;
    target.tex1 = null;
    target.toolbar = null;
    target.onBackClick = null;
    target.mainLayout = null;
  }
}
