/*
 * Binds PromoCodeActivity's fifteen views by id and later clears them. bind looks up each view
 * with findRequiredView, which fails with the quoted field name when the id is missing. castView
 * then converts the view to the field's declared type, so the layout has to supply every id listed
 * here. unbind sets the same fields back to null.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class PromoCodeActivity$$ViewBinder<T extends PromoCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One temporary is reused for each lookup; only the cast result is stored on the target.
    View view;
    view = finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.mainLayout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.onBackClick, "field 'onBackClick'");
    target.onBackClick = finder.castView(view, R.id.onBackClick, "field 'onBackClick'");
    view = finder.findRequiredView(source, R.id.headerText, "field 'headerText'");
    target.headerText = finder.castView(view, R.id.headerText, "field 'headerText'");
    view = finder.findRequiredView(source, R.id.codelayout, "field 'codelayout'");
    target.codelayout = finder.castView(view, R.id.codelayout, "field 'codelayout'");
    view = finder.findRequiredView(source, R.id.responsText, "field 'responsText'");
    target.responsText = finder.castView(view, R.id.responsText, "field 'responsText'");
    view = finder.findRequiredView(source, R.id.promocodeEdt, "field 'promocodeEdt'");
    target.promocodeEdt = finder.castView(view, R.id.promocodeEdt, "field 'promocodeEdt'");
    view = finder.findRequiredView(source, R.id.checkCodeBtn, "field 'checkCodeBtn'");
    target.checkCodeBtn = finder.castView(view, R.id.checkCodeBtn, "field 'checkCodeBtn'");
    view = finder.findRequiredView(source, R.id.promoCodePlaceHolder, "field 'promoCodePlaceHolder'");
    target.promoCodePlaceHolder = finder.castView(view, R.id.promoCodePlaceHolder, "field 'promoCodePlaceHolder'");
    view = finder.findRequiredView(source, R.id.noPromoCodeLayout, "field 'noPromoCodeLayout'");
    target.noPromoCodeLayout = finder.castView(view, R.id.noPromoCodeLayout, "field 'noPromoCodeLayout'");
    view = finder.findRequiredView(source, R.id.noCodeTextView, "field 'noCodeTextView'");
    target.noCodeTextView = finder.castView(view, R.id.noCodeTextView, "field 'noCodeTextView'");
    view = finder.findRequiredView(source, R.id.applyCodeBTnBtmSheet, "field 'applyCodeBTnBtmSheet'");
    target.applyCodeBTnBtmSheet = finder.castView(view, R.id.applyCodeBTnBtmSheet, "field 'applyCodeBTnBtmSheet'");
    // The loader overlay and its indicator are bound here. The bottom sheet is not bound here; the
    // activity finds it itself with findViewById in initialization.
    view = finder.findRequiredView(source, R.id.loaderView, "field 'loaderView'");
    target.loaderView = finder.castView(view, R.id.loaderView, "field 'loaderView'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    view = finder.findRequiredView(source, R.id.closeIcon, "field 'closeIcon'");
    target.closeIcon = finder.castView(view, R.id.closeIcon, "field 'closeIcon'");
  }

  /**
   * Mirrors bind field by field. A field added to bind needs a matching null assignment here, or
   * the activity keeps a reference to that view.
   */
  @Override
  public void unbind(T target) {
    target.mainLayout = null;
    target.toolbar = null;
    target.onBackClick = null;
    target.headerText = null;
    target.codelayout = null;
    target.responsText = null;
    target.promocodeEdt = null;
    target.checkCodeBtn = null;
    target.promoCodePlaceHolder = null;
    target.noPromoCodeLayout = null;
    target.noCodeTextView = null;
    target.applyCodeBTnBtmSheet = null;
    target.loaderView = null;
    target.progressIndicator = null;
    target.closeIcon = null;
  }
}
