// Part of the backend stand-in: food (restaurants near an address, menus, cart, orders) and the
// order services food shares with grocery (coupon, tracking, tip, receipt, rating, cancel,
// favourite stores), answered from data/food.json.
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
 * Tables (data/food.json): "food_restaurants" (a restaurant is a business segment: position, tax
 * percent, delivery charge, payment methods of its own besides the common ones), "food_products"
 * (one row per product variant, with its category, variant groups and add-on groups), "food_variants"
 * and "food_options" (the choices of those groups), "food_payment_methods", "food_drivers",
 * "food_favourites", and what the app makes: "food_carts" (products: product_variant_id, quantity,
 * options) and "food_orders" (user_id the orderer's; the order lists are the requesting user's).
 *
 * <p>A cart line costs its variant's price plus its options' prices, times the quantity; the bill
 * is the lines, less a promo code (shared table "promo_codes"), plus the restaurant's tax percent
 * and delivery charge. Order status: 1 placed, 2 accepted, 6 driver on the way to the restaurant,
 * 7 picked up, 11 delivered, 5 cancelled by the user. The control {@code food/next} (order_id)
 * moves an order to its next state and pushes the change (segment_type FOOD).
 */
public class FoodEndpoints implements Endpoints {

    static final int PAGE_SIZE = 10;
    static final double RADIUS_KM = 30;
    static final int PLACED = 1, ACCEPTED = 2, CANCELLED = 5, DRIVER_ASSIGNED = 6, PICKED_UP = 7, DELIVERED = 11;

    private Backend b;
    private Store s;

