/*
 * Shows the step-one route, gathers stops one at a time from SaveAddressActivity into a JSON
 * array, and on continue posts them with the offer id and segment. onActivityResult handles each
 * pick and appends it to stops and to the visible list in the same step, so the array and the rows
 * stay in the same order.
 */
package com.drarovel.all_in_one.carpooling.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.carpooling.models.ModelStepOne;
import com.drarovel.all_in_one.carpooling.utils.API_S;
import com.drarovel.all_in_one.carpooling.utils.ApiManager;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;

/**
 * The second step of offering a ride: the offer made in step one ("script": the step-one answer),
 * stops added on the way (picked on SaveAddressActivity), then published
 * (user/carpooling/ride-offer/step-two).
 */
public class AddStopsActivity extends BaseActivity implements ApiManager.APIFETCHER {

    TextView tvRoute;
    LinearLayout stopList;
    ApiManager apiManager;
    SessionManager sessionManager;
    ModelStepOne stepOne;
    /**
     * Grows by one object for each returned pick and is never trimmed, so picking the same place
     * twice sends it twice.
     */
    JsonArray stops = new JsonArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carpool_add_stops);
        sessionManager = new SessionManager(this);
        apiManager = new ApiManager(this, this);
        // The "script" extra must hold the step-one answer, because its pickup, drop and id are
        // read below.
        stepOne = SingletonGson.getInstance().fromJson(getIntent().getStringExtra("script"), ModelStepOne.class);
        tvRoute = findViewById(R.id.tv_route);
        stopList = findViewById(R.id.stop_list);
        tvRoute.setText(stepOne.getData().getPickup_location() + " - " + stepOne.getData().getDrop_location());
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        // onActivityResult checks for request code 112 to recognise a returned stop.
        findViewById(R.id.btn_add_stop).setOnClickListener(v -> startActivityForResult(
                new Intent(this, SaveAddressActivity.class).putExtra("for", "0").putExtra("from", "stop"), 112));
        findViewById(R.id.btn_continue).setOnClickListener(v -> {
            HashMap<String, String> params = new HashMap<>();
            // A missing extra becomes the text "null", since "" + null concatenates it.
            params.put("segment_id", "" + getIntent().getStringExtra("segment_id"));
            params.put("id", "" + stepOne.getData().getId());
            // Sent as JSON text, for example
            // [{"stop_location":"A","stop_latitude":"1.5","stop_longitude":"2.5"}], or [] when no
            // stop was added.
            params.put("stops", stops.toString());
            apiManager._post(API_S.Tags.RIDE_STEP_TWO, API_S.Endpoints.RIDE_STEP_TWO, params, sessionManager);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes change nothing.
        if (requestCode == 112 && resultCode == RESULT_OK && data != null) {
            JsonObject stop = new JsonObject();
            stop.addProperty("stop_location", data.getStringExtra("drop_point"));
            stop.addProperty("stop_latitude", data.getStringExtra("lat"));
            stop.addProperty("stop_longitude", data.getStringExtra("lng"));
            stops.add(stop);
            TextView row = new TextView(this);
            row.setText(data.getStringExtra("drop_point"));
            stopList.addView(row);
        }
    }

    @Override
    public void onAPIRunningState(int state, String methodName) {
    }

    @Override
    public void onFetchComplete(Object data, String methodName) {
        // The success answer must carry a top-level "message" string, which is shown before the
        // screen closes.
        Toast.makeText(this, JsonParser.parseString("" + data).getAsJsonObject().get("message").getAsString(), Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onFetchResultZero(String message, String methodName) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
