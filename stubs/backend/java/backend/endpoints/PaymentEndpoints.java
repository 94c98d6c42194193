// Part of the backend stand-in: the payment gateways (providers) the app pays through, and Paystack's API.
package backend.endpoints;

import backend.Backend;
import backend.Endpoints;
import backend.Request;
import backend.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

/**
 * Every payment is a row of table "payments" (data/payments.json): id, gateway (the payment option's
 * slug), payment_option_id, amount, phone, status "pending" | "paid" | "failed" | "cancelled", and the
 * pages it ends on (success_url, fail_url). A provider answers unpaid (pending or failed) until a test or
 * the start command marks the payment paid with the control {@code payment/mark-paid} (id=.., or the
 * latest pending payment; phone=.. / reference=.. approves a charge that a later synchronous request for
 * that phone or bank reference makes; card_number, exp_month, exp_year: the card the payer gave on the
 * provider's page, which a card-save payment adds to the user's cards). {@code payment/mark-failed} marks a
 * payment failed.
 *
 * <p>Each payment keeps user_id, the user whose token made it. A wallet top-up whose provider completes
 * it on the server (its gateway in "provider_top_ups": the app adds no money itself) is credited to that
 * user's wallet once, when it turns paid ({@link #status}).
 *
 * <p>The provider's page of a payment ({@code payment/page/<id>}, handed to the app's web views) leads to
 * the payment's success_url once paid, to its fail_url once failed, and nowhere while pending.
 */
public class PaymentEndpoints implements Endpoints {

    private static final String PAGE = "/multi-service-v3/public/api/payment/page/";

