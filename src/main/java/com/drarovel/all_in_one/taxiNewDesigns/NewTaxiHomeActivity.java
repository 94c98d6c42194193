/*
 * Runs the taxi booking home screen: a map whose camera centre is the pickup point, a drawer menu,
 * bottom sheets of service tabs, vehicle categories and vehicles, and reward gift images. Moving
 * the map ends in the camera-idle listener, which reverse geocodes the centre in GetAddressTask
 * and then calls callViewCarsApi; that reply fills the sheets, sets SELECTED_AREA_ID and starts a
 * driver fetch. Replies from ApiManagerNew return through onFetchComplete or onFetchResultZero,
 * switched on the tag each request was sent with. Holders share selection state in fields such as
 * SELECTED_VEHICLE_ID and jsonArray, which the book button reads via checkDropLoactionArea and the
 * CHECK_DROP_AREA reply before opening checkout.
 */
package com.drarovel.all_in_one.taxiNewDesigns;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.drarovel.all_in_one.taxi.HolderbottomSheet;
import com.drarovel.all_in_one.taxi.activities.CardListActivity;
import com.drarovel.all_in_one.taxi.activities.CustomerSupportActivity;
import com.drarovel.all_in_one.taxi.activities.EditProfileActivity;
import com.drarovel.all_in_one.taxi.activities.EmergencyContatcsActivity;
import com.drarovel.all_in_one.taxi.activities.FareActivity;
import com.drarovel.all_in_one.taxi.activities.FavouriteDriverActivity;
import com.drarovel.all_in_one.taxi.activities.ModelGetAddress;
import com.drarovel.all_in_one.taxi.activities.NewCategoryView.ModelViewServcesAndCarsCategory;
import com.drarovel.all_in_one.taxi.activities.PriceCardActivity;
import com.drarovel.all_in_one.taxi.activities.TrackingActivity;
import com.drarovel.all_in_one.taxi.activities.TripHistoryActivity;
import com.drarovel.all_in_one.taxi.activities.WalletActivity;
import com.drarovel.all_in_one.taxi.holders.ResultCheckHomeServices;
import com.drarovel.all_in_one.taxi.models.ModelActiveRide;
import com.drarovel.all_in_one.taxi.models.ModelDrivers;
import com.drarovel.all_in_one.taxi.models.ModelHomeScreen;
import com.drarovel.all_in_one.taxi.models.ModelViewServcesAndCars;
import com.drarovel.all_in_one.taxi.utils.Config;
import com.drarovel.all_in_one.taxi.utils.MapUtils;
import com.drarovel.all_in_one.taxiNewDesigns.newCheckout.NewCheckoutActivity;
import com.drarovel.all_in_one.taxiNewDesigns.outstation.OutStationMainActivity;
import com.drarovel.all_in_one.taxiNewDesigns.rental.RentalMainActivity;
import com.drarovel.all_in_one.taxiNewDesigns.setAddress.SetAddressActivity;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.onesignal.OneSignal;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Resolve;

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
 * The activity is the map callback, the receiver of every ApiManagerNew reply for this screen, and
 * the seat listener for the seat holders built in setDataForPoolSeat, so all three flows end in
 * methods of this class and share its fields.
 */
public class NewTaxiHomeActivity extends BaseActivity implements OnMapReadyCallback, ApiManagerNew.APIFETCHER, HolderbottomSheet.OnSeatClickListner {

