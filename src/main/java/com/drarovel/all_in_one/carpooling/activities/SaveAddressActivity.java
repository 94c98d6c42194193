/*
 * Lets the user choose an address for a carpool pickup, dropoff or stop, and hands the choice back
 * to the caller as a result intent. Saved addresses are fetched from the backend on every resume,
 * and recent picks are read from SessionManager. Typing in the search box starts a delayed place
 * search whose hits are shown as rows. ApiManager posts each request and reports back through
 * onFetchComplete with a type tag, and that tag decides which list is rebuilt. Tapping a row puts
 * "pick_point" or "drop_point" plus lat and lng into the result and finishes, unless the launching
 * intent's "for" extra is "1". The map button opens LocationSelectionActivity and passes on its
 * result.
 */
package com.drarovel.all_in_one.carpooling.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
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

import androidx.core.app.ActivityCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.drarovel.all_in_one.ModelPlacesApiBackend;
import com.drarovel.all_in_one.ModelRecentSearch;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.carpooling.models.ModelAddressList;
import com.drarovel.all_in_one.carpooling.models.ModelDeleteAddress;
import com.drarovel.all_in_one.carpooling.utils.ApiManager;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelPlaceIdResponse;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * manager is created with this activity as its listener, so every response comes back through
 * onFetchComplete, onFetchResultZero or onAPIRunningState.
 */
public class SaveAddressActivity extends BaseActivity implements ApiManager.APIFETCHER{

    @Bind(R.id.placeHolderAddress)
    PlaceHolderView placeHolderAddress;

    @Bind(R.id.image_icon)
    LinearLayout map_icon;

    @Bind(R.id.mainView)
    LinearLayout mainView;

    @Bind(R.id.favLocationtext)
    TextView favLocationtext;

    @Bind(R.id.img_back)
    ImageView imgBack;

    @Bind(R.id.btn_map)
    Button btnMap;

    @Bind(R.id.linear)
    RelativeLayout linear;

    @Bind(R.id.recentLocationsHolderView)
    PlaceHolderView recentLocationsHolderView;

    @Bind(R.id.recentLocationtext)
    TextView recentLocationtext;

    @Bind(R.id.location_search_address)
    PlaceHolderView location_search_address;

    @Bind(R.id.search_address)
    EditText search_address;

    @Bind(R.id.progressIndicator)
    AVLoadingIndicatorView progressIndicator;

    /**
     * Set when a clicked search hit's name already matches a stored recent place; in that case the
     * place is not added again.
     */
    boolean FLAG_VALUE=false;
    /**
     * These codes are compared as strings against each row's mType in HolderRecentAddress. They
     * decide the label, the icon and whether the delete icon shows. Code 4 marks a live search
     * hit, whose coordinates still have to be fetched when it is tapped.
     */
    int CATEGORY_SEARCHED=4;
    int CATEGORY_OTHER=3;
    int CATEGORY_HOME=1;
    int CATEGORY_WORK=2;

    ProgressDialog progressDialog;
    SessionManager sessionManager;
    ApiManager manager;

    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * bearing and userLocation are filled by onLocationPermissionGranted from the last known
     * location.
     */
    float bearing;
    Location userLocation;

