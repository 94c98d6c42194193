/*
 * Lets the user choose a location as a pickup, a drop or an intermediate stop. The choices come
 * from recent searches kept in SessionManager, saved addresses fetched from the backend,
 * autocomplete results for the search field, or a separate map screen. A selection is sent through
 * the LocationCallbackUpdate taken from the SharedDataModel singleton, and then the activity
 * finishes. The intent extra FROM picks the callback: "pickup", "drop", or anything else for a
 * stop at index POSITION. Backend replies come back into onFetchComplete keyed by the tag given to
 * _post, and every list row is a HolderAddress whose type string sets its icon, title and delete
 * button.
 */
package com.drarovel.all_in_one.carpooling.activities;

import android.content.Intent;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.drarovel.all_in_one.ModelPlacesApiBackend;
import com.drarovel.all_in_one.ModelRecentSearch;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.AddAddressResponse;
import com.drarovel.all_in_one.deliveryNewFlow.PickLocationActivity;
import com.drarovel.all_in_one.deliveryNewFlow.interfaces.LocationCallbackUpdate;
import com.drarovel.all_in_one.deliveryNewFlow.interfaces.SharedDataModel;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelFavourite;
import com.drarovel.all_in_one.multiService.model.ModelPlaceIdResponse;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Implements APIFETCHER because apiManagerNew is built with this activity as listener, so each
 * backend reply comes back here with its request tag.
 */
