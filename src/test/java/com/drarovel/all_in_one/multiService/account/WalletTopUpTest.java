/*
 * Covers the wallet balance screen and the add-money flow in which the amount is paid through a
 * web payment page. The top-up tests replace the payment options in the cached app configuration
 * before starting the screen, so that list decides which gateway the screen uses. Opening the page
 * leaves a payment row in the pending state. addsMoneyOnlyOncePaid then marks the payment paid
 * through the backend's control endpoint. It fetches the page the web view loaded, pulls out its
 * redirect URL and hands it to the web view's client, after which the wallet must show the credit.
 */
package com.drarovel.all_in_one.multiService.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import backend.Backend;
import com.drarovel.all_in_one.common.paymentGateways.PaymentGatewayWebView;
import com.drarovel.all_in_one.multiService.ui.AddMoneyToWalletActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.WalletActivity;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;

/**
 * P03 wallet: balance and transactions (taxi drawer's wallet screen), and a top-up through a web
 * payment page that stays unpaid until the test marks the payment paid.
 */
public class WalletTopUpTest extends AppTestBase {

    /**
     * Timeout passed to every waitUntil and waitFor call in this class.
     */
    static final long WAIT = 10000;

    @Before
    public void loggedIn() {
        AccountScreensTest.logIn(app);
        // Stored before any screen starts, so screens find a loading-bar setting in the session.
        new SessionManager(app.app).setLoadingBar("BallPulseIndicator");
    }

    private String balance() {
        return app.backend.store().find("wallets", "user_id", "1").get("balance").getAsString();
    }

    @Test
    public void showsBalanceAndTransactions() {
        app.start(new Intent(app.app, WalletActivity.class));
        // One balance view showing 50.00, user 1's starting balance.
        assertTrue(app.waitUntil(() -> app.views("wallet_amount_text").size() == 1 && app.text("wallet_amount_text").contains("50.00"), WAIT));
        // Two transaction rows.
        assertEquals(2, app.views("payment_heading").size());
    }

    @Test
    public void addsMoneyOnlyOncePaid() throws Exception {
        // One web-page payment option: the top-up goes straight to its page.
        JsonObject config = app.backend.store().object("configuration").deepCopy();
        // The configuration is deep-copied before editing, so the store's own object keeps its
        // original options while the copy becomes the session's cached config.
        JsonObject web = JsonParser.parseString("{\"id\": 78, \"name\": \"WiPay\", \"slug\": \"WIPAY\", \"payment_type\": \"WEB_VIEW\", \"params_arr\": {}}").getAsJsonObject();
        JsonArray options = new JsonArray();
        options.add(web);
        config.add("paymentOption", options);
        // Written to the session before the screen starts, so the screen sees only the option list
        // built here.
        new SessionManager(app.app).setAppConfig(Backend.ok("configuration", config));

        app.start(new Intent(app.app, AddMoneyToWalletActivity.class));
        app.type("ed_enter_money", "20");
        app.click("txt_add_money");
        PaymentGatewayWebView page = app.waitFor(PaymentGatewayWebView.class, WAIT);
        // Opening the page alone must not credit anything: the payment exists, found by its
        // amount, but stays pending.
        assertEquals("pending", app.backend.store().find("payments", "amount", "20").get("status").getAsString());

        // Marks the payment paid on the backend, with no parameters.
        app.backend.callControl("payment/mark-paid", new HashMap<>());
        WebView w = page.findViewById(page.getResources().getIdentifier("webView", "id", page.getPackageName()));
        // Robolectric's WebView does not fetch pages, so the test downloads the last loaded URL
        // itself to read the page's redirect.
        String html = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(w).getLastLoadedUrl()).build()).execute().body().string();
        // Captures everything after url= up to the closing quote, as in a meta-refresh content
        // value.
        Matcher m = Pattern.compile("url=([^\"]+)\"").matcher(html);
        assertTrue(m.find());
        WebViewClient client = shadowOf(w).getWebViewClient();
        // Mirrors a WebView's navigation: if the client doesn't take over the URL, the URL is
        // reported as a page start instead, so either hook lets the screen see the redirect.
        if (!client.shouldOverrideUrlLoading(w, m.group(1))) client.onPageStarted(w, m.group(1), null);
        // 50.00 plus the 20 top-up gives 70.00 once the paid redirect is handled.
        assertTrue(app.waitUntil(() -> "70.00".equals(balance()), WAIT));
    }

    @Test
    public void webPageOptionPickedAmongSeveralOpensItsPage() {
        // Two payment options: the user picks the web-page one from the list.
        JsonObject config = app.backend.store().object("configuration").deepCopy();
        JsonObject web = JsonParser.parseString("{\"id\": 78, \"name\": \"WiPay\", \"slug\": \"WIPAY\", \"payment_type\": \"WEB_VIEW\", \"payment_option_translation\": \"WiPay\", \"params_arr\": {}}").getAsJsonObject();
        JsonArray options = new JsonArray();
        options.add(web);
        // Keeps the configuration's first existing option as the second entry, so the screen has
        // to offer a choice.
        options.add(config.getAsJsonArray("paymentOption").get(0));
        config.add("paymentOption", options);
        new SessionManager(app.app).setAppConfig(Backend.ok("configuration", config));

        app.start(new Intent(app.app, AddMoneyToWalletActivity.class));
        app.type("ed_enter_money", "20");
        app.click("txt_add_money");
        // text1 is the platform's default list-row id, so its appearance means the chooser is
        // showing. Row 0 is the web option, added first.
        assertTrue(app.waitUntil(() -> !app.views("text1").isEmpty(), WAIT));
        app.click("text1", 0);
        app.waitFor(PaymentGatewayWebView.class, WAIT);
        // Picking the option from the list must open the same page and create the same pending
        // payment as the single-option case.
        assertEquals("pending", app.backend.store().find("payments", "amount", "20").get("status").getAsString());
    }
}
