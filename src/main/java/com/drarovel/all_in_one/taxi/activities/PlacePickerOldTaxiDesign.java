/*
 * Lets the user choose a taxi address and hands it back to the caller as ADDRESS_NAME, LATITUDE
 * and LONGITUDE result extras. onCreate reads the caller's coordinates and requests the saved
 * addresses, and onFetchComplete turns the responses into HolderAddress rows. Tapping the search
 * field opens the Google Places autocomplete overlay, whose result comes back through
 * onActivityResult. Tapping a row either fetches the place's geometry or uses the row's stored
 * coordinates. Every path ends in finalizeActivity, unless ordering-for-someone is on and the pick
 * is more than 1 km from the user; then showDialog first asks whether the ride is for someone
 * else. The shared state is the LATITUDE/LONGITUDE strings, userLocation, pickuplocation and the
 * last parsed modelFavourite.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.drarovel.all_in_one.DecryptUtils;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelFavourite;
import com.drarovel.all_in_one.multiService.model.ModelGoogleApiStatus;
import com.drarovel.all_in_one.multiService.model.ModelGooglePlacePicker;
import com.drarovel.all_in_one.multiService.model.ModelPlaceIdResponse;
import com.drarovel.all_in_one.multiService.ui.holder.HolderHeader;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.snackbar.Snackbar;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the ApiManagerNew callbacks: onAPIRunningState drives the progress bar and
 * onFetchComplete receives the parsed response bodies keyed by request tag.
 */
public class PlacePickerOldTaxiDesign extends BaseActivity implements ApiManagerNew.APIFETCHER {


    /**
     * These view fields are assigned by the generated ViewBinder, so they must not become private.
     */
    ProgressBar progressbar;
    LinearLayout root;
    ImageView back;
    TextView edittext, select_address_text;
    PlaceHolderView placeholder;
    PlaceHolderView placeholderRecent;
    CardView set_location_map;
    TextView locationMapText;

    /**
     * Log tag used in the error logs of onCreate, onFetchComplete and the row click handler.
     */
    private String TAG = "PlacePickerActivity";
    private SessionManager sessionManager;
    private ApiManagerNew apiManagerNew;
    private ModelFavourite modelFavourite;
    private Handler handler;
    /**
     * Category codes are compared with HolderAddress.mType. Values 1 to 3 come from the
     * saved-address data, and CATEGORY_SEARCHED is given only to rows built from autocomplete
     * predictions.
     */
    int CATEGORY_HOME = 1;
    /**
     * userLocation comes from the caller's extras and pickuplocation from the chosen place.
     * checklocationRadius compares the two.
     */
    Location userLocation, pickuplocation;


    int CATEGORY_WORK = 2;
    int CATEGORY_OTHER = 3;
    int CATEGORY_SEARCHED = 4;
    /**
     * Raw coordinate strings from the intent. They are parsed again each time the autocomplete
     * overlay opens and are pasted into the autocomplete URL.
     */
    String LATITUDE = "";
    String LONGITUDE = "";
    String googlemapKey = "";
    /**
     * A value of "1" hides the set-on-map card; any other value shows it.
     */
    String VISIBLE = "";

