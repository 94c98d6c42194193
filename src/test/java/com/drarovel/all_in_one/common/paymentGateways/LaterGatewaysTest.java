/*
 * Drives wallet top-ups through each gateway screen against the test backend. topUp makes one
 * option the only configured one and starts a top-up of 20. pendingThenPaid then checks that
 * following the gateway's page while unpaid leaves the screen and the wallet unchanged, and that
 * once the backend marks the payment paid, the gateway finishes. Balances come from the backend's
 * wallets row for user 1, which starts at 50.00, or from MoreGatewaysTest's wallet and credited
 * helpers, given a snapshot and the amount expected to be added. Tests that loop over gateways
 * rely on each top-up being settled before the next one starts.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import static com.drarovel.all_in_one.common.paymentGateways.MoreGatewaysTest.credited;
import static com.drarovel.all_in_one.common.paymentGateways.MoreGatewaysTest.wallet;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.drarovel.all_in_one.multiService.customization.DPOPaymentWebview;
import com.drarovel.all_in_one.multiService.customization.FlutterWavePaymentGateway;
import com.drarovel.all_in_one.multiService.customization.KhaltiActivity;
import com.drarovel.all_in_one.multiService.customization.MaxicashPay;
import com.drarovel.all_in_one.multiService.customization.Ozow;
import com.drarovel.all_in_one.multiService.customization.cinetpay.MyCinetPayActivity;
import com.drarovel.all_in_one.multiService.customization.mpesa.MainMpesa;
import com.drarovel.all_in_one.multiService.customization.payU.PayUPayment;
import com.drarovel.all_in_one.multiService.customization.paygate.PayGateActivity;
import com.drarovel.all_in_one.multiService.customization.paystack.PayWithPayStackActivity;
import com.drarovel.all_in_one.multiService.customization.paytm.PaytmPayment;
import com.drarovel.all_in_one.multiService.ui.AddMoneyToWalletActivity;
import com.drarovel.all_in_one.multiService.ui.NewCardListActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.walletTransfer.WalletTransferActivityNew;
import com.drarovel.all_in_one.taxi.activities.CardListActivity;
import com.drarovel.all_in_one.taxi.activities.enterCardDetails.EnterCardDetailsActivity;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The later gateways, each reached as the wallet top-up reaches it: its payment option
 * is the only one configured, 20 is entered and "Add money" tapped. The provider's page stays pending
 * (leads nowhere) until the test marks the payment paid; then the gateway ends SUCCESS and the wallet
 * (50.00) is topped up, by the app where the top-up reads the result, else by the server.
 */
public class LaterGatewaysTest extends AppTestBase {

    static final long WAIT = 10000;

    @Before
    public void loggedIn() {
        MoreGatewaysTest.logIn(app);
    }

    /** The wallet top-up with {@code option} the server's only payment option: 20 entered, "Add money" tapped. */
    private AddMoneyToWalletActivity topUp(String option) {
        onlyPaymentOption(option);
        AddMoneyToWalletActivity wallet = (AddMoneyToWalletActivity) app.start(new Intent(app.app, AddMoneyToWalletActivity.class));
        app.type("ed_enter_money", "20");
        // Tapping txt_add_money starts the payment; the top-up activity is returned so tests can
        // wait for it to finish.
        app.click("txt_add_money");
        return wallet;
    }

    private static String option(String slug, String name, String params) {
        // The JSON is built by concatenation, with a fixed id of 90, payment type API and the name
        // reused as the translation; params is inserted as is, so it must already be JSON object
        // text.
        return "{\"id\": 90, \"name\": \"" + name + "\", \"slug\": \"" + slug + "\", \"payment_type\": \"API\","
                + " \"payment_option_translation\": \"" + name + "\", \"params_arr\": " + params + "}";
    }

    private String balance() {
        // Returns the balance as stored text, for example "50.00" before any top-up.
        return app.backend.store().find("wallets", "user_id", "1").get("balance").getAsString();
    }

