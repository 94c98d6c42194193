/*
 * Lets the user pick a pickup point on a map, then books the ride and waits for the outcome. Each
 * time the camera stops, its center is reverse-geocoded in a background task, with the Google
 * Geocoding web service as fallback, and the address goes into the top text view. Select sends a
 * checkout request, its reply sends a confirm request, and for an immediate booking the confirm
 * reply starts a one-minute timer that polls booking status each second and asks for auto-cancel
 * at the end. Every reply returns through onFetchComplete, keyed by the tag passed with each call.
 */
package com.drarovel.all_in_one.taxiNewDesigns.pickUpLocation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelGoogleApiStatus;
import com.drarovel.all_in_one.multiService.ui.placepicker.NewPlacePickerActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.CheckOutFavDriver;
import com.drarovel.all_in_one.taxi.activities.ModelGetAddress;
import com.drarovel.all_in_one.taxi.activities.TrackingActivity;
import com.drarovel.all_in_one.taxi.activities.TripHistoryActivity;
import com.drarovel.all_in_one.taxi.models.ModelAutoCancel;
import com.drarovel.all_in_one.taxi.models.ModelCheckOut;
import com.drarovel.all_in_one.taxi.models.ModelConfirm;
import com.drarovel.all_in_one.taxiNewDesigns.newCheckout.NewCheckoutActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.onesignal.OneSignal;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is both the map-ready callback and the listener for every ApiManagerNew request it
 * makes, so each tag it posts must have a matching case in onFetchComplete or onAPIRunningState.
 */
public class PickUpLocationActivity extends BaseActivity implements OnMapReadyCallback, ApiManagerNew.APIFETCHER {

