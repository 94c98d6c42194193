/*
 * Wires the views of a BoltTrackingActivity layout into that activity's fields and later clears
 * them, using ButterKnife's Finder. bind looks up each view by its resource id, casts it to the
 * declared field type and stores it on the target. It also attaches a debounced click handler to
 * btnCheckOtp that calls onClickCheckOto. unbind sets the same fields back to null. The binder
 * keeps no state of its own: the target's fields are the only thing the two methods share, so bind
 * must run before the activity reads any of them, and nothing should read them after unbind.
 */
package com.drarovel.all_in_one.taxi.boltui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;
import com.sam.placer.PlaceHolderView;

/**
 * The bound type is generic, so the same binder serves BoltTrackingActivity and any subclass of
 * it. Every field it writes must be reachable from this package, because the assignments go
 * straight to the target's fields rather than through setters.
 */
public class BoltTrackingActivity$$ViewBinder<T extends BoltTrackingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed sequence, one pair of calls per field. If an id is missing from
   * the inflated hierarchy, findRequiredView throws and the fields after it stay unset. A layout
   * that drops or renames one of these ids therefore fails here at bind time, not later as a null
   * field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each castView call reads it right after its
    // matching findRequiredView, so each pair must stay adjacent and in this order.
    View view;
    // The quoted string only feeds the error text by naming the field that failed, so keep it in
    // step with the field name if the field is renamed.
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    // castView converts the found View to the declared type of tv_price. A mismatch between the
    // layout element and the field type fails here, with an error that quotes the same
    // description.
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.btn_tip, "field 'btn_tip'");
    target.btn_tip = finder.castView(view, R.id.btn_tip, "field 'btn_tip'");
    view = finder.findRequiredView(source, R.id.location_name, "field 'locationName'");
    target.locationName = finder.castView(view, R.id.location_name, "field 'locationName'");
    view = finder.findRequiredView(source, R.id.location_edit_icon, "field 'locationEditIcon'");
    target.locationEditIcon = finder.castView(view, R.id.location_edit_icon, "field 'locationEditIcon'");
    view = finder.findRequiredView(source, R.id.driver_image, "field 'driverImage'");
    target.driverImage = finder.castView(view, R.id.driver_image, "field 'driverImage'");
    view = finder.findRequiredView(source, R.id.close_cancelreason_sheet, "field 'close_cancelreason_sheet'");
    target.close_cancelreason_sheet = finder.castView(view, R.id.close_cancelreason_sheet, "field 'close_cancelreason_sheet'");
    view = finder.findRequiredView(source, R.id.driver_name, "field 'driverName'");
    target.driverName = finder.castView(view, R.id.driver_name, "field 'driverName'");
    view = finder.findRequiredView(source, R.id.rootitem, "field 'rootitem'");
    target.rootitem = finder.castView(view, R.id.rootitem, "field 'rootitem'");
    view = finder.findRequiredView(source, R.id.veicle_nuber_text, "field 'veicleNuberText'");
    target.veicleNuberText = finder.castView(view, R.id.veicle_nuber_text, "field 'veicleNuberText'");
    view = finder.findRequiredView(source, R.id.payment_method_name, "field 'paymentMethodName'");
    target.paymentMethodName = finder.castView(view, R.id.payment_method_name, "field 'paymentMethodName'");
    view = finder.findRequiredView(source, R.id.cancel_ride, "field 'cancelRide'");
    target.cancelRide = finder.castView(view, R.id.cancel_ride, "field 'cancelRide'");
    view = finder.findRequiredView(source, R.id.endd_btn, "field 'endd_btn'");
    target.endd_btn = finder.castView(view, R.id.endd_btn, "field 'endd_btn'");
    // endd_btn_view is stored as the raw View with no castView step, so its field takes the View
    // as found, whatever widget type the layout uses.
    view = finder.findRequiredView(source, R.id.endd_btn_view, "field 'endd_btn_view'");
    target.endd_btn_view = view;
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.safty_tool_sheet, "field 'safty_tool_sheet'");
    target.safty_tool_sheet = finder.castView(view, R.id.safty_tool_sheet, "field 'safty_tool_sheet'");
    view = finder.findRequiredView(source, R.id.bottom_sheet_track, "field 'bottom_sheet_track'");
    target.bottom_sheet_track = finder.castView(view, R.id.bottom_sheet_track, "field 'bottom_sheet_track'");
    view = finder.findRequiredView(source, R.id.vehicle_iamge, "field 'vehicle_iamge'");
    target.vehicle_iamge = finder.castView(view, R.id.vehicle_iamge, "field 'vehicle_iamge'");
    view = finder.findRequiredView(source, R.id.call_btn, "field 'callBtn'");
    target.callBtn = finder.castView(view, R.id.call_btn, "field 'callBtn'");
    view = finder.findRequiredView(source, R.id.qr_code_btn, "field 'qr_code_btn'");
    target.qr_code_btn = finder.castView(view, R.id.qr_code_btn, "field 'qr_code_btn'");
    view = finder.findRequiredView(source, R.id.btn_sharea, "field 'btnShare'");
    target.btnShare = finder.castView(view, R.id.btn_sharea, "field 'btnShare'");
    view = finder.findRequiredView(source, R.id.btn_sharelo, "field 'btn_sharelo'");
    target.btn_sharelo = finder.castView(view, R.id.btn_sharelo, "field 'btn_sharelo'");
    view = finder.findRequiredView(source, R.id.service_and_car_type_text, "field 'serviceAndCarTypeText'");
    target.serviceAndCarTypeText = finder.castView(view, R.id.service_and_car_type_text, "field 'serviceAndCarTypeText'");
    view = finder.findRequiredView(source, R.id.service_and_car_type_color, "field 'serviceAndCarTypeColor'");
    target.serviceAndCarTypeColor = finder.castView(view, R.id.service_and_car_type_color, "field 'serviceAndCarTypeColor'");
    view = finder.findRequiredView(source, R.id.destination_btn, "field 'destinationBtn'");
    target.destinationBtn = finder.castView(view, R.id.destination_btn, "field 'destinationBtn'");
    view = finder.findRequiredView(source, R.id.close_toolkit, "field 'close_toolkit'");
    target.close_toolkit = finder.castView(view, R.id.close_toolkit, "field 'close_toolkit'");
    view = finder.findRequiredView(source, R.id.safty_btn, "field 'safty_btn'");
    target.safty_btn = finder.castView(view, R.id.safty_btn, "field 'safty_btn'");
    view = finder.findRequiredView(source, R.id.sos_btn, "field 'sosBtn'");
    target.sosBtn = finder.castView(view, R.id.sos_btn, "field 'sosBtn'");
    view = finder.findRequiredView(source, R.id.chat_btn, "field 'chatBtn'");
    target.chatBtn = finder.castView(view, R.id.chat_btn, "field 'chatBtn'");
    view = finder.findRequiredView(source, R.id.otp_view, "field 'otp_view'");
    target.otp_view = finder.castView(view, R.id.otp_view, "field 'otp_view'");
    view = finder.findRequiredView(source, R.id.otp, "field 'otp'");
    target.otp = finder.castView(view, R.id.otp, "field 'otp'");
    view = finder.findRequiredView(source, R.id.bottom_layoutTAXI, "field 'bottom_layoutTAXI'");
    target.bottom_layoutTAXI = finder.castView(view, R.id.bottom_layoutTAXI, "field 'bottom_layoutTAXI'");
    view = finder.findRequiredView(source, R.id.cardView, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.cardView, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.eta_tv, "field 'etaTV'");
    target.etaTV = finder.castView(view, R.id.eta_tv, "field 'etaTV'");
    view = finder.findRequiredView(source, R.id.call_track_btn, "field 'call_track_btn'");
    target.call_track_btn = finder.castView(view, R.id.call_track_btn, "field 'call_track_btn'");
    view = finder.findRequiredView(source, R.id.chat_btn_track, "field 'chat_btn_track'");
    target.chat_btn_track = finder.castView(view, R.id.chat_btn_track, "field 'chat_btn_track'");
    view = finder.findRequiredView(source, R.id.placeholder_cancelresons, "field 'placeholder_cancelresons'");
    target.placeholder_cancelresons = finder.castView(view, R.id.placeholder_cancelresons, "field 'placeholder_cancelresons'");
    view = finder.findRequiredView(source, R.id.bottom_sheet_cancelresons, "field 'bottom_sheet_cancelresons'");
    target.bottom_sheet_cancelresons = finder.castView(view, R.id.bottom_sheet_cancelresons, "field 'bottom_sheet_cancelresons'");
    view = finder.findRequiredView(source, R.id.badge_chat_tv, "field 'badge_chat_tv'");
    target.badge_chat_tv = finder.castView(view, R.id.badge_chat_tv, "field 'badge_chat_tv'");
    view = finder.findRequiredView(source, R.id.tracking_details, "field 'tracking_details'");
    target.tracking_details = finder.castView(view, R.id.tracking_details, "field 'tracking_details'");
    // This description names both the field and the onClickCheckOto handler because one view
    // serves both uses, so a missing id is reported against either.
    view = finder.findRequiredView(source, R.id.btnCheckOtp, "field 'btnCheckOtp' and method 'onClickCheckOto'");
    target.btnCheckOtp = finder.castView(view, R.id.btnCheckOtp, "field 'btnCheckOtp'");
    // The listener is attached only after the cast succeeds, so a failing cast leaves no handler
    // installed. DebouncingOnClickListener ignores further taps until it re-enables itself on the
    // main thread, so a rapid double tap does not call onClickCheckOto twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls through the captured target, which is why bind declares that parameter final.
        target.onClickCheckOto();
      }
    });
    // done_now is bound last, after the click handler, so it is set only if every earlier lookup
    // and cast succeeded.
    view = finder.findRequiredView(source, R.id.done_now, "field 'done_now'");
    target.done_now = finder.castView(view, R.id.done_now, "field 'done_now'");
  }

  /**
   * Clears each field that bind assigned, in the same order, so the activity no longer holds the
   * views. Afterwards every one of them reads null, and code running after unbind must not assume
   * they exist. A field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.tv_price = null;
    target.btn_tip = null;
    target.locationName = null;
    target.locationEditIcon = null;
    target.driverImage = null;
    target.close_cancelreason_sheet = null;
    target.driverName = null;
    target.rootitem = null;
    target.veicleNuberText = null;
    target.paymentMethodName = null;
    target.cancelRide = null;
    target.endd_btn = null;
    target.endd_btn_view = null;
    target.bottomLayout = null;
    target.root = null;
    target.safty_tool_sheet = null;
    target.bottom_sheet_track = null;
    target.vehicle_iamge = null;
    target.callBtn = null;
    target.qr_code_btn = null;
    target.btnShare = null;
    target.btn_sharelo = null;
    target.serviceAndCarTypeText = null;
    target.serviceAndCarTypeColor = null;
    target.destinationBtn = null;
    target.close_toolkit = null;
    target.safty_btn = null;
    target.sosBtn = null;
    target.chatBtn = null;
    target.otp_view = null;
    target.otp = null;
    target.bottom_layoutTAXI = null;
    target.cardView = null;
    target.etaTV = null;
    target.call_track_btn = null;
    target.chat_btn_track = null;
    target.placeholder_cancelresons = null;
    target.bottom_sheet_cancelresons = null;
    target.badge_chat_tv = null;
    target.tracking_details = null;
    target.btnCheckOtp = null;
    target.done_now = null;
  }
}
