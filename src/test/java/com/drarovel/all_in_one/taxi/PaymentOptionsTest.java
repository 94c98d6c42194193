/*
 * Robolectric tests for the taxi payment screens, all driven through the `app` harness from
 * TaxiTestBase. Each test seeds rows in the backend store or sets payment state through
 * `callControl`, starts a screen with intent extras, and then types into and clicks views by their
 * id names. It then polls with `waitUntil` for up to WAIT until the store, the recorded requests
 * or the activity's finishing state show the expected result. Several tests keep the JsonObject
 * they inserted and read it again later, so they rely on the screens updating that same stored
 * object in place.
 */
package com.drarovel.all_in_one.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import backend.Backend;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.CardListActivity;
import com.drarovel.all_in_one.taxi.activities.enterCardDetails.EnterCardDetailsActivity;
import com.drarovel.all_in_one.taxi.activities.paymentOptions.PaymentOptions;
import com.drarovel.all_in_one.taxi.activities.payu.CardListPayYou;
import com.drarovel.all_in_one.taxi.activities.payu.EnterCardPayu;
import com.drarovel.all_in_one.taxi.boltui.PaymentActivity;
import com.google.gson.JsonObject;
import com.stripe.android.Stripe;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Shadows;

/** P06 payment options and saved cards: one test a job (of the screens in the build), then the rules. */
public class PaymentOptionsTest extends TaxiTestBase {

    @Test
    public void paymentMethodIsChosenForTheCheckout() {
        // The checkout row is seeded with id 9 and method "1", so the CHECKOUT_ID extra below has
        // to be "9" for the screen to change this row.
        JsonObject c = new JsonObject();
        c.addProperty("id", 9);
        c.addProperty("payment_method_id", "1");
        app.backend.store().insert("checkouts", c);
        // These extras put PaymentOptions into change-payment mode for checkout 9: option "1" is
        // current, there is no card and NAVIGATION is empty.
        app.start(new Intent(app.app, PaymentOptions.class).putExtra("chnage_payment", "1").putExtra("PAYMENT_OPTION_ID", "1")
                .putExtra("CREDIT_CARD_ID", "").putExtra("NAVIGATION", "").putExtra("CHECKOUT_ID", "9"));
        // The click below targets index 2, so the test waits for at least three radio buttons
        // before clicking.
        assertTrue(app.waitUntil(() -> app.views("radioBtn").size() >= 3, WAIT));
        app.click("radioBtn", 2);
        // Choosing the third radio should change the seeded row's method from "1" to "3"; the
        // update arrives later, so the check polls rather than asserting at once.
        assertTrue(app.waitUntil(() -> "3".equals(c.get("payment_method_id").getAsString()), WAIT));
    }

    @Test
    public void savedCardIsListedAndDeleted() {
        // The intent carries only the slug and no amount extra, so the list opens in manage mode
        // with the one seeded card from taxi_cards.
        Activity a = app.start(new Intent(app.app, CardListActivity.class).putExtra("slug", "STRIPE"));
        assertTrue(app.waitUntil(() -> app.views("card_hlder_name").size() == 1, WAIT));
        // The view with id card_hlder_name is expected to show the card's expiry text, not a
        // holder name.
        assertEquals("12/2030", app.text("card_hlder_name"));
        assertTrue(app.views("select_text").isEmpty()); // no amount given: the cards are only managed
        app.click("delete_btn");
        // button1 is the platform id of an AlertDialog's positive button, so this click confirms
        // the delete.
        app.click("button1");
        assertTrue(app.waitUntil(() -> app.backend.store().table("taxi_cards").size() == 0, WAIT));
        // After the last card is deleted the list screen is expected to close itself.
        assertTrue(app.waitUntil(() -> a.isFinishing() || a.isDestroyed(), WAIT));
    }

    @Test
    public void newCardIsSaved() {
        // The slug decides which save route the screen takes; this one is expected to write the
        // card to taxi_cards and then finish.
        Activity a = app.start(new Intent(app.app, EnterCardDetailsActivity.class).putExtra("slug", "POWERTRANZ"));
        app.type("edt_card_holder_name", "Asha Rao");
        app.type("edt_card_number", "5555-4444-3333-1111");
        app.type("date_edit", "08/29");
        app.type("cvv_edit", "123");
        app.click("btnNext");
        assertTrue(app.waitUntil(() -> a.isFinishing() || a.isDestroyed(), WAIT));
        // The row is found by exp_year "29", the two-digit year from "08/29", and its number is
        // masked down to the last four digits typed.
        assertEquals("XXXX XXXX XXXX 1111", app.backend.store().find("taxi_cards", "exp_year", "29").get("card_number").getAsString());
    }