    /** The provider confirms the latest pending payment ({@code params}: name, value, ... e.g. the card the payer gave). */
    private void markPaid(String... params) throws Exception {
        HashMap<String, String> p = new HashMap<>();
        // Arguments are name, value pairs; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 2) p.put(params[i], params[i + 1]);
        app.backend.callControl("payment/mark-paid", p);
    }

    /** The gateway's page, followed pending (the screen and the wallet stay) then paid ({@code paid}: the control's params); the gateway that ends. */
    private Activity pendingThenPaid(Class<? extends Activity> gateway, String... paid) throws Exception {
        Activity a = app.waitFor(gateway, WAIT);
        // Pages load either from a URL or from HTML data, so the wait accepts either one on the
        // gateway's web view.
        assertTrue(app.waitUntil(() -> shadowOf(WebPage.webView(a)).getLastLoadedUrl() != null
                || shadowOf(WebPage.webView(a)).getLastLoadData() != null, WAIT));
        // The snapshot taken before following the unpaid page must equal the wallet afterwards.
        double[] unpaid = wallet(app);
        WebPage.follow();
        // Idling 300 ms lets any reaction to the first follow run before the screen and the wallet
        // are compared.
        app.idle(300);
        assertEquals(a, app.current());
        assertArrayEquals(unpaid, wallet(app), 0);
        // Only after the payment is marked paid does a second follow have to finish the gateway
        // within WAIT.
        markPaid(paid);
        WebPage.follow();
        assertTrue(app.waitUntil(a::isFinishing, WAIT));
        return a;
    }

    @Test
    public void waafiHostedPageTopsUpOncePaid() throws Exception {
        topUp(option("WAAFI", "Waafi", "{}"));
        pendingThenPaid(WaafiPaymentGatewayActivity.class);
        // 50.00 plus the 20 entered gives 70.00.
        assertTrue(app.waitUntil(() -> "70.00".equals(balance()), WAIT));
    }

    /** WAAFIPAY: the payer's number gets the prompt; declined the top-up closes unpaid, approved the wallet grows by 20. */
    @Test
    public void waafiPayPromptTopsUpOnlyOnceApproved() throws Exception {
        // One snapshot covers both rounds, so the final credit of 20 shows that only the approved
        // round added money.
        double[] before = wallet(app);
        for (boolean approved : new boolean[] {false, true}) {
            AddMoneyToWalletActivity wallet = topUp(option("WAAFIPAY", "WaafiPay", "{}"));
            assertTrue(app.waitUntil(() -> app.view("proceedBtn") != null, WAIT));
            if (approved) {
                // The phone read from the make-payment request is the key that mark-paid uses to
                // approve that payment.
                String phone = app.backend.lastRequest("user/online/make-payment").param("phone");
                app.backend.callControl("payment/mark-paid", new HashMap<>(java.util.Map.of("phone", phone)));
            }
            // proceedBtn is tapped in both rounds, and the top-up closes either way.
            app.click("proceedBtn");
            assertTrue(app.waitUntil(wallet::isFinishing, WAIT));
            if (!approved) {
                assertEquals("Payment declined on the phone", ShadowToast.getTextOfLatestToast());
                credited(app, before, 0);
            }
        }
        credited(app, before, 20);
    }

    @Test
    public void waveHandsThePaymentToTheWaveApp() throws Exception {
        double[] before = wallet(app);
        // This option alone gets id 60 instead of 90. The top-up closes without opening a gateway
        // screen.
        AddMoneyToWalletActivity wallet = topUp(option("WAVE", "Wave", "{}").replace("\"id\": 90", "\"id\": 60"));
        assertTrue(app.waitUntil(wallet::isFinishing, WAIT));
        JsonArray payments = app.backend.store().table("payments");
        JsonObject payment = payments.get(payments.size() - 1).getAsJsonObject();
        assertEquals("pending", payment.get("status").getAsString());
        // The newest payment row stays pending, and its id is the one the session keeps.
        assertEquals(payment.get("id").getAsString(), new SessionManager(app.app).getid());
        credited(app, before, 0);
        // Marking the payment paid credits the wallet while the app does nothing further.
        markPaid();
        credited(app, before, 20);
    }

