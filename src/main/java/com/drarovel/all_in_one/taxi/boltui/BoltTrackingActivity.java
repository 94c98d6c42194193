/*
 * Tracks one booking given by the BOOKING_ID extra. On each resume it loads the booking details,
 * starts a poll of the tracking endpoint every five seconds and listens for push events. onPause
 * stops the poll and the listening. Details answers refill the views; once the booking status is
 * 1005, the fare screen opens a single time and this screen closes. Poll answers update the ETA
 * and reload the details whenever the polled status differs from the stored one. Cancel first
 * fetches the reasons and shows them in a dialog; the picked reason is posted, and a successful
 * cancel closes the screen.
 */
package com.drarovel.all_in_one.taxi.boltui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.events.EventNotification;
import com.drarovel.all_in_one.multiService.model.ModelCancelReasion;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.TipActivity;
import com.drarovel.all_in_one.taxi.activities.ChatActivity;
import com.drarovel.all_in_one.taxi.activities.FareActivity;
import com.drarovel.all_in_one.taxi.models.ModelRideInfo;
import com.drarovel.all_in_one.taxi.models.ModelTackRide;
import com.drarovel.all_in_one.taxi.utils.Constants;
import com.sam.placer.PlaceHolderView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * Ride tracking in the Bolt design: the driver, vehicle, OTP and price of the booking given as
 * BOOKING_ID (user/booking/details), its status polled from user/booking/tracking and refreshed by
 * pushes; chat, call, tip and cancel; the fare screen once the ride has ended.
 */
