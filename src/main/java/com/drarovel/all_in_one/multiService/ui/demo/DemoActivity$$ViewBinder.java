/*
 * bind first looks up the four text fields by id, then attaches to each of the three layouts a
 * listener that calls the matching target method. The activity must declare fields and methods
 * with exactly these names, with access this package can reach.
 */
package com.drarovel.all_in_one.multiService.ui.demo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

/**
 * Binds the @Bind fields of DemoActivity to the views of activity_demo and its @OnClick methods
 * to the back, demo and skip buttons; unbind clears the fields.
 */
public class DemoActivity$$ViewBinder<T extends DemoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // demo_namel is both the id and the field name as written, so renaming either side breaks the
    // lookup.
    view = finder.findRequiredView(source, R.id.demo_namel, "field 'demo_namel'");
    target.demo_namel = finder.castView(view, R.id.demo_namel, "field 'demo_namel'");
    view = finder.findRequiredView(source, R.id.demo_last, "field 'demo_last'");
    target.demo_last = finder.castView(view, R.id.demo_last, "field 'demo_last'");
    view = finder.findRequiredView(source, R.id.demo_email, "field 'demo_email'");
    target.demo_email = finder.castView(view, R.id.demo_email, "field 'demo_email'");
    view = finder.findRequiredView(source, R.id.demo_phone, "field 'demo_phone'");
    target.demo_phone = finder.castView(view, R.id.demo_phone, "field 'demo_phone'");
    view = finder.findRequiredView(source, R.id.backLayout, "method 'onClickBack'");
    // DebouncingOnClickListener ignores a second click that arrives before the main thread
    // re-enables it, so a fast double tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.demoLayout, "method 'onClickDemoButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDemoButton();
      }
    });
    // The description and the target call keep the method name onCLickSkipButton with its capital
    // L, and the activity's method must match it exactly.
    view = finder.findRequiredView(source, R.id.skipLayout, "method 'onCLickSkipButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCLickSkipButton();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.demo_namel = null;
    target.demo_last = null;
    target.demo_email = null;
    target.demo_phone = null;
  }
}
