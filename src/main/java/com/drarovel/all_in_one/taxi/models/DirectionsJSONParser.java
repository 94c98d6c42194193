/*
 * Turns a Directions JSON answer into one point list per route. parse walks routes, legs and steps
 * in order and hands each step's encoded polyline to decodePoly, whose latitude/longitude pairs
 * are stored as string maps under lat and lng. A JSON error stops the walk and returns the routes
 * finished so far.
 */
package com.drarovel.all_in_one.taxi.models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads a Google Directions answer into one list of points per route: each point a map with the
 * keys "lat" and "lng", taken from the decoded polyline of every step of every leg.
 */
public class DirectionsJSONParser {

    public List<List<HashMap<String, String>>> parse(JSONObject jObject) {
        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        try {
            JSONArray jRoutes = jObject.getJSONArray("routes");
            for (int i = 0; i < jRoutes.length(); i++) {
                JSONArray jLegs = jRoutes.getJSONObject(i).getJSONArray("legs");
                // One path gathers the points of all legs of a route, so a route with stops
                // becomes a single line.
                List<HashMap<String, String>> path = new ArrayList<>();
                for (int j = 0; j < jLegs.length(); j++) {
                    JSONArray jSteps = jLegs.getJSONObject(j).getJSONArray("steps");
                    for (int k = 0; k < jSteps.length(); k++) {
                        String polyline = jSteps.getJSONObject(k).getJSONObject("polyline").getString("points");
                        for (double[] p : decodePoly(polyline)) {
                            HashMap<String, String> hm = new HashMap<>();
                            hm.put("lat", Double.toString(p[0]));
                            hm.put("lng", Double.toString(p[1]));
                            path.add(hm);
                        }
                    }
                }
                routes.add(path);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return routes;
    }

    /** Decodes an encoded polyline into latitude/longitude pairs. */
    private List<double[]> decodePoly(String encoded) {
        List<double[]> poly = new ArrayList<>();
        int index = 0, len = encoded.length();
        int lat = 0, lng = 0;
        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                // Each character minus 63 carries five value bits plus a continuation bit (0x20);
                // chunks are packed low bits first until one lacks that bit.
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The lowest bit marks a negative delta; shifting right and inverting undoes that sign
            // folding before the delta joins the running latitude.
            lat += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            lng += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            // Coordinates are kept as integers times 100000, so a running value of 3852000 becomes
            // 38.52.
            poly.add(new double[]{lat / 1E5, lng / 1E5});
        }
        return poly;
    }
}
