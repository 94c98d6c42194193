/*
 * Shows a live ride-tracking screen: a Google map with the driver's moving marker, a still pickup
 * or drop marker and a route line, plus a bottom card with driver, vehicle, payment, OTP and
 * buttons for call, chat, share, tip, SOS, cancel and QR. onResume requests the booking details
 * (RIDE_INFO). When the config's lat_long_storing_at is 1, it also starts a 3-second TRACK_RIDE
 * polling loop; when it is 2, driver positions arrive over an ATS socket listener that is
 * registered after the details come back. Every network reply returns through onFetchComplete,
 * keyed by an API name string, which stores parsed models in shared fields and redraws the card
 * and the map through setMapDataAccordingly. A booking status change triggers a fresh details
 * request, and status 1005 hands over to the fare screen. A background thread refreshes the
 * paid-waiting chronometer text once a second while isRunning is true.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.drarovel.all_in_one.DecryptUtils;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.events.EventNotification;
import com.drarovel.all_in_one.multiService.model.ModelCancelReasion;
import com.drarovel.all_in_one.multiService.model.ModelDriverTracking;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.MapUtilsMulti;
import com.drarovel.all_in_one.multiService.utils.SamLocationRequestService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.TipActivity;
import com.drarovel.all_in_one.taxi.activities.paymentOptions.PaymentOptions;
import com.drarovel.all_in_one.taxi.models.ModelRideInfo;
import com.drarovel.all_in_one.taxi.models.ModelTackRide;
import com.drarovel.all_in_one.taxi.socketManager.AtsConnectionManager;
import com.drarovel.all_in_one.taxi.socketManager.AtsEventManager;
import com.drarovel.all_in_one.taxi.utils.Config;
import com.drarovel.all_in_one.taxi.utils.Constants;
import com.drarovel.all_in_one.taxi.utils.MapUtils;
import com.apporioinfolabs.ats_sdk.ATS;
import com.apporioinfolabs.ats_sdk.AtsOnAddMessageListener;
import com.apporioinfolabs.ats_sdk.AtsOnRemoveMessageListener;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.SquareCap;
import com.google.maps.android.PolyUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements OnMapReadyCallback for the map fragment and ApiManagerNew.APIFETCHER, whose
 * onAPIRunningState, onFetchComplete and onFetchResultZero receive the progress and the replies of
 * every request sent through mApiManager, told apart by the name string passed with each request.
 */
