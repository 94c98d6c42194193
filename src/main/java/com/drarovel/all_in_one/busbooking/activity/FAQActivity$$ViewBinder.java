/*
 * Binds ten views of FAQActivity to its fields by resource id and clears them again. In bind, each
 * view is found in the source and cast to the field's type, and unbind sets every one of those
 * fields back to null.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * The generic bound lets this binder write the fields of FAQActivity or any subclass through the
 * target reference.
 */
public class FAQActivity$$ViewBinder<T extends FAQActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.onBackClick, "field 'onBackClick'");
        target.onBackClick = finder.castView(view, R.id.onBackClick, "field 'onBackClick'");
        view = finder.findRequiredView(source, R.id.close, "field 'close'");
        target.close = finder.castView(view, R.id.close, "field 'close'");
        view = finder.findRequiredView(source, R.id.searchEdt, "field 'searchEdt'");
        target.searchEdt = finder.castView(view, R.id.searchEdt, "field 'searchEdt'");
        view = finder.findRequiredView(source, R.id.faqHolder, "field 'faqHolder'");
        target.faqHolder = finder.castView(view, R.id.faqHolder, "field 'faqHolder'");
        view = finder.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout'");
        target.bottomLayout = finder.castView(view, R.id.bottomLayout, "field 'bottomLayout'");
        view = finder.findRequiredView(source, R.id.text, "field 'text'");
        target.text = finder.castView(view, R.id.text, "field 'text'");
        view = finder.findRequiredView(source, R.id.mailBtn, "field 'mailBtn'");
        target.mailBtn = finder.castView(view, R.id.mailBtn, "field 'mailBtn'");
        view = finder.findRequiredView(source, R.id.loaderView, "field 'loaderView'");
        target.loaderView = finder.castView(view, R.id.loaderView, "field 'loaderView'");
        view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
        target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.onBackClick = null;
        target.close = null;
        target.searchEdt = null;
        target.faqHolder = null;
        target.bottomLayout = null;
        target.text = null;
        target.mailBtn = null;
        target.loaderView = null;
        target.progressIndicator = null;
    }
}
