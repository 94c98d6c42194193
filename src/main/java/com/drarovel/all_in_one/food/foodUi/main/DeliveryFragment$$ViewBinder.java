/*
 * Binds the three views DeliveryFragment uses and releases them again. bind looks up the progress
 * bar, the list and the loading indicator by id in source, casts each one to its field type and
 * stores it on the target. unbind sets the same three fields back to null. findRequiredView and
 * castView name the field in their failure report when a view is missing or has another type.
 */
package com.drarovel.all_in_one.food.foodUi.main;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.wang.avi.AVLoadingIndicatorView;

public class DeliveryFragment$$ViewBinder<T extends DeliveryFragment>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progress_bar'");
    target.progress_bar = (ProgressBar) finder.castView(view, R.id.progress_bar, "field 'progress_bar'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rv_list'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = (AVLoadingIndicatorView) finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  @Override
  public void unbind(T target) {
    target.progress_bar = null;
    target.rv_list = null;
    target.progressIndicator = null;
  }
}
