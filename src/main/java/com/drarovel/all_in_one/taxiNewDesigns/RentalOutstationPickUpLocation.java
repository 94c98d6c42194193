/*
 * Lets the user search a place and returns it to the calling screen. Each edit from the third
 * character on posts a search tagged PLACES_API_BACKEND; its answer rebuilds the list with one
 * HolderPlace per result. Tapping a row stores its description in location and asks Google for
 * that place's geometry, tagged PLACE_DETAILS. That answer supplies latitude and longitude, and
 * the screen sets RESULT_OK and finishes. Both answers reach onFetchComplete, which tells them
 * apart only by tag.
 */
package com.drarovel.all_in_one.taxiNewDesigns;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.drarovel.all_in_one.ModelPlacesApiBackend;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelPlaceIdResponse;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;

import java.util.HashMap;

/**
 * Place picker of the rental and outstation screens (extra TYPE: "PICK" or "DROP"): searches places
 * (user/search/places) and returns the picked one as TYPE, LOCATION, LAT and LONG.
 */
public class RentalOutstationPickUpLocation extends BaseActivity implements ApiManagerNew.APIFETCHER {

    private final String TAG = "RentalOutstationPickUp";

    EditText searchEdit;
    PlaceHolderView placeholder;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    /**
     * Returned unchanged so the caller knows which end was picked; any value other than PICK,
     * compared ignoring case, gets the drop-off hint.
     */
    String TYPE;
    /**
     * Written by a row tap and read when the details answer arrives; it holds the row's
     * description, not its main text.
     */
    String location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rental_outstation_pick_up_location);
        sessionManager = new SessionManager(this);
        // The activity is its own fetcher, so every answer comes back to onFetchComplete or
        // onFetchResultZero with the tag given at the call.
        apiManagerNew = new ApiManagerNew(this, this);
        TYPE = getIntent().getStringExtra("TYPE");
        searchEdit = findViewById(R.id.search_edit);
        placeholder = findViewById(R.id.placeholder);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        searchEdit.setHint("PICK".equalsIgnoreCase(TYPE) ? R.string.pickup_location : R.string.where_to);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // E.g. typing "ab" sends nothing, "abc" sends a search and "abcd" sends another;
                // there is no delay, so each keystroke past two characters posts a request.
                if (text.length() > 2) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("keyword", "" + text);
                    params.put("language", "en");
                    params.put("for", "USER");
                    params.put("country_id", "" + sessionManager.getcountryid());
                    apiManagerNew._post("PLACES_API_BACKEND", "https://backend.example/multi-service-v3/public/api/user/search/places", params, sessionManager);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        try {
            switch (tag) {
                case "PLACES_API_BACKEND":
                    ModelPlacesApiBackend places = SingletonGson.getInstance().fromJson("" + response, ModelPlacesApiBackend.class);
                    // Cleared first so rows from the previous search don't pile up under the new
                    // ones.
                    placeholder.removeAllViews();
                    // Only the first data entry's results are shown; an empty data list throws at
                    // get(0), which the catch logs, leaving the list empty because it was already
                    // cleared.
                    for (ModelPlacesApiBackend.DataBean.GoogleResponseBean place : places.getData().get(0).getGoogle_response()) {
                        placeholder.addView(new HolderPlace(place.main_text, place.description, place.getPlace_id()));
                    }
                    break;
                case "PLACE_DETAILS":
                    ModelPlaceIdResponse details = SingletonGson.getInstance().fromJson("" + response, ModelPlaceIdResponse.class);
                    // LAT and LONG are sent as text, so the caller reads them with getStringExtra
                    // and parses them itself.
                    setResult(RESULT_OK, new Intent().putExtra("TYPE", TYPE).putExtra("LOCATION", location)
                            .putExtra("LAT", "" + details.getResult().getGeometry().getLocation().getLat())
                            .putExtra("LONG", "" + details.getResult().getGeometry().getLocation().getLng()));
                    finish();
                    break;
            }
        } catch (Exception e) {
            // Any parsing or null failure is only logged; the screen stays open and the user can
            // pick again.
            DrarovelLog.logE(TAG, "" + e.getMessage());
        }
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        // The server's message is shown and the current list is left as it is.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A searched place; picking it fetches its position and returns it.
     */
    @Layout(R.layout.holder_address)
    class HolderPlace {
        @com.sam.placer.annotations.View(R.id.main_address)
        TextView mainAddress;
        @com.sam.placer.annotations.View(R.id.address_description)
        TextView addressDescription;
        private final String name;
        private final String description;
        private final String placeId;

        HolderPlace(String name, String description, String placeId) {
            this.name = name;
            this.description = description;
            this.placeId = placeId;
        }

        @Resolve
        private void setData() {
            mainAddress.setText(name);
            addressDescription.setText(description);
        }

        /**
         * location is set before the request so the details callback can return it; the request
         * asks for the geometry field only and uses the Android key from the app config.
         */
        @Click(R.id.main_address)
        private void onPick() {
            location = description;
            apiManagerNew._getgoogleAPI("PLACE_DETAILS", "https://maps.googleapis.com/maps/api/place/details/json?placeid="
                    + placeId + "&fields=geometry&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key());
        }
    }
}
