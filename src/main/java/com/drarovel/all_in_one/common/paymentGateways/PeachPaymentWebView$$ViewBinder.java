/*
 * Binds the web view activity's single webView field to R.id.webView when ButterKnife.bind runs,
 * throwing if the layout lacks that view, and sets the field back to null in unbind.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class PeachPaymentWebView$$ViewBinder<T extends PeachPaymentWebView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