    @Test
    public void chromeTabOpensThePaymentPageInChrome() {
        String page = app.backend.baseUrl() + "/multi-service-v3/public/api/payment/page/1";
        // The activity is built and set up directly with a URL, not reached through a top-up.
        Robolectric.buildActivity(PaymentChromeActivity.class, new Intent(app.app, PaymentChromeActivity.class).putExtra("url", page)).setup();
        Intent opened = shadowOf(app.app).getNextStartedActivity();
        assertEquals(Uri.parse(page), opened.getData());
        // The started intent must carry the page as its data and name the package
        // com.android.chrome.
        assertEquals("com.android.chrome", opened.getPackage());
    }

    @Test
    public void illicoCashConfirmsTheOtpOnlyOnceApproved() throws Exception {
        double[] start = wallet(app);
        // One top-up serves both rounds; each round types a one-time code into the shown dialog.
        AddMoneyToWalletActivity wallet = topUp(option("IllicoCash", "IllicoCash", "{}"));
        for (boolean paid : new boolean[] {false, true}) {
            assertTrue(app.waitUntil(() -> !app.shownDialogs().isEmpty(), WAIT));
            if (paid) markPaid();
            DialogInput.type("123456");
            // Counting confirm requests before the tap makes the wait require a new one instead of
            // an earlier one.
            int before = app.backend.requests("user/illicocash/payment/confirm").size();
            // button1 is the dialog's positive button.
            app.click("button1");
            assertTrue(app.waitUntil(() -> app.backend.requests("user/illicocash/payment/confirm").size() > before, WAIT));
            app.idle(300);
            if (!paid) {
                assertEquals("Payment pending", ShadowToast.getTextOfLatestToast());
                assertTrue(!wallet.isFinishing());
                credited(app, start, 0);
                // Tapping add money again reopens the dialog for the approved round.
                app.click("txt_add_money");
            }
        }
        assertTrue(app.waitUntil(wallet::isFinishing, WAIT));
        assertEquals("Payment confirmed", ShadowToast.getTextOfLatestToast());
        credited(app, start, 20);
    }

    @Test
    public void proxyPayShowsThePaymentReference() throws Exception {
        double[] before = wallet(app);
        AddMoneyToWalletActivity wallet = topUp(option("PROXYPAY", "Multicaixa", "{}"));
        ProxyPayActivity proxy = app.waitFor(ProxyPayActivity.class, WAIT);
        JsonObject payment = app.backend.store().find("payments", "gateway", "PROXYPAY");
        // The extra named Refernces must carry the pending payment's id, and Amount must carry the
        // 20 entered.
        assertEquals(payment.get("id").getAsString(), proxy.getIntent().getStringExtra("Refernces"));
        assertEquals("20", proxy.getIntent().getStringExtra("Amount"));
        assertEquals("pending", payment.get("status").getAsString());
        // Handing the payment on closes the top-up; pendingThenPaid then works on the same
        // reference screen.
        assertTrue(wallet.isFinishing());
        pendingThenPaid(ProxyPayActivity.class);
        credited(app, before, 20);
    }

    @Test
    public void dpoPageEndsOnItsRedirectOncePaid() throws Exception {
        double[] before = wallet(app);
        topUp(option("DPO", "DPO", "{}"));
        Activity dpo = pendingThenPaid(DPOPaymentWebview.class);
        // The gateway's result intent reports SUCCESS in STATUS.
        assertEquals("SUCCESS", shadowOf(dpo).getResultIntent().getStringExtra("STATUS"));
        credited(app, before, 20);
    }

