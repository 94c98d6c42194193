// Stand-in for the Google Maps SDK (play-services-maps): GoogleMap. No map is drawn: the map keeps
// the camera, markers, polylines, circles, style and listeners the code sets, so that a run or a
// test can read them (getMarkers(), getPolylines(), getCircles(), getMapStyle(), ...) and act as
// the user (clickMap, clickMarker, dragCameraTo). Camera moves apply at once; as on a device, the
// move-started and idle listeners (and an animation's callback) are then called on the main looper.
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {

    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final View view;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), MIN_ZOOM);
    private float minZoom = MIN_ZOOM;
    private float maxZoom = MAX_ZOOM;
    private int nextId;
    private boolean idlePending;
    private MapStyleOptions mapStyle;
    private boolean myLocationEnabled;
    private boolean buildingsEnabled = true;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraIdleListener onCameraIdleListener;
    private OnCameraMoveStartedListener onCameraMoveStartedListener;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;

    /** view: the map's view (its size is the map's size), null before the fragment has one. */
    GoogleMap(View view) {
        this.view = view;
    }

    // --- camera -----------------------------------------------------------------------------

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null);
    }

    public void animateCamera(CameraUpdate update) {
        move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null);
    }

    /**
     * The move is instant and onCancel is never called; in the SDK a later move cancels a running
     * animation.
     */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, callback);
    }

    public void setMaxZoomPreference(float maxZoomPreference) {
        maxZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, maxZoomPreference));
        camera = clamp(camera);
    }

    public Projection getProjection() {
        DisplayMetrics m = metrics();
        return new Projection(camera, widthPx(m), heightPx(m), m.density);
    }

    private void move(CameraUpdate update, int reason, CancelableCallback callback) {
        DisplayMetrics m = metrics();
        camera = clamp(update.move.apply(camera, widthPx(m), heightPx(m), m.density));
        OnCameraMoveStartedListener started = onCameraMoveStartedListener;
        post(() -> {
            if (started != null) started.onCameraMoveStarted(reason);
            if (callback != null) callback.onFinish();
        });
        if (!idlePending) {
            idlePending = true;
            post(() -> {
                idlePending = false;
                if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
            });
        }
    }

    private CameraPosition clamp(CameraPosition p) {
        float zoom = Math.max(minZoom, Math.min(maxZoom, p.zoom));
        return zoom == p.zoom ? p : new CameraPosition(p.target, zoom, p.tilt, p.bearing);
    }

    private DisplayMetrics metrics() {
        return view != null ? view.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    /** The map view's size; the screen's while the view is not laid out. */
    private int widthPx(DisplayMetrics m) {
        return view != null && view.getWidth() > 0 ? view.getWidth() : m.widthPixels;
    }

    private int heightPx(DisplayMetrics m) {
        return view != null && view.getHeight() > 0 ? view.getHeight() : m.heightPixels;
    }

    // --- shapes -----------------------------------------------------------------------------

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + nextId++, options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline("pl" + nextId++, options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle("c" + nextId++, options, circles);
        circles.add(circle);
        return circle;
    }

    /** Removes every marker, polyline and circle. */
    public void clear() {
        markers.clear();
        polylines.clear();
        circles.clear();
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(polylines));
    }

    public List<Circle> getCircles() {
        return Collections.unmodifiableList(new ArrayList<>(circles));
    }

    // --- settings ---------------------------------------------------------------------------

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Always true and the JSON is not parsed; the SDK returns false for a style it cannot parse.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        mapStyle = style;
        return true;
    }

    public MapStyleOptions getMapStyle() {
        return mapStyle;
    }

    /**
     * No permission check in this stub; the SDK throws a SecurityException without a location
     * permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    // --- listeners --------------------------------------------------------------------------

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        onCameraMoveStartedListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** The map is drawn as soon as it is ready, so the callback comes at once (on the main looper). */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) post(callback::onMapLoaded);
    }

    // --- the user's actions (for a run or a test) -------------------------------------------

    /** The user taps the map at point. */
    public void clickMap(LatLng point) {
        if (onMapClickListener != null) onMapClickListener.onMapClick(point);
    }

    /**
     * The user taps marker: the click listener is asked first; unless it consumed the click, the
     * info window adapter builds the marker's window (as the map does before showing it).
     */
    public boolean clickMarker(Marker marker) {
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) return true;
        if (infoWindowAdapter != null && infoWindowAdapter.getInfoWindow(marker) == null) {
            infoWindowAdapter.getInfoContents(marker);
        }
        return false;
    }

    /** The user drags the map so that its centre is target (zoom unchanged). */
    public void dragCameraTo(LatLng target) {
        move(CameraUpdateFactory.newLatLng(target), OnCameraMoveStartedListener.REASON_GESTURE, null);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
