/*
 * Binds five views from the search screen layout onto fields of a SearchScreenActivity and clears
 * them again. bind looks up each view by id through the ButterKnife Finder and casts it to the
 * field's declared type; the quoted text names the field in any lookup failure. unbind sets the
 * same five fields to null so the activity no longer holds them.
 */
package com.drarovel.all_in_one.multiService.ui.SearchService;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class SearchScreenActivity$$ViewBinder<T extends SearchScreenActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each required lookup runs before its cast, and all five must resolve for bind to finish,
        // so every id has to exist in the layout being bound.
        view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.listview, "field 'list'");
        target.list = finder.castView(view, R.id.listview, "field 'list'");
        view = finder.findRequiredView(source, R.id.TopPlaceHolder, "field 'TopPlaceHolder'");
        target.TopPlaceHolder = finder.castView(view, R.id.TopPlaceHolder, "field 'TopPlaceHolder'");
        view = finder.findRequiredView(source, R.id.edit_text, "field 'edit_text'");
        target.edit_text = finder.castView(view, R.id.edit_text, "field 'edit_text'");
        view = finder.findRequiredView(source, R.id.back_layout, "field 'back_layout'");
        target.back_layout = finder.castView(view, R.id.back_layout, "field 'back_layout'");
    }

    @Override public void unbind(T target) {
        target.ivBack = null;
        target.list = null;
        target.TopPlaceHolder = null;
        target.edit_text = null;
        target.back_layout = null;
    }
}
