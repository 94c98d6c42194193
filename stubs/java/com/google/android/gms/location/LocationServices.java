// Stand-in for Google Play services location (play-services-location): LocationServices.
// The fused client hands back the device's fix: the one a run or test sets with
// setLastLocation(..), else Android's LocationManager last known location (GPS, then network,
// then passive; under Robolectric a test can set it through ShadowLocationManager).
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LocationServices {

    private static Location fix;
    /** The running update requests: callback -> the looper it is called on. */
    private static final Map<LocationCallback, Looper> requests = Collections.synchronizedMap(new LinkedHashMap<>());

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity.getApplicationContext());
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context.getApplicationContext());
    }

    /**
     * Sets the device's fix (null: none set here, LocationManager's is used) and hands it to every
     * running location update request.
     */
    public static void setLastLocation(Location location) {
        fix = location;
        if (location == null) return;
        Map<LocationCallback, Looper> copy;
        synchronized (requests) {
            copy = new LinkedHashMap<>(requests);
        }
        for (LocationCallback callback : copy.keySet()) deliver(callback, location);
    }

    /** Forgets the fix set here and every running update request (between tests). */
    public static void reset() {
        fix = null;
        requests.clear();
    }

    /** The device's fix now, or null when there is none. */
    static Location currentFix(Context context) {
        if (fix != null) return new Location(fix);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                LocationManager.PASSIVE_PROVIDER}) {
            try {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null) return l;
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission for, or no such, provider: as with no fix
            }
        }
        return null;
    }

    static void addRequest(LocationCallback callback, Looper looper, Location now) {
        requests.put(callback, looper);
        if (now != null) deliver(callback, now);
    }

    static void removeRequest(LocationCallback callback) {
        requests.remove(callback);
    }

    private static void deliver(LocationCallback callback, Location location) {
        Looper looper = requests.get(callback);
        if (looper == null) return;
        LocationResult result = LocationResult.create(Collections.singletonList(new Location(location)));
        new Handler(looper).post(() -> {
            if (requests.containsKey(callback)) callback.onLocationResult(result);
        });
    }
}
