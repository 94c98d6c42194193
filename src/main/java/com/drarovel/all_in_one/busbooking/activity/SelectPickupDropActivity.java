/*
 * Lets the user choose a pickup or drop point for bus booking from saved addresses, locally stored
 * recent places or a debounced text search. The choice is written to SessionManager, and the
 * activity then closes with RESULT_OK. Server requests go through ApiManagerNew._post with a
 * string tag, and each reply comes back to onFetchComplete, which branches on that tag to fill the
 * PlaceHolderView lists with HolderAddress and HolderRecentAddress rows. The "From" intent extra
 * decides whether finalizeActivity writes the pickup fields or the drop fields. A place found by
 * search is turned into coordinates through a Google Places details request before it is stored.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.drarovel.all_in_one.ModelPlacesApiBackend;
import com.drarovel.all_in_one.ModelRecentSearch;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.carpooling.activities.LocationSelectionActivity;
import com.drarovel.all_in_one.carpooling.models.ModelAddressList;
import com.drarovel.all_in_one.carpooling.models.ModelDeleteAddress;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelPlaceIdResponse;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Passing this activity to ApiManagerNew routes the tagged request results back into the three
 * APIFETCHER callbacks below.
 */
public class SelectPickupDropActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    PlaceHolderView placeHolderAddress;
    LinearLayout image_icon;

    ProgressDialog progressDialog;
    /**
     * Created on the first keystroke and reused afterwards, so a search that is still waiting can
     * be cancelled by later keystrokes.
     */
    private Handler handler;
    LinearLayout mainView;
    TextView favLocationtext;
    float bearing;
    ImageView imgBack;
    Button btnMap;
    private FusedLocationProviderClient mFusedLocationClient;
    RelativeLayout linear;
    Location userLocation;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    String from;
    /**
     * Set when the tapped search result's name already appears among the stored recent places,
     * which stops it from being added a second time.
     */
    boolean FLAG_VALUE = false;

    /**
     * Row type codes. HolderRecentAddress compares its type string with these numbers as text, so
     * CATEGORY_SEARCHED matches "4".
     */
    int CATEGORY_HOME = 1;
    int CATEGORY_WORK = 2;
    int CATEGORY_OTHER = 3;
    int CATEGORY_SEARCHED = 4;

    PlaceHolderView recentLocationsHolderView;

    TextView recentLocationtext;

    /**
     * Holds the live search results. It is cleared on every keystroke and refilled from
     * PLACES_API_BACKEND replies.
     */
    PlaceHolderView location_search_address;

    EditText search_address;

    AVLoadingIndicatorView progressIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, and bind must run before
        // initialization, because initialization uses the bound fields right away.
        setContentView(R.layout.activity_select_pickup_drop);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
        initialization();
    }

    public void initialization() {
        sessionManager = new SessionManager(this);
        // apiManagerNew has to exist before getFavLocations, which posts through it.
        apiManagerNew = new ApiManagerNew(this, this);
        getFavLocations();
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        // Color.parseColor throws on a malformed colour string, so the configured primary colour
        // must be a parseable value such as "#FF5722".
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        changeStatusbarColour(sessionManager.getPrimaryColor());
        // Callers pass "pickup" or "drop". finalizeActivity compares the value ignoring case; with
        // any other value it saves nothing but still closes with RESULT_OK.
        this.from = getIntent().getStringExtra("From");

        linear.setBackground(AppUtils.getBottomRoundBackground(sessionManager.getPrimaryColor()));
        image_icon.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));
        List<ModelRecentSearch> recentSearches = sessionManager.getRecentPlace();
        // Only a null list hides the recent section. An empty list keeps it visible with no rows.
        if ((recentSearches != null)) {
            recentLocationsHolderView.setVisibility(View.VISIBLE);
            recentLocationsHolderView.removeAllViews();
            for (ModelRecentSearch recentSearch : recentSearches) {

                // Recent rows keep their stored type. The "5" saved by a tapped search result
                // falls to the default branch in setdata.
                recentLocationsHolderView.addView(new HolderRecentAddress(
                        recentSearch.getAddress_name(), recentSearch.getAddress_description(), recentSearch.getLatitude(), recentSearch.getLongitude(), recentSearch.getPlace_id(), recentSearch.getType(), false
                ));
            }


        } else {
            recentLocationtext.setVisibility(View.GONE);
            recentLocationsHolderView.setVisibility(View.GONE);
        }


        search_address.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

                try {
                    // Results are cleared at once so stale rows disappear while the user is still
                    // typing.
                    location_search_address.removeAllViews();
                } catch (Exception e) {

                }

                // The runnable reads text only when it runs, after the delay. With
                // autocomplete_start set to 3, typing "ab" clears the results and shows the
                // indicator but sends no request.
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        progressIndicator.smoothToShow();
                        if (text.length() >= sessionManager.getAppConfig().getData().getGeneral_config().getAutocomplete_start()) {
                            HashMap<String, String> optional = new HashMap<>();
                            optional.put("keyword", "" + text);
                            optional.put("language", "en");
                            optional.put("radius", "500");
                            optional.put("for", "USER");
                            // Joins the LAT and LANG extras, for example "12.9,77.6". When an
                            // extra is absent, the string concatenation inserts the word null.
                            optional.put("location", "" + getIntent().getStringExtra("LAT") + "," + getIntent().getStringExtra("LANG"));
                            optional.put("country_id", "" + sessionManager.getcountryid());
                            try {
                                // The reply reaches onFetchComplete under the tag
                                // PLACES_API_BACKEND.
                                apiManagerNew._post("PLACES_API_BACKEND", "https://backend.example/multi-service-v3/public/api/user/search/places", optional, sessionManager);
                            } catch (Exception e) {
                            }

                        }
                    }
                };
                // Debounce: only the last change within one second triggers a search
                if (handler != null) {
                    // Drops every pending runnable on this handler. Typing "a", "ab" and "abc"
                    // within one second sends a single search for "abc", one second after the last
                    // key.
                    handler.removeCallbacksAndMessages(null);
                } else {
                    // The handler is created on the UI thread, where the TextWatcher runs, so the
                    // posted runnable can update views.
                    handler = new Handler();
                }
                handler.postDelayed(r, 1000);


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        image_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(SelectPickupDropActivity.this, LocationSelectionActivity.class).putExtra("for", "0").putExtra("from", from);
                // Opens the map picker. Its result comes back to onActivityResult under request
                // code 112.
                startActivityForResult(i, 112);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            progressIndicator.smoothToShow();
            // Every resume clears the saved addresses and reloads them, so the list reflects
            // changes made in the map picker. The reply tag is ADDRESS_LIST.
            placeHolderAddress.removeAllViews();
            apiManagerNew._post("ADDRESS_LIST", "https://backend.example/multi-service-v3/public/api/user/get-address", null, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the name and coordinates into the pickup keys or the drop keys of SessionManager. The
     * result intent carries no data, so the choice travels only through the session.
     */
    private void finalizeActivity(String stop, String lat, String lng) {
        if (from.equalsIgnoreCase("pickup")) {
            sessionManager.setSelectedPickup(stop);
            sessionManager.setSelectedPickupLat(lat);
            sessionManager.setSelectedPickUpLng(lng);
        } else if (from.equalsIgnoreCase("drop")) {
            sessionManager.setSelectedDrop(stop);
            sessionManager.setSelectedDropLat(lat);
            sessionManager.setSelectedDropLng(lng);
        }
        setResult(RESULT_OK, new Intent());
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // When the picker returns no intent, data is null. The resulting exception is caught below
        // and nothing is saved.
        if (requestCode == 112) {
            try {
                // The extras are checked in a fixed order: pick_point, then drop_point, then stop.
                // A pick_point result while from is "drop" ends without saving or finishing.
                if (data.getStringExtra("pick_point") != null) {
                    // This check reads the field, which comes from the "From" extra.
                    if (from.equals("pickup")) {
                        finalizeActivity(data.getStringExtra("pick_point"), data.getExtras().getString("lat"), data.getExtras().getString("lng"));
                    }
                } else if (data.getStringExtra("drop_point") != null) {
                    if (from.equals("drop")) {
                        finalizeActivity(data.getStringExtra("drop_point"), data.getExtras().getString("lat"),
                                data.getExtras().getString("lng"));
                    }
                } else {

                    // A stop result is saved under whichever key from selects.
                    finalizeActivity(data.getStringExtra("stop"), data.getExtras().getString("lat"), data.getExtras().getString("lng"));


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }


    @Override
    public void onFetchComplete(Object data, String tag) {

        // The reply carries no coordinates. Each row gets type "4" and keeps the place id, and the
        // coordinates are looked up when the row is tapped.
        if (tag.equals("PLACES_API_BACKEND")) {

            ModelPlacesApiBackend modelPlacesApiBackend = SingletonGson.getInstance().fromJson("" + data, ModelPlacesApiBackend.class);

            progressIndicator.smoothToHide();
            location_search_address.removeAllViews();
            // Only the first data element's google_response list is shown, one row per prediction.
            for (int i = 0; i < modelPlacesApiBackend.getData().get(0).getGoogle_response().size(); i++) {
                HolderRecentAddress locationSearchAdapter = new HolderRecentAddress(
                        modelPlacesApiBackend.getData().get(0).getGoogle_response().get(i).main_text,
                        modelPlacesApiBackend.getData().get(0).getGoogle_response().get(i).description, "longitude",
                        "longitude", modelPlacesApiBackend.getData().get(0).getGoogle_response().get(i).getPlace_id(), "" + CATEGORY_SEARCHED, false);
                location_search_address.addView(locationSearchAdapter);

            }


        }


        // ADDRESS_LIST rows are appended without clearing the list, so each request path clears
        // placeHolderAddress first. The heading becomes visible only when at least one address
        // arrives.
        if (tag.equals("ADDRESS_LIST")) {

            progressIndicator.smoothToHide();

            ModelAddressList modelAddressList = SingletonGson.getInstance().fromJson("" + data, ModelAddressList.class);
            if (modelAddressList.getResult().equals("1")) {
                for (int i = 0; i < modelAddressList.getData().size(); i++) {


                    favLocationtext.setVisibility(View.VISIBLE);

                    placeHolderAddress.addView(new HolderAddress(modelAddressList.getData().get(i)));
                }
            }
        }

        else if(tag.equals("DELETE_ADDRESS")){
            // The list and heading are cleared first. On success, a fresh ADDRESS_LIST request
            // adds the remaining rows back and shows the heading again.
            progressIndicator.smoothToHide();
            placeHolderAddress.removeAllViews();
            favLocationtext.setVisibility(View.GONE);

            ModelDeleteAddress modelDeleteAddress = SingletonGson.getInstance().fromJson("" + data, ModelDeleteAddress.class);
            if (modelDeleteAddress.getResult().equals("1")) {
                try {
                    progressIndicator.smoothToShow();
                    apiManagerNew._post("ADDRESS_LIST", "https://backend.example/multi-service-v3/public/api/user/get-address", null, sessionManager);

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public void onFetchResultZero(String data, String tag) {
        // Runs for any tag whose request returns no result. It shows the server message and hides
        // the indicator.
        Toast.makeText(this, "" + data, Toast.LENGTH_SHORT).show();
        progressIndicator.smoothToHide();
    }


    @Override
    public void onAPIRunningState(int flag, String tag) {

    }


    /**
     * One saved-address row. setData runs after PlaceHolderView has injected the annotated views,
     * so they are non-null there.
     */
    @Layout(R.layout.raw_save_address)
    class HolderAddress {
        @com.mindorks.placeholderview.annotations.View(R.id.img_edit)
        ImageView imgEdit;
        @com.mindorks.placeholderview.annotations.View(R.id.img_dlt)
        ImageView imgDlt;
        @com.mindorks.placeholderview.annotations.View(R.id.tv_address_type)
        TextView tvAddressType;

        @com.mindorks.placeholderview.annotations.View(R.id.root)
        LinearLayout root;

        ModelAddressList.DataBean dataBean;


        public HolderAddress(ModelAddressList.DataBean dataBean) {
            this.dataBean = dataBean;
        }

        @Resolve
        void setData() {
            try {

                tvAddressType.setText(dataBean.getAddress());
                imgEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reloads the saved-address list under ADDRESS_LIST without clearing the
                        // rows already shown.
                        progressIndicator.smoothToShow();
                        try {
                            apiManagerNew._post("ADDRESS_LIST", "https://backend.example/multi-service-v3/public/api/user/get-address", null, sessionManager);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                imgDlt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        progressIndicator.smoothToShow();
                        try {
                            HashMap<String, String> optional = new HashMap<>();
                            // The row's id is sent as text. The reply is handled by the
                            // DELETE_ADDRESS branch.
                            optional.put("id", dataBean.getId() + "");

                            apiManagerNew._post("DELETE_ADDRESS", "https://backend.example/multi-service-v3/public/api/user/delete-address", optional, sessionManager);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // String concatenation turns the coordinate values into text, as
                        // finalizeActivity expects.
                        finalizeActivity
                                (dataBean.getAddress(), "" + dataBean.getLatitude(), "" + dataBean.getLongitude());


                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while binding a row is shown to the user as a toast.
                Toast.makeText(SelectPickupDropActivity.this, "" + e, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * A row for a recent place or a search result. mType decides its title, icon and delete
     * button, and whether a tap needs a coordinate lookup.
     */
    @Layout(R.layout.holder_address_delivery)
    class HolderRecentAddress {

        @com.mindorks.placeholderview.annotations.View(R.id.delete_favorite_location)
        ImageView delete_favorite_location;

        @com.mindorks.placeholderview.annotations.View(R.id.address_image)
        ImageView addressImage;

        @com.mindorks.placeholderview.annotations.View(R.id.main_address)
        TextView mainAddress;

        @com.mindorks.placeholderview.annotations.View(R.id.address_description)
        TextView addressDescription;
        String mType;


        boolean visible;

        private final String place_id;
        private final String addressdescription;
        private final String mLatitude;
        private final String mLongitude;

        private final String addressName;


        HolderRecentAddress(String addressname, String addressdescription, String latitude, String longitude, String placeId, String type, boolean visible) {
            this.addressName = addressname;
            this.addressdescription = addressdescription;
            this.mType = type;

            this.mLatitude = latitude;
            this.mLongitude = longitude;
            this.place_id = placeId;
            this.visible = visible;
        }

        @Resolve
        private void setdata() {
            addressDescription.setText(addressdescription);
            // Types 1 and 2 show the localized Home and Work labels instead of the name. Types 3
            // and 6 show the name with a delete button. Type 4 and unknown types such as "5" hide
            // the delete button.
            if (mType.equalsIgnoreCase("" + CATEGORY_SEARCHED)) {
                delete_favorite_location.setVisibility(View.GONE);
                mainAddress.setText(addressName);
                addressImage.setImageResource(R.drawable.ic_location);
            } else if (mType.equalsIgnoreCase("" + CATEGORY_OTHER)) {
                delete_favorite_location.setVisibility(View.VISIBLE);
                mainAddress.setText(addressName);
                addressImage.setImageResource(R.drawable.ic_favorite_black_24dp);

            } else if (mType.equalsIgnoreCase("" + CATEGORY_HOME)) {
                delete_favorite_location.setVisibility(View.VISIBLE);
                mainAddress.setText("" + getResources().getString(R.string.home));
                addressImage.setImageResource(R.drawable.ic_home_black_24dp);
            } else if (mType.equalsIgnoreCase("" + CATEGORY_WORK)) {
                delete_favorite_location.setVisibility(View.VISIBLE);
                mainAddress.setText("" + getResources().getString(R.string.work));
                addressImage.setImageResource(R.drawable.ic_work_black_24dp);
            } else if (mType.equalsIgnoreCase("6")) {
                delete_favorite_location.setVisibility(View.VISIBLE);
                mainAddress.setText(addressName);
                addressImage.setImageResource(R.drawable.ic_location);
            } else {
                delete_favorite_location.setVisibility(View.GONE);
                mainAddress.setText(addressName);
                addressImage.setImageResource(R.drawable.ic_location);
            }
        }


        @Click(R.id.location_item)
        private void setOnClick() {
            // Search rows hold no coordinates, so the tap first requests only the geometry field
            // for place_id, using the key from the app config. Every other row type is saved
            // straight away with its stored coordinates.
            if (mType.equalsIgnoreCase("" + CATEGORY_SEARCHED)) {

                String GOOGLE_MAP_BASIC = "https://maps.googleapis.com/maps/api/place/details/json?" + "placeid=" + place_id + "&fields=geometry&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key();

                DrarovelLog.logD("GOOGLE_PLACE_ID_RESPONSE", "placeid=" + place_id);
                AndroidNetworking.get(GOOGLE_MAP_BASIC)
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    ModelPlaceIdResponse modelPlaceIdResponse = SingletonGson.getInstance().fromJson(response, ModelPlaceIdResponse.class);
                                    List<ModelRecentSearch> recentSearchesList;
                                    // The same entry is built twice: as a one-item list used to
                                    // replace the stored list, and as a single object used to
                                    // append to it.
                                    recentSearchesList = Collections.singletonList(new ModelRecentSearch(addressName, addressdescription, String.valueOf(modelPlaceIdResponse.getResult().getGeometry().getLocation().getLat()), String.valueOf(modelPlaceIdResponse.getResult().getGeometry().getLocation().getLng()), String.valueOf(modelPlaceIdResponse.getResult().getGeometry().getLocation().getLat()), "5"));
                                    ModelRecentSearch recentSearches = new ModelRecentSearch(addressName, addressdescription, String.valueOf(modelPlaceIdResponse.getResult().getGeometry().getLocation().getLat()), String.valueOf(modelPlaceIdResponse.getResult().getGeometry().getLocation().getLng()), String.valueOf(modelPlaceIdResponse.getResult().getGeometry().getLocation().getLat()), "5");

                                    // Update rule for recent places: a null or empty list becomes
                                    // the one-item list; with 1 to 5 entries the place is appended
                                    // unless a name matches ignoring case; with more than 5 the
                                    // list is reset to this one place. For example, 5 entries grow
                                    // to 6, and the next new place resets the list.
                                    if ((sessionManager.getRecentPlace() == null)) {
                                        sessionManager.setRecentPlace(recentSearchesList);

                                    } else if (sessionManager.getRecentPlace().size() == 0) {
                                        sessionManager.setRecentPlace(recentSearchesList);
                                    } else if (sessionManager.getRecentPlace().size() <= 5) {
                                        for (int i = 0; i < sessionManager.getRecentPlace().size(); i++) {

                                            if (sessionManager.getRecentPlace().get(i).getAddress_name().equalsIgnoreCase(addressName)) {
                                                FLAG_VALUE = true;
                                                break;
                                            }
                                        }
                                        if (!FLAG_VALUE) {
                                            sessionManager.addRecentPlace(recentSearches);
                                            FLAG_VALUE = false;
                                        }
                                    } else {
                                        sessionManager.clearRecentPlaces();
                                        sessionManager.setRecentPlace(recentSearchesList);
                                    }
                                    // All three branches save the description with the returned
                                    // coordinates. finalizeActivity itself picks the pickup keys
                                    // or the drop keys.
                                    if (from.equals("pickup")) {
                                        finalizeActivity(addressdescription, "" + modelPlaceIdResponse.getResult().getGeometry().getLocation().getLat(), "" + modelPlaceIdResponse.getResult().getGeometry().getLocation().getLng());
                                    } else if (from.equals("drop")) {
                                        finalizeActivity(addressdescription, "" + modelPlaceIdResponse.getResult().getGeometry().getLocation().getLat(), "" + modelPlaceIdResponse.getResult().getGeometry().getLocation().getLng());
                                    } else {
                                        finalizeActivity(addressdescription, "" + modelPlaceIdResponse.getResult().getGeometry().getLocation().getLat(), "" + modelPlaceIdResponse.getResult().getGeometry().getLocation().getLng());
                                    }
                                } catch (Exception e) {
                                    // A parse failure is only logged. The screen stays open and
                                    // nothing is saved.
                                    DrarovelLog.logE("", "Exception caught while parsing " + e.getMessage());
                                }

                            }


                            @Override
                            public void onError(ANError anError) {
                                // On a network error the toast shows the error body, and the
                                // screen stays open.
                                Toast.makeText(SelectPickupDropActivity.this, anError.getErrorBody(), Toast.LENGTH_SHORT).show();
                            }

                        });

            }

            else {
                finalizeActivity(addressdescription, "" + mLatitude, "" + mLongitude);
            }

        }


        @Click(R.id.delete_favorite_location)
        public void deleteclick() {
            HashMap<String, String> optional = new HashMap<>();
            // Sends the row's place id as the id to delete, under the tag
            // DELETE_FAVORITE_LOCATION.
            optional.put("id", place_id);
            try {
                apiManagerNew._post("DELETE_FAVORITE_LOCATION", "https://backend.example/multi-service-v3/public/api/user/delete-address", optional, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Posts under the tag GET_ADDRESS. A failure is rethrown as a RuntimeException, which
     * propagates out of initialization and onCreate.
     */
    private void getFavLocations() {
        try {
            apiManagerNew._post("GET_ADDRESS", "https://backend.example/multi-service-v3/public/api/user/get-address", null, sessionManager);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


}
