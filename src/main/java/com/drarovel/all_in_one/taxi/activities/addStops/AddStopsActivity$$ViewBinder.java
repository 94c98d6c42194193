/*
 * Copies views from an inflated layout into the fields of an AddStopsActivity, or a subclass of
 * it, and later clears those fields. bind looks up each of 36 ids in the given source through the
 * finder. Where a field is narrower than View, it casts the result to that field's type, then
 * assigns it straight into the activity's fields, so those fields must stay non-private and in
 * this package. unbind sets every field that bind assigns back to null, in the same order. Layout
 * ids, field names and field types must stay in step here, or binding fails.
 */
package com.drarovel.all_in_one.taxi.activities.addStops;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * T lets the same binder fill an AddStopsActivity or any subclass of it, and its bound gives bind
 * direct access to the activity's fields.
 */
public class AddStopsActivity$$ViewBinder<T extends AddStopsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each result is stored in a field before the next
    // lookup overwrites it.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so every id listed here must exist in the layout. The field placeHolderView is
    // filled from the add_location id.
    view = finder.findRequiredView(source, R.id.add_location, "field 'placeHolderView'");
    // castView converts the found View to the field's declared type and fails, again naming the
    // field, if the view in the layout is of another class.
    target.placeHolderView = finder.castView(view, R.id.add_location, "field 'placeHolderView'");
    view = finder.findRequiredView(source, R.id.drop_fav_image, "field 'drop_fav_image'");
    target.drop_fav_image = finder.castView(view, R.id.drop_fav_image, "field 'drop_fav_image'");
    view = finder.findRequiredView(source, R.id.btnDone, "field 'btnDone'");
    target.btnDone = finder.castView(view, R.id.btnDone, "field 'btnDone'");
    view = finder.findRequiredView(source, R.id.pick_address_txt, "field 'pick_address_txt'");
    target.pick_address_txt = finder.castView(view, R.id.pick_address_txt, "field 'pick_address_txt'");
    view = finder.findRequiredView(source, R.id.drop_address_txt, "field 'drop_address_txt'");
    target.drop_address_txt = finder.castView(view, R.id.drop_address_txt, "field 'drop_address_txt'");
    view = finder.findRequiredView(source, R.id.bck, "field 'bck'");
    target.bck = finder.castView(view, R.id.bck, "field 'bck'");
    view = finder.findRequiredView(source, R.id.lldrop_point_one, "field 'lldrop_point_one'");
    target.lldrop_point_one = finder.castView(view, R.id.lldrop_point_one, "field 'lldrop_point_one'");
    view = finder.findRequiredView(source, R.id.tv_drop_one, "field 'tv_drop_one'");
    target.tv_drop_one = finder.castView(view, R.id.tv_drop_one, "field 'tv_drop_one'");
    view = finder.findRequiredView(source, R.id.edit_text_view_one, "field 'edit_text_view_one'");
    // No castView here: the field gets the plain View, so its declared type must accept a View,
    // and narrowing that type would need a cast like the lines above.
    target.edit_text_view_one = view;
    view = finder.findRequiredView(source, R.id.view_one, "field 'view_one'");
    target.view_one = view;
    view = finder.findRequiredView(source, R.id.circle_one, "field 'circle_one'");
    target.circle_one = finder.castView(view, R.id.circle_one, "field 'circle_one'");
    view = finder.findRequiredView(source, R.id.tv_pick_up, "field 'tv_pick_up'");
    target.tv_pick_up = finder.castView(view, R.id.tv_pick_up, "field 'tv_pick_up'");
    view = finder.findRequiredView(source, R.id.tvDestination, "field 'tvDestination'");
    target.tvDestination = finder.castView(view, R.id.tvDestination, "field 'tvDestination'");
    view = finder.findRequiredView(source, R.id.view_two, "field 'view_two'");
    target.view_two = view;
    view = finder.findRequiredView(source, R.id.circle_two, "field 'circle_two'");
    // circle_two is stored as a plain View while circle_one is cast, so the two fields can have
    // different declared types.
    target.circle_two = view;
    view = finder.findRequiredView(source, R.id.plus2, "field 'plus2'");
    target.plus2 = finder.castView(view, R.id.plus2, "field 'plus2'");
    view = finder.findRequiredView(source, R.id.edit_text_view_two, "field 'edit_text_view_two'");
    target.edit_text_view_two = view;
    view = finder.findRequiredView(source, R.id.lldrop_point_two, "field 'lldrop_point_two'");
    target.lldrop_point_two = finder.castView(view, R.id.lldrop_point_two, "field 'lldrop_point_two'");
    view = finder.findRequiredView(source, R.id.tv_drop_two, "field 'tv_drop_two'");
    target.tv_drop_two = finder.castView(view, R.id.tv_drop_two, "field 'tv_drop_two'");
    view = finder.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
    target.placeholder = finder.castView(view, R.id.placeholder, "field 'placeholder'");
    view = finder.findRequiredView(source, R.id.placeholderRecent, "field 'placeholderRecent'");
    target.placeholderRecent = finder.castView(view, R.id.placeholderRecent, "field 'placeholderRecent'");
    view = finder.findRequiredView(source, R.id.view_oe, "field 'view_oe'");
    target.view_oe = view;
    view = finder.findRequiredView(source, R.id.setlocationmapnew, "field 'setlocationmapnew'");
    target.setlocationmapnew = finder.castView(view, R.id.setlocationmapnew, "field 'setlocationmapnew'");
    view = finder.findRequiredView(source, R.id.fav_layout, "field 'fav_layout'");
    target.fav_layout = finder.castView(view, R.id.fav_layout, "field 'fav_layout'");
    view = finder.findRequiredView(source, R.id.saved_address_view, "field 'saved_address_view'");
    target.saved_address_view = view;
    view = finder.findRequiredView(source, R.id.placeholder_search_address, "field 'placeholder_search_address'");
    target.placeholder_search_address = finder.castView(view, R.id.placeholder_search_address, "field 'placeholder_search_address'");
    view = finder.findRequiredView(source, R.id.add_location_header, "field 'add_location_header'");
    target.add_location_header = finder.castView(view, R.id.add_location_header, "field 'add_location_header'");
    view = finder.findRequiredView(source, R.id.destinationTextView, "field 'destinationTextView'");
    target.destinationTextView = finder.castView(view, R.id.destinationTextView, "field 'destinationTextView'");
    view = finder.findRequiredView(source, R.id.location_one, "field 'location_one'");
    target.location_one = finder.castView(view, R.id.location_one, "field 'location_one'");
    view = finder.findRequiredView(source, R.id.location_two, "field 'location_two'");
    target.location_two = finder.castView(view, R.id.location_two, "field 'location_two'");
    view = finder.findRequiredView(source, R.id.confirm_destination, "field 'confirm_destination'");
    target.confirm_destination = finder.castView(view, R.id.confirm_destination, "field 'confirm_destination'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    view = finder.findRequiredView(source, R.id.plus, "field 'plus'");
    target.plus = finder.castView(view, R.id.plus, "field 'plus'");
    view = finder.findRequiredView(source, R.id.scroll_bar, "field 'scroll_bar'");
    target.scroll_bar = finder.castView(view, R.id.scroll_bar, "field 'scroll_bar'");
    // This is the last lookup. A layout missing any id above stops binding at that point and
    // leaves the later fields unset.
    view = finder.findRequiredView(source, R.id.layout_destination, "field 'layout_destination'");
    target.layout_destination = finder.castView(view, R.id.layout_destination, "field 'layout_destination'");
  }

  /**
   * It only writes null and never touches the views themselves, so calling it twice does no harm.
   */
  @Override
  public void unbind(T target) {
    target.placeHolderView = null;
    target.drop_fav_image = null;
    target.btnDone = null;
    target.pick_address_txt = null;
    target.drop_address_txt = null;
    target.bck = null;
    target.lldrop_point_one = null;
    target.tv_drop_one = null;
    target.edit_text_view_one = null;
    target.view_one = null;
    target.circle_one = null;
    target.tv_pick_up = null;
    target.tvDestination = null;
    target.view_two = null;
    target.circle_two = null;
    target.plus2 = null;
    target.edit_text_view_two = null;
    target.lldrop_point_two = null;
    target.tv_drop_two = null;
    target.placeholder = null;
    target.placeholderRecent = null;
    target.view_oe = null;
    target.setlocationmapnew = null;
    target.fav_layout = null;
    target.saved_address_view = null;
    target.placeholder_search_address = null;
    target.add_location_header = null;
    target.destinationTextView = null;
    target.location_one = null;
    target.location_two = null;
    target.confirm_destination = null;
    target.search = null;
    target.progressIndicator = null;
    target.plus = null;
    target.scroll_bar = null;
    // Any field added to bind needs a matching null assignment here, or that view stays referenced
    // after unbind.
    target.layout_destination = null;
  }
}
