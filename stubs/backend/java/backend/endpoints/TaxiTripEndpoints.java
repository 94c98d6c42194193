// Part of the backend stand-in: the taxi trip and after (tracking, cancel, chat, receipt, payment, rating,
// tip, history, trip details, invoice, in-drive offers, favourite drivers, support) and the payment
// options and saved cards.
package backend.endpoints;

import static backend.endpoints.TaxiEndpoints.km;
import static backend.endpoints.TaxiEndpoints.num;
import static backend.endpoints.TaxiEndpoints.str;

import backend.Backend;
import backend.Endpoints;
import backend.Request;
import backend.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.stripe.android.model.Token;
import java.util.Locale;

/**
 * Works on the bookings of TaxiEndpoints (table "bookings"; a driver takes one with control
 * {@code taxi/accept}, status 1002) and data/taxitrip.json: cancel reasons, payment methods, saved cards
 * ("taxi_cards"), chats, support queries, invoices. The stand-in driver moves a ride on with the controls
 * {@code taxi/arrived} (1003), {@code taxi/started} (1004) and {@code taxi/ended} (1005: the fare is the
 * vehicle's base_fare + per_km x the distance pickup -> drops + per_min x the minutes at 25 km/h), each
 * sending the matching push (ARRIVED_AT_PICKUP, RIDE_START, END_RIDE); {@code taxi/chat} (booking_id,
 * message) is the driver writing. Cash settles a ride at once, Wallet when the user's balance covers the
 * fare (debited); any other method needs a payment of table "payments" for the booking that a test marked
 * paid (control payment/mark-paid), else it stays pending.
 */
public class TaxiTripEndpoints implements Endpoints {

    static final int ARRIVED = 1003;
    static final int STARTED = 1004;
    static final int ENDED = 1005;
    static final int CANCELLED = 1006;

    private Store s;
    private Backend b;

