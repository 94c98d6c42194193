// Stand-in for the Places SDK for Android: LocationBias (where autocomplete looks first).
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public interface LocationBias {
    /** The point autocomplete results are sorted by nearness to. */
    LatLng getCenter();
}
