// Stand-in for the Google Maps SDK (play-services-maps): BitmapDescriptor, a marker image (a
// drawable resource id or a bitmap).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /** The drawable resource id, 0 when made from a bitmap or the default marker. */
    public int getResourceId() {
        return resourceId;
    }

    /** The bitmap, null when made from a resource or the default marker. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
