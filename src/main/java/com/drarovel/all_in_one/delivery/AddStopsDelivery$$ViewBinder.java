/*
 * Binds the views of AddStopsDelivery's layout into that activity's fields and clears them again.
 * bind looks up each id in source with findRequiredView and then casts the view to the field's
 * type with castView, so every field is set before the activity uses it. unbind sets the same
 * eight fields back to null.
 */
package com.drarovel.all_in_one.delivery;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The type parameter lets the same binder assign into AddStopsDelivery or any subclass of it.
 */
public class AddStopsDelivery$$ViewBinder<T extends com.drarovel.all_in_one.delivery.AddStopsDelivery> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The add_location view is stored in placeHolderView; each quoted text names the field in the
    // error ButterKnife raises when an id is missing from source or the view has a different type.
    view = finder.findRequiredView(source, R.id.add_location, "field 'placeHolderView'");
    target.placeHolderView = (PlaceHolderView) finder.castView(view, R.id.add_location, "field 'placeHolderView'");
    view = finder.findRequiredView(source, R.id.drop_fav_image, "field 'drop_fav_image'");
    target.drop_fav_image = (LinearLayout) finder.castView(view, R.id.drop_fav_image, "field 'drop_fav_image'");
    view = finder.findRequiredView(source, R.id.btnDone, "field 'btnDone'");
    target.btnDone = (Button) finder.castView(view, R.id.btnDone, "field 'btnDone'");
    view = finder.findRequiredView(source, R.id.pick_address_txt, "field 'pick_address_txt'");
    target.pick_address_txt = (TextView) finder.castView(view, R.id.pick_address_txt, "field 'pick_address_txt'");
    view = finder.findRequiredView(source, R.id.drop_address_txt, "field 'drop_address_txt'");
    target.drop_address_txt = (TextView) finder.castView(view, R.id.drop_address_txt, "field 'drop_address_txt'");
    view = finder.findRequiredView(source, R.id.bck, "field 'bck'");
    target.bck = (LinearLayout) finder.castView(view, R.id.bck, "field 'bck'");
    view = finder.findRequiredView(source, R.id.textLayout, "field 'textLayout'");
    target.textLayout = (LinearLayout) finder.castView(view, R.id.textLayout, "field 'textLayout'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = (AVLoadingIndicatorView) finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity drops its references to these views.
   */
  @Override
  public void unbind(T target) {
    target.placeHolderView = null;
    target.drop_fav_image = null;
    target.btnDone = null;
    target.pick_address_txt = null;
    target.drop_address_txt = null;
    target.bck = null;
    target.textLayout = null;
    target.progressIndicator = null;
  }
}
