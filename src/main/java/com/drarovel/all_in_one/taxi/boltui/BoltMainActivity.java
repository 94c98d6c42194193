/*
 * Runs the ride-booking home screen: a map with a fixed centre pin, an address sheet for pickup,
 * drop and up to two stops, a vehicle list, gift slots and a drawer. The device's last fix,
 * reverse geocoding after each camera idle, and Places picks all write the same coordinate and
 * address fields, with focus choosing the slot. With pickup and drop set, drawpathMethod requests
 * a route and VIEW_CARS_AND_SERVICES fills the vehicle list; each reply returns through
 * onFetchComplete keyed by its request name. The booking button packs vehicle, pickup and drop
 * JSON into a HashMap for checkout.
 */
package com.drarovel.all_in_one.taxi.boltui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.WindowCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.ClaimedRewardActivity;
import com.drarovel.all_in_one.ModelRewardGiftNew;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.RewardDetialsContent;
import com.drarovel.all_in_one.RewardListActivity;
import com.drarovel.all_in_one.common.HolderMenuHeader;
import com.drarovel.all_in_one.common.HolderTitleDynamicMenu;
import com.drarovel.all_in_one.common.RewardHistoryActivity;
import com.drarovel.all_in_one.common.SelectedAddress;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelGoogleApiStatus;
import com.drarovel.all_in_one.multiService.model.ModelResultCheck;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.MultiServiceSplashScreen;
import com.drarovel.all_in_one.multiService.ui.setting.AboutActivity;
import com.drarovel.all_in_one.multiService.ui.setting.NotificationActivity;
import com.drarovel.all_in_one.multiService.ui.setting.ReferAndEarnActivity;
import com.drarovel.all_in_one.multiService.ui.setting.TermsAndConditionActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.ChildListActivity;
import com.drarovel.all_in_one.taxi.Holder_Navigation;
import com.drarovel.all_in_one.taxi.activities.CardListActivity;
import com.drarovel.all_in_one.taxi.activities.CustomerSupportActivity;
import com.drarovel.all_in_one.taxi.activities.EditProfileActivity;
import com.drarovel.all_in_one.taxi.activities.EmergencyContatcsActivity;
import com.drarovel.all_in_one.taxi.activities.FareActivity;
import com.drarovel.all_in_one.taxi.activities.FavouriteDriverActivity;
import com.drarovel.all_in_one.taxi.activities.ModelGetAddress;
import com.drarovel.all_in_one.taxi.activities.NewCategoryView.ModelViewServcesAndCarsCategory;
import com.drarovel.all_in_one.taxi.activities.PriceCardActivity;
import com.drarovel.all_in_one.taxi.activities.TripHistoryActivity;
import com.drarovel.all_in_one.taxi.activities.WalletActivity;
import com.drarovel.all_in_one.taxi.holders.ResultCheckHomeServices;
import com.drarovel.all_in_one.taxi.models.DirectionsJSONParser;
import com.drarovel.all_in_one.taxi.models.ModelActiveRide;
import com.drarovel.all_in_one.taxi.models.ModelDrivers;
import com.drarovel.all_in_one.taxi.models.ModelHomeScreen;
import com.drarovel.all_in_one.taxi.models.ModelViewServcesAndCars;
import com.drarovel.all_in_one.taxi.utils.Config;
import com.drarovel.all_in_one.taxi.utils.MapUtils;
import com.drarovel.all_in_one.taxiNewDesigns.outstation.OutStationMainActivity;
import com.drarovel.all_in_one.taxiNewDesigns.rental.RentalMainActivity;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.onesignal.OneSignal;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the map-ready callback, the ApiManagerNew listener and the autocomplete click
 * listener, so this one activity receives map readiness, every server reply and every picked
 * place; the many fields below are the state those callbacks share with each other and with the
 * click handlers set up in onCreate.
 */
public class BoltMainActivity extends BaseActivity implements OnMapReadyCallback, ApiManagerNew.APIFETCHER, PlacesAutoCompleteAdapter.ClickListener {

    /**
     * Found by id in onCreate; getMapAsync on it leads to onMapReady, the only place mGoogleMap is
     * assigned.
     */
    SupportMapFragment mapFragment;

    /**
     * Root view of the map fragment, searched in onLocationPermissionGranted to find and
     * reposition the map's own location button.
     */
    View locationButtonView;
    /**
     * Fused location client, used once per permission grant to read the last known fix.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Last fix from the fused provider, or null when getLastLocation delivered none.
     */
    Location userLocation;
    /**
     * Camera target at the latest camera idle. The web geocoding fallbacks in GetAddressTask read
     * its coordinates when they run, so they describe the latest idle, which may be newer than the
     * location the task was started with.
     */
    Location targetLocation;
    /**
     * Null until onMapReady runs; onRequestPermissionsResult checks it before continuing because
     * the permission path enables the location layer and moves the camera.
     */
    private GoogleMap mGoogleMap;

    /**
     * Address sheet holding the pickup, drop and stop rows; setSheetParams moves its top margin as
     * stop rows appear and disappear.
     */
    @BindView(R.id.bottom_sheet)
    LinearLayout bottom_sheet;

    /**
     * Drives the address sheet; the callback set in onCreate shows the dim layer and the field
     * panel on expand and hides them again on collapse.
     */
    private BottomSheetBehavior mBottomSheetBehavior;
    PlaceHolderView Top_header_menu;
    LinearLayout cat_bottom_sheet;
    LinearLayout bottom_sheet_cars;
    ImageView drop_pin;
    LinearLayout back_ll;
    LinearLayout menuBtn;

    /**
     * Main-thread handler that reposts mRunnableDrivers every 4 s; onPause and onResume remove the
     * pending post through it, and LOGOUT removes it too.
     */
    Handler mHandelerDrivers = new Handler();
    /**
     * Polling body, assigned afresh on each startDriverFetchingInterval call and reposted by
     * itself at the end of every pass.
     */
    Runnable mRunnableDrivers;
    private RecyclerView recyclerView;
    /**
     * Shared by all four address fields: each field's text watcher filters it, and a tapped
     * suggestion returns through click(Place), which uses focus to decide which field the place
     * belongs to.
     */
    private PlacesAutoCompleteAdapter mAutoCompleteAdapter;
    /**
     * Filled by getAllMarkers, which clears it on entry, so it holds at most the pickup and the
     * drop point.
     */
    ArrayList<LatLng> markerPoints;
    ProgressDialog progressDialog;
    /**
     * Passed unchanged to every dynamic drawer row built in onCreate.
     */
    SelectedAddress value;
    JSONObject stopObject;

    /**
     * Details of the selected vehicle, written by HolderServicesViewCarTypes when the selected row
     * binds or any row is tapped, and copied into the checkout map by the booking button.
     */
    String SELECTED_SERVICE_ID;
    String SELECTED_VEHICLE_ID;
    String VEHICLE_ESTIMATE_FARE;
    String VEHICLE_ETA;
    String VEHICLE_IMAGE;
    String VEHICLE_NAME;
    String estimateTimeOfVehicle;

    /**
     * Ids shown in gift_one, gift_two and gift_three, taken from the shuffled REWARD_GIFT list;
     * each gift's click handler searches the last reply for the matching id.
     */
    int gift_id_one;
    int gift_id_two;
    int gift_id_three;

    /**
     * ETA text drawn in the pickup time marker; ' min' is removed before display, so '4 min' shows
     * as '4' next to a separate 'min' label.
     */
    String estimate_time = "";
    /**
     * Area id from the last vehicle list reply; driver polls send it, and the rental, outstation
     * and price card screens receive it as an extra.
     */
    String SELECTED_AREA_ID = "";
    /**
     * Pickup address text, overwritten by the device geocoder, the web geocoder reply,
     * GetAddressTask and the checkout result; each camera idle copies it into tv_location and,
     * with pickup focused, into the pickup field.
     */
    String PICKUP_ADDRESS = "";
    /**
     * Drop coordinates as strings; empty means no drop yet, and both the confirm handler and click
     * need these and PICK_LAT non-empty before they request a route.
     */
    String DROP_LAT_CHECK = "";
    String DROP_LNG_CHECK = "";
    /**
     * Pickup coordinates as strings, parsed with Double.parseDouble wherever markers are placed,
     * so a non-numeric value makes that drawing step throw into its catch.
     */
    String PICK_LAT = "";
    String PICK_LNG = "";
    /**
     * Coordinates of the camera target at the last geocoded idle while a stop field had focus; the
     * confirm button turns them into a stop entry.
     */
    String STOP_LAT = "";
    String STOP_LNG = "";
    /**
     * Set by HolderServicesViewCategory to 0 for a category with one vehicle and 1 otherwise, and
     * handed to each vehicle row built afterwards.
     */
    int FLAG = 0;
    /**
     * 1 while the vehicle list is shown; GetAddressTask then leaves the drop coordinates alone, so
     * panning the map does not move a drop that was already chosen.
     */
    int CarFLAG = 0;
    /**
     * 1 after a route line is drawn, reset to 0 whenever the map is cleared to go back to editing.
     */
    int polyadded = 0;
    /**
     * Route line from the last ParserTask run; the HOME_SCREEN_DRIVERS handler adds it back after
     * clearing the map for a new set of drivers.
     */
    PolylineOptions lineOptions_ = null;
    // 1 = pickup, 2 = drop, 3 = first stop, 4 = second stop
    int focus = 1;
    /**
     * While false, camera idles no longer start reverse geocoding or update the fields; route
     * requests turn it off, and returning to the address sheet or focusing a stop field turns it
     * on again.
     */
    private boolean updateLocation = true;
    /**
     * Number of stop rows shown, 0 to 2; stop entries are indexed with stops - 1, so a stop
     * confirmed with one row open gets index 0.
     */
    int stops = 0;
    int counter = 0;


    /**
     * Adds a stop row; hidden once stops reaches 2.
     */
    @BindView(R.id.add_multistops)
    ImageView add_multistops;

    @BindView(R.id.llServices)
    LinearLayout llServices;

    @BindView(R.id.placeHolderServices)
    PlaceHolderView placeHolderServices;
    /**
     * Category view of the vehicle list reply; SELECTED_AREA_ID and onClick(int) read from it.
     */
    ModelViewServcesAndCarsCategory mModelViewServcesAndCars;


    @BindView(R.id.categoryPlaceholder)
    PlaceHolderView categoryPlaceholder;

    @BindView(R.id.place_holder_cars)
    PlaceHolderView place_holder_cars;
    @BindView(R.id.bottomSheetBackgroundLayer)
    View bottomSheetBackgroundLayer;
    /**
     * Vehicle view of the same reply; one HolderServicesViewCarTypes row is added for each vehicle
     * of each service type.
     */
    ModelViewServcesAndCars modelViewServcesAndCars;

    /**
     * Request body shared by both driver polls and the reward gift call; the driver calls clear it
     * first, while the gift call only puts its 'type' key into whatever is there.
     */
    private HashMap<String, String> data = new HashMap<>();
    AVLoadingIndicatorView progressIndicator;
    PlaceHolderView nav_placeholder;
    /**
     * Request code matched in onRequestPermissionsResult so only this location request continues
     * the map setup.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 858;
    String DROP_OFF;
    /**
     * Shown instead of static_menu_layout when the app config enables the dynamic drawer.
     */
    @BindView(R.id.dynamic_menu_layout)
    LinearLayout dynamic_menu_layout;
    @BindView(R.id.static_menu_layout)
    LinearLayout static_menu_layout;


    /**
     * Each address field's focus listener switches its row between an edit look, with close, map
     * and search icons, and a resting look with only a circle icon.
     */
    @BindView(R.id.drop_edt)
    EditText drop_edt;
    @BindView(R.id.pickup_edt)
    EditText pickup_edt;
    @BindView(R.id.stop_edt1)
    EditText stop_edt1;
    @BindView(R.id.stop_edt2)
    EditText stop_edt2;

    /**
     * Booking row, made visible whenever a vehicle list is requested and hidden when the user
     * returns to the address sheet.
     */
    @BindView(R.id.book_pamoja_ll)
    LinearLayout book_pamoja_ll;

    @BindView(R.id.book_pamoja_tv)
    TextView book_pamoja_tv;


    /**
     * Map icons: each calls onDestinationClick, and they differ only in the confirm button label
     * they pass.
     */
    @BindView(R.id.map_pickup_edt)
    ImageView map_pickup_edt;

    @BindView(R.id.map_drop_edt)
    ImageView map_drop_edt;

    @BindView(R.id.map_stop_edt1)
    ImageView map_stop_edt1;
    @BindView(R.id.map_stop_edt2)
    ImageView map_stop_edt2;

    @BindView(R.id.search_pickup_edt)
    ImageView search_pickup_edt;
    @BindView(R.id.search_drop_edt)
    ImageView search_drop_edt;

    @BindView(R.id.search_stop_edit1)
    ImageView search_stop_edit1;
    @BindView(R.id.search_stop_edit2)
    ImageView search_stop_edit2;

    /**
     * Remove icons for the stop rows; each hides its row, clears its text and removes its stop
     * entry by index.
     */
    @BindView(R.id.remove_stop_edt1)
    ImageView remove_stop_edt1;
    @BindView(R.id.remove_stop_edt2)
    ImageView remove_stop_edt2;

    @BindView(R.id.circle_pickup_edt)
    ImageView circle_pickup_edt;
    @BindView(R.id.circle_drop_edt)
    ImageView circle_drop_edt;
    @BindView(R.id.circle_stop_edt1)
    ImageView circle_stop_edt1;

    @BindView(R.id.circle_stop_edt2)
    ImageView circle_stop_edt2;


    /**
     * Close icons clear only the field text; stored coordinates and stop entries stay as they are.
     */
    @BindView(R.id.close_pickup_edt)
    ImageView close_pickup_edt;
    @BindView(R.id.close_drop_edt)
    ImageView close_drop_edt;
    @BindView(R.id.close_stop_edt1)
    ImageView close_stop_edt1;
    @BindView(R.id.close_stop_edt2)
    ImageView close_stop_edt2;


    /**
     * Row backgrounds that the focus listeners swap between edit_bg and the dark grey rounded
     * shape.
     */
    @BindView(R.id.pickup_ll)
    RelativeLayout pickup_ll;
    @BindView(R.id.drop_ll)
    RelativeLayout drop_ll;
    @BindView(R.id.stop_ll1)
    RelativeLayout stop_ll1;
    @BindView(R.id.stop_ll2)
    RelativeLayout stop_ll2;

    /**
     * Inner backgrounds of the two stop rows, switched by the stop fields' focus listeners.
     */
    @BindView(R.id.stopll)
    RelativeLayout stopll;
    @BindView(R.id.stopll2)
    RelativeLayout stopll2;

    /**
     * Drop address repeated on the card shown above the vehicle list; tapping that card returns to
     * editing.
     */
    @BindView(R.id.drop_text_card)
    TextView drop_text_card;

    /**
     * Stop coordinates in the order added; drawpathMethod turns the first two into waypoints and
     * the map handlers draw a drop marker at each. Entries are appended together with
     * jsArrayStops.
     */
    private ArrayList<LatLng> stopPoints = new ArrayList<>();
    private LatLng PICK_LOCATION;
    private LatLng DROP_LOCATION;
    private LatLng CURRENT_LOCATION;
    private LatLng CURRENT_LOCATION_;

    private LatLng PICK_LOCATION_;
    /**
     * Pickup marker carrying the ETA bubble, replaced whenever the markers are redrawn.
     */
    private Marker sourceMarker;
    private Marker destinationMarker;

    /**
     * Pin-on-map panel with the confirm button; onDestinationClick shows it and the confirm click
     * hides it again.
     */
    @BindView(R.id.location_sheet)
    LinearLayout location_sheet;


    private boolean doubleBackToExitPressedOnce = false;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;


    private final String TAG = "BoltMainActivity";
    /**
     * Static, so the terms screen opens at most once per process even if this activity is
     * recreated; set to 1 after the first driver reply with term_status 1.
     */
    public static int openScreenTerms = 0;
    SessionManager sessionManager;
    /**
     * Every server call goes through it; replies come back to onFetchComplete with the method name
     * as key.
     */
    private ApiManagerNew apiManagerNew;

