/*
 * Connects the tracking screen's layout to the view fields of TrackingActivity, or a subclass of
 * it, through ButterKnife. bind looks up each view by resource id in the given source, casts it to
 * the field's declared type and stores it. It also attaches a click handler to btnCheckOtp that
 * forwards to onClickCheckOto. unbind sets every field that bind filled back to null. The views
 * must already be in the source's view hierarchy when bind runs, and calling unbind afterwards
 * drops the activity's references to them.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The bound on T lets this binder fill a subclass of TrackingActivity as well, because all the
 * fields it writes are inherited. Those fields are written directly from this class, so none of
 * them can be private.
 */
public class TrackingActivity$$ViewBinder<T extends TrackingActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * The finder decides how source is searched, for example as an Activity or as a View, so the
     * same statements work for either. Statements run top to bottom. If one throws, the fields
     * above it are already set and those below keep their old values.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup follows the same pattern. findRequiredView fails with an error quoting the
        // description text if the id is absent from source, and castView fails the same way if the
        // view is not of the cast type. The description only appears in those error messages.
        target.tv_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
        // btn_tip is cast to CardView here, while the old-design binder casts the same id to
        // FrameLayout. Each cast has to match the view class in its own layout.
        target.btn_tip = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.btn_tip, "field 'btn_tip'"), R.id.btn_tip, "field 'btn_tip'");
        target.locationName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.location_name, "field 'locationName'"), R.id.location_name, "field 'locationName'");
        target.locationEditIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.location_edit_icon, "field 'locationEditIcon'"), R.id.location_edit_icon, "field 'locationEditIcon'");
        target.driverImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.driver_image, "field 'driverImage'"), R.id.driver_image, "field 'driverImage'");
        target.driverName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.driver_name, "field 'driverName'"), R.id.driver_name, "field 'driverName'");
        target.rootitem = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rootitem, "field 'rootitem'"), R.id.rootitem, "field 'rootitem'");
        target.veicleNuberText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.veicle_nuber_text, "field 'veicleNuberText'"), R.id.veicle_nuber_text, "field 'veicleNuberText'");
        target.paymentMethodName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.payment_method_name, "field 'paymentMethodName'"), R.id.payment_method_name, "field 'paymentMethodName'");
        // cancelRide is cast to Button, so the cancel_ride view in this layout must be a Button or
        // a subclass of it. The old-design binder treats the same id as a FrameLayout.
        target.cancelRide = (Button) finder.castView((View) finder.findRequiredView(source, R.id.cancel_ride, "field 'cancelRide'"), R.id.cancel_ride, "field 'cancelRide'");
        target.bottomLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'"), R.id.bottom_layout, "field 'bottomLayout'");
        // root is a LinearLayout in this layout. The old-design binder casts the root id to
        // FrameLayout instead.
        target.root = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'");
        target.vehicle_iamge = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.vehicle_iamge, "field 'vehicle_iamge'"), R.id.vehicle_iamge, "field 'vehicle_iamge'");
        target.callBtn = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.call_btn, "field 'callBtn'"), R.id.call_btn, "field 'callBtn'");
        target.qr_code_btn = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.qr_code_btn, "field 'qr_code_btn'"), R.id.qr_code_btn, "field 'qr_code_btn'");
        target.btnShare = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_share, "field 'btnShare'"), R.id.btn_share, "field 'btnShare'");
        target.serviceAndCarTypeText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.service_and_car_type_text, "field 'serviceAndCarTypeText'"), R.id.service_and_car_type_text, "field 'serviceAndCarTypeText'");
        target.serviceAndCarTypeColor = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.service_and_car_type_color, "field 'serviceAndCarTypeColor'"), R.id.service_and_car_type_color, "field 'serviceAndCarTypeColor'");
        target.destinationBtn = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.destination_btn, "field 'destinationBtn'"), R.id.destination_btn, "field 'destinationBtn'");
        target.sosBtn = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.sos_btn, "field 'sosBtn'"), R.id.sos_btn, "field 'sosBtn'");
        target.chatBtn = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.chat_btn, "field 'chatBtn'"), R.id.chat_btn, "field 'chatBtn'");
        target.otp_view = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.otp_view, "field 'otp_view'"), R.id.otp_view, "field 'otp_view'");
        target.otp = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.otp, "field 'otp'"), R.id.otp, "field 'otp'");
        // bottom_layoutTAXI is a separate id from bottom_layout above, so both views must exist in
        // the layout for bind to succeed.
        target.bottom_layoutTAXI = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottom_layoutTAXI, "field 'bottom_layoutTAXI'"), R.id.bottom_layoutTAXI, "field 'bottom_layoutTAXI'");
        target.app_logo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.app_logo, "field 'app_logo'"), R.id.app_logo, "field 'app_logo'");
        target.cardView = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.cardView, "field 'cardView'"), R.id.cardView, "field 'cardView'");
        target.etaTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.eta_tv, "field 'etaTV'"), R.id.eta_tv, "field 'etaTV'");
        target.call_track_btn = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.call_track_btn, "field 'call_track_btn'"), R.id.call_track_btn, "field 'call_track_btn'");
        target.chat_btn_track = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.chat_btn_track, "field 'chat_btn_track'"), R.id.chat_btn_track, "field 'chat_btn_track'");
        target.badge_chat_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.badge_chat_tv, "field 'badge_chat_tv'"), R.id.badge_chat_tv, "field 'badge_chat_tv'");
        // The btnCheckOtp view is found once and used for both the field and the listener. Its
        // description names both the field and the method, so an error for a missing id reports
        // that both depend on it.
        View view = (View) finder.findRequiredView(source, R.id.btnCheckOtp, "field 'btnCheckOtp' and method 'onClickCheckOto'");
        target.btnCheckOtp = (CardView) finder.castView(view, R.id.btnCheckOtp, "field 'btnCheckOtp'");
        // DebouncingOnClickListener ignores further clicks until a re-enable task it posts to the
        // main thread has run. A quick double tap therefore reaches onClickCheckOto only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // target is declared final so the anonymous listener can capture it. The listener
                // keeps the activity reachable for as long as the view holds the listener.
                target.onClickCheckOto();
            }
        });
        // Lookups after the listener continue in the same order. If one of them throws, the
        // btnCheckOtp field and its listener are already in place.
        target.shimmer_view_container = (ShimmerFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.shimmer_view_container, "field 'shimmer_view_container'"), R.id.shimmer_view_container, "field 'shimmer_view_container'");
        target.timer_btn = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.timer_btn, "field 'timer_btn'"), R.id.timer_btn, "field 'timer_btn'");
        target.timer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.timer, "field 'timer'"), R.id.timer, "field 'timer'");
        target.go_to_home = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.go_to_home, "field 'go_to_home'"), R.id.go_to_home, "field 'go_to_home'");
        target.tvChange = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvChange, "field 'tvChange'"), R.id.tvChange, "field 'tvChange'");
        target.zoom_btn = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.zoom_btn, "field 'zoom_btn'"), R.id.zoom_btn, "field 'zoom_btn'");
        // progressIndicator is cast to the loading-indicator library's view class, so the layout
        // must declare that class under this id.
        target.progressIndicator = (AVLoadingIndicatorView) finder.castView((View) finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'"), R.id.progressIndicator, "field 'progressIndicator'");
        target.track_btn = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.track_btn, "field 'track_btn'"), R.id.track_btn, "field 'track_btn'");
    }

    /**
     * Clears each reference that bind assigned, in the same order, so the activity no longer
     * points at the views. The views themselves are not changed, so the click listener set in bind
     * stays on btnCheckOtp. Any field read after this call is null.
     */
    @Override
    public void unbind(T target) {
        target.tv_price = null;
        target.btn_tip = null;
        target.locationName = null;
        target.locationEditIcon = null;
        target.driverImage = null;
        target.driverName = null;
        target.rootitem = null;
        target.veicleNuberText = null;
        target.paymentMethodName = null;
        target.cancelRide = null;
        target.bottomLayout = null;
        target.root = null;
        target.vehicle_iamge = null;
        target.callBtn = null;
        target.qr_code_btn = null;
        target.btnShare = null;
        target.serviceAndCarTypeText = null;
        target.serviceAndCarTypeColor = null;
        target.destinationBtn = null;
        target.sosBtn = null;
        target.chatBtn = null;
        target.otp_view = null;
        target.otp = null;
        target.bottom_layoutTAXI = null;
        target.app_logo = null;
        target.cardView = null;
        target.etaTV = null;
        target.call_track_btn = null;
        target.chat_btn_track = null;
        target.badge_chat_tv = null;
        // Only the field is cleared here. The view keeps its DebouncingOnClickListener and that
        // listener's reference to target.
        target.btnCheckOtp = null;
        target.shimmer_view_container = null;
        target.timer_btn = null;
        target.timer = null;
        target.go_to_home = null;
        target.tvChange = null;
        target.zoom_btn = null;
        target.progressIndicator = null;
        // This is the last field that bind assigns, so after this line none of the bound fields
        // still refers to a view.
        target.track_btn = null;
    }
}
