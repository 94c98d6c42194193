// Part of the backend stand-in: the user's account — profile, password, CMS pages, referral, SOS
// contacts, wallet (balance, transactions, top-up, transfer, payout), reward points and gifts, logout
// and account deletion.
package backend.endpoints;

import backend.Backend;
import backend.Endpoints;
import backend.Request;
import backend.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Uses the "users" and "tokens" tables of AccountEndpoints (the user is the one whose token the
 * request carries). Its own tables (data/profile.json):
 * <ul>
 * <li>"wallets": user_id, balance. "wallet_transactions": user_id, type (1 received, 2 paid),
 * transaction_name, amount, date, value_color, icon, amount_received_from, amount_transferred_to.
 * A top-up (user/wallet/addMoney) is credited only against a paid, not yet credited row of
 * "payments" (PaymentEndpoints) with that amount: a provider answers unpaid until a test marks the
 * payment paid.</li>
 * <li>"sos_contacts": user_id, name, number. "cms_pages": slug, title, description, content_type
 * (1 HTML text, 2 URL). Object "referral": the offer; the code is the user's referral code.</li>
 * <li>"rewards": user_id, reward_points, used_reward_point, status (1/2 active, 3 fully used, 4
 * expired), expire_date. "reward_accounts": user_id, total_trips. Object "reward_config":
 * point_value (wallet money per point). "reward_gifts": name, image, amount, comment,
 * reward_points, rides. "gift_redemptions": user_id, reward_gift_id.</li>
 * </ul>
 */
public class ProfileEndpoints implements Endpoints {

    private static final int PAGE_SIZE = 10;

