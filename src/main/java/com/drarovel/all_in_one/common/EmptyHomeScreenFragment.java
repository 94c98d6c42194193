/*
 * Shows a home screen with a time-of-day greeting and the user's first name, a notification badge,
 * either a message or a coming-soon panel, and the name of the current place. newInstance supplies
 * the coordinates, the message and the coming-soon flag as arguments, and onCreate reads them.
 * GetAddressTask resolves the place name with the platform Geocoder and falls back to the Google
 * Geocoding web service through ApiManagerNew, whose reply arrives in onFetchComplete. Tapping the
 * location row opens a place picker, and its result is passed to the hosting activity through
 * OnAddressChangeListenr.
 */
package com.drarovel.all_in_one.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarovel.all_in_one.DecryptUtils;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.model.ModelGoogleApiStatus;
import com.drarovel.all_in_one.multiService.ui.SearchService.SearchScreenActivity;
import com.drarovel.all_in_one.multiService.ui.placepicker.NewPlacePickerActivity;
import com.drarovel.all_in_one.multiService.ui.setting.NotificationActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.ModelGetAddress;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class EmptyHomeScreenFragment extends Fragment implements ApiManagerNew.APIFETCHER {
    private ApiManagerNew apiManagerNew;
    private SessionManager sessionManager;
    /**
     * Coordinates read from the arguments in onCreate; they seed the search and place-picker
     * screens, and they stay null if reading the arguments failed.
     */
    Double lat, lng;
    /**
     * Message from the arguments, shown in no_Service_text unless coming_soon is set.
     */
    String script;
    /**
     * Unboxed in onCreateView, so it must have been read in onCreate before the view is built.
     */
    Boolean coming_soon;
    Calendar c;
    String day = "";
    @Bind(R.id.tvLocation)
    TextView tvLocation;
    @Bind(R.id.txt_user_name)
    TextView txt_user_name;
    @Bind(R.id.notification)
    TextView txt_notification;

    @Bind(R.id.llSearch)
    CardView llSearch;

    @Bind(R.id.llLocation)
    LinearLayout llLocation;


    @Bind(R.id.location_icon_new)
    ImageView location_icon_new;


    @Bind(R.id.notfication_icon_new)
    ImageView notfication_icon_new;

    @Bind(R.id.no_Service_text)
    TextView no_Service_text;


    @Bind(R.id.comingSoonImg)
    ImageView comingSoonImg;


    @Bind(R.id.coming_soon_layout)
    RelativeLayout coming_soon_layout;


    /**
     * Coordinates of the current reverse lookup, set by callReverGeoCodeApi and read by
     * GetAddressTask whenever it falls back to the web service.
     */
    Location targetLocation;
    /**
     * Request code that lets onActivityResult recognise the place picker's reply.
     */
    private final int PLACE_PICKER_ACTIVITY = 111;

    /**
     * Holds the instance most recently returned by newInstance, until that instance is destroyed.
     */
    public static Fragment frag;


    /**
     * Every call creates a new instance with these arguments. Passing a null lat, lng or
     * coming_soon throws when it is unboxed into the Bundle.
     */
    public static Fragment newInstance(Double lat, Double lng,String script,Boolean coming_soon) {
        frag = new EmptyHomeScreenFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", lat);
        bundle.putDouble("lng", lng);
        bundle.putBoolean("coming_soon", coming_soon);
        bundle.putString("script", script);
        frag.setArguments(bundle);
        return frag;

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ApiManagerNew gets this fragment as its callback, so its replies arrive in
        // onFetchComplete, onFetchResultZero and onAPIRunningState.
        apiManagerNew = new ApiManagerNew(this, getActivity());
        sessionManager = new SessionManager(getActivity());
        try {
            // Arguments are read from this instance. Any failure
            // is swallowed, so fields read later in this try, such as the listener and script, can
            // stay null.
            lat = getArguments().getDouble("lat");
            lng = getArguments().getDouble("lng");
            coming_soon = getArguments().getBoolean("coming_soon");
            onAddressChangeListenr = (OnAddressChangeListenr) getActivity();
            script = getArguments().getString("script");
        } catch (Exception e) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view_dialog = inflater.inflate(R.layout.fragment_empty_home_screen, container, false);
        ButterKnife.bind(EmptyHomeScreenFragment.this, view_dialog);

        // The primary colour is stored as a string and parsed by Color.parseColor, which throws
        // IllegalArgumentException for text it does not accept, such as a value not in #RRGGBB
        // form; that exception stops view creation.
        ColorStateList myColorStateList_Intress = ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor() + ""));
        location_icon_new.setBackgroundTintList(myColorStateList_Intress);
        txt_notification.setBackgroundTintList(myColorStateList_Intress);
        notfication_icon_new.setImageTintList(myColorStateList_Intress);
        no_Service_text.setText(script+"");
        // Coming-soon mode swaps the message for the coming-soon panel; otherwise both keep the
        // visibility set in the layout.
        if (coming_soon) {
            coming_soon_layout.setVisibility(View.VISIBLE);
            no_Service_text.setVisibility(View.GONE);
        }
        // Search receives the coordinates as double extras, whereas startPlacePickerActivity
        // passes them as strings.
        llSearch.setOnClickListener(v-> startActivityForResult(new Intent(getContext(), SearchScreenActivity.class).putExtra("lat", lat).putExtra("lng", lng),SEARCH_ACTIVITY));

        llLocation.setOnClickListener(v -> startPlacePickerActivity());

        c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);

        // HOUR_OF_DAY runs from 0 to 23, so the four ranges cover every hour and day is always
        // set; for example, 14 falls in the second range and 22 in the last.
        if (hour >= 0
                && hour < 12){
            // Between midnight and 12pm = Morning
            day=getResources().getString(R.string.good_morning);
        }else if (hour >= 12
                && hour < 16)
        {
            // Between 12pm and 4pm = Afternoon
            day=getResources().getString(R.string.good_afternoon);
        } else if (hour >= 16
                && hour < 21) {
            // Between 4pm and 9pm = Evening
            day=getResources().getString(R.string.good_evening);
        } else if (hour >= 21
                && hour < 24) {
            // Between 9pm and midnight, still greeted as evening
            day=getResources().getString(R.string.good_evening);
        }

        txt_user_name.setText(day +" "+ sessionManager.getUserDetails().get("user_first_name"));
        // The badge keeps its layout visibility when the stored count is zero; any other count is
        // shown as plain digits.
        if (sessionManager.getNotificationCount() != 0) {
            txt_notification.setVisibility(View.VISIBLE);
            txt_notification.setText("" + sessionManager.getNotificationCount());
        }
        // userName is null on a fresh instance, so the first view build starts a lookup. When the
        // same instance rebuilds its view, it shows the stored, possibly shortened name without
        // another lookup.
        if (userName == null) {
            callReverGeoCodeApi();
        } else {
            tvLocation.setText(userName);
        }

        return view_dialog;
    }

    private final int SEARCH_ACTIVITY = 112;
    /**
     * Display name of the current location, cut to 30 characters plus three dots; it also decides
     * whether onCreateView must start a lookup.
     */
    String userName;

    /**
     * Receives the web geocoding reply that GetAddressTask requested. The reply is first parsed
     * only for its status, and results are read only when that status is OK. A parse failure or
     * any other status leaves the location text unchanged.
     */
    @Override
    public void onFetchComplete(Object results, String url) {
        try {
            ModelGoogleApiStatus _api_status = SingletonGson.getInstance().fromJson("" + results, ModelGoogleApiStatus.class);

            if (_api_status.getStatus().equals("OK")) {
                ModelGetAddress data = SingletonGson.getInstance().fromJson("" + results, ModelGetAddress.class);
                String address = data.getResults().get(0).getFormatted_address();
                try {
                    // Uses the first of up to three results whose formatted address lacks Unnamed,
                    // and takes the third whatever it contains. With the results Unnamed Road and
                    // then Main St, the second is used. When an index is out of range, for example
                    // a single result that is Unnamed, the catch below falls back to the first
                    // result.
                    if (address.contains("Unnamed")) {
                        String address2 = data.getResults().get(1).getFormatted_address();
                        if (address2.contains("Unnamed")) {
                            setAddressTet("" + data.getResults().get(2).getFormatted_address());
                        } else {
                            setAddressTet("" + data.getResults().get(1).getFormatted_address());
                        }
                    } else {
                        setAddressTet("" + address);
                    }
                } catch (Exception e) {
                    setAddressTet("" + address);
                }

            }
        } catch (Exception e) {

        }

    }

    private void setAddressTet(String address) {
        // For a 45-character address, userName becomes its first 30 characters plus three dots, 33
        // in all, while the label here gets the full address. A 29-character address is kept whole
        // in both.
        if (address.length() >= 30) {
            userName = address.substring(0, 30);
            userName += "...";
        } else {
            userName = address;
        }
        tvLocation.setText(address);
    }

    private void startPlacePickerActivity() {
        // Coordinates are passed as strings under LATITUDE and LONGITUDE, and the picker's reply
        // comes back in onActivityResult under PLACE_PICKER_ACTIVITY.
        startActivityForResult(new Intent(getContext(), NewPlacePickerActivity.class).putExtra("LATITUDE", lat + "").putExtra("LONGITUDE", lng + ""), PLACE_PICKER_ACTIVITY);

    }


    @Override
    public void onAPIRunningState(int state, String msg) {

    }

    /**
     * The hosting activity, cast in onCreate; onActivityResult calls it with each picked position,
     * so the host has to implement this interface.
     */
    OnAddressChangeListenr onAddressChangeListenr;

    @Override
    public void onFetchResultZero(String msg, String url) {

    }

    /**
     * Handles only an accepted place-picker result with a non-empty ADDRESS_NAME. LATITUDE and
     * LONGITUDE must be numeric strings, because a missing extra becomes the text null and
     * parseDouble throws on it. The position goes to the hosting activity before the label
     * changes, and the fragment's own lat and lng keep their argument values.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PLACE_PICKER_ACTIVITY && resultCode == Activity.RESULT_OK) {
            if (data != null && !(data.getExtras().getString("ADDRESS_NAME").equals(""))) {
                String LATITUDE, LONGITUDE;
                Log.e("#####", data.toString());
                // Applies the same 30-character cut as setAddressTet, but here the label shows the
                // shortened name.
                if (data.getExtras().getString("ADDRESS_NAME").length() >= 30) {
                    userName = data.getExtras().getString("ADDRESS_NAME").substring(0, 30);
                    userName += "...";
                } else {
                    userName = data.getExtras().getString("ADDRESS_NAME");
                }
                LATITUDE = "" + data.getStringExtra("LATITUDE");
                LONGITUDE = "" + data.getStringExtra("LONGITUDE");

                double latitude = Double.parseDouble(LATITUDE);
                double longitude = Double.parseDouble(LONGITUDE);

                LatLng dragPosition = new LatLng(latitude, longitude);
                onAddressChangeListenr.onAddressSelected(dragPosition);
                tvLocation.setText(userName);


            }
        }

    }

    /**
     * Called by the binder's debounced listener on llNotifications.
     */
    @OnClick({R.id.llNotifications})
    public void onClickNotification() {
        startActivity(new Intent(getContext(), NotificationActivity.class));
    }

    /**
     * Reverse-geocodes one Location off the main thread with the platform Geocoder. The string it
     * returns drives onPostExecute, where an empty string means no usable address.
     */
    private class GetAddressTask extends AsyncTask<Location, Void, String> {
        Context mContext;

        public GetAddressTask(Context context) {
            super();
            mContext = context;
        }

        /*
         * When the task finishes, onPostExecute() displays the address.
         */
        @Override
        protected void onPostExecute(String address) {
            // Runs on the main thread. An empty string, which is returned both when no address was
            // found and after an IOException, starts a web geocoding request, and so does an
            // address containing Unnamed; the reply reaches onFetchComplete. Any other text is
            // shown and shortened into userName in the same way as setAddressTet.
            try {
                if (!address.equals("")) {
                    if (address.contains("Unnamed")) {
                        try {
                            // When the app config marks its keys as encrypted, the stored key is
                            // first decrypted with the session's secret key and IV. Any exception
                            // there, including a missing config, falls back to a request that uses
                            // the key as stored.
                            if (sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()) {
                                apiManagerNew._getgoogleAPI("GOOGLE_PLACE_PICKER", "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + targetLocation.getLatitude() + "," + targetLocation.getLongitude() + "&key=" + DecryptUtils.decrypt("" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())) + "&sensor=true");
                            } else {
                                apiManagerNew._getgoogleAPI("GOOGLE_PLACE_PICKER", "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + targetLocation.getLatitude() + "," + targetLocation.getLongitude() + "&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key() + "&sensor=true");
                            }
                        } catch (Exception e) {
                            apiManagerNew._getgoogleAPI("GOOGLE_PLACE_PICKER", "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + targetLocation.getLatitude() + "," + targetLocation.getLongitude() + "&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key() + "&sensor=true");
                        }

                    } else {
                        if (address.length() >= 30) {
                            userName = address.substring(0, 30);
                            userName += "...";
                        } else {
                            userName = address;
                        }
                        tvLocation.setText(address);
                    }
                } else {
                    apiManagerNew._getgoogleAPI("GOOGLE_PLACE_PICKER", "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + targetLocation.getLatitude() + "," + targetLocation.getLongitude() + "&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key() + "&sensor=true");
                }
            } catch (Exception e) {

            }
        }

        /**
         * Asks the Geocoder for at most one address. An IOException, for example when no network
         * or geocoder service is available, starts the web request and returns an empty string. An
         * IllegalArgumentException, which Geocoder raises for coordinates out of range, returns a
         * message with the coordinates instead.
         */
        @Override
        protected String doInBackground(Location... params) {
            Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
            String strAdd = "";

            // Get the current location from the input parameter list
            Location loc = params[0];
            List<Address> addresses = null;
            try {
                /*
                 * Return 1 address.
                 */
                addresses = geocoder.getFromLocation(loc.getLatitude(),
                        loc.getLongitude(), 1);
            } catch (IOException e1) {
                Log.e("LocationSampleActivity",
                        "IO Exception in getFromLocation()");
                e1.printStackTrace();

                try {
                    // Uses the same key choice as onPostExecute, with one more catch so that a
                    // failure of the plain-key request is also ignored.
                    if (sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()) {
                        apiManagerNew._getgoogleAPI("GOOGLE_PLACE_PICKER", "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + targetLocation.getLatitude() + "," + targetLocation.getLongitude() + "&key=" + DecryptUtils.decrypt("" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())) + "&sensor=true");
                    } else {
                        apiManagerNew._getgoogleAPI("GOOGLE_PLACE_PICKER", "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + targetLocation.getLatitude() + "," + targetLocation.getLongitude() + "&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key() + "&sensor=true");
                    }
                } catch (Exception e) {
                    try {
                        apiManagerNew._getgoogleAPI("GOOGLE_PLACE_PICKER", "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + targetLocation.getLatitude() + "," + targetLocation.getLongitude() + "&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key() + "&sensor=true");
                    } catch (Exception e2) {

                    }
                }
                return ("");
            } catch (IllegalArgumentException e2) {
                String errorString = "Illegal arguments "
                        + Double.toString(loc.getLatitude()) + " , "
                        + Double.toString(loc.getLongitude())
                        + " passed to address service";
                Log.e("LocationSampleActivity", errorString);
                e2.printStackTrace();
                return errorString;
            }
            // If the reverse geocode returned an address
            if (addresses != null && addresses.size() > 0) {
                // Get the first address
                Address address = addresses.get(0);

                String country_code = "";
                // The country code is saved to the session as a side effect, and a failure there
                // does not stop the address from being returned.
                try {
                    country_code = addresses.get(0).getCountryCode();
                    sessionManager.setCountrCode(country_code);
                } catch (Exception e) {

                }
                Log.i("***Address", address + "");

                // Only a single-line address is used; otherwise an empty string is returned
                return (String.format("%s", (address.getMaxAddressLineIndex() <= 0 ? address.getAddressLine(0)
                        : strAdd)));
            } else {
                // When no address was found, this starts the same web fallback as after an
                // IOException and then returns an empty string.
                try {
                    if (sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()) {
                        apiManagerNew._getgoogleAPI("GOOGLE_PLACE_PICKER", "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + targetLocation.getLatitude() + "," + targetLocation.getLongitude() + "&key=" + DecryptUtils.decrypt("" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())) + "&sensor=true");
                    } else {
                        apiManagerNew._getgoogleAPI("GOOGLE_PLACE_PICKER", "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + targetLocation.getLatitude() + "," + targetLocation.getLongitude() + "&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key() + "&sensor=true");
                    }
                } catch (Exception e) {
                    try {
                        apiManagerNew._getgoogleAPI("GOOGLE_PLACE_PICKER", "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + targetLocation.getLatitude() + "," + targetLocation.getLongitude() + "&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key() + "&sensor=true");
                    } catch (Exception e1) {

                    }

                }
                return "";
            }
        }

    }

    private void callReverGeoCodeApi() {
        // Reads the coordinates from the arguments rather than from lat and lng, and stores them
        // in targetLocation, which the task's web fallback reads. Any failure, such as missing
        // arguments, is swallowed and the label keeps its layout text.
        try {
            targetLocation = new Location("");//provider name is unecessary
            targetLocation.setLatitude(getArguments().getDouble("lat"));
            targetLocation.setLongitude(getArguments().getDouble("lng"));
            new EmptyHomeScreenFragment.GetAddressTask(getContext()).execute(targetLocation);
        } catch (Exception e) {
        }
    }

    /**
     * Clears userName, and clears the static frag only while it still points to this instance, so
     * a newer instance created by newInstance stays referenced.
     */
    public void onDestroy() {
        super.onDestroy();
        userName = null;
        if (frag == this) {
            frag = null;
        }
    }
}
