/*
 * Books a taxi ride from one home screen, in this order: find a pickup, list the vehicles for it,
 * let the user pick one, then check out. The first location fix becomes the pickup. Its
 * coordinates are reverse-geocoded for a display address, and callViewCars asks for the vehicles
 * of every service type at that point. Picks from PlacePickerOldTaxiDesign overwrite the pickup or
 * the single drop and request vehicles again. The pager fragments report the chosen vehicle
 * through onCarClick, and checkout sends that choice with the pickup and drop. Every server answer
 * comes back to onFetchComplete and is routed by its tag, which also decides the next screen.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.Fragments.CarsFragment;
import com.drarovel.all_in_one.taxi.Fragments.PackageFragments;
import com.drarovel.all_in_one.taxi.Holder_Navigation;
import com.drarovel.all_in_one.taxi.models.ModelViewServcesAndCars;
import com.drarovel.all_in_one.taxi.utils.CarSelectionInterface;
import com.google.android.gms.location.LocationServices;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Taxi home of the old design (ride_config.home_screen_view 2): the pickup starts at the phone's
 * location (its address from Google geocoding), pickup and drop picked in PlacePickerOldTaxiDesign, the vehicles of each service type (user/cars) as pages of vehicle strips
 * (CarsFragment, PackageFragments for package services), the drawer, and "ride now", which makes
 * the checkout (user/checkout) and opens CheckOutActivity.
 */
public class MainActivity extends BaseActivity implements ApiManagerNew.APIFETCHER, CarSelectionInterface {

    private final String TAG = "MainActivity";
    /**
     * The two request codes tell onActivityResult whether the picker's answer replaces the pickup
     * or the drop.
     */
    private static final int PICKUP_REQUEST = 101;
    private static final int DROP_REQUEST = 102;

    /**
     * Static, so code outside the activity can reach the stop list without an instance. It points
     * at main_placeholder once onCreate has run and is null before that.
     */
    public static PlaceHolderView add_location;
    public static int SELECTED_RENTAL_PACKAGE;
    public static int SELECTED_TRANSFER_PACKAGE;
    public static int openTrackScreen = 0;
    /**
     * The drop list, sent as drop_location to both user/cars and user/checkout. It is null until a
     * drop is chosen, and each drop pick replaces it with a one-element array. Being static, it
     * keeps the last drop across instances of this screen.
     */
    public static JSONArray array1;
    /**
     * The last user/cars answer. ServicePagerAdapter and the page listener read it on every call,
     * so the adapter is attached only after this field has been assigned.
     */
    public static ModelViewServcesAndCars mModelViewServcesAndCars;

