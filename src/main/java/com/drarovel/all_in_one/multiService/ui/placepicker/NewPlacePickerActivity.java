/*
 * Lets the user pick a location and returns it to the calling activity as ADDRESS_NAME, LATITUDE
 * and LONGITUDE extras. onCreate binds views, applies styling, reads the caller's coordinates and
 * posts GET_ADDRESS; onFetchComplete parses the reply and addfavouriteBlock turns each saved
 * address into a HolderAddress row. Tapping the search field opens the Places autocomplete
 * overlay, whose choice arrives in onActivityResult. A tapped row, a searched place resolved
 * through a details request, or an autocomplete result each end in finalizeActivity, which sets
 * RESULT_OK and finishes. Deleting a row posts DELETE_FAVORITE_LOCATION, and a successful reply
 * reloads the list.
 */
package com.drarovel.all_in_one.multiService.ui.placepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.drarovel.all_in_one.DecryptUtils;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.AddAddressResponse;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelFavourite;
import com.drarovel.all_in_one.multiService.model.ModelPlaceIdResponse;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Implements ApiManagerNew.APIFETCHER so apiManagerNew, built with this activity as listener,
 * reports request progress to onAPIRunningState and replies, keyed by the tag given to _post, to
 * onFetchComplete.
 */
public class NewPlacePickerActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {


    /*------------------VARIABLES---------------------*/
    private String TAG = "PlacePickerActivity";
    /**
     * Identifies the autocomplete overlay started in openGooglePlaceAPiDialoge; onActivityResult
     * ignores results carrying any other code.
     */
    private static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 332;

    /**
     * Category codes compared as strings with HolderAddress.mType, so a server category of "1"
     * gets the home label and icon, "2" work and "3" the favourite icon; CATEGORY_SEARCHED marks
     * rows whose coordinates are fetched on tap.
     */
    int CATEGORY_HOME = 1;
    int CATEGORY_WORK = 2;
    int CATEGORY_OTHER = 3;
    int CATEGORY_SEARCHED = 4;
    /**
     * Caller's coordinates from the intent extras; they only feed the location bias in
     * getPlaceAutoCompleteUrl. They stay empty if reading the extras throws, and become null if
     * the extras exist but lack these keys.
     */
    String LATITUDE = "";
    String LONGITUDE = "";

    private ModelFavourite modelFavourite;

    /**
     * Supplies colours, app config, keys, country code and the decryption key and IV; it is
     * created in onCreate, so nothing that reads it may run earlier.
     */
    private SessionManager sessionManager;

    private ApiManagerNew apiManagerNew;

    String googlemapKey = "" ;

    /**
     * Last parsed GET_ADDRESS reply, replaced on every reload of the list.
     */
    AddAddressResponse addressResponse;

    /*------------------VIEW BINDINGS-----------------*/
    ProgressBar progressbar;

    LinearLayout root;

    ImageView back;

    TextView edittext;

    /**
     * Holds one HolderAddress per saved address; it is cleared before each refill in
     * onFetchComplete.
     */
    PlaceHolderView placeholder;

    PlaceHolderView placeholderRecent;

    AVLoadingIndicatorView progressIndicator;

    TextView recent_text;

    View recent_view;

    TextView favlocation_text;

    private Handler handler;
    /**
     * Set per row in addfavouriteBlock and copied into each HolderAddress; it is false only for
     * the final row, so view_new is hidden on that row alone.
     */
    boolean visible = true;

