/*
 * Lets the user tag an address as home, work or a named other place and save it to the server. The
 * address and coordinates arrive as intent extras and can be replaced by a place picked in the
 * Places autocomplete overlay, whose result comes back through onActivityResult. Tapping one of
 * three category tiles restyles all three and records the choice in favorite_address, showing the
 * name field only for the third. The save button posts the fields through ApiManagerNew, which
 * reports progress to onAPIRunningState and the reply to onFetchComplete. A reply with result "1"
 * returns to the saved-address list and closes this screen.
 */
package com.drarovel.all_in_one.taxiNewDesigns.viewListSavedAddresses;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.models.ModelAddAddress;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Passed to ApiManagerNew as its callback receiver, so the "SAVE_ADDRESS" tag given with the
 * request comes back as the from argument of the callbacks below.
 */
public class SaveFavoriteAddress extends BaseActivity implements ApiManagerNew.APIFETCHER{

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    TextView tv_destination;
    LinearLayout home,work,others,name_layout;
    EditText address_name;
    TextView enter_address;
    ImageView work_image,home_image,other_image;
    TextView home_text,other_text,work_text;
    AVLoadingIndicatorView progressIndicator;

    ProgressDialog progressDialog;
    private ApiManagerNew apiManagerNew;
    private SessionManager sessionManager;

    // 1 = home, 2 = work, 3 = others
    String favorite_address = "";
    /**
     * Coordinates are kept as text and sent as-is; all three start from the intent extras and are
     * replaced when a place is picked.
     */
    String address = "";
    String LAT = "";
    String LNG = "";

