/*
 * Binds the older taxi tracking layout to the view fields of TrackingActivityOldTaxiDesign through
 * ButterKnife, following the same steps as the TrackingActivity binder. bind resolves each view by
 * resource id in source, casts it to the field's type and stores it. It also routes clicks on
 * btnCheckOtp to onClickCheckOto through a debouncing listener. unbind nulls every field bind set.
 * The views must exist in the source hierarchy before bind runs. Several ids shared with the other
 * layout, such as btn_tip, root, cancel_ride and chat_btn, are cast to different classes here.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded by TrackingActivityOldTaxiDesign so subclasses can use this binder. The parameter
 * named design is that activity instance, and the fields it sets must not be private, since this
 * class writes them directly.
 */
public class TrackingActivityOldTaxiDesign$$ViewBinder<T extends TrackingActivityOldTaxiDesign> implements ButterKnife.ViewBinder<T> {

    /**
     * Each statement calls findRequiredView and then castView. Either call throws, quoting the
     * description text, when the id is missing or the view is of another class. Statements run top
     * to bottom, so a throw leaves the fields above it set and those below unchanged.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T design, Object source) {
        // btn_tip is a FrameLayout here, while TrackingActivity's binder casts the same id to
        // CardView. Changing the view class in this layout means changing this cast.
        design.btn_tip = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_tip, "field 'btn_tip'"), R.id.btn_tip, "field 'btn_tip'");
        design.locationColor = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.location_color, "field 'locationColor'"), R.id.location_color, "field 'locationColor'");
        design.locationName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.location_name, "field 'locationName'"), R.id.location_name, "field 'locationName'");
        design.locationEditIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.location_edit_icon, "field 'locationEditIcon'"), R.id.location_edit_icon, "field 'locationEditIcon'");
        // driverImage is cast to CircleImageView from the circular image view library, so
        // driver_image in this layout must be that class or a subclass of it.
        design.driverImage = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.driver_image, "field 'driverImage'"), R.id.driver_image, "field 'driverImage'");
        design.driverName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.driver_name, "field 'driverName'"), R.id.driver_name, "field 'driverName'");
        design.carModelAndMake = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.car_model_and_make, "field 'carModelAndMake'"), R.id.car_model_and_make, "field 'carModelAndMake'");
        // ratingBar and ratingText are bound only in this binder. Only references are stored here;
        // no rating value is set.
        design.ratingBar = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'"), R.id.ratingBar, "field 'ratingBar'");
        design.ratingText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rating_text, "field 'ratingText'"), R.id.rating_text, "field 'ratingText'");
        design.veicleNuberText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.veicle_nuber_text, "field 'veicleNuberText'"), R.id.veicle_nuber_text, "field 'veicleNuberText'");
        design.paymentMethodName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.payment_method_name, "field 'paymentMethodName'"), R.id.payment_method_name, "field 'paymentMethodName'");
        // cancelRide is a FrameLayout in this layout, unlike the Button that the other binder
        // expects for cancel_ride.
        design.cancelRide = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.cancel_ride, "field 'cancelRide'"), R.id.cancel_ride, "field 'cancelRide'");
        design.sliderImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.slider_image, "field 'sliderImage'"), R.id.slider_image, "field 'sliderImage'");
        // layoutSliingButton and sliderImage are plain lookups. Their ids must exist in this
        // layout even though the other tracking layout does not bind them.
        design.layoutSliingButton = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.layout_sliing_button, "field 'layoutSliingButton'"), R.id.layout_sliing_button, "field 'layoutSliingButton'");
        design.bottomLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'"), R.id.bottom_layout, "field 'bottomLayout'");
        // root is cast to FrameLayout here, unlike the LinearLayout cast for the same id in
        // TrackingActivity's binder.
        design.root = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'");
        design.ridingText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.riding_text, "field 'ridingText'"), R.id.riding_text, "field 'ridingText'");
        design.callBtn = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.call_btn, "field 'callBtn'"), R.id.call_btn, "field 'callBtn'");
        design.qr_code_btn = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.qr_code_btn, "field 'qr_code_btn'"), R.id.qr_code_btn, "field 'qr_code_btn'");
        design.btnShare = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_share, "field 'btnShare'"), R.id.btn_share, "field 'btnShare'");
        design.serviceAndCarTypeText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.service_and_car_type_text, "field 'serviceAndCarTypeText'"), R.id.service_and_car_type_text, "field 'serviceAndCarTypeText'");
        design.destinationBtn = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.destination_btn, "field 'destinationBtn'"), R.id.destination_btn, "field 'destinationBtn'");
        design.sosBtn = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.sos_btn, "field 'sosBtn'"), R.id.sos_btn, "field 'sosBtn'");
        // chatBtn is a FrameLayout here, while the other binder casts chat_btn to CardView.
        design.chatBtn = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.chat_btn, "field 'chatBtn'"), R.id.chat_btn, "field 'chatBtn'");
        design.otp_view = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.otp_view, "field 'otp_view'"), R.id.otp_view, "field 'otp_view'");
        design.otp = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.otp, "field 'otp'"), R.id.otp, "field 'otp'");
        design.cardView = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.cardView, "field 'cardView'"), R.id.cardView, "field 'cardView'");
        design.etaTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.eta_tv, "field 'etaTV'"), R.id.eta_tv, "field 'etaTV'");
        design.call_track_btn = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.call_track_btn, "field 'call_track_btn'"), R.id.call_track_btn, "field 'call_track_btn'");
        design.chat_btn_track = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.chat_btn_track, "field 'chat_btn_track'"), R.id.chat_btn_track, "field 'chat_btn_track'");
        design.share_button_track = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.share_button_track, "field 'share_button_track'"), R.id.share_button_track, "field 'share_button_track'");
        // cacel_btn_track and share_button_track are bound by their ids as they stand. A rename in
        // the layout has to be matched in both the id and the description text.
        design.cacel_btn_track = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cacel_btn_track, "field 'cacel_btn_track'"), R.id.cacel_btn_track, "field 'cacel_btn_track'");
        design.badge_chat_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.badge_chat_tv, "field 'badge_chat_tv'"), R.id.badge_chat_tv, "field 'badge_chat_tv'");
        // btnCheckOtp is looked up once and reused for the field and the listener. Its description
        // names both, so an error for a missing id reports the field and onClickCheckOto together.
        View view = (View) finder.findRequiredView(source, R.id.btnCheckOtp, "field 'btnCheckOtp' and method 'onClickCheckOto'");
        design.btnCheckOtp = (CardView) finder.castView(view, R.id.btnCheckOtp, "field 'btnCheckOtp'");
        // DebouncingOnClickListener drops further clicks until a re-enable task it posts to the
        // main thread runs. A fast double tap therefore calls onClickCheckOto only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // design is final so the anonymous listener can capture it. The listener keeps the
                // activity reachable while the view holds the listener.
                design.onClickCheckOto();
            }
        });
        // est_distance, ll_estimate and edit_icon are bound after the listener. If one of these
        // lookups throws, btnCheckOtp is already wired.
        design.est_distance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.est_distance, "field 'est_distance'"), R.id.est_distance, "field 'est_distance'");
        design.ll_estimate = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_estimate, "field 'll_estimate'"), R.id.ll_estimate, "field 'll_estimate'");
        design.edit_icon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.edit_icon, "field 'edit_icon'"), R.id.edit_icon, "field 'edit_icon'");
        design.logoLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.logoLayout, "field 'logoLayout'"), R.id.logoLayout, "field 'logoLayout'");
        design.app_logo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.app_logo, "field 'app_logo'"), R.id.app_logo, "field 'app_logo'");
        design.go_to_home = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.go_to_home, "field 'go_to_home'"), R.id.go_to_home, "field 'go_to_home'");
        design.zoom_btn = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.zoom_btn, "field 'zoom_btn'"), R.id.zoom_btn, "field 'zoom_btn'");
        design.timer_btn = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.timer_btn, "field 'timer_btn'"), R.id.timer_btn, "field 'timer_btn'");
        // paidMinuteLayout and freeWaitingMinuteLayout are both cast to RelativeLayout. Only
        // references are stored here; their visibility is not set.
        design.paidMinuteLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.paidMinuteLayout, "field 'paidMinuteLayout'"), R.id.paidMinuteLayout, "field 'paidMinuteLayout'");
        design.freeWaitingMinuteLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.freeWaitingMinuteLayout, "field 'freeWaitingMinuteLayout'"), R.id.freeWaitingMinuteLayout, "field 'freeWaitingMinuteLayout'");
        design.timer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.timer, "field 'timer'"), R.id.timer, "field 'timer'");
        // progressIndicator is the loading-indicator library's view class and is the last lookup.
        // A failure here leaves every other field already set.
        design.progressIndicator = (AVLoadingIndicatorView) finder.castView((View) finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'"), R.id.progressIndicator, "field 'progressIndicator'");
    }

    /**
     * Clears each reference bind assigned, so the activity no longer holds the views. The views
     * are not changed, and fields read after this call are null.
     */
    @Override
    public void unbind(T design) {
        design.btn_tip = null;
        design.locationColor = null;
        design.locationName = null;
        design.locationEditIcon = null;
        design.driverImage = null;
        design.driverName = null;
        design.carModelAndMake = null;
        design.ratingBar = null;
        design.ratingText = null;
        design.veicleNuberText = null;
        design.paymentMethodName = null;
        design.cancelRide = null;
        design.sliderImage = null;
        design.layoutSliingButton = null;
        design.bottomLayout = null;
        design.root = null;
        design.ridingText = null;
        design.callBtn = null;
        design.qr_code_btn = null;
        design.btnShare = null;
        design.serviceAndCarTypeText = null;
        design.destinationBtn = null;
        design.sosBtn = null;
        design.chatBtn = null;
        design.otp_view = null;
        design.otp = null;
        design.cardView = null;
        design.etaTV = null;
        design.call_track_btn = null;
        design.chat_btn_track = null;
        design.share_button_track = null;
        design.cacel_btn_track = null;
        design.badge_chat_tv = null;
        // Only the field is cleared. The listener attached in bind stays on the view and still
        // refers to design.
        design.btnCheckOtp = null;
        design.est_distance = null;
        design.ll_estimate = null;
        design.edit_icon = null;
        design.logoLayout = null;
        design.app_logo = null;
        design.go_to_home = null;
        design.zoom_btn = null;
        design.timer_btn = null;
        design.paidMinuteLayout = null;
        design.freeWaitingMinuteLayout = null;
        design.timer = null;
        // This is the last field bind assigns, so after this line none of the bound fields refers
        // to a view.
        design.progressIndicator = null;
    }
}
