/*
 * Binds the activity's webView field to the layout view with id webView, and clears that field on
 * unbind.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class PaygoWebviewActivity$$ViewBinder<T extends com.drarovel.all_in_one.common.paymentGateways.PaygoWebviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this field description when the source lacks that id, so the
    // cast never receives a missing view.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
