// Part of the backend stand-in: grocery-type segments (grocery, pharmacy, laundry...): the home of a
// segment, store pages, categories and products, favourite products, search, the cart (its total
// computed from the cart lines) and orders, answered from data/grocery.json.
package backend.endpoints;

import backend.Backend;
import backend.Endpoints;
import backend.Request;
import backend.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static backend.endpoints.FoodEndpoints.km;
import static backend.endpoints.FoodEndpoints.money;
import static backend.endpoints.FoodEndpoints.num;
import static backend.endpoints.FoodEndpoints.position;
import static backend.endpoints.FoodEndpoints.str;

/**
 * Tables (data/grocery.json): stores are rows of the shared "food_restaurants" (a business segment
 * with its segment_id, position, tax percent and delivery charge); "grocery_banners",
 * "grocery_categories" (parent_id 0 = a category, else a sub-category), "grocery_products" (one row
 * per product variant: id = variant id, with store, category, price, stock), "grocery_time_slots",
 * "grocery_favourite_products", "grocery_carts" (products: product_variant_id, quantity; promo_code).
 * Placed orders go to the shared "food_orders", so the shared order services (tracking, cancel,
 * tip, receipt) serve them too.
 *
 * <p>A cart line costs its variant's price times the quantity (at most the stock when the variant
 * manages its inventory); the bill is the lines, less a promo code ("promo_codes" of the segment),
 * plus the store's tax percent and delivery charge.
 */
public class GroceryEndpoints implements Endpoints {

    static final double RADIUS_KM = 30;
    static final int PLACED = 1, ACCEPTED = 2, CANCELLED = 5, DRIVER_ASSIGNED = 6, PICKED_UP = 7, DELIVERED = 11;

    private Store s;

