/*
 * Home screen of the multi-service app: it finds a location, asks the segments endpoint which
 * services exist there, and then either jumps straight into a lone service's own screen or shows a
 * bottom-navigation shell with a home, orders, profile and optional wallet tab. The location comes
 * from LAT/LNG extras when a FLAG extra is present, else from the last known fix or the first new
 * one. It is posted through ApiManagerNew, whose callbacks (onFetchComplete, onFetchResultZero,
 * onAPIRunningState) parse the reply into the static modelMultService. selectFragmentAgain then
 * builds the tab fragment, while fragmentChangeListner routes taps from the home fragment into
 * fragments or other activities. Almost every path reads CURRENT_LOCATION and modelMultService, so
 * both must be set before navigation is built; EventBus registration in onCreate is paired with
 * the unregister in onDestroy.
 */
package com.drarovel.all_in_one.multiService.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.busbooking.activity.BusBookingMainActivity;
import com.drarovel.all_in_one.carpooling.activities.MainActivity;
import com.drarovel.all_in_one.common.EmptyHomeScreenFragment;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.OnAddressChangeListenr;
import com.drarovel.all_in_one.common.SelectedAddress;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.food_grocery.ui.reciept.ReciptActivity;
import com.drarovel.all_in_one.delivery.DeliveryNewDesigns.NewDeliveryMainScreenActivity;
import com.drarovel.all_in_one.delivery.MainScreenActivity;
import com.drarovel.all_in_one.deliveryNewFlow.NewDeliveryDesignMainActivity;
import com.drarovel.all_in_one.food.di.components.DaggerItemHolderComponent;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainFragment;
import com.drarovel.all_in_one.food.foodUi.order.FoodOrderHistoryDetails;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionActivity;
import com.drarovel.all_in_one.grocery.HomeCategoryActivity;
import com.drarovel.all_in_one.grocery.HomeFragmentGrocery;
import com.drarovel.all_in_one.grocery.ui.history.GroceryHistoryDetail;
import com.drarovel.all_in_one.handyman.fragements.ServiceListFragment;
import com.drarovel.all_in_one.handyman.handyman_ui.HandyManSpecificTripDetails;
import com.drarovel.all_in_one.handyman.handyman_ui.Sub_category;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.events.EventNotification;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.ui.fragments.MultiHomeFragment;
import com.drarovel.all_in_one.multiService.ui.fragments.TripHistoryFragment;
import com.drarovel.all_in_one.multiService.ui.fragments.profile.ProfileScreenFragment;
import com.drarovel.all_in_one.multiService.ui.setting.NotificationActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.paymentOptions.PaymentOptions;
import com.drarovel.all_in_one.taxi.boltui.BoltMainActivity;
import com.drarovel.all_in_one.taxiNewDesigns.NewTaxiHomeActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wang.avi.AVLoadingIndicatorView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the callback target for four sources: segment taps from MultiHomeFragment, request
 * results from ApiManagerNew, address changes, and date picks, whose handler has an empty body.
 */
public class MultiHomeScreenActivity extends BaseActivity implements MultiHomeFragment.OnFrgamentChange,ApiManagerNew.APIFETCHER, OnAddressChangeListenr, DatePickerDialog.OnDateSetListener{

