// Stand-in for Google Play services location (play-services-location): FusedLocationProviderClient.
// getLastLocation() answers the device's fix (see LocationServices), or null when there is none,
// as the real one does; requestLocationUpdates hands out the fix now and every fix set later.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Location> getLastLocation() {
        return Tasks.forResult(LocationServices.currentFix(context));
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        // The request's interval and priority are ignored: fixes arrive as they are set.
        LocationServices.addRequest(callback, looper != null ? looper : Looper.getMainLooper(),
                LocationServices.currentFix(context));
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationServices.removeRequest(callback);
        return Tasks.forResult(null);
    }
}
