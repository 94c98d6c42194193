/*
 * Binds the Uniwallet transaction screen's widgets to the activity's fields and clears them again.
 * bind looks up each view by resource id in the given source and casts it to the field's declared
 * type. unbind sets the same eleven fields back to null. ButterKnife.bind in the activity's
 * onCreate must run before any of these fields are used.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class UniwalletTransactionActivity$$ViewBinder<T extends UniwalletTransactionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls fetches a view and then casts it to the field's type. ButterKnife's finder
   * throws, quoting the description string, when a required id is missing from the layout or the
   * view has the wrong type. So a layout lacking any of these eleven ids fails here, before any
   * listener is attached.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.<TextView>castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.edt_enter_phone, "field 'edt_enter_phone'");
    target.edt_enter_phone = finder.<TextView>castView(view, R.id.edt_enter_phone, "field 'edt_enter_phone'");
    view = finder.findRequiredView(source, R.id.network_provider, "field 'network_provider'");
    target.network_provider = finder.<TextView>castView(view, R.id.network_provider, "field 'network_provider'");
    view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = finder.<EditText>castView(view, R.id.amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.btnContinue, "field 'btnContinue'");
    target.btnContinue = finder.<CardView>castView(view, R.id.btnContinue, "field 'btnContinue'");
    view = finder.findRequiredView(source, R.id.checkStatusBTn, "field 'checkStatusBTn'");
    target.checkStatusBTn = finder.<Button>castView(view, R.id.checkStatusBTn, "field 'checkStatusBTn'");
    view = finder.findRequiredView(source, R.id.change_details, "field 'change_details'");
    target.change_details = finder.<CardView>castView(view, R.id.change_details, "field 'change_details'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.<LinearLayout>castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.bck, "field 'bck'");
    target.bck = finder.<LinearLayout>castView(view, R.id.bck, "field 'bck'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.<TextView>castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.<ProgressBar>castView(view, R.id.progressBar, "field 'progressBar'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the target keeps no references to the old view
   * hierarchy. The activity must not touch these views after unbinding.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.edt_enter_phone = null;
    target.network_provider = null;
    target.amount = null;
    target.btnContinue = null;
    target.checkStatusBTn = null;
    target.change_details = null;
    target.root = null;
    target.bck = null;
    target.text = null;
    target.progressBar = null;
  }
}
