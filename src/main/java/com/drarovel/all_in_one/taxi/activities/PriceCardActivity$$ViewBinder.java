/*
 * Looks up each view a PriceCardActivity needs by its resource id, casts it to the widget type of
 * the matching field and stores it on the activity, then clears those same fields again in unbind.
 * The activity's ButterKnife.bind(this) call in onCreate is what reaches bind, so none of these
 * fields can be used before that call. Every lookup is a required one, and the quoted field name
 * is the text ButterKnife uses to describe the view when it cannot be found.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

public class PriceCardActivity$$ViewBinder<T extends com.drarovel.all_in_one.taxi.activities.PriceCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each found view only until it is cast and assigned to its field, so it is
    // reused for all nine lookups.
    View view;
    view = finder.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
    target.placeholder = (PlaceHolderView) finder.castView(view, R.id.placeholder, "field 'placeholder'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = (ViewPager) finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = (LinearLayout) finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.area_text, "field 'areaText'");
    target.areaText = (TextView) finder.castView(view, R.id.area_text, "field 'areaText'");
    view = finder.findRequiredView(source, R.id.area_btn, "field 'areaBtn'");
    target.areaBtn = (LinearLayout) finder.castView(view, R.id.area_btn, "field 'areaBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'header_title'");
    target.header_title = (TextView) finder.castView(view, R.id.header_title, "field 'header_title'");
    view = finder.findRequiredView(source, R.id.select_city_text, "field 'select_city_text'");
    target.select_city_text = (TextView) finder.castView(view, R.id.select_city_text, "field 'select_city_text'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = (AVLoadingIndicatorView) finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls the same nine fields that bind set, so the activity stops holding view
    // references; a field added to bind needs a matching line here.
    target.placeholder = null;
    target.pager = null;
    target.back = null;
    target.root = null;
    target.areaText = null;
    target.areaBtn = null;
    target.header_title = null;
    target.select_city_text = null;
    target.progressIndicator = null;
  }
}