    @Override
    public void register(Backend backend) {
        b = backend;
        s = backend.store();

        // ---- tracking
        b.on("user/booking/details", req -> {
            JsonObject booking = booking(req);
            if (booking == null) return Backend.fail("Booking not found");
            return Backend.ok("Ride details", rideInfo(booking));
        });
        b.on("user/booking/tracking", req -> {
            JsonObject booking = booking(req);
            if (booking == null) return Backend.fail("Booking not found");
            return Backend.ok("Tracking", tracking(booking));
        });
        b.on("user/booking/change_address", req -> {
            JsonObject booking = booking(req);
            if (booking == null) return Backend.fail("Booking not found");
            if (status(booking) != 1002 && status(booking) != ARRIVED && status(booking) != STARTED) return Backend.fail("The drop can no longer be changed");
            booking.addProperty("drop_location", req.param("location", ""));
            booking.addProperty("drop_latitude", req.param("latitude", ""));
            booking.addProperty("drop_longitude", req.param("longitude", ""));
            JsonArray waypoints = new JsonArray();
            JsonObject w = new JsonObject();
            for (String k : new String[] {"drop_location", "drop_latitude", "drop_longitude"}) w.add(k, booking.get(k));
            waypoints.add(w);
            booking.add("waypoints", waypoints);
            return Backend.ok("Drop location changed", rideInfo(booking));
        });
        b.on("user/in-app-call", req -> {
            if (req.param("call_to", "").isEmpty()) return Backend.fail("No number to call");
            JsonObject call = new JsonObject();
            call.addProperty("call_to", req.param("call_to"));
            call.addProperty("for", req.param("for", ""));
            return Backend.ok("Connecting your call", s.insert("taxi_calls", call));
        });
        b.on("user/booking/cancel", req -> {
            JsonObject booking = booking(req);
            if (booking == null) return Backend.fail("Booking not found");
            int st = status(booking);
            if (st != TaxiEndpoints.SEARCHING && st != 1002 && st != ARRIVED) return Backend.fail("This ride can not be cancelled now");
            booking.addProperty("booking_status", CANCELLED);
            booking.addProperty("cancel_reason_id", req.param("cancel_reason_id", ""));
            return Backend.ok("Ride cancelled", rideInfo(booking));
        });

        // ---- the stand-in driver
        b.control("taxi/arrived", req -> move(req, 1002, ARRIVED, "ARRIVED_AT_PICKUP", "Your driver has arrived"));
        b.control("taxi/started", req -> move(req, ARRIVED, STARTED, "RIDE_START", "Your ride has started"));
        b.control("taxi/ended", req -> {
            JsonObject booking = booking(req);
            if (booking == null) return Backend.fail("Booking not found");
            if (status(booking) != STARTED) return Backend.fail("The ride has not started");
            JsonObject v = s.find("taxi_vehicle_types", "id", booking.get("vehicle_type_id").getAsInt());
            double km = routeKm(booking);
            long minutes = Math.max(1, Math.round(km / TaxiEndpoints.SPEED_KMH * 60));
            double fare = v.get("base_fare").getAsDouble() + v.get("per_km").getAsDouble() * km + v.get("per_min").getAsDouble() * minutes;
            booking.addProperty("travel_distance", String.format(Locale.US, "%.1f km", km));
            booking.addProperty("travel_time", minutes + " min");
            booking.addProperty("fare_amount", Math.round(fare * 100) / 100.0);
            booking.addProperty("booking_status", ENDED);
            booking.addProperty("payment_status", 0);
            push(booking, "END_RIDE", "Your ride has ended");
            return Backend.ok("Ride ended", booking);
        });
        b.control("taxi/chat", req -> {
            JsonObject booking = booking(req);
            if (booking == null) return Backend.fail("Booking not found");
            JsonObject chat = chat(booking, req.param("message", ""), "DRIVER");
            JsonObject payload = payload(booking, "CHAT", req.param("message", ""));
            payload.getAsJsonObject("segment_data").addProperty("sender", "DRIVER");
            payload.getAsJsonObject("segment_data").add("timestamp", chat.get("timestamp"));
            payload.getAsJsonObject("segment_data").add("username", driverOf(booking).get("fullName"));
            b.push(payload);
            return Backend.ok("Message sent", chat);
        });

        // ---- chat
        b.on("user/chat/send_message", req -> {
            JsonObject booking = booking(req);
            if (booking == null) return Backend.fail("Booking not found");
            if (req.param("message", "").trim().isEmpty()) return Backend.fail("Please enter a message");
            JsonObject data = new JsonObject();
            data.add("chat", chat(booking, req.param("message"), "USER"));
            return Backend.ok("Message sent", data);
        });
        b.on("user/chat", req -> {
            JsonObject booking = booking(req);
            if (booking == null) return Backend.fail("Booking not found");
            JsonArray chats = new JsonArray();
            for (JsonObject c : s.findAll("taxi_chats", "booking_id", booking.get("id").getAsString())) chats.add(c);
            JsonObject data = new JsonObject();
            data.add("chat", chats);
            return Backend.ok("Chat", data);
        });

        // ---- receipt, payment, rating, tip
        b.on("user/receipt", req -> {
            JsonObject booking = booking(req);
            if (booking == null) return Backend.fail("Booking not found");
            if (status(booking) != ENDED) return Backend.fail("The ride has not ended yet");
            return Backend.ok("Receipt", receipt(booking));
        });
        b.on("user/booking/make-payment", req -> {
            if (req.param("booking_id", "").isEmpty() && !req.param("outstanding_id", "").isEmpty()) return payOutstanding(req);
            JsonObject booking = booking(req);
            if (booking == null) return Backend.fail("Booking not found");
            if (status(booking) != ENDED) return Backend.fail("The ride has not ended yet");
            if (booking.get("payment_status").getAsInt() == 1) return Backend.ok("Payment already done", null);
            JsonObject method = s.find("taxi_payment_methods", "id", req.param("payment_method_id", str(booking, "payment_method_id")));
            if (method == null) return Backend.fail("Please select a payment method");
            booking.addProperty("payment_method_id", method.get("id").getAsString());
            if ("Wallet".equals(str(method, "name"))) {
                String refused = payFromWallet(s, req, booking.get("fare_amount").getAsDouble() + num(str(booking, "tip_amount")), "Ride paid");
                if (refused != null) return refused;
            } else if (!"Cash".equals(str(method, "name")) && !paid(booking)) {
                return Backend.fail("Payment pending: the " + str(method, "name") + " payment is not confirmed");
            }
            booking.addProperty("payment_status", 1);
            return Backend.ok("Payment done", null);
        });
        b.on("user/rate-to-driver", req -> {
            // food and grocery orders are rated with their segment_slug (FoodEndpoints keeps them)
            if (req.param("segment_slug") != null && !"TAXI".equals(req.param("segment_slug"))) return FoodEndpoints.rateOrder(s, req);
            JsonObject booking = s.find("bookings", "id", req.param("booking_order_id", req.param("booking_id", "")));
            if (booking == null) return Backend.fail("Booking not found");
            if (num(req.param("rating", "0")) <= 0) return Backend.fail("Please give a rating");
            booking.addProperty("user_rating", req.param("rating"));
            booking.addProperty("user_comment", req.param("comment", ""));
            if (req.param("vehicle_rating") != null) booking.addProperty("vehicle_rating", req.param("vehicle_rating"));
            return Backend.ok("Thanks for rating your driver", null);
        });
        b.on("user/add-tip", req -> {
            JsonObject booking = booking(req);
            if (booking == null) return Backend.fail("Booking not found");
            if (num(req.param("tip_amount", "0")) <= 0) return Backend.fail("Please enter a tip amount");
            booking.addProperty("tip_amount", req.param("tip_amount"));
            return Backend.ok("Tip added", null);
        });
        b.on("ccavenue-config", req -> {
            JsonObject c = s.object("taxi_ccavenue").deepCopy();
            c.addProperty("result", "1");
            c.addProperty("message", "CCAvenue");
            return c.toString();
        });

        // ---- history, details, invoice, in-drive
        b.on("user/booking/history/active", req -> history(req, true));
        b.on("user/booking/history", req -> history(req, "ACTIVE".equals(req.param("request_type", ""))));
        b.on("user/booking/history/detail", req -> {
            JsonObject booking = booking(req);
            if (booking == null) return Backend.fail("Booking not found");
            return Backend.ok("Trip details", details(booking));
        });
        b.on("user/booking/invoice", req -> {
            String id = req.path().substring(req.path().lastIndexOf('/') + 1);
            JsonObject booking = s.find("bookings", "id", id);
            if (booking == null) return Backend.fail("Booking not found");
            if (!req.param("email", "").contains("@")) return Backend.fail("Please enter a valid email");
            JsonObject invoice = new JsonObject();
            invoice.addProperty("booking_id", id);
            invoice.addProperty("email", req.param("email"));
            s.insert("taxi_invoices", invoice);
            return Backend.ok("Invoice sent to " + req.param("email"), null);
        });
        b.on("user/in-drive-confirm", req -> {
            JsonObject booking = booking(req);
            if (booking == null) return Backend.fail("Booking not found");
            if (status(booking) != TaxiEndpoints.SEARCHING) return Backend.fail("The booking is no longer open for offers");
            JsonObject offer = null;
            for (JsonObject o : s.findAll("taxi_counter_offers", "booking_id", booking.get("id").getAsString())) {
                if (str(o, "driver_id").equals(req.param("driver_id", ""))) offer = o;
            }
            if (offer == null) return Backend.fail("This driver made no offer");
            booking.addProperty("driver_id", offer.get("driver_id").getAsInt());
            booking.addProperty("offer_amount", str(offer, "amount"));
            booking.addProperty("booking_status", 1002);
            return Backend.ok("Offer accepted", rideInfo(booking));
        });
        b.control("taxi/counter-offer", req -> {
            JsonObject booking = booking(req);
            JsonObject driver = s.find("taxi_drivers", "id", req.param("driver_id", ""));
            if (booking == null || driver == null) return Backend.fail("Booking or driver not found");
            JsonObject offer = new JsonObject();
            offer.addProperty("booking_id", booking.get("id").getAsString());
            offer.add("driver_id", driver.get("id"));
            offer.addProperty("amount", req.param("amount", ""));
            s.insert("taxi_counter_offers", offer);
            b.push(payload(booking, "IN_DRIVE_BOOKING_COUNTER", "A driver made an offer"));
            return Backend.ok("Offer made", offer);
        });

        // ---- favourite drivers, support
        b.on("user/favourite/drivers", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : s.findAll("taxi_drivers", "favourite", true)) {
                JsonObject row = new JsonObject();
                row.add("driver_id", d.get("id"));
                row.add("driver_name", d.get("fullName"));
                row.add("driver_phone", d.get("phoneNumber"));
                row.add("driver_image", d.get("profile_image"));
                row.add("driver_rating", d.get("rating"));
                out.add(row);
            }
            if (out.size() == 0) return Backend.fail("No favourite driver");
            return Backend.ok("Favourite drivers", out);
        });
        b.on("user/customer_support", req -> {
            if (req.param("message", "").isEmpty() || req.param("email", "").isEmpty()) return Backend.fail("Please enter the mandatory details");
            JsonObject query = new JsonObject();
            for (String k : new String[] {"name", "email", "phone", "message"}) query.addProperty(k, req.param(k, ""));
            s.insert("support_queries", query);
            return Backend.ok("Your query has been sent, we will contact you soon", null);
        });

        // control: a user (user_id, default 1) owes an amount from an earlier ride (table outstandings, shown on that user's home banner)
        b.control("taxi/outstanding", req -> {
            JsonObject due = new JsonObject();
            due.addProperty("id", String.valueOf(s.table("outstandings").size() + 1));
            due.addProperty("amount", req.param("amount", "30.00"));
            due.addProperty("currency", req.param("currency", "INR"));
            due.addProperty("paid", false);
            due.addProperty("user_id", req.param("user_id", "1"));
            s.insert("outstandings", due);
            return Backend.ok("Outstanding recorded", due);
        });

        // ---- payment options (P06)
        b.on("user/payment-option", req -> {
            JsonObject out = JsonObjectOk("Payment options");
            JsonArray options = new JsonArray();
            for (JsonElement e : s.table("taxi_payment_methods")) {
                JsonObject m = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("id", m.get("id"));
                row.add("name", m.get("name"));
                row.addProperty("card_id", "");
                row.addProperty("icon", str(m, "icon"));
                row.addProperty("action", true);
                row.addProperty("message", "");
                options.add(row);
            }
            for (JsonElement e : s.table("taxi_cards")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("id", 2);
                row.addProperty("name", str(c, "card_type") + " " + str(c, "card_number"));
                row.add("card_id", c.get("card_id"));
                row.addProperty("icon", "");
                row.addProperty("action", true);
                row.addProperty("message", "");
                options.add(row);
            }
            out.add("data", options);
            out.addProperty("credit_button", true);
            out.addProperty("wallet_button", true);
            return out.toString();
        });
        b.on("user/checkout-payment", req -> {
            JsonObject checkout = s.find("checkouts", "id", req.param("checkout", req.param("checkout_id", "")));
            if (checkout == null) return Backend.fail("Checkout not found");
            JsonObject method = s.find("taxi_payment_methods", "id", req.param("payment_method_id", ""));
            if (method == null) return Backend.fail("Please select a payment method");
            checkout.addProperty("payment_method_id", method.get("id").getAsString());
            checkout.addProperty("card_id", req.param("card_id", ""));
            checkout.add("selectedPaymentMethod", method.deepCopy());
            checkout.addProperty("is_business_trip", req.param("is_business_trip", "false"));
            return Backend.ok("Payment method set", checkout);
        });
        b.on("user/changePaymentOption", req -> {
            JsonObject booking = booking(req);
            if (booking == null) return Backend.fail("Booking not found");
            JsonObject method = s.find("taxi_payment_methods", "id", req.param("payment_method_id", ""));
            if (method == null) return Backend.fail("Please select a payment method");
            booking.addProperty("payment_method_id", method.get("id").getAsString());
            booking.add("selectedPaymentMethod", method.deepCopy());
            return Backend.ok("Payment method changed to " + str(method, "name"), null);
        });

        // ---- saved cards (P06)
        b.on("user/cards", req -> {
            if (s.table("taxi_cards").size() == 0) return Backend.fail("No card saved");
            return Backend.ok("Cards", s.table("taxi_cards"));
        });
        b.on("user/card/delete", req -> {
            if (s.remove("taxi_cards", "card_id", req.param("card_id", "")) == 0) return Backend.fail("Card not found");
            return Backend.ok("Card deleted", null);
        });
        b.on("user/save-card", req -> {
            // a Stripe token stands for the card it was made from, which Stripe hands to the server
            Token token = Token.retrieve(req.param("token"));
            String number = req.param("cc_number", token == null ? "" : token.getCard().getLast4()).replace(" ", "");
            if (number.length() < 4) return Backend.fail("Invalid card details");
            if (req.param("cc_number") != null && (!number.matches("\\d{12,19}") || req.param("exp_month", "").isEmpty() || req.param("exp_year", "").isEmpty())) {
                return Backend.fail("Invalid card details");
            }
            return Backend.ok("Card saved", addCard(s, req.param("payment_option", "CARD"), number,
                    token == null ? req.param("exp_month", "") : String.valueOf(token.getCard().getExpMonth()),
                    token == null ? req.param("exp_year", "") : String.valueOf(token.getCard().getExpYear())));
        });
        b.on("user/card/make-payment", req -> {
            JsonObject card = s.find("taxi_cards", "card_id", req.param("card_id", ""));
            if (card == null) return Backend.fail("Card not found");
            JsonObject p = cardPayment(req, "CARD");
            // the card's bank approves the charge when the control marked it paid beforehand (reference=<card_id>)
            if (PaymentEndpoints.approved(s, "reference", str(card, "card_id"))) p.addProperty("status", "paid");
            if (!"paid".equals(str(p, "status"))) return Backend.fail("Payment pending: the card payment is not confirmed");
            if (!req.param("booking_id", "").isEmpty()) {
                JsonObject booking = booking(req);
                if (booking != null) booking.addProperty("payment_status", 1);
            }
            return Backend.ok("Payment done", p);
        });
        Backend.Handler savePage = req -> {
            JsonObject p = cardPayment(req, "SAVE_CARD");
            if (!req.path().endsWith("generate-payment-url")) p.addProperty("save_card", "1"); // Tap's payment page charges a saved card
            JsonObject data = new JsonObject();
            data.add("webview_url", p.get("url"));
            data.add("payment_url", p.get("url"));
            data.add("success_url", p.get("success_url"));
            data.add("fail_url", p.get("fail_url"));
            data.add("transaction_id", p.get("id"));
            data.add("web_view_data", p.get("url"));
            return Backend.ok("Open the page", data);
        };
        b.on("user/tap/generate-save-card-url", savePage);
        b.on("user/tap/generate-payment-url", savePage);
        b.on("user/payriff/save-card-order", savePage);
        b.on("user/pagoplux/save-card-web-view", savePage);
        b.on("user/flutterwavePaymentRequest", req -> {
            if (!req.param("card_number", "").replace(" ", "").matches("\\d{12,19}")) return Backend.fail("Invalid card details");
            JsonObject p = cardPayment(req, "FLUTTERWAVE");
            p.addProperty("save_card", "1"); // the card entry's card, saved once paid
            p.addProperty("card_number", req.param("card_number"));
            p.addProperty("exp_month", req.param("expiry_month"));
            p.addProperty("exp_year", req.param("expiry_year"));
            JsonObject out = JsonObjectOk("Authorise the payment");
            out.add("redirect", p.get("url"));
            return out.toString();
        });
        b.on("user/serfinsa/make-payment", req -> {
            if (!req.param("card_number", "").replace(" ", "").matches("\\d{12,19}")) return Backend.fail("Invalid card details");
            JsonObject p = cardPayment(req, "SERFINSA");
            // the card's bank approves the charge when the control marked it paid beforehand (reference=<card number>)
            if (PaymentEndpoints.approved(s, "reference", req.param("card_number").replace(" ", ""))) p.addProperty("status", "paid");
            if (!"paid".equals(str(p, "status"))) return Backend.fail("Payment pending: the card payment is not confirmed");
            return Backend.ok("Payment done", p);
        });
    }

    /** An outstanding amount paid from the wallet (if it covers it) or with a saved card whose charge the bank approved. */
    private String payOutstanding(Request req) {
        JsonObject due = s.find("outstandings", "id", req.param("outstanding_id"));
        if (due == null || !str(due, "user_id").equals(AccountEndpoints.userId(s, req))) return Backend.fail("Outstanding not found");
        if (due.get("paid").getAsBoolean()) return Backend.ok("Payment already done", null);
        JsonObject method = s.find("taxi_payment_methods", "id", req.param("payment_method_id", ""));
        if (method == null || "Cash".equals(str(method, "name"))) return Backend.fail("Please select other option");
        double amount = num(str(due, "amount"));
        if ("Wallet".equals(str(method, "name"))) {
            String refused = payFromWallet(s, req, amount, "Outstanding paid");
            if (refused != null) return refused;
        } else {
            JsonObject card = s.find("taxi_cards", "card_id", req.param("card_id", ""));
            if (card == null) return Backend.fail("Card not found");
            if (!PaymentEndpoints.approved(s, "reference", str(card, "card_id"))) return Backend.fail("Payment pending: the card payment is not confirmed");
        }
        due.addProperty("paid", true);
        return Backend.ok("Payment done", null);
    }

    /** Debits the requesting user's wallet by {@code amount} when it covers it: null, else the refusal. */
    static String payFromWallet(Store s, Request req, double amount, String name) {
        JsonObject user = AccountEndpoints.currentUser(s, req);
        if (user == null) return Backend.fail("Unauthenticated");
        if (ProfileEndpoints.balance(s, user) < amount) return Backend.fail("Insufficient wallet balance");
        ProfileEndpoints.debit(s, user, amount, name, "");
        return null;
    }

    /** A card of the user's cards (table taxi_cards), shown by its last four digits and expiry. */
    static JsonObject addCard(Store s, String type, String number, String expMonth, String expYear) {
        JsonObject card = new JsonObject();
        card.addProperty("card_id", "card_" + (s.table("taxi_cards").size() + 1) + "_" + number.substring(number.length() - 4));
        card.addProperty("card_type", type);
        card.addProperty("card_number", "XXXX XXXX XXXX " + number.substring(number.length() - 4));
        card.addProperty("exp_month", expMonth);
        card.addProperty("exp_year", expYear);
        return s.insert("taxi_cards", card);
    }

    /**
     * A payment of a card-save flow (save_card "1") turned paid (control payment/mark-paid): the card it
     * was paid with joins the user's cards: the card sent with the payment, else the one the payer gave
     * on the provider's page (the control's card_number, exp_month, exp_year).
     */
    static void cardPaid(Store s, JsonObject p, Request req) {
        if (!"1".equals(str(p, "save_card"))) return;
        String number = str(p, "card_number").isEmpty() ? req.param("card_number", "") : str(p, "card_number");
        if (number.length() < 4) return;
        addCard(s, "CARD", number, str(p, "exp_month").isEmpty() ? req.param("exp_month", "") : str(p, "exp_month"),
                str(p, "exp_year").isEmpty() ? req.param("exp_year", "") : str(p, "exp_year"));
    }

    /** user/favourite-driver for a taxi driver (reached through HandymanEndpoints): action 1 adds, 2 removes. */
    static String favouriteDriver(Store s, Request req) {
        JsonObject driver = s.find("taxi_drivers", "id", req.param("driver_id", ""));
        if (driver == null) return Backend.fail("Driver not found");
        boolean add = "1".equals(req.param("action"));
        driver.addProperty("favourite", add);
        return Backend.ok(add ? "Driver added to favourites" : "Driver removed from favourites", null);
    }

    // --- ride states ------------------------------------------------------------------------------

    private String move(Request req, int from, int to, String notification, String message) {
        JsonObject booking = booking(req);
        if (booking == null) return Backend.fail("Booking not found");
        if (status(booking) != from) return Backend.fail("The ride is not in state " + from);
        booking.addProperty("booking_status", to);
        push(booking, notification, message);
        return Backend.ok(message, booking);
    }

    private void push(JsonObject booking, String type, String message) {
        b.push(payload(booking, type, message));
    }

    private static JsonObject payload(JsonObject booking, String type, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("booking_id", booking.get("id").getAsString());
        data.addProperty("message", message);
        JsonObject p = new JsonObject();
        p.addProperty("notification_type", type);
        p.addProperty("segment_type", "TAXI");
        p.add("segment_data", data);
        p.addProperty("title", message);
        p.addProperty("body", message);
        return p;
    }

    // --- views of a booking ---------------------------------------------------------------------------

    private JsonObject rideInfo(JsonObject booking) {
        JsonObject d = new JsonObject();
        JsonObject driver = driverOf(booking);
        JsonObject v = vehicleOf(booking);
        int st = status(booking);
        d.add("id", booking.get("id"));
        d.addProperty("booking_status", st);
        JsonObject dr = new JsonObject();
        String[] name = str(driver, "fullName").split(" ", 2);
        dr.addProperty("first_name", name[0]);
        dr.addProperty("last_name", name.length > 1 ? name[1] : "");
        dr.addProperty("fullName", str(driver, "fullName"));
        dr.addProperty("phoneNumber", str(driver, "phoneNumber"));
        dr.addProperty("profile_image", str(driver, "profile_image"));
        dr.addProperty("rating", str(driver, "rating"));
        dr.addProperty("current_latitude", str(driver, "current_latitude"));
        dr.addProperty("current_longitude", str(driver, "current_longitude"));
        dr.addProperty("ats_id", "driver_" + str(driver, "id"));
        dr.addProperty("email", "");
        d.add("driver", dr);
        JsonObject location = new JsonObject();
        boolean toPickup = st < STARTED;
        location.addProperty("location_text", toPickup ? str(booking, "pickup_location") : str(booking, "drop_location"));
        location.addProperty("location_editable", !toPickup || st == 1002);
        location.addProperty("trip_status_text", statusText(st));
        location.addProperty("drop_stop_no", "1");
        location.addProperty("location_color", "2ECC71");
        d.add("location", location);
        JsonObject service = new JsonObject();
        service.addProperty("id", num(str(booking, "service_type_id")) == 0 ? 1 : (int) num(str(booking, "service_type_id")));
        service.addProperty("serviceName", str(s.find("taxi_service_types", "id", (int) Math.max(1, num(str(booking, "service_type_id")))), "serviceName"));
        d.add("service_type", service);
        d.add("still_marker", stillMarker(booking));
        d.add("movable_marker", movableMarker(driver));
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("vehicle_number", str(driver, "vehicle_number"));
        vehicle.addProperty("vehicle_color", str(driver, "vehicle_color"));
        vehicle.addProperty("vehicle_make", str(v, "vehicleTypeName"));
        vehicle.addProperty("vehicle_model", str(v, "vehicleTypeName"));
        vehicle.addProperty("vehicle", str(v, "vehicleTypeName"));
        vehicle.addProperty("vehicle_image", str(v, "vehicleTypeImage"));
        d.add("vehicle_details", vehicle);
        d.add("polydata", polydata(booking, driver));
        d.add("sos", s.table("taxi_sos"));
        d.addProperty("ride_otp", 1000 + booking.get("id").getAsInt() * 7 % 9000);
        d.addProperty("otp_enable", 2);
        d.addProperty("free_waiting_time", "0");
        d.addProperty("free_waiting_time_enable", false);
        d.addProperty("sos_visibility", true);
        d.addProperty("cancelable", st == 1002 || st == ARRIVED);
        d.addProperty("tip_status", st == STARTED || st == ENDED);
        d.addProperty("estimate_price", String.format(Locale.US, "%.2f", num(str(booking, "bill_amount")))); // the amount alone: tracking puts the currency before it
        d.addProperty("arrive_timestamp", "");
        d.addProperty("delivery_otp", "");
        d.addProperty("delivery_drop_otp", 0);
        d.addProperty("qr_enable", st == 1002 || st == ARRIVED ? 1 : 0); // the ride OTP as a QR code until the ride starts
        JsonObject payment = new JsonObject();
        JsonObject method = s.find("taxi_payment_methods", "id", str(booking, "payment_method_id"));
        payment.addProperty("payment_method", method == null ? "" : str(method, "name"));
        d.add("payment_method", payment);
        d.addProperty("share_able_link", "https://share.example/ride/" + booking.get("id").getAsString());
        d.addProperty("shareable", true);
        d.addProperty("address_changeable", st == 1002 || st == ARRIVED || st == STARTED);
        return d;
    }

    private JsonObject tracking(JsonObject booking) {
        JsonObject driver = driverOf(booking);
        int st = status(booking);
        JsonObject d = new JsonObject();
        JsonObject location = new JsonObject();
        double[] target = target(booking);
        double dkm = km(num(str(driver, "current_latitude")), num(str(driver, "current_longitude")), target[0], target[1]);
        location.addProperty("location_text", st < STARTED ? str(booking, "pickup_location") : str(booking, "drop_location"));
        location.addProperty("estimate_driver_time", Math.max(1, Math.round(dkm / TaxiEndpoints.SPEED_KMH * 60)) + " min");
        location.addProperty("estimate_driver_distnace", String.format(Locale.US, "%.1f km", dkm));
        location.addProperty("location_editable", st == 1002 || st == ARRIVED || st == STARTED);
        location.addProperty("location_color", "2ECC71");
        d.add("location", location);
        JsonObject movable = movableMarker(driver);
        movable.addProperty("driver_marker_accuracy", "10");
        d.add("movable_marker_type", movable);
        d.add("stil_marker", stillMarker(booking));
        d.add("polydata", polydata(booking, driver));
        d.addProperty("booking_status", String.valueOf(st));
        d.addProperty("cancelable", st == 1002 || st == ARRIVED);
        d.addProperty("tip_status", st == STARTED);
        return d;
    }

    private JsonObject receipt(JsonObject booking) {
        JsonObject driver = driverOf(booking);
        String currency = str(booking, "currency");
        String total = currency + " " + String.format(Locale.US, "%.2f", booking.get("fare_amount").getAsDouble() + num(str(booking, "tip_amount")));
        boolean paid = booking.get("payment_status").getAsInt() == 1;
        JsonObject d = new JsonObject();

        JsonObject info = new JsonObject();
        info.addProperty("value_text", total);
        info.addProperty("value_text_visibility", true);
        info.addProperty("value_text_color", "000000");
        info.addProperty("value_text_style", "BOLD");
        info.addProperty("left_text", str(booking, "travel_distance"));
        info.addProperty("left_text_visibility", true);
        info.addProperty("left_text_color", "333333");
        info.addProperty("left_text_style", "NORMAL");
        info.addProperty("right_text", str(booking, "travel_time"));
        info.addProperty("right_text_visibility", true);
        info.addProperty("right_text_color", "333333");
        info.addProperty("right_text_style", "NORMAL");
        info.addProperty("circular_image", str(driver, "profile_image"));
        info.addProperty("circular_image_visibility", true);
        info.addProperty("circular_text", str(driver, "fullName"));
        info.addProperty("circular_text_one", str(driver, "rating"));
        info.addProperty("circular_text_visibility", true);
        info.addProperty("circular_text_color", "000000");
        info.addProperty("circular_text_style", "NORMAL");
        info.addProperty("pick_locaion", str(booking, "pickup_location"));
        info.addProperty("pick_location_visibility", true);
        info.addProperty("drop_location", str(booking, "drop_location"));
        info.addProperty("drop_location_visibility", true);
        JsonArray drops = new JsonArray();
        if (booking.has("waypoints")) {
            for (JsonElement w : booking.getAsJsonArray("waypoints")) {
                JsonObject a = new JsonObject();
                a.addProperty("address", str(w.getAsJsonObject(), "drop_location"));
                drops.add(a);
            }
        }
        info.add("multiple_drop_location", drops);
        JsonArray values = new JsonArray();
        JsonObject v = s.find("taxi_vehicle_types", "id", booking.get("vehicle_type_id").getAsInt());
        values.add(line("Base fare", currency + " " + String.format(Locale.US, "%.2f", v.get("base_fare").getAsDouble())));
        values.add(line("Distance", str(booking, "travel_distance")));
        values.add(line("Time", str(booking, "travel_time")));
        if (!str(booking, "tip_amount").isEmpty()) values.add(line("Tip", currency + " " + str(booking, "tip_amount")));
        if (booking.has("user_rating")) values.add(line("Your rating", str(booking, "user_rating")));
        values.add(line("Total", total));
        info.add("static_values", values);
        d.add("holder_ride_info", info);

        JsonObject button = new JsonObject();
        button.addProperty("action", paid ? "FINISH" : "MAKE_PAYMENT");
        button.addProperty("text", paid ? "Done" : "Pay " + total);
        button.addProperty("text_color", "FFFFFF");
        button.addProperty("bottom_button_color", "2ECC71");
        button.addProperty("payment_method_id", (int) num(str(booking, "payment_method_id")));
        JsonArray methods = new JsonArray();
        for (JsonElement e : s.table("taxi_payment_methods")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("id", m.get("id"));
            row.add("name", m.get("name"));
            row.addProperty("card_id", "");
            row.addProperty("icon", str(m, "icon"));
            methods.add(row);
        }
        button.add("payment_data", methods);
        d.add("holder_bottom_button", button);

        JsonObject driverData = new JsonObject();
        driverData.addProperty("booking_id", booking.get("id").getAsString());
        driverData.addProperty("driver_id", str(driver, "id"));
        driverData.addProperty("image", str(driver, "profile_image"));
        driverData.addProperty("text", str(driver, "fullName"));
        driverData.addProperty("already_added", driver.has("favourite") && driver.get("favourite").getAsBoolean());
        JsonObject favourite = new JsonObject();
        favourite.addProperty("visibility", true);
        favourite.add("driver_data", driverData);
        d.add("holder_driver_favourite", favourite);
        JsonObject rating = new JsonObject();
        rating.addProperty("visibility", !booking.has("user_rating"));
        rating.add("driver_data", driverData.deepCopy());
        d.add("holder_driver_rating", rating);
        JsonObject vehicleRating = new JsonObject();
        vehicleRating.addProperty("visibility", false);
        JsonObject vehicleData = new JsonObject();
        vehicleData.addProperty("image", str(v, "vehicleTypeImage"));
        vehicleData.addProperty("text", str(v, "vehicleTypeName"));
        vehicleRating.add("vehicle_data", vehicleData);
        d.add("holder_driver_vehicle_rating", vehicleRating);
        JsonObject tip = new JsonObject();
        tip.addProperty("visibility", !booking.has("tip_amount"));
        JsonObject tipData = new JsonObject();
        tipData.addProperty("payment_method_id", str(booking, "payment_method_id"));
        tip.add("data", tipData);
        d.add("ride_tip", tip);
        return d;
    }

    /** The requesting user's rides of the segment sent (segment_id: 1 taxi, 2 delivery; all when none is sent). */
    private String history(Request req, boolean active) {
        JsonArray rows = new JsonArray();
        String segment = req.param("segment_id", "");
        for (JsonObject booking : s.findAll("bookings", "user_id", AccountEndpoints.userId(s, req))) {
            if (!segment.isEmpty() && !segment.equals(str(booking, "segment_id"))) continue;
            int st = status(booking);
            boolean isActive = st >= TaxiEndpoints.SEARCHING && st <= STARTED;
            if (active != isActive) continue;
            JsonObject driver = booking.has("driver_id") ? driverOf(booking) : new JsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("booking_id", booking.get("id").getAsString());
            row.addProperty("pick_text", str(booking, "pickup_location"));
            row.addProperty("pick_visibility", true);
            row.addProperty("drop_location", str(booking, "drop_location"));
            row.addProperty("drop_visibility", true);
            row.addProperty("status_text", statusText(st));
            row.addProperty("value_text", st == ENDED ? str(booking, "currency") + " " + str(booking, "fare_amount") : str(booking, "estimate_bill"));
            row.addProperty("highlighted_text", str(booking, "vehicleTypeName"));
            row.addProperty("vehicle_type", str(booking, "vehicleTypeName"));
            row.addProperty("circular_image", str(booking, "vehicleTypeImage"));
            row.addProperty("highlighted_small_text", str(booking, "estimate_distance"));
            row.addProperty("small_text", str(booking, "estimate_distance"));
            row.addProperty("estimate_bill", str(booking, "estimate_bill"));
            row.addProperty("status_color", "2ECC71");
            row.addProperty("value_color", "000000");
            row.addProperty("highlighted_left_text_color", "000000");
            row.addProperty("driver_block_visibility", booking.has("driver_id"));
            row.addProperty("driver_name", str(driver, "fullName"));
            row.addProperty("driver_image", str(driver, "profile_image"));
            row.addProperty("driver_rating", str(driver, "rating"));
            rows.add(row);
        }
        if (rows.size() == 0) return Backend.fail(active ? "No active ride" : "No past ride");
        JsonObject data = new JsonObject();
        data.add("booking_data", rows);
        JsonObject extra = new JsonObject();
        extra.addProperty("next_url", "");
        data.add("extra_data", extra);
        return Backend.ok(active ? "Active rides" : "Past rides", data);
    }

    private JsonObject details(JsonObject booking) {
        int st = status(booking);
        JsonObject driver = booking.has("driver_id") ? driverOf(booking) : null;
        JsonObject d = new JsonObject();
        JsonObject map = new JsonObject();
        map.addProperty("visibility", true);
        JsonObject mapData = new JsonObject();
        mapData.addProperty("map_image", str(booking, "map_image"));
        map.add("data", mapData);
        d.add("holder_map_image", map);
        JsonObject description = new JsonObject();
        description.addProperty("visibility", true);
        JsonObject desc = new JsonObject();
        desc.addProperty("highlighted_text", statusText(st));
        desc.addProperty("small_text", str(booking, "vehicleTypeName") + " - " + str(booking, "estimate_distance"));
        desc.addProperty("value_text", st == ENDED ? str(booking, "currency") + " " + str(booking, "fare_amount") : str(booking, "estimate_bill"));
        description.add("data", desc);
        d.add("holder_booking_description", description);
        JsonObject pickDrop = new JsonObject();
        pickDrop.addProperty("visibility", true);
        JsonObject pd = new JsonObject();
        pd.addProperty("pick_text", str(booking, "pickup_location"));
        pd.addProperty("drop_text", str(booking, "drop_location"));
        pickDrop.add("data", pd);
        d.add("holder_pickdrop_location", pickDrop);
        JsonObject family = new JsonObject();
        family.addProperty("visibility", false);
        d.add("holder_family_member", family);
        JsonObject holderDriver = new JsonObject();
        holderDriver.addProperty("visibility", driver != null);
        if (driver != null) {
            JsonObject dd = new JsonObject();
            dd.addProperty("driver_name", str(driver, "fullName"));
            dd.addProperty("driver_image", str(driver, "profile_image"));
            dd.addProperty("rating", str(driver, "rating"));
            dd.addProperty("vehicle_text", str(booking, "vehicleTypeName"));
            dd.addProperty("rating_button_visibility", st == ENDED && !booking.has("user_rating"));
            holderDriver.add("data", dd);
        }
        d.add("holder_driver", holderDriver);
        JsonObject metering = new JsonObject();
        metering.addProperty("visibility", st == ENDED);
        JsonArray meter = new JsonArray();
        meter.add(nameValue("Distance", str(booking, "travel_distance")));
        meter.add(nameValue("Time", str(booking, "travel_time")));
        metering.add("data", meter);
        d.add("holder_metering", metering);
        JsonObject receipt = new JsonObject();
        receipt.addProperty("visibility", true);
        JsonArray lines = new JsonArray();
        if (st == ENDED) {
            lines.add(line("Fare", str(booking, "currency") + " " + str(booking, "fare_amount")));
            if (!str(booking, "tip_amount").isEmpty()) lines.add(line("Tip", str(booking, "currency") + " " + str(booking, "tip_amount")));
        } else {
            lines.add(line("Estimated total", str(booking, "estimate_bill")));
        }
        receipt.add("data", lines);
        d.add("holder_receipt", receipt);
        JsonObject inDrive = new JsonObject();
        JsonObject inDriveData = new JsonObject();
        inDriveData.addProperty("timer", 60);
        JsonArray offers = new JsonArray();
        for (JsonObject o : s.findAll("taxi_counter_offers", "booking_id", booking.get("id").getAsString())) {
            JsonObject od = s.find("taxi_drivers", "id", o.get("driver_id").getAsInt());
            JsonObject row = new JsonObject();
            row.add("driver_id", o.get("driver_id"));
            row.addProperty("amount", str(o, "amount"));
            row.addProperty("driver_name", str(od, "fullName"));
            row.addProperty("image", str(od, "profile_image"));
            row.addProperty("rating", str(od, "rating"));
            row.addProperty("trip_count", "0");
            offers.add(row);
        }
        inDriveData.add("counter_offer_drivers", offers);
        inDrive.add("data", inDriveData);
        d.add("holder_in_drive", inDrive);
        JsonObject buttons = new JsonObject();
        buttons.addProperty("track", st >= 1002 && st <= STARTED);
        buttons.addProperty("cancel", st == TaxiEndpoints.SEARCHING || st == 1002 || st == ARRIVED);
        buttons.addProperty("mail_invoice", st == ENDED);
        buttons.addProperty("support", true);
        buttons.addProperty("coupon", false);
        d.add("button_visibility", buttons);
        return d;
    }

    // --- helpers ------------------------------------------------------------------------------------

    private JsonObject booking(Request req) {
        return s.find("bookings", "id", req.param("booking_id", ""));
    }

    private static int status(JsonObject booking) {
        return booking.get("booking_status").getAsInt();
    }

    private JsonObject driverOf(JsonObject booking) {
        JsonObject d = booking.has("driver_id") ? s.find("taxi_drivers", "id", booking.get("driver_id").getAsInt()) : null;
        return d == null ? new JsonObject() : d;
    }

    /** The booking's vehicle type: a delivery's (segment 2) is one of delivery_vehicle_types, which name it "name". */
    private JsonObject vehicleOf(JsonObject booking) {
        if (!"2".equals(str(booking, "segment_id"))) return s.find("taxi_vehicle_types", "id", booking.get("vehicle_type_id").getAsInt());
        JsonObject v = s.find("delivery_vehicle_types", "id", booking.get("vehicle_type_id").getAsInt()).deepCopy();
        v.add("vehicleTypeName", v.get("name"));
        return v;
    }

    /** Whether a test marked a payment of this booking paid (control payment/mark-paid). */
    private boolean paid(JsonObject booking) {
        for (JsonObject p : s.findAll("payments", "booking_id", booking.get("id").getAsString())) {
            if ("paid".equals(str(p, "status"))) return true;
        }
        return false;
    }

    /** A pending card payment of table "payments" with its provider page (see PaymentEndpoints). */
    private JsonObject cardPayment(Request req, String gateway) {
        JsonObject p = new JsonObject();
        p.addProperty("gateway", gateway);
        p.addProperty("amount", req.param("amount", ""));
        p.addProperty("card_id", req.param("card_id", ""));
        p.addProperty("booking_id", req.param("booking_id", ""));
        p.addProperty("status", "pending");
        s.insert("payments", p);
        String base = "http://" + req.header("host");
        String id = p.get("id").getAsString();
        p.addProperty("url", base + "/multi-service-v3/public/api/payment/page/" + id);
        p.addProperty("success_url", base + "/payment/process-payment-success?id=" + id);
        p.addProperty("fail_url", base + "/payment/process-payment-fail?id=" + id);
        return p;
    }

    private JsonObject chat(JsonObject booking, String message, String sender) {
        JsonObject c = new JsonObject();
        c.addProperty("booking_id", booking.get("id").getAsString());
        c.addProperty("message", message);
        c.addProperty("sender", sender);
        c.addProperty("timestamp", System.currentTimeMillis() / 1000);
        return s.insert("taxi_chats", c);
    }

    private static double[] target(JsonObject booking) {
        if (status(booking) < STARTED) return new double[] {num(str(booking, "pickup_latitude")), num(str(booking, "pickup_longitude"))};
        return new double[] {num(str(booking, "drop_latitude")), num(str(booking, "drop_longitude"))};
    }

    private static JsonObject stillMarker(JsonObject booking) {
        double[] t = target(booking);
        JsonObject m = new JsonObject();
        m.addProperty("marker_lat", String.valueOf(t[0]));
        m.addProperty("marker_long", String.valueOf(t[1]));
        m.addProperty("marker_type", status(booking) < STARTED ? "PICK" : "DROP");
        return m;
    }

    private static JsonObject movableMarker(JsonObject driver) {
        JsonObject m = new JsonObject();
        m.addProperty("driver_marker_name", "");
        m.addProperty("driver_marker_lat", str(driver, "current_latitude"));
        m.addProperty("driver_marker_long", str(driver, "current_longitude"));
        m.addProperty("driver_marker_bearing", str(driver, "bearing").isEmpty() ? "0" : str(driver, "bearing"));
        return m;
    }

    /** The straight line driver -> target as an encoded polyline. */
    private static JsonObject polydata(JsonObject booking, JsonObject driver) {
        double[] t = target(booking);
        JsonObject p = new JsonObject();
        p.addProperty("polyline", encode(new double[][] {{num(str(driver, "current_latitude")), num(str(driver, "current_longitude"))}, t}));
        p.addProperty("polyline_color", "333333");
        p.addProperty("polyline_width", "5");
        return p;
    }

    private static String encode(double[][] points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    private static double routeKm(JsonObject booking) {
        double lat = num(str(booking, "pickup_latitude")), lng = num(str(booking, "pickup_longitude"));
        double total = 0;
        JsonArray drops = booking.has("waypoints") ? booking.getAsJsonArray("waypoints") : new JsonArray();
        for (JsonElement d : drops) {
            double dlat = num(str(d.getAsJsonObject(), "drop_latitude")), dlng = num(str(d.getAsJsonObject(), "drop_longitude"));
            total += km(lat, lng, dlat, dlng);
            lat = dlat;
            lng = dlng;
        }
        return total;
    }

    private static String statusText(int st) {
        switch (st) {
            case 1001: return "Searching for a driver";
            case 1002: return "Driver is on the way";
            case ARRIVED: return "Driver has arrived";
            case STARTED: return "On the way to your destination";
            case ENDED: return "Ride completed";
            case CANCELLED: return "Cancelled";
            default: return "Not available";
        }
    }

    private static JsonObject line(String text, String value) {
        JsonObject r = new JsonObject();
        r.addProperty("highlighted_text", text);
        r.addProperty("highlighted_visibility", true);
        r.addProperty("highlighted_style", "NORMAL");
        r.addProperty("highlighted_text_color", "333333");
        r.addProperty("value_text", value);
        r.addProperty("value_textvisibility", true);
        r.addProperty("value_text_style", "NORMAL");
        r.addProperty("value_text_color", "000000");
        r.addProperty("small_text", "");
        r.addProperty("small_text_visibility", false);
        r.addProperty("small_text_color", "333333");
        r.addProperty("small_text_style", "NORMAL");
        return r;
    }

    private static JsonObject nameValue(String name, String value) {
        JsonObject r = new JsonObject();
        r.addProperty("name", name);
        r.addProperty("value", value);
        return r;
    }

    private static JsonObject JsonObjectOk(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "1");
        o.addProperty("message", message);
        return o;
    }
}
