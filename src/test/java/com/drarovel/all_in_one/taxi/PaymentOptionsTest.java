package com.drarovel.all_in_one.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import backend.Backend;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.CardListActivity;
import com.drarovel.all_in_one.taxi.activities.enterCardDetails.EnterCardDetailsActivity;
import com.drarovel.all_in_one.taxi.activities.paymentOptions.PaymentOptions;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

/** P06 payment options and saved cards: one test a job (of the screens in the build), then the rules. */
public class PaymentOptionsTest extends AppTestBase {

    static final long WAIT = 10000;

    @Before
    public void loggedIn() {
        SessionManager s = new SessionManager(app.app);
        s.setPrimaryColor("#3F51B5");
        s.setLoadingBar("BallPulseIndicator");
        s.createLoginSession("1", "Asha", "Rao", "asha@example.com", "", "9876543210", "+91", "", "2", "", "", "NORMAL", "PHONE", "INR");
        s.setAppConfig(Backend.ok("configuration", app.backend.store().object("configuration")));
    }

    @Test
    public void paymentMethodIsChosenForTheCheckout() {
        JsonObject c = new JsonObject();
        c.addProperty("id", 9);
        c.addProperty("payment_method_id", "1");
        app.backend.store().insert("checkouts", c);
        app.start(new Intent(app.app, PaymentOptions.class).putExtra("chnage_payment", "1").putExtra("PAYMENT_OPTION_ID", "1")
                .putExtra("CREDIT_CARD_ID", "").putExtra("NAVIGATION", "").putExtra("CHECKOUT_ID", "9"));
        assertTrue(app.waitUntil(() -> app.views("radioBtn").size() >= 3, WAIT));
        app.click("radioBtn", 2);
        assertTrue(app.waitUntil(() -> "3".equals(c.get("payment_method_id").getAsString()), WAIT));
    }

    @Test
    public void savedCardIsListedAndDeleted() {
        Activity a = app.start(new Intent(app.app, CardListActivity.class).putExtra("slug", "STRIPE"));
        assertTrue(app.waitUntil(() -> app.views("card_hlder_name").size() == 1, WAIT));
        assertEquals("12/2030", app.text("card_hlder_name"));
        app.click("delete_btn");
        app.click("button1");
        assertTrue(app.waitUntil(() -> app.backend.store().table("taxi_cards").size() == 0, WAIT));
        assertTrue(app.waitUntil(() -> a.isFinishing() || a.isDestroyed(), WAIT));
    }

    @Test
    public void newCardIsSaved() {
        Activity a = app.start(new Intent(app.app, EnterCardDetailsActivity.class).putExtra("slug", "POWERTRANZ"));
        app.type("edt_card_holder_name", "Asha Rao");
        app.type("edt_card_number", "5555-4444-3333-1111");
        app.type("date_edit", "08/29");
        app.type("cvv_edit", "123");
        app.click("btnNext");
        assertTrue(app.waitUntil(() -> a.isFinishing() || a.isDestroyed(), WAIT));
        assertEquals("XXXX XXXX XXXX 1111", app.backend.store().find("taxi_cards", "exp_year", "29").get("card_number").getAsString());
    }

    @Test
    public void incompleteCardIsNotSent() {
        app.start(new Intent(app.app, EnterCardDetailsActivity.class).putExtra("slug", "POWERTRANZ"));
        app.type("edt_card_number", "5555444433331111");
        app.click("btnNext");
        app.idle(500);
        assertNull(app.backend.lastRequest("user/save-card"));
    }
}
