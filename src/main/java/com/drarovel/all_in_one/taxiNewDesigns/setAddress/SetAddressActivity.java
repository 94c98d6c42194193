/*
 * Lets the rider choose a destination for the given pickup and returns it to the caller as a
 * one-element JSON array of drops. The destination can come from a typed search, from the
 * saved-address screen, or, via the stops screen, as a complete list of drops that is passed
 * straight back. dropAddress, dropLat and dropLng hold the shared selection state. dropLat stays
 * null until a position is known, and both confirming and adding stops refuse to run while it is
 * null. selectedName prevents a new search when the text is set by a pick.
 */
package com.drarovel.all_in_one.taxiNewDesigns.setAddress;

import android.content.Intent;
import android.os.Bundle;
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

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.ModelPlacesApiBackend;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelPlaceIdResponse;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.addStops.AddStopsActivity;
import com.drarovel.all_in_one.taxiNewDesigns.viewListSavedAddresses.ViewListSavedAddress;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.wang.avi.AVLoadingIndicatorView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Destination picker of the new taxi home (extras LAT, LNG: the pickup point, PICKUP: its address).
 * Typing in the destination searches places (user/search/places); picking one fetches its position
 * (Google place details); confirming returns the drops as "jsonArray" (drop_location, drop_latitude,
 * drop_longitude) with PICK_LAT, PICK_LNG and PICK_UP_ADDRESS. The saved places (ViewListSavedAddress)
 * give the destination too; "plus" adds stops to the picked destination (AddStopsActivity), whose
 * drops are returned as they come back.
 */
