/*
 * Connects seventeen views to the fields of a FilterActivity and later clears them again. bind
 * finds each view in source by its layout id and casts it to the field's declared type. unbind
 * sets the same seventeen fields to null, so a field added to one method has to be added to the
 * other as well.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Typed on the activity subclass, so target's package-visible view fields can be assigned
 * directly.
 */
public class FilterActivity$$ViewBinder<T extends com.drarovel.all_in_one.busbooking.activity.FilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup; each pair of lines finds a view and then casts it into
    // its field.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView converts to the declared field type, for example RelativeLayout for toolbar, so a
    // layout element of another type fails at this step instead of later.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.onBackClick, "field 'onBackClick'");
    target.onBackClick = finder.castView(view, R.id.onBackClick, "field 'onBackClick'");
    view = finder.findRequiredView(source, R.id.discount_range_seekbar, "field 'discount_range_seekbar'");
    target.discount_range_seekbar = finder.castView(view, R.id.discount_range_seekbar, "field 'discount_range_seekbar'");
    view = finder.findRequiredView(source, R.id.filterView, "field 'filterView'");
    target.filterView = finder.castView(view, R.id.filterView, "field 'filterView'");
    view = finder.findRequiredView(source, R.id.acIV, "field 'acIV'");
    target.acIV = finder.castView(view, R.id.acIV, "field 'acIV'");
    view = finder.findRequiredView(source, R.id.nonacIV, "field 'nonacIV'");
    target.nonacIV = finder.castView(view, R.id.nonacIV, "field 'nonacIV'");
    view = finder.findRequiredView(source, R.id.sleeperIV, "field 'sleeperIV'");
    target.sleeperIV = finder.castView(view, R.id.sleeperIV, "field 'sleeperIV'");
    view = finder.findRequiredView(source, R.id.seaterIV, "field 'seaterIV'");
    target.seaterIV = finder.castView(view, R.id.seaterIV, "field 'seaterIV'");
    // The group and its five buttons are bound separately, because the activity compares stored
    // ids against each button and tints each button on its own.
    view = finder.findRequiredView(source, R.id.radiogrp, "field 'radiogrp'");
    target.radiogrp = finder.castView(view, R.id.radiogrp, "field 'radiogrp'");
    view = finder.findRequiredView(source, R.id.rb5, "field 'rb5'");
    target.rb5 = finder.castView(view, R.id.rb5, "field 'rb5'");
    view = finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
    target.rb1 = finder.castView(view, R.id.rb1, "field 'rb1'");
    view = finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
    target.rb2 = finder.castView(view, R.id.rb2, "field 'rb2'");
    view = finder.findRequiredView(source, R.id.rb3, "field 'rb3'");
    target.rb3 = finder.castView(view, R.id.rb3, "field 'rb3'");
    view = finder.findRequiredView(source, R.id.rb4, "field 'rb4'");
    target.rb4 = finder.castView(view, R.id.rb4, "field 'rb4'");
    view = finder.findRequiredView(source, R.id.price_range_seekbar, "field 'price_range_seekbar'");
    target.price_range_seekbar = finder.castView(view, R.id.price_range_seekbar, "field 'price_range_seekbar'");
    view = finder.findRequiredView(source, R.id.featureHolder, "field 'featureHolder'");
    target.featureHolder = finder.castView(view, R.id.featureHolder, "field 'featureHolder'");
    view = finder.findRequiredView(source, R.id.applyFilterButton, "field 'applyFilterButton'");
    target.applyFilterButton = finder.castView(view, R.id.applyFilterButton, "field 'applyFilterButton'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.onBackClick = null;
    target.discount_range_seekbar = null;
    target.filterView = null;
    target.acIV = null;
    target.nonacIV = null;
    target.sleeperIV = null;
    target.seaterIV = null;
    target.radiogrp = null;
    target.rb5 = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.price_range_seekbar = null;
    target.featureHolder = null;
    target.applyFilterButton = null;
  }
}