    /*------------------ACTIVITY METHODS---------------------*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_place_picker);
        // Must follow setContentView: it fills the view fields through the generated binder, and
        // every use of progressIndicator, back or edittext below would otherwise hit null.
        ButterKnife.bind(this);


        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        changeStatusbarColour(sessionManager.getPrimaryColor() + "");
        // loading indicator style and colour
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        // Color.parseColor throws IllegalArgumentException if the stored primary colour is not a
        // valid colour string, which would end onCreate here.
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));


        try {
            // getExtras returns null when the caller sent no extras; the resulting exception is
            // swallowed and both coordinates keep their defaults.
            LATITUDE = getIntent().getExtras().getString("LATITUDE");
            LONGITUDE = getIntent().getExtras().getString("LONGITUDE");
        } catch (Exception e) {

        }

        // Walks the cached config without a guard; a null link anywhere in the chain throws out of
        // onCreate because this line has no try.
        googlemapKey = sessionManager.getAppConfig().getData().getGeneral_config().getGoogleKey();

        // close activity if user clicks on the back arrow
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        AutocompleteSessionToken.newInstance();

        // open google places dialoge
        edittext.setOnClickListener(v -> {
            try {
                openGooglePlaceAPiDialoge();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        try {
            // Starts loading the saved addresses; the reply arrives in onFetchComplete under the
            // GET_ADDRESS tag, and a failure to start the call is only logged, leaving the list
            // empty.
            apiManagerNew._post("GET_ADDRESS",
                    "https://backend.example/multi-service-v3/public/api/user/get-address", null, sessionManager);
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }
    } // on create method

    /*------------------GOOGLE PLACE API-------------------*/
    private void openGooglePlaceAPiDialoge() throws Exception {
        // Initialize the SDK
        if (!Places.isInitialized()) {
            // Places is initialised at most once per process. When the config asks for encrypted
            // values the stored key is decrypted with the session's secret key and IV; a failure
            // while decrypting or while reading the config falls back to initialising with the
            // stored value as is.
            try {
                if (sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration() == true) {


                    try {
                        Places.initialize(getApplicationContext(), "" +
                                DecryptUtils.decrypt("" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key(),
                                        DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())));
                    } catch (Exception e) {
                        Places.initialize(getApplicationContext(), "" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key());
                    }

                } else {
                    Places.initialize(getApplicationContext(), "" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key());
                }
            } catch (Exception e) {
                Places.initialize(getApplicationContext(), "" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key());
            }
        }
        // Only these fields are requested, so the returned Place carries name, coordinates,
        // address and address components; onActivityResult reads the name, address and LatLng.
        List<Place.Field> placeFields = Arrays.asList(Place.Field.NAME, Place.Field.LAT_LNG,
                Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS);

