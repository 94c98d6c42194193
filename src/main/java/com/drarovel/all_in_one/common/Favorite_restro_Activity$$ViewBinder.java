/*
 * Binds the favourites list, the empty-state panel and the back control onto a
 * Favorite_restro_Activity, and unbind sets those three fields back to null. Each view is looked
 * up by id as a required view and cast to the field's type, so a missing id stops binding with the
 * quoted field name in the error.
 */
package com.drarovel.all_in_one.common;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class Favorite_restro_Activity$$ViewBinder<T extends Favorite_restro_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fav_placeholder, "field 'fav_placeholder'");
    target.fav_placeholder = finder.castView(view, R.id.fav_placeholder, "field 'fav_placeholder'");
    view = finder.findRequiredView(source, R.id.no_item_added, "field 'no_item_added'");
    target.no_item_added = finder.castView(view, R.id.no_item_added, "field 'no_item_added'");
    view = finder.findRequiredView(source, R.id.bck, "field 'bck'");
    target.bck = finder.castView(view, R.id.bck, "field 'bck'");
  }

  @Override public void unbind(T target) {
    target.fav_placeholder = null;
    target.no_item_added = null;
    target.bck = null;
  }
}
