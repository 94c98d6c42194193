package com.drarovel.all_in_one.multiService.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * One location fix from the device's LocationManager: the last known fix of an enabled provider
 * (GPS first, then network), else the next fix it reports. Throws when no provider is enabled or
 * location access is not granted, so callers fall back to going on without a fix.
 */
public class SamLocationRequestService {

    private final Context context;

    /**
     * fromSplash: true for the splash's fix; every caller gets the same single fix.
     */
    public SamLocationRequestService(Context context, boolean fromSplash) {
        this.context = context;
    }

    @SuppressLint("MissingPermission")
    public void executeService(final SamLocationListener samLocationListener) {
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String provider = null;
        // GPS is tried before network. The first last-known fix found wins, and its age is not
        // checked.
        for (String candidate : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(candidate)) {
                Location last = locationManager.getLastKnownLocation(candidate);
                if (last != null) {
                    samLocationListener.onSamLocationResult(last);
                    return;
                }
                // This remembers the first enabled provider, GPS when it is on, for the live
                // request used when no provider has a last fix.
                if (provider == null) {
                    provider = candidate;
                }
            }
        }
        if (provider == null) {
            // This is thrown synchronously from executeService, not reported through the listener.
            // The SecurityException when access is not granted also comes out here.
            throw new IllegalStateException("no location provider enabled");
        }
        // With 0 ms and 0 m the first fix comes as soon as the provider has one. Callbacks run on
        // the main looper.
        locationManager.requestLocationUpdates(provider, 0, 0, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Updates are removed before the result is delivered, so the listener gets at most
                // one fix even if it throws.
                locationManager.removeUpdates(this);
                samLocationListener.onSamLocationResult(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        }, Looper.getMainLooper());
    }

    public interface SamLocationListener {
        void onSamLocationResult(Location location);
    }
}
