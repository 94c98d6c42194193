/*
 * Wraps a Google Maps fragment in an inflated layout and draws a trip on it: destination markers,
 * an encoded route polyline, and an animated driver marker. setMapView must run first, because
 * googleMap stays null until the async onMapReady callback and every drawing method uses it.
 * createStillPolyline draws the route and stores the encoded points in POLYLINE. editPolyLine then
 * trims the drawn line as the driver moves along it, or asks the OnFetchRoute callback for a new
 * route when none is stored or the driver has left the path. The markers, the polyline, and the
 * two driver positions are shared state across these calls.
 */
package com.drarovel.all_in_one.common.customviews.map;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.MapUtilsMulti;
import com.drarovel.all_in_one.taxi.activities.ModelDirection;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.List;

public class MapView extends LinearLayout implements OnMapReadyCallback {
    private Polyline mPolyline;
    OnFetchRoute onFetchRoute;
    /**
     * Stored by initializeViews and used later to inflate marker layouts and load the map style.
     */
    Context mcontext;
    GoogleMap googleMap;
    /**
     * Markers added by setDobleMarker; clearMap removes them from the map and empties the list.
     */
    List<Marker> markersOnMap = new ArrayList<>();
    OnMapViewListeners onMapViewListeners;
    private Marker drivermarker = null;
    /**
     * Empty until createStillPolyline stores a route of more than one point; editPolyLine treats
     * an empty value as having no route yet.
     */
    private String POLYLINE = "";

    public MapView(Context context) {
        super(context);
        initializeViews(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initializeViews(context);
    }

    private void initializeViews(Context ct) {
        mcontext = ct;
        LayoutInflater inflater = (LayoutInflater) ct
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates the map layout with this view as root, so the fragment with id map becomes a
        // child of this view.
        inflater.inflate(R.layout.mapview, this);

    }


    /**
     * Looks up the map fragment in the given manager and requests the map asynchronously; nothing
     * can be drawn until onMapReady has stored googleMap.
     */
    public void setMapView(FragmentManager fragmentManager, OnMapViewListeners onMapViewListeners, OnFetchRoute onFetchRoute) {
        this.onMapViewListeners = onMapViewListeners;
        this.onFetchRoute = onFetchRoute;
        SupportMapFragment mapFragment = (SupportMapFragment) fragmentManager
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this::onMapReady);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onMapReady(GoogleMap googleMap1) {
        googleMap = googleMap1;
        // Listeners are told only after the map has finished loading, which comes later than the
        // map object being ready.
        googleMap.setOnMapLoadedCallback(() -> {
            onMapViewListeners.onMapReady();
        });
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(mcontext, R.raw.uber_style));
    }