    /**
     * Identifies the autocomplete overlay's result in onActivityResult.
     */
    private static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 332;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_picker_old_taxi_design);

        // Must follow setContentView, because binding looks the views up in the layout just set.
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        // The activity is passed as both context and listener, so each _post result comes back to
        // onFetchComplete and onAPIRunningState.
        apiManagerNew = new ApiManagerNew(this, this);

        // Any failure here is swallowed. If getExtras() is null, the first line throws and all
        // three fields keep their "" defaults.
        try
        {
            LATITUDE = getIntent().getExtras().getString("LATITUDE");
            LONGITUDE = getIntent().getExtras().getString("LONGITUDE");
            VISIBLE = getIntent().getStringExtra("VISIBLE");

        }catch (Exception e){}

        // The Location is created before parsing, so an empty or bad LATITUDE leaves userLocation
        // non-null with the coordinates it had when parsing stopped.
        try {

            userLocation =new Location("");
            userLocation.setLatitude(Double.parseDouble(LATITUDE));
            userLocation.setLongitude(Double.parseDouble(LONGITUDE));

        }catch (Exception e){}

        // Custom fonts are applied only when the app config turns them on.
        if (sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()){
            TextStyling();
        }
        changeStatusbarColour(""+sessionManager.getPrimaryColor());
        googlemapKey = ""+sessionManager.getAppConfig().getData().getKey_data().getUser_android_key();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        AutocompleteSessionToken.newInstance();

        // VISIBLE is "" when extras were missing, so in that case the card is shown.
        if (VISIBLE.equals("1"))
        {
            set_location_map.setVisibility(View.GONE);
        }
        else
        {
            set_location_map.setVisibility(View.VISIBLE);
        }

        // Exceptions such as an unparsable LATITUDE are only printed, so the tap then does nothing
        // visible.
        edittext.setOnClickListener(v -> {

            try {
                openGooglePlaceAPiDialoge();

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Finishes without calling setResult, so the caller gets a cancelled result and no
        // address.
        set_location_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Initial load of saved addresses. The VIEW_ADDRESS tag routes the response to case 1 of
        // onFetchComplete.
        try {
            apiManagerNew._post("VIEW_ADDRESS", "https://backend.example/multi-service-v3/public/api/user/get-address", null, sessionManager);
        } catch (Exception e) {
            DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());
        }
    }

    /**
     * Applies the configured font family at the medium size, with the search field and heading in
     * medium weight and the map card label in bold.
     */
    public void TextStyling()
    {
        AppUtils.setTextViewStyle(select_address_text, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium),
                "MEDIUM", "" + sessionManager.getAppConfig().getData().getTheme_cofig().font_family, PlacePickerOldTaxiDesign.this);
        AppUtils.setTextViewStyle(edittext, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium),
                "MEDIUM", "" + sessionManager.getAppConfig().getData().getTheme_cofig().font_family, PlacePickerOldTaxiDesign.this);
        AppUtils.setTextViewStyle(locationMapText, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium),
                "BOLD", "" + sessionManager.getAppConfig().getData().getTheme_cofig().font_family, PlacePickerOldTaxiDesign.this);
    }

    /**
     * Builds a 50 km bias rectangle around the user, initializes Places on first use, and starts
     * the overlay. Its result arrives in onActivityResult under PLACE_AUTOCOMPLETE_REQUEST_CODE.
     */
    private void openGooglePlaceAPiDialoge() throws Exception
    {
        // Point 50 km due north of the user, used as the far corner of the search bias bounds
        Double radius = Double.valueOf(50);
        Double brng = 0.0;
        Double earth_radius = 6378.1;
        Double rlat1 = Math.toRadians(Double.parseDouble(LATITUDE));
        Double rlong1 = Math.toRadians(Double.parseDouble(LONGITUDE));

        // Great-circle destination formula with bearing 0. For example, 50 / 6378.1 ≈ 0.00784 rad
        // ≈ 0.449°, so a user at latitude 10.0 gives new_lat ≈ 10.449.
        Double rlat = Math.asin(Math.sin(rlat1) * Math.cos(radius / earth_radius) + Math.cos(rlat1) * Math.sin(radius / earth_radius) * Math.cos(brng));
        // With brng 0, sin(brng) is 0 and atan2 returns 0, so new_lng equals the user's longitude.
        Double rlng = rlong1 + Math.atan2(Math.sin(brng) * Math.sin(radius / earth_radius) * Math.cos(rlat1), Math.cos(radius / earth_radius) - Math.sin(rlat1) * Math.sin(rlat));

        Double new_lat = Math.toDegrees(rlat);
        Double new_lng = Math.toDegrees(rlng);

        Log.d("MainACTIVITY", "latkkk" + new_lat);
        Log.d("MainACTIVITY", "latkkk" + new_lng);


        // Places is initialized once per process. When the encryption config is on, the stored key
        // is decrypted with the session's secret key and IV, and if decryption throws, the stored
        // key is used as is.
        if (!Places.isInitialized()) {

            try {
                if (sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()){
                    Places.initialize(getApplicationContext(), ""+DecryptUtils.decrypt(""+sessionManager.getAppConfig().getData().getKey_data().getUser_android_key(),DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),DecryptUtils.generateIVnew(sessionManager.getIv())));
                }else {
                    Places.initialize(getApplicationContext(), ""+sessionManager.getAppConfig().getData().getKey_data().getUser_android_key());
                }
            }catch (Exception e){
                Places.initialize(getApplicationContext(), ""+sessionManager.getAppConfig().getData().getKey_data().getUser_android_key());
            }

        }


        // Specify the types of place data to return.
        List<Place.Field> fields = Arrays.asList(Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS,Place.Field.ADDRESS_COMPONENTS);

        // Chooses one of four intent builders. The country filter is added only when country-wise
        // search is restricted. The location bias is added only when the session preview pin
        // equals the fixed string. That bias rectangle runs from the user's point (south-west) to
        // the point 50 km north (north-east).
        startActivityForResult(
                sessionManager.getAppConfig().getData().getGeneral_config().isRestrict_country_wise_searching() ?
                !sessionManager.getPreviewPin().equals("72580663") ?
                        new Autocomplete.IntentBuilder(
                                AutocompleteActivityMode.OVERLAY, fields).setCountry(sessionManager.getCountryCode()).build(this) :
                        new Autocomplete.IntentBuilder(
                                AutocompleteActivityMode.OVERLAY, fields).setCountry(sessionManager.getCountryCode()).setLocationBias(RectangularBounds.newInstance(new LatLng(Double.parseDouble(LATITUDE), Double.parseDouble(LONGITUDE)), new LatLng(new_lat, new_lng))).build(this) : !sessionManager.getPreviewPin().equals("72580663")
                        ?  new Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.OVERLAY, fields).build(this) :
                        new Autocomplete.IntentBuilder(
                                AutocompleteActivityMode.OVERLAY, fields).setLocationBias(RectangularBounds.newInstance(new LatLng(Double.parseDouble(LATITUDE), Double.parseDouble(LONGITUDE)), new LatLng(new_lat, new_lng))).build(this)
                , PLACE_AUTOCOMPLETE_REQUEST_CODE);
    }

    /**
     * Wraps raw coordinates in a LatLng.
     */
    public static LatLng getCenterCoordinate(double latitude, double longitude) {
        return new LatLng(latitude, longitude);
    }

    /**
     * Offsets by 0.001 degrees on each axis, which is about 111 m of latitude.
     */
    public static LatLng getNorthEastCoordinate(LatLng centerLatLng) {
        return new LatLng(centerLatLng.latitude + 0.001,centerLatLng.longitude + 0.001);
    }

    /**
     * Mirror of getNorthEastCoordinate, 0.001 degrees south and west of the centre.
     */
    public static LatLng getSouthWestCoordinate(LatLng centerLatLng) {
        return new LatLng(centerLatLng.latitude - 0.001,centerLatLng.longitude - 0.001);}

    /**
     * Builds an autocomplete web request biased to a 1000 m circle around LATITUDE,LONGITUDE, with
     * English results. The input is URL-encoded as UTF-8, and if that encoding throws, the input
     * is left out of the query.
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
        urlString.append("&location=");
        urlString.append(LATITUDE + "," + LONGITUDE);
        urlString.append("&radius=" + 1000);
        urlString.append("&language=en");
        // Logged without the API key
        String loggableUrl = urlString.toString();
        // Appended after the loggable snapshot so the key never reaches the log, but the returned
        // string does contain it.
        urlString.append("&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key());
        Log.d("FINAL URL:::   ", loggableUrl);

        return urlString.toString();
    }


    /**
     * Appends a header and then one row per saved address. The address text is used as both the
     * name and the description, and the server id as place_id. An empty list yields only the
     * header. The method never clears the list, so callers clear it first when rebuilding.
     */
    private void addfavouriteBlock(ModelFavourite modelFavourite) throws Exception {

        placeholder.addView(new HolderHeader());
        if (modelFavourite.getData().size() > 0) {
            for (int i = 0; i < modelFavourite.getData().size(); i++) {

                placeholder.addView(new HolderAddress(
                        modelFavourite.getData().get(i).getAddress(),
                        modelFavourite.getData().get(i).getAddress(),
                        modelFavourite.getData().get(i).getLatitude(),
                        modelFavourite.getData().get(i).getLongitude(),
                        modelFavourite.getData().get(i).getId() + "",
                        modelFavourite.getData().get(i).getCategory(),
                        modelFavourite.getData().get(i).getAddress_title()));
            }
        }

    }

    @Override
    public void onAPIRunningState(int totalNumberOfAPi, String apiName) {

        // The manager reports 0 when a request starts, so the progress bar is shown then and
        // hidden once the request has finished or failed.
        if (totalNumberOfAPi == 0) {
            progressbar.setVisibility(View.VISIBLE);
        } else {
            progressbar.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the request tag to a case number and then handles that case. An unknown tag leaves TYPE
     * at -1, which matches no case, so nothing happens. Any parse or view exception is logged, not
     * rethrown.
     */
    @Override
    public void onFetchComplete(Object object, String tag) {


        int TYPE = -1;
        try {

            switch (tag) {
                case "VIEW_ADDRESS":
                    TYPE = 1;
                    break;
                case "DELETE_FAVORITE_LOCATION":
                    TYPE = 2;
                    break;
                case "GOOGLE_PLACE_PICKER":
                    TYPE = 3;
                    break;
                case "VIEW_FAVOURITE_LOCATION":
                    TYPE = 0;
                    break;
            }


            switch (TYPE) {

                // Cases 0 and 1 do the same work: replace the list with a fresh set of
                // saved-address rows. They differ only in which request produced the data.
                case 0:
                    modelFavourite = SingletonGson.getInstance().fromJson("" + object, ModelFavourite.class);
                    placeholder.removeAllViews();
                    placeholder.getViewAdapter().notifyDataSetChanged();
                    addfavouriteBlock(modelFavourite);
                    break;

                case 1:
                    modelFavourite = SingletonGson.getInstance().fromJson("" + object, ModelFavourite.class);
                    placeholder.removeAllViews();
                    placeholder.getViewAdapter().notifyDataSetChanged();
                    addfavouriteBlock(modelFavourite);
                    break;
                // A result of "1" reloads the saved addresses under VIEW_FAVOURITE_LOCATION, which
                // comes back through case 0 and rebuilds the list without the deleted row.
                case 2:
                    progressbar.setVisibility(View.GONE);

                    ModelDeleteFavorite modelDeleteFavorite = SingletonGson.getInstance().fromJson("" + object, ModelDeleteFavorite.class);
                    if (modelDeleteFavorite.getResult().equals("1")) {
                        apiManagerNew._post("VIEW_FAVOURITE_LOCATION", "https://backend.example/multi-service-v3/public/api/user/get-favourite-location", null, sessionManager);
                    }
                    break;

                case 3:
                    // The status is read with a small model first, so the full prediction model is
                    // parsed only for an OK response.
                    ModelGoogleApiStatus modelGoogleApiStatus = SingletonGson.getInstance().fromJson("" + object, ModelGoogleApiStatus.class);
                    if (modelGoogleApiStatus.getStatus().equals("OK")) {
                        ModelGooglePlacePicker modelGooglePlacePicker = SingletonGson.getInstance().fromJson("" + object, ModelGooglePlacePicker.class);
                        // Predictions have no coordinates, so the literal "longitude" fills both
                        // coordinate slots and the place id is stored instead. The list is not
                        // cleared, so these rows are added after the rows already shown.
                        for (int i = 0; i < modelGooglePlacePicker.getPredictions().size(); i++) {
                            placeholder.addView(new HolderAddress(modelGooglePlacePicker.getPredictions().get(i).getStructured_formatting().getMain_text(), "" + modelGooglePlacePicker.getPredictions().get(i).getDescription(), "longitude", "longitude", "" + modelGooglePlacePicker.getPredictions().get(i).getPlace_id(), CATEGORY_SEARCHED, ""));
                        }
                        addfavouriteBlock(modelFavourite);
                    }
                    // REQUEST_DENIED is reported in a snackbar. Any other non-OK status adds
                    // nothing and shows nothing.
                    if (modelGoogleApiStatus.getStatus().equals("REQUEST_DENIED")) {
                        Snackbar.make(root, "Permission denied from google api console ", Snackbar.LENGTH_SHORT).show();
                    }
                    break;

            }
        } catch (Exception e) {
            DrarovelLog.logE("" + TAG, "Exception caught while parsing " + e.getMessage());
        }
    }


    /**
     * Gson target for the delete response. Only result is read, and it is compared with the string
     * "1".
     */
    class ModelDeleteFavorite {

        private String result;
        private String message;
        private List<?> data;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<?> getData() {
            return data;
        }

        public void setData(List<?> data) {
            this.data = data;
        }
    }


    /**
     * One address row rendered by PlaceHolderView from holder_address. The annotated views are
     * injected by the library, setdata runs when the row is resolved, and the two click methods
     * handle row and delete taps.
     */
    @Layout(R.layout.holder_address)
    class HolderAddress {


        @com.sam.placer.annotations.View(R.id.address_image)
        ImageView addressImage;
        @com.sam.placer.annotations.View(R.id.main_address)
        TextView mainAddress;
        @com.sam.placer.annotations.View(R.id.address_description)
        TextView addressDescription;
        @com.sam.placer.annotations.View(R.id.delete_favorite_location)
        ImageView delete_favorite_location;


        private String addressName;
        private String addressdescription;
        private String Title;
        int mType;
        private String mLatitude;
        private String mLongitude;
        private String place_id;



        /**
         * Argument order is name, description, latitude, longitude, id, category, title. For
         * searched rows the id is a Google place id; for saved rows it is the server id that
         * deleteclick sends.
         */
        HolderAddress(String addressName, String addressdescription, String mLatitude, String mLongitude, String place_id, int mType, String Title) {
            this.addressName = addressName;
            this.addressdescription = addressdescription;
            this.mType = mType;
            this.mLatitude = mLatitude;
            this.mLongitude = mLongitude;
            this.place_id = place_id;
            this.Title = Title;
        }

        /**
         * Styles the row if custom fonts are on, always shows the description, then picks the
         * label, icon and delete button by category.
         */
        @Resolve
        private void setdata() {

            if (sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()){
                AppUtils.setTextViewStyle(mainAddress, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium),
                        "BOLD", "" + sessionManager.getAppConfig().getData().getTheme_cofig().font_family, PlacePickerOldTaxiDesign.this);
                AppUtils.setTextViewStyle(addressDescription, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small),
                        "MEDIUM", "" + sessionManager.getAppConfig().getData().getTheme_cofig().font_family, PlacePickerOldTaxiDesign.this);
            }

            addressDescription.setText("" + addressdescription);
            // Searched rows show the prediction's main text and cannot be deleted.
            if (mType == CATEGORY_SEARCHED) {
                delete_favorite_location.setVisibility(View.GONE);
                mainAddress.setText("" + addressName);
                addressImage.setImageResource(R.drawable.ic_location);
            } else if (mType == CATEGORY_OTHER) {
                try
                {
                    // The title is preferred. An empty title falls back to the address, and a null
                    // title throws in equalsIgnoreCase, so the catch also falls back to the
                    // address.
                    if (Title.equalsIgnoreCase(""))
                    {
                        mainAddress.setText("" + addressName);
                    }
                    else
                    {
                        mainAddress.setText("" + Title);
                    }
                }
                catch (Exception e)
                {
                    mainAddress.setText("" + addressName);
                }


                delete_favorite_location.setVisibility(View.VISIBLE);
                addressImage.setImageResource(R.drawable.ic_favorite_black_24dp);
            } else if (mType == CATEGORY_HOME) {
                delete_favorite_location.setVisibility(View.VISIBLE);
                mainAddress.setText("" +getResources().getString(R.string.fav_home));
                addressImage.setImageResource(R.drawable.ic_home_black_24dp);
            } else if (mType == CATEGORY_WORK) {
                delete_favorite_location.setVisibility(View.VISIBLE);
                mainAddress.setText("" + getResources().getString(R.string.work));
                addressImage.setImageResource(R.drawable.ic_work_black_24dp);
            }

            else {
                try
                {
                    if (Title.equalsIgnoreCase(""))
                    {
                        mainAddress.setText("" + addressName);
                    }
                    else
                    {
                        mainAddress.setText("" + Title);
                    }
                }
                catch (Exception e)
                {
                    mainAddress.setText("" + addressName);
                }

                delete_favorite_location.setVisibility(View.GONE);
                addressImage.setImageResource(R.drawable.ic_location);
            }
        }

        /**
         * Searched rows have no coordinates yet, so they fetch place details first. Saved rows go
         * straight to the radius check with their stored coordinates.
         */
        @Click(R.id.main)
        private void setOnClick() {

            if (mType == CATEGORY_SEARCHED) {
                String url = "https://maps.googleapis.com/maps/api/place/details/json?placeid=" + place_id + "&fields=geometry&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key();
                // Logs only the part of the URL before "&key=", keeping the key out of the log.
                DrarovelLog.logD("GOOGLE_PLACE_ID_RESPONSE", "" + url.substring(0, url.indexOf("&key=")));
                progressbar.setVisibility(View.VISIBLE);
                AndroidNetworking.get(url).build().getAsString(new StringRequestListener() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            progressbar.setVisibility(View.GONE);
                            ModelPlaceIdResponse modelPlaceIdResponse = SingletonGson.getInstance().fromJson("" + response, ModelPlaceIdResponse.class);

                            // With ordering-for-someone on, a pick more than 1 km from the user
                            // opens the rider dialog, and a closer pick returns straight away.
                            // Without that config the result is always returned directly.
                            if (sessionManager.getAppConfig().getData().getGeneral_config().isOrdering_for_someone_configuration()){
                                pickuplocation =new Location("");
                                pickuplocation.setLatitude(Double.parseDouble(""+modelPlaceIdResponse.getResult().getGeometry().getLocation().getLat()));
                                pickuplocation.setLongitude(Double.parseDouble(""+modelPlaceIdResponse.getResult().getGeometry().getLocation().getLng()));
                                if (checklocationRadius(userLocation,pickuplocation)){
                                    // showDialog tints a compound drawable with an API 23 call, so
                                    // on older versions a far pick does nothing.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        showDialog(""+addressdescription,""+modelPlaceIdResponse.getResult().getGeometry().getLocation().getLat(),""+modelPlaceIdResponse.getResult().getGeometry().getLocation().getLng());
                                    }
                                }
                                else {
                                    finalizeActivity(""+addressdescription,""+modelPlaceIdResponse.getResult().getGeometry().getLocation().getLat(),""+modelPlaceIdResponse.getResult().getGeometry().getLocation().getLng());

                                }
                            }else {
                                finalizeActivity(""+addressdescription,""+modelPlaceIdResponse.getResult().getGeometry().getLocation().getLat(),""+modelPlaceIdResponse.getResult().getGeometry().getLocation().getLng());

                            }

                        } catch (Exception e) {

                            // This path runs when the details response can't be parsed or lacks
                            // geometry. It falls back to the coordinates stored in the holder, and
                            // for searched rows those are the literal text "longitude", so
                            // parseDouble throws here and the inner catch logs it.
                            try {
                            pickuplocation =new Location("");
                            pickuplocation.setLatitude(Double.parseDouble(mLatitude));
                            pickuplocation.setLongitude(Double.parseDouble(mLongitude));
                            if (sessionManager.getAppConfig().getData().getGeneral_config().isOrdering_for_someone_configuration()){
                                if (checklocationRadius(userLocation,pickuplocation)){
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        showDialog(""+addressdescription,mLatitude,mLongitude);
                                    }
                                }
                                else {
                                    finalizeActivity(""+addressdescription,mLatitude,mLongitude);

                                }
                            }else {
                                finalizeActivity(""+addressdescription,mLatitude,mLongitude);

                            }
                            } catch (Exception ex) {
                                DrarovelLog.logE("" + TAG, "Exception caught while using stored coordinates " + ex.getMessage());
                            }
                            DrarovelLog.logE("" + TAG, "Exception caught while parsing " + e.getMessage());

                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Shows the error body as a toast.
                        Toast.makeText(PlacePickerOldTaxiDesign.this, "" + anError.getErrorBody(), Toast.LENGTH_SHORT).show();

                    }
                });
            } else {
                // A parse failure here is swallowed, leaving pickuplocation as the fresh Location
                // with whatever coordinates were set before the failure.
                try {

                    pickuplocation =new Location("");
                    pickuplocation.setLatitude(Double.parseDouble(mLatitude));
                    pickuplocation.setLongitude(Double.parseDouble(mLongitude));

                }catch (Exception e){}
                if (sessionManager.getAppConfig().getData().getGeneral_config().isOrdering_for_someone_configuration()){
                    if (checklocationRadius(userLocation,pickuplocation)){
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The description is read back from the TextView, which setdata filled
                            // with the same description text.
                            showDialog(""+addressDescription.getText().toString(),mLatitude,mLongitude);
                        }
                    }
                    else {
                        finalizeActivity(""+addressDescription.getText().toString(),mLatitude,mLongitude);

                    }
                }else {
                    finalizeActivity(""+addressDescription.getText().toString(),mLatitude,mLongitude);

                }


            }
        }

        /**
         * Sends the row's server id for deletion. The response goes to case 2 of onFetchComplete,
         * which reloads the list.
         */
        @Click(R.id.delete_favorite_location)
        public void deleteclick() {
            progressbar.setVisibility(View.VISIBLE);
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("id", place_id);
            try {
                apiManagerNew._post("DELETE_FAVORITE_LOCATION", "https://backend.example/multi-service-v3/public/api/user/delete-address", hashMap, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns the pick using the same LATITUDE/LONGITUDE keys this screen reads on entry. The name
     * is prefixed with "", so a null name arrives as the text "null".
     */
    private void finalizeActivity(String name ,String latitude, String longitude) {

        Intent intent = new Intent();
        intent.putExtra("ADDRESS_NAME", "" + name);
        intent.putExtra("LATITUDE", latitude);
        intent.putExtra("LONGITUDE", longitude);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Handles only the autocomplete request code. A cancelled overlay does nothing and leaves the
     * picker open, and every exception in this branch is swallowed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE)
        {
            try
            {
                if (resultCode == RESULT_OK)
                {
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    Log.d("*#*# getAddress", "" + data.getExtras().toString());
                    Log.d("*#*# getAddress", "" + place.getAddress());
                    Log.d("*#*# getAttributions", "" + place.getAttributions());
                    Log.d("*#*# getname", "" + place.getName());
                    Log.d("*#*# getId", "" + place.getId());
                    Log.d("*#*# geWebsiteURI", "" + place.getWebsiteUri());
                    // Stores the chosen place through MyApplication before the result is returned.
                    MyApplication.addToDataBase(place.getName(), place.getAddress(), String.valueOf(place.getLatLng().latitude), String.valueOf(place.getLatLng().longitude), String.valueOf(place.getLatLng().latitude), "5");

                    try {

                        pickuplocation =new Location("");
                        pickuplocation.setLatitude(place.getLatLng().latitude);
                        pickuplocation.setLongitude(place.getLatLng().longitude);

                    }catch (Exception e){}

                    if (sessionManager.getAppConfig().getData().getGeneral_config().isOrdering_for_someone_configuration()){
                        if (checklocationRadius(userLocation,pickuplocation)){
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // The returned name is the place name and address joined by a
                                // space.
                                showDialog(""+ place.getName()+" "+place.getAddress(),String.valueOf(place.getLatLng().latitude),String.valueOf(place.getLatLng().longitude));
                            }
                        }
                        else {
                            finalizeActivity(""+ place.getName()+" "+place.getAddress(),String.valueOf(place.getLatLng().latitude),String.valueOf(place.getLatLng().longitude));

                        }
                    }else {
                        finalizeActivity(""+ place.getName()+" "+place.getAddress(),String.valueOf(place.getLatLng().latitude),String.valueOf(place.getLatLng().longitude));

                    }

                }
                else if (resultCode ==AutocompleteActivity.RESULT_ERROR) {
                    // An autocomplete error is only logged, and the picker stays open.
                    Status status = Autocomplete.getStatusFromIntent(data);
                    Log.i("*****", status.getStatusMessage());
                }
            }catch (Exception e){}
        }
    }

    /**
     * Location.distanceTo gives metres, and dividing by 1000 gives kilometres. The method returns
     * true only when the distance is over 1 km: 1500 m gives 1.5 and true, while 800 m gives 0.8
     * and false.
     */
    public Boolean checklocationRadius(Location source, Location dest) {
        //Convert meters to KM
        double distance = source.distanceTo(dest) / 1000;
        Log.e("Difference in locations",""+distance);
        if (distance<=1.0){
            return false;
        }
        else {
            return true;
        }


    }

    @Override
    public void onFetchResultZero(String response, String apiName) {
    }
    public void doneCLicked() {
    }

    /**
     * Shows a bottom dialog asking whether the ride is for someone else. Yes swaps to the details
     * form. No clears any stored rider details and returns the place. The close icon clears the
     * details but stays on the picker. Save needs both fields filled, stores them and returns the
     * place.
     */
    void showDialog(String placename,String lat,String lng) {
        final Dialog dialog = new Dialog(PlacePickerOldTaxiDesign.this, android.R.style.Theme_Translucent_NoTitleBar);
        /*setting layout for dialog*/
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setContentView(R.layout.ride_for_other_dialog);
        /*initialising dialog views*/
        Button saveDetailsButton = dialog.findViewById(R.id.saveDetailsBtn);
        Button noButton = dialog.findViewById(R.id.noBtn);
        Button yesButton = dialog.findViewById(R.id.yesBtn);
        LinearLayout beginLayout = dialog.findViewById(R.id.beginlayout);
        LinearLayout endLayout = dialog.findViewById(R.id.endLayout);
        EditText nameEdt = dialog.findViewById(R.id.nameEdt);
        EditText numberEdt = dialog.findViewById(R.id.phnEdt);
        ImageView closeIcon = dialog.findViewById(R.id.closeDialog);

        yesButton.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        noButton.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()));
        noButton.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));
        // setCompoundDrawableTintList needs API 23, which is why every caller checks
        // Build.VERSION_CODES.M.
        numberEdt.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));
        saveDetailsButton.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));

        try {
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    beginLayout.setVisibility(View.GONE);
                    endLayout.setVisibility(View.VISIBLE);
                }
            });


            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    sessionManager.setAdditionUserDetails(false);
                    sessionManager.setUserName("");
                    sessionManager.setUserNumber("");
                    dialog.dismiss();
                    finalizeActivity(placename,lat,lng);


                }
            });
            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    sessionManager.setAdditionUserDetails(false);
                    sessionManager.setUserName("");
                    sessionManager.setUserNumber("");
                    dialog.dismiss();


                }
            });
            saveDetailsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // If either field is empty, a toast is shown and the dialog stays open.
                    if (nameEdt.getText().toString().equals("") | numberEdt.getText().toString().equals("")){
                        Toast.makeText(PlacePickerOldTaxiDesign.this, "Please fill required information", Toast.LENGTH_LONG).show();

                    } else{

                        sessionManager.setAdditionUserDetails(true);
                        sessionManager.setUserName(nameEdt.getText().toString());
                        sessionManager.setUserNumber(numberEdt.getText().toString());
                        dialog.dismiss();
                        finalizeActivity(placename,lat,lng);

                    }
                }
            });


        } catch (Exception e) {
        }
        // Shown only after all listeners are attached.
        dialog.show();
    }


}
