/*
 * Binds the seven views of EnterCardPayu. bind looks up each required view by its id in source and
 * casts it into the matching field of target. unbind clears the same seven fields, so the activity
 * no longer holds the views.
 */
package com.drarovel.all_in_one.taxi.activities.payu;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class EnterCardPayu$$ViewBinder<T extends EnterCardPayu> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the layout, so the layout must contain all
   * seven ids. The description string names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_card_number, "field 'edt_card_number'");
    target.edt_card_number = finder.castView(view, R.id.edt_card_number, "field 'edt_card_number'");
    view = finder.findRequiredView(source, R.id.date_edit, "field 'date_edit'");
    target.date_edit = finder.castView(view, R.id.date_edit, "field 'date_edit'");
    view = finder.findRequiredView(source, R.id.cvv_edit, "field 'cvv_edit'");
    target.cvv_edit = finder.castView(view, R.id.cvv_edit, "field 'cvv_edit'");
    view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext'");
    target.btnNext = finder.castView(view, R.id.btnNext, "field 'btnNext'");
    view = finder.findRequiredView(source, R.id.llBack, "field 'llBack'");
    target.llBack = finder.castView(view, R.id.llBack, "field 'llBack'");
    view = finder.findRequiredView(source, R.id.edt_card_name, "field 'edt_card_name'");
    target.edt_card_name = finder.castView(view, R.id.edt_card_name, "field 'edt_card_name'");
    view = finder.findRequiredView(source, R.id.add_card_text, "field 'add_card_text'");
    target.add_card_text = finder.castView(view, R.id.add_card_text, "field 'add_card_text'");
  }

  @Override public void unbind(T target) {
    target.edt_card_number = null;
    target.date_edit = null;
    target.cvv_edit = null;
    target.btnNext = null;
    target.llBack = null;
    target.edt_card_name = null;
    target.add_card_text = null;
  }
}
