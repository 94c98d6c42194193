// Stand-in for the Google Maps SDK (play-services-maps): Circle, a circle on the stand-in map.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Circle {

    private final String id;
    private final Collection<Circle> owner;
    private LatLng center;
    private double radius;
    private final int fillColor;
    private final int strokeColor;

    /** Made by the stand-in GoogleMap.addCircle, which passes its list of circles as owner. */
    public Circle(String id, CircleOptions options, Collection<Circle> owner) {
        this.id = id;
        this.owner = owner;
        center = options.getCenter();
        radius = options.getRadius();
        fillColor = options.getFillColor();
        strokeColor = options.getStrokeColor();
    }

    public String getId() {
        return id;
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void remove() {
        owner.remove(this);
    }
}