    @Override
    public void register(Backend b) {
        Store s = b.store();

        // ---- profile
        b.on("user/edit-profile", req -> {
            JsonObject user = user(s, req);
            String email = AccountEndpoints.plain(s, req.param("email", "")).trim();
            String phone = AccountEndpoints.plain(s, req.param("phone", "")).trim();
            String first = AccountEndpoints.plain(s, req.param("first_name", "")).trim();
            if (first.isEmpty()) return Backend.fail("First name is required");
            JsonObject other = phone.isEmpty() ? null : s.find("users", "phone", phone);
            if (other != null && other != user) return Backend.fail("The phone number is already registered");
            other = email.isEmpty() ? null : s.find("users", "email", email);
            if (other != null && other != user) return Backend.fail("The email is already registered");
            user.addProperty("first_name", first);
            user.addProperty("last_name", AccountEndpoints.plain(s, req.param("last_name", "")).trim());
            if (!email.isEmpty()) user.addProperty("email", email);
            if (!phone.isEmpty()) user.addProperty("phone", phone);
            for (String k : new String[] {"country_id", "user_gender", "smoker_type", "allow_other_smoker"}) {
                if (req.param(k) != null) user.addProperty(k, req.param(k));
            }
            if (req.files().containsKey("profile_image")) {
                user.addProperty("profile_image", "uploads/profile_" + UUID.randomUUID() + ".jpg");
            }
            JsonObject d = new JsonObject();
            d.addProperty("id", str(user, "id"));
            d.addProperty("first_name", AccountEndpoints.cipher(s, str(user, "first_name")));
            d.addProperty("last_name", AccountEndpoints.cipher(s, str(user, "last_name")));
            d.addProperty("email", AccountEndpoints.cipher(s, str(user, "email")));
            d.addProperty("password", str(user, "password"));
            String code = phoneCode(s, str(user, "country_id"));
            d.addProperty("UserPhone", AccountEndpoints.cipher(s, str(user, "phone").startsWith(code) ? str(user, "phone").substring(code.length()) : str(user, "phone")));
            d.addProperty("phone_code", AccountEndpoints.cipher(s, phoneCode(s, str(user, "country_id"))));
            d.addProperty("UserProfileImage", AccountEndpoints.cipher(s, str(user, "profile_image")));
            d.addProperty("user_gender", str(user, "user_gender"));
            d.addProperty("smoker_type", str(user, "smoker_type"));
            d.addProperty("allow_other_smoker", str(user, "allow_other_smoker"));
            return Backend.ok("Profile updated successfully", d);
        });

        b.on("user/change-password", req -> {
            JsonObject user = user(s, req);
            String old = AccountEndpoints.plain(s, req.param("old_password", ""));
            String fresh = AccountEndpoints.plain(s, req.param("new_password", ""));
            if (!old.equals(str(user, "password"))) return Backend.fail("The old password is incorrect");
            if (fresh.length() < 6) return Backend.fail("The password needs at least 6 characters");
            user.addProperty("password", fresh);
            return Backend.ok("Password changed successfully", null);
        });

        b.on("user/cms/pages", req -> {
            JsonObject page = s.find("cms_pages", "slug", req.param("slug", ""));
            if (page == null) return Backend.fail("Page not found");
            return Backend.ok(str(page, "title"), page.deepCopy());
        });

        b.on("user/refer", req -> {
            JsonObject user = user(s, req);
            JsonObject d = s.object("referral").deepCopy();
            String code = str(user, "referral_code");
            d.addProperty("refer_code", code.isEmpty() ? "REF" + str(user, "id") : code);
            d.addProperty("sharing_text", str(d, "sharing_text") + " " + str(d, "refer_code"));
            return Backend.ok("Refer and earn", d);
        });

        b.on("user/logout", req -> {
            user(s, req);
            String token = req.header("Authorization").trim();
            s.remove("tokens", "access_token", token.startsWith("Bearer ") ? token.substring(7).trim() : token);
            return Backend.ok("Logged out successfully", null);
        });

        b.on("user/account-delete", req -> {
            JsonObject user = user(s, req);
            String id = str(user, "id");
            s.remove("tokens", "user_id", id);
            for (String t : new String[] {"sos_contacts", "wallets", "wallet_transactions", "rewards"}) s.remove(t, "user_id", id);
            s.remove("users", "id", id);
            return Backend.ok("Account deleted successfully", null);
        });

        // ---- emergency (SOS) contacts
        b.on("user/sos", req -> {
            JsonObject user = user(s, req);
            JsonArray list = new JsonArray();
            for (JsonObject c : s.findAll("sos_contacts", "user_id", str(user, "id"))) list.add(c.deepCopy());
            if (list.size() == 0) return Backend.fail("No emergency contacts added");
            return Backend.ok("Emergency contacts", list);
        });

        b.on("user/sos/create", req -> {
            JsonObject user = user(s, req);
            String name = req.param("name", "").trim();
            String number = req.param("number", "").trim();
            if (name.isEmpty() || number.isEmpty()) return Backend.fail("Name and number are required");
            JsonObject c = new JsonObject();
            c.addProperty("user_id", str(user, "id"));
            c.addProperty("name", name);
            c.addProperty("number", number);
            s.insert("sos_contacts", c);
            return Backend.ok("Emergency contact added", null);
        });

        b.on("user/sos/distory", req -> {
            JsonObject user = user(s, req);
            JsonObject c = s.find("sos_contacts", "id", req.param("id", "-"));
            if (c == null || !str(c, "user_id").equals(str(user, "id"))) return Backend.fail("Contact not found");
            s.table("sos_contacts").remove(c);
            return Backend.ok("Emergency contact deleted", null);
        });

        // ---- wallet
        b.on("user/wallet/transaction", req -> {
            JsonObject user = user(s, req);
            String filter = req.param("filter", "3");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : s.findAll("wallet_transactions", "user_id", str(user, "id"))) {
                if (filter.equals("3") || str(t, "type").equals(filter)) rows.add(0, t);
            }
            int page = Integer.parseInt(req.param("page", "1"));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) list.add(rows.get(i).deepCopy());
            JsonObject d = new JsonObject();
            d.addProperty("wallet_balance", money(balance(s, user)));
            d.add("recent_transactoin", list);
            JsonObject o = new JsonObject();
            o.addProperty("result", "1");
            o.addProperty("message", "Wallet transactions");
            o.addProperty("next_page_url", rows.size() > page * PAGE_SIZE
                    ? "https://backend.example/multi-service-v3/public/api/user/wallet/transaction?page=" + (page + 1) : "");
            o.add("data", d);
            return o.toString();
        });

        b.on("user/wallet/addMoney", req -> {
            JsonObject user = user(s, req);
            double amount = amount(req.param("amount"));
            if (amount <= 0) return Backend.fail("Please enter a valid amount");
            JsonObject paid = null;
            for (JsonObject p : s.findAll("payments", "status", "paid")) {
                if (!p.has("credited") && Math.abs(amount(str(p, "amount")) - amount) < 0.005) paid = p;
            }
            if (paid == null) return Backend.fail("No completed payment of " + money(amount) + " found");
            paid.addProperty("credited", str(user, "id"));
            credit(s, user, amount, "Money added to wallet", "");
            JsonObject d = new JsonObject();
            d.addProperty("wallet_balance", money(balance(s, user)));
            return Backend.ok("Money added to your wallet", d);
        });

        b.on("user/check-transaction-status", req -> {
            user(s, req);
            for (JsonObject p : s.findAll("payments", "gateway", "UNIWALLET")) {
                if (str(p, "status").equals("pending")) {
                    JsonObject d = new JsonObject();
                    d.addProperty("transaction_id", str(p, "id"));
                    d.addProperty("reference_id", str(p, "reference_id").isEmpty() ? str(p, "id") : str(p, "reference_id"));
                    return Backend.ok("A transaction is pending", d);
                }
            }
            return Backend.fail("No pending transaction");
        });

        b.on("user/check-user", req -> {
            JsonObject user = user(s, req);
            String phone = AccountEndpoints.plain(s, req.param("search_by", "")).trim();
            JsonObject other = phone.isEmpty() ? null : s.find("users", "phone", phone);
            if (other == null) return Backend.fail("No user found with this phone number");
            if (other == user) return Backend.fail("You cannot send money to yourself");
            JsonObject d = new JsonObject();
            d.addProperty("id", other.get("id").getAsInt());
            d.addProperty("first_name", str(other, "first_name"));
            d.addProperty("last_name", str(other, "last_name"));
            d.addProperty("email", str(other, "email"));
            d.addProperty("UserPhone", str(other, "phone"));
            return Backend.ok("User found", d);
        });

        b.on("user/transfer-money", req -> {
            JsonObject user = user(s, req);
            JsonObject receiver = s.find("users", "id", req.param("receiver_id", "-"));
            if (receiver == null) return Backend.fail("Receiver not found");
            double amount = amount(req.param("amount"));
            if (amount <= 0) return Backend.fail("Please enter a valid amount");
            if (balance(s, user) < amount) return Backend.fail("Insufficient wallet balance");
            String from = str(user, "first_name") + " " + str(user, "last_name");
            String to = str(receiver, "first_name") + " " + str(receiver, "last_name");
            debit(s, user, amount, "Money transferred", to);
            credit(s, receiver, amount, "Money received", from);
            return Backend.ok("Money transferred to " + to, null);
        });

        Backend.Handler payout = req -> {
            JsonObject user = user(s, req);
            double amount = amount(req.param("amount"));
            if (amount <= 0) return Backend.fail("Please enter a valid amount");
            if (balance(s, user) < amount) return Backend.fail("Insufficient wallet balance");
            debit(s, user, amount, "Cash out", req.param("phone", ""));
            return Backend.ok("Cash out of " + money(amount) + " requested", null);
        };
        b.on("user/wave-payout", payout);
        b.on("user/orange-money-payout", payout);

        // ---- wallet top-up providers answered here (a row of "payments", unpaid until a test marks it
        // paid with PaymentEndpoints' payment/mark-paid control)
        b.on("user/proxy_pay/initiate_transaction", req -> {
            JsonObject p = payment(s, user(s, req), "PROXYPAY", req.param("amount"));
            JsonObject d = new JsonObject();
            d.addProperty("reference_id", str(p, "id"));
            d.addProperty("entity_code", "11202");
            d.addProperty("amount", str(p, "amount"));
            return Backend.ok("Pay this reference at a bank or ATM", d);
        });

        b.on("user/illicocash/payment", req -> {
            JsonObject user = user(s, req);
            if (amount(req.param("amount")) <= 0) return Backend.fail("Please enter a valid amount");
            JsonObject p = payment(s, user, "ILLICOCASH", req.param("amount"));
            JsonObject d = new JsonObject();
            d.addProperty("invoice_id", str(p, "id"));
            d.addProperty("reference_number", "ILL" + str(p, "id"));
            return Backend.ok("Enter the OTP sent to your phone", d);
        });

        b.on("user/illicocash/payment/confirm", req -> {
            user(s, req);
            JsonObject p = s.find("payments", "id", req.param("invoice_id", "-"));
            if (p == null) return Backend.fail("Invoice not found");
            if (req.param("otp", "").isEmpty()) return Backend.fail("Please enter the OTP");
            if (!str(p, "status").equals("paid")) return Backend.fail("Payment " + str(p, "status"));
            return Backend.ok("Payment confirmed", null);
        });

        b.on("user/verifymobileMoneyDPO", req -> {
            user(s, req);
            JsonObject p = s.find("payments", "id", req.param("TransactionToken", "-"));
            if (p == null) return Backend.fail("Transaction not found");
            if (!str(p, "status").equals("paid")) return Backend.fail("Payment " + str(p, "status"));
            return Backend.ok("Payment verified", null);
        });

        // ---- reward points
        b.on("user/reward-history", req -> {
            JsonObject user = user(s, req);
            JsonArray list = new JsonArray();
            for (JsonObject r : s.findAll("rewards", "user_id", str(user, "id"))) list.add(r.deepCopy());
            JsonObject o = new JsonObject();
            o.addProperty("result", "1");
            o.addProperty("message", "Reward history");
            o.addProperty("total_trips", trips(s, user));
            o.addProperty("total_rewards", points(s, user));
            o.add("data", list);
            return o.toString();
        });

        Backend.Handler redeemPoints = req -> {
            JsonObject user = user(s, req);
            int wanted;
            try {
                wanted = Integer.parseInt(req.param("redeem_points", req.param("reward_points", "")).trim());
            } catch (NumberFormatException e) {
                return Backend.fail("Please enter the points to redeem");
            }
            if (wanted <= 0) return Backend.fail("Please enter the points to redeem");
            if (points(s, user) < wanted) return Backend.fail("You have only " + points(s, user) + " reward points");
            use(s, user, wanted);
            double value = wanted * amount(str(s.object("reward_config"), "point_value"));
            credit(s, user, value, "Reward points redeemed", "");
            return Backend.ok(wanted + " points redeemed: " + money(value) + " added to your wallet", null);
        };
        b.on("user/redeem-reward-point", redeemPoints);
        b.on("user/redeem-reward-points", redeemPoints);

        // ---- reward gifts
        b.on("user/reward-gift-list", req -> {
            JsonObject user = user(s, req);
            JsonObject o = new JsonObject();
            o.addProperty("result", "1");
            o.addProperty("message", "Reward gifts");
            o.addProperty("total_trips", String.valueOf(trips(s, user)));
            o.addProperty("reward_points", String.valueOf(points(s, user)));
            o.add("data", s.table("reward_gifts").deepCopy());
            return o.toString();
        });

        b.on("user/check-eligibility", req -> {
            JsonObject user = user(s, req);
            String why = ineligible(s, user, req.param("reward_gift_id", "-"));
            return why == null ? Backend.ok("You can redeem this gift", null) : Backend.fail(why);
        });

        b.on("user/redeem-reward-gift", req -> {
            JsonObject user = user(s, req);
            String giftId = req.param("reward_gift_id", "-");
            String why = ineligible(s, user, giftId);
            if (why != null) return Backend.fail(why);
            use(s, user, (int) amount(str(s.find("reward_gifts", "id", giftId), "reward_points")));
            JsonObject r = new JsonObject();
            r.addProperty("user_id", str(user, "id"));
            r.addProperty("reward_gift_id", giftId);
            s.insert("gift_redemptions", r);
            return Backend.ok("Reward gift redeemed", null);
        });
    }

    /** The user whose token the request carries; 401 otherwise. */
    private static JsonObject user(Store s, Request req) {
        JsonObject user = AccountEndpoints.currentUser(s, req);
        if (user == null) throw new Backend.Reply(401, Backend.fail("Unauthenticated"));
        return user;
    }

    /** A pending payment row of the provider, as PaymentEndpoints keeps them. */
    private static JsonObject payment(Store s, JsonObject user, String gateway, String amount) {
        JsonObject p = new JsonObject();
        p.addProperty("gateway", gateway);
        p.addProperty("amount", amount);
        p.addProperty("user_id", str(user, "id"));
        p.addProperty("status", "pending");
        return s.insert("payments", p);
    }

    static double balance(Store s, JsonObject user) {
        JsonObject w = s.find("wallets", "user_id", str(user, "id"));
        return w == null ? 0 : amount(str(w, "balance"));
    }

    private static void setBalance(Store s, JsonObject user, double balance) {
        JsonObject w = s.find("wallets", "user_id", str(user, "id"));
        if (w == null) {
            w = new JsonObject();
            w.addProperty("user_id", str(user, "id"));
            w.addProperty("balance", money(balance)); // a new row is seen with its balance
            s.insert("wallets", w);
        }
        w.addProperty("balance", money(balance));
    }

    static void credit(Store s, JsonObject user, double amount, String name, String from) {
        setBalance(s, user, balance(s, user) + amount);
        transaction(s, user, "1", name, amount, "2E7D32", from, "");
    }

    static void debit(Store s, JsonObject user, double amount, String name, String to) {
        setBalance(s, user, balance(s, user) - amount);
        transaction(s, user, "2", name, amount, "C62828", "", to);
    }

    private static void transaction(Store s, JsonObject user, String type, String name, double amount, String color, String from, String to) {
        JsonObject t = new JsonObject();
        t.addProperty("user_id", str(user, "id"));
        t.addProperty("type", type);
        t.addProperty("transaction_name", name);
        t.addProperty("amount", money(amount));
        t.addProperty("date", new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(new Date()));
        t.addProperty("value_color", color);
        t.addProperty("icon", "");
        t.addProperty("amount_received_from", from);
        t.addProperty("amount_transferred_to", to);
        s.insert("wallet_transactions", t);
    }

    /** Unused points of the user's active rewards. */
    private static int points(Store s, JsonObject user) {
        int sum = 0;
        for (JsonObject r : s.findAll("rewards", "user_id", str(user, "id"))) {
            if (active(r)) sum += (int) (amount(str(r, "reward_points")) - amount(str(r, "used_reward_point")));
        }
        return sum;
    }

    /** Uses points from the user's active rewards, oldest first. */
    private static void use(Store s, JsonObject user, int points) {
        for (JsonObject r : s.findAll("rewards", "user_id", str(user, "id"))) {
            if (points <= 0 || !active(r)) continue;
            int total = (int) amount(str(r, "reward_points"));
            int used = (int) amount(str(r, "used_reward_point"));
            int take = Math.min(points, total - used);
            r.addProperty("used_reward_point", String.valueOf(used + take));
            r.addProperty("status", used + take >= total ? "3" : "2");
            points -= take;
        }
    }

    private static boolean active(JsonObject r) {
        return str(r, "status").equals("1") || str(r, "status").equals("2");
    }

    private static int trips(Store s, JsonObject user) {
        JsonObject a = s.find("reward_accounts", "user_id", str(user, "id"));
        return a == null ? 0 : (int) amount(str(a, "total_trips"));
    }

    /** Why the user can't redeem the gift, or null when they can. */
    private static String ineligible(Store s, JsonObject user, String giftId) {
        JsonObject gift = s.find("reward_gifts", "id", giftId);
        if (gift == null) return "Reward gift not found";
        for (JsonObject r : s.findAll("gift_redemptions", "user_id", str(user, "id"))) {
            if (str(r, "reward_gift_id").equals(giftId)) return "You have already redeemed this gift";
        }
        if (trips(s, user) < amount(str(gift, "rides"))) return "Complete " + str(gift, "rides") + " rides to redeem this gift";
        if (points(s, user) < amount(str(gift, "reward_points"))) return "You need " + str(gift, "reward_points") + " reward points to redeem this gift";
        return null;
    }

    private static String phoneCode(Store s, String countryId) {
        for (JsonElement e : s.object("configuration").getAsJsonArray("countries")) {
            if (str(e.getAsJsonObject(), "id").equals(countryId)) return str(e.getAsJsonObject(), "phonecode");
        }
        return "";
    }

    private static double amount(String v) {
        try {
            return Double.parseDouble(v == null ? "" : v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format(Locale.ENGLISH, "%.2f", v);
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? Store.text(o.get(key)) : "";
    }
}
