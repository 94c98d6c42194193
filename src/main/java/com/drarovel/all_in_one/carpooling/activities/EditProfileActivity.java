/*
 * Fills three fields from the stored session and posts the edits on save. On success it writes a
 * new login session that keeps every other stored value and swaps in the edited name and email.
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
import com.google.gson.JsonParser;

import java.util.HashMap;

/**
 * Edits the carpooling user's name and email (user/edit-profile) and keeps them in the session.
 */
public class EditProfileActivity extends BaseActivity implements ApiManager.APIFETCHER {

    EditText edtFirstName, edtLastName, edtEmail;
    ApiManager apiManager;
    SessionManager sessionManager;
    /**
     * Snapshot of the session taken once in onCreate; onFetchComplete copies the untouched values
     * back from here.
     */
    HashMap<String, String> user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carpool_edit_profile);
        sessionManager = new SessionManager(this);
        apiManager = new ApiManager(this, this);
        user = sessionManager.getUserDetails();
        edtFirstName = findViewById(R.id.edt_first_name);
        edtLastName = findViewById(R.id.edt_last_name);
        edtEmail = findViewById(R.id.edt_email);
        edtFirstName.setText(user.get(SessionManager.USER_FIRST_NAME));
        edtLastName.setText(user.get(SessionManager.USER_LAST_NAME));
        edtEmail.setText(user.get(SessionManager.USER_EMAIL));
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        // No field is checked, so empty text is posted as it is.
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("first_name", edtFirstName.getText().toString().trim());
            params.put("last_name", edtLastName.getText().toString().trim());
            params.put("email", edtEmail.getText().toString().trim());
            apiManager._post(API_S.Tags.EDIT_PROFILE, API_S.Endpoints.EDIT_PROFILE, params, sessionManager);
        });
    }

    @Override
    public void onAPIRunningState(int state, String methodName) {
    }

    @Override
    public void onFetchComplete(Object data, String methodName) {
        // The arguments are positional, so their order must match createLoginSession. The names
        // and email are read from the fields when the answer arrives, not when save was tapped.
        sessionManager.createLoginSession(user.get(SessionManager.USER_ID), edtFirstName.getText().toString().trim(),
                edtLastName.getText().toString().trim(), edtEmail.getText().toString().trim(), user.get(SessionManager.USER_PASSWORD),
                user.get(SessionManager.USER_PHONE), user.get(SessionManager.USER_PHONE_CODE), user.get(SessionManager.USER_IMAGE),
                user.get(SessionManager.USER_GENDER), user.get(SessionManager.USER_SMOKER_TYPE), user.get(SessionManager.USER_ALLOW_SMOKER),
                user.get(SessionManager.LOGIN_TYPE), user.get(SessionManager.USER_LOGIN_VIA), user.get(SessionManager.CURRENCY));
        // Expects a top-level "message" string in the success answer.
        Toast.makeText(this, JsonParser.parseString("" + data).getAsJsonObject().get("message").getAsString(), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onFetchResultZero(String message, String methodName) {
        // On a zero result the edits stay in the fields and the session is left as it was.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
