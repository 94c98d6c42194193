/*
 * Lists the user's vehicles and lets a tap mark one as the default. Both requests answer through
 * onFetchComplete, which tells them apart by tag. A default change is answered by fetching the
 * list again, so the check mark moves only after the server confirms.
 */
package com.drarovel.all_in_one.carpooling.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.carpooling.utils.API_S;
import com.drarovel.all_in_one.carpooling.utils.ApiManager;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;

/**
 * The user's cars (user/get-vehicle-list); tapping one makes it the car rides are offered with
 * (user/vehicle-default); another can be added.
 */
public class ChangeCarActivity extends BaseActivity implements ApiManager.APIFETCHER {

    LinearLayout vehicleList;
    ApiManager apiManager;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carpool_change_car);
        sessionManager = new SessionManager(this);
        apiManager = new ApiManager(this, this);
        vehicleList = findViewById(R.id.vehicle_list);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_add_car).setOnClickListener(v -> startActivity(new Intent(this, AddCarActivity.class)));
    }

    /**
     * Loading in onResume refreshes the list every time the screen returns, including after
     * AddCarActivity closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        apiManager._post(API_S.Tags.GET_VEHICLE_LIST, API_S.Endpoints.GET_VEHICLE_LIST, null, sessionManager);
    }

    @Override
    public void onAPIRunningState(int state, String methodName) {
    }

    @Override
    public void onFetchComplete(Object data, String methodName) {
        if (methodName.equals(API_S.Tags.VEHICLE_DEFAULT)) {
            apiManager._post(API_S.Tags.GET_VEHICLE_LIST, API_S.Endpoints.GET_VEHICLE_LIST, null, sessionManager);
            return;
        }
        // Clearing first keeps each reload from stacking a second copy of the rows.
        vehicleList.removeAllViews();
        for (JsonElement element : JsonParser.parseString("" + data).getAsJsonObject().getAsJsonArray("data")) {
            JsonObject vehicle = element.getAsJsonObject();
            TextView row = new TextView(this);
            row.setPadding(0, 16, 0, 16);
            // The default vehicle gets a leading check mark, so the rows read "✓ Car  X1" and "Car
            // X1".
            row.setText((vehicle.get("is_default").getAsBoolean() ? "✓ " : "") + vehicle.get("vehicle_name").getAsString()
                    + "  " + vehicle.get("vehicle_number").getAsString());
            // Each row's listener captures its own vehicle object, so the id sent is always the
            // tapped one's.
            row.setOnClickListener(v -> {
                HashMap<String, String> params = new HashMap<>();
                params.put("vehicle_id", vehicle.get("id").getAsString());
                apiManager._post(API_S.Tags.VEHICLE_DEFAULT, API_S.Endpoints.VEHICLE_DEFAULT, params, sessionManager);
            });
            vehicleList.addView(row);
        }
    }

    @Override
    public void onFetchResultZero(String message, String methodName) {
        // An empty vehicle list clears the stale rows; a failed default change leaves the list as
        // shown.
        if (methodName.equals(API_S.Tags.GET_VEHICLE_LIST)) {
            vehicleList.removeAllViews();
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