    @Override
    public void register(Backend b) {
        s = b.store();
        b.on("user/grocery/home-screen", this::homeScreen);
        b.on("user/grocery/store-home", req -> {
            JsonObject store = s.find("food_restaurants", "id", req.param("business_segment_id", ""));
            if (store == null) return Backend.fail("Store not found");
            return home(store, null, position(req));
        });
        b.on("user/grocery/get-sub-category", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : s.findAll("grocery_categories", "parent_id", req.param("category_id", "-"))) {
                JsonObject row = new JsonObject();
                row.add("id", c.get("id"));
                row.add("category_name", c.get("title"));
                out.add(row);
            }
            return Backend.ok("Sub categories", out);
        });
        b.on("user/grocery/category-products", req -> {
            String category = req.param("category_id", "");
            JsonArray out = new JsonArray();
            for (JsonObject p : s.findAll("grocery_products", "store_id", req.param("business_segment_id", ""))) {
                JsonObject c = s.find("grocery_categories", "id", str(p, "category_id"));
                if (str(p, "category_id").equals(category) || str(c, "parent_id").equals(category)) out.add(product(p));
            }
            if (out.size() == 0) return Backend.fail("No product found");
            return Backend.ok("Products", out);
        });
        b.on("user/grocery/product", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : s.findAll("grocery_products", "product_id", req.param("product_id", ""))) out.add(product(p));
            if (out.size() == 0) return Backend.fail("Product not found");
            return Backend.ok("Product", out);
        });
        b.on("user/grocery/add-remove-favourite-product", req -> {
            String variant = req.param("product_variant_id", "");
            if (s.find("grocery_products", "id", variant) == null) return Backend.fail("Product not found");
            s.remove("grocery_favourite_products", "product_variant_id", variant);
            if ("ADD".equalsIgnoreCase(req.param("action", ""))) {
                JsonObject row = new JsonObject();
                row.addProperty("product_variant_id", variant);
                row.addProperty("segment_id", req.param("segment_id", ""));
                s.insert("grocery_favourite_products", row);
                return Backend.ok("Added to favourites", null);
            }
            return Backend.ok("Removed from favourites", null);
        });
        b.on("user/grocery/favourite-products", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : s.findAll("grocery_favourite_products", "segment_id", req.param("segment_id", ""))) {
                JsonObject p = s.find("grocery_products", "id", str(f, "product_variant_id"));
                if (p != null) out.add(product(p));
            }
            if (out.size() == 0) return Backend.fail("No favourite product");
            return Backend.ok("Favourite products", out);
        });
        b.on("user/search-store-products", this::searchStoreProducts);
        b.on("user/grocery/search", req -> {
            JsonObject body = req.json();
            String text = body == null ? req.param("search_text", "") : str(body, "search_text");
            return homeScreen(req, text.toLowerCase(Locale.ROOT));
        });
        b.on("user/grocery/save-product-cart", this::saveCart);
        b.on("user/grocery/delete-product-cart", req -> {
            JsonObject cart = s.find("grocery_carts", "id", req.param("cart_id", ""));
            if (cart == null) return Backend.fail("Cart not found");
            JsonArray kept = new JsonArray();
            for (JsonElement e : cart.getAsJsonArray("products")) {
                if (!str(e.getAsJsonObject(), "product_variant_id").equals(req.param("product_variant_id", ""))) kept.add(e);
            }
            cart.add("products", kept);
            return Backend.ok("Product removed from cart", cartData(cart));
        });
        b.on("user/grocery/apply-remove-promo-code", req -> {
            JsonObject cart = s.find("grocery_carts", "id", req.param("cart_id", ""));
            if (cart == null) return Backend.fail("Cart not found");
            String code = req.param("promo_code", "");
            if (!code.isEmpty()) {
                JsonObject promo = promo(str(cart, "segment_id"), code);
                if (promo == null) return Backend.fail("Invalid promo code");
                if (subTotal(cart) < num(str(promo, "order_minimum_amount"))) {
                    return Backend.fail("Order amount must be at least " + str(promo, "order_minimum_amount"));
                }
            }
            cart.addProperty("promo_code", code);
            return Backend.ok(code.isEmpty() ? "Promo code removed" : "Promo code applied", cartData(cart));
        });
        b.on("user/grocery/place-order", this::placeOrder);
        b.on("user/grocery/get-orders", req -> {
            boolean active = "2".equals(req.param("type", "2"));
            JsonArray out = new JsonArray();
            List<JsonObject> orders = s.findAll("food_orders", "segment_id", req.param("segment_id", ""));
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject o = orders.get(i);
                int st = o.get("order_status").getAsInt();
                if (active == (st != DELIVERED && st != CANCELLED)) out.add(listRow(o));
            }
            if (out.size() == 0) return Backend.fail("No orders");
            return Backend.ok("Orders", out);
        });
        b.on("user/grocery/get-order-details", req -> {
            JsonObject o = s.find("food_orders", "id", req.param("order_id", ""));
            if (o == null) return Backend.fail("Order not found");
            return Backend.ok("Order details", details(o));
        });
    }

    // ---- home, store page and search ----

    /** GroceryHomeRequest (segment_id, latitude, longitude) in the body, page in the query. */
    String homeScreen(Request req) {
        return homeScreen(req, null);
    }

    String homeScreen(Request req, String text) {
        JsonObject body = req.json();
        String segment = body != null && body.has("segment_id") ? str(body, "segment_id") : req.param("segment_id", "");
        double[] at = body != null && body.has("latitude")
                ? new double[] {num(str(body, "latitude")), num(str(body, "longitude"))} : position(req);
        JsonArray stores = new JsonArray();
        for (JsonObject r : s.findAll("food_restaurants", "segment_id", segment)) {
            if (km(at, r) > RADIUS_KM) continue;
            if (text != null && !matches(r, text)) continue;
            stores.add(r);
        }
        if (stores.size() == 0) return Backend.fail(text == null ? "No store is serving your area" : "No store found");
        if (stores.size() == 1 && text == null) return home(stores.get(0).getAsJsonObject(), segment, at);
        JsonObject data = new JsonObject();
        data.addProperty("business_segment_id", 0);
        data.addProperty("multi_store", true);
        data.addProperty("current_page", "1");
        data.addProperty("next_page_url", "");
        JsonArray cells = new JsonArray();
        JsonArray banners = banners(segment, "0");
        if (banners.size() > 0) cells.add(cell("BANNER_CELL", banners));
        cells.add(cell("TITLE", single(title("Stores near you"))));
        JsonArray storeCells = new JsonArray();
        for (JsonElement e : stores) storeCells.add(storeCell(e.getAsJsonObject(), at));
        cells.add(cell("STORE_CELL", storeCells));
        data.add("response_data", cells);
        return Backend.ok("Home", data);
    }

    boolean matches(JsonObject store, String text) {
        if (str(store, "title").toLowerCase(Locale.ROOT).contains(text)) return true;
        for (JsonObject p : s.findAll("grocery_products", "store_id", str(store, "id"))) {
            if (str(p, "title").toLowerCase(Locale.ROOT).contains(text)) return true;
        }
        return false;
    }

    /** The page of one store: its banners, categories and products. */
    String home(JsonObject store, String segment, double[] at) {
        String id = str(store, "id");
        JsonObject data = new JsonObject();
        data.add("business_segment_id", store.get("id"));
        data.addProperty("multi_store", false);
        data.addProperty("current_page", "1");
        data.addProperty("next_page_url", "");
        JsonArray cells = new JsonArray();
        JsonArray banners = banners(str(store, "segment_id"), id);
        if (banners.size() > 0) cells.add(cell("BANNER_CELL", banners));
        JsonArray categories = new JsonArray();
        for (JsonObject c : s.findAll("grocery_categories", "business_segment_id", id)) {
            if (!"0".equals(str(c, "parent_id"))) continue;
            JsonObject cc = new JsonObject();
            cc.add("id", c.get("id"));
            cc.add("title", c.get("title"));
            cc.add("image", c.get("image"));
            cc.add("business_segment_id", store.get("id"));
            categories.add(cc);
        }
        if (categories.size() > 0) {
            cells.add(cell("TITLE", single(title("Categories"))));
            cells.add(cell("CATEGORY_CELL", categories));
        }
        JsonArray products = new JsonArray();
        for (JsonObject p : s.findAll("grocery_products", "store_id", id)) {
            JsonObject pc = product(p);
            pc.addProperty("type", "PRODUCT");
            pc.add("business_segment_id", store.get("id"));
            pc.add("is_business_segment_open", store.get("is_business_segment_open"));
            products.add(pc);
        }
        if (products.size() > 0) {
            cells.add(cell("TITLE", single(title("Products"))));
            cells.add(cell("PRODUCT_CELL", products));
        }
        data.add("response_data", cells);
        return Backend.ok(str(store, "title"), data);
    }

    JsonArray banners(String segment, String store) {
        JsonArray out = new JsonArray();
        for (JsonObject banner : s.findAll("grocery_banners", "segment_id", segment)) {
            if (!str(banner, "business_segment_id").equals(store)) continue;
            JsonObject c = new JsonObject();
            c.add("id", banner.get("id"));
            c.add("title", banner.get("title"));
            c.add("image", banner.get("image"));
            c.add("redirect_url", banner.get("redirect_url"));
            out.add(c);
        }
        return out;
    }

    JsonObject storeCell(JsonObject r, double[] at) {
        JsonObject c = new JsonObject();
        c.add("id", r.get("id"));
        c.add("business_segment_id", r.get("id"));
        c.add("title", r.get("title"));
        c.add("image", r.get("image"));
        c.addProperty("rating", str(r, "rating"));
        c.addProperty("distance", FoodEndpoints.distanceText(at, r));
        c.add("style", r.get("style"));
        c.add("open_time", r.get("open_time"));
        c.add("currency", r.get("currency"));
        c.add("is_business_segment_open", r.get("is_business_segment_open"));
        return c;
    }

    JsonObject product(JsonObject p) {
        JsonObject c = new JsonObject();
        for (String k : new String[] {"id", "product_id", "store_id", "title", "weight_unit", "price", "currency", "image",
                "product_description", "ingredients", "manage_inventory", "stock_quantity", "product_availability"}) {
            c.add(k, p.get(k));
        }
        c.addProperty("formatted_price", "");
        c.addProperty("discounted_price", "");
        c.addProperty("formatted_discounted_price", "");
        c.addProperty("discount", "");
        return c;
    }

    static JsonObject cell(String title, JsonArray contents) {
        JsonObject c = new JsonObject();
        c.addProperty("cell_title", title);
        c.add("cell_contents", contents);
        return c;
    }

    static JsonObject title(String text) {
        JsonObject t = new JsonObject();
        t.addProperty("title", text);
        return t;
    }

    static JsonArray single(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /** Stores of the segment near the position whose title or products contain search_text. */
    String searchStoreProducts(Request req) {
        String text = req.param("search_text", "").trim().toLowerCase(Locale.ROOT);
        if (text.isEmpty()) return Backend.fail("Please enter a text to search");
        double[] at = position(req);
        JsonArray out = new JsonArray();
        for (JsonObject r : s.findAll("food_restaurants", "segment_id", req.param("segment_id", ""))) {
            if (km(at, r) > RADIUS_KM) continue;
            boolean storeMatches = str(r, "title").toLowerCase(Locale.ROOT).contains(text);
            JsonArray products = new JsonArray();
            for (JsonObject p : s.findAll("grocery_products", "store_id", str(r, "id"))) {
                if (!storeMatches && !str(p, "title").toLowerCase(Locale.ROOT).contains(text)) continue;
                JsonObject ap = new JsonObject();
                ap.add("id", p.get("id"));
                ap.add("product_id", p.get("product_id"));
                ap.addProperty("product_name", str(p, "title") + " " + str(p, "weight_unit"));
                ap.add("product_price", p.get("price"));
                ap.add("currency", p.get("currency"));
                ap.add("product_cover_image", p.get("image"));
                ap.add("product_image", p.get("image"));
                ap.add("product_description", p.get("product_description"));
                ap.add("ingredients", p.get("ingredients"));
                ap.add("manage_inventory", p.get("manage_inventory"));
                ap.add("stock_quantity", p.get("stock_quantity"));
                products.add(ap);
            }
            if (!storeMatches && products.size() == 0) continue;
            JsonObject row = new JsonObject();
            row.add("business_segment_id", r.get("id"));
            row.add("title", r.get("title"));
            row.add("time", r.get("time"));
            row.addProperty("rating", str(r, "rating"));
            row.add("arr_products", products);
            out.add(row);
        }
        if (out.size() == 0) return Backend.fail("No result found");
        return Backend.ok("Search result", out);
    }

    // ---- cart ----

    /** CartRequest: a new cart from product_details (update "NO") or one line's new quantity (update "YES"). */
    String saveCart(Request req) {
        JsonObject body = req.json();
        if (body == null) body = new JsonObject();
        String update = str(body, "update");
        JsonObject cart;
        if ("YES".equals(update)) {
            cart = s.find("grocery_carts", "id", str(body, "cart_id"));
            if (cart == null) return Backend.fail("Cart not found");
            String variant = str(body, "product_variant_id");
            int quantity = (int) num(str(body, "quantity"));
            JsonArray lines = new JsonArray();
            for (JsonElement e : cart.getAsJsonArray("products")) {
                JsonObject line = e.getAsJsonObject();
                if (str(line, "product_variant_id").equals(variant)) line.addProperty("quantity", quantity);
                if (line.get("quantity").getAsInt() > 0) lines.add(line);
            }
            cart.add("products", lines);
            if (!stockOk(cart)) return Backend.fail("Only the available stock can be ordered");
        } else {
            JsonArray wanted;
            try {
                wanted = JsonParser.parseString(str(body, "product_details")).getAsJsonArray();
            } catch (RuntimeException e) {
                return Backend.fail("Your cart is empty");
            }
            if (wanted.size() == 0) return Backend.fail("Your cart is empty");
            String store = null;
            JsonArray lines = new JsonArray();
            for (JsonElement e : wanted) {
                JsonObject w = e.getAsJsonObject();
                JsonObject p = s.find("grocery_products", "id", str(w, "product_variant_id"));
                if (p == null) return Backend.fail("Product not found");
                if (store != null && !store.equals(str(p, "store_id"))) return Backend.fail("All products must be from one store");
                store = str(p, "store_id");
                JsonObject line = new JsonObject();
                line.addProperty("product_variant_id", str(w, "product_variant_id"));
                line.addProperty("quantity", (int) num(str(w, "quantity")));
                lines.add(line);
            }
            s.remove("grocery_carts", "business_segment_id", store);
            cart = new JsonObject();
            cart.addProperty("segment_id", str(body, "segment_id"));
            cart.addProperty("service_type_id", str(body, "service_type_id"));
            cart.addProperty("business_segment_id", store);
            cart.addProperty("promo_code", "");
            cart.add("products", lines);
            s.insert("grocery_carts", cart);
        }
        return Backend.ok("Cart", cartData(cart));
    }

    boolean stockOk(JsonObject cart) {
        for (JsonElement e : cart.getAsJsonArray("products")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject p = s.find("grocery_products", "id", str(line, "product_variant_id"));
            if (p.get("manage_inventory").getAsInt() == 1 && line.get("quantity").getAsInt() > p.get("stock_quantity").getAsInt()) return false;
        }
        return true;
    }

    double subTotal(JsonObject cart) {
        double sum = 0;
        for (JsonElement e : cart.getAsJsonArray("products")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject p = s.find("grocery_products", "id", str(line, "product_variant_id"));
            sum += num(str(p, "price")) * line.get("quantity").getAsInt();
        }
        return sum;
    }

    JsonObject promo(String segmentId, String code) {
        for (JsonObject p : s.findAll("promo_codes", "segment_id", segmentId)) {
            if (str(p, "promoCode").equalsIgnoreCase(code)) return p;
        }
        return null;
    }

    double discount(JsonObject cart, double sub) {
        JsonObject promo = str(cart, "promo_code").isEmpty() ? null : promo(str(cart, "segment_id"), str(cart, "promo_code"));
        if (promo == null || sub < num(str(promo, "order_minimum_amount"))) return 0;
        double value = num(str(promo, "promo_code_value"));
        if ("PERCENT".equals(str(promo, "promo_value_type"))) {
            return Math.min(sub * value / 100, num(str(promo, "promo_percentage_maximum_discount")));
        }
        return Math.min(value, sub);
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
            JsonObject p = s.find("grocery_products", "id", str(line, "product_variant_id"));
            int qty = line.get("quantity").getAsInt();
            quantity += qty;
            JsonObject pd = new JsonObject();
            pd.add("product_id", p.get("product_id"));
            pd.add("product_variant_id", p.get("id"));
            pd.addProperty("quantity", qty);
            pd.addProperty("product_price", money(num(str(p, "price"))));
            pd.addProperty("total_price", num(str(p, "price")) * qty);
            pd.add("product_name", p.get("title"));
            pd.add("weight_unit", p.get("weight_unit"));
            pd.add("currency", p.get("currency"));
            pd.addProperty("food_type", 0);
            pd.add("product_cover_image", p.get("image"));
            pd.add("variant_title", p.get("weight_unit"));
            pd.addProperty("discounted_price", "");
            pd.add("manage_inventory", p.get("manage_inventory"));
            pd.add("current_stock", p.get("stock_quantity"));
            pd.addProperty("item_out_of_stock", p.get("manage_inventory").getAsInt() == 1 && qty > p.get("stock_quantity").getAsInt());
            pd.add("arr_option", new JsonArray());
            details.add(pd);
        }
        d.add("product_details", details);
        double sub = subTotal(cart), discount = discount(cart, sub), tax = (sub - discount) * num(str(r, "tax_percent")) / 100;
        double delivery = details.size() == 0 ? 0 : num(str(r, "delivery_charge"));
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
        d.add("payment_method", s.table("food_payment_methods").deepCopy());
        JsonObject cancelText = new JsonObject();
        cancelText.addProperty("cancel_order", false);
        cancelText.addProperty("header", "");
        cancelText.addProperty("body", "");
        d.add("cancel_text", cancelText);
        d.addProperty("cart_out_of_stock", !stockOk(cart));
        d.addProperty("tip_status", false);
        d.addProperty("time_charges_enable", false);
        d.addProperty("time_charges_placeholder", "");
        d.addProperty("upload_prescription", false);
        d.add("time_slot_details", timeSlots(str(cart, "segment_id")));
        return d;
    }

    /** Today and the next two days, each with the segment's slots. */
    JsonArray timeSlots(String segment) {
        JsonArray days = new JsonArray();
        List<JsonObject> slots = s.findAll("grocery_time_slots", "segment_id", segment);
        if (slots.isEmpty()) return days;
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < 3; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("id", i + 1);
            d.addProperty("segment_id", (int) num(segment));
            d.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()));
            d.addProperty("dateFormat", new SimpleDateFormat("dd MMM", Locale.US).format(day.getTime()));
            d.addProperty("day", day.get(Calendar.DAY_OF_WEEK));
            d.addProperty("status", 1);
            d.addProperty("day_title", i == 0 ? "Today" : i == 1 ? "Tomorrow" : new SimpleDateFormat("EEE dd MMM", Locale.US).format(day.getTime()));
            JsonArray times = new JsonArray();
            for (JsonObject slot : slots) {
                JsonObject t = new JsonObject();
                t.add("id", slot.get("id"));
                t.add("service_time_slot_id", slot.get("id"));
                t.add("from_time", slot.get("from_time"));
                t.add("to_time", slot.get("to_time"));
                t.add("slot_time_text", slot.get("slot_time_text"));
                t.addProperty("selected", false);
                t.addProperty("booked", false);
                times.add(t);
            }
            d.add("service_time_slot", times);
            days.add(d);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    // ---- orders ----

    /** The multipart order: cart_id, payment_method_id, delivery_type (2 = scheduled: date and slot needed), tip... */
    String placeOrder(Request req) {
        JsonObject cart = s.find("grocery_carts", "id", req.param("cart_id", ""));
        if (cart == null) return Backend.fail("Cart not found");
        if (cart.getAsJsonArray("products").size() == 0) return Backend.fail("Your cart is empty");
        JsonObject method = s.find("food_payment_methods", "id", req.param("payment_method_id", ""));
        if (method == null) return Backend.fail("Please select a payment method");
        if ("2".equals(req.param("delivery_type", "")) && (req.param("service_time_slot_id", "").isEmpty()
                || req.param("service_time_slot_detail_id", "").isEmpty())) {
            return Backend.fail("Please select a delivery slot");
        }
        JsonObject data = cartData(cart);
        if (data.get("cart_out_of_stock").getAsBoolean()) {
            return Backend.ok("Some products are out of stock", data);
        }
        double total = num(str(data.getAsJsonObject("receipt"), "final_amount")) + num(req.param("tip_amount", "0"));
        if ("Wallet".equals(str(method, "name"))) {
            JsonObject user = AccountEndpoints.currentUser(s, req);
            JsonObject wallet = user == null ? null : s.find("wallets", "user_id", str(user, "id"));
            if (wallet == null || num(str(wallet, "balance")) < total) return Backend.fail("Insufficient wallet balance");
            wallet.addProperty("balance", money(num(str(wallet, "balance")) - total));
        }
        for (JsonElement e : cart.getAsJsonArray("products")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject p = s.find("grocery_products", "id", str(line, "product_variant_id"));
            if (p.get("manage_inventory").getAsInt() == 1) {
                p.addProperty("stock_quantity", p.get("stock_quantity").getAsInt() - line.get("quantity").getAsInt());
            }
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
        o.addProperty("delivery_type", req.param("delivery_type", ""));
        o.addProperty("slot_date", req.param("date", ""));
        o.addProperty("service_time_slot_detail_id", req.param("service_time_slot_detail_id", ""));
        o.addProperty("prescription_image", req.fileName("prescription_image") == null ? "" : req.fileName("prescription_image"));
        double tip = num(req.param("tip_amount", "0"));
        o.addProperty("tip_amount", tip > 0 ? money(tip) : "");
        o.addProperty("order_status", PLACED);
        o.addProperty("order_date", FoodEndpoints.orderDate());
        s.insert("food_orders", o);
        o.addProperty("order_no", "GR" + (1000 + o.get("id").getAsInt()));
        s.remove("grocery_carts", "id", str(cart, "id"));
        JsonObject answer = new JsonObject();
        answer.add("id", o.get("id"));
        answer.addProperty("cart_out_of_stock", false);
        return Backend.ok("Order placed successfully", answer);
    }

    static String statusText(int st) {
        return st == PLACED ? "Placed" : st == ACCEPTED ? "Accepted" : st == DRIVER_ASSIGNED ? "Driver assigned"
                : st == PICKED_UP ? "Picked up" : st == DELIVERED ? "Delivered" : st == CANCELLED ? "Cancelled" : "Pending";
    }

    JsonObject listRow(JsonObject o) {
        JsonObject r = s.find("food_restaurants", "id", str(o, "business_segment_id"));
        JsonObject row = new JsonObject();
        row.add("order_id", o.get("id"));
        row.add("order_no", o.get("order_no"));
        row.add("order_date", o.get("order_date"));
        row.addProperty("deliver_on", str(o, "slot_date"));
        row.addProperty("order_status", statusText(o.get("order_status").getAsInt()));
        row.add("store_name", r.get("title"));
        row.add("store_address", r.get("address"));
        row.add("store_logo", r.get("image"));
        row.add("currency", o.get("currency"));
        row.add("total_amount", o.getAsJsonObject("receipt").get("final_amount"));
        row.addProperty("total_items", str(o.getAsJsonObject("receipt"), "quantity"));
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
        d.addProperty("self_pickup", false);
        d.addProperty("time_charges_enable", false);
        d.addProperty("time_charges_placeholder", "");
        JsonArray products = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("products")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject p = new JsonObject();
            p.add("title", line.get("product_name"));
            p.add("variant_title", line.get("variant_title"));
            p.add("quantity", line.get("quantity"));
            p.add("weight_unit", line.get("weight_unit"));
            p.addProperty("food_type", 0);
            p.add("product_price", line.get("product_price"));
            p.addProperty("total_product_price", money(line.get("total_price").getAsDouble()));
            p.add("arr_option", new JsonArray());
            products.add(p);
        }
        d.add("product_data", products);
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
        d.add("receipt", rb);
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
}
