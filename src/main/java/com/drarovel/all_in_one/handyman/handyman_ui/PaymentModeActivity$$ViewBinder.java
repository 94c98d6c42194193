/*
 * Connects the three view fields of a PaymentModeActivity, placeholder_paymode, back_arrow and
 * appbar_rlout, to views found by id in the source, casting each one to its field's type. unbind
 * sets the same three fields to null again.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class PaymentModeActivity$$ViewBinder<T extends PaymentModeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.placeholder_paymode, "field 'placeholder_paymode'");
    target.placeholder_paymode = finder.castView(view, R.id.placeholder_paymode, "field 'placeholder_paymode'");
    view = finder.findRequiredView(source, R.id.back_arrow, "field 'back_arrow'");
    target.back_arrow = finder.castView(view, R.id.back_arrow, "field 'back_arrow'");
    view = finder.findRequiredView(source, R.id.appbar_rlout, "field 'appbar_rlout'");
    target.appbar_rlout = finder.castView(view, R.id.appbar_rlout, "field 'appbar_rlout'");
  }

  @Override
  public void unbind(T target) {
    target.placeholder_paymode = null;
    target.back_arrow = null;
    target.appbar_rlout = null;
  }
}
