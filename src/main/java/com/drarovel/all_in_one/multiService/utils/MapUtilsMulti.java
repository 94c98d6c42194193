package com.drarovel.all_in_one.multiService.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Map helpers shared by the services: markers from views or drawables, and a car marker that glides
 * to its new position and turns to the bearing.
 */
public class MapUtilsMulti {

    /** Draws a laid-out copy of the view into a bitmap, to be used as a marker icon. */
    public static Bitmap createDrawableFromView(Context context, View view) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.buildDrawingCache();
        // createBitmap throws for a zero width or height, so an empty view still gets a 1x1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Adds a flat marker with the drawable as its icon. */
    public static Marker setNormalmarker(GoogleMap googleMap, LatLng latLng, int drawable, String title) {
        // flat keeps the icon on the map plane when the map is tilted. The centre anchor makes the
        // icon centre sit on the point and rotations turn about it.
        return googleMap.addMarker(new MarkerOptions().position(latLng).title(title).flat(true).anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(drawable)));
    }

    public static ValueAnimator carAnimator() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        // Every marker move lasts one second at constant speed, whatever the distance.
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        return valueAnimator;
    }

    /** Bearing in degrees from one point to the other. */
    public static Float getRotation(LatLng start, LatLng end) {
        // Latitude is treated as north and longitude as east on a flat plane. For example, (0,0)
        // to (1,1) gives atan(1) = 45 degrees. Identical points give 0/0, so the result is NaN.
        double latDifference = Math.abs(start.latitude - end.latitude);
        double lngDifference = Math.abs(start.longitude - end.longitude);
        float rotation = -1F;
        if (start.latitude < end.latitude && start.longitude < end.longitude) {
            rotation = (float) Math.toDegrees(Math.atan(lngDifference / latDifference));
        } else if (start.latitude >= end.latitude && start.longitude < end.longitude) {
            // South-east is 180 minus the angle from south, so equal steps give 135. Pure east
            // (latDifference 0) gives atan(Infinity) = 90.
            rotation = (float) (90 - Math.toDegrees(Math.atan(lngDifference / latDifference)) + 90);
        } else if (start.latitude >= end.latitude && start.longitude >= end.longitude) {
            rotation = (float) (Math.toDegrees(Math.atan(lngDifference / latDifference)) + 180);
        } else if (start.latitude < end.latitude && start.longitude >= end.longitude) {
            rotation = (float) (90 - Math.toDegrees(Math.atan(lngDifference / latDifference)) + 270);
        }
        return rotation;
    }

    /** Moves the marker from where it stands to the destination and turns it to the bearing. */
    public static void animateMarker(final LatLng destination, GoogleMap googleMap, final Marker marker, final float bearing, String markerIcon) {
        if (marker == null) {
            return;
        }
        // The start point is read once, when the call is made.
        final LatLng start = marker.getPosition();
        ValueAnimator valueAnimator = carAnimator();
        valueAnimator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            // This interpolates linearly in degrees, latitude and longitude separately.
            marker.setPosition(new LatLng(start.latitude + (destination.latitude - start.latitude) * fraction,
                    start.longitude + (destination.longitude - start.longitude) * fraction));
            // The bearing is applied at once on each frame; it is not animated.
            marker.setRotation(bearing);
        });
        valueAnimator.start();
    }
}
