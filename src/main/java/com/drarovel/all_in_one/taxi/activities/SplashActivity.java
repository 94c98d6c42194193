package com.drarovel.all_in_one.taxi.activities;

import android.content.Intent;
import android.os.Bundle;

import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.ui.MultiServiceSplashScreen;

/**
 * The older taxi splash, kept as the restart target: it starts the app's splash again.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MultiServiceSplashScreen.class));
        // Finishing keeps back from returning to this screen, which has no content.
        finish();
    }
}
