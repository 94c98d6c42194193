/*
 * Binds ApplyCoupan's four view fields. bind looks up each view by id in source, casts it and
 * stores it on the target, and unbind sets the same fields back to null.
 */
package com.drarovel.all_in_one.common.food_grocery.ui.coupan;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class ApplyCoupan$$ViewBinder<T extends com.drarovel.all_in_one.common.food_grocery.ui.coupan.ApplyCoupan>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id; the quoted field name is
    // used in that error message.
    view = finder.findRequiredView(source, R.id.rv_coupanlist, "field 'rv_coupanlist'");
    target.rv_coupanlist = finder.castView(view, R.id.rv_coupanlist, "field 'rv_coupanlist'");
    view = finder.findRequiredView(source, R.id.txt_applycode, "field 'txt_applycode'");
    target.txt_applycode = finder.castView(view, R.id.txt_applycode, "field 'txt_applycode'");
    view = finder.findRequiredView(source, R.id.promo_code, "field 'promo_code'");
    target.promo_code = finder.castView(view, R.id.promo_code, "field 'promo_code'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views once they are unbound.
    target.rv_coupanlist = null;
    target.txt_applycode = null;
    target.promo_code = null;
    target.progressIndicator = null;
  }
}
