/*
 * Links the six views of the Orange Money payment layout to the fields of OrangeMoney by resource
 * id, and later clears them. In bind, each view is required and cast to its field's type, so a
 * missing id or a mismatched view type fails at bind time. unbind sets the same six fields back to
 * null.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class OrangeMoney$$ViewBinder<T extends OrangeMoney> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // edit_edahabnumber is bound to the view with the same id. The activity sends its text as the
    // otp value.
    view = finder.findRequiredView(source, R.id.edit_edahabnumber, "field 'edit_edahabnumber'");
    target.edit_edahabnumber = finder.castView(view, R.id.edit_edahabnumber, "field 'edit_edahabnumber'");
    view = finder.findRequiredView(source, R.id.edit_phonenumber, "field 'edit_phonenumber'");
    target.edit_phonenumber = finder.castView(view, R.id.edit_phonenumber, "field 'edit_phonenumber'");
    view = finder.findRequiredView(source, R.id.Pay, "field 'Pay'");
    target.Pay = finder.castView(view, R.id.Pay, "field 'Pay'");
    view = finder.findRequiredView(source, R.id.bck, "field 'bck'");
    target.bck = finder.castView(view, R.id.bck, "field 'bck'");
    view = finder.findRequiredView(source, R.id.date_value, "field 'date_value'");
    target.date_value = finder.castView(view, R.id.date_value, "field 'date_value'");
    view = finder.findRequiredView(source, R.id.amount_value, "field 'amount_value'");
    target.amount_value = finder.castView(view, R.id.amount_value, "field 'amount_value'");
  }

  @Override public void unbind(T target) {
    target.edit_edahabnumber = null;
    target.edit_phonenumber = null;
    target.Pay = null;
    target.bck = null;
    target.date_value = null;
    target.amount_value = null;
  }
}