    /**
     * Created on the first keystroke and then reused. Each keystroke clears its queue before
     * posting, so at most one search is waiting at a time.
     */
    private Handler handler;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_address);
        // Binding must come after setContentView so the required views exist; every @Bind field is
        // used in the lines that follow.
        ButterKnife.bind(this);

        manager=new ApiManager(this,this);
        sessionManager=new SessionManager(this);
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        // Color.parseColor throws IllegalArgumentException if the stored primary colour string is
        // not a colour it can parse.
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));

        changeStatusbarColour(sessionManager.getSecondaryColor()+"");

        mainView.setBackgroundDrawable(AppUtils.getGradientColorWithWhite(sessionManager.getSecondaryColor(),sessionManager.getColorLighter()));

        // Only a null list hides the recent section. An empty list keeps the section visible, with
        // no rows in it.
        List<ModelRecentSearch> recent =sessionManager.getRecentPlace();
        if(recent!=null) {
            recentLocationsHolderView.setVisibility(View.VISIBLE);
            recentLocationsHolderView.removeAllViews();
            for (ModelRecentSearch model : recent) {
                // Recent rows keep their stored type. Places saved by a search tap carry type "5",
                // which setdata draws with the plain location icon and no delete icon.
                HolderRecentAddress holderRecentAddress = new HolderRecentAddress(model.getAddress_name(),
                        model.getAddress_description(),
                        model.getLatitude(), model.getLongitude(),
                        model.getPlace_id(), model.getType(), false);

                recentLocationsHolderView.addView(holderRecentAddress);
            }
        }

        else{
            recentLocationtext.setVisibility(View.GONE);
            recentLocationsHolderView.setVisibility(View.GONE);
        }

        search_address.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                try{
                    // Earlier hits are cleared at once on every keystroke; any exception from
                    // clearing is ignored.
                    location_search_address.removeAllViews();
                }catch (Exception e){}
                Runnable runnable = new Runnable() {
                    public void run() {
                        progressIndicator.smoothToShow();
                        // The configured autocomplete_start is the minimum text length. For
                        // example, with a minimum of 3, typing "ab" shows the indicator but sends
                        // no request.
                        if (s.length() >=sessionManager.getAppConfig().getData().getGeneral_config().getAutocomplete_start()) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("keyword", ""+String.valueOf(s));
                            map.put("language", "en");
                            map.put("radius", "500");
                            map.put("for", "USER");
                            // Built as "lat,lng" from the launching intent's LAT and LANG extras.
                            // A missing extra is concatenated as the text "null".
                            map.put("location", getIntent().getStringExtra("LAT")+","+getIntent().getStringExtra("LANG"));
                            map.put("country_id", ""+sessionManager.getcountryid());
                            try {
                                // The PLACES_API_BACKEND tag makes onFetchComplete turn the
                                // response into search-hit rows.
                                manager._post("PLACES_API_BACKEND", "https://backend.example/multi-service-v3/public/api/user/search/places", map, sessionManager);
                            } catch (Exception e) {
                            }
                        }
                    }
                };

                if (handler != null) // search once nobody has typed for one second
                    handler.removeCallbacksAndMessages(null);
                else
                    handler = new Handler();

                // Example: typing three letters less than 1000 ms apart cancels the first two
                // runnables. Only one request is sent, carrying the full text.
                handler.postDelayed(runnable, 1000);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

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

        map_icon.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                    // The caller's for, from and user_bearing extras are passed on to the map
                    // picker. Its result comes back through onActivityResult under request code
                    // 112.
                    Intent intent = new Intent(SaveAddressActivity.this, LocationSelectionActivity.class)
                            .putExtra("for", getIntent().getStringExtra("for"))
                            .putExtra("from", getIntent().getStringExtra("from"))
                            .putExtra("user_bearing", getIntent().getStringExtra("user_bearing"));


                    startActivityForResult(intent, 112);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            progressIndicator.smoothToShow();
            // The list is emptied before the request because the ADDRESS_LIST handler only appends
            // rows. Without this, every resume would duplicate the saved addresses.
            placeHolderAddress.removeAllViews();
            manager._post("ADDRESS_LIST", "https://backend.example/multi-service-v3/public/api/user/get-address", null, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean checkPermission() {

        // Returns true when either fine or coarse location is granted. Otherwise it asks for fine
        // location with request code 11 and returns false at once; the user's answer arrives
        // later.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 11);
            return false;
        } else {
            return true;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The three extras are checked in order, so a result that carries pick_point is never
        // handled as a stop. pick_point is passed back only if this screen was opened with from
        // "pickup", and drop_point only with "dropoff"; otherwise this screen stays open. A stop
        // is always returned under the key drop_point. A picker that returns no data throws inside
        // the try, and the exception is only logged.
        if(requestCode==112){
            try {
                    if (data.getStringExtra("pick_point") != null) {
                        if (getIntent().getStringExtra("from").equals("pickup")) {
                            Intent intent = new Intent();
                            intent.putExtra("pick_point", "" + data.getStringExtra("pick_point"))
                                    .putExtra("lat","" + data.getExtras().getString("lat"))
                                    .putExtra("lng","" + data.getExtras().getString("lng"));
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                    else if (data.getStringExtra("drop_point") != null) {
                        if (getIntent().getStringExtra("from").equals("dropoff")) {
                            Intent intent = new Intent();
                            intent.putExtra("drop_point", "" + data.getStringExtra("drop_point"))
                                    .putExtra("lat", "" + data.getExtras().getString("lat"))
                                    .putExtra("lng", "" + data.getExtras().getString("lng"));
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                   else if (data.getStringExtra("stop") != null) {
                        Intent intent = new Intent();
                        intent.putExtra("drop_point", "" + data.getStringExtra("stop"))
                                .putExtra("lat","" + data.getExtras().getString("lat"))
                                .putExtra("lng","" + data.getExtras().getString("lng"));
                        setResult(RESULT_OK, intent);
                        finish();
                    }


            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    private void onLocationPermissionGranted() {

        if (!checkPermission()) {
            return;
        }
        mFusedLocationClient.getLastLocation().addOnSuccessListener(SaveAddressActivity.this, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // Got last known location. In some rare situations this can be null.
                if (location != null) {
                    // When the callback gets no location, bearing keeps whatever value it held
                    // before.
                    userLocation = location;
                    bearing = userLocation.getBearing();

                } else {
                    userLocation = null;
                }
            }
        });
    }
    @Override
    public void onFetchComplete(Object data, String type) {
        if (type.equals("PLACES_API_BACKEND")){
            // Only the first data element's google_response list is used. The rows get type
            // CATEGORY_SEARCHED, and their real coordinates are fetched by place id in setOnClick.
            ModelPlacesApiBackend model= SingletonGson.getInstance().fromJson(""+data,ModelPlacesApiBackend.class);
            progressIndicator.smoothToHide();

            // Clearing again here removes rows left over from a response that arrived after the
            // last keystroke cleared the list.
            location_search_address.removeAllViews();
            for (int i=0;i< model.getData().get(0).getGoogle_response().size();i++){
                HolderRecentAddress holderRecentAddress = new HolderRecentAddress(model.getData().get(0).getGoogle_response().get(i).main_text, model.getData().get(0).getGoogle_response().get(i).description,
                        "longitude","longitude",
                        model.getData().get(0).getGoogle_response().get(i).getPlace_id(),CATEGORY_SEARCHED+"",false);

                location_search_address.addView(holderRecentAddress);
            }
        }
        // One HolderAddress is appended per entry, and only when result is "1". Callers must clear
        // placeHolderAddress before requesting this list. The saved-address heading appears only
        // when at least one entry exists.
        if (type.equals("ADDRESS_LIST")){
            progressIndicator.smoothToHide();

            ModelAddressList modelAddressList= SingletonGson.getInstance().fromJson(""+data,ModelAddressList.class);
            if (modelAddressList.getResult().equals("1")){
                for (int i=0;i< modelAddressList.getData().size();i++){
                    favLocationtext.setVisibility(View.VISIBLE);
                    placeHolderAddress.addView(new HolderAddress(modelAddressList.getData().get(i)));
                }
            }
        }
        else if (type.equals("DELETE_ADDRESS")){
            // The list and heading are cleared first. Then, only on result "1", the address list
            // is requested again to rebuild the rows. Any other result leaves the list empty.
            progressIndicator.smoothToHide();
            placeHolderAddress.removeAllViews();
            favLocationtext.setVisibility(View.GONE);
            ModelDeleteAddress modelDeleteAddress= SingletonGson.getInstance().fromJson(""+data,ModelDeleteAddress.class);
            if (modelDeleteAddress.getResult().equals("1")){
                try {
                    progressIndicator.smoothToShow();

                    manager._post("ADDRESS_LIST", "https://backend.example/multi-service-v3/public/api/user/get-address", null, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFetchResultZero(String message, String type) {
        // Shows the server's message and stops the indicator; the lists are left as they were.
        Toast.makeText(SaveAddressActivity.this, ""+message, Toast.LENGTH_SHORT).show();
        progressIndicator.smoothToHide();
    }

    @Override
    public void onAPIRunningState(int arg, String type) {

    }

    @Layout(R.layout.holder_address_delivery)
    class HolderRecentAddress {
        private final String addressName;
        private final String addressdescription;
        String mType;
        private final String mLatitude;
        private final String mLongitude;
        private final String place_id;
        boolean visible;

        HolderRecentAddress(String addressName, String addressdescription,String mLatitude,String mLongitude,String place_id,
                                   String mType,boolean src) {
            this.addressName = addressName;
            this.addressdescription = addressdescription;
            this.mType=mType;
            this.mLatitude=mLatitude;
            this.mLongitude=mLongitude;
            this.place_id=place_id;
            this.visible=src;
        }

        @com.mindorks.placeholderview.annotations.View(R.id.main_address)
        TextView mainAddress;

        @com.mindorks.placeholderview.annotations.View(R.id.address_description)
        TextView addressDescription;

        @com.mindorks.placeholderview.annotations.View(R.id.address_image)
        ImageView addressImage;

        @com.mindorks.placeholderview.annotations.View(R.id.delete_favorite_location)
        ImageView delete_favorite_location;

        @Resolve
        private void setdata() {
            addressDescription.setText(addressdescription);
            // "4" shows the name and location icon with no delete icon. "3" shows the name, a
            // favourite icon and delete. "1" and "2" replace the name with the localized Home or
            // Work label. "6" shows the location icon with delete. Any other code, such as "5",
            // shows the name with no delete icon.
            if (mType.equalsIgnoreCase(CATEGORY_SEARCHED+"")) {
                delete_favorite_location.setVisibility(View.GONE);
                mainAddress.setText(addressName);
                addressImage.setImageResource(R.drawable.ic_location);
            }
            else if (mType.equalsIgnoreCase(CATEGORY_OTHER +"")) {
                delete_favorite_location.setVisibility(View.VISIBLE);
                mainAddress.setText(addressName);
                addressImage.setImageResource(R.drawable.ic_favorite_black_24dp);
            } else if (mType.equalsIgnoreCase(CATEGORY_HOME+"")) {
                delete_favorite_location.setVisibility(View.VISIBLE);
                mainAddress.setText(""+getResources().getString(R.string.home));
                addressImage.setImageResource(R.drawable.ic_home_black_24dp);

            } else if (mType.equalsIgnoreCase(CATEGORY_WORK +"")) {
                delete_favorite_location.setVisibility(View.VISIBLE);
                mainAddress.setText(""+getResources().getString(R.string.work));
                addressImage.setImageResource(R.drawable.ic_work_black_24dp);
            } else if (mType.equalsIgnoreCase("6")) {
                delete_favorite_location.setVisibility(View.VISIBLE);
                mainAddress.setText(addressName);
                addressImage.setImageResource(R.drawable.ic_location);

            }
            else {
                delete_favorite_location.setVisibility(View.GONE);
                mainAddress.setText(addressName);
                addressImage.setImageResource(R.drawable.ic_location);
            }
        }

        @Click(R.id.linearMain)
        private void setOnClick() {
            if (mType.equalsIgnoreCase(CATEGORY_SEARCHED+"")) {
                // A search hit has no coordinates yet, so the Places Details API is asked for this
                // place id's geometry only. The request uses the Android key from the app config;
                // the debug log line leaves the key out.
                String api_link = "https://maps.googleapis.com/maps/api/place/details/json?placeid="+ place_id +"&fields=geometry&key="+sessionManager.getAppConfig().getData().getKey_data().getUser_android_key();
                DrarovelLog.logD("GOOGLE_PLACE_ID_RESPONSE", "https://maps.googleapis.com/maps/api/place/details/json?placeid="+ place_id +"&fields=geometry");
                AndroidNetworking.get(api_link)
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    ModelPlaceIdResponse modelPlaceIdResponse = SingletonGson.getInstance().fromJson(response, ModelPlaceIdResponse.class);

                                    // The same recent entry, with type "5", is built twice: liste
                                    // replaces the whole stored list, and model is appended to it.
                                    List<ModelRecentSearch> liste = Collections.singletonList(new ModelRecentSearch(addressName, addressdescription,
                                            String.valueOf(modelPlaceIdResponse.getResult().getGeometry().getLocation().getLat()), String.valueOf(modelPlaceIdResponse.getResult().getGeometry().getLocation().getLng()),
                                            String.valueOf(modelPlaceIdResponse.getResult().getGeometry().getLocation().getLat()), "5"));


                                    ModelRecentSearch model=   new ModelRecentSearch(addressName, addressdescription,
                                            String.valueOf(modelPlaceIdResponse.getResult().getGeometry().getLocation().getLat()), String.valueOf(modelPlaceIdResponse.getResult().getGeometry().getLocation().getLng()),
                                            String.valueOf(modelPlaceIdResponse.getResult().getGeometry().getLocation().getLat()), "5");
                                    // A null or empty store is replaced by this one place. A store
                                    // of up to 5 entries gets it appended, unless a stored name
                                    // matches it ignoring case. A store of 6 or more is cleared on
                                    // the next search pick and left holding only this place.
                                    if(sessionManager.getRecentPlace()==null){
                                        sessionManager.setRecentPlace(liste);

                                    } else if(sessionManager.getRecentPlace().size()==0){
                                        sessionManager.setRecentPlace(liste);
                                    }
                                    else if(sessionManager.getRecentPlace().size()<=5){

                                        for(int i=0;i<sessionManager.getRecentPlace().size();i++){
                                            ModelRecentSearch  recent=sessionManager.getRecentPlace().get(i);
                                            if(recent.getAddress_name().equalsIgnoreCase(addressName))
                                            {
                                                FLAG_VALUE=true;
                                                break;
                                            }
                                        }
                                        if(!FLAG_VALUE){
                                            sessionManager.addRecentPlace(model);
                                            FLAG_VALUE=false;
                                        }

                                    }else{
                                        sessionManager.clearRecentPlaces();
                                        sessionManager.setRecentPlace(liste);
                                    }


                                    // Returns the place description with the fetched lat and lng.
                                    // Any "from" other than "pickup" or "dropoff" is returned as a
                                    // drop_point. Parse errors and missing extras are only logged,
                                    // and this screen stays open.
                                    if (!getIntent().getStringExtra("for").equals("1")) {
                                        if (getIntent().getStringExtra("from").equals("pickup")) {
                                            Intent intent = new Intent();
                                            intent.putExtra("pick_point", "" + addressdescription)
                                                    .putExtra("lat",""+modelPlaceIdResponse.getResult().getGeometry().getLocation().getLat())
                                                    .putExtra("lng",""+modelPlaceIdResponse.getResult().getGeometry().getLocation().getLng());
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        } else if (getIntent().getStringExtra("from").equals("dropoff")) {
                                            Intent intent = new Intent();
                                            intent.putExtra("drop_point", "" + addressdescription)
                                                    .putExtra("lat","" +modelPlaceIdResponse.getResult().getGeometry().getLocation().getLat())
                                                        .putExtra("lng","" +modelPlaceIdResponse.getResult().getGeometry().getLocation().getLng());
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        } else {
                                            Intent intent = new Intent();
                                            intent.putExtra("drop_point", "" + addressdescription)
                                                    .putExtra("lat",""+modelPlaceIdResponse.getResult().getGeometry().getLocation().getLat())
                                                    .putExtra("lng",""+modelPlaceIdResponse.getResult().getGeometry().getLocation().getLng());
                                            setResult(RESULT_OK, intent);
                                            finish();

                                        }
                                    }
                                } catch (Exception e) {
                                    DrarovelLog.logE("", "Exception caught while parsing " + e.getMessage());
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                // A failed details request shows the response's error body as a
                                // toast.
                                Toast.makeText(SaveAddressActivity.this, anError.getErrorBody(), Toast.LENGTH_SHORT).show();
                            }

                        });
            }
            else {
                // Double.parseDouble normalises the stored coordinate strings, so "12.50" comes
                // back as "12.5". A non-numeric value throws NumberFormatException.
                if (!getIntent().getStringExtra("for").equals("1")) {
                    if (getIntent().getStringExtra("from").equals("pickup")) {
                        Intent intent = new Intent();
                        intent.putExtra("pick_point", "" + addressdescription)
                                .putExtra("lat",""+Double.parseDouble(mLatitude))
                                .putExtra("lng",""+Double.parseDouble(mLongitude));
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (getIntent().getStringExtra("from").equals("dropoff")) {
                        Intent intent = new Intent();
                        intent.putExtra("drop_point", "" + addressdescription)
                                .putExtra("lat","" +Double.parseDouble(mLatitude))
                                .putExtra("lng","" +Double.parseDouble(mLongitude));
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("drop_point", "" + addressdescription)
                                .putExtra("lat",""+Double.parseDouble(mLatitude))
                                .putExtra("lng",""+Double.parseDouble(mLongitude));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }

        }

        @Click(R.id.delete_favorite_location)
        public void deleteclick() {
            HashMap<String, String> map = new HashMap<>();
            map.put("id", place_id);
            try {
                manager._post("DELETE_FAVORITE_LOCATION", "https://backend.example/multi-service-v3/public/api/user/delete-address", map, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * Draws one saved address from the ADDRESS_LIST response using raw_save_address, and wires up
     * its edit, delete and select taps.
     */
    @Layout(R.layout.raw_save_address)
    class HolderAddress{

        @com.mindorks.placeholderview.annotations.View(R.id.tv_address_type)
        TextView tvAddressType;

        @com.mindorks.placeholderview.annotations.View(R.id.img_edit)
        ImageView imgEdit;

        @com.mindorks.placeholderview.annotations.View(R.id.img_dlt)
        ImageView imgDlt;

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

               // The edit icon clears and reloads the address list.
               imgEdit.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       progressIndicator.smoothToShow();
                       placeHolderAddress.removeAllViews();

                       try {
                           manager._post("ADDRESS_LIST", "https://backend.example/multi-service-v3/public/api/user/get-address", null, sessionManager);
                       } catch (Exception e) {
                           e.printStackTrace();
                       }
                   }
               });

               imgDlt.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       progressIndicator.smoothToShow();
                       try {
                           HashMap<String, String> map = new HashMap<>();
                           // The id of the saved address is sent to the server. The DELETE_ADDRESS
                           // response then clears and reloads the list in onFetchComplete.
                           map.put("id", "" + dataBean.getId());
                           manager._post("DELETE_ADDRESS", "https://backend.example/multi-service-v3/public/api/user/delete-address", map, sessionManager);
                       } catch (Exception e) {
                           e.printStackTrace();

                       }
                   }
               });

               // Builds the same result as the other rows, but copies the saved latitude and
               // longitude as strings without parsing them.
               root.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {

                           if (!getIntent().getStringExtra("for").equals("1")) {
                               if (getIntent().getStringExtra("from").equals("pickup")) {
                                   Intent intent = new Intent();
                                   intent.putExtra("pick_point", "" + dataBean.getAddress())
                                           .putExtra("lat",""+dataBean.getLatitude())
                                           .putExtra("lng",""+dataBean.getLongitude());
                                   setResult(RESULT_OK, intent);
                                   finish();
                               } else if (getIntent().getStringExtra("from").equals("dropoff")) {
                                   Intent intent = new Intent();
                                   intent.putExtra("drop_point", "" + dataBean.getAddress())
                                           .putExtra("lat","" +dataBean.getLatitude())
                                           .putExtra("lng","" +dataBean.getLongitude());
                                   setResult(RESULT_OK, intent);
                                   finish();
                               } else {
                                   Intent intent = new Intent();
                                   intent.putExtra("drop_point", "" + dataBean.getAddress())
                                           .putExtra("lat",""+dataBean.getLatitude())
                                           .putExtra("lng",""+dataBean.getLongitude());
                                   setResult(RESULT_OK, intent);
                                   finish();
                               }
                           }

                   }
               });
           }catch (Exception e){
               // Any failure while filling the row is logged and also shown to the user as a toast
               // with the exception's text.
               e.printStackTrace();
               Toast.makeText(SaveAddressActivity.this, ""+e, Toast.LENGTH_SHORT).show();
           }
        }
    }

}
