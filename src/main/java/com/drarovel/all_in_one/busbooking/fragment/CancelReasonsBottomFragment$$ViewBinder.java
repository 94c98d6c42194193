/*
 * Finds the header text and the two buttons in a CancelReasonsBottomFragment layout and stores
 * them in its fields, failing with the quoted field name when an id is missing; unbind sets all
 * three back to null so the fragment no longer refers to the old views.
 */
package com.drarovel.all_in_one.busbooking.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class CancelReasonsBottomFragment$$ViewBinder<T extends CancelReasonsBottomFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headerText, "field 'headerText'");
    target.headerText = finder.castView(view, R.id.headerText, "field 'headerText'");
    view = finder.findRequiredView(source, R.id.nocancelBtn, "field 'nocancelBtn'");
    target.nocancelBtn = finder.castView(view, R.id.nocancelBtn, "field 'nocancelBtn'");
    view = finder.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn'");
    target.cancelBtn = finder.castView(view, R.id.cancelBtn, "field 'cancelBtn'");
  }

  @Override
  public void unbind(T target) {
    target.headerText = null;
    target.nocancelBtn = null;
    target.cancelBtn = null;
  }
}
