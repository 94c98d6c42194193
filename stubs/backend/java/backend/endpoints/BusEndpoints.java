// Part of the backend stand-in: bus booking (home screen, routes and buses, seats, boarding and
// drop points, checkout, promo codes, confirm, bookings, cancel, rating) and the saved addresses
// and FAQ the bus screens use, answered from data/bus.json.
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Tables: bus_service_types (INTERCITY/INTRACITY per segment), bus_offers, bus_banners, bus_stops,
 * bus_stop_points (boarding/drop points of a stop), bus_routes (stops with minutes from the start),
 * buses (a route, a departure "HH:mm", seat decks of rows x cols at one price each), bus_services
 * (amenities), bus_reviews, bus_checkouts, bus_bookings (booking_status 1 booked, 2 cancelled,
 * 3 completed; user_id the booker's), faqs, and the shared promo_codes, cancel_reasons, payment_methods,
 * addresses (user_id: a user's own, listed and deleted by that user).
 *
 * <p>A seat's id is bus id * 1000 + (upper deck ? 500 : 0) + its number; it is "Occupied" on a date
 * when a booked or completed booking of that bus and date holds it. Fares come from the stored
 * seat prices (5% tax); a promo code takes its percentage of the fare, at most its maximum.
 * Confirming records the payment method and leaves the payment unpaid (payment_status 0).
 * Control {@code bus/complete} (bus_booking_id) marks a booking as travelled (status 3).
 */
public class BusEndpoints implements Endpoints {

    /** A stop serves a searched place within this distance, in metres. */
    static final double NEAR_M = 30000;
    static final double TAX_PERCENT = 5;

    private Store s;

    @Override
    public void register(Backend b) {
        s = b.store();
        b.on("user/bus-booking/home-screen", this::homeScreen);
        b.on("user/bus-booking/get-bookings", this::bookings);
        b.on("user/bus-booking/route-and-buses", this::routesAndBuses);
        b.on("user/bus-booking/get-bus-services", req -> Backend.ok("bus services", s.table("bus_services")));
        b.on("user/bus-booking/route-details", this::routeDetails);
        b.on("user/bus-booking/bus-details", this::busDetails);
        b.on("user/bus-booking/get-bus-reviews", this::reviews);
        b.on("user/bus-booking/bus-stop-pickup-drops", this::pickupDrops);
        b.on("user/bus-booking/checkout", this::checkout);
        b.on("user/bus-booking/apply-remove-promo-code", this::applyRemovePromo);
        b.on("user/bus-booking/confirm", this::confirm);
        b.on("user/bus-booking/get-booking", this::booking);
        b.on("user/bus-booking/cancel-booking", this::cancel);
        b.on("user/bus-booking/bus-rating", this::rate);
        b.on("user/faq", req -> {
            JsonObject responseData = new JsonObject();
            responseData.add("faqs", s.table("faqs"));
            JsonObject data = new JsonObject();
            data.add("response_data", responseData);
            return Backend.ok("faq", data);
        });
        b.on("user/get-promo-code", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : s.findAll("promo_codes", "segment_id", req.param("segment_id", ""))) out.add(p);
            return Backend.ok(out.size() == 0 ? "no promo code" : "promo codes", out);
        });
        b.on("user/cancel-reasons", req -> {
            JsonArray reasons = new JsonArray();
            for (JsonObject r : s.findAll("cancel_reasons", "segment_id", req.param("segment_id", ""))) reasons.add(r);
            if (reasons.size() == 0) return Backend.fail("no cancel reasons");
            JsonObject data = new JsonObject();
            JsonObject charge = s.find("cancel_charges", "segment_id", req.param("segment_id", ""));
            data.addProperty("cancel_charges", charge == null ? "0" : str(charge, "amount"));
            data.add("response_data", reasons);
            return Backend.ok("cancel reasons", data);
        });
        b.on("user/get-address", req -> {
            JsonArray own = new JsonArray();
            for (JsonObject a : s.findAll("addresses", "user_id", AccountEndpoints.userId(s, req))) own.add(a);
            if (own.size() == 0) return Backend.fail("no saved address");
            return Backend.ok("addresses", own);
        });
        b.on("user/delete-address", req -> {
            JsonObject a = s.find("addresses", "id", req.param("id", ""));
            if (a == null || !str(a, "user_id").equals(AccountEndpoints.userId(s, req))) return Backend.fail("address not found");
            s.table("addresses").remove(a);
            return Backend.ok("address deleted", null);
        });
        b.control("bus/complete", req -> {
            JsonObject booking = s.find("bus_bookings", "id", req.param("bus_booking_id", ""));
            if (booking == null) return Backend.fail("no such booking");
            booking.addProperty("booking_status", 3);
            booking.addProperty("status", "Completed");
            return Backend.ok("completed", booking);
        });
    }

    // --- home and lists ---------------------------------------------------------------------------

    String homeScreen(Request req) {
        String segment = req.param("segment_id", "");
        List<JsonObject> types = s.findAll("bus_service_types", "segment_id", segment);
        if (types.isEmpty()) return Backend.fail("bus booking is not offered in this segment");
        JsonObject selected = types.get(0);
        for (JsonObject t : types) if (str(t, "id").equals(req.param("service_type_id", ""))) selected = t;
        JsonArray typeCells = new JsonArray();
        for (JsonObject t : types) {
            JsonObject c = t.deepCopy();
            c.addProperty("is_selected", t == selected);
            typeCells.add(c);
        }
        JsonArray cells = new JsonArray();
        cells.add(cell("SERVICE_TYPE_CELL", typeCells));
        cells.add(cell("SEARCH_CELL", new JsonArray()));
        cells.add(cell("BOOKING_CELL", new JsonArray()));
        cells.add(cell("OFFER_CELL", rows("bus_offers", segment)));
        cells.add(cell("BANNER_CELL", rows("bus_banners", segment)));
        JsonObject data = new JsonObject();
        data.add("service_type_id", selected.get("id"));
        data.add("response_data", cells);
        return Backend.ok("home screen", data);
    }

    /** The requesting user's bookings of the segment; type ACTIVE: booked ones; PAST: cancelled and completed; none: all. */
    String bookings(Request req) {
        String type = req.param("type", "");
        JsonArray out = new JsonArray();
        for (JsonObject bk : s.findAll("bus_bookings", "user_id", AccountEndpoints.userId(s, req))) {
            if (!str(bk, "segment_id").equals(req.param("segment_id", ""))) continue;
            String serviceType = req.param("service_type_id", "0");
            if (!serviceType.equals("0") && !serviceType.equals(str(bk, "service_type_id"))) continue;
            int status = bk.get("booking_status").getAsInt();
            if (type.equals("ACTIVE") && status != 1 || type.equals("PAST") && status == 1) continue;
            JsonObject bus = bus(bk.get("bus_id").getAsInt());
            JsonObject row = new JsonObject();
            row.add("id", bk.get("id"));
            row.addProperty("booking_id", merchantId(bk));
            row.add("status", bk.get("status"));
            row.addProperty("from_address", str(stop(bk.get("bus_stop_id").getAsInt()), "name"));
            row.addProperty("to_adderss", str(stop(bk.get("end_bus_stop_id").getAsInt()), "name"));
            row.addProperty("amount", money(bk.get("amount").getAsDouble()));
            row.add("date", bk.get("booking_date"));
            row.add("booking_status", bk.get("booking_status"));
            row.add("bus_name", bus.get("traveller_name"));
            row.addProperty("booked_seats", seatCount(bk));
            out.add(row);
        }
        return Backend.ok("bookings", out);
    }

    // --- search -----------------------------------------------------------------------------------

    String routesAndBuses(Request req) throws ParseException {
        String date = req.param("booking_date", "");
        Date day = day(date);
        double[] pick = point(req.param("latitude"), req.param("longitude"));
        double[] drop = point(req.param("drop_latitude"), req.param("drop_longitude"));
        JsonArray routes = new JsonArray();
        List<JsonObject> buses = new ArrayList<>();
        JsonObject data = new JsonObject();
        for (JsonObject route : s.findAll("bus_routes", "service_type_id", req.param("service_type_id", ""))) {
            if (!str(route, "segment_id").equals(req.param("segment_id", ""))) continue;
            int[] ends = ends(route, pick, drop);
            if (ends == null) continue;
            JsonArray stops = route.getAsJsonArray("stops");
            JsonObject from = stop(stopId(stops, ends[0])), to = stop(stopId(stops, ends[1]));
            List<JsonObject> routeBuses = s.findAll("buses", "bus_route_id", str(route, "id"));
            JsonObject r = new JsonObject();
            r.add("bus_route_id", route.get("id"));
            r.add("bus_stop_id", from.get("id"));
            r.add("end_bus_stop_id", to.get("id"));
            r.add("route_title", route.get("route_title"));
            r.add("pickup_stop_point", from.get("name"));
            r.add("drop_stop_point", to.get("name"));
            r.addProperty("pickup_distance", Math.round(GoogleEndpoints.haversine(pick, stopPoint(from)) / 100) / 10.0 + " km");
            r.addProperty("drop_distance", Math.round(GoogleEndpoints.haversine(drop, stopPoint(to)) / 100) / 10.0 + " km");
            r.addProperty("number_of_buses", routeBuses.size());
            r.addProperty("time_duration", hhmm(minutes(stops, ends[1]) - minutes(stops, ends[0])));
            if (routes.size() == 0) {
                data.add("bus_stop_id", from.get("id"));
                data.add("end_bus_stop_id", to.get("id"));
            }
            routes.add(r);
            String selectedRoute = req.param("bus_route_id");
            if (selectedRoute != null && !selectedRoute.equals(str(route, "id"))) continue;
            for (JsonObject bus : routeBuses) {
                if (matches(bus, req)) buses.add(busRow(bus, route, ends, date, day));
            }
        }
        sort(buses, req.param("sort_by", ""));
        JsonArray busArray = new JsonArray();
        for (JsonObject bus : buses) busArray.add(bus);
        data.add("routes", routes);
        data.add("buses", busArray);
        return Backend.ok(routes.size() == 0 ? "no route found" : "routes and buses", data);
    }

    /** AC / non-AC and seater / sleeper flags: a bus passes when it has one of the asked kinds. */
    private boolean matches(JsonObject bus, Request req) {
        boolean ac = "1".equals(req.param("is_ac")), nonAc = "1".equals(req.param("is_non_ac"));
        boolean seater = "1".equals(req.param("is_seater")), sleeper = "1".equals(req.param("is_sleeper"));
        boolean isAc = bus.get("is_ac").getAsInt() == 1, isSleeper = bus.get("is_sleeper").getAsInt() == 1;
        if ((ac || nonAc) && !(ac && isAc || nonAc && !isAc)) return false;
        if ((seater || sleeper) && !(sleeper && isSleeper || seater && !isSleeper)) return false;
        double price = lowestPrice(bus);
        double min = number(req.param("min_price_range")), max = number(req.param("max_price_range"));
        if (max > 0 && (price < min || price > max)) return false;
        String services = req.param("bus_service_id", "");
        if (!services.isEmpty()) {
            JsonArray has = bus.getAsJsonArray("services");
            for (JsonElement want : JsonParser.parseString(services).getAsJsonArray()) {
                if (!has.contains(want)) return false;
            }
        }
        return true;
    }

    private void sort(List<JsonObject> buses, String sortBy) {
        String by = sortBy.toUpperCase(Locale.US);
        Comparator<JsonObject> c = null;
        if (by.contains("PRICE")) c = Comparator.comparingDouble(b -> Double.parseDouble(str(b, "per_seat_charges")));
        else if (by.contains("RATING")) c = Comparator.comparingInt(b -> -b.get("rating").getAsInt());
        else if (by.contains("DEPARTURE") || by.contains("EARL") || by.contains("LATE")) c = Comparator.comparing(b -> str(b, "start_time"));
        if (c == null) return;
        if (by.contains("HIGH") || by.contains("LATE")) c = c.reversed();
        buses.sort(c);
    }

    private JsonObject busRow(JsonObject bus, JsonObject route, int[] ends, String date, Date day) {
        JsonArray stops = route.getAsJsonArray("stops");
        int start = clock(str(bus, "start_time")) + minutes(stops, ends[0]);
        int end = clock(str(bus, "start_time")) + minutes(stops, ends[1]);
        JsonObject b = new JsonObject();
        b.add("bus_id", bus.get("id"));
        b.add("bus_route_id", route.get("id"));
        b.add("service_time_slot_detail_id", bus.get("service_time_slot_detail_id"));
        Calendar c = Calendar.getInstance();
        c.setTime(day);
        b.addProperty("day", c.get(Calendar.DAY_OF_WEEK));
        b.addProperty("day_text", new SimpleDateFormat("EEEE", Locale.US).format(day));
        b.add("bus_name", bus.get("bus_name"));
        b.add("traveller_name", bus.get("traveller_name"));
        b.addProperty("seat_type", (bus.get("is_ac").getAsInt() == 1 ? "A/C " : "Non A/C ") + str(bus, "type_text"));
        b.add("slot_time", bus.get("start_time"));
        b.addProperty("start_time", hhmm(start % 1440));
        b.addProperty("end_time", hhmm(end % 1440));
        b.addProperty("travel_time", duration(end - start));
        b.addProperty("per_seat_charges", money(lowestPrice(bus)));
        b.addProperty("total_stops", ends[1] - ends[0] + 1);
        b.addProperty("rating", Math.round(averageRating(bus.get("id").getAsInt())));
        b.addProperty("available_seats", seats(bus).size() - occupied(bus.get("id").getAsInt(), date).size());
        return b;
    }

    /** Stop indexes of the route nearest to the pickup and (later) to the drop, or null. */
    private int[] ends(JsonObject route, double[] pick, double[] drop) {
        if (pick == null || drop == null) return null;
        JsonArray stops = route.getAsJsonArray("stops");
        int from = -1, to = -1;
        double best = NEAR_M;
        for (int i = 0; i < stops.size(); i++) {
            double d = GoogleEndpoints.haversine(pick, stopPoint(stop(stopId(stops, i))));
            if (d <= best) {
                best = d;
                from = i;
            }
        }
        best = NEAR_M;
        for (int i = from + 1; from >= 0 && i < stops.size(); i++) {
            double d = GoogleEndpoints.haversine(drop, stopPoint(stop(stopId(stops, i))));
            if (d <= best) {
                best = d;
                to = i;
            }
        }
        return to < 0 ? null : new int[] {from, to};
    }

    String routeDetails(Request req) {
        JsonObject route = s.find("bus_routes", "id", req.param("bus_route_id", ""));
        if (route == null) return Backend.fail("route not found");
        JsonObject bus = null;
        for (JsonObject b : s.findAll("buses", "bus_route_id", str(route, "id"))) {
            if (bus == null || str(b, "service_time_slot_detail_id").equals(req.param("service_time_slot_detail_id"))) bus = b;
        }
        JsonArray points = new JsonArray();
        for (JsonElement e : route.getAsJsonArray("stops")) {
            JsonObject st = stop(e.getAsJsonObject().get("bus_stop_id").getAsInt());
            JsonObject p = new JsonObject();
            p.add("name", st.get("name"));
            p.add("address", st.get("address"));
            p.addProperty("latitude", str(st, "latitude"));
            p.addProperty("longitude", str(st, "longitude"));
            if (bus != null) {
                p.addProperty("schedule_time", hhmm((clock(str(bus, "start_time")) + e.getAsJsonObject().get("minutes").getAsInt()) % 1440));
            }
            p.addProperty("is_it_pickup_point", str(st, "id").equals(req.param("bus_stop_id")));
            p.addProperty("is_it_drop_point", str(st, "id").equals(req.param("end_bus_stop_id")));
            points.add(p);
        }
        JsonObject data = new JsonObject();
        data.add("stop_points", points);
        return Backend.ok("route details", data);
    }

    String busDetails(Request req) throws ParseException {
        JsonObject bus = s.find("buses", "id", req.param("bus_id", ""));
        if (bus == null) return Backend.fail("bus not found");
        JsonObject route = s.find("bus_routes", "id", str(bus, "bus_route_id"));
        JsonArray stops = route.getAsJsonArray("stops");
        int[] ends = {index(stops, req.param("bus_stop_id")), index(stops, req.param("end_bus_stop_id"))};
        if (ends[0] < 0 || ends[1] <= ends[0]) ends = new int[] {0, stops.size() - 1};
        String date = req.param("booking_date", "");
        Date day = day(date);
        int start = clock(str(bus, "start_time")) + minutes(stops, ends[0]);
        int end = clock(str(bus, "start_time")) + minutes(stops, ends[1]);
        List<Integer> taken = occupied(bus.get("id").getAsInt(), date);

        JsonObject main = new JsonObject();
        main.add("start_point", stop(stopId(stops, ends[0])).get("name"));
        main.add("end_point", stop(stopId(stops, ends[1])).get("name"));
        main.addProperty("start_date", date);
        main.addProperty("end_date", ymd(addDays(day, end / 1440)));
        main.addProperty("travel_time", duration(end - start));
        main.addProperty("start_time", hhmm(start % 1440));
        main.addProperty("end_time", hhmm(end % 1440));
        main.addProperty("available_seats", seats(bus).size() - taken.size());
        main.addProperty("currency", "INR");
        JsonArray routeStops = new JsonArray();
        for (int i = ends[0]; i <= ends[1]; i++) {
            JsonObject st = stop(stopId(stops, i));
            JsonObject r = new JsonObject();
            r.add("id", st.get("id"));
            r.add("name", st.get("name"));
            r.addProperty("lat", str(st, "latitude"));
            r.add("address", st.get("address"));
            routeStops.add(r);
        }
        main.add("route", routeStops);

        JsonObject details = new JsonObject();
        details.add("bus_id", bus.get("id"));
        details.add("traveller_name", bus.get("traveller_name"));
        details.add("bus_name", bus.get("bus_name"));
        details.add("type", bus.get("type"));
        details.add("type_text", bus.get("type_text"));
        details.add("design_type", bus.get("design_type"));
        details.add("design_type_text", bus.get("design_type_text"));
        details.add("bus_type", bus.get("type"));
        details.addProperty("ac_nonac", bus.get("is_ac").getAsInt() == 1 ? "A/C" : "Non A/C");

        JsonObject seatDetails = new JsonObject();
        seatDetails.add("lower", deck(bus, false, date));
        seatDetails.add("upper", deck(bus, true, date));

        JsonArray services = new JsonArray();
        for (JsonElement id : bus.getAsJsonArray("services")) {
            JsonObject sv = s.find("bus_services", "id", id.getAsString());
            JsonObject o = new JsonObject();
            o.add("title", sv.get("name"));
            o.add("icon", sv.get("icon"));
            o.add("description", sv.get("description"));
            services.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("main_info", main);
        data.add("bus_details", details);
        data.add("seat_details", seatDetails);
        if (bus.has("additional_info")) data.add("additional_info", bus.get("additional_info"));
        data.add("services", services);
        data.add("general_info", s.table("bus_general_info"));
        return Backend.ok("bus details", data);
    }

    String reviews(Request req) {
        List<JsonObject> list = s.findAll("bus_reviews", "bus_id", req.param("bus_id", ""));
        int[] stars = new int[6];
        for (JsonObject r : list) stars[Math.max(1, Math.min(5, (int) Math.round(Double.parseDouble(str(r, "rating")))))]++;
        JsonObject cell = new JsonObject();
        String[] names = {"", "one", "two", "three", "four", "five"};
        for (int i = 1; i <= 5; i++) {
            cell.addProperty(names[i] + "_star_percent", list.isEmpty() ? 0 : Math.round(stars[i] * 1000.0 / list.size()) / 10.0);
        }
        JsonArray reviews = new JsonArray();
        for (JsonObject r : list) reviews.add(r);
        JsonObject data = new JsonObject();
        data.addProperty("avg_rating", Math.round(averageRating(Integer.parseInt(req.param("bus_id", "0"))) * 10) / 10.0);
        data.add("rating_cell", cell);
        data.add("reviews", reviews);
        return Backend.ok("reviews", data);
    }

    String pickupDrops(Request req) {
        JsonArray pickups = new JsonArray(), drops = new JsonArray();
        for (JsonObject p : s.findAll("bus_stop_points", "bus_stop_id", req.param("bus_stop_id", ""))) pickups.add(p);
        for (JsonObject p : s.findAll("bus_stop_points", "bus_stop_id", req.param("end_bus_stop_id", ""))) drops.add(p);
        if (pickups.size() == 0 || drops.size() == 0) return Backend.fail("no boarding or drop points for these stops");
        JsonObject data = new JsonObject();
        data.add("pickup_arr", pickups);
        data.add("drop_arr", drops);
        return Backend.ok("pickup and drop points", data);
    }

    // --- booking ----------------------------------------------------------------------------------

    /**
     * seat_details: the passengers as JSON text [{bus_seat_detail_id, name, age, gender,
     * seat_charges}], or empty for a ride without seats (number_of_rider riders at the lowest fare).
     */
    String checkout(Request req) {
        JsonObject bus = s.find("buses", "id", req.param("bus_id", ""));
        if (bus == null) return Backend.fail("bus not found");
        JsonObject route = s.find("bus_routes", "id", str(bus, "bus_route_id"));
        JsonArray stops = route.getAsJsonArray("stops");
        if (index(stops, req.param("bus_stop_id")) < 0 || index(stops, req.param("end_bus_stop_id")) <= index(stops, req.param("bus_stop_id"))) {
            return Backend.fail("the bus does not run between these stops");
        }
        JsonObject pickup = s.find("bus_stop_points", "id", req.param("pickup_point_id", ""));
        JsonObject drop = s.find("bus_stop_points", "id", req.param("drop_point_id", ""));
        if (pickup == null || drop == null) return Backend.fail("Please select pickup and drop points");
        String date = req.param("booking_date", "");
        List<Integer> taken = occupied(bus.get("id").getAsInt(), date);
        JsonArray seats = new JsonArray();
        double fare = 0;
        String passengers = req.param("seat_details", "");
        if (!passengers.trim().isEmpty()) {
            for (JsonElement e : JsonParser.parseString(passengers).getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                int seatId = p.get("bus_seat_detail_id").getAsInt();
                JsonObject seat = seat(bus, seatId);
                if (seat == null) return Backend.fail("seat " + seatId + " is not on this bus");
                if (taken.contains(seatId)) return Backend.fail("Seat " + str(seat, "seat_no") + " is already booked");
                JsonObject row = new JsonObject();
                row.addProperty("bus_seat_detail_id", seatId);
                row.add("name", p.get("name"));
                row.addProperty("age", (int) number(str(p, "age")));
                row.addProperty("gender", (int) number(str(p, "gender")));
                row.addProperty("seat_charges", seat.get("per_seat_charges").getAsInt());
                fare += seat.get("per_seat_charges").getAsInt();
                seats.add(row);
            }
        } else {
            int riders = (int) number(req.param("number_of_rider"));
            if (riders <= 0) return Backend.fail("Please select required seats");
            fare = riders * lowestPrice(bus);
        }
        if (fare <= 0) return Backend.fail("Please select required seats");
        JsonObject c = new JsonObject();
        c.addProperty("segment_id", (int) number(req.param("segment_id")));
        c.addProperty("service_type_id", (int) number(req.param("service_type_id")));
        c.add("bus_id", bus.get("id"));
        c.add("bus_route_id", route.get("id"));
        c.addProperty("bus_stop_id", (int) number(req.param("bus_stop_id")));
        c.addProperty("end_bus_stop_id", (int) number(req.param("end_bus_stop_id")));
        c.add("pickup_point_id", pickup.get("id"));
        c.add("drop_point_id", drop.get("id"));
        c.addProperty("booking_date", date);
        c.addProperty("email", req.param("email", ""));
        c.addProperty("phone_number", req.param("phone_number", ""));
        c.add("seats", seats);
        c.addProperty("riders", seats.size() > 0 ? seats.size() : (int) number(req.param("number_of_rider")));
        c.addProperty("sub_total", fare);
        c.addProperty("promo_code", "");
        c.addProperty("discount", 0.0);
        price(c);
        s.insert("bus_checkouts", c);
        return Backend.ok("checkout", checkoutData(c));
    }

    /** is_apply 1 applies promo_code to the checkout, 2 removes it; answers the checkout again. */
    String applyRemovePromo(Request req) {
        JsonObject c = s.find("bus_checkouts", "id", req.param("bus_booking_checkout_id", ""));
        if (c == null) return Backend.fail("checkout not found");
        if ("1".equals(req.param("is_apply"))) {
            JsonObject promo = null;
            for (JsonObject p : s.findAll("promo_codes", "segment_id", str(c, "segment_id"))) {
                if (str(p, "promoCode").equalsIgnoreCase(req.param("promo_code", ""))) promo = p;
            }
            if (promo == null) return Backend.fail("Invalid promo code");
            if (promo.has("end_date") && str(promo, "end_date").compareTo(str(c, "booking_date")) < 0) return Backend.fail("Promo code expired");
            double subTotal = c.get("sub_total").getAsDouble();
            if (subTotal < number(str(promo, "order_minimum_amount"))) {
                return Backend.fail("Minimum order amount for this code is " + str(promo, "order_minimum_amount"));
            }
            double discount = "PERCENT".equals(str(promo, "promo_value_type"))
                    ? Math.min(subTotal * number(str(promo, "promo_code_value")) / 100, number(str(promo, "promo_percentage_maximum_discount")))
                    : Math.min(number(str(promo, "promo_code_value")), subTotal);
            c.add("promo_code", promo.get("promoCode"));
            c.addProperty("discount", discount);
        } else {
            c.addProperty("promo_code", "");
            c.addProperty("discount", 0.0);
        }
        price(c);
        return Backend.ok("promo code updated", checkoutData(c));
    }

    String confirm(Request req) {
        JsonObject c = s.find("bus_checkouts", "id", req.param("bus_booking_checkout_id", ""));
        if (c == null) return Backend.fail("checkout not found");
        if (c.has("bus_booking_id")) return Backend.fail("This checkout is already booked");
        JsonObject method = s.find("payment_methods", "id", req.param("payment_method_id", ""));
        if (method == null) return Backend.fail("Please select Payment method");
        List<Integer> taken = occupied(c.get("bus_id").getAsInt(), str(c, "booking_date"));
        for (JsonElement e : c.getAsJsonArray("seats")) {
            if (taken.contains(e.getAsJsonObject().get("bus_seat_detail_id").getAsInt())) return Backend.fail("A selected seat was booked meanwhile");
        }
        JsonObject bk = c.deepCopy();
        bk.remove("id");
        bk.add("checkout_id", c.get("id"));
        bk.add("payment_method_id", method.get("id"));
        bk.addProperty("payment_status", 0);
        bk.addProperty("booking_status", 1);
        bk.addProperty("status", "Booked");
        bk.addProperty("rated", false);
        bk.addProperty("user_id", AccountEndpoints.userId(s, req));
        s.insert("bus_bookings", bk);
        c.add("bus_booking_id", bk.get("id"));
        JsonObject data = new JsonObject();
        data.add("bus_booking_id", bk.get("id"));
        return Backend.ok("Booking confirmed", data);
    }

    String booking(Request req) throws ParseException {
        JsonObject bk = s.find("bus_bookings", "id", req.param("bus_booking_id", ""));
        if (bk == null) return Backend.fail("Booking not found");
        JsonObject bus = bus(bk.get("bus_id").getAsInt());
        JsonObject route = s.find("bus_routes", "id", str(bk, "bus_route_id"));
        JsonArray stops = route.getAsJsonArray("stops");
        int from = index(stops, str(bk, "bus_stop_id")), to = index(stops, str(bk, "end_bus_stop_id"));
        int start = clock(str(bus, "start_time")) + minutes(stops, from);
        int end = clock(str(bus, "start_time")) + minutes(stops, to);

        JsonObject contact = new JsonObject();
        contact.add("user_email", bk.get("email"));
        contact.add("user_phone_number", bk.get("phone_number"));
        JsonObject details = new JsonObject();
        details.add("id", bk.get("id"));
        details.addProperty("merchant_bus_booking_id", merchantId(bk));
        details.add("date", bk.get("booking_date"));
        details.addProperty("time", hhmm(start % 1440));
        details.addProperty("end_date", ymd(addDays(day(str(bk, "booking_date")), end / 1440)));
        details.addProperty("end_time", hhmm(end % 1440));
        details.addProperty("duration", duration(end - start));
        details.addProperty("amount", money(bk.get("amount").getAsDouble()));
        details.add("status", bk.get("status"));
        details.add("booking_status", bk.get("booking_status"));
        details.addProperty("total_seats", seatCount(bk));
        details.addProperty("time_left_text", "");
        details.add("from_address", stop(bk.get("bus_stop_id").getAsInt()).get("name"));
        details.add("to_adderss", stop(bk.get("end_bus_stop_id").getAsInt()).get("name"));
        JsonObject busDetails = new JsonObject();
        busDetails.add("bus_name", bus.get("bus_name"));
        busDetails.add("traveller_name", bus.get("traveller_name"));
        busDetails.add("bus_stop_id", bk.get("bus_stop_id"));
        busDetails.add("end_bus_stop_id", bk.get("end_bus_stop_id"));
        busDetails.add("bus_route_id", bk.get("bus_route_id"));
        busDetails.addProperty("ac_nonac", bus.get("is_ac").getAsInt() == 1 ? "A/C" : "Non A/C");
        JsonObject method = s.find("payment_methods", "id", str(bk, "payment_method_id"));
        JsonObject payment = new JsonObject();
        payment.addProperty("card_id", "");
        payment.addProperty("payment_method", method == null ? "" : str(method, "name"));
        payment.add("payment_method_id", bk.get("payment_method_id"));
        payment.add("payment_status", bk.get("payment_status"));
        JsonArray seats = new JsonArray();
        for (JsonElement e : bk.getAsJsonArray("seats")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject seat = seat(bus, p.get("bus_seat_detail_id").getAsInt());
            JsonObject o = new JsonObject();
            o.add("seat_number", seat.get("seat_no"));
            o.add("name", p.get("name"));
            o.add("age", p.get("age"));
            o.addProperty("gender", p.get("gender").getAsInt() == 2 ? "Female" : "Male");
            o.add("amount", p.get("seat_charges"));
            o.add("seat_id", p.get("bus_seat_detail_id"));
            o.add("bus_seat_detail_id", p.get("bus_seat_detail_id"));
            seats.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("user_contact_details", contact);
        data.add("booking_details", details);
        data.add("bus_details", busDetails);
        data.add("pickup_drop_details", pickDrop(bk));
        data.add("payment_details", payment);
        data.add("bill_details", bill(bk));
        data.add("seat_details", seats);
        return Backend.ok("booking", data);
    }

    String cancel(Request req) {
        JsonObject bk = s.find("bus_bookings", "id", req.param("bus_booking_id", ""));
        if (bk == null) return Backend.fail("Booking not found");
        if (bk.get("booking_status").getAsInt() != 1) return Backend.fail("Only an active booking can be cancelled");
        JsonObject reason = s.find("cancel_reasons", "id", req.param("cancel_reason_id", ""));
        if (reason == null) return Backend.fail("Please select a reason");
        bk.addProperty("booking_status", 2);
        bk.addProperty("status", "Cancelled");
        bk.add("cancel_reason", reason.get("reason"));
        return Backend.ok("Booking cancelled", null);
    }

    String rate(Request req) {
        JsonObject bk = s.find("bus_bookings", "id", req.param("bus_booking_id", ""));
        if (bk == null) return Backend.fail("Booking not found");
        if (bk.get("booking_status").getAsInt() != 3) return Backend.fail("Only a completed trip can be rated");
        if (bk.get("rated").getAsBoolean()) return Backend.fail("This trip is already rated");
        double rating = number(req.param("rating"));
        if (rating < 1 || rating > 5) return Backend.fail("Please give a rating");
        JsonArray seats = bk.getAsJsonArray("seats");
        JsonObject review = new JsonObject();
        review.add("bus_id", bk.get("bus_id"));
        review.add("bus_booking_id", bk.get("id"));
        review.addProperty("user_name", seats.size() > 0 ? str(seats.get(0).getAsJsonObject(), "name") : str(bk, "email"));
        review.addProperty("user_image", "");
        review.addProperty("rating", String.valueOf((int) Math.round(rating)));
        review.addProperty("review", req.param("review", ""));
        String reasons = req.param("reasons", "");
        review.add("reasons", reasons.trim().isEmpty() ? new JsonArray() : JsonParser.parseString(reasons));
        review.add("images", new JsonArray());
        review.addProperty("date", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US).format(new Date()));
        s.insert("bus_reviews", review);
        bk.addProperty("rated", true);
        return Backend.ok("Thank you for your review", null);
    }

    // --- checkout pieces --------------------------------------------------------------------------

    /** Tax on the fare after the discount; amount = fare - discount + tax. */
    private void price(JsonObject c) {
        double net = c.get("sub_total").getAsDouble() - c.get("discount").getAsDouble();
        double tax = Math.round(net * TAX_PERCENT) / 100.0;
        c.addProperty("tax", tax);
        c.addProperty("amount", net + tax);
    }

    private JsonObject checkoutData(JsonObject c) {
        JsonObject bus = bus(c.get("bus_id").getAsInt());
        JsonObject route = s.find("bus_routes", "id", str(c, "bus_route_id"));
        int start = clock(str(bus, "start_time")) + minutes(route.getAsJsonArray("stops"), index(route.getAsJsonArray("stops"), str(c, "bus_stop_id")));
        JsonObject details = new JsonObject();
        details.add("id", c.get("id"));
        details.add("date", c.get("booking_date"));
        details.addProperty("time", hhmm(start % 1440));
        details.add("from_address", stop(c.get("bus_stop_id").getAsInt()).get("name"));
        details.add("to_adderss", stop(c.get("end_bus_stop_id").getAsInt()).get("name"));
        details.add("total_seats", c.get("riders"));
        details.addProperty("amount", money(c.get("sub_total").getAsDouble()));
        details.addProperty("total_amount_with_tax", money(c.get("amount").getAsDouble()));
        JsonObject busDetails = new JsonObject();
        busDetails.add("bus_name", bus.get("bus_name"));
        busDetails.add("traveller_name", bus.get("traveller_name"));
        JsonArray methods = new JsonArray();
        for (JsonElement e : s.table("payment_methods")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("id", m.get("id"));
            o.add("name", m.get("name"));
            o.add("icon", m.get("icon"));
            o.addProperty("card_id", "");
            o.addProperty("message", "");
            o.addProperty("action", false);
            methods.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("booking_details", details);
        data.add("bus_details", busDetails);
        data.add("pickup_drop_details", pickDrop(c));
        data.add("seat_details", c.get("seats"));
        data.add("payment_methods", methods);
        data.add("bill_details", bill(c));
        return data;
    }

    private JsonObject pickDrop(JsonObject c) {
        JsonObject o = new JsonObject();
        o.add("pickup_point", s.find("bus_stop_points", "id", str(c, "pickup_point_id")).get("name"));
        o.add("drop_point", s.find("bus_stop_points", "id", str(c, "drop_point_id")).get("name"));
        return o;
    }

    private JsonArray bill(JsonObject c) {
        JsonArray bill = new JsonArray();
        bill.add(billLine("Fare (" + (c.has("riders") ? c.get("riders").getAsInt() : seatCount(c)) + " seats)", c.get("sub_total").getAsDouble(), false));
        if (c.get("discount").getAsDouble() > 0) bill.add(billLine("Promo " + str(c, "promo_code"), -c.get("discount").getAsDouble(), false));
        bill.add(billLine("Tax (" + (int) TAX_PERCENT + "%)", c.get("tax").getAsDouble(), false));
        bill.add(billLine("Total", c.get("amount").getAsDouble(), true));
        return bill;
    }

    private JsonObject billLine(String name, double value, boolean bold) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", "INR " + money(value));
        o.addProperty("bold", bold);
        return o;
    }

    // --- seats ------------------------------------------------------------------------------------

    /** Every seat of the bus: {bus_seat_detail_id, seat_no, per_seat_charges, upper, row}. */
    private List<JsonObject> seats(JsonObject bus) {
        List<JsonObject> out = new ArrayList<>();
        for (boolean upper : new boolean[] {false, true}) {
            String deck = upper ? "upper" : "lower";
            int rows = bus.get(deck + "_rows").getAsInt(), cols = bus.get(deck + "_cols").getAsInt();
            for (int r = 0; r < rows; r++) {
                for (int col = 0; col < cols; col++) {
                    int n = r * cols + col + 1;
                    JsonObject seat = new JsonObject();
                    seat.addProperty("bus_seat_detail_id", bus.get("id").getAsInt() * 1000 + (upper ? 500 : 0) + n);
                    seat.addProperty("seat_no", (upper ? "U" : "") + n);
                    seat.add("per_seat_charges", bus.get(deck + "_price"));
                    seat.addProperty("upper", upper);
                    seat.addProperty("row", r);
                    out.add(seat);
                }
            }
        }
        return out;
    }

    private JsonObject seat(JsonObject bus, int seatId) {
        for (JsonObject seat : seats(bus)) if (seat.get("bus_seat_detail_id").getAsInt() == seatId) return seat;
        return null;
    }

    /** Seats held on the date by booked or completed bookings of the bus. */
    private List<Integer> occupied(int busId, String date) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject bk : s.findAll("bus_bookings", "bus_id", busId)) {
            if (!str(bk, "booking_date").equals(date) || bk.get("booking_status").getAsInt() == 2) continue;
            for (JsonElement e : bk.getAsJsonArray("seats")) out.add(e.getAsJsonObject().get("bus_seat_detail_id").getAsInt());
        }
        return out;
    }

    private boolean femaleHolds(int busId, String date, int seatId) {
        for (JsonObject bk : s.findAll("bus_bookings", "bus_id", busId)) {
            if (!str(bk, "booking_date").equals(date) || bk.get("booking_status").getAsInt() == 2) continue;
            for (JsonElement e : bk.getAsJsonArray("seats")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("bus_seat_detail_id").getAsInt() == seatId) return p.get("gender").getAsInt() == 2;
            }
        }
        return false;
    }

    /** One deck as rows of seats with their status on the date. */
    private JsonArray deck(JsonObject bus, boolean upper, String date) {
        JsonArray rows = new JsonArray();
        List<Integer> taken = occupied(bus.get("id").getAsInt(), date);
        for (JsonObject seat : seats(bus)) {
            if (seat.get("upper").getAsBoolean() != upper) continue;
            int r = seat.get("row").getAsInt();
            while (rows.size() <= r) rows.add(new JsonArray());
            int id = seat.get("bus_seat_detail_id").getAsInt();
            JsonObject o = new JsonObject();
            o.add("per_seat_charges", seat.get("per_seat_charges"));
            o.addProperty("bus_seat_detail_id", id);
            o.add("seat_no", seat.get("seat_no"));
            o.add("sequence", seat.get("seat_no"));
            o.add("type", bus.get("type_text"));
            o.add("type_slug", bus.get("type"));
            o.addProperty("status", taken.contains(id) ? "Occupied" : "Available");
            o.addProperty("is_female", femaleHolds(bus.get("id").getAsInt(), date, id));
            rows.get(r).getAsJsonArray().add(o);
        }
        return rows;
    }

    private double lowestPrice(JsonObject bus) {
        double p = bus.get("lower_price").getAsDouble();
        if (bus.get("upper_rows").getAsInt() > 0) p = Math.min(p, bus.get("upper_price").getAsDouble());
        return p;
    }

    private double averageRating(int busId) {
        List<JsonObject> list = s.findAll("bus_reviews", "bus_id", busId);
        double sum = 0;
        for (JsonObject r : list) sum += Double.parseDouble(str(r, "rating"));
        return list.isEmpty() ? 0 : sum / list.size();
    }

    // --- small helpers ----------------------------------------------------------------------------

    private JsonObject cell(String title, JsonArray contents) {
        JsonObject o = new JsonObject();
        o.addProperty("cell_title", title);
        o.add("cell_contents", contents);
        return o;
    }

    private JsonArray rows(String table, String segment) {
        JsonArray out = new JsonArray();
        for (JsonObject r : s.findAll(table, "segment_id", segment)) out.add(r);
        return out;
    }

    private JsonObject bus(int id) {
        return s.find("buses", "id", id);
    }

    private JsonObject stop(int id) {
        return s.find("bus_stops", "id", id);
    }

    private static int stopId(JsonArray stops, int i) {
        return stops.get(i).getAsJsonObject().get("bus_stop_id").getAsInt();
    }

    private static int minutes(JsonArray stops, int i) {
        return stops.get(i).getAsJsonObject().get("minutes").getAsInt();
    }

    private static int index(JsonArray stops, String stopId) {
        for (int i = 0; i < stops.size(); i++) if (String.valueOf(stopId(stops, i)).equals(stopId)) return i;
        return -1;
    }

    private static double[] stopPoint(JsonObject stop) {
        return new double[] {stop.get("latitude").getAsDouble(), stop.get("longitude").getAsDouble()};
    }

    private static double[] point(String lat, String lng) {
        try {
            return new double[] {Double.parseDouble(lat), Double.parseDouble(lng)};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int seatCount(JsonObject bk) {
        return bk.has("riders") ? bk.get("riders").getAsInt() : bk.getAsJsonArray("seats").size();
    }

    private static String merchantId(JsonObject bk) {
        return String.format(Locale.US, "BUS%06d", bk.get("id").getAsInt());
    }

    private static int clock(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    private static String hhmm(int minutes) {
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    private static String duration(int minutes) {
        return minutes / 60 + "h " + minutes % 60 + "m";
    }

    private static Date day(String ymd) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(ymd);
    }

    private static Date addDays(Date d, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    private static String ymd(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(d);
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static double number(String v) {
        try {
            return Double.parseDouble(v);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String str(JsonObject o, String k) {
        JsonElement v = o.get(k);
        return v == null || v.isJsonNull() ? "" : Store.text(v);
    }
}