    @Test
    public void stripeCardIsSavedWithItsOwnDigitsAndExpiry() {
        // Token creation is set to succeed so the card gets past the token step to the save.
        Stripe.setTokensSucceed(true);
        // as the card list's "add new" opens it for the Stripe option
        Activity a = app.start(new Intent(app.app, EnterCardDetailsActivity.class).putExtra("PUBLIC_KEY", "pk").putExtra("AUTH_TOKEN", ""));
        app.type("edt_card_number", "4000-0566-5566-5556");
        app.type("date_edit", "08/29");
        app.type("cvv_edit", "123");
        app.click("btnNext");
        assertTrue(app.waitUntil(() -> a.isFinishing() || a.isDestroyed(), WAIT));
        // This route stores the card_type "STRIPE" even though no slug extra was given.
        JsonObject card = app.backend.store().find("taxi_cards", "card_type", "STRIPE");
        assertEquals("XXXX XXXX XXXX 5556", card.get("card_number").getAsString());
        // The month loses its leading zero: typing "08/29" stores exp_month 8 and exp_year 29,
        // which join to "8/29".
        assertEquals("8/29", card.get("exp_month").getAsString() + "/" + card.get("exp_year").getAsString());
    }

    @Test
    public void serfinsaChargeIsPaidOnlyOnceTheBankApproved() throws Exception {
        // The order matters: the first pass runs before any approval and expects "FAILED"; then
        // the card's reference is marked paid and the second pass expects "SUCCESS".
        for (String status : new String[] {"FAILED", "SUCCESS"}) {
            // The reference is the card number typed below with its dashes removed, so the second
            // charge finds the approval.
            if (status.equals("SUCCESS")) app.backend.callControl("payment/mark-paid", new HashMap<>(java.util.Map.of("reference", "5555444433331111")));
            Activity a = app.start(new Intent(app.app, EnterCardDetailsActivity.class).putExtra("slug", "SERFINSA").putExtra("AMOUNT", "20"));
            app.type("edt_card_number", "5555-4444-3333-1111");
            app.type("date_edit", "08/29");
            app.type("cvv_edit", "123");
            app.click("btnNext");
            assertTrue(app.waitUntil(() -> a.isFinishing() || a.isDestroyed(), WAIT));
            // The outcome is read from the result intent the screen set before finishing, through
            // the Robolectric shadow.
            assertEquals(status, Shadows.shadowOf(a).getResultIntent().getStringExtra("STATUS"));
        }
    }

    @Test
    public void incompleteCardIsNotSent() {
        app.start(new Intent(app.app, EnterCardDetailsActivity.class).putExtra("slug", "POWERTRANZ"));
        // Only the number is typed; the holder name, expiry and CVV stay empty.
        app.type("edt_card_number", "5555444433331111");
        app.click("btnNext");
        app.idle(500);
        // The 500 ms idle gives any request time to be recorded; lastRequest returning null means
        // save-card was never called.
        assertNull(app.backend.lastRequest("user/save-card"));
    }

    @Test
    public void expiryWithoutYearIsNotSent() {
        Activity a = app.start(new Intent(app.app, EnterCardDetailsActivity.class).putExtra("PUBLIC_KEY", "pk").putExtra("AUTH_TOKEN", ""));
        app.type("edt_card_number", "4000-0566-5566-5556");
        app.type("date_edit", "08/"); // the month only: the field adds the "/" itself
        app.type("cvv_edit", "123");
        app.click("btnNext");
        app.idle(500);
        assertNull(app.backend.lastRequest("user/save-card"));
        // Refusing the half-typed expiry is silent: no request is made, no dialog is shown, and
        // the same screen stays in front.
        assertTrue(app.shownDialogs().isEmpty());
        assertTrue(app.current() == a);
    }

