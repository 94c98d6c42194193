/*
 * ButterKnife binder for SenangPayPayment. bind finds btnNext and edt_phone_numbers in the source
 * and casts them into the target's fields; unbind sets both fields back to null.
 */
package com.drarovel.all_in_one.multiService.customization.senangpay;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class SenangPayPayment$$ViewBinder<T extends com.drarovel.all_in_one.multiService.customization.senangpay.SenangPayPayment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an error naming the field if the id is absent, so the layout must
    // contain both ids.
    view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext'");
    target.btnNext = finder.castView(view, R.id.btnNext, "field 'btnNext'");
    view = finder.findRequiredView(source, R.id.edt_phone_numbers, "field 'edt_phone_numbers'");
    target.edt_phone_numbers = finder.castView(view, R.id.edt_phone_numbers, "field 'edt_phone_numbers'");
  }

  @Override
  public void unbind(T target) {
    target.btnNext = null;
    target.edt_phone_numbers = null;
  }
}
