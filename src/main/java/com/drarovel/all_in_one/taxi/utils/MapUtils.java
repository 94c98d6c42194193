/*
 * Draws and moves taxi markers on a Google Map and offers geometry, marker-building,
 * view-animation and keyboard helpers, all as static methods. The setMarker family walks a driver
 * list and looks each driver id up in the nested Markerbank; an unknown id gets a new marker from
 * setmarkerOnMapNew, a known one is handed to MapUtilsMulti.animateMarker with its new position
 * and bearing. The removeMarker family only hides banked markers, so the bank keeps them for later
 * updates. All state is static and shared by every caller and map: the bank lists, the scratch
 * marker, customMarker, and the pulse pair lastPulseAnimator and lastUserCircle, which
 * addPulsatingEffect and PulseUpdateListener use together.
 */
package com.drarovel.all_in_one.taxi.utils;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.MapUtilsMulti;
import com.drarovel.all_in_one.taxi.activities.ModelNearestDriver;
import com.drarovel.all_in_one.taxi.activities.ModelNewNearestDriver;
import com.drarovel.all_in_one.taxi.models.ModelDrivers;
import com.drarovel.all_in_one.taxi.models.ModelHomeScreen;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The type Map utils.
 */
public class MapUtils {

    private static final String TAG = MapUtilsMulti.class.getSimpleName();
    static double brng;
    private static List<String> markers_id = new ArrayList<String>();
    private static List<String> cloner = new ArrayList<String>();
    private static List<String> latest_id = new ArrayList<String>();
    private static List<String> old_id = new ArrayList<String>();
    /**
     * The single driver marker placed by setDrivermarker; each call removes the previous one
     * before storing the new one, so this method keeps at most one on the map.
     */
    public static Marker customMarker;
    public static PolylineOptions lineOptions;
    /**
     * Scratch reference overwritten by every setMarker-style loop and by both removeMarker
     * overloads; it only reflects the most recent bank lookup.
     */
    public static Marker marker;
    private static HashMap<String, ModelNearestDriver.DetailsBean> data = new HashMap<>();
    private static Float f = 0.0f;
    private static Double toPositionLat = 0.0;
    /**
     * The running pulse animator; addPulsatingEffect cancels it before starting another, so only
     * one pulse resizes lastUserCircle at a time.
     */
    public static ValueAnimator lastPulseAnimator;
    /**
     * The accuracy circle, created by PulseUpdateListener on the first animation frame and only
     * resized and recentred after that; it stays null until that frame runs.
     */
    public static Circle lastUserCircle;
    /**
     * Length of one pulse cycle in milliseconds, read each time addPulsatingEffect starts an
     * animator, so a change only affects later pulses.
     */
    public static long pulseDuration = 1000;

    /**
     * Sets home marker.
     *
     * @param from     the from
     * @param mGoogleMap the m google map
     * @param filepath   the filepath
     */
    public static void setHomeMarker(ModelHomeScreen from, GoogleMap mGoogleMap, String filepath) throws Exception {

        // Each entry's id and coordinates are turned into strings and parsed; a value that is not
        // numeric throws NumberFormatException, which the declared throws clause passes to the
        // caller and which ends the loop part way through the list.
        for (int i = 0; i < from.getData().getResponse_data().size(); i++) {
            marker = Markerbank.getMarker(from.getData().getResponse_data().get(i).getId() + "");
            Log.e("marker", "" + marker);

            if (marker == null) {
                // Here filepath is passed as the icon name and an empty string as type, which is
                // non-null, so the new marker is banked under the driver id.
                setmarkerOnMapNew(from.getData().getResponse_data().get(i).getId() + "", Double.parseDouble(from.getData().getResponse_data().get(i).getCurrent_latitude() + ""), Double.parseDouble(from.getData().getResponse_data().get(i).getCurrent_longitude() + ""), mGoogleMap, filepath, "");
            } else {
                // A driver already in the bank is not redrawn; the existing marker is handed to
                // MapUtilsMulti.animateMarker with the new position, the parsed bearing and
                // filepath.
                MapUtilsMulti.animateMarker(new LatLng(Double.parseDouble(from.getData().getResponse_data().get(i).getCurrent_latitude() + ""), Double.parseDouble(from.getData().getResponse_data().get(i).getCurrent_longitude() + "")), mGoogleMap, marker, Float.parseFloat("" + from.getData().getResponse_data().get(i).getBearing()), filepath);
            }
        }

    }

