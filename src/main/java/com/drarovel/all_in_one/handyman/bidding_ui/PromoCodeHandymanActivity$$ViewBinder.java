/*
 * Connects each of PromoCodeHandymanActivity's thirteen view fields to its layout view by id in
 * bind and clears them all in unbind; the activity binds in onCreate before initialization, which
 * reads these fields.
 */
package com.drarovel.all_in_one.handyman.bidding_ui;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class PromoCodeHandymanActivity$$ViewBinder<T extends PromoCodeHandymanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair finds the view, then casts it to the field's type; the quoted text names the field
   * in the error thrown when the id is absent or the type differs. Binding stops at the first
   * failure, so fields listed after it stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // promocodeEdt holds the code that the check button sends for applying.
    view = finder.findRequiredView(source, R.id.promocodeEdt, "field 'promocodeEdt'");
    target.promocodeEdt = finder.castView(view, R.id.promocodeEdt, "field 'promocodeEdt'");
    view = finder.findRequiredView(source, R.id.checkCodeBtn, "field 'checkCodeBtn'");
    target.checkCodeBtn = finder.castView(view, R.id.checkCodeBtn, "field 'checkCodeBtn'");
    // promoCodePlaceHolder is the list that HolderPromoCode rows are added to.
    view = finder.findRequiredView(source, R.id.promoCodePlaceHolder, "field 'promoCodePlaceHolder'");
    target.promoCodePlaceHolder = finder.castView(view, R.id.promoCodePlaceHolder, "field 'promoCodePlaceHolder'");
    view = finder.findRequiredView(source, R.id.noPromoCodeLayout, "field 'noPromoCodeLayout'");
    target.noPromoCodeLayout = finder.castView(view, R.id.noPromoCodeLayout, "field 'noPromoCodeLayout'");
    // loaderLayout is shown and hidden around each network call by the activity's fetch callbacks.
    view = finder.findRequiredView(source, R.id.loaderLayout, "field 'loaderLayout'");
    target.loaderLayout = finder.castView(view, R.id.loaderLayout, "field 'loaderLayout'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    view = finder.findRequiredView(source, R.id.noCodeTextView, "field 'noCodeTextView'");
    target.noCodeTextView = finder.castView(view, R.id.noCodeTextView, "field 'noCodeTextView'");
  }

  /**
   * After this every view field is null, so nothing that touches them, such as setTheme or the
   * fetch callbacks, may run later.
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
    target.loaderLayout = null;
    target.progressIndicator = null;
    target.noCodeTextView = null;
  }
}