    /** Checkouts whose result the top-up reads (PayPal's page, requests 112, 201, 1010): the wallet grows by 20 once paid. */
    @Test
    public void checkoutsTopUpTheWalletOncePaid() throws Exception {
        // Each row holds an option's JSON and the gateway class the top-up must reach.
        Object[][] gateways = {
                {option("PAYPAL", "PayPal", "{}"), com.drarovel.all_in_one.multiService.customization.paypalwebview.Paypal_WebView.class},
                {option("interswitch", "Interswitch", "{\"api_public_key\": \"pk\", \"api_encrypted_key\": \"ek\", \"is_live\": \"false\"}"), InterswitchActivity.class},
                {option("MIDTRANS_MOBILE_SDK", "Midtrans", "{}"), MidtranceActivity.class},
                {option("SMARTPAY", "SmartPay", "{}"), SmartPayActivity.class},
                {option("YOCO", "Yoco", "{}"), YocoPayActivity.class},
                {option("MPESA_SDK", "M-PESA", "{}"), MainMpesa.class},
                {option("PAYU_SDK", "PAYU", "{}"), PayUPayment.class},
                {option("PAYTM_SDK", "PAYTM", "{}"), PaytmPayment.class},
                {option("YOPayments", "YO Payments", "{}"), WalletTransferActivityNew.class},
        };
        // The expected balance, which each round raises by 20 before formatting: 70.00 after the
        // first gateway, 90.00 after the second, and 230.00 after all nine.
        double balance = 50;
        for (Object[] g : gateways) {
            topUp((String) g[0]);
            // The cast is unchecked because the table rows are typed Object.
            @SuppressWarnings("unchecked") Class<? extends Activity> gateway = (Class<? extends Activity>) g[1];
            pendingThenPaid(gateway);
            String expected = String.format("%.2f", balance += 20);
            // The assertion message names the gateway, so a failure shows which row broke.
            assertTrue(gateway.getSimpleName(), app.waitUntil(() -> expected.equals(balance()), WAIT));
        }
    }

    /** Checkouts the top-up hands on (it closes, or does not read their result): they end SUCCESS once paid, and the server tops the wallet up. */
    @Test
    public void handedOnCheckoutsEndSuccessOncePaid() throws Exception {
        Object[][] gateways = {
                {option("MOMOPAY", "MoMo Pay", "{}"), MomopayActivity.class},
                {option("KHALTI", "Khalti", "{}"), KhaltiActivity.class},
                {option("MaxiCash", "MaxiCash", "{}"), MaxicashPay.class},
                {option("OZOH", "Ozow", "{}"), Ozow.class},
                {option("CINETPAY", "CinetPay", "{\"api_public_key\": \"5870\", \"api_secret_key\": \"ck\"}"), MyCinetPayActivity.class},
        };
        for (Object[] g : gateways) {
            // The snapshot is taken per gateway, because the server credits each payment
            // separately.
            double[] before = wallet(app);
            topUp((String) g[0]);
            @SuppressWarnings("unchecked") Class<? extends Activity> gateway = (Class<? extends Activity>) g[1];
            Activity a = pendingThenPaid(gateway);
            assertEquals(gateway.getSimpleName(), "SUCCESS", shadowOf(a).getResultIntent().getStringExtra("STATUS"));
            credited(app, before, 20);
        }
        // No addMoney request was made, so every credit in this test came from the server.
        assertNull(app.backend.lastRequest("user/wallet/addMoney"));
    }

    /** The user's newest card: its number and expiry as the card list has them. */
    private String newestCard() {
        // Takes the last row. For example, a card paid with number 4111111111111111, month 09 and
        // year 2031 reads back as "XXXX XXXX XXXX 1111 09/2031".
        JsonArray cards = app.backend.store().table("taxi_cards");
        JsonObject card = cards.get(cards.size() - 1).getAsJsonObject();
        return card.get("card_number").getAsString() + " " + card.get("exp_month").getAsString() + "/" + card.get("exp_year").getAsString();
    }

