package com.drarovel.all_in_one.taxi.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;

/**
 * The older taxi login, kept for the sign-up screens that close it when they are done: it opens
 * the app's login screen.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Latest instance, finished by the sign-up screens once the user is registered.
     */
    public static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before finishing. The static field keeps this instance reachable so the sign-up
        // screens can finish it.
        activity = this;
        // Nothing is shown here; the screen hands over at once and closes.
        startActivity(new Intent(this, NewLoginActivity.class));
        finish();
    }
}
