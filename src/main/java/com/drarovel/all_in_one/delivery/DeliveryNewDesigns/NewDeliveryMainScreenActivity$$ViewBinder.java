/*
 * Copies views from an inflated layout into the fields of a NewDeliveryMainScreenActivity, and
 * later clears them. bind walks a fixed list of resource ids. For each id it asks the ButterKnife
 * finder for the view under source, casts it to the type of the matching target field and stores
 * it there. unbind sets those same forty-one fields back to null, so the two methods must stay in
 * step: a field added to one needs a matching line in the other. bind has to run before the
 * activity reads any of these fields, and the fields cannot be private because they are assigned
 * directly.
 */
package com.drarovel.all_in_one.delivery.DeliveryNewDesigns;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.taxi.pulse.PulsatorLayout;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The bound type is T rather than the activity class itself, so the same assignments fill a
 * subclass of NewDeliveryMainScreenActivity as well.
 */
public class NewDeliveryMainScreenActivity$$ViewBinder<T extends NewDeliveryMainScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It only carries the found view from findRequiredView
    // to castView and holds nothing from one pair to the next.
    View view;
    // findRequiredView throws instead of returning null when the id is absent under source, and
    // the quoted string names the field in that failure. A layout missing this view therefore
    // fails during bind, not later as a null field.
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    // The target type of castView is inferred from the field being assigned. If the layout puts a
    // different widget class under this id, bind fails with a cast error instead of storing the
    // wrong kind of view.
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    view = finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.top_layout, "field 'topLayout'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.llBottomBttonsDelivery, "field 'llBottomBttonsDelivery'");
    target.llBottomBttonsDelivery = finder.castView(view, R.id.llBottomBttonsDelivery, "field 'llBottomBttonsDelivery'");
    view = finder.findRequiredView(source, R.id.address_name, "field 'addressName'");
    target.addressName = finder.castView(view, R.id.address_name, "field 'addressName'");
    view = finder.findRequiredView(source, R.id.bottom_layout_new, "field 'bottom_layout_new'");
    target.bottom_layout_new = finder.castView(view, R.id.bottom_layout_new, "field 'bottom_layout_new'");
    view = finder.findRequiredView(source, R.id.current_location, "field 'current_location'");
    target.current_location = finder.castView(view, R.id.current_location, "field 'current_location'");
    view = finder.findRequiredView(source, R.id.drop_address_txt_new, "field 'drop_address_txt_new'");
    target.drop_address_txt_new = finder.castView(view, R.id.drop_address_txt_new, "field 'drop_address_txt_new'");
    view = finder.findRequiredView(source, R.id.bottomSheetSearch, "field 'bottomSheetSearch'");
    target.bottomSheetSearch = finder.castView(view, R.id.bottomSheetSearch, "field 'bottomSheetSearch'");
    view = finder.findRequiredView(source, R.id.btnContinue, "field 'btnContinue'");
    target.btnContinue = finder.castView(view, R.id.btnContinue, "field 'btnContinue'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.linearProgress_bar, "field 'linearProgress_bar'");
    target.linearProgress_bar = finder.castView(view, R.id.linearProgress_bar, "field 'linearProgress_bar'");
    // Lookups run top to bottom. If one id is missing, the exception ends the method: fields above
    // it are already filled and every field after it stays unset.
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.menu_btn, "field 'menuBtn'");
    target.menuBtn = finder.castView(view, R.id.menu_btn, "field 'menuBtn'");
    view = finder.findRequiredView(source, R.id.iv_profile_pic, "field 'ivProfilePic'");
    target.ivProfilePic = finder.castView(view, R.id.iv_profile_pic, "field 'ivProfilePic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.nav_placeholder, "field 'nav_placeholder'");
    target.nav_placeholder = finder.castView(view, R.id.nav_placeholder, "field 'nav_placeholder'");
    view = finder.findRequiredView(source, R.id.ph_carrier, "field 'ph_carrier'");
    target.ph_carrier = finder.castView(view, R.id.ph_carrier, "field 'ph_carrier'");
    view = finder.findRequiredView(source, R.id.ll_instant, "field 'll_instant'");
    target.ll_instant = finder.castView(view, R.id.ll_instant, "field 'll_instant'");
    view = finder.findRequiredView(source, R.id.ll_latter_delivery, "field 'll_latter_delivery'");
    target.ll_latter_delivery = finder.castView(view, R.id.ll_latter_delivery, "field 'll_latter_delivery'");
    view = finder.findRequiredView(source, R.id.llStops, "field 'llStops'");
    target.llStops = finder.castView(view, R.id.llStops, "field 'llStops'");
    // The field name and resource id differ here: the view comes from R.id.placeHolderCars but
    // lands in placeHolderCar. The description string quotes the field name, so any failure
    // message shows the field spelling, not the id's.
    view = finder.findRequiredView(source, R.id.placeHolderCars, "field 'placeHolderCar'");
    target.placeHolderCar = finder.castView(view, R.id.placeHolderCars, "field 'placeHolderCar'");
    view = finder.findRequiredView(source, R.id.tv_checkout_delivery, "field 'tv_checkout_delivery'");
    target.tv_checkout_delivery = finder.castView(view, R.id.tv_checkout_delivery, "field 'tv_checkout_delivery'");
    view = finder.findRequiredView(source, R.id.profile_menu_btn, "field 'profile_menu_btn'");
    target.profile_menu_btn = finder.castView(view, R.id.profile_menu_btn, "field 'profile_menu_btn'");
    view = finder.findRequiredView(source, R.id.loading_ride_type_text, "field 'loadingRideTypeText'");
    target.loadingRideTypeText = finder.castView(view, R.id.loading_ride_type_text, "field 'loadingRideTypeText'");
    view = finder.findRequiredView(source, R.id.green_icon, "field 'green_icon'");
    target.green_icon = finder.castView(view, R.id.green_icon, "field 'green_icon'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.pulsator, "field 'pulsator'");
    target.pulsator = finder.castView(view, R.id.pulsator, "field 'pulsator'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.llServiceAvailable, "field 'llServiceAvailable'");
    target.llServiceAvailable = finder.castView(view, R.id.llServiceAvailable, "field 'llServiceAvailable'");
    view = finder.findRequiredView(source, R.id.favourite_layout, "field 'favouriteLayout'");
    target.favouriteLayout = finder.castView(view, R.id.favourite_layout, "field 'favouriteLayout'");
    view = finder.findRequiredView(source, R.id.pick_fav_image_new, "field 'pickFavImage'");
    target.pickFavImage = finder.castView(view, R.id.pick_fav_image_new, "field 'pickFavImage'");
    view = finder.findRequiredView(source, R.id.drop_fav_image_new, "field 'dropFavImage'");
    target.dropFavImage = finder.castView(view, R.id.drop_fav_image_new, "field 'dropFavImage'");
    // From here down to save, the favourite-address views are looked up with the same required
    // call as the rest. None of them is optional, so the layout must contain every one of them.
    view = finder.findRequiredView(source, R.id.home, "field 'home'");
    target.home = finder.castView(view, R.id.home, "field 'home'");
    view = finder.findRequiredView(source, R.id.work, "field 'work'");
    target.work = finder.castView(view, R.id.work, "field 'work'");
    view = finder.findRequiredView(source, R.id.others, "field 'others'");
    target.others = finder.castView(view, R.id.others, "field 'others'");
    // radio takes whatever type its field declares. Changing that field's class needs no edit on
    // this line, as long as the view in the layout matches the new type.
    view = finder.findRequiredView(source, R.id.radio, "field 'radio'");
    target.radio = finder.castView(view, R.id.radio, "field 'radio'");
    view = finder.findRequiredView(source, R.id.fav_address, "field 'favAddress'");
    target.favAddress = finder.castView(view, R.id.fav_address, "field 'favAddress'");
    view = finder.findRequiredView(source, R.id.cancel_fav, "field 'cancelFav'");
    target.cancelFav = finder.castView(view, R.id.cancel_fav, "field 'cancelFav'");
    // save is the last lookup. Any view bound after it needs a matching null in unbind below.
    view = finder.findRequiredView(source, R.id.save, "field 'save'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
  }

  @Override
  public void unbind(T target) {
    // Each field is cleared in the same order bind set it, so the activity no longer holds these
    // views after teardown. Nothing here touches the finder or the views themselves, so calling
    // unbind again only repeats the nulls.
    target.progressIndicator = null;
    target.topLayout = null;
    target.bottomLayout = null;
    target.llBottomBttonsDelivery = null;
    target.addressName = null;
    target.bottom_layout_new = null;
    target.current_location = null;
    target.drop_address_txt_new = null;
    target.bottomSheetSearch = null;
    target.btnContinue = null;
    target.img = null;
    target.linearProgress_bar = null;
    target.drawerLayout = null;
    target.menuBtn = null;
    target.ivProfilePic = null;
    target.tvName = null;
    target.tvPhoneNumber = null;
    target.nav_placeholder = null;
    target.ph_carrier = null;
    target.ll_instant = null;
    target.ll_latter_delivery = null;
    target.llStops = null;
    target.placeHolderCar = null;
    target.tv_checkout_delivery = null;
    target.profile_menu_btn = null;
    target.loadingRideTypeText = null;
    target.green_icon = null;
    target.loadingLayout = null;
    target.pulsator = null;
    target.cancel = null;
    target.llServiceAvailable = null;
    target.favouriteLayout = null;
    target.pickFavImage = null;
    target.dropFavImage = null;
    target.home = null;
    target.work = null;
    target.others = null;
    target.radio = null;
    target.favAddress = null;
    target.cancelFav = null;
    // This is the final field. The nulls here must cover every find-and-cast pair in bind.
    target.save = null;
  }
}
