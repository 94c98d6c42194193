/*
 * Links five views in the AzamPayActivity layout to that activity's fields by resource id, and
 * unbind clears those fields again.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

public class AzamPayActivity$$ViewBinder<T extends com.drarovel.all_in_one.common.paymentGateways.AzamPayActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the field in that
    // error; here the id providersList fills the field placeHolderView.
    view = finder.findRequiredView(source, R.id.providersList, "field 'placeHolderView'");
    target.placeHolderView = finder.<PlaceHolderView>castView(view, R.id.providersList, "field 'placeHolderView'");
    view = finder.findRequiredView(source, R.id.accNumber, "field 'accNumber'");
    target.accNumber = finder.<EditText>castView(view, R.id.accNumber, "field 'accNumber'");
    view = finder.findRequiredView(source, R.id.backicon, "field 'backicon'");
    target.backicon = finder.<ImageView>castView(view, R.id.backicon, "field 'backicon'");
    view = finder.findRequiredView(source, R.id.proceddBTn, "field 'proceddBTn'");
    target.proceddBTn = finder.<Button>castView(view, R.id.proceddBTn, "field 'proceddBTn'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.<AVLoadingIndicatorView>castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  /**
   * Setting every bound field to null means the activity no longer holds references to its views.
   */
  @Override public void unbind(T target) {
    target.placeHolderView = null;
    target.accNumber = null;
    target.backicon = null;
    target.proceddBTn = null;
    target.progressIndicator = null;
  }
}
