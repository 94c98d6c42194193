// Part of the backend stand-in: parcel delivery (carriers, goods, delivery checkout with its drops,
// the receiver details of each drop, delivery booking).
package backend.endpoints;

import backend.Backend;
import backend.Endpoints;
import backend.Request;
import backend.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static backend.endpoints.TaxiEndpoints.km;
import static backend.endpoints.TaxiEndpoints.num;
import static backend.endpoints.TaxiEndpoints.str;

/**
 * Delivery data (data/delivery.json): carriers (delivery_vehicle_types: base_fare + per_km per
 * kilometre, mover charge), goods by category and units; the service areas are the taxi's
 * (taxi_areas). A delivery checkout (table "checkouts", segment_id 2, so the taxi's promo handlers,
 * which take the delivery promo_codes for it ({@link #applyPromo}), and the shared booking-status,
 * auto-cancel and active-ride handlers serve it) holds its drops
 * (delivery_drop_details) and their receivers; its bill is base_fare + per_km x the straight-line
 * distance pickup -> drops. user/confirm/delivery makes it a booking (table "bookings", 1001
 * searching, plus the movers' charge); control {@code delivery/accept} (booking_id) gives it to the
 * nearest online driver (1002).
 */
public class DeliveryEndpoints implements Endpoints {

    private Store s;

