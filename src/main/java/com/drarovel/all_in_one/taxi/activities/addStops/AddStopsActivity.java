/*
 * Lets a rider add extra drop-off stops to a ride and hands the ordered stop list back to the
 * caller as a JSON string. Stop names and coordinates live in two parallel lists, arrayList and
 * latLngs. The original drop from the launching intent seeds them, and backend search rows,
 * saved-address rows, the Places autocomplete overlay or the map pin extend them. Backend calls go
 * through ApiManagerNew and return in onFetchComplete, keyed by the tag string given to _post.
 * FLAG records which of the two stop fields the current search or pick is for, and camera idles
 * reverse-geocode the pin centre into the confirm bar. Back, the back arrow and Done all open a
 * confirmation dialog, which serialises the lists and finishes with RESULT_OK.
 */
package com.drarovel.all_in_one.taxi.activities.addStops;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.drarovel.all_in_one.DecryptUtils;
import com.drarovel.all_in_one.ModelPlacesApiBackend;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.AddAddressResponse;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelFavourite;
import com.drarovel.all_in_one.multiService.model.ModelGoogleApiStatus;
import com.drarovel.all_in_one.multiService.model.ModelGooglePlacePicker;
import com.drarovel.all_in_one.multiService.model.ModelPlaceIdResponse;
import com.drarovel.all_in_one.multiService.model.ModelResultCheck;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SamLocationRequestService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.ModelDropLocationAddress;
import com.drarovel.all_in_one.taxi.holders.HolderDropOff;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.onesignal.OneSignal;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own API callback (APIFETCHER), HolderDropOff callback, click listener for Done and
 * the back arrow, and map-ready callback; each role is one of the overridden methods below.
 */
public class AddStopsActivity extends BaseActivity implements ApiManagerNew.APIFETCHER, HolderDropOff.callback, View.OnClickListener, OnMapReadyCallback {
    private final int PLACE_PICKER_ACTIVITY = 111;
    private final int CONFIRM_RIDE_ACTIVITY = 222;
    /**
     * Request code shared by the request in checkPermission and by onRequestPermissionsResult,
     * which acts only when the returned code matches.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 858;
    /**
     * Spinner shown and hidden by onAPIRunningState while any backend call runs.
     */
    @BindView(R.id.progressBar_main)
    AVLoadingIndicatorView progressIndicator;

    /**
     * First extra stop field: typing in it starts the debounced backend search with FLAG 1, and
     * picks made for FLAG 1 write their name back here.
     */
    @BindView(R.id.tv_drop_one)
    EditText tv_drop_one;
    /**
     * Second extra stop field, revealed by plus2 only after the first has text; its searches and
     * picks use FLAG 2.
     */
    @BindView(R.id.tv_drop_two)
    EditText tv_drop_two;

    SupportMapFragment mapFragment;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Null until onMapReady runs; confirm_destination and onLocationPermissionGranted dereference
     * it, so both depend on the map having loaded.
     */
    private GoogleMap mGoogleMap;
    /**
     * Root view of the map fragment, captured in initialization so onLocationPermissionGranted can
     * search it for the built-in location button.
     */
    View locationButtonView;

    @BindView(R.id.drop_point_two)
    View view_two;

    @BindView(R.id.drop_point_one)
    View view_one;


    @BindView(R.id.circle_one)
    LinearLayout circle_one;

    @BindView(R.id.circle_two)
    View circle_two;

    @BindView(R.id.drop_point_three)
    View view_oe;


    @BindView(R.id.edit_text_view_one)
    View edit_text_view_one;

    @BindView(R.id.edit_text_view_two)
    View edit_text_view_two;

    @BindView(R.id.lldrop_point_one)
    LinearLayout lldrop_point_one;

    @BindView(R.id.lldrop_point_two)
    LinearLayout lldrop_point_two;

    @BindView(R.id.drop_fav_image)
    LinearLayout drop_fav_image;
    /**
     * Row list that setPostionCancel removes rows from by position, and that a non-empty
     * VIEW_FAVOURITE_LOCATION reply clears.
     */
    @BindView(R.id.placeHolderView_recent)
    PlaceHolderView placeHolderView;

    @BindView(R.id.search_address_bar_new)
    LinearLayout search;
    /**
     * Results list for both stop searches; every text change empties it, and PLACES_API_BACKEND or
     * GOOGLE_PLACE_PICKER replies add HolderAddress rows to it.
     */
    @BindView(R.id.placeholder_search_address)
    PlaceHolderView placeholder_search_address;
    @BindView(R.id.edit_location)
    LinearLayout fav_layout;

    @BindView(R.id.setlocationmapnew)
    RelativeLayout setlocationmapnew;

    /**
     * Shows the reverse-geocoded address of the map centre; confirm_destination appends this text
     * as the stop name.
     */
    @BindView(R.id.destination_text_view)
    TextView destinationTextView;
    /**
     * Confirm bar for map-pin mode, shown while the search scroll view and Done are hidden.
     */
    @BindView(R.id.destination_text_bar)
    CardView layout_destination;
    @BindView(R.id.confirm_destination)
    Button confirm_destination;
    @BindView(R.id.textViewAddress)
    TextView add_location_header;
    @BindView(R.id.pick_address_txt)
    TextView pick_address_txt;
    @BindView(R.id.drop_address_txt)
    TextView drop_address_txt;
    @BindView(R.id.scroll_bar)
    ScrollView scroll_bar;
    /**
     * Saved addresses from the GET_ADDRESS reply, rebuilt from scratch by addfavouriteBlock on
     * each reply.
     */
    @BindView(R.id.placeholder)
    PlaceHolderView placeholder;

    @BindView(R.id.saved_address_view)
    View saved_address_view;
    @BindView(R.id.placeHolderViewRecent)
    PlaceHolderView placeholderRecent;

    @BindView(R.id.btnDone)
    Button btnDone;

    @BindView(R.id.plus)
    ImageView plus;

    @BindView(R.id.plus2)
    ImageView plus2;

    @BindView(R.id.tvDestination)
    TextView tvDestination;

    @BindView(R.id.tv_pick_up)
    TextView tv_pick_up;

    @BindView(R.id.location_one)
    ImageView location_one;

    @BindView(R.id.location_two)
    ImageView location_two;

    @BindView(R.id.bck)
    LinearLayout bck;

    ArrayList<ModelDropLocationAddress> locationclass;

    /**
     * Stop display names, index-aligned with latLngs so entry i labels coordinate i. Index 0
     * always holds the original drop from the intent. Every add or remove must touch both lists
     * together, or the JSON built in ShowAlertDialog pairs the wrong names with the wrong points.
     */
    ArrayList<String> arrayList;
    ArrayList<LatLng> latLngs;
    String jsonArray;
    ArrayList<Boolean> select_add;


    ProgressDialog progressDialog;
    /**
     * Used as the "location" bias of backend place searches. It is set from the last known fix and
     * again on every camera idle. A search that fires before either has happened is biased to the
     * pickup point instead.
     */
    private LatLng CURRENT_LOCATION;
    private SamLocationRequestService samLocationRequestService;


    /////////////////////API DATA/////////////
    String SELECTED_SERVICE_ID, SELECTED_AREA_ID;
    /**
     * Pickup and drop values as strings straight from the launching intent; PICK_LATITUDE and
     * PICK_LONGITUDE also bias searches while CURRENT_LOCATION is still null.
     */
    String PICK_LATITUDE, PICK_LONGITUDE, DROP_LATITUDE, DROP_LONGITUDE, PICK_LOCATION, DROP_LOCATION;
    /**
     * Last camera-idle target, refreshed by the idle listener in onMapReady.
     */
    double lat_new, lng_new;
    /**
     * Row type codes compared in the holders' setdata methods: 1 home, 2 work, 3 other favourite,
     * 4 search result. They decide the title, the icon and whether the delete button shows.
     */
    int CATEGORY_HOME = 1;
    int CATEGORY_WORK = 2;
    int CATEGORY_OTHER = 3;
    int CATEGORY_SEARCHED = 4;
    ApiManagerNew apiManagerNew;
    private String SELECTED_CITY_DROP = "";
    private String SELECTED_CITY = "";
    String main = "";
    /**
     * Which stop field the current pick targets: 1 for tv_drop_one, 2 for tv_drop_two, 0 before
     * any field is chosen. The map-pin buttons and the debounced search runnables set it, and
     * picks that finish asynchronously read it then, so a later search in the other field
     * retargets a pick still in flight.
     */
    int FLAG = 0;
    /**
     * Index in arrayList and latLngs where HolderAddress last appended a stop for each field, or
     * -1 when there is none. A second pick for the same field overwrites that slot instead of
     * appending. For example, with only the original drop present, a first FLAG 1 pick appends at
     * index 1 and stores 1, and the next FLAG 1 pick replaces index 1.
     */
    private int dropOneIndex = -1, dropTwoIndex = -1;
    AddAddressResponse addressResponse;
    ArrayList<String> address = new ArrayList<>();
    ArrayList<Integer> stops = new ArrayList<>();
    boolean visible = true;
    int poistion = 0;
    public static int b;

