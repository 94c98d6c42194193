// Part of the backend stand-in: the Google Maps web services the app calls by URL (geocode,
// directions, place autocomplete and details) and the backend's own map endpoints built on them
// (map-load, user/direction-data, user/get-polyline, user/search/places), answered from the gazetteer data/places.json.
package backend.endpoints;

import backend.Backend;
import backend.Endpoints;
import backend.Request;
import backend.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Maps from the gazetteer (table "places": place_id, name, address, locality, postal_code, state,
 * state_code, country, country_code, lat, lng). Routes are straight lines: the polyline runs from
 * point to point, the distance is the haversine distance and the duration that distance at
 * {@link #SPEED_MPS}. Answers are in the Google web services' JSON shapes ("status": "OK",
 * "ZERO_RESULTS", "NOT_FOUND", "INVALID_REQUEST").
 */
public class GoogleEndpoints implements Endpoints {

    /** Average speed of a route, m/s (25 km/h). */
    static final double SPEED_MPS = 25000.0 / 3600;
    /** Reverse geocoding finds places within this distance, in metres. */
    static final double NEAR_M = 50000;

    private Store store;

    @Override
    public void register(Backend b) {
        store = b.store();
        b.on("maps/api/geocode/json", this::geocode);
        b.on("maps/api/place/autocomplete/json", this::autocomplete);
        b.on("maps/api/place/details/json", this::details);
        b.on("maps/api/directions/json", this::directions);
        b.on("map-load", this::mapLoad);
        b.on("user/direction-data", req -> directionData(req, "from_", "to_"));
        b.on("user/get-polyline", req -> directionData(req, "origin_", "destination_"));
        b.on("user/search/places", this::searchPlaces);
    }

    // --- Google web services ----------------------------------------------------------------------

    String geocode(Request req) {
        JsonArray results = new JsonArray();
        if (req.param("latlng") != null) {
            double[] p = latLng(req.param("latlng"));
            if (p == null) return status(new JsonObject(), "INVALID_REQUEST");
            // Reverse geocoding here gives at most three gazetteer places within NEAR_M, each
            // typed point_of_interest with ROOFTOP precision. Google instead returns a range of
            // address results of different types and precisions.
            for (JsonObject place : nearest(p[0], p[1])) results.add(geocodeResult(place));
        } else if (req.param("address") != null) {
            for (JsonObject place : search(req.param("address"), null)) results.add(geocodeResult(place));
        } else {
            return status(new JsonObject(), "INVALID_REQUEST");
        }
        JsonObject o = new JsonObject();
        o.add("results", results);
        return status(o, results.size() == 0 ? "ZERO_RESULTS" : "OK");
    }

    String autocomplete(Request req) {
        if (req.param("input") == null) return status(new JsonObject(), "INVALID_REQUEST");
        JsonArray predictions = new JsonArray();
        // The location parameter sorts matches nearest first, where Google only biases them. Every
        // match is returned with no cap, while Google returns at most five predictions.
        for (JsonObject place : search(req.param("input"), latLng(req.param("location", "")))) {
            predictions.add(prediction(place));
        }
        JsonObject o = new JsonObject();
        o.add("predictions", predictions);
        return status(o, predictions.size() == 0 ? "ZERO_RESULTS" : "OK");
    }

    String details(Request req) {
        // Both placeid and place_id are read. The fields parameter is ignored, so the result is
        // always the geocode shape plus the name.
        String id = req.param("placeid", req.param("place_id"));
        if (id == null) return status(new JsonObject(), "INVALID_REQUEST");
        JsonObject place = store.find("places", "place_id", id);
        if (place == null) return status(new JsonObject(), "NOT_FOUND");
        JsonObject result = geocodeResult(place);
        result.addProperty("name", str(place, "name"));
        JsonObject o = new JsonObject();
        o.add("result", result);
        return status(o, "OK");
    }

    /**
     * Unlike the Google Directions service, which routes along roads, this stub joins origin,
     * waypoints and destination with straight lines. It ignores the mode, alternatives and key
     * parameters. A missing origin or destination gives NOT_FOUND here, where Google answers
     * INVALID_REQUEST.
     */
    String directions(Request req) {
        List<double[]> points = new ArrayList<>();
        points.add(point(req.param("origin")));
        for (String w : req.param("waypoints", "").split("\\|")) {
            // A token starting with optimize: is only dropped, so the waypoints keep the order
            // given. Google would reorder them and report waypoint_order.
            if (!w.trim().isEmpty() && !w.startsWith("optimize:")) points.add(point(w));
        }
        points.add(point(req.param("destination")));
        return route(points).toString();
    }

    // --- the backend's map endpoints --------------------------------------------------------------