public class SearchLocationAcitivty extends BaseActivity implements ApiManagerNew.APIFETCHER {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_loc);
        // setContentView must come first so the binder can find the views, and binding must happen
        // before init, which uses the bound fields straight away.
        ButterKnife.bind(this);
        init();
    }



    /**
     * Set to true when the name of a tapped search result already appears in the recent list,
     * which stops that place from being appended.
     */
    boolean FLAG_VALUE = false;
    PlaceHolderView location_search_address;
    ImageView backIcon;
    Button mapBtn;
    PlaceHolderView recentLocationsHolderView;
    PlaceHolderView favLocationsHolderView;
    TextView recentLocationtext;
    TextView favLocationtext;
    EditText search_address;
    AVLoadingIndicatorView progressIndicator;
    LinearLayout image_icon;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    /**
     * Reused for each row in addfavouriteBlock. It is false only for the last saved address and is
     * passed into that row's HolderAddress.
     */
    boolean visible = true;
    private ModelFavourite modelFavourite;
    private Handler handler;
    /**
     * Row types are compared as strings against these codes. "6" marks a saved address with an
     * empty category, and "5" marks a recent entry stored from a search.
     */
    int CATEGORY_HOME = 1;
    int CATEGORY_WORK = 2;
    int CATEGORY_OTHER = 3;
    int CATEGORY_SEARCHED = 4;
    /**
     * Read once in init, and every selection path calls it, so a callback must be registered in
     * SharedDataModel before this screen opens.
     */
    LocationCallbackUpdate locationCallbackUpdate;
    public String LAT;
    public String LONG;
    int FLAG = 0;
    /**
     * Index of the stop being edited, taken from the POSITION extra (default 0) and passed only to
     * getStopsLocation.
     */
    int position;

    /**
     * Fires the saved-address request first, so its reply can fill the favourites list at any time
     * after setup. The recent list is drawn at once from the session.
     */
    private void init() {
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        setTheme();
        getFavLocations();
        List<ModelRecentSearch> list = sessionManager.getRecentPlace();
        // A non-null but empty list still takes this branch, so the recent holder is shown with no
        // rows in it.
        if (list != null) {
            recentLocationsHolderView.setVisibility(View.VISIBLE);
            recentLocationsHolderView.removeAllViews();
            for (ModelRecentSearch search : list) {
                recentLocationsHolderView.addView(new HolderAddress(search.getAddress_name(), search.getAddress_description(), search.getLatitude(), search.getLongitude(), search.getPlace_id(),search.getType(),false));
            }
        } else {
            recentLocationtext.setVisibility(View.GONE);
            recentLocationsHolderView.setVisibility(View.GONE);

        }
        // Fetched after the lists are drawn but before any listener is installed, because all
        // click and result paths use it.
        locationCallbackUpdate =
                SharedDataModel.getInstance().getLocationCallbackUpdate();
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the map picker with request code 112 and forwards FROM under the lowercase key
        // "from". The answer is handled in onActivityResult.
        image_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SearchLocationAcitivty.this, PickLocationActivity.class);
                i.putExtra("from", getIntent().getStringExtra("FROM"));
                startActivityForResult(i, 112);

            }
        });

        search_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                try {
                    // Any exception from clearing the result list is ignored, so typing goes on
                    // regardless.
                    location_search_address.removeAllViews();
                } catch (Exception e) {

                }
                Runnable input_finish_checker = new Runnable() {
                    public void run() {
                        // User has finished typing input
                        progressIndicator.smoothToShow();
                        // Minimum query length comes from the app config's autocomplete_start.
                        // With a value of 3, "pa" sends nothing and "par" sends a request.
                        if (s.length() >= sessionManager.getAppConfig().getData().getGeneral_config().getAutocomplete_start()) {
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("keyword", "" + String.valueOf(s));
                            map.put("language", "en");
                            map.put("radius", "500");
                            map.put("for", "USER");
                            // Location bias is the caller's LAT and LANG extras joined by a comma,
                            // sent with a fixed radius of 500 and the session's country id.
                            map.put("location", "" + getIntent().getStringExtra("LAT") + "," + getIntent().getStringExtra("LANG"));
                            map.put("country_id", "" + sessionManager.getcountryid());
                            try {
                                // The tag "PLACES_API_BACKEND" routes the reply to the matching
                                // case in onFetchComplete. Exceptions thrown by _post are
                                // swallowed here.
                                apiManagerNew._post("PLACES_API_BACKEND", "https://backend.example/multi-service-v3/public/api/user/search/places",
                                        map, sessionManager);
                            } catch (Exception mE) {

                            }
                        }


                    }
                };
                // The handler is created on the first keystroke. Later keystrokes reuse it, and
                // removeCallbacksAndMessages(null) drops the lookup still waiting from the
                // previous change.
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                } else {
                    handler = new Handler();
                }
                handler.postDelayed(input_finish_checker, 1000L);
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        // POSITION is read only after the listeners are set, but before any tap can reach
        // getStopsLocation.
        if (getIntent() != null) {
            position = getIntent().getIntExtra("POSITION", 0);
        }
    }

    /**
     * The primary color string is passed to Color.parseColor, so it must be a form that method
     * accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
     */
    private void setTheme() {
        mapBtn.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()));
        mapBtn.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        backIcon.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful answer from the map picker (code 112) is handled. A cancelled pick
        // leaves this screen open.
        if (requestCode == 112 && resultCode == RESULT_OK) {
            try {

                // The presence of pick_point alone selects the pickup callback, whatever FROM
                // says. Without it, FROM "drop" selects drop, and anything else selects the stop
                // at position. Missing or unparsable lat or lng strings throw and end in the
                // catch, which only prints the trace and leaves the activity open.
                if (data.getStringExtra("pick_point") != null) {

                    Location l = new Location("");
                    l.setLatitude(Double.parseDouble(data.getExtras().getString("lat")));
                    l.setLongitude(Double.parseDouble(data.getExtras().getString("lng")));
                    locationCallbackUpdate.getPickupLocation(data.getStringExtra("pick_point"), Double.parseDouble(data.getExtras().getString("lat")), Double.parseDouble(data.getExtras().getString("lng")));
                    finish();
                } else if (getIntent().getStringExtra("FROM").equals("drop")) {
                    locationCallbackUpdate.getDropLocation(data.getStringExtra("drop_point"), Double.parseDouble(data.getExtras().getString("lat")), Double.parseDouble(data.getExtras().getString("lng")));
                    finish();
                } else {
                    locationCallbackUpdate.getStopsLocation(data.getStringExtra("drop_point"), Double.parseDouble(data.getExtras().getString("lat")), Double.parseDouble(data.getExtras().getString("lng")), position);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAPIRunningState(int request, String url) {

    }

    @Override
    public void onFetchComplete(Object task_response, String url) {
        // The switch key is the tag passed to _post, not a real address.
        switch (url) {
            case "VIEW_FAVOURITE_LOCATION":
                // Parses the reply into modelFavourite and empties the favourites list without
                // adding any rows.
                modelFavourite = SingletonGson.getInstance().fromJson(task_response + "", ModelFavourite.class);
                favLocationsHolderView.removeAllViews();
                favLocationsHolderView.getViewAdapter().notifyDataSetChanged();

                break;
            case "PLACES_API_BACKEND":
                // Only the first element of data is read. Each of its google_response entries
                // becomes a row typed CATEGORY_SEARCHED ("4").
                ModelPlacesApiBackend mPlaceIdResponse = SingletonGson.getInstance().fromJson(task_response + "", ModelPlacesApiBackend.class);
                progressIndicator.smoothToHide();
                location_search_address.removeAllViews();
                FLAG = 1;
                for (int i = 0; i < mPlaceIdResponse.getData().get(0).getGoogle_response().size(); i++) {
                    // The coordinate arguments are literal text and are never parsed, because
                    // tapping a searched row goes through place details to get real coordinates.
                    location_search_address.addView(new HolderAddress(mPlaceIdResponse.getData().get(0).getGoogle_response().get(i).main_text, mPlaceIdResponse.getData().get(0).getGoogle_response().get(i).description, "longitude", "longitude", mPlaceIdResponse.getData().get(0).getGoogle_response().get(i).getPlace_id(), "" + CATEGORY_SEARCHED, false));
                }
                break;
            case "GET_ADDRESS":
                // The favourites list is rebuilt from scratch on each reply. Any exception while
                // building rows is rethrown unchecked from this callback.
                AddAddressResponse modelResult = SingletonGson.getInstance().fromJson(task_response + "", AddAddressResponse.class);
                favLocationsHolderView.removeAllViews();
                favLocationsHolderView.getViewAdapter().notifyDataSetChanged();

                try {
                    addfavouriteBlock(modelResult);

                } catch (Exception e) {
                    throw new RuntimeException(e);
                }


                break;
            case "DELETE_FAVORITE_LOCATION":
                // After a delete succeeds, the saved addresses are requested again, so the list is
                // rebuilt through the GET_ADDRESS case.
                getFavLocations();
                break;
        }

    }

    @Override
    public void onFetchResultZero(String task_response, String url) {
        switch (url) {
            case "GET_ADDRESS":
                favLocationsHolderView.setVisibility(View.GONE);
                favLocationtext.setVisibility(View.GONE);
                break;
            default:
                progressIndicator.smoothToHide();
                break;

        }
    }




    /**
     * Posts with no parameters. It is called from init and again after each delete, and it
     * rethrows any failure unchecked.
     */
    private void getFavLocations() {
        try {
            apiManagerNew._post("GET_ADDRESS", "https://backend.example/multi-service-v3/public/api/user/get-address",
                    null, sessionManager);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void addfavouriteBlock(AddAddressResponse modelResult) throws Exception {
        // An empty data list hides both the favourites header and the list.
        if (modelResult.getData().size() > 0) {
            favLocationtext.setVisibility(View.VISIBLE);
            favLocationsHolderView.setVisibility(View.VISIBLE);
            for (int i = 0; i < modelResult.getData().size(); i++) {
                // False only for the last index. With 3 addresses the rows get true, true, false.
                visible = !(i == modelResult.getData().size() - 1);

                // With an empty category, the title is built from house name, floor and building,
                // each added with a trailing space only when non-empty, followed by the address.
                // For house "12", floor "", building "Rose" and address "Main St", the title is
                // "12 Rose Main St" and the row type is "6".
                if (modelResult.getData().get(i).category.equalsIgnoreCase("")) {

                    String details="";
                    if (!modelResult.getData().get(i).getHouse_name().isEmpty()){
                        details= details + modelResult.getData().get(i).getHouse_name()+" ";
                    }
                    if (!modelResult.getData().get(i).getFloor().isEmpty()){
                        details= details + modelResult.getData().get(i).getFloor()+" ";
                    }
                    if (!modelResult.getData().get(i).getBuilding().isEmpty()){
                        details= details + modelResult.getData().get(i).getBuilding()+" ";
                    }

                    favLocationsHolderView.addView(new HolderAddress(
                            details+ modelResult.getData().get(i).getAddress(),
                            modelResult.getData().get(i).getAddress(),
                            String.valueOf(modelResult.getData().get(i).getLatitude()),
                            String.valueOf(modelResult.getData().get(i).getLongitude()),
                            "" + modelResult.getData().get(i).getId(), "6",visible));
                } else {
                    // With a category set, the stored title is shown and the category becomes the
                    // row type. Types "1" and "2" replace the title with the home and work string
                    // resources in setdata.
                    favLocationsHolderView.addView(new HolderAddress(
                            modelResult.getData().get(i).getAddress_title(),
                            modelResult.getData().get(i).getAddress(),
                            String.valueOf(modelResult.getData().get(i).getLatitude()),
                            String.valueOf(modelResult.getData().get(i).getLongitude()),
                            "" + modelResult.getData().get(i).getId(),
                            modelResult.getData().get(i).getCategory(),visible));
                }

            }
        } else {
            favLocationtext.setVisibility(View.GONE);
            favLocationsHolderView.setVisibility(View.GONE);
        }
    }



    @Layout(R.layout.holder_address_delivery)
    class HolderAddress {

        private final String addressName;
        private final String addressdescription;
        String mType;
        private final String mLatitude;
        private final String mLongitude;
        /**
         * For a search row this holds the place id used for place details. For a saved address it
         * holds the address id that deleteclick sends.
         */
        private final String place_id;
        boolean visible;

        @com.mindorks.placeholderview.annotations.View(R.id.address_description)
        TextView addressDescription;

        @com.mindorks.placeholderview.annotations.View(R.id.main_address)
        TextView mainAddress;

        @com.mindorks.placeholderview.annotations.View(R.id.address_image)
        ImageView addressImage;

        @com.mindorks.placeholderview.annotations.View(R.id.delete_favorite_location)
        ImageView delete_favorite_location;

        HolderAddress(String name, String addressdescription, String mLatitude, String mLongitude, String place_id, String mtype,boolean visible) {
            addressName = name;
            this.addressdescription = addressdescription;
            this.mType = mtype;
            this.mLatitude = mLatitude;
            this.mLongitude = mLongitude;
            this.place_id = place_id;
            this.visible=visible;
        }

        @Resolve
        private void setdata() {
            addressDescription.setText(addressdescription);
            if (mType.equalsIgnoreCase(CATEGORY_SEARCHED + "")) {
                delete_favorite_location.setVisibility(View.GONE);
                mainAddress.setText(addressName);
                addressImage.setImageResource(R.drawable.ic_location);
            } else if (mType.equalsIgnoreCase(CATEGORY_OTHER + "")) {
                delete_favorite_location.setVisibility(View.VISIBLE);
                mainAddress.setText(addressName);
                addressImage.setImageResource(R.drawable.ic_favorite_black_24dp);
            } else if (mType.equalsIgnoreCase(CATEGORY_HOME + "")) {
                delete_favorite_location.setVisibility(View.VISIBLE);
                mainAddress.setText(getResources().getString(R.string.home));
                addressImage.setImageResource(R.drawable.ic_home_black_24dp);
            } else if (mType.equalsIgnoreCase(CATEGORY_WORK + "")) {
                delete_favorite_location.setVisibility(View.VISIBLE);
                mainAddress.setText(getResources().getString(R.string.work));
                addressImage.setImageResource(R.drawable.ic_work_black_24dp);
            } else if (mType.equalsIgnoreCase("6")) {
                delete_favorite_location.setVisibility(View.VISIBLE);
                mainAddress.setText(addressName);
                addressImage.setImageResource(R.drawable.ic_location);
            }else {
                delete_favorite_location.setVisibility(View.GONE);
                mainAddress.setText(addressName);
                addressImage.setImageResource(R.drawable.ic_location);
            }
        }

        @Click(R.id.holder_address_container)
        private void setOnClick() {
            if (mType.equalsIgnoreCase(CATEGORY_SEARCHED + "")) {
                // Asks only for the geometry field of the place, using the Android key from the
                // app config.
                String url = "https://maps.googleapis.com/maps/api/place/details/json?placeid=" + place_id + "&fields=geometry&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key();
                // Log the request without the API key
                DrarovelLog.logD("GOOGLE_PLACE_ID_RESPONSE", url.substring(0, url.indexOf("&key=")));
                AndroidNetworking.get(url).build().getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            ModelPlaceIdResponse mPlaceIdResponse = SingletonGson.getInstance().fromJson(response, ModelPlaceIdResponse.class);

                            // The single-entry list and the separate object carry the same values.
                            // The list replaces the stored history, and the object is appended to
                            // it. Both are typed "5".
                            List<ModelRecentSearch> list = Collections.singletonList(new ModelRecentSearch(addressName, addressdescription, String.valueOf(mPlaceIdResponse.getResult().getGeometry().getLocation().getLat()), String.valueOf(mPlaceIdResponse.getResult().getGeometry().getLocation().getLng()), String.valueOf(mPlaceIdResponse.getResult().getGeometry().getLocation().getLat()), "5"));
                            ModelRecentSearch modelRecentSearchobj = new ModelRecentSearch(addressName, addressdescription, String.valueOf(mPlaceIdResponse.getResult().getGeometry().getLocation().getLat()), String.valueOf(mPlaceIdResponse.getResult().getGeometry().getLocation().getLng()), String.valueOf(mPlaceIdResponse.getResult().getGeometry().getLocation().getLat()), "5");
                            // History rule: a null or empty history becomes just this entry. A
                            // history of 1 to 5 entries gets this entry appended unless a stored
                            // name matches case-insensitively. A longer history is cleared and
                            // keeps only this entry, so 6 stored entries become 1.
                            if (sessionManager.getRecentPlace() == null) {
                                sessionManager.setRecentPlace(list);
                            } else if (sessionManager.getRecentPlace().size() == 0) {
                                sessionManager.setRecentPlace(list);
                            } else if (sessionManager.getRecentPlace().size() <= 5) {
                                for (int i = 0; i < sessionManager.getRecentPlace().size(); i++) {
                                    if (sessionManager.getRecentPlace().get(i).getAddress_name().equalsIgnoreCase(addressName)) {
                                        FLAG_VALUE = true;
                                        break;
                                    }
                                }
                                if (!FLAG_VALUE) {
                                    sessionManager.addRecentPlace(modelRecentSearchobj);
                                    FLAG_VALUE = false;
                                }
                            } else {
                                sessionManager.clearRecentPlaces();
                                sessionManager.setRecentPlace(list);
                            }

                            // The address passed back is the row's description, together with the
                            // coordinates from place details. FROM selects which callback receives
                            // them.
                            if (getIntent().getStringExtra("FROM").equals("pickup")) {
                                locationCallbackUpdate.getPickupLocation(addressdescription, mPlaceIdResponse.getResult().getGeometry().getLocation().getLat(), mPlaceIdResponse.getResult().getGeometry().getLocation().getLng());
                                finish();
                            } else if (getIntent().getStringExtra("FROM").equals("drop")) {
                                locationCallbackUpdate.getDropLocation(addressdescription, mPlaceIdResponse.getResult().getGeometry().getLocation().getLat(), mPlaceIdResponse.getResult().getGeometry().getLocation().getLng());
                                finish();
                            } else {
                                locationCallbackUpdate.getStopsLocation(addressdescription, mPlaceIdResponse.getResult().getGeometry().getLocation().getLat(), mPlaceIdResponse.getResult().getGeometry().getLocation().getLng(), position);
                                finish();
                            }
                        } catch (Exception e) {
                            // Any parse or callback failure is only logged, so the activity stays
                            // open and the user can tap again.
                            DrarovelLog.logE("", "Exception caught while parsing " + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // The network error body is shown as a short toast, and the screen stays
                        // as it is.
                        Toast.makeText(SearchLocationAcitivty.this, anError.getErrorBody(), Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // The address text is read from the row's bound description view, and the stored
                // coordinate strings are parsed to double here. A non-numeric value throws from
                // this click.
                if (getIntent().getStringExtra("FROM").equals("pickup")) {
                    locationCallbackUpdate.getPickupLocation(addressDescription.getText().toString(), Double.parseDouble(mLatitude), Double.parseDouble(mLongitude));
                    finish();
                } else if (getIntent().getStringExtra("FROM").equals("drop")) {
                    locationCallbackUpdate.getDropLocation(addressDescription.getText().toString(), Double.parseDouble(mLatitude), Double.parseDouble(mLongitude));
                    finish();
                } else {
                    locationCallbackUpdate.getStopsLocation(addressDescription.getText().toString(), Double.parseDouble(mLatitude), Double.parseDouble(mLongitude), position);
                    finish();
                }
            }
        }

        @Click(R.id.delete_favorite_location)
        public void deleteclick() {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("id", place_id);
            try {
                apiManagerNew._post("DELETE_FAVORITE_LOCATION", "https://backend.example/multi-service-v3/public/api/user/delete-address",
                        map, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
