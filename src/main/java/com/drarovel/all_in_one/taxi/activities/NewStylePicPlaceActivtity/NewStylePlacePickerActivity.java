/*
 * Lets the user choose a pickup and a drop location, then returns both with their coordinates to
 * the caller. onCreate reads the starting pickup from the intent extras, wires the two text fields
 * to a Places autocomplete overlay, and asks the backend for saved favourite locations.
 * Autocomplete picks arrive in onActivityResult, and backend and search replies arrive in
 * onFetchComplete, which fills the PlaceHolderView with HolderAddress rows. Both paths end in
 * finalizeActivity, where whichEditText decides whether a pick only updates the pickup or
 * completes the drop and finishes with RESULT_OK.
 */
package com.drarovel.all_in_one.taxi.activities.NewStylePicPlaceActivtity;

import android.app.Activity;
import android.content.Intent;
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
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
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
import java.util.UUID;

public class NewStylePlacePickerActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    /**
     * Matched in onActivityResult to recognise results from the overlay started by
     * openGooglePlaceAPiDialoge.
     */
    private static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 332;
    /**
     * These view fields are package-private so the generated ViewBinder can assign them in
     * ButterKnife.bind and null them in unbind.
     */
    ProgressBar progressbar;
    LinearLayout root;
    ImageView back;
    TextView edittext;

    PlaceHolderView placeholder;

    TextView edPickUpLocation;
    private ApiManagerNew apiManagerNew;
    private String TAG = "PlacePickerActivity";
    TextView title_text;
    /**
     * Category codes compared with HolderAddress.mType. Code 4 marks a live search result that has
     * no coordinates yet and must be resolved by place id.
     */
    String CATEGORY_HOME = "1";
    String CATEGORY_WORK = "2";
    String CATEGORY_OTHER = "3";
    String CATEGORY_SEARCHED = "4";
    /**
     * Starting coordinates from the intent; getPlaceAutoCompleteUrl also uses them as the search
     * bias point.
     */
    String LATITUDE = "";
    String LONGITUDE = "";
    private SessionManager sessionManager;
    String googlemapKey = "";
    /**
     * 1 means the pickup field opened autocomplete and 2 the drop field. finalizeActivity treats
     * any value other than 1, including the initial 0, as a drop pick.
     */
    int whichEditText = 0;
    /**
     * Pickup values start as the intent's location and are replaced only by a pickup pick; they
     * are sent back alongside the drop values.
     */
    String PICKUP_LATITUDR = "";
    String PICKUP_LONGITUDE = "";


    String DROP_LATITUDE = "";
    String DROP_LONGITUDE = "";
    String PICKUP_LOCATION = "";
    String DROP_LOCATION = "";
    private Handler handler;
    /**
     * Last favourites reply, kept so the GOOGLE_PLACE_PICKER branch can append the favourites
     * block after the search rows.
     */
    private ModelFavourite modelFavourite;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_style__place_picker);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        // If the extras bundle is missing, the lookup throws and the error is ignored, leaving the
        // pickup values at their empty defaults.
        try {
            LATITUDE = getIntent().getExtras().getString("LATITUDE");
            LONGITUDE = getIntent().getExtras().getString("LONGITUDE");
            PICKUP_LATITUDR = LATITUDE;
            PICKUP_LONGITUDE = LONGITUDE;
            PICKUP_LOCATION = getIntent().getStringExtra("CURRENT_ADDRESS");
            edPickUpLocation.setText(""+PICKUP_LOCATION);
        } catch (Exception e) {

        }
        googlemapKey = sessionManager.getAppConfig().getData().getGeneral_config().getGoogleKey();

        back.setOnClickListener(view -> {
            finish();
        });


        // The drop field sets whichEditText to 2 before opening autocomplete, so its pick
        // completes the screen; the pickup field below sets 1 and only updates the pickup.
        edittext.setOnClickListener(view -> {
            try {
                whichEditText=2;
                openGooglePlaceAPiDialoge();

            } catch (Exception e) {
                e.printStackTrace();
            }
        });


        edPickUpLocation.setOnClickListener(view -> {
            try {
                whichEditText=1;
                openGooglePlaceAPiDialoge();

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Custom fonts apply only when the theme config enables them; any failure while reading
        // the config keeps the layout's default styling.
        try {
            if (sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()) {
                TextviewStyle();
            } else {

            }
        } catch (Exception e) {

        }


        try {
            // Favourites are loaded once at start, and onFetchComplete handles the reply under the
            // VIEW_FAVOURITE_LOCATION tag.
            apiManagerNew._post("VIEW_FAVOURITE_LOCATION", "https://api.example/multi-service-v3/public/api/user/get-favourite-location", null, sessionManager);
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }

    }

    public void TextviewStyle() {
        // Font sizes come from the theme config as strings; a non-numeric value makes
        // Float.parseFloat throw, which the try around the call in onCreate absorbs.
        AppUtils.setTextViewStyle(title_text, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.normal)
                , "BOLD", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);

        AppUtils.setTextViewStyle(edittext, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium)
                , "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);

        AppUtils.setTextViewStyle(edPickUpLocation, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium)
                , "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);


    }

    private void openGooglePlaceAPiDialoge() throws Exception {

        // Only name and coordinates are requested, which is all finalizeActivity receives from a
        // pick.
        List<Place.Field> fields = Arrays.asList(Place.Field.NAME, Place.Field.LAT_LNG);
        // The Places SDK is initialised once per process, so later calls skip this block.
        boolean checkIntialise = Places.isInitialized();
        if (!checkIntialise) {
            try {
                // When the config marks keys as encrypted, the stored key is decrypted with the
                // session's secret key and IV first; if that throws, the catch initialises with
                // the stored value unchanged.
                if (sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()){
                    Places.initialize(getApplicationContext(), ""+ DecryptUtils.decrypt("" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key()
                            , DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())));
                } else {
                    Places.initialize(getApplicationContext(), ""+sessionManager.getAppConfig().getData().getKey_data().getUser_android_key());
                }

            } catch (Exception e) {
                Places.initialize(getApplicationContext(), ""+sessionManager.getAppConfig().getData().getKey_data().getUser_android_key());
            }
        }
        Intent intent;
        // With country-restricted searching on, suggestions are limited to the session's country
        // code.
        if (sessionManager.getAppConfig().getData().getGeneral_config().isRestrict_country_wise_searching()) {
            intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).
                    setCountry(sessionManager.getCountryCode()).
                    build(this);
        } else {
            intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).
                    build(this);
        }

        startActivityForResult(
                intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);


    }


    /**
     * Builds a Places autocomplete query biased to a 1000 m radius around the starting
     * coordinates. For example, input "main st" is encoded as input=main+st.
     */
    public String getPlaceAutoCompleteUrl(String input) {
        StringBuilder urlString = new StringBuilder();
        urlString.append("https://maps.googleapis.com/maps/api/place/autocomplete/json");
        urlString.append("?input=");
        try {
            // If encoding fails the exception is only printed, and the input parameter stays
            // empty.
            urlString.append(URLEncoder.encode(input, "utf8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        urlString.append("&location=");
        urlString.append(LATITUDE + "," + LONGITUDE);
        urlString.append("&radius=" + 1000 + "&language=en");
        urlString.append("&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key());
        // A fresh random session token is created on every call, so each request opens its own
        // session.
        String sessionToken = "" + UUID.randomUUID().toString();
        urlString.append("&sessiontoken=" + sessionToken);
        // The API key is masked so it never reaches the log
        Log.d("FINAL URL:::   ", "" + urlString.toString().replaceAll("&key=[^&]*", "&key=***"));
        return urlString.toString();
    }


    /**
     * Appends a HolderHeader row to the list. A null response or data list throws to the caller,
     * whose catch logs it.
     */
    private void addfavouriteBlock(ModelFavourite response) throws Exception {

        placeholder.addView(new HolderHeader());
        if (response.getData().size() > 0) {
            for (int i = 0; i < response.getData().size(); i++) {
            }
        }


    }

    @Override
    public void onAPIRunningState(int api, String tag) {
        // A state of 0 shows the progress bar; any other value hides it.
        if (api == 0) {
            progressbar.setVisibility(View.VISIBLE);
        } else {
            progressbar.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is neither RESULT_OK nor RESULT_ERROR, so it falls through both
        // branches and changes nothing.
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            try {
                if (resultCode == RESULT_OK) {
                    Place place = Autocomplete.getPlaceFromIntent(data);

                    Log.d("*#*# getAddress", "" + place.getAddress());
                    Log.d("*#*# getAttributions", "" + place.getAttributions());

                    Log.d("*#*# getname", "" + place.getName());
                    Log.d("*#*# getId", "" + place.getId());
                    Log.d("*#*# geWebsiteURI", "" + place.getWebsiteUri());


                    // The place name, not the full address, becomes the shown text, and the
                    // coordinates are turned into strings so they travel as string extras.
                    finalizeActivity(place.getName(), String.valueOf(place.getLatLng().latitude), String.valueOf(place.getLatLng().longitude));

                } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                    // The error status is only logged, and the screen stays open.
                    Status status = Autocomplete.getStatusFromIntent(data);
                    Log.i("*****", status.getStatusMessage());
                }
            } catch (Exception e) {

            }
        }
    }


    @Override
    public void onFetchComplete(Object value, String tag) {
        try {
            // Dispatches on the tag passed when the request was posted. A parsing error in any
            // branch is logged by the outer catch.
            switch (tag) {
                case "VIEW_FAVOURITE_LOCATION":
                    modelFavourite = SingletonGson.getInstance().fromJson("" + value, ModelFavourite.class);
                    // Rows are cleared before rebuilding, so reloading after a delete does not
                    // duplicate entries.
                    placeholder.removeAllViews();

                    placeholder.getViewAdapter().notifyDataSetChanged();
                    addfavouriteBlock(modelFavourite);


                    break;
                case "DELETE_FAVORITE_LOCATION":
                    progressbar.setVisibility(View.GONE);
                    ModelDeleteFavorite modelDeleteFavorite = SingletonGson.getInstance().fromJson("" + value, ModelDeleteFavorite.class);
                    // A result of "1" marks a successful delete, which triggers a fresh favourites
                    // load that rebuilds the list.
                    if (modelDeleteFavorite.getResult().equals("1")) {
                        apiManagerNew._post("VIEW_FAVOURITE_LOCATION", "https://api.example/multi-service-v3/public/api/user/get-favourite-location", null, sessionManager);
                    }
                    break;

                case "GOOGLE_PLACE_PICKER":
                    ModelGoogleApiStatus modelGoogleApiStatus = SingletonGson.getInstance().fromJson("" + value, ModelGoogleApiStatus.class);


                    if (modelGoogleApiStatus.getStatus().equals("OK")) {
                        ModelGooglePlacePicker mg = SingletonGson.getInstance().fromJson("" + value, ModelGooglePlacePicker.class);
                        // Each prediction becomes a searched row with placeholder coordinate text;
                        // its real coordinates are fetched by place id when the row is tapped.
                        for (int i = 0; i < mg.getPredictions().size(); i++) {
                            placeholder.addView(new HolderAddress(mg.getPredictions().get(i).getStructured_formatting().getMain_text(), "" + mg.getPredictions().get(i).getDescription(), "longitude", "longitude", "" + mg.getPredictions().get(i).getPlace_id(), CATEGORY_SEARCHED));
                        }
                        addfavouriteBlock(modelFavourite);
                    }
                    // REQUEST_DENIED is shown to the user in a snackbar; other non-OK statuses are
                    // ignored.
                    if (modelGoogleApiStatus.getStatus().equals("REQUEST_DENIED")) {
                        Snackbar.make(root, "Permission denied from google api console ", Snackbar.LENGTH_SHORT).show();
                    }
                    break;
            }
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while parsing " + e.getMessage());
        }
    }

    /**
     * A pickup pick only updates the pickup text and values and keeps the screen open. Any other
     * pick stores the drop, returns six extras with RESULT_OK and finishes. For example, picking a
     * pickup and then a drop returns the chosen pickup, while a drop alone returns the intent's
     * starting pickup.
     */
    private void finalizeActivity(String address, String latitude, String longitude) {

        if (whichEditText == 1) {
            PICKUP_LOCATION = address;
            edPickUpLocation.setText("" + address);
            PICKUP_LATITUDR = latitude;
            PICKUP_LONGITUDE = longitude;

        } else {
            edittext.setText("" + address);
            DROP_LOCATION = address;
            DROP_LATITUDE = latitude;
            DROP_LONGITUDE = longitude;

            Intent returnIntent = new Intent();
            returnIntent.putExtra("ADDRESS_NAME", "" + DROP_LOCATION);
            returnIntent.putExtra("LATITUDE", DROP_LATITUDE);
            returnIntent.putExtra("LONGITUDE", DROP_LONGITUDE);
            returnIntent.putExtra("PICKUP_LOCATION", PICKUP_LOCATION);
            returnIntent.putExtra("PICK_LATITUDE", PICKUP_LATITUDR);
            returnIntent.putExtra("PICK_LONGITUDE", PICKUP_LONGITUDE);

            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
    }


    @Override
    public void onFetchResultZero(String TAG, String value) {

    }

    /**
     * One row of the address list, inflated from holder_address by the placer library. mType
     * selects its icon and title, and whether the delete button shows.
     */
    @Layout(R.layout.holder_address)
    class HolderAddress {

        @com.sam.placer.annotations.View(R.id.main_address)
        TextView mainAddress;
        @com.sam.placer.annotations.View(R.id.address_description)
        TextView addressDescription;
        private String addressName;
        private String addressdescription;
        @com.sam.placer.annotations.View(R.id.address_image)
        ImageView addressImage;
        @com.sam.placer.annotations.View(R.id.delete_favorite_location)
        ImageView delete_favorite_location;
        private String mType;
        private String mLatitude;
        private String mLongitude;
        private String place_id;


        HolderAddress(String addressName, String addressdescription, String latitude, String longitude, String place_id, String mType) {
            this.addressName = addressName;
            this.addressdescription = addressdescription;
            this.mType = mType;
            this.mLatitude = latitude;
            this.mLongitude = longitude;
            this.place_id = place_id;
        }

        @Resolve
        private void setdata() {
            try {
                if (sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()) {
                    AppUtils.setTextViewStyle(mainAddress, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium)
                            , "BOLD", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, NewStylePlacePickerActivity.this);
                    AppUtils.setTextViewStyle(addressDescription, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small)
                            , "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, NewStylePlacePickerActivity.this);
                }
            } catch (Exception e) {

            }

            addressDescription.setText("" + addressdescription);

            if (mType.equals("" + CATEGORY_SEARCHED)) {
                delete_favorite_location.setVisibility(View.GONE);
                mainAddress.setText("" + addressName);
                addressImage.setImageResource(R.drawable.ic_location);
            }

            if (mType.equals("" + CATEGORY_OTHER)) {
                delete_favorite_location.setVisibility(View.VISIBLE);
                mainAddress.setText("" + addressName);
                addressImage.setImageResource(R.drawable.ic_favorite_black_24dp);
            }

            if (mType.equals("" + CATEGORY_HOME)) {
                delete_favorite_location.setVisibility(View.VISIBLE);
                mainAddress.setText("" + getResources().getString(R.string.home));
                addressImage.setImageResource(R.drawable.ic_home_black_24dp);
            }

            if (mType.equals("" + CATEGORY_WORK)) {
                delete_favorite_location.setVisibility(View.VISIBLE);
                mainAddress.setText("" + getResources().getString(R.string.work));
                addressImage.setImageResource(R.drawable.ic_work_black_24dp);
            }

        }

        @Click(R.id.address_view)
        private void setOnClick() {
            // Searched places carry no coordinates yet, so they are looked up by place id
            if (mType.equals("" + CATEGORY_SEARCHED)) {
                // The details request asks only for geometry, which holds the coordinates needed
                // to finish.
                String url = "https://maps.googleapis.com/maps/api/place/details/json?placeid=" + place_id + "&fields=geometry&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key();
                DrarovelLog.logD("GOOGLE_PLACE_ID_RESPONSE",""+url.replaceAll("&key=[^&]*", "&key=***"));
                progressbar.setVisibility(View.VISIBLE);
                AndroidNetworking.get(url).build().getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            progressbar.setVisibility(View.GONE);
                            ModelPlaceIdResponse modelPlaceIdResponse = SingletonGson.getInstance().fromJson("" + response, ModelPlaceIdResponse.class);


                            // The description, not the main text, becomes the returned address.
                            finalizeActivity( "" + addressdescription, "" + modelPlaceIdResponse.getResult().getGeometry().getLocation().getLat(), "" + modelPlaceIdResponse.getResult().getGeometry().getLocation().getLng());
                        } catch (Exception e) {
                            DrarovelLog.logE(TAG, "Exception caught while parsing " + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // The error body is shown as a toast, and the screen stays open.
                        Toast.makeText(NewStylePlacePickerActivity.this, "" + anError.getErrorBody(), Toast.LENGTH_SHORT).show();
                    }
                });

            } else {
                // Favourite rows already carry coordinates, so they finish directly with the
                // description shown on screen.
                finalizeActivity("" + addressDescription.getText().toString(), mLatitude, mLongitude);
            }


        }

        @Click(R.id.delete_favorite_location)
        public void deleteclick() {

            // Deletes the favourite whose id is stored in place_id. The DELETE_FAVORITE_LOCATION
            // branch of onFetchComplete hides this progress bar and reloads the list on success.
            progressbar.setVisibility(View.VISIBLE);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("id", place_id);

            try {
                apiManagerNew._post("DELETE_FAVORITE_LOCATION", "https://api.example/multi-service-v3/public/api/user/delete-address", hashMap, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Gson target for the delete reply; only result is read, and it serves as the success flag.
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
