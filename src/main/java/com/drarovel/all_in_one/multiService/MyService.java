/*
 * Extends the ATS location service with empty location and distance callbacks, so the updates it
 * receives are dropped; onDestroy only defers to the parent.
 */
package com.drarovel.all_in_one.multiService;

import android.location.Location;

import com.apporioinfolabs.ats_sdk.AtsLocationServiceClass;

public class MyService extends AtsLocationServiceClass {
    @Override
    public void onReceiveLocation(Location location) {

    }

    @Override
    public void onDistanceUpdate(String distance, String duration) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
