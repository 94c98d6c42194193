/*
 * Lets the user choose a pickup, a first drop and extra stops for a delivery, then requests a
 * checkout quote and opens the package info screen with it. init binds the theme and listeners and
 * reads the last known location, which GetAddressTask turns into pickup text before the delivery
 * packages are requested. It also asks for an active ride that may redirect to tracking or fare
 * screens. Chosen places arrive through the LocationCallbackUpdate methods, and server replies
 * arrive in onFetchComplete keyed by the tag given to _post. Drops are held in three index-aligned
 * lists: names, coordinates and stop numbers. removeDrop and getJsonObject depend on those lists
 * staying the same length and order.
 */
package com.drarovel.all_in_one.deliveryNewFlow;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.deliveryNewFlow.interfaces.LocationCallbackUpdate;
import com.drarovel.all_in_one.deliveryNewFlow.interfaces.SharedDataModel;
import com.drarovel.all_in_one.deliveryNewFlow.model.ModelDeliveryPackage;
import com.drarovel.all_in_one.multiService.baseClass.BaseFragment;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.FareActivity;
import com.drarovel.all_in_one.taxi.activities.TrackingActivity;
import com.drarovel.all_in_one.taxi.models.ModelActiveRide;
import com.drarovel.all_in_one.taxi.models.delivery.response.ModelResponseCheckOut;
import com.drarovel.all_in_one.taxi.utils.Config;
import com.drarovel.all_in_one.taxi.utils.Constants;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Position;
import com.mindorks.placeholderview.annotations.Resolve;
import com.onesignal.OneSignal;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives picked places as a LocationCallbackUpdate and server results as an APIFETCHER, where
 * each result carries the tag string that was passed to ApiManagerNew._post.
 */
public class DeliveryHomeScreenFragment extends BaseFragment implements LocationCallbackUpdate, ApiManagerNew.APIFETCHER {

    /**
     * These fields are filled by the generated view binder, so they are null until
     * ButterKnife.bind runs in onCreateView.
     */
    @Bind(R.id.rootLayout)
    ConstraintLayout rootLayout;
    @Bind(R.id.proceedBtn)
    Button proceedBtn;
    @Bind(R.id.navigationIcon)
    PlaceHolderView navigationIcon;
    @Bind(R.id.locationlayout)
    LinearLayout locationlayout;
    @Bind(R.id.pickLocationlayout)
    LinearLayout pickLocationlayout;
    @Bind(R.id.pickUpLocationTV)
    TextView pickUpLocationTV;
    @Bind(R.id.favLayout)
    LinearLayout favLayout;
    @Bind(R.id.dropLocationLayout)
    LinearLayout dropLocationLayout;
    @Bind(R.id.dropLocationTv)
    TextView dropLocationTv;
    @Bind(R.id.favLayoutDrop)
    LinearLayout favLayoutDrop;
    @Bind(R.id.llStops)
    ImageView llStops;
    @Bind(R.id.clearLocation)
    ImageView clearLocation;
    @Bind(R.id.stopsPlaceHolerView)
    PlaceHolderView stopsPlaceHolerView;
    @Bind(R.id.progressIndicator)
    AVLoadingIndicatorView progressIndicator;
    @Bind(R.id.loadingView)
    RelativeLayout loadingView;
    /**
     * Drop names, where index i matches latLngs.get(i) and stops.get(i).
     */
    ArrayList<String> arrayList;
    ArrayList<LatLng> latLngs;
    /**
     * Names of extra stops indexed by stop row position, shared by reference with every
     * HolderDeliveryStops row.
     */
    ArrayList<StopsLocationName> stopsLocationNameArrayList;
    /**
     * Number of extra stop rows currently shown; it is compared with the configured
     * total_distination to cap how many rows can be added.
     */
    int stopCount = 0;
    int maxStops = 0;
    /**
     * Stop number for each drop entry: 0 for the first drop and pos + 1 for stop row pos, so row 1
     * gives stop 2.
     */
    ArrayList<Integer> stops = new ArrayList<>();
    SessionManager sessionManager;
    private FusedLocationProviderClient mFusedLocationClient;
    Location userLocation;
    LatLng pickupLatLng;
    LatLng dropLatLng;
    ModelDeliveryPackage modelDeliveryPackage;
    ApiManagerNew apiManagerNew;
    /**
     * Drop array sent with checkout; callDeliveryCheckoutAPI recreates it before each build.
     */
    JSONArray jsArray;
    public JSONArray array1;