    /**
     * Request code passed to requestPermissions in checkPermission and matched again in
     * onRequestPermissionsResult; results with any other code are ignored there.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 858;
    /**
     * Static, so the guard outlives a single instance of the screen within the process: once a
     * driver reply with term_status 1 opens the terms screen, later replies skip it. Nothing in
     * this class sets it back to 0.
     */
    public static int openScreenTerms = 0;
    /**
     * Parsed copy of the drop-location list; onCreate resets it to an empty array and
     * onActivityResult replaces it with the list returned by the address screen.
     */
    public static JSONArray array1;
    /**
     * Static guard for the ACTIVE_RIDE reply: the handler sets it to 1 before starting tracking,
     * so tracking opens at most once per process from this class.
     */
    static int openTrackScreen = 0;
    @BindView(R.id.menu_btn)
    LinearLayout menuBtn;
    @BindView(R.id.text_view_product_image)
    TextView tv_product_image;
    @BindView(R.id.main_layout)
    ImageView main_layout;
    @BindView(R.id.navigation_placeholder)
    PlaceHolderView nav_placeholder;
    @BindView(R.id.drawer)
    DrawerLayout drawerLayout;
    @BindView(R.id.iv_profile_pic)
    CircleImageView ivProfilePic;
    @BindView(R.id.profileMenuBtn)
    LinearLayout profileMenuBtn;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.tvName)
    TextView tvName;
    /**
     * Rider count for the seat flow, set by onClickSeat to one more than the value the seat holder
     * reports.
     */
    int noOfRiders;
    LinearLayout bottom_sheet;
    @BindView(R.id.pick_pin)
    ImageView pick_pin;
    @BindView(R.id.drop_pin)
    ImageView drop_pin;
    View bottomSheetBackgroundLayer;
    @BindView(R.id.ride_later_clock)
    ImageView notification_icon_new;
    @BindView(R.id.badge_chat_tv)
    TextView badge_chat_tv;
    @BindView(R.id.book_now_button)
    CardView book_now_button;
    @BindView(R.id.place_holder1)
    PlaceHolderView placeHolderServices;
    @BindView(R.id.place_holder2)
    PlaceHolderView place_holder2;
    @BindView(R.id.ll_services)
    LinearLayout llServices;
    @BindView(R.id.ll_service_available)
    LinearLayout llServiceAvailable;
    @BindView(R.id.normal_cars)
    PlaceHolderView service_type_list;
    @BindView(R.id.heading_text)
    TextView heading_text;
    @BindView(R.id.cat_bottom_sheet) LinearLayout cat_bottom_sheet;
    @BindView(R.id.normal_bottom_sheet) CardView normal_bottom_sheet;
    @BindView(R.id.bottom_button) CardView bottom_button;
    @BindView(R.id.static_menu_layout) LinearLayout static_menu_layout;
    @BindView(R.id.dynamic_menu_layout) LinearLayout dynamic_menu_layout;
    @BindView(R.id.place_holder_menu) PlaceHolderView Top_header_menu;
    @BindView(R.id.category_rv) PlaceHolderView categoryPlaceholder;
    @BindView(R.id.placeholder_bottom_sheet) PlaceHolderView placeholderBottomSheet;
    @BindView(R.id.linearLayout)
    LinearLayout back_ll;
    @BindView(R.id.selected)
    LinearLayout selected;
    @BindView(R.id.gift_one) ImageView gift_one;
    @BindView(R.id.gift_two) ImageView gift_two;
    @BindView(R.id.gift_three) ImageView gift_three;

    /**
     * Behavior of the main vehicle sheet; its expanded and collapsed states toggle the dimming
     * layer through the callback set in onCreate.
     */
    private BottomSheetBehavior mBottomSheetBehavior;
    /**
     * Behavior of the category sheet, given a 300 dp peek height whenever the category layout is
     * drawn.
     */
    private BottomSheetBehavior catbehaviour;

    private BottomSheetBehavior normalsheet;
    /**
     * Handler and runnable that together form the driver polling loop; the runnable is assigned in
     * startDriverFetchingInterval and removed in onPause, onResume and the LOGOUT reply.
     */
    Handler mHandelerDrivers = new Handler();
    Runnable mRunnableDrivers;
    /**
     * Request body shared by callHomeDriversAPI, callDriversAPI, checkDropLoactionArea and
     * reward_gift_list; the first three clear it before filling, so their requests carry only the
     * keys they add after clearing.
     */
    private HashMap<String, String> data = new HashMap<>();
    SupportMapFragment mapFragment;
    private GoogleMap mGoogleMap;
    SessionManager sessionManager;
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Set only when the last known device location arrives; the camera-idle listener returns early
     * while it is null, so no address lookup or car request runs before a first fix.
     */
    private LatLng CURRENT_LOCATION;
    private LatLng PICK_LOCATION;
    private FusedLocationProviderClient mFusedLocationClient;
    Location userLocation;
    private final String TAG = "NewTaxiHomeActivity";
    Location targetLocation;
    private ApiManagerNew apiManagerNew;
    ProgressDialog progressDialog;
    SelectedAddress value;
    /**
     * When onPostExecute finds it at 1 it resets it to 0 and keeps the current PICKUP_ADDRESS
     * instead of the geocoded text, skipping exactly one update.
     */
    int showAddress = 0;
    /**
     * Service area id from the latest VIEW_CARS_AND_SERVICES reply; it starts as "" and is sent as
     * the area in driver and drop-area requests and passed on to the price card, rental,
     * outstation and checkout screens.
     */
    String SELECTED_AREA_ID = "";
    /**
     * Current service and vehicle choice as strings, written by the cars reply handler and the
     * vehicle holders and read by callDriversAPI, the book buttons and the CHECK_DROP_AREA
     * handler. Service "5" is the one that expands the seat sheet instead of checking the drop
     * area at once.
     */
    String SELECTED_SERVICE_ID, SELECTED_VEHICLE_ID;
    /**
     * Display values of the chosen vehicle, copied into the checkout extras by the CHECK_DROP_AREA
     * handler; estimateTimeOfVehicle is also written while category vehicle rows are drawn.
     */
    String VEHICLE_NAME, VEHICLE_ETA, VEHICLE_ESTIMATE_FARE, VEHICLE_IMAGE, DROP_OFF, estimateTimeOfVehicle;
    /**
     * Pickup address text, set from the device geocoder, the web geocoding reply, the address
     * screen result, or as "lat,lng" text when no address was found.
     */
    String PICKUP_ADDRESS = "";
    /**
     * PICK_LAT and PICK_LNG come from the address screen result; DROP_LAT_CHECK and DROP_LNG_CHECK
     * hold the first drop entry's coordinates, with "0" in DROP_LAT_CHECK meaning no usable drop
     * point.
     */
    String PICK_LAT, PICK_LNG, DROP_LAT_CHECK, DROP_LNG_CHECK;
    /**
     * Parsed cars reply for the HomeScreen "4" layout, which shows service tabs plus a flat
     * vehicle list.
     */
    ModelViewServcesAndCars mModelViewServcesAndCarsnormal;
    /**
     * Parsed cars reply for the category layout, where vehicles are grouped under the categories
     * of the first service type.
     */
    ModelViewServcesAndCarsCategory mModelViewServcesAndCars;
    /**
     * Raw drop-location JSON array string from the address screen. Null or "" means no
     * destination; the booking path checks this first and sets it back to "" once checkout starts.
     */
    String jsonArray;
    /**
     * Timer that triggers reward_gift_list after 5 seconds; it is recreated after each non-empty
     * gift reply and cancelled in onDestroy.
     */
    CountDownTimer countDownTimernew;
    /**
     * Ids of the gifts currently shown in the three gift images, matched against the full gift
     * list when an image is tapped.
     */
    int gift_id_one , gift_id_two , gift_id_three;
    /**
     * Set to 1 when the user closes the category vehicle panel; while it is 1, a later cars reply
     * with a preselected cat_id shows the category list instead of reopening that category's
     * vehicles.
     */
    int STATUS_FLAG = 0;
    /**
     * Stays 0 until a row in the flat vehicle list is tapped; while 0, each HomeScreen "4" cars
     * reply selects the first vehicle of the first service type.
     */
    int FLAG_VEHICLE_SLECTION = 0;

    /**
     * Position of the tapped row in the category vehicle panel; -1 means none has been tapped.
     * Static, so it keeps its value across instances of the screen.
     */
    public static class Loader {
        static int SelectedItem = -1;
    }

    /**
     * Position of the tapped row in the flat vehicle list. It starts at the int default 0, so the
     * first row is drawn highlighted before any tap, matching the first-vehicle choice the cars
     * reply makes.
     */
    public static class Loader2 {
        public static int SelectedItem;
    }

    int post = -1;

    /**
     * Binds views, wires listeners and applies the app config from SessionManager; map work waits
     * for onMapReady, while the active-ride request and the gift timer start here. modelItemsGifts
     * is created before timer so a gift reply always finds the list ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_taxi_home);
        ButterKnife.bind(this);
        array1 = new JSONArray();
        mBottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        // Behavior of the seat sheet, expanded by the book buttons when service "5" is chosen and
        // collapsed again by callPoolRideMethod.
        sheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet2));
        // "4" selects the service tabs plus flat vehicle list layout; any other value selects the
        // category layout in the cars reply handler.
        HomeScreen = getIntent().getStringExtra("HomeScreen");
        // Optional category to open on arrival; null or "0" means none, otherwise it is parsed as
        // an int and compared with the category ids of the first service type.
        cat_id = getIntent().getStringExtra("cat_id");

        modelItemsGifts = new ArrayList<>();
        timer();

        // Finds the gift in the full reward list whose id equals gift_id_one and opens its
        // details, turning every field into a string with + "". gift_id_one is set by the
        // REWARD_GIFT reply, so the lookup depends on that reply having arrived.
        gift_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < modelGiftReedemList.getData().size(); i++) { if (gift_id_one == modelGiftReedemList.getData().get(i).getId()) {
                        startActivity(new Intent(NewTaxiHomeActivity.this, RewardDetialsContent.class).putExtra("id", modelGiftReedemList.getData().get(i).getId() + "")
                                .putExtra("name", modelGiftReedemList.getData().get(i).getName() + "")
                                .putExtra("reward", modelGiftReedemList.getData().get(i).getRewardPoints() + "")
                                .putExtra("amount", modelGiftReedemList.getData().get(i).getAmount() + "")
                                .putExtra("rides", modelGiftReedemList.getData().get(i).getRides() + "")
                                .putExtra("image", modelGiftReedemList.getData().get(i).getImage() + "")
                                .putExtra("user_reward", modelGiftReedemList.getRewardPoints() + "")
                                .putExtra("user_ride", modelGiftReedemList.getTotalTrips() + "")
                                .putExtra("comment", modelGiftReedemList.getData().get(i).getComment() + ""));
                    }
                }
            }
        });
        // Same lookup as the first image, keyed by gift_id_three, which holds the third entry of
        // the shuffled gift list.
        gift_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < modelGiftReedemList.getData().size(); i++) { if (gift_id_three == modelGiftReedemList.getData().get(i).getId()) {
                        startActivity(new Intent(NewTaxiHomeActivity.this, RewardDetialsContent.class).putExtra("id", modelGiftReedemList.getData().get(i).getId() + "")
                                .putExtra("name", modelGiftReedemList.getData().get(i).getName() + "")
                                .putExtra("reward", modelGiftReedemList.getData().get(i).getRewardPoints() + "")
                                .putExtra("amount", modelGiftReedemList.getData().get(i).getAmount() + "")
                                .putExtra("rides", modelGiftReedemList.getData().get(i).getRides() + "")
                                .putExtra("image", modelGiftReedemList.getData().get(i).getImage() + "")
                                .putExtra("user_reward", modelGiftReedemList.getRewardPoints() + "")
                                .putExtra("user_ride", modelGiftReedemList.getTotalTrips() + "")
                                .putExtra("comment", modelGiftReedemList.getData().get(i).getComment() + ""));
                    }
                }
            }
        });
        // Same lookup keyed by gift_id_two, which holds the second entry of the shuffled gift
        // list.
        gift_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < modelGiftReedemList.getData().size(); i++) { if (gift_id_two == modelGiftReedemList.getData().get(i).getId()) {
                        startActivity(new Intent(NewTaxiHomeActivity.this, RewardDetialsContent.class).putExtra("id", modelGiftReedemList.getData().get(i).getId() + "")
                                .putExtra("name", modelGiftReedemList.getData().get(i).getName() + "")
                                .putExtra("reward", modelGiftReedemList.getData().get(i).getRewardPoints() + "")
                                .putExtra("amount", modelGiftReedemList.getData().get(i).getAmount() + "")
                                .putExtra("rides", modelGiftReedemList.getData().get(i).getRides() + "")
                                .putExtra("image", modelGiftReedemList.getData().get(i).getImage() + "")
                                .putExtra("user_reward", modelGiftReedemList.getRewardPoints() + "")
                                .putExtra("user_ride", modelGiftReedemList.getTotalTrips() + "")
                                .putExtra("comment", modelGiftReedemList.getData().get(i).getComment() + ""));
                    }
                }
            }
        });

        // Dims the screen behind the vehicle sheet while it is expanded and removes the dimming
        // once it collapses; dragging and settling states leave the layer as it was.
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                Log.e("££", "hello");
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBackgroundLayer.setVisibility(View.VISIBLE);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED){
                    bottomSheetBackgroundLayer.setVisibility(View.GONE);
                }
            }
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                Log.e("££", "hello");

            }
        });
        catbehaviour = BottomSheetBehavior.from(findViewById(R.id.cat_bottom_sheet));

        normalsheet = BottomSheetBehavior.from(findViewById(R.id.normal_bottom_sheet));
        sessionManager = new SessionManager(this);
        // The activity passes itself as fetcher, so every request made through apiManagerNew
        // reports back to onFetchComplete, onFetchResultZero or onAPIRunningState with the tag it
        // was sent with.
        apiManagerNew = new ApiManagerNew(this, this);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_frag_main);
        // Kept for onLocationPermissionGranted, which adjusts the layout of a child of this view
        // once location is enabled.
        locationButtonView = mapFragment.getView();
        // mGoogleMap stays null until onMapReady runs; every listener here that reads the camera
        // position depends on that call having happened.
        mapFragment.getMapAsync(this);
        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        // Color.parseColor throws IllegalArgumentException for a string that is not a valid color,
        // so this theming relies on a well-formed primary color in the session.
        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("" + sessionManager.getPrimaryColor()));
        notification_icon_new.setImageTintList(colorStateList);
        notification_icon_new.setBackgroundTintList(colorStateList);
        badge_chat_tv.setBackgroundTintList(colorStateList);
        selected.setBackground(AppUtils.getRoundCornerBackground("" + sessionManager.getPrimaryColor()));
        // The back arrow is shown only when the app has several segments; tapping it finishes this
        // screen and returns to the previous one.
        if (sessionManager.getMultipleSegments()) {
            back_ll.setVisibility(View.VISIBLE);
        } else {
            back_ll.setVisibility(View.GONE);
        }

        back_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Passenger name, number and the extra-details flag are reset on each creation, and again
        // by the book button when no drop is set, so a new booking starts without stored passenger
        // details.
        sessionManager.setUserName("");
        sessionManager.setUserNumber("");
        sessionManager.setAdditionUserDetails(false);

        book_now_button.setCardBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor()));
        profileMenuBtn.setBackground(AppUtils.getRoundCornerBackground("" + sessionManager.getPrimaryColor()));
        // Segment "1" is the same value sent as segment_id in the requests made from this screen.
        sessionManager.setSegmentId("1");
        // check enable and disable navigation menu ui
        if (sessionManager.getAppConfig().getData().isDynamic_navigation_drawer_enable()) {
            dynamic_menu_layout.setVisibility(View.VISIBLE);
            static_menu_layout.setVisibility(View.GONE);

            if (Top_header_menu != null) {
                Top_header_menu.removeAllViews();
            }
            // Builds the dynamic drawer from config in order: "HEADER" entries get a header
            // holder, "CATEGORY" entries are skipped, and every other type becomes a title row
            // carrying its type string. Type comparisons ignore case.
            for (int a = 0; a < sessionManager.getAppConfig().getData().getDynamic_navigation_drawer().size(); a++) {
                if (sessionManager.getAppConfig().getData().getDynamic_navigation_drawer().get(a).type.equalsIgnoreCase("HEADER")) {
                    Top_header_menu.addView(new HolderMenuHeader(this, sessionManager.getAppConfig().getData().getDynamic_navigation_drawer().get(a)));
                } else if (!sessionManager.getAppConfig().getData().getDynamic_navigation_drawer().get(a).type.equalsIgnoreCase("CATEGORY")) {
                    Top_header_menu.addView(new HolderTitleDynamicMenu(this, sessionManager.getAppConfig().getData().getDynamic_navigation_drawer().get(a), sessionManager.getAppConfig().getData().getDynamic_navigation_drawer().get(a).type, "", "", "", value, ""));
                }
            }
        } else {
            dynamic_menu_layout.setVisibility(View.GONE);
            static_menu_layout.setVisibility(View.VISIBLE);
        }

        // An empty marker name keeps the layout's default pickup pin; the camera listeners in
        // onMapReady test the same value to swap the two pins while the map moves.
        if (sessionManager.getAppConfig().getData().getPickup_map_marker().equalsIgnoreCase("")) {
        } else {
            // pick up marker
            Marker(sessionManager.getAppConfig().getData().getPickup_map_marker());
        }
        if (sessionManager.getAppConfig().getData().getDrop_map_marker().equalsIgnoreCase("")) {

        } else {
            // drop marker
            MarkerDrop(sessionManager.getAppConfig().getData().getDrop_map_marker());
        }

        /***
         * This is method is Used Select Destination
         */
        findViewById(R.id.llSelectDestination).setOnClickListener(view -> {
            // Opens the address screen with the current map centre and pickup text; request code
            // 1218 is the only one onActivityResult handles. This reads mGoogleMap, so the map
            // must be ready by the time of the tap.
            startActivityForResult(new Intent(this, SetAddressActivity.class).putExtra("LAT", "" + mGoogleMap.getCameraPosition().target.latitude).putExtra("LNG", "" + mGoogleMap.getCameraPosition().target.longitude).putExtra("PICKUP", PICKUP_ADDRESS), 1218);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        });

        //this code portion is used for main image
        Glide.with(this).load(sessionManager.getAppConfig().getData().getGeneral_config().getLogo_main() + "").into(main_layout);
        // Glide loads the logo in every case; the config flag only decides whether the image view
        // is shown.
        if (sessionManager.getAppConfig().getData().getGeneral_config().isShow_logo_main()) {
            main_layout.setVisibility(View.VISIBLE);
        } else {
            main_layout.setVisibility(View.GONE);
        }

        // Add view according to number of seats that can be selected for pool ride
        setDataForPoolSeat();
        /***
         *  This is method is Used For Active Ride
         */
        try {
            HashMap map = new HashMap();
            map.clear();
            map.put("segment_type", "1");
            // Asks the server for any ride in progress; the ACTIVE_RIDE reply may move straight to
            // the tracking or the fare screen.
            apiManagerNew._post("ACTIVE_RIDE", "https://server.example/multi-service-v3/public/api/user/booking/active", null, sessionManager);
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());

        }

        // A destination is required first. Service "5" expands the seat sheet, and a seat tap
        // continues through onClickSeat to checkDropLoactionArea; every other service goes to
        // checkDropLoactionArea directly. Without a destination the stored passenger details are
        // cleared and a toast asks for a drop location.
        book_now_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (jsonArray != null && !jsonArray.equalsIgnoreCase("")) {
                    if ("5".equals(SELECTED_SERVICE_ID)) {
                        if (jsonArray != null && !jsonArray.equalsIgnoreCase("")) {
                            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        } else {
                            sessionManager.setAdditionUserDetails(false);
                            sessionManager.setUserName("");
                            sessionManager.setUserNumber("");
                            Toast.makeText(NewTaxiHomeActivity.this, "" + getResources().getString(R.string.please_enter_drop_location), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        checkDropLoactionArea();
                    }
                } else {
                    sessionManager.setAdditionUserDetails(false);
                    sessionManager.setUserName("");
                    sessionManager.setUserNumber("");
                    Toast.makeText(NewTaxiHomeActivity.this, "" + getResources().getString(R.string.please_enter_drop_location), Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Same routing as the book button but without the outer destination check: for services
        // other than "5" a missing drop is reported by checkDropLoactionArea, and passenger
        // details are left as they are.
        selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("5".equals(SELECTED_SERVICE_ID)) {
                    if (jsonArray != null && !jsonArray.equalsIgnoreCase("")) {
                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        Toast.makeText(NewTaxiHomeActivity.this, "" + getResources().getString(R.string.please_enter_drop_location), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    checkDropLoactionArea();
                }
            }
        });


        // Profile text and image are read again in onResume, so edits made on the profile screen
        // show on return.
        profileMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NewTaxiHomeActivity.this, EditProfileActivity.class));
                drawerLayout.closeDrawers();
            }
        });
        // Clears and hides the unread badge as the notifications screen opens.
        findViewById(R.id.ride_later_clock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NewTaxiHomeActivity.this, NotificationActivity.class));
                badge_chat_tv.setText("");
                badge_chat_tv.setVisibility(View.GONE);
            }
        });
        // menuBtn is bound to R.id.menu_btn, so the listener set just below on the same view
        // replaces this one; the next listener is the rule that applies.
        menuBtn.setOnClickListener(view -> {
            if (sessionManager.getLanguage().equals("ar")) {
                drawerLayout.openDrawer(Gravity.RIGHT);
            } else {
                drawerLayout.openDrawer(Gravity.LEFT);
            }
        });
        // Guests get the dialog from showDailog instead of the drawer. With language "ar" the
        // drawer opens from the right edge, otherwise from the left.
        findViewById(R.id.menu_btn).setOnClickListener(view -> {
            if (sessionManager.isguestUser()) {
                showDailog();
            } else {
                if (sessionManager.getLanguage().equals("ar")) {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });


        // One holder per configured drawer item, each given its index and this activity for
        // onNavigationMenuClick; an exception stops the loop and leaves the drawer with the items
        // added so far.
        try {
            for (int i = 0; i < sessionManager.getAppConfig().getData().getNavigation_drawer().size(); i++) {
                nav_placeholder.addView(new Holder_Navigation(this, sessionManager, i, this));
            }
        } catch (Exception e) { }

        //image set from session manager
        if (!sessionManager.getUserDetails().get("user_image")
                .equals("null")) {
            // The stored image value is compared with the text "null"; any other value is handed
            // to Glide as the profile picture.
            Glide.with(this).load("" + sessionManager.getUserDetails().get("user_image")).into(ivProfilePic);
        }

        // Fields are joined with a space; a missing entry appears as the text "null", because
        // string concatenation turns null into "null".
        tvPhoneNumber.setText(sessionManager.getUserDetails().get("user_phone_code") + " " + sessionManager.getUserDetails().get("user_phone_number"));
        tvName.setText(sessionManager.getUserDetails().get("user_first_name") + " " + sessionManager.getUserDetails().get("user_last_name"));

    }

    /**
     * Full-screen translucent dialog that back presses and outside taps cannot dismiss. The cross
     * only dismisses it, the later option dismisses it and closes this screen, and continue marks
     * the user logged out, clears the access token and restarts from the splash screen with FLAG
     * "1" in a cleared task.
     */
    private void showDailog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setTitle(null);
        dialog.setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.layout_dailog);

        CardView continueView = dialog.findViewById(R.id.btnContinue);
        CardView doItLaterView = dialog.findViewById(R.id.doitlater);
        ImageView imageView = dialog.findViewById(R.id.cross);

        imageView.setOnClickListener(v -> dialog.dismiss());
        doItLaterView.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });

        continueView.setOnClickListener(v -> {
            sessionManager.makUserLoggedIn(false);
            sessionManager.cleartAccessToken("");
            finish();
            startActivity(new Intent(NewTaxiHomeActivity.this, MultiServiceSplashScreen.class).putExtra("FLAG", "1").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        });

        dialog.show();
    }

    // Used for marker set
    public void Marker(String iamgge) {
        // Maps the config name to a bundled pin, ignoring case: "marker_1.png" through
        // "marker_9.png" select the matching drawable, and any other name leaves the pickup pin as
        // it is.
        if (iamgge.equalsIgnoreCase("marker_1.png")) {
            pick_pin.setImageResource(R.drawable.marker_1);
        } else if (iamgge.equalsIgnoreCase("marker_2.png")) {
            pick_pin.setImageResource(R.drawable.marker_2);
        } else if (iamgge.equalsIgnoreCase("marker_3.png")) {
            pick_pin.setImageResource(R.drawable.marker_3);
        } else if (iamgge.equalsIgnoreCase("marker_4.png")) {
            pick_pin.setImageResource(R.drawable.marker_4);
        } else if (iamgge.equalsIgnoreCase("marker_5.png")) {
            pick_pin.setImageResource(R.drawable.marker_5);
        } else if (iamgge.equalsIgnoreCase("marker_6.png")) {
            pick_pin.setImageResource(R.drawable.marker_6);
        } else if (iamgge.equalsIgnoreCase("marker_7.png")) {
            pick_pin.setImageResource(R.drawable.marker_7);
        } else if (iamgge.equalsIgnoreCase("marker_8.png")) {
            pick_pin.setImageResource(R.drawable.marker_8);
        } else if (iamgge.equalsIgnoreCase("marker_9.png")) {
            pick_pin.setImageResource(R.drawable.marker_9);
        }
    }

    // Used for marker set
    public void MarkerDrop(String iamgge) {
        // Same name-to-drawable mapping as Marker, applied to the drop pin instead.
        if (iamgge.equalsIgnoreCase("marker_1.png")) {
            drop_pin.setImageResource(R.drawable.marker_1);
        } else if (iamgge.equalsIgnoreCase("marker_2.png")) {
            drop_pin.setImageResource(R.drawable.marker_2);
        } else if (iamgge.equalsIgnoreCase("marker_3.png")) {
            drop_pin.setImageResource(R.drawable.marker_3);
        } else if (iamgge.equalsIgnoreCase("marker_4.png")) {
            drop_pin.setImageResource(R.drawable.marker_4);
        } else if (iamgge.equalsIgnoreCase("marker_5.png")) {
            drop_pin.setImageResource(R.drawable.marker_5);
        } else if (iamgge.equalsIgnoreCase("marker_6.png")) {
            drop_pin.setImageResource(R.drawable.marker_6);
        } else if (iamgge.equalsIgnoreCase("marker_7.png")) {
            drop_pin.setImageResource(R.drawable.marker_7);
        } else if (iamgge.equalsIgnoreCase("marker_8.png")) {
            drop_pin.setImageResource(R.drawable.marker_8);
        } else if (iamgge.equalsIgnoreCase("marker_9.png")) {
            drop_pin.setImageResource(R.drawable.marker_9);
        }
    }

    /**
     * One HolderbottomSheet per configured seat entry, labelled with the entry's name and given
     * this activity as its seat listener.
     */
    public void setDataForPoolSeat() {
        for (int a = 0; a < sessionManager.getAppConfig().getData().getGeneral_config().getNo_of_pool_seats().size(); a++) {
            placeholderBottomSheet.addView(new HolderbottomSheet(this, sessionManager.getAppConfig().getData().getGeneral_config().getNo_of_pool_seats().get(a).getName(), this));
        }
    }


    int counter = 0;
    /**
     * Counts down 5000 ms in 1000 ms ticks and fetches the gift list when it finishes. Polling
     * continues only because the REWARD_GIFT reply calls timer again, so a failed request or an
     * empty list ends the cycle.
     */
    public void timer(){

        countDownTimernew = new CountDownTimer(5000, 1000) {

            public void onTick(long millisUntilFinished) {
                counter++;

            }
            public void onFinish() {
                reward_gift_list();
                 }
        }.start();
    }


    ModelRewardGiftNew modelGiftReedemList;
    ArrayList<ModelRewardGiftNew.DataItem> modelItemsGifts;

    /**
     * Posts the gift request with type "1" under tag REWARD_GIFT. An exception here is dropped
     * silently, and because only the reply restarts the timer, no later gift fetch follows it.
     */
    private void reward_gift_list() {
        try {
            data.put("type", "1");
            apiManagerNew._post("REWARD_GIFT", "https://server.example/multi-service-v3/public/api/user/reward-gift-list", data, sessionManager);
        } catch (Exception e) {
        }
    }


    /**
     * Posts the map centre, current area and a distance of "5" under tag HOME_SCREEN_DRIVERS,
     * whose reply redraws the driver markers. Nothing is sent offline, and an unready map throws
     * inside the try and is only logged.
     */
    private void callHomeDriversAPI() {
        if (Config.isConnectingToInternet(this)) {
            try {
                data.clear();
                data.put("area", "" + SELECTED_AREA_ID);
                data.put("segment_id", "1");
                data.put("distance", "5");
                data.put("latitude", "" + mGoogleMap.getCameraPosition().target.latitude);
                data.put("longitude", "" + mGoogleMap.getCameraPosition().target.longitude);
                apiManagerNew._postForTracking("HOME_SCREEN_DRIVERS", "https://server.example/multi-service-v3/public/api/user/homescree/driver", data, sessionManager);
            } catch (Exception e) {
                DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
            }
        }
    }


    /**
     * Requests drivers near the map centre under tag DRIVERS. Before a service is chosen the
     * service, vehicle and type fields are sent empty; afterwards type is SERVICE_SELECTED. For
     * example service "1" with vehicle "7" sends service_type "1" and vehicle_type "7", while
     * service "5" sends vehicle_type "".
     */
    private void callDriversAPI() {

        if (Config.isConnectingToInternet(this)) {
            try {
                if (SELECTED_SERVICE_ID == null) {
                    data.clear();
                    data.put("area", "" + SELECTED_AREA_ID);
                    data.put("service_type", "");
                    data.put("vehicle_type", "");
                    data.put("type", "");
                    data.put("segment_id", "1");
                    data.put("distance", "5");
                    data.put("latitude", "" + mGoogleMap.getCameraPosition().target.latitude);
                    data.put("longitude", "" + mGoogleMap.getCameraPosition().target.longitude);

                    apiManagerNew._postForTracking("DRIVERS", "https://server.example/multi-service-v3/public/api/user/driver", data, sessionManager);
                } else {
                    data.clear();
                    data.put("area", "" + SELECTED_AREA_ID);
                    data.put("service_type", "" + SELECTED_SERVICE_ID);
                    if (SELECTED_SERVICE_ID.equals("5")) {
                        data.put("vehicle_type", "");
                    } else {
                        data.put("vehicle_type", "" + SELECTED_VEHICLE_ID);
                    }
                    data.put("type", "SERVICE_SELECTED");
                    data.put("segment_id", "1");
                    data.put("distance", "5");
                    data.put("latitude", "" + mGoogleMap.getCameraPosition().target.latitude);
                    data.put("longitude", "" + mGoogleMap.getCameraPosition().target.longitude);
                    apiManagerNew._postForTracking("DRIVERS", "https://server.example/multi-service-v3/public/api/user/driver", data, sessionManager);
                }
            } catch (Exception e) {
                DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
            }
        }
    }

    /**
     * Called from a category card tap: expands the vehicle sheet, hides the category sheet and
     * refills place_holder2 with the chosen category's vehicles.
     * HolderServicesViewCategory.onCLick performs the reverse switch.
     */
    public void onClick(int categoryId) {
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        catbehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottom_sheet.setVisibility(View.VISIBLE);
        cat_bottom_sheet.setVisibility(View.GONE);
        bottomSheetBackgroundLayer.setVisibility(View.VISIBLE);
        place_holder2.removeAllViews();

        for(int j=0;j<mModelViewServcesAndCars.getData().getResponse_data().getService_types().get(0).getArr_category().size();j++){
            try {
                // Only categories of the first service type are searched. A category_id equal to categoryId
                // puts its vehicles into place_holder2.
                if (mModelViewServcesAndCars.getData().getResponse_data().getService_types().get(0).getArr_category().get(j).getCategory_id()== categoryId){
                    place_holder2.addView(new HolderServicesViewCategory(this,mModelViewServcesAndCars.getData().getResponse_data().getService_types().get(0).getArr_category().get(j)));
                }
            }catch (Exception e){
                Log.e("££",""+e.getMessage());
            }
        }

    }

    /**
     * Dispatches drawer menu keys; unknown keys do nothing. Some cases close the drawer before
     * starting the next screen and others leave it open.
     */
    public void onNavigationMenuClick(String menuKey) {
        switch (menuKey) {
            case "refund-policy":
                drawerLayout.closeDrawers();
                startActivity(new Intent(this, AboutActivity.class).putExtra("from", "5"));
                break;
            case "language":
                drawerLayout.closeDrawers();
                try {
                    // Lists the configured languages by name; choosing one sets the stored string
                    // version to "0.0", stores the language's locale, finishes this screen and
                    // MultiHomeScreenActivity.activity, and restarts from the splash screen so the
                    // app starts over with the new setting.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.select_language);
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_singlechoice);
                    for (int i = 0; i < sessionManager.getAppConfig().getData().getLanguages().size(); i++) {
                        arrayAdapter.add("" + sessionManager.getAppConfig().getData().getLanguages().get(i).getName());
                    }
                    builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
                    builder.setAdapter(arrayAdapter, (dialog, which) -> {
                        sessionManager.setUpdatedStringVersion("0.0");
                        sessionManager.setLanguage("" + sessionManager.getAppConfig().getData().getLanguages().get(which).getLocale());
                        finish();
                        MultiHomeScreenActivity.activity.finish();
                        startActivity(new Intent(this, MultiServiceSplashScreen.class));
                        dialog.dismiss();
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
                } catch (Exception e) {
                    Snackbar.make(drawerLayout, "" + e.getMessage(), Snackbar.LENGTH_SHORT).show();
                }
                break;
            case "favourite-driver":
                startActivity(new Intent(this, FavouriteDriverActivity.class));
                break;
            case "price-card":
                // Price card receives the current area id, which is still "" before any cars
                // reply, and segment "1".
                startActivity(new Intent(this, PriceCardActivity.class).putExtra("SELECTED_AREA_ID", "" + SELECTED_AREA_ID).putExtra("segment", "1"));
                break;
            case "reward-points":
                startActivity(new Intent(this, RewardHistoryActivity.class));
                break;
            case "logout": {
                // The logout itself happens in the LOGOUT reply; the negative button only closes
                // the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle(R.string.logout_small);
                builder.setMessage(R.string.are_you_sure_to_log_out).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            apiManagerNew._post("LOGOUT", "https://server.example/multi-service-v3/public/api/user/logout", null, sessionManager);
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
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
                break;
            }
            case "promotion-views":
                startActivity(new Intent(this, NotificationActivity.class));
                drawerLayout.closeDrawers();
                break;
            case "account-delete": {
                // The account is removed locally only after the ACCOUNT_DELETE reply; a failure to
                // send the request shows the exception text in a toast.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle(getResources().getString(R.string.account_delete));
                builder.setMessage(getResources().getString(R.string.are_you_sure_you_want_to_delete_account)).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            apiManagerNew._post("ACCOUNT_DELETE", "https://server.example/multi-service-v3/public/api/user/account-delete", null, sessionManager);
                        } catch (Exception e) {
                            Toast.makeText(NewTaxiHomeActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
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
                    // Builds a mailto intent to the configured support address with a subject
                    // line; the chooser lets the user pick a mail app, and any exception is shown
                    // in a snackbar.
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
            case "help_center":
                drawerLayout.closeDrawers();
                // app_version is taken from this screen's own intent; when that extra is absent,
                // "" + null passes the text "null".
                startActivity(new Intent(this, AboutActivity.class).putExtra("from", "9").putExtra("app_version", "" + getIntent().getStringExtra("app_version")));
                break;
            case "reward-gift":
                drawerLayout.closeDrawers();
                startActivity(new Intent(this, RewardListActivity.class));
                break;
            case "rate-us": {
                // Tries the store app's market scheme first; if no activity handles it, the
                // resulting ActivityNotFoundException opens the store web page for the same
                // package instead.
                String packageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                drawerLayout.closeDrawers();
                break;
            }
            case "redeemed-reward":
                drawerLayout.closeDrawers();
                startActivity(new Intent(this, ClaimedRewardActivity.class));
                break;
            case "child-list":
                startActivity(new Intent(this, ChildListActivity.class));
                break;
            case "trip-history":
                startActivity(new Intent(this, TripHistoryActivity.class));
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
                startActivity(new Intent(this, AboutActivity.class).putExtra("from", "1").putExtra("app_version", "" + getIntent().getStringExtra("app_version")));
                break;
            default:
                break;
        }
    }

    // create holder for view category
    @com.sam.placer.annotations.Layout(R.layout.view_category)
    public class HolderServicesViewCategory {
        @com.sam.placer.annotations.View(R.id.categoryName)
        TextView categoryName;
        @com.sam.placer.annotations.View(R.id.placeHolderCategories)
        PlaceHolderView placeHolderCategories;
        @com.sam.placer.annotations.View(R.id.close_expand_view)
        ImageView close_expand_view;
        Context context;
        ModelViewServcesAndCarsCategory.DataBean.ResponseDataBean.ServiceTypesBean.ArrCategoryBean categoryBean;


        /**
         * One expandable card per matching category in place_holder2, holding that category's
         * vehicles in a nested list.
         */
        public HolderServicesViewCategory(Context context, ModelViewServcesAndCarsCategory.DataBean.ResponseDataBean.ServiceTypesBean.ArrCategoryBean categoryBean) {
            this.categoryBean = categoryBean;
            this.context = context;

        }

        @com.sam.placer.annotations.Position
        int position3;

        /**
         * Rebuilds the nested list on each resolve. FLAG is 0 when the category has exactly one
         * vehicle and 1 otherwise, and each vehicle holder copies it: a one-vehicle category
         * selects that vehicle automatically, while with three vehicles nothing is chosen until a
         * tap.
         */
        @Resolve
        private void setdatanew() {
            categoryName.setText(categoryBean.getName());
            placeHolderCategories.removeAllViews();
            for (int a = 0; a < categoryBean.getVehicle().size(); a++) {
                if (categoryBean.getVehicle().size() == 1) {
                    FLAG = 0;
                } else {
                    FLAG = 1;
                }
                placeHolderCategories.addView(new HolderServicesViewCarTypes(NewTaxiHomeActivity.this, categoryBean.getVehicle().get(a), placeHolderCategories, FLAG));
            }

        }

        /**
         * Closing the panel sets STATUS_FLAG to 1, which keeps the category list on screen after
         * the next cars reply.
         */
        @com.sam.placer.annotations.Click(R.id.close_expand_view)
        public void onCLick() {

            STATUS_FLAG = 1;
            bottomSheetBackgroundLayer.setVisibility(View.GONE);
            bottom_sheet.setVisibility(View.GONE);
            cat_bottom_sheet.setVisibility(View.VISIBLE);

        }


    }

    /**
     * Outer FLAG written by HolderServicesViewCategory.setdatanew just before each vehicle holder
     * is constructed with it.
     */
    int FLAG;


    /**
     * Converts density-independent pixels to pixels with the display density, truncating toward
     * zero; 300 dp on a screen with density 2.0 gives 600 px.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Handles only request 1218 from the address screen. resultCode is not checked: a result
     * without data throws at the first read and the method returns. With data it moves the map to
     * the pickup point, shows the drop text and requests cars for that pickup and drop list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1218) {
            try {
                jsonArray = data.getExtras().getString("jsonArray");
                PICK_LAT = data.getStringExtra("PICK_LAT");
                PICK_LNG = data.getStringExtra("PICK_LNG");
            } catch (Exception e) {
                Log.e("Exception", "" + e);
                return;
            }
            try {
                PICKUP_ADDRESS = data.getStringExtra("PICK_UP_ADDRESS");
                array1 = new JSONArray(jsonArray);
                LatLng pickUpLocation = new LatLng(Double.parseDouble(PICK_LAT), Double.parseDouble(PICK_LNG));
                // Moving the camera also ends in the camera-idle listener, which, once
                // CURRENT_LOCATION is set, geocodes the new centre and requests cars for it again.
                mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(pickUpLocation));
                mGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(15));
                // Each entry overwrites the label, so with two stops the second stop's
                // drop_location is the text left on screen.
                for (int a = 0; a < array1.length(); a++) {
                    JSONObject jsonObject = array1.getJSONObject(a);
                    tv_product_image.setText("" + jsonObject.getString("drop_location"));
                }
            } catch (Exception e) {
            }
            try {
                array1 = new JSONArray(jsonArray);
                Log.e("JsonArray", "" + array1);
                if (array1 != null) {
                    if (array1.length() > 1) {
                    }
                }

                // Unlike callViewCarsApi, this request uses the returned pickup coordinates rather
                // than the map centre and sends the raw drop JSON as received.
                if (Config.isConnectingToInternet(this)) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("latitude", "" + PICK_LAT);
                    hashMap.put("longitude", "" + PICK_LNG);
                    hashMap.put("segment_id", "1");
                    hashMap.put("ride_type", "1");
                    hashMap.put("drop_location", "" + jsonArray);
                    try {
                        apiManagerNew._post("VIEW_CARS_AND_SERVICES", "https://server.example/multi-service-v3/public/api/user/cars", hashMap, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                Log.e("Exception", "" + e);
            }
        }
    }

    /**
     * Running-state notices arrive here, but no tag changes the screen.
     */
    @Override
    public void onAPIRunningState(int position, String tag) {
        try {
            switch (tag) {
                case "VIEW_CARS_AND_SERVICES":
                    break;

            }
        } catch (Exception e) {

        }
    }

    /**
     * Uses the map centre as pickup and the stored drop JSON, or "" when none is set, under tag
     * VIEW_CARS_AND_SERVICES. Failures to post are printed and swallowed, but reading the camera
     * before the map is ready throws to the caller.
     */
    public void callViewCarsApi() throws Exception {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("latitude", "" + mGoogleMap.getCameraPosition().target.latitude);
        hashMap.put("longitude", "" + mGoogleMap.getCameraPosition().target.longitude);
        hashMap.put("segment_id", "1");
        hashMap.put("ride_type", "1");
        if (jsonArray != null && !jsonArray.equalsIgnoreCase("")) {
            hashMap.put("drop_location", "" + jsonArray);
        } else {
            hashMap.put("drop_location", "");
        }
        try {
            apiManagerNew._post("VIEW_CARS_AND_SERVICES", "https://server.example/multi-service-v3/public/api/user/cars", hashMap, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches on the request tag. The whole switch sits in one try, so a parse error or missing
     * field in any reply is logged and the rest of that case is skipped.
     */
    @Override
    public void onFetchComplete(Object result, String tag) {

        try {
            switch (tag) {
                case "REWARD_GIFT":
                    // A reply with at least one gift replaces modelItemsGifts with a shuffled copy
                    // of the list; an empty list leaves the images and ids as they were.
                    modelGiftReedemList = SingletonGson.getInstance().fromJson(result + "", ModelRewardGiftNew.class);
                    if (modelGiftReedemList.getData().size() > 0) {
                        modelItemsGifts.clear();
                        for (int i = 0; i < modelGiftReedemList.getData().size(); i++) {
                            modelItemsGifts.add(modelGiftReedemList.getData().get(i));
                        }
                        Collections.shuffle(modelItemsGifts);
                        // Restarting the 5-second timer makes the gift list poll again. Every
                        // successful non-empty fetch therefore schedules the next one, until the
                        // screen is destroyed.
                        if (!isDestroyed()) timer();
                        // Only the first three shuffled gifts are shown; with five gifts, entries
                        // 0, 1 and 2 fill gift_one, gift_two and gift_three and the other two are
                        // ignored. With fewer than three, the remaining images keep their previous
                        // state.
                        for (int i = 0; i < modelItemsGifts.size(); i++) {
                            if (i == 0) {
                                gift_one.setVisibility(View.VISIBLE);
                                gift_id_one = modelItemsGifts.get(i).getId();
                                Glide.with(this).load(modelItemsGifts.get(i).getImage()+"").into(gift_one);
                            } else if (i == 1) {
                                gift_two.setVisibility(View.VISIBLE);
                                gift_id_two = modelItemsGifts.get(i).getId();
                                Glide.with(this).load(modelItemsGifts.get(i).getImage()+"").into(gift_two);
                            } else if (i == 2) {
                                gift_three.setVisibility(View.VISIBLE);
                                gift_id_three = modelItemsGifts.get(i).getId();
                                Glide.with(this).load(modelItemsGifts.get(i).getImage()+"").into(gift_three);
                            }
                        }
                    }


                    break;
                case "ACCOUNT_DELETE":
                    // Shows the server message, clears the session and access token, and restarts
                    // at the splash screen in a cleared task so this screen is no longer on the
                    // back stack.
                    Toast.makeText(this, "" + SingletonGson.getInstance().fromJson(result + "", ModelResultCheck.class).message, Toast.LENGTH_SHORT).show();
                    sessionManager.logoutUser();
                    sessionManager.cleartAccessToken("");
                    finish();
                    startActivity(new Intent(NewTaxiHomeActivity.this, MultiServiceSplashScreen.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    break;
                case "ACTIVE_RIDE":
                    // Only the first ride in the reply is examined. Status "1002", "1003" or
                    // "1004" opens tracking unless multiple rides are allowed; "1005" opens the
                    // fare screen when payment_status is not 1. For example status "1003" with
                    // multiple_rides false and openTrackScreen 0 opens tracking and sets the
                    // guard, so later replies in this process do not reopen it.
                    ModelActiveRide mModelActiveRide = SingletonGson.getInstance().fromJson(result + "", ModelActiveRide.class);
                    if (mModelActiveRide.getData().get(0).getBooking_status().equals("1002") ||
                            mModelActiveRide.getData().get(0).getBooking_status().equals("1003") ||
                            mModelActiveRide.getData().get(0).getBooking_status().equals("1004")) {
                        if (sessionManager.getAppConfig().getData().getRide_config().isMultiple_rides()) {
                        } else {
                            if (openTrackScreen == 0) {
                                openTrackScreen = 1;
                                startActivity(new Intent(NewTaxiHomeActivity.this, TrackingActivity.class).putExtra("BOOKING_ID", "" + mModelActiveRide.getData().get(0).getId()).putExtra("SEGMENT", "1"));
                            }
                        }
                    } else if (mModelActiveRide.getData().get(0).getBooking_status().equals("1005")) {
                        if (mModelActiveRide.getData().get(0).getPayment_status() != 1) {
                            startActivity(new Intent(NewTaxiHomeActivity.this, FareActivity.class).putExtra("BOOKING_ID", "" + mModelActiveRide.getData().get(0).getId()));
                        }
                    }
                    break;

                case "LOGOUT":
                    // Stops the driver polling before leaving, so the runnable posts no more
                    // requests after logout.
                    sessionManager.makUserLoggedIn(false);
                    sessionManager.cleartAccessToken("");
                    try {
                        mHandelerDrivers.removeCallbacks(mRunnableDrivers);
                    } catch (Exception e) {
                    }
                    startActivity(new Intent(this, MultiServiceSplashScreen.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                    break;


                case "HOME_SCREEN_DRIVERS":
                    ModelHomeScreen mModelHomeScreen = SingletonGson.getInstance().fromJson("" + result, ModelHomeScreen.class);
                    try {
                        // When the marker count kept in MapUtils.Markerbank differs from the
                        // number of drivers returned, the map and both Markerbank lists are
                        // cleared before MapUtils draws again; equal counts leave them in place.
                        // An empty driver list clears everything. GoogleMap.clear removes every
                        // marker, polyline and shape on the map.
                        if (mModelHomeScreen.getData().getResponse_data().size() > 0) {
                            try {
                                if (MapUtils.Markerbank.markers_data.size() != mModelHomeScreen.getData().getResponse_data().size()) {
                                    mGoogleMap.clear();
                                    MapUtils.Markerbank.driver_id_data.clear();
                                    MapUtils.Markerbank.markers_data.clear();
                                }

                                String mMarkerDefaultNoSelectionImage = "" + getResources().getDrawable(R.drawable.car);
                                MapUtils.setHomeMarker(mModelHomeScreen, mGoogleMap, mMarkerDefaultNoSelectionImage);
                            } catch (Exception e) {
                                DrarovelLog.logE(TAG, "Exception caught while setting marker " + e.getMessage());
                            }
                        } else {
                            mGoogleMap.clear();
                            MapUtils.Markerbank.driver_id_data.clear();
                            MapUtils.Markerbank.markers_data.clear();
                        }

                        // term_status 1 opens the terms screen in accept mode, guarded by the
                        // static openScreenTerms so it opens once per process.
                        if (mModelHomeScreen.getData().getTerm_status() == 1) {
                            if (openScreenTerms == 0) {
                                startActivity(new Intent(this, TermsAndConditionActivity.class).putExtra("termscondition", "acceptmain").putExtra("from", "1"));
                                openScreenTerms = 1;
                            }
                        }
                    } catch (Exception e) {
                        DrarovelLog.logE(TAG, "Exception caught while setting marker " + e.getMessage());
                    }


                    break;
                case "DRIVERS":
                    // Same marker bookkeeping as HOME_SCREEN_DRIVERS. The marker image comes from
                    // the reply's vehicle type; if reading it throws, for instance when the reply
                    // carries no vehicle, the default car drawable is used instead.
                    ModelDrivers mModelDrivers = SingletonGson.getInstance().fromJson("" + result, ModelDrivers.class);
                    try {
                        if (mModelDrivers.getData().getResponse_data().size() > 0) {
                            try {
                                if (MapUtils.Markerbank.markers_data.size() != mModelDrivers.getData().getResponse_data().size()) {
                                    mGoogleMap.clear();
                                    MapUtils.Markerbank.driver_id_data.clear();
                                    MapUtils.Markerbank.markers_data.clear();
                                }

                                try {
                                    MapUtils.setMarker(mModelDrivers, mGoogleMap, mModelDrivers.getData().getVehicle().getVehicleTypeMapImage(), SELECTED_SERVICE_ID);
                                } catch (Exception e) {
                                    String mMarkerDefaultNoSelectionImage = "" + getResources().getDrawable(R.drawable.car);
                                    MapUtils.setMarker(mModelDrivers, mGoogleMap, mMarkerDefaultNoSelectionImage, SELECTED_SERVICE_ID);
                                }
                            } catch (Exception e) {
                                DrarovelLog.logE(TAG, "Exception caught while setting marker " + e.getMessage());
                            }
                        } else {
                            mGoogleMap.clear();
                            MapUtils.Markerbank.driver_id_data.clear();
                            MapUtils.Markerbank.markers_data.clear();
                        }
                        if (mModelDrivers.getData().getTerm_status() == 1) {
                            if (openScreenTerms == 0) {
                                startActivity(new Intent(this, TermsAndConditionActivity.class).putExtra("termscondition", "acceptmain").putExtra("from", "1"));
                                openScreenTerms = 1;
                            }
                        }
                    } catch (Exception e) {
                        DrarovelLog.logE(TAG, "Exception caught while setting marker " + e.getMessage());
                    }


                    break;

                case "GOOGLE_PLACE_PICKER":
                    Log.e("Obejetc", "" + result);
                    // Fallback for the device geocoder: a status other than "OK" returns without
                    // touching PICKUP_ADDRESS; otherwise the first formatted address becomes the
                    // pickup text and cars are requested again for the current map centre.
                    ModelGoogleApiStatus mModelGoogleApiStatus = SingletonGson.getInstance().fromJson("" + result, ModelGoogleApiStatus.class);
                    ModelGetAddress mModelGetAddress;
                    if (mModelGoogleApiStatus.getStatus().equals("OK")) {
                        mModelGetAddress = SingletonGson.getInstance().fromJson("" + result, ModelGetAddress.class);
                    } else {
                        return;
                    }

                    try {
                        PICKUP_ADDRESS = "" + mModelGetAddress.getResults().get(0).getFormatted_address();
                        if (sessionManager.getAppConfig().getData().getGeneral_config().isHomescreen_estimate_fare()) {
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

                    break;
                case "VIEW_CARS_AND_SERVICES":
                    Log.e("Obejetc", "" + result);
                    // Only result "1" updates the screen. With HomeScreen "4" the service tabs and
                    // the first service type's vehicles are drawn; otherwise the category layout
                    // is drawn. Both paths store SELECTED_AREA_ID from the reply before calling
                    // callDriversAPI, which sends it.
                    ResultCheckHomeServices mViewCars = SingletonGson.getInstance().fromJson("" + result, ResultCheckHomeServices.class);
                    if (mViewCars.getResult().equals("1")) {
                        if (HomeScreen.equalsIgnoreCase("4")) {
                            cat_bottom_sheet.setVisibility(View.GONE);
                            bottom_sheet.setVisibility(View.GONE);
                            normal_bottom_sheet.setVisibility(View.VISIBLE);
                            bottom_button.setVisibility(View.VISIBLE);
                            // The model is reparsed only when the reply has no home_screen value;
                            // otherwise the previously parsed model is drawn again.
                            if (mViewCars.getHome_screen() == null) {
                                try {
                                    mModelViewServcesAndCarsnormal = SingletonGson.getInstance().fromJson("" + result, ModelViewServcesAndCars.class);
                                } catch (Exception e) {

                                }
                            }
                            heading_text.setText("" + mModelViewServcesAndCarsnormal.getData().getResponse_data().getService_types().get(0).getServiceName());
                            llServices.setVisibility(View.VISIBLE);
                            placeHolderServices.getAdapter().notifyDataSetChanged();
                            placeHolderServices.removeAllViews();
                            placeHolderServices.setVisibility(View.VISIBLE);
                            placeHolderServices.removeAllViews();
                            service_type_list.removeAllViews();
                            // Service tabs scroll horizontally; each holder gets "4" so it reads
                            // the ModelViewServcesAndCars service bean.
                            placeHolderServices.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                            for (int a = 0; a < mModelViewServcesAndCarsnormal.getData().getResponse_data().getService_types().size(); a++) {
                                placeHolderServices.addView(new HolderServicesCtegory(placeHolderServices, mModelViewServcesAndCarsnormal, mModelViewServcesAndCarsnormal.getData().getResponse_data().getService_types().get(a), "4"));
                            }
                            // Example: with no vehicle tapped yet and a first vehicle of id 12 in
                            // service type 1, the selection becomes SELECTED_VEHICLE_ID "12" and
                            // SELECTED_SERVICE_ID "1", matching the row Loader2 highlights at
                            // position 0.
                            if (FLAG_VEHICLE_SLECTION == 0) {
                                SELECTED_VEHICLE_ID = String.valueOf(mModelViewServcesAndCarsnormal.getData().getResponse_data().getService_types().get(0).getVehicles().get(0).getId());
                                SELECTED_SERVICE_ID = String.valueOf(mModelViewServcesAndCarsnormal.getData().getResponse_data().getService_types().get(0).getVehicles().get(0).getService_type_id());
                                VEHICLE_NAME = mModelViewServcesAndCarsnormal.getData().getResponse_data().getService_types().get(0).getVehicles().get(0).getVehicleTypeName();
                                VEHICLE_ETA = mModelViewServcesAndCarsnormal.getData().getResponse_data().getService_types().get(0).getVehicles().get(0).getEta();
                                VEHICLE_ESTIMATE_FARE = mModelViewServcesAndCarsnormal.getData().getResponse_data().getService_types().get(0).getVehicles().get(0).getEstimate_fare();
                                VEHICLE_IMAGE = mModelViewServcesAndCarsnormal.getData().getResponse_data().getService_types().get(0).getVehicles().get(0).getVehicleTypeImage();
                                DROP_OFF = "";
                            }
                            for (int a = 0; a < mModelViewServcesAndCarsnormal.getData().getResponse_data().getService_types().get(0).getVehicles().size(); a++) {
                                service_type_list.addView(new HolderNormalView(this, mModelViewServcesAndCarsnormal.getData().getResponse_data().getService_types().get(0).getVehicles().get(a), service_type_list));
                            }
                            SELECTED_AREA_ID = String.valueOf(mModelViewServcesAndCarsnormal.getData().getResponse_data().getId());
                            callDriversAPI();
                        } else {
                            llServices.setVisibility(View.VISIBLE);
                            placeHolderServices.getAdapter().notifyDataSetChanged();
                            placeHolderServices.removeAllViews();
                            place_holder2.getAdapter().notifyDataSetChanged();
                            place_holder2.removeAllViews();
                            // As in the other layout, nothing below is redrawn when the reply
                            // carries a home_screen value.
                            if (mViewCars.getHome_screen() == null) {
                                try {
                                    mModelViewServcesAndCars = SingletonGson.getInstance().fromJson("" + result, ModelViewServcesAndCarsCategory.class);
                                } catch (Exception e) {
                                }
                                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                bottom_sheet.setVisibility(View.GONE);
                                cat_bottom_sheet.setVisibility(View.VISIBLE);
                                bottomSheetBackgroundLayer.setVisibility(View.GONE);
                                normal_bottom_sheet.setVisibility(View.GONE);
                                bottom_button.setVisibility(View.GONE);
                                // A 300 dp peek keeps the category list visible while the sheet is
                                // collapsed.
                                catbehaviour.setPeekHeight(dpToPx(this, 300));
                                placeHolderServices.setVisibility(View.VISIBLE);
                                placeHolderServices.removeAllViews();
                                placeHolderServices.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                                for (int a = 0; a < mModelViewServcesAndCars.getData().getResponse_data().getService_types().size(); a++) {
                                    placeHolderServices.addView(new HolderServicesCtegory(placeHolderServices, mModelViewServcesAndCars, mModelViewServcesAndCars.getData().getResponse_data().getService_types().get(a), "1"));
                                }
                                categoryPlaceholder.removeAllViews();
                                // With a preselected category: after the user closed its panel
                                // (STATUS_FLAG 1) only the category list is shown; otherwise the
                                // list is built and the matching category's vehicles open at once,
                                // as onClick does. For example cat_id "3" with STATUS_FLAG 0 opens
                                // category 3. A non-numeric cat_id makes parseInt throw for each
                                // row, which is only logged.
                                if (cat_id != null && !cat_id.equalsIgnoreCase("0")) {

                                    if (STATUS_FLAG == 1) {
                                        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                        bottom_sheet.setVisibility(View.GONE);
                                        cat_bottom_sheet.setVisibility(View.VISIBLE);
                                        bottomSheetBackgroundLayer.setVisibility(View.GONE);
                                        catbehaviour.setPeekHeight(dpToPx(this, 300));
                                        for (int a = 0; a < mModelViewServcesAndCars.getData().getResponse_data().getService_types().get(0).getArr_category().size(); a++) {
                                            categoryPlaceholder.addView(new HolderCatgoryServices(this, mModelViewServcesAndCars.getData().getResponse_data().getService_types().get(0).getArr_category().get(a)));
                                        }
                                    } else {
                                        for (int a = 0; a < mModelViewServcesAndCars.getData().getResponse_data().getService_types().get(0).getArr_category().size(); a++) {
                                            categoryPlaceholder.addView(new HolderCatgoryServices(this, mModelViewServcesAndCars.getData().getResponse_data().getService_types().get(0).getArr_category().get(a)));
                                        }
                                        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                        catbehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                        bottom_sheet.setVisibility(View.VISIBLE);
                                        cat_bottom_sheet.setVisibility(View.GONE);
                                        place_holder2.removeAllViews();

                                        for (int j = 0; j < mModelViewServcesAndCars.getData().getResponse_data().getService_types().get(0).getArr_category().size(); j++) {
                                            try {
                                                if (mModelViewServcesAndCars.getData().getResponse_data().getService_types().get(0).getArr_category().get(j).getCategory_id() == Integer.parseInt(cat_id)) {
                                                    place_holder2.addView(new HolderServicesViewCategory(this, mModelViewServcesAndCars.getData().getResponse_data().getService_types().get(0).getArr_category().get(j)));
                                                }
                                            } catch (Exception e) {
                                                Log.e("££", "" + e.getMessage());
                                            }
                                        }
                                    }


                                } else {
                                    for (int a = 0; a < mModelViewServcesAndCars.getData().getResponse_data().getService_types().get(0).getArr_category().size(); a++) {
                                        categoryPlaceholder.addView(new HolderCatgoryServices(this, mModelViewServcesAndCars.getData().getResponse_data().getService_types().get(0).getArr_category().get(a)));
                                    }
                                }


                                String id = String.valueOf(mModelViewServcesAndCars.getData().getResponse_data().getId());
                                SELECTED_AREA_ID = id;
                                callDriversAPI();
                            }
                        }


                    }
                    break;


                case "CHECK_DROP_AREA":
                    // Reached after the server accepts the drop point. When the config allows
                    // ride-now with a drop location, a destination and a vehicle are required and
                    // pickup comes from the address screen; otherwise pickup is the map centre and
                    // no drop list is sent. Both paths open NewCheckoutActivity with the collected
                    // values.
                    if (sessionManager.getAppConfig().getData().getRide_config().getNormal().getDrop_location().isRide_now()) {
                        if (jsonArray != null && !jsonArray.equalsIgnoreCase("")) {
                            if (SELECTED_VEHICLE_ID == null) {
                                Toast.makeText(this, "Please Select Vehicle", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("SERVICE_VEHICLE_ID", SELECTED_VEHICLE_ID);
                            // A vehicle id of "0" is sent to checkout as "", any other id as it
                            // is.
                            if (SELECTED_VEHICLE_ID.equals("0")) {
                                map.put("SERVICE_VEHICLE_ID", "");
                            } else {
                                map.put("SERVICE_VEHICLE_ID", SELECTED_VEHICLE_ID);
                            }
                            map.put("VEHICLE_NAME", VEHICLE_NAME);
                            map.put("VEHICLE_ETA", VEHICLE_ETA);
                            map.put("VEHICLE_ESTIMATE_FARE", VEHICLE_ESTIMATE_FARE);
                            map.put("VEHICLE_IMAGE", VEHICLE_IMAGE);
                            map.put("estimateTimeOfVehicle", estimateTimeOfVehicle);
                            map.put("SELECTED_AREA_ID", SELECTED_AREA_ID);
                            data.put("number_of_rider", String.valueOf(noOfRiders));
                            map.put("SELECTED_SERVICE_ID", "" + SELECTED_SERVICE_ID);
                            map.put("PICK_LAT", PICK_LAT);
                            map.put("PICK_LNG", PICK_LNG);
                            map.put("PICKUP_ADDRESS", PICKUP_ADDRESS);
                            map.put("DROP_OFF", "" + DROP_OFF);
                            map.put("SELECTED_SERVICE_ID", "" + SELECTED_SERVICE_ID);
                            map.put("JSON_ARRAY", jsonArray);
                            bottomSheetBackgroundLayer.setVisibility(View.GONE);
                            bottom_sheet.setVisibility(View.GONE);
                            bottom_sheet.setVisibility(View.GONE);
                            // Hides the vehicle sheet and restores the sheet of the active layout,
                            // so returning from checkout shows the list the booking started from.
                            if (HomeScreen.equalsIgnoreCase("4")) {
                                normal_bottom_sheet.setVisibility(View.VISIBLE);
                                bottom_button.setVisibility(View.VISIBLE);
                            } else {
                                cat_bottom_sheet.setVisibility(View.VISIBLE);
                            }
                            // Reset before parsing so an earlier drop value cannot pass the check
                            // when this parse fails.
                            DROP_LAT_CHECK = "0";
                            try {
                                // Only the first drop entry is checked; if it cannot be read,
                                // DROP_LAT_CHECK stays "0" and checkout is refused with a toast.
                                JSONArray array = new JSONArray(map.get("JSON_ARRAY"));
                                JSONObject jsonObject = array.getJSONObject(0);
                                DROP_LAT_CHECK = jsonObject.getString("drop_latitude");
                                DROP_LNG_CHECK = jsonObject.getString("drop_longitude");
                                Log.d("DROP_LAT_CHECK", DROP_LNG_CHECK);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (DROP_LAT_CHECK == null || DROP_LAT_CHECK.equals("0")) {
                                Toast.makeText(this, "" + getResources().getString(R.string.please_enter_drop_location), Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                // HashMap is Serializable, so the whole map travels as one extra.
                                // Clearing jsonArray means the next booking needs a new
                                // destination, and onResume shows the empty-destination prompt
                                // again.
                                startActivity(new Intent(this, NewCheckoutActivity.class).putExtra("hashMap", map));
                                jsonArray = "";
                            }
                        } else {
                            Toast.makeText(this, "" + getResources().getString(R.string.please_enter_drop_location), Toast.LENGTH_SHORT).show();
                        }

                    } else {

                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("SERVICE_VEHICLE_ID", SELECTED_VEHICLE_ID);
                        if (SELECTED_VEHICLE_ID.equals("0")) {
                            map.put("SERVICE_VEHICLE_ID", "");
                        } else {
                            map.put("SERVICE_VEHICLE_ID", SELECTED_VEHICLE_ID);
                        }
                        map.put("VEHICLE_NAME", VEHICLE_NAME);
                        map.put("VEHICLE_ETA", VEHICLE_ETA);
                        map.put("VEHICLE_ESTIMATE_FARE", VEHICLE_ESTIMATE_FARE);
                        map.put("VEHICLE_IMAGE", VEHICLE_IMAGE);
                        map.put("estimateTimeOfVehicle", estimateTimeOfVehicle);
                        map.put("SELECTED_AREA_ID", SELECTED_AREA_ID);

                        // Pickup in this branch is the map centre, not PICK_LAT and PICK_LNG.
                        map.put("PICK_LAT", "" + mGoogleMap.getCameraPosition().target.latitude);
                        map.put("PICK_LNG", "" + mGoogleMap.getCameraPosition().target.longitude);
                        map.put("PICKUP_ADDRESS", PICKUP_ADDRESS);
                        map.put("DROP_OFF", "" + DROP_OFF);
                        map.put("JSON_ARRAY", "");
                        bottomSheetBackgroundLayer.setVisibility(View.GONE);
                        bottom_sheet.setVisibility(View.GONE);
                        if (HomeScreen.equalsIgnoreCase("4")) {
                            normal_bottom_sheet.setVisibility(View.VISIBLE);
                            bottom_button.setVisibility(View.VISIBLE);
                        } else {
                            cat_bottom_sheet.setVisibility(View.VISIBLE);
                        }
                        DROP_LAT_CHECK = "0";
                        startActivity(new Intent(this, NewCheckoutActivity.class).putExtra("hashMap", map));
                        jsonArray = "";
                    }
                    break;

            }
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while parsing " + e.getMessage());

        }

    }

    /**
     * Replies whose result is zero: a rejected drop point shows the server message, and an empty
     * cars reply hides every booking sheet and shows llServiceAvailable instead.
     */
    @Override
    public void onFetchResultZero(String message, String tag) {
        switch (tag) {
            case "CHECK_DROP_AREA":
                Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
                break;
            case "VIEW_CARS_AND_SERVICES":
                cat_bottom_sheet.setVisibility(View.GONE);
                normal_bottom_sheet.setVisibility(View.GONE);
                bottom_button.setVisibility(View.GONE);
                llServiceAvailable.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Styles the map, caps zoom at 20 and enables location if permission is already held. The
     * camera listeners swap pins while dragging when no pickup marker is configured, and on each
     * idle store the centre and start an address lookup.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        mGoogleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.style_uber));
        mGoogleMap.setMaxZoomPreference(20.0f);
        if (checkPermission()) {
            onLocationPermissionGranted();
        }
        try {
            // Stores the initial camera target before any device location is known.
            sessionManager.setLocation(String.valueOf(mGoogleMap.getCameraPosition().target.latitude), String.valueOf(mGoogleMap.getCameraPosition().target.longitude));

        } catch (Exception e) {

        }
        mGoogleMap.setOnCameraMoveStartedListener(i -> {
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
                // Until the first device location arrives, idle events change nothing but the
                // pins.
                if (CURRENT_LOCATION == null) {
                    return;
                }
                targetLocation = new Location("");
                targetLocation.setLatitude(mGoogleMap.getCameraPosition().target.latitude);
                targetLocation.setLongitude(mGoogleMap.getCameraPosition().target.longitude);
                sessionManager.setLocation(String.valueOf(mGoogleMap.getCameraPosition().target.latitude), String.valueOf(mGoogleMap.getCameraPosition().target.longitude));
            } catch (Exception e) {
                DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                return;
            }

            try {
                // The lookup runs off the UI thread; its onPostExecute sets the pickup text and
                // requests cars.
                new GetAddressTask(getApplicationContext()).execute(targetLocation);
            } catch (Exception e) {
            }
        });
    }

    /**
     * Stores one more than the value the seat holder passes, so 2 becomes 3, then continues the
     * booking through callPoolRideMethod.
     */
    @Override
    public void onClickSeat(int noOfRiders) {
        this.noOfRiders = noOfRiders + 1;
        callPoolRideMethod();
    }

    /**
     * Collapses the seat sheet before the drop-area check, whose reply may open checkout.
     */
    private void callPoolRideMethod() {
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        checkDropLoactionArea();
    }


    /**
     * Reverse geocodes one location with the platform Geocoder in the background and hands a
     * one-line address to onPostExecute; on failure or no result it asks the web geocoding service
     * through apiManagerNew instead, whose reply arrives as GOOGLE_PLACE_PICKER.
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
                // Asks for at most one result. Geocoder throws IOException when the lookup itself
                // fails and IllegalArgumentException when latitude is outside -90..90 or longitude
                // outside -180..180.
                addresses = geocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
            } catch (IOException e) {
                Log.e("LocationSampleActivity", "IO Exception in getFromLocation()");
                e.printStackTrace();

                try {
                    // Builds the web request from targetLocation, the outer field set by the idle
                    // listener, rather than from the task's own parameter.
                    apiManagerNew._getgoogleAPI("GOOGLE_PLACE_PICKER", "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + targetLocation.getLatitude() + "," + targetLocation.getLongitude() + "&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key() + "&sensor=true");
                } catch (Exception f) {
                    DrarovelLog.logE(TAG, "Exception caught while calling API " + f.getMessage());
                }
                return "";
            } catch (IllegalArgumentException e) {
                String errorString = "Illegal arguments " + Double.toString(loc.getLatitude()) + " , " + Double.toString(loc.getLongitude()) + " passed to address service";
                Log.e("LocationSampleActivity", errorString);
                e.printStackTrace();
                return errorString;
            }
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                try {
                    String countryCode = addresses.get(0).getCountryCode();
                    // The address's country code is saved to the session on each successful
                    // lookup.
                    sessionManager.setCountrCode(countryCode);
                } catch (Exception e) {

                }

                Log.i("***Address", address + "");
                return String.format("%s", address.getMaxAddressLineIndex() <= 0 ? address.getAddressLine(0) : "");
            } else {
                try {
                    apiManagerNew._getgoogleAPI("GOOGLE_PLACE_PICKER", "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + targetLocation.getLatitude() + "," + targetLocation.getLongitude() + "&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key() + "&sensor=true");
                } catch (Exception f) {
                    DrarovelLog.logE(TAG, "Exception caught while calling API " + f.getMessage());
                }
                return "";
            }
        }

        /**
         * Writes the outer PICKUP_ADDRESS field.
         */
        private void setAddressTet(String data) {
            PICKUP_ADDRESS = data;
        }

        /**
         * A non-empty result sets the pickup text unless showAddress is 1 or the text contains
         * "Unnamed", in which case the web geocoder is asked instead; cars are then requested. An
         * empty result asks the web geocoder, shows the raw coordinates meanwhile, e.g.
         * "12.5,77.6", and requests cars; the later GOOGLE_PLACE_PICKER reply may replace the text
         * and request cars again.
         */
        @Override
        protected void onPostExecute(String address) {
            try {
                if (!address.equals("")) {
                    if (showAddress == 1) {
                        showAddress = 0;
                    } else {
                        if (address.contains("Unnamed")) {
                            try {
                                apiManagerNew._getgoogleAPI("GOOGLE_PLACE_PICKER", "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + targetLocation.getLatitude() + "," + targetLocation.getLongitude() + "&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key() + "&sensor=true");
                            } catch (Exception f) {
                                DrarovelLog.logE(TAG, "Exception caught while calling API " + f.getMessage());
                            }
                        } else {
                            setAddressTet("" + address);
                        }
                    }


                    if (sessionManager.getAppConfig().getData().getGeneral_config().isHomescreen_estimate_fare()) {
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
                    try {
                        apiManagerNew._getgoogleAPI("GOOGLE_PLACE_PICKER", "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + targetLocation.getLatitude() + "," + targetLocation.getLongitude() + "&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key() + "&sensor=true");
                    } catch (Exception f) {
                        DrarovelLog.logE(TAG, "Exception caught while calling API " + f.getMessage());
                    }
                    try {
                        setAddressTet(targetLocation.getLatitude() + "," + targetLocation.getLongitude());


                        if (sessionManager.getAppConfig().getData().getGeneral_config().isHomescreen_estimate_fare()) {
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
    }

    /**
     * Returns true if either fine or coarse location is granted. Only when both are missing does
     * it request fine location, show a toast and return false; the answer arrives in
     * onRequestPermissionsResult.
     */
    private boolean checkPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
            Toast.makeText(this, "Please give location permission", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The map must be ready as well; if it is not, onMapReady checks the permission again
        // itself.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && mGoogleMap != null) {
            onLocationPermissionGranted();
        }
    }

    View locationButtonView;

    @SuppressWarnings({"MissingPermission"})
    private void onLocationPermissionGranted() {
        // setMyLocationEnabled requires a location permission, so the grant is checked again
        // before enabling it.
        if (!checkPermission()) {
            return;
        }
        mGoogleMap.setMyLocationEnabled(true);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((View) locationButtonView.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2")).getLayoutParams();
        // move the map's my-location button off the top and center it in its parent
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        // Margins are in pixels: 30 on the right and 200 at the bottom.
        layoutParams.setMargins(0, 0, 30, 200);
        // getLastLocation can report null when the device has no recent fix; then CURRENT_LOCATION
        // stays unset and the idle listener keeps returning early. With a location the camera
        // jumps to it at zoom 17 and the position is sent to OneSignal as a user tag.
        mFusedLocationClient.getLastLocation().addOnSuccessListener(this, location -> {
            if (location != null) {
                userLocation = location;
                CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(userLocation.getLatitude(), userLocation.getLongitude())).zoom(17).build();
                CURRENT_LOCATION = new LatLng(location.getLatitude(), location.getLongitude());
                OneSignal.sendTag("user_location", location.getLatitude() + "," + location.getLongitude());
                mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            } else {
                userLocation = null;
            }
        });

    }

    /**
     * runOnUiThread runs the runnable at once when called from the UI thread, as onResume does, so
     * the first check happens immediately and later ones come from mHandelerDrivers.
     */
    private void startDriverFetchingInterval() {
        try {
            runOnUiThread(mRunnableDrivers = () -> {

                // Runs on the UI thread and reschedules itself every 8 seconds (8 * 1000 ms) until
                // onPause removes it. The != "" checks compare references, not contents, so they
                // pass for any string that is not the "" literal itself. When the checks pass, the
                // driver list is fetched only for a logged-in user whose config has
                // lat_long_storing_at equal to 1.
                if (SELECTED_AREA_ID != "" && SELECTED_SERVICE_ID != "" && SELECTED_VEHICLE_ID != "" && mGoogleMap.getCameraPosition().target.latitude != 0 && mGoogleMap.getCameraPosition().target.longitude != 0) {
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
                try {
                    mHandelerDrivers.postDelayed(mRunnableDrivers, 8 * 1000);
                } catch (Exception e) {
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onPause() {
        // Service type 0 is what the service tabs and category cards compare with their position,
        // so after returning the first one is drawn as selected.
        super.onPause();
        sessionManager.setServiceType(0);
        sessionManager.setServiceMainId(0);
        // Stops the driver polling while the screen is away. onResume starts it again.
        mHandelerDrivers.removeCallbacks(mRunnableDrivers);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the reward gift polling with the screen.
        countDownTimernew.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing any pending run before starting keeps at most one polling loop queued on the
        // handler.
        mHandelerDrivers.removeCallbacks(mRunnableDrivers);
        if (sessionManager.getAppConfig().getData().getGeneral_config().getLat_long_storing_at() == 1) {
            startDriverFetchingInterval();
        }
        // Without a destination the label falls back to the where-going prompt; a chosen drop
        // keeps the text set in onActivityResult.
        if (jsonArray != null && !jsonArray.equalsIgnoreCase("")) {
        } else {
            tv_product_image.setText("" + getResources().getString(R.string.where_going));
        }
        //image set from session manager
        if (!sessionManager.getUserDetails().get("user_image")
                .equals("null")) {
            Glide.with(this).load("" + sessionManager.getUserDetails().get("user_image")).into(ivProfilePic);
        }
        // Name and phone are read from the session on every resume so stored changes show on
        // return.
        tvPhoneNumber.setText(sessionManager.getUserDetails().get("user_phone_code") + " " + sessionManager.getUserDetails().get("user_phone_number"));
        tvName.setText(sessionManager.getUserDetails().get("user_first_name") + " " + sessionManager.getUserDetails().get("user_last_name"));
    }

    public void onCompleteDriverRating() {
    }

    /**
     * Replaced in onCreate by the "HomeScreen" intent extra, which may be null when the extra is
     * absent.
     */
    String HomeScreen = "";
    String cat_id;


    /**
     * Extracts the first drop point from jsonArray and asks the server, under tag CHECK_DROP_AREA,
     * whether it lies in the current area for the chosen service. For example
     * [{"drop_latitude":"12.9","drop_longitude":"77.5"}] sends latitude "12.9" and longitude
     * "77.5". A missing or unreadable list leaves DROP_LAT_CHECK at "0" and shows a toast;
     * offline, only a toast is shown.
     */
    private void checkDropLoactionArea() {
        if (Config.isConnectingToInternet(this)) {
            try {
                // Reset first so a drop value from an earlier attempt cannot pass when parsing
                // fails.
                DROP_LAT_CHECK = "0";
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("JSON_ARRAY", jsonArray);
                JSONArray array = new JSONArray(map.get("JSON_ARRAY"));
                JSONObject jsonObject = array.getJSONObject(0);
                DROP_LAT_CHECK = jsonObject.getString("drop_latitude");
                DROP_LNG_CHECK = jsonObject.getString("drop_longitude");
                Log.d("DROP_LAT_CHECK", DROP_LNG_CHECK);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (DROP_LAT_CHECK == null || DROP_LAT_CHECK.equals("0")) {
                Toast.makeText(this, "" + getResources().getString(R.string.please_enter_drop_location), Toast.LENGTH_SHORT).show();
                return;
            } else {

                // data is cleared so keys left by driver requests are not sent with the area
                // check.
                data.clear();
                data.put("area_id", "" + SELECTED_AREA_ID);
                data.put("latitude", "" + DROP_LAT_CHECK);
                data.put("longitude", "" + DROP_LNG_CHECK);
                data.put("service_type", "" + SELECTED_SERVICE_ID);
                try {
                    apiManagerNew._post("CHECK_DROP_AREA", "https://server.example/multi-service-v3/public/api/user/check-droplocation/area", data, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Behavior of the seat sheet, assigned in onCreate from R.id.bottom_sheet2.
     */
    BottomSheetBehavior sheetBehavior;

    // create holder for services
    @com.sam.placer.annotations.Layout(R.layout.holder_services)
    class HolderServicesCtegory {
        @com.sam.placer.annotations.View(R.id.cardViewService)
        LinearLayout cardViewService;
        @com.sam.placer.annotations.View(R.id.service_name)
        TextView service_name;
        PlaceHolderView placeHolderView;
        ModelViewServcesAndCarsCategory modelViewServcesAndCars;
        ModelViewServcesAndCarsCategory.DataBean.ResponseDataBean.ServiceTypesBean serviceTypesBean;

        ModelViewServcesAndCars mModelViewServcesAndCarsnormal;
        ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean serviceTypesBean1;
        String services_view;

        /**
         * Constructor for the HomeScreen "4" layout; it fills serviceTypesBean1 and leaves the
         * category fields null, so services_view must be "4" for this holder.
         */
        public HolderServicesCtegory(PlaceHolderView placeHolderView, ModelViewServcesAndCars mModelViewServcesAndCarsnormal, ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean serviceTypesBean1, String homeScreen) {
            this.placeHolderView = placeHolderView;
            this.services_view = homeScreen;
            this.mModelViewServcesAndCarsnormal = mModelViewServcesAndCarsnormal;
            this.serviceTypesBean1 = serviceTypesBean1;

        }

        /**
         * Constructor for the category layout; it fills serviceTypesBean, which is read whenever
         * services_view is not "4".
         */
        public HolderServicesCtegory(PlaceHolderView placeHolderView, ModelViewServcesAndCarsCategory mModelViewServcesAndCars, ModelViewServcesAndCarsCategory.DataBean.ResponseDataBean.ServiceTypesBean serviceTypesBean, String homeScreen) {
            this.modelViewServcesAndCars = mModelViewServcesAndCars;
            this.serviceTypesBean = serviceTypesBean;
            this.placeHolderView = placeHolderView;
            this.services_view = homeScreen;
        }

        @com.sam.placer.annotations.Position
        int mPosition;

        @Resolve
        private void setData() {
            // The tab whose position equals the session's service type is drawn selected in the
            // primary color with white text; the rest are white with black text.
            if (sessionManager.getServiceType() == mPosition) {
                ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("" + sessionManager.getPrimaryColor()));
                cardViewService.setBackground(getResources().getDrawable(R.drawable.primary_color_car_select));
                cardViewService.setBackgroundTintList(colorStateList);
                service_name.setTextColor(getResources().getColor(R.color.white));
            } else {
                ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#ffffff"));
                cardViewService.setBackground(getResources().getDrawable(R.drawable.non_select_color));
                cardViewService.setBackgroundTintList(colorStateList);
                service_name.setTextColor(getResources().getColor(R.color.black));
            }
            if (services_view.equalsIgnoreCase("4")) {
                service_name.setText(serviceTypesBean1.getServiceName());
            } else {
                service_name.setText(serviceTypesBean.getServiceName());
            }
        }

        @com.sam.placer.annotations.Click(R.id.cardViewService)
        private void performClick() {
            // Refreshes the row so every tab redraws its highlight from the new service type, then
            // opens rental for service id 2 or outstation for id 4 with the map centre, area, tab
            // name and pickup text. Other ids only move the highlight.
            placeHolderView.refresh();
            sessionManager.setServiceType(mPosition);
            sessionManager.setServiceMainId(mPosition);
            if (services_view.equalsIgnoreCase("4")) {
                if(serviceTypesBean1.getId()==2){
                    startActivity(new Intent(NewTaxiHomeActivity.this, RentalMainActivity.class).putExtra("PICK_LAT", mGoogleMap.getCameraPosition().target.latitude + "")
                            .putExtra("PICK_LNG", mGoogleMap.getCameraPosition().target.longitude + "")
                            .putExtra("AREA_ID", SELECTED_AREA_ID + "")
                            .putExtra("SERVICE_NAME", service_name.getText().toString()+"")
                            .putExtra("PICKUP_ADDRESS", PICKUP_ADDRESS+""));
                }else if(serviceTypesBean1.getId()==4){
                    startActivity(new Intent(NewTaxiHomeActivity.this, OutStationMainActivity.class).putExtra("PICK_LAT", mGoogleMap.getCameraPosition().target.latitude + "")
                            .putExtra("PICK_LNG", mGoogleMap.getCameraPosition().target.longitude + "")
                            .putExtra("AREA_ID", SELECTED_AREA_ID + "")
                            .putExtra("SERVICE_NAME", service_name.getText().toString()+"")
                            .putExtra("PICKUP_ADDRESS", PICKUP_ADDRESS+""));
                }
            }else {
                if(serviceTypesBean.getId()==2){
                    startActivity(new Intent(NewTaxiHomeActivity.this, RentalMainActivity.class).putExtra("PICK_LAT", mGoogleMap.getCameraPosition().target.latitude + "")
                            .putExtra("PICK_LNG", mGoogleMap.getCameraPosition().target.longitude + "")
                            .putExtra("AREA_ID", SELECTED_AREA_ID + "")
                            .putExtra("SERVICE_NAME", service_name.getText().toString()+"")
                            .putExtra("PICKUP_ADDRESS", PICKUP_ADDRESS+""));
                }else if(serviceTypesBean.getId()==4){
                    startActivity(new Intent(NewTaxiHomeActivity.this, OutStationMainActivity.class).putExtra("PICK_LAT", mGoogleMap.getCameraPosition().target.latitude + "")
                            .putExtra("PICK_LNG", mGoogleMap.getCameraPosition().target.longitude + "")
                            .putExtra("AREA_ID", SELECTED_AREA_ID + "")
                            .putExtra("SERVICE_NAME", service_name.getText().toString()+"")
                            .putExtra("PICKUP_ADDRESS", PICKUP_ADDRESS+""));
                }
            }

        }
    }

    @com.sam.placer.annotations.Layout(R.layout.cars_catogory)
    class HolderCatgoryServices {

        @com.sam.placer.annotations.View(R.id.cars)
        ImageView cars;
        @com.sam.placer.annotations.View(R.id.cat_name)
        TextView cat_name;
        @com.sam.placer.annotations.View(R.id.cat_estimate_time)
        TextView cat_estimate_time;
        @com.sam.placer.annotations.View(R.id.root_cat)
        LinearLayout root_cat;
        @com.sam.placer.annotations.View(R.id.estimate_text)
        TextView estimate_text;
        Context context;
        ModelViewServcesAndCarsCategory.DataBean.ResponseDataBean.ServiceTypesBean.ArrCategoryBean arrCategoryBean;

        /**
         * One card per category of the first service type, shown in categoryPlaceholder.
         */
        public HolderCatgoryServices(Context context, ModelViewServcesAndCarsCategory.DataBean.ResponseDataBean.ServiceTypesBean.ArrCategoryBean arrCategoryBean) {
            this.context = context;
            this.arrCategoryBean = arrCategoryBean;
        }

        @com.sam.placer.annotations.Position
        int mPosition;

        @Resolve
        private void setData() {
            // The highlight uses the same session service type as the service tabs, compared with
            // this card's position.
            if (sessionManager.getServiceType() == mPosition) {
                root_cat.setBackground(getResources().getDrawable(R.drawable.cat_select));

            } else {
                root_cat.setBackground(getResources().getDrawable(R.drawable.cat_nonselect));

            }
            Glide.with(NewTaxiHomeActivity.this).load(arrCategoryBean.getCategory_image()).into(cars);
            cat_name.setText("" + arrCategoryBean.getName());
            // An empty ETA shows the bookyourRide text in green and hides the estimate label;
            // otherwise the ETA and its label are shown with the ETA in black.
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
        @com.sam.placer.annotations.Click(R.id.root_cat)
        private void performClick() {
            // A category opens only after a destination is set; the context check ties the call to
            // this activity.
            if (jsonArray != null && !jsonArray.equalsIgnoreCase("")) {
            if (context instanceof NewTaxiHomeActivity)
                ((NewTaxiHomeActivity) context).onClick(arrCategoryBean.getCategory_id());
            } else {
                Toast.makeText(NewTaxiHomeActivity.this, "" + getResources().getString(R.string.please_enter_drop_location), Toast.LENGTH_SHORT).show();
            }
        }

    }

    // create holder for normal view

    @com.sam.placer.annotations.Layout(R.layout.normal_services_view)
    class HolderNormalView {

        @com.sam.placer.annotations.View(R.id.cars)
        ImageView cars;
        @com.sam.placer.annotations.View(R.id.cat_name)
        TextView cat_name;
        @com.sam.placer.annotations.View(R.id.estimate_time)
        TextView estimate_time;
        @com.sam.placer.annotations.View(R.id.estimate_fare)
        TextView estimate_fare;
        @com.sam.placer.annotations.View(R.id.root_cat)
        LinearLayout root_cat;

        Context context;
        ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.VehiclesBean vehiclesBean;
        PlaceHolderView placeHolderView;

        /**
         * One row of the flat vehicle list used by the HomeScreen "4" layout.
         */
        public HolderNormalView(Context context, ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.VehiclesBean vehiclesBean, PlaceHolderView placeHolderView) {
            this.context = context;
            this.vehiclesBean = vehiclesBean;
            this.placeHolderView = placeHolderView;
        }

        @com.sam.placer.annotations.Position
        int mPosition5;

        @Resolve
        private void setData() {
            // Loader2.SelectedItem is static and starts at 0, so the first row is highlighted
            // until a tap changes it.
            if (Loader2.SelectedItem == mPosition5) {
                root_cat.setBackground(getResources().getDrawable(R.drawable.cat_select));
            } else {
                root_cat.setBackground(getResources().getDrawable(R.drawable.cat_nonselect));
            }
            Glide.with(NewTaxiHomeActivity.this).load(vehiclesBean.getVehicleTypeImage()).into(cars);
            cat_name.setText("" + vehiclesBean.getVehicleTypeName());
            estimate_time.setText("" + vehiclesBean.getEta());
            estimate_time.setTextColor(getResources().getColor(R.color.black));
            estimate_fare.setText("" + vehiclesBean.getEstimate_fare());
            estimate_time.setTextColor(getResources().getColor(R.color.black));
        }

        @com.sam.placer.annotations.Click(R.id.root_cat)
        private void performClick() {
            // Setting FLAG_VEHICLE_SLECTION to 1 stops later cars replies from replacing this
            // choice with the first vehicle; the refresh redraws every row's highlight from the
            // new position.
            Loader2.SelectedItem = mPosition5;
            FLAG_VEHICLE_SLECTION = 1;
            SELECTED_VEHICLE_ID = String.valueOf(vehiclesBean.getId());
            SELECTED_SERVICE_ID = String.valueOf(vehiclesBean.getService_type_id());
            VEHICLE_NAME = vehiclesBean.getVehicleTypeName();
            VEHICLE_ETA = vehiclesBean.getEta();
            VEHICLE_ESTIMATE_FARE = vehiclesBean.getEstimate_fare();
            VEHICLE_IMAGE = vehiclesBean.getVehicleTypeImage();
            DROP_OFF = "";
            placeHolderView.refresh();
        }

    }

    @com.sam.placer.annotations.Layout(R.layout.car_type_holder)
    public class HolderServicesViewCarTypes {
        @com.sam.placer.annotations.View(R.id.ivCarType)
        ImageView ivCarType;
        @com.sam.placer.annotations.View(R.id.cat_estimate_time)
        TextView cat_estimate_time;
        @com.sam.placer.annotations.View(R.id.serviceName)
        TextView serviceNameTwo;
        @com.sam.placer.annotations.View(R.id.estimate_fare)
        TextView estimate_fare;
        @com.sam.placer.annotations.View(R.id.root)
        LinearLayout root;
        @com.sam.placer.annotations.View(R.id.vehicleDecription)
        TextView vehicleDecription;

        ModelViewServcesAndCarsCategory.DataBean.ResponseDataBean.ServiceTypesBean.ArrCategoryBean.VehicleBean vehicleBean;
        Activity activity;
        PlaceHolderView mPlaceHolderView;
        int FLAG;

        /**
         * One vehicle row inside a category card; flag comes from the card and is 0 only when the
         * category has a single vehicle.
         */
        public HolderServicesViewCarTypes(Activity activity, ModelViewServcesAndCarsCategory.DataBean.ResponseDataBean.ServiceTypesBean.ArrCategoryBean.VehicleBean vehicleBean, PlaceHolderView placeHolderCategories, int flag) {
            this.vehicleBean = vehicleBean;
            this.activity = activity;
            this.mPlaceHolderView = placeHolderCategories;
            this.FLAG = flag;

        }

        @com.sam.placer.annotations.Position
        int position3;

        @Resolve
        private void setdata() {

            // Three cases: the tapped position is highlighted; otherwise a single-vehicle category
            // highlights its vehicle and writes it into the selection fields, including drop-off;
            // any other row is drawn plain. Each row drawn through the else branch also writes its
            // ETA into estimateTimeOfVehicle, so the last such row resolved holds it until a tap.
            if (position3 == Loader.SelectedItem) {
                serviceNameTwo.setText(vehicleBean.getVehicleTypeName());
                root.setBackground(getResources().getDrawable(R.drawable.cat_select));
                Glide.with(NewTaxiHomeActivity.this).load(vehicleBean.getVehicleTypeImage()).into(ivCarType);

            } else {
                if (FLAG == 0) {
                    serviceNameTwo.setText(vehicleBean.getVehicleTypeName());
                    root.setBackground(getResources().getDrawable(R.drawable.cat_select));
                    Glide.with(NewTaxiHomeActivity.this).load(vehicleBean.getVehicleTypeImage()).into(ivCarType);
                    SELECTED_VEHICLE_ID = String.valueOf(vehicleBean.getId());
                    SELECTED_SERVICE_ID = String.valueOf(vehicleBean.getService_type_id());
                    VEHICLE_NAME = vehicleBean.getVehicleTypeName();
                    VEHICLE_ETA = vehicleBean.getEta();
                    VEHICLE_ESTIMATE_FARE = vehicleBean.getEstimate_fare();
                    VEHICLE_IMAGE = vehicleBean.getVehicleTypeImage();
                    DROP_OFF = vehicleBean.getDrop_off();
                } else {
                    serviceNameTwo.setText(vehicleBean.getVehicleTypeName());
                    root.setBackground(getResources().getDrawable(R.drawable.cat_nonselect));
                    Glide.with(NewTaxiHomeActivity.this).load(vehicleBean.getVehicleTypeImage()).into(ivCarType);
                }
                estimateTimeOfVehicle = vehicleBean.getEta();

            }
            // Description, ETA and fare are each hidden when the value is "" and shown with their
            // text otherwise.
            if (vehicleBean.getVehicleTypeDescription().equalsIgnoreCase("")) {
                vehicleDecription.setVisibility(View.GONE);
            } else {
                vehicleDecription.setVisibility(View.VISIBLE);
                vehicleDecription.setText("" + vehicleBean.getVehicleTypeDescription());
            }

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

        @com.sam.placer.annotations.Click(R.id.cardViews)
        public void onCLick() {
            // Storing the position before refresh lets every row in mPlaceHolderView redraw with
            // only this one highlighted, while the selection fields take this vehicle's values for
            // checkout.
            Loader.SelectedItem = position3;
            SELECTED_VEHICLE_ID = String.valueOf(vehicleBean.getId());
            SELECTED_SERVICE_ID = String.valueOf(vehicleBean.getService_type_id());
            VEHICLE_NAME = vehicleBean.getVehicleTypeName();
            VEHICLE_ETA = vehicleBean.getEta();
            VEHICLE_ESTIMATE_FARE = vehicleBean.getEstimate_fare();
            VEHICLE_IMAGE = vehicleBean.getVehicleTypeImage();
            DROP_OFF = vehicleBean.getDrop_off();
            estimateTimeOfVehicle = vehicleBean.getEta();
            mPlaceHolderView.refresh();
        }

    }
}
