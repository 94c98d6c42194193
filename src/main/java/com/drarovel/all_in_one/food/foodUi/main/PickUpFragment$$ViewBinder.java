/*
 * Connects PickUpFragment's three view fields to their views by id and clears them again. bind
 * looks up each id in the source through the finder, which requires the view to be present, and
 * casts it to the field's type. unbind nulls the same three fields so the fragment stops holding
 * the views.
 */
package com.drarovel.all_in_one.food.foodUi.main;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.wang.avi.AVLoadingIndicatorView;

public class PickUpFragment$$ViewBinder<T extends com. drarovel. all_in_one. food. foodUi. main. PickUpFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the finder's error if the view is missing.
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progress_bar'");
    target.progress_bar = finder.castView(view, R.id.progress_bar, "field 'progress_bar'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  @Override public void unbind(T target) {
    target.progress_bar = null;
    target.rv_list = null;
    target.progressIndicator = null;
  }
}