public class TrackingActivityOldTaxiDesign extends BaseActivity implements OnMapReadyCallback, ApiManagerNew.APIFETCHER {
    private static final int TELEPHONE_PERM = 657;
    private static final int TIP_CODE = 184;
    /**
     * Static reference to the running screen, assigned in onCreate so that code outside this class
     * can reach the open tracking activity.
     */
    public static Activity activity = null;
    Location lastLocation;
    CardView cardView;
    CardView destinationBtn;
    Dialog dialog;
    CircleImageView driverImage;
    TextView driverName;
    private LatLng endPosition;
    TextView est_distance;
    TextView etaTV;
    CardView go_to_home;
    private GoogleMap googleMap;
    private Polyline greyPolyLine;
    private int height;
    private int width;
    private int index;
    private double lat;
    ImageView locationColor;
    TextView locationName;
    private ApiManagerNew mApiManager;
    private Marker mMarker;
    private Polyline mPolyline;
    RelativeLayout paidMinuteLayout;
    private PolylineOptions polylineOptions;
    ProgressDialog progressDialog;
    private SamLocationRequestService samLocationRequestService;
    TextView serviceAndCarTypeText;
    private SessionManager sessionManager;
    Chronometer simpleChronometer;
    CardView sosBtn;
    private LatLng startPosition;
    private long startTime;
    TextView timer;
    CardView timer_btn;
    private TextView tvChronometerText;
    private float animatedFraction;
    TextView veicleNuberText;
    CardView zoom_btn;
    private double lng;
    FrameLayout bottomLayout;
    ImageView sliderImage;
    /**
     * Encoded route last accepted from a POLYLINE_API reply. It stays empty until a route with
     * more than one point arrives, and while it is empty the socket listener asks for a new route
     * on every driver message instead of trimming the drawn one.
     */
    private String POLYLINE = "";
    String strQrCode = "";
    LinearLayout logoLayout = null;
    String SEGMENT = "";
    Handler mHandeler = new Handler();
    Handler mHandelerForCurrentLocation = new Handler();
    private final String TAG = "TrackingActivity";
    private final int PLACE_PICKER_ACTIVITY = 111;
    /**
     * Type of the still marker now on the map, PICK or DROP. setMapDataAccordingly rebuilds that
     * marker only when the incoming type differs, and each ride-info reply resets this to empty so
     * the marker is rebuilt from fresh data.
     */
    private String MARKER_TYPE = "";
    /**
     * Pickup or drop marker drawn by setMapDataAccordingly; it is removed whenever the marker type
     * changes.
     */
    private Marker STILL_MARKER = null;
    /**
     * Driver marker used by the polling path. It is created on the first position and animated on
     * later ones; the socket path uses driverMarker instead.
     */
    private Marker MOVABLE_MARKER = null;
    private Polyline polyline = null;
    /**
     * Decoded points of the last non-empty server polyline. They are kept between updates so the
     * camera bounds still cover the route when a later update carries no polyline.
     */
    private List<LatLng> polydata = new ArrayList();
    /**
     * True while the bottom card is shown; the slider button flips it and moves the card and the
     * map margin to match.
     */
    private boolean IS_LAYOUT_EXPANDED = true;
    private PolylineOptions blackPolylineOptions;
    private Polyline blackPolyline;
    private List<LatLng> polyLineList;
    private int next;
    Handler handler;
    TextView ridingText;
    RatingBar ratingBar;
    TextView ratingText;
    CardView layoutSliingButton;
    Runnable mRunnable;
    Runnable mRunnableForCurrentLocation;
    LinearLayout otp_view;
    ImageView locationEditIcon;
    FrameLayout chatBtn, callBtn, cancelRide, qr_code_btn;
    FrameLayout root, btnShare, btn_tip;
    TextView paymentMethodName;
    private LatLng startMarkerLat;
    AVLoadingIndicatorView progressIndicator;
    TextView otp;
    ImageView edit_icon, cacel_btn_track, chat_btn_track, call_track_btn, share_button_track;
    ModelTackRide modelTackRide;
    private ModelRideInfo modelRideInfo;
    ModelCancelReasion modelCancelReasion;
    LinearLayout ll_estimate;
    TextView badge_chat_tv;
    /**
     * Request parameters shared by several requests. Most callers clear it before filling it, so a
     * request must be posted before another caller reuses the map.
     */
    private HashMap<String, String> map = new HashMap<>();
    RelativeLayout freeWaitingMinuteLayout;
    ModelTrackingResponse modelTrackingResponse;
    CardView btnCheckOtp;
    String tip_amount = "0";
    private boolean shouldAllowBack = false;
    Runnable runnable;
    ImageView app_logo;
    TextView carModelAndMake;
    /**
     * Guard that lets status 1005 open the fare screen once, even if several ride-info replies
     * with that status arrive before the activity finishes.
     */
    int openFareActivityScreen = 0;
    int emitSocketData = 0;
    int listenSocketData = 0;
    int callTrackingApi = 0;
    /**
     * Car marker for the socket path, created on the first settleUpMarkers call and moved on later
     * ones.
     */
    private Marker driverMarker = null;
    long timeWhenStopped = 0L;
    /**
     * When true, setMapDataAccordingly follows the driver at zoom 17 and the driver's bearing
     * instead of fitting the whole route into view; the zoom button toggles it.
     */
    public boolean zoom_value = false;
    private long pauseTime;
    /**
     * Extra milliseconds added to the chronometer's reading on top of the time since startTime.
     */
    private long elapsedTime = 0L;
    private Handler handlerChronometer = new Handler();
    private Thread chronometerThread;
    /**
     * Read by the chronometer thread and written by the UI thread, so it is volatile; setting it
     * to false ends the loop after its current one-second sleep.
     */
    private volatile boolean isRunning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking_old_taxi_design);
        // The location helper is used by onMapReady and setUserToCurrentLocation to read the
        // device position.
        this.samLocationRequestService = new SamLocationRequestService(this, false);
        // Fills the bound view fields; every view use below, such as progressIndicator and
        // logoLayout, depends on this running first.
        ButterKnife.bind(this);
        new Location("");
        this.polyLineList = new ArrayList();
        this.sessionManager = new SessionManager(this);
        this.mApiManager = new ApiManagerNew(this, this);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_frag_main);
        // The map arrives later in onMapReady. Until then googleMap is null, and the drawing code
        // that uses it throws inside its own try blocks, so those updates are dropped.
        mapFragment.getMapAsync(this);
        this.progressIndicator.setIndicator(this.sessionManager.getLoadingBar());
        this.progressIndicator.setIndicatorColor(Color.parseColor(this.sessionManager.getPrimaryColor()));
        this.progressIndicator.smoothToShow();
        // Appending an empty string turns a missing extra into the text "null" rather than a null
        // reference.
        this.SEGMENT = getIntent().getStringExtra("SEGMENT") + "";
        this.simpleChronometer = (Chronometer) findViewById(R.id.simpleChronometer);
        this.tvChronometerText = (TextView) findViewById(R.id.chronometerTv);
        changeStatusbarColour(this.sessionManager.getPrimaryColor() + "");
        this.logoLayout.setVisibility(View.GONE);
        activity = this;
        this.openFareActivityScreen = 0;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // The display size is read twice; the values kept are the system display metrics from the
        // last two assignments, and setMapDataAccordingly uses them to size the camera bounds box.
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        this.height = displaymetrics.heightPixels;
        this.width = displaymetrics.widthPixels;
        this.width = Resources.getSystem().getDisplayMetrics().widthPixels;
        this.height = Resources.getSystem().getDisplayMetrics().heightPixels;
        try {
            // Tints the four round action icons from the theme config. If the theme section is
            // missing or a colour string does not parse, the catch below leaves the remaining
            // icons with their default colour.
            this.call_track_btn.setColorFilter(Color.parseColor(this.sessionManager.getAppConfig().getData().getTheme_cofig().getCall_button_color()), PorterDuff.Mode.SRC_ATOP);
            this.chat_btn_track.setColorFilter(Color.parseColor(this.sessionManager.getAppConfig().getData().getTheme_cofig().getChat_button_color()), PorterDuff.Mode.SRC_ATOP);
            this.share_button_track.setColorFilter(Color.parseColor(this.sessionManager.getAppConfig().getData().getTheme_cofig().getShare_button_color()), PorterDuff.Mode.SRC_ATOP);
            this.cacel_btn_track.setColorFilter(Color.parseColor(this.sessionManager.getAppConfig().getData().getTheme_cofig().getCancel_button_color()), PorterDuff.Mode.SRC_ATOP);
        } catch (Exception e) {
        }
        // The home button appears only when the app runs a single segment.
        if (this.sessionManager.getSingleSegment()) {
            this.go_to_home.setVisibility(View.VISIBLE);
        } else {
            this.go_to_home.setVisibility(View.GONE);
        }
        this.go_to_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home screen becomes the only activity in the task, and this screen finishes.
                TrackingActivityOldTaxiDesign.this.startActivity(new Intent(TrackingActivityOldTaxiDesign.this, MultiHomeScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                TrackingActivityOldTaxiDesign.this.finish();
            }
        });
        this.zoom_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles follow-driver mode and recolours the card to show the mode, then
                // requests ride info so the next map update applies the new camera behaviour.
                if (TrackingActivityOldTaxiDesign.this.zoom_value) {
                    TrackingActivityOldTaxiDesign.this.zoom_value = false;
                    TrackingActivityOldTaxiDesign.this.zoom_btn.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    TrackingActivityOldTaxiDesign.this.callRideInfoAPI();
                    return;
                }
                TrackingActivityOldTaxiDesign.this.zoom_value = true;
                TrackingActivityOldTaxiDesign.this.zoom_btn.setCardBackgroundColor(ContextCompat.getColor(TrackingActivityOldTaxiDesign.this, R.color.colorPrimary));
                TrackingActivityOldTaxiDesign.this.callRideInfoAPI();
            }
        });
        showChatButtonOrNot();
        this.locationEditIcon.setOnClickListener(v -> {
            // The place picker opens only when the booking allows an address change and the status
            // is 1003 or 1004; the picked address comes back in onActivityResult under
            // PLACE_PICKER_ACTIVITY and is sent as CHANGE_ADDRESS.
            if (this.modelRideInfo.getData().isAddress_changeable() && (this.modelRideInfo.getData().getBooking_status().intValue() == 1003 || this.modelRideInfo.getData().getBooking_status().intValue() == 1004)) {
                startActivityForResult(new Intent(this, PlacePickerOldTaxiDesign.class).putExtra("LATITUDE", this.modelRideInfo.getData().getStill_marker().getMarker_lat() + "").putExtra("LONGITUDE", this.modelRideInfo.getData().getStill_marker().getMarker_long() + "").putExtra("VISIBLE", "1"), this.PLACE_PICKER_ACTIVITY);
            }
        });
        // The payment edit icon shows only when the ride config allows changing the payment method
        // during a ride.
        if (this.sessionManager.getAppConfig().getData().getRide_config().isChange_payment_method()) {
            this.edit_icon.setVisibility(View.VISIBLE);
        } else {
            this.edit_icon.setVisibility(View.GONE);
        }
        this.edit_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a tap before the first ride-info reply has filled modelRideInfo.
                if (TrackingActivityOldTaxiDesign.this.modelRideInfo == null) {
                    return;
                }
                Intent intent = new Intent(TrackingActivityOldTaxiDesign.this, PaymentOptions.class).putExtra("chnage_payment", "2").putExtra("booking_id", TrackingActivityOldTaxiDesign.this.modelRideInfo.getData().getId() + "");
                TrackingActivityOldTaxiDesign.this.startActivity(intent);
            }
        });
        this.paymentMethodName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The config flag is read again at tap time, so the payment name acts as a button
                // only when a payment change is allowed.
                if (TrackingActivityOldTaxiDesign.this.sessionManager.getAppConfig().getData().getRide_config().isChange_payment_method()) {
                    Intent intent = new Intent(TrackingActivityOldTaxiDesign.this, PaymentOptions.class).putExtra("chnage_payment", "2").putExtra("booking_id", TrackingActivityOldTaxiDesign.this.modelRideInfo.getData().getId() + "");
                    TrackingActivityOldTaxiDesign.this.startActivity(intent);
                }
            }
        });
        this.layoutSliingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing slides the card down over 300 ms and gives the map a 5-pixel bottom
                // margin so it fills the screen. Expanding restores the card and sets the margin
                // to the card's measured height, so the map is not drawn under it.
                if (TrackingActivityOldTaxiDesign.this.IS_LAYOUT_EXPANDED) {
                    TrackingActivityOldTaxiDesign.this.IS_LAYOUT_EXPANDED = false;
                    MapUtils.slideiewToBottom(TrackingActivityOldTaxiDesign.this.bottomLayout, 300);
                    TrackingActivityOldTaxiDesign.this.sliderImage.setImageResource(R.drawable.ic_sort_up);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    params.setMargins(0, 0, 0, 5);
                    mapFragment.getView().setLayoutParams(params);
                    return;
                }
                TrackingActivityOldTaxiDesign.this.IS_LAYOUT_EXPANDED = true;
                MapUtils.showViewtooriginalPosition(TrackingActivityOldTaxiDesign.this.bottomLayout);
                TrackingActivityOldTaxiDesign.this.sliderImage.setImageResource(R.drawable.ic_sort_down_grey);
                int margin_next = TrackingActivityOldTaxiDesign.this.cardView.getMeasuredHeight();
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(0, 0, 0, margin_next);
                mapFragment.getView().setLayoutParams(params);
            }
        });
        this.callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Uses the in-app call request when the config enables it; otherwise it dials
                    // the driver directly through callingTask. An exception, for example before
                    // ride info has loaded, is swallowed and nothing happens.
                    if (TrackingActivityOldTaxiDesign.this.sessionManager.getAppConfig().getData().in_app_call_active) {
                        TrackingActivityOldTaxiDesign.this.TwilloCalling(TrackingActivityOldTaxiDesign.this.modelRideInfo.getData().getDriver().getPhoneNumber());
                    } else {
                        TrackingActivityOldTaxiDesign.this.callingTask();
                    }
                } catch (Exception e) {
                }
            }
        });
        // Shows strQrCode as a QR image in a full-screen dialog.
        this.qr_code_btn.setOnClickListener(v -> showDialogForQrCOde(this.strQrCode));
        this.btnShare.setOnClickListener(v -> {
            try {
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                // Builds a plain-text trip summary from the driver and vehicle fields plus the
                // shareable link. If ride info is not loaded yet, the exception is swallowed and
                // no share sheet opens.
                shareIntent.putExtra("android.intent.extra.TEXT", "Trip Details\nDriver Name : " + this.modelRideInfo.getData().getDriver().getFirst_name() + " " + this.modelRideInfo.getData().getDriver().getLast_name() + "\nDriver Number : " + this.modelRideInfo.getData().getDriver().getPhoneNumber() + "\nDriver Vehicle details :-" + this.modelRideInfo.getData().getVehicle_details().getVehicle_model() + "/" + this.modelRideInfo.getData().getVehicle_details().getVehicle_make() + "/" + this.modelRideInfo.getData().getVehicle_details().getVehicle_number() + "/" + this.modelRideInfo.getData().getVehicle_details().getVehicle_color() + "\n" + this.modelRideInfo.getData().getShare_able_link());
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
            } catch (Exception e) {
            }
        });
        this.cancelRide.setOnClickListener(v -> {
            try {
                // Cancelling starts with a request for the cancel reasons. Its CANCEL_REASION
                // reply opens a chooser, and the chosen reason is then posted as CANCEL_RIDE.
                this.map.put("booking_id", getIntent().getExtras().getString("BOOKING_ID") + "");
                this.map.put("segment_id", "1");
                this.mApiManager._post("CANCEL_REASION", "https://backend.example/multi-service-v3/public/api/user/cancel-reasons", this.map, this.sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        this.sosBtn.setOnClickListener(v -> {
            String sos_numbers_string = "";
            String id = "";
            String sos_names_string = "";
            try {
                // Joins the SOS entries into three parallel strings, each entry followed by "__".
                // For example, contacts with ids 4 and 9 give "4__9__", and the names and numbers
                // strings line up with it by position for SosActivity.
                for (int i = 0; i < this.modelRideInfo.getData().getSos().size(); i++) {
                    id = id + this.modelRideInfo.getData().getSos().get(i).getId() + "__";
                    sos_names_string = sos_names_string + this.modelRideInfo.getData().getSos().get(i).getName() + "__";
                    sos_numbers_string = sos_numbers_string + this.modelRideInfo.getData().getSos().get(i).getNumber() + "__";
                }
                startActivity(new Intent(this, SosActivity.class).putExtra("SOS_ID", id + "").putExtra("SOS_NAMES", sos_names_string + "").putExtra("SOS_NUMBERS", sos_numbers_string + "").putExtra("BOOKING_ID", this.modelRideInfo.getData().getId() + ""));
            } catch (Exception e) {
                DrarovelLog.logE("TrackingActivity", "Exception caught while calling API " + e.getMessage());
            }
        });
        this.btn_tip.setOnClickListener(v -> {
            Intent intent = new Intent(this, TipActivity.class);
            intent.putExtra("DRIVER_IMAGE", this.modelRideInfo.getData().getDriver().getProfile_image() + "");
            intent.putExtra("DRIVER_NAME", this.modelRideInfo.getData().getDriver().getFirst_name() + " " + this.modelRideInfo.getData().getDriver().getLast_name());
            intent.putExtra("driver_rating", this.modelRideInfo.getData().getDriver().getRating() + "");
            intent.putExtra("payment_method_id", "0");
            intent.putExtra("BOOKING_ID", this.modelRideInfo.getData().getId() + "");
            // Opened for a result with TIP_CODE, so a successful tip hides the tip button in
            // onActivityResult.
            startActivityForResult(intent, TIP_CODE);
        });
        this.chatBtn.setOnClickListener(v -> {
            // Chat needs the driver fields from ride info, so the tap does nothing until the first
            // reply has arrived.
            if (this.modelRideInfo == null) {
                return;
            }
            startActivity(new Intent(this, ChatActivity.class).putExtra("DRIVER_IMAGE", this.modelRideInfo.getData().getDriver().getProfile_image() + "").putExtra("DRIVER_PHONE", this.modelRideInfo.getData().getDriver().getPhoneNumber() + "").putExtra("DRIVER_NAME", this.modelRideInfo.getData().getDriver().getFirst_name() + " " + this.modelRideInfo.getData().getDriver().getLast_name()).putExtra("STATUS", this.ridingText.getText().toString() + "").putExtra("from", "1").putExtra("BOOKING_ID", this.modelRideInfo.getData().getId() + ""));
        });
    }

    /**
     * Posts an in-app call request for the given number on behalf of the user. The TWILLO_CALLING
     * reply opens the calling overlay dialog.
     */
    private void TwilloCalling(String phone) {
        HashMap<String, String> map = new HashMap<>();
        map.put("for", "USER");
        map.put("call_to", phone + "");
        try {
            this.mApiManager._post("TWILLO_CALLING", "https://backend.example/multi-service-v3/public/api/user/in-app-call", map, this.sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a tracking response and compares its booking status with the one held in
     * modelRideInfo. If they differ, it requests fresh ride info, then updates the card and map
     * from the tracking data. modelRideInfo must already be set, or the comparison throws before
     * any update.
     */
    private void afficher(String json) {
        Log.d("***UserTrackResponse", json + "");
        this.modelTrackingResponse = SingletonGson.getInstance().fromJson(json + "", ModelTrackingResponse.class);
        Log.e("***UserBookingId", this.modelTrackingResponse.getResponse().getNameValuePairs().getBooking_status() + "");
        Log.e("***BookingStatus", this.modelRideInfo.getData().getBooking_status() + "");
        // The tracking response carries the status as text, so it is parsed before being compared
        // with the integer status.
        if (Integer.parseInt(this.modelTrackingResponse.getResponse().getNameValuePairs().getBooking_status()) != this.modelRideInfo.getData().getBooking_status().intValue()) {
            callRideInfoAPI();
        }
        try {
            setScreenDataTrackingStatus(this.modelTrackingResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the chat button only when the general config enables chat; a missing config section
     * leaves the button as laid out.
     */
    private void showChatButtonOrNot() {
        try {
            if (this.sessionManager.getAppConfig().getData().getGeneral_config().isChat()) {
                this.chatBtn.setVisibility(View.VISIBLE);
            } else {
                this.chatBtn.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the booking's delivery OTP in a dismissable alert.
     */
    void onClickCheckOto() {
        showAlertDialogOtp(this.modelRideInfo.getData().getDelivery_otp());
    }

    /**
     * Asks for the full booking details under the RIDE_INFO name. The booking id comes from the
     * session when one is stored, otherwise from the intent extra. The session id is cleared when
     * status 1005 is handled, so later calls fall back to the extra.
     */
    private void callRideInfoAPI() {
        try {
            // The shared map may still hold tracking or cancel parameters, so it is emptied first.
            this.map.clear();
            if (!this.sessionManager.getBookingId().equalsIgnoreCase("")) {
                this.map.put("booking_id", this.sessionManager.getBookingId() + "");
            } else {
                this.map.put("booking_id", getIntent().getExtras().getString("BOOKING_ID") + "");
            }
            this.mApiManager._post("RIDE_INFO", "https://backend.example/multi-service-v3/public/api/user/booking/details", this.map, this.sessionManager);
        } catch (Exception e) {
            DrarovelLog.logE("TrackingActivity", e.getMessage() + "");
        }
    }

    /**
     * Clears all notifications, then shows a non-cancellable alert whose OK finishes the activity.
     * Ride info calls it for statuses 1006, 1007 and 1008, with the trip status text as the
     * message.
     */
    private void showAlertDialog(String status) {
        try {
            cancelAllNotification(this);
        } catch (Exception e) {
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(R.string.alert);
        builder.setMessage(status).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TrackingActivityOldTaxiDesign.this.finish();
            }
        });
        builder.create().show();
    }

    /**
     * Non-cancellable alert with an OK button that only dismisses it.
     */
    private void showAlertDialogOtp(String status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("Delivery Otp");
        builder.setMessage(status).setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag tells other code that the tracking screen is in the foreground; onPause sets it
        // back to false.
        Constants.IS_TRACING_ACTIVITY_OPEN = true;
        // EventBus throws if a subscriber registers twice, so this must stay paired with the
        // unregister in onPause.
        EventBus.getDefault().register(this);
        // A stored start time of 0 means no paid-waiting start was saved, so the chronometer
        // counts from now.
        this.startTime = this.sessionManager.getStartTime().longValue();
        if (this.startTime == 0) {
            this.startTime = SystemClock.elapsedRealtime();
        }
        // Each resume starts a new chronometer thread; onPause sets isRunning to false, which ends
        // the previous loop.
        startChronometer();
        callRideInfoAPI();
        // Polling for driver positions runs only when positions are stored on the server side
        // (setting 1); with setting 2 they arrive over the socket.
        if (this.sessionManager.getAppConfig().getData().getGeneral_config().getLat_long_storing_at() == 1) {
            startDriverFetchingInterval();
        }
        // The unread-chat badge is reset each time the screen comes back to the foreground.
        this.badge_chat_tv.setText(null);
        this.badge_chat_tv.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        Constants.IS_TRACING_ACTIVITY_OPEN = false;
        // Removing the pending runnables stops both repeating loops, because each loop reschedules
        // itself only when it runs.
        this.mHandeler.removeCallbacks(this.mRunnable);
        this.mHandelerForCurrentLocation.removeCallbacks(this.mRunnableForCurrentLocation);
        this.isRunning = false;
        // The paused span is measured from the stored start time. If the session has none, the
        // start is set to now and elapsedTime becomes the difference of two near-equal clock
        // reads, about 0.
        this.startTime = this.sessionManager.getStartTime();
        this.pauseTime = SystemClock.elapsedRealtime() - this.startTime;
        if (this.startTime == 0) {
            this.startTime = SystemClock.elapsedRealtime();
            this.elapsedTime = SystemClock.elapsedRealtime() - this.startTime;
        }
        // In socket mode every ATS listener is dropped; the next ride-info reply registers the
        // driver's listener again.
        if (this.sessionManager.getAppConfig().getData().getGeneral_config().getLat_long_storing_at() == 2) {
            ATS.removeAllListeners(new AtsOnRemoveMessageListener() {
                @Override
                public void onRemoveSuccess(String ats_id) {
                    Log.e("Socket Remove Tag Success", ats_id + "");
                }

                @Override
                public void onRemoveFailed(String ats_id) {
                    Log.e("Socket Remove Tag Success", ats_id + "");
                }
            });
        }
        super.onPause();
    }

    /**
     * Each run asks for the device location, and in its callback moves the camera to the driver
     * position from the last TRACK_RIDE reply at zoom 14, not to the device position. It then
     * reschedules itself every 15 seconds on mHandelerForCurrentLocation.
     */
    private void setUserToCurrentLocation() {
        try {
            Runnable currentLocationRunnable = new Runnable() {
                @Override
                public void run() {
                    TrackingActivityOldTaxiDesign.this.samLocationRequestService.executeService(location -> {
                        try {
                            LatLng latLng = new LatLng(Double.parseDouble(TrackingActivityOldTaxiDesign.this.modelTackRide.getData().getMovable_marker_type().getDriver_marker_lat()), Double.parseDouble(TrackingActivityOldTaxiDesign.this.modelTackRide.getData().getMovable_marker_type().getDriver_marker_long()));
                            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 14.0f);
                            TrackingActivityOldTaxiDesign.this.googleMap.moveCamera(cameraUpdate);
                        } catch (Exception e) {
                        }
                    });
                    // The repeat is posted outside the location callback, so the loop continues
                    // even if no location arrives.
                    TrackingActivityOldTaxiDesign.this.mHandelerForCurrentLocation.postDelayed(TrackingActivityOldTaxiDesign.this.mRunnableForCurrentLocation, 15000L);
                }
            };
            this.mRunnableForCurrentLocation = currentLocationRunnable;
            runOnUiThread(currentLocationRunnable);
        } catch (Exception e) {
        }
    }

    /**
     * Starts a loop that runs once immediately on the UI thread and then every 3 seconds. Each run
     * posts TRACK_RIDE with the booking id from modelRideInfo. Before ride info has loaded, the id
     * lookup throws, the exception is logged, and the loop still reschedules.
     */
    private void startDriverFetchingInterval() {
        try {
            Runnable trackingRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        // The mode is checked on each run, so a config change to socket mode stops
                        // the requests without stopping the loop.
                        if (TrackingActivityOldTaxiDesign.this.sessionManager.getAppConfig().getData().getGeneral_config().getLat_long_storing_at() == 1) {
                            TrackingActivityOldTaxiDesign.this.map.clear();
                            TrackingActivityOldTaxiDesign.this.map.put("booking_id", TrackingActivityOldTaxiDesign.this.modelRideInfo.getData().getId() + "");
                            TrackingActivityOldTaxiDesign.this.mApiManager._postForTracking("TRACK_RIDE", "https://backend.example/multi-service-v3/public/api/user/booking/tracking", TrackingActivityOldTaxiDesign.this.map, TrackingActivityOldTaxiDesign.this.sessionManager);
                        }
                    } catch (Exception e) {
                        DrarovelLog.logE("TrackingActivity", e.getMessage() + "");
                    }
                    TrackingActivityOldTaxiDesign.this.mHandeler.postDelayed(TrackingActivityOldTaxiDesign.this.mRunnable, 3000L);
                }
            };
            this.mRunnable = trackingRunnable;
            runOnUiThread(trackingRunnable);
        } catch (Exception e) {
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Caps zooming at 18, so the zoom of 20 requested below is shown at 18.
        googleMap.setMaxZoomPreference(18.0f);
        try {
            // Uses the last location saved in the session when there is one; otherwise it waits
            // for a fresh device fix before moving the camera.
            if (new SessionManager(getApplicationContext()).getLOcation().get("CURRENT_LAT") == null || new SessionManager(getApplicationContext()).getLOcation().get("CURRENT_LAT").equals("")) {
                this.samLocationRequestService.executeService(location -> {
                    try {
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 20.0f));
                    } catch (Exception e) {
                    }
                });
            } else {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(new SessionManager(getApplicationContext()).getLOcation().get("CURRENT_LAT")), Double.parseDouble(new SessionManager(getApplicationContext()).getLOcation().get("CURRENT_LNG"))), 20.0f));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onAPIRunningState(int case_id, String TAG) {
        if (TAG.equals("RIDE_INFO")) {
            if (case_id == 0) {
                this.progressIndicator.smoothToShow();
            } else if (this.progressIndicator.isShown()) {
            }
        }
        if (TAG.equals("CANCEL_RIDE")) {
            if (case_id == 0) {
                this.progressIndicator.smoothToShow();
            } else if (this.progressIndicator.isShown()) {
                this.progressIndicator.smoothToHide();
            }
        }
        if (TAG.equals("CHANGE_ADDRESS")) {
            if (case_id == 0) {
                this.progressIndicator.smoothToShow();
            } else if (this.progressIndicator.isShown()) {
                this.progressIndicator.smoothToHide();
            }
        }
        if (TAG.equals("CANCEL_REASION")) {
            if (case_id == 0) {
                this.progressIndicator.smoothToShow();
            } else if (this.progressIndicator.isShown()) {
                this.progressIndicator.smoothToHide();
            }
        }
    }

    /**
     * Removes the route drawn by createStillPolyline, if any.
     */
    private void clearPolyLine() {
        try {
            if (this.mPolyline != null) {
                this.mPolyline.remove();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Decodes the route, animates the camera to fit it with 180 pixels of padding, and only adds
     * the black line once that animation finishes. If the animation is cancelled by another camera
     * move, the line is not drawn. An empty path makes the bounds builder throw, which is caught,
     * so nothing changes.
     */
    void createStillPolyline(String encodedPath) {
        try {
            clearPolyLine();
            List<LatLng> decodedPath = PolyUtil.decode(encodedPath);
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.width(8.0f);
            polylineOptions.color(Color.BLACK);
            for (LatLng latLng : decodedPath) {
                polylineOptions.add(latLng);
                builder.include(latLng);
            }
            LatLngBounds bounds = builder.build();
            this.googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 180), new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    TrackingActivityOldTaxiDesign.this.mPolyline = TrackingActivityOldTaxiDesign.this.googleMap.addPolyline(polylineOptions);
                }

                @Override
                public void onCancel() {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Full-screen translucent overlay shown after an in-app call request; only its close control
     * dismisses it.
     */
    private void showDialogForCalling() {
        this.dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        this.dialog.setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.dialog.setContentView(R.layout.calling_layout_ui);
        this.dialog.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackingActivityOldTaxiDesign.this.dialog.dismiss();
            }
        });
        this.dialog.show();
    }

    @Override
    public void onFetchComplete(Object script, String APINAME) {
        try {
            switch (APINAME) {
                case "TWILLO_CALLING":
                    Log.e("TWILLO_CALLING", "" + script);
                    showDialogForCalling();
                    this.progressDialog.dismiss();
                    return;
                case "POLYLINE_API": {
                    ModelDirection modelDirection = SingletonGson.getInstance().fromJson("" + script, ModelDirection.class);
                    try {
                        this.mPolyline.remove();
                    } catch (Exception e) {
                    }
                    // The route is drawn from the reply, but it is stored in POLYLINE only when it
                    // decodes to more than one point, so editPolyLine trims a real route and
                    // fetches again otherwise.
                    createStillPolyline(modelDirection.getData().getPoly_point());
                    if (PolyUtil.decode(modelDirection.getData().getPoly_point()).size() > 1) {
                        this.POLYLINE = "" + modelDirection.getData().getPoly_point();
                    }
                    return;
                }
                case "RIDE_INFO":
                    break;
                case "TRACK_RIDE":
                    this.modelTackRide = SingletonGson.getInstance().fromJson("" + script, ModelTackRide.class);
                    // The session holds the last seen status as text. An empty value or a
                    // different one is stored and triggers a full ride-info refresh; for example,
                    // a stored "1003" and a reply of 1004 save "1004" and request new details.
                    if (this.sessionManager.getBookingStatus().equalsIgnoreCase("")) {
                        this.sessionManager.setBookingStatus("" + this.modelTackRide.getData().getBooking_status());
                        callRideInfoAPI();
                    } else if (!this.sessionManager.getBookingStatus().equalsIgnoreCase("" + this.modelTackRide.getData().getBooking_status())) {
                        this.sessionManager.setBookingStatus("" + this.modelTackRide.getData().getBooking_status());
                        callRideInfoAPI();
                    }
                    // Skip driver fixes that are too inaccurate
                    try {
                        if (Integer.parseInt(this.modelTackRide.getData().getMovable_marker_type().getDriver_marker_accuracy()) > 100) {
                            return;
                        }
                        setScreenDataAccordingToStatus(this.modelTackRide);
                        return;
                    } catch (Exception e) {
                        // An accuracy that is missing or not an integer lands here, so the screen
                        // still updates from the reply.
                        setScreenDataAccordingToStatus(this.modelTackRide);
                        return;
                    }
                case "CANCEL_RIDE":
                    // After a successful cancel, the tracking flag on MainActivity is reset and
                    // the screen closes.
                    MainActivity.openTrackScreen = 0;
                    finish();
                    return;
                case "CHANGE_ADDRESS":
                    callRideInfoAPI();
                    return;
                case "CANCEL_REASION": {
                    // Builds a chooser of cancel reasons whose title states the charge. When the
                    // charge is exactly "0", the title is replaced with an empty one.
                    this.modelCancelReasion = SingletonGson.getInstance().fromJson("" + script, ModelCancelReasion.class);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getString(R.string.cancellation_fee_first) + " " + this.modelCancelReasion.getData().getCode() + " " + this.modelCancelReasion.getData().getCancel_charges() + " " + getString(R.string.will_be_applied_second));
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_singlechoice);
                    for (int i = 0; i < this.modelCancelReasion.getData().getResponse_data().size(); i++) {
                        arrayAdapter.add("" + this.modelCancelReasion.getData().getResponse_data().get(i).getReason());
                    }
                    builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                TrackingActivityOldTaxiDesign.this.map.clear();
                                TrackingActivityOldTaxiDesign.this.map.put("booking_id", "" + TrackingActivityOldTaxiDesign.this.modelRideInfo.getData().getId());
                                // The tapped row index picks the reason id, because the adapter
                                // rows were added in the same order as the reply's reason list.
                                TrackingActivityOldTaxiDesign.this.map.put("cancel_reason_id", "" + TrackingActivityOldTaxiDesign.this.modelCancelReasion.getData().getResponse_data().get(which).getId());
                                TrackingActivityOldTaxiDesign.this.map.put("cancel_charges", "" + TrackingActivityOldTaxiDesign.this.modelCancelReasion.getData().getCancel_charges());
                                TrackingActivityOldTaxiDesign.this.mApiManager._post("CANCEL_RIDE", "https://backend.example/multi-service-v3/public/api/user/booking/cancel", TrackingActivityOldTaxiDesign.this.map, TrackingActivityOldTaxiDesign.this.sessionManager);
                            } catch (Exception e) {
                                DrarovelLog.logE("TrackingActivity", "Exception caught while calling API " + e.getMessage());
                            }
                            dialog.dismiss();
                        }
                    });
                    if (this.modelCancelReasion.getData().getCancel_charges().equals("0")) {
                        builder.setTitle("");
                    }
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    // getButton only returns the buttons after show(). This dialog has no positive
                    // button, so the first call gets null and throws, and the outer catch takes it
                    // after the dialog is already shown.
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("" + this.sessionManager.getPrimaryColor()));
                    alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("" + this.sessionManager.getPrimaryColor()));
                    return;
                }
                default:
                    return;
            }
        } catch (Exception e) {
            DrarovelLog.logE("TrackingActivity", e.getMessage() + "");
            return;
        }
        try {
            // With encryption enabled, each listed field is replaced by DecryptUtils.decrypt of
            // its text, using a key and IV built from values kept in the session. Any failure
            // falls to the catch, which parses the raw reply again so the fields stay as sent.
            if (this.sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()) {
                this.modelRideInfo = SingletonGson.getInstance().fromJson("" + script, ModelRideInfo.class);
                this.modelRideInfo.getData().setEstimate_price("" + DecryptUtils.decrypt("" + this.modelRideInfo.getData().getEstimate_price(), DecryptUtils.generateSecretKeynew(this.sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(this.sessionManager.getIv())));
                this.modelRideInfo.getData().setRide_otp("" + DecryptUtils.decrypt("" + this.modelRideInfo.getData().getRide_otp(), DecryptUtils.generateSecretKeynew(this.sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(this.sessionManager.getIv())));
                this.modelRideInfo.getData().getDriver().setFirst_name("" + DecryptUtils.decrypt("" + this.modelRideInfo.getData().getDriver().getFirst_name(), DecryptUtils.generateSecretKeynew(this.sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(this.sessionManager.getIv())));
                this.modelRideInfo.getData().getDriver().setLast_name("" + DecryptUtils.decrypt("" + this.modelRideInfo.getData().getDriver().getLast_name(), DecryptUtils.generateSecretKeynew(this.sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(this.sessionManager.getIv())));
                this.modelRideInfo.getData().getDriver().setEmail("" + DecryptUtils.decrypt("" + this.modelRideInfo.getData().getDriver().getEmail(), DecryptUtils.generateSecretKeynew(this.sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(this.sessionManager.getIv())));
                this.modelRideInfo.getData().getDriver().setPhoneNumber("" + DecryptUtils.decrypt("" + this.modelRideInfo.getData().getDriver().getPhoneNumber(), DecryptUtils.generateSecretKeynew(this.sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(this.sessionManager.getIv())));
                this.modelRideInfo.getData().getDriver().setFullName("" + DecryptUtils.decrypt("" + this.modelRideInfo.getData().getDriver().getFullName(), DecryptUtils.generateSecretKeynew(this.sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(this.sessionManager.getIv())));
                this.modelRideInfo.getData().getDriver().setProfile_image("" + DecryptUtils.decrypt("" + this.modelRideInfo.getData().getDriver().getProfile_image(), DecryptUtils.generateSecretKeynew(this.sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(this.sessionManager.getIv())));
            } else {
                this.modelRideInfo = SingletonGson.getInstance().fromJson("" + script, ModelRideInfo.class);
            }
        } catch (Exception e) {
            try {
                this.modelRideInfo = SingletonGson.getInstance().fromJson("" + script, ModelRideInfo.class);
            } catch (Exception e2) {
                return;
            }
        }
        try {
            Log.d("****", "" + script);
            // Status 1005 clears the stored booking id, resets the waiting-timer session values,
            // opens FareActivity for this booking and finishes; the guard keeps repeated replies
            // from opening it again.
            if (this.modelRideInfo.getData().getBooking_status().intValue() == 1005 && this.openFareActivityScreen == 0) {
                this.openFareActivityScreen = 1;
                this.sessionManager.setBookingId("");
                this.sessionManager.setSetValue(true);
                this.sessionManager.setTimerWaited(0L);
                startActivity(new Intent(this, FareActivity.class).putExtra("BOOKING_ID", "" + this.modelRideInfo.getData().getId()));
                finish();
            }
            try {
                if (this.sessionManager.getAppConfig().getData().getGeneral_config().getLat_long_storing_at() == 2) {
                    // In socket mode every ride-info reply registers a listener for the driver's
                    // ATS id.
                    registerListenerForAtsId(this.modelRideInfo.getData().getDriver().getAts_id());
                    if (this.modelRideInfo.getData().getDriver().getAts_id() == null) {
                        Log.e("Socket Ats id", "Getting No Ats_id");
                    }
                }
            } catch (Exception e) {
            }
            // Clearing the type forces setMapDataAccordingly to redraw the still marker from this
            // reply.
            this.MARKER_TYPE = "";
            try {
                if (this.sessionManager.getAppConfig().getData().getGeneral_config().getLat_long_storing_at() == 2) {
                    // In socket mode the driver marker is placed at the driver's current
                    // coordinates, and a route from there to the still marker is requested; a
                    // missing or non-numeric coordinate skips both steps.
                    settleUpMarkers(Double.parseDouble(this.modelRideInfo.getData().getDriver().getCurrent_latitude()), Double.parseDouble(this.modelRideInfo.getData().getDriver().getCurrent_longitude()), 0.0f);
                    fetchRoute(new LatLng(Double.parseDouble(this.modelRideInfo.getData().getDriver().getCurrent_latitude()), Double.parseDouble(this.modelRideInfo.getData().getDriver().getCurrent_longitude())), new LatLng(Double.parseDouble(this.modelRideInfo.getData().getStill_marker().getMarker_lat()), Double.parseDouble(this.modelRideInfo.getData().getStill_marker().getMarker_long())), this.mApiManager);
                }
            } catch (Exception e) {
            }
            // The card and the map are filled from the new details, then the indicator that the
            // RIDE_INFO start showed is hidden.
            setViewAccordingToRideInfo(this.modelRideInfo);
            this.progressIndicator.smoothToHide();
        } catch (Exception e) {
        }
    }

    /**
     * Subscribes to the driver's ATS channel. Each message moves the driver marker and, when the
     * config shows polylines, trims or refetches the route toward the still marker.
     */
    private void registerListenerForAtsId(String atsId) {
        ATS.startListeningAtsID(atsId, new AtsOnAddMessageListener() {
            @Override
            public void onRegistrationSuccess(String message) {
                Log.e("Socket Success", "" + message);
            }

            @Override
            public void onRegistrationFailed(String message) {
                Log.e("Socket Error", "" + message);
            }

            // Trims the passed part of the route, or fetches a new one when the driver is off the path
            public void editPolyLine(LatLng driverLatLng, LatLng destination, float bearing, ApiManagerNew apiManager) {
                if (TrackingActivityOldTaxiDesign.this.POLYLINE.equals("")) {
                    TrackingActivityOldTaxiDesign.this.fetchRoute(driverLatLng, destination, apiManager);
                } else {
                    // With geodesic segments and a 10-metre tolerance this gives the index of the
                    // route segment the driver is on, or -1 when off the route. For example,
                    // points P0 to P5 with the driver near segment P2–P3 give 2; P0, P1 and P2 are
                    // removed, and the driver is put before P3.
                    int locationIndexOnPath = PolyUtil.locationIndexOnPath(driverLatLng, TrackingActivityOldTaxiDesign.this.mPolyline.getPoints(), true, 10.0d);
                    if (locationIndexOnPath != -1) {
                        List<LatLng> points = TrackingActivityOldTaxiDesign.this.mPolyline.getPoints();
                        for (int i = 0; i <= locationIndexOnPath; i++) {
                            points.remove(0);
                        }
                        // The driver's position is put before the first remaining point, so the
                        // drawn line starts at the car.
                        points.add(0, driverLatLng);
                        TrackingActivityOldTaxiDesign.this.mPolyline.remove();
                        PolylineOptions polyOptions = new PolylineOptions();
                        polyOptions.width(8.0f);
                        polyOptions.color(Color.BLACK);
                        for (LatLng point : points) {
                            polyOptions.add(point);
                        }
                        TrackingActivityOldTaxiDesign.this.mPolyline = TrackingActivityOldTaxiDesign.this.googleMap.addPolyline(polyOptions);
                    } else {
                        TrackingActivityOldTaxiDesign.this.fetchRoute(driverLatLng, destination, apiManager);
                    }
                }
            }

            @Override
            public void onMessage(String message) {
                try {
                    // Latitude, longitude and bearing are read as text and parsed, so a malformed
                    // message is logged and skipped.
                    ModelDriverTracking modelDriverTracking = SingletonGson.getInstance().fromJson(message, ModelDriverTracking.class);
                    TrackingActivityOldTaxiDesign.this.settleUpMarkers(Double.parseDouble("" + modelDriverTracking.getResponse().getLatitude()), Double.parseDouble("" + modelDriverTracking.getResponse().getLongitude()), Float.parseFloat("" + modelDriverTracking.getResponse().getBearing()));
                    if (TrackingActivityOldTaxiDesign.this.sessionManager.getAppConfig().getData().isShow_polyline()) {
                        try {
                            editPolyLine(new LatLng(Double.parseDouble("" + modelDriverTracking.getResponse().getLatitude()), Double.parseDouble("" + modelDriverTracking.getResponse().getLongitude())), new LatLng(Double.parseDouble("" + TrackingActivityOldTaxiDesign.this.modelRideInfo.getData().getStill_marker().getMarker_lat()), Double.parseDouble("" + TrackingActivityOldTaxiDesign.this.modelRideInfo.getData().getStill_marker().getMarker_long())), Float.parseFloat("" + modelDriverTracking.getResponse().getBearing()), TrackingActivityOldTaxiDesign.this.mApiManager);
                        } catch (Exception e) {
                            Log.e("Socket Exception", "" + e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    Log.e("Socket Exception", "" + e.getMessage());
                }
            }
        });
    }

    /**
     * The first call creates the car marker at the given point; later calls animate the existing
     * marker to the new point and bearing, then set its position directly.
     */
    private void settleUpMarkers(double latitude, double longitude, float bearing) {
        if (this.driverMarker != null) {
            LatLng driverLatLng = new LatLng(latitude, longitude);
            MapUtilsMulti.animateMarker(driverLatLng, this.googleMap, this.driverMarker, bearing, "2131231010");
            this.driverMarker.setPosition(driverLatLng);
            return;
        }
        this.driverMarker = MapUtilsMulti.setNormalmarker(this.googleMap, new LatLng(latitude, longitude), R.drawable.blue_car, "");
        MapUtilsMulti.animateMarker(new LatLng(latitude, longitude), this.googleMap, this.driverMarker, bearing, "2131231010");
    }

    /**
     * Starts the free-waiting countdown. The end is the arrival timestamp plus the free minutes,
     * and the countdown runs from now to that end. Example: arrival at 10:15:30 with 5 free
     * minutes ends at 10:20:30, so at a current time of 10:18:00 that leaves 2 min 30 s.
     */
    public void getTimer() {
        try {
            // The formatted current and arrival times and the dates parsed below are only written
            // to the log; the countdown itself uses the epoch arithmetic further down.
            String currentTime = new SimpleDateFormat("hh:mm:ss", Locale.getDefault()).format(new Date());
            String arrivalTime = getDate(Long.parseLong(this.modelRideInfo.getData().getArrive_timestamp())) + "";
            Log.d("CurrentTime", currentTime);
            Log.d("ArrivalTime", arrivalTime);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss");
            // Free waiting minutes become seconds, for example "5" gives 300.
            int waitingTime = Integer.parseInt(this.modelRideInfo.getData().getFree_waiting_time()) * 60;
            String time = arrivalTime;
            String[] waitingTimeArray = time.split(":");
            int waitingSeconds = (Integer.parseInt(waitingTimeArray[0]) * 60 * 60) + (Integer.parseInt(waitingTimeArray[1]) * 60) + Integer.parseInt(waitingTimeArray[2]) + waitingTime;
            Log.d("Finaltime", "" + waitingSeconds);
            Date date1 = simpleDateFormat.parse(convertSecondsToHMmSs(waitingSeconds));
            Log.d("date1", date1 + "");
            Date date2 = simpleDateFormat.parse(currentTime);
            Log.d("date2", date2 + "");
            // Arrival is in epoch seconds, so the end is (arrival + waiting seconds) × 1000 minus
            // the current epoch milliseconds.
            long millis = (Long.parseLong(this.modelRideInfo.getData().getArrive_timestamp()) + waitingTime) * 1000L - System.currentTimeMillis();
            // The difference is split into whole minutes and seconds. A negative difference gives
            // a negative duration, and CountDownTimer then finishes straight away.
            int mins = (int) (millis / 60000);
            long seconds = (millis / 1000) % 60;
            Log.i("waiting mins and secs", mins + " :: " + seconds);
            // The duration is rebuilt from whole minutes and seconds, so a sub-second remainder is
            // dropped: 150,400 ms gives 2 minutes and 30 seconds, which is 150,000 ms.
            new CountDownTimer((mins * 60 * 1000) + (seconds * 1000), 1000L) {
                @Override
                public void onTick(long l) {
                    DecimalFormat formatter = new DecimalFormat("00");
                    long hr = (l / 3600000) % 24;
                    long min = (l / 60000) % 60;
                    long sec = (l / 1000) % 60;
                    TrackingActivityOldTaxiDesign.this.timer.setText(formatter.format(min) + ":" + formatter.format(sec));
                }

                @Override
                public void onFinish() {
                    TrackingActivityOldTaxiDesign.this.timer.setVisibility(View.GONE);
                    TrackingActivityOldTaxiDesign.this.freeWaitingMinuteLayout.setVisibility(View.GONE);
                    TrackingActivityOldTaxiDesign.this.sessionManager.setSetValue(false);
                    TrackingActivityOldTaxiDesign.this.paidMinuteLayout.setVisibility(View.VISIBLE);
                    TrackingActivityOldTaxiDesign.this.tvChronometerText.setVisibility(View.VISIBLE);
                    TrackingActivityOldTaxiDesign.this.startTime = SystemClock.elapsedRealtime();
                    TrackingActivityOldTaxiDesign.this.sessionManager.setStartTime(TrackingActivityOldTaxiDesign.this.startTime);
                    TrackingActivityOldTaxiDesign.this.startChronometer();
                }
            }.start();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats seconds as h:mm:ss, wrapping hours at 24. For example, 37,230 gives "10:20:30", and
     * 90,000 gives "1:00:00".
     */
    public static String convertSecondsToHMmSs(long seconds) {
        long s = seconds % 60;
        long m = (seconds / 60) % 60;
        long h = (seconds / 3600) % 24;
        return String.format("%d:%02d:%02d", Long.valueOf(h), Long.valueOf(m), Long.valueOf(s));
    }

    /**
     * Turns epoch seconds into a 12-hour "hh:mm:ss" clock string in the device time zone.
     */
    private String getDate(long timeStamp) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(1000 * timeStamp);
        return DateFormat.format("hh:mm:ss", cal).toString();
    }

    private void setViewAccordingToRideInfo(ModelRideInfo modelRideInfo) throws Exception {
        try {
            // Statuses 1006, 1007 and 1008 show the trip status text in an alert that closes the
            // screen, and reset the waiting-timer session values.
            if (modelRideInfo.getData().getBooking_status().intValue() == 1006 || modelRideInfo.getData().getBooking_status().intValue() == 1007 || modelRideInfo.getData().getBooking_status().intValue() == 1008) {
                showAlertDialog(modelRideInfo.getData().getLocation().getTrip_status_text());
                this.sessionManager.setSetValue(true);
                this.sessionManager.setTimerWaited(0L);
            }
            this.qr_code_btn.setVisibility(View.GONE);
            // Status 1003 with free waiting enabled either runs the countdown, while the session
            // flag is still set, or goes straight to the paid-waiting layout once the countdown
            // has finished before.
            if (modelRideInfo.getData().getBooking_status().intValue() == 1003 && modelRideInfo.getData().getFree_waiting_time_enable()) {
                this.timer_btn.setVisibility(View.GONE);
                this.freeWaitingMinuteLayout.setVisibility(View.VISIBLE);
                Log.d("SetTimerWaitedNew", this.sessionManager.getSetValue() + "");
                Log.d("SetTimerWaitedNew", modelRideInfo.getData().getFree_waiting_time() + "");
                if (this.sessionManager.getSetValue()) {
                    getTimer();
                } else {
                    this.freeWaitingMinuteLayout.setVisibility(View.GONE);
                    this.timer.setVisibility(View.GONE);
                    this.tvChronometerText.setVisibility(View.VISIBLE);
                    this.paidMinuteLayout.setVisibility(View.VISIBLE);
                }
            }
            // Any other status hides both waiting layouts and the timer button.
            if (modelRideInfo.getData().getBooking_status().intValue() != 1003) {
                Log.d("SetTimerWaited", this.sessionManager.getTimerWaited() + "");
                this.timeWhenStopped = 0L;
                this.freeWaitingMinuteLayout.setVisibility(View.GONE);
                this.paidMinuteLayout.setVisibility(View.GONE);
                this.timer_btn.setVisibility(View.GONE);
            }
            if (modelRideInfo.getData().getOtp_enable().intValue() == 1) {
                this.otp_view.setVisibility(View.VISIBLE);
                this.otp.setText(modelRideInfo.getData().getRide_otp() + "");
            } else {
                this.otp_view.setVisibility(View.GONE);
            }
            Log.e("SOSENABLE", modelRideInfo.getData().getSos_visibility() + "");
            if (modelRideInfo.getData().getSos_visibility()) {
                this.sosBtn.setVisibility(View.VISIBLE);
            } else {
                this.sosBtn.setVisibility(View.GONE);
            }
            if (modelRideInfo.getData().getShareable()) {
                this.btnShare.setVisibility(View.VISIBLE);
            } else {
                this.btnShare.setVisibility(View.GONE);
            }
            if (modelRideInfo.getData().getTip_status()) {
                this.btn_tip.setVisibility(View.VISIBLE);
            } else {
                this.btn_tip.setVisibility(View.GONE);
            }
            // The server sends the colour without a leading "#", so one is added before parsing.
            this.locationColor.setColorFilter(Color.parseColor("#" + modelRideInfo.getData().getLocation().getLocation_color()));
            // With no service type, or with type id 2 or 3, the destination row shows only when
            // there is location text; any other type always shows it.
            if (modelRideInfo.getData().getService_type() == null) {
                if (modelRideInfo.getData().getLocation().getLocation_text().equals("")) {
                    this.destinationBtn.setVisibility(View.GONE);
                } else {
                    this.destinationBtn.setVisibility(View.VISIBLE);
                    this.locationName.setText(modelRideInfo.getData().getLocation().getLocation_text() + "");
                }
            } else if (modelRideInfo.getData().getService_type().getId().intValue() == 2 || modelRideInfo.getData().getService_type().getId().intValue() == 3) {
                if (modelRideInfo.getData().getLocation().getLocation_text().equals("")) {
                    this.destinationBtn.setVisibility(View.GONE);
                } else {
                    this.destinationBtn.setVisibility(View.VISIBLE);
                    this.locationName.setText(modelRideInfo.getData().getLocation().getLocation_text() + "");
                }
            } else {
                this.destinationBtn.setVisibility(View.VISIBLE);
                this.locationName.setText(modelRideInfo.getData().getLocation().getLocation_text() + "");
            }
            if (modelRideInfo.getData().getCancelable()) {
                this.cancelRide.setVisibility(View.VISIBLE);
            } else {
                this.cancelRide.setVisibility(View.GONE);
            }
            if (modelRideInfo.getData().getLocation().getLocation_editable()) {
                this.locationEditIcon.setVisibility(View.VISIBLE);
            } else {
                this.locationEditIcon.setVisibility(View.GONE);
            }
            // The driver photo, name, payment, status text and vehicle lines are refreshed from
            // the same reply.
            Glide.with(this).load(modelRideInfo.getData().getDriver().getProfile_image() + "").into(this.driverImage);
            this.driverName.setText(modelRideInfo.getData().getDriver().getFirst_name() + " " + modelRideInfo.getData().getDriver().getLast_name());
            this.paymentMethodName.setText(modelRideInfo.getData().getPayment_method().getPayment_method() + "");
            this.ridingText.setText(modelRideInfo.getData().getLocation().getTrip_status_text() + "");
            if (modelRideInfo.getData().getService_type() != null) {
                this.serviceAndCarTypeText.setText(modelRideInfo.getData().getService_type().getServiceName() + " | " + modelRideInfo.getData().getVehicle_details().getVehicle());
            } else {
                this.serviceAndCarTypeText.setVisibility(View.GONE);
            }
            this.veicleNuberText.setText(modelRideInfo.getData().getVehicle_details().getVehicle_number() + "");
            this.carModelAndMake.setText(modelRideInfo.getData().getVehicle_details().getVehicle_model() + "");
            try {
                // Rating text is hidden when the rating is null or empty.
                if (modelRideInfo.getData().getDriver().getRating() == null || modelRideInfo.getData().getDriver().getRating().equals("")) {
                    this.ratingText.setVisibility(View.GONE);
                } else {
                    this.ratingText.setVisibility(View.VISIBLE);
                    this.ratingText.setText(modelRideInfo.getData().getDriver().getRating() + "");
                }
            } catch (Exception e) {
                this.ratingText.setVisibility(View.GONE);
            }
            this.ratingBar.setRating(Float.parseFloat(modelRideInfo.getData().getDriver().getRating() + ""));
            if (modelRideInfo.getData().getLocation().getLocation_editable()) {
                this.locationEditIcon.setVisibility(View.VISIBLE);
            } else {
                this.locationEditIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        // Sits outside the try, so the map still updates when a view field above fails; its
        // arguments come from the ride info's movable marker, still marker and polyline data.
        setMapDataAccordingly(modelRideInfo.getData().getMovable_marker().getDriver_marker_name(), modelRideInfo.getData().getStill_marker().getMarker_type(), modelRideInfo.getData().getStill_marker().getMarker_lat(), modelRideInfo.getData().getStill_marker().getMarker_long(), modelRideInfo.getData().getMovable_marker().getDriver_marker_lat(), modelRideInfo.getData().getMovable_marker().getDriver_marker_long(), modelRideInfo.getData().getMovable_marker().getDriver_marker_bearing(), modelRideInfo.getData().getPolydata().getPolyline(), modelRideInfo.getData().getPolydata().getPolyline_color(), modelRideInfo.getData().getPolydata().getPolyline_width());
    }

    /**
     * Updates the card and map from a TRACK_RIDE reply. The service type still comes from
     * modelRideInfo, so ride info must have loaded first. For type ids 2 and 3 an empty location
     * hides the destination row, and non-empty text leaves the current text unchanged.
     */
    private void setScreenDataAccordingToStatus(ModelTackRide modelTackRide) throws Exception {
        try {
            this.locationColor.setColorFilter(Color.parseColor("#" + modelTackRide.getData().getLocation().getLocation_color()));
            if (this.modelRideInfo.getData().getService_type() == null) {
                if (modelTackRide.getData().getLocation().getLocation_text().equals("")) {
                    this.destinationBtn.setVisibility(View.GONE);
                } else {
                    this.destinationBtn.setVisibility(View.VISIBLE);
                    this.locationName.setText(modelTackRide.getData().getLocation().getLocation_text() + "");
                }
            } else if (this.modelRideInfo.getData().getService_type().getId().intValue() == 2 || this.modelRideInfo.getData().getService_type().getId().intValue() == 3) {
                if (modelTackRide.getData().getLocation().getLocation_text().equals("")) {
                    this.destinationBtn.setVisibility(View.GONE);
                }
            } else {
                this.destinationBtn.setVisibility(View.VISIBLE);
                this.locationName.setText(modelTackRide.getData().getLocation().getLocation_text() + "");
            }
            // An empty driver estimate hides the ETA and distance row; otherwise both are shown
            // with their labels.
            if (modelTackRide.getData().getLocation().getEstimate_driver_time().isEmpty()) {
                this.etaTV.setVisibility(View.GONE);
                this.ll_estimate.setVisibility(View.GONE);
            } else {
                this.ll_estimate.setVisibility(View.VISIBLE);
                this.etaTV.setVisibility(View.VISIBLE);
                this.etaTV.setText("Est.Time: " + modelTackRide.getData().getLocation().getEstimate_driver_time());
                this.est_distance.setText("Est.Dist: " + modelTackRide.getData().getLocation().getEstimate_driver_distnace());
            }
            if (modelTackRide.getData().getLocation().isLocation_editable()) {
                this.locationEditIcon.setVisibility(View.VISIBLE);
            } else {
                this.locationEditIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        // The still and movable marker data and the polyline come from the tracking reply, so the
        // map follows each poll.
        setMapDataAccordingly(modelTackRide.getData().getMovable_marker_type().getDriver_marker_name(), modelTackRide.getData().getStil_marker().getMarker_type(), modelTackRide.getData().getStil_marker().getMarker_lat(), modelTackRide.getData().getStil_marker().getMarker_long(), modelTackRide.getData().getMovable_marker_type().getDriver_marker_lat(), modelTackRide.getData().getMovable_marker_type().getDriver_marker_long(), modelTackRide.getData().getMovable_marker_type().getDriver_marker_bearing(), modelTackRide.getData().getPolydata().getPolyline(), modelTackRide.getData().getPolydata().getPolyline_color(), modelTackRide.getData().getPolydata().getPolyline_width());
        try {
            if (modelTackRide.getData().isCancelable()) {
                this.cancelRide.setVisibility(View.VISIBLE);
            } else {
                this.cancelRide.setVisibility(View.GONE);
            }
            if (modelTackRide.getData().isTip_status()) {
                this.btn_tip.setVisibility(View.VISIBLE);
            } else {
                this.btn_tip.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same screen update as for TRACK_RIDE, but fed by a tracking response. The location, service
     * type, cancel and tip flags are read from modelRideInfo, and the positions, bearing and route
     * points are read from the response.
     */
    private void setScreenDataTrackingStatus(ModelTrackingResponse modelTrackingResponse) throws Exception {
        try {
            this.locationColor.setColorFilter(Color.parseColor("#" + this.modelRideInfo.getData().getLocation().getLocation_color()));
            if (this.modelRideInfo.getData().getService_type() == null) {
                if (this.modelRideInfo.getData().getLocation().getLocation_text().equals("")) {
                    this.destinationBtn.setVisibility(View.GONE);
                } else {
                    this.destinationBtn.setVisibility(View.VISIBLE);
                    this.locationName.setText(this.modelRideInfo.getData().getLocation().getLocation_text() + "");
                }
            } else if (this.modelRideInfo.getData().getService_type().getId().intValue() == 2 || this.modelRideInfo.getData().getService_type().getId().intValue() == 3) {
                if (this.modelRideInfo.getData().getLocation().getLocation_text().equals("")) {
                    this.destinationBtn.setVisibility(View.GONE);
                }
            } else {
                this.destinationBtn.setVisibility(View.VISIBLE);
                this.locationName.setText(this.modelRideInfo.getData().getLocation().getLocation_text() + "");
            }
            if (modelTrackingResponse.getResponse().getNameValuePairs().getEstimate_driver_time().isEmpty()) {
                this.etaTV.setVisibility(View.GONE);
            } else {
                this.etaTV.setVisibility(View.VISIBLE);
                this.etaTV.setText("ETA: " + modelTrackingResponse.getResponse().getNameValuePairs().getEstimate_driver_time());
            }
            if (this.modelRideInfo.getData().getLocation().getLocation_editable()) {
                this.locationEditIcon.setVisibility(View.VISIBLE);
            } else {
                this.locationEditIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        // Marker names and line style come from the stored ride info, while the coordinates and
        // route come from the tracking response.
        setMapDataAccordingly(this.modelRideInfo.getData().getMovable_marker().getDriver_marker_name(), this.modelRideInfo.getData().getStill_marker().getMarker_type(), modelTrackingResponse.getResponse().getNameValuePairs().getStill_latitude(), modelTrackingResponse.getResponse().getNameValuePairs().getStill_longitude(), modelTrackingResponse.getResponse().getNameValuePairs().getMovable_latitude(), modelTrackingResponse.getResponse().getNameValuePairs().getMovable_longitude(), modelTrackingResponse.getResponse().getNameValuePairs().getBearing(), modelTrackingResponse.getResponse().getNameValuePairs().getPoly_points(), this.modelRideInfo.getData().getPolydata().getPolyline_color(), this.modelRideInfo.getData().getPolydata().getPolyline_width());
        try {
            if (this.modelRideInfo.getData().getCancelable()) {
                this.cancelRide.setVisibility(View.VISIBLE);
            } else {
                this.cancelRide.setVisibility(View.GONE);
            }
            if (this.modelRideInfo.getData().getTip_status()) {
                this.btn_tip.setVisibility(View.VISIBLE);
            } else {
                this.btn_tip.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Posts both end points with segment slug 1 to the direction service; the reply comes back to
     * onFetchComplete as POLYLINE_API.
     */
    private void fetchRoute(LatLng pickUp, LatLng dropOff, ApiManagerNew mapiManager) {
        HashMap<String, String> map = new HashMap<>();
        map.put("from_latitude", pickUp.latitude + "");
        map.put("from_longitude", pickUp.longitude + "");
        map.put("to_latitude", dropOff.latitude + "");
        map.put("to_longitude", dropOff.longitude + "");
        map.put("segment_slug", "1");
        try {
            mapiManager._postForTracking("POLYLINE_API", "https://backend.example/multi-service-v3/public/api/user/direction-data", map, this.sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the map in four steps, each in its own try, so a failure in one leaves the others
     * running: the still marker, the driver marker, the route line, then the camera.
     */
    private void setMapDataAccordingly(String marker_drawable_name, String marker_type, String stillLat, String stillLng, String movingLat, String movingLng, String bearing, String polyLine, String polyline_color, String polyline_width) throws Exception {
        try {
            if (!this.MARKER_TYPE.equals("" + marker_type)) {
                Marker marker = this.STILL_MARKER;
                if (marker != null) {
                    marker.remove();
                }
                if (marker_type.equalsIgnoreCase("PICK")) {
                    this.MARKER_TYPE = marker_type;
                    MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(Double.parseDouble(stillLat + ""), Double.parseDouble(stillLng + ""))).flat(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_locate));
                    this.STILL_MARKER = this.googleMap.addMarker(markerOptions);
                }
                // A DROP marker is drawn only when there is location text. Without it the old
                // marker is already removed and MARKER_TYPE keeps the old type, so the next update
                // tries again.
                if (marker_type.equalsIgnoreCase("DROP") && !this.modelRideInfo.getData().getLocation().getLocation_text().equals("")) {
                    this.MARKER_TYPE = marker_type;
                    MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(Double.parseDouble(stillLat + ""), Double.parseDouble(stillLng + ""))).anchor(0.5f, 0.5f).flat(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_new__home));
                    this.STILL_MARKER = this.googleMap.addMarker(markerOptions);
                }
            }
        } catch (Exception e) {
        }
        try {
            if (this.MOVABLE_MARKER == null) {
                // The first position creates the driver marker, rotated to the bearing with the
                // icon chosen by the marker name, and records the start point later used by
                // setPolyLine.
                MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(Double.parseDouble(movingLat + ""), Double.parseDouble(movingLng + ""))).anchor(0.5f, 0.5f).anchor(0.5f, 0.5f).rotation(Float.parseFloat(bearing + "")).flat(true).icon(BitmapDescriptorFactory.fromResource(Config.getMarkerIcon(marker_drawable_name)));
                this.MOVABLE_MARKER = this.googleMap.addMarker(markerOptions);
                this.startMarkerLat = new LatLng(Double.parseDouble(movingLat), Double.parseDouble(movingLng));
            } else {
                MapUtilsMulti.animateMarker(new LatLng(Double.parseDouble(movingLat + ""), Double.parseDouble(movingLng + "")), this.googleMap, this.MOVABLE_MARKER, Float.parseFloat(bearing + ""), marker_drawable_name);
            }
        } catch (Exception e) {
            Log.e("Exception", e + "");
        }
        try {
            // An empty polyline keeps the current line and the stored points.
            if (!polyLine.equals("")) {
                PolylineOptions polyOptions = new PolylineOptions();
                polyOptions.color(Color.parseColor("#" + polyline_color));
                polyOptions.width(Float.parseFloat(polyline_width + ""));
                this.polydata.clear();
                this.polydata = PolyUtil.decode(polyLine);
                for (int i = 0; i < this.polydata.size(); i++) {
                    polyOptions.add(this.polydata.get(i));
                }
                if (this.polyline != null) {
                    this.polyline.remove();
                    this.polyline = this.googleMap.addPolyline(polyOptions);
                } else {
                    this.polyline = this.googleMap.addPolyline(polyOptions);
                }
            }
        } catch (Exception e) {
        }
        try {
            // The bounds cover the still point, every stored route point and the driver.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(new LatLng(Double.parseDouble(stillLat + ""), Double.parseDouble(stillLng + "")));
            for (int i = 0; i < this.polydata.size(); i++) {
                builder.include(this.polydata.get(i));
            }
            builder.include(new LatLng(Double.parseDouble(movingLat + ""), Double.parseDouble(movingLng + "")));
            LatLngBounds bounds = builder.build();
            Point size = new Point();
            getWindowManager().getDefaultDisplay().getSize(size);
            if (this.zoom_value) {
                LatLng latLng = new LatLng(Double.parseDouble(movingLat + ""), Double.parseDouble(movingLng + ""));
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 17.0f);
                this.googleMap.animateCamera(cameraUpdate);
                // The second animation, which also turns the map to the driver's bearing, takes
                // over from the first.
                CameraUpdate center = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(17.0f).bearing(Float.parseFloat(bearing)).build());
                this.googleMap.animateCamera(center);
                return;
            }
            // Fits the bounds into a box smaller than the screen with 300 pixels of padding. For
            // example, a 1080 × 2340 screen gives a 980 × 1440 box.
            this.googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, this.width - 100, this.height - 900, 300));
        } catch (Exception e) {
        }
    }

    /**
     * Animates a red car from the first to the second route point over one second, keeping the
     * camera on it at zoom 15.5. The list needs at least two points. At fraction 0.25 the position
     * is 0.25 × point 1 plus 0.75 × point 0.
     */
    private void animateCarOnMap(List<LatLng> polyLineList) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : polyLineList) {
            builder.include(latLng);
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 2);
        this.googleMap.animateCamera(cameraUpdate);
        if (this.mMarker == null) {
            MarkerOptions markerOptions = new MarkerOptions().position(polyLineList.get(0)).flat(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.red_car));
            this.mMarker = this.googleMap.addMarker(markerOptions);
        }
        this.mMarker.setPosition(polyLineList.get(0));
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setDuration(1000L);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                TrackingActivityOldTaxiDesign.this.animatedFraction = animation.getAnimatedFraction();
                double lng = (TrackingActivityOldTaxiDesign.this.animatedFraction * polyLineList.get(1).longitude) + ((1.0f - TrackingActivityOldTaxiDesign.this.animatedFraction) * polyLineList.get(0).longitude);
                double lat = (TrackingActivityOldTaxiDesign.this.animatedFraction * polyLineList.get(1).latitude) + ((1.0f - TrackingActivityOldTaxiDesign.this.animatedFraction) * polyLineList.get(0).latitude);
                LatLng newPos = new LatLng(lat, lng);
                TrackingActivityOldTaxiDesign.this.mMarker.setPosition(newPos);
                TrackingActivityOldTaxiDesign.this.mMarker.setAnchor(0.5f, 0.5f);
                TrackingActivityOldTaxiDesign.this.mMarker.setRotation(TrackingActivityOldTaxiDesign.this.getBearing(polyLineList.get(0), newPos));
                CameraUpdate cameraUpdateTracking = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(newPos).zoom(15.5f).build());
                TrackingActivityOldTaxiDesign.this.googleMap.animateCamera(cameraUpdateTracking);
            }
        });
        valueAnimator.start();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Requests a driving route from the Google Directions web service and draws it in grey. A
     * black copy then grows along it over 2 seconds, and every 3 seconds a red car is animated
     * from the given movable position toward the next route point.
     */
    private void setPolyLine(String stillLat, String stillLng, String movableLat, String movableLng) {
        try {
            this.greyPolyLine.remove();
            this.blackPolyline.remove();
        } catch (Exception e) {
        }
        try {
            String directionsUrl = "https://maps.googleapis.com/maps/api/directions/json?mode=driving&transit_routing_preference=less_driving&origin=" + Double.parseDouble(movableLat) + "," + Double.parseDouble(movableLng) + "&destination=" + Double.parseDouble(stillLat) + "," + Double.parseDouble(stillLng);
            Log.d("TrackingActivity", directionsUrl);
            directionsUrl = directionsUrl + "&key=" + this.sessionManager.getAppConfig().getData().getKey_data().getUser_android_key();
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, directionsUrl, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.d("TrackingActivity", response + "");
                    try {
                        JSONArray jsonArray = response.getJSONArray("routes");
                        // When several routes come back, the points of the last one are kept.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String points = jsonArray.getJSONObject(i).getJSONObject("overview_polyline").getString("points");
                            TrackingActivityOldTaxiDesign.this.polyLineList = TrackingActivityOldTaxiDesign.this.decodePoly(points);
                            Log.d("TrackingActivity", String.valueOf(TrackingActivityOldTaxiDesign.this.polyLineList) + "");
                        }
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        for (LatLng latLng : TrackingActivityOldTaxiDesign.this.polyLineList) {
                            builder.include(latLng);
                        }
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 2);
                        TrackingActivityOldTaxiDesign.this.googleMap.animateCamera(cameraUpdate);
                        TrackingActivityOldTaxiDesign.this.polylineOptions = new PolylineOptions();
                        TrackingActivityOldTaxiDesign.this.polylineOptions.color(Color.GRAY);
                        TrackingActivityOldTaxiDesign.this.polylineOptions.width(5.0f);
                        TrackingActivityOldTaxiDesign.this.polylineOptions.startCap(new SquareCap());
                        TrackingActivityOldTaxiDesign.this.polylineOptions.endCap(new SquareCap());
                        TrackingActivityOldTaxiDesign.this.polylineOptions.jointType(JointType.ROUND);
                        TrackingActivityOldTaxiDesign.this.polylineOptions.addAll(TrackingActivityOldTaxiDesign.this.polyLineList);
                        TrackingActivityOldTaxiDesign.this.greyPolyLine = TrackingActivityOldTaxiDesign.this.googleMap.addPolyline(TrackingActivityOldTaxiDesign.this.polylineOptions);
                        TrackingActivityOldTaxiDesign.this.blackPolylineOptions = new PolylineOptions();
                        TrackingActivityOldTaxiDesign.this.blackPolylineOptions.width(5.0f);
                        TrackingActivityOldTaxiDesign.this.blackPolylineOptions.color(Color.BLACK);
                        TrackingActivityOldTaxiDesign.this.blackPolylineOptions.startCap(new SquareCap());
                        TrackingActivityOldTaxiDesign.this.blackPolylineOptions.endCap(new SquareCap());
                        TrackingActivityOldTaxiDesign.this.blackPolylineOptions.jointType(JointType.ROUND);
                        TrackingActivityOldTaxiDesign.this.blackPolyline = TrackingActivityOldTaxiDesign.this.googleMap.addPolyline(TrackingActivityOldTaxiDesign.this.blackPolylineOptions);
                        if (TrackingActivityOldTaxiDesign.this.mMarker == null) {
                            TrackingActivityOldTaxiDesign.this.googleMap.addMarker(new MarkerOptions().position(TrackingActivityOldTaxiDesign.this.polyLineList.get(TrackingActivityOldTaxiDesign.this.polyLineList.size() - 1)));
                        }
                        ValueAnimator polylineAnimator = ValueAnimator.ofInt(0, 100);
                        polylineAnimator.setDuration(2000L);
                        polylineAnimator.setInterpolator(new LinearInterpolator());
                        polylineAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                List<LatLng> points = TrackingActivityOldTaxiDesign.this.greyPolyLine.getPoints();
                                int percentValue = (Integer) valueAnimator.getAnimatedValue();
                                // The black line shows the leading share of the grey points; for
                                // example, 50 points at 40 percent show the first 20.
                                List<LatLng> p = points.subList(0, (int) (points.size() * (percentValue / 100.0f)));
                                TrackingActivityOldTaxiDesign.this.blackPolyline.setPoints(p);
                            }
                        });
                        polylineAnimator.start();
                        if (TrackingActivityOldTaxiDesign.this.mMarker == null) {
                            TrackingActivityOldTaxiDesign.this.mMarker = TrackingActivityOldTaxiDesign.this.googleMap.addMarker(new MarkerOptions().position(TrackingActivityOldTaxiDesign.this.startMarkerLat).flat(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.red_car)));
                        }
                        TrackingActivityOldTaxiDesign.this.handler = new Handler();
                        TrackingActivityOldTaxiDesign.this.index = -1;
                        TrackingActivityOldTaxiDesign.this.next = 1;
                        TrackingActivityOldTaxiDesign.this.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The index moves forward once per tick until it reaches the last
                                // point. Each tick animates from the movable start position to the
                                // point at the index; for example, with 4 points the targets are
                                // points 0, 1 and 2, after which the last target is repeated.
                                if (TrackingActivityOldTaxiDesign.this.index < TrackingActivityOldTaxiDesign.this.polyLineList.size() - 1) {
                                    TrackingActivityOldTaxiDesign.this.index++;
                                    TrackingActivityOldTaxiDesign.this.next = TrackingActivityOldTaxiDesign.this.index + 1;
                                }
                                if (TrackingActivityOldTaxiDesign.this.index < TrackingActivityOldTaxiDesign.this.polyLineList.size() - 1) {
                                    TrackingActivityOldTaxiDesign.this.startPosition = new LatLng(Double.parseDouble(movableLat), Double.parseDouble(movableLng));
                                    TrackingActivityOldTaxiDesign.this.endPosition = TrackingActivityOldTaxiDesign.this.polyLineList.get(TrackingActivityOldTaxiDesign.this.index);
                                }
                                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                                valueAnimator.setDuration(3000L);
                                valueAnimator.setInterpolator(new LinearInterpolator());
                                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                    @Override
                                    public void onAnimationUpdate(ValueAnimator animation) {
                                        TrackingActivityOldTaxiDesign.this.animatedFraction = animation.getAnimatedFraction();
                                        TrackingActivityOldTaxiDesign.this.lng = (TrackingActivityOldTaxiDesign.this.animatedFraction * TrackingActivityOldTaxiDesign.this.endPosition.longitude) + ((1.0f - TrackingActivityOldTaxiDesign.this.animatedFraction) * TrackingActivityOldTaxiDesign.this.startPosition.longitude);
                                        TrackingActivityOldTaxiDesign.this.lat = (TrackingActivityOldTaxiDesign.this.animatedFraction * TrackingActivityOldTaxiDesign.this.endPosition.latitude) + ((1.0f - TrackingActivityOldTaxiDesign.this.animatedFraction) * TrackingActivityOldTaxiDesign.this.startPosition.latitude);
                                        LatLng newPos = new LatLng(TrackingActivityOldTaxiDesign.this.lat, TrackingActivityOldTaxiDesign.this.lng);
                                        TrackingActivityOldTaxiDesign.this.mMarker.setPosition(newPos);
                                        TrackingActivityOldTaxiDesign.this.mMarker.setAnchor(0.5f, 0.5f);
                                        TrackingActivityOldTaxiDesign.this.mMarker.setRotation(TrackingActivityOldTaxiDesign.this.getBearing(TrackingActivityOldTaxiDesign.this.startPosition, newPos));
                                        TrackingActivityOldTaxiDesign.this.googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(newPos).zoom(15.5f).build()));
                                    }
                                });
                                valueAnimator.start();
                                // Reschedules itself, so the stepping continues every 3 seconds
                                // until its callbacks are removed.
                                TrackingActivityOldTaxiDesign.this.handler.postDelayed(this, 3000L);
                            }
                        }, 3000L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, (VolleyError error) -> Log.d("TrackingActivity", error + ""));
            Volley.newRequestQueue(this).add(jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a compass bearing in degrees, clockwise from north, chosen by quadrant from the
     * latitude and longitude differences. For example, from (0,0) to (1,1) gives 45, to (-1,1)
     * gives 135, and due north gives 360 rather than 0.
     */
    private float getBearing(LatLng begin, LatLng end) {
        double lat = Math.abs(begin.latitude - end.latitude);
        double lng = Math.abs(begin.longitude - end.longitude);
        if (begin.latitude < end.latitude && begin.longitude < end.longitude) {
            return (float) Math.toDegrees(Math.atan(lng / lat));
        }
        if (begin.latitude >= end.latitude && begin.longitude < end.longitude) {
            return (float) ((90.0d - Math.toDegrees(Math.atan(lng / lat))) + 90.0d);
        }
        if (begin.latitude >= end.latitude && begin.longitude >= end.longitude) {
            return (float) (Math.toDegrees(Math.atan(lng / lat)) + 180.0d);
        }
        if (begin.latitude < end.latitude && begin.longitude >= end.longitude) {
            return (float) ((90.0d - Math.toDegrees(Math.atan(lng / lat))) + 270.0d);
        }
        return -1.0f;
    }

    /**
     * Decodes the standard encoded polyline format. Each value is a run of characters, each minus
     * 63, whose low 5 bits are joined least significant first while a chunk is 32 or more. The
     * zig-zag sign is undone, the deltas are added up, and the sums are divided by 100,000 to give
     * degrees.
     */
    private List<LatLng> decodePoly(String encoded) {
        List<LatLng> poly = new ArrayList<>();
        int index = 0;
        int len = encoded.length();
        int lat = 0;
        int lng = 0;
        while (index < len) {
            int shift = 0;
            int result = 0;
            while (true) {
                // For example, "A" minus 63 is 2; it is below 32, so the value ends there, and
                // being even it decodes to a delta of 1, that is 0.00001 degrees.
                int b = encoded.charAt(index) - '?';
                index++;
                result |= (b & 31) << shift;
                shift += 5;
                if (b < 32) {
                    break;
                }
            }
            // An odd result marks a negative value, and XOR with -1 inverts the shifted bits, so a
            // result of 3 gives -2.
            int dlat = (result & 1) != 0 ? (result >> 1) ^ (-1) : result >> 1;
            lat += dlat;
            int shift2 = 0;
            int result2 = 0;
            while (true) {
                int b2 = encoded.charAt(index) - '?';
                index++;
                result2 |= (b2 & 31) << shift2;
                shift2 += 5;
                if (b2 < 32) {
                    break;
                }
            }
            int dlng = (result2 & 1) != 0 ? (result2 >> 1) ^ (-1) : result2 >> 1;
            lng += dlng;
            LatLng p = new LatLng(lat / 100000.0d, lng / 100000.0d);
            poly.add(p);
        }
        return poly;
    }

    /**
     * Plain cancellable message dialog; notification events of type 33 use it to show their text.
     */
    public void openDialogForEnterChangeAmount(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setNeutralButton(android.R.string.ok, (dialog, which) -> dialog.cancel());
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Encodes the text as a 300 × 300 QR bitmap in a full-screen dialog. Its share control
     * captures the shown image and sends it through the share sheet.
     */
    private void showDialogForQrCOde(String url) {
        this.dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        this.dialog.setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.dialog.setContentView(R.layout.dialog_for_qr_code);
        final ImageView immageView = (ImageView) this.dialog.findViewById(R.id.iv_QrCode);
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            BitMatrix bitMatrix = multiFormatWriter.encode(url, BarcodeFormat.QR_CODE, 300, 300);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            immageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        this.dialog.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackingActivityOldTaxiDesign.this.dialog.dismiss();
            }
        });
        this.dialog.findViewById(R.id.llShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackingActivityOldTaxiDesign.this.share_bitMap_to_Apps(immageView);
            }
        });
        this.dialog.show();
    }

    /**
     * Renders the QR image view to a bitmap, saves it to the media store and offers the returned
     * content URI in a share chooser.
     */
    public void share_bitMap_to_Apps(ImageView immageView) {
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("image/*");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Uri uri = getImageUri(this, getBitmapFromView(immageView));
        shareIntent.putExtra("android.intent.extra.STREAM", uri);
        try {
            startActivity(Intent.createChooser(shareIntent, "My Profile ..."));
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Draws the view's background, or white when it has none, and then the view itself onto a
     * bitmap of the view's size; the view must already be laid out, because a zero width or height
     * makes createBitmap throw.
     */
    public static Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Inserts the bitmap into the shared image store under an "IMG_" title with the current time
     * and returns the content URI string parsed as a Uri.
     */
    public static Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        return Uri.parse(MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "IMG_" + Calendar.getInstance().getTime(), null));
    }

    /**
     * Clears every notification this app has posted.
     */
    public static void cancelAllNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }

    @AfterPermissionGranted(TELEPHONE_PERM)
    public void callingTask() throws Exception {
        // With the call permission held, it places a direct call to the driver through the system
        // telecom package; otherwise it asks for the permission, and onRequestPermissionsResult
        // calls this again once it is granted.
        if (EasyPermissions.hasPermissions(this, "android.permission.CALL_PHONE")) {
            try {
                Intent intentCall = new Intent("android.intent.action.CALL");
                intentCall.setData(Uri.parse("tel:" + this.modelRideInfo.getData().getDriver().getPhoneNumber()));
                intentCall.setPackage("com.android.server.telecom");
                if (ActivityCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intentCall);
                return;
            } catch (Exception e) {
                return;
            }
        }
        // Shows the telephony rationale text and requests the call permission with TELEPHONE_PERM
        // as the request code.
        EasyPermissions.requestPermissions(this, getString(R.string.this_app_need_telephony_permission), TELEPHONE_PERM, "android.permission.CALL_PHONE");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // The call is retried only once the permission has been granted.
            if (EasyPermissions.hasPermissions(this, "android.permission.CALL_PHONE")) {
                // The call is placed only after the permission is held, so a refusal leaves the
                // screen unchanged.
                callingTask();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            MainActivity.openTrackScreen = 0;
            // Stops the tracking poll and drops the handler and runnable references.
            this.mHandeler.removeCallbacks(this.mRunnable);
            this.handler.removeCallbacks(this.runnable);
            this.mHandeler = null;
            this.mRunnable = null;
        } catch (Exception e) {
        }
        // isRunning is cleared before the interrupt, so the woken thread sees false after its
        // sleep is cut short and leaves its loop.
        this.isRunning = false;
        Thread thread = this.chronometerThread;
        if (thread != null) {
            thread.interrupt();
        }
    }

    @Override
    public void onBackPressed() {
        // When multiple rides are disabled, back is ignored unless shouldAllowBack is set.
        // Otherwise the screen closes normally, the chronometer loop stops, and the paused span is
        // measured.
        if (!this.sessionManager.getAppConfig().getData().getRide_config().isMultiple_rides()) {
            if (this.shouldAllowBack) {
                super.onBackPressed();
                return;
            }
            return;
        }
        super.onBackPressed();
        this.isRunning = false;
        this.pauseTime = SystemClock.elapsedRealtime() - this.startTime;
    }

    /**
     * Asks the ATS connection manager for a connection with empty connect and disconnect
     * callbacks.
     */
    private void initSocketConnection() {
        try {
            AtsConnectionManager connectionManager = AtsConnectionManager.getConnectionInstance();
            if (connectionManager != null) {
                connectionManager.makeConnection(this, new AtsConnectionManager.AtsConnectionListener() {
                    @Override
                    public void onConnect(AtsEventManager atsEventManager) {
                    }

                    @Override
                    public void onDisconnect() {
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Appends a line with the coordinates and the given text to a daily "yyyy_MM_dd.txt" file
     * under a User_Logs/Report Files folder in external storage, creating the folder first when it
     * is missing.
     */
    private void userLogs(double lat, double lon, String data) {
        String currentDate = new SimpleDateFormat("yyyy_MM_dd").format(new Date());
        String fileName = currentDate + ".txt";
        try {
            File root = new File(Environment.getExternalStorageDirectory() + File.separator + "User_Logs", "Report Files");
            if (!root.exists()) {
                root.mkdirs();
            }
            File gpxfile = new File(root, fileName);
            FileWriter writer = new FileWriter(gpxfile, true);
            writer.append("\nReceive " + lat + " ," + lon + " ,CurrentTime : " + data);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventNotification eventNotification) {
        try {
            // Chat notifications, type "5" or "CHAT", add one to the badge: an empty badge becomes
            // "1", and "3" becomes "4".
            if (eventNotification.type.equalsIgnoreCase("5") || eventNotification.type.equalsIgnoreCase("CHAT")) {
                if (!this.badge_chat_tv.getText().toString().isEmpty()) {
                    int count = Integer.parseInt(this.badge_chat_tv.getText().toString()) + 1;
                    this.badge_chat_tv.setVisibility(View.VISIBLE);
                    this.badge_chat_tv.setText(count + "");
                } else {
                    this.badge_chat_tv.setVisibility(View.VISIBLE);
                    this.badge_chat_tv.setText("1");
                }
            }
            // Type 33 shows the notification text in a simple dialog.
            if (eventNotification.type.equalsIgnoreCase("33")) {
                openDialogForEnterChangeAmount(eventNotification.NotificationMessage);
            }
        } catch (Exception e) {
        }
        try {
            // Every notification, whatever its type, also refreshes the ride details.
            callRideInfoAPI();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != TIP_CODE) {
            try {
                // A place-picker result with a non-empty address updates the destination row at
                // once, then posts CHANGE_ADDRESS with the new place and drop stop; its reply
                // refreshes ride info. A null result, such as when the user backs out, throws and
                // is swallowed.
                if (requestCode == this.PLACE_PICKER_ACTIVITY && !data.getExtras().getString("ADDRESS_NAME").equals("")) {
                    if (this.modelRideInfo.getData().getService_type().getId().intValue() == 2 || this.modelRideInfo.getData().getService_type().getId().intValue() == 3) {
                        if (data.getExtras().getString("ADDRESS_NAME").equals("")) {
                            this.destinationBtn.setVisibility(View.GONE);
                        } else {
                            this.destinationBtn.setVisibility(View.VISIBLE);
                            this.locationName.setText(data.getExtras().getString("ADDRESS_NAME") + "");
                        }
                    } else {
                        this.destinationBtn.setVisibility(View.VISIBLE);
                        this.locationName.setText(data.getExtras().getString("ADDRESS_NAME") + "");
                    }
                    HashMap<String, String> map = new HashMap<>();
                    map.put("booking_id", this.modelRideInfo.getData().getId() + "");
                    map.put("location", data.getExtras().getString("ADDRESS_NAME") + "");
                    map.put("latitude", data.getExtras().getString("LATITUDE") + "");
                    map.put("longitude", data.getExtras().getString("LONGITUDE") + "");
                    map.put("drop_stop_no", this.modelRideInfo.getData().getLocation().getDrop_stop_no() + "");
                    this.mApiManager._post("CHANGE_ADDRESS", "https://backend.example/multi-service-v3/public/api/user/booking/change_address", map, this.sessionManager);
                }
            } catch (Exception e) {
            }
        } else if (resultCode == RESULT_OK) {
            // A successful tip hides the tip button; the reply extra is only logged.
            try {
                Log.d("**TIP_DONE==", data.getExtras().getString("tip_done"));
                this.btn_tip.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFetchResultZero(String responseResult, String TAG) {
    }

    private void startChronometer() {
        // The thread measures the time since startTime plus elapsedTime each second and posts the
        // value to the main-thread handler, because the text view may only be changed on the UI
        // thread.
        this.isRunning = true;
        this.chronometerThread = new Thread(() -> {
            while (this.isRunning) {
                final long currentTime = (SystemClock.elapsedRealtime() - this.startTime) + this.elapsedTime;
                this.handlerChronometer.post(() -> updateChronometerText(currentTime));
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        this.chronometerThread.start();
    }

    private void updateChronometerText(long currentTime) {
        // Shows minutes and seconds within the hour as mm:ss; for example, 95,000 ms displays
        // "01:35".
        long hours = currentTime / 3600000;
        long minutes = (currentTime % 3600000) / 60000;
        long seconds = (currentTime % 60000) / 1000;
        this.tvChronometerText.setText(String.format("%02d:%02d", Long.valueOf(minutes), Long.valueOf(seconds)));
    }
}
