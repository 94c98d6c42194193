/*
 * Connects the views of the BoltMainActivity layout to fields on that activity: bind looks up each
 * view by its resource id inside source and stores it, cast to the field's declared type, on
 * target, and unbind sets the same fields back to null. ButterKnife drives both calls through its
 * Finder, which decides how source is searched, so the layout holding these ids must already be
 * present in source when bind runs. Every field written in bind is cleared in unbind, in the same
 * order. The class keeps no state of its own between the two calls and registers no listeners.
 */
package com.drarovel.all_in_one.taxi.boltui;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * The type bound T lets the same binder fill a BoltMainActivity or any subclass of it. The fields
 * are written directly rather than through setters, so each must be visible to code in this
 * package (not private) for this class to compile.
 */
public class BoltMainActivity$$ViewBinder<T extends BoltMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups one after another; there is no early exit or skip, and each view is required.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; it carries nothing from one binding to the
    // next, because each pair of lines overwrites it before reading it.
    View view;
    // findRequiredView throws if the id is absent from source, so a layout lacking any of these
    // ids aborts bind at that point. Fields assigned earlier in the sequence stay set, and later
    // ones keep whatever value they had, usually null. The quoted text is used only to name the
    // field in that error.
    view = finder.findRequiredView(source, R.id.placeHolderServices, "field 'placeHolderServices'");
    // castView takes its result type from the field being assigned, so the cast target is the
    // field's declared type. If the view in the layout is of another class, binding fails here
    // with a cast error instead of later when the field is used.
    target.placeHolderServices = finder.castView(view, R.id.placeHolderServices, "field 'placeHolderServices'");
    view = finder.findRequiredView(source, R.id.tv_product_image, "field 'tv_product_image'");
    target.tv_product_image = finder.castView(view, R.id.tv_product_image, "field 'tv_product_image'");
    view = finder.findRequiredView(source, R.id.categoryPlaceholder, "field 'categoryPlaceholder'");
    target.categoryPlaceholder = finder.castView(view, R.id.categoryPlaceholder, "field 'categoryPlaceholder'");
    view = finder.findRequiredView(source, R.id.place_holder_cars, "field 'place_holder_cars'");
    target.place_holder_cars = finder.castView(view, R.id.place_holder_cars, "field 'place_holder_cars'");
    view = finder.findRequiredView(source, R.id.llServices, "field 'llServices'");
    target.llServices = finder.castView(view, R.id.llServices, "field 'llServices'");
    view = finder.findRequiredView(source, R.id.location_layout, "field 'location_layout'");
    target.location_layout = finder.castView(view, R.id.location_layout, "field 'location_layout'");
    view = finder.findRequiredView(source, R.id.pickup_edt, "field 'pickup_edt'");
    target.pickup_edt = finder.castView(view, R.id.pickup_edt, "field 'pickup_edt'");
    view = finder.findRequiredView(source, R.id.drop_edt, "field 'drop_edt'");
    target.drop_edt = finder.castView(view, R.id.drop_edt, "field 'drop_edt'");
    view = finder.findRequiredView(source, R.id.selected, "field 'selected'");
    target.selected = finder.castView(view, R.id.selected, "field 'selected'");
    view = finder.findRequiredView(source, R.id.book_pamoja_tv, "field 'book_pamoja_tv'");
    target.book_pamoja_tv = finder.castView(view, R.id.book_pamoja_tv, "field 'book_pamoja_tv'");
    // The id and the quoted name differ in spelling here. A missing iv_profile_pic view is
    // reported as field 'ivProfilePic', so search the Java field name, not the layout id, when
    // reading the error.
    view = finder.findRequiredView(source, R.id.iv_profile_pic, "field 'ivProfilePic'");
    target.ivProfilePic = finder.castView(view, R.id.iv_profile_pic, "field 'ivProfilePic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
    target.tv_location = finder.castView(view, R.id.tv_location, "field 'tv_location'");
    view = finder.findRequiredView(source, R.id.drop_text_card, "field 'drop_text_card'");
    target.drop_text_card = finder.castView(view, R.id.drop_text_card, "field 'drop_text_card'");
    view = finder.findRequiredView(source, R.id.Confirm_pickup_btn_tv, "field 'Confirm_pickup_btn_tv'");
    target.Confirm_pickup_btn_tv = finder.castView(view, R.id.Confirm_pickup_btn_tv, "field 'Confirm_pickup_btn_tv'");
    view = finder.findRequiredView(source, R.id.bottom_sheet, "field 'bottom_sheet'");
    target.bottom_sheet = finder.castView(view, R.id.bottom_sheet, "field 'bottom_sheet'");
    view = finder.findRequiredView(source, R.id.profile_menu_btn, "field 'profileMenuBtn'");
    target.profileMenuBtn = finder.castView(view, R.id.profile_menu_btn, "field 'profileMenuBtn'");
    // No castView call here: the lookup result is assigned as is, which compiles only because this
    // field is declared as View or a supertype of it. Changing the field to a narrower type would
    // require adding the cast like the other bindings.
    view = finder.findRequiredView(source, R.id.bottomSheetBackgroundLayer, "field 'bottomSheetBackgroundLayer'");
    target.bottomSheetBackgroundLayer = view;
    // The quoted name again follows the Java field (drawerLayout) rather than the id
    // (drawer_layout). The same holds for menuBtn and profileMenuBtn above.
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.menu_btn, "field 'menuBtn'");
    target.menuBtn = finder.castView(view, R.id.menu_btn, "field 'menuBtn'");
    view = finder.findRequiredView(source, R.id.pick_pin, "field 'pick_pin'");
    target.pick_pin = finder.castView(view, R.id.pick_pin, "field 'pick_pin'");
    view = finder.findRequiredView(source, R.id.drop_pin, "field 'drop_pin'");
    target.drop_pin = finder.castView(view, R.id.drop_pin, "field 'drop_pin'");
    view = finder.findRequiredView(source, R.id.map_pickup_edt, "field 'map_pickup_edt'");
    target.map_pickup_edt = finder.castView(view, R.id.map_pickup_edt, "field 'map_pickup_edt'");
    view = finder.findRequiredView(source, R.id.close_pickup_edt, "field 'close_pickup_edt'");
    target.close_pickup_edt = finder.castView(view, R.id.close_pickup_edt, "field 'close_pickup_edt'");
    view = finder.findRequiredView(source, R.id.map_drop_edt, "field 'map_drop_edt'");
    target.map_drop_edt = finder.castView(view, R.id.map_drop_edt, "field 'map_drop_edt'");
    view = finder.findRequiredView(source, R.id.close_drop_edt, "field 'close_drop_edt'");
    target.close_drop_edt = finder.castView(view, R.id.close_drop_edt, "field 'close_drop_edt'");
    view = finder.findRequiredView(source, R.id.search_pickup_edt, "field 'search_pickup_edt'");
    target.search_pickup_edt = finder.castView(view, R.id.search_pickup_edt, "field 'search_pickup_edt'");
    view = finder.findRequiredView(source, R.id.search_drop_edt, "field 'search_drop_edt'");
    target.search_drop_edt = finder.castView(view, R.id.search_drop_edt, "field 'search_drop_edt'");
    view = finder.findRequiredView(source, R.id.circle_pickup_edt, "field 'circle_pickup_edt'");
    target.circle_pickup_edt = finder.castView(view, R.id.circle_pickup_edt, "field 'circle_pickup_edt'");
    view = finder.findRequiredView(source, R.id.circle_drop_edt, "field 'circle_drop_edt'");
    target.circle_drop_edt = finder.castView(view, R.id.circle_drop_edt, "field 'circle_drop_edt'");
    view = finder.findRequiredView(source, R.id.cat_bottom_sheet, "field 'cat_bottom_sheet'");
    target.cat_bottom_sheet = finder.castView(view, R.id.cat_bottom_sheet, "field 'cat_bottom_sheet'");
    view = finder.findRequiredView(source, R.id.location_sheet, "field 'location_sheet'");
    target.location_sheet = finder.castView(view, R.id.location_sheet, "field 'location_sheet'");
    view = finder.findRequiredView(source, R.id.bottom_sheet_cars, "field 'bottom_sheet_cars'");
    target.bottom_sheet_cars = finder.castView(view, R.id.bottom_sheet_cars, "field 'bottom_sheet_cars'");
    view = finder.findRequiredView(source, R.id.book_pamoja_ll, "field 'book_pamoja_ll'");
    target.book_pamoja_ll = finder.castView(view, R.id.book_pamoja_ll, "field 'book_pamoja_ll'");
    view = finder.findRequiredView(source, R.id.no_internet_ll, "field 'no_internet_ll'");
    target.no_internet_ll = finder.castView(view, R.id.no_internet_ll, "field 'no_internet_ll'");
    view = finder.findRequiredView(source, R.id.pickup_ll, "field 'pickup_ll'");
    target.pickup_ll = finder.castView(view, R.id.pickup_ll, "field 'pickup_ll'");
    // The first group of stop views: eight distinct ids, each looked up and required on its own.
    // Renaming any of them in the layout needs the matching change on both the lookup and the cast
    // line.
    view = finder.findRequiredView(source, R.id.stop_ll1, "field 'stop_ll1'");
    target.stop_ll1 = finder.castView(view, R.id.stop_ll1, "field 'stop_ll1'");
    // stop_ll1 and stopll are separate ids and separate fields. Swapping them here would silently
    // bind each field to the other view, or fail the cast if the two views differ in class.
    view = finder.findRequiredView(source, R.id.stopll, "field 'stopll'");
    target.stopll = finder.castView(view, R.id.stopll, "field 'stopll'");
    view = finder.findRequiredView(source, R.id.stop_edt1, "field 'stop_edt1'");
    target.stop_edt1 = finder.castView(view, R.id.stop_edt1, "field 'stop_edt1'");
    view = finder.findRequiredView(source, R.id.close_stop_edt1, "field 'close_stop_edt1'");
    target.close_stop_edt1 = finder.castView(view, R.id.close_stop_edt1, "field 'close_stop_edt1'");
    view = finder.findRequiredView(source, R.id.search_stop_edit1, "field 'search_stop_edit1'");
    target.search_stop_edit1 = finder.castView(view, R.id.search_stop_edit1, "field 'search_stop_edit1'");
    view = finder.findRequiredView(source, R.id.circle_stop_edt1, "field 'circle_stop_edt1'");
    target.circle_stop_edt1 = finder.castView(view, R.id.circle_stop_edt1, "field 'circle_stop_edt1'");
    view = finder.findRequiredView(source, R.id.map_stop_edt1, "field 'map_stop_edt1'");
    target.map_stop_edt1 = finder.castView(view, R.id.map_stop_edt1, "field 'map_stop_edt1'");
    view = finder.findRequiredView(source, R.id.remove_stop_edt1, "field 'remove_stop_edt1'");
    target.remove_stop_edt1 = finder.castView(view, R.id.remove_stop_edt1, "field 'remove_stop_edt1'");
    // The second stop group mirrors the first with a 2 suffix, but lists stopll2 before stop_ll2,
    // the reverse of the first group's order. Only the id and the field must match, so this order
    // changes nothing except which missing view is reported first.
    view = finder.findRequiredView(source, R.id.stopll2, "field 'stopll2'");
    target.stopll2 = finder.castView(view, R.id.stopll2, "field 'stopll2'");
    view = finder.findRequiredView(source, R.id.stop_ll2, "field 'stop_ll2'");
    target.stop_ll2 = finder.castView(view, R.id.stop_ll2, "field 'stop_ll2'");
    view = finder.findRequiredView(source, R.id.stop_edt2, "field 'stop_edt2'");
    target.stop_edt2 = finder.castView(view, R.id.stop_edt2, "field 'stop_edt2'");
    view = finder.findRequiredView(source, R.id.close_stop_edt2, "field 'close_stop_edt2'");
    target.close_stop_edt2 = finder.castView(view, R.id.close_stop_edt2, "field 'close_stop_edt2'");
    view = finder.findRequiredView(source, R.id.search_stop_edit2, "field 'search_stop_edit2'");
    target.search_stop_edit2 = finder.castView(view, R.id.search_stop_edit2, "field 'search_stop_edit2'");
    view = finder.findRequiredView(source, R.id.circle_stop_edt2, "field 'circle_stop_edt2'");
    target.circle_stop_edt2 = finder.castView(view, R.id.circle_stop_edt2, "field 'circle_stop_edt2'");
    view = finder.findRequiredView(source, R.id.map_stop_edt2, "field 'map_stop_edt2'");
    target.map_stop_edt2 = finder.castView(view, R.id.map_stop_edt2, "field 'map_stop_edt2'");
    view = finder.findRequiredView(source, R.id.remove_stop_edt2, "field 'remove_stop_edt2'");
    target.remove_stop_edt2 = finder.castView(view, R.id.remove_stop_edt2, "field 'remove_stop_edt2'");
    view = finder.findRequiredView(source, R.id.add_multistops, "field 'add_multistops'");
    target.add_multistops = finder.castView(view, R.id.add_multistops, "field 'add_multistops'");
    view = finder.findRequiredView(source, R.id.drop_ll, "field 'drop_ll'");
    target.drop_ll = finder.castView(view, R.id.drop_ll, "field 'drop_ll'");
    view = finder.findRequiredView(source, R.id.marker_visiblity, "field 'marker_visiblity'");
    target.marker_visiblity = finder.castView(view, R.id.marker_visiblity, "field 'marker_visiblity'");
    // The button and its label (Confirm_pickup_btn_tv, bound earlier) are separate views with
    // separate ids. Hiding or changing one does not affect the other through this binding.
    view = finder.findRequiredView(source, R.id.Confirm_pickup_btn, "field 'Confirm_pickup_btn'");
    target.Confirm_pickup_btn = finder.castView(view, R.id.Confirm_pickup_btn, "field 'Confirm_pickup_btn'");
    view = finder.findRequiredView(source, R.id.btnTryAgain_now, "field 'btnTryAgain_now'");
    target.btnTryAgain_now = finder.castView(view, R.id.btnTryAgain_now, "field 'btnTryAgain_now'");
    view = finder.findRequiredView(source, R.id.drop_card_layout, "field 'drop_card_layout'");
    target.drop_card_layout = finder.castView(view, R.id.drop_card_layout, "field 'drop_card_layout'");
    view = finder.findRequiredView(source, R.id.nav_placeholder, "field 'nav_placeholder'");
    target.nav_placeholder = finder.castView(view, R.id.nav_placeholder, "field 'nav_placeholder'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.static_menu_layout, "field 'static_menu_layout'");
    target.static_menu_layout = finder.castView(view, R.id.static_menu_layout, "field 'static_menu_layout'");
    view = finder.findRequiredView(source, R.id.dynamic_menu_layout, "field 'dynamic_menu_layout'");
    target.dynamic_menu_layout = finder.castView(view, R.id.dynamic_menu_layout, "field 'dynamic_menu_layout'");
    view = finder.findRequiredView(source, R.id.Top_header_menu, "field 'Top_header_menu'");
    target.Top_header_menu = finder.castView(view, R.id.Top_header_menu, "field 'Top_header_menu'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    view = finder.findRequiredView(source, R.id.back_ll, "field 'back_ll'");
    target.back_ll = finder.castView(view, R.id.back_ll, "field 'back_ll'");
    // The three gift views are bound individually, each with its own required id. A layout
    // offering only one or two of them makes bind throw at the first one missing.
    view = finder.findRequiredView(source, R.id.gift_one, "field 'gift_one'");
    target.gift_one = finder.castView(view, R.id.gift_one, "field 'gift_one'");
    view = finder.findRequiredView(source, R.id.gift_two, "field 'gift_two'");
    target.gift_two = finder.castView(view, R.id.gift_two, "field 'gift_two'");
    view = finder.findRequiredView(source, R.id.gift_three, "field 'gift_three'");
    // After this last assignment, every field named in this method refers to a view inside source.
    // Code in the activity that reads these fields therefore has to run after bind returns, or it
    // sees null.
    target.gift_three = finder.castView(view, R.id.gift_three, "field 'gift_three'");
  }

  /**
   * Undoes bind by dropping the target's references to the views, so the activity no longer keeps
   * the old view hierarchy reachable through these fields. It does not touch the views themselves
   * or detach anything from the layout.
   */
  @Override
  public void unbind(T target) {
    // The fields are cleared in the order bind set them. Any field added to bind must also be
    // added here, or it will keep its view after unbinding.
    target.placeHolderServices = null;
    target.tv_product_image = null;
    target.categoryPlaceholder = null;
    target.place_holder_cars = null;
    target.llServices = null;
    target.location_layout = null;
    target.pickup_edt = null;
    target.drop_edt = null;
    target.selected = null;
    target.book_pamoja_tv = null;
    target.ivProfilePic = null;
    target.tvName = null;
    target.tv_location = null;
    target.drop_text_card = null;
    target.Confirm_pickup_btn_tv = null;
    target.bottom_sheet = null;
    target.profileMenuBtn = null;
    // Cleared like the others even though it was assigned without a cast; the field type plays no
    // part in unbinding.
    target.bottomSheetBackgroundLayer = null;
    target.drawerLayout = null;
    target.menuBtn = null;
    target.pick_pin = null;
    target.drop_pin = null;
    target.map_pickup_edt = null;
    target.close_pickup_edt = null;
    target.map_drop_edt = null;
    target.close_drop_edt = null;
    target.search_pickup_edt = null;
    target.search_drop_edt = null;
    target.circle_pickup_edt = null;
    target.circle_drop_edt = null;
    target.cat_bottom_sheet = null;
    target.location_sheet = null;
    target.bottom_sheet_cars = null;
    target.book_pamoja_ll = null;
    target.no_internet_ll = null;
    target.pickup_ll = null;
    target.stop_ll1 = null;
    target.stopll = null;
    target.stop_edt1 = null;
    target.close_stop_edt1 = null;
    target.search_stop_edit1 = null;
    target.circle_stop_edt1 = null;
    target.map_stop_edt1 = null;
    target.remove_stop_edt1 = null;
    target.stopll2 = null;
    target.stop_ll2 = null;
    target.stop_edt2 = null;
    target.close_stop_edt2 = null;
    target.search_stop_edit2 = null;
    target.circle_stop_edt2 = null;
    target.map_stop_edt2 = null;
    target.remove_stop_edt2 = null;
    target.add_multistops = null;
    target.drop_ll = null;
    target.marker_visiblity = null;
    target.Confirm_pickup_btn = null;
    target.btnTryAgain_now = null;
    target.drop_card_layout = null;
    target.nav_placeholder = null;
    target.tvPhoneNumber = null;
    target.static_menu_layout = null;
    target.dynamic_menu_layout = null;
    // Once unbind has run, reading any of these fields gives null. Code that touches them after
    // unbinding fails with a NullPointerException until bind is called again.
    target.Top_header_menu = null;
    target.progressLayout = null;
    target.progressIndicator = null;
    target.back_ll = null;
    target.gift_one = null;
    target.gift_two = null;
    // This is the last field cleared; unbind returns nothing and leaves target otherwise
    // unchanged.
    target.gift_three = null;
  }
}
