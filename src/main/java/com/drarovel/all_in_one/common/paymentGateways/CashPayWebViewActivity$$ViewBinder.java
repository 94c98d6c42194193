/*
 * Links the WebView with id webView to the field wv1 of CashPayWebViewActivity, and unbind sets
 * that field back to null.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class CashPayWebViewActivity$$ViewBinder<T extends com.drarovel.all_in_one.common.paymentGateways.CashPayWebViewActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'wv1'");
    target.wv1 = finder.<WebView>castView(view, R.id.webView, "field 'wv1'");
  }

  @Override public void unbind(T target) {
    target.wv1 = null;
  }
}
