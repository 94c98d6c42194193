/*
 * Shows a booked ride live on a map and moves the rider's screen through the ride's stages.
 * onResume posts a RIDE_INFO request through ApiManagerNew. Every reply returns to onFetchComplete
 * keyed by its case name, which fills the driver, vehicle, fare and OTP views and passes marker
 * and route data to setMapDataAccordingly. Driver movement then arrives either from a TRACK_RIDE
 * request repeated every 3 seconds or from an ATS listener, chosen by the config value
 * lat_long_storing_at being 1 or 2. EventBus notifications, address changes and the zoom toggle
 * all lead back to a fresh RIDE_INFO call, and onPause stops the repeating work, saves the
 * waiting-chronometer offset and unregisters from EventBus and ATS.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.Manifest;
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
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.drarovel.all_in_one.DecryptUtils;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.events.EventNotification;
import com.drarovel.all_in_one.multiService.model.ModelCancelReasion;
import com.drarovel.all_in_one.multiService.model.ModelDriverTracking;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.placepicker.NewPlacePickerActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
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
import com.apporioinfolabs.ats_sdk.ATS;
import com.apporioinfolabs.ats_sdk.AtsOnAddMessageListener;
import com.apporioinfolabs.ats_sdk.AtsOnRemoveMessageListener;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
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
import com.google.android.gms.maps.model.MapStyleOptions;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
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
 * Receives every ApiManagerNew reply through the APIFETCHER callbacks: onAPIRunningState when a
 * request starts or ends, onFetchComplete with the body, and onFetchResultZero. Each request
 * passes a case name such as RIDE_INFO or CANCEL_RIDE as its first argument, and that same string
 * selects the branch that handles the reply, so a new request needs a matching case label. The map
 * arrives separately through onMapReady, and googleMap stays null until then.
 */
public class TrackingActivity extends BaseActivity implements OnMapReadyCallback, ApiManagerNew.APIFETCHER {