    JSONObject jsonObject;
    JSONArray jsArray;

    /**
     * Stop counters moved together on each appended stop. stopsInt starts at 1, so the first added
     * stop pushes 1 into stops, the second pushes 2, and so on; setPostionCancel decrements only
     * totalDestinations.
     */
    int totalDestinations = 0;
    int stopsInt = 1;

    SessionManager sessionManager;

    int position_click = 0;

    LatLng lng = new LatLng(0.0, 0.0);

    private HashMap<String, String> data1 = new HashMap<>();

    /**
     * Shared by both fields' text watchers and created lazily on the first keystroke. Each watcher
     * cancels every callback on it, so typing in one field also drops a search still pending from
     * the other.
     */
    private Handler handler;

    /**
     * Holds the last parsed VIEW_FAVOURITE_LOCATION reply.
     */
    private ModelFavourite modelFavourite;

    /**
     * Last known fix from the fused client, or null when the client had none.
     */
    Location userLocation;

    /**
     * Camera-idle target handed to GetAddressTask. The task's fallback geocode URL reads this
     * field directly, so a newer idle can replace it before that read.
     */
    Location targetLocation;

    /**
     * Posts with no body under tag VIEW_FAVOURITE_LOCATION; the reply arrives in onFetchComplete.
     * Any exception from _post is swallowed, so a failed start just leaves the list as it is.
     */
    private void callApiForViewFavoriteAddress() {
        try {
            apiManagerNew._post("VIEW_FAVOURITE_LOCATION", "https://backend.example/multi-service-v3/public/api/user/get-favourite-location", null, sessionManager);
        } catch (Exception e) {
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initialization, because ButterKnife.bind there looks up
        // the bound views in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_stops);
        initialization();
    }

    private void initialization() {
        // Binding must come first: every @BindView field is null until this runs.
        ButterKnife.bind(this);
        sessionManager=new SessionManager(this);

        // Indicator style and colour come from the session's app config; Color.parseColor throws
        // if the stored colour is not a valid colour string.
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        // This activity is passed as both context and APIFETCHER, so every _post reply comes back
        // to onFetchComplete and onAPIRunningState here.
        apiManagerNew = new ApiManagerNew(this, this);
        samLocationRequestService = new SamLocationRequestService(this, false);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationclass = new ArrayList<>();
        // The lists must exist before getIntentsForLocations seeds them and before the size log
        // below reads them.
        initializeListsForMultipleLocations();
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_frag_main);
        // The fragment's view is kept so the location button can be found later; getMapAsync then
        // calls onMapReady once the map has loaded.
        locationButtonView = mapFragment.getView();
        mapFragment.getMapAsync(this);

        changeStatusbarColour(""+sessionManager.getPrimaryColor());
        btnDone.setBackgroundColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
        // Custom fonts are applied only when the theme config enables them.
        if(sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()==true){
            TextStyling();
            EditTextStyling();
            ButtonStyling();
        }

        DrarovelLog.logE("Stops", "" + arrayList.size());

        // Seeds index 0 of both lists with the original drop, then starts the favourites and
        // saved-address loads, whose results come back in onFetchComplete.
        getIntentsForLocations();
        callApiForViewFavoriteAddress();

        setUpDataBase();

        //////////////////SELECT SET MANUAL LOCATION/////////////

        setlocationmapnew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to map-pin mode: hides the search list and Done and shows the confirm
                // bar. FLAG is not changed here, so a confirmed pin goes to whichever field was
                // targeted last, or to neither field while FLAG is 0.
                scroll_bar.setVisibility(View.GONE);
                layout_destination.setVisibility(View.VISIBLE);
                btnDone.setVisibility(View.GONE);

            }
        });
        //////////////////SELECT SEARCH LOCATION/////////////
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to search mode, the reverse of the map-pin switch.
                scroll_bar.setVisibility(View.VISIBLE);
                layout_destination.setVisibility(View.GONE);
                btnDone.setVisibility(View.VISIBLE);
            }
        });

        location_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pin mode for the first stop field: confirm_destination will write the address
                // into tv_drop_one.
                FLAG = 1;
                scroll_bar.setVisibility(View.GONE);
                layout_destination.setVisibility(View.VISIBLE);
                btnDone.setVisibility(View.GONE);

            }
        });
        location_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pin mode for the second stop field: confirm_destination will write the address
                // into tv_drop_two.
                FLAG = 2;
                scroll_bar.setVisibility(View.GONE);
                layout_destination.setVisibility(View.VISIBLE);
                btnDone.setVisibility(View.GONE);

            }
        });

        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reveals the first stop row and hides its plus button, so the row cannot be
                // opened twice.
                edit_text_view_one.setVisibility(View.VISIBLE);
                lldrop_point_one.setVisibility(View.VISIBLE);
                circle_one.setVisibility(View.VISIBLE);
                view_one.setVisibility(View.VISIBLE);
                plus.setVisibility(View.INVISIBLE);


            }
        });



        confirm_destination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // Appends the reverse-geocoded label and the current camera centre as a new stop.
                // Reading the camera target rather than lat_new keeps the point where the pin is
                // now, and it needs mGoogleMap from onMapReady. Unlike HolderAddress, this path
                // always appends and never reuses dropOneIndex or dropTwoIndex.
                arrayList.add("" + destinationTextView.getText().toString());

                latLngs.add(new LatLng(mGoogleMap.getCameraPosition().target.latitude, mGoogleMap.getCameraPosition().target.longitude));
                if (FLAG == 1) {
                    tv_drop_one.setText("" + destinationTextView.getText().toString());
                } else if (FLAG == 2) {
                    tv_drop_two.setText("" + destinationTextView.getText().toString());
                }
                // Counters follow each appended stop, as described at totalDestinations.
                ++totalDestinations;
                ++stopsInt;
                stops.add(stopsInt - 1);
                // Back to search mode, so the list and Done return after a confirm.
                scroll_bar.setVisibility(View.VISIBLE);
                layout_destination.setVisibility(View.GONE);
                btnDone.setVisibility(View.VISIBLE);
            }
        });

        tv_drop_one.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {


                try {
                    // Old rows are cleared on every keystroke so stale results never mix with the
                    // next reply; failures of removeAllViews are ignored.
                    placeholder_search_address.removeAllViews();
                } catch (Exception e) {

                }

                // A new runnable is built per keystroke, but only the last survives the debounce.
                // It captures this change's text, and the check against autocomplete_start from
                // config keeps short inputs from reaching the backend. FLAG is set at send time,
                // so the reply builds DROP_ONE rows.
                Runnable searchRunnable = () -> {
                    if (text.length() >= sessionManager.getAppConfig().getData().getGeneral_config().getAutocomplete_start()) {
                        FLAG = 1;

                        HashMap<String, String> hashMap2 = new HashMap<>();

                        // The keyword is the text captured by the change that posted this
                        // runnable, not the field's current text.
                        hashMap2.put("keyword", "" + String.valueOf(text));
                        hashMap2.put("language", "en");
                        hashMap2.put("radius", "500");
                        hashMap2.put("for", "USER");
                        // Location bias is CURRENT_LOCATION as "lat,lng", or the pickup strings
                        // from the intent before any fix or camera idle has set it.
                        hashMap2.put("location", CURRENT_LOCATION != null ? CURRENT_LOCATION.latitude + "," + CURRENT_LOCATION.longitude : PICK_LATITUDE + "," + PICK_LONGITUDE);
                        hashMap2.put("country_id", "" + sessionManager.getcountryid());


                        try {
                            // The reply comes back in onFetchComplete under PLACES_API_BACKEND.
                            apiManagerNew._post("PLACES_API_BACKEND", "https://backend.example/multi-service-v3/public/api/user/search/places", hashMap2, sessionManager);
                        } catch (Exception e) {

                        }

                    }
                };
                // Debounce: only the last keystroke within 800 ms triggers a search
                if (handler != null) {
                    // Cancelling with a null token removes every pending runnable and message on
                    // this handler, not only the one posted by this field.
                    handler.removeCallbacksAndMessages(null);
                } else {
                    handler = new Handler();
                }
                // Example: typing "abc" quickly posts three runnables, but each post first cancels
                // the previous one, so only the search for "abc" runs, 800 ms after the last key.
                handler.postDelayed(searchRunnable, 800);


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tv_drop_two.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Mirrors the first field's watcher; only the FLAG value, and so the DROP_TWO slug of
            // the result rows and the target field, differ.
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                try {
                    placeholder_search_address.removeAllViews();
                } catch (Exception e) {

                }

                Runnable searchRunnable = () -> {
                    if (text.length() >= sessionManager.getAppConfig().getData().getGeneral_config().getAutocomplete_start()) {
                        // FLAG 2 makes the PLACES_API_BACKEND reply build DROP_TWO rows and sends
                        // picks to tv_drop_two.
                        FLAG = 2;

                        HashMap<String, String> hashMap2 = new HashMap<>();

                        hashMap2.put("keyword", "" + String.valueOf(text));
                        hashMap2.put("language", "en");
                        hashMap2.put("radius", "500");
                        hashMap2.put("for", "USER");
                        hashMap2.put("location", CURRENT_LOCATION != null ? CURRENT_LOCATION.latitude + "," + CURRENT_LOCATION.longitude : PICK_LATITUDE + "," + PICK_LONGITUDE);
                        hashMap2.put("country_id", "" + sessionManager.getcountryid());


                        try {
                            apiManagerNew._post("PLACES_API_BACKEND", "https://backend.example/multi-service-v3/public/api/user/search/places", hashMap2, sessionManager);
                        } catch (Exception e) {

                        }

                    }
                };
                // Same shared handler as the first field's watcher, so a keystroke here also
                // cancels a search pending for tv_drop_one.
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                } else {
                    handler = new Handler();
                }
                handler.postDelayed(searchRunnable, 800);


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        plus2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second stop row opens only once the first field has text; otherwise a toast
                // asks for a drop location.
                if (!tv_drop_one.getText().toString().equals("")) {

                    edit_text_view_two.setVisibility(View.VISIBLE);
                    lldrop_point_two.setVisibility(View.VISIBLE);
                    circle_two.setVisibility(View.VISIBLE);
                    view_two.setVisibility(View.VISIBLE);
                    plus2.setVisibility(View.INVISIBLE);
                } else {
                    Toast.makeText(AddStopsActivity.this, "" + getResources().getString(R.string.please_enter_drop_location), Toast.LENGTH_SHORT).show();
                }
            }
        });

        drop_fav_image.setOnClickListener(view -> {

            // Compares the stop count with the caller's limit in the total_destionation extra,
            // plus one for the original drop also held in the list. Example: with limit 3, four
            // entries block further additions and show the dialog. Below the limit,
            // startPlacePickerActivity only checks permission and recentres the map.
            if (!(arrayList.size() == (Integer.parseInt(getIntent().getStringExtra("total_destionation")) + 1))) {
                startPlacePickerActivity();
            } else {
                // Fallback count for the message, used only if reading the extra throws.
                String message = "3";
                try {
                    message = getIntent().getStringExtra("total_destionation");
                } catch (Exception e) {

                }
                showAlertDialog(getResources().getString(R.string.add_stops_message) + " " + message + " " + getResources().getString(R.string.stops));
            }
        });

        // Done and the back arrow share onClick, which opens the confirmation dialog for both.
        btnDone.setOnClickListener(this);

        bck.setOnClickListener(this);

    }


    /**
     * Font sizes are strings in the theme config, parsed with Float.parseFloat, which throws on a
     * non-numeric value; initialization calls this only when font_config is true.
     */
    public void TextStyling() {
        AppUtils.setTextViewStyle(add_location_header,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.normal),"BOLD",""+sessionManager.getAppConfig().getData().getTheme_cofig().font_family,this);
        AppUtils.setTextViewStyle(tv_pick_up,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small),"MEDIUM",""+sessionManager.getAppConfig().getData().getTheme_cofig().font_family,this);
    }
    /**
     * Gives both stop fields the same medium size and family from the theme config.
     */
    public void EditTextStyling(){
        AppUtils.setEditTextViewStyle(tv_drop_one,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium),"MEDIUM",""+sessionManager.getAppConfig().getData().getTheme_cofig().font_family,this);
        AppUtils.setEditTextViewStyle(tv_drop_two,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium),"MEDIUM",""+sessionManager.getAppConfig().getData().getTheme_cofig().font_family,this);

    }

    public void ButtonStyling(){
        AppUtils.setButtonText(btnDone,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium),"MEDIUM",""+sessionManager.getAppConfig().getData().getTheme_cofig().font_family,this);
    }



    /**
     * Opens the Places autocomplete overlay with request code 200, the code onActivityResult
     * handles. Places is initialised once per process with the key from config. The requested
     * fields include coordinates and address, which onActivityResult reads from the result; the
     * country restriction applies only when config enables it.
     */
    private void openGooglePlaceAPiDialogedest() throws Exception {

        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), "" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key());
        }

        List<Place.Field> fields = Arrays.asList(Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS);
        Intent intent;
        if (sessionManager.getAppConfig().getData().getGeneral_config().isRestrict_country_wise_searching()) {
            intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).setCountry(sessionManager.getCountryCode()).build(this);
        } else {
            intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).build(this);
        }
        startActivityForResult(intent, 200);
    }


    /**
     * Row for the recent-address list. It holds a label, a description, coordinate strings, an id
     * and a CATEGORY_* type, and parses the coordinates only when tapped.
     */
    @Layout(R.layout.holder_address)
    class HolderAddressRecent {
        @com.sam.placer.annotations.View(R.id.main_address)
        TextView mainAddress;

        @com.sam.placer.annotations.View(R.id.delete_favorite_location)
        ImageView delete_favorite_location;

        @com.sam.placer.annotations.View(R.id.address_description)
        TextView addressDescription;
        @com.sam.placer.annotations.View(R.id.address_image)
        ImageView addressImage;
        private String addressName;
        private String addressdescription;
        int mType;
        private String mLatitude;
        private String mLongitude;

        private String place_id;

        HolderAddressRecent(String addressName, String addressdescription, String mLatitude, String mLongitude, String place_id, int mType) {
            this.addressName = addressName;
            this.addressdescription = addressdescription;
            this.mType = mType;
            this.mLatitude = mLatitude;
            this.mLongitude = mLongitude;
            this.place_id = place_id;
        }

        /**
         * Called by the placer library when the row view is bound.
         */
        @Resolve
        private void setdata() {
            // Because this is an if-else chain, an unknown type falls to the last branch: plain
            // title, clock icon and no delete button. Home and work rows show a fixed string
            // instead of addressName.
            if(sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()==true){
                AppUtils.setTextViewStyle(mainAddress,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium),
                        "BOLD",sessionManager.getAppConfig().getData().getTheme_cofig().font_family,AddStopsActivity.this);
                AppUtils.setTextViewStyle(addressDescription,
                        Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small),
                        "MEDIUM",sessionManager.getAppConfig().getData().getTheme_cofig().font_family,AddStopsActivity.this);
            }
            addressDescription.setText("" + addressdescription);
            if (mType == CATEGORY_SEARCHED) {
                delete_favorite_location.setVisibility(View.GONE);
                mainAddress.setText("" + addressName);
                addressImage.setImageResource(R.drawable.ic_new_time);
            } else if (mType == CATEGORY_OTHER) {
                delete_favorite_location.setVisibility(View.VISIBLE);
                mainAddress.setText("" + addressName);
                addressImage.setImageResource(R.drawable.ic_favorite_black_24dp);
            } else if (mType == CATEGORY_HOME) {
                delete_favorite_location.setVisibility(View.VISIBLE);
                mainAddress.setText("" + getResources().getString(R.string.home));
                addressImage.setImageResource(R.drawable.ic_home_black_24dp);
            } else if (mType == CATEGORY_WORK) {
                delete_favorite_location.setVisibility(View.VISIBLE);
                mainAddress.setText("" + getResources().getString(R.string.work));
                addressImage.setImageResource(R.drawable.ic_work_black_24dp);
            } else {
                delete_favorite_location.setVisibility(View.GONE);
                mainAddress.setText("" + addressName);
                addressImage.setImageResource(R.drawable.ic_new_time);
            }
        }


        @Click(R.id.lvAddress)
        private void setOnClick() {

            // Fills the first stop field that is empty or still shows the literal text "Enter
            // Destination". If both are filled, neither field changes, but the stop is still
            // appended below.
            if (tv_drop_one.getText().toString().equals("Enter Destination") || tv_drop_one.getText().toString().equals("")) {
                tv_drop_one.setText("" + addressDescription.getText().toString());
            } else if (tv_drop_two.getText().toString().equals("Enter Destination") || tv_drop_two.getText().toString().equals("")) {
                tv_drop_two.setText("" + addressDescription.getText().toString());
            }

            arrayList.add("" + addressDescription.getText().toString());
            // mLatitude and mLongitude must parse as doubles; otherwise Double.parseDouble throws
            // out of the click handler after the name has already been appended.
            latLngs.add(new LatLng(Double.parseDouble(mLatitude), Double.parseDouble(mLongitude)));

        }

        @Click(R.id.delete_favorite_location)
        public void deleteclick() {
            // Sends the row's id to the delete endpoint under tag DELETE_FAVORITE_LOCATION.
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("id", place_id);
            try {
                apiManagerNew._post("DELETE_FAVORITE_LOCATION", "https://backend.example/multi-service-v3/public/api/user/delete-address", hashMap, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Row for a search result or saved address. Its SLUG decides what a tap does: DROP_ONE and
     * DROP_TWO rows fetch coordinates by place id, and any other slug uses the stored coordinate
     * strings.
     */
    @Layout(R.layout.holder_save_address)
    class HolderAddress {

        @com.sam.placer.annotations.View(R.id.main_address)
        TextView mainAddress;
        @com.sam.placer.annotations.View(R.id.delete_favorite_location)
        ImageView delete_favorite_location;

        @com.sam.placer.annotations.View(R.id.address_description)
        TextView addressDescription;
        @com.sam.placer.annotations.View(R.id.address_image)
        ImageView addressImage;
        private String addressName;
        private String addressdescription;
        int mType;
        private String mLatitude;
        private String mLongitude;
        private String place_id;
        String SLUG = "";

        HolderAddress(String addressName, String addressdescription, String mLatitude, String mLongitude, String place_id, int mType, String SLUG) {
            this.addressName = addressName;
            this.addressdescription = addressdescription;
            this.mType = mType;
            this.mLatitude = mLatitude;
            this.mLongitude = mLongitude;
            this.place_id = place_id;
            this.SLUG = SLUG;
        }


        @Resolve
        private void setdata() {
            if(sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()==true){
                AppUtils.setTextViewStyle(mainAddress,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium),
                        "BOLD",sessionManager.getAppConfig().getData().getTheme_cofig().font_family,AddStopsActivity.this);
                AppUtils.setTextViewStyle(addressDescription,
                        Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small),
                        "MEDIUM",sessionManager.getAppConfig().getData().getTheme_cofig().font_family,AddStopsActivity.this);
            }
            addressDescription.setText("" + addressdescription);

            // Independent ifs rather than else-if: at most one matches because the codes differ,
            // and an unknown type leaves the title, icon and delete button as the layout defines
            // them.
            if (mType == CATEGORY_SEARCHED) {
                delete_favorite_location.setVisibility(View.GONE);
                mainAddress.setText("" + addressName);
                addressImage.setImageResource(R.drawable.ic_location);
            }

            if (mType == CATEGORY_OTHER) {
                delete_favorite_location.setVisibility(View.VISIBLE);
                mainAddress.setText("" + addressName);
                addressImage.setImageResource(R.drawable.ic_favorite_black_24dp);
            }

            if (mType == CATEGORY_HOME) {
                delete_favorite_location.setVisibility(View.VISIBLE);
                mainAddress.setText("" + getResources().getString(R.string.home));
                addressImage.setImageResource(R.drawable.ic_home_black_24dp);
            }
            if (mType == CATEGORY_WORK) {
                delete_favorite_location.setVisibility(View.VISIBLE);
                mainAddress.setText("" + getResources().getString(R.string.work));
                addressImage.setImageResource(R.drawable.ic_work_black_24dp);
            }

        }


        @Click(R.id.lvAddress)
        private void setOnClick() {

            // Search rows are built with a DROP_ONE or DROP_TWO slug and placeholder coordinate
            // strings, so their coordinates come from a Place Details request for the place id,
            // limited to geometry.
            if (SLUG.equalsIgnoreCase("DROP_ONE") || SLUG.equalsIgnoreCase("DROP_TWO")) {
                String place_id_url = "https://maps.googleapis.com/maps/api/place/details/json?placeid="
                        + place_id + "&fields=geometry&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key();
                // Logs the request URL with the key replaced by ***, so the key itself does not
                // appear in the log.
                DrarovelLog.logD("GOOGLE_PLACE_ID_RESPONSE", "" + place_id_url.replace("&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key(), "&key=***"));
                AndroidNetworking.get(place_id_url)
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    ModelPlaceIdResponse modelPlaceIdResponse = SingletonGson.getInstance().fromJson("" + response, ModelPlaceIdResponse.class);
                                    // Stores the picked place through MyApplication.addToDataBase
                                    // with the resolved coordinates before the stop lists change.
                                    MyApplication.addToDataBase(addressName, addressdescription, String.valueOf(modelPlaceIdResponse.getResult().getGeometry().getLocation().getLat()), String.valueOf(modelPlaceIdResponse.getResult().getGeometry().getLocation().getLng()), String.valueOf(modelPlaceIdResponse.getResult().getGeometry().getLocation().getLat()), "5");
                                    LatLng pickedLatLng = new LatLng(modelPlaceIdResponse.getResult().getGeometry().getLocation().getLat(), modelPlaceIdResponse.getResult().getGeometry().getLocation().getLng());
                                    // FLAG is read when the reply arrives, not when the row was
                                    // tapped. fieldIndex > 0 protects index 0, the original drop,
                                    // and the size check skips a slot that no longer exists after
                                    // rows were removed.
                                    int fieldIndex = FLAG == 1 ? dropOneIndex : (FLAG == 2 ? dropTwoIndex : -1);
                                    boolean replaced = fieldIndex > 0 && fieldIndex < arrayList.size();
                                    if (replaced) {
                                        arrayList.set(fieldIndex, "" + addressName);
                                        latLngs.set(fieldIndex, pickedLatLng);
                                    } else {
                                        arrayList.add("" + addressName);
                                        latLngs.add(pickedLatLng);
                                        // Remembers where this field's stop went, so the next pick
                                        // for the same field replaces it instead of appending.
                                        if (FLAG == 1) {
                                            dropOneIndex = arrayList.size() - 1;
                                        } else if (FLAG == 2) {
                                            dropTwoIndex = arrayList.size() - 1;
                                        }
                                    }
                                    // The field shows the row's main text, while the description
                                    // is kept only in the stored record.
                                    if (FLAG == 1) {
                                        tv_drop_one.setText("" + addressName);
                                    } else if (FLAG == 2) {
                                        tv_drop_two.setText("" + addressName);
                                    }
                                    // Counters move only when a stop was appended, so replacing a
                                    // field's earlier pick leaves every count unchanged.
                                    if (!replaced) {
                                        ++totalDestinations;
                                        ++stopsInt;
                                        stops.add(stopsInt - 1);
                                    }


                                } catch (Exception e) {

                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                // Shows the raw error body in a toast; the stop lists stay as they
                                // were.
                                Toast.makeText(AddStopsActivity.this, "" + anError.getErrorBody(), Toast.LENGTH_SHORT).show();
                            }
                        });
            } else {
                // Stored-coordinate rows fill the first field still showing the literal "Enter
                // Destination". Unlike HolderAddressRecent, an empty field does not count as free
                // here.
                if (tv_drop_one.getText().toString().equals("Enter Destination")) {
                    tv_drop_one.setText("" + addressDescription.getText().toString());

                } else if (tv_drop_two.getText().toString().equals("Enter Destination")) {
                    tv_drop_two.setText("" + addressDescription.getText().toString());

                }
                // The stop is appended whichever field was filled, and Double.parseDouble throws
                // if the row holds non-numeric coordinate strings.
                arrayList.add("" + addressDescription.getText().toString());
                latLngs.add(new LatLng(Double.parseDouble(mLatitude), Double.parseDouble(mLongitude)));

            }

        }

        @Click(R.id.delete_favorite_location)
        public void deleteclick() {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("id", place_id);
            try {
                apiManagerNew._post("DELETE_FAVORITE_LOCATION", "https://backend.example/multi-service-v3/public/api/user/delete-address", hashMap, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Saved-address row built by addfavouriteBlock, with numeric coordinates and a string type
     * code. Besides the CATEGORY_* codes it accepts "6", which addfavouriteBlock gives to entries
     * that have no category.
     */
    @Layout(R.layout.holder_save_address)
    class HolderAddressfav {

        @com.sam.placer.annotations.View(R.id.main_address)
        TextView mainAddress;
        @com.sam.placer.annotations.View(R.id.delete_favorite_location)
        ImageView delete_favorite_location;

        @com.sam.placer.annotations.View(R.id.address_description)
        TextView addressDescription;
        @com.sam.placer.annotations.View(R.id.address_image)
        ImageView addressImage;
        private String addressName;
        private String addressdescription;
        String mType;
        double mLatitude;
        double mLongitude;
        private String place_id;
        String SLUG = "";


        /**
         * The SLUG argument and the final boolean are not kept: SLUG is set to empty, so a tap on
         * these rows always takes the stored-coordinates branch of setOnClick.
         */
        public HolderAddressfav(String addressName, String addressdescription, double mLatitude, double mLongitude, String place_id, String mType, String SLUG, boolean b) {
            this.addressName = addressName;
            this.addressdescription = addressdescription;
            this.mType = mType;
            this.mLatitude = mLatitude;
            this.mLongitude = mLongitude;
            this.place_id = place_id;
            this.SLUG = "";
        }

        @Resolve
        private void setdata() {
            if(sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()==true){
                AppUtils.setTextViewStyle(mainAddress,
                        Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium),
                        "BOLD",
                        sessionManager.getAppConfig().getData().getTheme_cofig().font_family,AddStopsActivity.this);
                AppUtils.setTextViewStyle(addressDescription,
                        Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small),
                        "MEDIUM",sessionManager.getAppConfig().getData().getTheme_cofig().font_family,
                        AddStopsActivity.this);
            }

            addressDescription.setText("" + addressdescription);

            // Types are compared as strings, so CATEGORY_HOME 1 matches "1". Both "6" and unknown
            // types show addressName with the location icon; only "6" also shows the delete
            // button.
            if (mType.equalsIgnoreCase("" + CATEGORY_SEARCHED)) {
                delete_favorite_location.setVisibility(View.GONE);
                mainAddress.setText("" + addressName);
                addressImage.setImageResource(R.drawable.ic_location);
            } else if (mType.equalsIgnoreCase("" + CATEGORY_OTHER)) {
                delete_favorite_location.setVisibility(View.VISIBLE);
                mainAddress.setText("" + addressName);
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
                mainAddress.setText("" + addressName);
                addressImage.setImageResource(R.drawable.ic_location);
            } else {
                delete_favorite_location.setVisibility(View.GONE);
                mainAddress.setText("" + addressName);
                addressImage.setImageResource(R.drawable.ic_location);
            }

        }


        @Click(R.id.lvAddress)
        private void setOnClick() {

            // Unlike HolderAddress, this branch never uses dropOneIndex or dropTwoIndex: every
            // successful reply appends a new stop.
            if (SLUG.equalsIgnoreCase("DROP_ONE") || SLUG.equalsIgnoreCase("DROP_TWO")) {
                String place_id_url = "https://maps.googleapis.com/maps/api/place/details/json?placeid="
                        + place_id + "&fields=geometry&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key();
                DrarovelLog.logD("GOOGLE_PLACE_ID_RESPONSE", "" + place_id_url.replace("&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key(), "&key=***"));
                AndroidNetworking.get(place_id_url)
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    ModelPlaceIdResponse modelPlaceIdResponse = SingletonGson.getInstance().fromJson("" + response, ModelPlaceIdResponse.class);
                                    MyApplication.addToDataBase(addressName, addressdescription, String.valueOf(modelPlaceIdResponse.getResult().getGeometry().getLocation().getLat()), String.valueOf(modelPlaceIdResponse.getResult().getGeometry().getLocation().getLng()), String.valueOf(modelPlaceIdResponse.getResult().getGeometry().getLocation().getLat()), "5");

                                    arrayList.add("" + addressName);

                                    latLngs.add(new LatLng(modelPlaceIdResponse.getResult().getGeometry().getLocation().getLat(), modelPlaceIdResponse.getResult().getGeometry().getLocation().getLng()));
                                    if (FLAG == 1) {
                                        tv_drop_one.setText("" + addressName);
                                    } else if (FLAG == 2) {
                                        tv_drop_two.setText("" + addressName);
                                    }
                                    ++totalDestinations;
                                    ++stopsInt;
                                    stops.add(stopsInt - 1);


                                } catch (Exception e) {

                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                Toast.makeText(AddStopsActivity.this, "" + anError.getErrorBody(), Toast.LENGTH_SHORT).show();
                            }
                        });
            } else {
                // Coordinates are already doubles here, so nothing is parsed. Only a field showing
                // "Enter Destination" gets the text, but the stop is appended either way.
                if (tv_drop_one.getText().toString().equals("Enter Destination")) {
                    tv_drop_one.setText("" + addressDescription.getText().toString());
                } else if (tv_drop_two.getText().toString().equals("Enter Destination")) {
                    tv_drop_two.setText("" + addressDescription.getText().toString());

                }
                arrayList.add("" + addressDescription.getText().toString());
                latLngs.add(new LatLng(mLatitude, mLongitude));

            }

        }

        @Click(R.id.delete_favorite_location)
        public void deleteclick() {
            // Same delete request as the other holders, keyed by the saved address id.
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("id", place_id);
            try {
                apiManagerNew._post("DELETE_FAVORITE_LOCATION",
                        "https://backend.example/multi-service-v3/public/api/user/delete-address", hashMap, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds an autocomplete request URL from the UTF-8 encoded input, an optional region, the
     * pickup point as location bias within 1000 m, English results, the config key and a fresh
     * random session token per call. If encoding fails, the input is left out and the rest of the
     * URL is still built; the logged copy masks the key.
     */
    public String getPlaceAutoCompleteUrl(String input) {
        StringBuilder urlString = new StringBuilder();
        urlString.append("https://maps.googleapis.com/maps/api/place/autocomplete/json");
        urlString.append("?input=");
        try {
            urlString.append(URLEncoder.encode(input, "utf8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (sessionManager.getAppConfig().getData().getGeneral_config().isRestrict_country_wise_searching()) {
            urlString.append("&region=" + sessionManager.getCountryCode());
        }
        urlString.append("&location=");
        urlString.append(PICK_LATITUDE + "," + PICK_LONGITUDE);
        urlString.append("&radius=1000");
        urlString.append("&language=en");
        urlString.append("&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key());
        String SESSION_TOKEN = UUID.randomUUID().toString();
        urlString.append("&sessiontoken=");
        urlString.append(SESSION_TOKEN);
        Log.d("FINAL URL:::   ", urlString.toString().replace("&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key(), "&key=***"));
        return urlString.toString();
    }


    /**
     * Cancelable message with an OK button that closes it; used for the stop-limit warning.
     */
    private void showAlertDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(getResources().getString(R.string.ok),
                (dialog, id) -> dialog.cancel());
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Reads the pickup and drop extras, shows them in the header views, and seeds index 0 of both
     * lists with the original drop. It must run after initializeListsForMultipleLocations.
     * DROP_LATITUDE and DROP_LONGITUDE must be present and numeric, because Double.parseDouble
     * throws otherwise and nothing here catches it.
     */
    private void getIntentsForLocations() {
        PICK_LATITUDE = getIntent().getStringExtra("PICK_LATITUDE");
        PICK_LONGITUDE = getIntent().getStringExtra("PICK_LONGITUDE");
        DROP_LATITUDE = getIntent().getStringExtra("DROP_LATITUDE");
        DROP_LONGITUDE = getIntent().getStringExtra("DROP_LONGITUDE");
        PICK_LOCATION = getIntent().getStringExtra("PICK_LOCATION");
        DROP_LOCATION = getIntent().getStringExtra("DROP_LOCATION");
        // Prefixing with "" turns a missing extra into the text "null" rather than throwing.
        pick_address_txt.setText("" + PICK_LOCATION);
        drop_address_txt.setText("" + DROP_LOCATION);
        tv_pick_up.setText("" + PICK_LOCATION);
        tvDestination.setText("" + DROP_LOCATION);

        LatLng latLng = new LatLng(Double.parseDouble(DROP_LATITUDE), Double.parseDouble(DROP_LONGITUDE));
        arrayList.add(DROP_LOCATION);

        latLngs.add(latLng);
    }

    /**
     * Creates the two parallel stop lists; initialization calls it before anything adds to them.
     */
    private void initializeListsForMultipleLocations() {
        arrayList = new ArrayList<>();

        latLngs = new ArrayList<>();
    }

    private void startPlacePickerActivity() {
        // Only ensures permission, then enables the location layer and recentres the map through
        // onLocationPermissionGranted.
        if (checkPermission()) {
            onLocationPermissionGranted();
        }
    }

    /**
     * Loads saved addresses under tag GET_ADDRESS; onFetchComplete then rebuilds the saved list
     * through addfavouriteBlock. Exceptions from _post are dropped.
     */
    private void setUpDataBase() {
        try {
            apiManagerNew._post("GET_ADDRESS", "https://backend.example/multi-service-v3/public/api/user/get-address", null, sessionManager);
        } catch (Exception e) {

        }
    }

    /**
     * Returns true when either fine or coarse location is granted. Only when both are missing does
     * it request fine location, show a toast and return false; the answer then arrives in
     * onRequestPermissionsResult.
     */
    private boolean checkPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(AddStopsActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
            Toast.makeText(this, "Please give location permission", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Continues only for this request code, with the first permission granted and the map
        // loaded. A grant that lands before onMapReady is picked up by onMapReady's own
        // checkPermission call.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && mGoogleMap != null) {
            onLocationPermissionGranted();
        }
    }

    private void onLocationPermissionGranted() {
        // Rechecks, so the location-layer calls below run only while a location permission is
        // granted.
        if (!checkPermission()) {
            return;
        }
        mGoogleMap.setMyLocationEnabled(true);
        // Reposition the built-in "my location" button
        View locationButtonParent = (View) locationButtonView.findViewById(Integer.parseInt("1")).getParent();
        View locationButton = locationButtonParent.findViewById(Integer.parseInt("2"));
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
        // The button's existing RelativeLayout params are edited in place: the top-alignment rule
        // is cleared, the button is centred, and right and bottom margins of 30 and 200 pixels are
        // set.
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rlp.setMargins(0, 0, 30, 200);


        // The last known fix can be null; then userLocation is cleared and the camera stays where
        // it is.
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            userLocation = location;
                            CameraPosition cameraPosition = new CameraPosition.Builder()
                                    .target(new LatLng(userLocation.getLatitude(), userLocation.getLongitude())) // Sets the center of the map to current location
                                    .zoom(17)                   // Sets the zoom to level 17
                                    .build();                   // Creates a CameraPosition from the builder

                            // A fix also becomes the search bias and is sent to OneSignal as a
                            // user_location tag in "lat,lng" form.
                            CURRENT_LOCATION = new LatLng(location.getLatitude(), location.getLongitude());
                            OneSignal.sendTag("user_location", location.getLatitude() + "," + location.getLongitude());

                            // Moving the camera here ends in a camera idle, and the listener from
                            // onMapReady then reverse-geocodes this point into the confirm bar.
                            mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                        } else {
                            userLocation = null;
                        }
                    }
                });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles two request codes. Any exception, such as a null data intent after a cancel, is
        // swallowed by the outer catch.
        try {

            if (requestCode == 112) {
                // Code 112 reads the pick_point, lat and lng extras into the STOP_* fields and
                // appends them as a new stop without touching either text field.
                STOP_ADDRESS = data.getStringExtra("pick_point");
                STOP_DROP_LATITUDE = data.getExtras().getString("lat");
                STOP_DROP_LONGITUDE = data.getExtras().getString("lng");
                arrayList.add("" + STOP_ADDRESS);
                latLngs.add(new LatLng(Double.parseDouble("" + STOP_DROP_LATITUDE), Double.parseDouble("" + STOP_DROP_LONGITUDE)));

                ++totalDestinations;
                ++stopsInt;
                stops.add(stopsInt - 1);


            } else if (requestCode == 200) {
                // Code 200 is the autocomplete overlay started by openGooglePlaceAPiDialogedest.
                if (resultCode == RESULT_OK) {
                    Place place = Autocomplete.getPlaceFromIntent(data);

                    Log.d("*#*# getAddress", "" + data.getExtras().toString());


                    Log.d("*#*# getAddress", "" + place.getAddress());
                    Log.d("*#*# getAttributions", "" + place.getAttributions());
                    Log.d("*#*# getname", "" + place.getName());
                    Log.d("*#*# getId", "" + place.getId());
                    Log.d("*#*# geWebsiteURI", "" + place.getWebsiteUri());


                    // Saves the place first; the stop label is the full address, which also fills
                    // the field chosen by FLAG.
                    MyApplication.addToDataBase(place.getName(), place.getAddress(), String.valueOf(place.getLatLng().latitude), String.valueOf(place.getLatLng().longitude), String.valueOf(place.getLatLng().latitude), "5");

                    arrayList.add("" + place.getAddress());
                    latLngs.add(new LatLng(place.getLatLng().latitude, place.getLatLng().longitude));
                    if (FLAG == 1) {
                        tv_drop_one.setText("" + place.getAddress());

                    } else if (FLAG == 2) {
                        tv_drop_two.setText("" + place.getAddress());
                    }
                    ++totalDestinations;
                    ++stopsInt;
                    stops.add(stopsInt - 1);
                } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                    // On an autocomplete error, only the status message is logged and the lists
                    // are not touched.
                    Status status = Autocomplete.getStatusFromIntent(data);
                    Log.i("*****", status.getStatusMessage());
                }
            }
        } catch (Exception e) {

        }
    }


    @Override
    public void setPostion(int poistion) {
        // HolderDropOff callback that stores the reported row position.
        this.poistion = poistion;
    }

    @Override
    public void setPostionCancel(int poistion) {

        // Removes a stop row reported by HolderDropOff. The list index is position + 1 because
        // index 0 holds the original drop, which has no row; cancelling row 0 removes the first
        // added stop at index 1. Both lists are trimmed together to stay aligned; stopsInt and
        // stops are not reduced.
        --totalDestinations;
        arrayList.remove(poistion + 1);
        latLngs.remove(poistion + 1);
        placeHolderView.removeView(poistion);
        placeHolderView.getAdapter().notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bck:
                ShowAlertDialog(1);
                break;
            case R.id.btnDone:
                ShowAlertDialog(1);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly; in this class only the
        // dialog's OK calls finish.
        ShowAlertDialog(1);
    }

    /**
     * Asks for confirmation. On OK it serialises every stop into a JSONArray and returns it as the
     * jsonArray extra with RESULT_OK before finishing, and Cancel just closes the dialog. Only
     * action 1 does anything on OK, and every caller here passes 1.
     */
    public void ShowAlertDialog(int action) {

        android.app.AlertDialog.Builder builder;
        // The Material alert theme is used only on API 21 and up.
        if (Build.VERSION.SDK_INT >= 21) {
            builder = new android.app.AlertDialog.Builder(AddStopsActivity.this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new android.app.AlertDialog.Builder(AddStopsActivity.this);
        }
        builder.setMessage(R.string.are_you_sure_you_want_to_make_changes)
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (action == 1) {
                            jsArray = null;
                            jsArray = new JSONArray();
                            // Loops over the size of arrayList and reads latLngs with the same j,
                            // relying on the two lists having equal length.
                            for (int j = 0; j < arrayList.size(); j++) {

                                try {
                                    jsonObject = new JSONObject();
                                    // Parse "lat/lng: (lat,lng)" into its two parts
                                    String oneObjectsItem1 = latLngs.get(j).toString().replace(")", "");
                                    String oneObjectsItem = oneObjectsItem1.replace("(", "");
                                    String oneObjectsItem5 = oneObjectsItem.replace("lat/lng:", "");
                                    String oneObjectsItem2 = oneObjectsItem5.trim();
                                    // Example: a LatLng printed as "lat/lng: (12.5,77.6)" loses
                                    // its brackets and then its prefix, is trimmed to "12.5,77.6",
                                    // and splits into "12.5" and "77.6".
                                    String[] oneObjectsItems = oneObjectsItem2.split(",");

                                    // Stops are numbered from 1 in list order, so the original
                                    // drop is always stop 1, and every entry is sent with status
                                    // "1". An entry that throws is logged and skipped, leaving a
                                    // gap in the numbering.
                                    jsonObject.put("stop", "" + (j + 1));
                                    jsonObject.put("drop_latitude", "" + oneObjectsItems[0]);
                                    jsonObject.put("drop_longitude", "" + oneObjectsItems[1]);
                                    jsonObject.put("drop_location", arrayList.get(j));
                                    jsonObject.put("status", "1");
                                    jsArray.put(jsonObject);
                                } catch (Exception e) {
                                    Log.e("Exception", "" + e);
                                }

                            }

                            Intent intent = new Intent();
                            // The array goes back as a string; setResult must come before finish
                            // for the caller to receive it.
                            intent.putExtra("jsonArray", "" + jsArray.toString());
                            setResult(RESULT_OK, intent);

                            dialogInterface.dismiss();
                            finish();
                        }
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
    }

    @Override
    public void onAPIRunningState(int state, String apiName) {
        // State 0 means a call started and shows the spinner; any other value hides it.
        if (state == 0) {
            progressIndicator.smoothToShow();
        } else {
            progressIndicator.smoothToHide();
        }
    }

    @Override
    public void onFetchComplete(Object response, String apiName) {
        // Dispatches each reply by the tag given to _post or _getgoogleAPI. The whole switch sits
        // in one try, so a reply that fails to parse for any tag is dropped silently.
        try {
            switch (apiName) {
                case "CHECK_DROP_AREA":
                    ModelResultCheck modelResultCheck = SingletonGson.getInstance().fromJson("" + response, ModelResultCheck.class);
                    // Only a result of "1" accepts the stop waiting in the STOP_* fields, which is
                    // then appended and counted like the other paths.
                    if (modelResultCheck.result.equals("1")) {
                        arrayList.add("" + STOP_ADDRESS);
                        latLngs.add(new LatLng(Double.parseDouble("" + STOP_DROP_LATITUDE), Double.parseDouble("" + STOP_DROP_LONGITUDE)));

                        ++totalDestinations;
                        ++stopsInt;
                        stops.add(stopsInt - 1);


                    }

                    break;
                case "VIEW_FAVOURITE_LOCATION":
                    modelFavourite = SingletonGson.getInstance().fromJson("" + response, ModelFavourite.class);
                    // When favourites exist, the recent list is emptied and its adapter refreshed;
                    // the parsed reply stays in modelFavourite.
                    if (modelFavourite.getData().size() > 0) {
                        placeHolderView.removeAllViews();
                        placeHolderView.getViewAdapter().notifyDataSetChanged();

                    }

                    break;
                case "GET_ADDRESS":
                    addressResponse = SingletonGson.getInstance().fromJson("" + response, AddAddressResponse.class);

                    // Clearing first makes each GET_ADDRESS reply replace the saved list rather
                    // than extend it.
                    placeholder.removeAllViews();
                    placeholder.getViewAdapter().notifyDataSetChanged();
                    addfavouriteBlock(addressResponse);
                    break;
                case "PLACES_API_BACKEND":

                    ModelPlacesApiBackend modelPlacesApiBackend = SingletonGson.getInstance().fromJson("" + response, ModelPlacesApiBackend.class);


                    placeholder_search_address.setVisibility(View.VISIBLE);


                    // FLAG, set by whichever watcher sent the search, picks the slug; any value
                    // other than 1 builds DROP_TWO rows. Rows come from the first data element's
                    // google_response. Their "longitude" coordinate strings are never parsed,
                    // because these slugs make taps fetch coordinates by place id.
                    if (FLAG == 1) {
                        for (int i = 0; i < modelPlacesApiBackend.getData().get(0).getGoogle_response().size(); i++) {
                            placeholder_search_address.addView(new HolderAddress("" + modelPlacesApiBackend.getData().get(0).getGoogle_response().get(i).main_text
                                    , "" + modelPlacesApiBackend.getData().get(0).getGoogle_response().get(i).description, "longitude", "longitude", "" + modelPlacesApiBackend.getData().get(0).getGoogle_response().get(i).getPlace_id(), CATEGORY_SEARCHED, "DROP_ONE"));

                        }
                    } else {
                        for (int i = 0; i < modelPlacesApiBackend.getData().get(0).getGoogle_response().size(); i++) {
                            placeholder_search_address.addView(new HolderAddress("" + modelPlacesApiBackend.getData().get(0).getGoogle_response().get(i).main_text
                                    , "" + modelPlacesApiBackend.getData().get(0).getGoogle_response().get(i).description, "longitude", "longitude", "" + modelPlacesApiBackend.getData().get(0).getGoogle_response().get(i).getPlace_id(), CATEGORY_SEARCHED, "DROP_TWO"));

                        }
                    }


                    break;
                case "GOOGLE_PLACE_PICKER":
                    // Parsed twice: first for the status alone, then, on "OK", as predictions.
                    // GetAddressTask's geocode fallback requests also use this tag, so their
                    // replies land here.
                    ModelGoogleApiStatus modelGoogleApiStatus = SingletonGson.getInstance().fromJson("" + response, ModelGoogleApiStatus.class);
                    if (modelGoogleApiStatus.getStatus().equals("OK")) {
                        ModelGooglePlacePicker modelGooglePlacePicker = SingletonGson.getInstance().fromJson("" + response, ModelGooglePlacePicker.class);
                        placeholder_search_address.setVisibility(View.VISIBLE);
                        if (FLAG == 1) {
                            for (int i = 0; i < modelGooglePlacePicker.getPredictions().size(); i++) {
                                placeholder_search_address.addView(new HolderAddress(modelGooglePlacePicker.getPredictions().get(i).getStructured_formatting().getMain_text()
                                        , "" + modelGooglePlacePicker.getPredictions().get(i).getDescription(), "longitude", "longitude", "" + modelGooglePlacePicker.getPredictions().get(i).getPlace_id(), CATEGORY_SEARCHED, "DROP_ONE"));

                            }
                        } else {
                            for (int i = 0; i < modelGooglePlacePicker.getPredictions().size(); i++) {
                                placeholder_search_address.addView(new HolderAddress(modelGooglePlacePicker.getPredictions().get(i).getStructured_formatting().getMain_text()
                                        , "" + modelGooglePlacePicker.getPredictions().get(i).getDescription(), "longitude", "longitude", "" + modelGooglePlacePicker.getPredictions().get(i).getPlace_id(), CATEGORY_SEARCHED, "DROP_TWO"));

                            }
                        }
                    } else if (modelGoogleApiStatus.getStatus().equals("REQUEST_DENIED")) {

                    }
                    break;
            }

        } catch (Exception e) {

        }

    }

    /**
     * Hold the stop read back under request code 112, which the CHECK_DROP_AREA case also appends;
     * only STOP_ADDRESS starts as an empty string, and both coordinates start as null.
     */
    String STOP_DROP_LATITUDE, STOP_DROP_LONGITUDE, STOP_ADDRESS = "";

    /**
     * Rebuilds the saved-address rows. Entries with a category use address_title as the name and
     * keep their category. Entries without one get type "6" and a name made of house, floor and
     * building, each non-empty one followed by a space, then the address. Example: house "12",
     * floor "", building "Tower" and address "Main St" give "12 Tower Main St". With no entries,
     * the saved section is hidden.
     */
    private void addfavouriteBlock(AddAddressResponse response) {
        if (response.getData().size() > 0) {
            saved_address_view.setVisibility(View.VISIBLE);

            for (int i = 0; i < response.getData().size(); i++) {
                // visible is false only for the last entry and is passed to each row's
                // constructor.
                if (i == (response.getData().size() - 1)) {
                    visible = false;
                } else {
                    visible = true;
                }

                try {
                    // With encryption on, address and coordinates, and for uncategorised entries
                    // house, floor and building, are decrypted with the session's secret key and
                    // IV; coordinates are parsed only after decryption.
                    if (sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration() == true) {
                        if (!response.getData().get(i).category.equalsIgnoreCase("")) {


                            String address_d = DecryptUtils.decrypt("" + response.getData().get(i).getAddress(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv()));
                            String latitude_d = DecryptUtils.decrypt("" + response.getData().get(i).getLatitude(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv()));
                            String longitude_d = DecryptUtils.decrypt("" + response.getData().get(i).getLongitude(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv()));
                            placeholder.addView(new HolderAddressfav(response.getData().get(i).getAddress_title(), address_d,
                                    Double.parseDouble(latitude_d), Double.parseDouble(longitude_d), "" + response.getData().get(i).getId(), response.getData().get(i).getCategory(), "", visible));

                        } else {
                            String other = "";
                            if (!response.getData().get(i).getHouse_name().isEmpty()) {
                                String house_d = DecryptUtils.decrypt("" + response.getData().get(i).getHouse_name(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv()));
                                other = other + house_d + " ";
                            }
                            if (!response.getData().get(i).getFloor().isEmpty()) {
                                String floor_d = DecryptUtils.decrypt("" + response.getData().get(i).getFloor(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv()));
                                other = other + floor_d + " ";
                            }

                            if (!response.getData().get(i).getBuilding().isEmpty()) {
                                String building_d = DecryptUtils.decrypt("" + response.getData().get(i).getBuilding(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv()));
                                other = other + building_d + " ";
                            }
                            String address_d = DecryptUtils.decrypt("" + response.getData().get(i).getAddress(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv()));
                            String latitude_d = DecryptUtils.decrypt("" + response.getData().get(i).getLatitude(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv()));
                            String longitude_d = DecryptUtils.decrypt("" + response.getData().get(i).getLongitude(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv()));

                            // The description keeps only the decrypted address; the house, floor
                            // and building prefix goes into the title alone.
                            placeholder.addView(new HolderAddressfav(other + address_d, address_d,
                                    Double.parseDouble("" + latitude_d), Double.parseDouble("" + longitude_d), "" + response.getData().get(i).getId(), "6", "", visible));
                        }


                    } else {
                        // With encryption off, stored values are shown as they are, with the same
                        // title rules as above.
                        if (!response.getData().get(i).category.equalsIgnoreCase("")) {
                            placeholder.addView(new HolderAddressfav(response.getData().get(i).getAddress_title(), response.getData().get(i).getAddress(),
                                    Double.parseDouble(response.getData().get(i).getLatitude()), Double.parseDouble(response.getData().get(i).getLongitude()), "" + response.getData().get(i).getId(), response.getData().get(i).getCategory(), "", visible));
                        } else {
                            String other = "";
                            if (!response.getData().get(i).getHouse_name().isEmpty()) {
                                other = other + response.getData().get(i).getHouse_name() + " ";
                            }
                            if (!response.getData().get(i).getFloor().isEmpty()) {
                                other = other + response.getData().get(i).getFloor() + " ";
                            }

                            if (!response.getData().get(i).getBuilding().isEmpty()) {
                                other = other + response.getData().get(i).getBuilding() + " ";
                            }

                            placeholder.addView(new HolderAddressfav(other + response.getData().get(i).getAddress(), response.getData().get(i).getAddress(),
                                    Double.parseDouble(response.getData().get(i).getLatitude()), Double.parseDouble(response.getData().get(i).getLongitude()), "" + response.getData().get(i).getId(), "6", "", visible));
                        }

                    }


                } catch (Exception e) {

                    // Fall back to showing the stored values as they are
                    if (!response.getData().get(i).category.equalsIgnoreCase("")) {
                        // Runs when decryption or parsing throws for this entry and repeats the
                        // plain-text branch, so one bad entry does not stop the loop. If the raw
                        // coordinates fail to parse too, the exception leaves this method and
                        // onFetchComplete drops the remaining entries.
                        placeholder.addView(new HolderAddressfav(response.getData().get(i).getAddress_title(), response.getData().get(i).getAddress(),
                                Double.parseDouble(response.getData().get(i).getLatitude()), Double.parseDouble(response.getData().get(i).getLongitude()), "" + response.getData().get(i).getId(), response.getData().get(i).getCategory(), "", visible));
                    } else {
                        String other = "";
                        if (!response.getData().get(i).getHouse_name().isEmpty()) {
                            other = other + response.getData().get(i).getHouse_name() + " ";
                        }
                        if (!response.getData().get(i).getFloor().isEmpty()) {
                            other = other + response.getData().get(i).getFloor() + " ";
                        }

                        if (!response.getData().get(i).getBuilding().isEmpty()) {
                            other = other + response.getData().get(i).getBuilding() + " ";
                        }

                        placeholder.addView(new HolderAddressfav(other + response.getData().get(i).getAddress(), response.getData().get(i).getAddress(),
                                Double.parseDouble(response.getData().get(i).getLatitude()), Double.parseDouble(response.getData().get(i).getLongitude()), "" + response.getData().get(i).getId(), "6", "", visible));
                    }
                }

            }
        } else {
            saved_address_view.setVisibility(View.GONE);
        }

    }

    @Override
    public void onFetchResultZero(String message, String apiTag) {
        // A call that returns no results shows the server's message as a toast, whatever its tag.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    private void onCheckDropLocation() {
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Configures the map, enables location when permission is already granted, and installs
        // the idle listener that keeps the pin state current.
        mGoogleMap = googleMap;
        mGoogleMap.getUiSettings().setScrollGesturesEnabled(true);
        // clear removes any markers or shapes, and zoom is capped at level 20.
        mGoogleMap.clear();
        mGoogleMap.setMaxZoomPreference(20f);
        // Permission may still be pending here. In that case the map is centred on the user once
        // it is granted (onRequestPermissionsResult).
        if (checkPermission()) {
            onLocationPermissionGranted();
        }

        // Each time the camera stops, its centre becomes CURRENT_LOCATION (the search bias) and
        // the session's stored location. A GetAddressTask then reverse-geocodes it into
        // destinationTextView for confirm_destination.
        mGoogleMap.setOnCameraIdleListener(() -> {
            lat_new = mGoogleMap.getCameraPosition().target.latitude;
            lng_new = mGoogleMap.getCameraPosition().target.longitude;

            CURRENT_LOCATION = new LatLng(mGoogleMap.getCameraPosition().target.latitude, mGoogleMap.getCameraPosition().target.longitude);

            try {
                // A Location with an empty provider string serves only to carry the coordinates to
                // the task.
                targetLocation = new Location("");
                targetLocation.setLatitude(mGoogleMap.getCameraPosition().target.latitude);
                targetLocation.setLongitude(mGoogleMap.getCameraPosition().target.longitude);
                CURRENT_LOCATION = new LatLng(mGoogleMap.getCameraPosition().target.latitude, mGoogleMap.getCameraPosition().target.longitude);
                sessionManager.setLocation(String.valueOf(mGoogleMap.getCameraPosition().target.latitude),
                        String.valueOf(mGoogleMap.getCameraPosition().target.longitude));
                try {

                    // A new task starts on every idle, so quick pans queue several lookups, and
                    // each overwrites the text when it finishes.
                    new AddStopsActivity.GetAddressTask(getApplicationContext()).execute(targetLocation);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } catch (Exception e) {
                DrarovelLog.logE("error ", "Exception caught while calling API " + e.getMessage());
            }
        });
    }

    /**
     * Writes destinationTextView, whose text confirm_destination later appends as the stop name.
     */
    private void setAddressTet(String main) {
        destinationTextView.setText("" + main);
    }

    /**
     * Reverse-geocodes one Location off the main thread with the platform Geocoder and returns the
     * first address line, which onPostExecute shows. When the Geocoder throws an I/O error or
     * finds nothing, it falls back to the geocoding web API through apiManagerNew and returns an
     * empty string. Invalid coordinates return an error message as the text.
     */
    private class GetAddressTask extends AsyncTask<Location, Void, String> {
        Context mContext;

        public GetAddressTask(Context context) {
            super();
            mContext = context;
        }


        @Override
        protected String doInBackground(Location... params) {
            // Address text follows the device's default locale.
            Geocoder geocoder =
                    new Geocoder(mContext, Locale.getDefault());
            // Get the current location from the input parameter list
            Location loc = params[0];
            // Create a list to contain the result address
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
                    // The fallback URL reads targetLocation, the activity field, rather than loc;
                    // the two match unless a newer idle replaced the field. The reply arrives in
                    // onFetchComplete as GOOGLE_PLACE_PICKER.
                    apiManagerNew._getgoogleAPI("GOOGLE_PLACE_PICKER", "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + targetLocation.getLatitude() + "," + targetLocation.getLongitude() + "&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key() + "&sensor=true");
                } catch (Exception e) {
                    DrarovelLog.logE("errorwhilecalling", "Exception caught while calling API " + e.getMessage());
                }

                // Returning "" leaves destinationTextView empty after onPostExecute.
                return "";
            } catch (IllegalArgumentException e2) {
                // Error message to post in the log
                String errorString = "Illegal arguments " +
                        Double.toString(loc.getLatitude()) +
                        " , " +
                        Double.toString(loc.getLongitude()) +
                        " passed to address service";
                Log.e("LocationSampleActivity",
                        errorString);
                e2.printStackTrace();
                // The error text itself is returned, so it ends up shown in destinationTextView.
                return errorString;
            }
            // If the reverse geocode returned an address
            if (addresses != null && addresses.size() > 0) {
                // Get the first address
                Address address = addresses.get(0);
                // Format the first line of address
                Log.i("***Address", "" + address);
                // Line 0 is used whenever the address has at least one line (max index 0 or more).
                String addressText = String.format("%s",
                        address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "");
                // Return the text
                SELECTED_CITY = address.getLocality();
                Log.e("SELECTED_CITY", "" + SELECTED_CITY);

                // SELECTED_CITY is written from this background thread, and getLocality can return
                // null when the address has no locality.
                return addressText;
            } else {
                try {
                    // Same fallback as the I/O error path, taken when the lookup returned no
                    // address.
                    apiManagerNew._getgoogleAPI("GOOGLE_PLACE_PICKER", "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + targetLocation.getLatitude() + "," + targetLocation.getLongitude() + "&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key() + "&sensor=true");
                } catch (Exception e) {
                    DrarovelLog.logE("\u00a3\u00a3\u00a3\u00a3", "Exception caught while calling API " + e.getMessage());

                }
                return "";
            }
        }

        /**
         * Runs on the main thread, so it may touch the view; any failure while setting the text is
         * ignored.
         */
        @Override
        protected void onPostExecute(String address) {
            try {
                setAddressTet("" + address);

            } catch (Exception e) {

            }
        }


    }
}
