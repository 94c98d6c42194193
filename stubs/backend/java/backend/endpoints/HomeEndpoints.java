// Part of the backend stand-in: the multi-service home (user/segments) and the promotional
// notifications (user/promotion/notification), answered from data/home.json and the configuration.
package backend.endpoints;

import backend.Backend;
import backend.Endpoints;
import backend.Request;
import backend.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * {@code user/segments} (latitude, longitude): the home screen's cells for the area that holds the
 * position (table home_areas: centre, radius_km, the slags it serves): a SEARCH cell, the BANNERS
 * (home_banners) and the ALL SERVICES cell, one content per served segment of the configuration's
 * "segments" list (name, slag, icon, description) with its id, group and services (id, name, type)
 * from table home_segments, repeated in the ALL_SERVICE_HIDDEN cell where more than one is served.
 * additional_data carries the requesting user's first unpaid row of table outstandings (id, amount,
 * currency, paid, user_id). POPULAR_RESTAURANT / POPULAR_STORE: the open food / grocery businesses of
 * table food_restaurants inside the area;
 * RECOMMENDED_SERVICE and BOTTOM_BANNERS: the handyman segments (table handyman_segments) where HANDYMAN is served.
 * A position outside every area answers result 0.
 * {@code user/promotion/notification}: the rows of table promotions.
 */
public class HomeEndpoints implements Endpoints {

    Store s;

    @Override
    public void register(Backend b) {
        s = b.store();
        b.on("user/segments", this::segments);
        b.on("user/promotion/notification", req -> {
            if (s.table("promotions").size() == 0) return Backend.fail("No notifications");
            return Backend.ok("Notifications", s.table("promotions"));
        });
    }

    String segments(Request req) {
        double lat = Double.parseDouble(req.param("latitude", "0")), lng = Double.parseDouble(req.param("longitude", "0"));
        JsonObject area = null;
        for (JsonElement e : s.table("home_areas")) {
            JsonObject a = e.getAsJsonObject();
            if (km(lat, lng, a.get("latitude").getAsDouble(), a.get("longitude").getAsDouble()) <= a.get("radius_km").getAsDouble()) {
                area = a;
                break;
            }
        }
        if (area == null) return Backend.fail("No service available at this location");

        JsonArray services = new JsonArray();
        JsonElement configured = s.object("configuration").get("segments");
        for (JsonElement e : configured == null ? new JsonArray() : configured.getAsJsonArray()) {
            JsonObject conf = e.getAsJsonObject();
            String slag = conf.get("slag").getAsString();
            JsonObject seg = s.find("home_segments", "slag", slag);
            if (seg == null || !area.getAsJsonArray("segments").contains(conf.get("slag"))) continue;
            JsonObject c = new JsonObject();
            c.add("id", seg.get("id"));
            c.add("segment_id", seg.get("id"));
            c.addProperty("title", slag);
            c.addProperty("slug", slag);
            c.add("name", conf.get("name"));
            c.add("service_name", conf.get("name"));
            c.add("image", conf.get("icon"));
            c.add("description", conf.get("description"));
            c.add("segment_group_id", seg.get("segment_group_id"));
            if (seg.has("segment_sub_group")) c.add("segment_sub_group", seg.get("segment_sub_group"));
            c.add("price_card_owner", seg.get("price_card_owner"));
            c.addProperty("is_coming_soon", 0);
            c.addProperty("dynamic_url", "");
            c.addProperty("redirect_url", "");
            JsonArray arr = new JsonArray();
            for (JsonElement se : seg.getAsJsonArray("services")) {
                JsonObject sv = se.getAsJsonObject().deepCopy();
                sv.add("segment_id", seg.get("id"));
                sv.add("locale_service_name", sv.get("serviceName"));
                arr.add(sv);
            }
            c.add("arr_services", arr);
            services.add(c);
        }

        JsonArray data = new JsonArray();
        JsonObject search = new JsonObject();
        search.addProperty("background_color", "#FFFFFF");
        data.add(cell("SEARCH", "Search services", one(search)));
        JsonArray banners = new JsonArray();
        for (JsonElement e : s.table("home_banners")) {
            JsonObject banner = e.getAsJsonObject().deepCopy();
            banner.addProperty("title", "BANNER");
            banners.add(banner);
        }
        if (banners.size() > 0) data.add(cell("BANNERS", "", banners));
        data.add(cell("ALL SERVICES", "All services", services));
        // Every segment again, for the screens that look a service up (order tabs, food and grocery
        // service ids); a single-service area opens that service and sends only the cell above.
        if (services.size() > 1) data.add(cell("ALL_SERVICE_HIDDEN", "", services));
        popular(data, area, "FOOD", 3, "POPULAR_RESTAURANT", "Popular restaurants", lat, lng);
        popular(data, area, "GROCERY", 4, "POPULAR_STORE", "Popular stores", lat, lng);
        if (area.getAsJsonArray("segments").contains(new com.google.gson.JsonPrimitive("HANDYMAN"))) handyman(data);

        JsonObject additional = new JsonObject();
        JsonObject due = null;
        for (JsonObject o : s.findAll("outstandings", "user_id", AccountEndpoints.userId(s, req))) {
            if (!o.get("paid").getAsBoolean()) {
                due = o;
                break;
            }
        }
        additional.addProperty("outstanding_id", due == null ? "" : due.get("id").getAsString());
        additional.addProperty("outstanding_amount", due == null ? "" : due.get("amount").getAsString());
        additional.addProperty("outstanding_msg", due == null ? "" : "You have an outstanding amount of "
                + due.get("currency").getAsString() + " " + due.get("amount").getAsString() + " to pay");
        additional.addProperty("outstanding_amount_required", due == null ? "" : due.get("amount").getAsString());

        JsonObject answer = new JsonObject();
        answer.addProperty("result", "1");
        answer.addProperty("message", "Segments in " + area.get("name").getAsString());
        answer.add("data", data);
        answer.add("additional_data", additional);
        return answer.toString();
    }