    /**
     * Sets marker.
     *
     * @param from     the from
     * @param mGoogleMap the m google map
     * @param filepath   the filepath
     */
    public static void setMarker(ModelDrivers from, GoogleMap mGoogleMap, String vehicleimage, String filepath) throws Exception {

        for (int i = 0; i < from.getData().getResponse_data().size(); i++) {
            marker = Markerbank.getMarker(from.getData().getResponse_data().get(i).getId() + "");
            Log.e("marker", "" + marker);

            if (marker == null) {
                // Unlike setHomeMarker, the icon comes from each driver's vehicleTypeMapImage, and
                // filepath fills the type slot, so a null filepath leaves the new marker out of
                // the bank.
                setmarkerOnMapNew(from.getData().getResponse_data().get(i).getId() + "", Double.parseDouble(from.getData().getResponse_data().get(i).getCurrent_latitude() + ""), Double.parseDouble(from.getData().getResponse_data().get(i).getCurrent_longitude() + ""), mGoogleMap, from.getData().getResponse_data().get(i).vehicleTypeMapImage, filepath);
            } else {
                MapUtilsMulti.animateMarker(new LatLng(Double.parseDouble(from.getData().getResponse_data().get(i).getCurrent_latitude() + ""), Double.parseDouble(from.getData().getResponse_data().get(i).getCurrent_longitude() + "")), mGoogleMap, marker, Float.parseFloat("" + from.getData().getResponse_data().get(i).getBearing()), from.getData().getResponse_data().get(i).vehicleTypeMapImage);
            }
        }

    }

    /**
     * Gets base 64 mage.
     *
     * @param activity    the activity
     * @param driver_image the driver image
     * @return the base 64 mage
     * @throws Exception the exception
     */
    public static String getBase64mage(Context activity, String driver_image) throws Exception {
        // The image is loaded through AppUtils, then compressed to JPEG at quality 100 and
        // Base64-encoded; Base64.DEFAULT wraps the output with line breaks.
        Bitmap bitmap = AppUtils.handleSamplingAndRotationBitmap(activity, driver_image);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] b = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * Sets marker new.
     *
     * @param from     the from
     * @param mGoogleMap the m google map
     * @param filepath   the filepath
     */
    public static void setMarkerNew(ModelNewNearestDriver from, GoogleMap mGoogleMap, String filepath) throws Exception {

        // Same create-or-animate pass as setHomeMarker, but driver id, latitude, longitude and
        // bearing are read from each value's name/value pairs.
        for (int i = 0; i < from.getResponse().getValues().size(); i++) {
            marker = Markerbank.getMarker(from.getResponse().getValues().get(i).getNameValuePairs().getDriver_id() + "");
            Log.e("marker", "" + marker);

            if (marker == null) {
                setmarkerOnMapNew(from.getResponse().getValues().get(i).getNameValuePairs().getDriver_id() + "", Double.parseDouble(from.getResponse().getValues().get(i).getNameValuePairs().getLatitude() + ""), Double.parseDouble(from.getResponse().getValues().get(i).getNameValuePairs().getLongitude() + ""), mGoogleMap, filepath, "");
            } else {
                MapUtilsMulti.animateMarker(new LatLng(Double.parseDouble(from.getResponse().getValues().get(i).getNameValuePairs().getLatitude() + ""), Double.parseDouble(from.getResponse().getValues().get(i).getNameValuePairs().getLongitude() + "")), mGoogleMap, marker, Float.parseFloat("" + from.getResponse().getValues().get(i).getNameValuePairs().getBearing()), filepath);
            }
        }

    }

    /**
     * Sets markeron map new.
     *
     * @param id           the id
     * @param lat          the lat
     * @param lng          the lng
     * @param mGoogleMap    the m google map
     * @param vehicleimage the vehicleimage
     */
    private static void setmarkerOnMapNew(String id, double lat, double lng, GoogleMap mGoogleMap, String vehicleimage, String type) {
        // Anchored at the centre and flat, so rotation turns the icon around the driver's point
        // and it lies on the map surface.
        Marker marker = mGoogleMap.addMarker(new MarkerOptions()
                .position(new LatLng(lat, lng)).anchor(.5f, .5f).flat(true)
                .icon(BitmapDescriptorFactory.fromResource(Config.getMarkerIcon(vehicleimage))));
        // Only a non-null type gets the marker banked; an unbanked marker cannot be found again by
        // getMarker, so later updates for that id would add another marker.
        if (type != null) {
            Markerbank.addmarkerToBank(id, marker);
        }
    }