    @Override
    public void register(Backend b) {
        s = b.store();
        b.on("user/delivery/vehicleType", req -> {
            JsonObject area = areaAt(num(req.param("latitude")), num(req.param("longitude")));
            if (area == null) return Backend.fail("No delivery service at this location");
            JsonArray out = new JsonArray();
            for (JsonObject v : s.findAll("delivery_vehicle_types", "area_id", area.get("id").getAsInt())) out.add(v);
            return Backend.ok("Carriers", out);
        });
        b.on("user/delivery/product-list", req -> {
            JsonObject data = new JsonObject();
            data.add("categories", s.table("delivery_goods_categories"));
            data.add("unit", s.table("delivery_units"));
            return Backend.ok("Goods", data);
        });
        b.on("user/get-delivery-package", req -> {
            JsonObject area = areaAt(num(req.param("latitude")), num(req.param("longitude")));
            if (area == null) return Backend.fail("No delivery service at this location");
            // the requested segment's service and the area's carrier of that segment, unless the request names them
            String segment = req.param("segment_id", "2");
            JsonObject home = s.find("home_segments", "id", segment), vehicle = null;
            for (JsonObject v : s.findAll("delivery_vehicle_types", "area_id", area.get("id").getAsInt())) {
                if (vehicle == null && str(v, "segment_id").equals(segment)) vehicle = v;
            }
            if (home == null || vehicle == null) return Backend.fail("No delivery service at this location");
            JsonObject details = new JsonObject();
            details.addProperty("area", area.get("id").getAsString());
            details.addProperty("segment_id", segment);
            details.addProperty("service_type_id", req.param("service_type_id", str(home.getAsJsonArray("services").get(0).getAsJsonObject(), "id")));
            details.addProperty("vehicle_type", req.param("vehicle_type", str(vehicle, "id")));
            details.addProperty("package_type", req.param("package_type", "delivery_package"));
            JsonObject data = new JsonObject();
            data.add("details", details);
            return Backend.ok("Delivery package", data);
        });
        b.on("user/delivery/checkout", this::checkout);
        b.on("user/delivery/checkout-details", req -> {
            JsonObject checkout = s.find("checkouts", "id", req.param("checkout_id", ""));
            if (checkout == null) return Backend.fail("Checkout not found");
            return Backend.ok("Checkout details", checkout);
        });
        b.on("user/delivery/checkout/store-drop-details", req -> {
            JsonObject checkout = s.find("checkouts", "id", req.param("checkout_id", ""));
            if (checkout == null) return Backend.fail("Checkout not found");
            if (req.param("receiver_name", "").trim().isEmpty() || req.param("receiver_phone", "").trim().isEmpty()) {
                return Backend.fail("Receiver details are required");
            }
            JsonObject drop = null;
            for (JsonElement e : checkout.getAsJsonArray("delivery_drop_details")) {
                if (str(e.getAsJsonObject(), "id").equals(req.param("delivery_checkout_detail_id", ""))) drop = e.getAsJsonObject();
            }
            if (drop == null) return Backend.fail("Drop not found");
            for (String k : new String[] {"receiver_name", "receiver_phone", "additional_notes", "product_data"}) {
                drop.addProperty(k, req.param(k, ""));
            }
            for (String k : new String[] {"product_image_one", "product_image_two"}) {
                if (req.files().containsKey(k)) drop.addProperty(k, "https://img.example/uploads/" + req.fileName(k));
            }
            drop.addProperty("details_fill_status", true);
            return Backend.ok("Drop details saved", checkout);
        });
        b.on("user/confirm/delivery", req -> {
            JsonObject checkout = s.find("checkouts", "id", req.param("checkout", ""));
            if (checkout == null || !"2".equals(str(checkout, "segment_id"))) return Backend.fail("Checkout not found");
            for (JsonElement e : checkout.getAsJsonArray("delivery_drop_details")) {
                if (!e.getAsJsonObject().get("details_fill_status").getAsBoolean()) return Backend.fail("Receiver details are missing for a drop");
            }
            if (req.param("payment_method_id", "").isEmpty()) return Backend.fail("Please select a payment method");
            int movers = (int) num(req.param("additional_movers", "0"));
            double bill = checkout.get("bill_amount").getAsDouble() + movers * num(str(checkout, "additional_mover_charge"));
            JsonObject booking = checkout.deepCopy();
            booking.remove("id");
            booking.addProperty("checkout_id", checkout.get("id").getAsInt());
            booking.addProperty("booking_status", TaxiEndpoints.SEARCHING);
            booking.addProperty("booking_type", "1");
            booking.addProperty("payment_status", 0);
            booking.addProperty("payment_method_id", req.param("payment_method_id"));
            booking.addProperty("additional_movers", movers);
            booking.addProperty("bill_amount", Math.round(bill * 100) / 100.0);
            booking.addProperty("estimate_bill", money(checkout, bill));
            booking.addProperty("user_id", AccountEndpoints.userId(s, req));
            s.insert("bookings", booking);
            s.remove("checkouts", "id", checkout.get("id").getAsString());
            return Backend.ok("Delivery request sent", booking);
        });
        b.control("delivery/accept", req -> {
            JsonObject booking = s.find("bookings", "id", req.param("booking_id", ""));
            if (booking == null) return Backend.fail("Booking not found");
            if (booking.get("booking_status").getAsInt() != TaxiEndpoints.SEARCHING) return Backend.fail("Booking is not waiting for a driver");
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonElement e : s.table("taxi_drivers")) {
                JsonObject d = e.getAsJsonObject();
                double dk = km(num(str(booking, "pickup_latitude")), num(str(booking, "pickup_longitude")), num(str(d, "current_latitude")), num(str(d, "current_longitude")));
                if (d.get("online").getAsBoolean() && dk < best) {
                    best = dk;
                    nearest = d;
                }
            }
            if (nearest == null) return Backend.fail("No driver online");
            booking.addProperty("driver_id", nearest.get("id").getAsInt());
            booking.addProperty("booking_status", TaxiEndpoints.ACCEPTED);
            return Backend.ok("Delivery accepted", booking);
        });
    }

    String checkout(Request req) {
        JsonObject v = s.find("delivery_vehicle_types", "id", req.param("vehicle_type", ""));
        if (v == null) return Backend.fail("Please select a vehicle");
        double lat = num(req.param("pickup_latitude")), lng = num(req.param("pickup_longitude"));
        JsonObject area = areaAt(lat, lng);
        if (area == null) return Backend.fail("No delivery service at this location");
        JsonArray drops;
        try {
            drops = JsonParser.parseString(req.param("drop_location", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            drops = new JsonArray();
        }
        if (drops.size() == 0) return Backend.fail("Please enter the drop location");
        JsonObject c = new JsonObject();
        c.addProperty("segment_id", "2");
        c.addProperty("vehicle_type_id", v.get("id").getAsInt());
        c.addProperty("pickup_latitude", req.param("pickup_latitude"));
        c.addProperty("pickup_longitude", req.param("pickup_longitude"));
        c.addProperty("pickup_location", req.param("pick_up_location", ""));
        c.addProperty("currency", area.get("currency").getAsString());
        double km = 0, plat = lat, plng = lng;
        JsonArray dropDetails = new JsonArray();
        for (JsonElement e : drops) {
            JsonObject d = e.getAsJsonObject();
            double dlat = num(str(d, "drop_latitude")), dlng = num(str(d, "drop_longitude"));
            km += km(plat, plng, dlat, dlng);
            plat = dlat;
            plng = dlng;
            JsonObject row = new JsonObject();
            row.addProperty("id", dropDetails.size() + 1);
            for (String k : new String[] {"drop_location", "drop_latitude", "drop_longitude"}) row.addProperty(k, str(d, k));
            row.addProperty("details_fill_status", false);
            for (String k : new String[] {"receiver_name", "receiver_phone", "additional_notes", "product_image_one", "product_image_two"}) row.addProperty(k, "");
            dropDetails.add(row);
        }
        JsonObject last = drops.get(drops.size() - 1).getAsJsonObject();
        c.addProperty("drop_location", str(last, "drop_location"));
        c.addProperty("drop_latitude", str(last, "drop_latitude"));
        c.addProperty("drop_longitude", str(last, "drop_longitude"));
        c.add("delivery_drop_details", dropDetails);
        double bill = v.get("base_fare").getAsDouble() + v.get("per_km").getAsDouble() * km;
        c.addProperty("bill_amount", Math.round(bill * 100) / 100.0);
        c.addProperty("estimate_bill", money(c, bill));
        c.addProperty("estimate_distance", String.format(java.util.Locale.US, "%.1f km", km));
        c.add("additional_mover_enable", v.get("additional_mover_enable"));
        c.add("additional_mover_charge", v.get("additional_mover_charge"));
        c.addProperty("promo_code", "");
        c.addProperty("discounted_amout", "");

        JsonArray goods = new JsonArray(), productList = new JsonArray(), packages = new JsonArray();
        try {
            goods = JsonParser.parseString(req.param("package", "[]")).getAsJsonArray();
        } catch (RuntimeException ignored) {
        }
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            JsonObject p = new JsonObject();
            p.add("id", g.get("id"));
            p.add("product_name", g.get("name"));
            p.addProperty("weight_unit", "LOOSE".equals(str(g, "type")) ? str(g, "quantityUnit") : "box");
            productList.add(p);
            packages.add(str(g, "name"));
        }
        if (productList.size() == 0) {
            for (JsonElement cat : s.table("delivery_goods_categories")) {
                for (JsonElement e : cat.getAsJsonObject().getAsJsonArray("goods")) {
                    JsonObject p = new JsonObject();
                    p.add("id", e.getAsJsonObject().get("id"));
                    p.add("product_name", e.getAsJsonObject().get("name"));
                    p.addProperty("weight_unit", "box");
                    productList.add(p);
                }
            }
        }
        c.add("product_list", productList);
        c.add("packages", packages);
        c.add("vehicle_delivery_packages", new JsonArray());

        JsonObject requestType = new JsonObject();
        requestType.addProperty("type", "1".equals(req.param("booking_type", "1")) ? "Now" : "Later");
        requestType.addProperty("date", req.param("later_date", ""));
        requestType.addProperty("time", req.param("later_time", ""));
        c.add("request_type", requestType);
        JsonObject vehicle = new JsonObject();
        vehicle.add("name", v.get("name"));
        vehicle.add("icon", v.get("vehicleTypeImage"));
        vehicle.add("weight", v.get("weight"));
        c.add("vehicle_details", vehicle);
        JsonObject location = new JsonObject();
        location.add("pickup", point(req.param("pick_up_location", "")));
        location.add("drop", point(str(last, "drop_location")));
        c.add("location", location);
        // no payment method is chosen yet: the checkout screens make the user pick one
        JsonObject none = new JsonObject();
        none.addProperty("id", "0");
        none.addProperty("name", "");
        c.add("selectedPaymentMethod", none);
        c.addProperty("payment_method_id", "");

        JsonArray receipt = new JsonArray();
        receipt.add(receiptRow("Base fare", money(c, v.get("base_fare").getAsDouble())));
        receipt.add(receiptRow("Distance", c.get("estimate_distance").getAsString()));
        receipt.add(receiptRow("Estimated total", c.get("estimate_bill").getAsString()));
        c.add("estimate_receipt", receipt);
        s.insert("checkouts", c);
        return Backend.ok("Delivery checkout", c);
    }

    /** user/checkout/apply-promo for a delivery checkout: a code of the delivery list (promo_codes of segment 2), within its minimum and maximum. */
    static String applyPromo(Store s, JsonObject checkout, String code) {
        JsonObject promo = null;
        for (JsonObject p : s.findAll("promo_codes", "segment_id", 2)) if (str(p, "promoCode").equalsIgnoreCase(code)) promo = p;
        if (promo == null) return Backend.fail("Invalid promo code");
        double bill = checkout.get("bill_amount").getAsDouble(), value = num(str(promo, "promo_code_value"));
        if (bill < num(str(promo, "order_minimum_amount"))) return Backend.fail("Minimum order amount for this code is " + str(promo, "order_minimum_amount"));
        double off = "PERCENT".equals(str(promo, "promo_value_type")) ? Math.min(bill * value / 100, num(str(promo, "promo_percentage_maximum_discount"))) : Math.min(value, bill);
        checkout.addProperty("promo_code", str(promo, "promoCode"));
        checkout.addProperty("promo_heading", str(promo, "promo_code_description"));
        checkout.addProperty("discounted_amout", money(checkout, bill - off));
        return Backend.ok("Promo code applied", checkout);
    }

    private static JsonObject point(String name) {
        JsonObject address = new JsonObject();
        address.addProperty("name", name);
        JsonObject p = new JsonObject();
        p.add("address", address);
        return p;
    }

    private static JsonObject receiptRow(String text, String value) {
        JsonObject r = new JsonObject();
        r.addProperty("highlighted_text", text);
        r.addProperty("highlighted_text_color", "333333");
        r.addProperty("value_text", value);
        r.addProperty("value_text_color", "333333");
        r.addProperty("description_text", "");
        return r;
    }

    private static String money(JsonObject o, double amount) {
        return o.get("currency").getAsString() + " " + String.format(java.util.Locale.US, "%.2f", amount);
    }

    private JsonObject areaAt(double lat, double lng) {
        for (JsonElement e : s.table("taxi_areas")) {
            JsonObject a = e.getAsJsonObject();
            if (km(lat, lng, a.get("latitude").getAsDouble(), a.get("longitude").getAsDouble()) <= a.get("radius_km").getAsDouble()) return a;
        }
        return null;
    }
}