    @Override
    public void register(Backend b) {
        Store s = b.store();

        // ---- the generic flow: make-payment -> provider page / prompt -> payment-status
        b.on("user/online/make-payment", req -> {
            String gateway = gatewayOf(s, req.param("payment_option_id"));
            if (gateway.equals("UNKNOWN")) gateway = req.param("gateway", gateway); // a checkout started without its option
            JsonObject p = create(s, req, gateway, req.param("amount"),
                    req.param("phone", req.param("recipient", req.param("mobile_number", req.param("payment_phone_number", req.param("Phone"))))));
            String id = p.get("id").getAsString();
            JsonObject d = new JsonObject();
            if (gateway.equals("BINANCE")) {
                // Pago Movil: the bank transfer is confirmed (or not) by its reference at once
                settle(s, p, approved(s, "reference", req.param("Reference")));
                d.addProperty("payment_status", paid(p) ? 1 : 0);
                d.addProperty("request_status", paid(p) ? "Payment confirmed" : "Transfer not found for this reference");
                return Backend.ok("payment", d);
            }
            if (gateway.equals("WAAFIPAY")) {
                // the payer answers the prompt while the request lasts: approved (2) when that phone approved it, else declined (3)
                settle(s, p, approved(s, "phone", req.param("phone")));
                d.addProperty("payment_status", paid(p) ? 2 : 3);
                d.addProperty("transaction_status", paid(p) ? "Payment approved" : "Payment declined on the phone");
                return Backend.ok("payment", d);
            }
            if (gateway.equals("MGURUSH")) {
                JsonObject status = new JsonObject();
                status.addProperty("statusCode", 200);
                JsonObject msg = new JsonObject();
                msg.addProperty("txnRefNumber", id);
                msg.addProperty("mobileNumber", req.param("mobile_number"));
                msg.addProperty("currency", req.param("currency"));
                msg.addProperty("requestSource", "USER");
                d.add("status", status);
                d.add("message", msg);
                return Backend.ok("payment request sent", d);
            }
            d.addProperty("transaction_id", id);
            d.addProperty("trasaction_id", id);
            d.addProperty("reference_id", id);
            d.addProperty("url", p.get("url").getAsString());
            d.add("success_url", p.get("success_url"));
            d.add("fail_url", p.get("fail_url"));
            d.add("failed_url", p.get("fail_url"));
            d.addProperty("status", "WAIT");
            d.addProperty("isSuccessful", true);
            d.addProperty("payToken", "pt-" + id);
            d.addProperty("bearer_token", "bt-" + id);
            d.add("redirect_url", p.get("success_url"));
            d.addProperty("deepLink", p.get("url").getAsString());
            JsonObject other = new JsonObject(); // WAAFI's hosted page takes these as form fields
            other.addProperty("hppRequestId", "hpp-" + id);
            other.addProperty("referenceId", id);
            d.add("other", other);
            return Backend.ok("payment created", d);
        });

        b.on("user/online/payment-status", req -> {
            JsonObject p = payment(s, req.param("transaction_id"));
            if (p == null) return Backend.fail("transaction not found");
            String st = p.get("status").getAsString();
            String gateway = p.get("gateway").getAsString();
            JsonObject d = new JsonObject();
            d.addProperty("transaction_status", paid(p) ? 2 : st.equals("pending") ? 1 : 3);
            d.addProperty("request_status", paid(p) ? "success" : st.equals("pending") ? "pending" : "failed");
            d.addProperty("payment_status", paid(p));
            switch (gateway) {
                case "HUB_2":
                    d.addProperty("payment_status", paid(p) ? "DONE" : st.equals("pending") ? "WAIT" : "FAIL");
                    break;
                case "PAWAPAY":
                case "ORANGEMONEYCORE":
                case "ORANGE_MONEY_B2B":
                    d.addProperty("payment_status", paid(p) ? 1 : 0);
                    break;
                case "SAMPAY":
                case "PAYPAY":
                    d.addProperty("request_status", paid(p) ? 2 : st.equals("pending") ? 1 : 3);
                    break;
                default:
            }
            return Backend.ok("payment status", d);
        });

        b.on("user/cancel-transaction", req -> {
            JsonObject p = payment(s, req.param("transaction_id"));
            if (p == null) return Backend.fail("transaction not found");
            if (paid(p)) return Backend.fail("transaction already paid");
            p.addProperty("status", "cancelled");
            return Backend.ok("transaction cancelled", null);
        });

        // ---- the provider's page (web views)
        b.on("payment/page", req -> {
            String path = req.path();
            JsonObject p = payment(s, path.substring(path.lastIndexOf('/') + 1));
            if (p == null) throw new Backend.Reply(404, "<html><body>No such payment</body></html>");
            String st = p.get("status").getAsString();
            String next = paid(p) ? text(p, "success_url") : st.equals("pending") ? "" : text(p, "fail_url");
            return "<html><head>" + (next.isEmpty() ? "" : "<meta http-equiv=\"refresh\" content=\"0;url=" + next + "\">")
                    + "</head><body>Payment " + p.get("id").getAsString() + ": " + st + "</body></html>";
        });

        // ---- Airtel Money (STK prompt, then the app polls)
        b.on("user/airtel/payment", req -> {
            JsonObject p = create(s, req, "AIRTEL", req.param("amount"), req.param("phone", req.param("msisdn")));
            JsonObject d = new JsonObject();
            d.add("id", p.get("id"));
            d.add("transaction_id", p.get("id"));
            return Backend.ok("Approve the payment on your phone", d);
        });
        b.on("user/airtel/check-payment-status", req -> {
            JsonObject p = payment(s, req.param("transaction_id"));
            if (p == null) return Backend.fail("transaction not found");
            JsonObject d = new JsonObject();
            d.addProperty("payment_status", paid(p));
            d.addProperty("transaction_status", paid(p) ? 2 : p.get("status").getAsString().equals("pending") ? 1 : 3);
            d.addProperty("request_status", p.get("status").getAsString());
            return Backend.ok("payment status", d);
        });

        // ---- M-Pesa STK push
        Backend.Handler mpesaSubmit = req -> {
            JsonObject p = create(s, req, "MPESA", req.param("amount"), req.param("phone", req.param("phone_number")));
            JsonObject d = new JsonObject();
            d.add("transaction_id", p.get("id"));
            d.add("id", p.get("id"));
            return Backend.ok("STK push sent to your phone", d);
        };
        b.on("user/mpesa/submit-request", mpesaSubmit);
        b.on("user/mpessaAddmoney", mpesaSubmit);
        b.on("user/mpesa/fetch-transaction-status", req -> {
            JsonObject p = payment(s, req.param("transaction_id"));
            if (p == null || !paid(p) && !text(p, "status").equals("pending")) {
                return Backend.fail(p == null ? "transaction not found" : "Payment " + p.get("status").getAsString());
            }
            if (!paid(p)) return "{\"result\":\"2\",\"message\":\"Payment pending: approve it on your phone\"}"; // no result yet: the app polls on
            return Backend.ok("Payment received", null);
        });

        // ---- AzamPay (the payer approves on the phone; the server then pushes PAYMENT_COMPLETE)
        b.on("user/azampay/providers-list", req -> Backend.ok("providers", s.table("azampay_providers")));
        b.on("user/azampay/send-payment-request", req -> {
            if (req.param("provider", "null").equals("null")) return Backend.fail("Please select a provider");
            JsonObject p = create(s, req, "AZAMPAY", req.param("amount"), req.param("msisdn"));
            JsonObject d = new JsonObject();
            d.addProperty("success", true);
            d.addProperty("transactionId", p.get("id").getAsString());
            d.addProperty("message", "Payment request sent to " + req.param("msisdn") + " through " + req.param("provider") + ": approve it on your phone");
            d.addProperty("messageCode", 0);
            return Backend.ok("payment request sent", d);
        });

        // ---- BillBox: invoice -> payment option -> process -> status
        b.on("user/create-invoice", req -> {
            JsonObject p = create(s, req, "BILLBOX", req.param("amount"), null);
            p.addProperty("invoiceNum", "INV" + p.get("id").getAsString());
            JsonObject d = new JsonObject();
            d.add("invoiceNum", p.get("invoiceNum"));
            return Backend.ok("invoice created", d);
        });
        b.on("user/get-payment-option-list", req -> Backend.ok("payment options", s.table("billbox_options")));
        b.on("user/process-payment", req -> {
            JsonObject p = s.find("payments", "invoiceNum", req.param("invoiceNum"));
            if (p == null) return Backend.fail("invoice not found");
            p.addProperty("phone", req.param("phone"));
            p.addProperty("provider", req.param("provider"));
            JsonObject d = new JsonObject();
            d.addProperty("transaction_id", p.get("id").getAsString());
            return Backend.ok("Approve the payment on your phone", d);
        });
        b.on("user/check-payment-status", req -> {
            JsonObject p = payment(s, req.param("transactionId"));
            if (p == null) return Backend.fail("transaction not found");
            JsonObject d = new JsonObject();
            d.addProperty("status", paid(p) ? "SUCCESS" : p.get("status").getAsString().toUpperCase());
            return Backend.ok("payment status", d);
        });

        // ---- iHela: bank list -> payment page
        b.on("user/get-bank-list", req -> {
            JsonObject d = new JsonObject();
            d.add("banks", s.table("ihela_banks"));
            return Backend.ok("banks", d);
        });
        b.on("user/generate-ihela-url", req -> {
            if (req.param("bank_slug", "").isEmpty()) return Backend.fail("Please select a bank");
            JsonObject p = create(s, req, "iHela", req.param("amount"), null);
            JsonObject d = new JsonObject();
            d.add("payment_url", p.get("url"));
            d.add("return_url", p.get("success_url"));
            return Backend.ok("payment url", d);
        });

        // ---- Moov Money: OTP sent to the phone, then verified once the payer approved
        b.on("user/moov-money/send-verify-otp", req -> {
            if ("VERIFY_OTP".equals(req.param("calling_for"))) {
                JsonObject p = payment(s, req.param("trans_id"));
                if (p == null) return Backend.fail("transaction not found");
                if (req.param("otp", "").isEmpty() || !paid(p)) return Backend.fail("Payment not approved");
                return Backend.ok("Payment successful", null);
            }
            JsonObject p = create(s, req, "MOOVMONEY", req.param("amount"), req.param("phone"));
            JsonObject d = new JsonObject();
            d.addProperty("trans_id", p.get("id").getAsString());
            return Backend.ok("OTP sent to " + req.param("phone"), d);
        });

        // ---- N-Genius: payment page, then the status by the order reference
        b.on("user/n-genius/generate-payment-url", req -> {
            JsonObject p = create(s, req, "N_GENIUS", req.param("amount"), null);
            JsonObject d = new JsonObject();
            d.add("payment_url", p.get("url"));
            d.addProperty("reference", p.get("id").getAsString());
            return Backend.ok("payment url", d);
        });
        b.on("user/n-genius/check-payment-status", req -> {
            JsonObject p = payment(s, req.param("reference"));
            if (p == null || !paid(p)) return Backend.fail("Payment not completed");
            return Backend.ok("Payment completed", null);
        });

        // ---- Orange Money: one request with the OTP the payer generated; paid once approved for that phone
        Backend.Handler orangeCharge = req -> {
            if (req.param("otp", "").isEmpty()) return Backend.fail("Please enter the OTP");
            JsonObject p = create(s, req, "ORANGEMONEY", req.param("amount"), req.param("phone"));
            settle(s, p, approved(s, "phone", req.param("phone")));
            return paid(p) ? Backend.ok("Payment successful", null) : Backend.fail("Payment refused by Orange Money");
        };
        b.on("user/orange-money-payment", orangeCharge);
        b.on("user/orange-money-push", orangeCharge);

        // ---- PawaPay: the payer's mobile money operators
        b.on("user/pawa-pay/get-payment-options", req -> Backend.ok("payment options", s.table("pawapay_correspondents")));

        // ---- Binance / Pago Movil: the banks
        b.on("user/Binance/bank-list", req -> Backend.ok("banks", s.table("pago_movil_banks")));

        // ---- Payaw
        b.on("user/payaw/send-payment-request", req -> {
            JsonObject p = create(s, req, "PAYAW", req.param("amount"), req.param("phone"));
            // The request lasts while the payer answers the prompt: paid when that phone approved it.
            if (approved(s, "phone", req.param("phone"))) settle(s, p, true);
            JsonObject d = new JsonObject();
            d.add("transaction_id", p.get("id"));
            d.add("success_url", p.get("success_url"));
            d.add("fail_url", p.get("fail_url"));
            d.addProperty("transaction_status", "PENDING");
            return Backend.ok("Approve the payment on your phone", d);
        });
        b.on("user/payaw/check-payment-status", req -> {
            JsonObject p = payment(s, req.param("transaction_id"));
            if (p == null) return Backend.fail("transaction not found");
            JsonObject d = new JsonObject();
            d.addProperty("payment_status", paid(p));
            d.addProperty("request_status", p.get("status").getAsString());
            return Backend.ok("payment status", d);
        });

        // ---- Payriff: order page, then the check
        b.on("user/payriff/create-order", req -> {
            JsonObject p = create(s, req, "PAYRIFF", req.param("amount"), null);
            String base = base(req);
            p.addProperty("success_url", base + "/payriff/paymentcomplate?id=" + p.get("id").getAsString());
            p.addProperty("fail_url", base + "/payriff/paymentfail?id=" + p.get("id").getAsString());
            JsonObject d = new JsonObject();
            d.add("url", p.get("url"));
            d.add("webview_url", p.get("url"));
            d.add("transaction_id", p.get("id"));
            d.add("id", p.get("id"));
            return Backend.ok("order created", d);
        });
        b.on("user/payriff/check-payment", req -> {
            JsonObject p = payment(s, req.param("transaction_id"));
            if (p == null || !paid(p)) return Backend.fail("Payment not completed");
            return Backend.ok("Money added to your wallet", null);
        });

        // ---- PayPal (web)
        b.on("user/paypal", req -> {
            JsonObject p = create(s, req, "PAYPAL", req.param("amount"), null);
            String base = base(req);
            p.addProperty("success_url", base + "/paypal/success?id=" + p.get("id").getAsString());
            p.addProperty("fail_url", base + "/paypal/fail?id=" + p.get("id").getAsString());
            JsonObject d = new JsonObject();
            d.add("url", p.get("url"));
            d.add("web_view_data", p.get("url")); // the wallet top-up reads the page here
            d.add("transaction_id", p.get("id"));
            return Backend.ok("paypal", d);
        });

        // ---- Telebirr (web)
        b.on("user/generateTelebirrPayUrl", req -> {
            JsonObject p = create(s, req, "TELEBIRRPAY", req.param("amount"), null);
            JsonObject d = new JsonObject();
            d.add("url", p.get("url"));
            d.add("toPayUrl", p.get("url"));
            d.add("success_url", p.get("success_url"));
            d.add("fail_url", p.get("fail_url"));
            return Backend.ok("telebirr", d);
        });

        // ---- Paystack's API (called by URL): a transaction and its checkout page, which returns to the
        // merchant's callback URL (data "paystack")
        b.on("transaction/initialize", req -> {
            // Any value that starts with "Bearer " is accepted here. Paystack also checks that the
            // key is a valid secret key and rejects an unknown one with 401.
            if (req.header("Authorization") == null || !req.header("Authorization").startsWith("Bearer ")) {
                throw new Backend.Reply(401, "{\"status\":false,\"message\":\"No Authorization header\"}");
            }
            // Paystack takes the amount in the currency's smallest unit (kobo): the payment is of amount/100
            JsonObject p = create(s, req, "PAYSTACK", String.valueOf(Double.parseDouble(req.param("amount", "0")) / 100), null);
            p.addProperty("success_url", text(s.object("paystack"), "callback_url") + "?reference=" + p.get("id").getAsString());
            p.addProperty("fail_url", text(s.object("paystack"), "cancel_url") + "?reference=" + p.get("id").getAsString());
            JsonObject d = new JsonObject();
            d.add("authorization_url", p.get("url"));
            d.addProperty("access_code", "ac" + p.get("id").getAsString());
            d.addProperty("reference", p.get("id").getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("status", true);
            o.addProperty("message", "Authorization URL created");
            o.add("data", d);
            return o.toString();
        });

        // ---- Telr: the card the payment page saved
        b.on("user/telr-save-card", req -> {
            JsonObject card = new JsonObject();
            card.addProperty("token", req.param("token"));
            card.addProperty("last_4digit", req.param("last_4digit"));
            card.addProperty("expire_date", req.param("expire_date"));
            card.addProperty("slug", req.param("slug"));
            s.insert("saved_gateway_cards", card);
            return Backend.ok("Card saved", null);
        });

        // ---- Tranzak (the payer approves on the phone)
        b.on("user/tranzak/send-payment-request", req -> {
            create(s, req, "Tranzak", req.param("amount"), req.param("phone", req.param("phone_number", req.param("mobileWalletNumber"))));
            return Backend.ok("Payment request sent: approve it on your phone", null);
        });

        // ---- Uniwallet: networks -> name enquiry -> debit request -> check
        b.on("user/uniwallet/get-networks", req -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : s.table("uniwallet_networks")) a.add(e.getAsJsonObject().get("name"));
            return Backend.ok("networks", a);
        });
        b.on("user/uniwallet/name-enquiry", req -> {
            for (JsonObject acc : s.findAll("uniwallet_accounts", "network", req.param("network"))) {
                if (text(acc, "phone_number").equals(req.param("phone_number"))) return Backend.ok("account found", acc);
            }
            return Backend.fail("No wallet found for this number on " + req.param("network"));
        });
        b.on("user/uniwallet/debit-request", req -> {
            JsonObject p = create(s, req, "UNIWALLET", req.param("amount"), req.param("phone_number"));
            JsonObject d = new JsonObject();
            d.addProperty("reference_id", p.get("id").getAsString());
            return Backend.ok("Debit request sent", d);
        });
        b.on("user/uniwallet/check-request", req -> {
            JsonObject p = payment(s, req.param("reference_id"));
            if (p == null) return Backend.fail("transaction not found");
            return paid(p) ? Backend.ok("Payment successful", null) : Backend.fail("Payment " + p.get("status").getAsString());
        });

