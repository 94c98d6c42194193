package com.drarovel.all_in_one.taxi.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.drarovel.all_in_one.R;

/**
 * Taxi map settings and helpers: the default map zoom, the marker icon for a vehicle and the
 * network check made before the home screen's calls.
 */
public class Config {

    public static final float MapDefaultZoom = 15f;

    /**
     * The drawable for a vehicle marker: a drawable id given as text is used as it is, any other
     * name gets the bundled car.
     */
    public static int getMarkerIcon(String name) {
        try {
            // A null name becomes the text "null". Like any text that is not a whole number, it
            // fails to parse and falls back to the car.
            return Integer.parseInt("" + name);
        } catch (NumberFormatException e) {
            return R.drawable.car;
        }
    }

    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can give null here, and that counts as offline.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which also counts as offline.
        return info != null && info.isConnected();
    }
}
