// Stand-in for the Google Maps SDK (play-services-maps): CameraUpdate, a camera move that the
// stand-in GoogleMap applies to its camera (made by CameraUpdateFactory).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Move {
        /** The camera after the move, for a map of widthPx x heightPx pixels at density. */
        CameraPosition apply(CameraPosition current, int widthPx, int heightPx, float density);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
