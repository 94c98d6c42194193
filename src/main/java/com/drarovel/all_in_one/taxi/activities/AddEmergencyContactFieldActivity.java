/*
 * Collects a name and a number, posts them once to the add-emergency-contact endpoint, and closes
 * with a result when the server accepts them. The save button checks both fields, trims them and
 * starts the request. The answer comes back to onFetchComplete, which shows the server's message
 * and finishes. A failure keeps the screen open so the user can edit and retry.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelAddEmergencyContact;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.Apis;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.util.HashMap;

/**
 * Adds one emergency contact (name and number) and returns RESULT_OK with "success" = "success" to
 * the list screen, which then reloads.
 */
public class AddEmergencyContactFieldActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    EditText edtName, edtNumber;
    ApiManagerNew apiManager;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_emergency_contact_field);
        edtName = findViewById(R.id.edt_contact_name);
        edtNumber = findViewById(R.id.edt_contact_number);
        apiManager = new ApiManagerNew(this, this);
        sessionManager = new SessionManager(this);
        findViewById(R.id.save).setOnClickListener(v -> {
            // Trimming before the check means input made only of spaces counts as empty.
            if (edtName.getText().toString().trim().isEmpty() || edtNumber.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, R.string.p03_enter_name_and_number, Toast.LENGTH_SHORT).show();
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("name", edtName.getText().toString().trim());
            params.put("number", edtNumber.getText().toString().trim());
            try {
                // Only starting the request is guarded here; an exception is printed and the
                // screen stays as it is.
                apiManager._post(Apis.Tags.ADD_EMERGENCY_CONTACT, Apis.EndPoints.ADD_EMERGENCY_CONTACT, params, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onAPIRunningState(int state, String flag) {
    }

    @Override
    public void onFetchComplete(Object data, String flag) {
        ModelAddEmergencyContact model = SingletonGson.getInstance().fromJson("" + data, ModelAddEmergencyContact.class);
        Toast.makeText(this, "" + model.getMessage(), Toast.LENGTH_SHORT).show();
        // The list screen looks only at RESULT_OK under its request code 100, not at this extra,
        // before it reloads.
        setResult(RESULT_OK, new Intent().putExtra("success", "success"));
        finish();
    }

    @Override
    public void onFetchResultZero(String message, String flag) {
        // The screen is not finished, so the typed values stay for another try.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
