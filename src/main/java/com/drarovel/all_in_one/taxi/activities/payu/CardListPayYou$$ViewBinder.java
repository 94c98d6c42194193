/*
 * Looks up the six views the card-list screen needs by resource id and stores each one in the
 * matching field of the target activity. bind must run before the screen uses those fields, and
 * unbind sets them back to null so the target no longer holds the views.
 */
package com.drarovel.all_in_one.taxi.activities.payu;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class CardListPayYou$$ViewBinder<T extends com.drarovel.all_in_one.taxi.activities.payu.CardListPayYou> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout; castView then converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.ll_back_card, "field 'llBackCard'");
    target.llBackCard = finder.castView(view, R.id.ll_back_card, "field 'llBackCard'");
    view = finder.findRequiredView(source, R.id.add_new, "field 'addNew'");
    target.addNew = finder.castView(view, R.id.add_new, "field 'addNew'");
    view = finder.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
    target.placeholder = finder.castView(view, R.id.placeholder, "field 'placeholder'");
    view = finder.findRequiredView(source, R.id.swiperefreshLayout, "field 'swiperefreshLayout'");
    target.swiperefreshLayout = finder.castView(view, R.id.swiperefreshLayout, "field 'swiperefreshLayout'");
    view = finder.findRequiredView(source, R.id.manage_card_text, "field 'manage_card_text'");
    target.manage_card_text = finder.castView(view, R.id.manage_card_text, "field 'manage_card_text'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is cleared here, so a field added to bind also needs a null line
    // here.
    target.llBackCard = null;
    target.addNew = null;
    target.placeholder = null;
    target.swiperefreshLayout = null;
    target.manage_card_text = null;
    target.root = null;
  }
}
