package com.drarovel.all_in_one.handyman.bidding_ui;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds all thirteen views of the promo code screen; initialization runs right after this and uses
 * them.
 */
public class PromoCodeHandymanActivity$$ViewBinder<T extends PromoCodeHandymanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required and cast to its field's type, so a missing id or a view of the wrong
    // class fails during binding, before initialization runs.
    view = finder.findRequiredView(source, R.id_2.mainLayout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id_2.mainLayout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id_2.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id_2.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id_2.onBackClick, "field 'onBackClick'");
    target.onBackClick = finder.castView(view, R.id_2.onBackClick, "field 'onBackClick'");
    view = finder.findRequiredView(source, R.id_2.headerText, "field 'headerText'");
    target.headerText = finder.castView(view, R.id_2.headerText, "field 'headerText'");
    // codelayout, responsText and mainLayout are bound here but are not read anywhere in the
    // activity itself.
    view = finder.findRequiredView(source, R.id_2.codelayout, "field 'codelayout'");
    target.codelayout = finder.castView(view, R.id_2.codelayout, "field 'codelayout'");
    view = finder.findRequiredView(source, R.id_2.responsText, "field 'responsText'");
    target.responsText = finder.castView(view, R.id_2.responsText, "field 'responsText'");
    view = finder.findRequiredView(source, R.id_2.promocodeEdt, "field 'promocodeEdt'");
    target.promocodeEdt = finder.castView(view, R.id_2.promocodeEdt, "field 'promocodeEdt'");
    view = finder.findRequiredView(source, R.id_2.checkCodeBtn, "field 'checkCodeBtn'");
    target.checkCodeBtn = finder.castView(view, R.id_2.checkCodeBtn, "field 'checkCodeBtn'");
    // The placeholder container is the PlaceHolderView from the placeholder library, and it
    // matches the @Layout and @Resolve annotations on HolderPromoCode.
    view = finder.findRequiredView(source, R.id_2.promoCodePlaceHolder, "field 'promoCodePlaceHolder'");
    target.promoCodePlaceHolder = finder.castView(view, R.id_2.promoCodePlaceHolder, "field 'promoCodePlaceHolder'");
    view = finder.findRequiredView(source, R.id_2.noPromoCodeLayout, "field 'noPromoCodeLayout'");
    target.noPromoCodeLayout = finder.castView(view, R.id_2.noPromoCodeLayout, "field 'noPromoCodeLayout'");
    view = finder.findRequiredView(source, R.id_2.loaderLayout, "field 'loaderLayout'");
    target.loaderLayout = finder.castView(view, R.id_2.loaderLayout, "field 'loaderLayout'");
    view = finder.findRequiredView(source, R.id_2.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id_2.progressIndicator, "field 'progressIndicator'");
    view = finder.findRequiredView(source, R.id_2.noCodeTextView, "field 'noCodeTextView'");
    target.noCodeTextView = finder.castView(view, R.id_2.noCodeTextView, "field 'noCodeTextView'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every field is null, so any late network callback that touches the loader or
    // the list would throw.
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
