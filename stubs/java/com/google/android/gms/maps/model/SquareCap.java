// Stand-in for the Google Maps SDK (play-services-maps): SquareCap, a square polyline end.
package com.google.android.gms.maps.model;

public final class SquareCap extends Cap {
    public SquareCap() {
    }
}
