/*
 * Home screen fragment for the multi-service section. It inflates and binds the layout, fills the
 * placeholder list with the service data from its arguments, greets the user by time of day, and
 * shows the current pickup address. The address comes from the platform geocoder on a background
 * task, with a fallback Google geocoding request whose JSON arrives in onFetchComplete; each path
 * stores a 30-character-limited copy in the session as the selected pickup. Place-picker and
 * search results come back through onActivityResult and are forwarded to the host activity, which
 * is cast to both listener interfaces. userName caches the resolved address, so a recreated view
 * reuses it instead of geocoding again.
 */
package com.drarovel.all_in_one.multiService.ui.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.OnAddressChangeListenr;
import com.drarovel.all_in_one.handyman.bidding_ui.AllOrdersBiddingModuleActivity;
import com.drarovel.all_in_one.multiService.model.ModelGoogleApiStatus;
import com.drarovel.all_in_one.multiService.model.ModelReverseGeocode;
import com.drarovel.all_in_one.multiService.ui.SearchService.SearchScreenActivity;
import com.drarovel.all_in_one.multiService.ui.fragments.holders.SetHomeScreenData;
import com.drarovel.all_in_one.multiService.ui.placepicker.NewPlacePickerActivity;
import com.drarovel.all_in_one.multiService.ui.setting.NotificationActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.ModelGetAddress;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sam.placer.PlaceHolderView;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * As the ApiManagerNew callback, responses to requests this fragment starts come back through
 * onFetchComplete, keyed by the request tag.
 */
public class MultiHomeFragment extends Fragment implements ApiManagerNew.APIFETCHER {
    private static final String ARG_TEXT = "arg_text";
    private static final String ARG_COLOR = "arg_color";

    /**
     * One shared instance backs every newInstance call.
     */
    public static Fragment frag;
    /**
     * The view fields from placeholder to biddingModuleBtn are filled by the ButterKnife binder in
     * onCreateView and set back to null on unbind.
     */
    PlaceHolderView placeholder;
    TextView tvLocation;
    TextView txt_user_name;
    LinearLayout llLocation;
    ImageView location_icon_new;
    ImageView notfication_icon_new;
    FloatingActionButton fab;
    Button biddingModuleBtn;
    int counter = 0;
    private ApiManagerNew apiManagerNew;
    /**
     * Request code that routes the place picker's result in onActivityResult; any other request
     * code is handled as a search-style result.
     */
    private final int PLACE_PICKER_ACTIVITY = 111;
    private final int SEARCH_ACTIVITY = 112;
    private SessionManager sessionManager;
    /**
     * Kept as a field because the Google fallback inside the geocoding task builds its request URL
     * from these coordinates.
     */
    Location targetLocation;
    private LatLng CURRENT_LOCATION;
    Double lat, lng;
    ProgressDialog progressDialog;
    ModelMultService multService;
    public ModelReverseGeocode modelReverseGeocode = null;
    OnAddressChangeListenr onAddressChangeListenr;
    OnFrgamentChange onFrgamentChange;
    /**
     * Holds the address text for the location bar. Null means nothing is resolved yet, which makes
     * onCreateView start geocoding. It is reset only in onDestroy.
     */
    String userName;
    TextView txt_notification;
    Calendar c;
    String day = "";
    String FROM = "";

    public MultiHomeFragment() {
    }

