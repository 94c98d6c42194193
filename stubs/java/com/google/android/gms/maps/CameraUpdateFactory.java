// Stand-in for the Google Maps SDK (play-services-maps): CameraUpdateFactory. Bounds are fitted
// with the Web Mercator projection of 256 dp tiles that the map uses.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((current, w, h, density) -> position);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate((current, w, h, density) ->
                new CameraPosition(target, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((current, w, h, density) ->
                new CameraPosition(target, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((current, w, h, density) ->
                new CameraPosition(current.target, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        // Uses the map's size at the moment of the move, the screen's before layout, whereas
        // Google Maps throws if the map has not been laid out yet.
        return new CameraUpdate((current, w, h, density) -> fit(bounds, w, h, padding, density));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((current, w, h, density) -> fit(bounds, width, height, padding, density));
    }

    /** The camera (no tilt, north up) that shows bounds inside a width x height area less padding. */
    private static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding, float density) {
        double yNorth = Projection.mercatorY(bounds.northeast.latitude);
        double ySouth = Projection.mercatorY(bounds.southwest.latitude);
        double lngFraction = (bounds.northeast.longitude - bounds.southwest.longitude) / 360.0;
        double latFraction = (yNorth - ySouth) / (2 * Math.PI);
        double tile = 256.0 * density;
        // Bounds crossing the 180th meridian give a negative lngFraction and so the maximum zoom
        // here, while Google Maps fits the wrapped span.
        double zoomX = lngFraction > 0 ? log2(Math.max(1, width - 2 * padding) / (tile * lngFraction)) : GoogleMap.MAX_ZOOM;
        double zoomY = latFraction > 0 ? log2(Math.max(1, height - 2 * padding) / (tile * latFraction)) : GoogleMap.MAX_ZOOM;
        double centerLat = Math.toDegrees(Math.atan(Math.sinh((yNorth + ySouth) / 2)));
        double centerLng = (bounds.northeast.longitude + bounds.southwest.longitude) / 2;
        return new CameraPosition(new LatLng(centerLat, centerLng), (float) Math.min(zoomX, zoomY), 0, 0);
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }
}
