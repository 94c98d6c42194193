/*
 * Tests taxi screens with the logged-in user from TaxiTestBase: support queries, favourite drivers
 * and tips. Each test starts the activity directly from an Intent and drives it through app. It
 * then checks the backend's store tables or its request log.
 */
package com.drarovel.all_in_one.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.drarovel.all_in_one.taxi.activities.CustomerSupportActivity;
import com.drarovel.all_in_one.taxi.activities.FavouriteDriverActivity;
import com.google.gson.JsonObject;
import com.sam.placer.PlaceHolderView;

import org.junit.Test;

/** P05 taxi trip and after: one test a job (of the screens in the build), then the rules they rest on. */
public class TaxiTripTest extends TaxiTestBase {

    /** A ride that has ended (status 1005) in the stand-in's store, taken by driver 1. */
    private String endedRide() {
        JsonObject b = new JsonObject();
        b.addProperty("id", 41);
        b.addProperty("vehicle_type_id", 1);
        b.addProperty("driver_id", 1);
        // Status 1005 is the ended state the tip screen needs.
        b.addProperty("booking_status", 1005);
        b.addProperty("payment_status", 0);
        b.addProperty("currency", "INR");
        b.addProperty("fare_amount", 120.0);
        app.backend.store().insert("bookings", b);
        // Returned as a string because the BOOKING_ID extra and the store lookup take it that way.
        return "41";
    }

    @Test
    public void supportQueryIsSent() {
        app.start(new Intent(app.app, CustomerSupportActivity.class));
        app.type("query_edt", "I left my bag in the car");
        app.click("send_btn");
        // Exactly one stored query is awaited, so a duplicate send would fail the wait.
        assertTrue(app.waitUntil(() -> app.backend.store().table("support_queries").size() == 1, WAIT));
        JsonObject q = app.backend.store().table("support_queries").get(0).getAsJsonObject();
        assertEquals("I left my bag in the car", q.get("message").getAsString());
        // The email is not typed on the screen. It comes from the logged-in user.
        assertEquals("asha@example.com", q.get("email").getAsString());
    }

    @Test
    public void emptySupportQueryIsNotSent() {
        app.start(new Intent(app.app, CustomerSupportActivity.class));
        app.click("send_btn");
        // The looper runs 500 ms so any request would have been logged before the check.
        app.idle(500);
        assertNull(app.backend.lastRequest("user/customer_support"));
    }

    @Test
    public void favouriteDriversAreListedAndOneIsRemoved() {
        Activity a = app.start(new Intent(app.app, FavouriteDriverActivity.class));
        PlaceHolderView list = a.findViewById(com.drarovel.all_in_one.R.id.placeholder);
        // The expected row count is taken from the store before the list loads.
        int favourites = app.backend.store().findAll("taxi_drivers", "favourite", true).size();
        assertTrue(app.waitUntil(() -> list.getViewResolverCount() == favourites, WAIT));

        // click uses the first pop_up_menu found, so the first listed driver's menu opens.
        app.click("pop_up_menu");
        // The item is matched by the app's own delete string, so it follows the locale's title.
        app.menuItem(a.getString(com.drarovel.all_in_one.R.string.delete));
        assertTrue(app.waitUntil(() -> list.getViewResolverCount() == favourites - 1, WAIT));
        // Removal must reach the backend, not just the list.
        assertEquals(favourites - 1, app.backend.store().findAll("taxi_drivers", "favourite", true).size());
    }

    @Test
    public void tipIsAddedToTheRide() {
        String booking = endedRide();
        app.start(new Intent(app.app, TipActivity.class).putExtra("BOOKING_ID", booking).putExtra("DRIVER_NAME", "Ravi Kumar")
                .putExtra("DRIVER_IMAGE", "").putExtra("driver_rating", "4.6").putExtra("payment_method_id", "0"));
        app.click("ll_choose_amount");
        app.type("et_amount", "30");
        app.click("rl_submit");
        JsonObject b = app.backend.store().find("bookings", "id", booking);
        // Submitting is asynchronous, so the wait lasts until the booking has a tip_amount.
        assertTrue(app.waitUntil(() -> b.has("tip_amount"), WAIT));
        assertEquals("30", b.get("tip_amount").getAsString());
    }
}