    @Test
    public void boltCheckoutPaymentIsChanged() {
        JsonObject c = new JsonObject();
        c.addProperty("id", 9);
        c.addProperty("payment_method_id", "1");
        // The seeded checkout is the same as in the first test, so PaymentActivity is expected to
        // behave the same way for method "3".
        app.backend.store().insert("checkouts", c);
        // as BoltCheckoutActivity starts it for its checkout
        Intent payment = new Intent(app.app, PaymentActivity.class).putExtra("chnage_payment", "1").putExtra("PAYMENT_OPTION_ID", "1")
                .putExtra("CREDIT_CARD_ID", "").putExtra("NAVIGATION", "1").putExtra("CHECKOUT_ID", "9");
        // With NAVIGATION "1" the screen is expected to finish after saving the change, which the
        // last wait of this pass checks.
        Activity pay = app.start(payment);
        assertTrue(app.waitUntil(() -> app.views("radioBtn").size() >= 3, WAIT));
        app.click("radioBtn", 2);
        assertTrue(app.waitUntil(() -> "3".equals(c.get("payment_method_id").getAsString()), WAIT));
        assertTrue(app.waitUntil(() -> pay.isFinishing() || pay.isDestroyed(), WAIT));

        // the saved card's row opens the card list once: one "Use this card" sets the card and leaves no card list open
        Activity card = app.start(payment);
        // The same intent is started again, and now five rows are expected; index 4 is the saved
        // card's row.
        assertTrue(app.waitUntil(() -> app.views("radioBtn").size() == 5, WAIT));
        app.click("radioBtn", 4);
        app.waitFor(CardListActivity.class, WAIT);
        assertTrue(app.waitUntil(() -> app.views("card_hlder_name").size() == 1, WAIT));
        // The first row of the card list with id root is the saved card; tapping it should set
        // method "2" and the card id on the checkout.
        app.click("root", 0);
        assertTrue(app.waitUntil(() -> "2".equals(c.get("payment_method_id").getAsString()), WAIT));
        assertEquals("card_visa_4242", c.get("card_id").getAsString());
        assertTrue(app.waitUntil(() -> card.isFinishing() || card.isDestroyed(), WAIT));
        // After the card is chosen, no CardListActivity may be left in the activity stack.
        assertTrue(app.activities().stream().noneMatch(a -> a instanceof CardListActivity));
    }

