/*
 * Tests payment gateways by driving the wallet top-up: topUp writes a configuration holding one
 * payment option into SessionManager, opens AddMoneyToWalletActivity, enters 50 and taps add
 * money, and each test then waits for that gateway's screen. Because the backend keeps the payment
 * unpaid until markPaid calls its control endpoint, tests check the state before and after that
 * call. The static logIn, wallet and credited helpers take the AppDriver as a parameter, so they
 * do not depend on an instance of this class. wallet and credited compare balance and transaction
 * count, while balance reads the stored amount as text. Some tests start a gateway screen directly
 * with booking extras to check status polling and leaving.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import backend.Backend;

import com.drarovel.all_in_one.multiService.ui.AddMoneyToWalletActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.WalletActivity;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The gateways that PaymentGatewaysTest does not drive, each reached as the wallet top-up
 * reaches it: its payment option the only one configured, 50 entered, "Add money" tapped. The provider
 * answers unpaid until the test marks the payment paid (control payment/mark-paid); the wallet (50.00) is
 * topped up only then, by the app where it reads the result, else by the server.
 */
public class MoreGatewaysTest extends AppTestBase {

    /**
     * Bound for every wait in this class.
     */
    static final long WAIT = 10000;

    @Before
    public void loggedIn() {
        logIn(app);
    }

    /** John logged in (session and token), as the gateway tests here and in LaterGatewaysTest start. */
    static void logIn(com.drarovel.all_in_one.testsupport.AppDriver app) {
        // A token row maps "Bearer john" to user 1, so the backend resolves requests carrying that
        // header; setAccessToken at the end makes the app send it.
        JsonObject token = new JsonObject();
        token.addProperty("access_token", "Bearer john");
        token.addProperty("user_id", "1");
        app.backend.store().insert("tokens", token);
        SessionManager s = new SessionManager(app.app);
        s.setPrimaryColor("#3F51B5");
        s.setLoadingBar("BallPulseIndicator");
        // The user id "1" here matches the token row's user_id, so the session and the server
        // agree on the user.
        s.createLoginSession("1", "John", "Doe", "john@example.com", "", "9876500100", "+91", "", "1", "2", "0", "NORMAL", "PHONE", "USD");
        s.setAccessToken("Bearer john");
    }

    /** John's wallet: its balance and how many transactions it has. */
    static double[] wallet(com.drarovel.all_in_one.testsupport.AppDriver app) {
        // Balance and transaction count packed into one double array so a single assertArrayEquals
        // checks both; the count is widened to double.
        return new double[] {app.backend.store().find("wallets", "user_id", "1").get("balance").getAsDouble(),
                app.backend.store().findAll("wallet_transactions", "user_id", "1").size()};
    }

    /** That John's wallet, read {@code before}, has grown by exactly {@code amount} in one credit (0: unchanged). */
    static void credited(com.drarovel.all_in_one.testsupport.AppDriver app, double[] before, double amount) {
        // Expected state: balance plus amount, and one more transaction only when amount > 0; for
        // example, {50.0, 1} with amount 50 becomes {100.0, 2}, and with amount 0 stays {50.0, 1}.
        double[] want = {before[0] + amount, before[1] + (amount > 0 ? 1 : 0)};
        // The wait's boolean is ignored; the assertion below decides the outcome.
        app.waitUntil(() -> Arrays.equals(want, wallet(app)), WAIT);
        // Idling after a match gives a late or second credit time to land, so an overshoot fails
        // the assertion; with amount 0 this is what proves nothing arrived.
        app.idle(300);
        assertArrayEquals(want, wallet(app), 0.001);
    }

    /** The wallet top-up with one payment option ({@code slug}, {@code id}, {@code params}): 50 entered, "Add money" tapped. */
    private void topUp(String slug, int id, String params) {
        // Works on a deep copy, so the store's configuration object itself stays unchanged.
        JsonObject config = app.backend.store().object("configuration").deepCopy();
        JsonArray options = new JsonArray();
        // The slug serves as name, slug and translation; params is spliced in as raw JSON, so it
        // must be a valid object such as "{}".
        options.add(JsonParser.parseString("{\"id\": " + id + ", \"name\": \"" + slug + "\", \"slug\": \"" + slug
                + "\", \"payment_type\": \"API\", \"payment_option_translation\": \"" + slug + "\", \"params_arr\": " + params + "}"));
        config.add("paymentOption", options);
        // Backend.ok wraps the configuration as a response, and saving it as the app config makes
        // this the only payment option offered.
        new SessionManager(app.app).setAppConfig(Backend.ok("configuration", config));
        app.start(new Intent(app.app, AddMoneyToWalletActivity.class));
        app.type("ed_enter_money", "50");
        app.click("txt_add_money");
    }

    private String balance() {
        return app.backend.store().find("wallets", "user_id", "1").get("balance").getAsString();
    }

