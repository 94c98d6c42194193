/*
 * Binds CouponActivity's coupon input, error label, cancel and apply buttons, loading text and
 * title, and nulls those fields on unbind. The field names must match CouponActivity's fields.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class CouponActivity$$ViewBinder<T extends com.drarovel.all_in_one.taxi.activities.CouponActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * All six views are required. A missing id or a mismatched type throws at that lookup, and
   * fields after it stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editTextcc, "field 'editTextcc'");
    target.editTextcc = finder.castView(view, R.id.editTextcc, "field 'editTextcc'");
    view = finder.findRequiredView(source, R.id.tv_coupon_invalid, "field 'tvCouponInvalid'");
    target.tvCouponInvalid = finder.castView(view, R.id.tv_coupon_invalid, "field 'tvCouponInvalid'");
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn'");
    target.cancelBtn = finder.castView(view, R.id.cancel_btn, "field 'cancelBtn'");
    view = finder.findRequiredView(source, R.id.apply_btn, "field 'applyBtn'");
    target.applyBtn = finder.castView(view, R.id.apply_btn, "field 'applyBtn'");
    view = finder.findRequiredView(source, R.id.loading_txt, "field 'loadingTxt'");
    target.loadingTxt = finder.castView(view, R.id.loading_txt, "field 'loadingTxt'");
    view = finder.findRequiredView(source, R.id.apply_coupon_text, "field 'apply_coupon_text'");
    target.apply_coupon_text = finder.castView(view, R.id.apply_coupon_text, "field 'apply_coupon_text'");
  }

  /**
   * Drops the activity's references to the six views so that they are not used after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.editTextcc = null;
    target.tvCouponInvalid = null;
    target.cancelBtn = null;
    target.applyBtn = null;
    target.loadingTxt = null;
    target.apply_coupon_text = null;
  }
}