    ApiManagerNew apiManagerNew;
    @Bind(R.id.drop_address_txt)
    TextView dropAddressTxt;
    @Bind(R.id.select_loaction)
    TextView select_loaction;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.rlDesBottomSheet)
    CardView rlDesBottomSheet;
    @Bind(R.id.rlLoadingRequest)
    CardView rlLoadingRequest;
    @Bind(R.id.tvCancel)
    TextView tvCancel;
    @Bind(R.id.fav_driver_text)
    TextView fav_driver_text;
    @Bind(R.id.progressIndicator)
    AVLoadingIndicatorView progressIndicator;
    /**
     * Taken from the intent; when is_in_drive is "1", the confirm request carries offer_amount and
     * the confirm reply opens trip history instead of the waiting card.
     */
    String is_in_drive = "", offer_amount = "", driver_id = "";
    private FusedLocationProviderClient mFusedLocationClient;
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 858;
    Location userLocation;
    Location targetLocation;
    private LatLng DROP_LOCATION;
    private GoogleMap mGoogleMap;
    /**
     * Set only once a last known device location is found; while it is null, camera moves trigger
     * no address lookup.
     */
    private LatLng CURRENT_LOCATION;
    String location_type;
    View locationButtonView;
    SupportMapFragment mapFragment;
    /**
     * Base checkout request handed in by the previous screen; callCheckOutAPI adds pickup fields
     * to this same map, so repeated checkouts overwrite the same keys.
     */
    HashMap<String, String> hashMap;
    SessionManager sessionManager;
    double lat, lng;
    CountDownTimer countDown;
    ModelAutoCancel modelAutoCancel1;
    /**
     * Static, so the value is shared by every instance of this screen: 0 means tracking has not
     * been opened yet, 1 means it has.
     */
    static int openTrackScreen;
    String addtional_note = "", booking_id = "";
    String checkout_id = "", DriverId = "";
    private final String TAG = PickUpLocationActivity.class.getSimpleName();
    private final int PLACE_PICKER_ACTIVITY = 111;
    private String SELECTED_CITY = "";
    String bookingType, LATER_DATE = "", LATER_TIME = "";
    /**
     * PICKUP_ADDRESS mirrors the text last put in the address view and is what the checkout sends
     * as pick_up_location.
     */
    String PICK_LAT, PICK_LNG, PICKUP_ADDRESS = "";
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) { super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up_location);
        openTrackScreen = 0; // each booking opens its tracking once
        ButterKnife.bind(this);
        apiManagerNew = new ApiManagerNew(this, this);
        sessionManager = new SessionManager(PickUpLocationActivity.this);
        // The loading indicator takes its style and color from the session, so the session must
        // hold a parseable color string here.
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));

        findViewById(R.id.ivBack).setOnClickListener(view -> {
            finish();
        });


        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        select_loaction.setBackground(AppUtils.getRoundCornerBackground("" + sessionManager.getPrimaryColor()));
        fav_driver_text.setBackground(AppUtils.getRoundCornerBackground("" + sessionManager.getPrimaryColor()));
        tvCancel.setBackground(AppUtils.getRoundCornerBackground("" + sessionManager.getPrimaryColor()));
        // getStringExtra returns null for an absent extra, so these fields and those below can
        // hold null instead of their empty defaults.
        is_in_drive = getIntent().getStringExtra("is_in_drive");
        offer_amount = getIntent().getStringExtra("offer_amount");
        int color = Color.parseColor("" + sessionManager.getPrimaryColor());
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        progress.getIndeterminateDrawable().setColorFilter(colorFilter);
        progress.getProgressDrawable().setColorFilter(colorFilter);
        hashMap = (HashMap<String, String>) getIntent().getSerializableExtra("hashMap");
        try {
            bookingType = getIntent().getStringExtra("BOOKING_TYPE");
            LATER_DATE = getIntent().getStringExtra("LATERDATE");
            LATER_TIME = getIntent().getStringExtra("LATERTIME");
            PICK_LAT = getIntent().getStringExtra("PICK_LAT");
            PICK_LNG = getIntent().getStringExtra("PICK_LNG");
            checkout_id = getIntent().getStringExtra("CHECKOUT_ID");
            DriverId = getIntent().getStringExtra("Fav_Driver");
        } catch (Exception e) { }
        // The favourite-driver button shows only when the app config enables that module.
        fav_driver_text.setVisibility(sessionManager.getAppConfig().getData().getGeneral_config().isFavourite_driver_module() ? View.VISIBLE : View.GONE);
        try {
            mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            locationButtonView = mapFragment.getView();
            // onMapReady arrives later; until then mGoogleMap is null, and the handlers that read
            // the camera depend on it.
            mapFragment.getMapAsync(this);
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            location_type = getIntent().getStringExtra("from");
            dropAddressTxt.setOnClickListener(view -> {
                startPlacePickerActivity();
            });
            // Cancel posts auto-cancel for booking_id, which stays empty until a confirm reply
            // sets it; the reply is handled under AUTO_CANCEL.
            tvCancel.setOnClickListener(view -> {
                try {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("booking_id", "" + booking_id);
                    apiManagerNew._post("AUTO_CANCEL", "https://api.example/multi-service-v3/public/api/user/booking/autocancel", hashMap, sessionManager);
                } catch (Exception e) {
                    DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                }
            });
            // With notes enabled in the ride config, checkout waits for the note dialog; otherwise
            // it is sent at once with an empty note.
            select_loaction.setOnClickListener(view -> {
                if (sessionManager.getAppConfig().getData().getRide_config().isAdd_note()) {
                    showNoteDialog("NORMAL");
                } else {
                    try {
                        callCheckOutAPI("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
        }

        // Request code 112 is matched in onActivityResult, which reads the chosen driver id and
        // sends checkout again.
        fav_driver_text.setOnClickListener(view -> {
            startActivityForResult(new Intent(PickUpLocationActivity.this, CheckOutFavDriver.class)
                    .putExtra("checkout", "" + checkout_id), 112);
        });


    }

    /**
     * Passes the current camera center to the place picker as strings; the reply comes back under
     * PLACE_PICKER_ACTIVITY.
     */
    private void startPlacePickerActivity() {

        startActivityForResult(
                new Intent(PickUpLocationActivity.this, NewPlacePickerActivity.class)
                        .putExtra("LATITUDE", "" + mGoogleMap.getCameraPosition().target.latitude)
                        .putExtra("LONGITUDE", "" + mGoogleMap.getCameraPosition().target.longitude)
                , PLACE_PICKER_ACTIVITY);
    }

    /**
     * Shows a full-screen translucent dialog that back and outside touches cannot dismiss. Close
     * only hides it, the cancel button checks out with no note, and done checks out with the
     * trimmed text.
     */
    private void showNoteDialog(String type) {
        // Create custom dialog object
        final Dialog dialog = new Dialog(PickUpLocationActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialog_note_layout);
        EditText note_edittext = (EditText) dialog.findViewById(R.id.note_edittext);
        dialog.findViewById(R.id.notecancel_tv).setBackgroundColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        dialog.findViewById(R.id.notedone_tv).setBackgroundColor(Color.parseColor("" + sessionManager.getPrimaryColor()));

        dialog.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.notecancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dialog.dismiss();
                    callCheckOutAPI("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.findViewById(R.id.notedone_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dialog.dismiss();
                    callCheckOutAPI(note_edittext.getText().toString().trim());
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
        dialog.show();

    }

    /**
     * Reverse-geocodes one Location off the main thread; onPostExecute then writes the returned
     * text to the address view on the main thread.
     */
    private class GetAddressTask extends AsyncTask<Location, Void, String> {
        Context mContext;

        public GetAddressTask(Context context) {
            super();
            mContext = context;
        }
        @Override
        protected String doInBackground(Location... params) {
            Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
            Location loc = params[0];
            List<Address> addresses = null;
            try {
                // Asks for at most one result.
                addresses = geocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);

            } catch (IOException e2) {
                Log.e("LocationSampleActivity", "IO Exception in getFromLocation()");
                e2.printStackTrace();
                // After an I/O failure the web geocoder is queried with targetLocation's
                // coordinates. Its reply arrives later under GOOGLE_PLACE_PICKER and replaces the
                // empty text returned here.
                try {
                    apiManagerNew._getgoogleAPI("GOOGLE_PLACE_PICKER", "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + targetLocation.getLatitude() + "," + targetLocation.getLongitude() + "&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key() + "&sensor=true");

                } catch (Exception e) {
                    DrarovelLog.logE("errorwhilecalling", "Exception caught while calling API " + e.getMessage());
                }
                return "";
            } catch (IllegalArgumentException e1) {
                String errorString = "Illegal arguments " + Double.toString(loc.getLatitude()) + " , " + Double.toString(loc.getLongitude()) + " passed to address service";
                Log.e("LocationSampleActivity", errorString);
                e1.printStackTrace();
                // This message becomes the task result, so it is what the address view shows.
                return errorString;
            }
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                Log.i("***Address", "" + address);
                // When the address has at least one line (max index 0 or more), line 0 is shown;
                // otherwise the text is empty.
                String addressText = String.format("%s",
                        address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : ""
                );
                // The locality of the first match becomes SELECTED_CITY; Address.getLocality can
                // return null when the geocoder has none.
                SELECTED_CITY = address.getLocality();

                Log.e("SELECTED_CITY", "" + SELECTED_CITY);
                return addressText.toString();
            } else {
                // A null or empty result list falls back to the same web lookup, and the view is
                // cleared until that reply lands.
                try {
                    apiManagerNew._getgoogleAPI("GOOGLE_PLACE_PICKER", "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + targetLocation.getLatitude() + "," + targetLocation.getLongitude() + "&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key() + "&sensor=true");
                } catch (Exception e) {
                    DrarovelLog.logE("PickUpLocationActivity", "Exception caught while calling API " + e.getMessage());
                }
            }
            return "";
        }

        @Override
        protected void onPostExecute(String address) {
            try {
                setAddressTet("" + address);
            } catch (Exception e) {

            }

        }
    }

    /**
     * Returns false only when both fine and coarse location are denied. In that case it requests
     * fine location and shows a toast, and the caller stops and waits for
     * onRequestPermissionsResult.
     */
    private boolean checkPermission() {
        if (ActivityCompat.checkSelfPermission(PickUpLocationActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(PickUpLocationActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(PickUpLocationActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
            Toast.makeText(PickUpLocationActivity.this, "Please give location permission", Toast.LENGTH_SHORT).show();
            return false;
        } else { return true; }  }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only when the first result is granted and the map exists, since
        // onLocationPermissionGranted uses mGoogleMap.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && mGoogleMap != null) {
            onLocationPermissionGranted();
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @SuppressLint("MissingPermission")
    private void onLocationPermissionGranted() {
        // Checks again, so a call that arrives while permission is denied triggers a new request
        // instead of enabling the location layer.
        if (!checkPermission()) {

            return;
        }
        mGoogleMap.setMyLocationEnabled(true);
        // Finds the view with id 1 inside the map fragment's view, then the view with id 2 in its
        // parent, and moves that view to the center; setMargins takes pixels, so the numbers below
        // are used as pixels.
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) ((View) locationButtonView.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2")).getLayoutParams();
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        int rightMarginInDp = 30;
        int bottomMarginInDp = 200;

        rlp.setMargins(0, 0, rightMarginInDp, bottomMarginInDp);// left, top, right, bottom
        // The camera centers on PICK_LAT/PICK_LNG from the intent, not on the device; the device
        // position is only sent as a OneSignal tag. If no last location exists, CURRENT_LOCATION
        // stays null and no address is ever resolved from the camera.
        mFusedLocationClient.getLastLocation().addOnSuccessListener(PickUpLocationActivity.this, location -> {
            if (location != null) {
                userLocation = location;
                // Double.parseDouble throws if PICK_LAT or PICK_LNG is null or not numeric, which
                // ends this callback before the camera moves.
                CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(Double.parseDouble(PICK_LAT), Double.parseDouble(PICK_LNG))).zoom(17).build();
                CURRENT_LOCATION = new LatLng(Double.parseDouble(PICK_LAT), Double.parseDouble(PICK_LNG));
                OneSignal.sendTag("user_location", location.getLatitude() + "," + location.getLongitude());
                mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            } else userLocation = null;
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        mGoogleMap.getUiSettings().setScrollGesturesEnabled(true);
        mGoogleMap.clear();
        MapStyleOptions mapStyleOptions = MapStyleOptions.loadRawResourceStyle(PickUpLocationActivity.this, R.raw.style_uber);
        mGoogleMap.setMaxZoomPreference(20.0f);

        // If permission is missing here, the request started by checkPermission comes back through
        // onRequestPermissionsResult and enables location then.
        if (checkPermission()) { onLocationPermissionGranted();  }

        // Fires each time the camera comes to rest, including after the first moveCamera. The
        // center is stored as DROP_LOCATION and lat/lng and saved in the session before geocoding
        // starts.
        mGoogleMap.setOnCameraIdleListener(() -> {
            DROP_LOCATION = new LatLng(mGoogleMap.getCameraPosition().target.latitude, mGoogleMap.getCameraPosition().target.longitude);
            lat = mGoogleMap.getCameraPosition().target.latitude;
            lng = mGoogleMap.getCameraPosition().target.longitude;
            try {
                if (CURRENT_LOCATION != null) {
                    targetLocation = new Location("");
                    targetLocation.setLatitude(mGoogleMap.getCameraPosition().target.latitude);
                    targetLocation.setLongitude(mGoogleMap.getCameraPosition().target.longitude);
                    sessionManager.setLocation(String.valueOf(mGoogleMap.getCameraPosition().target.latitude),
                            String.valueOf(mGoogleMap.getCameraPosition().target.longitude));
                    try {
                        // A fresh AsyncTask for each idle event, since a task instance can run
                        // only once; the application context feeds the Geocoder.
                        new GetAddressTask(getApplicationContext()).execute(targetLocation);
                    } catch (Exception e) { e.printStackTrace();  }
                }
            } catch (Exception e) {
                DrarovelLog.logE("error ", "Exception caught while calling API " + e.getMessage());
            }
        });
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onAPIRunningState(int state, String api) {
        try {
            switch (api) {
                case "CHECK_OUT_RIDE_NOW":
                    if (state == 0) {
                        progressIndicator.smoothToShow();
                    } else {
                        progressIndicator.smoothToHide();
                    }
                    break;
                case "CONFIRM_BOOKING":
                    if (state == 0) {
                        progressIndicator.smoothToShow();
                    } else {
                        progressIndicator.smoothToHide();
                    }
                    break;
                case "AUTO_CANCEL":
                    if (state == 0) {
                        progressIndicator.smoothToShow();
                    } else {
                        progressIndicator.smoothToHide();
                    }
                    break;

            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onFetchComplete(Object data, String api) {

        switch (api) {
            case "CHECK_STATUS":
                // Keeps the latest poll reply in modelAutoCancel1, which onMessageEvent later
                // reads for the booking id.
                modelAutoCancel1 = SingletonGson.getInstance().fromJson(data + "", ModelAutoCancel.class);
                int bookingStatus = Integer.parseInt(modelAutoCancel1.getData().getBooking_status());
                // Any of these four statuses closes the checkout screen and this one without
                // opening tracking.
                if (bookingStatus == 1006 || bookingStatus == 1007 || bookingStatus == 1008 || bookingStatus == 1016) {
                    try {
                        // NewCheckoutActivity.activity is a static reference; the try absorbs the
                        // failure when it is not set.
                        NewCheckoutActivity.activity.finish();
                    } catch (Exception e) {

                    }
                    finish();
                } else {
                    // 1001 and 1005 keep polling; any other status opens tracking once
                    if (bookingStatus != 1001 && bookingStatus != 1005) {
                        if (openTrackScreen == 0) {
                            openTrackScreen = 1;
                            startActivity(new Intent(PickUpLocationActivity.this, TrackingActivity.class)
                                    .putExtra("BOOKING_ID", "" + modelAutoCancel1.getData().getBooking_id()));
                            try {
                                NewCheckoutActivity.activity.finish();
                            } catch (Exception e) {

                            }
                            finish();
                        }

                    }
                }
                break;
            case "AUTO_CANCEL":
                ModelAutoCancel cancel = SingletonGson.getInstance().fromJson(data + "", ModelAutoCancel.class);
                // The three status checks are independent. 1002 opens tracking once; 1006 or 1007
                // stops the timer, hides the waiting card and closes both screens; 1016 closes
                // only this one.
                if (Integer.parseInt(cancel.getData().getBooking_status()) == 1002) {
                    if (openTrackScreen == 0) {
                        openTrackScreen = 1;
                        startActivity(new Intent(PickUpLocationActivity.this, TrackingActivity.class)
                                .putExtra("BOOKING_ID", "" + cancel.getData().getBooking_id()));
                        try {
                            NewCheckoutActivity.activity.finish();
                        } catch (Exception e) {

                        }
                        finish();
                    }
                }
                if (Integer.parseInt(cancel.getData().getBooking_status()) == 1006 || Integer.parseInt(cancel.getData().getBooking_status()) == 1007) {
                    countDown.cancel();
                    rlLoadingRequest.setVisibility(View.GONE);
                    try {
                        NewCheckoutActivity.activity.finish();
                    } catch (Exception e) {

                    }
                    finish();
                }
                if (Integer.parseInt(cancel.getData().getBooking_status()) == 1016) {
                    finish();
                }
                break;
            case "CHECK_OUT_RIDE_NOW":
                try {
                    ModelCheckOut modelCheckOutBuyGoods = SingletonGson.getInstance().fromJson(data + "", ModelCheckOut.class);
                    // This local checkout_id is the id returned by the checkout call, not the
                    // field from the intent, and it goes into the confirm request.
                    String checkout_id = String.valueOf(modelCheckOutBuyGoods.getData().getId());
                    HashMap<String, String> hashMap = new HashMap<>();
                    // additional_notes is sent only for a non-empty note and fav_driver_id only
                    // for a non-empty driver; an in-drive booking adds the offer amount.
                    if (!addtional_note.equals("")) {
                        hashMap.put("additional_notes", "" + addtional_note);
                    }
                    hashMap.put("checkout", "" + checkout_id);
                    hashMap.put("for_additional_user_details", "" + sessionManager.isAdditionalUserDetails());
                    hashMap.put("user_number", "" + sessionManager.getUserNumber());
                    hashMap.put("user_name", "" + sessionManager.getUserName());
                    if (DriverId != null && !DriverId.equals("")) {
                        hashMap.put("fav_driver_id", "" + DriverId);
                    }
                    hashMap.put("segment_id","1");
                    if (is_in_drive.equalsIgnoreCase("1")) {
                        hashMap.put("is_in_drive", "1");
                        hashMap.put("offer_amount", "" + offer_amount);
                    }
                    apiManagerNew._post("CONFIRM_BOOKING", "https://api.example/multi-service-v3/public/api/user/confirm", hashMap, sessionManager);
                } catch (Exception e) {

                }

                break;
            case "CONFIRM_BOOKING":
                ModelConfirm modelConfirm = SingletonGson.getInstance().fromJson(data + "", ModelConfirm.class);
                // booking_id is kept for the cancel button. The session's additional-user fields
                // are reset after each confirm so they do not carry over to the next booking.
                booking_id = String.valueOf(modelConfirm.getData().getId());
                sessionManager.setAdditionUserDetails(false);
                sessionManager.setUserName("");
                sessionManager.setUserNumber("");
                // Three outcomes: in-drive goes to trip history, bookingType "2" closes with the
                // server message, and any other type shows the waiting card and starts the
                // one-minute poll.
                if (is_in_drive.equalsIgnoreCase("1")) {
                    Toast.makeText(PickUpLocationActivity.this, "" + modelConfirm.getMessage(), Toast.LENGTH_SHORT).show();
                    try {
                        NewCheckoutActivity.activity.finish();
                        startActivity(new Intent(PickUpLocationActivity.this, TripHistoryActivity.class));
                    } catch (Exception e) {
                    }
                    finish();
                } else {
                    if (bookingType.equals("2")) {
                        Toast.makeText(this, "" + modelConfirm.getMessage(), Toast.LENGTH_SHORT).show();
                        try {
                            NewCheckoutActivity.activity.finish();
                        } catch (Exception e) {
                        }
                        finish();
                    } else {
                        rlDesBottomSheet.setVisibility(View.GONE);
                        rlLoadingRequest.setVisibility(View.VISIBLE);
                        runProgressBar(modelConfirm.getData().getId());
                    }
                }

                break;
            case "GOOGLE_PLACE_PICKER":
                Log.e("Obejetc", "" + data);
                ModelGoogleApiStatus apiStatus = SingletonGson.getInstance().fromJson(data + "", ModelGoogleApiStatus.class);
                // Only an "OK" status is parsed further. The city is the short name of the fourth
                // address component of the first result; a missing index is swallowed and the
                // earlier value stays.
                if (apiStatus.getStatus().equals("OK")) {
                    ModelGetAddress address = SingletonGson.getInstance().fromJson(data + "", ModelGetAddress.class);
                    try {
                        SELECTED_CITY = address.getResults().get(0).getAddress_components().get(3).getShort_name();
                    } catch (Exception e) {

                    }
                    try {
                        setAddressTet("" + address.getResults().get(0).getFormatted_address());
                    } catch (Exception e) {

                    }

                }
        }

    }

    @Override
    public void onFetchResultZero(String api, String data) {
        // The toast shows the request tag, for example "CHECK_STATUS", not a message from the
        // server.
        Toast.makeText(PickUpLocationActivity.this, "" + api, Toast.LENGTH_SHORT).show();
    }

    /**
     * Keeps PICKUP_ADDRESS and the view in step so the checkout sends exactly the address that is
     * shown.
     */
    private void setAddressTet(String addressText) {
        PICKUP_ADDRESS = "" + addressText;
        dropAddressTxt.setText("" + addressText);
    }

    /**
     * Reads the camera, so it needs the map to be ready. The note is stored for the later confirm
     * request, and pickup data plus checkout_step "2" are added to the intent's map before
     * posting.
     */
    private void callCheckOutAPI(String note) throws Exception {
        addtional_note = note;
        hashMap.put("booking_type", "" + bookingType);
        hashMap.put("pickup_latitude", "" + mGoogleMap.getCameraPosition().target.latitude);
        hashMap.put("pickup_longitude", "" + mGoogleMap.getCameraPosition().target.longitude);
        hashMap.put("pick_up_location", "" + PICKUP_ADDRESS);
        hashMap.put("later_date", "" + LATER_DATE);
        hashMap.put("later_time", "" + LATER_TIME);
        hashMap.put("checkout_id", "" + checkout_id);
        hashMap.put("checkout_step", "2");
        callRideNowApi();
    }

    private void callRideNowApi() {
        try {
            apiManagerNew._post("CHECK_OUT_RIDE_NOW", "https://api.example/multi-service-v3/public/api/user/checkout", hashMap, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The result is used only when name, latitude and longitude are all non-empty. After
            // the camera animates there, the idle listener geocodes the new center again when
            // CURRENT_LOCATION is set, replacing the picker's name.
            case PLACE_PICKER_ACTIVITY:

                try {
                    // A cancelled picker can return null data; the exception that follows is
                    // caught and nothing changes.
                    if (!data.getExtras().getString("ADDRESS_NAME").equals("") && !data.getExtras().getString("LATITUDE").equals("") && !data.getExtras().getString("LONGITUDE").equals("")) {
                        setAddressTet("" + data.getExtras().getString("ADDRESS_NAME"));
                        lat = Double.parseDouble(data.getExtras().getString("LATITUDE"));
                        lng = Double.parseDouble(data.getExtras().getString("LONGITUDE"));
                        CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(lat, lng)).zoom(17).build();
                        mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 112:
                try {
                    // After a favourite driver is chosen, checkout is sent at once with an empty
                    // note, without the note dialog.
                    DriverId = data.getExtras().getString("driver_id");
                    try {
                        callCheckOutAPI("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {

                }

                break;
        }
    }

    private void runProgressBar(final int id) {
        try {
            // Runs for 60000 ms with a tick every 1000 ms.
            countDown = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: with 45000 ms left, (60000 − 45000) / 60000 × 100 = 25, so the bar
                    // shows 25. The float cast keeps the division from truncating to 0.
                    double elapsedPercent = (60000 - millisUntilFinished) / (float) 60000 * 100.0;
                    progress.setProgress((int) elapsedPercent);
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("booking_id", "" + id);
                    try {
                        // One status request per tick, about sixty per booking; replies come back
                        // under CHECK_STATUS.
                        apiManagerNew._post("CHECK_STATUS", "https://api.example/multi-service-v3/public/api/check-booking-status", hashMap, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                    // When the minute runs out, auto-cancel is requested for the same booking id
                    // and the reply is handled under AUTO_CANCEL.
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("booking_id", "" + id);
                    try {
                        apiManagerNew._post("AUTO_CANCEL", "https://api.example/multi-service-v3/public/api/user/booking/autocancel", hashMap, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }.start();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Stops further ticks and the final auto-cancel after the screen is gone; the try
            // covers a timer that was never started.
            countDown.cancel();
        } catch (Exception e) {}
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        Log.d("onMessageEvent", message.toString());
        // Other messages are ignored. The booking id comes from the last CHECK_STATUS reply, and
        // unlike the polling path this does not check openTrackScreen.
        if (message.equals("ACCEPT_BOOKING") || message.equals("ARRIVED_AT_PICKUP")) {
            startActivity(new Intent(PickUpLocationActivity.this, TrackingActivity.class)
                    .putExtra("BOOKING_ID", "" + modelAutoCancel1.getData().getBooking_id())
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            try {
                NewCheckoutActivity.activity.finish();
            } catch (Exception e) {

            }
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so event messages reach this screen only while it is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
