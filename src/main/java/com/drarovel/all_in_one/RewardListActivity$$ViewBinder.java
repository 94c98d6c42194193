/*
 * Fills the three view fields of a RewardListActivity from its layout and clears them again. bind
 * looks up each id as a required view and casts it to the field's declared type. unbind nulls the
 * same three fields, so the activity holds no view references after it is done.
 */
package com.drarovel.all_in_one;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

public class RewardListActivity$$ViewBinder<T extends RewardListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bck, "field 'bck'");
    target.bck = finder.castView(view, R.id.bck, "field 'bck'");
    view = finder.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
    target.placeholder = finder.castView(view, R.id.placeholder, "field 'placeholder'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  @Override public void unbind(T target) {
    target.bck = null;
    target.placeholder = null;
    target.progressIndicator = null;
  }
}
