/*
 * Hosts the bus booking section. It binds its views, reads the device's last known location, and
 * from that location posts a home-screen request. The answer to that request picks the selected
 * service type, which in turn posts a bookings request. Both answers arrive in onFetchComplete,
 * keyed by message string, and the bookings answer rebuilds the main fragment with both parsed
 * models. Bottom navigation, the location picker's return and callBusHistoryScreen also swap
 * fragments through replaceFragment, which reads the shared bundle field, so a fragment's
 * arguments are whatever bundle holds at that moment.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.busbooking.fragment.BusBookingMainFragment;
import com.drarovel.all_in_one.busbooking.fragment.HistoryBusBookingFragment;
import com.drarovel.all_in_one.busbooking.holders.HolderInterIntraCity;
import com.drarovel.all_in_one.busbooking.models.ModelAllBookings;
import com.drarovel.all_in_one.busbooking.models.ModelBusBookingHomeScreen;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.WalletFragment;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.ui.fragments.profile.ProfileScreenFragment;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wang.avi.AVLoadingIndicatorView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class BusBookingMainActivity extends BaseActivity implements ApiManagerNew.APIFETCHER, HolderInterIntraCity.OnRefreshData, BusBookingMainFragment.OnFrgamentChange, DatePickerDialog.OnDateSetListener {
    /**
     * onBottomNavigationMethod reads this key from the bundle it is given to restore the checked
     * bottom-navigation item.
     */
    private final static String SELECTED_ITEM = "arg_selected_item";
    BottomNavigationView mBottomNav;
    RelativeLayout loadingView;
    AVLoadingIndicatorView progressIndicator;
    String TAG = "BusBookingMainActivity";
    /**
     * frag holds the fragment most recently built by a navigation or API step, and replaceFragment
     * shows it.
     */
    private Fragment fragone, frag;
    private int mSelectedItem;
    FragmentTransaction transaction;
    private FragmentManager fragmentManager;
    ModelAllBookings modelAllBookings;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    /**
     * Null until the last-location success callback sets it; every reader of its latitude or
     * longitude needs that callback to have run first.
     */
    LatLng CURRENT_LOCATION;
    int bus_booking_segment_id;
    int bus_booking_service_type_id;
    ModelBusBookingHomeScreen busBookingHomeScreenModel;
    String address;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Arguments for the next fragment. Every fragment-swapping path assigns a fresh Bundle here
     * first, except the wallet and profile tabs, which reuse whatever bundle already holds.
     */
    Bundle bundle;
    /**
     * Tag for both the fragment transaction and its back-stack entry; the values used are
     * "MainFragment", "OrderFragment", "WalletFragment" and "SettingFragment".
     */
    String slug = "";

    public static ModelMultService modelMultService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_booking_main);
        // Binding must come before init, because init uses progressIndicator and mBottomNav, which
        // the generated binder sets.
        ButterKnife.bind(this);

        init();
    }

    private void init() {

        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);

        // Indicator style and colour come from session values; Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        progressIndicator.smoothToShow();

        // Both ids default to 0 when the starting intent omits them, and the segment id is also
        // stored in the session.
        bus_booking_service_type_id = getIntent().getIntExtra("SERVICE_TYPE_ID",0);
        bus_booking_segment_id = getIntent().getIntExtra("SEGMENT_ID",0);

        sessionManager.setBusSegmentId(bus_booking_segment_id);

        fragmentManager = getSupportFragmentManager();

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // The last known location can be null, for example when there is no fix yet; in that case
        // nothing in the callback runs and neither API is called.
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, location -> {
                    if (location != null) {
                        CURRENT_LOCATION = new LatLng(location.getLatitude(), location.getLongitude());
                        Geocoder geocoder = new Geocoder(BusBookingMainActivity.this, Locale.getDefault());
                        try {
                            // Asks for at most one address. On IOException or an empty list,
                            // address keeps its earlier value, initially null, and
                            // setSelectedPickup then stores the text "null".
                            List<Address> addresses = geocoder.getFromLocation(
                                    location.getLatitude(), location.getLongitude(), 1);
                            if (null != addresses && addresses.size() > 0) {
                                address = addresses.get(0).getAddressLine(0);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // Clears the drop fields to empty strings and stores the pickup
                        // coordinates as text, so a latitude of 12.5 is saved as "12.5".
                        sessionManager.setSelectedDropLng("");
                        sessionManager.setSelectedPickUpLng("" + CURRENT_LOCATION.longitude);
                        sessionManager.setSelectedDropLat("");
                        sessionManager.setSelectedPickupLat("" + CURRENT_LOCATION.latitude);
                        sessionManager.setSelectedPickup("" + address);
                        sessionManager.setSelectedDrop("");

                        // Uses the ids from the intent, not the service type id held in the
                        // session.
                        callBusBookingHomeScreenAPI(bus_booking_service_type_id,bus_booking_segment_id);
                    }
                });

        // Removes the wallet entry before the menu is wired, so getItem(0) below picks from the
        // remaining items.
        mBottomNav.getMenu().removeItem(R.id.menu_wallet);

        // The bundle field has not been assigned yet at this point, so it is null here and the
        // first menu item is selected.
        onBottomNavigationMethod(bundle);

        changeStatusbarColour(sessionManager.getSecondaryColor());
        mBottomNav.setBackground(AppUtils.getTopRoundBackground(sessionManager.getColorLighter()));


    }

    private void onBottomNavigationMethod(Bundle savedInstanceState) {
        // The listener returns true so the tapped item is shown as checked.
        MultiHomeScreenActivity.BottomNavigationViewHelper.disableShiftMode(mBottomNav);
        mBottomNav.setOnNavigationItemSelectedListener(item -> {
            selectFragmentAgain(item);
            return true;
        });

        MenuItem selectedItem;
        if (savedInstanceState != null) {
            mSelectedItem = savedInstanceState.getInt(SELECTED_ITEM, 0);
            selectedItem = mBottomNav.getMenu().findItem(mSelectedItem);
        } else {
            selectedItem = mBottomNav.getMenu().getItem(0);
        }
        selectFragmentAgain(selectedItem);
    }


    /**
     * Builds a colour list for menu text and icons, picks a fragment and tag from the tapped
     * item's id, applies the tint, and swaps the fragment in.
     */
    public void selectFragmentAgain(MenuItem item) {
        // ColorStateList uses the first state set that matches, so the unchecked set (negated
        // state_checked) comes first; the colours pair with the state sets by index.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked},
        };

        int[] colors = new int[]{
                Color.parseColor("#7e7e7e"), //unchecked color
                Color.parseColor(sessionManager.getPrimaryColor()) //checked color
        };

        try {
            ColorStateList myMenuList = new ColorStateList(states, colors);

            switch (item.getItemId()) {
                // If CURRENT_LOCATION is still null, the first putDouble throws and the catch
                // prints it. frag then keeps its earlier value, and replaceFragment below shows
                // that earlier fragment.
                case R.id.menu_home:
                    try {
                        slug = "MainFragment";

                        bundle = new Bundle();
                        bundle.putDouble("lat", CURRENT_LOCATION.latitude);
                        bundle.putDouble("lng", CURRENT_LOCATION.longitude);
                        bundle.putInt("segment_id", bus_booking_segment_id);
                        // The session's service type id, set from the home-screen answer, is sent
                        // here rather than the intent's value.
                        bundle.putInt("service_type_id", sessionManager.getServiceTypeIdBusBooking());
                        bundle.putSerializable("busBookingData", busBookingHomeScreenModel);
                        bundle.putSerializable("allBookingsData", modelAllBookings);
                        frag = new BusBookingMainFragment();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                // This case already calls replaceFragment, and the call after the switch runs it a
                // second time with the same fragment, slug and bundle.
                case R.id.menu_order:
                    try {
                        bundle = new Bundle();
                        bundle.putInt("segment_id", bus_booking_segment_id);
                        bundle.putInt("service_type_id", sessionManager.getServiceTypeIdBusBooking());

                        slug = "OrderFragment";
                        frag = new HistoryBusBookingFragment();
                        replaceFragment(frag,slug);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                // The wallet and profile cases build no new bundle, so these fragments get the
                // previous bundle as their arguments.
                case R.id.menu_wallet:
                    try {
                        slug = "WalletFragment";
                        frag = new WalletFragment();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case R.id.menu_profile:
                    try {
                        slug = "SettingFragment";
                        frag = new ProfileScreenFragment();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

            // The same tint list is applied again on every selection.
            mBottomNav.setItemTextColor(myMenuList);
            mBottomNav.setItemIconTintList(myMenuList);
            replaceFragment(frag, slug);

        } catch (Exception e) {
            // An exception from any step above, including a null item passed in, ends up here.
            Log.e("Â£gdfg", e.getMessage());
        }
    }

    /**
     * Removes the fragment first only when the fragment found under slug is the very instance
     * passed in. It uses commitNow so that the removal has finished before the new transaction is
     * built.
     */
    private void replaceFragment(Fragment fragment, String slug) {

        Fragment currentFragment = fragmentManager.findFragmentByTag(slug);

        if (currentFragment != null && currentFragment == fragment) {
            transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment).commitNow();
        }

        // The arguments come from the bundle field, not from a parameter, so callers fill bundle
        // before calling.
        fragment.setArguments(bundle);
        transaction = fragmentManager.beginTransaction();
        // Each swap is pushed on the back stack under slug, so Back undoes one swap at a time.
        transaction.addToBackStack(slug);
        transaction.replace(R.id.container, fragment, slug);
        // commit is asynchronous, so the new fragment appears only when the pending transaction
        // runs.
        transaction.commit();
    }

    @Override
    public void onAPIRunningState(int id, String message) {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFetchComplete(Object responseObj, String message) {
        // The overlay is hidden on every answer before parsing, including answers whose message
        // matches neither case.
        loadingView.setVisibility(View.GONE);
        switch (message) {
            // This is the last step of the chain started by the location callback. responseObj is
            // turned into a string by concatenation and parsed with Gson, then the main fragment
            // is rebuilt with both models.
            case "GET_ALL_BOOKINGS":
                try {
                    modelAllBookings = SingletonGson.getInstance().fromJson(responseObj + "", ModelAllBookings.class);

                    bundle = new Bundle();
                    bundle.putDouble("lat", CURRENT_LOCATION.latitude);
                    bundle.putDouble("lng", CURRENT_LOCATION.longitude);
                    bundle.putInt("segment_id", bus_booking_segment_id);
                    bundle.putInt("service_type_id", sessionManager.getServiceTypeIdBusBooking());
                    bundle.putSerializable("busBookingData", busBookingHomeScreenModel);
                    bundle.putSerializable("allBookingsData", modelAllBookings);
                    frag = new BusBookingMainFragment();
                    slug = "MainFragment";
                    replaceFragment(frag, slug);

                } catch (Exception e) {
                    Log.e("##GET_ALL_BOOKINGS", e.getMessage() + "");
                }

                break;

            // Scans the response cells for any whose title is "SERVICE_TYPE_CELL". For each
            // content in such a cell that is marked selected, it stores the content's type and id
            // in the session and posts a bookings request with its segment id and id. If two
            // contents are selected, two requests are posted and the session keeps the second
            // one's values. A null title or list throws, and the catch logs it, which ends the
            // scan.
            case "BUS_BOOKING_HOME_SCREEN":
                try {
                    busBookingHomeScreenModel = SingletonGson.getInstance().fromJson(responseObj + "", ModelBusBookingHomeScreen.class);

                    for (int i = 0; i < busBookingHomeScreenModel.getData().getResponse_data().size(); i++) {
                        if (busBookingHomeScreenModel.getData().getResponse_data().get(i).getCell_title().equals("SERVICE_TYPE_CELL")) {
                            for (int j = 0; j < busBookingHomeScreenModel.getData().getResponse_data().get(i).getCell_contents().size(); j++) {
                                if (busBookingHomeScreenModel.getData().getResponse_data().get(i).getCell_contents().get(j).getIs_selected()) {
                                    sessionManager.setServiceTypeBusBooking(busBookingHomeScreenModel.getData().getResponse_data().get(i).getCell_contents().get(j).getType());
                                    sessionManager.setServiceTypeIdBusBooking(busBookingHomeScreenModel.getData().getResponse_data().get(i).getCell_contents().get(j).getId());


                                    callBusBookingHistoryApi(busBookingHomeScreenModel.getData().getResponse_data().get(i).getCell_contents().get(j).getSegment_id(), busBookingHomeScreenModel.getData().getResponse_data().get(i).getCell_contents().get(j).getId());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("BUS_BOOKING_HOME_SCREEN", e.getMessage() + "");
                }
                break;
        }
    }

    @Override
    public void onFetchResultZero(String resultMsg, String requestIdentifier) {
        // Hides the overlay and shows a dialog that cannot be dismissed by Back or an outside tap,
        // only by Okay. Its text is fixed; resultMsg and requestIdentifier are not shown.
        loadingView.setVisibility(View.GONE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("script");
        builder.setTitle("Error Occurred !");
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Okay",
                (dialog, id) -> dialog.cancel());

        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Sends coordinates and ids as strings; the answer returns to onFetchComplete under
     * "BUS_BOOKING_HOME_SCREEN". A null CURRENT_LOCATION throws before the post, and the catch
     * prints it, so no request goes out.
     */
    public void callBusBookingHomeScreenAPI(int serviceTypeID, int segmentTypeID) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("latitude", CURRENT_LOCATION.latitude + "");
            params.put("longitude", CURRENT_LOCATION.longitude + "");
            params.put("service_type_id", serviceTypeID + "");
            params.put("segment_id", segmentTypeID + "");

            apiManagerNew._post("BUS_BOOKING_HOME_SCREEN", "api/user/bus-booking/home-screen", params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the segment id first and the service type id second; the answer returns under
     * "GET_ALL_BOOKINGS".
     */
    public void callBusBookingHistoryApi(int segid,int serviceTypeId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("service_type_id", serviceTypeId + "");
            params.put("segment_id", segid + "");

            apiManagerNew._post("GET_ALL_BOOKINGS", "api/user/bus-booking/get-bookings", params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshHomeScreen(Boolean booleanData) {
        // Reruns the home-screen request with the session's last selected service type id and the
        // intent's segment id; booleanData is not used.
        callBusBookingHomeScreenAPI(sessionManager.getServiceTypeIdBusBooking(),bus_booking_segment_id);

    }

    public void onSelectLocClickBusBooking(String fromWhere) {
        // Request code 121 is the one onActivityResult matches; the current coordinates go out
        // under the keys LAT and LANG.
        Intent intent = new Intent(BusBookingMainActivity.this, SelectPickupDropActivity.class).putExtra("From", fromWhere).putExtra("LAT", CURRENT_LOCATION.latitude).putExtra("LANG", CURRENT_LOCATION.longitude);
        startActivityForResult(intent, 121);
    }

    @Override
    public void fragmentChangeListner(String s, ModelMultService.DataBean.CellContentsBean cellContentsBean, String s1, int i, Boolean aBoolean, String s2) {

    }

    /**
     * Shows the booking history the same way the order tab does, but without going through the
     * menu, so the checked menu item does not change.
     */
    public void callBusHistoryScreen() {
        bundle = new Bundle();
        bundle.putInt("segment_id", bus_booking_segment_id);
        bundle.putInt("service_type_id", sessionManager.getServiceTypeIdBusBooking());

        slug = "OrderFragment";
        frag = new HistoryBusBookingFragment();
        replaceFragment(frag,slug);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The main fragment is rebuilt whatever the result code, with the main fragment's own
        // arguments.
        if (requestCode == 121 ) {
            // Request code 121 is the one onSelectLocClickBusBooking uses. The home-screen API is
            // not called again, so the fragment gets the models already held.
            bundle = new Bundle();
            bundle.putDouble("lat", CURRENT_LOCATION.latitude);
            bundle.putDouble("lng", CURRENT_LOCATION.longitude);
            bundle.putInt("segment_id", bus_booking_segment_id);
            bundle.putInt("service_type_id", sessionManager.getServiceTypeIdBusBooking());
            bundle.putSerializable("busBookingData", busBookingHomeScreenModel);
            bundle.putSerializable("allBookingsData", modelAllBookings);
            slug = "MainFragment";
            frag = new BusBookingMainFragment();
            replaceFragment(frag, slug);
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

    }
}
