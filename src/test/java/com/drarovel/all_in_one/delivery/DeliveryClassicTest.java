/*
 * Drives the classic delivery screens end to end against the test app's fake backend. Each test
 * starts an activity with a hand-built intent, acts on its views, and then checks both the screen
 * and the rows or requests the backend recorded. The screens are chained the way a user moves
 * through them: main screen, drop search, product steps, checkout, payment options, then tracking.
 * Checkout data passes between screens as a ModelResponseCheckOut that Gson builds from the JSON
 * the test data helper returns.
 */
package com.drarovel.all_in_one.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.drarovel.all_in_one.taxi.activities.SpecificTripDetailsActivity;
import com.drarovel.all_in_one.taxi.activities.TrackingActivity;
import com.drarovel.all_in_one.taxi.activities.TrackingActivityOldTaxiDesign;
import com.drarovel.all_in_one.taxi.activities.paymentOptions.PaymentOptions;
import com.drarovel.all_in_one.taxi.models.delivery.response.ModelResponseCheckOut;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import java.util.HashMap;

/** P07 delivery, classic flow: one test a job, then the rules they rest on. */
public class DeliveryClassicTest extends AppTestBase {

    /**
     * One timeout, shared with the delivery test data, so every wait in these tests gives up at
     * the same bound.
     */
    static final long WAIT = DeliveryTestData.WAIT;

    /**
     * Runs before each test, so every screen here starts with a signed-in user.
     */
    @Before
    public void loggedIn() {
        DeliveryTestData.logIn(app);
    }

    /**
     * Waits for the place search screen, runs a search, waits until at least one result is listed,
     * and takes the first one. The caller must already have clicked the control that opens
     * DropLoacationActivity.
     */
    private void pickDrop(String search) {
        app.waitFor(DropLoacationActivity.class, WAIT);
        app.type("edt_search", search);
        app.click("btn_search");
        ListView list = (ListView) app.view("list_places");
        assertTrue(app.waitUntil(() -> list.getCount() > 0, WAIT));
        // Fires the list's item click listener for position 0, with no row view and an id of 0.
        list.performItemClick(null, 0, 0);
        app.step();
    }

    /**
     * Builds the intent for the product steps screen from a checkout answer: it converts the JSON
     * into ModelResponseCheckOut, fixes the vehicle type at 22 and leaves charges empty.
     */
    private Intent productsSteps(JsonObject answer) {
        return new Intent(app.app, DeliveryProductsSteps.class).putExtra("CHECK_OUT_RESPONSE",
                SingletonGson.getInstance().fromJson(answer, ModelResponseCheckOut.class)).putExtra("charges", "").putExtra("VEHICLE_TYPE_ID", "22");
    }

    @Test
    public void homeChecksOutCarrierGoodsAndDrop() {
        app.start(new Intent(app.app, MainScreenActivity.class));
        assertTrue(app.dump(), app.waitUntil(() -> app.views("ll_carrier_custome").size() == 2 && app.views("cb_goods_package").size() == 4, WAIT));
        app.click("btnContinue");
        // Continuing before a drop is chosen must send no checkout request.
        assertNull(app.backend.lastRequest("user/delivery/checkout"));
        app.click("drop_address_txt");
        pickDrop("Connaught");
        // The second carrier card and the first goods box must come back in the stored checkout as
        // vehicle type 22 and the package Furniture.
        app.click("ll_carrier_custome", 1);
        app.click("cb_goods_package", 0);
        app.click("btnContinue");
        app.waitFor(DeliveryProductsSteps.class, WAIT);
        JsonObject checkout = app.backend.store().table("checkouts").get(0).getAsJsonObject();
        assertEquals("22", checkout.get("vehicle_type_id").getAsString());
        assertEquals("Furniture", checkout.getAsJsonArray("packages").get(0).getAsString());
    }

