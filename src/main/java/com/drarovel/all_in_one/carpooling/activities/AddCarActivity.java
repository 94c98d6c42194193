/*
 * Collects four vehicle fields, posts them on save and closes on success. ApiManager reports the
 * outcome through the three APIFETCHER callbacks. ChangeCarActivity opens this screen and reloads
 * its own list in onResume once this one closes.
 */
package com.drarovel.all_in_one.carpooling.activities;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.carpooling.utils.API_S;
import com.drarovel.all_in_one.carpooling.utils.ApiManager;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import java.util.HashMap;

/**
 * Adds the user's car for offering rides (user/add-vehicle): name, number, colour and seats.
 */
public class AddCarActivity extends BaseActivity implements ApiManager.APIFETCHER {

    EditText edtName, edtNumber, edtColor, edtSeats;
    ApiManager apiManager;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carpool_add_car);
        sessionManager = new SessionManager(this);
        apiManager = new ApiManager(this, this);
        edtName = findViewById(R.id.edt_vehicle_name);
        edtNumber = findViewById(R.id.edt_vehicle_number);
        edtColor = findViewById(R.id.edt_vehicle_color);
        edtSeats = findViewById(R.id.edt_vehicle_seats);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            // Only name and number are required; colour and seats may be sent as empty strings.
            if (edtName.getText().toString().trim().isEmpty() || edtNumber.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, getString(R.string.please_enter_the_maindatory_details), Toast.LENGTH_SHORT).show();
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("vehicle_name", edtName.getText().toString().trim());
            params.put("vehicle_number", edtNumber.getText().toString().trim());
            params.put("vehicle_color", edtColor.getText().toString().trim());
            // Seats are sent as typed text and never parsed, so whatever is in the box reaches the
            // server unchanged.
            params.put("no_of_seats", edtSeats.getText().toString().trim());
            apiManager._post(API_S.Tags.ADD_VEHICLE, API_S.Endpoints.ADD_VEHICLE, params, sessionManager);
        });
    }

    @Override
    public void onAPIRunningState(int state, String methodName) {
    }

    @Override
    public void onFetchComplete(Object data, String methodName) {
        // Any success closes the screen without reading the response.
        finish();
    }

    @Override
    public void onFetchResultZero(String message, String methodName) {
        // A zero result leaves the form filled, so the user can correct it and save again.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
