package com.drarovel.all_in_one.taxi.activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of screens that react to the network connection: each time the screen comes to the front it
 * is told whether the device is connected.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The check runs on every resume, so a subclass also learns of changes made while the screen
     * was in the background.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service and no active network both count as disconnected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        getConnectivityStatus(info != null && info.isConnected());
    }

    protected abstract void getConnectivityStatus(boolean isConnected);
}