    /**
     * The card list the top-up hands on to: "Add new" opens the gateway's card page (Payriff, Tap, PayGate,
     * Paystack) or the Flutterwave card entry; no card is saved while its payment is unpaid; once paid each
     * reports back and the card it was paid with is among the user's cards.
     */
    @Test
    public void cardListGatewaysSaveTheCardOncePaid() throws Exception {
        Object[][] pages = {
                {option("PAYRIFF_CARD_SAVE", "Payriff(CardSave)", "{}"), PayriffCardSaveWebView.class, "Card Added successful"},
                {option("TAP", "Tap", "{}"), TapPaymentWebView.class, "Card Add successfully"},
                {option("PayGate", "PayGate", "{\"payment_redirect_url\": \"https://backend.example/multi-service-v3/public/api/paygate/redirect\"}"),
                        PayGateActivity.class, "Card Added successful"},
                {option("PAYSTACK", "Paystack", "{\"api_public_key\": \"pk\"}"), PayWithPayStackActivity.class, null},
        };
        // Running card count, raised once per gateway after its payment is confirmed.
        int cards = app.backend.store().table("taxi_cards").size();
        for (Object[] g : pages) {
            topUp((String) g[0]);
            app.waitFor(CardListActivity.class, WAIT);
            app.click("add_new");
            @SuppressWarnings("unchecked") Class<? extends Activity> gateway = (Class<? extends Activity>) g[1];
            app.waitFor(gateway, WAIT);
            // Reaching the gateway's page must not save a card yet.
            assertEquals(gateway.getSimpleName(), cards, app.backend.store().table("taxi_cards").size());
            pendingThenPaid(gateway, "card_number", "4111111111111111", "exp_month", "09", "exp_year", "2031");
            // A null third column skips the toast check for that gateway.
            if (g[2] != null) assertTrue(app.waitUntil(() -> g[2].equals(ShadowToast.getTextOfLatestToast()), WAIT));
            assertEquals(gateway.getSimpleName(), ++cards, app.backend.store().table("taxi_cards").size());
            assertEquals("XXXX XXXX XXXX 1111 09/2031", newestCard());
        }

        // The card-entry path types the card in the app, then reaches the gateway page after
        // btnNext.
        topUp(option("FLUTTERWAVE", "Flutterwave", "{}"));
        app.waitFor(CardListActivity.class, WAIT);
        app.click("add_new");
        Activity card = app.waitFor(EnterCardDetailsActivity.class, WAIT);
        app.type("edt_card_holder_name", "Asha Rao");
        app.type("edt_card_number", "5555-4444-3333-4444");
        app.type("date_edit", "08/29");
        app.type("cvv_edit", "123");
        app.click("btnNext");
        app.waitFor(FlutterWavePaymentGateway.class, WAIT);
        // The card count is unchanged until payment, as with the pages above.
        assertEquals(cards, app.backend.store().table("taxi_cards").size());
        pendingThenPaid(FlutterWavePaymentGateway.class);
        // Once paid, the card-entry screen finishes as well.
        assertTrue(app.waitUntil(card::isFinishing, WAIT));
        assertEquals("XXXX XXXX XXXX 4444 08/29", newestCard());
    }

    @Test
    public void savedCardChargedOnlyOnceTheBankApproved() throws Exception {
        topUp(option("PINPAYMENT", "Pin Payments", "{\"api_public_key\": \"pk\"}"));
        app.waitFor(NewCardListActivity.class, WAIT);
        // The test waits until more than one root view is present before tapping the first card.
        assertTrue(app.waitUntil(() -> app.views("root").size() > 1, WAIT));
        for (boolean approved : new boolean[] {false, true}) {
            // Approval is keyed by the card reference and given only before the second attempt.
            if (approved) app.backend.callControl("payment/mark-paid", new HashMap<>(java.util.Map.of("reference", "card_visa_4242")));
            int before = app.backend.requests("user/card/make-payment").size();
            // Taps the first card row, then the confirm dialog's positive button.
            app.click("root", 0);
            app.click("button1");
            assertTrue(app.waitUntil(() -> app.backend.requests("user/card/make-payment").size() > before, WAIT));
            if (!approved) {
                app.idle(300);
                // After the declined attempt the balance stays at the starting 50.00.
                assertEquals("50.00", balance());
            }
        }
        // The approved attempt adds 20, giving 70.00.
        assertTrue(app.waitUntil(() -> "70.00".equals(balance()), WAIT));
    }
}