    /**
     * Only compared in onActivityResult to recognise the autocomplete result.
     */
    private static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 332;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_favorite_address);
        // Must come before any use of the view fields below, which are still null until the binder
        // runs.
        ButterKnife.bind(this);
        // this is passed twice: once as the context and once as the receiver of the fetch
        // callbacks.
        apiManagerNew = new ApiManagerNew(this, this);
        sessionManager = new SessionManager(this);
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        // Color.parseColor throws IllegalArgumentException on a malformed string, so the stored
        // primary colour must be a valid colour string here and in every click handler.
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        // Prefixing with "" turns a missing extra into the text "null" rather than a null
        // reference, so later equals calls cannot throw.
        address = "" + getIntent().getStringExtra("ADDRESS");
        LAT = "" + getIntent().getStringExtra("LAT");
        LNG = "" + getIntent().getStringExtra("LNG");
        enter_address.setText("" + address);

        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        // All three icons start in the default tint, no tile is highlighted yet, and
        // favorite_address stays "".
        ColorStateList defaultColors = ColorStateList.valueOf(Color.parseColor("#ced5d6"));
        home_image.setImageTintList(defaultColors);
        work_image.setImageTintList(defaultColors);
        other_image.setImageTintList(defaultColors);
        findViewById(R.id.btnSave).setBackgroundColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        // Each tile handler restyles all three tiles, so exactly one is highlighted whichever was
        // selected before; home and work hide the name field because only category "3" sends a
        // name.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name_layout.setVisibility(View.GONE);
                favorite_address = "1";
                ColorStateList stateList = ColorStateList.valueOf(Color.parseColor("" + sessionManager.getPrimaryColor()));
                ColorStateList defaultColors = ColorStateList.valueOf(Color.parseColor("#ced5d6"));
                home.setBackground(AppUtils.getRoundCornerOutline("" + sessionManager.getPrimaryColor()));
                home_text.setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
                home_image.setImageResource(R.drawable.ic_red_home);
                home_image.setImageTintList(stateList);
                other_image.setImageResource(R.drawable.ic_location);
                other_text.setTextColor(Color.parseColor("#95a5a6"));
                other_image.setImageTintList(defaultColors);
                others.setBackgroundResource(R.drawable.custom_button_link);
                work.setBackgroundResource(R.drawable.custom_button_link);
                work_text.setTextColor(Color.parseColor("#95a5a6"));
                work_image.setImageResource(R.drawable.ic_work_black_24dp);
                work_image.setImageTintList(defaultColors);
            }
        });

        work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                favorite_address = "2";
                name_layout.setVisibility(View.GONE);
                ColorStateList stateList = ColorStateList.valueOf(Color.parseColor("" + sessionManager.getPrimaryColor()));
                ColorStateList defaultColors = ColorStateList.valueOf(Color.parseColor("#ced5d6"));

                home.setBackgroundResource(R.drawable.custom_button_link);
                home_text.setTextColor(Color.parseColor("#95a5a6"));
                home_image.setImageResource(R.drawable.ic_home_black_24dp);
                home_image.setImageTintList(defaultColors);

                other_image.setImageResource(R.drawable.ic_location);
                other_image.setImageTintList(defaultColors);
                other_text.setTextColor(Color.parseColor("#95a5a6"));
                others.setBackgroundResource(R.drawable.custom_button_link);

                work.setBackground(AppUtils.getRoundCornerOutline("" + sessionManager.getPrimaryColor()));
                work_text.setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
                work_image.setImageResource(R.drawable.red_work_icon);
                work_image.setImageTintList(stateList);
            }
        });
        // Shows name_layout; whatever is typed into address_name is sent as other_name.
        others.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                favorite_address = "3";
                name_layout.setVisibility(View.VISIBLE);
                ColorStateList stateList = ColorStateList.valueOf(Color.parseColor("" + sessionManager.getPrimaryColor()));
                ColorStateList defaultColors = ColorStateList.valueOf(Color.parseColor("#ced5d6"));
                home.setBackgroundResource(R.drawable.custom_button_link);
                home_text.setTextColor(Color.parseColor("#95a5a6"));
                home_image.setImageResource(R.drawable.ic_home_black_24dp);
                home_image.setImageTintList(defaultColors);
                other_image.setImageResource(R.drawable.ic_red_color);
                other_image.setImageTintList(stateList);
                other_text.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));
                others.setBackground(AppUtils.getRoundCornerOutline("" + sessionManager.getPrimaryColor()));
                work.setBackgroundResource(R.drawable.custom_button_link);
                work_text.setTextColor(Color.parseColor("#95a5a6"));
                work_image.setImageResource(R.drawable.ic_work_black_24dp);
                work_image.setImageTintList(defaultColors);
            }
        });

        // Leaves with the same slide animation as onBackPressed.
        findViewById(R.id.cardViewBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            }
        });

        // If the app config needed for the key or the country flag cannot be read, the exception
        // is printed and the picker does not open.
        findViewById(R.id.llDestination).setOnClickListener(v -> {
            try {
                openGooglePlaceAPiDialoge();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        findViewById(R.id.btnSave).setOnClickListener(v -> {
            // Only the address is checked. If no tile was tapped, favorite_address is still "" and
            // goes through the else branch as an empty category.
            if (address.equals("")) {
                Toast.makeText(SaveFavoriteAddress.this, getResources().getString(R.string.please_select_add), Toast.LENGTH_SHORT).show();
            } else {
                // The two branches differ only in other_name, which is the trimmed name text for
                // "3" and empty otherwise; building, floor, house_name and land_mark are always
                // sent empty.
                if (favorite_address.equals("3")) {
                    HashMap<String, String> params = new HashMap<>();
                    params.clear();
                    params.put("latitude", "" + LAT);
                    params.put("longitude", "" + LNG);
                    params.put("address", "" + address);
                    params.put("category", "" + favorite_address);
                    params.put("other_name", "" + address_name.getText().toString().trim());
                    params.put("building", "");
                    params.put("floor", "");
                    params.put("house_name", "");
                    params.put("land_mark", "");
                    try {
                        // The "SAVE_ADDRESS" tag is what routes the progress and reply callbacks
                        // to their cases below.
                        apiManagerNew._post("SAVE_ADDRESS", "https://backend.example/multi-service-v3/public/api/user/add-address", params, sessionManager);

                    } catch (Exception e) {
                    }
                } else {
                    HashMap<String, String> params = new HashMap<>();
                    params.clear();
                    params.put("latitude", "" + LAT);
                    params.put("longitude", "" + LNG);
                    params.put("address", "" + address);
                    params.put("category", "" + favorite_address);
                    params.put("other_name", "");
                    params.put("building", "");
                    params.put("floor", "");
                    params.put("house_name", "");
                    params.put("land_mark", "");
                    try {
                        apiManagerNew._post("SAVE_ADDRESS", "https://backend.example/multi-service-v3/public/api/user/add-address", params, sessionManager);
                    } catch (Exception e) {
                    }
                }
            }

        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * Places is initialised once per process with the key from the app config; the isInitialized
     * guard skips this on later opens.
     */
    private void openGooglePlaceAPiDialoge() throws Exception {
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), "" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key());
        }

        // onActivityResult reads only the coordinates and the address from these fields.
        List<Place.Field> fields = Arrays.asList(Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS);
        Intent intent;

        // When the config flag is set, suggestions are limited to the session's country code.
        if (sessionManager.getAppConfig().getData().getGeneral_config().isRestrict_country_wise_searching()) {
            intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).setCountry(sessionManager.getCountryCode()).build(this);
        } else {
            intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).build(this);
        }
        // The picked place returns in onActivityResult under this request code.
        startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
    }

    @Override
    public void onFetchResultZero(String from, String response) {

    }

    /**
     * State 0 shows the loading indicator and any other value hides it; calls with other tags are
     * ignored.
     */
    @Override
    public void onAPIRunningState(int state, String from) {
        try {
            switch (from) {
                case "SAVE_ADDRESS":
                    if (state == 0) {
                        progressIndicator.smoothToShow();
                    } else {
                        progressIndicator.smoothToHide();
                    }
                    break;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onFetchComplete(Object response, String from) {
        try {
            switch (from) {
                case "SAVE_ADDRESS":
                    // The response is turned into text with "" and parsed into ModelAddAddress; a
                    // parse failure is caught below, and the screen stays open.
                    ModelAddAddress modelAddAddress = SingletonGson.getInstance().fromJson("" + response, ModelAddAddress.class);
                    // Only result "1" navigates; any other value leaves the screen as it is, with
                    // no message.
                    if (modelAddAddress.getResult().equals("1")) {
                        // The list screen below (whose pick its caller waits for) comes back to the
                        // front; opened afresh it gets empty pickup extras and booking type "1".
                        startActivity(new Intent(SaveFavoriteAddress.this,ViewListSavedAddress.class).putExtra("BOOKING_TYPE", "1").putExtra("PICK_LAT", "").putExtra("PICK_LNG", "").putExtra("PICK_LOC", "").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        // Finishing after startActivity removes this screen, so going back from
                        // the list does not return here.
                        finish();
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                    }
                    break;

            }
        }catch (Exception e){

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are handled only by the super call.
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            try {
                // The coordinates become decimal strings (for example a latitude of 12.5 becomes
                // "12.5"). The new address is shown in tv_destination and stored in address for
                // the save button, while enter_address keeps the text it was given at start.
                if (resultCode == RESULT_OK) {
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    Log.d("*#*# getAddress", data.getExtras().toString());
                    Log.d("*#*# getAddress", "" + place.getAddress());
                    Log.d("*#*# getAttributions", "" + place.getAttributions());
                    Log.d("*#*# getname", "" + place.getName());
                    Log.d("*#*# getId", "" + place.getId());
                    Log.d("*#*# geWebsiteURI", "" + place.getWebsiteUri());
                    LAT = String.valueOf(place.getLatLng().latitude);
                    LNG = String.valueOf(place.getLatLng().longitude);
                    tv_destination.setText("" + place.getAddress());
                    address = place.getAddress();

                } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                    Status status = Autocomplete.getStatusFromIntent(data);
                    Log.i("*****", status.getStatusMessage());
                }
            } catch (Exception e) {
            }
        }
    }


    }
