/*
 * Copies seven views from the activity's layout into the activity's fields, and releases them
 * again. bind looks up each view by its resource id and casts it to the field's type, and unbind
 * clears the same fields so the activity stops holding its views.
 */
package com.drarovel.all_in_one.deliveryNewFlow;

import android.view.View;

import com.drarovel.all_in_one.R;

public class DeliveryCouponActivity$$ViewBinder<T extends com.drarovel.all_in_one.deliveryNewFlow.DeliveryCouponActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails with an exception that names the field when the id is not in the
        // layout, so a layout without one of these views cannot bind.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.main, "field 'main'");
        target.main = finder.castView(view, R.id.main, "field 'main'");
        view = finder.findRequiredView(source, R.id.backIcon, "field 'backIcon'");
        target.backIcon = finder.castView(view, R.id.backIcon, "field 'backIcon'");
        view = finder.findRequiredView(source, R.id.edt_enter_promo, "field 'edt_enter_promo'");
        target.edt_enter_promo = finder.castView(view, R.id.edt_enter_promo, "field 'edt_enter_promo'");
        // The promolist id is stored in the field named placeholder_promolist, so the id and the
        // field name differ here.
        view = finder.findRequiredView(source, R.id.promolist, "field 'placeholder_promolist'");
        target.placeholder_promolist = finder.castView(view, R.id.promolist, "field 'placeholder_promolist'");
        view = finder.findRequiredView(source, R.id.applyBtn, "field 'applyBtn'");
        target.applyBtn = finder.castView(view, R.id.applyBtn, "field 'applyBtn'");
        view = finder.findRequiredView(source, R.id.no_promo_code_img_layout, "field 'no_promo_code_img_layout'");
        target.no_promo_code_img_layout = finder.castView(view, R.id.no_promo_code_img_layout, "field 'no_promo_code_img_layout'");
    }

    /**
     * Sets every field that bind filled back to null, in the same order.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.main = null;
        target.backIcon = null;
        target.edt_enter_promo = null;
        target.placeholder_promolist = null;
        target.applyBtn = null;
        target.no_promo_code_img_layout = null;
    }
}
