// Part of the backend stand-in: carpooling (P14). Users offer rides in their own car (after adding
// a car and its documents) and book seats in other users' rides.
package backend.endpoints;

import backend.Backend;
import backend.Endpoints;
import backend.Request;
import backend.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Tables (data/carpool.json): "carpool_config" (minimum_balance, price_per_km, search_radius_m,
 * expiry_warning_days), "carpool_vehicles" (user_id, vehicle_name, vehicle_number, vehicle_color,
 * no_of_seats, is_default), "carpool_document_types" (segment_id, documentname),
 * "carpool_user_documents" (user_id, document_id, document_number, expire_date yyyy-MM-dd),
 * "carpool_offers" (user_id, vehicle_id, pickup/drop location+latitude+longitude, ride_timestamp in
 * seconds, no_of_seats, booked_seats, ac_ride, female_ride, payment_type, route_polyline, stops,
 * status DRAFT|ACTIVE|CANCELLED; a seeded row's "days_from_now" sets its ride_timestamp at start),
 * "carpool_checkouts" and "carpool_bookings" (user_id, offer_id, no_of_seats, pickup/drop,
 * total_amount, status BOOKED|CANCELLED). A seat costs the route's straight-line distance times
 * price_per_km; searches find active rides of other users on the date asked whose pickup and drop
 * lie within search_radius_m of the ones asked, with enough free seats. The wallet is ProfileEndpoints'
 * ("wallets": user_id, balance).
 */
public class CarpoolEndpoints implements Endpoints {

    private Store s;

    @Override
    public void register(Backend b) {
        s = b.store();
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : s.table("carpool_offers")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("days_from_now")) {
                o.addProperty("ride_timestamp", (now / 3600 + 24 * o.get("days_from_now").getAsLong()) * 3600);
                o.remove("days_from_now");
            }
        }
        // control: the driver moves an offer's departure to `hours` whole hours from now (e.g. a ride today)
        b.control("carpool/depart", req -> {
            JsonObject o = s.find("carpool_offers", "id", req.param("id", ""));
            if (o == null) return Backend.fail("No such ride");
            o.addProperty("ride_timestamp", (System.currentTimeMillis() / 3600000 + (long) number(req.param("hours", "0"))) * 3600);
            return Backend.ok("Departure " + day(o), o);
        });
        b.on("user/carpooling/main-screen", this::mainScreen);
        b.on("user/carpooling/ride-offer/step-one", this::stepOne);
        b.on("user/carpooling/ride-offer/step-two", this::stepTwo);
        b.on("user/carpooling/ride/search", this::search);
        b.on("user/carpooling/ride/checkout", this::checkout);
        b.on("user/carpooling/ride/confirm", this::confirm);
        b.on("user/carpooling/offer-rides", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : s.findAll("carpool_offers", "user_id", uid(req))) {
                if (!str(o, "status").equals("CANCELLED")) out.add(row(o, o, str(o, "status"), true));
            }
            return out.size() == 0 ? Backend.fail("No ride offered") : Backend.ok("Offered rides", out);
        });
        b.on("user/carpooling/taken-rides", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject k : s.findAll("carpool_bookings", "user_id", uid(req))) {
                if (k.get("status").getAsString().equals("CANCELLED")) continue;
                out.add(row(k, s.find("carpool_offers", "id", str(k, "offer_id")), str(k, "status"), true));
            }
            return out.size() == 0 ? Backend.fail("No ride taken") : Backend.ok("Taken rides", out);
        });
        b.on("user/carpooling/offer-ride-cancel", req -> {
            JsonObject o = s.find("carpool_offers", "id", req.param("id", ""));
            if (o == null || !str(o, "user_id").equals(uid(req)) || str(o, "status").equals("CANCELLED")) return Backend.fail("No such ride");
            o.addProperty("status", "CANCELLED");
            for (JsonObject k : s.findAll("carpool_bookings", "offer_id", str(o, "id"))) k.addProperty("status", "CANCELLED");
            return Backend.ok("Ride cancelled", null);
        });
        b.on("user/carpooling/taken-ride-cancel", req -> {
            JsonObject k = s.find("carpool_bookings", "id", req.param("id", ""));
            if (k == null || !str(k, "user_id").equals(uid(req)) || !str(k, "status").equals("BOOKED")) return Backend.fail("No such booking");
            k.addProperty("status", "CANCELLED");
            JsonObject o = s.find("carpool_offers", "id", str(k, "offer_id"));
            o.addProperty("booked_seats", o.get("booked_seats").getAsInt() - k.get("no_of_seats").getAsInt());
            return Backend.ok("Booking cancelled", null);
        });
        b.on("user/get-vehicle-list", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject v : s.findAll("carpool_vehicles", "user_id", uid(req))) out.add(v);
            return out.size() == 0 ? Backend.fail("No vehicle added") : Backend.ok("Vehicles", out);
        });
        b.on("user/add-vehicle", req -> {
            String name = req.param("vehicle_name", "").trim(), number = req.param("vehicle_number", "").trim();
            if (name.isEmpty() || number.isEmpty()) return Backend.fail("Vehicle name and number are required");
            if (s.find("carpool_vehicles", "vehicle_number", number) != null) return Backend.fail("The vehicle is already registered");
            int seats = (int) number(req.param("no_of_seats", "4"));
            if (seats < 1) return Backend.fail("Enter the seats of the vehicle");
            JsonObject v = new JsonObject();
            v.addProperty("user_id", uid(req));
            v.addProperty("vehicle_name", name);
            v.addProperty("vehicle_number", number);
            v.addProperty("vehicle_color", req.param("vehicle_color", ""));
            v.addProperty("no_of_seats", seats);
            v.addProperty("is_default", s.findAll("carpool_vehicles", "user_id", uid(req)).isEmpty());
            return Backend.ok("Vehicle added", s.insert("carpool_vehicles", v));
        });
        b.on("user/vehicle-default", req -> {
            JsonObject v = s.find("carpool_vehicles", "id", req.param("vehicle_id", ""));
            if (v == null || !str(v, "user_id").equals(uid(req))) return Backend.fail("No such vehicle");
            for (JsonObject o : s.findAll("carpool_vehicles", "user_id", uid(req))) o.addProperty("is_default", o == v);
            return Backend.ok("Default vehicle changed", v);
        });
        b.on("user/get-document-list", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : s.findAll("carpool_document_types", "segment_id", req.param("segment_id", ""))) {
                JsonObject d = t.deepCopy();
                JsonObject mine = userDocument(uid(req), str(t, "id"));
                d.addProperty("document_status", mine == null ? "Not uploaded" : expired(mine) ? "Expired" : "Uploaded");
                d.addProperty("document_number", mine == null ? "" : str(mine, "document_number"));
                d.addProperty("expire_date", mine == null ? "" : str(mine, "expire_date"));
                out.add(d);
            }
            return out.size() == 0 ? Backend.fail("No document needed") : Backend.ok("Documents", out);
        });
        b.on("user/add-document", req -> {
            JsonObject t = s.find("carpool_document_types", "id", req.param("document_id", ""));
            if (t == null) return Backend.fail("No such document");
            String number = req.param("document_number", "").trim(), expiry = req.param("expire_date", "").trim();
            if (number.isEmpty()) return Backend.fail("Enter the document number");
            if (!expiry.isEmpty() && (date(expiry) == null || date(expiry).before(new Date()))) return Backend.fail("Enter a future expiry date (yyyy-mm-dd)");
            JsonObject d = userDocument(uid(req), str(t, "id"));
            if (d == null) {
                d = new JsonObject();
                d.addProperty("user_id", uid(req));
                d.addProperty("document_id", str(t, "id"));
                s.insert("carpool_user_documents", d);
            }
            d.addProperty("document_number", number);
            d.addProperty("expire_date", expiry);
            return Backend.ok("Document uploaded", d);
        });
    }

    String mainScreen(Request req) {
        String user = uid(req);
        JsonObject c = s.object("carpool_config");
        boolean vehicle = !s.findAll("carpool_vehicles", "user_id", user).isEmpty();
        boolean documents = true, expired = false, expiring = false;
        long warn = System.currentTimeMillis() + c.get("expiry_warning_days").getAsLong() * 86400000L;
        for (JsonObject t : s.findAll("carpool_document_types", "segment_id", req.param("segment_id", "179"))) {
            JsonObject d = userDocument(user, str(t, "id"));
            if (d == null) documents = false;
            else if (expired(d)) expired = true;
            else if (!str(d, "expire_date").isEmpty() && date(str(d, "expire_date")).getTime() < warn) expiring = true;
        }
        JsonObject w = s.find("wallets", "user_id", user);
        double balance = w == null ? 0 : number(str(w, "balance")), minimum = c.get("minimum_balance").getAsDouble();
        JsonObject d = new JsonObject();
        d.addProperty("can_user_offer_ride", vehicle && documents);
        d.addProperty("is_vehicle_uploaded", vehicle);
        d.addProperty("is_vehicle_document_upload", documents);
        d.addProperty("is_user_minimum_balance", balance >= minimum);
        d.addProperty("is_user_minimum_balance_text", "Keep at least " + minimum + " in your wallet to offer a ride");
        d.addProperty("is_user_vehicle_document_expired", expired);
        d.addProperty("is_user_vehicle_document_expired_text", "A vehicle document has expired, please upload it again");
        d.addProperty("is_user_vehicle_document_going_to_expire", expiring);
        d.addProperty("is_user_vehicle_document_going_to_expire_text", "A vehicle document expires soon, please renew it");
        return Backend.ok("Main screen", d);
    }

    String stepOne(Request req) {
        String user = uid(req);
        JsonObject vehicle = null;
        for (JsonObject v : s.findAll("carpool_vehicles", "user_id", user)) if (v.get("is_default").getAsBoolean()) vehicle = v;
        if (vehicle == null) return Backend.fail("Please add a vehicle first");
        double[] pick = point(req.param("pickup_latitude"), req.param("pickup_longitude"));
        double[] drop = point(req.param("drop_latitude"), req.param("drop_longitude"));
        if (pick == null || drop == null) return Backend.fail("Choose the pickup and drop");
        long when = (long) number(req.param("ride_timestamp", ""));
        if (when * 1000 <= System.currentTimeMillis()) return Backend.fail("Choose a departure in the future");
        int seats = (int) number(req.param("no_of_seats", ""));
        if (seats < 1 || seats > vehicle.get("no_of_seats").getAsInt()) return Backend.fail("Your vehicle has " + vehicle.get("no_of_seats").getAsInt() + " seats");
        if (req.param("route_polyline", "null").equals("null")) return Backend.fail("Choose a route");
        JsonObject o = new JsonObject();
        o.addProperty("user_id", user);
        o.addProperty("vehicle_id", str(vehicle, "id"));
        o.addProperty("segment_id", req.param("segment_id", ""));
        for (String k : new String[] {"pickup_location", "drop_location", "route_polyline", "payment_type"}) o.addProperty(k, req.param(k, ""));
        o.addProperty("pickup_latitude", pick[0]);
        o.addProperty("pickup_longitude", pick[1]);
        o.addProperty("drop_latitude", drop[0]);
        o.addProperty("drop_longitude", drop[1]);
        o.addProperty("ride_timestamp", when);
        o.addProperty("no_of_seats", seats);
        o.addProperty("booked_seats", 0);
        o.addProperty("ac_ride", req.param("ac_ride", "0").equals("1"));
        o.addProperty("female_ride", req.param("female_ride", "0").equals("1"));
        o.add("stops", new JsonArray());
        o.addProperty("status", "DRAFT");
        s.insert("carpool_offers", o);
        JsonObject d = new JsonObject();
        for (String k : new String[] {"id", "pickup_location", "drop_location", "ride_timestamp", "no_of_seats"}) d.add(k, o.get(k));
        return Backend.ok("Ride saved, add the stops", d);
    }

    String stepTwo(Request req) {
        JsonObject o = s.find("carpool_offers", "id", req.param("id", ""));
        if (o == null || !str(o, "user_id").equals(uid(req)) || !str(o, "status").equals("DRAFT")) return Backend.fail("No such ride");
        o.add("stops", JsonParser.parseString(req.param("stops", "[]")).getAsJsonArray());
        o.addProperty("status", "ACTIVE");
        return Backend.ok("Your ride is offered", o);
    }

    String search(Request req) {
        double[] pick = point(req.param("pickup_latitude"), req.param("pickup_longitude"));
        double[] drop = point(req.param("drop_latitude"), req.param("drop_longitude"));
        if (pick == null || drop == null) return Backend.fail("Choose from and to");
        int seats = Math.max(1, (int) number(req.param("no_of_seats", "1")));
        double radius = s.object("carpool_config").get("search_radius_m").getAsDouble();
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("carpool_offers")) {
            JsonObject o = e.getAsJsonObject();
            if (!str(o, "status").equals("ACTIVE") || str(o, "user_id").equals(uid(req))) continue;
            if (!day(o).equals(req.param("ride_date", ""))) continue;
            if (free(o) < seats) continue;
            if (GoogleEndpoints.haversine(pick, from(o)) > radius || GoogleEndpoints.haversine(drop, to(o)) > radius) continue;
            JsonObject r = row(o, o, str(o, "status"), false);
            JsonObject driver = s.find("users", "id", str(o, "user_id"));
            r.addProperty("driver_name", str(driver, "first_name") + " " + str(driver, "last_name"));
            r.addProperty("price_per_seat", money(seatPrice(pick, drop)));
            r.addProperty("available_seats", free(o));
            out.add(r);
        }
        return out.size() == 0 ? Backend.fail("No ride found") : Backend.ok("Rides", out);
    }

    String checkout(Request req) {
        JsonObject o = s.find("carpool_offers", "id", req.param("ride_id", ""));
        if (o == null || !str(o, "status").equals("ACTIVE")) return Backend.fail("The ride is no longer offered");
        if (str(o, "user_id").equals(uid(req))) return Backend.fail("You cannot book your own ride");
        int seats = Math.max(1, (int) number(req.param("no_of_seats", "1")));
        if (free(o) < seats) return Backend.fail("Only " + free(o) + " seats are free");
        double[] pick = point(req.param("pickup_latitude"), req.param("pickup_longitude"));
        double[] drop = point(req.param("drop_latitude"), req.param("drop_longitude"));
        if (pick == null || drop == null) return Backend.fail("Choose from and to");
        JsonObject k = new JsonObject();
        k.addProperty("user_id", uid(req));
        k.addProperty("offer_id", str(o, "id"));
        k.addProperty("no_of_seats", seats);
        k.addProperty("pickup_location", req.param("pickup_location", ""));
        k.addProperty("drop_location", req.param("drop_location", ""));
        k.addProperty("total_amount", money(seats * seatPrice(pick, drop)));
        s.insert("carpool_checkouts", k);
        JsonObject driver = s.find("users", "id", str(o, "user_id"));
        JsonObject vehicle = s.find("carpool_vehicles", "id", str(o, "vehicle_id"));
        double km = GoogleEndpoints.haversine(from(o), to(o)) / 1000;
        JsonObject d = new JsonObject();
        d.addProperty("checkout_id", str(k, "id"));
        d.addProperty("start_location", str(o, "pickup_location"));
        d.addProperty("end_location", str(o, "drop_location"));
        d.addProperty("start_time", time(o.get("ride_timestamp").getAsLong()));
        d.addProperty("end_time", time(o.get("ride_timestamp").getAsLong() + (long) (km * 1000 / GoogleEndpoints.SPEED_MPS)));
        d.addProperty("pickup_location", str(k, "pickup_location"));
        d.addProperty("drop_location", str(k, "drop_location"));
        d.addProperty("pickup_distance", Math.round(GoogleEndpoints.haversine(pick, from(o)) / 100) / 10.0 + " km");
        d.addProperty("drop_distance", Math.round(GoogleEndpoints.haversine(drop, to(o)) / 100) / 10.0 + " km");
        d.addProperty("driver_name", str(driver, "first_name") + " " + str(driver, "last_name"));
        d.addProperty("driver_rating", str(driver, "rating").isEmpty() ? "5.0" : str(driver, "rating"));
        d.addProperty("vehicle_name", str(vehicle, "vehicle_name"));
        d.addProperty("vehicle_number", str(vehicle, "vehicle_number"));
        d.addProperty("vehicle_color", str(vehicle, "vehicle_color"));
        d.addProperty("available_seats", free(o));
        d.addProperty("no_of_seats", seats);
        d.addProperty("total_amount", str(k, "total_amount"));
        d.addProperty("payment_type", str(o, "payment_type"));
        d.add("ac_ride", o.get("ac_ride"));
        d.add("female_ride", o.get("female_ride"));
        return Backend.ok("Checkout", d);
    }

    String confirm(Request req) {
        JsonObject k = s.find("carpool_checkouts", "id", req.param("checkout_id", ""));
        if (k == null || !str(k, "user_id").equals(uid(req))) return Backend.fail("No such checkout");
        JsonObject o = s.find("carpool_offers", "id", str(k, "offer_id"));
        int seats = k.get("no_of_seats").getAsInt();
        if (!str(o, "status").equals("ACTIVE") || free(o) < seats) return Backend.fail("The seats are no longer free");
        s.remove("carpool_checkouts", "id", str(k, "id"));
        JsonObject booking = k.deepCopy();
        booking.remove("id");
        booking.addProperty("payment_type", req.param("payment_type", "CASH"));
        booking.addProperty("status", "BOOKED");
        s.insert("carpool_bookings", booking);
        o.addProperty("booked_seats", o.get("booked_seats").getAsInt() + seats);
        return Backend.ok("Your seats are booked", booking);
    }

    // ---------------------------------------------------------------------------------------------

    private String uid(Request req) {
        JsonObject user = AccountEndpoints.currentUser(s, req);
        if (user == null) throw new Backend.Reply(401, Backend.fail("Unauthenticated"));
        return str(user, "id");
    }

    /** A ride row of the lists: id, time, status, route and whether it can still be cancelled. */
    private JsonObject row(JsonObject owner, JsonObject offer, String status, boolean cancellable) {
        JsonObject r = new JsonObject();
        r.addProperty("id", str(owner, "id"));
        r.addProperty("ride_time", time(offer.get("ride_timestamp").getAsLong()));
        r.addProperty("status", status);
        r.addProperty("pickup_location", str(offer, "pickup_location"));
        r.addProperty("drop_location", str(offer, "drop_location"));
        r.addProperty("can_cancel", cancellable && !status.equals("CANCELLED"));
        return r;
    }

    private JsonObject userDocument(String user, String documentId) {
        for (JsonObject d : s.findAll("carpool_user_documents", "user_id", user)) if (str(d, "document_id").equals(documentId)) return d;
        return null;
    }

    private static boolean expired(JsonObject d) {
        return !str(d, "expire_date").isEmpty() && date(str(d, "expire_date")).before(new Date());
    }

    private double seatPrice(double[] pick, double[] drop) {
        return GoogleEndpoints.haversine(pick, drop) / 1000 * s.object("carpool_config").get("price_per_km").getAsDouble();
    }

    private static int free(JsonObject o) {
        return o.get("no_of_seats").getAsInt() - o.get("booked_seats").getAsInt();
    }

    private static double[] from(JsonObject o) {
        return new double[] {o.get("pickup_latitude").getAsDouble(), o.get("pickup_longitude").getAsDouble()};
    }

    private static double[] to(JsonObject o) {
        return new double[] {o.get("drop_latitude").getAsDouble(), o.get("drop_longitude").getAsDouble()};
    }

    private static String day(JsonObject o) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(o.get("ride_timestamp").getAsLong() * 1000));
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.US).format(new Date(seconds * 1000));
    }

    private static Date date(String text) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            f.setLenient(false);
            return f.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static double[] point(String lat, String lng) {
        if (lat == null || lng == null) return null;
        try {
            return new double[] {Double.parseDouble(lat), Double.parseDouble(lng)};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double number(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static String str(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : Store.text(o.get(k));
    }
}