    Button ButtonRideLater;
    PlaceHolderView Top_header_menu;
    EditText addressName;
    LinearLayout alphaCenter;
    LinearLayout backBtn;
    LinearLayout back_ll;
    TextView badge_chat_tv;
    LinearLayout bottomLayout;
    LinearLayout bottom_sheet2;
    LinearLayout btnSwitchDrkMode;
    Button cancel;
    TextView cancelFav;
    TextView cancel_text;
    LinearLayout carLayout;
    ViewPager container;
    LinearLayout container_parent;
    ImageView dottedLine;
    DrawerLayout drawerLayout;
    TextView dropAddressTxt;
    ImageView dropFavImage;
    LinearLayout dropLayout;
    TextView dropoff;
    LinearLayout dynamic_menu_layout;
    LinearLayout favAddress;
    LinearLayout favouriteLayout;
    ImageView gift_one;
    ImageView gift_three;
    ImageView gift_two;
    LinearLayout gpsBtn;
    ImageView gpsImg;
    TextView header;
    TextView header2;
    LinearLayout home;
    TextView initialLoadingText;
    LinearLayout initialPlusator;
    ImageView ivProfilePic;
    LinearLayout layout_sliing_button;
    LinearLayout llBottomBttons;
    LinearLayout llServiceAvailable;
    LinearLayout llStops;
    LinearLayout loadingLayout;
    TextView loadingRideTypeText;
    LinearLayout main_layout;
    PlaceHolderView main_placeholder;
    LinearLayout menuBtn;
    PlaceHolderView nav_placeholder;
    ImageView notfication_icon;
    LinearLayout others;
    LinearLayout outstation;
    LinearLayout outstation_layout;
    LinearLayout packageLayout;
    TextView packageNameTxt;
    LinearLayout packageSelectorLayout;
    TextView pager_header;
    TextView pickAddressTxt;
    ImageView pickFavImage;
    LinearLayout pickLayout;
    TextView pickupfrom;
    ImageView pinColor;
    PlaceHolderView placeholderBottomSheet;
    ProgressBar positionProgress;
    LinearLayout profileMenuBtn;
    AVLoadingIndicatorView progressIndicator;
    ProgressBar progressBar;
    ProgressBar progress_bar;
    LinearLayout pulsator;
    RadioGroup radio;
    PlaceHolderView rentalPackages;
    TextView rideLater;
    ImageView rideLaterClock;
    ImageView ride_later_image;
    TextView rideNow;
    Button rideNowBtn;
    Button save;
    TextView select_package_text;
    ImageView slider_image;
    LinearLayout static_menu_layout;
    LinearLayout surcharge_layout;
    TextView surcharge_txt;
    LinearLayout topLayout;
    PlaceHolderView transferPackages;
    TextView tvProgressText;
    TextView tvServiceNameText;
    TextView tvStops;
    TextView tv_finding_ride;
    TextView tvName;
    TextView tvPhoneNumber;
    LinearLayout viewpagertab;
    LinearLayout work;

    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    /**
     * PICK_LAT being null means no pickup is known yet. The location callback, onActivityResult
     * and checkout all test it, and coordinates stay strings exactly as received or formatted.
     */
    String PICK_LAT, PICK_LNG, PICK_ADDRESS;
    /**
     * Only SELECTED_PACKAGE_ID gets the "" initializer; the vehicle and service ids start null,
     * and checkout reads a null vehicle id as "nothing chosen".
     */
    String SELECTED_VEHICLE_ID, SELECTED_SERVICE_ID, SELECTED_PACKAGE_ID = "";
    /**
     * Stays "" until a cars answer supplies the area id, so checkout and the price card can be
     * sent an empty area.
     */
    String SELECTED_AREA_ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxi_main);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        // Assigned after ButterKnife.bind so that add_location picks up the bound view.
        add_location = main_placeholder;

        try {
            // Adds one Holder_Navigation per configured drawer entry. If reading the configuration
            // throws, the loop stops, the error is logged and the drawer keeps only the rows added
            // so far.
            for (int i = 0; i < sessionManager.getAppConfig().getData().getNavigation_drawer().size(); i++) {
                nav_placeholder.addView(new Holder_Navigation(this, sessionManager, i, this));
            }
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "" + e.getMessage());
        }
        menuBtn.setOnClickListener(v -> drawerLayout.openDrawer(Gravity.LEFT));
        pickLayout.setOnClickListener(v -> pickPlace(PICKUP_REQUEST));
        pickAddressTxt.setOnClickListener(v -> pickPlace(PICKUP_REQUEST));
        dropLayout.setOnClickListener(v -> pickPlace(DROP_REQUEST));
        dropAddressTxt.setOnClickListener(v -> pickPlace(DROP_REQUEST));
        // Both buttons go through checkout: booking type "1" is ride now and "2" is ride later.
        rideNowBtn.setOnClickListener(v -> checkout("1"));
        ButtonRideLater.setOnClickListener(v -> checkout("2"));
        // The last known location may be null when the phone has no fix; then the pickup stays
        // empty until the user picks one. The PICK_LAT check keeps a pickup chosen in the picker
        // from being overwritten by a fix that arrives later.
        LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnSuccessListener(this, location -> {
            if (location == null || PICK_LAT != null) return;
            PICK_LAT = "" + location.getLatitude();
            PICK_LNG = "" + location.getLongitude();
            // The reverse geocode answers under the "GEOCODE" tag and only fills the address text.
            // callViewCars is started right away without waiting for it, because the vehicle
            // request needs only coordinates.
            apiManagerNew._getgoogleAPI("GEOCODE", "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + PICK_LAT + "," + PICK_LNG
                    + "&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key());
            callViewCars();
        });
    }

    private void pickPlace(int requestCode) {
        // Opens the picker at the current pickup; with no pickup yet, "" + null sends the text
        // "null" as both coordinates.
        startActivityForResult(new Intent(this, PlacePickerOldTaxiDesign.class)
                .putExtra("LATITUDE", "" + PICK_LAT).putExtra("LONGITUDE", "" + PICK_LNG).putExtra("VISIBLE", "1"), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result returns early, so nothing changes and no new vehicle request
        // is made.
        if (resultCode != RESULT_OK || data == null) return;
        String name = data.getStringExtra("ADDRESS_NAME");
        String lat = data.getStringExtra("LATITUDE");
        String lng = data.getStringExtra("LONGITUDE");
        try {
            if (requestCode == PICKUP_REQUEST) {
                PICK_ADDRESS = name;
                PICK_LAT = lat;
                PICK_LNG = lng;
                pickAddressTxt.setText(name);
            } else if (requestCode == DROP_REQUEST) {
                // JSONObject.put can throw JSONException, hence the surrounding try. The drop is
                // one stop numbered "1", and a new array replaces any earlier drop, so there is
                // only ever one stop.
                JSONObject drop = new JSONObject();
                drop.put("stop", "1");
                drop.put("drop_location", name);
                drop.put("drop_latitude", lat);
                drop.put("drop_longitude", lng);
                drop.put("status", "1");
                array1 = new JSONArray().put(drop);
                dropAddressTxt.setText(name);
            }
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "" + e.getMessage());
        }
        // Either pick refreshes the vehicles. A drop chosen before any pickup exists sends no
        // request, because the vehicle query needs pickup coordinates.
        if (PICK_LAT != null) callViewCars();
    }

    private void callViewCars() {
        HashMap<String, String> data = new HashMap<>();
        data.put("latitude", "" + PICK_LAT);
        data.put("longitude", "" + PICK_LNG);
        data.put("segment_id", "1");
        data.put("ride_type", "1");
        // With no drop this sends ""; with one it sends the array's JSON text, for example
        // [{"stop":"1","drop_location":"…",…}].
        data.put("drop_location", array1 == null ? "" : "" + array1);
        // The answer arrives in onFetchComplete under "VIEW_CARS_AND_SERVICES" and rebuilds the
        // pager.
        apiManagerNew._post("VIEW_CARS_AND_SERVICES", "https://backend.example/multi-service-v3/public/api/user/cars", data, sessionManager);
    }

    /**
     * Ride type "1" books now, "2" later.
     */
    private void checkout(String rideType) {
        // A pickup and a vehicle are both required. The vehicle id is only set by onCarClick, so
        // the user must have tapped a vehicle first.
        if (PICK_LAT == null || SELECTED_VEHICLE_ID == null) {
            Toast.makeText(this, R.string.please_select_pickup_and_vehicle, Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> data = new HashMap<>();
        data.put("service_type", "" + SELECTED_SERVICE_ID);
        data.put("vehicle_type", "" + SELECTED_VEHICLE_ID);
        data.put("area", "" + SELECTED_AREA_ID);
        // PICK_ADDRESS is still null if the geocode has not answered and no pickup was picked, and
        // then it is sent as the text "null".
        data.put("pick_up_location", "" + PICK_ADDRESS);
        data.put("pickup_latitude", "" + PICK_LAT);
        data.put("pickup_longitude", "" + PICK_LNG);
        data.put("drop_location", array1 == null ? "" : "" + array1);
        // Because onActivityResult always builds a one-element array, this count is "0" with no
        // drop and "1" with one.
        data.put("total_drop_location", array1 == null ? "0" : "" + array1.length());
        data.put("later_date", "");
        data.put("later_time", "");
        data.put("number_of_rider", "1");
        data.put("booking_type", rideType);
        data.put("service_package_id", SELECTED_PACKAGE_ID);
        data.put("segment_id", "1");
        data.put("checkout_id", "");
        // The tag carries the booking type: rideType "1" gives CHECK_OUT_RIDE_NOW and anything
        // else CHECK_OUT_RIDE_LATER. onFetchComplete turns the tag back into RIDE_TYPE.
        apiManagerNew._post("CHECK_OUT_RIDE_" + (rideType.equals("1") ? "NOW" : "LATER"), "https://backend.example/multi-service-v3/public/api/user/checkout", data, sessionManager);
    }

    @Override
    public void onCarClick(String mapIcon, int rideNow, int rideLater, String surcharge, String vehicleId, String packageId, String serviceTypeId, int packagePosition) {
        // Keeps the picked vehicle for checkout. Each button is enabled only when its flag is
        // non-zero, so rideNow 1 with rideLater 0 leaves only ride now usable.
        SELECTED_VEHICLE_ID = vehicleId;
        SELECTED_SERVICE_ID = serviceTypeId;
        SELECTED_PACKAGE_ID = packageId;
        rideNowBtn.setEnabled(rideNow != 0);
        ButtonRideLater.setEnabled(rideLater != 0);
    }

    /**
     * Called by the drawer rows with the entry's slug. Any slug not listed here just closes the
     * drawer.
     */
    public void onNavigationMenuClick(String slug) {
        drawerLayout.closeDrawers();
        switch (slug) {
            case "price-card":
                // The price card gets the area id from the last cars answer ("" before one
                // arrives) and segment "1".
                startActivity(new Intent(this, PriceCardActivity.class).putExtra("SELECTED_AREA_ID", "" + SELECTED_AREA_ID).putExtra("segment", "1"));
                break;
            case "favourite-driver":
                startActivity(new Intent(this, FavouriteDriverActivity.class));
                break;
        }
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
        // State 0 means a request has started and shows the spinner; any other state hides it.
        if (state == 0) progressIndicator.smoothToShow();
        else progressIndicator.smoothToHide();
    }

    @Override
    public void onFetchComplete(Object script, String tag) {
        try {
            switch (tag) {
                case "VIEW_CARS_AND_SERVICES":
                    // If the answer has no service types, get(0) throws. The catch logs it, and
                    // the pager keeps whatever adapter it had before.
                    mModelViewServcesAndCars = SingletonGson.getInstance().fromJson("" + script, ModelViewServcesAndCars.class);
                    SELECTED_AREA_ID = "" + mModelViewServcesAndCars.getData().getResponse_data().getId();
                    tvServiceNameText.setText("" + mModelViewServcesAndCars.getData().getResponse_data().getService_types().get(0).getServiceName());
                    // A new adapter is attached on every answer, so the pages always reflect the
                    // latest mModelViewServcesAndCars.
                    container.setAdapter(new ServicePagerAdapter(getSupportFragmentManager()));
                    container.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            // The page position indexes the same service_types list that getItem
                            // uses, so the title always matches the page shown.
                            tvServiceNameText.setText("" + mModelViewServcesAndCars.getData().getResponse_data().getService_types().get(position).getServiceName());
                        }
                    });
                    break;
                case "GEOCODE":
                    // Uses the first geocode result only; an empty results list throws here and
                    // leaves the earlier address in place.
                    PICK_ADDRESS = SingletonGson.getInstance().fromJson("" + script, ModelGetAddress.class).getResults().get(0).getFormatted_address();
                    pickAddressTxt.setText(PICK_ADDRESS);
                    break;
                case "CHECK_OUT_RIDE_NOW":
                case "CHECK_OUT_RIDE_LATER":
                    // Hands over the raw checkout answer as SCRIPT. RIDE_TYPE comes back from the
                    // tag, so "CHECK_OUT_RIDE_NOW" gives "1" and the later tag gives "2".
                    startActivity(new Intent(this, CheckOutActivity.class).putExtra("SCRIPT", "" + script)
                            .putExtra("RIDE_TYPE", tag.endsWith("NOW") ? "1" : "2").putExtra("VEHICLE_TYPE_ID", SELECTED_VEHICLE_ID)
                            .putExtra("NAVIGATION", "1").putExtra("OUTSTATION_BOOKING_TYPE", ""));
                    break;
            }
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "" + e.getMessage());
        }
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        // Shows the server's message for an answer that has no usable result, whatever request it
        // came from.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    /**
     * One page per service type: its vehicles, or its packages for a package service.
     */
    class ServicePagerAdapter extends FragmentStatePagerAdapter {
        ServicePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A service with a non-empty package list gets a PackageFragments page, which also
            // receives its page position. Otherwise it gets a CarsFragment built from its
            // vehicles, so a null or empty package list shows vehicles.
            ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean service = mModelViewServcesAndCars.getData().getResponse_data().getService_types().get(position);
            if (service.getPackageX() != null && service.getPackageX().size() > 0) {
                return new PackageFragments(service.getPackageX(), position, MainActivity.this);
            }
            return new CarsFragment(service.getVehicles(), MainActivity.this);
        }

        @Override
        public int getCount() {
            // One page per service type in the last cars answer.
            return mModelViewServcesAndCars.getData().getResponse_data().getService_types().size();
        }
    }
}
