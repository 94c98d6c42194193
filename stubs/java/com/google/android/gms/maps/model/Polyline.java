// Stand-in for the Google Maps SDK (play-services-maps): Polyline, a line on the stand-in map.
// getPoints() returns a copy (as the real one does); remove() takes it off the map's list.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polyline {

    private final String id;
    private final Collection<Polyline> owner;
    private List<LatLng> points;
    private final int color;
    private final float width;
    private final List<PatternItem> pattern;

    /** Made by the stand-in GoogleMap.addPolyline, which passes its list of polylines as owner. */
    public Polyline(String id, PolylineOptions options, Collection<Polyline> owner) {
        this.id = id;
        this.owner = owner;
        points = new ArrayList<>(options.getPoints());
        color = options.getColor();
        width = options.getWidth();
        pattern = options.getPattern();
    }

    public String getId() {
        return id;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public List<PatternItem> getPattern() {
        return pattern;
    }

    public void remove() {
        owner.remove(this);
    }
}
