/*
 * Connects the ride details screen's views to fields of SearchRideDetailsActivity, and later
 * clears those fields. For each of forty resource ids, bind asks the ButterKnife finder to locate
 * the view in source. It then casts that view to the declared type of the matching field on the
 * target and stores it. unbind nulls the same forty fields. bind can only succeed once source
 * holds a layout that contains every listed id.
 */
package com.drarovel.all_in_one.carpooling.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.mindorks.placeholderview.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The binder is generic over T, so it serves SearchRideDetailsActivity and any subclass. Every
 * field is written directly on target, so each one must be accessible from this package. Each
 * field's type must also be compatible with the view found under its id.
 */
public class SearchRideDetailsActivity$$ViewBinder<T extends com.drarovel.all_in_one.carpooling.activities.SearchRideDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, and finder decides how to search it. The string
   * argument only labels the field in the error raised when a view is absent or has the wrong
   * type. Calls run top to bottom, so if R.id.tv_amt were missing, linearAc and linearFemale would
   * already be set when the exception stops the rest.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not return null for a missing id; it throws instead. So every field
    // below is non-null once bind returns normally.
    view = finder.findRequiredView(source, R.id.linear_ac, "field 'linearAc'");
    // castView takes its result type from the assignment, here the declared type of linearAc. The
    // description is passed again so that a failed cast names the same field as a failed lookup.
    target.linearAc = finder.castView(view, R.id.linear_ac, "field 'linearAc'");
    view = finder.findRequiredView(source, R.id.linear_female, "field 'linearFemale'");
    target.linearFemale = finder.castView(view, R.id.linear_female, "field 'linearFemale'");
    view = finder.findRequiredView(source, R.id.tv_amt, "field 'tvAmt'");
    target.tvAmt = finder.castView(view, R.id.tv_amt, "field 'tvAmt'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_from, "field 'tvFrom'");
    target.tvFrom = finder.castView(view, R.id.tv_from, "field 'tvFrom'");
    view = finder.findRequiredView(source, R.id.tv_to, "field 'tvTo'");
    target.tvTo = finder.castView(view, R.id.tv_to, "field 'tvTo'");
    view = finder.findRequiredView(source, R.id.img_profile, "field 'imgProfile'");
    target.imgProfile = finder.castView(view, R.id.img_profile, "field 'imgProfile'");
    // The ids tv_name and tv_rating do not match their field names, tvDriverName and
    // tvDriverRating. Renaming either id means editing both the lookup line and the cast line of
    // its pair.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvDriverName'");
    target.tvDriverName = finder.castView(view, R.id.tv_name, "field 'tvDriverName'");
    view = finder.findRequiredView(source, R.id.tv_rating, "field 'tvDriverRating'");
    target.tvDriverRating = finder.castView(view, R.id.tv_rating, "field 'tvDriverRating'");
    view = finder.findRequiredView(source, R.id.tv_payment_method, "field 'tvPaymentMethod'");
    target.tvPaymentMethod = finder.castView(view, R.id.tv_payment_method, "field 'tvPaymentMethod'");
    // The field is spelled TvPaymentMethodSelection, with a capital T, on the target. The
    // description string repeats that spelling so errors name the field exactly.
    view = finder.findRequiredView(source, R.id.tv_payment_method_selection, "field 'TvPaymentMethodSelection'");
    target.TvPaymentMethodSelection = finder.castView(view, R.id.tv_payment_method_selection, "field 'TvPaymentMethodSelection'");
    view = finder.findRequiredView(source, R.id.linear_driver, "field 'linearDriver'");
    target.linearDriver = finder.castView(view, R.id.linear_driver, "field 'linearDriver'");
    view = finder.findRequiredView(source, R.id.img_vehicle, "field 'imgVehicle'");
    target.imgVehicle = finder.castView(view, R.id.img_vehicle, "field 'imgVehicle'");
    view = finder.findRequiredView(source, R.id.tv_vehicle_name, "field 'tvVehicleName'");
    target.tvVehicleName = finder.castView(view, R.id.tv_vehicle_name, "field 'tvVehicleName'");
    view = finder.findRequiredView(source, R.id.tv_vehicle_number, "field 'tvVehicleNumber'");
    target.tvVehicleNumber = finder.castView(view, R.id.tv_vehicle_number, "field 'tvVehicleNumber'");
    view = finder.findRequiredView(source, R.id.tv_vehicle_color, "field 'tvVehicleColor'");
    target.tvVehicleColor = finder.castView(view, R.id.tv_vehicle_color, "field 'tvVehicleColor'");
    view = finder.findRequiredView(source, R.id.placeHolder_riders, "field 'placeHolderRiders'");
    target.placeHolderRiders = finder.castView(view, R.id.placeHolder_riders, "field 'placeHolderRiders'");
    view = finder.findRequiredView(source, R.id.tv_instruction, "field 'tvInstruction'");
    target.tvInstruction = finder.castView(view, R.id.tv_instruction, "field 'tvInstruction'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.btn_confirm_booking, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm_booking, "field 'btnConfirm'");
    view = finder.findRequiredView(source, R.id.linear_riders, "field 'linearRiders'");
    target.linearRiders = finder.castView(view, R.id.linear_riders, "field 'linearRiders'");
    view = finder.findRequiredView(source, R.id.tv_available_seats, "field 'tvAvailableSeats'");
    target.tvAvailableSeats = finder.castView(view, R.id.tv_available_seats, "field 'tvAvailableSeats'");
    view = finder.findRequiredView(source, R.id.tv_label_total_price, "field 'tvLabelTotalPrice'");
    target.tvLabelTotalPrice = finder.castView(view, R.id.tv_label_total_price, "field 'tvLabelTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_total_seats, "field 'tvTotalSeats'");
    target.tvTotalSeats = finder.castView(view, R.id.tv_total_seats, "field 'tvTotalSeats'");
    // tv_time_start is a different id from tv_start_time, which is bound near the top. The two
    // fields hold separate views even though both names mention a start time.
    view = finder.findRequiredView(source, R.id.tv_time_start, "field 'tv_time_start'");
    target.tv_time_start = finder.castView(view, R.id.tv_time_start, "field 'tv_time_start'");
    view = finder.findRequiredView(source, R.id.tv_address_start, "field 'tv_address_start'");
    target.tv_address_start = finder.castView(view, R.id.tv_address_start, "field 'tv_address_start'");
    view = finder.findRequiredView(source, R.id.tv_time_pick, "field 'tv_time_pick'");
    target.tv_time_pick = finder.castView(view, R.id.tv_time_pick, "field 'tv_time_pick'");
    view = finder.findRequiredView(source, R.id.tv_address_pick, "field 'tv_address_pick'");
    target.tv_address_pick = finder.castView(view, R.id.tv_address_pick, "field 'tv_address_pick'");
    view = finder.findRequiredView(source, R.id.seatImagePick, "field 'seatImagePick'");
    target.seatImagePick = finder.castView(view, R.id.seatImagePick, "field 'seatImagePick'");
    view = finder.findRequiredView(source, R.id.seatDistancePick, "field 'seatDistancePick'");
    target.seatDistancePick = finder.castView(view, R.id.seatDistancePick, "field 'seatDistancePick'");
    view = finder.findRequiredView(source, R.id.tv_time_drop, "field 'tv_time_drop'");
    target.tv_time_drop = finder.castView(view, R.id.tv_time_drop, "field 'tv_time_drop'");
    view = finder.findRequiredView(source, R.id.tv_address_drop, "field 'tv_address_drop'");
    target.tv_address_drop = finder.castView(view, R.id.tv_address_drop, "field 'tv_address_drop'");
    view = finder.findRequiredView(source, R.id.seatImageDrop, "field 'seatImageDrop'");
    target.seatImageDrop = finder.castView(view, R.id.seatImageDrop, "field 'seatImageDrop'");
    view = finder.findRequiredView(source, R.id.seatDistanceDrop, "field 'seatDistanceDrop'");
    target.seatDistanceDrop = finder.castView(view, R.id.seatDistanceDrop, "field 'seatDistanceDrop'");
    view = finder.findRequiredView(source, R.id.tv_time_end, "field 'tv_time_end'");
    target.tv_time_end = finder.castView(view, R.id.tv_time_end, "field 'tv_time_end'");
    view = finder.findRequiredView(source, R.id.tv_address_end, "field 'tv_address_end'");
    target.tv_address_end = finder.castView(view, R.id.tv_address_end, "field 'tv_address_end'");
    // progressIndicator, mainView and loaderView are bound last. If one of them is missing, every
    // field above has already been assigned when the exception is thrown.
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    view = finder.findRequiredView(source, R.id.mainView, "field 'mainView'");
    target.mainView = finder.castView(view, R.id.mainView, "field 'mainView'");
    view = finder.findRequiredView(source, R.id.loaderView, "field 'loaderView'");
    target.loaderView = finder.castView(view, R.id.loaderView, "field 'loaderView'");
  }

  /**
   * Writes null into each of the forty fields assigned in bind, in the same order, so the target
   * drops its references to the bound views. It touches neither source nor the views themselves.
   * Because it only writes null, running it before bind or twice leaves the fields null without
   * failing. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.linearAc = null;
    target.linearFemale = null;
    target.tvAmt = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvFrom = null;
    target.tvTo = null;
    target.imgProfile = null;
    target.tvDriverName = null;
    target.tvDriverRating = null;
    target.tvPaymentMethod = null;
    target.TvPaymentMethodSelection = null;
    target.linearDriver = null;
    target.imgVehicle = null;
    target.tvVehicleName = null;
    target.tvVehicleNumber = null;
    target.tvVehicleColor = null;
    target.placeHolderRiders = null;
    target.tvInstruction = null;
    target.imgBack = null;
    target.btnConfirm = null;
    target.linearRiders = null;
    target.tvAvailableSeats = null;
    target.tvLabelTotalPrice = null;
    target.tvTotalSeats = null;
    target.tv_time_start = null;
    target.tv_address_start = null;
    target.tv_time_pick = null;
    target.tv_address_pick = null;
    target.seatImagePick = null;
    target.seatDistancePick = null;
    target.tv_time_drop = null;
    target.tv_address_drop = null;
    target.seatImageDrop = null;
    target.seatDistanceDrop = null;
    target.tv_time_end = null;
    target.tv_address_end = null;
    target.progressIndicator = null;
    target.mainView = null;
    target.loaderView = null;
  }
}
