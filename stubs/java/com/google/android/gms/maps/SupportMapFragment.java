// Stand-in for the Google Maps SDK (play-services-maps): SupportMapFragment, a plain androidx
// Fragment (its view is an empty FrameLayout) whose map is ready at once: getMapAsync calls back on
// the main looper. getGoogleMap() gives a run or a test the same map.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    private FrameLayout mapView;
    private GoogleMap map;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mapView == null) mapView = new FrameLayout(inflater.getContext());
        return mapView;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(getGoogleMap()));
    }

    /** This fragment's map (the one getMapAsync hands out). */
    public GoogleMap getGoogleMap() {
        if (map == null) {
            if (mapView == null && getContext() != null) mapView = new FrameLayout(getContext());
            map = new GoogleMap(mapView);
        }
        return map;
    }
}