    @BindView(R.id.profileMenuBtn)
    LinearLayout profileMenuBtn;

    @BindView(R.id.location_layout)
    LinearLayout location_layout;
    /**
     * Retry button on the offline panel.
     */
    @BindView(R.id.btnTryAgain_now)
    CardView btnTryAgain_now;
    @BindView(R.id.no_internet_ll)
    LinearLayout no_internet_ll;

    /**
     * Gift slots become visible once a REWARD_GIFT reply fills them.
     */
    @BindView(R.id.gift_one)
    ImageView gift_one;

    @BindView(R.id.gift_two)
    ImageView gift_two;

    @BindView(R.id.gift_three)
    ImageView gift_three;

    /**
     * Confirms the map pin for the focused field; its label is set by onDestinationClick.
     */
    @BindView(R.id.confirm_pickup_btn)
    CardView Confirm_pickup_btn;

    @BindView(R.id.confirm_pickup_btn_tv)
    TextView Confirm_pickup_btn_tv;


    /**
     * Shows PICKUP_ADDRESS as it stood at the latest camera idle.
     */
    @BindView(R.id.tv_location)
    TextView tv_location;

    /**
     * Shows a drop location from the checkout result; with several drops only the last one written
     * stays visible.
     */
    @BindView(R.id.tv_product_image)
    TextView tv_product_image;
    /**
     * Last REWARD_GIFT reply; the three gift click handlers search its data list by id.
     */
    ModelRewardGiftNew modelGiftReedemList;

    @BindView(R.id.drop_card_layout)
    CardView drop_card_layout;

    @BindView(R.id.pick_pin)
    ImageView pick_pin;

    private BottomSheetBehavior catbehaviour;
    /**
     * Loading overlay shown during onCreate and hidden when a route reply arrives.
     */
    @BindView(R.id.progress_ll)
    RelativeLayout progressLayout;

    /**
     * Shuffled copy of the gift list; its first three entries fill the three slots, so slot
     * contents change with each refresh.
     */
    ArrayList<ModelRewardGiftNew.DataItem> modelItemsGifts;
    /**
     * Centre pin overlay; shown while a point is being picked on the map or after the route is
     * cleared, hidden when a route arrives.
     */
    @BindView(R.id.marker_visiblity)
    RelativeLayout marker_visiblity;

    @BindView(R.id.selected)
    CardView selected;

    /**
     * Gift refresh timer created by timer() and cancelled in onDestroy.
     */
    CountDownTimer countDownTimernew;
    @BindView(R.id.profilePicture)
    CircleImageView ivProfilePic;
    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;

    /**
     * Formatted address of the last reverse-geocoded camera target; the confirm button writes it
     * into the focused stop field and camera idles copy it into the drop field.
     */
    String selected_address = "";
    /**
     * Drop address text placed in every final drop entry sent to the server or checkout.
     */
    String drop_address = "";
    int post = 1;

    /**
     * Parses the route reply on a worker thread into lists of point maps, then on the main thread
     * draws the polyline, keeps it in lineOptions_ and moves the camera to fit it.
     */
    private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {
        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {
            JSONObject jObject;
            List<List<HashMap<String, String>>> routes = null;

            // Any parse failure leaves routes null; onPostExecute then fails on result.size() and
            // its empty catch leaves the map without a line.
            try {
                jObject = new JSONObject(jsonData[0]);
                DirectionsJSONParser parser = new DirectionsJSONParser();
                routes = parser.parse(jObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return routes;
        }

        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            ArrayList<LatLng> points = null;
            PolylineOptions lineOptions = null;
            try {
                // Each route gets a fresh point list and line, so after the loop only the last
                // route's points and line remain for drawing and framing.
                for (int i = 0; i < result.size(); i++) {
                    points = new ArrayList<LatLng>();
                    lineOptions = new PolylineOptions();
                    List<HashMap<String, String>> path = result.get(i);
                    for (int j = 0; j < path.size(); j++) {
                        HashMap<String, String> point = path.get(j);
                        // Each point is a map with 'lat' and 'lng' string values, parsed back to
                        // doubles here.
                        double lat = Double.parseDouble(point.get("lat"));
                        double lng = Double.parseDouble(point.get("lng"));
                        LatLng position = new LatLng(lat, lng);
                        points.add(position);
                    }
                    lineOptions.addAll(points);
                    // 8 px wide line in the theme's line_color.
                    lineOptions.width(8);
                    lineOptions.color(getResources().getColor(R.color.line_color));
                }
                // Kept so the driver poll handler can put the route back after it clears the map.
                lineOptions_ = lineOptions;
                mGoogleMap.addPolyline(lineOptions);
                polyadded = 1;
                if (points.size() != 0)
                    mGoogleMap.addPolyline(lineOptions);
                // Bounds cover every point of the kept route, so the camera frames the whole path.
                LatLngBounds.Builder b = new LatLngBounds.Builder();
                for (int i = 0; i < points.size(); i++) {
                    b.include(points.get(i));

                }
                LatLngBounds bounds = b.build();

                Point point = new Point();
                BoltMainActivity.this.getWindowManager().getDefaultDisplay().getSize(point);

                // Frames the route in a box as wide as the screen and 670 px high with 100 px
                // padding; on a 1080-px-wide display the box is 1080 by 670.
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, point.x, 670, 100);
                mGoogleMap.moveCamera(cu);

                // Caps zoom at 17 from here on, below the 20 set in onMapReady, so short routes
                // are not shown too close.
                mGoogleMap.setMaxZoomPreference(17);
            } catch (Exception e) {
            }
        }
    }