    /** map-load (the app's GOOGLE_MATRIX): start_point, final_point, way_point ("lat,lng|lat,lng|") -> a directions answer. */
    String mapLoad(Request req) {
        List<double[]> points = new ArrayList<>();
        points.add(point(req.param("start_point")));
        for (String w : req.param("way_point", "").split("\\|")) {
            if (!w.trim().isEmpty()) points.add(point(w));
        }
        points.add(point(req.param("final_point")));
        JsonObject o = route(points);
        if (!"OK".equals(o.get("status").getAsString())) return Backend.fail("no route found");
        o.addProperty("result", "1");
        o.addProperty("message", "route");
        return o.toString();
    }

    /** user/direction-data (from_/to_latitude/longitude), user/get-polyline (origin_/destination_) -> data.poly_point (an encoded polyline). */
    String directionData(Request req, String start, String end) {
        double[] from = latLng(req.param(start + "latitude") + "," + req.param(start + "longitude"));
        double[] to = latLng(req.param(end + "latitude") + "," + req.param(end + "longitude"));
        if (from == null || to == null) return Backend.fail("invalid coordinates");
        double m = haversine(from, to);
        JsonObject data = new JsonObject();
        data.addProperty("poly_point", encode(line(from, to)));
        data.addProperty("distance", Math.round(m));
        data.addProperty("duration", Math.round(m / SPEED_MPS));
        return Backend.ok("direction data", data);
    }

    /** user/search/places: keyword, location -> data[0].google_response (the autocomplete predictions). */
    String searchPlaces(Request req) {
        String keyword = req.param("keyword", "");
        JsonArray found = new JsonArray();
        for (JsonObject place : search(keyword, latLng(req.param("location", "")))) {
            JsonObject p = prediction(place);
            p.addProperty("main_text", str(place, "name"));
            p.addProperty("secondary_text", str(place, "address"));
            found.add(p);
        }
        if (found.size() == 0) return Backend.fail("no place found for " + keyword);
        JsonObject group = new JsonObject();
        group.add("google_response", found);
        JsonArray data = new JsonArray();
        data.add(group);
        return Backend.ok("places", data);
    }

    // ---------------------------------------------------------------------------------------------

    private JsonObject route(List<double[]> points) {
        for (double[] p : points) if (p == null) return withStatus(new JsonObject(), "NOT_FOUND");
        JsonArray legs = new JsonArray();
        List<double[]> all = new ArrayList<>();
        for (int i = 0; i + 1 < points.size(); i++) {
            double[] a = points.get(i), b = points.get(i + 1);
            List<double[]> line = line(a, b);
            if (!all.isEmpty()) line = line.subList(1, line.size());
            all.addAll(line);
            double m = haversine(a, b);
            JsonObject step = new JsonObject();
            step.add("distance", distance(m));
            step.add("duration", duration(m));
            step.add("start_location", loc(a));
            step.add("end_location", loc(b));
            JsonObject poly = new JsonObject();
            poly.addProperty("points", encode(line(a, b)));
            step.add("polyline", poly);
            // Each leg has one step with a made-up instruction and a fixed DRIVING mode, whatever
            // mode was asked for. Google gives turn-by-turn steps in the requested mode.
            step.addProperty("html_instructions", "Head to " + name(b));
            step.addProperty("travel_mode", "DRIVING");
            JsonArray steps = new JsonArray();
            steps.add(step);
            JsonObject leg = new JsonObject();
            leg.add("distance", distance(m));
            leg.add("duration", duration(m));
            leg.addProperty("start_address", name(a));
            leg.addProperty("end_address", name(b));
            leg.add("start_location", loc(a));
            leg.add("end_location", loc(b));
            leg.add("steps", steps);
            legs.add(leg);
        }
        double n = -90, s = 90, e = -180, w = 180;
        for (double[] p : all) {
            n = Math.max(n, p[0]);
            s = Math.min(s, p[0]);
            e = Math.max(e, p[1]);
            w = Math.min(w, p[1]);
        }
        JsonObject bounds = new JsonObject();
        bounds.add("northeast", loc(new double[] {n, e}));
        bounds.add("southwest", loc(new double[] {s, w}));
        JsonObject overview = new JsonObject();
        overview.addProperty("points", encode(all));
        JsonObject r = new JsonObject();
        r.add("bounds", bounds);
        r.add("legs", legs);
        r.add("overview_polyline", overview);
        r.addProperty("summary", "Straight line");
        JsonArray routes = new JsonArray();
        routes.add(r);
        JsonObject o = new JsonObject();
        o.add("routes", routes);
        return withStatus(o, "OK");
    }