    /**
     * Clears the map first, then adds one marker at latLng2 whose icon is the toresource layout
     * rendered to a bitmap. It animates the camera to fit both points with 180 px padding.
     */
    public void setDobleMarker(LatLng latLng1, int fromresource, LatLng latLng2, int toresource, String key, boolean usekey) {
        clearMap(() -> {
            LayoutInflater layoutInflater = (LayoutInflater) mcontext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View markerView = layoutInflater.inflate(toresource, null);
            markersOnMap.add(googleMap.addMarker(new MarkerOptions().position(latLng2).icon(BitmapDescriptorFactory.fromBitmap(MapUtilsMulti.createDrawableFromView(mcontext, markerView)))));
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(latLng1);
            builder.include(latLng2);
            LatLngBounds bounds = builder.build();
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 180));

        });
    }

    /**
     * Jumps the camera without animation to the point at zoom level 14.
     */
    private void moveCameraToLocation(GoogleMap googleMap, LatLng latLng) throws Exception {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 14);
        googleMap.moveCamera(cameraUpdate);
    }

    /**
     * Removes the current route, decodes the polyline argument into points, and collects their
     * bounds for the camera. Any exception in this block is swallowed, such as the bounds builder
     * failing when the string decodes to no points.
     */
    public void createStillPolyline(ModelDirection modelDirection, String polyline) {
        PolylineOptions polylineOptions;
        try {
            clearPolyLine();
            List<LatLng> points = PolyUtil.decode(polyline);
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            polylineOptions = new PolylineOptions();
            polylineOptions.width(8);
            polylineOptions.color(Color.BLACK);
            for (LatLng point : points) {
                polylineOptions.add(point);
                builder.include(point);
            }
            LatLngBounds bounds = builder.build();

            // The route is added only after the camera animation finishes, so a cancelled
            // animation leaves no line drawn.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 180), new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    mPolyline = googleMap.addPolyline(polylineOptions);
                }

                @Override
                public void onCancel() {

                }
            });
        } catch (Exception exception) {

        }
        // POLYLINE comes from modelDirection and not from the polyline argument, and is kept only
        // when it decodes to at least two points, enough for a segment.
        List<LatLng> points = PolyUtil.decode(modelDirection.getData().getPoly_point());
        if (points.size() > 1) {
            POLYLINE = "" + modelDirection.getData().getPoly_point();
        }

    }


    private void clearPolyLine() {
        try {
            if (mPolyline != null)
                mPolyline.remove();

        } catch (Exception e) {

        }
    }



    /**
     * Removes every tracked marker and the route line, then runs the callback synchronously.
     */
    void clearMap(OnMapClear onMapClear) {
        for (int i = 0; i < markersOnMap.size(); i++) {
            Marker marker = markersOnMap.get(i);
            marker.remove();
        }
        // An exception here is ignored, including the null case before any route has been drawn.
        try {
            mPolyline.remove();
        } catch (Exception e) {
        }

        markersOnMap.clear();
        onMapClear.onMapClear();

    }



    private LatLng currentLatLng = null;
    private LatLng previousLatLng = null;

    /**
     * The first call creates the driver marker. Each later call animates the marker from the
     * previous position to the new one and turns it toward the direction of travel.
     */
    public void updateCarLocation(LatLng currentLatLng, int icon) {

        if (drivermarker == null) {
            drivermarker = MapUtilsMulti.setNormalmarker(googleMap, currentLatLng, icon, "");

        }

        // On the first fix both positions are the same point, so the marker is placed directly
        // without animation; the centre anchor makes rotation pivot on the icon's middle.
        if (previousLatLng == null) {
            this.currentLatLng = currentLatLng;
            this.previousLatLng = currentLatLng;
            drivermarker.setPosition(currentLatLng);
            drivermarker.setAnchor(0.5f, 0.5f);

        } else {
            // The lambda below reads these fields and not local copies, so if a newer update
            // arrives during an animation, the running animation switches to the newer pair.
            previousLatLng = this.currentLatLng;
            this.currentLatLng = currentLatLng;
            ValueAnimator valueAnimator = MapUtilsMulti.carAnimator();
            final long start = SystemClock.uptimeMillis();
            final Interpolator interpolator = new LinearInterpolator();
            // A no-argument Handler binds to the calling thread's Looper, so this method must run
            // on a thread that has one, such as the UI thread.
            final Handler handler = new Handler();
            valueAnimator.addUpdateListener(valueAnimator1 -> {
                if (this.currentLatLng != null && previousLatLng != null) {
                    Float v = valueAnimator1.getAnimatedFraction();
                    Log.e("####", this.currentLatLng + " " + previousLatLng);
                    // Interpolates only when both latitude and longitude change. With previous
                    // latitude 10, current 12 and fraction 0.25, the marker's latitude is 0.25*12
                    // + 0.75*10 = 10.5.
                    if (this.currentLatLng.latitude != this.previousLatLng.latitude && this.currentLatLng.longitude != this.previousLatLng.longitude) {
                        final LatLng interpolatedPosition = new LatLng(v * this.currentLatLng.latitude + (1 - v)
                                * this.previousLatLng.latitude, v * this.currentLatLng.longitude + (1 - v)
                                * this.previousLatLng.longitude);
                        drivermarker.setPosition(interpolatedPosition);

                        if (previousLatLng != null) {
                            final Float rotation = MapUtilsMulti.getRotation(previousLatLng, interpolatedPosition);
                            // Each animator update starts its own chain of posts that reapplies
                            // the same bearing every 16 ms until 1000 ms after the animation
                            // began; NaN bearings are skipped.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    long elapsed = SystemClock.uptimeMillis() - start;
                                    float t = interpolator.getInterpolation((float) elapsed / 1000);


                                    Log.e("rotation", "" + "Nan" + rotation + "");
                                    if ((!rotation.isNaN())) {
                                        drivermarker.setRotation(rotation);
                                    }
                                    if (t < 1.0) {
                                        handler.postDelayed(this, 16);
                                    }
                                }
                            });
                        }
                    }
                    drivermarker.setAnchor(0.5f, 0.5f);
                }
            });
            valueAnimator.start();
        }

    }

    public void editPolyLine(LatLng currentLatLng, LatLng destinationLatLng, float bearing) {
        // With no stored route there is nothing to trim, so the callback is asked to fetch one.
        if (POLYLINE.equals("")) {
            // check first time polyline empty or not
            onFetchRoute.onFetchRouteMethod(currentLatLng, destinationLatLng);
        } else {
            // Finds which segment of the drawn line the driver is on, with a geodesic test and 10
            // m tolerance, or -1 when the driver is off the path. For index 2, the loop below
            // drops points 0 to 2 and the new line runs from the driver to point 3 onward.
            int startIndex = PolyUtil.locationIndexOnPath(
                    currentLatLng,
                    mPolyline.getPoints(),
                    true,
                    10.0);

            if (startIndex != -1) { // if latlong found on polyline path
                List<LatLng> updatePolyLatLongList = mPolyline.getPoints();
                // Drops the vertices up to and including startIndex. If startIndex is the last
                // index, the list ends up holding only the driver position.
                for (int i = 0; i <= startIndex; i++) {
                    updatePolyLatLongList.remove(0);
                }
                // Put driver position at the start of the polyline LatLong List
                updatePolyLatLongList.add(0, currentLatLng);

                // The edited list is not the drawn line, so the old line is removed and a new one
                // is added with the same 8 px black style as createStillPolyline.
                mPolyline.remove();

                PolylineOptions newPolyOptions = new PolylineOptions();
                newPolyOptions.width(8);
                newPolyOptions.color(Color.BLACK);
                for (LatLng latLng : updatePolyLatLongList) {
                    newPolyOptions.add(latLng);

                }
                mPolyline = googleMap.addPolyline(newPolyOptions);
            } else {   // if latlong not found on polyline path
                onFetchRoute.onFetchRouteMethod(currentLatLng, destinationLatLng);

            }

        }

    }


    /**
     * onMapReady fires once the map has loaded; OnException is never called in this class.
     */
    public interface OnMapViewListeners {
        void onMapReady();

        void OnException(String error, Exception e);
    }


    /**
     * Passed to clearMap so drawing runs only after the old markers and route are gone.
     */
    interface OnMapClear {
        void onMapClear();

    }

    /**
     * Gets the driver and destination positions whenever editPolyLine needs a fresh route.
     */
    public interface OnFetchRoute {
        void onFetchRouteMethod(LatLng latLng_driver, LatLng latLngdestination);
    }
}
