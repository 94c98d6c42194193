/*
 * Connects SetAddressActivity's view fields to the views in its inflated layout, and disconnects
 * them again. bind looks up each field's view by resource id through the ButterKnife finder and
 * casts it to the field's declared type. unbind sets the same fields back to null, so the activity
 * no longer holds the views. bind must run before the activity reads any of these fields, and
 * after unbind they stay null until bind runs again.
 */
package com.drarovel.all_in_one.taxiNewDesigns.setAddress;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * T is bounded by SetAddressActivity, which lets the binder assign the activity's fields directly,
 * so none of those fields can be private.
 */
public class SetAddressActivity$$ViewBinder<T extends com.drarovel.all_in_one.taxiNewDesigns.setAddress.SetAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the finder searches, such as the activity or a root view, and the finder
   * decides how an id is looked up in it. Every lookup here is required: if the layout lacks one
   * of these ids, the lookup throws instead of leaving the field null. Fields assigned before the
   * failing line stay set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Field and id names need not match: placeHolderView is taken from R.id.add_location. The
    // quoted description is used only in the error message when the view is missing or has the
    // wrong type.
    target.placeHolderView = (PlaceHolderView) finder.castView((View) finder.findRequiredView(source, R.id.add_location, "field 'placeHolderView'"), R.id.add_location, "field 'placeHolderView'");
    target.confirm_destination = (Button) finder.castView((View) finder.findRequiredView(source, R.id.confirm_destination, "field 'confirm_destination'"), R.id.confirm_destination, "field 'confirm_destination'");
    target.search = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.search, "field 'search'"), R.id.search, "field 'search'");
    target.placeholderRecent = (PlaceHolderView) finder.castView((View) finder.findRequiredView(source, R.id.placeholderRecent, "field 'placeholderRecent'"), R.id.placeholderRecent, "field 'placeholderRecent'");
    target.placeholder = (PlaceHolderView) finder.castView((View) finder.findRequiredView(source, R.id.placeholder, "field 'placeholder'"), R.id.placeholder, "field 'placeholder'");
    target.tv_pick_up = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_pick_up, "field 'tv_pick_up'"), R.id.tv_pick_up, "field 'tv_pick_up'");
    target.tvDestination = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tvDestination, "field 'tvDestination'"), R.id.tvDestination, "field 'tvDestination'");
    // Fields declared as plain View skip castView, since any view found already fits that type.
    target.view_add = (View) finder.findRequiredView(source, R.id.view_add, "field 'view_add'");
    target.btnDone = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btnDone, "field 'btnDone'"), R.id.btnDone, "field 'btnDone'");
    // layout_destination is an androidx CardView, so the layout must place that class or a
    // subclass at this id, or castView throws.
    target.layout_destination = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.layout_destination, "field 'layout_destination'"), R.id.layout_destination, "field 'layout_destination'");
    target.bottom_sheet = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottom_sheet, "field 'bottom_sheet'"), R.id.bottom_sheet, "field 'bottom_sheet'");
    target.top_layout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.top_layout, "field 'top_layout'"), R.id.top_layout, "field 'top_layout'");
    target.destinationTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.destinationTextView, "field 'destinationTextView'"), R.id.destinationTextView, "field 'destinationTextView'");
    target.back = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'");
    target.back_arrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.back_arrow, "field 'back_arrow'"), R.id.back_arrow, "field 'back_arrow'");
    target.inbetween_layout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.inbetween_layout, "field 'inbetween_layout'"), R.id.inbetween_layout, "field 'inbetween_layout'");
    // Viewone is read from R.id.view_one, another place where the field name and the id differ.
    target.Viewone = (View) finder.findRequiredView(source, R.id.view_one, "field 'Viewone'");
    target.circle_one = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.circle_one, "field 'circle_one'"), R.id.circle_one, "field 'circle_one'");
    target.edit_text_view_one = (View) finder.findRequiredView(source, R.id.edit_text_view_one, "field 'edit_text_view_one'");
    target.lldrop_point_one = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lldrop_point_one, "field 'lldrop_point_one'"), R.id.lldrop_point_one, "field 'lldrop_point_one'");
    target.tv_drop_one = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_drop_one, "field 'tv_drop_one'"), R.id.tv_drop_one, "field 'tv_drop_one'");
    target.plus = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.plus, "field 'plus'"), R.id.plus, "field 'plus'");
    target.setlocationmap = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.setlocationmap, "field 'setlocationmap'"), R.id.setlocationmap, "field 'setlocationmap'");
    target.setlocationmapnew = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.setlocationmapnew, "field 'setlocationmapnew'"), R.id.setlocationmapnew, "field 'setlocationmapnew'");
    target.llSavedAddressnew = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.llSavedAddressnew, "field 'llSavedAddressnew'"), R.id.llSavedAddressnew, "field 'llSavedAddressnew'");
    // If the view at this id is not a PlaceHolderView, castView throws rather than assigning, the
    // same as for every other cast in this method.
    target.placeholdernew = (PlaceHolderView) finder.castView((View) finder.findRequiredView(source, R.id.placeholdernew, "field 'placeholdernew'"), R.id.placeholdernew, "field 'placeholdernew'");
    target.llSetAddressnew = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llSetAddressnew, "field 'llSetAddressnew'"), R.id.llSetAddressnew, "field 'llSetAddressnew'");
    target.placeholderRecentnew = (PlaceHolderView) finder.castView((View) finder.findRequiredView(source, R.id.placeholderRecentnew, "field 'placeholderRecentnew'"), R.id.placeholderRecentnew, "field 'placeholderRecentnew'");
    target.placeholder_search_address = (PlaceHolderView) finder.castView((View) finder.findRequiredView(source, R.id.placeholder_search_address, "field 'placeholder_search_address'"), R.id.placeholder_search_address, "field 'placeholder_search_address'");
    target.placeholderdrop_new = (PlaceHolderView) finder.castView((View) finder.findRequiredView(source, R.id.placeholderdrop_new, "field 'placeholderdrop_new'"), R.id.placeholderdrop_new, "field 'placeholderdrop_new'");
    target.cross_pick = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cross_pick, "field 'cross_pick'"), R.id.cross_pick, "field 'cross_pick'");
    target.cross_drop = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cross_drop, "field 'cross_drop'"), R.id.cross_drop, "field 'cross_drop'");
    // This is the last lookup. A new view field on the activity needs a matching line here and
    // another in unbind, or it stays unset or keeps its view after unbinding.
    target.progressIndicator = (AVLoadingIndicatorView) finder.castView((View) finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'"), R.id.progressIndicator, "field 'progressIndicator'");
  }

  /**
   * Clears each of the 33 fields that bind assigned, in the same order, without touching the views
   * themselves. The activity sees null in every one of them afterwards.
   */
  @Override
  public void unbind(T target) {
    target.placeHolderView = null;
    target.confirm_destination = null;
    target.search = null;
    target.placeholderRecent = null;
    target.placeholder = null;
    target.tv_pick_up = null;
    target.tvDestination = null;
    target.view_add = null;
    target.btnDone = null;
    target.layout_destination = null;
    target.bottom_sheet = null;
    target.top_layout = null;
    target.destinationTextView = null;
    target.back = null;
    target.back_arrow = null;
    target.inbetween_layout = null;
    target.Viewone = null;
    target.circle_one = null;
    target.edit_text_view_one = null;
    target.lldrop_point_one = null;
    target.tv_drop_one = null;
    target.plus = null;
    target.setlocationmap = null;
    target.setlocationmapnew = null;
    target.llSavedAddressnew = null;
    target.placeholdernew = null;
    target.llSetAddressnew = null;
    target.placeholderRecentnew = null;
    target.placeholder_search_address = null;
    target.placeholderdrop_new = null;
    target.cross_pick = null;
    target.cross_drop = null;
    // Once this runs, none of these fields refers to a view from the layout. Code that runs after
    // unbind must check for null or bind again before using them.
    target.progressIndicator = null;
  }
}