    /** Places matching every word of {@code text} in name or address; nearest first when {@code near} is given. */
    private List<JsonObject> search(String text, double[] near) {
        String[] words = text.toLowerCase(Locale.ROOT).split("[\\s,]+");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.table("places")) {
            JsonObject p = e.getAsJsonObject();
            String hay = (str(p, "name") + " " + str(p, "address")).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) if (!w.isEmpty() && !hay.contains(w)) all = false;
            if (all) out.add(p);
        }
        if (near != null) out.sort((a, b) -> Double.compare(haversine(near, at(a)), haversine(near, at(b))));
        return out;
    }

    /** Up to three places within {@link #NEAR_M}, nearest first. */
    private List<JsonObject> nearest(double lat, double lng) {
        double[] p = {lat, lng};
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.table("places")) if (haversine(p, at(e.getAsJsonObject())) <= NEAR_M) out.add(e.getAsJsonObject());
        out.sort((a, b) -> Double.compare(haversine(p, at(a)), haversine(p, at(b))));
        return out.size() > 3 ? out.subList(0, 3) : out;
    }

    private JsonObject geocodeResult(JsonObject place) {
        JsonArray comps = new JsonArray();
        comps.add(component(str(place, "name"), str(place, "name"), "point_of_interest"));
        comps.add(component(str(place, "locality"), str(place, "locality"), "locality"));
        comps.add(component(str(place, "state"), str(place, "state_code"), "administrative_area_level_1"));
        comps.add(component(str(place, "country"), str(place, "country_code"), "country"));
        comps.add(component(str(place, "postal_code"), str(place, "postal_code"), "postal_code"));
        JsonObject geometry = new JsonObject();
        geometry.add("location", loc(at(place)));
        geometry.addProperty("location_type", "ROOFTOP");
        JsonObject r = new JsonObject();
        r.add("address_components", comps);
        r.addProperty("formatted_address", str(place, "address"));
        r.add("geometry", geometry);
        r.addProperty("place_id", str(place, "place_id"));
        JsonArray types = new JsonArray();
        types.add("point_of_interest");
        r.add("types", types);
        return r;
    }

    private JsonObject prediction(JsonObject place) {
        JsonObject sf = new JsonObject();
        sf.addProperty("main_text", str(place, "name"));
        sf.addProperty("secondary_text", str(place, "address"));
        JsonObject p = new JsonObject();
        p.addProperty("description", str(place, "name") + ", " + str(place, "address"));
        p.addProperty("place_id", str(place, "place_id"));
        p.add("structured_formatting", sf);
        JsonArray types = new JsonArray();
        types.add("point_of_interest");
        p.add("types", types);
        return p;
    }

    private static JsonObject component(String longName, String shortName, String type) {
        JsonObject c = new JsonObject();
        c.addProperty("long_name", longName);
        c.addProperty("short_name", shortName);
        JsonArray types = new JsonArray();
        types.add(type);
        c.add("types", types);
        return c;
    }

    /** "lat,lng", "place_id:ID" or a place's name/address -> {lat, lng}; null when unknown. */
    private double[] point(String s) {
        if (s == null) return null;
        double[] p = latLng(s);
        if (p != null) return p;
        if (s.startsWith("place_id:")) {
            JsonObject place = store.find("places", "place_id", s.substring(9));
            return place == null ? null : at(place);
        }
        List<JsonObject> found = search(s, null);
        return found.isEmpty() ? null : at(found.get(0));
    }

    private String name(double[] p) {
        List<JsonObject> near = nearest(p[0], p[1]);
        return near.isEmpty() ? p[0] + "," + p[1] : str(near.get(0), "address");
    }

    static double[] latLng(String s) {
        String[] parts = s.split(",");
        if (parts.length != 2) return null;
        try {
            return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double[] at(JsonObject place) {
        return new double[] {place.get("lat").getAsDouble(), place.get("lng").getAsDouble()};
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static JsonObject loc(double[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", p[0]);
        o.addProperty("lng", p[1]);
        return o;
    }

    private static JsonObject distance(double m) {
        JsonObject o = new JsonObject();
        o.addProperty("text", m < 1000 ? Math.round(m) + " m" : String.format(Locale.ROOT, "%.1f km", m / 1000));
        o.addProperty("value", Math.round(m));
        return o;
    }

    private static JsonObject duration(double m) {
        long s = Math.round(m / SPEED_MPS);
        long min = Math.max(1, Math.round(s / 60.0));
        JsonObject o = new JsonObject();
        o.addProperty("text", min + (min == 1 ? " min" : " mins"));
        o.addProperty("value", s);
        return o;
    }

    private static String status(JsonObject o, String status) {
        return withStatus(o, status).toString();
    }

    private static JsonObject withStatus(JsonObject o, String status) {
        o.addProperty("status", status);
        return o;
    }

    static double haversine(double[] a, double[] b) {
        double r = 6371000, dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    /** The straight line from a to b, one point about every 200 m (at most 50). */
    private static List<double[]> line(double[] a, double[] b) {
        int n = (int) Math.max(1, Math.min(50, haversine(a, b) / 200));
        List<double[]> out = new ArrayList<>();
        for (int i = 0; i <= n; i++) out.add(new double[] {a[0] + (b[0] - a[0]) * i / n, a[1] + (b[1] - a[1]) * i / n});
        return out;
    }

    /** Google's encoded polyline format. */
    static String encode(List<double[]> points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encode(lat - lastLat, sb);
            encode(lng - lastLng, sb);
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    private static void encode(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }
}
