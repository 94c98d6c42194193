/*
 * Computes the great-circle distance in meters between two latitude/longitude points with the
 * haversine formula on a sphere of mean Earth radius.
 */
package com.drarovel.all_in_one.taxi.utils;

/**
 * Straight-line (great-circle) distance between two points, used to drop far-away driver markers.
 */
public class AerialDistance {

    private static final double EARTH_RADIUS_IN_METERS = 6371000;

    public static double aerialDistanceFunctionInMeters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // E.g. points one degree of latitude apart give c ≈ 0.017453 rad, so about 111,195 m.
        return EARTH_RADIUS_IN_METERS * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