    private JsonObject payment() {
        JsonArray all = app.backend.store().table("payments");
        // The last row is the payment most recently created; an empty table makes get(-1) throw
        // IndexOutOfBoundsException.
        return all.get(all.size() - 1).getAsJsonObject();
    }

    private void markPaid() throws Exception {
        app.backend.callControl("payment/mark-paid", new HashMap<>());
    }

    /** The provider page the web view on top opened, once loaded. */
    private String pageShown() {
        WebView w = WebPage.webView(app.current());
        // Waits until the shadow records a load, then returns that URL to compare with the
        // payment's url.
        assertTrue(app.waitUntil(() -> shadowOf(w).getLastLoadedUrl() != null, WAIT));
        return shadowOf(w).getLastLoadedUrl();
    }

    @Test
    public void billBoxTopsUpOnceTheStatusIsSuccess() throws Exception {
        topUp("BILLBOX", 83, "{}");
        app.waitFor(BillBoxActivity.class, WAIT);
        assertTrue(app.waitUntil(() -> !app.views("text1").isEmpty(), WAIT));
        // The first provider choice; the assertion below shows it stores provider "mtn" on the
        // payment.
        app.click("text1", 0);
        assertTrue(app.waitUntil(() -> app.view("completed") != null, WAIT));
        assertEquals("mtn", payment().get("provider").getAsString());
        app.click("completed");
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // throwing.
        assertTrue(app.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("PENDING"), WAIT));
        assertTrue(app.current() instanceof BillBoxActivity);
        markPaid();
        // After markPaid the same button finishes on WalletActivity, and the balance goes from 50
        // to 100.00.
        app.click("completed");
        app.waitFor(WalletActivity.class, WAIT);
        assertTrue(app.waitUntil(() -> "100.00".equals(balance()), WAIT));
    }

    @Test
    public void cashPayShowsThePageOfItsPayment() throws Exception {
        double[] before = wallet(app);
        topUp("CASH_PAY", 79, "{}");
        app.waitFor(CashPayWebViewActivity.class, WAIT);
        // The web view loads exactly the URL saved on the payment row.
        assertEquals(payment().get("url").getAsString(), pageShown());
        // While unpaid, following the page leads nowhere and nothing is credited.
        assertTrue(WebPage.follow().contains("leads nowhere"));
        credited(app, before, 0);
        markPaid();
        // Once paid, following the page reaches the payment's success_url.
        assertTrue(WebPage.follow().contains("led to " + payment().get("success_url").getAsString()));
        app.idle(500);
        // the app reads no result of CashPay's page: the wallet is credited by the server, not the app
        assertTrue(app.current() instanceof CashPayWebViewActivity);
        credited(app, before, 50);
    }

    @Test
    public void djoChecksTheStatusEvery30sUntilDone() throws Exception {
        topUp("HUB_2", 75, "{}");
        app.waitFor(DjoActivity.class, WAIT);
        // The second provider choice, sent as option_slug moov_money.
        app.click("text1", 1);
        app.type("customer_id", "90000000");
        app.click("submit_customer_id");
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/online/make-payment") != null, WAIT));
        assertEquals("moov_money", app.backend.lastRequest("user/online/make-payment").param("option_slug"));
        // Moves past one 30-second interval: exactly one status request, still unpaid, so
        // DjoActivity stays on top.
        app.later(31);
        assertTrue(app.waitUntil(() -> app.backend.requests("user/online/payment-status").size() == 1, WAIT));
        app.idle(300);
        assertTrue(app.current() instanceof DjoActivity);
        markPaid();
        // A second interval after markPaid finds the payment paid and moves on to the wallet.
        app.later(31);
        app.waitFor(WalletActivity.class, WAIT);
        assertTrue(app.waitUntil(() -> "100.00".equals(balance()), WAIT));
    }

    @Test
    public void iHelaPageClosesOnItsReturnUrlOncePaid() throws Exception {
        double[] before = wallet(app);
        topUp("iHela", 84, "{}");
        app.waitFor(IHelaActivity.class, WAIT);
        assertTrue(app.waitUntil(() -> !app.views("text1").isEmpty(), WAIT));
        app.click("text1", 1);
        app.click("submit_customer_id");
        // Submitting with no customer id sends no URL request.
        assertEquals(null, app.backend.lastRequest("user/generate-ihela-url"));
        app.type("customer_id", "12345");
        app.click("submit_customer_id");
        app.waitFor(IhelaWebviewActivity.class, WAIT);
        // The second choice is sent as bank_slug bancobu.
        assertEquals("bancobu", app.backend.lastRequest("user/generate-ihela-url").param("bank_slug"));
        pageShown();
        assertTrue(WebPage.follow().contains("leads nowhere"));
        assertTrue(app.current() instanceof IhelaWebviewActivity);
        credited(app, before, 0);
        markPaid();
        // Once paid, following the page reaches its return URL; the web view closes back to
        // IHelaActivity and the wallet gets one credit of 50.
        WebPage.follow();
        app.waitFor(IHelaActivity.class, WAIT);
        credited(app, before, 50);
    }

    @Test
    public void payFastPostsItsFormAndEndsSuccessOncePaid() throws Exception {
        // The params carry the backend's process URL, the merchant id checked below and the
        // success and fail URLs.
        topUp("PAYFAST", 91, "{\"payment_url\": \"https://backend.example/multi-service-v3/public/api/payfast/process\","
                + " \"api_public_key\": \"10000100\", \"api_secret_key\": \"46f0cd694581a\","
                + " \"payment_success_url\": \"https://backend.example/payfast/success\", \"payment_fail_url\": \"https://backend.example/payfast/cancel\"}");
        app.waitFor(PayFastPaymentGateway.class, WAIT);
        // Submits the page's form; the returned text is the message shown if the process request
        // was not seen.
        String sent = FormPage.submit();
        assertTrue(sent, app.backend.lastRequest("payfast/process") != null);
        assertEquals("10000100", app.backend.lastRequest("payfast/process").param("merchant_id"));
        assertEquals("pending", payment().get("status").getAsString());
        assertTrue(WebPage.follow().contains("leads nowhere"));
        markPaid();
        WebPage.follow();
        assertTrue(app.waitUntil(() -> "100.00".equals(balance()), WAIT));
    }

    @Test
    public void paygoPollsTheMobileMoneyPaymentUntilPaid() throws Exception {
        topUp("PAYGO", 72, "{}");
        app.waitFor(PaygoActivity.class, WAIT);
        // Index 3 selects the mobile-money option.
        app.click("text1", 3);
        app.type("customer_id", "9");
        app.click("submit_customer_id");
        // A one-digit number is refused with a toast.
        assertEquals("Enter correct number", ShadowToast.getTextOfLatestToast());
        app.type("customer_id", "123456789");
        app.click("submit_customer_id");
        // 123456789 is refused as well: no make-payment request is sent.
        assertEquals(null, app.backend.lastRequest("user/online/make-payment"));
        app.type("customer_id", "977000000");
        app.click("submit_customer_id");
        // At least two polls while unpaid, and the screen stays on top.
        assertTrue(app.waitUntil(() -> app.backend.requests("user/online/payment-status").size() >= 2, WAIT));
        assertTrue(app.current() instanceof PaygoActivity);
        markPaid();
        assertTrue(app.waitUntil(() -> "100.00".equals(balance()), WAIT));
    }

    @Test
    public void paygoCardPaymentTopsTheWalletUp() throws Exception {
        paygoCard();
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/online/make-payment") != null, WAIT));
        assertEquals("card", app.backend.lastRequest("user/online/make-payment").param("payment_type"));
        app.waitFor(PaygoWebviewActivity.class, WAIT);
        markPaid();
        assertTrue(app.waitUntil(() -> "100.00".equals(balance()), WAIT));
    }

    @Test
    public void paygoCardFormShowsNoLoaderOnceAnswered() {
        topUp("PAYGO", 72, "{}");
        PaygoActivity paygo = app.waitFor(PaygoActivity.class, WAIT);
        app.click("text1", 0);
        app.click("btn_next");
        assertEquals("Please Enter Details first", ShadowToast.getTextOfLatestToast());
        // A validation failure must leave the activity's progressDialog field dismissed.
        assertTrue(!paygo.progressDialog.isShowing());
        app.type("fname_edit", "John");
        app.click("btn_next");
        app.waitFor(PaygoWebviewActivity.class, WAIT);
        assertTrue(!paygo.progressDialog.isShowing());
    }

    @Test
    public void paygoCardPaymentFailedReachesTheCaller() throws Exception {
        paygoCard();
        app.waitFor(PaygoWebviewActivity.class, WAIT);
        app.backend.callControl("payment/mark-failed", new HashMap<>());
        // Advances time so the card page's next status check sees the failure, returns to
        // AddMoneyToWalletActivity and toasts it.
        app.later(4);
        app.waitFor(AddMoneyToWalletActivity.class, WAIT);
        assertEquals("Payment failed", ShadowToast.getTextOfLatestToast());
    }

    /** Tops the wallet up through Paygo's card option, up to its card page's request. */
    private void paygoCard() throws Exception {
        topUp("PAYGO", 72, "{}");
        app.waitFor(PaygoActivity.class, WAIT);
        app.click("text1", 0);
        app.type("fname_edit", "John");
        app.type("edt_ph_number", "977000000");
        app.click("btn_next");
    }

    @Test
    public void paygoCardPageStopsCheckingOnceLeft() throws Exception {
        String status = "user/online/payment-status";
        paygoCard();
        app.waitFor(PaygoWebviewActivity.class, WAIT);
        // Exactly one status request while the card page is open.
        assertTrue(app.waitUntil(() -> app.backend.requests(status).size() == 1, WAIT));
        app.idle(500);
        app.current().onBackPressed(); // on the page
        app.step();
        // Ten more seconds after leaving must add no request, so polling stops with the page.
        app.later(10);
        app.idle(500);
        assertEquals(1, app.backend.requests(status).size());
    }

    @Test
    public void sampayWalletTopUpShowsThePageOfItsPayment() throws Exception {
        double[] before = wallet(app);
        topUp("SAMPAY", 62, "{}");
        app.waitFor(SampayActivity.class, WAIT);
        assertEquals(payment().get("url").getAsString(), pageShown());
        assertEquals("SAMPAY", payment().get("gateway").getAsString());
        assertEquals("pending", payment().get("status").getAsString());
        // the wallet path polls no status (only a booking does)
        app.idle(500);
        // No status request after the idle.
        assertEquals(0, app.backend.requests("user/online/payment-status").size());
        credited(app, before, 0);
        markPaid();
        WebPage.follow();
        credited(app, before, 50);
    }

    /** PayPay (no screen opens it): back from the payment app, its screen stays on top, no wallet over it. */
    @Test
    public void payPayScreenStaysOnTopBackFromThePaymentApp() {
        Intent pay = new Intent(app.app, PayPayActivity.class).putExtra("Booking_ID", "1").putExtra("payment_option", "63");
        // Runs the full cycle of leaving for the payment app and coming back; a null next-started
        // activity means nothing opened over the screen.
        Robolectric.buildActivity(PayPayActivity.class, pay).setup().pause().stop().restart().resume();
        assertEquals(null, shadowOf(app.app).getNextStartedActivity());
    }

    /** Sampay on a booking: back from the payment app, its screen stays on top, no wallet over it. */
    @Test
    public void sampayScreenStaysOnTopBackFromThePaymentApp() {
        Intent pay = new Intent(app.app, SampayActivity.class).putExtra("payment_option", "62").putExtra("Booking_id", "")
                .putExtra("callingFrom", "BOOKING").putExtra("TOP_UP_AMOUNT", "50");
        // Same cycle, stopping before resume.
        Robolectric.buildActivity(SampayActivity.class, pay).setup().pause().stop().restart();
        assertEquals(null, shadowOf(app.app).getNextStartedActivity());
    }

    @Test
    public void sampayBookingEndsWithSuccessOncePaid() throws Exception {
        // In booking mode the screen starts polling the status as soon as it opens.
        Activity pay = app.start(new Intent(app.app, SampayActivity.class).putExtra("payment_option", "62").putExtra("Booking_id", "")
                .putExtra("callingFrom", "BOOKING").putExtra("TOP_UP_AMOUNT", "50"));
        assertTrue(app.waitUntil(() -> app.backend.requests("user/online/payment-status").size() == 1, WAIT));
        markPaid();
        // Passes the next poll; once it sees paid, the screen finishes with STATUS "SUCCESS" in
        // its result.
        app.later(6);
        assertTrue(app.waitUntil(pay::isFinishing, WAIT));
        assertEquals("SUCCESS", shadowOf(pay).getResultIntent().getStringExtra("STATUS"));
    }

    @Test
    public void sampayBookingStopsCheckingOnceFailed() throws Exception {
        String status = "user/online/payment-status";
        app.start(new Intent(app.app, SampayActivity.class).putExtra("payment_option", "62").putExtra("Booking_id", "")
                .putExtra("callingFrom", "BOOKING").putExtra("TOP_UP_AMOUNT", "50"));
        assertTrue(app.waitUntil(() -> app.backend.requests(status).size() == 1, WAIT));
        app.backend.callControl("payment/mark-failed", new HashMap<>());
        app.later(6);
        assertTrue(app.waitUntil(() -> !(app.current() instanceof SampayActivity), WAIT));
        // Count taken once the screen has left; eleven more seconds must not raise it.
        int n = app.backend.requests(status).size();
        app.later(11);
        app.idle(500);
        assertEquals(n, app.backend.requests(status).size());
    }

    @Test
    public void telebirrTopsUpThroughItsPayPageOncePaid() throws Exception {
        topUp("TELEBIRRPAY", 96, "{}");
        // This slug opens the shared PaymentGatewayWebView, not a screen of its own.
        app.waitFor(PaymentGatewayWebView.class, WAIT);
        assertEquals(payment().get("url").getAsString(), pageShown());
        assertTrue(WebPage.follow().contains("leads nowhere"));
        markPaid();
        WebPage.follow();
        assertTrue(app.waitUntil(() -> "100.00".equals(balance()), WAIT));
    }
}
