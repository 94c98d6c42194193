/*
 * Looks up VisitWebsiteActivity's back button, toolbar, WebView and progress bar by resource id,
 * casts each to its field's type and stores it. unbind nulls those four fields again. No listeners
 * are attached here; the activity wires the back button itself.
 */
package com.drarovel.all_in_one.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class VisitWebsiteActivity$$ViewBinder<T extends VisitWebsiteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, with the quoted field name in the error.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the references only; nothing is called on the WebView here.
    target.backBtn = null;
    target.toolbar = null;
    target.webView = null;
    target.progressBar = null;
  }
}
