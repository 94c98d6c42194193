/*
 * Connects DocumentActivity to its layout for ButterKnife. bind looks up the required back,
 * placeholder and progressIndicator views in source, casts them into the target's fields, and
 * sends clicks on back and submit to target.onClick. unbind clears those three fields again.
 */
package com.drarovel.all_in_one.multiService.ui.docpackage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

public class DocumentActivity$$ViewBinder<T extends com.drarovel.all_in_one.multiService.ui.docpackage.DocumentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener filters rapid repeated taps, so one burst of clicks on back calls
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
    target.placeholder = finder.castView(view, R.id.placeholder, "field 'placeholder'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    // submit has no field on the target, only a click listener.
    view = finder.findRequiredView(source, R.id.submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.placeholder = null;
    target.progressIndicator = null;
  }
}
