/*
 * Looks up the screen's eleven views by id: the next button and ten input fields. It stores them
 * in the activity's fields and clears them all on unbind. No click listener is attached here.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class PaygoActivity$$ViewBinder<T extends com.drarovel.all_in_one.common.paymentGateways.PaygoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field is btnNext but the id is btn_next. The quoted text names the field, which is what
    // a failed lookup reports.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view = finder.findRequiredView(source, R.id.edt_ecity, "field 'edt_ecity'");
    target.edt_ecity = finder.castView(view, R.id.edt_ecity, "field 'edt_ecity'");
    view = finder.findRequiredView(source, R.id.edt_email_number, "field 'edt_email_number'");
    target.edt_email_number = finder.castView(view, R.id.edt_email_number, "field 'edt_email_number'");
    view = finder.findRequiredView(source, R.id.edt_street, "field 'edt_street'");
    target.edt_street = finder.castView(view, R.id.edt_street, "field 'edt_street'");
    view = finder.findRequiredView(source, R.id.fname_edit, "field 'fname_edit'");
    target.fname_edit = finder.castView(view, R.id.fname_edit, "field 'fname_edit'");
    view = finder.findRequiredView(source, R.id.lname_edit, "field 'lname_edit'");
    target.lname_edit = finder.castView(view, R.id.lname_edit, "field 'lname_edit'");
    view = finder.findRequiredView(source, R.id.edt_ph_number, "field 'edt_ph_number'");
    target.edt_ph_number = finder.castView(view, R.id.edt_ph_number, "field 'edt_ph_number'");
    view = finder.findRequiredView(source, R.id.edt_pcode, "field 'edt_pcode'");
    target.edt_pcode = finder.castView(view, R.id.edt_pcode, "field 'edt_pcode'");
    // The last three fields are the cvv, date and card-number inputs. Every field uses
    // findRequiredView, so a missing id fails at bind time.
    view = finder.findRequiredView(source, R.id.cvv_edit, "field 'cvv_edit'");
    target.cvv_edit = finder.castView(view, R.id.cvv_edit, "field 'cvv_edit'");
    view = finder.findRequiredView(source, R.id.date_edit, "field 'date_edit'");
    target.date_edit = finder.castView(view, R.id.date_edit, "field 'date_edit'");
    view = finder.findRequiredView(source, R.id.edt_card_number, "field 'edt_card_number'");
    target.edt_card_number = finder.castView(view, R.id.edt_card_number, "field 'edt_card_number'");
  }

  /**
   * Nulls the same eleven fields that bind set.
   */
  @Override public void unbind(T target) {
    target.btnNext = null;
    target.edt_ecity = null;
    target.edt_email_number = null;
    target.edt_street = null;
    target.fname_edit = null;
    target.lname_edit = null;
    target.edt_ph_number = null;
    target.edt_pcode = null;
    target.cvv_edit = null;
    target.date_edit = null;
    target.edt_card_number = null;
  }
}
