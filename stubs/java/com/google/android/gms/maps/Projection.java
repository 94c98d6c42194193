// Stand-in for the Google Maps SDK (play-services-maps): Projection between lat/lng and screen
// pixels of the stand-in map (Web Mercator, 256 dp tiles, camera target at the map's centre;
// bearing and tilt are not drawn).
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {

    private final CameraPosition camera;
    private final int widthPx;
    private final int heightPx;
    private final float density;

    Projection(CameraPosition camera, int widthPx, int heightPx, float density) {
        this.camera = camera;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.density = density;
    }

    public Point toScreenLocation(LatLng location) {
        double world = 256.0 * density * Math.pow(2, camera.zoom);
        double x = (location.longitude - camera.target.longitude) / 360.0 * world;
        double y = -(mercatorY(location.latitude) - mercatorY(camera.target.latitude)) / (2 * Math.PI) * world;
        return new Point((int) Math.round(widthPx / 2.0 + x), (int) Math.round(heightPx / 2.0 + y));
    }

    static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude)));
        return Math.log(Math.tan(Math.PI / 4 + lat / 2));
    }
}