        Intent intent = null;
        // With country restriction on, the overlay suggests only places in the session's country
        // code; otherwise suggestions are not limited by country.
        if (sessionManager.getAppConfig().getData().getGeneral_config().isRestrict_country_wise_searching() == true) {
            intent = new Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.OVERLAY, placeFields).setCountry(sessionManager.getCountryCode())
                    .build(this);
        } else {
            intent = new Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.OVERLAY, placeFields)
                    .build(this);
        }

        // The chosen place or error status comes back in onActivityResult under
        // PLACE_AUTOCOMPLETE_REQUEST_CODE.
        startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);

    }

    /**
     * Builds a Places Autocomplete web request for input, biased to the caller's coordinates
     * within a 1000 metre radius and in English. The input is URL-encoded as UTF-8, while LATITUDE
     * and LONGITUDE are appended unencoded, so latitude 12.9 and longitude 77.6 give
     * location=12.9,77.6. Each call adds a new random session token, so two calls never share one.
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
        urlString.append((LATITUDE + "," + LONGITUDE));
        urlString.append("&radius=" + 1000 + "&language=en");
        urlString.append("&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key());
        String randomuuid = UUID.randomUUID().toString();
        urlString.append("&sessiontoken=");
        urlString.append(randomuuid);


        // the API key is masked in the log
        Log.d("FINAL URL:::   ", urlString.toString().replaceAll("&key=[^&]*", "&key=***"));


        return urlString.toString();
    }

    /*------------------PLACE DATA ADAPTER---------------------*/
    @Layout(R.layout.holder_address)
    class HolderAddress {

        @com.sam.placer.annotations.View(R.id.address_description)
        TextView addressDescription;

        @com.sam.placer.annotations.View(R.id.delete_favorite_location)
        ImageView delete_favorite_location;

        @com.sam.placer.annotations.View(R.id.view_new)
        View view_new;

        @com.sam.placer.annotations.View(R.id.main_address)
        TextView mainAddress;

        @com.sam.placer.annotations.View(R.id.address_image)
        ImageView addressImage;
        /**
         * Row data captured at construction and read by setdata and the click handlers; the
         * annotated views above are bound from holder_address by the PlaceHolderView library.
         */
        private String addressName;
        private String addressdescription;
        String mType;
        private double mLatitude;
        private double mLongitude;
        private String place_id;
        /**
         * Shadows the activity's visible field, so each row keeps the value it was built with even
         * as the loop goes on changing the outer one.
         */
        boolean visible;


        /**
         * For rows built in addfavouriteBlock place_id is the saved address id that deleteclick
         * sends to the server; for CATEGORY_SEARCHED rows setOnClick uses it as a Places place id.
         */
        HolderAddress(String addressName, String addressdescription, double latitude, double longitude, String place_id, String mType, boolean visible) {
            this.addressName = addressName;
            this.addressdescription = addressdescription;
            this.mType = mType;
            this.mLatitude = latitude;
            this.mLongitude = longitude;
            this.place_id = place_id;
            this.visible = visible;
        }

        /**
         * Runs when the row is shown and picks label, icon and delete button from mType. Searched
         * and unmatched types hide the delete button; type 3 and "6" show addressName with the
         * favourite or pin icon; home and work ignore addressName and show the localized label.
         * For example a saved row built with type "6" shows its composed house, floor, building
         * and address text with the pin icon and a visible delete button.
         */
        @Resolve
        private void setdata() {

            if (visible) {
                view_new.setVisibility(View.VISIBLE);
            } else {

                view_new.setVisibility(View.GONE);

            }


            addressDescription.setText("" + addressdescription);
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

        /**
         * Searched rows carry no coordinates, so a tap requests only the geometry of place_id from
         * the Place Details web service and finishes with those coordinates; every other row
         * finishes at once with the shown description and the stored latitude and longitude.
         */
        @Click(R.id.parent_layout)
        private void setOnClick() {
            if (mType.equalsIgnoreCase("" + CATEGORY_SEARCHED)) {
                String url = "https://maps.googleapis.com/maps/api/place/details/json?placeid=" + place_id + "&fields=geometry&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key();
                // The request URL is logged with its key value replaced by asterisks.
                DrarovelLog.logD("GOOGLE_PLACE_ID_RESPONSE", "" + url.replaceAll("&key=[^&]*", "&key=***"));
                progressIndicator.smoothToShow();
                AndroidNetworking.get(url)
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    progressIndicator.smoothToHide();
                                    // close activity and enter lat and long
                                    ModelPlaceIdResponse modelPlaceIdResponse = SingletonGson.getInstance().fromJson("" + response, ModelPlaceIdResponse.class);
                                    // addressdescription, not the displayed name, becomes
                                    // ADDRESS_NAME; if the reply lacks a result or geometry the
                                    // exception is logged and the picker stays open.
                                    finalizeActivity("" + addressdescription, "" + modelPlaceIdResponse.getResult().getGeometry().getLocation().getLat(), "" + modelPlaceIdResponse.getResult().getGeometry().getLocation().getLng());
                                } catch (Exception e) {
                                    DrarovelLog.logE(TAG, "Exception caught while parsing " + e.getMessage());
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                // A failed details request only shows the error body as a toast;
                                // the picker stays open.
                                Toast.makeText(NewPlacePickerActivity.this, "" + anError.getErrorBody(), Toast.LENGTH_SHORT).show();
                            }
                        });
            } else {
                // Uses the text already shown in the description view, which setdata filled from
                // addressdescription.
                finalizeActivity("" + addressDescription.getText().toString(), String.valueOf(mLatitude), String.valueOf(mLongitude));

            }
        }

        /**
         * Sends this row's place_id as the id field to the delete endpoint; the indicator shown
         * here is hidden, and the list reloaded on success, when onFetchComplete receives
         * DELETE_FAVORITE_LOCATION.
         */
        @Click(R.id.delete_favorite_location)

        public void deleteclick() {

            progressIndicator.smoothToShow();
            HashMap<String, String> body = new HashMap<>();
            body.put("id", place_id);
            try {
                apiManagerNew._post("DELETE_FAVORITE_LOCATION",
                        "https://backend.example/multi-service-v3/public/api/user/delete-address", body, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    // change loading state
    @Override
    public void onAPIRunningState(int REQUEST_CODE, String tag) {
        // A REQUEST_CODE of 0 is treated as a request starting and any other value as finished, so
        // the indicator stays visible only while ApiManagerNew reports 0.
        if (REQUEST_CODE == 0) {
            progressIndicator.smoothToShow();
        } else {
            progressIndicator.smoothToHide();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success the place is saved through MyApplication.addToDataBase and returned with name
        // and address joined by a space, so "Central Park" and "New York, NY" give "Central Park
        // New York, NY". Any exception here, such as a Place without LatLng, is swallowed and the
        // picker stays open.
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {

            try {
                if (resultCode == RESULT_OK) {
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    Log.d("*#*# getAddress", data.getExtras().toString());
                    Log.d("*#*# getAddress", place.getAddress() + "");
                    Log.d("*#*# getAttributions", place.getAttributions() + "");
                    Log.d("*#*# getname", place.getName() + "");
                    Log.d("*#*# getId", place.getId() + "");
                    Log.d("*#*# geWebsiteURI", place.getWebsiteUri() + "");
                    MyApplication.addToDataBase(place.getName(), place.getAddress(), String.valueOf(place.getLatLng().latitude),
                            String.valueOf(place.getLatLng().longitude), String.valueOf(place.getLatLng().latitude), "5");
                    // close activity and enter lat and long
                    finalizeActivity(place.getName() + " " + place.getAddress(), String.valueOf(place.getLatLng().latitude), String.valueOf(place.getLatLng().longitude));
                } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                    // An autocomplete error is only logged; the picker stays open so the user can
                    // search again.
                    Status status = Autocomplete.getStatusFromIntent(data);
                    Log.i("*****", status.getStatusMessage());

                }
            } catch (Exception e) {

            }
        }
    }

    //-------------------------------------------
    private void addfavouriteBlock(AddAddressResponse model) throws Exception {

        // An empty list hides the saved-location header and list; otherwise each address becomes
        // one HolderAddress row, added in the order the server sent them.
        if (model.getData().size() > 0) {
            favlocation_text.setVisibility(View.VISIBLE);
            placeholder.setVisibility(View.VISIBLE);
            for (int i = 0; i < model.getData().size(); i++) {


                // Only the last row gets visible false.
                if (i == model.getData().size() - 1) {
                    visible = false;
                } else {
                    visible = true;
                }


                try {

                    // With encryption on, address, coordinates and the house, floor and building
                    // parts arrive encrypted and are decrypted with the session's secret key and
                    // IV; category is compared as plain text to choose the branch.
                    if (sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration() == true) {

                        // An empty category builds the row name by prefixing each non-empty house
                        // name, floor and building, each followed by a space, to the address, and
                        // tags the row "6". For example house "12", floor "", building "Oak Tower"
                        // and address "Main St" give "12 Oak Tower Main St".
                        if (model.getData().get(i).category.equalsIgnoreCase("")) {

                            String finalAddress = "";
                            String fname = "";


                            if (!model.getData().get(i).getHouse_name().isEmpty()) {
                                fname = fname + DecryptUtils.decrypt("" + model.getData().get(i).getHouse_name(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                        DecryptUtils.generateIVnew(sessionManager.getIv())) + " ";
                            }

                            if (!model.getData().get(i).getFloor().isEmpty()) {
                                fname = fname + DecryptUtils.decrypt("" + model.getData().get(i).getFloor(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                        DecryptUtils.generateIVnew(sessionManager.getIv())) + " ";
                            }

                            if (!model.getData().get(i).getBuilding().isEmpty()) {
                                fname = fname + DecryptUtils.decrypt("" + model.getData().get(i).getBuilding(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                        DecryptUtils.generateIVnew(sessionManager.getIv())) + " ";
                            }


                            String address = DecryptUtils.decrypt("" + model.getData().get(i).getAddress(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                    DecryptUtils.generateIVnew(sessionManager.getIv()));
                            finalAddress = fname + address;
                            String lat = DecryptUtils.decrypt("" + model.getData().get(i).getLatitude(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                    DecryptUtils.generateIVnew(sessionManager.getIv()));
                            String lon  = DecryptUtils.decrypt("" + model.getData().get(i).getLongitude(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                    DecryptUtils.generateIVnew(sessionManager.getIv()));


                            // Decrypted coordinates go through Double.parseDouble, so a value that
                            // is not numeric throws and sends this row to the plain-text fallback
                            // below.
                            placeholder.addView(new HolderAddress(finalAddress, address, Double.parseDouble(lat  + ""), Double.parseDouble(lon  + ""), model.getData().get(i).getId() + "", "6", visible));


                        } else {



                            String address = DecryptUtils.decrypt("" + model.getData().get(i).getAddress(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                    DecryptUtils.generateIVnew(sessionManager.getIv()));
                            String lat = DecryptUtils.decrypt("" + model.getData().get(i).getLatitude(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                    DecryptUtils.generateIVnew(sessionManager.getIv()));
                            String lon  = DecryptUtils.decrypt("" + model.getData().get(i).getLongitude(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                    DecryptUtils.generateIVnew(sessionManager.getIv()));


                            // Typed rows keep the server category as mType and use address_title
                            // as their name; setdata swaps in the home or work label for those
                            // categories.
                            placeholder.addView(new HolderAddress(model.getData().get(i).getAddress_title(), address, Double.parseDouble(lat), Double.parseDouble(lon), model.getData().get(i).getId() + "", model.getData().get(i).getCategory(), visible));


                        }


                    } else {


                        // Same composition as the encrypted branch, applied to the values as
                        // received.
                        if (model.getData().get(i).category.equalsIgnoreCase("")) {

                            String finalAddress = "";
                            String fname = "";


                            if (!model.getData().get(i).getHouse_name().isEmpty()) {
                                fname = fname + "" + model.getData().get(i).getHouse_name() + " ";
                            }

                            if (!model.getData().get(i).getFloor().isEmpty()) {
                                fname = fname + "" + model.getData().get(i).getFloor() + " ";
                            }

                            if (!model.getData().get(i).getBuilding().isEmpty()) {
                                fname = fname + "" + model.getData().get(i).getBuilding() + " ";
                            }

                            finalAddress = fname + "" + model.getData().get(i).getAddress();


                            placeholder.addView(new HolderAddress(finalAddress, model.getData().get(i).getAddress(), Double.parseDouble(model.getData().get(i).getLatitude()), Double.parseDouble(model.getData().get(i).getLongitude()), model.getData().get(i).getId() + "", "6", visible));


                        } else {
                            placeholder.addView(new HolderAddress(model.getData().get(i).getAddress_title(), model.getData().get(i).getAddress(), Double.parseDouble(model.getData().get(i).getLatitude()), Double.parseDouble(model.getData().get(i).getLongitude()), model.getData().get(i).getId() + "", model.getData().get(i).getCategory(), visible));


                        }


                    }


                } catch (Exception e) {
                    // A failure anywhere in the path above retries this row treating every field
                    // as plain text. If that also throws, the exception leaves addfavouriteBlock
                    // and is logged in onFetchComplete, so no later rows are added.
                    if (model.getData().get(i).category.equalsIgnoreCase("")) {

                        String finalAddress = "";
                        String fname = "";


                        if (!model.getData().get(i).getHouse_name().isEmpty()) {
                            fname = fname + model.getData().get(i).getHouse_name() + " ";
                        }

                        if (!model.getData().get(i).getFloor().isEmpty()) {
                            fname = fname + model.getData().get(i).getFloor() + " ";
                        }

                        if (!model.getData().get(i).getBuilding().isEmpty()) {
                            fname = fname + model.getData().get(i).getBuilding() + " ";
                        }

                        finalAddress = fname + model.getData().get(i).getAddress();


                        placeholder.addView(new HolderAddress(finalAddress, model.getData().get(i).getAddress(), Double.parseDouble(model.getData().get(i).getLatitude()), Double.parseDouble(model.getData().get(i).getLongitude()), model.getData().get(i).getId() + "", "6", visible));


                    } else {
                        placeholder.addView(new HolderAddress(model.getData().get(i).getAddress_title(), model.getData().get(i).getAddress(), Double.parseDouble(model.getData().get(i).getLatitude()), Double.parseDouble(model.getData().get(i).getLongitude()), model.getData().get(i).getId() + "", model.getData().get(i).getCategory(), visible));


                    }

                }
            }
        } else {

            // Hides the header and list when the server returned no addresses.
            favlocation_text.setVisibility(View.GONE);
            placeholder.setVisibility(View.GONE);
        }


    }

    /*---------------ON API RESPONSE---------------*/
    @Override
    public void onFetchComplete(Object response, String TAG1) {
        try {
            // Dispatches on the tag given to _post; an unmatched tag does nothing, and any parse
            // or view exception in a branch is logged and dropped.
            switch (TAG1) {
                case "GET_ADDRESS":
                    // handle address list response
                    addressResponse = SingletonGson.getInstance().fromJson("" + response, AddAddressResponse.class);
                    // The list is cleared before it is refilled, so a reload after a delete does
                    // not duplicate rows.
                    placeholder.removeAllViews();
                    placeholder.getViewAdapter().notifyDataSetChanged();
                    addfavouriteBlock(addressResponse);
                    break;

                case "VIEW_FAVOURITE_LOCATION":
                    // parse favourite locations and clear the list
                    modelFavourite = SingletonGson.getInstance().fromJson("" + response, ModelFavourite.class);
                    placeholder.removeAllViews();
                    placeholder.getViewAdapter().notifyDataSetChanged();

                    break;

                case "GOOGLE_PLACE_PICKER":

                    break;

                case "DELETE_FAVORITE_LOCATION":
                    progressIndicator.smoothToHide();
                    // Parsed into the nested ModelDeleteFavorite; a result other than "1" leaves
                    // the list as it was, and a reply without a result field throws and is logged
                    // below.
                    ModelDeleteFavorite modelDeleteFavorite = SingletonGson.getInstance().fromJson("" + response, ModelDeleteFavorite.class);
                    // After a successful delete the saved address list is requested again; its
                    // handler clears the list and fills it back in.
                    if (modelDeleteFavorite.getResult().equals("1")) {
                        apiManagerNew._post("GET_ADDRESS",
                                "https://backend.example/multi-service-v3/public/api/user/get-address", null, sessionManager);
                    }
                    break;
            }

        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while parsing " + e.getMessage());
        }
    }

    /**
     * Left empty, so a zero-result reply changes neither the list nor the indicator.
     */
    @Override
    public void onFetchResultZero(String TAG, String response) {

    }

    // return the selected address and its coordinates to the caller
    private void finalizeActivity(String address, String latitude, String longitude) {
        // Coordinates are returned as strings such as "12.9716", not doubles, so the caller reads
        // LATITUDE and LONGITUDE with getStringExtra; setResult comes before finish so the caller
        // receives RESULT_OK.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("ADDRESS_NAME", "" + address);
        returnIntent.putExtra("LATITUDE", latitude);
        returnIntent.putExtra("LONGITUDE", longitude);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Gson target for the delete reply, holding result, message and a data list of unspecified
     * element type; only result is read, in onFetchComplete.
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


}