    @Bind(R.id.navigation)
    BottomNavigationView mBottomNav;
    /**
     * Holds a menu item id restored from saved state under SELECTED_ITEM; onBottomNavigationMethod
     * uses it to look the item up again.
     */
    private int mSelectedItem;
    FragmentTransaction transaction;
    private final static String SELECTED_ITEM = "arg_selected_item";
    private FragmentManager fragmentManager;
    /**
     * Passed to TripHistoryFragment when the orders tab opens; it stays 0 until a notification
     * intent carries a "type" extra.
     */
    int type;
    /**
     * Parsed segments response, kept static so it outlives this instance and can be read from the
     * outstanding dialog's button. It becomes null after a zero-result response, and
     * selectFragmentAgain then shows the empty home fragment.
     */
    public static ModelMultService modelMultService;
    private Fragment frag;
    /**
     * Null until intent extras, a location fix or a chosen address set it. Every fragment factory,
     * SelectedAddress and segments request dereferences its latitude and longitude, so those paths
     * assume it is already set.
     */
    LatLng CURRENT_LOCATION;
    /**
     * Static references set in onCreate; showOutstandingDialog builds its Dialog on this activity,
     * and both tab selection and segment responses toggle the banner.
     */
    public static Activity activity;
    public static ConstraintLayout outstandingLayout;
    @Bind(R.id.loading_view)
    ConstraintLayout loading_view;
    @Bind(R.id.frameLayout)
    FrameLayout frameLayout;
    @Bind(R.id.no_Service_text)
    TextView no_Service_text;
    /**
     * Set to 1 by whichever onCreate path posts the first segments request, so that initial
     * request goes out once. The retry button, onAddressSelected and a payment result post again
     * without checking it.
     */
    int segmentRequests=0;
    private boolean doubleBackToExitPressedOnce = false;
    ProgressDialog progressDialog;
    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;
    /**
     * First address line from reverse geocoding. It stays at its previous value (initially "")
     * when the geocoder returns nothing or throws, and is handed on as the text of every
     * SelectedAddress.
     */
    String getAddress = "";
    /**
     * Passed to onBottomNavigationMethod as the saved state; when it is null, the first menu item
     * is selected.
     */
    Bundle bundle;
    /**
     * Filled with the id of the first service of the FOOD cell before opening a food store.
     * Because it is a field, a response without a FOOD cell sends whatever value was left from
     * before.
     */
    String serviceid = "";
    static int notificationCount;
    String DEMO_LOGIN = "";
    /**
     * Request code that onActivityResult matches to feed a search result back through
     * fragmentChangeListner.
     */
    private final int SEARCH_SERVICE = 112;
    /**
     * Built by appending "" to the extra, so a missing extra becomes the four-letter string
     * "null", which onCreate compares against.
     */
    String FLAG = null;
    /**
     * Segment type from a notification. The orders tab passes it to TripHistoryFragment once and
     * then resets it to "".
     */
    String segment_type = "";
    @Inject
    FoodDataBaseManager foodDataBaseManager;
    static BottomNavigationMenuView menuView;
    BottomNavigationView bottomNavigationView;
    int intentUsed = 0;
    @Bind(R.id.progressIndicator)
    AVLoadingIndicatorView progressIndicator;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Title of the segment last chosen; addFragment uses it as the back-stack name and fragment
     * tag, and detail screens receive it as the "slug" extra.
     */
    String slug;
    String LAT = "";
    String LNG = "";
    @Bind(R.id.mesaagetext)
    TextView mesaagetext;
    @Bind(R.id.payNowBtn)
    Button payNowBtn;
    /**
     * Set to true as soon as a cell titled "ALL SERVICES" or "ALL_SERVICE_HIDDEN" is seen, and
     * nothing here sets it back to false. After one such response, the fallback that shows the
     * home fragment is therefore skipped for later responses too.
     */
    boolean FLAG_NEW_ONE = false;
    /**
     * Requested with request code 1 in onCreate, only on API 33 and above and only when not
     * already granted.
     */
    String[] PERMISSIONS = new String[]{"android.permission.POST_NOTIFICATIONS"};
    /**
     * Waits for the first fix when the device knew none at start; it stops after that fix, or at
     * onDestroy, and loads the segments for the fix as a chosen address does.
     */
    LocationCallback firstFix = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            mFusedLocationClient.removeLocationUpdates(this);
            onAddressSelected(new LatLng(result.getLastLocation().getLatitude(), result.getLastLocation().getLongitude()));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before anything reads foodDataBaseManager, which the grocery paths
        // use to create tables.
        DaggerItemHolderComponent.builder()
                .applicationComponent(((MyApplication) getApplicationContext()).applicationComponent)
                .build()
                .injection(this);
        setContentView(R.layout.activity_multi_home_screen);
        // Fills the @Bind fields through the generated binder. It must follow setContentView,
        // because the views are looked up in the inflated layout.
        ButterKnife.bind(this);
        // Appending "" turns a missing extra into "null" rather than null. That lets the FLAG
        // check compare with equals, and DEMO_LOGIN likewise never throws on equalsIgnoreCase.
        FLAG = getIntent().getStringExtra("FLAG") + "";
        LAT = getIntent().getStringExtra("LAT") + "";
        LNG = getIntent().getStringExtra("LNG") + "";
        DEMO_LOGIN=""+getIntent().getStringExtra("DEMO_LOGIN");
        outstandingLayout = findViewById(R.id.outstandingLayout);
        // The static handles are set before any request can return, because showOutstandingDialog
        // and the banner logic read them from callbacks.
        activity = this;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.multi_getting_services));
        apiManagerNew = new ApiManagerNew(this, this);
        fragmentManager = getSupportFragmentManager();
        sessionManager = new SessionManager(MultiHomeScreenActivity.this);
        changeStatusbarColour(sessionManager.getPrimaryColor()+"");
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        progressIndicator.smoothToShow();
        // Same view as mBottomNav (same id), looked up again; selectFragmentAgain tints the home
        // icon through this reference.
        bottomNavigationView = (BottomNavigationView) findViewById(R.id.navigation);
        bottomNavigationView.setBackground(AppUtils.getTopRoundBackground(sessionManager.getColorLighter()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!AppUtils.hasPermissions(this, PERMISSIONS)) {
                DrarovelLog.logI("MultiHomeScreenActivity", "Checking Permission On Splash");
                ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
            }
        }
        payNowBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        // Opens payment for the outstanding amount with request code 101. onActivityResult reloads
        // the segments when that returns RESULT_OK, so the banner reflects the paid state.
        payNowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MultiHomeScreenActivity.this, PaymentOptions.class).putExtra("chnage_payment", "7").putExtra("outstanding_id", modelMultService.getAdditional_data().getOutstanding_id()), 101);
            }
        });
        if(DEMO_LOGIN.equalsIgnoreCase("1")){
            showInstructionsDialog(sessionManager.getAppConfig().getData().getGeneral_config().demo_login_message);
        }

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // With FLAG present, the location is read from the LAT and LNG extras. Both must then
        // parse as doubles, because parseDouble runs outside the try block; for example, LAT
        // "12.5" and LNG "77.6" give LatLng(12.5, 77.6).
        if(!FLAG.equals("null")){
            CURRENT_LOCATION=new LatLng(Double.parseDouble(LAT),Double.parseDouble(LNG));
            try {
                // Guards the first request. In this branch it is always 0 at this point, so the
                // post happens.
                if (segmentRequests == 0) {
                    Log.e("***Multi1", "Multi1");
                    segmentRequests = 1;
                    HashMap<String, String> input = new HashMap<>();
                    input.put("latitude", "" + CURRENT_LOCATION.latitude);
                    input.put("longitude", "" + CURRENT_LOCATION.longitude);
                    apiManagerNew._post("MULTI_SERVICE_API", "https://api.multiservice.example/multi-service-v3/public/api/user/segments", input, sessionManager);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
        // getLastLocation may report a null location (no fix yet); then the first fix the device
        // reports sets the location and requests the segments (firstFix).
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, location -> {
                    // A stored fix exists: it becomes CURRENT_LOCATION, is reverse-geocoded to one
                    // address line for getAddress, and is then posted to the segments endpoint. A
                    // geocoder IOException only leaves getAddress unchanged, so the request still
                    // goes out.
                    if (location != null) {
                        CURRENT_LOCATION = new LatLng(location.getLatitude(), location.getLongitude());
                        Geocoder geocoder;
                        List<Address> addresses;
                        geocoder = new Geocoder(this, Locale.getDefault());
                        try {
                            // Asks for at most one result; only its first address line is kept.
                            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                            if (addresses != null && addresses.size() > 0) {
                                getAddress = addresses.get(0).getAddressLine(0);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        try {
                            if (segmentRequests == 0) {
                                Log.e("***Multi1", "Multi1");
                                segmentRequests = 1;
                                HashMap<String, String> input = new HashMap<>();
                                input.put("latitude", "" + CURRENT_LOCATION.latitude);
                                input.put("longitude", "" + CURRENT_LOCATION.longitude);
                                apiManagerNew._post("MULTI_SERVICE_API", "https://api.multiservice.example/multi-service-v3/public/api/user/segments", input, sessionManager);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        mFusedLocationClient.requestLocationUpdates(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY), firstFix, Looper.getMainLooper());
                    }
                });
        }
        // The wallet tab exists only when the app config enables the wallet. Removing it shifts
        // the positions of later menu items, which matters for the index-based getItem calls in
        // the fetch callbacks.
        if (!sessionManager.getAppConfig().getData().getGeneral_config().isWallet()) {
            mBottomNav.getMenu().removeItem(R.id.menu_wallet);
        }
        // Subscribes onMessageEvent to promotion events; onDestroy unregisters it, so the two must
        // stay paired.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs after each segments response. It installs the tab listener and then selects a tab, so
     * the first fragment appears only once data (or the zero-result state) is known.
     */
    private void onBottomNavigationMethod(Bundle savedInstanceState) {
        // Called before the listener is set so the items are re-laid out in non-shifting mode.
        BottomNavigationViewHelper.disableShiftMode(mBottomNav);

        mBottomNav.setOnNavigationItemSelectedListener(item -> {
                    selectFragmentAgain(item);
                    return true;
                }
        );

        MenuItem selectedItem;

        // Restores the tab by its saved id. If that id is no longer in the menu, for example a
        // removed wallet item, findItem gives null and selectFragmentAgain catches the resulting
        // exception, so no fragment is shown.
        if (savedInstanceState != null) {
            mSelectedItem = savedInstanceState.getInt(SELECTED_ITEM, 0);
            selectedItem = mBottomNav.getMenu().findItem(mSelectedItem);
        } else {
            selectedItem = mBottomNav.getMenu().getItem(0);
        }

        selectFragmentAgain(selectedItem);
    }
    /**
     * Builds the fragment for a tab and shows it through replaceFragment, tinting the tab labels
     * and icons grey when unchecked and in the primary colour when checked. Any exception in the
     * body is caught and ignored. That leaves frag at its previous value, with no replacement made
     * if the exception came before replaceFragment.
     */
    public   void selectFragmentAgain(MenuItem item){
        // A negative attribute in a state set means the state is absent, so the first entry
        // matches unchecked items and the second checked ones; ColorStateList picks the first set
        // that matches.
        final int[][] states = new int[][] {
                new int[] { -android.R.attr.state_checked }, // unchecked
                new int[] {  android.R.attr.state_checked } // checked
        };
        final int[] colors = new int[] {
                Color.parseColor("#7e7e7e"),
                Color.parseColor(""+sessionManager.getPrimaryColor())
        };
        ColorStateList colorstate=new ColorStateList(states,colors);
        try {
            switch (item.getItemId()) {
                case R.id.menu_order:
                    // segment_type is consumed here and reset, so a notification's type opens the
                    // orders list only once.
                    frag = TripHistoryFragment.newInstance(modelMultService, segment_type, type, CURRENT_LOCATION.latitude, CURRENT_LOCATION.longitude);
                    segment_type = "";
                    break;
                case R.id.menu_profile:
                    frag = ProfileScreenFragment.newInstance();
                    break;
                case R.id.menu_wallet:
                    frag = new WalletFragment();
                    break;
                case R.id.menu_home:
                    if (modelMultService != null) {
                        // An empty outstanding id hides the banner. Any other value shows its
                        // message and stores the amount in the session for the payment screen.
                        if (!modelMultService.getAdditional_data().getOutstanding_id().equals("")) {
                            mesaagetext.setText("" + modelMultService.getAdditional_data().getOutstanding_msg());
                            sessionManager.setOutstandingAmount(modelMultService.getAdditional_data().getOutstanding_amount());
                            outstandingLayout.setVisibility(View.VISIBLE);
                        } else {
                            outstandingLayout.setVisibility(View.GONE);
                        }
                    }
                    sessionManager.setFlag(0);
                        // Re-tints the home icon by hand with the primary colour, on top of the
                        // tint list applied at the end of this method.
                        setMenuItemIconColor(bottomNavigationView, R.id.menu_home, sessionManager.getPrimaryColor()+"");

                        try{
                            if (modelMultService != null) {
                                // Looks for the "ALL SERVICES" / "ALL_SERVICE_HIDDEN" cell, whose
                                // contents decide between the multi-segment home and a single
                                // segment's own fragment.
                                for (int i = 0; i < modelMultService.getData().size(); i++) {
                                    if (modelMultService.getData().get(i).getCell_title().equals("ALL SERVICES") ||
                                            modelMultService.getData().get(i).getCell_title().equals("ALL_SERVICE_HIDDEN")
                                    ) {
                                        FLAG_NEW_ONE = true;
                                        // When the config forces the single-segment home screen,
                                        // the multi-segment home fragment is shown whatever the
                                        // cell holds.
                                        if (sessionManager.getAppConfig().getData().isShow_single_segment_home_screen()) {
                                            sessionManager.setMultiPleSegments(true);
                                            loading_view.setVisibility(View.GONE);
                                            // An existing MultiHomeFragment is refreshed in place
                                            // with setData instead of being rebuilt; any other or
                                            // missing fragment is replaced by a new instance.
                                            if (frag != null)
                                                if (frag.getClass().getName().equals(MultiHomeFragment.class.getName())) {
                                                    ((MultiHomeFragment) frag).setData(modelMultService);
                                                }
                                                else {
                                                    frag = MultiHomeFragment.newInstance(CURRENT_LOCATION.latitude, CURRENT_LOCATION.longitude,
                                                            getString(R.string.home), modelMultService, getColorFromRes(R.color.colorPrimary), "");
                                                }
                                                else {
                                                    frag = MultiHomeFragment.newInstance(CURRENT_LOCATION.latitude, CURRENT_LOCATION.longitude,
                                                            getString(R.string.home), modelMultService, getColorFromRes(R.color.colorPrimary), "");
                                                }
                                        }
                                        else if (modelMultService.getData().get(i).getCell_contents().size() == 0 || modelMultService.getData().get(i).getCell_contents().size() > 1) {
                                            sessionManager.setMultiPleSegments(true);
                                            loading_view.setVisibility(View.GONE);
                                            if (frag != null)
                                                if (frag.getClass().getName().equals(MultiHomeFragment.class.getName())) {
                                                    ((MultiHomeFragment) frag).setData(modelMultService);
                                                } else {
                                                    frag = MultiHomeFragment.newInstance(CURRENT_LOCATION.latitude, CURRENT_LOCATION.longitude,
                                                            getString(R.string.home), modelMultService, getColorFromRes(R.color.colorPrimary), "");
                                                }
                                                else {
                                                    frag = MultiHomeFragment.newInstance(CURRENT_LOCATION.latitude, CURRENT_LOCATION.longitude,
                                                            getString(R.string.home), modelMultService, getColorFromRes(R.color.colorPrimary), "");
                                                }
                                        } else {
                                            // Exactly one segment: the session is marked
                                            // single-segment and that segment's own home fragment
                                            // is chosen. Handyman (group 2) is tried first, then a
                                            // FOOD title, then grocery (sub group 2).
                                            sessionManager.setMultiPleSegments(false);
                                            String titleNew = modelMultService.getData().get(i).getCell_contents().get(0).getTitle();

                                            if (modelMultService.getData().get(i).getCell_contents().get(0).getSegment_group_id() == 2) {
                                                slug = modelMultService.getData().get(i).getCell_contents().get(0).getTitle();
                                                // Only the first matching rule applies: "Car-Wash"
                                                // becomes "Car_Wash" and "Bed&Bath" becomes
                                                // "BedBath", but "A-B&C" becomes "A_B&C" because the
                                                // dash rule wins. addFragment applies the same rule
                                                // to the bundle's slug.
                                                if (titleNew.contains("-")) {
                                                    titleNew = titleNew.replace("-", "_");
                                                    slug = titleNew;
                                                } else if (titleNew.contains("&")) {
                                                    titleNew = titleNew.replace("&", "");
                                                    slug = titleNew;
                                                }
                                                // The category view setting chooses between the
                                                // category grid and the plain service list for
                                                // handyman segments.
                                                if (sessionManager.getAppConfig().getData().getGeneral_config().isHandyman_category_view()) {
                                                    frag = addFragment(new Sub_category(), true, slug, modelMultService.getData().get(i).getCell_contents().get(0),false,false);
                                                } else {
                                                    frag = addFragment(new ServiceListFragment(), true, slug, modelMultService.getData().get(i).getCell_contents().get(0),false,false);
                                                }
                                            } else if (titleNew.equals("FOOD")) {
                                                slug = modelMultService.getData().get(i).getCell_contents().get(0).getTitle();
                                                frag = addFragment(new FoodMainFragment(), false, slug, modelMultService.getData().get(i).getCell_contents().get(0),false,false);
                                            } else if (modelMultService.getData().get(i).getCell_contents().get(0).getSegment_sub_group() != null && modelMultService.getData().get(i).getCell_contents().get(0).getSegment_sub_group() == 2) {
                                                slug = modelMultService.getData().get(i).getCell_contents().get(0).getTitle();
                                                frag = addFragment(new HomeFragmentGrocery(), false, slug, modelMultService.getData().get(i).getCell_contents().get(0),false,false);
                                                // Grocery uses a local table named after the slug,
                                                // created whenever this fragment is chosen.
                                                foodDataBaseManager.createTable(slug);
                                            }
                                            loading_view.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                // No "ALL SERVICES" cell was seen in this or an earlier response,
                                // so the multi-segment home fragment is shown as a fallback.
                                if(FLAG_NEW_ONE == false) {
                                    sessionManager.setMultiPleSegments(true);
                                    loading_view.setVisibility(View.GONE);
                                    if (frag != null)
                                        if (frag.getClass().getName().equals(MultiHomeFragment.class.getName())) {
                                            ((MultiHomeFragment) frag).setData(modelMultService);
                                        } else {
                                            frag = MultiHomeFragment.newInstance(CURRENT_LOCATION.latitude, CURRENT_LOCATION.longitude,
                                                    getString(R.string.home), modelMultService, getColorFromRes(R.color.colorPrimary), "");
                                        }
                                        else {
                                            frag = MultiHomeFragment.newInstance(CURRENT_LOCATION.latitude, CURRENT_LOCATION.longitude,
                                                    getString(R.string.home), modelMultService, getColorFromRes(R.color.colorPrimary), "");
                                        }
                                }
                            }
                            else{
                                // No parsed response: the empty home fragment shows the no-service
                                // text at the current location.
                                frag=EmptyHomeScreenFragment.newInstance(CURRENT_LOCATION.latitude, CURRENT_LOCATION.longitude, ""+getResources().getString(R.string.no_service_available),false);
                            }

                        }catch(Exception e){

                        }
                    break;
                default:
                    // Any other item id, including the home fragment's own tabs if more exist,
                    // falls back to the multi-segment home fragment.
                    frag = MultiHomeFragment.newInstance(CURRENT_LOCATION.latitude, CURRENT_LOCATION.longitude,
                            getString(R.string.home), modelMultService, getColorFromRes(R.color.colorPrimary), "");
                    break;
            }
            mBottomNav.setItemTextColor(colorstate);
            mBottomNav.setItemIconTintList(colorstate);
            replaceFragment(frag);
        }
        catch (Exception e){

        }
    }
    private int getColorFromRes(int resColor) {
        return ContextCompat.getColor(this, resColor);
    }

    /**
     * Routes a segment chosen on the home screen. A single-segment view opens the handyman
     * fragments using the session's segment id. Otherwise the list-type and section-type branches
     * are reached only when the cell's is_coming_soon is null; when it is set, the cell is handled
     * by the coming-soon, dynamic-url or segment routing below.
     */
    @Override
    public void fragmentChangeListner(String slug, ModelMultService.DataBean.CellContentsBean cellCont, String listType, int catId, Boolean singleSegmentView, String sectionType) {
        Log.e("###", "clicl");
        this.slug = slug;
        if (singleSegmentView) {
            if (sessionManager.getAppConfig().getData().getGeneral_config().isHandyman_category_view()) {
                addFragment(new Sub_category(), true, slug, cellCont,true,false);
            } else {
                addFragment(new ServiceListFragment(), true, slug, cellCont,true,false);
            }
        }


        else {
            // Coming soon equal to 1 only shows a toast. A non-empty dynamic URL opens it in a
            // viewer. An empty URL or a null one both fall through to the same segment routing.
            if (cellCont.getIs_coming_soon() != null) {
                if (cellCont.getIs_coming_soon() == 1) {
                    Toast.makeText(this, getResources().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                } else if (cellCont.getDynamic_url() != null) {
                    if (!cellCont.getDynamic_url().equals("")) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(cellCont.getDynamic_url())));
                    }else {
                        Log.e("###", slug);
                        // Grocery (sub group 2) is checked before handyman (group 2), then the
                        // slug decides FOOD, CARPOOLING, BUS_BOOKING, TAXI or DELIVERY. A slug
                        // matching none of them opens nothing.
                        if (cellCont.getSegment_sub_group()!= null && cellCont.getSegment_sub_group() == 2) {
                            addFragment(new HomeFragmentGrocery(), true, slug, cellCont,false,false);
                            foodDataBaseManager.createTable(slug);
                        }
                        else if (cellCont.getSegment_group_id() == 2) {
                            // A handyman segment whose name is exactly "Housing" opens a web page
                            // instead of the handyman fragments.
                            if(cellCont.getName().equals("Housing")){
                                startActivity(new Intent(this, BannerWebActivity.class).putExtra("web_url","https://housing.example/"));
                            }else {
                                if (sessionManager.getAppConfig().getData().getGeneral_config().isHandyman_category_view()) {
                                    addFragment(new Sub_category(), true, slug, cellCont,false,false);
                                } else {
                                    addFragment(new ServiceListFragment(), true, slug, cellCont,false,false);
                                }
                            }
                        } else if (slug.equals("FOOD")) {
                            addFragment(new FoodMainFragment(), true, slug, cellCont,false,false);
                        }
                        else if (slug.equals("CARPOOLING")) {
                            // Carpooling runs in its own activity with segment id "179", and this
                            // screen finishes, so back does not return here.
                            sessionManager.setMultiPleSegments(false);
                            startActivity(new Intent(this, MainActivity.class).putExtra("segment_id","179"));
                            finish();
                        }
                        else if (slug.equals("BUS_BOOKING")) {
                            // Uses the first service's id, so a bus cell must carry at least one
                            // service.
                            startActivity(new Intent(this, BusBookingMainActivity.class).putExtra("SERVICE_TYPE_ID", cellCont.getArr_services().get(0).getId())
                                    .putExtra("SEGMENT_ID",cellCont.getId()).putExtra("LATLNG", CURRENT_LOCATION));
                        }
                        else if (slug.equals("TAXI")) {
                            // The ride config's home screen view picks the taxi screen. Only view
                            // "1" passes the category id; views "1" and "4" both open
                            // NewTaxiHomeActivity, and any other value starts nothing.
                            if(sessionManager.getAppConfig().getData().getRide_config().getHome_screen_view().equalsIgnoreCase("1")){
                                startActivity(new Intent(this, NewTaxiHomeActivity.class).putExtra("HomeScreen", ""+sessionManager.getAppConfig().getData().getRide_config().getHome_screen_view()).putExtra("cat_id",""+catId));
                            }
                            else if(sessionManager.getAppConfig().getData().getRide_config().getHome_screen_view().equalsIgnoreCase("2")) {
                                startActivity(new Intent(this, com.drarovel.all_in_one.taxi.activities.MainActivity.class));
                            }
                            else if(sessionManager.getAppConfig().getData().getRide_config().getHome_screen_view().equalsIgnoreCase("3")) {
                                startActivity(new Intent(this, BoltMainActivity.class));
                            }
                            else if(sessionManager.getAppConfig().getData().getRide_config().getHome_screen_view().equalsIgnoreCase("4")) {
                                startActivity(new Intent(this, NewTaxiHomeActivity.class).putExtra("HomeScreen", ""+sessionManager.getAppConfig().getData().getRide_config().getHome_screen_view()));
                            }
                        }
                        else if (slug.equals("DELIVERY")) {
                            // The delivery theme value 1, 2 or 3 picks one of three delivery
                            // screens; other values start nothing.
                            if (sessionManager.getAppConfig().getData().getRide_config().getDelivery_app_theme()==1){
                                startActivity(new Intent(this, MainScreenActivity.class));
                            }
                            else if (sessionManager.getAppConfig().getData().getRide_config().getDelivery_app_theme()==2){
                                startActivity(new Intent(this, NewDeliveryMainScreenActivity.class));
                            }
                            else if (sessionManager.getAppConfig().getData().getRide_config().getDelivery_app_theme()==3){
                                startActivity(new Intent(this, NewDeliveryDesignMainActivity.class));
                            }
                        }
                    }
                } else {
                    // Same routing as the empty-URL case above. The branch conditions exclude one
                    // another, so listing DELIVERY before BUS_BOOKING does not change the outcome.
                    Log.e("###", slug);
                    if (cellCont.getSegment_sub_group()!= null && cellCont.getSegment_sub_group() == 2) {
                        addFragment(new HomeFragmentGrocery(), true, slug, cellCont,false,false);
                        foodDataBaseManager.createTable(slug);
                    }
                    else if (cellCont.getSegment_group_id() == 2) {
                        if(cellCont.getName().equals("Housing")){
                            startActivity(new Intent(this, BannerWebActivity.class).putExtra("web_url","https://housing.example/"));
                        }else {
                            if (sessionManager.getAppConfig().getData().getGeneral_config().isHandyman_category_view()) {
                                addFragment(new Sub_category(), true, slug, cellCont,false,false);
                            } else {
                                addFragment(new ServiceListFragment(), true, slug, cellCont,false,false);
                            }
                        }
                    } else if (slug.equals("FOOD")) {
                        addFragment(new FoodMainFragment(), true, slug, cellCont,false,false);
                    }
                    else if (slug.equals("CARPOOLING")) {
                        sessionManager.setMultiPleSegments(false);
                        startActivity(new Intent(this, MainActivity.class).putExtra("segment_id","179"));
                        finish();
                    }
                    else if (slug.equals("TAXI")) {
                        if(sessionManager.getAppConfig().getData().getRide_config().getHome_screen_view().equalsIgnoreCase("1")){
                            startActivity(new Intent(this, NewTaxiHomeActivity.class).putExtra("HomeScreen", ""+sessionManager.getAppConfig().getData().getRide_config().getHome_screen_view()).putExtra("cat_id",""+catId));
                        }
                        else if(sessionManager.getAppConfig().getData().getRide_config().getHome_screen_view().equalsIgnoreCase("2")) {
                            startActivity(new Intent(this, com.drarovel.all_in_one.taxi.activities.MainActivity.class));
                        }
                        else if(sessionManager.getAppConfig().getData().getRide_config().getHome_screen_view().equalsIgnoreCase("3")) {
                            startActivity(new Intent(this, BoltMainActivity.class));
                        }
                        else if(sessionManager.getAppConfig().getData().getRide_config().getHome_screen_view().equalsIgnoreCase("4")) {
                            startActivity(new Intent(this, NewTaxiHomeActivity.class).putExtra("HomeScreen", ""+sessionManager.getAppConfig().getData().getRide_config().getHome_screen_view()));
                        }
                    }
                    else if (slug.equals("DELIVERY")) {
                        if (sessionManager.getAppConfig().getData().getRide_config().getDelivery_app_theme()==1){
                            startActivity(new Intent(this, MainScreenActivity.class));
                        }
                        else if (sessionManager.getAppConfig().getData().getRide_config().getDelivery_app_theme()==2){
                            startActivity(new Intent(this, NewDeliveryMainScreenActivity.class));
                        }
                        else if (sessionManager.getAppConfig().getData().getRide_config().getDelivery_app_theme()==3){
                            startActivity(new Intent(this, NewDeliveryDesignMainActivity.class));
                        }
                    }
                    else if (slug.equals("BUS_BOOKING")) {
                        startActivity(new Intent(this, BusBookingMainActivity.class).putExtra("SERVICE_TYPE_ID", cellCont.getArr_services().get(0).getId())
                                .putExtra("SEGMENT_ID",cellCont.getId()).putExtra("LATLNG", CURRENT_LOCATION));
                    }
                }
            }
            else if (listType.equals("POPULAR_RESTAURANT")) {
                // The store opens at the current location with the geocoded address line as its
                // text.
                SelectedAddress selectedAddress = new SelectedAddress("", CURRENT_LOCATION.latitude, CURRENT_LOCATION.longitude, getAddress);
                // Scans every cell of the matching sections. When several FOOD entries exist, the
                // last one's first service id is kept.
                for (int i = 0; i < modelMultService.getData().size(); i++) {
                    if (modelMultService.getData().get(i).getCell_title().equals("ALL SERVICES") ||
                            modelMultService.getData().get(i).getCell_title().equals("ALL_SERVICE_HIDDEN")
                    ) {
                        for (int j = 0; j < modelMultService.getData().get(i).getCell_contents().size(); j++) {
                            if(modelMultService.getData().get(i).getCell_contents().get(j).getTitle().equals("FOOD")) {
                                serviceid = String.valueOf(modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(0).getId());
                                Log.e("serviceid",serviceid);
                            }
                        }
                    }
                }
                // A restaurant from the popular list opens as segment "3", with the service id
                // found above.
                startActivity(new Intent(this, FoodMainDescriptionActivity.class).putExtra("resto_data", cellCont).putExtra("segment_id","3").putExtra("service_id",serviceid).putExtra("FLAG","1").putExtra("delivery_address", selectedAddress));
            }
            else if (listType.equals("POPULAR_STORE") || listType.equals("POPULAR_PHARMACY")) {
                // Stores and pharmacies open the category screen with the cell's own id as
                // segment_id, unlike the business-segment branch below, which uses getSegment_id.
                SelectedAddress selectedAddress = new SelectedAddress("", CURRENT_LOCATION.latitude, CURRENT_LOCATION.longitude, getAddress);
                startActivity(new Intent(this, HomeCategoryActivity.class).putExtra("segment_id",cellCont.getId()).putExtra("slug", slug).putExtra("selected_addrees", selectedAddress).putExtra("business_segment_id", cellCont.getBusiness_segment_id()).putExtra("isbussiness", cellCont.isIs_business_segment_open()).putExtra("title", cellCont.getName()));
            }
            else if (sectionType.equalsIgnoreCase("BUSINESS SEGMENT")) {
                // Segment 3 opens the restaurant screen like the popular-restaurant list. Segment
                // 4 and every other value open the same category screen with identical extras.
                if (cellCont.getSegment_id() == 3) {
                    SelectedAddress selectedAddress = new SelectedAddress("", CURRENT_LOCATION.latitude, CURRENT_LOCATION.longitude, getAddress);
                    for (int i = 0; i < modelMultService.getData().size(); i++) {
                        if (modelMultService.getData().get(i).getCell_title().equals("ALL SERVICES") ||
                                modelMultService.getData().get(i).getCell_title().equals("ALL_SERVICE_HIDDEN")
                        ) {
                            for (int j = 0; j < modelMultService.getData().get(i).getCell_contents().size(); j++) {
                                if (modelMultService.getData().get(i).getCell_contents().get(j).getTitle().equals("FOOD")) {
                                    serviceid = String.valueOf(modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(0).getId());
                                    Log.e("serviceid", serviceid);
                                }
                            }
                        }
                    }
                    startActivity(new Intent(this, FoodMainDescriptionActivity.class).putExtra("resto_data", cellCont).putExtra("segment_id", "3").putExtra("service_id", serviceid).putExtra("FLAG", "1").putExtra("delivery_address", selectedAddress));
                }
                else if (cellCont.getSegment_id() == 4) {
                    SelectedAddress selectedAddress = new SelectedAddress("", CURRENT_LOCATION.latitude, CURRENT_LOCATION.longitude, getAddress);
                    startActivity(new Intent(this, HomeCategoryActivity.class).putExtra("segment_id",cellCont.getSegment_id()).putExtra("slug", slug).putExtra("selected_addrees", selectedAddress).putExtra("business_segment_id", cellCont.getBusiness_segment_id()).putExtra("isbussiness", cellCont.isIs_business_segment_open()).putExtra("title", cellCont.getName()));
                }
                else {
                    SelectedAddress selectedAddress = new SelectedAddress("", CURRENT_LOCATION.latitude, CURRENT_LOCATION.longitude, getAddress);
                    startActivity(new Intent(this, HomeCategoryActivity.class).putExtra("segment_id",cellCont.getSegment_id()).putExtra("slug", slug).putExtra("selected_addrees", selectedAddress).putExtra("business_segment_id", cellCont.getBusiness_segment_id()).putExtra("isbussiness", cellCont.isIs_business_segment_open()).putExtra("title", cellCont.getName()));
                }
            }
            else if (sectionType.equalsIgnoreCase("SEGMENT")) {
                // Same routing as a tapped segment, except addFragment gets nextView true, so the
                // bundle's segment_id comes from getSegment_id instead of getId.
                Log.e("###", slug);
                if (cellCont.getSegment_sub_group() != null && cellCont.getSegment_sub_group() == 2) {
                    addFragment(new HomeFragmentGrocery(), true, slug, cellCont,false,true);
                    foodDataBaseManager.createTable(slug);
                } else if (cellCont.getSegment_group_id() == 2) {
                    if(cellCont.getName().equals("Housing")){
                        startActivity(new Intent(this, BannerWebActivity.class).putExtra("web_url","https://housing.example/"));
                    }else {
                        if (sessionManager.getAppConfig().getData().getGeneral_config().isHandyman_category_view()) {
                            addFragment(new Sub_category(), true, slug, cellCont,false,true);
                        } else {
                            addFragment(new ServiceListFragment(), true, slug, cellCont,false,true);
                        }
                    }
                } else if (slug.equals("FOOD")) {
                    addFragment(new FoodMainFragment(), true, slug, cellCont,false,true);
                } else if (slug.equals("CARPOOLING")) {
                    sessionManager.setMultiPleSegments(false);
                    startActivity(new Intent(this, MainActivity.class).putExtra("segment_id","179"));
                    finish();
                }
                else if (slug.equals("TAXI")) {
                    if(sessionManager.getAppConfig().getData().getRide_config().getHome_screen_view().equalsIgnoreCase("1")){
                        startActivity(new Intent(this, NewTaxiHomeActivity.class).putExtra("HomeScreen", ""+sessionManager.getAppConfig().getData().getRide_config().getHome_screen_view()).putExtra("cat_id",""+catId));
                    }
                    else if(sessionManager.getAppConfig().getData().getRide_config().getHome_screen_view().equalsIgnoreCase("2")) {
                        startActivity(new Intent(this, com.drarovel.all_in_one.taxi.activities.MainActivity.class));
                    }
                    else if(sessionManager.getAppConfig().getData().getRide_config().getHome_screen_view().equalsIgnoreCase("3")) {
                        startActivity(new Intent(this, BoltMainActivity.class));
                    }
                    else if(sessionManager.getAppConfig().getData().getRide_config().getHome_screen_view().equalsIgnoreCase("4")) {
                        startActivity(new Intent(this, NewTaxiHomeActivity.class).putExtra("HomeScreen", ""+sessionManager.getAppConfig().getData().getRide_config().getHome_screen_view()));
                    }
                }
                else if (slug.equals("DELIVERY")) {
                    if (sessionManager.getAppConfig().getData().getRide_config().getDelivery_app_theme()==1){
                        startActivity(new Intent(this, MainScreenActivity.class));
                    }
                    else if (sessionManager.getAppConfig().getData().getRide_config().getDelivery_app_theme()==2){
                        startActivity(new Intent(this, NewDeliveryMainScreenActivity.class));
                    }
                    else if (sessionManager.getAppConfig().getData().getRide_config().getDelivery_app_theme()==3){
                        startActivity(new Intent(this, NewDeliveryDesignMainActivity.class));
                    }
                }
                else if (slug.equals("BUS_BOOKING")) {
                    startActivity(new Intent(this, BusBookingMainActivity.class).putExtra("SERVICE_TYPE_ID", cellCont.getArr_services().get(0).getId())
                            .putExtra("SEGMENT_ID",cellCont.getId()).putExtra("LATLNG", CURRENT_LOCATION));
                }
            }
        }

    }

    /**
     * Turns off the bottom bar's shifting mode by writing its private "mShiftingMode" field
     * through reflection. If the Material library has no such field, the exception is logged and
     * the bar keeps its default behaviour. The menu view is also stored in the static menuView
     * field.
     */
    public static class BottomNavigationViewHelper {
        public static void disableShiftMode(BottomNavigationView view) {
            menuView = (BottomNavigationMenuView) view.getChildAt(0);
            try {
                Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
                shiftingMode.setAccessible(true);
                shiftingMode.setBoolean(menuView, false);
                shiftingMode.setAccessible(false);
                // Re-applying each item's checked state makes the item views refresh after the
                // mode flag has changed.
                for (int i = 0; i < menuView.getChildCount(); i++) {
                    BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                    item.setChecked(item.getItemData().isChecked());
                }
            } catch (NoSuchFieldException e) {
                Log.e("BNVHelper", "Unable to get shift mode field" + e);
            } catch (IllegalAccessException e) {
                Log.e("BNVHelper", "Unable to change value of shift mode", e);
            }
        }
    }
    /**
     * Builds the argument bundle for a segment fragment and commits a replace into the container,
     * optionally on the back stack under the given tag, then returns the fragment. The segment_id
     * in the bundle comes from the session when singleSegmentView is true, from getSegment_id when
     * nextView is true, and from the cell's id otherwise.
     */
    public Fragment addFragment(Fragment fragment, boolean addToBackStack, String tag, ModelMultService.DataBean.CellContentsBean cellCont, Boolean singleSegmentView, Boolean nextView) {

        String KEY_PRICING_TAG;
        try {
                    // A price card owner of 1 selects the admin pricing tag and anything else the
                    // provider tag. Any exception while reading it leaves the tag as "".
                    if (cellCont.getPrice_card_owner() == 1) {
                        KEY_PRICING_TAG = "PRICING_AdMIN_TAG";
                    } else {
                        KEY_PRICING_TAG = "PRICING_PROVIDER_TAG";
                    }
        } catch (Exception e) {
            e.printStackTrace();
            KEY_PRICING_TAG="";

        }
        String titleNew = cellCont.getTitle();
        if (titleNew.contains("-")) {
            titleNew = titleNew.replace("-", "_");
        } else if (titleNew.contains("&")) {
            titleNew = titleNew.replace("&", "");
        }
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", CURRENT_LOCATION.latitude);
        bundle.putDouble("lng", CURRENT_LOCATION.longitude);
        if(singleSegmentView){
            // The session's service segment id is stored as a String and must be numeric here;
            // parseInt is not guarded.
            bundle.putInt("segment_id", Integer.parseInt(sessionManager.getServiceSegmentId()));
        }else if(nextView){
            bundle.putInt("segment_id", cellCont.getSegment_id());
        }else {
            bundle.putInt("segment_id", cellCont.getId());
        }
        bundle.putString("slug", "" + titleNew);
        bundle.putString("service_name", "" + cellCont.getName());
        bundle.putString("KEY_PRICING_TAG", KEY_PRICING_TAG);
        bundle.putBoolean("multi_service",true);
        bundle.putString("service_agent", "" +  cellCont.getName() );
        fragment.setArguments(bundle);
        transaction = fragmentManager.beginTransaction();
        // The back-stack entry is named by the tag (the slug), so back returns to whatever the
        // container showed before.
        if (addToBackStack)
            transaction.addToBackStack(tag);
        transaction.replace(R.id.container, fragment, tag);
        transaction.commit();
        return fragment;
    }
    @Override
    public void onAPIRunningState(int state, String apiname) {
        try {
            if (apiname.equals("MULTI_SERVICE_API")) {
                // State 3 is the one this screen answers with its no-connection dialog. The dialog
                // cannot be cancelled, so retry is the only way out, and it re-posts the same
                // coordinates. Other states and other API names are ignored.
                if (state == 3) {
                    AlertDialog.Builder builder=new AlertDialog.Builder(this);
                    builder.setCancelable(false);
                    builder.setMessage(R.string.it_seems_you_are_out_of_internet_connection).setPositiveButton(R.string.retry,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            try {
                                Log.e("***Multi2", "Multi2");
                                HashMap<String, String> input = new HashMap<>();
                                input.put("latitude", "" + CURRENT_LOCATION.latitude);
                                input.put("longitude", "" + CURRENT_LOCATION.longitude);
                                apiManagerNew._post("MULTI_SERVICE_API", "https://api.multiservice.example/multi-service-v3/public/api/user/segments", input, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
        }catch (Exception e){
            Log.e("Exception",""+e);
        }
    }

    @Override
    public void onFetchComplete(Object object, String apiname) {
        switch (apiname) {
            case "MULTI_SERVICE_API":
                try {
                    // The raw response is parsed into the static model and also saved as text in
                    // the session. If parsing throws, the exception is only logged and the loop
                    // below works with whatever modelMultService held before.
                    modelMultService = SingletonGson.getInstance().fromJson("" + object, ModelMultService.class);
                    sessionManager.setMultiServicedata(""+object);
                    // Shows the second and third menu items, which a zero-result response hides;
                    // these are by position, not by id.
                    mBottomNav.getMenu().getItem(1).setVisible(true);
                    mBottomNav.getMenu().getItem(2).setVisible(true);
                } catch (Exception e) {
                    Log.e("##", "" + e.getMessage());
                }
                no_Service_text.setVisibility(View.GONE);
                // Every cell titled "ALL SERVICES" or "ALL_SERVICE_HIDDEN" runs the branch below,
                // so a response with two such cells sets up navigation twice.
                for (int i = 0; i < modelMultService.getData().size(); i++) {
                    if (modelMultService.getData().get(i).getCell_title().equals("ALL SERVICES") ||
                            modelMultService.getData().get(i).getCell_title().equals("ALL_SERVICE_HIDDEN")
                    ) {
                        FLAG_NEW_ONE = true;
                        if (sessionManager.getAppConfig().getData().isShow_single_segment_home_screen()) {
                            loading_view.setVisibility(View.GONE);
                            // Navigation must exist before onNewIntent replays the launch intent,
                            // because notification handling selects the orders tab through
                            // mBottomNav.
                            onBottomNavigationMethod(bundle);
                            if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
                                // Launched from recents: the old intent is not handled again
                                Log.e("~~~~~~", "history");
                            }
                            else{
                                // Replays the launch intent so a notification or FLAG_ONE extra
                                // that started this activity is handled once segment data exists.
                                onNewIntent(getIntent());
                            }
                        } else if (modelMultService.getData().get(i).getCell_contents().size() >= 1) {
                            String title = modelMultService.getData().get(i).getCell_contents().get(0).getTitle();
                            // A cell holding only a taxi segment opens the taxi screen chosen by
                            // the ride config and finishes this activity. The DELIVERY,
                            // BUS_BOOKING and CARPOOLING cases below open their screens the same
                            // way, but finish only for delivery theme 2 and for carpooling.
                            if (modelMultService.getData().get(i).getCell_contents().size() == 1 && title.equals("TAXI")) {
                                sessionManager.setMultiPleSegments(false);
                                if(sessionManager.getAppConfig().getData().getRide_config().getHome_screen_view().equalsIgnoreCase("1")){
                                    startActivity(new Intent(this, NewTaxiHomeActivity.class).putExtra("HomeScreen", ""+sessionManager.getAppConfig().getData().getRide_config().getHome_screen_view()));
                                }
                                else if(sessionManager.getAppConfig().getData().getRide_config().getHome_screen_view().equalsIgnoreCase("2")) {
                                    startActivity(new Intent(this, com.drarovel.all_in_one.taxi.activities.MainActivity.class));
                                }
                                else if(sessionManager.getAppConfig().getData().getRide_config().getHome_screen_view().equalsIgnoreCase("3")) {
                                    startActivity(new Intent(this, BoltMainActivity.class));
                                }
                                else if(sessionManager.getAppConfig().getData().getRide_config().getHome_screen_view().equalsIgnoreCase("4")) {
                                    startActivity(new Intent(this, NewTaxiHomeActivity.class).putExtra("HomeScreen", ""+sessionManager.getAppConfig().getData().getRide_config().getHome_screen_view()));
                                }
                                finish();
                            } else if (modelMultService.getData().get(i).getCell_contents().size() == 1 && title.equals("DELIVERY")) {
                                sessionManager.setMultiPleSegments(false);
                                if (sessionManager.getAppConfig().getData().getRide_config().getDelivery_app_theme()==1){
                                    startActivity(new Intent(this, MainScreenActivity.class));
                                }
                                else if (sessionManager.getAppConfig().getData().getRide_config().getDelivery_app_theme()==2){
                                    startActivity(new Intent(this, NewDeliveryMainScreenActivity.class));finish();
                                }
                                else if (sessionManager.getAppConfig().getData().getRide_config().getDelivery_app_theme()==3){
                                    startActivity(new Intent(this, NewDeliveryDesignMainActivity.class));
                                }
                            }
                            else if (modelMultService.getData().get(i).getCell_contents().size() == 1 && title.equals("BUS_BOOKING")) {
                                sessionManager.setMultiPleSegments(false);
                                // The bus screen gets the first service's id and the segment id
                                // from the cell's only content. No bottom navigation is set up
                                // here, so this screen stays behind it without a tab fragment.
                                startActivity(new Intent(this, BusBookingMainActivity.class).putExtra("SERVICE_TYPE_ID", modelMultService.getData().get(i).getCell_contents().get(0).getArr_services().get(0).getId())
                                        .putExtra("SEGMENT_ID",modelMultService.getData().get(i).getCell_contents().get(0).getId()).putExtra("LATLNG", CURRENT_LOCATION));
                            }
                            else if (modelMultService.getData().get(i).getCell_contents().size() == 1 && title.equals("CARPOOLING")) {
                                sessionManager.setMultiPleSegments(false);
                                // Unlike the tapped-segment routing, which always sends "179",
                                // carpooling here gets the segment id from the response.
                                startActivity(new Intent(this, MainActivity.class).putExtra("segment_id",""+modelMultService.getData().get(i).getCell_contents().get(0).getId()));
                                finish();
                            } else {
                                onBottomNavigationMethod(bundle);
                                if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
                                    // Launched from recents: the old intent is not handled again
                                    Log.e("~~~~~~", "history");
                                }
                                else{
                                    onNewIntent(getIntent());
                                }
                            }
                        } else {
                            loading_view.setVisibility(View.GONE);
                            onBottomNavigationMethod(bundle);
                            if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
                                // Launched from recents: the old intent is not handled again
                                Log.e("~~~~~~", "history");
                            }
                            else{
                                onNewIntent(getIntent());
                            }
                        }
                    }
                }
                if(FLAG_NEW_ONE == false) {
                    // Fallback when no such cell was ever seen. With an empty data list nothing
                    // here hides loading_view or builds the tabs.
                    if (modelMultService.getData().size() != 0) {
                        loading_view.setVisibility(View.GONE);
                        onBottomNavigationMethod(bundle);
                        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
                            // Launched from recents: the old intent is not handled again
                            Log.e("~~~~~~", "history");
                        } else {
                            onNewIntent(getIntent());
                        }
                    }
                }
                // Mirrors the home tab's banner logic, so the outstanding banner updates even when
                // no tab is reselected.
                if(modelMultService != null){
                    if (!modelMultService.getAdditional_data().getOutstanding_id().equals("")){
                        mesaagetext.setText(""+modelMultService.getAdditional_data().getOutstanding_msg());
                        sessionManager.setOutstandingAmount(modelMultService.getAdditional_data().getOutstanding_amount());
                        outstandingLayout.setVisibility(View.VISIBLE);
                    }else{
                        outstandingLayout.setVisibility(View.GONE);
                    }
                }
                break;

        }
    }

    @Override
    public void onFetchResultZero(String msg, String apiname) {
        // A zero result ends loading and clears modelMultService, so the home tab later falls into
        // its null branch and shows the empty fragment with the no-service text.
        loading_view.setVisibility(View.GONE);
        switch (apiname) {
            case "MULTI_SERVICE_API":
                frag=EmptyHomeScreenFragment.newInstance(CURRENT_LOCATION.latitude, CURRENT_LOCATION.longitude, ""+getResources().getString(R.string.no_service_available),false);
                modelMultService = null;
                replaceFragment(frag);
                no_Service_text.setText("" + msg);
                loading_view.setVisibility(View.GONE);
                // Hides the second and third items by position, the same ones a successful
                // response shows again.
                mBottomNav.getMenu().getItem(1).setVisible(false);
                mBottomNav.getMenu().getItem(2).setVisible(false);
                // Navigation is still set up so profile and any other tab stay reachable without
                // services, and the launch intent is then replayed as in onFetchComplete.
                onBottomNavigationMethod(bundle);
                if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
                    // Launched from recents: the old intent is not handled again
                    Log.e("~~~~~~", "history");
                }
                else{
                    onNewIntent(getIntent());
                }
                break;
        }

    }

    @Override
    public void onAddressSelected(LatLng latLng) {
        CURRENT_LOCATION = latLng;
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(this, Locale.getDefault());
        try {
            // A geocoder failure is only printed; the request below still runs with the new
            // coordinates and the previous address line.
            addresses = geocoder.getFromLocation(CURRENT_LOCATION.latitude, CURRENT_LOCATION.longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                getAddress = addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try{
            Log.e("***Multi3", "Multi3");
            HashMap<String, String> input = new HashMap<>();
            input.put("latitude", "" + CURRENT_LOCATION.latitude);
            input.put("longitude", "" + CURRENT_LOCATION.longitude);
            apiManagerNew._post("MULTI_SERVICE_API", "https://api.multiservice.example/multi-service-v3/public/api/user/segments", input, sessionManager);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Back first returns through any fragments on the back stack. After that, the first back
     * press only arms the flag and shows a toast; the second finishes. The flag is never cleared,
     * so every later press finishes.
     */
    @Override
    public void onBackPressed() {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            super.onBackPressed();
            return;
        }
        if (doubleBackToExitPressedOnce) {
            finish();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getResources().getString(R.string.back_click), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String flag = null;
        try {
            flag = intent.getStringExtra("FLAG_ONE");
            // When FLAG_ONE is absent, flag is null and this call throws NullPointerException. The
            // catch block then carries out the same notification handling, so notification intents
            // without FLAG_ONE are handled there.
            if (flag.equalsIgnoreCase("1")) {
                ModelMultService.DataBean.CellContentsBean cellCont = (ModelMultService.DataBean.CellContentsBean) intent.getSerializableExtra("cell_content");
                if (sessionManager.getAppConfig().getData().getGeneral_config().isHandyman_category_view()) {
                    addFragment(new Sub_category(), true, slug, cellCont,false,false);
                } else {
                    addFragment(new ServiceListFragment(), true, slug, cellCont,false,false);
                }
            } else if (intent.getBooleanExtra("notification", false)) {
                // Clears the flag from this activity's own intent, because every later segments
                // response replays getIntent() through this method and would otherwise handle the
                // same notification again.
                getIntent().removeExtra("notification");
                segment_type = intent.getStringExtra("segment_type");
                if(segment_type.equals("NOTIFICATION")){
                    startActivity(new Intent(this, NotificationActivity.class));
                }
                else if (segment_type.equals("GROCERY") || segment_type.equals("FOOD")) {
                    int order_status = sessionManager.getOrder_status();
                    int order_id = sessionManager.getFood_Order_id();
                    Log.d("Status", sessionManager.getOrder_status() + "");
                    // For these order status values the orders tab is shown. Any other status
                    // opens the receipt when the intent says delivered, else the food or grocery
                    // order details for the session's order id.
                    if (order_status == 1 || order_status == 5 || order_status == 8 || order_status == 11 || order_status == 3) {
                        if (intent.hasExtra("type")) {
                            type = intent.getIntExtra("type", 2);
                        }
                        MenuItem menuItem = mBottomNav.getMenu().findItem(R.id.menu_order);
                        menuItem.setChecked(true);
                        selectFragmentAgain(menuItem);
                    } else {
                        if (intent.getBooleanExtra("delivered", false) == true) {
                            startActivity(new Intent(MultiHomeScreenActivity.this, ReciptActivity.class).putExtra("slug", segment_type).putExtra("order_id", order_id));
                        } else {
                            if (segment_type.equals("FOOD")){
                                startActivity(new Intent(this, FoodOrderHistoryDetails.class).putExtra("FLAG", "1").putExtra("order_id", order_id + "").putExtra("slug", slug));
                            }
                            else {
                                startActivity(new Intent(this, GroceryHistoryDetail.class).putExtra("FLAG", "1").putExtra("order_id", order_id + "").putExtra("slug", slug));
                            }
                        }
                    }
                } else {
                    if (intent.getIntExtra("order_status", -1) == 7) {
                        // Status 7 stores the handyman order id in the session.
                        sessionManager.setHandymanOrderId(intent.getIntExtra("order_id", 0));
                        new Intent(this, HandyManSpecificTripDetails.class).putExtra("order_id", intent.getIntExtra("order_id", 0));
                    }
                    // The "type" extra, when present, is handed to TripHistoryFragment through the
                    // type field before the orders tab is selected.
                    if (intent.hasExtra("type")) {
                        type = intent.getIntExtra("type", 2);
                    }
                    MenuItem menuItem = mBottomNav.getMenu().findItem(R.id.menu_order);
                    menuItem.setChecked(true);
                    selectFragmentAgain(menuItem);
                }
                getIntent().replaceExtras(getIntent().getBundleExtra("notification"));
            }
        } catch (Exception e) {
            if (intent.getBooleanExtra("notification", false) == true) {
                getIntent().removeExtra("notification");
                segment_type = intent.getStringExtra("segment_type");
                if(segment_type.equals("NOTIFICATION")){
                    startActivity(new Intent(this, NotificationActivity.class));
                }
                else if (segment_type.equals("GROCERY") || segment_type.equals("FOOD")) {
                    int order_status = sessionManager.getOrder_status();
                    int order_id = sessionManager.getFood_Order_id();
                    Log.d("Status", sessionManager.getOrder_status() + "");
                    if (order_status == 1 || order_status == 5 || order_status == 8 || order_status == 11 || order_status == 3) {
                        if (intent.hasExtra("type")) {
                            type = intent.getIntExtra("type", 2);
                        }
                        MenuItem menuItem = mBottomNav.getMenu().findItem(R.id.menu_order);
                        menuItem.setChecked(true);
                        selectFragmentAgain(menuItem);
                    } else {
                        if (intent.getBooleanExtra("delivered", false) == true) {
                            startActivity(new Intent(MultiHomeScreenActivity.this, ReciptActivity.class).putExtra("slug", segment_type).putExtra("order_id", order_id));
                        } else {
                            if (segment_type.equals("FOOD")){
                                startActivity(new Intent(this, FoodOrderHistoryDetails.class).putExtra("FLAG", "1").putExtra("order_id", order_id + "").putExtra("slug", slug));
                            }
                            else {
                                startActivity(new Intent(this, GroceryHistoryDetail.class).putExtra("FLAG", "1").putExtra("order_id", order_id + "").putExtra("slug", slug));
                            }
                        }
                    }
                } else {
                    if (intent.getIntExtra("order_status", -1) == 7) {
                        sessionManager.setHandymanOrderId(intent.getIntExtra("order_id", 0));
                        new Intent(this, HandyManSpecificTripDetails.class).putExtra("order_id", intent.getIntExtra("order_id", 0));
                    }
                    if (intent.hasExtra("type")) {
                        type = intent.getIntExtra("type", 2);
                    }
                    MenuItem menuItem = mBottomNav.getMenu().findItem(R.id.menu_order);
                    menuItem.setChecked(true);
                    selectFragmentAgain(menuItem);
                }
                getIntent().replaceExtras(getIntent().getBundleExtra("notification"));
            }
        }
    }
    /**
     * If a back-stack entry named after the fragment's class exists, the stack is popped back to
     * it (flag 0 keeps that entry) and the given instance is not used. Otherwise the container is
     * replaced without a back-stack entry, so back does not step through tab changes.
     */
    private void replaceFragment(Fragment fragment) {
        String backStateName = fragment.getClass().getName();

        boolean fragmentPopped = fragmentManager.popBackStackImmediate(backStateName, 0);

        if (!fragmentPopped) {
            transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container, fragment);
            transaction.commit();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final EventNotification myEvent) {
        try{
            if(myEvent.getType().equals("PROMOTION_NOTIFICATION")){
                sessionManager.setNotificationCount(sessionManager.getNotificationCount()+1);
                if (frag != null) {
                    if (frag.getClass().getName().equals(MultiHomeFragment.class.getName())) {
                        ((MultiHomeFragment) frag).refreshNotificationCount();
                    }
                }
            }
        }catch (Exception e){

        }
    }
    @Override
    protected void onResume() {
        // Refreshes the badge on return, since the count can change while another screen is in
        // front; frag is null until a tab is first selected.
        super.onResume();
        if (frag != null) {
            if (frag.getClass().getName().equals(MultiHomeFragment.class.getName())) {
                ((MultiHomeFragment) frag).refreshNotificationCount();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A search result goes through fragmentChangeListner with empty list and section types. If
        // the cell's is_coming_soon is null, neither type matches and nothing opens; otherwise it
        // routes like a tapped segment.
        if (requestCode == SEARCH_SERVICE && resultCode == Activity.RESULT_OK) {
            fragmentChangeListner(data.getExtras().getString("title"), (ModelMultService.DataBean.CellContentsBean) data.getExtras().getSerializable("data"), "", 0,false,"");
        }
        // After a successful outstanding payment the segments are fetched again, so the banner and
        // outstanding data come from the server's new state.
        if(requestCode == 101 && resultCode == Activity.RESULT_OK){
            HashMap<String, String> input = new HashMap<>();
            input.put("latitude", "" + CURRENT_LOCATION.latitude);
            input.put("longitude", "" + CURRENT_LOCATION.longitude);
            try {
                apiManagerNew._post("MULTI_SERVICE_API", "https://api.multiservice.example/multi-service-v3/public/api/user/segments", input, sessionManager);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the one-shot location request if it is still waiting, so firstFix cannot call
        // onAddressSelected on a destroyed activity, and balances the EventBus register from
        // onCreate.
        super.onDestroy();
        mFusedLocationClient.removeLocationUpdates(firstFix);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    /**
     * The demo message dialog cannot be cancelled by touching outside or by back; each of its
     * buttons only closes it.
     */
    private void showInstructionsDialog(String messsage) {
        AlertDialog.Builder builder=new AlertDialog.Builder(MultiHomeScreenActivity.this);
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.demo_testing));
        builder.setMessage(""+messsage)
                .setPositiveButton(R.string.ok, (dialog, id) -> dialog.dismiss())
                .setNegativeButton(R.string.cancel, (dialog, id) -> dialog.cancel());
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
    }
    /**
     * Tints one menu icon. The drawable is wrapped so the tint applies on every API level, and
     * parseColor throws on a malformed colour string, which selectFragmentAgain's catch absorbs.
     */
    private void setMenuItemIconColor(BottomNavigationView navView, int menuItemId, String newColor) {
        MenuItem alertMenuItem = navView.getMenu().findItem(menuItemId);
        Drawable alertIcon = alertMenuItem.getIcon();
        if (alertIcon != null) {
            alertIcon = DrawableCompat.wrap(alertIcon);
            DrawableCompat.setTint(alertIcon, Color.parseColor(""+newColor));
            alertMenuItem.setIcon(alertIcon);
        }
    }

    /**
     * Shows the outstanding message in its own undimmed full-width dialog built on the static
     * activity, and stores the amount in the session for the payment screen. The local mesaagetext
     * and payNowBtn views belong to the dialog's layout, not to the bound fields.
     */
    public void showOutstandingDialog(String outstandingId, String outstandingAmount, String outstandingMsg,String setOutstandingId) {
            Dialog dialogQuery2 = new Dialog(activity);
            dialogQuery2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogQuery2.setCancelable(false);
            dialogQuery2.setContentView(R.layout.outstanding_dialog);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialogQuery2.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogQuery2.getWindow().setAttributes(layoutParams);
            dialogQuery2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialogQuery2.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            TextView mesaagetext = dialogQuery2.findViewById(R.id.mesaagetext);
            Button adiButton = dialogQuery2.findViewById(R.id.payNowBtn);
            adiButton.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
            mesaagetext.setText(""+outstandingMsg);
            sessionManager.setOutstandingAmount(outstandingAmount);
            adiButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Started without a request code, so paying from this dialog does not trigger
                    // the refetch that the banner button's request code 101 does. The outstanding
                    // id is read from modelMultService, not from the method's arguments.
                    startActivity(new Intent(MultiHomeScreenActivity.this, PaymentOptions.class).putExtra("chnage_payment","7").putExtra("outstanding_id",modelMultService.getAdditional_data().getOutstanding_id()));

                }
            });
            dialogQuery2.show();
    }
}
