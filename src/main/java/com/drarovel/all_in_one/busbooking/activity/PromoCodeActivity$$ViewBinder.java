package com.drarovel.all_in_one.busbooking.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds each required view by id; a layout missing any of them fails at bind time, naming the
 * field.
 */
public class PromoCodeActivity$$ViewBinder<T extends PromoCodeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The bottom sheet is not bound here; initialization finds it by id itself.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id_2.mainLayout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id_2.mainLayout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id_2.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id_2.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id_2.onBackClick, "field 'onBackClick'");
    target.onBackClick = finder.castView(view, R.id_2.onBackClick, "field 'onBackClick'");
    view = finder.findRequiredView(source, R.id_2.headerText, "field 'headerText'");
    target.headerText = finder.castView(view, R.id_2.headerText, "field 'headerText'");
    view = finder.findRequiredView(source, R.id_2.codelayout, "field 'codelayout'");
    target.codelayout = finder.castView(view, R.id_2.codelayout, "field 'codelayout'");
    view = finder.findRequiredView(source, R.id_2.responsText, "field 'responsText'");
    target.responsText = finder.castView(view, R.id_2.responsText, "field 'responsText'");
    view = finder.findRequiredView(source, R.id_2.promocodeEdt, "field 'promocodeEdt'");
    target.promocodeEdt = finder.castView(view, R.id_2.promocodeEdt, "field 'promocodeEdt'");
    view = finder.findRequiredView(source, R.id_2.checkCodeBtn, "field 'checkCodeBtn'");
    target.checkCodeBtn = finder.castView(view, R.id_2.checkCodeBtn, "field 'checkCodeBtn'");
    view = finder.findRequiredView(source, R.id_2.promoCodePlaceHolder, "field 'promoCodePlaceHolder'");
    target.promoCodePlaceHolder = finder.castView(view, R.id_2.promoCodePlaceHolder, "field 'promoCodePlaceHolder'");
    view = finder.findRequiredView(source, R.id_2.noPromoCodeLayout, "field 'noPromoCodeLayout'");
    target.noPromoCodeLayout = finder.castView(view, R.id_2.noPromoCodeLayout, "field 'noPromoCodeLayout'");
    view = finder.findRequiredView(source, R.id_2.noCodeTextView, "field 'noCodeTextView'");
    target.noCodeTextView = finder.castView(view, R.id_2.noCodeTextView, "field 'noCodeTextView'");
    view = finder.findRequiredView(source, R.id_2.applyCodeBTnBtmSheet, "field 'applyCodeBTnBtmSheet'");
    target.applyCodeBTnBtmSheet = finder.castView(view, R.id_2.applyCodeBTnBtmSheet, "field 'applyCodeBTnBtmSheet'");
    view = finder.findRequiredView(source, R.id_2.loaderView, "field 'loaderView'");
    target.loaderView = finder.castView(view, R.id_2.loaderView, "field 'loaderView'");
    view = finder.findRequiredView(source, R.id_2.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id_2.progressIndicator, "field 'progressIndicator'");
    view = finder.findRequiredView(source, R.id_2.closeIcon, "field 'closeIcon'");
    target.closeIcon = finder.castView(view, R.id_2.closeIcon, "field 'closeIcon'");
  }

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
