// Stand-in for the Google Maps SDK (play-services-maps): PatternItem, one element of a stroke
// pattern (Dash, Gap).
package com.google.android.gms.maps.model;

public class PatternItem {

    /** Length in pixels (0 for a dot). */
    public final float length;

    PatternItem(float length) {
        this.length = length;
    }
}