    @Test
    public void looseQuantityMayStartWithADecimalPoint() {
        app.start(new Intent(app.app, MainScreenActivity.class));
        assertTrue(app.dump(), app.waitUntil(() -> app.views("ll_carrier_custome").size() == 2 && app.views("cb_goods_package").size() == 4, WAIT));
        app.click("drop_address_txt");
        pickDrop("Connaught");
        app.click("ll_carrier_custome", 1);
        app.click("cb_goods_package", 0);
        app.click("ll_loose", 0);
        // A lone decimal point is typed first, then .5. The package sent with the checkout must
        // carry quantity 0.5, so input that begins with a point is kept rather than refused.
        app.type("edt_quantity", ".");
        app.type("edt_quantity", ".5");
        app.click("btnContinue");
        app.waitFor(DeliveryProductsSteps.class, WAIT);
        JsonObject goods = com.google.gson.JsonParser.parseString(app.backend.lastRequest("user/delivery/checkout").param("package")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(0.5, goods.get("quantity").getAsDouble(), 0);
    }

    @Test
    public void stopIsAddedToTheDrops() {
        // Opens the stops screen directly, with pickup and drop coordinates and an empty stop
        // array in jsonArray.
        app.start(new Intent(app.app, AddStopsDelivery.class).putExtra("MAIN", "DELIVERY").putExtra("PICK_LATITUDE", "28.6139")
                .putExtra("PICK_LONGITUDE", "77.2090").putExtra("PICK_LOCATION", "Kartavya Path").putExtra("DROP_LATITUDE", "28.6315")
                .putExtra("DROP_LONGITUDE", "77.2167").putExtra("DROP_LOCATION", "Connaught Place").putExtra("jsonArray", "[]").putExtra("total_destionation", "3"));
        app.click("drop_fav_image");
        pickDrop("Red Fort");
        app.waitFor(AddStopsDelivery.class, WAIT);
        assertEquals(1, app.views("drop_off").size());
        app.click("btnDone");
        // button1 is the positive button of the dialog shown after Done, and accepting it must
        // close the stops screen.
        app.click("button1");
        assertTrue(app.waitUntil(() -> app.current() == null || !(app.current() instanceof AddStopsDelivery), WAIT));
    }

    @Test
    public void receiverDetailsAreStoredForEachDrop() throws Exception {
        JsonObject answer = DeliveryTestData.checkout(app, "22"), checkout = answer.getAsJsonObject("data");
        app.start(productsSteps(answer));
        assertTrue(app.waitUntil(() -> app.views("tv_drop_point").size() == 2, WAIT));
        // Opening the first drop and continuing with no product ticked must not reach the receiver
        // form.
        app.click("locationLayout", 0);
        app.click("continue_btn");
        assertTrue(app.views("btnSave").isEmpty());
        app.click("cb_select", 0);
        app.type("et_product", "2");
        app.click("continue_btn");
        app.click("btnSave");
        // Saving while the receiver name and phone are still empty sends nothing to
        // store-drop-details.
        assertNull(app.backend.lastRequest("user/delivery/checkout/store-drop-details"));
        app.type("et_receiver_name", "Ravi");
        app.type("et_receiver_phone", "9876500111");
        app.click("btnSave");
        // Waits on the backend's copy of the checkout until its first drop is marked as filled.
        assertTrue(app.waitUntil(() -> app.backend.store().find("checkouts", "id", checkout.get("id").getAsString())
                .getAsJsonArray("delivery_drop_details").get(0).getAsJsonObject().get("details_fill_status").getAsBoolean(), WAIT));
    }

    @Test
    public void confirmedDeliveryIsTrackedOnceADriverAccepts() throws Exception {
        JsonObject answer = DeliveryTestData.checkout(app, "22"), checkout = answer.getAsJsonObject("data");
        // Marks every drop of the stored checkout as filled in the backend, so the checkout screen
        // starts with all receiver details in place.
        for (com.google.gson.JsonElement d : app.backend.store().find("checkouts", "id", checkout.get("id").getAsString()).getAsJsonArray("delivery_drop_details")) {
            d.getAsJsonObject().addProperty("details_fill_status", true);
        }
        app.start(new Intent(app.app, CheckOutActivity.class).putExtra("CHECK_OUT_RESPONSE", SingletonGson.getInstance().fromJson(answer, ModelResponseCheckOut.class))
                .putExtra("mover", "1").putExtra("mover_charges", "100").putExtra("VEHICLE_TYPE_ID", "22"));
        app.click("btnConfirm");
        // Confirming before a payment method is chosen must not send the confirm request.
        assertNull(app.backend.lastRequest("user/confirm/delivery"));
        app.click("cvPaymentMethod");
        app.waitFor(PaymentOptions.class, WAIT);
        assertTrue(app.waitUntil(() -> app.views("radioBtn").size() >= 1, WAIT));
        app.click("radioBtn", 0);
        app.waitFor(CheckOutActivity.class, WAIT);
        app.click("btnConfirm");
        assertTrue(app.waitUntil(() -> app.backend.store().table("bookings").size() == 1, WAIT));
        JsonObject booking = app.backend.store().table("bookings").get(0).getAsJsonObject();
        // The mover extra of 1 must reach the booking as one additional mover.
        assertEquals(1, booking.get("additional_movers").getAsInt());
        HashMap<String, String> p = new HashMap<>();
        p.put("booking_id", booking.get("id").getAsString());
        // Simulates a driver accepting the booking through the backend's control endpoint.
        app.backend.callControl("delivery/accept", p);
        // the status check (10 s after the confirm) opens tracking for the booking, then checkout resets to the delivery home
        assertTrue(app.waitUntil(() -> app.activities().stream().anyMatch(x -> x instanceof TrackingActivity
                && p.get("booking_id").equals(x.getIntent().getStringExtra("BOOKING_ID"))), 20000));
        app.waitFor(MainScreenActivity.class, WAIT);
        // its details track it: the driver and the carrier
        app.start(new Intent(app.app, SpecificTripDetailsActivity.class).putExtra("BOOKING_ID", p.get("booking_id")));
        // Waits until the tracking button is both present and shown before clicking it.
        assertTrue(app.waitUntil(() -> app.view("tracking_btn") != null && app.view("tracking_btn").isShown(), WAIT));
        app.click("tracking_btn");
        app.waitFor(TrackingActivityOldTaxiDesign.class, WAIT);
        // The old-design tracking screen must show the seeded driver and a car type text that ends
        // in the carrier name.
        assertTrue(app.waitUntil(() -> "Ravi Kumar".equals(app.text("driver_name")) && app.text("service_and_car_type_text").endsWith("Mini Truck"), WAIT));
    }
}
