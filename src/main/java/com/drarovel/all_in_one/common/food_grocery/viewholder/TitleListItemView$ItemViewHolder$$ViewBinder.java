/*
 * Looks up the heading view and the two marker text views by id and stores them in the holder's
 * fields, then clears all three on unbind.
 */
package com.drarovel.all_in_one.common.food_grocery.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class TitleListItemView$ItemViewHolder$$ViewBinder<T extends TitleListItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout has no view with this id, the lookup fails and names the field in its message.
    view = finder.findRequiredView(source, R.id.txt_heading, "field 'txt_heading'");
    target.txt_heading = finder.castView(view, R.id.txt_heading, "field 'txt_heading'");
    view = finder.findRequiredView(source, R.id.txt_mendatory, "field 'txt_mendatory'");
    target.txt_mendatory = finder.castView(view, R.id.txt_mendatory, "field 'txt_mendatory'");
    view = finder.findRequiredView(source, R.id.txt_optional, "field 'txt_optional'");
    target.txt_optional = finder.castView(view, R.id.txt_optional, "field 'txt_optional'");
  }

  @Override
  public void unbind(T target) {
    // Unbind clears every field that bind set.
    target.txt_heading = null;
    target.txt_mendatory = null;
    target.txt_optional = null;
  }
}
