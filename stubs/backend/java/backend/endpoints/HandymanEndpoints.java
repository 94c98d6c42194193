// Part of the backend stand-in: the handyman booking and bidding endpoints (data/handyman.json).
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
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Handyman segments (price card), categories, services, providers, time slots and orders, plus the
 * bidding requests. Orders are priced from the stored service amounts times the quantities asked
 * for, less a promo code's discount, plus the segment's tax. Order status: 1 booked, 2 cancelled,
 * 4 accepted (OTP given), 6 started, 7 completed; orders and bidding requests keep the user_id of the
 * user who made them, and the order lists are that user's. The shared tables promo_codes, cancel_reasons and
 * cancel_charges (keyed by segment_id; user/get-promo-code and user/cancel-reasons are answered by
 * BusEndpoints) hold the handyman segment's rows too.
 *
 * <p>Controls: {@code handyman/next} (order_id) moves an order to its next status;
 * {@code handyman/bid} (order_id, driver_id, amount) lets a provider offer a price on a bidding
 * request; {@code handyman/pricing} (owner: 1 admin, 2 provider) sets who prices the handyman
 * segment's services (home_segments price_card_owner, read by the home's tile).
 */
public class HandymanEndpoints implements Endpoints {

    private static final int[] NEXT_STATUS = {0, 4, 2, 3, 6, 6, 7, 7};
    private static final String[] STATUS_TEXT = {"", "Booked", "Cancelled", "Cancelled", "Accepted", "Arrived", "Started", "Completed"};