public class BoltTrackingActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    /**
     * Set to each new instance in onCreate.
     */
    public static Activity activity;
    private static final String TAG = "BoltTrackingActivity";
    /**
     * Poll period in milliseconds: five seconds between tracking requests, and before the first
     * one.
     */
    private static final int TRACKING_INTERVAL = 5000;

    @Bind(R.id.tv_price) TextView tv_price;
    @Bind(R.id.btn_tip) TextView btn_tip;
    @Bind(R.id.location_name) TextView locationName;
    @Bind(R.id.location_edit_icon) ImageView locationEditIcon;
    @Bind(R.id.driver_image) ImageView driverImage;
    @Bind(R.id.close_cancelreason_sheet) ImageView close_cancelreason_sheet;
    @Bind(R.id.driver_name) TextView driverName;
    @Bind(R.id.rootitem) RelativeLayout rootitem;
    @Bind(R.id.veicle_nuber_text) TextView veicleNuberText;
    @Bind(R.id.payment_method_name) TextView paymentMethodName;
    @Bind(R.id.cancel_ride) TextView cancelRide;
    @Bind(R.id.endd_btn) TextView endd_btn;
    @Bind(R.id.endd_btn_view) View endd_btn_view;
    @Bind(R.id.bottom_layout) LinearLayout bottomLayout;
    @Bind(R.id.root) FrameLayout root;
    @Bind(R.id.safty_tool_sheet) LinearLayout safty_tool_sheet;
    @Bind(R.id.bottom_sheet_track) LinearLayout bottom_sheet_track;
    @Bind(R.id.vehicle_iamge) ImageView vehicle_iamge;
    @Bind(R.id.call_btn) ImageView callBtn;
    @Bind(R.id.qr_code_btn) ImageView qr_code_btn;
    @Bind(R.id.btn_sharea) ImageView btnShare;
    @Bind(R.id.btn_sharelo) LinearLayout btn_sharelo;
    @Bind(R.id.service_and_car_type_text) TextView serviceAndCarTypeText;
    @Bind(R.id.service_and_car_type_color) ImageView serviceAndCarTypeColor;
    @Bind(R.id.destination_btn) TextView destinationBtn;
    @Bind(R.id.close_toolkit) ImageView close_toolkit;
    @Bind(R.id.safty_btn) LinearLayout safty_btn;
    @Bind(R.id.sos_btn) LinearLayout sosBtn;
    @Bind(R.id.chat_btn) LinearLayout chatBtn;
    @Bind(R.id.otp_view) LinearLayout otp_view;
    @Bind(R.id.otp) TextView otp;
    @Bind(R.id.bottom_layoutTAXI) LinearLayout bottom_layoutTAXI;
    @Bind(R.id.cardView) CardView cardView;
    @Bind(R.id.eta_tv) TextView etaTV;
    @Bind(R.id.call_track_btn) LinearLayout call_track_btn;
    @Bind(R.id.chat_btn_track) LinearLayout chat_btn_track;
    @Bind(R.id.placeholder_cancelresons) PlaceHolderView placeholder_cancelresons;
    @Bind(R.id.bottom_sheet_cancelresons) LinearLayout bottom_sheet_cancelresons;
    @Bind(R.id.badge_chat_tv) TextView badge_chat_tv;
    @Bind(R.id.tracking_details) LinearLayout tracking_details;
    @Bind(R.id.btnCheckOtp) TextView btnCheckOtp;
    @Bind(R.id.done_now) TextView done_now;

    private SessionManager sessionManager;
    private ApiManagerNew apiManagerNew;
    /**
     * Latest booking details. It is null until the first RIDE_INFO answer, and the chat, call,
     * tip, share and poll actions check it first.
     */
    private ModelRideInfo modelRideInfo;
    /**
     * Kept after the reasons answer so the dialog's click can map the picked position back to a
     * reason id.
     */
    private ModelCancelReasion modelCancelReasion;
    /**
     * Main-thread handler, so the poll runnable may touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept so onPause can remove the very runnable that onResume posted.
     */
    private Runnable trackingRunnable;
    /**
     * Becomes 1 the first time status 1005 is seen. A push and a poll can both trigger details
     * loads, and this keeps the fare screen from opening twice.
     */
    private int openFareActivityScreen = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bolt_tracking);
        // Must come after setContentView, which inflates the views that bind looks up.
        ButterKnife.bind(this);
        activity = this;
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);

        chatBtn.setOnClickListener(view -> openChat());
        chat_btn_track.setOnClickListener(view -> openChat());
        callBtn.setOnClickListener(view -> callDriver());
        call_track_btn.setOnClickListener(view -> callDriver());
        // Cancel first asks for the reasons; the cancel itself is sent from the dialog built for
        // the CANCEL_REASION answer. A missing SEGMENT extra is sent as the text "null".
        cancelRide.setOnClickListener(view -> {
            HashMap<String, String> data = new HashMap<>();
            data.put("booking_id", "" + getIntent().getExtras().getString("BOOKING_ID"));
            data.put("segment_id", "" + getIntent().getStringExtra("SEGMENT"));
            post("CANCEL_REASION", "https://backend.example/multi-service-v3/public/api/user/cancel-reasons", data);
        });
        // Tip needs the loaded details for the driver's image, name, rating and the booking id.
        btn_tip.setOnClickListener(view -> {
            if (modelRideInfo == null) {
                return;
            }
            startActivity(new Intent(this, TipActivity.class)
                    .putExtra("DRIVER_IMAGE", "" + modelRideInfo.getData().getDriver().getProfile_image())
                    .putExtra("DRIVER_NAME", modelRideInfo.getData().getDriver().getFirst_name() + " " + modelRideInfo.getData().getDriver().getLast_name())
                    .putExtra("driver_rating", "" + modelRideInfo.getData().getDriver().getRating())
                    .putExtra("payment_method_id", "0")
                    .putExtra("BOOKING_ID", "" + modelRideInfo.getData().getId()));
        });
        // Shares the booking's shareable link as plain text through the system chooser.
        btnShare.setOnClickListener(view -> {
            if (modelRideInfo == null) {
                return;
            }
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "" + modelRideInfo.getData().getShare_able_link());
            startActivity(Intent.createChooser(share, getString(R.string.app_name)));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True only between onResume and onPause.
        Constants.IS_TRACING_ACTIVITY_OPEN = true;
        // Registered here and unregistered in onPause, so pushes reach this screen only while it
        // is in front. EventBus rejects a second registration of the same object, so the two calls
        // must stay paired.
        EventBus.getDefault().register(this);
        // Fresh details on every resume, since the booking may have changed while the screen was
        // hidden.
        callRideInfoAPI();
        handler.postDelayed(trackingRunnable = new Runnable() {
            @Override
            public void run() {
                // Before the first details answer the poll sends nothing, but it still reschedules
                // itself.
                if (modelRideInfo != null) {
                    HashMap<String, String> data = new HashMap<>();
                    data.put("booking_id", "" + modelRideInfo.getData().getId());
                    try {
                        apiManagerNew._postForTracking("TRACK_RIDE", "https://backend.example/multi-service-v3/public/api/user/booking/tracking", data, sessionManager);
                    } catch (Exception e) {
                        DrarovelLog.logE(TAG, "" + e.getMessage());
                    }
                }
                // Reposts itself, so polling continues every five seconds until onPause removes
                // it.
                handler.postDelayed(this, TRACKING_INTERVAL);
            }
        }, TRACKING_INTERVAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Constants.IS_TRACING_ACTIVITY_OPEN = false;
        EventBus.getDefault().unregister(this);
        // Without this the runnable would keep polling after the screen is hidden.
        handler.removeCallbacks(trackingRunnable);
    }

    /** A push about the ride reloads its details. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventNotification event) {
        // Every push event reloads the details, whatever it contains.
        callRideInfoAPI();
    }

    /**
     * Shows the booking's delivery OTP in a long toast once the details are loaded.
     */
    public void onClickCheckOto() {
        if (modelRideInfo != null) {
            Toast.makeText(this, "" + modelRideInfo.getData().getDelivery_otp(), Toast.LENGTH_LONG).show();
        }
    }

    private void callRideInfoAPI() {
        HashMap<String, String> data = new HashMap<>();
        // Uses the BOOKING_ID extra, so details can load before modelRideInfo exists.
        data.put("booking_id", "" + getIntent().getExtras().getString("BOOKING_ID"));
        post("RIDE_INFO", "https://backend.example/multi-service-v3/public/api/user/booking/details", data);
    }

    /**
     * Wraps the post so an exception thrown while sending is logged instead of crashing.
     */
    private void post(String tag, String url, HashMap<String, String> data) {
        try {
            apiManagerNew._post(tag, url, data, sessionManager);
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }
    }

    /**
     * Opens the chat with the driver; it does nothing until the details are loaded.
     */
    private void openChat() {
        if (modelRideInfo == null) {
            return;
        }
        startActivity(new Intent(this, ChatActivity.class)
                .putExtra("DRIVER_IMAGE", "" + modelRideInfo.getData().getDriver().getProfile_image())
                .putExtra("DRIVER_PHONE", "" + modelRideInfo.getData().getDriver().getPhoneNumber())
                .putExtra("DRIVER_NAME", modelRideInfo.getData().getDriver().getFirst_name() + " " + modelRideInfo.getData().getDriver().getLast_name())
                .putExtra("from", "1")
                .putExtra("BOOKING_ID", "" + modelRideInfo.getData().getId()));
    }

    /**
     * Opens the dialer with the driver's number without placing the call.
     */
    private void callDriver() {
        if (modelRideInfo != null) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + modelRideInfo.getData().getDriver().getPhoneNumber())));
        }
    }

    /**
     * Fills the views from one details answer. Missing nested objects throw, and the caller's
     * catch only logs them.
     */
    private void setViewAccordingToRideInfo(ModelRideInfo.DataBean data) {
        driverName.setText(data.getDriver().getFirst_name() + " " + data.getDriver().getLast_name());
        Glide.with(this).load("" + data.getDriver().getProfile_image()).into(driverImage);
        Glide.with(this).load("" + data.getVehicle_details().getVehicle_image()).into(vehicle_iamge);
        veicleNuberText.setText(data.getVehicle_details().getVehicle_number() + " " + data.getVehicle_details().getVehicle_model());
        serviceAndCarTypeText.setText("" + data.getService_type().getServiceName());
        locationName.setText("" + data.getLocation().getLocation_text());
        etaTV.setText("" + data.getLocation().getTrip_status_text());
        // Price is the currency saved with the user's session followed by the estimate, for
        // example "USD 12.5".
        tv_price.setText(sessionManager.getUserDetails().get("currency") + " " + data.getEstimate_price());
        paymentMethodName.setText("" + data.getPayment_method().getPayment_method());
        otp.setText("" + data.getRide_otp());
        // The OTP row shows only for the exact text "1".
        otp_view.setVisibility("1".equals(data.getOtp_enable()) ? View.VISIBLE : View.GONE);
        // Boolean.TRUE.equals treats null as false, so a missing flag hides the cancel button, and
        // the tip button on the next line.
        cancelRide.setVisibility(Boolean.TRUE.equals(data.getCancelable()) ? View.VISIBLE : View.GONE);
        btn_tip.setVisibility(Boolean.TRUE.equals(data.getTip_status()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAPIRunningState(int a, String APINAME) {
    }

    @Override
    public void onFetchComplete(Object script, String APINAME) {
        try {
            switch (APINAME) {
                case "RIDE_INFO":
                    modelRideInfo = SingletonGson.getInstance().fromJson("" + script, ModelRideInfo.class);
                    // Status 1005 with the fare screen not yet opened: open it, finish, and skip
                    // filling the views.
                    if (modelRideInfo.getData().getBooking_status() == 1005 && openFareActivityScreen == 0) {
                        openFareActivityScreen = 1;
                        startActivity(new Intent(this, FareActivity.class).putExtra("BOOKING_ID", "" + modelRideInfo.getData().getId()));
                        finish();
                        return;
                    }
                    setViewAccordingToRideInfo(modelRideInfo.getData());
                    break;
                case "TRACK_RIDE":
                    ModelTackRide modelTackRide = SingletonGson.getInstance().fromJson("" + script, ModelTackRide.class);
                    // The ETA updates on every poll, even when the status has not changed.
                    etaTV.setText("" + modelTackRide.getData().getLocation().getEstimate_driver_time());
                    // The stored integer status is turned into text and compared with the polled
                    // status text. For example, a stored 7 against a polled "8" differs and
                    // reloads the details, whereas a matching "7" does not.
                    if (modelRideInfo != null && !("" + modelRideInfo.getData().getBooking_status()).equals(modelTackRide.getData().getBooking_status())) {
                        callRideInfoAPI();
                    }
                    break;
                case "CANCEL_REASION":
                    // Keeps the reasons so the dialog callback can read them by position.
                    modelCancelReasion = SingletonGson.getInstance().fromJson("" + script, ModelCancelReasion.class);
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_singlechoice);
                    // The adapter is filled in list order, so a dialog position matches the same
                    // index in response_data.
                    for (ModelCancelReasion.DataBean.ResponseDataBean reason : modelCancelReasion.getData().getResponse_data()) {
                        arrayAdapter.add("" + reason.getReason());
                    }
                    new AlertDialog.Builder(this)
                            .setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                            .setAdapter(arrayAdapter, (dialog, which) -> {
                                HashMap<String, String> data = new HashMap<>();
                                data.put("booking_id", "" + getIntent().getExtras().getString("BOOKING_ID"));
                                data.put("cancel_reason_id", "" + modelCancelReasion.getData().getResponse_data().get(which).getId());
                                // The cancel charges returned with the reasons are sent back with
                                // the cancel.
                                data.put("cancel_charges", "" + modelCancelReasion.getData().getCancel_charges());
                                post("CANCEL_RIDE", "https://backend.example/multi-service-v3/public/api/user/booking/cancel", data);
                                dialog.dismiss();
                            }).show();
                    break;
                case "CANCEL_RIDE":
                    // Any successful cancel answer closes the tracking screen.
                    finish();
                    break;
            }
        } catch (Exception e) {
            // Any parse or binding failure is only logged, and the views keep their last state.
            DrarovelLog.logE(TAG, "" + e.getMessage());
        }
    }

    @Override
    public void onFetchResultZero(String script, String APINAME) {
        // Shows the server message when a request yields nothing.
        Toast.makeText(this, "" + script, Toast.LENGTH_SHORT).show();
    }
}