public class SetAddressActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    private final String TAG = "SetAddressActivity";
    /**
     * Request codes that onActivityResult uses to tell the two child screens apart.
     */
    private static final int SAVED_ADDRESS = 1301;
    private static final int ADD_STOPS = 1302;

    PlaceHolderView placeHolderView;
    Button confirm_destination;
    LinearLayout search;
    PlaceHolderView placeholderRecent;
    PlaceHolderView placeholder;
    EditText tv_pick_up;
    EditText tvDestination;
    View view_add;
    Button btnDone;
    CardView layout_destination;
    LinearLayout bottom_sheet;
    LinearLayout top_layout;
    TextView destinationTextView;
    LinearLayout back;
    ImageView back_arrow;
    LinearLayout inbetween_layout;
    View Viewone;
    LinearLayout circle_one;
    View edit_text_view_one;
    LinearLayout lldrop_point_one;
    TextView tv_drop_one;
    ImageView plus;
    RelativeLayout setlocationmap;
    RelativeLayout setlocationmapnew;
    RelativeLayout llSavedAddressnew;
    PlaceHolderView placeholdernew;
    LinearLayout llSetAddressnew;
    PlaceHolderView placeholderRecentnew;
    PlaceHolderView placeholder_search_address;
    PlaceHolderView placeholderdrop_new;
    ImageView cross_pick;
    ImageView cross_drop;
    AVLoadingIndicatorView progressIndicator;

    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    /**
     * Pickup values from the intent, sent back unchanged with every result.
     */
    String PICK_LAT, PICK_LNG, PICK_UP_ADDRESS;
    /**
     * The destination being built; dropLat also serves as the flag that a position is known.
     */
    String dropAddress, dropLat, dropLng;
    /**
     * Text last put into the destination field by a pick; typed text that matches it exactly
     * starts no search.
     */
    private String selectedName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_address);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);

        PICK_LAT = getIntent().getStringExtra("LAT");
        PICK_LNG = getIntent().getStringExtra("LNG");
        PICK_UP_ADDRESS = getIntent().getStringExtra("PICKUP");
        tv_pick_up.setText("" + PICK_UP_ADDRESS);

        back.setOnClickListener(v -> finish());
        tvDestination.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Searches start at three characters, so "Par" searches but "Pa" does not; the
                // check against selectedName stops the setText in a pick from searching again.
                if (text.length() > 2 && !text.toString().equals(selectedName)) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("keyword", "" + text);
                    params.put("language", "en");
                    params.put("radius", "500");
                    params.put("for", "USER");
                    // The search is centred on the pickup, sent as "lat,lng" text.
                    params.put("location", PICK_LAT + "," + PICK_LNG);
                    params.put("country_id", "" + sessionManager.getcountryid());
                    // Every keystroke past the limit sends a request, and answers are not matched
                    // to the text that caused them, so the list shows whichever answer is handled
                    // last.
                    apiManagerNew._post("PLACES_API_BACKEND", "https://backend.example/multi-service-v3/public/api/user/search/places", params, sessionManager);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // One handler serves both confirm buttons. The drop is marked stop 1 with status 1, and
        // all values are sent as strings.
        View.OnClickListener confirm = v -> {
            if (dropLat == null) {
                Toast.makeText(this, R.string.please_select_destination, Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                JSONArray drops = new JSONArray();
                JSONObject drop = new JSONObject();
                drop.put("stop", "1");
                drop.put("drop_location", dropAddress);
                drop.put("drop_latitude", dropLat);
                drop.put("drop_longitude", dropLng);
                drop.put("status", "1");
                drops.put(drop);
                // The pickup is sent back too, so the caller reads the whole trip from one result.
                setResult(RESULT_OK, new Intent().putExtra("jsonArray", drops.toString())
                        .putExtra("PICK_LAT", PICK_LAT).putExtra("PICK_LNG", PICK_LNG).putExtra("PICK_UP_ADDRESS", PICK_UP_ADDRESS));
                finish();
            } catch (Exception e) {
                DrarovelLog.logE(TAG, "" + e.getMessage());
            }
        };
        btnDone.setOnClickListener(confirm);
        confirm_destination.setOnClickListener(confirm);
        // The saved-address list receives the pickup position, and its choice comes back under
        // SAVED_ADDRESS.
        llSavedAddressnew.setOnClickListener(v -> startActivityForResult(new Intent(this, ViewListSavedAddress.class)
                .putExtra("PICK_LAT", PICK_LAT).putExtra("PICK_LNG", PICK_LNG), SAVED_ADDRESS));
        // Stops can only be added once a destination with a position exists; that destination is
        // passed as the first drop, together with the allowed destination count from the app
        // config.
        plus.setOnClickListener(v -> {
            if (dropLat == null) {
                Toast.makeText(this, R.string.please_select_destination, Toast.LENGTH_SHORT).show();
                return;
            }
            startActivityForResult(new Intent(this, AddStopsActivity.class)
                    .putExtra("PICK_LATITUDE", PICK_LAT).putExtra("PICK_LONGITUDE", PICK_LNG).putExtra("PICK_LOCATION", PICK_UP_ADDRESS)
                    .putExtra("DROP_LATITUDE", dropLat).putExtra("DROP_LONGITUDE", dropLng).putExtra("DROP_LOCATION", dropAddress)
                    .putExtra("total_destionation", "" + sessionManager.getAppConfig().getData().getRide_config().getTotal_distination()), ADD_STOPS);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results keep the current selection.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == SAVED_ADDRESS) {
            dropAddress = data.getStringExtra("ADDRESS_NAME");
            dropLat = data.getStringExtra("LATITUDE");
            dropLng = data.getStringExtra("LONGITUDE");
            // Set before setText, so the text change caused by the saved address does not start a
            // search.
            selectedName = dropAddress;
            tvDestination.setText(dropAddress);
            tv_drop_one.setText(dropAddress);
        } else if (requestCode == ADD_STOPS) {
            // The stops screen's array already holds every drop, so it is forwarded without being
            // rebuilt and this screen closes.
            setResult(RESULT_OK, new Intent().putExtra("jsonArray", data.getStringExtra("jsonArray"))
                    .putExtra("PICK_LAT", PICK_LAT).putExtra("PICK_LNG", PICK_LNG).putExtra("PICK_UP_ADDRESS", PICK_UP_ADDRESS));
            finish();
        }
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
        // Any state other than 0 hides the indicator, whether the call finished or failed.
        if (state == 0) progressIndicator.smoothToShow();
        else progressIndicator.smoothToHide();
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        // A malformed answer is only logged, and the screen stays as it was.
        try {
            switch (tag) {
                case "PLACES_API_BACKEND":
                    ModelPlacesApiBackend places = SingletonGson.getInstance().fromJson("" + response, ModelPlacesApiBackend.class);
                    placeholder_search_address.removeAllViews();
                    placeholder_search_address.setVisibility(View.VISIBLE);
                    // Only the Google results of the first data entry are listed.
                    for (ModelPlacesApiBackend.DataBean.GoogleResponseBean place : places.getData().get(0).getGoogle_response()) {
                        placeholder_search_address.addView(new HolderSearchedPlace(place.main_text, place.description, place.getPlace_id()));
                    }
                    break;
                case "PLACE_DETAILS":
                    ModelPlaceIdResponse details = SingletonGson.getInstance().fromJson("" + response, ModelPlaceIdResponse.class);
                    // Filling dropLat here is what unlocks confirm and plus for a searched place;
                    // until this answer arrives, both show the please-select message.
                    dropLat = "" + details.getResult().getGeometry().getLocation().getLat();
                    dropLng = "" + details.getResult().getGeometry().getLocation().getLng();
                    // dropAddress already holds the place description, set when the place was
                    // picked.
                    tv_drop_one.setText(dropAddress);
                    break;
            }
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "" + e.getMessage());
        }
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A searched place; picking it fetches its position.
     */
    @Layout(R.layout.holder_address)
    class HolderSearchedPlace {
        @com.sam.placer.annotations.View(R.id.main_address)
        TextView mainAddress;
        @com.sam.placer.annotations.View(R.id.address_description)
        TextView addressDescription;
        private final String name;
        private final String description;
        private final String placeId;

        HolderSearchedPlace(String name, String description, String placeId) {
            this.name = name;
            this.description = description;
            this.placeId = placeId;
        }

        @Resolve
        private void setData() {
            mainAddress.setText(name);
            addressDescription.setText(description);
        }

        @Click(R.id.main_address)
        private void onPick() {
            // Order matters here: selectedName is set before setText so the name shown starts no
            // search, and the old position is cleared so confirm waits for the details answer.
            selectedName = name;
            dropAddress = description;
            dropLat = null;
            dropLng = null;
            tvDestination.setText(name);
            placeholder_search_address.removeAllViews();
            // Requests only the geometry field; the answer arrives as PLACE_DETAILS through the
            // GET path, which sends no headers.
            apiManagerNew._getgoogleAPI("PLACE_DETAILS", "https://maps.googleapis.com/maps/api/place/details/json?placeid="
                    + placeId + "&fields=geometry&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key());
        }
    }
}