    /**
     * Each call replaces the shared instance's arguments with a fresh bundle, so onCreate reads
     * the values of the latest call. lat and lng must be non-null, because putDouble unboxes them.
     */
    public static Fragment newInstance(Double lat, Double lng, String text, ModelMultService multService, int color, String FROM) {
        if (frag == null) {
            frag = new MultiHomeFragment();
        }
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        args.putInt(ARG_COLOR, color);
        args.putDouble("lat", lat);
        args.putDouble("lng", lng);
        args.putSerializable("data", multService);
        args.putString("FROM", FROM);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiManagerNew = new ApiManagerNew(this, getActivity());
        sessionManager = new SessionManager(getActivity());
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getResources().getString(R.string.multi_getting_services));
        // Any exception here is swallowed. The activity cast runs before "data" is read, so a host
        // that is not an OnAddressChangeListenr leaves multService null while lat, lng and FROM
        // are already set. Without arguments, lat and lng stay null.
        try {
            lat = getArguments().getDouble("lat");
            lng = getArguments().getDouble("lng");
            FROM = getArguments().getString("FROM");
            onAddressChangeListenr = (OnAddressChangeListenr) getActivity();
            multService = (ModelMultService) getArguments().getSerializable("data");

        } catch (Exception e) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        txt_notification = view.findViewById(R.id.notification);
        // Retaining the instance keeps fields such as userName and multService across activity
        // recreation, so only the view is rebuilt.
        this.setRetainInstance(true);
        // Binding has to happen before the lines below, which all use the bound view fields.
        ButterKnife.bind(this, view);
        // Unlike the cast in onCreate, this cast is not guarded, so a host that is not an
        // OnFrgamentChange throws here.
        onFrgamentChange = (OnFrgamentChange) getActivity();
        placeholder.addView(new SetHomeScreenData(getContext(), multService, lat, lng, onFrgamentChange, sessionManager.getAppConfig().getData().getHandyman_bidding().getModule_type()));
        ColorStateList colors = ColorStateList.valueOf(Color.parseColor("" + sessionManager.getPrimaryColor()));
        location_icon_new.setBackgroundTintList(colors);
        txt_notification.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));
        notfication_icon_new.setImageTintList(colors);
        biddingModuleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(getContext(), AllOrdersBiddingModuleActivity.class);
                startActivity(intent);
            }
        });

        fab.setOnClickListener(view1 -> startActivity(new Intent(getContext(), SearchScreenActivity.class).putExtra("lat", lat).putExtra("lng", lng)));

        llLocation.setOnClickListener(view12 -> startPlacePickerActivity());
        // Hours map to greetings as 0–11 morning, 12–15 afternoon and 16–23 evening; the last two
        // branches pick the same string. For example, 15:59 gives hour 15 and afternoon, while
        // 16:00 gives evening. HOUR_OF_DAY is always 0–23, so day is always set.
        c = Calendar.getInstance();
        int timeOfDay = c.get(Calendar.HOUR_OF_DAY);
        if (timeOfDay >= 0 && timeOfDay < 12) {
            day = getResources().getString(R.string.good_morning);
        } else if (timeOfDay >= 12 && timeOfDay < 16) {
            day = getResources().getString(R.string.good_afternoon);
        } else if (timeOfDay >= 16 && timeOfDay < 21) {
            day = getResources().getString(R.string.good_evening);
        } else if (timeOfDay >= 21 && timeOfDay < 24) {
            day = getResources().getString(R.string.good_evening);
        }
        txt_user_name.setText(day + " " + sessionManager.getUserDetails().get("user_first_name"));
        // The badge is shown for any non-zero count; a zero count leaves its visibility as it was.
        if (sessionManager.getNotificationCount() != 0) {
            txt_notification.setVisibility(View.VISIBLE);
            txt_notification.setText("" + sessionManager.getNotificationCount());
        }
        // An address cached by an earlier view skips geocoding and is written back as the selected
        // pickup. Otherwise the asynchronous lookup fills in both later.
        if (userName == null) {
            callReverGeoCodeApi();
        } else {
            tvLocation.setText(userName);
            sessionManager.setSelectedPickup("" + userName);
        }
        // Each view creation resets the trip: pickup coordinates become this fragment's lat and
        // lng, and every drop field is cleared.
        sessionManager.setSelectedDropLng("");
        sessionManager.setSelectedPickUpLng("" + lng);
        sessionManager.setSelectedDropLat("");
        sessionManager.setSelectedPickupLat("" + lat);
        sessionManager.setSelectedDrop("");
        biddingModuleBtn.setBackground(AppUtils.getRoundCornerBackground("" + sessionManager.getPrimaryColor()));
        return view;
    }

    /**
     * Shows the badge for the current session count. Before onCreateView, txt_notification is
     * null, and the resulting exception is printed, not thrown.
     */
    public void refreshNotificationCount() {
        try {
            if (sessionManager.getNotificationCount() != 0) {
                txt_notification.setVisibility(View.VISIBLE);
                txt_notification.setText("" + sessionManager.getNotificationCount());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onSearchService() {
    }

    /**
     * Replaces the whole service list with new data. The view must already be bound, because
     * placeholder is used directly, and the host is re-cast to OnFrgamentChange each time.
     */
    public void setData(ModelMultService multService) {
        placeholder.removeAllViews();
        this.multService = multService;
        onFrgamentChange = (OnFrgamentChange) getActivity();
        placeholder.addView(new SetHomeScreenData(getContext(), multService, lat, lng, onFrgamentChange, sessionManager.getAppConfig().getData().getHandyman_bidding().getModule_type()));

    }

    /**
     * Coordinates are read again from the arguments and match lat and lng from onCreate. The task
     * runs asynchronously and its result lands in onPostExecute; any failure to start it is
     * swallowed, so the location bar stays as it was.
     */
    private void callReverGeoCodeApi() {
        try {
            targetLocation = new Location("");
            targetLocation.setLatitude(getArguments().getDouble("lat"));
            targetLocation.setLongitude(getArguments().getDouble("lng"));
            new GetAddressTask(getContext()).execute(targetLocation);
        } catch (Exception e) {

        }
    }

    /**
     * The picker receives the coordinates as strings. It must return ADDRESS_NAME, LATITUDE and
     * LONGITUDE extras, which onActivityResult reads.
     */
    private void startPlacePickerActivity() {
        startActivityForResult(new Intent(getContext(), NewPlacePickerActivity.class).putExtra("LATITUDE", "" + lat).putExtra("LONGITUDE", "" + lng), PLACE_PICKER_ACTIVITY);
    }

    public void onClickNotification() {
        startActivity(new Intent(getContext(), NotificationActivity.class));
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }



    @Override
    public void onFetchComplete(Object data, String TAG) {
        switch (TAG) {
            case "GOOGLE_PLACE_PICKER":
                try {
                    // The response is parsed twice: first for its status, then, only when the
                    // status is "OK", as address results. Any other status, a parse failure or an
                    // empty results list leaves the location bar unchanged.
                    ModelGoogleApiStatus status = SingletonGson.getInstance().fromJson("" + data, ModelGoogleApiStatus.class);
                    if (status.getStatus().equals("OK")) {
                        ModelGetAddress add = SingletonGson.getInstance().fromJson("" + data, ModelGetAddress.class);
                        String currentAddress = add.getResults().get(0).getFormatted_address();
                        // Results whose address contains "Unnamed" are skipped, up to the third
                        // result. For example, with "Unnamed Road" then "Main St", the second is
                        // used. If a needed index is missing, the inner catch falls back to the
                        // first result.
                        try {
                            if (currentAddress.contains("Unnamed")) {
                                String addressres = add.getResults().get(1).getFormatted_address();
                                if (addressres.contains("Unnamed")) {
                                    setAddressTet("" + add.getResults().get(2).getFormatted_address());
                                } else {
                                    setAddressTet("" + add.getResults().get(1).getFormatted_address());
                                }
                            } else {
                                setAddressTet("" + currentAddress);
                            }
                        } catch (Exception e) {
                            setAddressTet("" + currentAddress);
                        }
                    }
                } catch (Exception r) {

                }
                break;
            case "REVERSE_GEOCODE":
                modelReverseGeocode = SingletonGson.getInstance().fromJson("" + data, ModelReverseGeocode.class);
                // An address of 30 or more characters keeps its first 30 and gets "..." appended,
                // so a 42-character address becomes 33 characters; exactly 30 still gets the
                // suffix. Here the shortened text is also what the location bar shows.
                if (modelReverseGeocode.getData().getAddress().length() >= 30) {
                    userName = modelReverseGeocode.getData().getAddress().substring(0, 30) + "...";
                } else {
                    userName = modelReverseGeocode.getData().getAddress();
                }
                tvLocation.setText(userName);
                sessionManager.setSelectedPickup("" + userName);
                sessionManager.setCountrCode(modelReverseGeocode.getData().getCountry_code());
                break;
        }
    }

    /**
     * Applies the same 30-character rule to the session pickup, but the location bar is given the
     * full address.
     */
    private void setAddressTet(String currentAddress) {
        if (currentAddress.length()>=30){
            userName = currentAddress.substring(0, 30) + "...";
        }else {
            userName = currentAddress;
        }

        tvLocation.setText(currentAddress);
        sessionManager.setSelectedPickup("" + userName);
    }


    @Override
    public void onAPIRunningState(int state, String TAG) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty ADDRESS_NAME changes nothing. Otherwise the string coordinate extras are parsed
        // and passed to the host first, then the shortened name is shown and stored.
        if (requestCode == PLACE_PICKER_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    if (!data.getExtras().getString("ADDRESS_NAME").equals("")) {
                        Log.e("#####", data.toString());
                        if (data.getExtras().getString("ADDRESS_NAME").length() >= 30) {
                            userName = data.getExtras().getString("ADDRESS_NAME").substring(0, 30) + "...";
                        } else {
                            userName = data.getExtras().getString("ADDRESS_NAME");
                        }
                        String latString = "" + data.getStringExtra("LATITUDE");
                        String logString = "" + data.getStringExtra("LONGITUDE");
                        LatLng latLng = new LatLng(Double.parseDouble(latString), Double.parseDouble(logString));
                        onAddressChangeListenr.onAddressSelected(latLng);
                        tvLocation.setText(userName);
                        sessionManager.setSelectedPickup("" + userName);
                    }
                }
            }
        } else {
            // Any other request code with an OK result forwards the returned title and cell data
            // to the host as a fragment change. data must be non-null in that case, because its
            // extras are read directly.
            if (resultCode == Activity.RESULT_OK) {
                onFrgamentChange.fragmentChangeListner(data.getExtras().getString("title"), (ModelMultService.DataBean.CellContentsBean) data.getExtras().getSerializable("data"), "", 0, false, "");
            }
        }
    }

    @Override
    public void onFetchResultZero(String TAG, String msg) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the cached address makes the next view creation geocode again instead of
        // reusing it.
        userName = null;
    }

    /**
     * Runs the platform geocoder off the main thread. doInBackground returns the address text, an
     * empty string when nothing usable was found, or an error message; onPostExecute then applies
     * that value on the main thread.
     */
    private class GetAddressTask extends AsyncTask<Location, Void, String> {
        Context mContext;

        public GetAddressTask(Context context) {
            super();
            mContext = context;
        }

        @Override
        protected String doInBackground(Location... params) {
            String addressString = "";
            // With the default locale, the address text follows the device language.
            Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());

            Location loc = params[0];
            List<android.location.Address> addresses = null;
            try {
                // Only one result is requested. getFromLocation blocks, which is why this call
                // runs in the background.
                addresses = geocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
            } catch (IOException ioException) {

                Log.e("LocationSampleActivity", "IO Exception in getFromLocation()");
                ioException.printStackTrace();
                // Fall back to the Google geocoding API when the platform geocoder fails
                try {
                    apiManagerNew._getgoogleAPI("GOOGLE_PLACE_PICKER", "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + targetLocation.getLatitude() + "," + targetLocation.getLongitude() + "&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key() + "&sensor=true");
                } catch (Exception r) {

                }

                return "";
            } catch (IllegalArgumentException illegalArgumentException) {
                String errorString = "Illegal arguments " + Double.toString(loc.getLatitude()) + " , " + Double.toString(loc.getLongitude()) + " passed to address service";
                Log.e("LocationSampleActivity", errorString);
                illegalArgumentException.printStackTrace();
                return errorString;
            }
            if (addresses != null && addresses.size() > 0) {
                android.location.Address address = addresses.get(0);
                // The country code is stored as soon as any address is found, even when its text
                // ends up unused.
                try {
                    String cc = addresses.get(0).getCountryCode();
                    sessionManager.setCountrCode(cc);
                } catch (Exception e) {

                }
                Log.i("***Address", "" + address);
                // Only single-line addresses are used; otherwise the empty result triggers the API fallback
                if (address.getMaxAddressLineIndex() <= 0) {
                    addressString = address.getAddressLine(0);
                }

                return String.format("%s", addressString).toString();
            } else {
                try {
                    apiManagerNew._getgoogleAPI("GOOGLE_PLACE_PICKER", "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + targetLocation.getLatitude() + "," + targetLocation.getLongitude() + "&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key() + "&sensor=true");
                } catch (Exception s) {

                }
                return "";
            }
        }

        @Override
        protected void onPostExecute(String saddress) {
            // Empty text, or text containing "Unnamed", starts the Google request, whose answer
            // arrives in onFetchComplete under GOOGLE_PLACE_PICKER. Any other text is shown in
            // full and stored cut to 30 characters plus "...". Exceptions, such as a missing
            // config value, are swallowed.
            try {
                if (!saddress.equals("")) {
                    if (saddress.contains("Unnamed")) {
                        apiManagerNew._getgoogleAPI("GOOGLE_PLACE_PICKER", "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + targetLocation.getLatitude() + "," + targetLocation.getLongitude() + "&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key() + "&sensor=true");
                    } else {
                        if (saddress.length()>=30){
                            userName = saddress.substring(0, 30) + "...";
                        }else {
                            userName =saddress;
                        }
                        tvLocation.setText(saddress);
                        sessionManager.setSelectedPickup("" + userName);
                    }
                } else {
                    apiManagerNew._getgoogleAPI("GOOGLE_PLACE_PICKER", "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + targetLocation.getLatitude() + "," + targetLocation.getLongitude() + "&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key() + "&sensor=true");
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * The host activity implements this to switch the visible content. It is passed down to the
     * home screen list and is also called for search results in onActivityResult.
     */
    public interface OnFrgamentChange {
        void fragmentChangeListner(String title, ModelMultService.DataBean.CellContentsBean data, String sub_cat_id, int counter, Boolean saveState, String TAG);
    }


}
