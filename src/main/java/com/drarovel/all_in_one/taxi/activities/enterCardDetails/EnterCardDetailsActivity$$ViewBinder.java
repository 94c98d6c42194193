/*
 * Fills the view fields of EnterCardDetailsActivity from its inflated layout and clears them
 * again. bind looks up each of the eleven ids in the given source and casts the result into the
 * matching field on the target. unbind sets exactly those eleven fields back to null, so bind and
 * unbind must cover the same list when a field is added or removed.
 */
package com.drarovel.all_in_one.taxi.activities.enterCardDetails;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class EnterCardDetailsActivity$$ViewBinder<T extends com.drarovel.all_in_one.taxi.activities.enterCardDetails.EnterCardDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.card_accept_image, "field 'card_accept_image'");
    target.card_accept_image = finder.castView(view, R.id.card_accept_image, "field 'card_accept_image'");
    view = finder.findRequiredView(source, R.id.lllayouttop, "field 'lllayouttop'");
    target.lllayouttop = finder.castView(view, R.id.lllayouttop, "field 'lllayouttop'");
    view = finder.findRequiredView(source, R.id.title_head, "field 'title_head'");
    target.title_head = finder.castView(view, R.id.title_head, "field 'title_head'");
    view = finder.findRequiredView(source, R.id.information_text, "field 'information_text'");
    target.information_text = finder.castView(view, R.id.information_text, "field 'information_text'");
    view = finder.findRequiredView(source, R.id.name_layout, "field 'name_layout'");
    target.name_layout = finder.castView(view, R.id.name_layout, "field 'name_layout'");
    view = finder.findRequiredView(source, R.id.edt_card_holder_name, "field 'edt_card_holder_name'");
    target.edt_card_holder_name = finder.castView(view, R.id.edt_card_holder_name, "field 'edt_card_holder_name'");
  }

  @Override
  public void unbind(T target) {
    target.edt_card_number = null;
    target.date_edit = null;
    target.cvv_edit = null;
    target.btnNext = null;
    target.llBack = null;
    target.card_accept_image = null;
    target.lllayouttop = null;
    target.title_head = null;
    target.information_text = null;
    target.name_layout = null;
    target.edt_card_holder_name = null;
  }
}