    /**
     * Compass bearing from the quadrant of the two points: for (0,0) to (1,1) both coordinates
     * increase, so the first branch gives atan(1/1) = 45 degrees; for (1,1) to (0,0) the third
     * branch gives 45 + 180 = 225.
     */
    private float getBearing(LatLng fromLocation, LatLng toLocation) {
        double lat = Math.abs(fromLocation.latitude - toLocation.latitude);
        double lng = Math.abs(fromLocation.longitude - toLocation.longitude);
        if (fromLocation.latitude < toLocation.latitude && fromLocation.longitude < toLocation.longitude) {
            return (float) Math.toDegrees(Math.atan(lng / lat));
        } else if (fromLocation.latitude >= toLocation.latitude && fromLocation.longitude < toLocation.longitude) {
            return (float) ((90 - Math.toDegrees(Math.atan(lng / lat))) + 90);
        } else if (fromLocation.latitude >= toLocation.latitude && fromLocation.longitude >= toLocation.longitude) {
            return (float) (Math.toDegrees(Math.atan(lng / lat)) + 180);
        } else if (fromLocation.latitude < toLocation.latitude && fromLocation.longitude >= toLocation.longitude) {
            return (float) ((90 - Math.toDegrees(Math.atan(lng / lat))) + 270);
        }
        return -1;
    }