    @Override
    public void register(Backend b) {
        Store s = b.store();

        b.on("user/handyman/get-categories", req -> {
            JsonArray categories = new JsonArray();
            for (JsonObject c : s.findAll("handyman_categories", "segment_id", req.param("segment_id"))) {
                JsonObject row = c.deepCopy();
                row.addProperty("services_count", s.findAll("handyman_services", "category_id", Store.text(c.get("category_id"))).size());
                categories.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("arr_categories", categories);
            return Backend.ok("categories", data);
        });

        b.on("user/handyman/get-services", req -> {
            JsonObject segment = s.find("handyman_segments", "segment_id", req.param("segment_id"));
            if (segment == null) return Backend.fail("no such segment");
            String category = req.param("handyman_category_id", "");
            JsonArray services = new JsonArray();
            for (JsonObject service : s.findAll("handyman_services", "segment_id", req.param("segment_id"))) {
                if (!category.isEmpty() && !category.equals("null") && !Store.text(service.get("category_id")).equals(category)) continue;
                JsonObject row = service.deepCopy();
                row.addProperty("amount_string", String.format(Locale.US, "%.2f", service.get("amount").getAsDouble()));
                row.add("currency", segment.get("currency"));
                row.add("price_type", segment.get("price_type_slug"));
                row.addProperty("provider_id", 0);
                services.add(row);
            }
            JsonObject data = segment.deepCopy();
            data.add("arr_services", services);
            return Backend.ok("services", data);
        });

        b.on("user/handyman/get-providers", req -> {
            String segmentId = req.param("segment_id");
            List<JsonObject> providers = providers(s, segmentId, req);
            if ("1".equals(req.param("distance"))) {
                providers.sort(Comparator.comparingDouble(p -> p.get("distance_km").getAsDouble()));
            } else if ("1".equals(req.param("popularity"))) {
                providers.sort(Comparator.comparingDouble(p -> -rating(p)));
            }
            int limit = 10;
            JsonObject answer = new JsonObject();
            List<JsonObject> page = new ArrayList<>();
            if (req.param("page") == null) {
                // favourites first, then the others
                for (JsonObject p : providers) if (p.get("is_favourite").getAsString().equals("1")) page.add(p);
                for (JsonObject p : providers) if (!page.contains(p)) page.add(p);
                answer.addProperty("current_page", 1);
                answer.addProperty("total_pages", 1);
            } else {
                List<JsonObject> others = new ArrayList<>();
                for (JsonObject p : providers) if (!p.get("is_favourite").getAsString().equals("1")) others.add(p);
                int pageNo = Math.max(1, Integer.parseInt(req.param("page")));
                for (int i = (pageNo - 1) * limit; i < Math.min(others.size(), pageNo * limit); i++) page.add(others.get(i));
                answer.addProperty("current_page", pageNo);
                answer.addProperty("total_pages", Math.max(1, (others.size() + limit - 1) / limit));
            }
            JsonArray data = new JsonArray();
            for (JsonObject p : page) data.add(p);
            answer.addProperty("result", "1");
            answer.addProperty("message", "providers");
            answer.addProperty("limit", limit);
            answer.add("data", data);
            return answer.toString();
        });

        b.on("user/handyman/get-provider", req -> {
            JsonObject p = s.find("handyman_providers", "id", req.param("provider_id"));
            if (p == null) return Backend.fail("no such provider");
            JsonObject data = p.deepCopy();
            data.remove("ratings");
            data.add("profile_image", p.get("image"));
            data.addProperty("ratings", rating(p));
            data.addProperty("total_reviews", p.getAsJsonArray("ratings").size());
            data.addProperty("is_favourite", favourite(s, p) ? "1" : "");
            return Backend.ok("provider", data);
        });

        b.on("user/favourite-driver", req -> {
            String driver = req.param("driver_id");
            if (req.param("action") != null) return TaxiTripEndpoints.favouriteDriver(s, req); // taxi: action 1 add, 2 remove
            if (s.find("handyman_providers", "id", driver) == null) return Backend.fail("no such provider");
            s.remove("handyman_favourites", "driver_id", driver);
            if ("1".equals(req.param("status"))) {
                JsonObject row = new JsonObject();
                row.addProperty("driver_id", driver);
                row.addProperty("segment_id", req.param("segment_id"));
                s.insert("handyman_favourites", row);
                return Backend.ok("added to favourites", null);
            }
            return Backend.ok("removed from favourites", null);
        });

        Backend.Handler slots = req -> {
            JsonArray days = new JsonArray();
            for (JsonElement d : s.table("handyman_days")) {
                JsonObject day = d.getAsJsonObject().deepCopy();
                day.add("service_time_slot", s.table("handyman_time_slots").deepCopy());
                days.add(day);
            }
            JsonObject data = new JsonObject();
            data.add("time_slots", days);
            // the provider the slots are for: the chosen one, or (auto assign) the nearest of the segment
            JsonObject p = s.find("handyman_providers", "id", req.param("driver_id", ""));
            if ("1".equals(req.param("without_driver"))) {
                List<JsonObject> providers = providers(s, req.param("segment_id"), req);
                if (providers.isEmpty()) return Backend.fail("no provider available");
                providers.sort(Comparator.comparingDouble(q -> q.get("distance_km").getAsDouble()));
                p = providers.get(0);
            }
            if (p != null) {
                JsonObject driver = new JsonObject();
                driver.add("driver_id", p.get("id"));
                driver.add("first_name", p.get("first_name"));
                driver.add("last_name", p.get("last_name"));
                driver.add("profile_image", p.get("image"));
                driver.add("latitude", p.get("current_latitude"));
                driver.add("longitude", p.get("current_longitude"));
                data.add("driver_details", driver);
            }
            return Backend.ok("time slots", data);
        };
        b.on("user/service-slots", slots);
        b.on("user/handyman/service-slots", slots);

        Backend.Handler cart = req -> {
            JsonObject segment = s.find("handyman_segments", "segment_id", req.param("segment_id"));
            if (segment == null) return Backend.fail("no such segment");
            JsonArray services = cartServices(req.param("service_details", "[]"));
            if (services.size() == 0) return Backend.fail("no service in the cart");
            String promo = req.param("promo_code", "");
            double total = total(s, services);
            if (total < 0) return Backend.fail("unknown service in the cart");
            JsonObject code = promo.isEmpty() ? null : promo(s, req.param("segment_id"), promo);
            if (!promo.isEmpty() && code == null) return Backend.fail("invalid promo code");
            double discount = discount(code, total);
            JsonObject data = amounts(segment, total, discount);
            if (req.path().endsWith("confirm-order")) {
                if (req.param("payment_method_id", "0").equals("0")) return Backend.fail("select a payment method");
                String provider = req.param("driver_id", "");
                if (provider.isEmpty()) {
                    List<JsonObject> providers = providers(s, req.param("segment_id"), req);
                    if (providers.isEmpty()) return Backend.fail("no provider available");
                    provider = Store.text(providers.get(0).get("id"));
                }
                JsonObject order = new JsonObject();
                order.addProperty("segment_id", Integer.parseInt(req.param("segment_id")));
                order.addProperty("status", 1);
                order.addProperty("provider_id", Integer.parseInt(provider));
                order.addProperty("order_otp", "");
                order.addProperty("booking_date", req.param("booking_date", ""));
                order.addProperty("slot_id", req.param("service_time_slot_detail_id", ""));
                order.addProperty("drop_location", req.param("drop_location", ""));
                order.addProperty("latitude", req.param("latitude", ""));
                order.addProperty("longitude", req.param("longitude", ""));
                order.addProperty("payment_method_id", Integer.parseInt(req.param("payment_method_id")));
                order.addProperty("paid_status", false);
                order.addProperty("promo_code", promo);
                order.addProperty("additional_notes", req.param("additional_notes", ""));
                order.addProperty("is_rated", false);
                order.addProperty("user_id", AccountEndpoints.userId(s, req));
                JsonArray rows = new JsonArray();
                for (JsonElement e : services) {
                    JsonObject row = new JsonObject();
                    row.add("service_type_id", e.getAsJsonObject().get("service_type_id"));
                    row.add("quantity", e.getAsJsonObject().get("quantity"));
                    rows.add(row);
                }
                order.add("services", rows);
                s.insert("handyman_orders", order);
                data.add("order_id", order.get("id"));
                return Backend.ok("booking confirmed", data);
            }
            return Backend.ok("cart", data);
        };
        b.on("user/handyman/check-cart", cart);
        b.on("user/handyman/confirm-order", cart);

        b.on("user/handyman/get-orders", req -> {
            String type = req.param("type", "ONGOING");
            JsonArray out = new JsonArray();
            for (JsonObject o : s.findAll("handyman_orders", "user_id", AccountEndpoints.userId(s, req))) {
                if (!Store.text(o.get("segment_id")).equals(req.param("segment_id"))) continue;
                int st = o.get("status").getAsInt();
                boolean match = type.equals("UPCOMING") ? st == 1 : type.equals("PAST") ? (st == 2 || st == 3 || st == 7) : (st >= 4 && st <= 6);
                if (match) out.add(orderRow(s, o));
            }
            return Backend.ok("orders", out);
        });

        b.on("user/handyman/get-order-detail", req -> {
            JsonObject o = s.find("handyman_orders", "id", req.param("order_id"));
            if (o == null) return Backend.fail("no such order");
            return Backend.ok("order", orderDetail(s, o));
        });

        b.on("user/handyman/cancel-order", req -> {
            JsonObject o = s.find("handyman_orders", "id", req.param("order_id"));
            if (o == null) return Backend.fail("no such order");
            int st = o.get("status").getAsInt();
            if (st != 1 && st != 4) return Backend.fail("the order can no longer be cancelled");
            if (s.find("cancel_reasons", "id", req.param("cancel_reason_id")) == null) return Backend.fail("choose a cancel reason");
            o.addProperty("status", 2);
            o.addProperty("cancel_reason_id", req.param("cancel_reason_id"));
            return Backend.ok("order cancelled", null);
        });

        b.on("user/handyman/rate/provider", req -> {
            JsonObject o = s.find("handyman_orders", "id", req.param("order_id"));
            if (o == null) return Backend.fail("no such order");
            if (o.get("status").getAsInt() != 7) return Backend.fail("the job is not completed");
            if (o.get("is_rated").getAsBoolean()) return Backend.fail("already rated");
            double rating = Double.parseDouble(req.param("rating", "0"));
            if (rating <= 0) return Backend.fail("give a rating");
            s.find("handyman_providers", "id", Store.text(o.get("provider_id"))).getAsJsonArray("ratings").add(rating);
            o.addProperty("is_rated", true);
            o.addProperty("review", req.param("comment", ""));
            return Backend.ok("thanks for rating", null);
        });

        b.on("user/payment-methods", req -> Backend.ok("payment methods", s.table("payment_methods")));

        b.on("user/handyman/booking-payment", req -> {
            JsonObject o = s.find("handyman_orders", "id", req.param("order_id"));
            if (o == null) return Backend.fail("no such order");
            JsonObject method = s.find("payment_methods", "id", req.param("payment_method_id"));
            if (method == null) return Backend.fail("no such payment method");
            if (o.get("paid_status").getAsBoolean()) return Backend.fail("already paid");
            o.addProperty("payment_method_id", method.get("id").getAsInt());
            if (method.get("slug").getAsString().equals("WALLET")) {
                String refused = TaxiTripEndpoints.payFromWallet(s, req, orderAmounts(s, o).get("final_amount").getAsDouble(), "Handyman bill paid");
                if (refused != null) return refused;
            }
            // Cash is collected by the provider, Wallet debited above; every other mode stays pending until the user's payment of the bill is marked paid.
            boolean paid = method.get("slug").getAsString().matches("CASH|WALLET") || paymentMarkedPaid(s, req, o);
            if (!paid) return Backend.fail("payment pending");
            o.addProperty("paid_status", true);
            return Backend.ok("payment done", null);
        });

        // ---- bidding ----

        b.on("user/handyman/bidding/create-order", req -> {
            JsonObject segment = s.find("handyman_segments", "segment_id", req.param("segment_id"));
            if (segment == null) return Backend.fail("no such segment");
            JsonArray services = cartServices(req.param("service_details", "[]"));
            if (services.size() == 0) return Backend.fail("no service in the request");
            if (req.param("payment_method_id", "0").equals("0")) return Backend.fail("select a payment method");
            JsonObject order = new JsonObject();
            order.addProperty("segment_id", Integer.parseInt(req.param("segment_id")));
            order.addProperty("status", 1);
            for (String k : new String[] {"booking_date", "service_time_slot_detail_id", "drop_location", "latitude", "longitude",
                    "user_offer_price", "description", "payment_method_id"}) {
                order.addProperty(k, req.param(k, ""));
            }
            order.add("services", services);
            order.addProperty("images", req.files().size());
            order.addProperty("promo_code", "");
            order.add("bids", new JsonArray());
            order.addProperty("user_id", AccountEndpoints.userId(s, req));
            s.insert("handyman_bidding_orders", order);
            JsonObject data = new JsonObject();
            data.add("order_id", order.get("id"));
            data.addProperty("order_status", "Requested");
            return Backend.ok("request created", data);
        });

        b.on("user/handyman/bidding/get-orders", req -> {
            boolean active = "ACTIVE".equals(req.param("type"));
            JsonArray out = new JsonArray();
            for (JsonObject o : s.findAll("handyman_bidding_orders", "user_id", AccountEndpoints.userId(s, req))) {
                int st = o.get("status").getAsInt();
                if (active && st != 1) continue;
                out.add(biddingRow(s, o));
            }
            return Backend.ok("orders", out);
        });

        b.on("user/handyman/bidding/get-order-detail", req -> {
            JsonObject o = s.find("handyman_bidding_orders", "id", req.param("handyman_bidding_order_id"));
            if (o == null) return Backend.fail("no such request");
            return Backend.ok("request", biddingDetail(s, o, req.param("driver_id")));
        });

        b.on("user/handyman/bidding/cancel-or-delete-order", req -> {
            JsonObject o = s.find("handyman_bidding_orders", "id", req.param("handyman_bidding_order_id"));
            if (o == null) return Backend.fail("no such request");
            if (o.get("status").getAsInt() != 1) return Backend.fail("the request can no longer be cancelled");
            o.addProperty("status", 3);
            o.addProperty("cancel_reason_id", req.param("cancel_reason_id", ""));
            return Backend.ok("request cancelled", null);
        });

        b.on("user/handyman/bidding/apply-remove-promo-code", req -> {
            JsonObject o = s.find("handyman_bidding_orders", "id", req.param("handyman_bidding_order_id"));
            if (o == null) return Backend.fail("no such request");
            if ("APPLY".equals(req.param("action"))) {
                if (promo(s, Store.text(o.get("segment_id")), req.param("promo_code", "")) == null) return Backend.fail("invalid promo code");
                o.addProperty("promo_code", req.param("promo_code"));
                return Backend.ok("promo code applied", biddingDetail(s, o, req.param("driver_id")));
            }
            o.addProperty("promo_code", "");
            return Backend.ok("promo code removed", biddingDetail(s, o, req.param("driver_id")));
        });

        b.on("user/handyman/bidding/accept-order", req -> {
            JsonObject o = s.find("handyman_bidding_orders", "id", req.param("handyman_bidding_order_id"));
            if (o == null) return Backend.fail("no such request");
            JsonObject bid = bid(o, req.param("driver_id"));
            if (bid == null) return Backend.fail("this provider made no offer");
            if (o.get("status").getAsInt() != 1) return Backend.fail("the request is closed");
            double amount = bid.get("amount").getAsDouble();
            JsonObject code = promo(s, Store.text(o.get("segment_id")), req.param("promo_code", o.get("promo_code").getAsString()));
            JsonObject order = new JsonObject();
            order.add("segment_id", o.get("segment_id"));
            order.addProperty("status", 4);
            order.add("provider_id", bid.get("driver_id"));
            order.addProperty("order_otp", String.valueOf(1000 + o.get("id").getAsInt() % 9000));
            for (String k : new String[] {"booking_date", "drop_location", "latitude", "longitude"}) order.add(k, o.get(k));
            order.addProperty("slot_id", o.get("service_time_slot_detail_id").getAsString());
            order.addProperty("payment_method_id", Integer.parseInt(o.get("payment_method_id").getAsString()));
            order.addProperty("paid_status", false);
            order.addProperty("promo_code", code == null ? "" : code.get("promoCode").getAsString());
            order.addProperty("is_rated", false);
            order.add("services", o.get("services"));
            order.addProperty("bid_amount", amount);
            order.add("user_id", o.get("user_id"));
            s.insert("handyman_orders", order);
            o.addProperty("status", 4);
            o.add("handyman_order_id", order.get("id"));
            JsonObject data = new JsonObject();
            data.add("order_id", order.get("id"));
            return Backend.ok("offer accepted", data);
        });

        // ---- controls ----

        b.control("handyman/next", req -> {
            JsonObject o = s.find("handyman_orders", "id", req.param("order_id"));
            if (o == null) return Backend.fail("no such order");
            int st = NEXT_STATUS[o.get("status").getAsInt()];
            o.addProperty("status", st);
            if (st == 4 && o.get("order_otp").getAsString().isEmpty()) {
                o.addProperty("order_otp", String.valueOf(1000 + o.get("id").getAsInt() % 9000));
            }
            return Backend.ok(STATUS_TEXT[st], orderDetail(s, o));
        });

        b.control("handyman/pricing", req -> {
            JsonObject seg = s.find("home_segments", "slag", "HANDYMAN");
            seg.addProperty("price_card_owner", Integer.parseInt(req.param("owner")));
            return Backend.ok("price card owner set", seg);
        });

        b.control("handyman/bid", req -> {
            JsonObject o = s.find("handyman_bidding_orders", "id", req.param("order_id"));
            if (o == null) return Backend.fail("no such request");
            if (s.find("handyman_providers", "id", req.param("driver_id")) == null) return Backend.fail("no such provider");
            JsonObject bid = new JsonObject();
            bid.addProperty("driver_id", Integer.parseInt(req.param("driver_id")));
            bid.addProperty("amount", Double.parseDouble(req.param("amount")));
            o.getAsJsonArray("bids").add(bid);
            return Backend.ok("offer made", null);
        });
    }

    // ---------------------------------------------------------------------------------------------

    /** The segment's providers, with distance from the request's position and favourite flag. */
    private static List<JsonObject> providers(Store s, String segmentId, Request req) {
        double lat = number(req.param("latitude"));
        double lng = number(req.param("longitude"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.findAll("handyman_providers", "segment_id", segmentId)) {
            double km = distance(lat, lng, p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble());
            JsonObject row = new JsonObject();
            for (String k : new String[] {"id", "first_name", "last_name", "business_name", "image", "time_range"}) row.add(k, p.get(k));
            double r = rating(p);
            row.addProperty("rating", r == 0 ? "" : String.format(Locale.US, "%.1f", r));
            row.addProperty("distance_km", km);
            row.addProperty("distance", String.format(Locale.US, "%.1f km", km));
            row.add("current_latitude", p.get("latitude"));
            row.add("current_longitude", p.get("longitude"));
            row.addProperty("is_favourite", favourite(s, p) ? "1" : "0");
            JsonObject segment = s.find("handyman_segments", "segment_id", segmentId);
            row.add("currency", segment.get("currency"));
            row.add("segment_price_card_id", segment.get("segment_price_id"));
            row.add("price_type_slug", segment.get("price_type_slug"));
            row.addProperty("hourly_amount", Store.text(segment.get("hourly_amount")));
            row.add("minimum_booking_amount", segment.get("minimum_booking_amount"));
            row.add("min_bill_description", segment.get("min_bill_description"));
            JsonArray types = new JsonArray();
            for (JsonObject service : s.findAll("handyman_services", "segment_id", segmentId)) {
                JsonObject t = new JsonObject();
                t.add("name", service.get("name"));
                t.addProperty("amount", Store.text(service.get("amount")));
                types.add(t);
            }
            row.add("service_type", types);
            out.add(row);
        }
        return out;
    }

    private static boolean favourite(Store s, JsonObject provider) {
        return s.find("handyman_favourites", "driver_id", Store.text(provider.get("id"))) != null;
    }

    private static double rating(JsonObject provider) {
        JsonArray ratings = provider.getAsJsonArray("ratings");
        double sum = 0;
        for (JsonElement r : ratings) sum += r.getAsDouble();
        return ratings.size() == 0 ? 0 : sum / ratings.size();
    }

    /** The cart rows sent as service_details: a JSON array of objects (or of their JSON texts). */
    private static JsonArray cartServices(String text) {
        JsonArray out = new JsonArray();
        for (JsonElement e : JsonParser.parseString(text).getAsJsonArray()) {
            JsonObject row = e.isJsonObject() ? e.getAsJsonObject() : JsonParser.parseString(e.getAsString()).getAsJsonObject();
            if (row.has("quantity") && row.get("quantity").getAsInt() > 0) out.add(row);
        }
        return out;
    }

    /** Sum of stored amount times quantity, or -1 when a service is unknown. */
    private static double total(Store s, JsonArray services) {
        double total = 0;
        for (JsonElement e : services) {
            JsonObject row = e.getAsJsonObject();
            JsonObject service = s.find("handyman_services", "id", Store.text(row.get("service_type_id")));
            if (service == null) return -1;
            total += service.get("amount").getAsDouble() * row.get("quantity").getAsInt();
        }
        return total;
    }

    private static JsonObject promo(Store s, String segmentId, String code) {
        for (JsonObject c : s.findAll("promo_codes", "segment_id", segmentId)) {
            if (c.get("promoCode").getAsString().equalsIgnoreCase(code)) return c;
        }
        return null;
    }

    private static double discount(JsonObject code, double total) {
        if (code == null || total < code.get("order_minimum_amount").getAsDouble()) return 0;
        double value = code.get("promo_code_value").getAsDouble();
        if (!"PERCENT".equals(code.get("promo_value_type").getAsString())) return Math.min(value, total);
        return Math.min(total * value / 100, code.get("promo_percentage_maximum_discount").getAsDouble());
    }

    /** Cart amounts: at least the segment's minimum booking amount, less discount, plus tax. */
    private static JsonObject amounts(JsonObject segment, double total, double discount) {
        double cart = Math.max(total, segment.get("minimum_booking_amount").getAsDouble());
        double tax = (cart - discount) * segment.get("tax_percent").getAsDouble() / 100;
        JsonObject data = new JsonObject();
        data.add("currency", segment.get("currency"));
        data.addProperty("total_amount", money(cart));
        data.addProperty("discount_amount", money(discount));
        data.addProperty("tax", money(tax));
        data.addProperty("final_amount", money(cart - discount + tax));
        return data;
    }

    private static JsonObject orderAmounts(Store s, JsonObject order) {
        JsonObject segment = s.find("handyman_segments", "segment_id", Store.text(order.get("segment_id")));
        double total = order.has("bid_amount") ? order.get("bid_amount").getAsDouble() : total(s, order.getAsJsonArray("services"));
        JsonObject code = promo(s, Store.text(order.get("segment_id")), order.get("promo_code").getAsString());
        return amounts(segment, total, discount(code, total));
    }

    private static JsonObject orderRow(Store s, JsonObject o) {
        JsonObject p = s.find("handyman_providers", "id", Store.text(o.get("provider_id")));
        JsonObject row = new JsonObject();
        row.add("order_id", o.get("id"));
        row.add("first_name", p.get("first_name"));
        row.add("last_name", p.get("last_name"));
        row.add("profile_image", p.get("image"));
        double r = rating(p);
        row.addProperty("rating", r == 0 ? "" : String.format(Locale.US, "%.1f", r));
        row.addProperty("order_status", STATUS_TEXT[o.get("status").getAsInt()]);
        JsonObject amounts = orderAmounts(s, o);
        row.add("currency", amounts.get("currency"));
        row.add("final_amount_paid", amounts.get("final_amount"));
        row.add("booking_date", o.get("booking_date"));
        row.addProperty("slot_time_text", slotText(s, Store.text(o.get("slot_id"))));
        JsonArray types = new JsonArray();
        int count = 0;
        for (JsonElement e : o.getAsJsonArray("services")) {
            JsonObject service = s.find("handyman_services", "id", Store.text(e.getAsJsonObject().get("service_type_id")));
            JsonObject t = new JsonObject();
            t.add("id", service.get("id"));
            t.add("name", service.get("name"));
            t.add("quantity", e.getAsJsonObject().get("quantity"));
            t.addProperty("amount", money(service.get("amount").getAsDouble()));
            types.add(t);
            count += e.getAsJsonObject().get("quantity").getAsInt();
        }
        row.add("service_type", types);
        row.addProperty("total_services", count);
        return row;
    }

    private static JsonObject orderDetail(Store s, JsonObject o) {
        JsonObject data = orderRow(s, o);
        JsonObject segment = s.find("handyman_segments", "segment_id", Store.text(o.get("segment_id")));
        JsonObject p = s.find("handyman_providers", "id", Store.text(o.get("provider_id")));
        int st = o.get("status").getAsInt();
        data.add("status", o.get("status"));
        data.add("order_otp", o.get("order_otp"));
        data.add("segment_name", segment.get("segment_name"));
        data.add("phone_number", p.get("phone"));
        data.add("drop_location", o.get("drop_location"));
        data.add("is_rated", o.get("is_rated"));
        data.addProperty("handyman_customer_details_visible", st >= 4 && st <= 7);
        JsonObject amounts = orderAmounts(s, o);
        boolean paid = o.get("paid_status").getAsBoolean();
        JsonObject method = s.find("payment_methods", "id", Store.text(o.get("payment_method_id")));
        JsonObject payment = new JsonObject();
        payment.add("payment_method_id", o.get("payment_method_id"));
        payment.add("payment_mode", method == null ? null : method.get("name"));
        payment.addProperty("paid_status", paid);
        payment.add("cart_amount", amounts.get("total_amount"));
        payment.add("discount_amount", amounts.get("discount_amount"));
        payment.add("tax", amounts.get("tax"));
        payment.add("final_amount_paid", amounts.get("final_amount"));
        payment.addProperty("total_pending_amount", paid ? "0.00" : amounts.get("final_amount").getAsString());
        payment.addProperty("pending_amount_status", paid ? "0" : "1");
        payment.addProperty("pending_message", paid ? "" : "Pay " + amounts.get("currency").getAsString() + " " + amounts.get("final_amount").getAsString());
        payment.addProperty("minimum_booking_amount", money(segment.get("minimum_booking_amount").getAsDouble()));
        payment.addProperty("minimum_booking_amount_payment_status", false);
        payment.addProperty("dispute_settled_amount", "");
        data.add("payment_detail", payment);
        JsonObject actions = new JsonObject();
        actions.addProperty("cancel", st == 1 || st == 4);
        actions.addProperty("pay", st == 7 && !paid);
        data.add("arrActionBean", actions);
        return data;
    }

    private static JsonObject bid(JsonObject o, String driverId) {
        for (JsonElement e : o.getAsJsonArray("bids")) {
            if (Store.text(e.getAsJsonObject().get("driver_id")).equals(driverId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject biddingRow(Store s, JsonObject o) {
        JsonObject segment = s.find("handyman_segments", "segment_id", Store.text(o.get("segment_id")));
        int st = o.get("status").getAsInt();
        JsonObject row = new JsonObject();
        row.add("order_id", o.get("id"));
        row.add("segment_id", o.get("segment_id"));
        row.add("segment_name", segment.get("segment_name"));
        row.add("description", o.get("description"));
        // the day as the app reads it ("dd MMM yy"); the request sends it as yyyy-MM-dd
        row.addProperty("booking_date", java.time.LocalDate.parse(o.get("booking_date").getAsString())
                .format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yy", Locale.ENGLISH)));
        row.addProperty("slot_time_text", slotText(s, o.get("service_time_slot_detail_id").getAsString()));
        row.add("user_offer_price", o.get("user_offer_price"));
        row.add("currency", segment.get("currency"));
        row.addProperty("status", st);
        row.addProperty("order_status", st == 1 ? "Requested" : st == 4 ? "Accepted" : "Cancelled");
        row.add("drop_location", o.get("drop_location"));
        JsonArray bids = o.getAsJsonArray("bids");
        row.addProperty("bidding_count", String.valueOf(bids.size()));
        double lowest = 0;
        for (JsonElement e : bids) {
            double a = e.getAsJsonObject().get("amount").getAsDouble();
            lowest = lowest == 0 ? a : Math.min(lowest, a);
        }
        row.addProperty("lowest_bidding_amount", bids.size() == 0 ? "" : money(lowest));
        JsonArray types = new JsonArray();
        int count = 0;
        for (JsonElement e : o.getAsJsonArray("services")) {
            JsonObject service = s.find("handyman_services", "id", Store.text(e.getAsJsonObject().get("service_type_id")));
            if (service == null) continue;
            JsonObject t = new JsonObject();
            t.add("id", service.get("id"));
            t.add("name", service.get("name"));
            t.addProperty("amount", money(service.get("amount").getAsDouble()));
            t.add("quantity", e.getAsJsonObject().get("quantity"));
            t.add("segment_price_card_detail_id", service.get("segment_price_card_detail_id"));
            types.add(t);
            count += e.getAsJsonObject().get("quantity").getAsInt();
        }
        row.add("service_type", types);
        row.addProperty("total_services", count);
        row.addProperty("final_amount_paid", o.get("user_offer_price").getAsString());
        return row;
    }

    private static JsonObject biddingDetail(Store s, JsonObject o, String driverId) {
        JsonObject data = biddingRow(s, o);
        JsonObject method = s.find("payment_methods", "id", o.get("payment_method_id").getAsString());
        JsonObject payment = new JsonObject();
        payment.addProperty("payment_method_id", Integer.parseInt(o.get("payment_method_id").getAsString()));
        payment.add("payment_mode", method == null ? null : method.get("name"));
        payment.addProperty("show_final_amount_paid", false);
        payment.addProperty("show_user_offer_price", true);
        data.add("payment_detail", payment);
        JsonObject code = promo(s, Store.text(o.get("segment_id")), o.get("promo_code").getAsString());
        data.addProperty("promo_code_id", code == null ? "" : Store.text(code.get("id")));
        data.add("handyman_order_id", o.has("handyman_order_id") ? o.get("handyman_order_id") : null);
        data.add("upload_images", new JsonArray());
        JsonArray drivers = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("bids")) {
            JsonObject bid = e.getAsJsonObject();
            JsonObject p = s.find("handyman_providers", "id", Store.text(bid.get("driver_id")));
            JsonObject d = new JsonObject();
            d.add("driver_id", p.get("id"));
            d.addProperty("full_name", p.get("first_name").getAsString() + " " + p.get("last_name").getAsString());
            d.add("image", p.get("image"));
            double r = rating(p);
            d.addProperty("rating", r == 0 ? "" : String.format(Locale.US, "%.1f", r));
            d.add("job_done", p.get("completed_jobs"));
            d.addProperty("description", "");
            d.addProperty("status", "OFFERED");
            d.addProperty("counter_offer", money(bid.get("amount").getAsDouble()));
            d.addProperty("show_counter_offer", true);
            drivers.add(d);
        }
        data.add("actioned_drivers", drivers);
        JsonArray bill = new JsonArray();
        JsonObject bid = driverId == null ? null : bid(o, driverId);
        if (bid != null) {
            double amount = bid.get("amount").getAsDouble();
            JsonObject segment = s.find("handyman_segments", "segment_id", Store.text(o.get("segment_id")));
            JsonObject amounts = amounts(segment, amount, discount(code, amount));
            for (String[] line : new String[][] {{"Offer", "total_amount"}, {"Discount", "discount_amount"}, {"Tax", "tax"}, {"Total", "final_amount"}}) {
                JsonObject l = new JsonObject();
                l.addProperty("name", line[0]);
                l.addProperty("value", amounts.get("currency").getAsString() + " " + amounts.get(line[1]).getAsString());
                l.addProperty("type", "AMOUNT");
                l.addProperty("bold", line[0].equals("Total"));
                bill.add(l);
            }
        }
        data.add("bill_details", bill);
        return data;
    }

    /**
     * A payment of the payments table (the payment stand-in's) that a call marked paid: the requesting user's, of the
     * order's bill (the app's payment names no order), not yet used by a bill nor credited to the wallet; this order uses it.
     */
    private static boolean paymentMarkedPaid(Store s, Request req, JsonObject order) {
        JsonObject user = AccountEndpoints.currentUser(s, req);
        if (user == null) return false;
        for (JsonObject p : s.findAll("payments", "user_id", Store.text(user.get("id")))) {
            if ("paid".equals(Store.text(p.get("status"))) && !p.has("used") && !p.has("credited")
                    && number(Store.text(p.get("amount"))) == orderAmounts(s, order).get("final_amount").getAsDouble()) {
                p.add("used", order.get("id"));
                return true;
            }
        }
        return false;
    }

    private static String slotText(Store s, String slotId) {
        JsonObject slot = s.find("handyman_time_slots", "id", slotId);
        return slot == null ? "" : slot.get("slot_time_text").getAsString();
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }
}
