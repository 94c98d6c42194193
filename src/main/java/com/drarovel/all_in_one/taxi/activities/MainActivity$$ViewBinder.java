/*
 * Attaches MainActivity's views to its fields and detaches them again, through ButterKnife's
 * ViewBinder contract. bind walks a fixed list of 89 id-to-field pairs. For each pair, the finder
 * looks the id up in the source, the found view is cast to the field's declared type, and the
 * result is stored on the target. unbind sets the same 89 fields back to null in the same order
 * and does not touch the views themselves. bind needs the layout holding all these ids to already
 * be in place, and any of these fields read after unbind gives null.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds every view field of MainActivity to its view in the layout and clears them again. Each
 * field is paired with one id from R.id, and the quoted string in each call names that field.
 * Renaming a field means changing the assignment, the matching null line in unbind, and the quoted
 * name, all together.
 */
public class MainActivity$$ViewBinder<T extends com.drarovel.all_in_one.taxi.activities.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the finder searches, such as the activity itself when ButterKnife binds an
   * activity, so this method works unchanged for any finder passed in. Every lookup goes through
   * findRequiredView, so no id here is optional. If one is absent, ButterKnife throws and nothing
   * below that point runs. The target is then left half bound: earlier fields are set and later
   * ones keep their old values. Nothing in this method catches that exception.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every pair. Each lookup overwrites it just before the next
    // assignment reads it, so a pair's find and cast must stay next to each other and use the same
    // id.
    View view;
    // The quoted text only feeds ButterKnife's error message when a lookup fails, so a stale name
    // makes the error point at the wrong field without changing what gets bound. The view found
    // must be an instance of the field's declared type, or binding fails with an exception here
    // rather than later. R.id constants are app-wide, so an id that exists in some other layout
    // still compiles, but the lookup fails at runtime if the source's layout lacks it.
    view = finder.findRequiredView(source, R.id.tvServiceNameText, "field 'tvServiceNameText'");
    target.tvServiceNameText = finder.castView(view, R.id.tvServiceNameText, "field 'tvServiceNameText'");
    view = finder.findRequiredView(source, R.id.pager_header, "field 'pager_header'");
    target.pager_header = finder.castView(view, R.id.pager_header, "field 'pager_header'");
    view = finder.findRequiredView(source, R.id.surcharge_txt, "field 'surcharge_txt'");
    target.surcharge_txt = finder.castView(view, R.id.surcharge_txt, "field 'surcharge_txt'");
    view = finder.findRequiredView(source, R.id.surcharge_layout, "field 'surcharge_layout'");
    target.surcharge_layout = finder.castView(view, R.id.surcharge_layout, "field 'surcharge_layout'");
    view = finder.findRequiredView(source, R.id.pickupfrom, "field 'pickupfrom'");
    target.pickupfrom = finder.castView(view, R.id.pickupfrom, "field 'pickupfrom'");
    view = finder.findRequiredView(source, R.id.dropoff, "field 'dropoff'");
    target.dropoff = finder.castView(view, R.id.dropoff, "field 'dropoff'");
    // From here on, many fields are camel case while their ids are snake case, as favouriteLayout
    // takes favourite_layout. The quoted name always follows the field, not the id, and only the
    // R.id constant decides which view is fetched.
    view = finder.findRequiredView(source, R.id.favourite_layout, "field 'favouriteLayout'");
    target.favouriteLayout = finder.castView(view, R.id.favourite_layout, "field 'favouriteLayout'");
    view = finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.top_layout, "field 'topLayout'");
    // home, work and others each take an id of the same name. The three are separate views bound
    // to three separate fields, so swapping any two ids would silently exchange the views with no
    // error at bind time.
    view = finder.findRequiredView(source, R.id.home, "field 'home'");
    target.home = finder.castView(view, R.id.home, "field 'home'");
    view = finder.findRequiredView(source, R.id.work, "field 'work'");
    target.work = finder.castView(view, R.id.work, "field 'work'");
    view = finder.findRequiredView(source, R.id.others, "field 'others'");
    target.others = finder.castView(view, R.id.others, "field 'others'");
    view = finder.findRequiredView(source, R.id.radio, "field 'radio'");
    target.radio = finder.castView(view, R.id.radio, "field 'radio'");
    view = finder.findRequiredView(source, R.id.fav_address, "field 'favAddress'");
    target.favAddress = finder.castView(view, R.id.fav_address, "field 'favAddress'");
    // cancelFav takes cancel_fav. It is distinct from cancel and cancel_text further down: three
    // ids, three fields, none sharing a view.
    view = finder.findRequiredView(source, R.id.cancel_fav, "field 'cancelFav'");
    target.cancelFav = finder.castView(view, R.id.cancel_fav, "field 'cancelFav'");
    view = finder.findRequiredView(source, R.id.save, "field 'save'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.menu_btn, "field 'menuBtn'");
    target.menuBtn = finder.castView(view, R.id.menu_btn, "field 'menuBtn'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // The pick and drop pairs mirror each other: pickAddressTxt with dropAddressTxt, pickLayout
    // with dropLayout, and later pickFavImage with dropFavImage. Copying one line to make its
    // partner means changing both the R.id constant and the quoted name.
    view = finder.findRequiredView(source, R.id.pick_address_txt, "field 'pickAddressTxt'");
    target.pickAddressTxt = finder.castView(view, R.id.pick_address_txt, "field 'pickAddressTxt'");
    view = finder.findRequiredView(source, R.id.pick_layout, "field 'pickLayout'");
    target.pickLayout = finder.castView(view, R.id.pick_layout, "field 'pickLayout'");
    view = finder.findRequiredView(source, R.id.drop_address_txt, "field 'dropAddressTxt'");
    target.dropAddressTxt = finder.castView(view, R.id.drop_address_txt, "field 'dropAddressTxt'");
    view = finder.findRequiredView(source, R.id.drop_layout, "field 'dropLayout'");
    target.dropLayout = finder.castView(view, R.id.drop_layout, "field 'dropLayout'");
    view = finder.findRequiredView(source, R.id.dotted_line, "field 'dottedLine'");
    target.dottedLine = finder.castView(view, R.id.dotted_line, "field 'dottedLine'");
    view = finder.findRequiredView(source, R.id.pin_color, "field 'pinColor'");
    target.pinColor = finder.castView(view, R.id.pin_color, "field 'pinColor'");
    view = finder.findRequiredView(source, R.id.iv_profile_pic, "field 'ivProfilePic'");
    target.ivProfilePic = finder.castView(view, R.id.iv_profile_pic, "field 'ivProfilePic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.profile_menu_btn, "field 'profileMenuBtn'");
    target.profileMenuBtn = finder.castView(view, R.id.profile_menu_btn, "field 'profileMenuBtn'");
    view = finder.findRequiredView(source, R.id.pick_fav_image, "field 'pickFavImage'");
    target.pickFavImage = finder.castView(view, R.id.pick_fav_image, "field 'pickFavImage'");
    view = finder.findRequiredView(source, R.id.drop_fav_image, "field 'dropFavImage'");
    target.dropFavImage = finder.castView(view, R.id.drop_fav_image, "field 'dropFavImage'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.address_name, "field 'addressName'");
    target.addressName = finder.castView(view, R.id.address_name, "field 'addressName'");
    // rideLater takes ride_later and rideNow takes ride_now. The similarly named ride_now_btn,
    // ride_later_clock, ride_later_image and ButtonRideLater below are separate ids bound to
    // separate fields, so each name must keep its own id.
    view = finder.findRequiredView(source, R.id.ride_later, "field 'rideLater'");
    target.rideLater = finder.castView(view, R.id.ride_later, "field 'rideLater'");
    view = finder.findRequiredView(source, R.id.ride_now, "field 'rideNow'");
    target.rideNow = finder.castView(view, R.id.ride_now, "field 'rideNow'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    // pulsator takes R.id.pulsator. initialPlusator further down has its own id, spelled as it
    // stands, and is a different view.
    view = finder.findRequiredView(source, R.id.pulsator, "field 'pulsator'");
    target.pulsator = finder.castView(view, R.id.pulsator, "field 'pulsator'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.alpha_center, "field 'alphaCenter'");
    target.alphaCenter = finder.castView(view, R.id.alpha_center, "field 'alphaCenter'");
    // progressBar takes R.id.progress_bar. A separate field, progress_bar, takes
    // R.id.progressbar further down. These are two different ids bound to two different fields,
    // so swapping either id would attach a field to the other view.
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'main_layout'");
    target.main_layout = finder.castView(view, R.id.main_layout, "field 'main_layout'");
    // The field placeholderBottomSheet uses a lowercase h, while its id placeHolderBottomSheet
    // uses an uppercase H. Only this pair of lines ties the two together, so a case-sensitive text
    // search for one name will not find the other.
    view = finder.findRequiredView(source, R.id.placeHolderBottomSheet, "field 'placeholderBottomSheet'");
    target.placeholderBottomSheet = finder.castView(view, R.id.placeHolderBottomSheet, "field 'placeholderBottomSheet'");
    view = finder.findRequiredView(source, R.id.initial_plusator, "field 'initialPlusator'");
    target.initialPlusator = finder.castView(view, R.id.initial_plusator, "field 'initialPlusator'");
    view = finder.findRequiredView(source, R.id.loading_ride_type_text, "field 'loadingRideTypeText'");
    target.loadingRideTypeText = finder.castView(view, R.id.loading_ride_type_text, "field 'loadingRideTypeText'");
    view = finder.findRequiredView(source, R.id.ride_now_btn, "field 'rideNowBtn'");
    target.rideNowBtn = finder.castView(view, R.id.ride_now_btn, "field 'rideNowBtn'");
    view = finder.findRequiredView(source, R.id.ride_later_clock, "field 'rideLaterClock'");
    target.rideLaterClock = finder.castView(view, R.id.ride_later_clock, "field 'rideLaterClock'");
    view = finder.findRequiredView(source, R.id.package_selector_layout, "field 'packageSelectorLayout'");
    target.packageSelectorLayout = finder.castView(view, R.id.package_selector_layout, "field 'packageSelectorLayout'");
    view = finder.findRequiredView(source, R.id.package_name_txt, "field 'packageNameTxt'");
    target.packageNameTxt = finder.castView(view, R.id.package_name_txt, "field 'packageNameTxt'");
    // gpsBtn, positionProgress and gpsImg are three separate lookups. Each needs its own id
    // present in the layout, even if one view sits inside another.
    view = finder.findRequiredView(source, R.id.gps_btn, "field 'gpsBtn'");
    target.gpsBtn = finder.castView(view, R.id.gps_btn, "field 'gpsBtn'");
    view = finder.findRequiredView(source, R.id.position_progress, "field 'positionProgress'");
    target.positionProgress = finder.castView(view, R.id.position_progress, "field 'positionProgress'");
    view = finder.findRequiredView(source, R.id.gps_img, "field 'gpsImg'");
    target.gpsImg = finder.castView(view, R.id.gps_img, "field 'gpsImg'");
    view = finder.findRequiredView(source, R.id.initial_loading_text, "field 'initialLoadingText'");
    target.initialLoadingText = finder.castView(view, R.id.initial_loading_text, "field 'initialLoadingText'");
    // layout_sliing_button uses the same spelling for field and id. Correcting the spelling on
    // either side alone breaks this pair: the R.id constant stops compiling, or the field
    // assignment stops compiling.
    view = finder.findRequiredView(source, R.id.layout_sliing_button, "field 'layout_sliing_button'");
    target.layout_sliing_button = finder.castView(view, R.id.layout_sliing_button, "field 'layout_sliing_button'");
    view = finder.findRequiredView(source, R.id.llStops, "field 'llStops'");
    target.llStops = finder.castView(view, R.id.llStops, "field 'llStops'");
    view = finder.findRequiredView(source, R.id.tvStops, "field 'tvStops'");
    target.tvStops = finder.castView(view, R.id.tvStops, "field 'tvStops'");
    view = finder.findRequiredView(source, R.id.tvProgressText, "field 'tvProgressText'");
    target.tvProgressText = finder.castView(view, R.id.tvProgressText, "field 'tvProgressText'");
    view = finder.findRequiredView(source, R.id.llServiceAvailable, "field 'llServiceAvailable'");
    target.llServiceAvailable = finder.castView(view, R.id.llServiceAvailable, "field 'llServiceAvailable'");
    view = finder.findRequiredView(source, R.id.llBottomBttons, "field 'llBottomBttons'");
    target.llBottomBttons = finder.castView(view, R.id.llBottomBttons, "field 'llBottomBttons'");
    view = finder.findRequiredView(source, R.id.outstation, "field 'outstation'");
    target.outstation = finder.castView(view, R.id.outstation, "field 'outstation'");
    view = finder.findRequiredView(source, R.id.outstation_layout, "field 'outstation_layout'");
    target.outstation_layout = finder.castView(view, R.id.outstation_layout, "field 'outstation_layout'");
    view = finder.findRequiredView(source, R.id.nav_placeholder, "field 'nav_placeholder'");
    target.nav_placeholder = finder.castView(view, R.id.nav_placeholder, "field 'nav_placeholder'");
    view = finder.findRequiredView(source, R.id.badge_chat_tv, "field 'badge_chat_tv'");
    target.badge_chat_tv = finder.castView(view, R.id.badge_chat_tv, "field 'badge_chat_tv'");
    // header and header2 are bound from two different ids. Each stands alone, so removing one view
    // from the layout fails only its own lookup, though that failure still stops every lookup
    // after it.
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.static_menu_layout, "field 'static_menu_layout'");
    target.static_menu_layout = finder.castView(view, R.id.static_menu_layout, "field 'static_menu_layout'");
    view = finder.findRequiredView(source, R.id.dynamic_menu_layout, "field 'dynamic_menu_layout'");
    target.dynamic_menu_layout = finder.castView(view, R.id.dynamic_menu_layout, "field 'dynamic_menu_layout'");
    // Top_header_menu begins with an uppercase letter in both the field and the id. Generated R
    // names are case-sensitive, so a lowercase spelling would not compile.
    view = finder.findRequiredView(source, R.id.Top_header_menu, "field 'Top_header_menu'");
    target.Top_header_menu = finder.castView(view, R.id.Top_header_menu, "field 'Top_header_menu'");
    view = finder.findRequiredView(source, R.id.ButtonRideLater, "field 'ButtonRideLater'");
    target.ButtonRideLater = finder.castView(view, R.id.ButtonRideLater, "field 'ButtonRideLater'");
    view = finder.findRequiredView(source, R.id.select_package_text, "field 'select_package_text'");
    target.select_package_text = finder.castView(view, R.id.select_package_text, "field 'select_package_text'");
    view = finder.findRequiredView(source, R.id.main_placeholder, "field 'main_placeholder'");
    target.main_placeholder = finder.castView(view, R.id.main_placeholder, "field 'main_placeholder'");
    view = finder.findRequiredView(source, R.id.container_parent, "field 'container_parent'");
    target.container_parent = finder.castView(view, R.id.container_parent, "field 'container_parent'");
    // viewpagertab, container and container_parent are separate lookups. A view nested inside
    // another still needs its own entry here to reach its field.
    view = finder.findRequiredView(source, R.id.viewpagertab, "field 'viewpagertab'");
    target.viewpagertab = finder.castView(view, R.id.viewpagertab, "field 'viewpagertab'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.car_layout, "field 'carLayout'");
    target.carLayout = finder.castView(view, R.id.car_layout, "field 'carLayout'");
    view = finder.findRequiredView(source, R.id.package_layout, "field 'packageLayout'");
    target.packageLayout = finder.castView(view, R.id.package_layout, "field 'packageLayout'");
    view = finder.findRequiredView(source, R.id.rental_packages, "field 'rentalPackages'");
    target.rentalPackages = finder.castView(view, R.id.rental_packages, "field 'rentalPackages'");
    view = finder.findRequiredView(source, R.id.transfer_packages, "field 'transferPackages'");
    target.transferPackages = finder.castView(view, R.id.transfer_packages, "field 'transferPackages'");
    // btnSwitchDrkMode and notfication_icon are used exactly as spelled in both the id and the
    // field.
    view = finder.findRequiredView(source, R.id.btnSwitchDrkMode, "field 'btnSwitchDrkMode'");
    target.btnSwitchDrkMode = finder.castView(view, R.id.btnSwitchDrkMode, "field 'btnSwitchDrkMode'");
    view = finder.findRequiredView(source, R.id.notfication_icon, "field 'notfication_icon'");
    target.notfication_icon = finder.castView(view, R.id.notfication_icon, "field 'notfication_icon'");
    view = finder.findRequiredView(source, R.id.slider_image, "field 'slider_image'");
    target.slider_image = finder.castView(view, R.id.slider_image, "field 'slider_image'");
    view = finder.findRequiredView(source, R.id.ride_later_image, "field 'ride_later_image'");
    target.ride_later_image = finder.castView(view, R.id.ride_later_image, "field 'ride_later_image'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progress_bar'");
    target.progress_bar = finder.castView(view, R.id.progressbar, "field 'progress_bar'");
    view = finder.findRequiredView(source, R.id.bottom_sheet2, "field 'bottom_sheet2'");
    target.bottom_sheet2 = finder.castView(view, R.id.bottom_sheet2, "field 'bottom_sheet2'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    view = finder.findRequiredView(source, R.id.header2, "field 'header2'");
    target.header2 = finder.castView(view, R.id.header2, "field 'header2'");
    view = finder.findRequiredView(source, R.id.cancel_text, "field 'cancel_text'");
    target.cancel_text = finder.castView(view, R.id.cancel_text, "field 'cancel_text'");
    view = finder.findRequiredView(source, R.id.tv_finding_ride, "field 'tv_finding_ride'");
    target.tv_finding_ride = finder.castView(view, R.id.tv_finding_ride, "field 'tv_finding_ride'");
    view = finder.findRequiredView(source, R.id.back_ll, "field 'back_ll'");
    target.back_ll = finder.castView(view, R.id.back_ll, "field 'back_ll'");
    // gift_one, gift_two and gift_three are the last three pairs. Binding stops at the first
    // missing id, so if gift_two were absent, gift_one would be set and gift_three would keep its
    // old value.
    view = finder.findRequiredView(source, R.id.gift_one, "field 'gift_one'");
    target.gift_one = finder.castView(view, R.id.gift_one, "field 'gift_one'");
    view = finder.findRequiredView(source, R.id.gift_two, "field 'gift_two'");
    target.gift_two = finder.castView(view, R.id.gift_two, "field 'gift_two'");
    view = finder.findRequiredView(source, R.id.gift_three, "field 'gift_three'");
    // The pairs do not depend on one another, so a new binding can go at any position here. It
    // still needs its own null line in unbind, or the field keeps its view reference after unbind.
    target.gift_three = finder.castView(view, R.id.gift_three, "field 'gift_three'");
  }

  /**
   * unbind only clears references on the target. It does not remove views, detach listeners or
   * check that bind ever ran. Calling it before bind, or twice, just stores null again in fields
   * that may already be null. A null target makes the first assignment throw NullPointerException.
   */
  @Override public void unbind(T target) {
    // The list follows bind's order field for field, so a gap shows up when the two methods are
    // read side by side. No line here depends on another, so the order itself has no effect on the
    // result.
    target.tvServiceNameText = null;
    target.pager_header = null;
    target.surcharge_txt = null;
    target.surcharge_layout = null;
    target.pickupfrom = null;
    target.dropoff = null;
    target.favouriteLayout = null;
    target.topLayout = null;
    target.home = null;
    target.work = null;
    target.others = null;
    target.radio = null;
    target.favAddress = null;
    target.cancelFav = null;
    target.save = null;
    target.drawerLayout = null;
    target.menuBtn = null;
    target.backBtn = null;
    target.pickAddressTxt = null;
    target.pickLayout = null;
    target.dropAddressTxt = null;
    target.dropLayout = null;
    target.dottedLine = null;
    target.pinColor = null;
    target.ivProfilePic = null;
    target.tvName = null;
    target.tvPhoneNumber = null;
    target.profileMenuBtn = null;
    target.pickFavImage = null;
    target.dropFavImage = null;
    target.bottomLayout = null;
    target.addressName = null;
    target.rideLater = null;
    target.rideNow = null;
    target.loadingLayout = null;
    target.pulsator = null;
    target.cancel = null;
    target.alphaCenter = null;
    // progressBar is cleared here and progress_bar much further down. Both lines are needed
    // because they are two distinct fields, each holding its own view.
    target.progressBar = null;
    target.main_layout = null;
    target.placeholderBottomSheet = null;
    target.initialPlusator = null;
    target.loadingRideTypeText = null;
    target.rideNowBtn = null;
    target.rideLaterClock = null;
    target.packageSelectorLayout = null;
    target.packageNameTxt = null;
    target.gpsBtn = null;
    target.positionProgress = null;
    target.gpsImg = null;
    target.initialLoadingText = null;
    target.layout_sliing_button = null;
    target.llStops = null;
    target.tvStops = null;
    target.tvProgressText = null;
    target.llServiceAvailable = null;
    target.llBottomBttons = null;
    target.outstation = null;
    target.outstation_layout = null;
    target.nav_placeholder = null;
    target.badge_chat_tv = null;
    // header and header2 are cleared separately, matching their separate bindings.
    target.header = null;
    target.static_menu_layout = null;
    target.dynamic_menu_layout = null;
    target.Top_header_menu = null;
    target.ButtonRideLater = null;
    target.select_package_text = null;
    target.main_placeholder = null;
    target.container_parent = null;
    target.viewpagertab = null;
    target.container = null;
    target.carLayout = null;
    target.packageLayout = null;
    target.rentalPackages = null;
    target.transferPackages = null;
    target.btnSwitchDrkMode = null;
    target.notfication_icon = null;
    target.slider_image = null;
    target.ride_later_image = null;
    // progress_bar, bound from R.id.progressbar, is cleared here. Leaving out this line would keep
    // that view referenced after unbind, while progressBar above would be null.
    target.progress_bar = null;
    target.bottom_sheet2 = null;
    target.progressIndicator = null;
    target.header2 = null;
    target.cancel_text = null;
    target.tv_finding_ride = null;
    target.back_ll = null;
    target.gift_one = null;
    target.gift_two = null;
    // gift_three is the last of the 89 fields. Any field added to bind but not listed in this
    // method would survive unbind still holding its view.
    target.gift_three = null;
  }
}
