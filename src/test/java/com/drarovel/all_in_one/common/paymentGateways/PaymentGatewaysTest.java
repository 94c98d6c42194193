package com.drarovel.all_in_one.common.paymentGateways;

import static com.drarovel.all_in_one.common.paymentGateways.MoreGatewaysTest.credited;
import static com.drarovel.all_in_one.common.paymentGateways.MoreGatewaysTest.wallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.drarovel.all_in_one.common.SelectedAddress;
import com.drarovel.all_in_one.food.foodUi.cart.CartActivity;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionActivity;
import com.drarovel.all_in_one.multiService.customization.OtpAmole;
import com.drarovel.all_in_one.multiService.customization.paypalwebview.Paypal_WebView;
import com.drarovel.all_in_one.multiService.customization.senangpay.SenangPayPayment;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The payment gateways, each started with the extras its caller passes, against the provider stand-in:
 * unpaid (the provider's default) the gateway never reports SUCCESS; once the test marks the payment
 * paid (control payment/mark-paid) it does. The test plays the WebView: it loads the provider page the
 * screen opened from the stand-in and hands the page's redirect to the screen's WebViewClient.
 */
public class PaymentGatewaysTest extends AppTestBase {

    private final OkHttpClient http = new OkHttpClient();

    @Before
    public void savedSession() {
        MoreGatewaysTest.logIn(app);
        SessionManager session = new SessionManager(app.app);
        session.setAppConfig(Backend.ok("configuration", app.backend.store().object("configuration")));
        session.setPrimaryColor("#2196F3");
        session.setLoadingBar("BallPulseIndicator");
    }

    /** A request to the stand-in, as the caller's screen sends it before opening the gateway. */
    private JsonObject call(String path, String... kv) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) body.add(kv[i], kv[i + 1]);
        Request.Builder r = new Request.Builder().url(app.backend.baseUrl() + "/multi-service-v3/public/api/" + path)
                .post(body.build()).header("Authorization", new SessionManager(app.app).getAccessToken());
        return JsonParser.parseString(http.newCall(r.build()).execute().body().string()).getAsJsonObject();
    }

    private void markPaid(String... kv) throws Exception {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        app.backend.callControl("payment/mark-paid", m);
    }

    /** Plays the WebView: loads the provider page the screen shows and follows its redirect, if any. */
    private void follow(Activity a, String webViewId) throws Exception {
        WebView w = a.findViewById(a.getResources().getIdentifier(webViewId, "id", a.getPackageName()));
        String page = http.newCall(new Request.Builder().url(shadowOf(w).getLastLoadedUrl()).build()).execute().body().string();
        Matcher m = Pattern.compile("url=([^\"]+)\"").matcher(page);
        if (!m.find()) return;
        WebViewClient client = shadowOf(w).getWebViewClient();
        if (client == null) return; // no client: the page navigates on its own
        if (!client.shouldOverrideUrlLoading(w, m.group(1))) client.onPageStarted(w, m.group(1), null);
        app.step();
    }

    /** The screen that pays: starts the gateway for a result and keeps what it hands back. */
    public static class Caller extends Activity {
        Intent result;

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            result = data;
        }
    }

    /** Runs a gateway unpaid then paid: start it for a result (after the caller's request), follow its page. */
    private void unpaidThenPaid(Function<JsonObject, Intent> start, String callerPath, String[] callerParams,
                                String webViewId, String extra, String success) throws Exception {
        for (boolean paid : new boolean[] {false, true}) {
            JsonObject data = callerPath == null ? null : call(callerPath, callerParams).getAsJsonObject("data");
            if (paid && callerPath != null) markPaid();
            Caller c = (Caller) app.start(new Intent(app.app, Caller.class));
            c.startActivityForResult(start.apply(data), 112);
            app.step();
            Activity a = app.current();
            if (webViewId != null && a != c) {
                WebView w = a.findViewById(a.getResources().getIdentifier(webViewId, "id", a.getPackageName()));
                app.waitUntil(() -> shadowOf(w).getLastLoadedUrl() != null, 10000);
                if (paid && callerPath == null) markPaid();
                follow(a, webViewId);
            }
            app.waitUntil(() -> app.current() == c, paid ? 20000 : 7000);
            String got = c.result == null ? null : c.result.getStringExtra(extra);
            if (paid) assertEquals(a.getClass().getSimpleName(), success, got);
            else assertNotEquals(a.getClass().getSimpleName(), success, got);
            if (app.current() != c) app.current().finish();
            app.step();
            c.finish();
            app.step();
        }
    }

    /** What the payer does on a gateway screen; {@code paid}: whether the provider is to take the payment. */
    interface Drive {
        void run(Activity a, boolean paid) throws Exception;
    }

    /** Runs a gateway that takes the payer's details itself, unpaid then paid, and reads its result. */
    private void payThrough(Intent intent, Drive drive, String extra, String success) throws Exception {
        for (boolean paid : new boolean[] {false, true}) {
            Caller c = (Caller) app.start(new Intent(app.app, Caller.class));
            c.startActivityForResult(intent, 112);
            app.step();
            drive.run(app.current(), paid);
            app.waitUntil(() -> app.current() == c, paid ? 25000 : 8000);
            String got = c.result == null ? null : c.result.getStringExtra(extra);
            if (paid) assertEquals(intent.getComponent().getShortClassName(), success, got);
            else assertNotEquals(intent.getComponent().getShortClassName(), success, got);
            if (app.current() != c) app.current().finish();
            app.step();
            c.finish();
            app.step();
        }
    }

    /** Waits for the screen's request to reach the stand-in, then (paid) marks its payment paid. */
    private void sent(String path, int before, boolean paid) throws Exception {
        app.waitUntil(() -> app.backend.requests(path).size() > before, 10000);
        if (paid) markPaid();
    }

    private static final String[] MAKE_PAYMENT = {"amount", "50", "payment_method_id", "4", "calling_from", "USER"};

    private static String[] makePayment(String optionId) {
        String[] p = java.util.Arrays.copyOf(MAKE_PAYMENT, MAKE_PAYMENT.length + 2);
        p[p.length - 2] = "payment_option_id";
        p[p.length - 1] = optionId;
        return p;
    }

    /** Pages the caller opens after its own make-payment request, each ending on SUCCESS once paid. */
    @Test
    public void webPagesOpenedByTheCaller() throws Exception {
        // WIPAY / PESEPAY / DPO-web: the generic web view
        unpaidThenPaid(d -> new Intent(app.app, PaymentGatewayWebView.class).putExtra("url", d.get("url").getAsString())
                        .putExtra("successUrl", d.get("success_url").getAsString()).putExtra("failUrl", d.get("fail_url").getAsString()),
                "user/online/make-payment", makePayment("78"), "webView", "STATUS", "SUCCESS");
        // PAYWEB3: the page's redirect triggers the status check
        unpaidThenPaid(d -> new Intent(app.app, PaywebWebViewActivity.class).putExtra("url", d.get("url").getAsString())
                        .putExtra("successUrl", d.get("success_url").getAsString()).putExtra("failUrl", d.get("fail_url").getAsString())
                        .putExtra("amount", "50").putExtra("transid", d.get("transaction_id").getAsString()).putExtra("pyamnetoptionid", "77"),
                "user/online/make-payment", makePayment("77"), "webView", "STATUS", "SUCCESS");
        // PEACH: the redirect starts polling the status
        unpaidThenPaid(d -> new Intent(app.app, PeachPaymentWebView.class).putExtra("url", d.get("url").getAsString())
                        .putExtra("successUrl", d.get("success_url").getAsString()).putExtra("failUrl", d.get("fail_url").getAsString())
                        .putExtra("amount", "50").putExtra("transid", d.get("transaction_id").getAsString()).putExtra("pyamnetoptionid", "73"),
                "user/online/make-payment", makePayment("73"), "webView", "STATUS", "SUCCESS");
        // MERCADO: the page ends on process-payment-success
        unpaidThenPaid(d -> new Intent(app.app, MercadoCardPayment.class).putExtra("url", d.get("url").getAsString()),
                "user/online/make-payment", makePayment("78"), "webview", "STATUS", "SUCCESS");
        // PESAPAL: the status of the transaction once the page ends
        unpaidThenPaid(d -> new Intent(app.app, PsaPalWeb.class).putExtra("url", d.get("url").getAsString())
                        .putExtra("surl", d.get("success_url").getAsString()).putExtra("furl", d.get("fail_url").getAsString())
                        .putExtra("id", d.get("transaction_id").getAsString()).putExtra("payment_option_id", "74"),
                "user/online/make-payment", makePayment("74"), "webviewx", "STATUS", "SUCCESS");
        // PAYPAL (web): its own order page
        unpaidThenPaid(d -> new Intent(app.app, Paypal_WebView.class).putExtra("data", d.get("url").getAsString())
                        .putExtra("TOP_UP_AMOUNT", "50").putExtra("callingClass", "FareActivity"),
                "user/paypal", MAKE_PAYMENT, "webview", "STATUS", "SUCCESS");
        // UNI5PAY: the caller's payment, the app then polls its status; the server tops the wallet up once paid
        double[] before = wallet(app);
        unpaidThenPaid(d -> new Intent(app.app, Uni5PayActivity.class).putExtra("successURL", d.get("success_url").getAsString())
                        .putExtra("failURL", d.get("fail_url").getAsString()).putExtra("deeplinkURL", d.get("url").getAsString())
                        .putExtra("TransactionId", d.get("transaction_id").getAsString()).putExtra("pyamnetoptionid", "76"),
                "user/online/make-payment", makePayment("76"), null, "STATUS", "SUCCESS");
        credited(app, before, 50);
    }

    /** Screens that ask for the payment themselves and show the provider's page. */
    @Test
    public void gatewaysThatCreateThePayment() throws Exception {
        unpaidThenPaid(d -> new Intent(app.app, PagaditoActivity.class).putExtra("TOP_UP_AMOUNT", "50").putExtra("payment_option", "61"),
                null, null, "webviewx", "STATUS", "SUCCESS");
        double[] before = wallet(app);
        unpaidThenPaid(d -> new Intent(app.app, Webxpay.class).putExtra("TOP_UP_AMOUNT", "50"),
                null, null, "webviewx", "STATUS", "SUCCESS");
        credited(app, before, 50); // Webxpay's payment is the server's to credit
        // N-Genius: its own payment URL, then the status by the order reference
        unpaidThenPaid(d -> new Intent(app.app, NgeniusActivity.class).putExtra("TOP_UP_AMOUNT", "50"),
                null, null, "webviewx", "STATUS", "SUCCESS");
        // SDK gateways without their SDK (Khalti, PayU, Paytm, CinetPay ...): the web checkout
        unpaidThenPaid(d -> new Intent(app.app, com.drarovel.all_in_one.multiService.customization.KhaltiActivity.class)
                .putExtra("TOP_UP_AMOUNT", "50").putExtra("payment_option", "78"), null, null, "webView", "STATUS", "SUCCESS");
    }

    /** N-Genius unpaid: once the payer closes the screen its status checks end. */
    @Test
    public void ngeniusStopsCheckingOnceClosed() throws Exception {
        String status = "user/n-genius/check-payment-status";
        Activity a = app.start(new Intent(app.app, NgeniusActivity.class).putExtra("TOP_UP_AMOUNT", "50"));
        assertTrue(app.waitUntil(() -> app.backend.requests(status).size() == 1, 10000));
        app.idle(500);
        a.finish();
        app.step();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        app.idle(500);
        assertEquals(1, app.backend.requests(status).size());
    }

    /** N-Genius: a refused payment URL takes the loader down. */
    @Test
    public void ngeniusUrlRefusedEndsTheLoader() throws Exception {
        app.backend.on("user/n-genius/generate-payment-url", r -> Backend.fail("N-Genius is not available"));
        app.start(new Intent(app.app, NgeniusActivity.class).putExtra("TOP_UP_AMOUNT", "50"));
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/n-genius/generate-payment-url") != null, 10000));
        app.idle(500);
        assertTrue(app.shownDialogs().isEmpty());
    }

    /** Phone prompts the app polls: Airtel Money, M-Pesa STK push (the caller keeps the transaction id). */
    @Test
    public void pollingGateways() throws Exception {
        SessionManager session = new SessionManager(app.app);
        double[] before = wallet(app);
        unpaidThenPaid(d -> {
            session.setAirtelTransactionId(d.get("id").getAsString());
            return new Intent(app.app, AirtelMoneyPaymentGateway.class);
        }, "user/airtel/payment", new String[] {"amount", "50", "phone", "0977000000", "calling_for", "Wallet"}, null, "STATUS", "SUCCESS");
        credited(app, before, 50); // the top-up's caller adds nothing: the server credits it
        unpaidThenPaid(d -> {
            session.setAirtelTransactionId(d.get("transaction_id").getAsString());
            return new Intent(app.app, MepsaPayementGateway.class);
        }, "user/mpesa/submit-request", new String[] {"amount", "50", "phone", "0712000000"}, null, "STATUS", "SUCCESS");
    }

    /** Wallet top-up pages whose end tops the wallet up: Paystack (its API called by URL), Payriff, Telebirr. */
    @Test
    public void walletTopUpPages() throws Exception {
        double[] before = wallet(app);
        JsonObject d = call("transaction/initialize", "email", "a@b.c", "amount", "5000").getAsJsonObject("data");
        Activity a = app.start(new Intent(app.app, PaystackWebview.class).putExtra("data", d.get("authorization_url").getAsString())
                .putExtra("TOP_UP_AMOUNT", "50"));
        follow(a, "webview");
        assertEquals(null, app.backend.lastRequest("user/wallet/addMoney"));
        markPaid();
        follow(a, "webview");
        app.waitUntil(() -> app.backend.lastRequest("user/wallet/addMoney") != null, 10000);
        assertEquals("50", app.backend.lastRequest("user/wallet/addMoney").param("amount"));
        credited(app, before, 50);

        before = wallet(app);
        d = call("user/payriff/create-order", MAKE_PAYMENT).getAsJsonObject("data");
        a = app.start(new Intent(app.app, PayriffWebView.class).putExtra("data", d.get("url").getAsString())
                .putExtra("TOP_UP_AMOUNT", "50").putExtra("transaction_id", d.get("id").getAsInt()));
        follow(a, "webview");
        assertEquals(null, app.backend.lastRequest("user/payriff/check-payment"));
        credited(app, before, 0);
        markPaid();
        follow(a, "webview");
        app.waitUntil(() -> app.backend.lastRequest("user/payriff/check-payment") != null, 10000);
        assertEquals("1", call("user/payriff/check-payment", "transaction_id", d.get("id").getAsString()).get("result").getAsString());
        credited(app, before, 50);

        // Telebirr's page
        before = wallet(app);
        d = call("user/generateTelebirrPayUrl", MAKE_PAYMENT).getAsJsonObject("data");
        a = app.start(new Intent(app.app, TelebirrActivity.class).putExtra("url", d.get("url").getAsString()).putExtra("TOP_UP_AMOUNT", "50")
                .putExtra("success_url", d.get("success_url").getAsString()).putExtra("fail_url", d.get("fail_url").getAsString()));
        markPaid();
        follow(a, "webView");
        credited(app, before, 50);
    }

    /** Orange Money (wallet): the charge with the payer's OTP tops the wallet up only once approved. */
    @Test
    public void orangeMoneyWalletTopUp() throws Exception {
        for (boolean paid : new boolean[] {false, true}) {
            if (paid) markPaid("phone", "77000001");
            app.start(new Intent(app.app, OrangeMoney.class).putExtra("TOP_UP_AMOUNT", "50"));
            app.type("edit_phonenumber", "77000001");
            app.type("edit_edahabnumber", "1234");
            app.click("Pay");
            app.waitUntil(() -> app.backend.lastRequest("user/orange-money-payment") != null, 10000);
            app.idle(1500);
            assertEquals(paid, app.backend.lastRequest("user/wallet/addMoney") != null);
        }
    }

    /** A gateway page the provider declines ends FAILED; a status check of an unknown payment is refused. */
    @Test
    public void declinedPaymentAndUnknownTransaction() throws Exception {
        JsonObject d = call("user/online/make-payment", makePayment("78")).getAsJsonObject("data");
        app.backend.callControl("payment/mark-failed", new HashMap<>());
        Caller c = (Caller) app.start(new Intent(app.app, Caller.class));
        c.startActivityForResult(new Intent(app.app, PaymentGatewayWebView.class).putExtra("url", d.get("url").getAsString())
                .putExtra("successUrl", d.get("success_url").getAsString()).putExtra("failUrl", d.get("fail_url").getAsString()), 112);
        app.step();
        follow(app.current(), "webView");
        assertEquals("FAILED", c.result.getStringExtra("STATUS"));
        assertEquals("0", call("user/online/payment-status", "transaction_id", "999").get("result").getAsString());
        assertNotNull(app.backend.lastRequest("user/online/payment-status"));
    }

    /** Phone prompts: the screen asks for the payment, the payer approves on the phone, the app polls. */
    @Test
    public void phonePromptGateways() throws Exception {
        String mp = "user/online/make-payment";
        payThrough(new Intent(app.app, FastHubPaymentActivity.class).putExtra("TOP_UP_AMOUNT", "50").putExtra("PAYMENT_OPTION_ID", "66"),
                (a, paid) -> {
                    int n = app.backend.requests(mp).size();
                    app.type("phoneNumberEdt", "712000000");
                    app.click("proceedBtn");
                    sent(mp, n, paid);
                }, "STATUS", "SUCCESS");
        for (Class<?> screen : new Class<?>[] {MGurushPaymentGatewayActivity.class, OrangeMoneyCorePaymentGatewayActivity.class}) {
            payThrough(new Intent(app.app, screen).putExtra("TOP_UP_AMOUNT", "50")
                    .putExtra("payment_option", screen == MGurushPaymentGatewayActivity.class ? "67" : "68"), (a, paid) -> {
                int n = app.backend.requests(mp).size();
                app.type("edt_phone_login", "912000000");
                app.click("Proceed");
                sent(mp, n, paid);
            }, "STATUS", "SUCCESS");
        }
        // Pago Movil: the bank transfer's reference, confirmed by the bank at once
        payThrough(new Intent(app.app, PagoMovilActivity.class).putExtra("TOP_UP_AMOUNT", "50").putExtra("PAYMENT_OPTION_ID", "70"),
                (a, paid) -> {
                    app.waitUntil(() -> app.backend.lastRequest("user/Binance/bank-list") != null, 10000);
                    app.idle(500);
                    if (paid) markPaid("reference", "REF77");
                    app.type("phoneEdt", "04125551234");
                    app.type("referenceEdt", "REF77");
                    app.click("paymentBtn");
                    app.waitUntil(() -> !app.shownDialogs().isEmpty(), 10000);
                    app.click("button1");
                }, "STATUS", "SUCCESS");
        // TINGG: the number, then the provider's page in the iHela web view
        payThrough(new Intent(app.app, TinggActivity.class).putExtra("TOP_UP_AMOUNT", "50").putExtra("payment_option", "69"),
                (a, paid) -> {
                    int n = app.backend.requests(mp).size();
                    app.type("customer_id", "254700000000");
                    app.click("submit_customer_id");
                    sent(mp, n, paid);
                    app.waitUntil(() -> app.current() instanceof IhelaWebviewActivity, 10000);
                    follow(app.current(), "webviewx");
                }, "STATUS", "SUCCESS");
        // Moov Money: OTP sent for the payment, verified once the payer approved it
        payThrough(new Intent(app.app, MoovMoneyActivity.class).putExtra("TOP_UP_AMOUNT", "50"), (a, paid) -> {
            String otp = "user/moov-money/send-verify-otp";
            int n = app.backend.requests(otp).size();
            app.type("phoneNumberEdt", "90000000");
            app.click("SendOtpBtn");
            sent(otp, n, paid);
            app.type("otpEdtitext", "1234");
            app.click("verifyOTPbtN");
            sent(otp, n + 1, false);
        }, "STATUS", "SUCCESS");
        // Orange Money push: one request with the payer's OTP, taken when Orange Money approved that phone
        payThrough(new Intent(app.app, OTPOrangeMoneyActivity.class).putExtra("TOP_UP_AMOUNT", "50"), (a, paid) -> {
            if (paid) markPaid("phone", "77000000");
            app.type("phoneNumberEdt", "77000000");
            app.type("otpEdtitext", "1234");
            app.click("verifyOTPbtN");
            sent("user/orange-money-push", app.backend.requests("user/orange-money-push").size() - 1, false);
        }, "STATUS", "SUCCESS");
        // Payaw: the request lasts while the payer answers on the phone, then one status check
        payThrough(new Intent(app.app, PayawActivity.class).putExtra("TOP_UP_AMOUNT", "50").putExtra("FROM", "WALLET"), (a, paid) -> {
            if (paid) markPaid("phone", "70000001");
            app.type("edt_phone_login", "70000001");
            app.click("Proceed");
            sent("user/payaw/send-payment-request", app.backend.requests("user/payaw/send-payment-request").size() - 1, false);
        }, "STATUS", "SUCCESS");
        // PawaPay: the payer's operator (correspondent), the number, then the status polled
        payThrough(new Intent(app.app, PawaPayActivity.class).putExtra("amount", "50").putExtra("pyamnetoptionid", "71"), (a, paid) -> {
            app.waitUntil(() -> !app.shownDialogs().isEmpty(), 10000);
            android.widget.ListView ops = ((android.app.AlertDialog) app.shownDialogs().get(0)).getListView();
            ops.performItemClick(ops.getChildAt(0), 0, 0);
            int n = app.backend.requests(mp).size();
            app.type("edt_phone_login", "977000000");
            app.click("Proceed");
            sent(mp, n, paid);
        }, "STATUS", "SUCCESS");
        // Edahab: the number, then the provider's page in the generic web view
        payThrough(new Intent(app.app, EdahabPaymentActivity.class).putExtra("TOP_UP_AMOUNT", "50").putExtra("payment_option", "65"),
                (a, paid) -> {
                    int n = app.backend.requests(mp).size();
                    app.type("phone_number_edt", "634000000");
                    app.click("submit_phone_number");
                    sent(mp, n, paid);
                    app.waitUntil(() -> app.current() instanceof PaymentGatewayWebView, 10000);
                    follow(app.current(), "webView");
                }, "STATUS", "SUCCESS");
    }

    /** Card entry (Dibsy), then the provider's 3-D Secure page; an incomplete card (or one without its dashes, or a one-digit year) is not sent. */
    @Test
    public void cardEntryGateway() throws Exception {
        String mp = "user/online/make-payment";
        Intent dibsy = new Intent(app.app, DipsyPaymentActivity.class).putExtra("TOP_UP_AMOUNT", "50").putExtra("PAYMENT_ID", "64")
                .putExtra("CURRENCY", "QAR");
        payThrough(dibsy, (a, paid) -> {
            int n = app.backend.requests(mp).size();
            app.click("addcardbutton");
            app.type("edt_card_number", "4111111111111111");
            app.type("edt_card_holder_name", "A Payer");
            app.type("date_month", "12");
            app.type("date_year", "2030");
            app.type("cvv_edit", "123");
            app.click("addcardbutton");
            app.type("edt_card_number", "4111-1111-1111-1111");
            app.type("date_year", "7");
            app.click("addcardbutton");
            assertEquals(n, app.backend.requests(mp).size());
            app.type("date_year", "2030");
            app.click("addcardbutton");
            sent(mp, n, paid);
            app.waitUntil(() -> app.current() instanceof PaymentGatewayWebView, 10000);
            follow(app.current(), "webView");
        }, "STATUS", "SUCCESS");
    }

    /**
     * Amole OTP (SenangPay): Pizza Point's food cart paid by Amole (payment method 6): the number gets an
     * OTP; the OTP screen's charge is refused until Amole takes it, then the OTP goes back to the cart (forwarded
     * past SenangPayPayment), which places the order with it.
     */
    @Test
    @Config(qualifiers = "w360dp-h1000dp-xhdpi")
    public void foodCartPaidByAmole() throws Exception {
        new SessionManager(app.app).createLoginSession("1", "Asha", "Rao", "asha@example.com", "", "9876543210", "+91", "", "2", "", "", "NORMAL", "PHONE", "INR");
        app.start(new Intent(app.app, FoodMainDescriptionActivity.class).putExtra("FLAG", "3").putExtra("id", "302").putExtra("segment_id", "3")
                .putExtra("image", "").putExtra("time", "40 mins").putExtra("delivery_address", new SelectedAddress("", 28.6139, 77.2090, "Janpath")));
        assertTrue(app.waitUntil(() -> !app.views("add_product").isEmpty(), 20000));
        app.click("add_product", 0);
        app.click("llout_viewCart");
        app.waitFor(CartActivity.class, 20000);
        assertTrue(app.waitUntil(() -> {
            RecyclerView rv = (RecyclerView) app.view("rv_cart");
            if (rv != null && rv.getAdapter() != null) rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            return app.views("txt_payment").size() == 4;
        }, 20000));
        app.click("row", 3); // Amole
        for (boolean paid : new boolean[] {false, true}) {
            app.click("place_order");
            app.waitFor(SenangPayPayment.class, 10000);
            int n = app.backend.requests("user/amole/otp/generate").size();
            app.click("btnNext");
            assertEquals(n, app.backend.requests("user/amole/otp/generate").size()); // no number: no request
            app.type("edt_phone_numbers", "911000000");
            app.click("btnNext");
            app.waitFor(OtpAmole.class, 10000);
            if (paid) markPaid();
            app.type("otpEdtitext", "4321");
            app.click("btnNext");
            app.waitFor(CartActivity.class, 10000);
            assertEquals(0, app.backend.store().table("food_orders").size());
        }
        app.click("place_order");
        assertTrue(app.waitUntil(() -> app.backend.store().table("food_orders").size() == 1, 10000));
        assertEquals("6", app.backend.store().table("food_orders").get(0).getAsJsonObject().get("payment_method_id").getAsString());
        assertEquals("4321", app.backend.lastRequest("user/food/place-order").param("otp_pin"));
    }

    /** AzamPay sends the request to the chosen provider; Uniwallet finds the account, debits it, checks. */
    @Test
    public void providerRequestGateways() throws Exception {
        double[] before = wallet(app);
        Activity a = app.start(new Intent(app.app, AzamPayActivity.class).putExtra("TOP_UP_AMOUNT", "50").putExtra("FROM", "WALLET"));
        app.waitUntil(() -> app.backend.lastRequest("user/azampay/providers-list") != null, 10000);
        app.idle(500);
        app.click("radiobtn");
        app.type("accNumber", "255700000000");
        app.click("proceddBTn");
        app.waitUntil(() -> app.backend.lastRequest("user/azampay/send-payment-request") != null, 10000);
        assertEquals("pending", app.backend.store().table("payments").get(0).getAsJsonObject().get("status").getAsString());
        credited(app, before, 0);
        markPaid();
        credited(app, before, 50);

        before = wallet(app);
        a = app.start(new Intent(app.app, UniwalletActivity.class).putExtra("TOP_UP_AMOUNT", "50"));
        app.waitUntil(() -> app.backend.lastRequest("user/uniwallet/get-networks") != null, 10000);
        app.idle(500);
        app.type("edt_enter_phone", "9876543210");
        app.click("validate_phone_number");
        UniwalletTransactionActivity t = app.waitFor(UniwalletTransactionActivity.class, 10000);
        assertEquals("Asha Verma", t.getIntent().getStringExtra("name"));
        app.click("btnContinue");
        app.waitUntil(() -> app.backend.lastRequest("user/uniwallet/debit-request") != null, 10000);
        app.idle(500);
        app.click("checkStatusBTn");
        app.idle(1500);
        assertEquals(t, app.current());
        credited(app, before, 0);
        markPaid();
        app.click("checkStatusBTn");
        app.waitUntil(t::isFinishing, 10000);
        assertEquals("paid", app.backend.store().table("payments").get(1).getAsJsonObject().get("status").getAsString());
        credited(app, before, 50);
    }

    /** Tranzak: the payment request goes to the payer's phone; the screen then leads back to the wallet. */
    @Test
    public void tranzakSendsThePromptAndReturnsToTheWallet() throws Exception {
        double[] before = wallet(app);
        app.start(new Intent(app.app, TranzakPaymentGatewayActivity.class).putExtra("TOP_UP_AMOUNT", "50").putExtra("TITLE", "Tranzak"));
        app.click("Proceed");
        assertEquals(null, app.backend.lastRequest("user/tranzak/send-payment-request"));
        app.type("edt_phone_login", "670000000");
        app.click("Proceed");
        app.waitUntil(() -> !app.shownDialogs().isEmpty(), 10000);
        assertEquals("pending", app.backend.store().table("payments").get(0).getAsJsonObject().get("status").getAsString());
        app.click("button1");
        assertNotNull(app.waitFor(com.drarovel.all_in_one.multiService.ui.AddMoneyToWalletActivity.class, 10000));
        credited(app, before, 0);
        markPaid(); // Tranzak's callback: the server tops the wallet up
        credited(app, before, 50);
    }
}