    Intent topUp() {
        // The FROM_WALLET category with TOP_UP_AMOUNT "50" opens the card list as a wallet top-up
        // paid with payment id "2".
        return new Intent(app.app, CardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", "STRIPE")
                .putExtra("TOP_UP_AMOUNT", "50").putExtra("PAYMENT_ID", "2").putExtra("CURRENCY", "INR").putExtra("KEY", "").putExtra("AUTH_TOKEN", "");
    }

    @Test
    public void walletIsToppedUpWithASavedCard() throws Exception {
        token();
        HashMap<String, String> bank = new HashMap<>();
        bank.put("reference", "card_visa_4242");
        // Marking the saved card's id as paid makes the card charge come back approved.
        app.backend.callControl("payment/mark-paid", bank);
        Activity a = app.start(topUp());
        assertTrue(app.waitUntil(() -> app.views("card_hlder_name").size() == 1, WAIT));
        app.click("root", 0);
        app.click("button1");
        // The unapproved test below shows a seeded balance of 50.00, so an approved top-up of 50
        // should give 50.00 + 50 = 100.00.
        assertTrue(app.waitUntil(() -> "100.00".equals(app.backend.store().find("wallets", "user_id", "1").get("balance").getAsString()), WAIT));
        assertTrue(app.waitUntil(() -> a.isFinishing() || a.isDestroyed(), WAIT));
    }

    @Test
    public void unapprovedCardChargeAddsNoMoney() {
        token();
        app.start(topUp());
        assertTrue(app.waitUntil(() -> app.views("card_hlder_name").size() == 1, WAIT));
        app.click("root", 0);
        app.click("button1");
        // The test first waits until the charge request has been sent, then idles so that any
        // follow-up addMoney request would be recorded.
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/card/make-payment") != null, WAIT));
        app.idle(500);
        assertNull(app.backend.lastRequest("user/wallet/addMoney"));
        // The charge was not approved, so the balance must stay at its seeded 50.00.
        assertEquals("50.00", app.backend.store().find("wallets", "user_id", "1").get("balance").getAsString());
    }

    @Test
    public void payUCardIsAddedToTheList() {
        app.start(new Intent(app.app, CardListPayYou.class));
        // The list is expected to start with one card, so the add below should raise the count
        // from 1 to 2.
        assertTrue(app.waitUntil(() -> app.views("card_hlder_name").size() == 1, WAIT));
        app.click("add_new");
        Activity add = app.waitFor(EnterCardPayu.class, WAIT);
        app.type("edt_card_name", "Asha Rao");
        app.type("edt_card_number", "5555444433331111");
        app.type("date_edit", "08/29");
        app.type("cvv_edit", "123");
        app.click("btnNext");
        assertTrue(app.waitUntil(() -> add.isFinishing() || add.isDestroyed(), WAIT));
        // The saved card is found by this screen's card type and stored masked to its last four
        // digits.
        assertEquals("XXXX XXXX XXXX 1111", app.backend.store().find("taxi_cards", "card_type", "PAYU").get("card_number").getAsString());
        app.waitFor(CardListPayYou.class, WAIT);
        // The list is expected to reload after the add screen closes, so it polls for the second
        // row.
        assertTrue(app.waitUntil(() -> app.views("card_hlder_name").size() == 2, WAIT));
    }

    @Test
    public void profileMenuOpensQrAndPaymentPage() {
        // The page URL is built from the backend's base URL so the WebView's last load can be
        // compared with it exactly.
        String page = app.backend.baseUrl() + "/multi-service-v3/public/api/payment/page/1";
        JsonObject config = app.backend.store().object("configuration");
        config.addProperty("dynamic_navigation_drawer_enable", true);
        // One MENU entry holds two sub menus, an APP_LOCATION "qr-code" item followed by a URL
        // item, so rootClick indexes 0 and 1 open them in that order.
        config.add("dynamic_navigation_drawer", com.google.gson.JsonParser.parseString("[{\"type\":\"MENU\",\"name\":\"Payments\",\"sub_menus\":["
                + "{\"type\":\"APP_LOCATION\",\"name\":\"QR\",\"value\":\"qr-code\"},{\"type\":\"URL\",\"name\":\"Pay\",\"value\":\"" + page + "\"}]}]"));
        SessionManager s = new SessionManager(app.app);
        s.setColorLighter("#C5CAE9");
        s.setSecondaryColor("#8C96D3");
        // The colours and the config are written to the session before the home starts, so the
        // home reads this drawer setup when it builds.
        s.setAppConfig(Backend.ok("configuration", config));
        app.start(new Intent(app.app, MultiHomeScreenActivity.class).putExtra("app_version", "1.0"));
        app.waitFor(MultiHomeScreenActivity.class, WAIT);
        // The placeholder view showing up is taken as the sign that the home has finished loading.
        assertTrue(app.waitUntil(() -> app.view("placeholder") != null, WAIT));
        app.click("menu_profile");
        assertTrue(app.waitUntil(() -> app.views("rootClick").size() == 2, WAIT));
        app.click("rootClick", 0);
        Activity qr = app.waitFor(com.drarovel.all_in_one.taxi.QR_Payment_activity.class, WAIT);
        app.click("bck");
        // The back button is expected to finish the QR screen at once, so this check does not
        // wait.
        assertTrue(qr.isFinishing() || qr.isDestroyed());
        app.waitFor(MultiHomeScreenActivity.class, WAIT);
        app.click("rootClick", 1);
        app.waitFor(com.drarovel.all_in_one.taxi.WebViewRedirectUrl.class, WAIT);
        // The URL item should load exactly the configured page in the WebView, read through its
        // shadow.
        assertEquals(page, Shadows.shadowOf((WebView) app.view("webview_view")).getLastLoadedUrl());
    }

    @Test
    public void outstandingAmountIsPaidFromTheWallet() throws Exception {
        token();
        HashMap<String, String> owed = new HashMap<>();
        owed.put("amount", "30.00");
        // A debt of 30.00 is created that the outstanding screen will offer for payment.
        app.backend.callControl("taxi/outstanding", owed);
        // chnage_payment "7" together with outstanding_id opens PaymentOptions to settle that debt
        // instead of a checkout.
        app.start(new Intent(app.app, PaymentOptions.class).putExtra("chnage_payment", "7").putExtra("outstanding_id", "1"));
        assertTrue(app.waitUntil(() -> app.views("radioBtn").size() >= 3, WAIT));
        app.click("radioBtn", 2);
        assertTrue(app.waitUntil(() -> app.backend.store().find("outstandings", "id", "1").get("paid").getAsBoolean(), WAIT));
        // Paying from the wallet takes the 30.00 debt from the seeded 50.00, leaving 20.00.
        assertEquals("20.00", app.backend.store().find("wallets", "user_id", "1").get("balance").getAsString());
    }
}
