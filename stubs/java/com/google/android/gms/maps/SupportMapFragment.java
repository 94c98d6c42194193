// Stand-in for the Google Maps SDK (play-services-maps): SupportMapFragment, a plain androidx
// Fragment (its view is a FrameLayout holding, as the real map view does, view 1 beside view 2, the
// my-location button, in a RelativeLayout) whose map is ready at once: getMapAsync calls back on
// the main looper. getGoogleMap() gives a run or a test the same map.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    private FrameLayout mapView;
    private GoogleMap map;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mapView == null) mapView = newMapView(inflater.getContext());
        return mapView;
    }

    private static FrameLayout newMapView(android.content.Context context) {
        FrameLayout frame = new FrameLayout(context);
        RelativeLayout controls = new RelativeLayout(context);
        View one = new View(context);
        one.setId(1);
        View myLocation = new View(context);
        myLocation.setId(2);
        controls.addView(one, new RelativeLayout.LayoutParams(0, 0));
        controls.addView(myLocation, new RelativeLayout.LayoutParams(0, 0));
        frame.addView(controls);
        return frame;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(getGoogleMap()));
    }

    /** This fragment's map (the one getMapAsync hands out). */
    public GoogleMap getGoogleMap() {
        if (map == null) {
            if (mapView == null && getContext() != null) mapView = newMapView(getContext());
            map = new GoogleMap(mapView);
        }
        return map;
    }
}