    /**
     * Builds the whole screen: binds views, sets up places search, sheets and map, and installs
     * every click, focus and text handler, then asks the server for an active ride. Nothing here
     * waits for the map, so handlers that use mGoogleMap rely on onMapReady having run before the
     * user reaches them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar flags are applied before the layout is attached.
        hideStatusbar();
        setContentView(R.layout.activity_main_bolt);
        // Fills every @BindView field; all handlers below read those fields.
        ButterKnife.bind(this);
        // Both arrays start empty so the booking handler can read jsArrayStops.length() before any
        // stop exists.
        array1 = new JSONArray();
        jsArrayStops = new JSONArray();
        marker_visiblity.setVisibility(View.GONE);


        mBottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        recyclerView = findViewById(R.id.places_recycler_view);
         int height = getResources().getDisplayMetrics().heightPixels;
        markerPoints = new ArrayList<>();

        // The session must exist before Places.initialize, whose key is read from the stored app
        // config.
        sessionManager=new SessionManager(this);
        // Concatenating with "" turns a missing key into the text "null" rather than passing a
        // null argument.
        Places.initialize(this, "" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key());
        // One adapter serves all four fields; picks come back through click(Place).
        mAutoCompleteAdapter = new PlacesAutoCompleteAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAutoCompleteAdapter.setClickListener(this);
        recyclerView.setAdapter(mAutoCompleteAdapter);
        mAutoCompleteAdapter.notifyDataSetChanged();
        // Shown only while the address sheet is expanded; the sheet callback toggles it.
        location_layout.setVisibility(View.GONE);
        modelItemsGifts=new ArrayList<>();
        // Starts the 5 s countdown that makes the first gift request.
        timer();
        // Finds the gift whose id is stored for this slot and opens its detail screen, passing
        // each field and the user's points and trips as string extras; with no match nothing
        // opens.
        gift_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                for (int i = 0; i < modelGiftReedemList.getData().size(); i++) {
                    if(gift_id_one==modelGiftReedemList.getData().get(i).getId()) {

                        startActivity(new Intent(BoltMainActivity.this, RewardDetialsContent.class).

                                putExtra("id", "" + modelGiftReedemList.getData().get(i).getId())

                                .putExtra("name", "" + modelGiftReedemList.getData().get(i).getName())

                                .putExtra("reward", "" + modelGiftReedemList.getData().get(i).getRewardPoints())

                                .putExtra("amount", "" + modelGiftReedemList.getData().get(i).getAmount())

                                .putExtra("rides", "" + modelGiftReedemList.getData().get(i).getRides())

                                .putExtra("image", "" + modelGiftReedemList.getData().get(i).getImage())

                                .putExtra("user_reward", "" + modelGiftReedemList.getRewardPoints())

                                .putExtra("user_ride", "" + modelGiftReedemList.getTotalTrips())
                                .putExtra("comment", "" + modelGiftReedemList.getData().get(i).getComment()));
                    }

                }
            }
        });
        // Same lookup as the first slot, using gift_id_three.
        gift_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                for (int i = 0; i < modelGiftReedemList.getData().size(); i++) {
                    if(gift_id_three==modelGiftReedemList.getData().get(i).getId()) {

                        startActivity(new Intent(BoltMainActivity.this, RewardDetialsContent.class).

                                putExtra("id", "" + modelGiftReedemList.getData().get(i).getId())

                                .putExtra("name", "" + modelGiftReedemList.getData().get(i).getName())

                                .putExtra("reward", "" + modelGiftReedemList.getData().get(i).getRewardPoints())

                                .putExtra("amount", "" + modelGiftReedemList.getData().get(i).getAmount())

                                .putExtra("rides", "" + modelGiftReedemList.getData().get(i).getRides())

                                .putExtra("image", "" + modelGiftReedemList.getData().get(i).getImage())

                                .putExtra("user_reward", "" + modelGiftReedemList.getRewardPoints())

                                .putExtra("user_ride", "" + modelGiftReedemList.getTotalTrips())
                                .putExtra("comment", "" + modelGiftReedemList.getData().get(i).getComment()));
                    }

                }
            }
        });

        // Same lookup as the first slot, using gift_id_two.
        gift_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                for (int i = 0; i < modelGiftReedemList.getData().size(); i++) {
                    if(gift_id_two==modelGiftReedemList.getData().get(i).getId()) {

                        startActivity(new Intent(BoltMainActivity.this, RewardDetialsContent.class).

                                putExtra("id", "" + modelGiftReedemList.getData().get(i).getId())

                                .putExtra("name", "" + modelGiftReedemList.getData().get(i).getName())

                                .putExtra("reward", "" + modelGiftReedemList.getData().get(i).getRewardPoints())

                                .putExtra("amount", "" + modelGiftReedemList.getData().get(i).getAmount())

                                .putExtra("rides", "" + modelGiftReedemList.getData().get(i).getRides())

                                .putExtra("image", "" + modelGiftReedemList.getData().get(i).getImage())

                                .putExtra("user_reward", "" + modelGiftReedemList.getRewardPoints())
                                .putExtra("user_ride", "" + modelGiftReedemList.getTotalTrips())
                                .putExtra("comment", "" + modelGiftReedemList.getData().get(i).getComment()));
                    }

                }
            }
        });


        // Rounded background in the session's primary color.
        profileMenuBtn.setBackground(AppUtils.getRoundCornerBackground("" + sessionManager.getPrimaryColor()));


        // Only rechecks connectivity and toggles the offline panel; no request is repeated.
        btnTryAgain_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()) {
                    no_internet_ll.setVisibility(View.GONE);
                } else {
                    no_internet_ll.setVisibility(View.VISIBLE);

                }

            }
        });

        // The back row, which finishes this activity, is shown only when the session reports
        // multiple segments.
        if (sessionManager.getMultipleSegments()) {
            back_ll.setVisibility(View.VISIBLE);
        } else {
            back_ll.setVisibility(View.GONE);
        }
        back_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        // Marks segment 1 as current; the requests below also send segment 1.
        sessionManager.setSegmentId("1");

        // Keeps the dim layer, the destination prompt and the field panel in step with the sheet:
        // expanded shows the fields and fades the prompt out, collapsed does the reverse.
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState==BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBackgroundLayer.setVisibility(View.VISIBLE);
                    findViewById(R.id.llSelectDestination).animate().alpha(0);
                    location_layout.setVisibility(View.VISIBLE);
                    // 130 px top margin for the sheet; the stop handlers switch it to 210 or 280
                    // px as rows are added.
                    setSheetParams(130);

                } else if (newState==BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBackgroundLayer.setVisibility(View.GONE);
                    location_layout.setVisibility(View.GONE);
                    findViewById(R.id.llSelectDestination).animate().alpha(1);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                Log.e("££", "" + "hello");
            }
        });

        drop_edt.setFocusable(true);


        // Confirms the pin for the focused field. A stop field turns STOP_LAT, STOP_LNG and
        // selected_address into a stop entry; once pickup and drop are both known it requests the
        // route and the vehicle list and switches to the vehicle sheet.
        Confirm_pickup_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottom_sheet.setVisibility(View.VISIBLE);
                location_sheet.setVisibility(View.GONE);


                // Stop entry index is stops - 1: with one stop row open, stops is 1 and the entry
                // gets 0.
                if (focus == 3) {
                    try {
                        stop_edt1.setText(selected_address);
                        jsonObject = new JSONObject();
                        jsonObject.put("stop", stops - 1);
                        jsonObject.put("drop_latitude", STOP_LAT);
                        jsonObject.put("drop_longitude", STOP_LNG);
                        jsonObject.put("drop_location", selected_address);
                        jsonObject.put("status", "1");
                        jsArrayStops.put(jsonObject);
                        // Also kept as a point for the route waypoints and the stop markers.
                        stopPoints.add(new LatLng(Double.parseDouble(STOP_LAT), Double.parseDouble(STOP_LNG)));
                    } catch (Exception e)
                    { Log.e("Exception", "" + e); }


                }
                if (focus == 4) {
                    try {
                        stop_edt2.setText(selected_address);
                        jsonObject = new JSONObject();
                        jsonObject.put("stop", stops - 1);
                        jsonObject.put("drop_latitude", STOP_LAT);
                        jsonObject.put("drop_longitude", STOP_LNG);
                        jsonObject.put("drop_location", selected_address);
                        jsonObject.put("status", "1");
                        jsArrayStops.put(jsonObject);
                        stopPoints.add(new LatLng(Double.parseDouble(STOP_LAT), Double.parseDouble(STOP_LNG)));
                    } catch (Exception e)
                    {Log.e("Exception", "" + e);}

                }

                // Routing needs both ends; until the drop is set, a confirm only stores the stop
                // or leaves the pickup in place.
                if (!PICK_LAT.equals("") && !DROP_LAT_CHECK.equals("")) {

                    drawpathMethod();

                    // The vehicle sheet replaces the address sheet.
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    bottom_sheet.setVisibility(View.GONE);
                    bottom_sheet_cars.setVisibility(View.VISIBLE);
                    // Marks the vehicle list as shown, so later geocoding results leave the drop
                    // coordinates alone.
                    CarFLAG = 1;
                    closeKeyboard();
                    drop_card_layout.setVisibility(View.VISIBLE);
                    // A new array holding only the final drop, with stop set to the current stop
                    // count, e.g. 2 when two stop rows are open.
                    jsArray = null;
                    jsArray = new JSONArray();

                    try {
                        jsonObject = new JSONObject();
                        jsonObject.put("stop", stops);
                        jsonObject.put("drop_latitude", DROP_LAT_CHECK);
                        jsonObject.put("drop_longitude", DROP_LNG_CHECK);
                        jsonObject.put("drop_location", drop_address);
                        jsonObject.put("status", "1");
                        jsArray.put(jsonObject);
                    } catch (Exception e) {
                        Log.e("Exception", "" + e);
                    }


                    HashMap<String, String> mHashmap = new HashMap<>();
                    mHashmap.put("latitude", "" + PICK_LAT);
                    mHashmap.put("longitude", "" + PICK_LNG);
                    mHashmap.put("segment_id", "1");
                    mHashmap.put("ride_type", "1");
                    // The drop list is sent as the array's JSON text.
                    mHashmap.put("drop_location", "" + jsArray);
                    book_pamoja_ll.setVisibility(View.VISIBLE);

                    // Stops camera idles from rewriting the addresses while the vehicle list is
                    // up.
                    updateLocation = false;

                    try {
                        // The reply arrives in onFetchComplete as VIEW_CARS_AND_SERVICES and
                        // rebuilds the vehicle rows.
                        apiManagerNew._post("VIEW_CARS_AND_SERVICES", "https://backend.example/multi-service-v3/public/api/user/cars", mHashmap, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Each map icon opens pin mode with a confirm label; the drop and both stop icons share
        // the destination label, and focus still decides where the pin's result goes.
        map_drop_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onDestinationClick("Confirm Destination");


            }
        });

        map_pickup_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDestinationClick("Confirm Pick-Up");

            }
        });

        map_stop_edt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDestinationClick("Confirm Destination");
            }
        });
        map_stop_edt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onDestinationClick("Confirm Destination");
            }
        });



        // Clears only the text; PICK_LAT and PICK_LNG keep their values.
        close_pickup_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                pickup_edt.setText("");

            }
        });


        close_drop_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drop_edt.setText("");
            }
        });

        close_stop_edt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                stop_edt1.setText("");
            }
        });

        close_stop_edt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stop_edt2.setText("");

            }
        });

        // Every change refilters the shared suggestion list with the current text.
        pickup_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
                // The watcher already runs on the UI thread, where runOnUiThread executes the
                // filter call at once.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAutoCompleteAdapter.getFilter().filter(charSequence);
                    }
                });
            }

            @Override
            public void afterTextChanged(final Editable editable) {

            }
        });

        // Gaining focus routes later map and suggestion results to the pickup slot.
        pickup_edt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {

                    focus = 1;
                    pickup_ll.setBackground(getResources().getDrawable(R.drawable.edit_bg));
                    close_pickup_edt.setVisibility(View.VISIBLE);
                    map_pickup_edt.setVisibility(View.VISIBLE);
                    search_pickup_edt.setVisibility(View.VISIBLE);
                    circle_pickup_edt.setVisibility(View.GONE);


                } else {
                    pickup_ll.setBackground(getResources().getDrawable(R.drawable.circle_filled_dark_grey_round_corner));
                    close_pickup_edt.setVisibility(View.GONE);
                    map_pickup_edt.setVisibility(View.GONE);
                    search_pickup_edt.setVisibility(View.GONE);
                    circle_pickup_edt.setVisibility(View.VISIBLE);

                }
            }
        });

        drop_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAutoCompleteAdapter.getFilter().filter(charSequence);
                    }
                });


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Gaining focus routes later map and suggestion results to the drop slot.
        drop_edt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    focus = 2;

                    search_drop_edt.setVisibility(View.VISIBLE);
                    drop_ll.setBackground(getResources().getDrawable(R.drawable.edit_bg));

                    close_drop_edt.setVisibility(View.VISIBLE);
                    map_drop_edt.setVisibility(View.VISIBLE);
                    circle_drop_edt.setVisibility(View.GONE);


                } else {

                    drop_ll.setBackground(getResources().getDrawable(R.drawable.circle_filled_dark_grey_round_corner));
                    close_drop_edt.setVisibility(View.GONE);
                    map_drop_edt.setVisibility(View.GONE);
                    search_drop_edt.setVisibility(View.GONE);
                    circle_drop_edt.setVisibility(View.VISIBLE);

                }
            }
        });


        // Returns to editing: route and markers are cleared and the address sheet expands with the
        // drop field focused.
        drop_card_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drop_edt.requestFocus(View.FOCUS_DOWN);
                // Removes route, markers and driver cars in one call; the driver polls add cars
                // back later.
                mGoogleMap.clear();
                polyadded = 0;
                marker_visiblity.setVisibility(View.VISIBLE);
                whereToScreenwithExpand();
            }
        });

        findViewById(R.id.close_topbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapsing fires the sheet callback, which hides the field panel and dim layer.
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

            }
        });


        // Category sheet behaviour; the vehicle list reply sets its peek height and onClick(int)
        // collapses it.
        catbehaviour = BottomSheetBehavior.from(findViewById(R.id.cat_bottom_sheet));


        // The loading overlay stays until the first route reply hides it.
        progressLayout.setVisibility(View.VISIBLE);
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));

        sessionManager = new SessionManager(BoltMainActivity.this);
        // This activity is both context and listener, so replies arrive in onFetchComplete,
        // onAPIRunningState and onFetchResultZero.
        apiManagerNew = new ApiManagerNew(BoltMainActivity.this, BoltMainActivity.this);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(BoltMainActivity.this);

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_frag_main);
        // Kept for the location button lookup in onLocationPermissionGranted.
        locationButtonView = mapFragment.getView();
        // Map setup continues in onMapReady.
        mapFragment.getMapAsync(BoltMainActivity.this);

        // Tapping the destination prompt expands the address sheet.
        findViewById(R.id.llSelectDestination).setOnClickListener(view -> {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });



        // A configured marker name sets both pin images through Marker; with an empty name the
        // layout's images stay and onMapReady swaps the two pins on camera moves.
        if (!sessionManager.getAppConfig().getData().getPickup_map_marker().equalsIgnoreCase("")) {
            Marker(sessionManager.getAppConfig().getData().getPickup_map_marker());
        }


        // Builds the drawer from config: HEADER items become header rows, CATEGORY items are
        // skipped, and any other type becomes a menu row.
        if (sessionManager.getAppConfig().getData().isDynamic_navigation_drawer_enable() == true) {
            dynamic_menu_layout.setVisibility(View.VISIBLE);
            static_menu_layout.setVisibility(View.GONE);

            if (Top_header_menu != null) {
                Top_header_menu.removeAllViews();
            }
            for (int i = 0; i < sessionManager.getAppConfig().getData().getDynamic_navigation_drawer().size(); i++) {
                if (sessionManager.getAppConfig().getData().getDynamic_navigation_drawer().get(i).type.equalsIgnoreCase("HEADER")) {
                    Top_header_menu.addView(new HolderMenuHeader(BoltMainActivity.this, sessionManager.getAppConfig().getData().getDynamic_navigation_drawer().get(i)));

                } else if (!sessionManager.getAppConfig().getData().getDynamic_navigation_drawer().get(i).type.equalsIgnoreCase("CATEGORY")) {
                    Top_header_menu.addView(new HolderTitleDynamicMenu(BoltMainActivity.this, sessionManager.getAppConfig().getData().getDynamic_navigation_drawer().get(i), sessionManager.getAppConfig().getData().getDynamic_navigation_drawer().get(i).type, "", "", "", value, ""));
                }
            }

        } else {
            dynamic_menu_layout.setVisibility(View.GONE);
            static_menu_layout.setVisibility(View.VISIBLE);
        }

        // Asks for an active booking; the reply can open tracking or the fare screen before the
        // user starts a new booking.
        try {
            HashMap<String, String> dataActiveRide = new HashMap<>();
            dataActiveRide.clear();
            dataActiveRide.put("segment_type", "1");
            apiManagerNew._post("ACTIVE_RIDE", "https://backend.example/multi-service-v3/public/api/user/booking/active", null, sessionManager);
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }

        // One static drawer row per configured navigation item, each given the session, its index
        // and this activity.
        for (int i=0; i<sessionManager.getAppConfig().getData().getNavigation_drawer().size(); i++){
            nav_placeholder.addView(new  Holder_Navigation(this,sessionManager,i,this));
        }
        // Builds the checkout data. When the ride config requires a drop for ride-now, it needs a
        // drop array and a vehicle, rebuilds the array with the stops after the final drop, and
        // opens checkout only when the first entry has a drop latitude. Otherwise the camera
        // target is the pickup and JSON_ARRAY is sent empty.
        book_pamoja_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("(PICKUP_", pickup_edt.getText().toString());
                if (sessionManager.getAppConfig().getData().getRide_config().getNormal().getDrop_location().isRide_now()) {

                    // jsArray stays null until a route has been requested once, so this stops
                    // booking before any drop was chosen.
                    if (jsArray == null) {
                        Toast.makeText(BoltMainActivity.this, "" + getResources().getString(R.string.please_enter_drop_location), Toast.LENGTH_SHORT).show();
                    } else {

                        // Set when the selected vehicle row binds or a row is tapped.
                        if (SELECTED_VEHICLE_ID == null) {
                            Toast.makeText(BoltMainActivity.this, "Please Select Vehicle", Toast.LENGTH_SHORT).show();
                        } else {

                            jsArray = null;
                            jsArray = new JSONArray();

                            try {
                                jsonObject = new JSONObject();
                                // The final drop's stop number is the count of stored stop
                                // entries, e.g. 2 when two stops exist.
                                jsonObject.put("stop", jsArrayStops.length());
                                jsonObject.put("drop_latitude", DROP_LAT_CHECK);
                                jsonObject.put("drop_longitude", DROP_LNG_CHECK);
                                jsonObject.put("drop_location", drop_address);
                                jsonObject.put("status", "1");
                                jsArray.put(jsonObject);
                            } catch (Exception e) {
                                Log.e("Exception", "" + e);

                            }

                            Log.d("pickdropcheck1", "" + jsArrayStops.length());

                            // Stops are appended after the final drop, so with two stops the array
                            // is [drop, first stop, second stop] and checkout receives them in
                            // that order.
                            if (jsArrayStops.length() > 0) {
                                for (int i = 0; i < jsArrayStops.length(); i++) {
                                    try {
                                        Log.d("pickdropcheck1", "" + jsArrayStops.get(i));
                                        jsArray.put(jsArrayStops.get(i));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            HashMap<String, String> mHashmap = new HashMap<>();
                            mHashmap.put("SERVICE_VEHICLE_ID", SELECTED_VEHICLE_ID);
                            mHashmap.put("SELECTED_SERVICE_ID", SELECTED_SERVICE_ID);
                            mHashmap.put("VEHICLE_NAME", VEHICLE_NAME);
                            mHashmap.put("VEHICLE_ETA", VEHICLE_ETA);
                            mHashmap.put("VEHICLE_ESTIMATE_FARE", VEHICLE_ESTIMATE_FARE);
                            mHashmap.put("VEHICLE_IMAGE", VEHICLE_IMAGE);
                            mHashmap.put("estimateTimeOfVehicle", estimateTimeOfVehicle);
                            mHashmap.put("SELECTED_AREA_ID", SELECTED_AREA_ID);

                            // The pickup text goes in twice, under 'p' and under PICKUP_ADDRESS.
                            mHashmap.put("p", pickup_edt.getText().toString());
                            mHashmap.put("PICK_LAT", PICK_LAT);
                            mHashmap.put("PICK_LNG", PICK_LNG);
                            Log.d("(PICKUP_", pickup_edt.getText().toString());
                            mHashmap.put("PICKUP_ADDRESS", pickup_edt.getText().toString());
                            mHashmap.put("DROP_OFF", "" + DROP_OFF);
                            mHashmap.put("JSON_ARRAY", "" + jsArray);

                            bottomSheetBackgroundLayer.setVisibility(View.GONE);
                            // Reset to "0", then reread from the first entry of the array just
                            // built, which is the final drop; it stays "0" only if that read
                            // fails.
                            DROP_LAT_CHECK = "0";
                            JSONArray jsonArray2 = null;
                            try {
                                jsonArray2 = new JSONArray(mHashmap.get("JSON_ARRAY"));
                                JSONObject jsonObject2 = jsonArray2.getJSONObject(0);
                                DROP_LAT_CHECK = jsonObject2.getString("drop_latitude");
                                DROP_LNG_CHECK = jsonObject2.getString("drop_longitude");
                                Log.d("DROP_LAT_CHECK", DROP_LNG_CHECK);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (DROP_LAT_CHECK == null || DROP_LAT_CHECK.equals("0")) {
                                Toast.makeText(BoltMainActivity.this, "" + getResources().getString(R.string.please_enter_drop_location), Toast.LENGTH_SHORT).show();
                            } else {
                                // The whole HashMap travels as one Serializable extra under
                                // 'hashMap'.
                                startActivity(new Intent(BoltMainActivity.this, BoltCheckoutActivity.class).putExtra("hashMap", mHashmap));
                                // Clears the stored drop JSON once checkout has been started.
                                jsonArray = "";
                            }
                        }
                    }
                } else {

                    // Stops are appended to jsArray here as well, but JSON_ARRAY below is an empty
                    // string, so they do not reach checkout.
                    Log.d("pickdropcheck1", "" + jsArrayStops.length());

                    if (jsArrayStops.length() > 0) {
                        for (int i = 0; i < jsArrayStops.length(); i++) {
                            try {
                                Log.d("pickdropcheck1", "" + jsArrayStops.get(i));
                                jsArray.put(jsArrayStops.get(i));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    HashMap<String, String> mHashmap = new HashMap<>();
                    mHashmap.put("SERVICE_VEHICLE_ID", SELECTED_VEHICLE_ID);
                    mHashmap.put("SELECTED_SERVICE_ID", SELECTED_SERVICE_ID);
                    mHashmap.put("VEHICLE_NAME", VEHICLE_NAME);
                    mHashmap.put("VEHICLE_ETA", VEHICLE_ETA);
                    mHashmap.put("VEHICLE_ESTIMATE_FARE", VEHICLE_ESTIMATE_FARE);
                    mHashmap.put("VEHICLE_IMAGE", VEHICLE_IMAGE);
                    mHashmap.put("estimateTimeOfVehicle", estimateTimeOfVehicle);
                    mHashmap.put("SELECTED_AREA_ID", SELECTED_AREA_ID);

                    mHashmap.put("p", pickup_edt.getText().toString());
                    // In this branch the pickup is the camera target, not PICK_LAT.
                    mHashmap.put("PICK_LAT", "" + mGoogleMap.getCameraPosition().target.latitude);
                    mHashmap.put("PICK_LNG", "" + mGoogleMap.getCameraPosition().target.longitude);
                    mHashmap.put("PICKUP_ADDRESS", pickup_edt.getText().toString());
                    mHashmap.put("DROP_OFF", "" + DROP_OFF);
                    mHashmap.put("JSON_ARRAY", "");

                    bottomSheetBackgroundLayer.setVisibility(View.GONE);
                    DROP_LAT_CHECK = "0";

                    startActivity(new Intent(BoltMainActivity.this, BoltCheckoutActivity.class).putExtra("hashMap", mHashmap));
                    jsonArray = "";
                }


            }
        });

        // Opens profile editing and closes the drawer.
        profileMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BoltMainActivity.this, EditProfileActivity.class));
                drawerLayout.closeDrawers();
            }
        });

        // Arabic layouts open the drawer from the right, others from the left.
        menuBtn.setOnClickListener(view -> {
    if (sessionManager.getLanguage().equals("ar")) {
        drawerLayout.openDrawer(Gravity.RIGHT);
    } else {
        drawerLayout.openDrawer(Gravity.LEFT);
    }
        });

        findViewById(R.id.menu_btn).setOnClickListener(view -> {
// Guest users get the sign-in dialog instead of the drawer.
if (sessionManager.isguestUser()){
    showDailog();
}else {
    if (sessionManager.getLanguage().equals("ar")) {
        drawerLayout.openDrawer(Gravity.RIGHT);
    } else {
        drawerLayout.openDrawer(Gravity.LEFT);
    }
}
        });


        // Matches the sheet margin to the stop rows the layout starts with: 210 px for one row,
        // 280 px for two.
        if (stop_ll2.getVisibility() == View.VISIBLE && stop_ll1.getVisibility() == View.GONE) {
            setSheetParams(210);
        }


        if (stop_ll1.getVisibility() == View.VISIBLE && stop_ll2.getVisibility() == View.GONE) {
            setSheetParams(210);
        }
        if (stop_ll1.getVisibility() == View.VISIBLE && stop_ll2.getVisibility() == View.VISIBLE) {
            setSheetParams(280);
        }

        // Shows the first free stop row: the second appears only when the first is already
        // visible. When stops reaches 2 the add icon hides, so at most two rows exist.
        add_multistops.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                stops = stops + 1;
                if (stop_ll1.getVisibility() == View.VISIBLE) {
                    stop_ll2.setVisibility(View.VISIBLE);
                    setSheetParams(280);

                } else {
                    stop_ll1.setVisibility(View.VISIBLE);
                    setSheetParams(210);

                }
                if (stops == 2) {
                    add_multistops.setVisibility(View.GONE);
                } else
                    add_multistops.setVisibility(View.VISIBLE);

            }
        });

        // Replaces the earlier clear-text listener on this icon with one that does nothing.
        close_stop_edt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });

        // Removing the first stop takes index 0 from stopPoints and jsArrayStops; any later stop
        // shifts to index 0.
        remove_stop_edt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the add icon again once fewer than two stops remain.
                stops = stops - 1;

                if (stops < 2) {
                    add_multistops.setVisibility(View.VISIBLE);
                }

                // If the second row is still open the margin fits one row (210 px), otherwise none
                // (130 px).
                if (stop_ll2.getVisibility() == View.VISIBLE) {
                    setSheetParams(210);
                } else {
                    setSheetParams(130);
                }
                if (stopPoints.size() > 0) {
                    stopPoints.remove(0);
                }
                jsArrayStops.remove(0);
                stop_ll1.setVisibility(View.GONE);
                stop_edt1.setText("");
            }
        });
        remove_stop_edt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Same bookkeeping for the second row, checking the first row to pick the margin.
                stops = stops - 1;

                if (stops < 2) {
                    add_multistops.setVisibility(View.VISIBLE);
                }

                if (stop_ll1.getVisibility() == View.VISIBLE) {
                    setSheetParams(210);
                } else {
                    setSheetParams(130);
                }
                // The second stop exists in stopPoints and jsArrayStops only when at least two
                // points are present.
                if (stopPoints.size() > 1) {
                    stopPoints.remove(1);
                }
                jsArrayStops.remove(1);

                stop_ll2.setVisibility(View.GONE);
                stop_edt2.setText("");

            }
        });


        // Focusing a stop turns camera geocoding back on, so the pin can pick a stop even after
        // the vehicle list turned it off.
        stop_edt1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    focus = 3;
                    updateLocation = true;
                    stopll.setBackground(getResources().getDrawable(R.drawable.edit_bg));
                    close_stop_edt1.setVisibility(View.VISIBLE);
                    map_stop_edt1.setVisibility(View.VISIBLE);
                    search_stop_edit1.setVisibility(View.VISIBLE);
                    circle_stop_edt1.setVisibility(View.GONE);


                } else {
                    stopll.setBackground(getResources().getDrawable(R.drawable.circle_filled_dark_grey_round_corner));
                    close_stop_edt1.setVisibility(View.GONE);
                    map_stop_edt1.setVisibility(View.GONE);
                    search_stop_edit1.setVisibility(View.GONE);
                    circle_stop_edt1.setVisibility(View.VISIBLE);
                }
            }
        });
        // Same as the first stop field, with focus 4.
        stop_edt2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    focus = 4;
                    updateLocation = true;
                    stopll2.setBackground(getResources().getDrawable(R.drawable.edit_bg));
                    close_stop_edt2.setVisibility(View.VISIBLE);
                    map_stop_edt2.setVisibility(View.VISIBLE);
                    search_stop_edit2.setVisibility(View.VISIBLE);
                    circle_stop_edt2.setVisibility(View.GONE);


                } else {
                    stopll2.setBackground(getResources().getDrawable(R.drawable.circle_filled_dark_grey_round_corner));
                    close_stop_edt2.setVisibility(View.GONE);
                    map_stop_edt2.setVisibility(View.GONE);
                    search_stop_edit2.setVisibility(View.GONE);
                    circle_stop_edt2.setVisibility(View.VISIBLE);
                }
            }
        });


        // Stop fields filter the shared suggestion list like the pickup and drop fields.
        stop_edt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(final CharSequence charSequence, int i, int i2, int i3) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAutoCompleteAdapter.getFilter().filter(charSequence);
                    }
                });


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        stop_edt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAutoCompleteAdapter.getFilter().filter(charSequence);
                    }
                });


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The stored image value is the text "null" when there is none, so the text is compared
        // rather than the reference.
        if (!sessionManager.getUserDetails().get("user_image").equals("null")){
            Glide.with(this).load("" + sessionManager.getUserDetails().get("user_image")).into(ivProfilePic);
        }

        // Name and phone lines join first and last name, and phone code and number, with a single
        // space.
        tvName.setText(sessionManager.getUserDetails().get("user_first_name") + " " + sessionManager.getUserDetails().get("user_last_name"));
        tvPhoneNumber.setText(sessionManager.getUserDetails().get("user_phone_code") + " " + sessionManager.getUserDetails().get("user_phone_number"));



    }

    /**
     * Guest prompt: a full-screen translucent dialog that back cannot dismiss. The cross only
     * closes it, 'do it later' also finishes this activity, and continue logs out and restarts at
     * the splash screen.
     */
    private void showDailog( ) {

        Dialog dialog = new Dialog(BoltMainActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setTitle(null);
        dialog.setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.layout_dailog);


        CardView btnContinue = dialog.findViewById(R.id.btnContinue);
        CardView doItLater = dialog.findViewById(R.id.doitlater);
        ImageView cross = dialog.findViewById(R.id.cross);

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        doItLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The session is cleared before the restart so the splash screen starts without a
                // token.
                sessionManager.makUserLoggedIn(false);
                sessionManager.cleartAccessToken("");
                finish();
                // FLAG '1' goes to the splash screen; the task flags clear the back stack so back
                // cannot return here.
                startActivity(new Intent(BoltMainActivity.this, MultiServiceSplashScreen.class).putExtra("FLAG" ,"1").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

            }
        });

        dialog.show();
    }

    /**
     * Ticks once a second for 5 s and then loads the reward gifts. The REWARD_GIFT response
     * restarts it, giving a refresh every 5 s. onDestroy cancels it, and an answer that lands after
     * that does not restart it.
     */
    public void timer() {

        // 5000 ms total with 1000 ms ticks; only onFinish does real work, once per run.
        countDownTimernew = new CountDownTimer(5000, 1000) {


            public void onTick(long millisUntilFinished) {

                counter++;


            }

            public void onFinish() {
                // Sends the gift request; the reply restarts this timer.
                reward_gift_list();
            }
        }.start();
    }

    /**
     * Posts 'type' 1 on the shared data map and receives the reply as REWARD_GIFT. An exception
     * from the call is dropped, and since only the reply restarts the timer, the refresh cycle
     * stops there.
     */
    private void reward_gift_list() {

        try {
            data.put("type", "1");
            apiManagerNew._post("REWARD_GIFT", "https://backend.example/multi-service-v3/public/api/user/reward-gift-list", data, sessionManager);
        } catch (Exception e) {

        }
    }

    /**
     * Maps a configured marker file name, compared ignoring case, to the matching drawable on both
     * the pickup and drop pins; names other than marker_1.png to marker_9.png leave the pins
     * unchanged.
     */
    public void Marker(String selected_marker_key) {
        if (selected_marker_key.equalsIgnoreCase("marker_1.png")) {
            pick_pin.setImageResource(R.drawable.marker_1);
            drop_pin.setImageResource(R.drawable.marker_1);

        } else if (selected_marker_key.equalsIgnoreCase("marker_2.png")) {
            pick_pin.setImageResource(R.drawable.marker_2);
            drop_pin.setImageResource(R.drawable.marker_2);

        } else if (selected_marker_key.equalsIgnoreCase("marker_3.png")) {
            pick_pin.setImageResource(R.drawable.marker_3);
            drop_pin.setImageResource(R.drawable.marker_3);

        } else if (selected_marker_key.equalsIgnoreCase("marker_4.png")) {
            pick_pin.setImageResource(R.drawable.marker_4);
            drop_pin.setImageResource(R.drawable.marker_4);

        } else if (selected_marker_key.equalsIgnoreCase("marker_5.png")) {
            pick_pin.setImageResource(R.drawable.marker_5);
            drop_pin.setImageResource(R.drawable.marker_5);


        } else if (selected_marker_key.equalsIgnoreCase("marker_6.png")) {
            pick_pin.setImageResource(R.drawable.marker_6);
            drop_pin.setImageResource(R.drawable.marker_6);


        } else if (selected_marker_key.equalsIgnoreCase("marker_7.png")) {
            pick_pin.setImageResource(R.drawable.marker_7);
            drop_pin.setImageResource(R.drawable.marker_7);


        } else if (selected_marker_key.equalsIgnoreCase("marker_8.png")) {
            pick_pin.setImageResource(R.drawable.marker_8);
            drop_pin.setImageResource(R.drawable.marker_8);


        } else if (selected_marker_key.equalsIgnoreCase("marker_9.png")) {
            pick_pin.setImageResource(R.drawable.marker_9);
            drop_pin.setImageResource(R.drawable.marker_9);


        }
    }


    /**
     * Asks for drivers within distance 5 of the camera target in the selected area, without
     * service filters; the reply is handled as HOME_SCREEN_DRIVERS. Nothing is sent while offline.
     */
    private void callHomeDriversAPI() {

        if (Config.isConnectingToInternet(BoltMainActivity.this)) {


            try {
                // Clears keys left by the other calls that share this map.
                data.clear();

                data.put("area", "" + SELECTED_AREA_ID);
                data.put("segment_id", "" + 1);
                data.put("distance", "5");
                data.put("latitude", "" + mGoogleMap.getCameraPosition().target.latitude);
                data.put("longitude", "" + mGoogleMap.getCameraPosition().target.longitude);
                apiManagerNew._postForTracking("HOME_SCREEN_DRIVERS", "https://backend.example/multi-service-v3/public/api/user/homescree/driver", data, sessionManager);
            } catch (Exception e) {
                DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
            }
        }
    }

    /**
     * Same as callHomeDriversAPI but filtered by the selected service and vehicle; the reply is
     * handled as DRIVERS.
     */
    private void callDriversAPI() {

        if (Config.isConnectingToInternet(BoltMainActivity.this)) {


            try {
                data.clear();

                data.put("area", "" + SELECTED_AREA_ID);
                data.put("service_type", "" + SELECTED_SERVICE_ID);
                // For service id 5 vehicle_type is sent empty, other services send the selected
                // vehicle id. A null SELECTED_SERVICE_ID throws here and the catch logs it.
                if (SELECTED_SERVICE_ID.equals("5")) {
                    data.put("vehicle_type", "");
                } else {
                    data.put("vehicle_type", "" + SELECTED_VEHICLE_ID);
                }
                data.put("segment_id", "" + 1);
                data.put("distance", "5");
                data.put("latitude", "" + mGoogleMap.getCameraPosition().target.latitude);
                data.put("longitude", "" + mGoogleMap.getCameraPosition().target.longitude);
                apiManagerNew._postForTracking("DRIVERS", "https://backend.example/multi-service-v3/public/api/user/driver", data, sessionManager);
            } catch (Exception e) {
                DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
            }
        }
    }


    /**
     * Called by a category card: collapses the category sheet and brings back the expanded address
     * sheet with the dim layer. The loop reads each category id of the first service type, logging
     * any failure.
     */
    public void onClick(int category_id) {

        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        catbehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottom_sheet.setVisibility(View.VISIBLE);
        cat_bottom_sheet.setVisibility(View.GONE);
        bottomSheetBackgroundLayer.setVisibility(View.VISIBLE);

        for (int j = 0; j < mModelViewServcesAndCars.getData().getResponse_data().getService_types().get(0).getArr_category().size(); j++) {
            try {
                mModelViewServcesAndCars.getData().getResponse_data().getService_types().get(0).getArr_category().get(j).getCategory_id();
            } catch (Exception e) {
                Log.e("££", "" + e.getMessage());
            }

        }


    }

    /**
     * Converts dp to pixels with the display density, truncating: 300 dp at density 2.75 gives
     * 825.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Index of the selected vehicle row, static so it survives list rebuilds and new instances;
     * each row compares its bound position to it.
     */
    public static class Loader {
        static int SelectedItem = 0;
    }

    /**
     * One vehicle row. The row at Loader.SelectedItem draws as selected and also writes its
     * vehicle into the selection fields, so after each list rebuild a vehicle is chosen without a
     * tap.
     */
    @Layout(R.layout.car_type_holder)
    public class HolderServicesViewCarTypes {
        Activity activity;
        ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.VehiclesBean vehicleBean;
        PlaceHolderView mPlaceHolderView;

        @com.sam.placer.annotations.View(R.id.serviceName)
        TextView serviceNameTwo;

        @com.sam.placer.annotations.View(R.id.ivCarType)
        ImageView ivCarType;
        @com.sam.placer.annotations.View(R.id.cat_estimate_time)
        TextView cat_estimate_time;

        @com.sam.placer.annotations.View(R.id.root)
        LinearLayout root;

        @com.sam.placer.annotations.View(R.id.vehicleDecription)
        TextView vehicleDecription;
        @com.sam.placer.annotations.View(R.id.estimate_fare)
        TextView estimate_fare;

        @Position
        int position3;
        int FLAG;

        /**
         * Keeps the vehicle, the owning list for refreshes, and the FLAG value current when the
         * row was built.
         */
        public  HolderServicesViewCarTypes(Activity activity, ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.VehiclesBean vehicleBean, PlaceHolderView mPlaceHolderView,int FLAG) {
            this.vehicleBean = vehicleBean;
            this.activity = activity;
            this.mPlaceHolderView = mPlaceHolderView;
            this.FLAG=FLAG;
        }

        /**
         * Runs when PlaceHolderView binds the row. Both branches set name, image, ETA and fare,
         * hiding the ETA and fare labels when their text is empty; only the selected branch
         * updates the booking label and the selection fields.
         */
        @SuppressLint("SetTextI18n")
        @Resolve
        private void setdata() {
            if (position3 == Loader.SelectedItem) {
                serviceNameTwo.setText(vehicleBean.getVehicleTypeName());
                root.setBackground(getResources().getDrawable(R.drawable.cat_select));
                Glide.with(BoltMainActivity.this).load(vehicleBean.getVehicleTypeImage()).into(ivCarType);
                estimate_time = vehicleBean.getEta();
                book_pamoja_tv.setText("Book " + vehicleBean.getVehicleTypeName());
                SELECTED_VEHICLE_ID = String.valueOf(vehicleBean.getId());
                SELECTED_SERVICE_ID = String.valueOf(vehicleBean.getService_type_id());
                VEHICLE_NAME = vehicleBean.getVehicleTypeName();
                VEHICLE_ETA = vehicleBean.getEta();
                VEHICLE_ESTIMATE_FARE = vehicleBean.getEstimate_fare();
                VEHICLE_IMAGE = vehicleBean.getVehicleTypeImage();
                estimateTimeOfVehicle = vehicleBean.getEta();

                HashMap<String, String> mHashmap = new HashMap<>();
                mHashmap.put("SERVICE_VEHICLE_ID", SELECTED_VEHICLE_ID);
                mHashmap.put("SELECTED_SERVICE_ID", SELECTED_SERVICE_ID);
                mHashmap.put("VEHICLE_NAME", VEHICLE_NAME);
                mHashmap.put("VEHICLE_ETA", VEHICLE_ETA);
                mHashmap.put("VEHICLE_ESTIMATE_FARE", VEHICLE_ESTIMATE_FARE);
                mHashmap.put("VEHICLE_IMAGE", VEHICLE_IMAGE);
                mHashmap.put("estimateTimeOfVehicle", estimateTimeOfVehicle);
                mHashmap.put("SELECTED_AREA_ID", SELECTED_AREA_ID);
                mHashmap.put("PICK_LAT", PICK_LAT);
                mHashmap.put("PICK_LNG", PICK_LNG);
                mHashmap.put("PICKUP_ADDRESS", PICKUP_ADDRESS);
                mHashmap.put("JSON_ARRAY", jsonArray);


            // An empty ETA or fare hides its label instead of showing blank text.
            if (vehicleBean.getEta().equals("")) {
                    cat_estimate_time.setVisibility(View.GONE);
                } else {
                    cat_estimate_time.setVisibility(View.VISIBLE);
                    cat_estimate_time.setText("" + vehicleBean.getEta());
                }
                vehicleDecription.setText("" + vehicleBean.getVehicleTypeDescription());

                if (vehicleBean.getEstimate_fare().equals("")) {
                    estimate_fare.setVisibility(View.GONE);
                } else {
                    estimate_fare.setVisibility(View.VISIBLE);

                    estimate_fare.setText("" + vehicleBean.getEstimate_fare());
                }
            } else {
                estimateTimeOfVehicle = vehicleBean.getEta();

                serviceNameTwo.setText(vehicleBean.getVehicleTypeName());
                root.setBackground(getResources().getDrawable(R.drawable.cat_nonselect));
                Glide.with(BoltMainActivity.this).load(vehicleBean.getVehicleTypeImage()).into(ivCarType);
                if (vehicleBean.getEta().equals("")) {
                    cat_estimate_time.setVisibility(View.GONE);
                } else {
                    cat_estimate_time.setVisibility(View.VISIBLE);
                    cat_estimate_time.setText("" + vehicleBean.getEta());
                }
                if (vehicleBean.getEstimate_fare().equals("")) {
                    estimate_fare.setVisibility(View.GONE);
                } else {
                    estimate_fare.setVisibility(View.VISIBLE);
                    estimate_fare.setText("" + vehicleBean.getEstimate_fare());
                }
            }


        }

        /**
         * Moves the selection to this row, stores its vehicle details and refreshes the list so
         * every row rebinds with the new highlight.
         */
        @Click(R.id.root)
        public void onCLick() {
            Loader.SelectedItem = position3;
            estimate_time = vehicleBean.getEta();
            book_pamoja_tv.setText("Book " + vehicleBean.getVehicleTypeName());
            SELECTED_VEHICLE_ID = String.valueOf(vehicleBean.getId());
            SELECTED_SERVICE_ID = String.valueOf(vehicleBean.getService_type_id());
            VEHICLE_NAME = vehicleBean.getVehicleTypeName();
            VEHICLE_ETA = vehicleBean.getEta();
            VEHICLE_ESTIMATE_FARE = vehicleBean.getEstimate_fare();
            VEHICLE_IMAGE = vehicleBean.getVehicleTypeImage();
            estimateTimeOfVehicle = vehicleBean.getEta();


            mPlaceHolderView.refresh();
            HashMap<String, String> mHashmap = new HashMap<>();
            mHashmap.put("SERVICE_VEHICLE_ID", SELECTED_VEHICLE_ID);
            mHashmap.put("SELECTED_SERVICE_ID", SELECTED_SERVICE_ID);
            mHashmap.put("VEHICLE_NAME", VEHICLE_NAME);
            mHashmap.put("VEHICLE_ETA", VEHICLE_ETA);
            mHashmap.put("VEHICLE_ESTIMATE_FARE", VEHICLE_ESTIMATE_FARE);
            mHashmap.put("VEHICLE_IMAGE", VEHICLE_IMAGE);
            mHashmap.put("estimateTimeOfVehicle", estimateTimeOfVehicle);
            mHashmap.put("SELECTED_AREA_ID", SELECTED_AREA_ID);
            mHashmap.put("PICK_LAT", PICK_LAT);
            mHashmap.put("PICK_LNG", PICK_LNG);
            mHashmap.put("PICKUP_ADDRESS", PICKUP_ADDRESS);
            mHashmap.put("JSON_ARRAY", jsonArray);

        }
    }

    /**
     * Service tab; the highlighted tab is the one whose position equals the session's service
     * type, which onPause resets to 0.
     */
    @Layout(R.layout.holder_services)
    class HolderServicesCtegory {
        @com.sam.placer.annotations.View(R.id.cardViewService)
        LinearLayout cardViewService;
        @Position
        int mPosition;
        @com.sam.placer.annotations.View(R.id.service_name)
        TextView service_name;
        ModelViewServcesAndCarsCategory modelViewServcesAndCars;
        ModelViewServcesAndCarsCategory.DataBean.ResponseDataBean.ServiceTypesBean serviceTypesBean;
        PlaceHolderView placeHolderView;

        public HolderServicesCtegory(PlaceHolderView placeHolderView, ModelViewServcesAndCarsCategory modelViewServcesAndCars, ModelViewServcesAndCarsCategory.DataBean.ResponseDataBean.ServiceTypesBean serviceTypesBean) {
            this.modelViewServcesAndCars = modelViewServcesAndCars;
            this.serviceTypesBean = serviceTypesBean;
            this.placeHolderView = placeHolderView;
        }

        /**
         * Highlights the tab at the stored service type and shows the service name.
         */
        @Resolve
        private void setData() {
            if (sessionManager.getServiceType() == mPosition) {
                cardViewService.setBackground(getResources().getDrawable(R.drawable.service_fill_view));
                service_name.setTextColor(getResources().getColor(R.color.service_text_selected));
            } else {
                cardViewService.setBackground(getResources().getDrawable(R.drawable.border_service_layout));
                service_name.setTextColor(getResources().getColor(R.color.service_name_unselected));
            }
            service_name.setText(serviceTypesBean.getServiceName());
        }

        /**
         * Stores the tapped position as service type and main id and refreshes the tabs. Service
         * id 2 opens the rental screen and 4 the outstation screen, both with the camera target as
         * pickup; other ids stay on this screen.
         */
        @Click(2131365097)
        private void performClick() {
            placeHolderView.refresh();
            sessionManager.setServiceType(mPosition);
            sessionManager.setServiceMainId(mPosition);
            if (serviceTypesBean.getId() != 1) {
                if (serviceTypesBean.getId() == 2) {
                    startActivity(new Intent(BoltMainActivity.this, RentalMainActivity.class)
                            .putExtra("PICK_LAT", "" + mGoogleMap.getCameraPosition().target.latitude)
                            .putExtra("PICK_LNG", "" + mGoogleMap.getCameraPosition().target.longitude)
                            .putExtra("AREA_ID", "" + SELECTED_AREA_ID)
                            .putExtra("PICKUP_ADDRESS", "" + PICKUP_ADDRESS));
                } else if (serviceTypesBean.getId() == 4) {
                    startActivity(new Intent(BoltMainActivity.this, OutStationMainActivity.class)
                            .putExtra("PICK_LAT", "" + mGoogleMap.getCameraPosition().target.latitude)
                            .putExtra("PICK_LNG", "" + mGoogleMap.getCameraPosition().target.longitude)
                            .putExtra("AREA_ID", "" + SELECTED_AREA_ID)
                            .putExtra("PICKUP_ADDRESS", "" + PICKUP_ADDRESS));
                }
            }
        }
    }

    /**
     * Category card with image, name and ETA; highlighted when its position matches the session's
     * service type.
     */
    @Layout(R.layout.cars_catogory)
    class HolderCatgoryServices {
        @com.sam.placer.annotations.View(R.id.cars)
        ImageView cars;
        @com.sam.placer.annotations.View(R.id.root_cat)
        LinearLayout root_cat;
        @com.sam.placer.annotations.View(R.id.cat_name)
        TextView cat_name;

        @com.sam.placer.annotations.View(R.id.estimate_text)
        TextView estimate_text;

        @com.sam.placer.annotations.View(R.id.cat_estimate_time)
        TextView cat_estimate_time;

        @Position
        int mPosition;
        Context context;

        ModelViewServcesAndCarsCategory.DataBean.ResponseDataBean.ServiceTypesBean.ArrCategoryBean arrCategoryBean;

        public HolderCatgoryServices(Context context, ModelViewServcesAndCarsCategory.DataBean.ResponseDataBean.ServiceTypesBean.ArrCategoryBean arrCategoryBean) {
            this.context = context;
            this.arrCategoryBean = arrCategoryBean;

        }

        @Resolve
        private void setData() {
            if (sessionManager.getServiceType() == mPosition) {
                root_cat.setBackground(getResources().getDrawable(R.drawable.cat_select));

            } else {
                root_cat.setBackground(getResources().getDrawable(R.drawable.cat_nonselect));
            }

            Glide.with(BoltMainActivity.this).load(arrCategoryBean.getCategory_image()).into(cars);

            cat_name.setText("" + arrCategoryBean.getName());
            // An empty ETA shows the 'book your ride' text in green instead of a time and hides
            // the estimate label.
            if (arrCategoryBean.getCategory_eta().equals("")) {
                cat_estimate_time.setVisibility(View.VISIBLE);
                estimate_text.setVisibility(View.GONE);
                cat_estimate_time.setText(R.string.bookyourRide);
                cat_estimate_time.setTextColor(getResources().getColor(R.color.icons_8_muted_green_1));

            } else {
                cat_estimate_time.setVisibility(View.VISIBLE);
                estimate_text.setVisibility(View.VISIBLE);
                cat_estimate_time.setText("" + arrCategoryBean.getCategory_eta());
                cat_estimate_time.setTextColor(getResources().getColor(R.color.black));
            }
        }

        /**
         * Requires a drop first; otherwise hands the category id to onClick(int) when the context
         * is this activity.
         */
        @Click(R.id.root_cat)
        private void performClick() {


            // jsonArray starts null and becomes a string after a checkout result or a booking;
            // only null blocks the click.
            if (jsonArray == null) {
                Toast.makeText(BoltMainActivity.this, "" + getResources().getString(R.string.please_enter_drop_location), Toast.LENGTH_SHORT).show();
            } else {
                if (context instanceof BoltMainActivity) {
                    ((BoltMainActivity) context).onClick(arrCategoryBean.getCategory_id());
                }
            }

        }
    }

    /**
     * Category header with its own placeholder list and a close icon.
     */
    @Layout(R.layout.view_category)
    public class HolderServicesViewCategory {

        @com.sam.placer.annotations.View(R.id.placeHolderCategories)
        PlaceHolderView placeHolderCategories;

        @com.sam.placer.annotations.View(R.id.categoryName)
        TextView categoryName;

        @com.sam.placer.annotations.View(R.id.close_expand_view)
        ImageView close_expand_view;

        @Position
        int position3;

        ModelViewServcesAndCarsCategory.DataBean.ResponseDataBean.ServiceTypesBean.ArrCategoryBean categoryBean;
        Context context;

        public HolderServicesViewCategory(Context context, ModelViewServcesAndCarsCategory.DataBean.ResponseDataBean.ServiceTypesBean.ArrCategoryBean categoryBean) {
            this.categoryBean = categoryBean;
            this.context = context;
        }

        /**
         * Shows the category name and sets the activity's FLAG: 0 for exactly one vehicle, 1 for
         * more. Every pass sets the same value, and a category with no vehicles leaves FLAG as it
         * was.
         */
        @Resolve
        private void setdatanew() {
            categoryName.setText(categoryBean.getName());

            for (int i = 0; i < categoryBean.getVehicle().size(); i++) {
                if (categoryBean.getVehicle().size() == 1) {
                    FLAG=0;
                }else {
                    FLAG=1;
                }

            }
        }

        /**
         * Only hides the dim layer.
         */
        @Click(R.id.close_expand_view)
        public void onCLick() {
            bottomSheetBackgroundLayer.setVisibility(View.GONE);

        }


    }


    /**
     * Dispatches a drawer item key to its screen or action; unknown keys do nothing. Most entries
     * also close the drawer.
     */
    public void onNavigationMenuClick(String navigationKey) {
        switch (navigationKey) {
            case "refund-policy":
                drawerLayout.closeDrawers();
                startActivity(new Intent(this, AboutActivity.class).putExtra("from", "5"));
                break;
            case "language":
                drawerLayout.closeDrawers();
                try {
                    // Single-choice list of configured language names; the tapped index picks the
                    // locale at the same index.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.select_language);
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_singlechoice);
                    for (int i = 0; i < sessionManager.getAppConfig().getData().getLanguages().size(); i++) {
                        adapter.add("" + sessionManager.getAppConfig().getData().getLanguages().get(i).getName());
                    }
                    builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
                    builder.setAdapter(adapter, (dialog, which) -> {
                        // Stores the new locale, resets the strings version to 0.0, finishes this
                        // and the multi-service home screen, and restarts at the splash screen.
                        sessionManager.setUpdatedStringVersion("0.0");
                        sessionManager.setLanguage("" + sessionManager.getAppConfig().getData().getLanguages().get(which).getLocale());
                        finish();
                        MultiHomeScreenActivity.activity.finish();
                        startActivity(new Intent(this, MultiServiceSplashScreen.class));
                        dialog.dismiss();
                    });
                    builder.show();
                } catch (Exception e) {
                    // Any failure while building the dialog is shown as a snackbar.
                    Snackbar.make(drawerLayout, "" + e.getMessage(), Snackbar.LENGTH_SHORT).show();
                }
                break;
            case "favourite-driver":
                startActivity(new Intent(this, FavouriteDriverActivity.class));
                break;
            case "price-card":
                // The price card screen gets the current area and segment 1.
                startActivity(new Intent(this, PriceCardActivity.class).putExtra("SELECTED_AREA_ID", "" + SELECTED_AREA_ID).putExtra("segment", "1"));
                break;
            case "reward-points":
                startActivity(new Intent(this, RewardHistoryActivity.class));
                break;
            case "logout": {
                // Logout asks for confirmation; the LOGOUT reply does the local cleanup.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle(R.string.logout_small);
                builder.setMessage(R.string.are_you_sure_to_log_out)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    apiManagerNew._post("LOGOUT", "https://backend.example/multi-service-v3/public/api/user/logout", null, sessionManager);
                                } catch (Exception e) {
                                    Snackbar.make(drawerLayout, "" + e.getMessage(), Snackbar.LENGTH_SHORT).show();
                                    DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                                }
                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                drawerLayout.closeDrawers();
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // Button colors are set after show(), since the dialog's buttons exist only then.
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
                break;
            }
            case "promotion-views":
                startActivity(new Intent(this, NotificationActivity.class));
                drawerLayout.closeDrawers();
                break;
            case "account-delete": {
                // Same confirm flow for deletion; the ACCOUNT_DELETE reply logs out and restarts.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle(getResources().getString(R.string.account_delete));
                builder.setMessage(getResources().getString(R.string.are_you_sure_you_want_to_delete_account))
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    apiManagerNew._post("ACCOUNT_DELETE", "https://backend.example/multi-service-v3/public/api/user/account-delete", null, sessionManager);
                                } catch (Exception e) {
                                    Toast.makeText(BoltMainActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
                break;
            }
            case "customer-support":
                drawerLayout.closeDrawers();
                startActivity(new Intent(this, CustomerSupportActivity.class));
                break;
            case "privacy-policy":
                drawerLayout.closeDrawers();
                startActivity(new Intent(this, AboutActivity.class).putExtra("from", "2"));
                break;
            case "card-list":
                startActivity(new Intent(this, CardListActivity.class));
                drawerLayout.closeDrawers();
                break;
            case "contact-us":
                drawerLayout.closeDrawers();
                try {
                    // Email to the configured support address, offered through a chooser.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "" + sessionManager.getAppConfig().getData().getCustomer_support().getMail(), null));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "" + getResources().getString(R.string.report_issue));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    startActivity(Intent.createChooser(emailIntent, "" + getResources().getString(R.string.send_email)));
                    emailIntent.setType("text/plain");
                } catch (Exception e) {
                    Snackbar.make(drawerLayout, "" + e.getMessage(), Snackbar.LENGTH_SHORT).show();
                }
                break;
            case "refer-and-earn":
                startActivity(new Intent(this, ReferAndEarnActivity.class));
                drawerLayout.closeDrawers();
                break;
            case "emergency-contacts":
                startActivity(new Intent(this, EmergencyContatcsActivity.class));
                break;
            case "rate-us": {
                String appPackageName = getPackageName();
                try {
                    // Opens the store app through the market scheme and falls back to the web page
                    // when no app handles it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                drawerLayout.closeDrawers();
                break;
            }
            case "child-list":
                startActivity(new Intent(this, ChildListActivity.class));
                break;
            case "trip-history":
                startActivity(new Intent(this, TripHistoryActivity.class).putExtra("SEGMENT", "1"));
                drawerLayout.closeDrawers();
                break;
            case "wallet-activity":
                startActivity(new Intent(this, WalletActivity.class));
                drawerLayout.closeDrawers();
                break;
            case "terms-and-condition":
                drawerLayout.closeDrawers();
                startActivity(new Intent(this, TermsAndConditionActivity.class).putExtra("from", "1"));
                break;
            case "about-us":
                drawerLayout.closeDrawers();
                // The about screen gets the app_version extra this activity was started with, as
                // text.
                startActivity(new Intent(this, AboutActivity.class).putExtra("from", "1").putExtra("app_version", "" + getIntent().getStringExtra("app_version")));
                break;
            default:
                break;
        }
    }


    /**
     * Single entry for every server reply; methodName is the key of the request. Exceptions in
     * parsing or UI work are logged and the rest of that reply is dropped.
     */
    @Override
    public void onFetchComplete(Object object, String methodName) {

        try {
            ModelGoogleApiStatus modelGoogleApiStatus;
            ModelGetAddress mModelClassForGetAddressGoogleApi;
            switch (methodName) {
                case "VIEW_CARS_AND_SERVICES":
                    checkNetwork();
                    Log.e("Obejetc", "" + object);

                    // Parsed first only for result and home_screen; the vehicle list is built only
                    // for result "1" with no home_screen.
                    ResultCheckHomeServices resultCheckHomeServices = SingletonGson.getInstance().fromJson("" + object, ResultCheckHomeServices.class);
                    if (resultCheckHomeServices.getResult().equals("1")) {
                        llServices.setVisibility(View.VISIBLE);

                        // Old service views are removed before new rows are added.
                        placeHolderServices.getAdapter().notifyDataSetChanged();
                        placeHolderServices.removeAllViews();

                        if (resultCheckHomeServices.getHome_screen() == null) {
                            modelViewServcesAndCars = SingletonGson.getInstance().fromJson("" + object, ModelViewServcesAndCars.class);
                            try {
                                // Read again as the category model; a failure here leaves the
                                // previous value in place.
                                mModelViewServcesAndCars = SingletonGson.getInstance().fromJson("" + object, ModelViewServcesAndCarsCategory.class);
                            } catch (Exception ex) {
                            }

                            bottomSheetBackgroundLayer.setVisibility(View.GONE);
                            // The category sheet peeks at 300 dp, converted to pixels.
                            catbehaviour.setPeekHeight(dpToPx(BoltMainActivity.this, 300));
                            categoryPlaceholder.removeAllViews();
                            place_holder_cars.removeAllViews();


                            for (int i = 0; i < modelViewServcesAndCars.getData().getResponse_data().getService_types().size(); i++) {


                                for (int j = 0; j < modelViewServcesAndCars.getData().getResponse_data().getService_types().get(i).getVehicles().size(); j++) {

                                    Log.d("lldld", modelViewServcesAndCars.getData().getResponse_data().getService_types().get(i).getVehicles().get(j).getVehicleTypeName());
                                    // estimate_time ends up as the last non-empty ETA across all
                                    // vehicles, which the pickup marker shows.
                                    if (!modelViewServcesAndCars.getData().getResponse_data().getService_types().get(i).getVehicles().get(j).getEta().equals("")) {
                                        estimate_time = "" + modelViewServcesAndCars.getData().getResponse_data().getService_types().get(i).getVehicles().get(j).getEta();
                                    }
                                    // Each row gets FLAG as it stands when the reply arrives.
                                    place_holder_cars.addView(new HolderServicesViewCarTypes(BoltMainActivity.this, modelViewServcesAndCars.getData().getResponse_data().getService_types().get(i).getVehicles().get(j), place_holder_cars,FLAG));

                                }
                            }
                            // The area id is taken from the category model, so that parse must
                            // have succeeded.
                            SELECTED_AREA_ID = String.valueOf(mModelViewServcesAndCars.getData().getResponse_data().getId());
                            // Refreshes driver cars for the new area right away.
                            callHomeDriversAPI();
                        }

                    }

                    break;
                case "HOME_SCREEN_DRIVERS":
                    // Reply of callHomeDriversAPI.
                    ModelHomeScreen mModelHomeScreen = SingletonGson.getInstance().fromJson("" + object, ModelHomeScreen.class);
                    try {
                        if (mModelHomeScreen.getData().getResponse_data().size() > 0) {
                            try {
                                // The map is cleared only when the driver count changes; with the
                                // same count the existing markers stay and setHomeMarker works on
                                // them.
                                if (MapUtils.Markerbank.markers_data.size() != mModelHomeScreen.getData().getResponse_data().size()) {
                                    mGoogleMap.clear();
                                    // Clearing also removed the route, so with a route and the
                                    // vehicle list showing, the pickup ETA marker, drop marker,
                                    // stop markers and route line are drawn again.
                                    if (lineOptions_ != null && bottom_sheet_cars.getVisibility() == View.VISIBLE) {
                                        LayoutInflater inflater = (LayoutInflater) getSystemService(BoltMainActivity.LAYOUT_INFLATER_SERVICE);
                                        View customMarkerPick = inflater.inflate(R.layout.time_marker, null);
                                        TextView text = customMarkerPick.findViewById(R.id.pin_timet  );
                                        TextView est_text = customMarkerPick.findViewById(R.id.pin_timetmin  );
                                        text.setText("" + estimate_time.replace(" min",""));
                                        est_text.setText("min");
                                        MarkerOptions markerOption1 = new MarkerOptions()
                                                .position(new LatLng(Double.parseDouble(PICK_LAT), Double.parseDouble(PICK_LNG)));

                                        markerOption1.icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(BoltMainActivity.this, customMarkerPick)));
                                        sourceMarker = mGoogleMap.addMarker(markerOption1);

                                        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
                                        builder.include(new LatLng(Double.parseDouble("" + PICK_LAT),
                                                Double.parseDouble("" + PICK_LNG)));
                                        final LatLngBounds bounds = builder.build();

                                        MarkerOptions markerOptions = new MarkerOptions();
                                        markerOptions.position(new LatLng(Double.parseDouble(DROP_LAT_CHECK), Double.parseDouble(DROP_LNG_CHECK)));

                                        updateLocation = false;
                                        markerOptions.icon(BitmapDescriptorFactory
                                                .fromResource(R.drawable.polyline_drop));
                                        mGoogleMap.addMarker(markerOptions);


                                        if (stopPoints.size() > 0) {
                                            for (int i = 0; i < stopPoints.size(); i++) {
                                                // One options object is moved to each stop and added
                                                // again, giving one marker per stop.
                                                markerOptions.position(stopPoints.get(i));
                                                markerOptions.icon(BitmapDescriptorFactory
                                                        .fromResource(R.drawable.polyline_drop));
                                                mGoogleMap.addMarker(markerOptions);
                                            }
                                        }


                                        mGoogleMap.addPolyline(lineOptions_);

                                    }

                                    // Marker bookkeeping is emptied together with the map so it
                                    // matches what is drawn.
                                    MapUtils.Markerbank.driver_id_data.clear();
                                    MapUtils.Markerbank.markers_data.clear();


                                }
                                MapUtils.setHomeMarker(mModelHomeScreen, mGoogleMap, String.valueOf(getResources().getDrawable(R.drawable.car)));
                            } catch (Exception e) {
                                DrarovelLog.logE(TAG, "Exception caught while setting marker " + e.getMessage());
                            }
                        } else {
                            // No drivers: map and bookkeeping are emptied, which also removes any
                            // route.
                            mGoogleMap.clear();
                            MapUtils.Markerbank.driver_id_data.clear();
                            MapUtils.Markerbank.markers_data.clear();

                        }


                        // term_status 1 opens the terms screen once per process.
                        if (mModelHomeScreen.getData().getTerm_status() == 1 && openScreenTerms == 0) {
                            startActivity(new Intent(this, TermsAndConditionActivity.class).putExtra("termscondition", "acceptmain").putExtra("from", "1"));
                            openScreenTerms = 1;
                        }
                    } catch (Exception e) {
                        DrarovelLog.logE(TAG, "Exception caught while setting marker " + e.getMessage());
                    }
                    break;
                case "DRIVERS":
                    // Reply of callDriversAPI; the same count check decides whether the map is
                    // cleared, and the cars use the vehicle's map image.
                    ModelDrivers mModelDrivers = SingletonGson.getInstance().fromJson("" + object, ModelDrivers.class);
                    try {
                        if (mModelDrivers.getData().getResponse_data().size() > 0) {
                            try {
                                if (MapUtils.Markerbank.markers_data.size() != mModelDrivers.getData().getResponse_data().size()) {
                                    mGoogleMap.clear();
                                    MapUtils.Markerbank.driver_id_data.clear();
                                    MapUtils.Markerbank.markers_data.clear();
                                }
                                MapUtils.setMarker(mModelDrivers, mGoogleMap, mModelDrivers.getData().getVehicle().getVehicleTypeMapImage(), "");
                            } catch (Exception e) {
                                DrarovelLog.logE(TAG, "Exception caught while setting marker " + e.getMessage());
                            }
                        } else {
                            mGoogleMap.clear();
                            MapUtils.Markerbank.driver_id_data.clear();
                            MapUtils.Markerbank.markers_data.clear();

                        }


                        if (mModelDrivers.getData().getTerm_status() == 1 && openScreenTerms == 0) {
                            startActivity(new Intent(this, TermsAndConditionActivity.class).putExtra("termscondition", "acceptmain").putExtra("from", "1"));
                            openScreenTerms = 1;
                        }
                    } catch (Exception e) {
                        DrarovelLog.logE(TAG, "Exception caught while setting marker " + e.getMessage());
                    }
                    break;

                // Web geocoding reply; on status OK the first result's formatted address, trimmed
                // by getFormated, becomes PICKUP_ADDRESS and the vehicle list is reloaded. Both
                // branches of the fare-estimate setting call the same method.
                case "GOOGLE_PLACE_PICKER":
                    Log.e("Obejetc", "" + object);
                    modelGoogleApiStatus = SingletonGson.getInstance().fromJson("" + object, ModelGoogleApiStatus.class);
                    if (modelGoogleApiStatus.getStatus().equals("OK")) {
                        mModelClassForGetAddressGoogleApi = SingletonGson.getInstance().fromJson("" + object, ModelGetAddress.class);
                        try {
                            PICKUP_ADDRESS = getFormated("" + mModelClassForGetAddressGoogleApi.getResults().get(0).getFormatted_address());
                            if (sessionManager.getAppConfig().getData().getGeneral_config().isHomescreen_estimate_fare() == true) {
                                try {
                                    callViewCarsApi();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    callViewCarsApi();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                    break;

                // Route reply: hides the pin overlay and loader, hands the JSON to ParserTask,
                // draws pickup, drop and stop markers at once, and animates to a box around pickup
                // and drop. The line appears when ParserTask finishes, followed by its own camera
                // move.
                case "GOOGLE_MATRIX":
                    marker_visiblity.setVisibility(View.GONE);
                    try {
                        progressLayout.setVisibility(View.GONE);
                        progressIndicator.smoothToHide();
                        ParserTask parserTask = new ParserTask();
                        parserTask.execute(new String[]{object.toString()});


                        LayoutInflater inflater = (LayoutInflater) getSystemService(BoltMainActivity.LAYOUT_INFLATER_SERVICE);
                        View customMarkerPick = inflater.inflate(R.layout.time_marker, null);
                        TextView text = customMarkerPick.findViewById(R.id.pin_timet  );
                        TextView est_text = customMarkerPick.findViewById(R.id.pin_timetmin  );
                        // '4 min' becomes '4'; the separate label shows 'min'.
                        text.setText("" + estimate_time.replace(" min",""));
                        est_text.setText("min");


                        MarkerOptions markerOption1 = new MarkerOptions()
                                .position(new LatLng(Double.parseDouble(PICK_LAT), Double.parseDouble(PICK_LNG)));

                        markerOption1.icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(BoltMainActivity.this, customMarkerPick)));
                        sourceMarker = mGoogleMap.addMarker(markerOption1);



                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(new LatLng(Double.parseDouble(DROP_LAT_CHECK), Double.parseDouble(DROP_LNG_CHECK)));

                        // Stops camera idles from rewriting addresses while the route is shown.
                        updateLocation = false;
                        markerOptions.icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.polyline_drop));
                        mGoogleMap.addMarker(markerOptions);


                        if (stopPoints.size() > 0) {
                            for (int i = 0; i < stopPoints.size(); i++) {
                                markerOptions.position(stopPoints.get(i));
                                markerOptions.icon(BitmapDescriptorFactory
                                        .fromResource(R.drawable.polyline_drop));
                                mGoogleMap.addMarker(markerOptions);
                            }
                        }

                        MarkerOptions markerOptions_ = new MarkerOptions().position(DROP_LOCATION);

                        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        builder.include(new LatLng(Double.parseDouble("" + PICK_LAT),
                                Double.parseDouble("" + PICK_LNG)));
                        builder.include(new LatLng(Double.parseDouble("" + DROP_LAT_CHECK),
                                Double.parseDouble("" + DROP_LNG_CHECK)));

                        final LatLngBounds bounds = builder.build();

                        Point point = new Point();
                        BoltMainActivity.this.getWindowManager().getDefaultDisplay().getSize(point);

                        // Same 670 px-high framing as ParserTask.
                        final CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, point.x, 670, 100);
                        mGoogleMap.animateCamera(cu);

                    } catch (Exception e) {
                    }
                    break;

                // Clears the session, stops driver polling and restarts at the splash screen with
                // a cleared task.
                case "LOGOUT":
                    sessionManager.makUserLoggedIn(false);
                    sessionManager.cleartAccessToken("");
                    try {
                        // Wrapped so a failure removing the poll cannot stop the logout.
                        mHandelerDrivers.removeCallbacks(mRunnableDrivers);
                    } catch (Exception e) {
                    }
                    startActivity(new Intent(BoltMainActivity.this, MultiServiceSplashScreen.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                    break;


                case "ACCOUNT_DELETE":
                    // Shows the server message, logs out, and restarts at the splash screen.
                    ModelResultCheck modelResultCheck = SingletonGson.getInstance().fromJson("" + object, ModelResultCheck.class);
                    Toast.makeText(this, "" + modelResultCheck.message, Toast.LENGTH_SHORT).show();
                    sessionManager.logoutUser();
                    sessionManager.cleartAccessToken("");
                    finish();
                    BoltMainActivity.this.startActivity(new Intent(BoltMainActivity.this, MultiServiceSplashScreen.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    break;


                case "ACTIVE_RIDE":

                    // Only the first booking is looked at. Status 1002, 1003 or 1004 opens
                    // tracking unless multiple rides are allowed; 1005 opens the fare screen
                    // unless payment_status is 1.
                    ModelActiveRide mModelActiveRide = SingletonGson.getInstance().fromJson("" + object, ModelActiveRide.class);
                    if (mModelActiveRide.getData().get(0).getBooking_status().equals("1002") || mModelActiveRide.getData().get(0).getBooking_status().equals("1003") || mModelActiveRide.getData().get(0).getBooking_status().equals("1004")) {


                        if (!sessionManager.getAppConfig().getData().getRide_config().isMultiple_rides()) {


                            // openTrackScreen is static, so tracking opens at most once per
                            // process from here.
                            if (openTrackScreen == 0) {
                                openTrackScreen = 1;
                                startActivity(new Intent(this, BoltTrackingActivity.class).putExtra("BOOKING_ID", "" + mModelActiveRide.getData().get(0).getId()));
                            }


                        }
                    } else if (mModelActiveRide.getData().get(0).getBooking_status().equals("1005")) {
                        if (mModelActiveRide.getData().get(0).getPayment_status() == 1) {
                            return;
                        } else {
                            startActivity(new Intent(this, FareActivity.class).putExtra("BOOKING_ID", "" + mModelActiveRide.getData().get(0).getId()));
                        }
                    }
                    break;

    case "REWARD_GIFT":
        // Copies the gift list, shuffles it, restarts the 5 s timer unless the activity is
        // destroyed, and fills up to three slots from the first three items; with fewer items the
        // remaining slots keep their previous state.
        modelGiftReedemList = SingletonGson.getInstance().fromJson("" + object, ModelRewardGiftNew.class);
                    if (modelGiftReedemList.getData().size()>0) {
                        modelItemsGifts.clear();

                        for (int i = 0; i < modelGiftReedemList.getData().size(); i++) {
                            modelItemsGifts.add(modelGiftReedemList.getData().get(i));

                        }

                        Collections.shuffle(modelItemsGifts);
                        // The restart comes before the slots are filled, so the refresh keeps
                        // going even if a later line throws.
                        if (!isDestroyed()) timer();
                        for (int i = 0; i < modelItemsGifts.size(); i++) {

                            if (i == 0) {
                                gift_one.setVisibility(View.VISIBLE);
                                gift_id_one = modelItemsGifts.get(i).getId();
                                Glide.with(this).load("" + modelItemsGifts.get(i).getImage()).into(gift_one);
                            } else if (i == 1) {
                                gift_two.setVisibility(View.VISIBLE);
                                gift_id_two = modelItemsGifts.get(i).getId();
                                Glide.with(this).load("" + modelItemsGifts.get(i).getImage()).into(gift_two);
                            } else if (i == 2) {
                                gift_three.setVisibility(View.VISIBLE);
                                gift_id_three = modelItemsGifts.get(i).getId();
                                Glide.with(this).load("" + modelItemsGifts.get(i).getImage()).into(gift_three);

                            }
                        }


                    }
    break;
            // These keys open the reward list and claimed rewards screens when a reply arrives
            // under them.
            case "reward-gift":
                drawerLayout.closeDrawers();
                startActivity(new Intent(this, RewardListActivity.class));
                break;
            case "redeemed-reward":
                drawerLayout.closeDrawers();
                startActivity(new Intent(this, ClaimedRewardActivity.class));
                break;

            }
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while parsing " + e.getMessage());
        }


    }

    @Override
    public void onAPIRunningState(int methodID, String methodName) {
        try {
            switch (methodName) {
                case "VIEW_CARS_AND_SERVICES":

                    break;
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onFetchResultZero(String methodName, String message) {
    }

    /**
     * Requests vehicles and services for PICK_LAT and PICK_LNG with jsArray as the drop list.
     * Before the first route jsArray is null, and its text 'null' is sent.
     */
    public void callViewCarsApi() throws Exception {
        HashMap<String, String> mHashmap = new HashMap<>();
        mHashmap.put("latitude", "" + PICK_LAT);
        mHashmap.put("longitude", "" + PICK_LNG);
        mHashmap.put("segment_id", "1");
        mHashmap.put("ride_type", "1");
        mHashmap.put("drop_location", "" + jsArray);

        try {
            apiManagerNew._post("VIEW_CARS_AND_SERVICES", "https://backend.example/multi-service-v3/public/api/user/cars", mHashmap, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Styles the map, centres on the device when permission is present, saves the camera target,
     * and installs the camera listeners for pin swapping and reverse geocoding.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.mGoogleMap = googleMap;
        mGoogleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(BoltMainActivity.this, R.raw.style_uber));
        // Zoom limit 20 until the first route lowers it to 17.
        this.mGoogleMap.setMaxZoomPreference(20);
        // checkPermission also asks for permission when it is missing; a grant then comes back
        // through onRequestPermissionsResult.
        if (checkPermission()) {
            BoltMainActivity.this.onLocationPermissionGranted();
        }
        try {

            // Saves the initial target; failures are ignored.
            sessionManager.setLocation(String.valueOf(mGoogleMap.getCameraPosition().target.latitude), String.valueOf(mGoogleMap.getCameraPosition().target.longitude));
        } catch (Exception e) {

        }

        // Without a configured marker, moving shows drop_pin and hides pick_pin; idle swaps them
        // back.
        mGoogleMap.setOnCameraMoveStartedListener(reason -> {
            if (sessionManager.getAppConfig().getData().getPickup_map_marker().equalsIgnoreCase("")) {
                pick_pin.setVisibility(View.GONE);
                drop_pin.setVisibility(View.VISIBLE);
            }
        });

        mGoogleMap.setOnCameraIdleListener(() -> {
            if (sessionManager.getAppConfig().getData().getPickup_map_marker().equalsIgnoreCase("")) {
                pick_pin.setVisibility(View.VISIBLE);
                drop_pin.setVisibility(View.GONE);
            }

            try {

                // Nothing happens until the first device fix has set CURRENT_LOCATION.
                if (CURRENT_LOCATION == null) {
                    return;
                } else {
                    targetLocation = new Location("");
                    targetLocation.setLatitude(mGoogleMap.getCameraPosition().target.latitude);
                    targetLocation.setLongitude(mGoogleMap.getCameraPosition().target.longitude);


                    // remember the last map position in case the app is restarted
                    sessionManager.setLocation(String.valueOf(mGoogleMap.getCameraPosition().target.latitude), String.valueOf(mGoogleMap.getCameraPosition().target.longitude));
                    if (updateLocation) {
                        try {

                            // The task runs in the background, so the lines below copy what
                            // PICKUP_ADDRESS and selected_address held before it finishes; the
                            // fields catch up on the next idle.
                            new GetAddressTask(getApplicationContext()).execute(targetLocation);
                            tv_location.setText(PICKUP_ADDRESS);
                            if (focus == 1) {
                                pickup_edt.setText(PICKUP_ADDRESS);
                            }
                            if (focus == 2) {
                                // For the drop field the formatted selected_address is shown, not
                                // PICKUP_ADDRESS.
                                drop_address = selected_address;
                                drop_edt.setText(drop_address);
                                drop_text_card.setText("" + drop_edt.getText().toString());

                            }
                        }catch (Exception e){

                        }
                    }
                }
            } catch (Exception e) {

                DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
            }
        });


    }


    /**
     * Receives a suggestion tap and writes it to the slot named by focus: pickup and drop set
     * their coordinate strings, stops append to jsArrayStops and stopPoints. With both ends known
     * it requests the route and the vehicle list as the confirm button does.
     */
    @Override
    public void click(Place place) {


        if (focus == 1) {
            pickup_edt.setText(place.getName());
            PICK_LAT = place.getLatLng().latitude + "";
            PICK_LNG = place.getLatLng().longitude + "";
        }

        if (focus == 2) {
            drop_edt.setText(place.getName());
            drop_text_card.setText("" + drop_edt.getText().toString());


            drop_address = place.getName();
            DROP_LAT_CHECK = place.getLatLng().latitude + "";
            DROP_LNG_CHECK = place.getLatLng().longitude + "";
        }
        if (focus == 3) {
            try {
                stop_edt1.setText(place.getName());
                jsonObject = new JSONObject();
                // Stop entry index is stops - 1, as in the confirm handler.
                jsonObject.put("stop", stops - 1);
                jsonObject.put("drop_latitude", place.getLatLng().latitude);
                jsonObject.put("drop_longitude", place.getLatLng().longitude);
                jsonObject.put("drop_location", place.getName());
                jsonObject.put("status", "1");
                jsArrayStops.put(jsonObject);
                stopPoints.add(place.getLatLng());
            } catch (Exception e) {
                Log.e("Exception", "" + e);
            }

        }
        if (focus == 4) {
            try {
                stop_edt2.setText(place.getName());
                jsonObject = new JSONObject();
                jsonObject.put("stop", stops - 1);
                jsonObject.put("drop_latitude", place.getLatLng().latitude);
                jsonObject.put("drop_longitude", place.getLatLng().longitude);
                jsonObject.put("drop_location", place.getName());
                jsonObject.put("status", "1");
                jsArrayStops.put(jsonObject);
                stopPoints.add(place.getLatLng());
            } catch (Exception e) {
                Log.e("Exception", "" + e);
            }

        }

        // Routing needs both ends; a pickup or stop pick alone only fills fields.
        if (!PICK_LAT.equals("") && !DROP_LAT_CHECK.equals("")) {
            drawpathMethod();

            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            bottom_sheet.setVisibility(View.GONE);
            bottom_sheet_cars.setVisibility(View.VISIBLE);
            CarFLAG = 1;

            drop_card_layout.setVisibility(View.VISIBLE);
            closeKeyboard();


            jsArray = null;
            jsArray = new JSONArray();

            try {
                jsonObject = new JSONObject();
                // Here the final drop always gets stop "0", unlike the confirm button, which uses
                // the stop count.
                jsonObject.put("stop", "0");
                jsonObject.put("drop_latitude", DROP_LAT_CHECK);
                jsonObject.put("drop_longitude", DROP_LNG_CHECK);
                jsonObject.put("drop_location", drop_address);
                jsonObject.put("status", "1");
                jsArray.put(jsonObject);
            } catch (Exception e) {
                Log.e("Exception", "" + e);
            }


            HashMap<String, String> mHashmap = new HashMap<>();
            mHashmap.put("latitude", "" + PICK_LAT);
            mHashmap.put("longitude", "" + PICK_LNG);
            mHashmap.put("segment_id", "1");
            mHashmap.put("ride_type", "1");
            mHashmap.put("drop_location", "" + jsArray);
            book_pamoja_ll.setVisibility(View.VISIBLE);

            // Stops camera idles from rewriting the addresses.
            updateLocation = false;

            try {
                apiManagerNew._post("VIEW_CARS_AND_SERVICES", "https://backend.example/multi-service-v3/public/api/user/cars", mHashmap, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * True when fine or coarse location is granted; otherwise it requests fine location, shows a
     * toast and returns false.
     */
    private boolean checkPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(BoltMainActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
            Toast.makeText(BoltMainActivity.this, "Please give location permission", Toast.LENGTH_SHORT).show();

            return false;
        }

        return true;

    }

    /**
     * Continues only for this request code, a grant and a ready map, since the next step uses
     * mGoogleMap.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && mGoogleMap != null) {
            onLocationPermissionGranted();
        }
    }

    /**
     * Turns on the my-location layer, moves the map's own location button, and centres at zoom 17
     * on the last fix while filling the pickup field from the device geocoder.
     */
    @SuppressLint("MissingPermission")
    private void onLocationPermissionGranted() {
        // Checked again because onMapReady and the permission callback both call this.
        if (!checkPermission()) {
            return;
        }
        mGoogleMap.setMyLocationEnabled(true);

        // the built-in "my location" button of the map fragment
        View locationButton = ((View) locationButtonView.findViewById(Integer.parseInt("1")).
                getParent()).findViewById(Integer.parseInt("2"));

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                locationButton.getLayoutParams();
        // Removes the top rule and centres the button in its parent, with 30 px right and 200 px
        // bottom margins.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        layoutParams.setMargins(0, 0, 30, 200);

        mFusedLocationClient.getLastLocation().addOnSuccessListener(BoltMainActivity.this, location -> {
            // A null fix clears userLocation and leaves the camera and CURRENT_LOCATION unchanged,
            // so camera idles stay ignored until a fix arrives.
            if (location != null) {

                this.userLocation = location;

                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(new LatLng(this.userLocation.getLatitude(), this.userLocation.getLongitude()))
                        .zoom(17)
                        .build();

                Geocoder geocoder;
                List<Address> addresses;
                geocoder = new Geocoder(this, Locale.getDefault());

                try {
                    // Asks for one result; an empty list or an I/O failure ends in the catch and
                    // leaves PICKUP_ADDRESS as it was.
                    addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    Address userAddress = addresses.get(0);
                    PICKUP_ADDRESS = getFormated(addresses.get(0).getAddressLine(0));
                    pickup_edt.setText(PICKUP_ADDRESS);
                    Log.d("ssssa", PICKUP_ADDRESS);
                } catch (Exception e) {

                }


                // Setting CURRENT_LOCATION unlocks the camera idle handler.
                CURRENT_LOCATION = new LatLng(location.getLatitude(), location.getLongitude());
                // Sends the position to OneSignal as a 'lat,lng' tag.
                OneSignal.sendTag("user_location", "" + location.getLatitude() + "," + location.getLongitude());
                // The move ends in a camera idle, which starts reverse geocoding of this point.
                mGoogleMap.moveCamera(CameraUpdateFactory
                        .newCameraPosition(cameraPosition));

            } else {
                this.userLocation = null;
            }
        });


    }


    /**
     * Polls for drivers near the camera target every 4 s while this runnable is posted. onPause
     * removes it and onResume removes any pending post before starting again, so only one loop
     * runs, and only while the screen is shown. It calls the server
     * only after an area, service and vehicle are selected, the user is logged in, and the
     * config's lat_long_storing_at is 1.
     */
    private void startDriverFetchingInterval() {
        try {
            // runOnUiThread runs the first pass at once when called on the main thread; later
            // passes come from the handler.
            runOnUiThread(mRunnableDrivers = () -> {
                // The offline panel is refreshed on every pass.
                checkNetwork();

                if (SELECTED_AREA_ID != "" && SELECTED_SERVICE_ID != "" && SELECTED_VEHICLE_ID != "" && mGoogleMap.getCameraPosition().target.latitude != 0.0 && mGoogleMap.getCameraPosition().target.longitude != 0.0) {
                    if (sessionManager.isLoggedIn()) {
                        Log.e("CallDriverApi", "CallDriverApi");
                        if (sessionManager.isLoggedIn()) {
                            if (sessionManager.getAppConfig().getData().getGeneral_config().getLat_long_storing_at() == 1) {

                                callDriversAPI();
                            }
                        }


                    }

                } else {
                    DrarovelLog.logE(TAG, "Unable to fetch drivers in a runnable thread as requirments are not yet set up properly");

                }

                // run this block again after 4 seconds
                try {
                    mHandelerDrivers.postDelayed(mRunnableDrivers, 4000);
                } catch (Exception e) {
                }

            });
        } catch (Exception e) {
        }

    }


    /**
     * Back closes an open drawer first; with the vehicle list shown it clears drop, route and map
     * and returns to the collapsed address sheet; otherwise it finishes.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {

            if (bottom_sheet_cars.isShown()) {
                drop_edt.setText("");
                mGoogleMap.clear();
                polyadded = 0;
                marker_visiblity.setVisibility(View.VISIBLE);
                whereToScreenwithCollaps();

            } else {
                finish();

            }

        }
    }

    public void onCompleteDriverRating() {
    }

    /**
     * Stops driver polling and resets service type and main id to 0, so the first tab is
     * highlighted when the tabs bind again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mHandelerDrivers.removeCallbacks(mRunnableDrivers);
        sessionManager.setServiceType(0);
        sessionManager.setServiceMainId(0);
    }

    /**
     * Restarts polling when lat_long_storing_at is 1, checks for an active ride, and refreshes the
     * photo and name.
     */
    @Override
    protected void onResume() {
        super.onResume();

        try {
            mHandelerDrivers.removeCallbacks(mRunnableDrivers);
            if (sessionManager.getAppConfig().getData().getGeneral_config().getLat_long_storing_at() == 1) {
                startDriverFetchingInterval();
            }
            try {
                HashMap<String, String> mHashmap = new HashMap<>();
                mHashmap.clear();
                mHashmap.put("segment_type", "1");
                // Another ACTIVE_RIDE check, so returning here can open tracking or the fare
                // screen.
                apiManagerNew._post("ACTIVE_RIDE", "https://backend.example/multi-service-v3/public/api/user/booking/active", null, sessionManager);
            } catch (Exception e) {
                DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
            }
            if (!sessionManager.getUserDetails().get("user_image").equals("null")){
                Glide.with(this).load("" + sessionManager.getUserDetails().get("user_image")).into(ivProfilePic);
            }

            tvName.setText(sessionManager.getUserDetails().get("user_first_name") + " " + sessionManager.getUserDetails().get("user_last_name"));
        } catch (Exception e) {
        }

    }

    /**
     * Only the gift timer is cancelled here; driver polling already stopped in onPause.
     */
    @Override
    protected void onDestroy() {
        countDownTimernew.cancel();
        super.onDestroy();
    }


    /**
     * Clears the map and markerPoints, adds the pickup and requests a route. Without DROP_LOCATION
     * it places the ETA marker at the pickup and zooms to it; otherwise it adds the drop point.
     */
    private void getAllMarkers() {
        mGoogleMap.clear();
        markerPoints.clear();
        if (markerPoints.size() >= 10) {
            return;
        }

        LatLng point = new LatLng(Double.parseDouble(PICK_LAT), Double.parseDouble(PICK_LNG));

        markerPoints.add(point);


        drawpathMethod();
        try {
            if (DROP_LOCATION == null) {

                LayoutInflater inflater = (LayoutInflater) getSystemService(BoltMainActivity.LAYOUT_INFLATER_SERVICE);
                View customMarkerPick = inflater.inflate(R.layout.time_marker, null);
                TextView text = customMarkerPick.findViewById(R.id.pin_timet  );

                MarkerOptions markerOption1 = new MarkerOptions()
                        .position(new LatLng(Double.parseDouble("" + PICK_LAT),
                                Double.parseDouble("" + PICK_LNG)));
                // The marker's point sits at the bitmap's left edge, 20% down from its top.
                markerOption1.icon(BitmapDescriptorFactory
                        .fromBitmap(createDrawableFromView(this, customMarkerPick))).anchor((float) 0.0, (float) 0.2);
                sourceMarker = mGoogleMap.addMarker(markerOption1);

                final LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(new LatLng(Double.parseDouble("" + PICK_LAT),
                        Double.parseDouble("" + PICK_LNG)));
                final LatLngBounds bounds = builder.build();
                // Bounds around a single point, with 100 px padding, zoom in as far as the max
                // zoom preference allows.
                mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));

            } else {
                LatLng point1 = new LatLng(Double.parseDouble(DROP_LAT_CHECK), Double.parseDouble(DROP_LNG_CHECK));
                markerPoints.add(point1);

            }
        } catch (Exception e) {
        }


    }

    /**
     * Sends pickup and drop as 'lat,lng' text and the stops as waypoints to the route endpoint;
     * the reply comes back as GOOGLE_MATRIX and feeds ParserTask.
     */
    private void drawpathMethod() {
        Log.d("enterss", "true");

        String start_point = PICK_LAT + "," + PICK_LNG;
        String final_point = DROP_LAT_CHECK + "," + DROP_LNG_CHECK;
        Log.d("enterss", final_point);

        String way_point = "";
        if (stopPoints.size() > 0) {
            for (int i = 0; i < stopPoints.size(); i++) {
                Log.d("waypointss", "" + i);
                LatLng stop = stopPoints.get(i);
                // Stops (1.0,2.0) and (3.0,4.0) give '1.0,2.0|3.0,4.0'; a single stop gives
                // '1.0,2.0|'. A third stop would add nothing.
                if (i == 0) {
                    way_point += stop.latitude + "," + stop.longitude + "|";
                }


                if (i == 1) {
                    way_point += stop.latitude + "," + stop.longitude;
                }
            }

        }

        HashMap<String, String> mHashmap = new HashMap<>();
        mHashmap.put("start_point", start_point);
        mHashmap.put("final_point", final_point);
        mHashmap.put("way_point", way_point);

        try {
            // The three text values travel through _postMatrix.
            apiManagerNew._postMatrix("GOOGLE_MATRIX", "https://backend.example/multi-service-v3/public/api/map-load", mHashmap, sessionManager);

        } catch (Exception e) {

            e.printStackTrace();
        }


    }


    // convert view to bitmap
    private Bitmap createDrawableFromView(Context context, View view) {
        // Raw pixel counts passed as measure specs have zero mode bits, so the view measures
        // unconstrained and the bitmap takes the view's own size.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);
        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.buildDrawingCache();
        // ARGB_8888 keeps the transparent parts of the marker layout.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }

    /**
     * Static, so tracking opens at most once per process from the ACTIVE_RIDE reply.
     */
    static int openTrackScreen = 0;

    /**
     * Leaves the vehicle list for the expanded address sheet; CarFLAG 0 and updateLocation true
     * let camera idles set the drop again.
     */
    public void whereToScreenwithExpand() {
        book_pamoja_ll.setVisibility(View.GONE);
        bottom_sheet.setVisibility(View.VISIBLE);

        bottom_sheet_cars.setVisibility(View.GONE);
        CarFLAG = 0;
        updateLocation = true;

        drop_card_layout.setVisibility(View.GONE);

        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

    }

    /**
     * Same as the expand variant, but collapses the sheet and leaves CarFLAG unchanged.
     */
    public void whereToScreenwithCollaps() {
        book_pamoja_ll.setVisibility(View.GONE);
        bottom_sheet.setVisibility(View.VISIBLE);
        bottom_sheet_cars.setVisibility(View.GONE);
        updateLocation = true;
        drop_card_layout.setVisibility(View.GONE);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

    }

    /**
     * Hides the keyboard for the focused view; with nothing focused it does nothing.
     */
    private void closeKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * From API 23 the light-status-bar flag is set first; on API 21 to 30 the next block replaces
     * the UI flags with stable fullscreen layout, and from API 31 setDecorFitsSystemWindows(false)
     * is used; both paths make the bar transparent.
     */
    void hideStatusbar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            Window window = getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Window window = this.getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
            WindowCompat.setDecorFitsSystemWindows(window, false);
        }

    }

    /**
     * True only when an active network exists and reports connected; a missing ConnectivityManager
     * counts as offline.
     */
    boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Shows the offline panel exactly when isNetworkAvailable is false.
     */
    void checkNetwork() {
        if (isNetworkAvailable()) {
            no_internet_ll.setVisibility(View.GONE);
        } else {
            no_internet_ll.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Sets the address sheet's top margin in pixels: 130 for no stop rows, 210 for one, 280 for
     * two.
     */
    private void setSheetParams(int marginTop) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottom_sheet.getLayoutParams();
        params.setMargins(0, marginTop, 0, 0);
        // the new params must be set again, otherwise the margin is not applied
        bottom_sheet.setLayoutParams(params);
    }


    /**
     * Drops the first comma part and any part containing '+', joining the rest with commas. 'Main
     * St 5, Town, Region' gives ' Town, Region', leading spaces kept; one part gives ''. If the
     * last part is dropped a trailing comma remains: 'A, B, X+Y' gives ' B,'.
     */
    private String getFormated(String location) {
        String[] locationLineSeparated = location.toString().split(",");
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < locationLineSeparated.length; i++) {
            if (!(locationLineSeparated[i].contains("+"))) {
                sb.append(locationLineSeparated[i]);
                if (i != locationLineSeparated.length - 1)
                    sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Enters pin-on-map mode: shows the pin overlay and the confirm panel with the given label,
     * and hides the address sheet and the keyboard.
     */
    private void onDestinationClick(String buttonText) {
        marker_visiblity.setVisibility(View.VISIBLE);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottom_sheet.setVisibility(View.GONE);
        location_sheet.setVisibility(View.VISIBLE);
        Confirm_pickup_btn_tv.setText(buttonText);
        closeKeyboard();
    }


    /**
     * Static copy of the last checkout result's drop array.
     */
    public static JSONArray array1;

    /**
     * Raw drop array JSON from the checkout result; vehicle rows pass it on as JSON_ARRAY and
     * booking empties it.
     */
    String jsonArray;
    /**
     * Scratch object reused for each stop or drop entry.
     */
    private JSONObject jsonObject;
    /**
     * Drop list sent with route and vehicle requests; null until both ends are first known.
     */
    private JSONArray jsArray;
    /**
     * Stop entries in the order added; removal is by index 0 or 1.
     */
    private JSONArray jsArrayStops;

    /**
     * When 1, the next non-empty geocoding result is not applied and the flag resets to 0.
     */
    int showAddress = 0;

    /**
     * For request code 1218, reads the drop array JSON, pickup coordinates and address from the
     * result, shows the drop text, and reloads the vehicle list when online.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == 1218) {
            try {
                // A null result Intent throws here and the outer catch logs it, leaving every
                // field unchanged.
                jsonArray = data.getExtras().getString("jsonArray");
                PICK_LAT = data.getStringExtra("PICK_LAT");
                PICK_LNG = data.getStringExtra("PICK_LNG");

                try {
                    PICKUP_ADDRESS = data.getStringExtra("PICK_UP_ADDRESS");
                    // A parse failure here only skips the drop text; the second parse below tries
                    // again.
                    array1 = new JSONArray(jsonArray);
                    for (int i = 0; i < array1.length(); i++) {
                        JSONObject getDropObject = array1.getJSONObject(i);
                        tv_product_image.setText("" + getDropObject.getString("drop_location"));
                    }
                } catch (Exception e) {
                }


                try {

                    array1 = new JSONArray(jsonArray);

                    Log.e("JsonArray", String.valueOf(array1));
                    if (array1 != null) {
                        if (array1.length() > 1) {
                            int len = array1.length();
                        }

                        if (Config.isConnectingToInternet(BoltMainActivity.this)) {
                            HashMap<String, String> mHashmap = new HashMap<>();
                            mHashmap.put("latitude", "" + PICK_LAT);
                            mHashmap.put("longitude", "" + PICK_LNG);
                            mHashmap.put("segment_id", "1");
                            mHashmap.put("ride_type", "1");
                            // The request sends jsArray as it stands, not the array just parsed.
                            mHashmap.put("drop_location", "" + jsArray);

                            try {
                                apiManagerNew._post("VIEW_CARS_AND_SERVICES", "https://backend.example/multi-service-v3/public/api/user/cars", mHashmap, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                Log.e("Exception", "" + e);
            }


        }

    }


    /**
     * Reverse geocodes the camera target off the main thread and applies the result on it, falling
     * back to the web geocoder when the device geocoder gives nothing.
     */
    private class GetAddressTask extends AsyncTask<Location, Void, String> {
        Context mContext;

        /**
         * Keeps the given context for the Geocoder.
         */
        public GetAddressTask(Context context) {
            super();
            mContext = context;
        }

        /**
         * When the task finishes, onPostExecute() stores the address and reloads the cars.
         */
        @Override
        protected void onPostExecute(String address) {

            try {
                // An empty address means the device lookup failed; handled in the else branch.
                if (!(address.equals(""))) {

                    if (showAddress == 1) {
                        showAddress = 0;
                    } else {

                        // Addresses containing 'Unnamed' go to the web geocoder, whose
                        // GOOGLE_PLACE_PICKER reply sets PICKUP_ADDRESS.
                        if (address.contains("Unnamed")) {
                            try {
                                apiManagerNew._getgoogleAPI("GOOGLE_PLACE_PICKER", "https://maps.googleapis.com/maps/api/geocode/json?" + "latlng=" + targetLocation.getLatitude() + "," + targetLocation.getLongitude() + "&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key() + "&sensor=true");
                            } catch (Exception e) {
                                DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());

                            }

                        } else {
                            setAddressTet("" + address);
                        }
                    }
                    // Both branches reload the vehicle list the same way.
                    if (sessionManager.getAppConfig().getData().getGeneral_config().isHomescreen_estimate_fare() == true) {
                        try {
                            callViewCarsApi();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            callViewCarsApi();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                } else {
                    // Asks the web geocoder and meanwhile stores the coordinates as text.
                    try {
                        apiManagerNew._getgoogleAPI("GOOGLE_PLACE_PICKER", "https://maps.googleapis.com/maps/api/geocode/json?" + "latlng=" + targetLocation.getLatitude() + "," + targetLocation.getLongitude() + "&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key() + "&sensor=true");
                    } catch (Exception e) {
                        DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                    }

                    try {
                        // '12.5,77.1' becomes '77.1', since setAddressTet drops the first part.
                        setAddressTet(targetLocation.getLatitude() + "," + targetLocation.getLongitude());

                        if (sessionManager.getAppConfig().getData().getGeneral_config().isHomescreen_estimate_fare() == true) {
                            try {
                                callViewCarsApi();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                callViewCarsApi();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {

                    }
                }

            } catch (Exception e) {

            }
        }

        /**
         * Same trimming as getFormated, written straight into PICKUP_ADDRESS.
         */
        private void setAddressTet(String result) {
            String[] locationLineSeparated = result.toString().split(",");
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i < locationLineSeparated.length; i++) {
                if (!(locationLineSeparated[i].contains("+"))) {
                    sb.append(locationLineSeparated[i]);
                    if (i != locationLineSeparated.length - 1)
                        sb.append(",");
                }
            }

            PICKUP_ADDRESS = sb.toString();
        }

        /**
         * Reverse geocodes the given location.
         *
         * @params params One or more Location objects
         * @return A string containing the address of the current
         * location, or an empty string if no address can be found,
         * or an error message
         */
        @Override
        protected String doInBackground(Location... params) {

            Geocoder geocoder =
                    new Geocoder(mContext, Locale.getDefault());

            Location loc = params[0];

            List<Address> addresses = null;
            try {
                // Asks for one result for the task's location.
                addresses = geocoder.getFromLocation(loc.getLatitude(),
                        loc.getLongitude(), 1);
            } catch (IOException e1) {

                Log.e("LocationSampleActivity", "IO Exception in getFromLocation()");
                e1.printStackTrace();
                // Starts the web geocoder from this worker thread and returns '', so
                // onPostExecute's empty branch asks it once more.
                try {
                    apiManagerNew._getgoogleAPI("GOOGLE_PLACE_PICKER", "https://maps.googleapis.com/maps/api/geocode/json?" + "latlng=" + targetLocation.getLatitude() + "," + targetLocation.getLongitude() + "&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key() + "&sensor=true");
                } catch (Exception e) {
                    DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());

                }
                return "";
            } catch (IllegalArgumentException e2) {
                // The error text is not empty, so onPostExecute treats it as an address: 'Illegal
                // arguments 1.0 , 2.0 passed to address service' becomes ' 2.0 passed to address
                // service'.
                String errorString = "Illegal arguments " +
                        Double.toString(loc.getLatitude()) +
                        " , " +
                        Double.toString(loc.getLongitude()) +
                        " passed to address service";
                Log.e("LocationSampleActivity", errorString);
                e2.printStackTrace();
                return errorString;
            }
            Log.d("lkjhgffg", "l" + bottom_sheet_cars.isShown());
            Log.d("lkjhgffg", "" + CarFLAG);
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);

                String result = "";
                // The formatted first line is kept for the confirm button and the drop field.
                selected_address = getFormated(addresses.get(0).getAddressLine(0));

                // Coordinates go to the slot named by focus; the drop is written only while
                // CarFLAG is 0.
                if (focus == 1){
                    PICK_LAT = String.valueOf(loc.getLatitude());
                    PICK_LNG = String.valueOf(loc.getLongitude());
                }
                if (focus == 2) {
                    if (CarFLAG == 0) {
                        DROP_LAT_CHECK = String.valueOf(loc.getLatitude());
                        DROP_LNG_CHECK = String.valueOf(loc.getLongitude());
                    }
                }
                if (focus == 3) {

                    STOP_LAT = String.valueOf(loc.getLatitude());
                    STOP_LNG = String.valueOf(loc.getLongitude());
                }
                if (focus == 4) {
                    STOP_LAT = String.valueOf(loc.getLatitude());
                    STOP_LNG = String.valueOf(loc.getLongitude());
                }

                // save the country code of the current position
                try {
                    String countryCode = addresses.get(0).getCountryCode();
                    sessionManager.setCountrCode(countryCode);
                } catch (Exception e) {
                }


                Log.i("***Address", "" + address);


                // With more than one address line the empty result is returned, which sends
                // onPostExecute down its web-geocoder branch.
                return String.format("%s",
                        // only a single-line address is returned
                        address.getMaxAddressLineIndex() > 0 ?
                                result :
                                address.getAddressLine(0)).toString();


            } else {
                // No result: asks the web geocoder and returns '', which onPostExecute handles as
                // a failed lookup.
                try {
                    apiManagerNew._getgoogleAPI("GOOGLE_PLACE_PICKER", "https://maps.googleapis.com/maps/api/geocode/json?" + "latlng=" + targetLocation.getLatitude() + "," + targetLocation.getLongitude() + "&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key() + "&sensor=true");
                } catch (Exception e) {
                    DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());

                }
                return "";

            }

        }
    }

}
