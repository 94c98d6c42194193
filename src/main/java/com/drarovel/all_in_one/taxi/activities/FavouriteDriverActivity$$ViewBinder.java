/*
 * Finds five views by id in the given source, casts each to the type of its field, and stores it
 * on a FavouriteDriverActivity; unbind sets the same five fields back to null. The activity's
 * ButterKnife.bind call runs this binding, so it has to happen before onCreate touches back or
 * swiperefreshLayout.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class FavouriteDriverActivity$$ViewBinder<T extends FavouriteDriverActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each pair of lines finds a view and then casts it, and the quoted text names the field if
    // the lookup fails.
    View view;
    view = finder.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
    target.placeholder = finder.castView(view, R.id.placeholder, "field 'placeholder'");
    view = finder.findRequiredView(source, R.id.swiperefreshLayout, "field 'swiperefreshLayout'");
    target.swiperefreshLayout = finder.castView(view, R.id.swiperefreshLayout, "field 'swiperefreshLayout'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.header_text, "field 'header_text'");
    target.header_text = finder.castView(view, R.id.header_text, "field 'header_text'");
  }

  @Override
  public void unbind(T target) {
    // Dropping these references lets the views be released, and any later use of the fields gets
    // null.
    target.placeholder = null;
    target.swiperefreshLayout = null;
    target.root = null;
    target.back = null;
    target.header_text = null;
  }
}
