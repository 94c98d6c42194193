/*
 * Checks that both password fields are filled and equal, then sends the new password with the
 * verifier mode and user name taken from the launching intent. On reply it shows the server's
 * message and closes; a server error shows as a toast and leaves the screen open.
 */
package com.drarovel.all_in_one.multiService.ui.updatePassword;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelForgotPassword;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.util.HashMap;

/**
 * Sets a new password for the verified phone or email (extras VERIFIER_MODE "PHONE"/"EMAIL" and
 * PHONE, the user name) through user/forgotpassword, then closes.
 */
public class UpdatePassowrdActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    private SessionManager sessionManager;
    private ApiManagerNew apiManagerNew;
    private EditText edt_pass_login, edt_confirm_pass_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        edt_pass_login = findViewById(R.id.edt_pass_login);
        edt_confirm_pass_login = findViewById(R.id.edt_confirm_pass_login);
        findViewById(R.id.llBack).setOnClickListener(v -> finish());
        findViewById(R.id.login_btn).setOnClickListener(v -> {
            String password = edt_pass_login.getText().toString();
            // Empty fields are rejected before the match check, which compares the two texts
            // exactly, without trimming.
            if (password.equals("") || edt_confirm_pass_login.getText().toString().equals("")) {
                Toast.makeText(this, R.string.please_enter_password, Toast.LENGTH_SHORT).show();
            } else if (!password.equals(edt_confirm_pass_login.getText().toString())) {
                Toast.makeText(this, R.string.password_doees_not_matches, Toast.LENGTH_SHORT).show();
            } else {
                HashMap<String, String> map = new HashMap<>();
                map.put("password", password);
                // getStringExtra returns null for a missing extra, and the "" prefix turns that
                // into the text "null".
                map.put("for", "" + getIntent().getStringExtra("VERIFIER_MODE"));
                map.put("phone", "" + getIntent().getStringExtra("PHONE"));
                apiManagerNew._post_with_secreteonly("FORGOT_PASSWORD", "https://backend.example/multi-service-v3/public/api/user/forgotpassword", map, sessionManager);
            }
        });
    }

    /**
     * No loader is shown while the request runs.
     */
    @Override
    public void onAPIRunningState(int state, String methodName) {
    }

    @Override
    public void onFetchComplete(Object result, String methodName) {
        // Only one request is sent from this screen, so the method name is not checked; the screen
        // closes after any reply that parses.
        ModelForgotPassword answer = SingletonGson.getInstance().fromJson("" + result, ModelForgotPassword.class);
        Toast.makeText(this, "" + answer.getMessage(), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onFetchResultZero(String message, String methodName) {
        // The screen stays open so the user can try again.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