    /**
     * Returns a fragment with an empty arguments Bundle attached.
     */
    public static DeliveryHomeScreenFragment newInstance(String param1, String param2) {
        DeliveryHomeScreenFragment fragment = new DeliveryHomeScreenFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_delivery_home_screen, container, false);
        // The instance is retained across activity recreation, but onCreateView still runs init
        // again, which rebuilds the lists and stopCount keeps its old value.
        setRetainInstance(true);
        // Binding must precede init, because setTheme and the listeners use the bound views.
        ButterKnife.bind(this,view);
        init();
        return view;
    }

    /**
     * Order matters: sessionManager and apiManagerNew must exist before setTheme and any request,
     * and the views must already be bound.
     */
    private void init() {
        sessionManager= new SessionManager(getContext());
        apiManagerNew= new ApiManagerNew(DeliveryHomeScreenFragment.this,getContext());
        setTheme();
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getContext());
        getCurrentLocation();
        try {
            array1 = null;
        }catch (Exception w){
        }
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("segment_type", "2");
            // The reply is handled in the ACTIVE_RIDE case of onFetchComplete; any exception
            // thrown while posting is ignored.
            apiManagerNew._post("ACTIVE_RIDE" , "https://api.delivery-service.example/multi-service-v3/public/api/user/booking/active", params, sessionManager);
        }catch (Exception w){

        }
        array1 = new JSONArray();
        arrayList=new ArrayList<>();
        latLngs=new ArrayList<>();
        stops= new ArrayList<>();
        // Registers this fragment as the receiver for the pickup, drop and stop choices.
        SharedDataModel.getInstance().setLocationCallbackUpdate(this);
        // The configured total only sets the initial capacity; the list size stays 0, which is why
        // row code checks pos against size().
        stopsLocationNameArrayList=new ArrayList<>(sessionManager.getAppConfig().getData().getRide_config().getTotal_distination());
        // Icons 0 and 1 are pickup and first drop, so the icon for stop row pos sits at index pos
        // + 2.
        navigationIcon.addView(new HolderNacIcons(getContext(),"PICKUP"));
        navigationIcon.addView(new HolderNacIcons(getContext(),"DROP"));
        // The chosen pickup comes back through getPickupLocation.
        pickUpLocationTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), GetLocationActivity.class).putExtra("FROM","pickup"));
            }
        });
        dropLocationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), GetLocationActivity.class).putExtra("FROM","drop"));
            }
        });

        // Checkout needs both a drop and a loaded package; without a drop the user only gets a
        // toast.
        proceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dropLatLng!=null){
                    // modelDeliveryPackage is set only by the DELIVERY_PACKAGES response, so
                    // pressing proceed before a pickup has been resolved does nothing here.
                    if (modelDeliveryPackage != null) {
                        callDeliveryCheckoutAPI(modelDeliveryPackage.getData().getDetails());   // if drop lat lng is not null call the delivery checkout api
                    }
                }else {
                    Toast.makeText(getContext(),"Please enter Drop Location",Toast.LENGTH_LONG).show();
                }
            }
        });

        // Clears the shown text and removes the first drop from arrayList, latLngs and stops.
        clearLocation.setOnClickListener(new View.OnClickListener() {  // clear location only for first adddress single stop
            @Override
            public void onClick(View v) {
                // Clearing the text also makes later add stop presses show the enter drop message.
                dropLocationTv.setText(null);
                dropLatLng = null;
                removeDrop(0);
                clearLocation.setVisibility(View.GONE);
                llStops.setVisibility(View.VISIBLE);
            }
        });

        llStops.setOnClickListener(new View.OnClickListener() {  // add stops
            @Override
            public void onClick(View v) {
                if (array1==null){
                    array1 = new JSONArray();
                }
                // The drop must be chosen first, because extra stops follow it.
                if (dropLocationTv.getText().toString().equals("") || dropLocationTv.getText().toString()==null){
                    Toast.makeText(getContext(), ""+getContext().getResources().getString(R.string.please_enter_drop_location), Toast.LENGTH_LONG).show();
                }else{
                    // Removing a stop row lowers stopCount, so the limit check in
                    // HolderDeliveryStops counts remaining rows.
                    stopCount++;
                    // The new row's position in stopsPlaceHolerView becomes its stop index pos.
                    stopsPlaceHolerView.addView(new HolderDeliveryStops(getContext() , stopsPlaceHolerView, navigationIcon, stopCount, stopsLocationNameArrayList ));
                    navigationIcon.addView(new HolderNacIcons(getContext(),"DROP"));
                    llStops.setVisibility(View.GONE);
                    clearLocation.setVisibility(View.VISIBLE);
                }

            }
        });

    }
    /**
     * Colours and the loading bar style come from the session; the indicator stays running, and
     * loadingView visibility decides when it is seen.
     */
    private void setTheme() {
        rootLayout.setBackgroundDrawable( AppUtils.getGradientColorWithWhite(sessionManager.getSecondaryColor(),sessionManager.getColorLighter()));
        proceedBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        progressIndicator.smoothToShow();
    }

    /**
     * Packages depend on the pickup coordinates, so each new pickup requests them again, and the
     * reply replaces modelDeliveryPackage.
     */
    @Override
    public void getPickupLocation(String location, Double lat, Double lng) {
        pickUpLocationTV.setText(""+location);
        pickupLatLng = new LatLng(lat, lng);
        callPackageDetailsAPI();
    }
    @Override
    public void getDropLocation(String locationName, Double lat, Double lng) {
        dropLocationTv.setText(""+locationName);
        dropLatLng = new LatLng(lat, lng);
        // Every drop pick replaces any earlier stop 0 entry, keeping it first.
        removeDrop(0);
        // Inserting at index 0 keeps the first drop at the front of the JSON. For example, stops
        // [2] with arrayList ["B"] become stops [0, 2] with arrayList ["A", "B"] after drop "A" is
        // picked.
        arrayList.add(0, locationName);
        stops.add(0, 0);
        latLngs.add(0, new LatLng(lat,lng));
        // The area check is skipped until modelDeliveryPackage is loaded, because it reads its
        // area and service type.
        checkDropLoactionArea(lat,lng);
    }
    /**
     * If neither fine nor coarse location permission is granted, this returns without a request,
     * and the pickup stays empty until the user picks one.
     */
    private void getCurrentLocation() {
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // getLastLocation yields null when no cached fix exists, and the listener is tied to the
        // activity's lifecycle.
        mFusedLocationClient.getLastLocation().addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    userLocation = location;
                    pickupLatLng = new LatLng(userLocation.getLatitude(),userLocation.getLongitude());
                    if (pickupLatLng !=null) {
                        try{
                            // The task's result goes to setPickUpLocation, which also posts
                            // DELIVERY_PACKAGES.
                            new GetAddressTask(getContext()).execute(userLocation);
                        }catch (Exception w){

                        }
                    }
                    // Tags the push profile with the position as "latitude,longitude".
                    OneSignal.sendTag("user_location", location.getLatitude()+","+location.getLongitude());
                }else{
                    userLocation=null;
                }
            }
        });
    }
    /**
     * pos is the stop row index; an existing entry is replaced, and when pos equals the size the
     * entry is appended.
     */
    @Override
    public void getStopsLocation(String stopsLocation, Double latt, Double lngg, int pos) {
        if (pos < stopsLocationNameArrayList.size()) {
            stopsLocationNameArrayList.set(pos, new StopsLocationName(stopsLocation, latt, lngg));
        } else {
            stopsLocationNameArrayList.add(pos, new StopsLocationName(stopsLocation, latt, lngg));
        }
        // Drops any earlier choice for this row; the new entry goes at the end, so list order
        // follows choice order while the stop number tags the row. For example, row 0 gives stop
        // 1.
        removeDrop(pos + 1);
        arrayList.add(stopsLocation);
        latLngs.add(new LatLng(latt,lngg));
        stops.add(pos+1);
        Log.e("STOPS ARRAY", ""+stops);
        // Refreshing re-runs each row's @Resolve setData so the chosen name appears.
        stopsPlaceHolerView.refresh();
        checkDropLoactionArea(latt,lngg);
    }

    /**
     * Fills jsArray with one object per drop. The empty-list branch uses dropLatLng and the drop
     * text directly, and relies on the caller having created jsArray.
     */
    private void getJsonObject(){
        if (arrayList==null || arrayList.size() == 0) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("stop","0");
                obj.put("drop_latitude",dropLatLng.latitude);
                obj.put("drop_longitude",dropLatLng.longitude);
                obj.put("drop_location",dropLocationTv.getText().toString());
                obj.put("status", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsArray.put(obj);
        }else {
            jsArray=new JSONArray();
            for (int i = 0; i < arrayList.size(); i++) {
                try {
                    JSONObject object = new JSONObject();
                    String latlng= latLngs.get(i).toString();
                    // LatLng.toString gives "lat/lng: (12.5,77.6)", which becomes "12.5,77.6" and
                    // then ["12.5", "77.6"], so the coordinates are sent as strings.
                    latlng=latlng.replace(")","").replace("(","").replace("lat/lng:","").trim();
                    String[] latlong = latlng.split(",");
                    object.put("stop", stops.get(i));
                    object.put("drop_latitude", latlong[0]);
                    object.put("drop_longitude", latlong[1]);
                    object.put("drop_location", arrayList.get(i));
                    object.put("status", "1");
                    jsArray.put(object);
                }catch (Exception e){
                    Log.e("Exception", ""+e);
                }
            }
            Log.d("****Object==>", "***Array==>" + jsArray);
        }
    }

    /**
     * The overlay is shown for every request except CHECK_DROP_AREA, so the area check runs
     * without blocking the screen.
     */
    @Override
    public void onAPIRunningState(int flag, String url) {
        if (!url.equals("CHECK_DROP_AREA")) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onFetchComplete(Object result, String url) {
        // Hidden for every tag, including tags that have no case below.
        loadingView.setVisibility(View.GONE);
        switch (url) {
            case "DELIVERY_PACKAGES":
                // The stored package feeds both the area check and the checkout parameters.
                modelDeliveryPackage= SingletonGson.getInstance().fromJson(result+"", ModelDeliveryPackage.class);
                break;
            case "DELIVERY_CHECK_OUT_API":
                    try {
                        ModelResponseCheckOut modelResponseCheckOut = SingletonGson.getInstance().fromJson(result+"", ModelResponseCheckOut.class);
                        if (modelResponseCheckOut!=null){
                            // A result of "1" opens AddDeliveryPackageInfoActivity with the
                            // checkout response and the package. "charges" is added only when
                            // additional_mover_charge is not empty.
                            if (modelResponseCheckOut.getResult().equalsIgnoreCase("1")){
                                Intent intent=new Intent(getContext(), AddDeliveryPackageInfoActivity.class);
                                intent.putExtra("CHECK_OUT_RESPONSE",modelResponseCheckOut);
                                intent.putExtra("DELIVERY_PACKAGE", modelDeliveryPackage);
                                if (!modelResponseCheckOut.getData().getAdditional_mover_charge().equals("")){
                                    intent.putExtra("charges", modelResponseCheckOut.getData().getAdditional_mover_charge());
                                }
                                startActivity(intent);
                            }else  if (modelResponseCheckOut.getResult().equalsIgnoreCase("0")){
                                Log.d("***","Else part");
                                Toast.makeText(getContext(),""+modelResponseCheckOut.getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        }else {
                          Toast.makeText(getContext(),""+result,Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception w){
                      Log.d("**EXCEPTION",w.toString());
                    }
                break;
            case "ACTIVE_RIDE":
                // Only the first booking is read. Status 1001 sets Constants.rideLoaderActivity,
                // 1002 to 1004 open TrackingActivity, and 1005 opens FareActivity; the two screens
                // open only when multiple rides are disabled.
                ModelActiveRide modelActiveRide = SingletonGson.getInstance().fromJson(result+"", ModelActiveRide.class);
                if (modelActiveRide.getData().get(0).getBooking_status().equals("1001")){
                    Constants.rideLoaderActivity = 1;

                }
                if (modelActiveRide.getData().get(0).getBooking_status().equals("1002") || modelActiveRide.getData().get(0).getBooking_status().equals("1003") || modelActiveRide.getData().get(0).getBooking_status().equals("1004")){
                    if (sessionManager.getAppConfig().getData().getRide_config().isMultiple_rides()==false){
                        startActivity(new Intent(getContext(), TrackingActivity.class).putExtra("BOOKING_ID", ""+modelActiveRide.getData().get(0).getId()).putExtra("SEGMENT", "2"));
                    }
                }else{
                    if (modelActiveRide.getData().get(0).getBooking_status().equals("1005")){
                        if (sessionManager.getAppConfig().getData().getRide_config().isMultiple_rides()==false){
                            startActivity(new Intent(getContext(), FareActivity.class).putExtra("BOOKING_ID", ""+modelActiveRide.getData().get(0).getId()));
                        }
                    }
                }
                break;
        }
    }
    /**
     * Zero results show the message in a snackbar, except for ACTIVE_RIDE, which stays silent.
     */
    @Override
    public void onFetchResultZero(String message, String url) {
        loadingView.setVisibility(View.GONE);
        if (!url.equals("ACTIVE_RIDE")) {
            Snackbar.make(rootLayout,""+message, Snackbar.LENGTH_SHORT).show();
        }
    }
    /**
     * Runs the Geocoder off the main thread and returns the first address line, or "" when there
     * is no match or an I/O failure.
     */
    private class GetAddressTask extends AsyncTask<Location, Void, String> {
        Context mContext;
        public GetAddressTask(Context context) {
            super();
            mContext = context;
        }
        @Override
        protected String doInBackground(Location... params) {
            Geocoder geocoder =
                    new Geocoder(mContext, Locale.getDefault());
            Location loc = params[0];
            List<Address> addresses = null;
            try {
                // At most one address is requested.
                addresses = geocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);

            } catch (IOException e1) {
                Log.e("LocationSampleActivity", "IO Exception in getFromLocation()");
                e1.printStackTrace();
                // An empty result still reaches setPickUpLocation, so the packages are requested
                // with a blank pickup text.
                return "";
            } catch (IllegalArgumentException e2) {
                String errorString = "Illegal arguments " +
                        Double.toString(loc.getLatitude()) + " , " +
                        Double.toString(loc.getLongitude()) +
                        " passed to address service";
                Log.e("LocationSampleActivity", errorString);
                e2.printStackTrace();
                // This message is returned as the result and is shown as the pickup text.
                return errorString;
            }
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                Log.i("***Address", "" +address);
                // The first address line is used whenever the address has at least one line.
                String addressText = String.format("%s", address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "");

                return addressText;
            } else {
                return "";
            }
        }

        @Override
        protected void onPostExecute(String address) {
            // Runs on the main thread; any exception from updating the text or posting the request
            // is ignored.
            try {
                setPickUpLocation(""+address);
            } catch (Exception w) {
            }
        }
    }

    /**
     * Skipped until modelDeliveryPackage is loaded, since the request reads its area id and
     * service type.
     */
    private void  checkDropLoactionArea(Double latitude, Double longitude){  // checks whether the entered drop address lies in the service area
        // When offline, only a toast is shown. A zero result from the area request appears as a
        // snackbar through onFetchResultZero.
        if (Config.isConnectingToInternet(getContext())) {
            // getText never returns null, so in practice this request is sent when online once the
            // package is loaded.
            if (dropLocationTv.getText() == null) {
                Toast.makeText(getContext(), getResources().getString(R.string.please_enter_drop_location), Toast.LENGTH_SHORT).show();
            } else if (modelDeliveryPackage != null) {
                HashMap<String, String> map = new HashMap<>();
                map.put("area_id", "" + modelDeliveryPackage.getData().getDetails().getArea());
                map.put("latitude", "" + latitude);
                map.put("longitude", "" + longitude);
                map.put("service_type", "" + modelDeliveryPackage.getData().getDetails().getService_type_id());
                try {
                    apiManagerNew._post("CHECK_DROP_AREA", "https://api.delivery-service.example/multi-service-v3/public/api/user/check-droplocation/area", map, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else{
            Toast.makeText(getContext(), getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Holds a stop's name and coordinates; the rows read only the name.
     */
    private class StopsLocationName {
        private String name;
        private Double lat, lng;

        private StopsLocationName(String name, Double lat, Double lng) {
            this.name = name;
            this.lat = lat;
            this.lng = lng;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Double getLat() {
            return lat;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public Double getLng() {
            return lng;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }
    }

    @Layout(R.layout.holder_delivery_stops)
    public class HolderDeliveryStops {
        PlaceHolderView textPlaceHolderView, navigationPlaceHolderview;
        Context context;
        @Position
        int pos;
        @com.mindorks.placeholderview.annotations.View(R.id.dropLocationTextView)
        TextView dropLocationTextView;
        @com.mindorks.placeholderview.annotations.View(R.id.llStopsHolder)
        ImageView llStopsHolder;
        @com.mindorks.placeholderview.annotations.View(R.id.clearLocationHolder)
        ImageView clearLocationHolder;

        ArrayList<StopsLocationName> stopsLocationNameArrayList;


        /**
         * stopCount is not stored; setData and onAddStopsClick read the fragment's stopCount
         * field.
         */
        HolderDeliveryStops(Context context, PlaceHolderView textPlaceHolderView, PlaceHolderView navigationPlaceHolderview, int stopCount , ArrayList<StopsLocationName> stopsLocationNameArrayList) {
            this.context = context;
            this.textPlaceHolderView = textPlaceHolderView;
            this.navigationPlaceHolderview = navigationPlaceHolderview;
            this.stopsLocationNameArrayList=stopsLocationNameArrayList;
        }

        @Resolve
        private void setData(){
            // Rows not yet filled are skipped here, because the shared list only grows once a
            // stop location is chosen.
            if (pos < stopsLocationNameArrayList.size() && stopsLocationNameArrayList.get(pos).getName()!=null && !stopsLocationNameArrayList.get(pos).getName().equals("")) {
                dropLocationTextView.setText("" + stopsLocationNameArrayList.get(pos).getName());
            }

            // When the row count reaches the configured total, for example the third row with a
            // total of 3, the add icon gives way to the clear icon.
            if (stopCount == sessionManager.getAppConfig().getData().getRide_config().getTotal_distination()){
                llStopsHolder.setVisibility(View.GONE);
                clearLocationHolder.setVisibility(View.VISIBLE);
            }
        }
        @Click(R.id.dropLocationTextView)
        private void onClickgetAddress(){
            // The row position goes with the request and returns as pos in getStopsLocation.
            startActivity(new Intent(getContext(), GetLocationActivity.class).putExtra("FROM","stops").putExtra("POSITION", pos));
        }

        @Click(R.id.llStopsHolder)
        private void onAddStopsClick() {
            // maxStopsText starts as "3" and is replaced by the configured total unless reading it
            // throws.
            if (stopCount == sessionManager.getAppConfig().getData().getRide_config().getTotal_distination()) {
                String maxStopsText = "3";
                try {
                    maxStopsText = "" + sessionManager.getAppConfig().getData().getRide_config().getTotal_distination();
                } catch (Exception w) {
                }
                String msg = getResources().getString(R.string.add_stops_message)+" "+ maxStopsText + " "+getResources().getString(R.string.stops);
                showAlertDialog(msg);

            }
            else {
                // Below the limit, a new row and a DROP icon are added, and this row switches to
                // showing its clear icon.
                stopCount++;
                stopsPlaceHolerView.addView(new HolderDeliveryStops(context, textPlaceHolderView, navigationPlaceHolderview, stopCount, stopsLocationNameArrayList ));
                navigationIcon.addView(new HolderNacIcons(context,"DROP"));
                llStopsHolder.setVisibility(View.GONE);
                clearLocationHolder.setVisibility(View.VISIBLE);
            }

        }

        @Click(R.id.clearLocationHolder)
        private void onClearClick(){
            // Removes this row's drop, then shifts higher stop numbers down by one. For example,
            // rows 0, 1 and 2 hold stops 1, 2 and 3; clearing row 1 removes stop 2, and stop 3
            // becomes 2 to match the shifted row positions.
            removeDrop(pos + 1);
            for (int i = 0; i < stops.size(); i++) {
                if (stops.get(i) > pos + 1) {
                    stops.set(i, stops.get(i) - 1);
                }
            }
            if (pos < stopsLocationNameArrayList.size()) {
                // Removing by index moves later names down, in step with the rows that
                // PlaceHolderView renumbers.
                stopsLocationNameArrayList.remove(pos);
            }
            stopCount--;
            textPlaceHolderView.removeView(pos);
            // pos + 2 skips the pickup icon and the first drop icon.
            navigationPlaceHolderview.removeView(pos+2);
            textPlaceHolderView.refresh();
        }

    }

    /**
     * One dot per location: green for PICKUP and red for everything else. The connector view is
     * hidden on the first item only.
     */
    @Layout(R.layout.holder_stops_icon)
    public class HolderNacIcons {
        Context context;
        @Position
        int pos;
        String from;
        @com.mindorks.placeholderview.annotations.View(R.id.image)
        ImageView image;
        @com.mindorks.placeholderview.annotations.View(R.id.view)
        android.view.View view;

        HolderNacIcons(Context context ,String from) {
            this.context = context;
            this.from = from;
        }
        @Resolve
        private void setData(){
            if (from.equalsIgnoreCase("PICKUP")){
                Glide.with(context).load(R.drawable.green_loc_dot).into(image);
            }else {
                Glide.with(context).load(R.drawable.red_loc_dot).into(image);
            }
            if (pos==0){
                view.setVisibility(android.view.View.GONE);
            }else{
                view.setVisibility(android.view.View.VISIBLE);
            }

            Log.e("MAXXXXPOS", ""+pos);
            Log.e("MAXXXXSTOP", ""+maxStops);
        }
    }

    /**
     * A cancelable dialog whose OK button just dismisses it.
     */
    private void showAlertDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, id) -> dialog.cancel());
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * If pickupLatLng is null, the resulting exception is caught and no request is sent. The reply
     * is handled in the DELIVERY_PACKAGES case.
     */
    private void callPackageDetailsAPI(){
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("latitude",""+ pickupLatLng.latitude);
            params.put("longitude",""+ pickupLatLng.longitude);
            params.put("segment_id", "2");
            params.put("package_type", "delivery_package");
            apiManagerNew._post("DELIVERY_PACKAGES" , "https://api.delivery-service.example/multi-service-v3/public/api/user/get-delivery-package", params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * total_drop_location counts the entries in stops, so a first drop plus two stops gives 3.
     * drop_location is the JSON text of jsArray, and delivery_type_id repeats the service type id.
     */
    private void callDeliveryCheckoutAPI(ModelDeliveryPackage.DataBean.DetailsBean packagedetailsBean){
        try {
            // A fresh array is needed because the empty-list branch of getJsonObject appends to it
            // instead of creating it.
            jsArray= new JSONArray();
            if (dropLatLng!=null) {
                getJsonObject();
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("pickup_latitude",""+ pickupLatLng.latitude);
            params.put("pickup_longitude", ""+ pickupLatLng.longitude);
            params.put("pick_up_location",""+ pickUpLocationTV.getText().toString());
            params.put("total_drop_location",""+ stops.size());
            params.put("drop_location",""+jsArray);
            params.put("segment_id", ""+packagedetailsBean.getSegment_id());
            params.put("vehicle_type", ""+packagedetailsBean.getVehicle_type());
            params.put("service_type_id", ""+packagedetailsBean.getService_type_id());
            params.put("package_type", ""+packagedetailsBean.getPackage_type());
            params.put("area", ""+packagedetailsBean.getArea());
            params.put("delivery_type_id", ""+packagedetailsBean.getService_type_id());
            params.put("booking_type", "1");
            apiManagerNew._post("DELIVERY_CHECK_OUT_API" , "https://api.delivery-service.example/multi-service-v3/public/api/user/delivery/checkout", params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks backwards so a removal does not shift entries still to be visited, and deletes from
     * all three lists at the same index to keep them aligned. Comparing with int unboxes each
     * Integer, so the values are compared.
     */
    private void removeDrop(int stop) {
        for (int i = stops.size() - 1; i >= 0; i--) {
            if (stops.get(i) == stop) {
                stops.remove(i);
                arrayList.remove(i);
                latLngs.remove(i);
            }
        }
    }

    /**
     * Used after reverse geocoding, and it also requests the packages for the current
     * pickupLatLng.
     */
    private void setPickUpLocation(String msg){
        pickUpLocationTV.setText(""+msg);
        callPackageDetailsAPI();
    }
}