    @Override
    public void register(Backend backend) {
        b = backend;
        s = backend.store();
        b.on("user/food/home-screen", this::homeScreen);
        b.on("user/food/product-list", this::productList);
        b.on("user/food/save-product-cart", this::saveCart);
        b.on("user/food/delete-product-cart", req -> {
            JsonObject cart = s.find("food_carts", "id", req.param("cart_id", ""));
            if (cart == null) return Backend.fail("Cart not found");
            JsonArray kept = new JsonArray();
            for (JsonElement e : cart.getAsJsonArray("products")) {
                if (!str(e.getAsJsonObject(), "product_variant_id").equals(req.param("product_variant_id", ""))) kept.add(e);
            }
            cart.add("products", kept);
            return answerCart(cart, "Product removed from cart");
        });
        b.on("user/food/apply-remove-promo-code", req -> {
            JsonObject cart = s.find("food_carts", "id", req.param("cart_id", ""));
            if (cart == null) return Backend.fail("Cart not found");
            String code = req.param("promo_code", "");
            if (code.isEmpty()) {
                cart.addProperty("promo_code", "");
                return answerCart(cart, "Promo code removed");
            }
            JsonObject promo = promo(str(cart, "segment_id"), code);
            if (promo == null) return Backend.fail("Invalid promo code");
            if (subTotal(cart) < num(str(promo, "order_minimum_amount"))) {
                return Backend.fail("Minimum order amount for this code is " + str(promo, "order_minimum_amount"));
            }
            cart.addProperty("promo_code", str(promo, "promoCode"));
            return answerCart(cart, "Promo code applied");
        });
        b.on("user/food/place-order", this::placeOrder);
        b.on("user/food/get-orders", req -> {
            boolean active = "2".equals(req.param("type", "2"));
            JsonArray out = new JsonArray();
            List<JsonObject> orders = s.findAll("food_orders", "user_id", AccountEndpoints.userId(s, req));
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject o = orders.get(i);
                if (!str(o, "segment_id").equals(req.param("segment_id", ""))) continue;
                int st = o.get("order_status").getAsInt();
                if (active == (st != DELIVERED && st != CANCELLED)) out.add(listRow(o));
            }
            if (out.size() == 0) return Backend.fail("No orders");
            return Backend.ok("Orders", out);
        });
        b.on("user/food/get-order-details", req -> {
            JsonObject o = s.find("food_orders", "id", req.param("order_id", ""));
            if (o == null) return Backend.fail("Order not found");
            return Backend.ok("Order details", details(o));
        });
        b.on("user/order-cancel", req -> {
            JsonObject o = s.find("food_orders", "id", req.param("order_id", ""));
            if (o == null) return Backend.fail("Order not found");
            if (o.get("order_status").getAsInt() != PLACED && o.get("order_status").getAsInt() != ACCEPTED) {
                return Backend.fail("This order can not be cancelled now");
            }
            if (s.find("cancel_reasons", "id", req.param("cancel_reason_id", "")) == null) return Backend.fail("Please select a reason");
            o.addProperty("order_status", CANCELLED);
            o.addProperty("cancel_reason_id", req.param("cancel_reason_id"));
            return Backend.ok("Order cancelled", null);
        });
        b.on("user/track-order-details", req -> {
            JsonObject o = s.find("food_orders", "id", req.param("order_id", ""));
            if (o == null) return Backend.fail("Order not found");
            return Backend.ok("Tracking", tracking(o));
        });
        b.on("user/track-order", req -> {
            JsonObject o = s.find("food_orders", "id", req.param("order_id", ""));
            JsonObject driver = o == null ? null : driverOf(o);
            if (driver == null) return Backend.fail("No driver yet");
            JsonObject data = new JsonObject();
            data.add("lat", driver.get("latitude"));
            data.add("lng", driver.get("longitude"));
            return Backend.ok("Driver location", data);
        });
        b.on("user/manage-tip", req -> {
            JsonObject o = s.find("food_orders", "id", req.param("id", ""));
            if (o == null) return Backend.fail("Order not found");
            double tip = num(req.param("tip_amount", "0"));
            if (tip <= 0) return Backend.fail("Please enter a tip amount");
            o.addProperty("tip_amount", money(tip));
            return Backend.ok("Tip added", null);
        });
        b.on("user/order-receipt", req -> {
            JsonObject o = s.find("food_orders", "id", req.param("order_id", ""));
            if (o == null) return Backend.fail("Order not found");
            if (o.get("order_status").getAsInt() != DELIVERED) return Backend.fail("The order is not delivered yet");
            JsonObject data = new JsonObject();
            data.add("order_id", o.get("id"));
            data.add("order_no", o.get("order_no"));
            data.add("currency", o.get("currency"));
            data.addProperty("tip_status", str(o, "tip_amount").isEmpty());
            data.addProperty("time_charges_enable", false);
            data.addProperty("time_charges_placeholder", "");
            data.add("receipt", receiptBean(o));
            JsonObject driver = new JsonObject();
            JsonObject d = driverOf(o);
            driver.addProperty("name", d == null ? "" : str(d, "name"));
            driver.addProperty("image", d == null ? "" : str(d, "image"));
            data.add("driver", driver);
            return Backend.ok("Receipt", data);
        });
        b.on("user/favourite-business-segment", req -> {
            String store = req.param("business_segment_id", "");
            if (s.find("food_restaurants", "id", store) == null) return Backend.fail("Store not found");
            s.remove("food_favourites", "business_segment_id", store);
            if ("1".equals(req.param("action", ""))) {
                JsonObject row = new JsonObject();
                row.addProperty("business_segment_id", store);
                row.addProperty("segment_id", req.param("segment_id", ""));
                s.insert("food_favourites", row);
                return Backend.ok("Added to favourites", null);
            }
            return Backend.ok("Removed from favourites", null);
        });
        b.on("user/get-favourite-business-segment", req -> {
            double[] at = position(req);
            JsonArray out = new JsonArray();
            for (JsonObject f : s.findAll("food_favourites", "segment_id", req.param("segment_id", ""))) {
                JsonObject r = s.find("food_restaurants", "id", str(f, "business_segment_id"));
                if (r == null) continue;
                JsonObject row = new JsonObject();
                row.add("businessSegmentId", r.get("id"));
                row.add("title", r.get("title"));
                row.add("image", r.get("image"));
                row.add("time", r.get("time"));
                row.addProperty("distance", distanceText(at, r));
                row.add("rating", r.get("rating"));
                row.add("amount", r.get("amount"));
                row.add("amountFor", r.get("amount_for"));
                row.add("currency", r.get("currency"));
                row.add("isBusinessSegmentOpen", r.get("is_business_segment_open"));
                row.add("openTime", r.get("open_time"));
                row.add("style", r.get("style"));
                out.add(row);
            }
            if (out.size() == 0) return Backend.fail("No favourite store");
            return Backend.ok("Favourite stores", out);
        });
        b.control("food/next", req -> {
            JsonObject o = s.find("food_orders", "id", req.param("order_id", ""));
            if (o == null) return Backend.fail("Order not found");
            int st = o.get("order_status").getAsInt();
            int next = st == PLACED ? ACCEPTED : st == ACCEPTED ? DRIVER_ASSIGNED : st == DRIVER_ASSIGNED ? PICKED_UP : st == PICKED_UP ? DELIVERED : -1;
            if (next < 0) return Backend.fail("The order is already " + statusText(st));
            o.addProperty("order_status", next);
            if (next == DRIVER_ASSIGNED) o.addProperty("driver_id", s.table("food_drivers").get(0).getAsJsonObject().get("id").getAsString());
            JsonObject payload = new JsonObject();
            payload.addProperty("notification_type", "ORDER_STATUS");
            payload.addProperty("segment_type", "FOOD");
            JsonObject data = new JsonObject();
            data.add("order_id", o.get("id"));
            data.addProperty("order_status", String.valueOf(next));
            data.addProperty("order_delivered", next == DELIVERED);
            data.addProperty("type", "1");
            payload.add("segment_data", data);
            b.push(payload);
            return Backend.ok("Order " + statusText(next), o);
        });
    }

    // ---- home, menu -------------------------------------------------------------------------------

    /** HomeRequest (segment_id, latitude, longitude, page) or SearchRequest (… search_text). */
    String homeScreen(Request req) {
        double[] at = position(req);
        String text = req.param("search_text", "").toLowerCase();
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject r : s.findAll("food_restaurants", "segment_id", req.param("segment_id", ""))) {
            if (km(at, r) <= RADIUS_KM && str(r, "title").toLowerCase().contains(text)) near.add(r);
        }
        near.sort((x, y) -> Double.compare(km(at, x), km(at, y)));
        int page = Math.max(1, (int) num(req.param("page", "1")));
        int pages = Math.max(1, (near.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray restaurants = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(near.size(), page * PAGE_SIZE); i++) restaurants.add(cellContent(near.get(i), at));
        JsonArray data = new JsonArray();
        if (page == 1 && text.isEmpty()) {
            JsonObject title = new JsonObject();
            title.addProperty("title", near.isEmpty() ? "No restaurant delivers here" : near.size() + " restaurants near you");
            data.add(cell("TITLE", title));
        }
        if (restaurants.size() > 0) {
            JsonObject c = new JsonObject();
            c.addProperty("cell_title", "RESTRAURANT_CELL");
            c.add("cell_contents", restaurants);
            data.add(c);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "1");
        answer.addProperty("message", "Restaurants");
        answer.addProperty("current_page", page);
        answer.addProperty("total_pages", pages);
        answer.add("data", data);
        return answer.toString();
    }

    String productList(Request req) {
        JsonObject r = s.find("food_restaurants", "id", req.param("business_segment_id", ""));
        if (r == null) return Backend.fail("Store not found");
        JsonArray categories = new JsonArray();
        for (JsonObject p : s.findAll("food_products", "restaurant_id", str(r, "id"))) {
            JsonObject category = null;
            for (JsonElement c : categories) {
                if (str(c.getAsJsonObject(), "category_name").equals(str(p, "category_name"))) category = c.getAsJsonObject();
            }
            if (category == null) {
                category = new JsonObject();
                category.add("category_name", p.get("category_name"));
                category.add("products", new JsonArray());
                categories.add(category);
            }
            JsonObject product = p.deepCopy();
            product.add("product_cover_image", p.has("product_image") ? p.get("product_image") : new com.google.gson.JsonPrimitive(""));
            if (!product.has("product_image")) product.addProperty("product_image", "");
            product.addProperty("formatted_product_price", "");
            product.addProperty("formatted_discount_price", "");
            category.getAsJsonArray("products").add(product);
        }
        JsonObject data = new JsonObject();
        data.add("is_business_segment_open", r.get("is_business_segment_open"));
        data.add("product_list", categories);
        return Backend.ok(categories.size() == 0 ? "No product found" : "Menu", data);
    }

    // ---- cart -------------------------------------------------------------------------------------

    /** update "NO": a new cart from product_details; "YES": the new quantity of one line of cart_id. */
    String saveCart(Request req) {
        if ("YES".equals(req.param("update", ""))) {
            JsonObject cart = s.find("food_carts", "id", req.param("cart_id", ""));
            if (cart == null) return Backend.fail("Cart not found");
            int qty = (int) num(req.param("quantity", "0"));
            if (qty <= 0) return Backend.fail("Quantity must be at least 1");
            boolean found = false;
            for (JsonElement e : cart.getAsJsonArray("products")) {
                if (str(e.getAsJsonObject(), "product_variant_id").equals(req.param("product_variant_id", ""))) {
                    e.getAsJsonObject().addProperty("quantity", qty);
                    found = true;
                }
            }
            if (!found) return Backend.fail("Product not in cart");
            return answerCart(cart, "Cart updated");
        }
        JsonArray lines;
        try {
            lines = JsonParser.parseString(req.param("product_details", "[]")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Backend.fail("Invalid products");
        }
        if (lines.size() == 0) return Backend.fail("Your cart is empty");
        JsonObject store = null;
        for (JsonElement e : lines) {
            JsonObject variant = variant(str(e.getAsJsonObject(), "product_variant_id"));
            if (variant == null) return Backend.fail("Product not found");
            JsonObject r = s.find("food_restaurants", "id", str(variant, "restaurant_id"));
            if (store != null && store != r) return Backend.fail("A cart holds the products of one restaurant");
            store = r;
        }
        JsonObject cart = new JsonObject();
        cart.addProperty("segment_id", req.param("segment_id", ""));
        cart.add("business_segment_id", store.get("id"));
        cart.addProperty("service_type_id", req.param("service_type_id", ""));
        cart.addProperty("latitude", req.param("latitude", ""));
        cart.addProperty("longitude", req.param("longitude", ""));
        cart.addProperty("promo_code", "");
        cart.add("products", lines);
        s.insert("food_carts", cart);
        return answerCart(cart, "Cart created");
    }

    String answerCart(JsonObject cart, String message) {
        return Backend.ok(message, cartData(cart));
    }

    JsonObject cartData(JsonObject cart) {
        JsonObject r = s.find("food_restaurants", "id", str(cart, "business_segment_id"));
        JsonObject d = new JsonObject();
        d.add("id", cart.get("id"));
        d.addProperty("segment_id", (int) num(str(cart, "segment_id")));
        d.add("business_segment_id", r.get("id"));
        d.add("store_name", r.get("title"));
        d.add("store_address", r.get("address"));
        d.addProperty("service_type_id", (int) num(str(cart, "service_type_id")));
        d.addProperty("service_type", 1);
        JsonArray details = new JsonArray();
        int quantity = 0;
        for (JsonElement e : cart.getAsJsonArray("products")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject variant = variant(str(line, "product_variant_id"));
            JsonObject product = s.find("food_products", "product_id", str(variant, "product_id"));
            int qty = line.get("quantity").getAsInt();
            quantity += qty;
            JsonObject p = new JsonObject();
            p.add("product_id", variant.get("product_id"));
            p.addProperty("product_variant_id", (int) num(str(line, "product_variant_id")));
            p.addProperty("quantity", qty);
            p.addProperty("product_price", money(unitPrice(line)));
            p.addProperty("total_price", unitPrice(line) * qty);
            p.add("product_name", product.get("product_name"));
            p.add("currency", product.get("currency"));
            p.add("food_type", product.get("food_type"));
            p.addProperty("product_cover_image", "");
            p.addProperty("variant_title", variant.has("title") ? str(variant, "title") : "");
            p.addProperty("discounted_price", "");
            p.addProperty("item_out_of_stock", false);
            p.addProperty("manage_inventory", 0);
            JsonArray options = new JsonArray();
            for (JsonObject o : options(line)) {
                JsonObject opt = new JsonObject();
                opt.add("id", o.get("id"));
                opt.add("option_name", o.get("title"));
                opt.add("amount", o.get("price"));
                options.add(opt);
            }
            p.add("arr_option", options);
            details.add(p);
        }
        d.add("product_details", details);
        double sub = subTotal(cart), discount = discount(cart, sub), tax = tax(r, sub - discount), delivery = num(str(r, "delivery_charge"));
        JsonObject receipt = new JsonObject();
        receipt.addProperty("quantity", quantity);
        receipt.addProperty("total_amount", money(sub));
        receipt.addProperty("discount_amount", discount > 0 ? money(discount) : "");
        receipt.addProperty("tax_amount", money(tax));
        receipt.addProperty("delivery_charge", money(delivery));
        receipt.addProperty("final_amount", money(sub - discount + tax + delivery));
        receipt.add("currency", r.get("currency"));
        receipt.addProperty("time_charges", "");
        receipt.addProperty("coupan_applied", !str(cart, "promo_code").isEmpty());
        receipt.addProperty("total_amount_formatted", "");
        receipt.addProperty("final_amount_formatted", "");
        d.add("receipt", receipt);
        d.add("payment_method", methods(r));
        JsonObject cancelText = new JsonObject();
        cancelText.addProperty("cancel_order", false);
        cancelText.addProperty("header", "");
        cancelText.addProperty("body", "");
        d.add("cancel_text", cancelText);
        d.addProperty("cart_out_of_stock", false);
        d.addProperty("tip_status", true);
        d.addProperty("time_charges_enable", false);
        d.addProperty("time_charges_placeholder", "");
        return d;
    }

    // ---- orders -----------------------------------------------------------------------------------

    String placeOrder(Request req) {
        JsonObject cart = s.find("food_carts", "id", req.param("cart_id", ""));
        if (cart == null) return Backend.fail("Cart not found");
        if (cart.getAsJsonArray("products").size() == 0) return Backend.fail("Your cart is empty");
        JsonObject method = null;
        for (JsonElement m : methods(s.find("food_restaurants", "id", str(cart, "business_segment_id")))) {
            if (str(m.getAsJsonObject(), "id").equals(req.param("payment_method_id", ""))) method = m.getAsJsonObject();
        }
        if (method == null) return Backend.fail("Please select a payment option");
        if ("Amole".equals(str(method, "name")) && !amolePaid(req.param("phone_card_no", ""))) {
            return Backend.fail("Amole payment not approved");
        }
        JsonObject data = cartData(cart);
        double total = num(str(data.getAsJsonObject("receipt"), "final_amount")) + num(req.param("tip_amount", "0"));
        if ("Wallet".equals(str(method, "name"))) {
            JsonObject user = AccountEndpoints.currentUser(s, req);
            JsonObject wallet = user == null ? null : s.find("wallets", "user_id", str(user, "id"));
            if (wallet == null || num(str(wallet, "balance")) < total) return Backend.fail("Insufficient wallet balance");
            wallet.addProperty("balance", money(num(str(wallet, "balance")) - total));
        }
        JsonObject r = s.find("food_restaurants", "id", str(cart, "business_segment_id"));
        JsonObject o = new JsonObject();
        o.addProperty("segment_id", str(cart, "segment_id"));
        o.add("business_segment_id", r.get("id"));
        o.add("cart_id", cart.get("id"));
        o.add("products", data.get("product_details"));
        o.add("receipt", data.get("receipt"));
        o.add("currency", r.get("currency"));
        o.addProperty("payment_method_id", str(method, "id"));
        o.addProperty("latitude", req.param("latitude", ""));
        o.addProperty("longitude", req.param("longitude", ""));
        o.addProperty("drop_location", req.param("drop_location", ""));
        o.addProperty("additional_notes", req.param("additional_notes", ""));
        double tip = num(req.param("tip_amount", "0"));
        o.addProperty("tip_amount", tip > 0 ? money(tip) : "");
        o.addProperty("order_status", PLACED);
        o.addProperty("user_id", AccountEndpoints.userId(s, req));
        o.addProperty("order_date", orderDate());
        s.insert("food_orders", o);
        o.addProperty("order_no", "FD" + (1000 + o.get("id").getAsInt()));
        s.remove("food_carts", "id", str(cart, "id"));
        JsonObject answer = new JsonObject();
        answer.add("id", o.get("id"));
        answer.addProperty("cart_out_of_stock", false);
        return Backend.ok("Order placed successfully", answer);
    }

    /** The payment methods a restaurant takes: the common ones and its own ("payment_methods", e.g. Amole). */
    JsonArray methods(JsonObject r) {
        JsonArray all = s.table("food_payment_methods").deepCopy();
        if (r != null && r.has("payment_methods")) all.addAll(r.getAsJsonArray("payment_methods").deepCopy());
        return all;
    }

    /** Whether the Amole charge for this phone or card (its OTP request, data/payments.json) was paid. */
    boolean amolePaid(String phoneCardNo) {
        for (JsonObject p : s.findAll("payments", "phone", phoneCardNo)) {
            if (str(p, "gateway").equals("AMOLE") && str(p, "status").equals("paid")) return true;
        }
        return false;
    }

    /** The date an order is placed, as the order lists show it (e.g. "15 Dec 2026, 02:30 PM"). */
    static String orderDate() {
        return new java.text.SimpleDateFormat("dd MMM yyyy, hh:mm a", java.util.Locale.US).format(new java.util.Date());
    }

    JsonObject listRow(JsonObject o) {
        JsonObject r = s.find("food_restaurants", "id", str(o, "business_segment_id"));
        JsonObject row = new JsonObject();
        row.add("order_id", o.get("id"));
        row.add("order_no", o.get("order_no"));
        row.add("order_date", o.get("order_date"));
        row.addProperty("order_status", statusText(o.get("order_status").getAsInt()));
        row.add("store_name", r.get("title"));
        row.add("store_address", r.get("address"));
        row.add("store_logo", r.get("image"));
        row.add("currency", o.get("currency"));
        row.add("total_amount", o.getAsJsonObject("receipt").get("final_amount"));
        row.addProperty("total_items", o.getAsJsonObject("receipt").get("quantity").getAsInt());
        return row;
    }

    JsonObject details(JsonObject o) {
        JsonObject r = s.find("food_restaurants", "id", str(o, "business_segment_id"));
        int st = o.get("order_status").getAsInt();
        JsonObject d = new JsonObject();
        d.add("id", o.get("id"));
        d.add("order_no", o.get("order_no"));
        d.addProperty("order_status", statusText(st));
        d.add("currency", o.get("currency"));
        d.add("pickup", r.get("address"));
        d.add("drop_off", o.get("drop_location"));
        d.addProperty("latitude", str(r, "latitude"));
        d.addProperty("longitude", str(r, "longitude"));
        d.addProperty("otp_for_pickup", "");
        d.addProperty("delivery_image", "");
        d.addProperty("self_pickup", o.has("self_pickup") && o.get("self_pickup").getAsBoolean());
        d.addProperty("time_charges_enable", false);
        d.addProperty("time_charges_placeholder", "");
        JsonArray products = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("products")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject p = new JsonObject();
            p.add("title", line.get("product_name"));
            p.add("variant_title", line.get("variant_title"));
            p.add("quantity", line.get("quantity"));
            p.addProperty("weight_unit", "");
            p.add("food_type", line.get("food_type"));
            p.add("product_price", line.get("product_price"));
            p.addProperty("total_product_price", money(line.get("total_price").getAsDouble()));
            p.add("arr_option", line.get("arr_option"));
            products.add(p);
        }
        d.add("product_data", products);
        d.add("receipt", receiptBean(o));
        JsonObject action = new JsonObject();
        action.addProperty("cancel_order", st == PLACED || st == ACCEPTED);
        action.addProperty("cancel_text", "Cancel order");
        action.addProperty("tracking", st == DRIVER_ASSIGNED || st == PICKED_UP);
        d.add("arr_action", action);
        JsonObject cancel = new JsonObject();
        cancel.addProperty("cancel_receipt_visibility", st == CANCELLED);
        cancel.addProperty("cancelled_tital", "Cancelled by you");
        cancel.addProperty("cancelled_charges", "0.00");
        cancel.addProperty("cancelled_bottom_text", "No cancellation charge");
        d.add("cancel_receipt", cancel);
        return d;
    }

    JsonObject receiptBean(JsonObject o) {
        JsonObject receipt = o.getAsJsonObject("receipt");
        double tip = num(str(o, "tip_amount"));
        JsonObject rb = new JsonObject();
        rb.add("cart_amount", receipt.get("total_amount"));
        rb.add("delivery_amount", receipt.get("delivery_charge"));
        rb.add("tax", receipt.get("tax_amount"));
        rb.add("discount_amount", receipt.get("discount_amount"));
        rb.addProperty("tip_amount", str(o, "tip_amount"));
        rb.addProperty("time_charges", "");
        rb.addProperty("total_amount", money(num(str(receipt, "final_amount")) + tip));
        return rb;
    }

    JsonObject tracking(JsonObject o) {
        JsonObject r = s.find("food_restaurants", "id", str(o, "business_segment_id"));
        int st = o.get("order_status").getAsInt();
        JsonObject d = new JsonObject();
        d.addProperty("order_current_status", st);
        d.addProperty("message", st == CANCELLED ? "Your order was cancelled" : st == DELIVERED ? "Your order is delivered" : "Your order is " + statusText(st));
        d.addProperty("tip_status", str(o, "tip_amount").isEmpty());
        JsonObject driver = driverOf(o);
        JsonObject driverLocation = new JsonObject();
        driverLocation.addProperty("lat", driver == null ? "" : str(driver, "latitude"));
        driverLocation.addProperty("lng", driver == null ? "" : str(driver, "longitude"));
        d.add("driver_location", driverLocation);
        JsonObject destination = new JsonObject();
        destination.addProperty("lat", str(o, "latitude"));
        destination.addProperty("lng", str(o, "longitude"));
        d.add("destination_location", destination);
        JsonObject dd = new JsonObject();
        dd.addProperty("ats_id", driver == null ? "" : str(driver, "ats_id"));
        dd.addProperty("name", driver == null ? "" : str(driver, "name"));
        dd.addProperty("phone", driver == null ? "" : str(driver, "phone"));
        dd.addProperty("image", driver == null ? "" : str(driver, "image"));
        d.add("driver_details", dd);
        JsonObject od = new JsonObject();
        od.add("order_no", o.get("order_no"));
        od.addProperty("order_price", str(o, "currency") + " " + str(receiptBean(o), "total_amount"));
        od.add("store_name", r.get("title"));
        d.add("order_details", od);
        JsonArray steps = new JsonArray();
        int[] codes = {PLACED, ACCEPTED, DRIVER_ASSIGNED, PICKED_UP, DELIVERED};
        for (int c : codes) {
            JsonObject step = new JsonObject();
            step.addProperty("title", statusText(c));
            step.addProperty("time", "");
            step.addProperty("status", st != CANCELLED && st >= c);
            steps.add(step);
        }
        d.add("order_status_holders", steps);
        return d;
    }

    /** Called for user/rate-to-driver when the id is a food order (TaxiTripEndpoints answers that path). */
    static String rateOrder(Store s, Request req) {
        JsonObject o = s.find("food_orders", "id", req.param("booking_order_id", ""));
        if (o == null) return Backend.fail("Order not found");
        if (num(req.param("rating", "0")) <= 0) return Backend.fail("Please give a rating");
        o.addProperty("user_rating", req.param("rating"));
        o.addProperty("user_comment", req.param("comment", ""));
        double tip = num(req.param("tip_amount", "0"));
        if (tip > 0) o.addProperty("tip_amount", money(tip));
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "1");
        answer.addProperty("message", "Thanks for rating your driver");
        return answer.toString();
    }

    // ---- helpers ----------------------------------------------------------------------------------

    JsonObject variant(String id) {
        JsonObject p = s.find("food_products", "id", id);
        if (p != null) return p;
        JsonObject v = s.find("food_variants", "id", id);
        if (v == null) return null;
        JsonObject product = s.find("food_products", "product_id", str(v, "product_id"));
        JsonObject out = v.deepCopy();
        out.add("restaurant_id", product.get("restaurant_id"));
        out.add("product_price", v.get("price"));
        out.add("discounted_price", product.get("discounted_price"));
        return out;
    }

    List<JsonObject> options(JsonObject line) {
        List<JsonObject> out = new ArrayList<>();
        if (line.has("options")) {
            for (JsonElement id : line.getAsJsonArray("options")) {
                JsonObject o = s.find("food_options", "id", Store.text(id));
                if (o != null) out.add(o);
            }
        }
        return out;
    }

    double unitPrice(JsonObject line) {
        JsonObject v = variant(str(line, "product_variant_id"));
        String discounted = str(v, "discounted_price");
        double price = num(discounted.isEmpty() ? str(v, "product_price") : discounted);
        for (JsonObject o : options(line)) price += num(str(o, "price"));
        return price;
    }

    double subTotal(JsonObject cart) {
        double sum = 0;
        for (JsonElement e : cart.getAsJsonArray("products")) sum += unitPrice(e.getAsJsonObject()) * e.getAsJsonObject().get("quantity").getAsInt();
        return sum;
    }

    double discount(JsonObject cart, double sub) {
        JsonObject promo = str(cart, "promo_code").isEmpty() ? null : promo(str(cart, "segment_id"), str(cart, "promo_code"));
        if (promo == null) return 0;
        double value = num(str(promo, "promo_code_value"));
        if (!"PERCENT".equals(str(promo, "promo_value_type"))) return Math.min(value, sub);
        return Math.min(sub * value / 100, num(str(promo, "promo_percentage_maximum_discount")));
    }

    static double tax(JsonObject r, double amount) {
        return Math.round(amount * num(str(r, "tax_percent"))) / 100.0;
    }

    JsonObject promo(String segmentId, String code) {
        for (JsonObject p : s.findAll("promo_codes", "segment_id", segmentId)) {
            if (str(p, "promoCode").equalsIgnoreCase(code)) return p;
        }
        return null;
    }

    JsonObject driverOf(JsonObject o) {
        return o.has("driver_id") ? s.find("food_drivers", "id", str(o, "driver_id")) : null;
    }

    JsonObject cellContent(JsonObject r, double[] at) {
        JsonObject c = new JsonObject();
        c.add("id", r.get("id"));
        c.add("business_segment_id", r.get("id"));
        for (String k : new String[] {"title", "image", "time", "amount", "currency", "amount_for", "rating", "open_time", "close_time", "style",
                "is_business_segment_open", "is_admin_business_segment_open"}) {
            c.add(k, r.get(k));
        }
        c.addProperty("distance", distanceText(at, r));
        c.addProperty("redirect_url", "");
        c.addProperty("is_favourite", s.find("food_favourites", "business_segment_id", str(r, "id")) != null);
        return c;
    }

    static JsonObject cell(String title, JsonObject content) {
        JsonObject c = new JsonObject();
        c.addProperty("cell_title", title);
        JsonArray a = new JsonArray();
        a.add(content);
        c.add("cell_contents", a);
        return c;
    }

    static String statusText(int st) {
        switch (st) {
            case PLACED: return "Placed";
            case ACCEPTED: return "Accepted";
            case DRIVER_ASSIGNED: return "Driver on the way";
            case PICKED_UP: return "Picked up";
            case DELIVERED: return "Delivered";
            case CANCELLED: return "Cancelled";
            default: return "Status " + st;
        }
    }

    static double[] position(Request req) {
        return new double[] {num(req.param("latitude", "0")), num(req.param("longitude", "0"))};
    }

    static double km(double[] at, JsonObject r) {
        double lat1 = Math.toRadians(at[0]), lat2 = Math.toRadians(num(str(r, "latitude")));
        double dLat = lat2 - lat1, dLng = Math.toRadians(num(str(r, "longitude")) - at[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    static String distanceText(double[] at, JsonObject r) {
        return String.format(java.util.Locale.US, "%.1f km", km(at, r));
    }

    static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? "" : Store.text(v);
    }
}
