/*
 * Lets the user type an address, geocodes it with Google, and lists the matching addresses.
 * Tapping one returns its address and coordinates to the caller and closes the screen. The address
 * goes under "pick_point" when the caller passed from = "pickup", otherwise under "drop_point".
 * The coordinates are always under "lat" and "lng", as strings. Each new answer replaces the
 * previous list.
 */
package com.drarovel.all_in_one.deliveryNewFlow;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Finds a location by its address (Google geocoding) and hands the chosen one back as pick_point
 * (for "from" pickup) or drop_point, with lat and lng.
 */
public class PickLocationActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    EditText edt_search;
    ListView list_places;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    /**
     * Parallel to the adapter's rows: places index i is the raw geocode result shown at row i. The
     * click handler depends on this to find the tapped place.
     */
    ArrayList<JsonObject> places = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drop_location);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        edt_search = findViewById(R.id.edt_search);
        list_places = findViewById(R.id.list_places);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list_places.setAdapter(adapter);
        findViewById(R.id.btn_search).setOnClickListener(v -> search());
        list_places.setOnItemClickListener((parent, view, position, id) -> {
            // The clicked position indexes places directly, which works because onFetchComplete
            // fills both lists in the same order.
            JsonObject place = places.get(position);
            JsonObject location = place.getAsJsonObject("geometry").getAsJsonObject("location");
            // Only the exact string "pickup" selects the "pick_point" key. A missing or any other
            // "from" value returns "drop_point".
            setResult(RESULT_OK, new Intent()
                    .putExtra("pickup".equals(getIntent().getStringExtra("from")) ? "pick_point" : "drop_point", place.get("formatted_address").getAsString())
                    .putExtra("lat", "" + location.get("lat").getAsDouble())
                    .putExtra("lng", "" + location.get("lng").getAsDouble()));
            finish();
        });
    }

    private void search() {
        // Blank or whitespace-only input shows a toast and sends no request.
        if (edt_search.getText().toString().trim().equals("")) {
            Toast.makeText(this, R.string.please_enter_drop_location, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The query is trimmed and URL-encoded as UTF-8 so spaces and symbols survive in the
            // address parameter.
            apiManagerNew._getgoogleAPI("GEOCODE", "https://maps.googleapis.com/maps/api/geocode/json?address="
                    + URLEncoder.encode(edt_search.getText().toString().trim(), "UTF-8")
                    + "&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAPIRunningState(int state, String methodName) {
    }

    @Override
    public void onFetchComplete(Object data, String methodName) {
        JsonObject answer = JsonParser.parseString("" + data).getAsJsonObject();
        // Both lists are cleared before results are checked, so a failed search also empties the
        // previous matches.
        places.clear();
        adapter.clear();
        JsonArray results = answer.getAsJsonArray("results");
        if (results == null || results.size() == 0) {
            // With no results, the geocode "status" text is shown to the user.
            Toast.makeText(this, "" + answer.get("status").getAsString(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Adds each result to places and its formatted_address to the adapter in the same step,
        // keeping the two lists aligned.
        for (int i = 0; i < results.size(); i++) {
            places.add(results.get(i).getAsJsonObject());
            adapter.add(results.get(i).getAsJsonObject().get("formatted_address").getAsString());
        }
    }

    @Override
    public void onFetchResultZero(String message, String methodName) {
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