    /** A cell of the open businesses inside the area (table food_restaurants) of a served segment, nearest first. */
    void popular(JsonArray data, JsonObject area, String slag, int segmentId, String title, String text, double lat, double lng) {
        if (!area.getAsJsonArray("segments").contains(new com.google.gson.JsonPrimitive(slag))) return;
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement e : s.table("food_restaurants")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("segment_id").getAsInt() == segmentId && r.get("is_business_segment_open").getAsBoolean()
                    && km(area.get("latitude").getAsDouble(), area.get("longitude").getAsDouble(), r.get("latitude").getAsDouble(), r.get("longitude").getAsDouble()) <= area.get("radius_km").getAsDouble()) rows.add(r);
        }
        rows.sort(java.util.Comparator.comparingDouble(r -> km(lat, lng, r.get("latitude").getAsDouble(), r.get("longitude").getAsDouble())));
        JsonArray contents = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject c = new JsonObject();
            c.addProperty("id", segmentId);
            c.addProperty("segment_id", segmentId);
            c.addProperty("title", slag);
            c.add("name", r.get("title"));
            c.add("image", r.get("image"));
            c.add("time", r.get("time"));
            c.addProperty("distance", String.format(java.util.Locale.US, "%.1f km",
                    km(lat, lng, r.get("latitude").getAsDouble(), r.get("longitude").getAsDouble())));
            c.add("business_segment_id", r.get("id"));
            c.add("is_business_segment_open", r.get("is_business_segment_open"));
            c.add("is_admin_business_segment_open", r.get("is_admin_business_segment_open"));
            contents.add(c);
        }
        if (contents.size() > 0) data.add(cell(title, text, contents));
    }

    /** The handyman segments (table handyman_segments) as RECOMMENDED_SERVICE and BOTTOM_BANNERS, each opening its segment, its categories as the description. */
    void handyman(JsonArray data) {
        JsonArray contents = new JsonArray();
        for (JsonElement e : s.table("handyman_segments")) {
            JsonObject seg = e.getAsJsonObject(), c = new JsonObject();
            java.util.List<String> categories = new java.util.ArrayList<>();
            for (JsonObject cat : s.findAll("handyman_categories", "segment_id", seg.get("segment_id"))) categories.add(cat.get("name").getAsString());
            c.add("id", seg.get("segment_id"));
            c.add("segment_id", seg.get("segment_id"));
            c.addProperty("title", "HANDYMAN");
            c.addProperty("slug", "HANDYMAN");
            c.addProperty("action", "SEGMENT");
            c.addProperty("redirect_url", "");
            c.add("image", seg.get("image"));
            c.add("name", seg.get("segment_name"));
            c.add("service_name", seg.get("segment_name"));
            c.addProperty("description", String.join(", ", categories));
            contents.add(c);
        }
        if (contents.size() == 0) return;
        data.add(cell("RECOMMENDED_SERVICE", "Recommended services", contents));
        data.add(cell("BOTTOM_BANNERS", "", contents));
    }

    static JsonObject cell(String title, String text, JsonArray contents) {
        JsonObject c = new JsonObject();
        c.addProperty("cell_title", title);
        c.addProperty("cell_title_text", text);
        c.addProperty("cell_name", title);
        c.addProperty("cell_icon", "");
        c.add("cell_contents", contents);
        return c;
    }

    static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
