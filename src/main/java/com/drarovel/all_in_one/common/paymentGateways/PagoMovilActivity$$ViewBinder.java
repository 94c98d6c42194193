/*
 * Generated binder that fills the activity's view fields from its inflated layout and clears them
 * again. bind looks up each of thirteen ids in the given source, casts the found view to the
 * field's declared type and assigns it on the target. unbind sets those same thirteen fields back
 * to null. The activity calls ButterKnife.bind(this) right after setContentView, so the layout has
 * to be inflated before binding runs.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class PagoMovilActivity$$ViewBinder<T extends com.drarovel.all_in_one.common.paymentGateways.PagoMovilActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls: findRequiredView fetches the view by id, and castView converts it
   * to the field's type. The quoted text names the field in the error that ButterKnife raises when
   * an id is missing or the view has the wrong type. Fields are assigned one after another, so a
   * failure part way through leaves the earlier fields already set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Only this field takes a different name from its id: R.id.amount goes into amountTV.
    view = finder.findRequiredView(source, R.id.amount, "field 'amountTV'");
    target.amountTV = finder.castView(view, R.id.amount, "field 'amountTV'");
    view = finder.findRequiredView(source, R.id.bankSpinner, "field 'bankSpinner'");
    target.bankSpinner = finder.castView(view, R.id.bankSpinner, "field 'bankSpinner'");
    view = finder.findRequiredView(source, R.id.backIcon, "field 'backIcon'");
    target.backIcon = finder.castView(view, R.id.backIcon, "field 'backIcon'");
    view = finder.findRequiredView(source, R.id.dateEdt, "field 'dateEdt'");
    target.dateEdt = finder.castView(view, R.id.dateEdt, "field 'dateEdt'");
    view = finder.findRequiredView(source, R.id.referenceEdt, "field 'referenceEdt'");
    target.referenceEdt = finder.castView(view, R.id.referenceEdt, "field 'referenceEdt'");
    view = finder.findRequiredView(source, R.id.phoneEdt, "field 'phoneEdt'");
    target.phoneEdt = finder.castView(view, R.id.phoneEdt, "field 'phoneEdt'");
    view = finder.findRequiredView(source, R.id.paymentBtn, "field 'paymentBtn'");
    target.paymentBtn = finder.castView(view, R.id.paymentBtn, "field 'paymentBtn'");
    view = finder.findRequiredView(source, R.id.progressLoader, "field 'progressLoader'");
    target.progressLoader = finder.castView(view, R.id.progressLoader, "field 'progressLoader'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    view = finder.findRequiredView(source, R.id.copyNumber, "field 'copyNumber'");
    target.copyNumber = finder.castView(view, R.id.copyNumber, "field 'copyNumber'");
    view = finder.findRequiredView(source, R.id.copyRif, "field 'copyRif'");
    target.copyRif = finder.castView(view, R.id.copyRif, "field 'copyRif'");
    view = finder.findRequiredView(source, R.id.rifNumber, "field 'rifNumber'");
    target.rifNumber = finder.castView(view, R.id.rifNumber, "field 'rifNumber'");
    view = finder.findRequiredView(source, R.id.phoneNumberTv, "field 'phoneNumberTv'");
    target.phoneNumberTv = finder.castView(view, R.id.phoneNumberTv, "field 'phoneNumberTv'");
  }

  /**
   * Clears exactly the fields that bind assigned, so the target stops holding those views; any
   * handler that runs after this would find them null.
   */
  @Override public void unbind(T target) {
    target.amountTV = null;
    target.bankSpinner = null;
    target.backIcon = null;
    target.dateEdt = null;
    target.referenceEdt = null;
    target.phoneEdt = null;
    target.paymentBtn = null;
    target.progressLoader = null;
    target.progressIndicator = null;
    target.copyNumber = null;
    target.copyRif = null;
    target.rifNumber = null;
    target.phoneNumberTv = null;
  }
}
