// Part of the backend stand-in: taxi booking (cars and drivers near the user, checkout, confirm,
// booking status, rental, outstation, rate card, favourite drivers, family members, saved places).
package backend.endpoints;

import backend.Backend;
import backend.Endpoints;
import backend.Request;
import backend.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;

/**
 * Taxi data (data/taxi.json): areas (centre and radius), service types, vehicle categories, vehicle
 * types with their rates (base_fare + per_km per kilometre), rental packages, drivers (position,
 * online, favourite, vehicle number and colour), promo codes. A fare is base_fare + per_km x the
 * straight-line distance of pickup -> drops; an ETA is the nearest online driver's distance at 25 km/h.
 * Checkouts (table "checkouts") become bookings (table "bookings", segment_id 1) on user/confirm with
 * booking_status 1001 (searching); control {@code taxi/accept} (booking_id) gives it to a driver
 * (1002), user/booking/autocancel ends an unanswered one (1016).
 */
public class TaxiEndpoints implements Endpoints {

    static final double SPEED_KMH = 25;
    static final int SEARCHING = 1001;
    static final int ACCEPTED = 1002;
    static final int AUTO_CANCELLED = 1016;
    static final int[] ACTIVE = {1001, 1002, 1003, 1004, 1005};

    private Store s;

    @Override
    public void register(Backend b) {
        s = b.store();
        b.on("user/cars", this::cars);
        b.on("user/homescree/driver", req -> drivers(req, false));
        b.on("user/driver", req -> drivers(req, true));
        b.on("user/check-droplocation/area", req -> {
            JsonObject area = areaAt(num(req.param("latitude")), num(req.param("longitude")));
            if (area == null || !area.get("id").getAsString().equals(req.param("area_id", ""))) {
                return Backend.fail("Drop location is outside the service area");
            }
            return Backend.ok("Drop location is inside the service area", null);
        });
        b.on("user/checkout", this::checkout);
        b.on("user/checkout-additional-info", req -> {
            JsonObject checkout = s.find("checkouts", "id", req.param("checkout_id", ""));
            if (checkout == null) return Backend.fail("Checkout not found");
            for (String k : new String[] {"no_of_person", "no_of_children", "no_of_bags", "wheel_chair_enable",
                    "baby_seat_enable", "ac_nonac", "gender", "gender_match", "insurance", "note", "no_seat_check"}) {
                if (req.param(k) != null) checkout.addProperty(k, req.param(k));
            }
            return Backend.ok("Checkout updated", checkout);
        });
        b.on("user/checkout/apply-promo", req -> {
            JsonObject checkout = s.find("checkouts", "id", req.param("checkout_id", ""));
            if (checkout == null) return Backend.fail("Checkout not found");
            if ("2".equals(str(checkout, "segment_id"))) return DeliveryEndpoints.applyPromo(s, checkout, req.param("promo_code", ""));
            JsonObject promo = s.find("taxi_promo_codes", "promo_code", req.param("promo_code", ""));
            if (promo == null) return Backend.fail("Invalid promo code");
            double bill = checkout.get("bill_amount").getAsDouble();
            double discounted = Math.round(bill * (100 - promo.get("discount_percent").getAsDouble())) / 100.0;
            checkout.addProperty("promo_code", promo.get("promo_code").getAsString());
            checkout.addProperty("promo_heading", promo.get("promo_heading").getAsString());
            checkout.addProperty("discounted_amout", money(checkout, discounted));
            return Backend.ok("Promo code applied", checkout);
        });
        b.on("user/checkout/remove-promo", req -> {
            JsonObject checkout = s.find("checkouts", "id", req.param("checkout_id", ""));
            if (checkout == null) return Backend.fail("Checkout not found");
            checkout.addProperty("promo_code", "");
            checkout.addProperty("promo_heading", "");
            checkout.addProperty("discounted_amout", "");
            return Backend.ok("Promo code removed", checkout);
        });
        b.on("user/confirm", req -> {
            JsonObject checkout = s.find("checkouts", "id", req.param("checkout", req.param("checkout_id", "")));
            if (checkout == null) return Backend.fail("Checkout not found");
            JsonObject booking = checkout.deepCopy();
            booking.remove("id");
            booking.addProperty("checkout_id", checkout.get("id").getAsInt());
            booking.addProperty("segment_id", 1);
            booking.addProperty("booking_status", SEARCHING);
            booking.addProperty("payment_status", 0);
            booking.addProperty("user_id", AccountEndpoints.userId(s, req));
            for (String k : new String[] {"fav_driver_id", "additional_notes", "is_in_drive", "offer_amount"}) {
                if (req.param(k) != null) booking.addProperty(k, req.param(k));
            }
            s.insert("bookings", booking);
            s.remove("checkouts", "id", checkout.get("id").getAsString());
            return Backend.ok("Booking request sent", booking);
        });
        b.on("check-booking-status", req -> {
            JsonObject booking = s.find("bookings", "id", req.param("booking_id", ""));
            if (booking == null) return Backend.fail("Booking not found");
            return Backend.ok("Booking status", status(booking));
        });
        b.on("user/booking/autocancel", req -> {
            JsonObject booking = s.find("bookings", "id", req.param("booking_id", ""));
            if (booking == null) return Backend.fail("Booking not found");
            if (booking.get("booking_status").getAsInt() == SEARCHING) booking.addProperty("booking_status", AUTO_CANCELLED);
            return Backend.ok("No driver accepted the booking", status(booking));
        });
        b.on("user/booking/active", req -> {
            JsonArray active = new JsonArray();
            for (JsonObject booking : s.findAll("bookings", "user_id", AccountEndpoints.userId(s, req))) {
                int st = booking.get("booking_status").getAsInt();
                for (int a : ACTIVE) if (a == st && a != SEARCHING) active.add(booking);
            }
            if (active.size() == 0) return Backend.fail("No active ride");
            return Backend.ok("Active rides", active);
        });
        b.control("taxi/accept", req -> {
            JsonObject booking = s.find("bookings", "id", req.param("booking_id", ""));
            if (booking == null) return Backend.fail("Booking not found");
            if (booking.get("booking_status").getAsInt() != SEARCHING) return Backend.fail("Booking is not waiting for a driver");
            JsonObject driver = nearestDriver(num(str(booking, "pickup_latitude")), num(str(booking, "pickup_longitude")), booking.get("vehicle_type_id").getAsInt());
            if (driver == null) return Backend.fail("No driver online");
            booking.addProperty("driver_id", driver.get("id").getAsInt());
            booking.addProperty("booking_status", ACCEPTED);
            return Backend.ok("Booking accepted", booking);
        });

        b.on("user/rental-cars", req -> {
            JsonObject area = areaAt(num(req.param("latitude")), num(req.param("longitude")));
            if (area == null) return Backend.fail("No service at this location");
            JsonArray out = new JsonArray();
            for (JsonObject v : vehicles(area, 2)) {
                JsonObject row = new JsonObject();
                row.add("vehicle_type_id", v.get("id"));
                row.add("vehicle_type_name", v.get("vehicleTypeName"));
                row.add("vehicle_type_image", v.get("vehicleTypeImage"));
                row.add("arr_package", rentalPackages(v));
                out.add(row);
            }
            if (out.size() == 0) return Backend.fail("No rental cars here");
            return Backend.ok("Rental cars", out);
        });
        b.on("user/outstation-details", this::outstation);
        b.on("user/areas", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("taxi_areas")) {
                JsonObject a = new JsonObject();
                a.add("id", e.getAsJsonObject().get("id"));
                a.add("AreaName", e.getAsJsonObject().get("AreaName"));
                out.add(a);
            }
            return Backend.ok("Areas", out);
        });
        b.on("user/pricecard", req -> priceCard(req, 1));
        b.on("user/pricecard-delivery", req -> priceCard(req, 2));

        b.on("user/favouritedrivers", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : s.findAll("taxi_drivers", "favourite", true)) {
                JsonObject row = new JsonObject();
                row.add("driver_id", d.get("id"));
                for (String k : new String[] {"fullName", "phoneNumber", "profile_image", "rating"}) row.add(k, d.get(k));
                out.add(row);
            }
            if (out.size() == 0) return Backend.fail("No favourite driver");
            return Backend.ok("Favourite drivers", out);
        });
        b.on("user/ListFamilyMember", req -> {
            if (s.table("family_members").size() == 0) return Backend.fail("No family member added");
            return Backend.ok("Family members", s.table("family_members"));
        });
        b.on("user/AddFamilyMember", req -> {
            if (req.param("name", "").isEmpty() || req.param("age", "").isEmpty()) return Backend.fail("Name and age are required");
            JsonObject row = new JsonObject();
            row.addProperty("name", req.param("name"));
            row.addProperty("phoneNumber", req.param("phoneNumber", ""));
            row.addProperty("age", req.param("age"));
            return Backend.ok("Family member added", s.insert("family_members", row));
        });
        b.on("user/DeleteFamilyMember", req -> {
            if (s.remove("family_members", "id", req.param("id", "")) == 0) return Backend.fail("Family member not found");
            return Backend.ok("Family member deleted", null);
        });

        b.on("user/add-address", req -> {
            if (req.param("address", "").isEmpty() || req.param("latitude", "").isEmpty()) return Backend.fail("Address is required");
            JsonObject row = new JsonObject();
            for (String k : new String[] {"address", "latitude", "longitude", "category", "other_name", "building", "floor", "house_name", "land_mark"}) {
                row.addProperty(k, req.param(k, ""));
            }
            row.addProperty("address_title", req.param("other_name", "").isEmpty() ? title(req.param("category", "")) : req.param("other_name"));
            row.addProperty("user_id", AccountEndpoints.userId(s, req));
            return Backend.ok("Address saved", s.insert("addresses", row));
        });
        b.on("user/get-favourite-location", req -> {
            JsonArray own = new JsonArray();
            for (JsonObject a : s.findAll("addresses", "user_id", AccountEndpoints.userId(s, req))) own.add(a);
            if (own.size() == 0) return Backend.fail("No saved address");
            return Backend.ok("Favourite locations", own);
        });
    }

    // --- cars and drivers -------------------------------------------------------------------------

    String cars(Request req) {
        double lat = num(req.param("latitude")), lng = num(req.param("longitude"));
        JsonObject area = areaAt(lat, lng);
        if (area == null) return Backend.fail("No service available at this location");
        for (JsonElement d : drops(req.param("drop_location", ""))) {
            if (areaAt(num(str(d.getAsJsonObject(), "drop_latitude")), num(str(d.getAsJsonObject(), "drop_longitude"))) != area) return Backend.fail("Drop location is outside the service area");
        }
        double km = routeKm(lat, lng, drops(req.param("drop_location", "")));
        JsonArray services = new JsonArray();
        for (JsonElement e : s.table("taxi_service_types")) {
            JsonObject type = e.getAsJsonObject();
            int serviceId = type.get("id").getAsInt();
            List<JsonObject> vehicles = vehicles(area, serviceId);
            if (vehicles.isEmpty()) continue;
            JsonObject service = new JsonObject();
            service.addProperty("id", serviceId);
            service.add("serviceName", type.get("serviceName"));
            JsonArray list = new JsonArray();
            JsonArray categories = new JsonArray();
            for (JsonObject v : vehicles) {
                JsonObject car = car(v, serviceId, lat, lng, km);
                list.add(car);
                JsonObject cat = null;
                for (JsonElement c : categories) if (c.getAsJsonObject().get("category_id").equals(v.get("category_id"))) cat = c.getAsJsonObject();
                if (cat == null) {
                    cat = s.find("taxi_categories", "category_id", v.get("category_id").getAsInt()).deepCopy();
                    cat.add("vehicle", new JsonArray());
                    cat.addProperty("category_eta", car.get("eta").getAsString());
                    categories.add(cat);
                }
                cat.getAsJsonArray("vehicle").add(car);
            }
            service.add("vehicles", list);
            service.add("arr_category", categories);
            if (serviceId == 2) {
                JsonArray packages = new JsonArray();
                for (JsonElement p : s.table("taxi_rental_packages")) {
                    JsonObject pack = new JsonObject();
                    pack.add("id", p.getAsJsonObject().get("id"));
                    pack.add("name", p.getAsJsonObject().get("package_name"));
                    JsonArray cars = new JsonArray();
                    for (JsonObject v : vehicles) {
                        JsonObject car = car(v, serviceId, lat, lng, km);
                        car.addProperty("service_type_id", String.valueOf(serviceId));
                        car.add("estimate_fase", car.get("estimate_fare"));
                        JsonArray priceCard = new JsonArray();
                        JsonObject pc = new JsonObject();
                        pc.addProperty("base_fare", money(area, rentalPrice(v, p.getAsJsonObject())));
                        priceCard.add(pc);
                        car.add("price_card", priceCard);
                        cars.add(car);
                    }
                    pack.add("vehicles", cars);
                    packages.add(pack);
                }
                service.add("package", packages);
            }
            services.add(service);
        }
        JsonObject responseData = new JsonObject();
        responseData.add("id", area.get("id"));
        responseData.add("service_types", services);
        JsonObject config = new JsonObject();
        config.add("currency", area.get("currency"));
        JsonObject data = new JsonObject();
        data.add("response_data", responseData);
        data.add("config_data", config);
        return Backend.ok("Cars and services", data);
    }

    private JsonObject car(JsonObject v, int serviceId, double lat, double lng, double km) {
        JsonObject car = new JsonObject();
        car.add("id", v.get("id"));
        car.addProperty("service_type_id", serviceId);
        for (String k : new String[] {"vehicleTypeName", "vehicleTypeImage", "vehicleTypeDescription"}) car.add(k, v.get(k));
        car.add("map_icon", v.get("vehicleTypeMapImage"));
        JsonObject driver = nearestDriver(lat, lng, v.get("id").getAsInt());
        car.addProperty("eta", driver == null ? "No cab" : Math.max(1, Math.round(km(lat, lng, num(str(driver, "current_latitude")), num(str(driver, "current_longitude"))) / SPEED_KMH * 60)) + " min");
        car.addProperty("estimate_fare", km > 0 ? money(areaOf(v), fare(v, km)) : "");
        car.addProperty("drop_off", km > 0 ? "1" : "0");
        car.addProperty("ride_now", 1);
        car.addProperty("ride_later", 1);
        car.addProperty("surcharge", "");
        return car;
    }

    String drivers(Request req, boolean withVehicle) {
        double lat = num(req.param("latitude")), lng = num(req.param("longitude"));
        double within = num(req.param("distance", "5"));
        String vehicleType = req.param("vehicle_type", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("taxi_drivers")) {
            JsonObject d = e.getAsJsonObject();
            if (!d.get("online").getAsBoolean()) continue;
            if (!vehicleType.isEmpty() && !d.get("vehicle_type_id").getAsString().equals(vehicleType)) continue;
            if (km(lat, lng, num(str(d, "current_latitude")), num(str(d, "current_longitude"))) > within) continue;
            JsonObject row = new JsonObject();
            for (String k : new String[] {"id", "current_latitude", "current_longitude", "bearing"}) row.add(k, d.get(k));
            JsonObject v = s.find("taxi_vehicle_types", "id", d.get("vehicle_type_id").getAsInt());
            row.add("vehicleTypeMapImage", v.get("vehicleTypeMapImage"));
            out.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("term_status", 0);
        data.add("response_data", out);
        if (withVehicle && !vehicleType.isEmpty()) {
            JsonObject v = s.find("taxi_vehicle_types", "id", vehicleType);
            JsonObject vehicle = new JsonObject();
            vehicle.add("vehicleTypeMapImage", v == null ? null : v.get("vehicleTypeMapImage"));
            data.add("vehicle", vehicle);
        }
        if (out.size() == 0) return Backend.fail("No driver around");
        return Backend.ok("Drivers", data);
    }

    // --- checkout -----------------------------------------------------------------------------------

    String checkout(Request req) {
        JsonObject old = s.find("checkouts", "id", req.param("checkout_id", ""));
        JsonObject c = old != null ? old : new JsonObject();
        for (String k : new String[] {"service_type", "vehicle_type", "area", "pick_up_location", "pickup_latitude", "pickup_longitude",
                "drop_location", "later_date", "later_time", "number_of_rider", "booking_type", "service_package_id", "segment_id"}) {
            if (req.param(k) != null && (old == null || !req.param(k).isEmpty())) c.addProperty(k, req.param(k));
        }
        if (req.param("pick_up_locaion") != null) c.addProperty("pick_up_location", req.param("pick_up_locaion"));
        JsonObject v = s.find("taxi_vehicle_types", "id", str(c, "vehicle_type"));
        if (v == null) return Backend.fail("Please select a vehicle");
        double lat = num(str(c, "pickup_latitude")), lng = num(str(c, "pickup_longitude"));
        if (areaAt(lat, lng) == null && !"4".equals(str(c, "service_type"))) return Backend.fail("No service available at this location");
        JsonArray drops = drops(str(c, "drop_location"));
        JsonArray waypoints = new JsonArray();
        for (JsonElement d : drops) {
            JsonObject w = new JsonObject();
            for (String k : new String[] {"drop_location", "drop_latitude", "drop_longitude"}) w.addProperty(k, str(d.getAsJsonObject(), k));
            waypoints.add(w);
        }
        double km = routeKm(lat, lng, drops);
        double bill;
        JsonObject pack = s.find("taxi_rental_packages", "id", str(c, "service_package_id"));
        if ("2".equals(str(c, "service_type")) && pack != null) bill = rentalPrice(v, pack);
        else if ("4".equals(str(c, "service_type"))) bill = v.get("base_fare").getAsDouble() + v.get("outstation_per_km").getAsDouble() * km;
        else bill = fare(v, km);
        // an outstation round trip comes without a package (a one-way one sends its package): both ways, as outstation-details lists it
        if ("4".equals(str(c, "service_type")) && str(c, "service_package_id").isEmpty()) bill *= 2;
        JsonObject area = areaOf(v);
        c.addProperty("service_type_id", str(c, "service_type"));
        c.addProperty("vehicle_type_id", v.get("id").getAsInt());
        c.addProperty("pickup_location", str(c, "pick_up_location"));
        c.add("waypoints", waypoints);
        if (waypoints.size() > 0) {
            JsonObject last = waypoints.get(waypoints.size() - 1).getAsJsonObject();
            for (String k : new String[] {"drop_location", "drop_latitude", "drop_longitude"}) c.add(k, last.get(k));
        } else {
            for (String k : new String[] {"drop_latitude", "drop_longitude"}) c.addProperty(k, "");
        }
        c.add("vehicleTypeName", v.get("vehicleTypeName"));
        c.add("vehicleTypeImage", v.get("vehicleTypeImage"));
        c.addProperty("currency", area.get("currency").getAsString());
        c.addProperty("bill_amount", Math.round(bill * 100) / 100.0);
        c.addProperty("estimate_bill", money(area, bill));
        c.addProperty("estimate_distance", String.format(java.util.Locale.US, "%.1f km", km));
        c.addProperty("estimate_time", Math.max(1, Math.round(km / SPEED_KMH * 60)) + " min");
        // the old-design checkout's headers over the time (the driver's for a ride now, else the trip's) and the fare
        c.addProperty("estimates_arrive_header_text", "1".equals(str(c, "booking_type")) ? "Driver arrives in" : "Trip time");
        c.addProperty("estimates_header_text", "Estimated fare");
        JsonObject driver = nearestDriver(lat, lng, v.get("id").getAsInt());
        if (driver != null) {
            double dkm = km(lat, lng, num(str(driver, "current_latitude")), num(str(driver, "current_longitude")));
            c.addProperty("estimate_driver_distnace", String.format(java.util.Locale.US, "%.1f km", dkm));
            c.addProperty("estimate_driver_time", Math.max(1, Math.round(dkm / SPEED_KMH * 60)) + " min");
        }
        if (!c.has("discounted_amout")) c.addProperty("discounted_amout", "");
        if (!c.has("promo_code")) c.addProperty("promo_code", "");
        if (!c.has("promo_heading")) c.addProperty("promo_heading", "");
        JsonObject cash = s.table("taxi_payment_methods").get(0).getAsJsonObject();
        if (!c.has("payment_method_id")) c.addProperty("payment_method_id", cash.get("id").getAsString());
        if (!c.has("selectedPaymentMethod")) c.add("selectedPaymentMethod", cash.deepCopy());
        c.addProperty("card_id", "");
        c.addProperty("in_drive_enable", false);
        c.addProperty("outstandShow", false);
        JsonArray receipt = new JsonArray();
        receipt.add(receiptRow("Base fare", money(area, v.get("base_fare").getAsDouble())));
        receipt.add(receiptRow("Distance", c.get("estimate_distance").getAsString()));
        receipt.add(receiptRow("Estimated total", c.get("estimate_bill").getAsString()));
        c.add("estimate_receipt", receipt);
        if (old == null) s.insert("checkouts", c);
        return Backend.ok("Checkout", c);
    }

    private static JsonObject receiptRow(String text, String value) {
        JsonObject r = new JsonObject();
        r.addProperty("highlighted_text", text);
        r.addProperty("highlighted_visibility", true);
        r.addProperty("value_text", value);
        r.addProperty("value_textvisibility", true);
        r.addProperty("small_text_visibility", false);
        r.addProperty("description_text", "");
        return r;
    }

    // --- outstation, rental, rate card ---------------------------------------------------------------

    String outstation(Request req) {
        double plat = num(req.param("pickup_lat")), plng = num(req.param("pickup_long"));
        double dlat = num(req.param("drop_lat")), dlng = num(req.param("drop_long"));
        JsonObject area = areaAt(plat, plng);
        if (area == null) return Backend.fail("No outstation service from this pickup");
        double km = km(plat, plng, dlat, dlng);
        if (km < 30) return Backend.fail("Destination is too near for an outstation trip");
        JsonArray single = new JsonArray(), round = new JsonArray();
        for (JsonObject v : vehicles(area, 4)) {
            JsonObject row = new JsonObject();
            row.addProperty("service_type_id", 4);
            row.add("vehicle_type_id", v.get("id"));
            row.add("country_area_id", area.get("id"));
            row.add("vechile_name", v.get("vehicleTypeName"));
            row.add("vechile_image", v.get("vehicleTypeImage"));
            row.add("vechile_description", v.get("vehicleTypeDescription"));
            double oneWay = v.get("base_fare").getAsDouble() + v.get("outstation_per_km").getAsDouble() * km;
            JsonObject r = row.deepCopy();
            r.addProperty("base_fare", money(area, 2 * oneWay));
            round.add(r);
            row.addProperty("package_id", v.get("id").getAsInt());
            row.addProperty("base_fare", money(area, oneWay));
            single.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("pickup_city", area.get("AreaName"));
        JsonObject dropArea = areaAt(dlat, dlng);
        data.addProperty("destination_city", dropArea != null ? dropArea.get("AreaName").getAsString() : String.format(java.util.Locale.US, "%.0f km away", km));
        data.add("single", single);
        data.add("round", round);
        return Backend.ok("Outstation packages", data);
    }

    private JsonArray rentalPackages(JsonObject v) {
        JsonArray out = new JsonArray();
        for (JsonElement p : s.table("taxi_rental_packages")) {
            JsonObject row = new JsonObject();
            row.add("id", p.getAsJsonObject().get("id"));
            row.add("package_name", p.getAsJsonObject().get("package_name"));
            out.add(row);
        }
        return out;
    }

    private static double rentalPrice(JsonObject v, JsonObject pack) {
        return v.get("base_fare").getAsDouble() + v.get("per_km").getAsDouble() * pack.get("km").getAsDouble()
                + v.get("per_min").getAsDouble() * 60 * pack.get("hours").getAsDouble() * pack.get("price_factor").getAsDouble();
    }

    String priceCard(Request req, int segment) {
        JsonObject area = s.find("taxi_areas", "id", req.param("area", ""));
        if (area == null) return Backend.fail("Please select an area");
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("taxi_service_types")) {
            JsonObject type = e.getAsJsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject v : vehicles(area, type.get("id").getAsInt())) {
                if (v.get("segment_id").getAsInt() != segment) continue;
                JsonObject row = new JsonObject();
                for (String k : new String[] {"id", "vehicleTypeName", "vehicleTypeImage", "vehicleTypeDescription"}) row.add(k, v.get(k));
                JsonArray values = new JsonArray();
                values.add(priceRow("Base fare", "Charged when the ride starts", money(area, v.get("base_fare").getAsDouble())));
                values.add(priceRow("Per km", "Charged for each kilometre", money(area, v.get("per_km").getAsDouble())));
                values.add(priceRow("Per minute", "Charged for each minute of the ride", money(area, v.get("per_min").getAsDouble())));
                row.add("price_card_values", values);
                list.add(row);
            }
            if (list.size() == 0) continue;
            JsonObject service = new JsonObject();
            service.add("id", type.get("id"));
            service.add("serviceName", type.get("serviceName"));
            service.add("vehicle_type", list);
            out.add(service);
        }
        if (out.size() == 0) return Backend.fail("No rate card for this area");
        return Backend.ok("Rate card", out);
    }

    private static JsonObject priceRow(String name, String description, String price) {
        JsonObject r = new JsonObject();
        r.addProperty("pricing_parameter", name);
        r.addProperty("description", description);
        r.addProperty("parameter_price", price);
        return r;
    }

    // --- helpers ------------------------------------------------------------------------------------

    private JsonObject status(JsonObject booking) {
        JsonObject o = new JsonObject();
        o.addProperty("booking_id", booking.get("id").getAsString());
        o.addProperty("booking_status", booking.get("booking_status").getAsString());
        return o;
    }

    private JsonObject areaAt(double lat, double lng) {
        for (JsonElement e : s.table("taxi_areas")) {
            JsonObject a = e.getAsJsonObject();
            if (km(lat, lng, a.get("latitude").getAsDouble(), a.get("longitude").getAsDouble()) <= a.get("radius_km").getAsDouble()) return a;
        }
        return null;
    }

    private JsonObject areaOf(JsonObject vehicle) {
        return s.find("taxi_areas", "id", vehicle.get("area_id").getAsInt());
    }

    private List<JsonObject> vehicles(JsonObject area, int serviceId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : s.findAll("taxi_vehicle_types", "area_id", area.get("id").getAsInt())) {
            for (JsonElement t : v.getAsJsonArray("service_types")) if (t.getAsInt() == serviceId) out.add(v);
        }
        return out;
    }

    private JsonObject nearestDriver(double lat, double lng, int vehicleTypeId) {
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonObject d : s.findAll("taxi_drivers", "vehicle_type_id", vehicleTypeId)) {
            if (!d.get("online").getAsBoolean()) continue;
            double k = km(lat, lng, num(str(d, "current_latitude")), num(str(d, "current_longitude")));
            if (k < bestKm) {
                bestKm = k;
                best = d;
            }
        }
        return best;
    }

    private static double fare(JsonObject v, double km) {
        return v.get("base_fare").getAsDouble() + v.get("per_km").getAsDouble() * km;
    }

    /** The amount in the currency of {@code o} (an area, or a checkout that carries its area's currency). */
    private static String money(JsonObject o, double amount) {
        return (o == null || !o.has("currency") ? "" : o.get("currency").getAsString() + " ") + String.format(java.util.Locale.US, "%.2f", amount);
    }

    private static JsonArray drops(String json) {
        try {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    private static double routeKm(double lat, double lng, JsonArray drops) {
        double total = 0;
        for (JsonElement d : drops) {
            double dlat = num(str(d.getAsJsonObject(), "drop_latitude")), dlng = num(str(d.getAsJsonObject(), "drop_longitude"));
            total += km(lat, lng, dlat, dlng);
            lat = dlat;
            lng = dlng;
        }
        return total;
    }

    private static String title(String category) {
        switch (category) {
            case "1":
                return "Home";
            case "2":
                return "Work";
            default:
                return "Other";
        }
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : Store.text(e);
    }
}
