/*
 * Fills the fragment's view fields from an inflated layout and clears them again, as a ButterKnife
 * view binder. bind looks up each id in source with findRequiredView, casts the view to the
 * field's declared type and stores it on the target. The address text view also gets a click
 * listener that calls the fragment's onClick. unbind sets every field that bind filled back to
 * null, so the fields hold views only between the two calls.
 */
package com.drarovel.all_in_one.food.foodUi.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;
import com.google.android.material.tabs.TabLayout;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

public class FoodMainFragment$$ViewBinder<T extends com.drarovel.all_in_one.food.foodUi.main.FoodMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what the finder puts in its error when source has no view with
    // this id; castView then returns the view typed as the field it is assigned to.
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progress_bar'");
    target.progress_bar = finder.castView(view, R.id.progress_bar, "field 'progress_bar'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
    view = finder.findRequiredView(source, R.id.llout_search, "field 'llout_search'");
    target.llout_search = finder.castView(view, R.id.llout_search, "field 'llout_search'");
    // The description names both the field and the onClick method because this one view is used
    // for both.
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txt_address' and method 'onClick'");
    target.txt_address = finder.castView(view, R.id.txt_address, "field 'txt_address'");
    // The debouncing listener ignores a repeat tap that arrives before the first one has been
    // handled, so a quick double tap opens the location search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.service_type, "field 'service_type'");
    target.service_type = finder.castView(view, R.id.service_type, "field 'service_type'");
    view = finder.findRequiredView(source, R.id.container_service_type, "field 'container_service_type'");
    target.container_service_type = finder.castView(view, R.id.container_service_type, "field 'container_service_type'");
    view = finder.findRequiredView(source, R.id.wishlist, "field 'wishlist'");
    target.wishlist = finder.castView(view, R.id.wishlist, "field 'wishlist'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    // Here the field name differs from the id: the view with id pager goes into viewPager, and
    // tab_layout goes into tabLayout.
    view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.radio2, "field 'radio2'");
    target.radio2 = finder.castView(view, R.id.radio2, "field 'radio2'");
    view = finder.findRequiredView(source, R.id.radio1, "field 'radio1'");
    target.radio1 = finder.castView(view, R.id.radio1, "field 'radio1'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.rootLayout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set in bind stays on the txt_address view.
    target.progress_bar = null;
    target.rv_list = null;
    target.llout_search = null;
    target.txt_address = null;
    target.service_type = null;
    target.container_service_type = null;
    target.wishlist = null;
    target.header = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.radio2 = null;
    target.radio1 = null;
    target.progressLayout = null;
    target.rootLayout = null;
    target.progressIndicator = null;
  }
}
