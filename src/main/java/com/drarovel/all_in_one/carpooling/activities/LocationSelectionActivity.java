/*
 * Loads the map, keeps the camera's resting target in center, and on confirm asks the Google
 * geocoding service for that point's address. The address, or the bare coordinates when none is
 * found, is shown and returned to the caller. The result key is chosen from the "from" extra.
 */
package com.drarovel.all_in_one.carpooling.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Picks a place on the map: the point under the map's centre, named by reverse geocoding, is
 * returned as "pick_point" (from "pickup"), "drop_point" (from "drop"/"dropoff") or "stop", with
 * "lat" and "lng".
 */
public class LocationSelectionActivity extends BaseActivity implements OnMapReadyCallback, ApiManagerNew.APIFETCHER {

    TextView locationAddress;
    Button confirmLocation;
    GoogleMap mMap;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    /**
     * Null until the map first settles or the last known location arrives.
     */
    LatLng center;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_selection);
        locationAddress = findViewById(R.id.location_address);
        confirmLocation = findViewById(R.id.confirm_location);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_location_selection)).getMapAsync(this);
        confirmLocation.setOnClickListener(v -> {
            if (center != null) {
                // With no center yet the tap does nothing; the API key comes from the stored app
                // config.
                apiManagerNew._getgoogleAPI("GEOCODE", "https://maps.googleapis.com/maps/api/geocode/json?latlng="
                        + center.latitude + "," + center.longitude + "&key="
                        + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key());
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Each time panning stops, center becomes the camera target, which is the point under the
        // middle of the map.
        mMap.setOnCameraIdleListener(() -> center = mMap.getCameraPosition().target);
        LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnSuccessListener(this, location -> {
            // The last location can be null, for example when location is off. The map then keeps
            // its default view, and center waits for the camera to settle.
            if (location != null) {
                center = new LatLng(location.getLatitude(), location.getLongitude());
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 16));
            }
        });
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object data, String tag) {
        JsonArray results = JsonParser.parseString("" + data).getAsJsonObject().getAsJsonArray("results");
        // With no results the text falls back to the raw coordinates, so 12.5 and 77.25 give
        // "12.5,77.25".
        String address = results != null && results.size() > 0
                ? ((JsonObject) results.get(0)).get("formatted_address").getAsString()
                : center.latitude + "," + center.longitude;
        locationAddress.setText(address);
        // A missing extra becomes "null", which matches neither test and yields the "stop" key.
        String from = "" + getIntent().getStringExtra("from");
        String key = from.equals("pickup") ? "pick_point" : from.startsWith("drop") ? "drop_point" : "stop";
        setResult(RESULT_OK, new Intent().putExtra(key, address)
                .putExtra("lat", "" + center.latitude).putExtra("lng", "" + center.longitude));
        finish();
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        // On a zero result the message is shown and the screen stays open for another try.
        locationAddress.setText(message);
    }
}