        // ---- Amole OTP, then SenangPay's charge with the token
        b.on("user/amole/otp/generate", req -> {
            JsonObject p = create(s, req, "AMOLE", req.param("amount"), req.param("phone_card_no"));
            JsonObject o = new JsonObject();
            o.addProperty("result", "1");
            o.addProperty("message", "OTP sent");
            o.addProperty("token", "tok" + p.get("id").getAsString());
            return o.toString();
        });
        b.on("senangpay-pay", req -> {
            // by the token of the OTP request, or (from the OTP screen) by the payer's phone or card
            String token = req.param("token", "");
            JsonObject p = token.startsWith("tok") ? payment(s, token.substring(3)) : null;
            if (p == null && !req.param("otp", "").isEmpty()) {
                for (JsonObject x : s.findAll("payments", "phone", req.param("phone_card_no"))) {
                    if (text(x, "gateway").equals("AMOLE")) p = x;
                }
            }
            if (p == null) return Backend.fail("invalid token");
            return paid(p) ? Backend.ok("Payment successful", null) : Backend.fail("Payment not approved");
        });

        // ---- Webxpay (web)
        b.on("user/webxpay/make-payment/user", req -> {
            JsonObject p = create(s, req, "Webxpay", req.param("amount"), null);
            JsonObject d = new JsonObject();
            d.add("url", p.get("url"));
            d.add("success_url", p.get("success_url"));
            d.add("fail_url", p.get("fail_url"));
            d.addProperty("transaction_id", p.get("id").getAsString());
            return Backend.ok("payment created", d);
        });

