/*
 * Binds the three views of the favourites screen onto a FavListActivity and clears them again.
 * bind looks up each view by id as a required view and casts it to the field's type. unbind sets
 * the same three fields back to null.
 */
package com.drarovel.all_in_one.common;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class FavListActivity$$ViewBinder<T extends FavListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error naming the quoted field if no view has this id.
    // Every id here must therefore exist in the layout the activity sets before binding.
    view = finder.findRequiredView(source, R.id.placeholder_fav, "field 'placeholder_fav'");
    target.placeholder_fav = finder.castView(view, R.id.placeholder_fav, "field 'placeholder_fav'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
  }

  @Override public void unbind(T target) {
    target.placeholder_fav = null;
    target.img_back = null;
    target.linear = null;
  }
}
