/*
 * Binds eight view fields of the splash screen to views found by resource id, and clears them
 * again. ButterKnife calls bind with a finder and a source to search, then calls unbind to release
 * the views. Each field set in bind is nulled in unbind.
 */
package com.drarovel.all_in_one.multiService.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.wang.avi.AVLoadingIndicatorView;

public class MultiServiceSplashScreen$$ViewBinder<T extends MultiServiceSplashScreen> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids makes binding fail with the
   * quoted field description in the error. castView then casts the found view to the field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.splash_screen, "field 'splash_screen'");
    target.splash_screen = finder.castView(view, R.id.splash_screen, "field 'splash_screen'");
    view = finder.findRequiredView(source, R.id.splash_logo, "field 'splash_logo'");
    target.splash_logo = finder.castView(view, R.id.splash_logo, "field 'splash_logo'");
    view = finder.findRequiredView(source, R.id.splash_progress, "field 'splash_progress'");
    target.splash_progress = finder.castView(view, R.id.splash_progress, "field 'splash_progress'");
    view = finder.findRequiredView(source, R.id.version, "field 'version'");
    target.version = finder.castView(view, R.id.version, "field 'version'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    view = finder.findRequiredView(source, R.id.traslayout_top, "field 'traslayout_top'");
    target.traslayout_top = finder.castView(view, R.id.traslayout_top, "field 'traslayout_top'");
    // The id loading_txt differs from the field name loadingTxt, and the description names the
    // field, so errors report loadingTxt.
    view = finder.findRequiredView(source, R.id.loading_txt, "field 'loadingTxt'");
    target.loadingTxt = finder.castView(view, R.id.loading_txt, "field 'loadingTxt'");
  }

  /**
   * Nulling each bound field drops the target's references to the views. This list must match the
   * fields written in bind.
   */
  @Override public void unbind(T target) {
    target.root = null;
    target.splash_screen = null;
    target.splash_logo = null;
    target.splash_progress = null;
    target.version = null;
    target.progressIndicator = null;
    target.traslayout_top = null;
    target.loadingTxt = null;
  }
}