        // ---- PayGate: the page of a new payment, at the redirect URL its payment option names (params_arr
        // payment_redirect_url, e.g. https://backend.example/multi-service-v3/public/api/paygate/redirect)
        b.on("paygate/redirect", req -> {
            JsonObject p = create(s, req, "PayGate", req.param("amount"), null);
            JsonObject d = new JsonObject();
            d.add("webview_url", p.get("url"));
            return Backend.ok("Open the page", d);
        });

        // ---- PayFast: the merchant's form (posted by the app's web view) makes the payment, then PayFast's
        // page of it; it returns to the form's return_url once paid, to its cancel_url once failed
        b.on("payfast/process", req -> {
            JsonObject p = create(s, req, "PAYFAST", req.param("amount"), null);
            p.addProperty("success_url", req.param("return_url"));
            p.addProperty("fail_url", req.param("cancel_url"));
            // No merchant_id, merchant_key or signature is checked here, and nothing is posted to
            // a notify_url. PayFast validates the merchant and the signature of the form, and
            // sends its payment notification to notify_url.
            return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + p.get("url").getAsString() + "\"></head></html>";
        });

        // ---- controls: the provider's side
        b.control("payment/mark-paid", req -> mark(s, req, "paid"));
        b.control("payment/mark-failed", req -> mark(s, req, "failed"));
    }

    private static String mark(Store s, Request req, String status) {
        for (String key : new String[] {"phone", "reference"}) {
            if (req.param(key) != null && req.param("id") == null) {
                JsonObject a = new JsonObject();
                a.addProperty("key", key);
                a.addProperty("value", req.param(key));
                a.addProperty("status", status);
                s.insert("payment_approvals", a);
                return Backend.ok(key + " " + req.param(key) + " " + status, a);
            }
        }
        JsonObject p = req.param("id") != null ? payment(s, req.param("id")) : null;
        if (p == null && req.param("id") == null) {
            JsonArray all = s.table("payments");
            for (int i = all.size() - 1; i >= 0 && p == null; i--) {
                if (text(all.get(i).getAsJsonObject(), "status").equals("pending")) p = all.get(i).getAsJsonObject();
            }
        }
        if (p == null) return Backend.fail("no such pending payment");
        if (status.equals("paid") && !paid(p)) TaxiTripEndpoints.cardPaid(s, p, req);
        status(s, p, status);
        return Backend.ok("payment " + status, p);
    }

    /** A new pending payment of {@code gateway} with its provider page and the pages it ends on. */
    private static JsonObject create(Store s, Request req, String gateway, String amount, String phone) {
        JsonObject p = new JsonObject();
        p.addProperty("gateway", gateway);
        p.addProperty("payment_option_id", req.param("payment_option_id"));
        p.addProperty("amount", amount);
        p.addProperty("phone", phone);
        JsonObject user = AccountEndpoints.currentUser(s, req);
        p.addProperty("user_id", user == null ? null : text(user, "id"));
        p.addProperty("calling_from", req.param("calling_from", req.param("calling_for", req.param("type"))));
        p.addProperty("booking_id", req.param("booking_id"));
        p.addProperty("save_card", req.param("save_card")); // "1": the payment saves the card it is paid with
        p.addProperty("status", "pending");
        s.insert("payments", p);
        String id = p.get("id").getAsString();
        String base = base(req);
        p.addProperty("url", base + PAGE + id);
        p.addProperty("success_url", base + "/payment/process-payment-success?id=" + id);
        p.addProperty("fail_url", base + "/payment/process-payment-fail?id=" + id);
        return p;
    }

    /** A charge settled at once: paid when approved beforehand, else failed. */
    private static void settle(Store s, JsonObject p, boolean approved) {
        status(s, p, approved ? "paid" : "failed");
    }

    /** Sets the payment's status; a provider-completed top-up (not for a booking) that turns paid credits its user's wallet once. */
    static void status(Store s, JsonObject p, String status) {
        p.addProperty("status", status);
        JsonObject user = s.find("users", "id", text(p, "user_id"));
        if (!paid(p) || p.has("credited") || user == null || !text(p, "booking_id").isEmpty() || text(p, "calling_from").equalsIgnoreCase("BOOKING")) return;
        for (JsonElement g : s.table("provider_top_ups")) {
            if (!Store.text(g).equalsIgnoreCase(text(p, "gateway"))) continue;
            p.addProperty("credited", text(p, "user_id"));
            ProfileEndpoints.credit(s, user, Double.parseDouble(text(p, "amount")), "Money added to wallet", "");
            return;
        }
    }

    /** Whether the control approved a charge for this phone or reference (used up by this charge). */
    static boolean approved(Store s, String key, String value) {
        for (JsonObject a : s.findAll("payment_approvals", "key", key)) {
            if (text(a, "value").equals(String.valueOf(value)) && text(a, "status").equals("paid")) {
                s.table("payment_approvals").remove(a);
                return true;
            }
        }
        return false;
    }

    /** The payment by id; an id sent as the provider's page URL (…?trans_id=N or …/N) is read from it. */
    private static JsonObject payment(Store s, String id) {
        if (id == null) return null;
        String key = id.contains("trans_id=") ? id.substring(id.indexOf("trans_id=") + 9) : id.substring(id.lastIndexOf('/') + 1);
        return s.find("payments", "id", key.trim());
    }

    private static boolean paid(JsonObject p) {
        return text(p, "status").equals("paid");
    }

    /** The slug of a payment option: the configuration's payment options, else table "payment_gateways". */
    private static String gatewayOf(Store s, String optionId) {
        String slug = findSlug(s.object("configuration"), String.valueOf(optionId));
        if (slug != null) return slug;
        JsonObject g = s.find("payment_gateways", "id", optionId);
        return g == null ? "UNKNOWN" : text(g, "slug");
    }

    private static String findSlug(JsonElement e, String id) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                String r = findSlug(x, id);
                if (r != null) return r;
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("slug") && o.has("id") && text(o, "id").equals(id)) return text(o, "slug");
            for (Map.Entry<String, JsonElement> f : o.entrySet()) {
                String r = findSlug(f.getValue(), id);
                if (r != null) return r;
            }
        }
        return null;
    }

    private static String base(Request req) {
        return "http://" + req.header("host");
    }

    private static String text(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : Store.text(v);
    }
}
