/*
 * Copies the eight views that CardListActivity needs out of its inflated layout into the
 * activity's fields, and clears them again. bind looks each view up by resource id and casts it to
 * the field's declared type. unbind sets every one of those fields back to null so the activity
 * stops holding the views. ButterKnife.bind(this) in the activity's onCreate runs bind, so these
 * fields are null until that call.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

public class CardListActivity$$ViewBinder<T extends com.drarovel.all_in_one.taxi.activities.CardListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_back_card, "field 'llBackCard'");
    // castView returns the type inferred from the target field, so each field's declared class
    // must match the view class used in the layout.
    target.llBackCard = finder.castView(view, R.id.ll_back_card, "field 'llBackCard'");
    view = finder.findRequiredView(source, R.id.add_new, "field 'addNew'");
    target.addNew = finder.castView(view, R.id.add_new, "field 'addNew'");
    view = finder.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
    target.placeholder = finder.castView(view, R.id.placeholder, "field 'placeholder'");
    view = finder.findRequiredView(source, R.id.tv_nocards, "field 'tv_nocards'");
    target.tv_nocards = finder.castView(view, R.id.tv_nocards, "field 'tv_nocards'");
    view = finder.findRequiredView(source, R.id.swiperefreshLayout, "field 'swiperefreshLayout'");
    target.swiperefreshLayout = finder.castView(view, R.id.swiperefreshLayout, "field 'swiperefreshLayout'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.manage_card_text, "field 'manage_card_text'");
    target.manage_card_text = finder.castView(view, R.id.manage_card_text, "field 'manage_card_text'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  @Override
  public void unbind(T target) {
    target.llBackCard = null;
    target.addNew = null;
    target.placeholder = null;
    target.tv_nocards = null;
    target.swiperefreshLayout = null;
    target.root = null;
    target.manage_card_text = null;
    target.progressIndicator = null;
  }
}
