/*
 * Wires the views of a NewTaxiHomeActivity layout into the activity's fields through ButterKnife,
 * and clears them again. bind looks up each view ID through the given Finder, casts it to the
 * field's type and assigns it. unbind sets the same 35 fields back to null. bind must run after
 * the layout holding these IDs is in place, because every lookup is required and a missing ID
 * stops the binding.
 */
package com.drarovel.all_in_one.taxiNewDesigns;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * The type bound lets one binder serve NewTaxiHomeActivity and any subclass of it; because the
 * fields are written directly from this separate class, each bound field must be non-private.
 */
public class NewTaxiHomeActivity$$ViewBinder<T extends NewTaxiHomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in declaration order. When a required view is absent, the failure happens at that
   * entry, so fields earlier in the list are already assigned while later ones stay untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn; it is overwritten before every assignment, so
    // its value only matters between a lookup and the cast that follows it.
    View view;
    // The third argument only labels the failure message. findRequiredView throws
    // IllegalStateException naming it when source has no view with this ID, and castView uses the
    // same label when the view's class does not match the field type.
    view = finder.findRequiredView(source, R.id.badge_chat_tv, "field 'badge_chat_tv'");
    target.badge_chat_tv = finder.castView(view, R.id.badge_chat_tv, "field 'badge_chat_tv'");
    view = finder.findRequiredView(source, R.id.placeHolderServices, "field 'placeHolderServices'");
    target.placeHolderServices = finder.castView(view, R.id.placeHolderServices, "field 'placeHolderServices'");
    view = finder.findRequiredView(source, R.id.tv_product_image, "field 'tv_product_image'");
    target.tv_product_image = finder.castView(view, R.id.tv_product_image, "field 'tv_product_image'");
    view = finder.findRequiredView(source, R.id.categoryPlaceholder, "field 'categoryPlaceholder'");
    target.categoryPlaceholder = finder.castView(view, R.id.categoryPlaceholder, "field 'categoryPlaceholder'");
    view = finder.findRequiredView(source, R.id.llServices, "field 'llServices'");
    target.llServices = finder.castView(view, R.id.llServices, "field 'llServices'");
    view = finder.findRequiredView(source, R.id.place_holder2, "field 'place_holder2'");
    target.place_holder2 = finder.castView(view, R.id.place_holder2, "field 'place_holder2'");
    view = finder.findRequiredView(source, R.id.selected, "field 'selected'");
    target.selected = finder.castView(view, R.id.selected, "field 'selected'");
    // The label names the Java field, not the resource: here ID iv_profile_pic feeds field
    // ivProfilePic, so an error message reads field 'ivProfilePic'. Renaming either side means
    // changing both the ID and the label text here.
    view = finder.findRequiredView(source, R.id.iv_profile_pic, "field 'ivProfilePic'");
    target.ivProfilePic = finder.castView(view, R.id.iv_profile_pic, "field 'ivProfilePic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.bottom_sheet, "field 'bottom_sheet'");
    target.bottom_sheet = finder.castView(view, R.id.bottom_sheet, "field 'bottom_sheet'");
    view = finder.findRequiredView(source, R.id.profile_menu_btn, "field 'profileMenuBtn'");
    target.profileMenuBtn = finder.castView(view, R.id.profile_menu_btn, "field 'profileMenuBtn'");
    view = finder.findRequiredView(source, R.id.nav_placeholder, "field 'nav_placeholder'");
    target.nav_placeholder = finder.castView(view, R.id.nav_placeholder, "field 'nav_placeholder'");
    view = finder.findRequiredView(source, R.id.bottomSheetBackgroundLayer, "field 'bottomSheetBackgroundLayer'");
    // There is no castView here, so the found View is stored as is and this field's declared type
    // must accept a plain View. Changing the field to a View subclass means adding a cast like the
    // other entries.
    target.bottomSheetBackgroundLayer = view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.menu_btn, "field 'menuBtn'");
    target.menuBtn = finder.castView(view, R.id.menu_btn, "field 'menuBtn'");
    view = finder.findRequiredView(source, R.id.pick_pin, "field 'pick_pin'");
    target.pick_pin = finder.castView(view, R.id.pick_pin, "field 'pick_pin'");
    view = finder.findRequiredView(source, R.id.drop_pin, "field 'drop_pin'");
    target.drop_pin = finder.castView(view, R.id.drop_pin, "field 'drop_pin'");
    view = finder.findRequiredView(source, R.id.cat_bottom_sheet, "field 'cat_bottom_sheet'");
    target.cat_bottom_sheet = finder.castView(view, R.id.cat_bottom_sheet, "field 'cat_bottom_sheet'");
    view = finder.findRequiredView(source, R.id.llServiceAvailable, "field 'llServiceAvailable'");
    target.llServiceAvailable = finder.castView(view, R.id.llServiceAvailable, "field 'llServiceAvailable'");
    view = finder.findRequiredView(source, R.id.notification_icon_new, "field 'notification_icon_new'");
    target.notification_icon_new = finder.castView(view, R.id.notification_icon_new, "field 'notification_icon_new'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'main_layout'");
    target.main_layout = finder.castView(view, R.id.main_layout, "field 'main_layout'");
    view = finder.findRequiredView(source, R.id.normal_bottom_sheet, "field 'normal_bottom_sheet'");
    target.normal_bottom_sheet = finder.castView(view, R.id.normal_bottom_sheet, "field 'normal_bottom_sheet'");
    view = finder.findRequiredView(source, R.id.heading_text, "field 'heading_text'");
    target.heading_text = finder.castView(view, R.id.heading_text, "field 'heading_text'");
    view = finder.findRequiredView(source, R.id.back_ll, "field 'back_ll'");
    target.back_ll = finder.castView(view, R.id.back_ll, "field 'back_ll'");
    view = finder.findRequiredView(source, R.id.service_type_list, "field 'service_type_list'");
    target.service_type_list = finder.castView(view, R.id.service_type_list, "field 'service_type_list'");
    view = finder.findRequiredView(source, R.id.bottom_button, "field 'bottom_button'");
    target.bottom_button = finder.castView(view, R.id.bottom_button, "field 'bottom_button'");
    view = finder.findRequiredView(source, R.id.book_now_button, "field 'book_now_button'");
    target.book_now_button = finder.castView(view, R.id.book_now_button, "field 'book_now_button'");
    view = finder.findRequiredView(source, R.id.static_menu_layout, "field 'static_menu_layout'");
    target.static_menu_layout = finder.castView(view, R.id.static_menu_layout, "field 'static_menu_layout'");
    view = finder.findRequiredView(source, R.id.dynamic_menu_layout, "field 'dynamic_menu_layout'");
    target.dynamic_menu_layout = finder.castView(view, R.id.dynamic_menu_layout, "field 'dynamic_menu_layout'");
    view = finder.findRequiredView(source, R.id.Top_header_menu, "field 'Top_header_menu'");
    target.Top_header_menu = finder.castView(view, R.id.Top_header_menu, "field 'Top_header_menu'");
    view = finder.findRequiredView(source, R.id.gift_one, "field 'gift_one'");
    target.gift_one = finder.castView(view, R.id.gift_one, "field 'gift_one'");
    view = finder.findRequiredView(source, R.id.gift_two, "field 'gift_two'");
    target.gift_two = finder.castView(view, R.id.gift_two, "field 'gift_two'");
    view = finder.findRequiredView(source, R.id.gift_three, "field 'gift_three'");
    target.gift_three = finder.castView(view, R.id.gift_three, "field 'gift_three'");
    // The resource ID is spelled placeHolderBottomSheet while the field is placeholderBottomSheet.
    // The two differ only in letter case and must each match their own declaration exactly.
    view = finder.findRequiredView(source, R.id.placeHolderBottomSheet, "field 'placeholderBottomSheet'");
    target.placeholderBottomSheet = finder.castView(view, R.id.placeHolderBottomSheet, "field 'placeholderBottomSheet'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order, so the activity drops its
   * references to the views. Any field added to bind needs a matching line here, or it keeps its
   * view after unbinding.
   */
  @Override public void unbind(T target) {
    target.badge_chat_tv = null;
    target.placeHolderServices = null;
    target.tv_product_image = null;
    target.categoryPlaceholder = null;
    target.llServices = null;
    target.place_holder2 = null;
    target.selected = null;
    target.ivProfilePic = null;
    target.tvName = null;
    target.tvPhoneNumber = null;
    target.bottom_sheet = null;
    target.profileMenuBtn = null;
    target.nav_placeholder = null;
    target.bottomSheetBackgroundLayer = null;
    target.drawerLayout = null;
    target.menuBtn = null;
    target.pick_pin = null;
    target.drop_pin = null;
    target.cat_bottom_sheet = null;
    target.llServiceAvailable = null;
    target.notification_icon_new = null;
    target.main_layout = null;
    target.normal_bottom_sheet = null;
    target.heading_text = null;
    target.back_ll = null;
    target.service_type_list = null;
    target.bottom_button = null;
    target.book_now_button = null;
    target.static_menu_layout = null;
    target.dynamic_menu_layout = null;
    target.Top_header_menu = null;
    target.gift_one = null;
    target.gift_two = null;
    target.gift_three = null;
    // After this line no bound field holds a view, so code that touches these fields after unbind
    // must expect null.
    target.placeholderBottomSheet = null;
  }
}
