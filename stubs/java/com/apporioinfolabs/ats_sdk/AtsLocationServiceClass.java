// Stand-in for the ATS tracking-socket SDK (com.apporioinfolabs.ats_sdk): AtsLocationServiceClass,
// the location service an app extends. While it runs it follows the device's fix (the fused
// location stand-in) and tells the subclass each location and, from the second fix on, the distance
// travelled (metres) and the time since it started (seconds).
package com.apporioinfolabs.ats_sdk;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

public abstract class AtsLocationServiceClass extends Service {

    private FusedLocationProviderClient client;
    private Location previous;
    private double metres;
    private long startedAt;

    private final LocationCallback callback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            Location location = result.getLastLocation();
            if (location == null) return;
            onReceiveLocation(location);
            if (previous != null) {
                metres += previous.distanceTo(location);
                onDistanceUpdate(String.valueOf(Math.round(metres)),
                        String.valueOf((SystemClock.elapsedRealtime() - startedAt) / 1000));
            }
            previous = location;
        }
    };

    public abstract void onReceiveLocation(Location location);

    public abstract void onDistanceUpdate(String distance, String duration);

    @Override
    public void onCreate() {
        super.onCreate();
        startedAt = SystemClock.elapsedRealtime();
        client = LocationServices.getFusedLocationProviderClient(this);
        client.requestLocationUpdates(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY),
                callback, Looper.getMainLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (client != null) client.removeLocationUpdates(callback);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