    /**
     * Bearing between locations double.
     *
     * @param StartP the start p
     * @param EndP   the end p
     * @return the double
     */
    public static double bearingBetweenLocations(LatLng StartP, LatLng EndP) {

        // Standard initial-bearing formula: coordinates go to radians with the local PI constant,
        // atan2 gives an angle in (-180, 180], and adding 360 then taking the remainder maps it to
        // [0, 360), so -90 becomes 270.
        double PI = 3.14159;
        double lat1 = StartP.latitude * PI / 180;
        double long1 = StartP.longitude * PI / 180;
        double lat2 = EndP.latitude * PI / 180;
        double long2 = EndP.longitude * PI / 180;
        double dLon = (long2 - long1);
        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1)
                * Math.cos(lat2) * Math.cos(dLon);
        double brng = Math.atan2(y, x);
        brng = Math.toDegrees(brng);
        brng = (brng + 360) % 360;
        return brng;
    }

    private static double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    /**
     * This function converts radians to decimal degrees
     *
     * @param rad the rad
     * @return double
     */
    private static double rad2deg(double rad) {
        return (rad * 180 / Math.PI);
    }


    /**
     * Set map theme.
     *
     * @param context the context
     * @param map     the map
     */
    public static void setMapTheme(Context context, GoogleMap map) {
        try {
            // Only switches off 3D buildings; no style resource is loaded here.
            map.setBuildingsEnabled(false);
        } catch (Resources.NotFoundException e) {
            Log.e("Main Activity", "Can't find style. Error: ", e);
        }
    }

    /**
     * Remove marker.
     *
     * @param driver_name the driver name
     * @param mGoogleMap   the m google map
     */
    public static void removeMarker(String driver_name, GoogleMap mGoogleMap) {
        try {

            // The marker is only hidden, not removed from the map or the bank, so a later
            // setMarker call for the same id finds it and passes it to animateMarker instead of
            // adding a new one.
            marker = Markerbank.getMarker(driver_name);
            if (marker != null) {

                marker.setVisible(false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Remove marker.
     *
     * @param driver_id the driver id
     */
    public static void removeMarker(String driver_id) {
        try {
            marker = Markerbank.getMarker(driver_id);
            if (marker != null) {
                marker.setVisible(false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Remove all markers.
     */
    public static void removeAllMarkers() {
        // Hides every banked marker; the bank lists keep their entries.
        for (int i = 0; i < Markerbank.driver_id_data.size(); i++) {
            removeMarker(Markerbank.driver_id_data.get(i));
        }
    }

    /**
     * Remove all markers that not satisfies condition.
     *
     * @param latLng the lat lng
     */
    public static void removeAllMarkersThatNotSatisfiesCondition(LatLng latLng) {
        for (int i = 0; i < Markerbank.driver_id_data.size(); i++) {
            // A marker is hidden when AerialDistance reports more than 3000 between it and latLng;
            // markers within that range keep their current visibility.
            if (AerialDistance.aerialDistanceFunctionInMeters(latLng.latitude, latLng.longitude, Markerbank.getMarker(Markerbank.driver_id_data.get(i)).getPosition().latitude, Markerbank.getMarker(Markerbank.driver_id_data.get(i)).getPosition().longitude) > 3000) {
                removeMarker(Markerbank.driver_id_data.get(i));
            }
        }
    }

    /**
     * Remove all markers that satisfies condition.
     *
     * @param latLng the lat lng
     */
    public static void removeAllMarkersThatSatisfiesCondition(LatLng latLng) {
        // latLng is not read; every banked marker is hidden, as in removeAllMarkers.
        for (int i = 0; i < Markerbank.driver_id_data.size(); i++) {
            removeMarker(Markerbank.driver_id_data.get(i));
        }
    }

    /**
     * Slideiew to bottom.
     *
     * @param mainContainer the main container
     */
    public static void slideiewToBottom(View mainContainer) {
        // translationY sets an absolute offset, so moving by the view's own height pushes it below
        // its laid-out position; alpha is set to fully opaque.
        mainContainer.animate().translationY(mainContainer.getHeight()).alpha(1.0f);
    }

    public static void slideiewToBottom(View mainContainer, int height) {

        mainContainer.animate().translationY(height).alpha(1.0f);
    }

    public static void slideToTop(View mainContainer, int height) {
        // Animates to the absolute offset given, not by it; repeated calls with the same height
        // leave the view where it is.
        mainContainer.animate().translationY(height);
    }

    /**
     * Show viewtooriginal position.
     *
     * @param mainContainer the main container
     */
    public static void showViewtooriginalPosition(View mainContainer) {
        // Offset 0 puts the view back at its laid-out position after any of the slide methods.
        mainContainer.animate().translationY(0);
    }

    /**
     * Rotate marker.
     *
     * @param marker      the marker
     * @param toRotation  the to rotation
     * @param mGoogleMap   the m google map
     */
    public static void rotateMarker(final Marker marker, final float toRotation, final GoogleMap mGoogleMap) {
        Log.e("Bearing", "" + toRotation);
        // The Handler binds to the calling thread's Looper, so this must run on a thread that has
        // one, normally the main thread.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final float startRotation = marker.getRotation();
        final long duration = 1000;
        final Interpolator interpolator = new LinearInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {

                long elapsed = SystemClock.uptimeMillis() - start;
                // Linear progress from 0 to 1 over one second; at 500 ms t is 0.5, so turning from
                // 0 to 90 gives 45.
                float t = interpolator.getInterpolation((float) elapsed / duration);
                float rot = t * toRotation + (1 - t) * startRotation;
                // Only a value below -180 is halved, so -200 is drawn as -100; any other value is
                // applied unchanged.
                marker.setRotation(-rot > 180 ? rot / 2 : rot);
                // Frames repeat every 16 ms until elapsed time reaches the duration.
                if (t < 1.0) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    /**
     * Distance double.
     *
     * @param lat1 the lat 1
     * @param lng1 the lng 1
     * @param lat2 the lat 2
     * @param lng2 the lng 2
     * @return the double
     */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        // Haversine distance with an Earth radius of 6371000 m; one degree of latitude at the same
        // longitude gives about 111195 m.
        double earthRadius = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        // The result passes through float before being returned as double, so it keeps only float
        // precision.
        return (float) (earthRadius * c);
    }

    /**
     * Add layout as marker marker.
     *
     * @param mContext     the m context
     * @param mGoogleMap   the m google map
     * @param position     the position
     * @param duration_txt the duration txt
     * @param color_code   the color code
     * @return the marker
     */
    public static Marker addLayoutAsMarker(Context mContext, GoogleMap mGoogleMap, LatLng position, String duration_txt, int color_code) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, then rendered to a bitmap by
        // MapUtilsMulti.createDrawableFromView, because marker icons must be images rather than
        // live views.
        View markerView = inflater.inflate(R.layout.custom_marker_layout, null);
        TextView num_txt = (TextView) markerView.findViewById(R.id.num_txt);
        LinearLayout color_block = (LinearLayout) markerView.findViewById(R.id.color_block);
        num_txt.setText("" + duration_txt);
        // color_code is a color resource id, not a color value; an id that does not exist throws
        // Resources.NotFoundException.
        color_block.setBackgroundColor(mContext.getResources().getColor(color_code));
        // Each call adds a new marker; the caller must keep the returned marker to remove it
        // later.
        Marker marker = mGoogleMap.addMarker(new MarkerOptions()
                .position(position).anchor(.5f, .5f).flat(true).title("Title").snippet("Description")
                .icon(BitmapDescriptorFactory.fromBitmap(MapUtilsMulti.createDrawableFromView(mContext, markerView))));
        return marker;
    }

    /**
     * Sets destination marker for pick point.
     *
     * @param mContext           the m context
     * @param mGoogleMap         the m google map
     * @param marker_lat_lng     the marker position
     * @param destination_binder the destination binder
     * @return the destination marker for pick point
     */
    public static Marker setDestinationMarkerForPickPoint(Context mContext, GoogleMap mGoogleMap, LatLng marker_lat_lng, String destination_binder) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // destination_binder is not read here; the marker shows the destination_marker layout as
        // it is.
        View markerView = inflater.inflate(R.layout.destination_marker, null);
        final Marker makerview = mGoogleMap.addMarker(new MarkerOptions()
                .anchor(.5f, .5f).flat(true).position(marker_lat_lng).title("Title").snippet("Description")
                .icon(BitmapDescriptorFactory.fromBitmap(MapUtilsMulti.createDrawableFromView(mContext, markerView))));
        return makerview;
    }

    public static Marker setDrivermarker(Context mContext, GoogleMap mGoogleMap, LatLng marker_lat_lng, String destination_binder) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View markerView = inflater.inflate(R.layout.car_marker, null);
        TextView driver_name = (TextView) markerView.findViewById(R.id.driver_name_txt);
        driver_name.setText(destination_binder + "");
        // The previous driver marker is removed first, so repeated calls move a single marker
        // rather than stacking copies.
        if (customMarker != null)
            customMarker.remove();
        customMarker = mGoogleMap.addMarker(new MarkerOptions()
                .position(marker_lat_lng).anchor(.5f, .5f).flat(true).title("Title").snippet("Description")
                .icon(BitmapDescriptorFactory.fromBitmap(MapUtilsMulti.createDrawableFromView(mContext, markerView))));
        return customMarker;
    }

    public static void setGreedmarker(Context mContext, GoogleMap mGoogleMap, LatLng marker_lat_lng) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View markerView = inflater.inflate(R.layout.green_marker, null);
        // The marker is not returned or stored, so nothing here can remove it later.
        mGoogleMap.addMarker(new MarkerOptions()
                .position(marker_lat_lng).title("Title").snippet("Description")
                .icon(BitmapDescriptorFactory.fromBitmap(MapUtilsMulti.createDrawableFromView(mContext, markerView))));

    }

    public static Marker addGreenDot(Context mContext, GoogleMap mGoogleMap, LatLng marker_lat_lng) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View markerView = inflater.inflate(R.layout.green_dot_layout, null);
        // Plain marker with default anchor; the caller owns the returned marker.
        return mGoogleMap.addMarker(new MarkerOptions()
                .position(marker_lat_lng)
                .icon(BitmapDescriptorFactory.fromBitmap(MapUtilsMulti.createDrawableFromView(mContext, markerView))));
    }

    // Midpoint of the great-circle path between the two coordinates.
    public static LatLng getCenterOfTwoLocations(double lat1, double lng1, double lat2, double lng2) {
        // Great-circle midpoint: for (0,0) and (0,90), Bx is 0 and By is 1, so the latitude is
        // atan2(0, sqrt(2)) = 0 and the longitude is 0 + atan2(1, 1) = 45 degrees.
        double dLonRadians = Math.toRadians(lng2 - lng1);
        double startLatRadians = Math.toRadians(lat1);
        double destLatRadians = Math.toRadians(lat2);
        double startLonRadians = Math.toRadians(lng1);

        double Bx = Math.cos(destLatRadians) * Math.cos(dLonRadians);
        double By = Math.cos(destLatRadians) * Math.sin(dLonRadians);
        double latRadians = Math.atan2(Math.sin(startLatRadians) + Math.sin(destLatRadians), Math.sqrt((Math.cos(startLatRadians) + Bx) * (Math.cos(startLatRadians) + Bx) + By * By));
        double lonRadians = startLonRadians + Math.atan2(By, Math.cos(startLatRadians) + Bx);

        // Prints the midpoint to standard output on every call.
        System.out.println(Math.toDegrees(latRadians) + " " + Math.toDegrees(lonRadians));
        return new LatLng(Math.toDegrees(latRadians), Math.toDegrees(lonRadians));
    }

    public static Marker setanimatedicon(LatLng mlatlng, GoogleMap mGoogleMap, int circleId, String linecolor, String color) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(mlatlng);
        markerOptions.anchor(.5f, .5f).flat(true);
        markerOptions.title("Current Position");
        Marker mcurrentlocationMarker = mGoogleMap.addMarker(markerOptions);
        // Color.parseColor needs hex digits after the added '#', such as RRGGBB or AARRGGBB;
        // anything else throws IllegalArgumentException.
        Circle mCircle = mGoogleMap.addCircle(new CircleOptions().center(new LatLng(mlatlng.latitude, mlatlng.longitude))
                .radius(30).fillColor(Color.parseColor("#" + linecolor)).strokeColor(Color.parseColor("#" + color)).strokeWidth(2f));
        mCircle.setCenter(mlatlng);
        // Second circle, restyled each frame by the animator below; the fixed 300 radius is
        // overwritten on the first update.
        final Circle circle = mGoogleMap.addCircle(new CircleOptions()
                .center(mlatlng)
                .strokeColor(Color.parseColor("#3498db"))
                .radius(300)
                .strokeWidth(2f));
        final ValueAnimator vAnimator = new ValueAnimator();
        vAnimator.setRepeatCount(ValueAnimator.INFINITE);
        vAnimator.setRepeatMode(ValueAnimator.RESTART);  //or ValueAnimator.REVERSE
        // The int range only sets the pace; the listener uses the animated fraction, so the radius
        // runs from 0 to 350 every 2000 ms and restarts.
        vAnimator.setIntValues(0, 100);
        vAnimator.setDuration(2000); //you may adjust the animation speed by changing this value
        vAnimator.setEvaluator(new IntEvaluator());
        vAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        vAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float animatedFraction = valueAnimator.getAnimatedFraction();
                circle.setRadius(animatedFraction * 350);
            }
        });
        // The animator is neither stored nor returned and repeats forever; only the marker goes
        // back to the caller.
        vAnimator.start();

        return mcurrentlocationMarker;
    }

    /**
     * The pulse grows from 0 to accuracy, the location fix's accuracy in meters.
     */
    public static void addPulsatingEffect(LatLng userLatLng, float accuracy, GoogleMap googleMap, Context context) {
        // Cancelling the previous animator stops it from resizing the shared circle alongside the
        // new one.
        if (MapUtils.lastPulseAnimator != null) {
            MapUtils.lastPulseAnimator.cancel();
            Log.d("onLocationUpdated: ", "cancelled");
        }
        if (MapUtils.lastUserCircle != null) {
            // The existing circle only needs a new centre; PulseUpdateListener creates it only
            // while lastUserCircle is null.
            MapUtils.lastUserCircle.setCenter(userLatLng);
        }
        // The listener gets the new position, but reads it only when it has to create the circle.
        MapUtils.lastPulseAnimator = valueAnimate(accuracy, pulseDuration, new PulseUpdateListener(googleMap, userLatLng, context));
    }

    protected static ValueAnimator valueAnimate(float accuracy, long duration, ValueAnimator.AnimatorUpdateListener updateListener) {
        Log.d("valueAnimate: ", "called");
        // ofFloat makes getAnimatedValue return a Float, which PulseUpdateListener casts; accuracy
        // 20 grows the radius from 0 to 20 per cycle.
        ValueAnimator va = ValueAnimator.ofFloat(0, accuracy);
        va.setDuration(duration);
        va.addUpdateListener(updateListener);
        // Runs until addPulsatingEffect cancels it on the next call.
        va.setRepeatCount(ValueAnimator.INFINITE);
        va.setRepeatMode(ValueAnimator.RESTART);
        va.start();
        return va;
    }

        /**
         * Setbounds.
         *
         * @param coordinates1 the coordinates 1
         * @param coordinates2 the coordinates 2
         * @param mGoogleMap    the m google map
         * @param context      the context
         */
        public static void setbounds (LatLng coordinates1, LatLng coordinates2, GoogleMap mGoogleMap, Activity
                context){
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(coordinates1);
            builder.include(coordinates2);
            int padding = 30; // offset from edges of the map in pixels
            LatLngBounds bounds = builder.build();
            Point size = new Point();
            context.getWindowManager().getDefaultDisplay().getSize(size);
            // The bounds fit an area as wide as the screen and a fixed 500 pixels high, 30 pixels
            // in from each edge.
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, size.x, 500, padding);
            mGoogleMap.animateCamera(cu);
        }

        /**
         * Hide soft keyboard.
         *
         * @param activity the activity
         */
        public static void hideKeyboard (Activity activity){
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            //Find the currently focused view, so we can grab the correct window token from it.
            View view = activity.getCurrentFocus();
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = new View(activity);
            }
            // Flag 0 requests no special hide behaviour; a window token from a new, unattached
            // view may be null, in which case nothing is hidden.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        /**
         * Show soft keyboard.
         *
         * @param v        the v
         * @param activity the activity
         */

        public static void showSoftKeyboard (View v, Activity activity){
            // The keyboard is only requested when the view actually takes focus.
            if (v.requestFocus()) {
                InputMethodManager imm =
                        (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
            }
        }

        /**
         * Gets screen width in d ps.
         *
         * @param context the context
         * @return the screen width in pixels
         */
        public static int getScreenWidthInDPs (Context context){
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            display.getMetrics(dm);
            // Returns the raw pixel width of the default display, not a density-independent value.
            return dm.widthPixels;
        }

        /**
         * Animate height of layout.
         *
         * @param height the height
         * @param view   the view
         */
        public static void animateHeightOfLayout ( final int height, final View view){
            // Starts from the measured height, so a view not yet measured starts from 0.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(view.getMeasuredHeight(), height);


            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {

                    int animatedValue = (int) valueAnimator.getAnimatedValue();

                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

                    // Each frame rewrites the layout height and sets the params back, which makes
                    // the view lay out again; the view needs layout params, or this line throws
                    // NullPointerException.
                    layoutParams.height = animatedValue;

                    view.setLayoutParams(layoutParams);
                }
            });


            valueAnimator.setDuration(300);

            valueAnimator.start();

        }

        /**
         * The type Markerbank.
         */
        public static class Markerbank {
            /**
             * The Driver id data.
             */
            public static List<String> driver_id_data = new ArrayList<String>();
            /**
             * The Markers data.
             */
            public static List<Marker> markers_data = new ArrayList<Marker>();

            /**
             * Clear marker bank.
             */
            public static void clearMarkerBank () {
                // Clears both lists together to keep ids and markers aligned; the markers stay on
                // the map, and later updates add new ones.
                Markerbank.driver_id_data.clear();
                Markerbank.markers_data.clear();
            }

            /**
             * Get marker marker.
             *
             * @param driver_id the driver id
             * @return the marker
             */
            public static Marker getMarker (String driver_id){

                // The two lists are parallel: the marker for an id sits at the id's index in
                // markers_data, so the pairing depends on each id and its marker being added
                // together.
                if (Markerbank.driver_id_data.contains(driver_id)) {
                    return Markerbank.markers_data.get(Markerbank.driver_id_data.indexOf(driver_id));
                } else {
                    return null;
                }
            }

            /**
             * Addmarker to bank.
             *
             * @param driver_id  the driver id
             * @param set_marker the set marker
             */
            public static void addmarkerToBank (String driver_id, Marker set_marker){

                // Duplicates are skipped in each list separately, so adding an id and marker that
                // are both already present changes nothing.
                if (Markerbank.driver_id_data.contains(driver_id) == false) {
                    Markerbank.driver_id_data.add(driver_id);
                }
                if (Markerbank.markers_data.contains(set_marker) == false) {
                    Markerbank.markers_data.add(set_marker);
                }
            }


        }
    }