    /**
     * Static handle to the running instance, assigned in onCreate; no code in this class clears
     * it.
     */
    public static Activity activity;
    private GoogleMap googleMap;
    @BindView(R.id.driver_img)
    ImageView driverImage;
    @BindView(R.id.ivChat)
    CardView chatBtn;
    @BindView(R.id.callBtn)
    FrameLayout callBtn;
    @BindView(R.id.badge_chat_tv)
    TextView badge_chat_tv;
    @BindView(R.id.destination_txt)
    TextView locationName;
    @BindView(R.id.chronometerTripFare)
    Chronometer simpleChronometer;
    @BindView(R.id.destination_btn)
    CardView destinationBtn;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmer_view_container;
    @BindView(R.id.etaTV)
    TextView etaTV;
    @BindView(R.id.locationEditIcon)
    ImageView locationEditIcon;
    @BindView(R.id.track_btn)
    CardView track_btn;
    @BindView(R.id.rootitem)
    LinearLayout rootitem;
    @BindView(R.id.btnShare)
    FrameLayout btnShare;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.tvChange)
    TextView tvChange;
    @BindView(R.id.progress)
    AVLoadingIndicatorView progressIndicator;
    @BindView(R.id.line)
    FrameLayout bottomLayout;
    @BindView(R.id.driver_name)
    TextView driverName;
    @BindView(R.id.img_card)
    ImageView vehicle_iamge;
    @BindView(R.id.veicleNuberText)
    TextView veicleNuberText;
    @BindView(R.id.serviceAndCarTypeText)
    TextView serviceAndCarTypeText;
    @BindView(R.id.serviceAndCarTypeText1)
    TextView serviceAndCarTypeColor;
    @BindView(R.id.cancel_ride)
    Button cancelRide;
    @BindView(R.id.otp_view)
    LinearLayout otp_view;
    @BindView(R.id.otp)
    TextView otp;
    @BindView(R.id.payment_method_tv)
    TextView paymentMethodName;
    @BindView(R.id.bottom_layoutTAXI)
    LinearLayout bottom_layoutTAXI;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.timer)
    TextView timer;
    @BindView(R.id.timer_btn)
    CardView timer_btn;
    @BindView(R.id.zoom_btn)
    CardView zoom_btn;
    @BindView(R.id.sosBtn)
    CardView sosBtn;
    @BindView(R.id.btnCheckOtp)
    CardView btnCheckOtp;
    @BindView(R.id.imageView2)
    ImageView app_logo;
    @BindView(R.id.qr_code_btn)
    FrameLayout qr_code_btn;
    @BindView(R.id.go_to_home)
    CardView go_to_home;
    @BindView(R.id.btn_tip)
    CardView btn_tip;

    /**
     * These two icons are tinted in onCreate with the call and chat button colours from the theme
     * config, using SRC_ATOP so the colour replaces the image's pixels while keeping its shape.
     */
    @BindView(R.id.call_track_btn)
    ImageView call_track_btn;
    @BindView(R.id.chat_btn_track)
    ImageView chat_btn_track;



    Location currentLocation;
    Dialog dialog;
    ProgressDialog progressDialog;
    /**
     * Last route string from a POLYLINE_API reply that decoded to more than one point.
     * editPolyLine treats the empty string as having no route yet and requests one; once set, the
     * route is trimmed on the device while the driver stays on it.
     */
    private String POLYLINE = "";
    /**
     * Text encoded into the QR dialog; setViewAccordingToRideInfo fills it from the ride OTP only
     * when qr_enable is 1, otherwise it keeps its previous value.
     */
    String strQrCode = "";
    Runnable runnable;
    /**
     * Chronometer offset in milliseconds, taken as base minus elapsed real time, so it is zero or
     * negative while counting up. Example: a chronometer started 90 seconds ago gives -90000, and
     * setting the base to now plus -90000 later makes it read 01:30 again. It is saved to the
     * session in onPause and onDestroy.
     */
    long timeWhenStopped = 0;
    /**
     * mHandeler runs mRunnable, the TRACK_RIDE poll that repeats every 3000 ms;
     * mHandelerForCurrentLocation runs mRunnableForCurrentLocation, which recentres the camera
     * every 15000 ms. onPause removes both, so neither loop keeps running while the screen is
     * hidden.
     */
    Handler mHandeler = new Handler();
    Handler mHandelerForCurrentLocation = new Handler();
    Runnable mRunnable;
    Runnable mRunnableForCurrentLocation;
    /**
     * Request code for TipActivity; onActivityResult matches it through the literal case 184, so
     * the two must stay equal.
     */
    private static final int TIP_CODE = 184;

    /**
     * Request code used by the address-change button; the picked address is read in
     * onActivityResult under the same constant.
     */
    private final int PLACE_PICKER_ACTIVITY = 111; // this is for place picker

    private SessionManager sessionManager;
    private final String TAG = "TrackingActivity";
    @BindView(R.id.firstLayout)
    CardView cardView;

    private ModelRideInfo modelRideInfo;

    Handler handler;
    /**
     * Coordinates copied from each RIDE_INFO and TRACK_RIDE reply: Still is the fixed stop marker
     * and Move is the driver. startNavigation and startWazeNavigation build their links from these
     * fields, so the fields hold null until the first reply arrives.
     */
    String Still_location_lat, Still_location_long, Move_location_lat, Move_location_long;
    /**
     * The fields from here down to index belong to setPolyLine and animateCarOnMap, which draw a
     * grey route, grow a black copy over it and step a car marker along polyLineList.
     */
    private Marker marker;
    private LatLng startPosition, endPosition;
    private Polyline greyPolyLine;
    private Polyline blackPolyline;
    private PolylineOptions blackPolylineOptions;
    private List<LatLng> polyLineList;
    private PolylineOptions polylineOptions;
    /**
     * Driver position at the moment MOVABLE_MARKER is first created; setPolyLine places its car
     * marker here.
     */
    private LatLng startMarkerLat;
    private double lat, lng;
    private int next;
    private int index;
    ModelTackRide modelTackRide;
    ModelTrackingResponse modelTrackingResponse;
    ModelCancelReasion modelCancelReasion;
    private ApiManagerNew apiManagerNew;
    /**
     * Screen size in pixels, used in setMapDataAccordingly to size the bounds box for the
     * fit-to-route camera.
     */
    private int width;
    private int height;
    private float animatedFraction;
    private static final int TELEPHONE_PERM = 657;
    private SamLocationRequestService samLocationRequestService;
    /**
     * Type of the still marker now on the map, such as PICK or DROP. Each RIDE_INFO reply resets
     * it to the empty string, which forces one redraw of the still marker even when its type has
     * not changed.
     */
    private String MARKER_TYPE = "";
    /**
     * STILL_MARKER is replaced whenever the still type changes; MOVABLE_MARKER is created once and
     * after that only animated to new positions.
     */
    private Marker STILL_MARKER = null;
    private Marker MOVABLE_MARKER = null;
    /**
     * Route drawn by setMapDataAccordingly from the server's polydata, kept apart from mPolyline,
     * which holds the route from POLYLINE_API.
     */
    private Polyline polyline = null;
    /**
     * Decoded points of the last non-empty polyline. The camera bounds include every one of them,
     * so an empty polyline string keeps the previous route in the framing.
     */
    private List<LatLng> polydata = new ArrayList<>();
    private boolean IS_LAYOUT_EXPANDED = true;
    /**
     * Request body shared by callRideInfoAPI, the tracking poll and the cancel flow; most callers
     * clear it first so that keys from an earlier request are not sent again.
     */
    private HashMap<String, String> data = new HashMap<>();
    String tip_amount = "0";
    String SEGMENT = "";
    /**
     * Nothing in this class sets it to true, so onBackPressed ignores the back key whenever
     * multiple rides are disabled.
     */
    private boolean shouldAllowBack = false;
    int emitSocketData = 0;
    /**
     * 0 until the driver's ATS listener is registered from a RIDE_INFO reply, then 1.
     */
    int listenSocketData = 0;
    int callTrackingApi = 0;


    /**
     * Whether the main maps app and the second navigation app are installed, read once in
     * onCreate; goTonavigationApplication offers a choice only when both are true.
     */
    boolean isInstalled = false;
    boolean isInstalled1 = false;

    /**
     * Sets up views, helpers and every click listener but makes no ride request itself; onResume,
     * which runs next, calls callRideInfoAPI. ButterKnife.bind must run before any bound view is
     * touched.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_tracking_layout);
        samLocationRequestService = new SamLocationRequestService(this, false);
        ButterKnife.bind(this);
        Location myLocation = new Location("");
        polyLineList = new ArrayList<>();
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        // getMapAsync delivers the map to onMapReady later, so googleMap stays null until that
        // callback runs.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_frag_main);
        mapFragment.getMapAsync(this);
        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        cancelRide.setBackground(AppUtils.getRoundCornerBackground("" + sessionManager.getPrimaryColor()));

        PackageManager pm = this.getPackageManager();

        isInstalled = isPackageInstalled("com.google.android.apps.maps", pm);
        isInstalled1 = isPackageInstalled("com.waze", pm);
        // The business logo is shown only when the stored preview pin equals this fixed value; any
        // other pin hides it.
        if (sessionManager.getPreviewPin().equals("38541404")) {
            app_logo.setVisibility(View.VISIBLE);
            Glide.with(this).load(sessionManager.getBusinessLogo()).into(app_logo);
        } else {
            app_logo.setVisibility(View.GONE);

        }


        // SEGMENT comes from the SEGMENT extra and falls back to "1" when the extra is missing;
        // the "" + prefix keeps it non-null. Segment "1" hides the track button and any other
        // value shows it, and the same value is sent with cancel-reason requests.
        try {
            if (getIntent().getStringExtra("SEGMENT") == null) {

                SEGMENT = "1";

            } else {
                SEGMENT = "" + getIntent().getStringExtra("SEGMENT");
            }
        } catch (NullPointerException e) {
            SEGMENT = "1";
        }


        if (SEGMENT.equalsIgnoreCase("1")) {
            track_btn.setVisibility(View.GONE);
        } else {
            track_btn.setVisibility(View.VISIBLE);
        }

        activity = TrackingActivity.this;
        // Reset so that the first RIDE_INFO reply with status 1005 in this instance opens
        // FareActivity; the handler sets it to 1 before doing so, and later replies then skip that
        // step.
        openFareActivityScreen = 0;

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        this.height = displaymetrics.heightPixels;
        this.width = displaymetrics.widthPixels;

        // These values replace the ones just read from the window, so width and height end up as
        // the system resource display metrics.
        width = Resources.getSystem().getDisplayMetrics().widthPixels;
        height = Resources.getSystem().getDisplayMetrics().heightPixels;

        // The loading indicator takes its style and primary colour from the session and starts
        // visible; the RIDE_INFO reply hides it.
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        progressIndicator.smoothToShow();


        // Color.parseColor throws on a malformed colour string, and any config level may be
        // missing; the catch leaves the icons untinted rather than stopping onCreate.
        try {
            call_track_btn.setColorFilter(Color.parseColor(sessionManager.getAppConfig().getData().getTheme_cofig().getCall_button_color()), PorterDuff.Mode.SRC_ATOP);
            chat_btn_track.setColorFilter(Color.parseColor(sessionManager.getAppConfig().getData().getTheme_cofig().getChat_button_color()), PorterDuff.Mode.SRC_ATOP);
        }catch (Exception e){

        }


        // simpleChronometer is re-pointed to the view with id simpleChronometer, replacing the
        // chronometerTripFare view that ButterKnife bound; every later chronometer call uses this
        // one.
        simpleChronometer = (Chronometer) findViewById(R.id.simpleChronometer); // initiate a chronometer

        showChatButtonOrNot();

        // Toggles between following the driver and fitting the whole route. The flag and card
        // colour change first, then a RIDE_INFO reload lets setMapDataAccordingly move the camera:
        // true centres on the driver at zoom 17, false fits still marker, route and driver.
        zoom_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (zoom_value) {
                    zoom_value = false;
                    zoom_btn.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    callRideInfoAPI();

                } else {
                    zoom_value = true;
                    zoom_btn.setCardBackgroundColor(ContextCompat.getColor(TrackingActivity.this, R.color.colorPrimary));
                    callRideInfoAPI();
                }

            }
        });
        // The place picker opens only when the ride allows address changes and the status is 1003
        // or 1004. It starts at the still marker's coordinates, and the chosen address comes back
        // in onActivityResult under PLACE_PICKER_ACTIVITY. Every other case shows the same toast.
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (modelRideInfo.getData().isAddress_changeable()) {
                    if (modelRideInfo.getData().getBooking_status() == 1003 || modelRideInfo.getData().getBooking_status() == 1004) {
                        Intent intent = new Intent(TrackingActivity.this, NewPlacePickerActivity.class)
                                .putExtra("LATITUDE", "" + modelRideInfo.getData().getStill_marker().getMarker_lat())
                                .putExtra("LONGITUDE", "" + modelRideInfo.getData().getStill_marker().getMarker_long());
                        startActivityForResult(intent, PLACE_PICKER_ACTIVITY);
                    } else {
                        Toast.makeText(TrackingActivity.this, "you cannot change address before driver arrives ", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(TrackingActivity.this, "you cannot change address before driver arrives ", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // The home shortcut appears only in single-segment mode; tapping it opens
        // MultiHomeScreenActivity and finishes this screen.
        if (sessionManager.getSingleSegment()) {
            this.go_to_home.setVisibility(View.VISIBLE);
        } else {
            this.go_to_home.setVisibility(View.GONE);
        }


        this.go_to_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TrackingActivity.this, MultiHomeScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();

            }
        });
        // Passes the driver's current coordinates; goTonavigationApplication then decides which
        // navigation app to open.
        this.track_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goTonavigationApplication(modelRideInfo.getData().getDriver().getCurrent_latitude(), modelRideInfo.getData().getDriver().getCurrent_longitude(), false);
            }
        });
        findViewById(R.id.menu_btn).setOnClickListener(view -> {
            finish();
        });
        // The payment label opens PaymentOptions only when the ride config allows changing the
        // method, passing "2" as chnage_payment with the booking id; otherwise the tap does
        // nothing.
        paymentMethodName.setOnClickListener(view -> {

            if (sessionManager.getAppConfig().getData().getRide_config().isChange_payment_method()) {
                startActivity(new Intent(TrackingActivity.this, PaymentOptions.class).putExtra("chnage_payment", "2").putExtra("booking_id", "" + modelRideInfo.getData().getId()));
            }

        });
        // With in-app calling active, the driver number goes to TwilloCalling, whose reply opens
        // the calling overlay; otherwise callingTask dials directly after the phone permission
        // check. Any exception, for example before ride info has loaded, is swallowed and the tap
        // does nothing.
        this.callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    if (sessionManager.getAppConfig().getData().in_app_call_active) {
                        TwilloCalling(modelRideInfo.getData().getDriver().getPhoneNumber());
                    } else {
                        callingTask();
                    }

                } catch (Exception ignored) {
                }

            }
        });
        this.qr_code_btn.setOnClickListener(view -> {
            showDialogForQrCOde(strQrCode);
        });
        // Builds a plain-text summary of driver name, number, vehicle model, make, number and
        // colour joined by slashes, plus the shareable link, and hands it to any app that accepts
        // ACTION_SEND. A missing field throws inside the try and nothing is shared.
        this.btnShare.setOnClickListener(view -> {
            try {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.trip_details) + "\n"

                        + getResources().getString(R.string.driver_name) + " : " + modelRideInfo.getData().getDriver().getFirst_name() + " " + modelRideInfo.getData().getDriver().getLast_name() +
                        "\n" + getResources().getString(R.string.driver_number) + " : " + modelRideInfo.getData().getDriver().getPhoneNumber() + "\n" + getResources().getString(R.string.driver_vehicle_details) + " :- "

                        + modelRideInfo.getData().getVehicle_details().getVehicle_model() + "/"
                        + modelRideInfo.getData().getVehicle_details().getVehicle_make() + "/"
                        + modelRideInfo.getData().getVehicle_details().getVehicle_number() + "/"
                        + modelRideInfo.getData().getVehicle_details().getVehicle_color() + "\n"
                        + modelRideInfo.getData().getShare_able_link());
                share.setType("text/plain");
                startActivity(share);
            } catch (Exception ignored) {
            }
        });
        // Cancelling starts with a CANCEL_REASION request for the booking id from the launching
        // intent and the current segment. The reasons reply opens a choice dialog in
        // onFetchComplete, and only a choice there posts CANCEL_RIDE.
        this.cancelRide.setOnClickListener(view -> {
            try {
                data.put("booking_id", "" + getIntent().getExtras().getString("BOOKING_ID"));
                data.put("segment_id", SEGMENT);


                apiManagerNew._post("CANCEL_REASION", "https://backend.example/multi-service-v3/public/api/user/cancel-reasons", data, sessionManager);


            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        // SOS contacts are flattened into three parallel strings, each entry followed by "__".
        // Example: contacts with ids 4 and 7 give SOS_ID "4__7__", and names and numbers are
        // joined the same way, so SosActivity can split them back by position.
        sosBtn.setOnClickListener(view -> {
            String sosId = "";
            String sosName = "";
            String sosNumber = "";
            try {


                for (int value = 0; value < modelRideInfo.getData().getSos().size(); value++) {
                    sosId = sosId + modelRideInfo.getData().getSos().get(value).getId() + "__";
                    sosName = sosName + modelRideInfo.getData().getSos().get(value).getName() + "__";
                    sosNumber = sosNumber + modelRideInfo.getData().getSos().get(value).getNumber() + "__";
                }
                startActivity(new Intent(TrackingActivity.this, SosActivity.class).putExtra("SOS_ID", "" + sosId).putExtra("SOS_NAMES", "" + sosName).putExtra("SOS_NUMBERS", "" + sosNumber).putExtra("BOOKING_ID", "" + modelRideInfo.getData().getId()));
            } catch (Exception e) {
                DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
            }

        });

        // Opens TipActivity for a result under TIP_CODE, sending driver details, the booking id
        // and "0" as payment_method_id; a RESULT_OK answer hides the tip button.
        this.btn_tip.setOnClickListener(view -> {

            Intent global = new Intent(TrackingActivity.this, TipActivity.class);
            global.putExtra("DRIVER_IMAGE", "" + modelRideInfo.getData().getDriver().getProfile_image());
            global.putExtra("DRIVER_NAME", modelRideInfo.getData().getDriver().getFirst_name() + " " + modelRideInfo.getData().getDriver().getLast_name());
            global.putExtra("driver_rating", "" + modelRideInfo.getData().getDriver().getRating());
            global.putExtra("payment_method_id", "0");
            global.putExtra("BOOKING_ID", "" + modelRideInfo.getData().getId());
            startActivityForResult(global, TIP_CODE);


        });


        // Returns early until the first RIDE_INFO reply has set modelRideInfo, because every extra
        // below reads from it.
        this.chatBtn.setOnClickListener(view -> {
            if (modelRideInfo == null) {
                return;
            }

            Intent chat = new Intent(TrackingActivity.this, ChatActivity.class);
            chat.putExtra("DRIVER_IMAGE", "" + modelRideInfo.getData().getDriver().getProfile_image())
                    .putExtra("DRIVER_PHONE", "" + modelRideInfo.getData().getDriver().getPhoneNumber())
                    .putExtra("DRIVER_NAME", modelRideInfo.getData().getDriver().getFirst_name() + " " + modelRideInfo.getData().getDriver().getLast_name())
                    .putExtra("STATUS", " ridingText.getText().toString()")
                    .putExtra("from", "1")
                    .putExtra("BOOKING_ID", "" + modelRideInfo.getData().getId());

            startActivity(chat);

        });
    }

    /**
     * getPackageInfo throws NameNotFoundException when no package has that name, so the catch
     * branch gives the not-installed answer.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);

            Log.e("installed", String.valueOf(isInstalled));

            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("notinstall", String.valueOf(isInstalled));

            return false;
        }


    }

    /**
     * Offers a chooser only when both navigation apps are present. The list order decides which
     * entry index maps to which app, and the click handler reads the name back from the same list.
     * With either app missing, startNavigation runs directly.
     */
    public void goTonavigationApplication(final String destinationLatitude, final String destiantionLongitude, boolean showFloatingWidget) {

        Log.e("install", String.valueOf(isInstalled));

        final ArrayList<String> list = new ArrayList<>();

        list.add("Google Map");
        list.add("Waze Map");




        if (isInstalled && isInstalled1) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Select");
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_singlechoice);
            int size = list.size();

            for (int position = 0; position < size; position++) {
                arrayAdapter.add("" + list.get(position));

            }
            builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.cancel();
                }
            });
            builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                    String selected = list.get(which);
                    if (selected.equalsIgnoreCase("Google Map")) {
                        TrackingActivity.this.startNavigation(destinationLatitude, destiantionLongitude, showFloatingWidget);
                    } else if (selected.equalsIgnoreCase("Waze Map")) {
                        TrackingActivity.this.startWazeNavigation(destinationLatitude, destiantionLongitude, showFloatingWidget);
                    }
                }
            });
            builder.show();

        } else {
            startNavigation(destinationLatitude, destiantionLongitude, showFloatingWidget);
        }
    }

    /**
     * Two paths. Without the main maps app, a geo: URI with the passed destination goes to any
     * handler and is retried once without FLAG_ACTIVITY_NEW_TASK if none is found. With the app, a
     * web directions link runs from the driver's last position to the still marker, built from the
     * Move and Still fields. All failures end silently.
     */
    private void startNavigation(String to_lat, String to_long, boolean showFloatingWidget) {


        Log.e("installing", String.valueOf(isInstalled));

        try {

            if (!isInstalled) {
                String geoUri = "";
                try {
                    // String.format receives no format arguments here, so it only runs the already
                    // concatenated text through the English locale.
                    geoUri = String.format(Locale.ENGLISH, "geo:" + to_lat + "," + to_long + "?q=" + to_lat + "," + to_long);
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(geoUri));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(geoUri)));
                    } catch (ActivityNotFoundException ignored) {


                    }

                }
            } else {

                String source = "http://maps.google.com/maps?saddr=" + Move_location_lat + "," + Move_location_long + "&daddr=" + Still_location_lat + "," + Still_location_long;

                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(source));
                startActivity(intent);




            }
        } catch (Exception ignored) {


        }
    }


    /**
     * Opens the second navigation app's link to the still marker with navigation turned on.
     * setPackage restricts the intent to that app, so if it is absent the
     * ActivityNotFoundException is swallowed and nothing opens.
     */
    private void startWazeNavigation(String to_lat, String to_long, boolean showFloatingWidget) {

        Log.e("installing", String.valueOf(isInstalled1));

        try {
            Uri uri = Uri.parse("https://waze.com/ul?q=" + Still_location_lat + "," + Still_location_long + "&navigate=yes&zoom=17");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.setPackage("com.waze");
            startActivity(intent);




        } catch (Exception ignored) {


        }
    }









    //     ====================================== DECODE POLYGON METHOD START HERE
    private List<LatLng> decodePoly(String encoded) {
        // Decodes an encoded polyline string: each coordinate is a run of 5-bit chunks stored as
        // characters offset by 63, and both values are deltas from the previous point.
        List<LatLng> points = new ArrayList<>();
        int length = encoded.length();
        int position = 0;
        int latitude = 0;
        int longitude = 0;
        while (position < length) {
            int chunk;
            int shift = 0;
            int result = 0;
            do {
                // Subtracting 63 gives the chunk; bit 0x20 (chunk >= 32) marks that another chunk
                // follows, and the low 5 bits are placed shift bits higher. A string that ends in
                // the middle of a value throws StringIndexOutOfBoundsException.
                chunk = encoded.charAt(position++) - 63;
                result |= (chunk & 0x1f) << shift;
                shift += 5;
            } while (chunk >= 32);
            // The lowest bit carries the sign: odd results decode to the bitwise complement of
            // result >> 1. Example: character 'A' gives chunk 2, result 2, delta +1; character '@'
            // gives chunk 1, which is odd, so the delta is ~0 = -1.
            latitude += ((result & 1) != 0 ? ~(result >> 1) : result >> 1);

            shift = 0;
            result = 0;
            do {
                chunk = encoded.charAt(position++) - 63;
                result |= (chunk & 0x1f) << shift;
                shift += 5;
            } while (chunk >= 32);
            longitude += ((result & 1) != 0 ? ~(result >> 1) : result >> 1);

            // The running totals are in units of 1e-5 degrees, so a total of 1 becomes 0.00001
            // degrees; each latitude and longitude pair read adds one point.
            points.add(new LatLng(latitude / 100000.0, longitude / 100000.0));
        }
        return points;
    }

    //     ====================================== DECODE POLYGON METHOD END HERE






    private void afficher(String Response) {
        // Parses a tracking reply and compares its booking status with the cached ride info. A
        // different status means the stage has moved, so a full RIDE_INFO reload refreshes every
        // view. Status text that is not an integer throws NumberFormatException out of this method
        // before the screen update runs.
        Log.d("***UserTrackResponse", "" + Response);
        modelTrackingResponse = SingletonGson.getInstance().fromJson("" + Response, ModelTrackingResponse.class);

        Log.e("***UserBookingId", "" + modelTrackingResponse.getResponse().getNameValuePairs().getBooking_status());
        Log.e("***BookingStatus", "" + modelRideInfo.getData().getBooking_status());

        if (Integer.parseInt(modelTrackingResponse.getResponse().getNameValuePairs().getBooking_status()) != modelRideInfo.getData().getBooking_status()) {
            callRideInfoAPI();
        }

        try {
            setScreenDataTrackingStatus(modelTrackingResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Chat shows only when the general config enables it; a missing config leaves the current
     * visibility unchanged.
     */
    private void showChatButtonOrNot() {
        try {
            if (sessionManager.getAppConfig().getData().getGeneral_config().isChat()) {
                this.chatBtn.setVisibility(View.VISIBLE);
            } else {
                this.chatBtn.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {

        }
    }

    void onClickCheckOto() {

        // Shows the delivery OTP from the cached ride info in a dialog that only the OK button
        // closes.
        showAlertDialogOtp(modelRideInfo.getData().getDelivery_otp());
    }


    /**
     * Requests the booking details that drive the whole screen. The shared data map is cleared
     * first, and the booking id comes from the session when one is stored and from the launching
     * intent otherwise. The reply is handled under RIDE_INFO in onFetchComplete.
     */
    private void callRideInfoAPI() {
        try {
            data.clear();
            if (!sessionManager.getBookingId().equalsIgnoreCase("")) {
                data.put("booking_id", "" + sessionManager.getBookingId());

            } else {
                data.put("booking_id", "" + getIntent().getExtras().getString("BOOKING_ID"));
            }
            apiManagerNew._post("RIDE_INFO", "https://backend.example/multi-service-v3/public/api/user/booking/details", data, sessionManager);

        } catch (Exception e) {
            DrarovelLog.logE(TAG, "" + e.getMessage());
        }
    }


    /**
     * Clears the app's notifications, then shows an alert that cannot be dismissed by back or
     * outside taps; its OK button finishes this screen.
     */
    private void showAlertDialog(String message) {
        try {
            cancelAllNotification(TrackingActivity.this);
        } catch (Exception e) {

        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(R.string.alert);

        builder.setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });


        AlertDialog alert = builder.create();
        alert.show();

    }


    private void showAlertDialogOtp(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("Delivery Otp");

        builder.setMessage(message)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // Do nothing, but close the dialog
                    dialog.dismiss();
                });


        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * NotificationManager.cancelAll removes every notification this app has posted, not only ride
     * ones.
     */
    public static void cancelAllNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

    }

    /**
     * Restarts the waiting chronometer from the offset saved in onPause, so time spent away from
     * the screen is not counted; onResume, which runs next, sets the same base again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        simpleChronometer.setBase(SystemClock.elapsedRealtime() + sessionManager.getTimerWaited());
        simpleChronometer.start();
    }

    /**
     * Registers for EventBus here and unregisters in onPause; keeping the pair balanced matters
     * because EventBus throws if an object is registered twice. The polling loop starts only when
     * lat_long_storing_at is 1; with 2, the ATS listener is set up from the RIDE_INFO reply
     * instead.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Public flag set while this screen is in front; onPause clears it.
        Constants.IS_TRACING_ACTIVITY_OPEN = true;
        EventBus.getDefault().register(this);



        callRideInfoAPI();
        simpleChronometer.setBase(SystemClock.elapsedRealtime() + sessionManager.getTimerWaited());
        simpleChronometer.start();

        if (sessionManager.getAppConfig().getData().getGeneral_config().getLat_long_storing_at() == 1) {
            startDriverFetchingInterval();
        }

        // Resuming counts as having seen the chat, so the unread badge is emptied and hidden and
        // onMessageEvent counts from 1 again.
        badge_chat_tv.setText(null);
        badge_chat_tv.setVisibility(View.GONE);


    }

    @Override
    protected void onPause() {

        // The offset is read before anything else so the saved value matches the moment of
        // pausing; timeWhenStopped describes the sign convention.
        timeWhenStopped = simpleChronometer.getBase() - SystemClock.elapsedRealtime();
        sessionManager.setTimerWaited(timeWhenStopped);
        EventBus.getDefault().unregister(this);
        Constants.IS_TRACING_ACTIVITY_OPEN = false;
        // Each runnable reposts itself, so removing their callbacks here is what ends both
        // repeating loops while the screen is hidden.
        mHandeler.removeCallbacks(mRunnable);
        mHandelerForCurrentLocation.removeCallbacks(mRunnableForCurrentLocation);
        // In socket mode the ATS listeners are dropped while the screen is hidden; both remove
        // callbacks only log.
        if (sessionManager.getAppConfig().getData().getGeneral_config().getLat_long_storing_at() == 2) {
            listenSocketData = 0;
            ATS.removeAllListeners(new AtsOnRemoveMessageListener() {
                @Override
                public void onRemoveSuccess(String s) {
                    Log.e("Socket Remove Tag Success", "" + s);
                }

                @Override
                public void onRemoveFailed(String s) {
                    Log.e("Socket Remove Tag Success", "" + s);
                }
            });
        }

        super.onPause();

    }


    /**
     * Every 15 seconds asks the location service for a fix, then centres the camera at zoom 14 on
     * the driver position from the last TRACK_RIDE reply. The fix itself is not used, and a
     * missing reply is ignored.
     */
    private void setUserToCurrentLocation() {
        try {
            runOnUiThread(mRunnableForCurrentLocation = new Runnable() {
                @Override
                public void run() {
                    samLocationRequestService.executeService(new SamLocationRequestService.SamLocationListener() {
                        @Override
                        public void onSamLocationResult(Location location) {
                            try {
                                CameraUpdate center = CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(modelTackRide.getData().getMovable_marker_type().getDriver_marker_lat()), Double.parseDouble(modelTackRide.getData().getMovable_marker_type().getDriver_marker_long())), 14.0f);
                                googleMap.moveCamera(center);
                            } catch (Exception ignored) {

                            }

                        }
                    });
                    mHandelerForCurrentLocation.postDelayed(mRunnableForCurrentLocation, 15000);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * runOnUiThread runs the first tick right away on the main thread. Each tick clears the shared
     * map, posts TRACK_RIDE for the current booking and reposts itself after 3000 ms until onPause
     * removes it. The config is read again on each tick, and a tick before ride info has loaded
     * throws, is logged and still reposts.
     */
    private void startDriverFetchingInterval() {
        try {
            runOnUiThread(mRunnable = new Runnable() {
                @Override
                public void run() {

                    try {
                        if (sessionManager.getAppConfig().getData().getGeneral_config().getLat_long_storing_at() == 1) {
                            data.clear();
                            data.put("booking_id", modelRideInfo.getData().getId() + "");
                            apiManagerNew._postForTracking("TRACK_RIDE", "https://backend.example/multi-service-v3/public/api/user/booking/tracking", data, sessionManager);
                        }
                    } catch (Exception e) {
                        DrarovelLog.logE(TAG, "" + e.getMessage());
                    }

                    mHandeler.postDelayed(mRunnable, 3000);
                }
            });
        } catch (Exception e) {

        }
    }




    /**
     * Stores the map, applies the raw style resource and leaves the maximum zoom at 20, since the
     * second call replaces the first. The camera starts at the current location saved in the
     * session at zoom 20, or, when none is stored, at a fresh fix from the location service.
     */
    @Override
    public void onMapReady(GoogleMap googlemap) {
        googleMap = googlemap;
        googleMap.setMaxZoomPreference(18);
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.style_uber));
        googleMap.setMaxZoomPreference(20f);
        try {
            if (new SessionManager(getApplicationContext()).getLOcation().get("CURRENT_LAT") != null && !new SessionManager(getApplicationContext()).getLOcation().get("CURRENT_LAT").equals("")) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(new SessionManager(getApplicationContext()).getLOcation().get("CURRENT_LAT")), Double.parseDouble(new SessionManager(getApplicationContext()).getLOcation().get("CURRENT_LNG"))), 20));
            } else {
                samLocationRequestService.executeService(new SamLocationRequestService.SamLocationListener() {
                    @Override
                    public void onSamLocationResult(Location location) {
                        try {
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 20));
                        } catch (Exception ignored) {

                        }

                    }
                });
            }

        } catch (Exception e) {

        }

    }

    /**
     * caseTag 0 marks a request starting and any other value its end. RIDE_INFO starts the shimmer
     * and indicator, but its end branch hides nothing; the RIDE_INFO reply stops the shimmer and
     * hides the indicator itself. Case names not listed here get no loading feedback.
     */
    @Override
    public void onAPIRunningState(int caseTag, String caseName) {
        if (caseName.equals("RIDE_INFO")) {
            if (caseTag == 0) {
                shimmer_view_container.setVisibility(View.VISIBLE);
                shimmer_view_container.startShimmer();
                progressIndicator.smoothToShow();
            } else {
                progressIndicator.isActivated();
            }
        }
        if (caseName.equals("CANCEL_RIDE")) {
            if (caseTag == 0) {
                progressIndicator.smoothToShow();
            } else {
                if (progressIndicator.isActivated()) {
                    progressIndicator.smoothToHide();
                }

            }
        }
        if (caseName.equals("CHANGE_ADDRESS")) {
            if (caseTag == 0) {
                progressIndicator.smoothToShow();
            } else {
                if (progressIndicator.isActivated()) {
                    progressIndicator.smoothToHide();
                }

            }
        }

        if (caseName.equals("CANCEL_REASION")) {
            if (caseTag == 0) {
                progressIndicator.smoothToShow();
            } else {
                if (progressIndicator.isShown()) {
                    progressIndicator.smoothToHide();
                }

            }
        }


    }

    /**
     * Route from the POLYLINE_API reply; createStillPolyline draws it after the camera move, and
     * editPolyLine trims it as the driver advances.
     */
    private Polyline mPolyline = null;

    private void clearPolyLine() {
        try {
            if (mPolyline != null) {
                mPolyline.remove();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Decodes the route with PolyUtil, frames the camera on it with 180 px padding and adds the
     * line only in onFinish of that camera animation. An empty route makes
     * LatLngBounds.Builder.build throw, which is caught here, so nothing is drawn. If the
     * animation is cancelled, onCancel adds nothing either.
     */
    void createStillPolyline(String poly) {
        try {
            clearPolyLine();

            {
                LatLngBounds.Builder bounds = new LatLngBounds.Builder();
                final List<LatLng> points = PolyUtil.decode(poly);
                final PolylineOptions polyOptions = new PolylineOptions();
                polyOptions.width(8f);
                polyOptions.color(Color.BLACK);
                for (LatLng l : points) {
                    polyOptions.add(l);
                    bounds.include(l);
                }
                final LatLngBounds polybound = bounds.build();

                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(polybound, 180), new GoogleMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        mPolyline = googleMap.addPolyline(polyOptions);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Dispatches each reply by the case name its request used; any exception outside the inner try
     * blocks is logged and the reply is dropped.
     */
    @Override
    public void onFetchComplete(Object response, String caseName) {
        try {
            switch (caseName) {
                case "RIDE_INFO":
                    shimmer_view_container.stopShimmer();
                    shimmer_view_container.setVisibility(View.GONE);
                    try {
                        // With encryption configured, the reply is parsed and eight fields are
                        // decrypted in place with the session key and IV. If any decryption
                        // throws, the catch parses the raw reply again, so every field is left as
                        // received. If even that parse fails, the reply is dropped.
                        if (sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()) {
                            modelRideInfo = SingletonGson.getInstance().fromJson("" + response, ModelRideInfo.class);

                            modelRideInfo.getData().setEstimate_price("" + DecryptUtils.decrypt("" + modelRideInfo.getData().getEstimate_price(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())));
                            modelRideInfo.getData().setRide_otp("" + DecryptUtils.decrypt("" + modelRideInfo.getData().getRide_otp(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())));
                            modelRideInfo.getData().getDriver().setFirst_name("" + DecryptUtils.decrypt("" + modelRideInfo.getData().getDriver().getFirst_name(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())));
                            modelRideInfo.getData().getDriver().setLast_name("" + DecryptUtils.decrypt("" + modelRideInfo.getData().getDriver().getLast_name(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())));
                            modelRideInfo.getData().getDriver().setEmail("" + DecryptUtils.decrypt("" + modelRideInfo.getData().getDriver().getEmail(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())));
                            modelRideInfo.getData().getDriver().setPhoneNumber("" + DecryptUtils.decrypt("" + modelRideInfo.getData().getDriver().getPhoneNumber(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())));
                            modelRideInfo.getData().getDriver().setFullName("" + DecryptUtils.decrypt("" + modelRideInfo.getData().getDriver().getFullName(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())));
                            modelRideInfo.getData().getDriver().setProfile_image("" + DecryptUtils.decrypt("" + modelRideInfo.getData().getDriver().getProfile_image(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())));


                        } else {
                            modelRideInfo = SingletonGson.getInstance().fromJson("" + response, ModelRideInfo.class);
                        }
                    } catch (Exception e) {
                        try {
                            modelRideInfo = SingletonGson.getInstance().fromJson("" + response, ModelRideInfo.class);
                        } catch (Exception e1) {
                            return;
                        }
                    }


                    try {


                        // Kept for the navigation buttons, which read these fields rather than the
                        // model.
                        Still_location_lat = modelRideInfo.getData().getStill_marker().getMarker_lat();
                        Still_location_long = modelRideInfo.getData().getStill_marker().getMarker_long();
                        Move_location_lat = modelRideInfo.getData().getMovable_marker().getDriver_marker_lat();
                        Move_location_long = modelRideInfo.getData().getMovable_marker().getDriver_marker_long();
                        Log.d("****", "" + response);
                        // Status 1005 opens FareActivity once per instance. The guard is set, the
                        // session booking id and waiting-timer state are cleared, and this screen
                        // finishes. finish does not return, so the rest of this branch still runs
                        // on the finishing screen.
                        if (modelRideInfo.getData().getBooking_status() == 1005 && openFareActivityScreen == 0) {
                            openFareActivityScreen = 1;
                            sessionManager.setBookingId("");
                            sessionManager.setSetValue(true);
                            sessionManager.setTimerWaited(0);
                            startActivity(new Intent(TrackingActivity.this, FareActivity.class).putExtra("BOOKING_ID", "" + modelRideInfo.getData().getId()));
                            finish();
                        }

                        // Emptying MARKER_TYPE makes setMapDataAccordingly redraw the still marker
                        // from this reply even when its type is unchanged.
                        MARKER_TYPE = "";
                        try {

                            // In socket mode the driver marker is placed at the reply's current
                            // position with bearing 0, and a route from there to the still marker
                            // is requested under POLYLINE_API.
                            if (sessionManager.getAppConfig().getData().getGeneral_config().getLat_long_storing_at() == 2) {
                                // Listens on the driver's ATS id once per resume; onPause removes
                                // the listeners and clears the flag.
                                if (listenSocketData == 0) {
                                    registerListenerForAtsId(modelRideInfo.getData().getDriver().getAts_id());
                                    listenSocketData = 1;
                                }
                                settleUpMarkers(Double.parseDouble(modelRideInfo.getData().getDriver().getCurrent_latitude()), Double.parseDouble(modelRideInfo.getData().getDriver().getCurrent_longitude()), 0);
                                fetchRoute(new LatLng(Double.parseDouble(modelRideInfo.getData().getDriver().getCurrent_latitude()), Double.parseDouble(modelRideInfo.getData().getDriver().getCurrent_longitude())), new LatLng(Double.parseDouble(modelRideInfo.getData().getStill_marker().getMarker_lat()), Double.parseDouble(modelRideInfo.getData().getStill_marker().getMarker_long())), apiManagerNew);
                            }
                        } catch (Exception e) {

                        }

                        try {
                            // The OTP button appears only when delivery_drop_otp is exactly 1.
                            if (modelRideInfo.getData().getDelivery_drop_otp() == 1) {
                                btnCheckOtp.setVisibility(View.VISIBLE);
                            } else {
                                btnCheckOtp.setVisibility(View.GONE);

                            }
                        } catch (Exception e) {

                        }
                        // setViewAccordingToRideInfo can throw from its map step; the catch below
                        // then returns, leaving the indicator visible.
                        setViewAccordingToRideInfo(modelRideInfo);
                        progressIndicator.smoothToHide();
                    } catch (Exception e) {
                        return;
                    }

                    break;
                // Replaces mPolyline with the new route. POLYLINE is updated only when the route
                // decodes to more than one point, so an empty or single-point reply keeps the
                // previous value, and editPolyLine keeps requesting while it is still empty.
                case "POLYLINE_API":
                    ModelDirection modelDirection;
                    modelDirection = SingletonGson.getInstance().fromJson("" + response, ModelDirection.class);

                    try {
                        mPolyline.remove();
                    } catch (Exception e) {

                    }
                    createStillPolyline(modelDirection.getData().getPoly_point());
                    if (PolyUtil.decode(modelDirection.getData().getPoly_point()).size() > 1) {
                        POLYLINE = "" + modelDirection.getData().getPoly_point();
                    }
                    break;
                // Builds the cancel dialog. The title states the currency code and cancel charge,
                // and the list holds one reason per response entry in the same order, so the
                // chosen index picks the matching reason id.
                case "CANCEL_REASION":
                    modelCancelReasion = SingletonGson.getInstance().fromJson("" + response, ModelCancelReasion.class);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getString(R.string.cancellation_fee_first) + " " + modelCancelReasion.getData().getCode() + " " + modelCancelReasion.getData().getCancel_charges() + " " + getString(R.string.will_be_applied_second));
                    final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(TrackingActivity.this, android.R.layout.select_dialog_singlechoice);
                    for (int i = 0; i < modelCancelReasion.getData().getResponse_data().size(); i++) {
                        arrayAdapter.add("" + modelCancelReasion.getData().getResponse_data().get(i).getReason());
                    }

                    builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    // Choosing a reason posts CANCEL_RIDE with booking id, reason id and charge.
                    // The shared map is cleared first so keys from the reasons request are not
                    // sent again, and the reply finishes the screen.
                    builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            try {
                                data.clear();
                                data.put("booking_id", "" + modelRideInfo.getData().getId());
                                data.put("cancel_reason_id", "" + modelCancelReasion.getData().getResponse_data().get(which).getId());
                                data.put("cancel_charges", "" + modelCancelReasion.getData().getCancel_charges());

                                apiManagerNew._post("CANCEL_RIDE", "https://backend.example/multi-service-v3/public/api/user/booking/cancel", data, sessionManager);


                            } catch (Exception e) {
                                DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                            }
                            dialog.dismiss();
                        }
                    });
                    // Only the exact string "0" clears the fee title; a charge such as "0.00"
                    // keeps it.
                    if (modelCancelReasion.getData().getCancel_charges().equals("0")) {
                        builder.setTitle("");
                    }
                    builder.show();
                    break;
                // A confirmed address change reloads ride info so markers and texts show the new
                // destination.
                case "CHANGE_ADDRESS":
                    callRideInfoAPI();
                    break;
                // The in-app call reply opens the full-screen calling overlay; the response body
                // is only logged.
                case "TWILLO_CALLING":
                    Log.e("TWILLO_CALLING", "" + response);
                    showDialogForCalling();
                    shimmer_view_container.stopShimmer();
                    shimmer_view_container.setVisibility(View.GONE);

                    break;
                // Tracking replies are applied only when the reported accuracy is an integer of at
                // most 100; a value that fails to parse still goes through the catch. Example:
                // "80" updates the screen, "150" is skipped, and "12.5" throws in parseInt and is
                // applied anyway. The stored coordinates below are updated in every case.
                case "TRACK_RIDE":
                    modelTackRide = SingletonGson.getInstance().fromJson("" + response, ModelTackRide.class);


                    try {

                        if (Integer.parseInt(modelTackRide.getData().getMovable_marker_type().getDriver_marker_accuracy()) <= 100) {

                            setScreenDataAccordingToStatus(modelTackRide);
                        }

                    } catch (Exception e) {
                        setScreenDataAccordingToStatus(modelTackRide);

                    }


                    Still_location_lat = modelTackRide.getData().getStil_marker().getMarker_lat();
                    Still_location_long = modelTackRide.getData().getStil_marker().getMarker_long();
                    Move_location_lat = modelTackRide.getData().getMovable_marker_type().getDriver_marker_lat();
                    Move_location_long = modelTackRide.getData().getMovable_marker_type().getDriver_marker_long();

                    break;
                // Resets MainActivity.openTrackScreen before finishing; onDestroy resets the same
                // value.
                case "CANCEL_RIDE":
                    MainActivity.openTrackScreen = 0;
                    finish();
                    break;
            }
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "" + e.getMessage());
        }


    }

    /*================ ATS Code ==========*/

    private void registerListenerForAtsId(String ats_id) {
        // Listens for driver messages on the given ATS id. Each message is parsed as
        // ModelDriverTracking and the driver marker moves to its position and bearing; when
        // show_polyline is on, the route toward the still marker is trimmed or fetched again. A
        // malformed message is logged and ignored.
        ATS.startListeningAtsID(ats_id, new AtsOnAddMessageListener() {
            @Override
            public void onRegistrationSuccess(String s) {
                Log.e("Socket Success", "" + s);
            }

            @Override
            public void onRegistrationFailed(String s) {
                Log.e("Socket Error", "" + s);
            }

            @Override
            public void onMessage(String s) {

                try {

                    ModelDriverTracking modelDriverTracking = SingletonGson.getInstance().fromJson(s, ModelDriverTracking.class);
                    settleUpMarkers(Double.parseDouble("" + modelDriverTracking.getResponse().getLatitude()), Double.parseDouble("" + modelDriverTracking.getResponse().getLongitude()), Float.parseFloat("" + modelDriverTracking.getResponse().getBearing()));

                    if (sessionManager.getAppConfig().getData().isShow_polyline()) {
                        try {
                            editPolyLine(new LatLng(Double.parseDouble("" + modelDriverTracking.getResponse().getLatitude()), Double.parseDouble("" + modelDriverTracking.getResponse().getLongitude())), new LatLng(Double.parseDouble("" + modelRideInfo.getData().getStill_marker().getMarker_lat()), Double.parseDouble("" + modelRideInfo.getData().getStill_marker().getMarker_long())), Float.parseFloat("" + modelDriverTracking.getResponse().getBearing()), apiManagerNew);
                        } catch (Exception e) {
                            Log.e("Socket Exception", "" + e.getMessage());

                        }
                    }
                } catch (Exception e) {
                    Log.e("Socket Exception", "" + e.getMessage());

                }
            }


            // With no stored route, a new one is requested. Otherwise PolyUtil.locationIndexOnPath
            // finds the geodesic segment the driver is on within 10 metres, the points up to and
            // including that index are dropped, and the driver position is put in front. Example:
            // route A, B, C, D with the driver between B and C gives index 1, so A and B go and
            // the line becomes driver, C, D. Off the route the index is -1 and a new route is
            // requested.
            public void editPolyLine(LatLng currentLatlng, LatLng destinationLatlng, float bearing, ApiManagerNew apiManagerNew) {
                if (POLYLINE.equals("")) {
                    fetchRoute(currentLatlng, destinationLatlng, apiManagerNew);
                } else {
                    int indexOnPath = PolyUtil.locationIndexOnPath(currentLatlng, mPolyline.getPoints(), true, 10);
                    if (indexOnPath != -1) {
                        List<LatLng> remainingPoints = mPolyline.getPoints();

                        for (int p = 0; p <= indexOnPath; p++) {
                            remainingPoints.remove(0);
                        }
                        remainingPoints.add(0, currentLatlng);
                        mPolyline.remove();
                        final PolylineOptions polyOptions = new PolylineOptions();
                        polyOptions.width(8f);
                        polyOptions.color(Color.BLACK);
                        for (LatLng l : remainingPoints) {
                            polyOptions.add(l);
                        }
                        mPolyline = googleMap.addPolyline(polyOptions);
                    } else {
                        fetchRoute(currentLatlng, destinationLatlng, apiManagerNew);

                    }
                }
            }
        });

    }

    /**
     * Marker moved by the socket path; the polling path animates MOVABLE_MARKER instead.
     */
    Marker driverMarker = null;

    /**
     * The first call adds the marker with the blue car icon at the given point. Later calls
     * animate it there through MapUtilsMulti with the bearing and then set the position directly.
     */
    private void settleUpMarkers(double latitude, double longitude, float bearing) {
        if (driverMarker != null) {
            final LatLng startPosition = new LatLng(latitude, longitude
            );
            MapUtilsMulti.animateMarker(startPosition, googleMap, driverMarker, bearing, R.drawable.blue_car + "");
            driverMarker.setPosition(startPosition);

        } else {
            driverMarker = MapUtilsMulti.setNormalmarker(googleMap, new LatLng(latitude, longitude), R.drawable.blue_car, "");
            MapUtilsMulti.animateMarker(new LatLng(latitude, longitude), googleMap, driverMarker, bearing, R.drawable.blue_car + "");

        }


    }

    /*=================================*/

    private void setViewAccordingToRideInfo(ModelRideInfo modelRideInfo) throws Exception {


        // Applies a RIDE_INFO reply to the views. Statuses 1006, 1007 and 1008 show the trip
        // status text in an alert whose OK closes the screen, and they reset the waiting-timer
        // state.
        try {
            if (modelRideInfo.getData().getBooking_status() == 1006 || modelRideInfo.getData().getBooking_status() == 1007 || modelRideInfo.getData().getBooking_status() == 1008) {
                showAlertDialog(modelRideInfo.getData().getLocation().getTrip_status_text());
                sessionManager.setSetValue(true);
                sessionManager.setTimerWaited(0);
            }

            // Status 1003 with free waiting enabled shows the timer card. getSetValue true means
            // the free-wait countdown has not finished, so getTimer starts it. false, set by the
            // countdown's onFinish, means the free time is used up, and the chronometer counts up
            // from the saved offset instead.
            if (modelRideInfo.getData().getBooking_status() == 1003 && modelRideInfo.getData().getFree_waiting_time_enable()) {
                timer_btn.setVisibility(View.VISIBLE);
                Log.d("SetTimerWaitedNew", "" + sessionManager.getSetValue());
                Log.d("SetTimerWaitedNew", "" + modelRideInfo.getData().getFree_waiting_time());
                if (sessionManager.getSetValue()) {

                    getTimer();

                } else {
                    timer.setVisibility(View.GONE);
                    simpleChronometer.setVisibility(View.VISIBLE);
                    simpleChronometer.setBase(SystemClock.elapsedRealtime() + sessionManager.getTimerWaited());
                    simpleChronometer.start();
                }


            }
            // Any status other than 1003 stops the chronometer and resets the saved offset and the
            // countdown flag, so a later 1003 stage starts a fresh countdown.
            if (modelRideInfo.getData().getBooking_status() != 1003) {
                simpleChronometer.stop();
                sessionManager.setTimerWaited(0);
                sessionManager.setSetValue(true);
                Log.d("SetTimerWaited", "" + sessionManager.getTimerWaited());
                timeWhenStopped = 0;
                timer_btn.setVisibility(View.GONE);
            }

            // The OTP is shown only when otp_enable is exactly 1.
            if (modelRideInfo.getData().getOtp_enable() == 1) {
                otp_view.setVisibility(View.VISIBLE);
                otp.setText("" + modelRideInfo.getData().getRide_otp());
            } else {
                otp_view.setVisibility(View.GONE);

            }

            Log.e("SOSENABLE", "" + modelRideInfo.getData().getSos_visibility());
            if (modelRideInfo.getData().getSos_visibility()) {

                sosBtn.setVisibility(View.VISIBLE);
            } else {
                sosBtn.setVisibility(View.GONE);
            }

            if (modelRideInfo.getData().getShareable()) {
                btnShare.setVisibility(View.VISIBLE);

            } else {
                btnShare.setVisibility(View.GONE);
            }
            if (modelRideInfo.getData().getTip_status()) {
                btn_tip.setVisibility(View.VISIBLE);

            } else {
                btn_tip.setVisibility(View.GONE);
            }
            // Every branch of this block leaves destinationBtn GONE; they differ only in whether
            // locationName receives the location text.
            if (modelRideInfo.getData().getService_type() == null) {
                if (modelRideInfo.getData().getLocation().getLocation_text().equals("")) {
                    destinationBtn.setVisibility(View.GONE);
                } else {
                    destinationBtn.setVisibility(View.GONE);
                    locationName.setText("" + modelRideInfo.getData().getLocation().getLocation_text());
                }
            } else {
                if (modelRideInfo.getData().getService_type().getId() == 2 || modelRideInfo.getData().getService_type().getId() == 3) {
                    if (modelRideInfo.getData().getLocation().getLocation_text().equals("")) {
                        destinationBtn.setVisibility(View.GONE);
                    } else {
                        destinationBtn.setVisibility(View.GONE);
                        locationName.setText("" + modelRideInfo.getData().getLocation().getLocation_text());
                    }

                } else {
                    destinationBtn.setVisibility(View.GONE);
                    locationName.setText("" + modelRideInfo.getData().getLocation().getLocation_text());
                }

            }
            // Either the cancel button or the bottom taxi layout is visible, never both.
            if (modelRideInfo.getData().getCancelable()) {
                cancelRide.setVisibility(View.VISIBLE);
                bottom_layoutTAXI.setVisibility(View.GONE);
            } else {
                cancelRide.setVisibility(View.GONE);
                bottom_layoutTAXI.setVisibility(View.VISIBLE);
            }
            try {
                Glide.with(TrackingActivity.this).load("" + modelRideInfo.getData().getVehicle_details().getVehicle_image()).into(vehicle_iamge);
            } catch (Exception e) {
            }
            Glide.with(TrackingActivity.this).load("" + modelRideInfo.getData().getDriver().getProfile_image()).into(driverImage);
            // The price text is the currency from the stored user details, a space, then the
            // estimate, which was decrypted earlier when encryption is on.
            tv_price.setText(sessionManager.getUserDetails().get("currency") + " " + modelRideInfo.getData().getEstimate_price());
            driverName.setText(modelRideInfo.getData().getDriver().getFirst_name() + " " + modelRideInfo.getData().getDriver().getLast_name());
            paymentMethodName.setText("" + modelRideInfo.getData().getPayment_method().getPayment_method());
            // Without a service type the make text is hidden, and the colour text keeps its
            // earlier content.
            if (modelRideInfo.getData().getService_type() != null) {
                serviceAndCarTypeText.setText("" + modelRideInfo.getData().getVehicle_details().getVehicle_make());
                serviceAndCarTypeColor.setText("" + modelRideInfo.getData().getVehicle_details().getVehicle_color());
            } else {
                serviceAndCarTypeText.setVisibility(View.GONE);
            }

            veicleNuberText.setText("" + modelRideInfo.getData().getVehicle_details().getVehicle_number());
            if (modelRideInfo.getData().getLocation().getLocation_editable()) {
                locationEditIcon.setVisibility(View.VISIBLE);
            } else {
                locationEditIcon.setVisibility(View.GONE);
            }
            if (modelRideInfo.getData().getLocation().getLocation_editable()) {
                tvChange.setVisibility(View.VISIBLE);
            } else {
                tvChange.setVisibility(View.GONE);
            }

            // The QR code carries the ride OTP, so it shows the same value as the OTP view.
            if (modelRideInfo.getData().getQr_enable() == 1) {
                strQrCode = String.valueOf(modelRideInfo.getData().getRide_otp());
                qr_code_btn.setVisibility(View.VISIBLE);
            } else {
                qr_code_btn.setVisibility(View.GONE);
            }

        } catch (Exception ignored) {
        }

        // All view updates above share one try, so the first missing field skips the rest of them.
        // The map update still runs outside that try, and its exceptions reach the caller.
        setMapDataAccordingly(modelRideInfo.getData().getMovable_marker().getDriver_marker_name(), modelRideInfo.getData().getStill_marker().getMarker_type(), modelRideInfo.getData().getStill_marker().getMarker_lat(), modelRideInfo.getData().getStill_marker().getMarker_long(), modelRideInfo.getData().getMovable_marker().getDriver_marker_lat(), modelRideInfo.getData().getMovable_marker().getDriver_marker_long(), modelRideInfo.getData().getMovable_marker().getDriver_marker_bearing(), modelRideInfo.getData().getPolydata().getPolyline(), modelRideInfo.getData().getPolydata().getPolyline_color(), modelRideInfo.getData().getPolydata().getPolyline_width());

    }

    /**
     * Starts the free-wait countdown for status 1003. The remaining time is the arrival time plus
     * the allowance, both in seconds and turned into milliseconds, minus the current time; the
     * clock strings parsed in between are only logged. A ParseException is printed, while a
     * non-numeric waiting time or timestamp throws NumberFormatException out to the caller's
     * catch.
     */
    public void getTimer() {

        try {

            // "hh" is a 12-hour clock, so both times below are clock times with no AM/PM; they are
            // only logged.
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss", Locale.getDefault());
            Date currentTime = new Date();
            String currentTimt = sdf.format(currentTime);
            String arriveTime = getDate(Long.parseLong(modelRideInfo.getData().getArrive_timestamp()));
            Log.d("CurrentTime", currentTimt);
            Log.d("ArrivalTime", arriveTime);
            SimpleDateFormat dateFormatter = new SimpleDateFormat("hh:mm:ss");


            // Allowance in seconds: 5 minutes of free waiting gives 300.
            int sec = Integer.parseInt(modelRideInfo.getData().getFree_waiting_time()) * 60;
            String[] units = arriveTime.split(":");
            String hr = units[0];
            String min = units[1];
            String sec1 = units[2];
            // Seconds since the start of the 12-hour clock reading of the arrival time, plus the
            // allowance; convertSecondsToHMmSs wraps the sum past 24 hours, and the result is only
            // logged.
            int second = Integer.parseInt(hr) * 3600 + Integer.parseInt(min) * 60 + Integer.parseInt(sec1);
            int finalTime = second + sec;

            Log.d("Finaltime", finalTime + "");
            Date dateTimeForArrivalTime = dateFormatter.parse(convertSecondsToHMmSs(finalTime));
            Log.d("date1", "" + dateTimeForArrivalTime);
            Date dateTimeForCurrentTime = dateFormatter.parse(currentTimt);
            Log.d("date2", "" + dateTimeForCurrentTime);


            // Example: arrival at T seconds, a 300 s allowance and now at T + 120 s give (T + 300)
            // * 1000 - (T + 120) * 1000 = 180000 ms.
            long duration = (Long.parseLong(modelRideInfo.getData().getArrive_timestamp()) + sec) * 1000L - System.currentTimeMillis();
            // The difference is split into whole minutes and seconds. A negative difference gives
            // a negative or zero duration, and the timer finishes at once.
            long mis = duration / (60 * 1000);
            long secs = duration / 1000 % 60;
            Log.i("waiting mins and secs", mis + " :: " + secs);
            // The duration is rebuilt from whole minutes and seconds, which drops any leftover
            // milliseconds: 185500 gives 3 and 5, so the countdown runs 185000 ms with a tick
            // every second.
            new CountDownTimer((mis * 60000) + (secs * 1000), 1000) {

                // Displays minutes and seconds with two digits each. Minutes wrap at 60 and the
                // hour value is not shown, so 65 minutes left reads 05:00.
                public void onTick(long millisUntilFinished) {

                    NumberFormat f = new DecimalFormat("00");
                    long hour = (millisUntilFinished / 3600000) % 24;
                    long min = (millisUntilFinished / 60000) % 60;
                    long sec = (millisUntilFinished / 1000) % 60;


                    timer.setText(f.format(min) + ":" + f.format(sec));
                }

                // When the free time runs out, the countdown text hides and the flag is cleared so
                // later refreshes start the chronometer instead of a new countdown; the
                // chronometer then starts from zero.
                public void onFinish() {

                    timer.setVisibility(View.GONE);
                    sessionManager.setSetValue(false);
                    simpleChronometer.setVisibility(View.VISIBLE);
                    sessionManager.setTimerWaited(0);
                    // Start the chronometer
                    simpleChronometer.setBase(SystemClock.elapsedRealtime() + sessionManager.getTimerWaited());
                    simpleChronometer.start();
                }
            }.start();

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Formats seconds as h:mm:ss with the hours unpadded and taken modulo 24. Example: 3725 gives
     * "1:02:05", and 90000 gives 25 hours, shown as "1:00:00".
     */
    public static String convertSecondsToHMmSs(long seconds) {
        long s = seconds % 60;
        long m = (seconds / 60) % 60;
        long h = (seconds / (60 * 60)) % 24;
        return String.format("%d:%02d:%02d", h, m, s);
    }

    /**
     * Takes a Unix time in seconds, multiplies it by 1000 for milliseconds and formats it as a
     * 12-hour clock time in the device's time zone, with no AM or PM marker.
     */
    private String getDate(long time) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(time * 1000);
        return DateFormat.format("hh:mm:ss", cal).toString();
    }

    /**
     * Applies a TRACK_RIDE reply. Destination and ETA texts come from the tracking data while the
     * service-type test still reads the cached ride info, so both models must be loaded. The map
     * step runs outside the try and gets the tracking reply's markers, bearing and polyline.
     */
    private void setScreenDataAccordingToStatus(ModelTackRide modelTackRide) throws Exception {

        try {
            if (modelRideInfo.getData().getService_type() == null) {
                if (modelTackRide.getData().getLocation().getLocation_text().equals("")) {
                    destinationBtn.setVisibility(View.GONE);
                } else {
                    destinationBtn.setVisibility(View.VISIBLE);
                    locationName.setText("" + modelTackRide.getData().getLocation().getLocation_text());
                }
            } else {
                if (modelRideInfo.getData().getService_type().getId() == 2 || modelRideInfo.getData().getService_type().getId() == 3) {
                    if (modelTackRide.getData().getLocation().getLocation_text().equals("")) {
                        destinationBtn.setVisibility(View.GONE);
                    }

                } else {
                    destinationBtn.setVisibility(View.GONE);
                    locationName.setText("" + modelTackRide.getData().getLocation().getLocation_text());
                }

            }
            // An empty ETA hides the label; otherwise the label shows the value after an "ETA: "
            // prefix.
            if (modelTackRide.getData().getLocation().getEstimate_driver_time().isEmpty()) {
                etaTV.setVisibility(View.GONE);
            } else {
                etaTV.setVisibility(View.VISIBLE);
                etaTV.setText("ETA: " + modelTackRide.getData().getLocation().getEstimate_driver_time());
            }
            if (modelTackRide.getData().getLocation().isLocation_editable()) {
                locationEditIcon.setVisibility(View.VISIBLE);
            } else {
                locationEditIcon.setVisibility(View.GONE);
            }
            if (modelTackRide.getData().getLocation().isLocation_editable()) {
                tvChange.setVisibility(View.VISIBLE);
            } else {
                tvChange.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {

        }
        setMapDataAccordingly(modelTackRide.getData().getMovable_marker_type().getDriver_marker_name(), modelTackRide.getData().getStil_marker().getMarker_type(), modelTackRide.getData().getStil_marker().getMarker_lat(), modelTackRide.getData().getStil_marker().getMarker_long(), modelTackRide.getData().getMovable_marker_type().getDriver_marker_lat(), modelTackRide.getData().getMovable_marker_type().getDriver_marker_long(), modelTackRide.getData().getMovable_marker_type().getDriver_marker_bearing(), modelTackRide.getData().getPolydata().getPolyline(), modelTackRide.getData().getPolydata().getPolyline_color(), modelTackRide.getData().getPolydata().getPolyline_width());

    }

    /**
     * Same screen update for a tracking reply in name-value form. Positions, bearing and poly
     * points come from that reply, while marker names, polyline colour and width come from the
     * cached ride info.
     */
    private void setScreenDataTrackingStatus(ModelTrackingResponse trackingResponse) throws Exception {
        try {
            if (modelRideInfo.getData().getService_type() == null) {
                if (modelRideInfo.getData().getLocation().getLocation_text().equals("")) {
                    destinationBtn.setVisibility(View.GONE);
                } else {
                    destinationBtn.setVisibility(View.GONE);
                    locationName.setText("" + modelRideInfo.getData().getLocation().getLocation_text());
                }
            } else {
                if (modelRideInfo.getData().getService_type().getId() == 2 || modelRideInfo.getData().getService_type().getId() == 3) {
                    if (modelRideInfo.getData().getLocation().getLocation_text().equals("")) {
                        destinationBtn.setVisibility(View.GONE);
                    }
                } else {
                    destinationBtn.setVisibility(View.GONE);
                    locationName.setText("" + modelRideInfo.getData().getLocation().getLocation_text());
                }

            }
            if (trackingResponse.getResponse().getNameValuePairs().getEstimate_driver_time().isEmpty()) {
                etaTV.setVisibility(View.GONE);
            } else {
                etaTV.setVisibility(View.VISIBLE);
                etaTV.setText("ETA: " + trackingResponse.getResponse().getNameValuePairs().getEstimate_driver_time());
            }

            if (modelRideInfo.getData().getLocation().getLocation_editable()) {
                locationEditIcon.setVisibility(View.VISIBLE);
            } else {
                locationEditIcon.setVisibility(View.GONE);
            }
            if (modelRideInfo.getData().getLocation().getLocation_editable()) {
                tvChange.setVisibility(View.VISIBLE);
            } else {
                tvChange.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {

        }
        setMapDataAccordingly(modelRideInfo.getData().getMovable_marker().getDriver_marker_name(), modelRideInfo.getData().getStill_marker().getMarker_type(), trackingResponse.getResponse().getNameValuePairs().getStill_latitude(), trackingResponse.getResponse().getNameValuePairs().getStill_longitude(), trackingResponse.getResponse().getNameValuePairs().getMovable_latitude(), trackingResponse.getResponse().getNameValuePairs().getMovable_longitude(), trackingResponse.getResponse().getNameValuePairs().getBearing(), trackingResponse.getResponse().getNameValuePairs().getPoly_points(), modelRideInfo.getData().getPolydata().getPolyline_color(), modelRideInfo.getData().getPolydata().getPolyline_width());

    }


    /**
     * Asks the server to connect an in-app call to the given number, marked as coming from the
     * user; the reply is handled under TWILLO_CALLING.
     */
    private void TwilloCalling(String customer_numberr) {
        HashMap<String, String> obj = new HashMap<>();
        obj.put("for", "USER");
        obj.put("call_to", "" + customer_numberr);
        try {
            apiManagerNew._post("TWILLO_CALLING", "https://backend.example/multi-service-v3/public/api/user/in-app-call", obj, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests a driving route between the two points through the tracking channel of
     * ApiManagerNew, always with segment_slug "1"; the reply arrives under POLYLINE_API and is
     * drawn by createStillPolyline.
     */
    private void fetchRoute(LatLng currentlatlng, LatLng destinationLatlng, ApiManagerNew apiManagerNew) {

        HashMap<String, String> obj = new HashMap<>();
        obj.put("from_latitude", "" + currentlatlng.latitude);
        obj.put("from_longitude", "" + currentlatlng.longitude);
        obj.put("to_latitude", "" + destinationLatlng.latitude);
        obj.put("to_longitude", "" + destinationLatlng.longitude);
        obj.put("segment_slug", "1");

        try {
            apiManagerNew._postForTracking("POLYLINE_API", "https://backend.example/multi-service-v3/public/api/user/direction-data", obj, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Draws the map in four steps, each in its own try so one failure does not block the next:
     * still marker, driver marker, server polyline, camera. Coordinates arrive as strings and are
     * parsed here.
     */
    private void setMapDataAccordingly(String markerName, String
            stillMarkerType, String
                                               still_latitude, String still_longitude, String movable_marker_typeLatitude, String movable_marker_typeLongitude, String driver_marker_bearing, String polyline, String polylineColor, String polylineWidth) throws Exception {

        // The still marker is replaced only when its type changes
        try {

            // A PICK marker is always drawn, and a DROP marker only when the cached ride's
            // location text is not empty. Any other type, or a DROP without text, removes the old
            // marker and leaves MARKER_TYPE unchanged, so the next call tries again.
            if (!MARKER_TYPE.equals("" + stillMarkerType)) {

                if (STILL_MARKER != null) {
                    STILL_MARKER.remove();
                }

                if (stillMarkerType.equalsIgnoreCase("PICK")) {
                    MARKER_TYPE = stillMarkerType;
                    MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(Double.parseDouble("" + still_latitude), Double.parseDouble("" + still_longitude)))

                            .flat(true)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.pick_location));
                    STILL_MARKER = googleMap.addMarker(markerOptions);
                }

                if (stillMarkerType.equalsIgnoreCase("DROP") && !modelRideInfo.getData().getLocation().getLocation_text().equals("")) {
                    MARKER_TYPE = stillMarkerType;
                    MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(Double.parseDouble("" + still_latitude), Double.parseDouble("" + still_longitude)))
                            .anchor(0.5f, 0.5f)
                            .flat(true)
                            .icon(BitmapDescriptorFactory
                                    .fromResource(R.drawable.marker_new__home));
                    STILL_MARKER = googleMap.addMarker(markerOptions);
                }
            }
        } catch (Exception e) {

        }
        //----------------------------------------------------------------------------------------------------------------------------------
        try {
            // Created on the first call with the icon that Config.getMarkerIcon picks for the
            // marker name, rotated by the bearing and anchored at its centre. Later calls only
            // animate it, passing the name along for the icon.
            if (MOVABLE_MARKER == null) {
                MarkerOptions options = new MarkerOptions().position(new LatLng(Double.parseDouble("" + movable_marker_typeLatitude), Double.parseDouble("" + movable_marker_typeLongitude)));
                options.anchor((float) 0.5, (float) 0.5);
                options.anchor(0.5f, 0.5f);
                options.rotation(Float.parseFloat("" + driver_marker_bearing));
                options.flat(true);
                options.icon(BitmapDescriptorFactory.fromResource(Config.getMarkerIcon(markerName)));
                MOVABLE_MARKER = googleMap.addMarker(options);
                startMarkerLat = new LatLng(Double.parseDouble(movable_marker_typeLatitude), Double.parseDouble(movable_marker_typeLongitude));

            } else {
                MapUtilsMulti.animateMarker(new LatLng(Double.parseDouble("" + movable_marker_typeLatitude), Double.parseDouble("" + movable_marker_typeLongitude)), googleMap, MOVABLE_MARKER, Float.parseFloat("" + driver_marker_bearing), markerName);
            }

        } catch (Exception e) {
            Log.e("Exception", "" + e);
        }

        //----------------------------------------------------------------------------------------------------------------------------------
        try {

            // The colour string gets a "#" prefix, so it must be hex digits without one, such as
            // "000000" for black; a bad colour or width throws and keeps the old line. The old
            // line is removed before the new one is added.
            if (!polyline.equals("")) {
                PolylineOptions polylineOptions = new PolylineOptions();
                polylineOptions.color(Color.parseColor("#" + polylineColor));
                polylineOptions.width(Float.parseFloat("" + polylineWidth));

                polydata.clear();
                polydata = PolyUtil.decode(polyline);

                for (int p = 0; p < polydata.size(); p++) {
                    polylineOptions.add(polydata.get(p));
                }

                if (this.polyline != null) {
                    this.polyline.remove();
                    this.polyline = googleMap.addPolyline(polylineOptions);
                } else {
                    this.polyline = googleMap.addPolyline(polylineOptions);
                }
            }
        } catch (Exception ignored) {
        }
        //-------------------------------------------------------------------------------------------------------------------------------
        // Camera: follow the driver when zoomed in, otherwise fit still marker, route and driver



        try {
            // The bounds cover the still marker, every route point and the driver.
            LatLngBounds.Builder bounds = new LatLngBounds.Builder();
            bounds.include(new LatLng(Double.parseDouble("" + still_latitude), Double.parseDouble("" + still_longitude)));
            for (int p = 0; p < polydata.size(); p++) {
                bounds.include(polydata.get(p));
            }
            bounds.include(new LatLng(Double.parseDouble("" + movable_marker_typeLatitude), Double.parseDouble("" + movable_marker_typeLongitude)));

            LatLngBounds polybound = bounds.build();

            Point size = new Point();
            getWindowManager().getDefaultDisplay().getSize(size);
            // Follow mode ends on the driver at zoom 17 with the map turned to the driver's
            // bearing. Fit mode moves at once to a box 100 px narrower and 900 px shorter than the
            // screen with 300 px padding; for a 1080 by 2340 screen the box is 980 by 1440.
            if (zoom_value){


                LatLng driverPosition = new LatLng(Double.parseDouble("" + movable_marker_typeLatitude), Double.parseDouble("" + movable_marker_typeLongitude));

                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        driverPosition, 17));

                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                        .target(driverPosition)
                        .zoom(17)
                        .bearing(Float.parseFloat(driver_marker_bearing))
                        .build()));


            }else {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(polybound, width - 100, height - 900, 300)); // last value is padding in pixels

            }
        } catch (Exception e) {
        }


    }

    /**
     * Starts in fit-the-route mode; the zoom button flips it.
     */
    public boolean zoom_value = false;


    /**
     * Needs at least two points. It frames the whole list, puts the red car at the first point and
     * over one second slides it linearly to the second, with the camera following at zoom 15.5.
     * Example: at fraction 0.25 the position is 0.25 times the second point plus 0.75 times the
     * first.
     */
    private void animateCarOnMap(List<LatLng> polyLineList) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : polyLineList) {
            builder.include(latLng);
        }
        LatLngBounds bounds = builder.build();
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 2);
        googleMap.animateCamera(mCameraUpdate);

        if (marker == null) {
            marker = googleMap.addMarker(new MarkerOptions().position(polyLineList.get(0)).flat(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.red_car)));
        }

        marker.setPosition(polyLineList.get(0));
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new LinearInterpolator());

        valueAnimator.addUpdateListener((ValueAnimator valueAnimator1) -> {
            animatedFraction = valueAnimator1.getAnimatedFraction();
            double lng1 = animatedFraction * polyLineList.get(1).longitude + (1 - animatedFraction) * polyLineList.get(0).longitude;
            double lat = animatedFraction * polyLineList.get(1).latitude + (1 - animatedFraction) * polyLineList.get(0).latitude;
            LatLng newPos = new LatLng(lat, lng1);
            marker.setPosition(newPos);
            marker.setAnchor(0.5f, 0.5f);
            marker.setRotation(getBearing(polyLineList.get(0), newPos));
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition
                    (new CameraPosition.Builder()
                            .target(newPos)
                            .zoom(15.5f)
                            .build()));
        });
        valueAnimator.start();
    }

    /**
     * Fetches a driving route from the Google Directions web service with the API key from config,
     * removing any previous grey and black lines first. Each route in the reply overwrites
     * polyLineList, so the last one wins. The grey line shows the full route, the black line grows
     * over it in two seconds, and a car marker is then stepped along the points every three
     * seconds.
     */
    private void setPolyLine(String to_latitude, String to_longitude, String from_latitude, String from_longitude) {

        try {
            greyPolyLine.remove();
            blackPolyline.remove();
        } catch (Exception e) {
        }
        try {
            String url = "https://maps.googleapis.com/maps/api/directions/json?mode=driving&transit_routing_preference=less_driving" + "&origin=" + (Double.parseDouble(from_latitude)) + "," + (Double.parseDouble(from_longitude)) + "&destination=" + (Double.parseDouble(to_latitude)) + "," + (Double.parseDouble(to_longitude)) + "&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key();

            Log.d(TAG, url);

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                    response -> {
                        Log.d(TAG, "" + response);
                        JSONObject jsonObject = null;
                        try {

                            jsonObject = new JSONObject("" + response);
                            JSONArray array = jsonObject.getJSONArray("routes");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject routes = array.getJSONObject(i);
                                JSONObject poly = routes.getJSONObject("overview_polyline");
                                String polyline = poly.getString("points");
                                polyLineList = decodePoly(polyline);
                                Log.d(TAG, "" + String.valueOf(polyLineList));
                            }

                            LatLngBounds.Builder builder = new LatLngBounds.Builder();
                            for (LatLng latLng : polyLineList) {
                                builder.include(latLng);
                            }
                            LatLngBounds bounds = builder.build();
                            CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 2);
                            googleMap.animateCamera(mCameraUpdate);

                            polylineOptions = new PolylineOptions();
                            polylineOptions.color(Color.GRAY);
                            polylineOptions.width(5);
                            polylineOptions.startCap(new SquareCap());
                            polylineOptions.endCap(new SquareCap());
                            polylineOptions.jointType(JointType.ROUND);
                            polylineOptions.addAll(polyLineList);
                            greyPolyLine = googleMap.addPolyline(polylineOptions);

                            blackPolylineOptions = new PolylineOptions();
                            blackPolylineOptions.width(5);
                            blackPolylineOptions.color(Color.BLACK);
                            blackPolylineOptions.startCap(new SquareCap());
                            blackPolylineOptions.endCap(new SquareCap());
                            blackPolylineOptions.jointType(JointType.ROUND);
                            blackPolyline = googleMap.addPolyline(blackPolylineOptions);

                            if (marker == null) {
                                googleMap.addMarker(new MarkerOptions().position(polyLineList.get(polyLineList.size() - 1)));
                            }

                            ValueAnimator polyLineAnimator = ValueAnimator.ofInt(0, 100);
                            polyLineAnimator.setDuration(2000);
                            polyLineAnimator.setInterpolator(new LinearInterpolator());
                            polyLineAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    // At each update the black line takes the first part of the
                                    // grey line's points, truncated to a whole count: 40 points at
                                    // 50 percent gives 20.
                                    List<LatLng> points = greyPolyLine.getPoints();
                                    int percentValue = (int) animation.getAnimatedValue();
                                    int size = points.size();
                                    int newPoints = (int) (size * (percentValue / 100.0f));
                                    List<LatLng> p = points.subList(0, newPoints);
                                    blackPolyline.setPoints(p);
                                }
                            });
                            polyLineAnimator.start();

                            if (marker == null) {
                                marker = googleMap.addMarker(new MarkerOptions().position(startMarkerLat).flat(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.red_car)));
                            }
                            // The stepping loop reposts itself every 3000 ms, and this method
                            // gives it no stop condition. endPosition follows index only while
                            // index is below the last position, so the final target is the
                            // second-to-last point; each step animates from the from coordinates
                            // to that target.
                            handler = new Handler();
                            index = -1;
                            next = 1;
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (index < polyLineList.size() - 1) {
                                        index++;
                                        next = index + 1;
                                    }
                                    if (index < polyLineList.size() - 1) {
                                        startPosition = new LatLng(Double.parseDouble(from_latitude), Double.parseDouble(from_longitude));
                                        endPosition = polyLineList.get(index);
                                    }
                                    final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
                                    valueAnimator.setDuration(3000);
                                    valueAnimator.setInterpolator(new LinearInterpolator());
                                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                        @Override
                                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                            animatedFraction = valueAnimator.getAnimatedFraction();
                                            lng = animatedFraction * endPosition.longitude + (1 - animatedFraction) * startPosition.longitude;
                                            lat = animatedFraction * endPosition.latitude + (1 - animatedFraction) * startPosition.latitude;
                                            LatLng newPos = new LatLng(lat, lng);
                                            marker.setPosition(newPos);
                                            marker.setAnchor(0.5f, 0.5f);
                                            marker.setRotation(getBearing(startPosition, newPos));
                                            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition
                                                    (new CameraPosition.Builder()
                                                            .target(newPos)
                                                            .zoom(15.5f)
                                                            .build()));
                                        }
                                    });
                                    valueAnimator.start();
                                    handler.postDelayed(this, 3000);
                                }
                            }, 3000);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, error -> {
                Log.d(TAG, "" + error);
            });

            Volley.newRequestQueue(this).add(request);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bearing in degrees clockwise from north, computed per quadrant from the atan of the absolute
     * longitude and latitude differences. Example: from (0,0) to (1,1) gives 45, to (-1,1) gives
     * 135, and due east with equal latitude gives 90. Identical points give NaN, and -1 is reached
     * only when a coordinate is NaN.
     */
    private float getBearing(LatLng begin, LatLng end) {
        double lat = Math.abs(begin.latitude - end.latitude);
        double lng = Math.abs(begin.longitude - end.longitude);

        if (begin.latitude < end.latitude && begin.longitude < end.longitude) {
            return (float) (Math.toDegrees(Math.atan(lng / lat)));
        } else if (begin.latitude >= end.latitude && begin.longitude < end.longitude) {
            return (float) ((90 - Math.toDegrees(Math.atan(lng / lat))) + 90);
        } else if (begin.latitude >= end.latitude && begin.longitude >= end.longitude) {
            return (float) (Math.toDegrees(Math.atan(lng / lat)) + 180);
        } else if (begin.latitude < end.latitude && begin.longitude >= end.longitude) {
            return (float) ((90 - Math.toDegrees(Math.atan(lng / lat))) + 270);
        }
        return -1;
    }

    /**
     * Guard that lets status 1005 open FareActivity only once; onCreate resets it.
     */
    int openFareActivityScreen = 0;

    /**
     * Delivered on the main thread. Types "5" and "CHAT" raise the chat badge by one, starting at
     * "1" when it is empty, and type "33" shows the notification text. Every event, of any type,
     * then reloads ride info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventNotification modelPojos) {

        try {
            if (modelPojos.type.equalsIgnoreCase("5") || modelPojos.type.equalsIgnoreCase("CHAT")) {

                if (!badge_chat_tv.getText().toString().isEmpty()) {
                    badge_chat_tv.setVisibility(View.VISIBLE);
                    badge_chat_tv.setText("" + (Integer.parseInt("" + badge_chat_tv.getText().toString()) + 1));
                } else {

                    badge_chat_tv.setVisibility(View.VISIBLE);
                    badge_chat_tv.setText("1");
                }

            }

            if (modelPojos.type.equalsIgnoreCase("33")) {
                openDialogForEnterChangeAmount(modelPojos.NotificationMessage);
            }
        } catch (Exception ignored) {
        }

        try {
            callRideInfoAPI();
        } catch (Exception e) {

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles the two results this screen asks for: the place picker and the tip screen.
        switch (requestCode) {
            case PLACE_PICKER_ACTIVITY:
                try {

                    // An empty address, or missing result data when the picker is closed, leaves
                    // the ride unchanged; missing data throws and is caught. Otherwise the label
                    // updates at once and CHANGE_ADDRESS posts the new name, coordinates and drop
                    // stop number, and its reply reloads ride info.
                    if (!data.getExtras().getString("ADDRESS_NAME").equals("")) {

                        if (modelRideInfo.getData().getService_type().getId() == 2 || modelRideInfo.getData().getService_type().getId() == 3) {

                            if (data.getExtras().getString("ADDRESS_NAME").equals("")) {

                                destinationBtn.setVisibility(View.GONE);
                            } else {

                                destinationBtn.setVisibility(View.GONE);
                                locationName.setText("" + data.getExtras().getString("ADDRESS_NAME"));
                            }

                        } else {
                            destinationBtn.setVisibility(View.GONE);
                            locationName.setText("" + data.getExtras().getString("ADDRESS_NAME"));
                        }
                        HashMap<String, String> obj = new HashMap<>();
                        obj.put("booking_id", modelRideInfo.getData().getId() + "");
                        obj.put("location", "" + data.getExtras().getString("ADDRESS_NAME"));
                        obj.put("latitude", "" + data.getExtras().getString("LATITUDE"));
                        obj.put("longitude", "" + data.getExtras().getString("LONGITUDE"));
                        obj.put("drop_stop_no", "" + modelRideInfo.getData().getLocation().getDrop_stop_no());
                        apiManagerNew._post("CHANGE_ADDRESS", "https://backend.example/multi-service-v3/public/api/user/booking/change_address", obj, sessionManager);


                    }

                } catch (Exception ignored) {
                }
                break;

            // Tip result: on RESULT_OK the tip button hides, and the tip_done extra is only
            // logged.
            case 184:
                if (resultCode == Activity.RESULT_OK) {

                    try {
                        Log.d("**TIP_DONE==", data.getExtras().getString("tip_done"));

                        btn_tip.setVisibility(View.GONE);

                    } catch (Exception e) {

                    }


                }
                break;

        }

    }

    /**
     * Dials the driver with ACTION_CALL when CALL_PHONE is granted, aiming the intent at the
     * system telecom package; otherwise EasyPermissions asks with a rationale under
     * TELEPHONE_PERM. The second permission check returns silently when the permission is missing.
     */
    @AfterPermissionGranted(TELEPHONE_PERM)
    public void callingTask() throws Exception {
        String perm = Manifest.permission.CALL_PHONE;
        if (EasyPermissions.hasPermissions(this, perm)) {
            try {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + modelRideInfo.getData().getDriver().getPhoneNumber()));
                callIntent.setPackage("com.android.server.telecom");
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(callIntent);
            } catch (Exception e) {

            }
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.this_app_need_telephony_permission), TELEPHONE_PERM, perm);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code is not checked, so any permission result with every permission granted
        // retries callingTask; an empty result, as after a cancelled request, does nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // A permission result retries the call only when every requested permission was
            // granted.
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                callingTask();
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Replies in the zero-result case need no handling on this screen.
     */
    @Override
    public void onFetchResultZero(String caseName, String eventName) {

    }

    /**
     * Saves the chronometer offset, stops the chronometer, resets MainActivity.openTrackScreen and
     * stops the polling loop. All steps share one try, so an exception at any step skips those
     * after it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            sessionManager.setTimerWaited(timeWhenStopped);
            simpleChronometer.stop();
            MainActivity.openTrackScreen = 0;
            mHandeler.removeCallbacks(mRunnable);
            handler.removeCallbacks(runnable);

            mHandeler = null;
            mRunnable = null;
        } catch (Exception e) {

        }
    }

    /**
     * With multiple rides disabled the back key is ignored, since shouldAllowBack stays false;
     * with them enabled it behaves normally.
     */
    @Override
    public void onBackPressed() {
        if (!sessionManager.getAppConfig().getData().getRide_config().isMultiple_rides()) {
            if (shouldAllowBack) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Opens the ATS connection through the shared connection manager when one exists; both
     * listener callbacks are empty.
     */
    private void initSocketConnection() {
        try {
            AtsConnectionManager atsConnectionManager = AtsConnectionManager.getConnectionInstance();
            if (atsConnectionManager != null) {
                atsConnectionManager.makeConnection(this, new AtsConnectionManager.AtsConnectionListener() {
                    @Override
                    public void onConnect(AtsEventManager atsEventManager) {
                    }

                    @Override
                    public void onDisconnect() {
                    }
                });
            }

        } catch (Exception ignored) {

        }
    }

    /**
     * Appends one line with the given position and time to a text file named from today's date in
     * year_month_day form, inside a User_Logs/Report Files folder on external storage, creating
     * the folders first when missing.
     */
    private void userLogs(double latitude, double longitude, String time) {
        String fileName = new SimpleDateFormat("yyyy_MM_dd").format(new Date()) + ".txt";
        try {
            File root = new File(Environment.getExternalStorageDirectory() + File.separator + "User_Logs", "Report Files");
            if (!root.exists()) {
                root.mkdirs();
            }
            File gpxfile = new File(root, fileName);
            FileWriter writer = new FileWriter(gpxfile, true);
            writer.append("\n" + "Receive " + latitude + " ," + longitude + " ,CurrentTime : " + time);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the message in a cancelable dialog with a single OK button that closes it.
     */
    public void openDialogForEnterChangeAmount(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setNeutralButton(android.R.string.ok,
                (dialog, id) -> dialog.cancel());


        AlertDialog confirmationDialog = builder.create();
        confirmationDialog.show();


    }


    /**
     * Full-screen translucent overlay that back cannot close; only the close view dismisses it. It
     * shares the dialog field with the QR dialog, so opening one replaces the other's reference.
     */
    private void showDialogForCalling() {
        dialog = new Dialog(TrackingActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.calling_layout_ui);
        dialog.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Encodes the text as a 300 by 300 QR code with ZXing and shows it in the same full-screen
     * overlay style; an encoding failure is printed and leaves the image empty. The share view
     * sends the rendered image through share_bitMap_to_Apps.
     */
    private void showDialogForQrCOde(String qr_code) {
        dialog = new Dialog(TrackingActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_for_qr_code);

        ImageView iv_qr = dialog.findViewById(R.id.iv_QrCode);
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            BitMatrix bitMatrix = multiFormatWriter.encode(qr_code, BarcodeFormat.QR_CODE, 300, 300);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            iv_qr.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }


        dialog.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.llShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_bitMap_to_Apps(iv_qr);
            }
        });
        dialog.show();
    }


    public void share_bitMap_to_Apps(ImageView iv_shareImage) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        share.putExtra(Intent.EXTRA_STREAM, getImageUri(this, getBitmapFromView(iv_shareImage)));
        try {
            startActivity(Intent.createChooser(share, "My Profile ..."));
        } catch (android.content.ActivityNotFoundException ex) {
            ex.printStackTrace();

        }
    }


    /**
     * Draws the view into a bitmap of its current size, painting its background first, or white
     * when it has none. The view must already be laid out, since a zero width or height makes
     * createBitmap throw.
     */
    public static Bitmap getBitmapFromView(View v) {
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        //Bind a canvas to it
        //get the view's background
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        v.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Saves the bitmap to the device's media store with a title of IMG_ plus the current time and
     * returns the content URI string parsed as a Uri.
     */
    public static Uri getImageUri(Context c, Bitmap b) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(c.getContentResolver(), b, "IMG_" + Calendar.getInstance().getTime(), null);
        return Uri.parse(path);
    }

}
