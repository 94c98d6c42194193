/*
 * Exercises the theme 3 delivery shell, whose R.id.container holds the home fragment until the
 * bottom menu swaps in orders or profile. It also covers the saved-address picker, the package
 * details screen and the new checkout. Tests seed or edit the fake backend's store, start
 * activities with intents, and then check both the visible views and the tables or requests the
 * backend recorded. A login runs before each test, and tests that change configuration log in
 * again afterwards. Tests of per-user data call signIn for users 1 and 2 in turn.
 */
package com.drarovel.all_in_one.deliveryNewFlow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.delivery.DeliveryTestData;
import com.drarovel.all_in_one.delivery.fragments.TripHistoryDeliveryFragment;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.EditProfileActivity;
import com.drarovel.all_in_one.taxi.activities.PriceCardActivity;
import com.drarovel.all_in_one.taxi.activities.TrackingActivity;
import com.drarovel.all_in_one.taxi.activities.WalletActivity;
import com.drarovel.all_in_one.taxi.activities.paymentOptions.PaymentOptions;
import com.google.android.material.tabs.TabLayout;
import com.drarovel.all_in_one.taxi.models.delivery.response.ModelResponseCheckOut;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import java.util.HashMap;

/** P08 delivery shell (theme 3): its tabs, the home's locations and active delivery, the package details. */
public class DeliveryNewFlowScreensTest extends AppTestBase {

    static final long WAIT = DeliveryTestData.WAIT;

    @Before
    public void loggedIn() {
        DeliveryTestData.logIn(app);
    }

    @Test
    public void shellShowsHomeThenOrders() {
        NewDeliveryDesignMainActivity a = (NewDeliveryDesignMainActivity) app.start(new Intent(app.app, NewDeliveryDesignMainActivity.class));
        // The shell counts as ready only once its container holds the home fragment, and clicking
        // menu_order must swap that for the delivery trip history.
        assertTrue(app.waitUntil(() -> a.getSupportFragmentManager().findFragmentById(com.drarovel.all_in_one.R.id.container) instanceof DeliveryHomeScreenFragment, WAIT));
        app.click("menu_order");
        assertTrue(app.waitUntil(() -> a.getSupportFragmentManager().findFragmentById(com.drarovel.all_in_one.R.id.container) instanceof TripHistoryDeliveryFragment, WAIT));
    }

    /**
     * Starts the shell and returns it only after the home fragment is in place, so callers can use
     * the home controls straight away.
     */
    private NewDeliveryDesignMainActivity shell() {
        NewDeliveryDesignMainActivity a = (NewDeliveryDesignMainActivity) app.start(new Intent(app.app, NewDeliveryDesignMainActivity.class));
        assertTrue(app.waitUntil(() -> a.getSupportFragmentManager().findFragmentById(com.drarovel.all_in_one.R.id.container) instanceof DeliveryHomeScreenFragment, WAIT));
        return a;
    }

    @Test
    public void pickupComesFromASavedAddressAndOneIsDeleted() {
        shell();
        app.click("pickUpLocationTV");
        app.waitFor(GetLocationActivity.class, WAIT);
        // The signed-in user starts with two saved addresses. Deleting the first must remove a row
        // from the backend's addresses table and then from the list.
        assertTrue(app.waitUntil(() -> app.views("address_container").size() == 2, WAIT));
        app.click("delete_favorite_location", 0);
        assertTrue(app.waitUntil(() -> app.backend.store().table("addresses").size() == 1, WAIT));
        assertTrue(app.waitUntil(() -> app.views("address_container").size() == 1, WAIT));
        // Picking the remaining address returns to the shell with that address as pickup, which
        // must read Sindhi Camp; on failure, the assertion message shows the text actually found.
        app.click("address_container", 0);
        app.waitFor(NewDeliveryDesignMainActivity.class, WAIT);
        assertTrue(app.text("pickUpLocationTV"), app.text("pickUpLocationTV").contains("Sindhi Camp"));
    }

    @Test
    public void savedAddressesAreEachUsersOwn() {
        // Adds a saved address owned by user 2, so that each user's list can be checked to hold
        // only that user's own addresses.
        JsonObject theirs = new JsonObject();
        theirs.addProperty("address", "Hawa Mahal, Jaipur");
        theirs.addProperty("latitude", "26.9239");
        theirs.addProperty("longitude", "75.8267");
        theirs.addProperty("category", "3");
        theirs.addProperty("user_id", "2");
        app.backend.store().insert("addresses", theirs);
        for (int user = 1; user <= 2; user++) {
            // Each pass signs in as the next user and reopens the shell and the picker, so each
            // count comes from that user's session.
            app.signIn("" + user);
            shell();
            app.click("pickUpLocationTV");
            app.waitFor(GetLocationActivity.class, WAIT);
            int own = user == 1 ? 2 : 1; // John's two seeded ones; user 2's one
            assertTrue(app.waitUntil(() -> app.views("address_container").size() == own, WAIT));
        }
    }

    @Test
    public void dropAndProceedCheckOutTheDelivery() {
        shell();
        // Proceed is pressed only after the package request has gone out and a further 300 ms have
        // passed. With no drop chosen, it must still send no checkout.
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/get-delivery-package") != null, WAIT));
        app.idle(300);
        app.click("proceedBtn");
        assertNull(app.backend.lastRequest("user/delivery/checkout"));
        app.click("dropLocationTv");
        app.waitFor(GetLocationActivity.class, WAIT);
        assertTrue(app.waitUntil(() -> app.views("address_container").size() == 2, WAIT));
        app.click("address_container", 0);
        app.waitFor(NewDeliveryDesignMainActivity.class, WAIT);
        // With the first saved address as the drop, proceeding must create exactly one checkout in
        // the backend and open the package info screen.
        app.click("proceedBtn");
        app.waitFor(AddDeliveryPackageInfoActivity.class, WAIT);
        assertEquals(1, app.backend.store().table("checkouts").size());
    }

    @Test
    public void activeDeliveryIsResumedWhenTheHomeOpens() throws Exception {
        // Turns off multiple_rides in the stored configuration and logs in again, because the
        // login before this test ran with the old value.
        app.backend.store().object("configuration").getAsJsonObject("ride_config").addProperty("multiple_rides", false);
        DeliveryTestData.logIn(app);
        HashMap<String, String> p = new HashMap<>();
        // A booking made by the test data helper and accepted through the control endpoint becomes
        // the active delivery that the home must resume, sending the user straight to tracking for
        // that booking id.
        p.put("booking_id", DeliveryTestData.booking(app));
        app.backend.callControl("delivery/accept", p);
        app.start(new Intent(app.app, NewDeliveryDesignMainActivity.class));
        TrackingActivity t = app.waitFor(TrackingActivity.class, WAIT);
        assertEquals(p.get("booking_id"), t.getIntent().getStringExtra("BOOKING_ID"));
        // its details: the driver, the delivery's carrier and its estimate, with the currency once
        assertTrue(app.waitUntil(() -> "Ravi Kumar".equals(app.text("driver_name")) && "Mini Truck".equals(app.text("service_and_car_type_text")), WAIT));
        // The price shown must equal the booking's estimate_bill string exactly.
        assertEquals(app.backend.store().find("bookings", "id", p.get("booking_id")).get("estimate_bill").getAsString(), app.text("tv_price"));
    }

    @Test
    public void ordersTabListsTheUsersDeliveriesThenThePastOnes() throws Exception {
        DeliveryTestData.booking(app);
        // Besides the helper's booking, one booking is inserted for each user, with segment_id
        // equal to the user number. Each signed-in user must then see exactly one ongoing entry.
        for (String[] userSegment : new String[][] {{"1", "1"}, {"2", "2"}}) { // John's taxi ride, user 2's delivery
            JsonObject b = new JsonObject();
            b.addProperty("user_id", userSegment[0]);
            b.addProperty("segment_id", userSegment[1]);
            b.addProperty("booking_status", 1002);
            app.backend.store().insert("bookings", b);
        }
        for (int user = 1; user <= 2; user++) {
            app.signIn("" + user);
            shell();
            app.click("menu_order");
            boolean listed = app.waitUntil(() -> app.views("ph_ongoing_fragment").size() == 1
                    && ((RecyclerView) app.view("ph_ongoing_fragment")).getAdapter().getItemCount() == 1, WAIT);
            assertTrue(app.dump(), listed);
        }
        ((TabLayout) app.view("viewpagertab")).getTabAt(1).select();
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/booking/history") != null, WAIT));
    }

    @Test
    public void profileTabOpensEditProfileAndTheAccountList() {
        // Seeds a two-entry navigation drawer, Rate card then Wallet, and logs in again so the
        // profile's account list is built from it.
        app.backend.store().object("configuration").add("navigation_drawer", com.google.gson.JsonParser.parseString(
                "[{\"slug\":\"price-card\",\"name\":\"Rate card\",\"image\":\"\",\"text_colour\":\"#000000\"},"
                + "{\"slug\":\"wallet-activity\",\"name\":\"Wallet\",\"image\":\"\",\"text_colour\":\"#000000\"}]"));
        DeliveryTestData.logIn(app);
        shell();
        app.click("menu_profile");
        boolean shown = app.waitUntil(() -> app.view("profile_menu_btn") != null, WAIT);
        assertTrue(app.dump(), shown);
        // The profile tab shows the seeded user's name, compared after trimming surrounding
        // whitespace.
        assertEquals("John Doe", app.text("tv_name").trim());
        ((TabLayout) app.view("tab_layout")).getTabAt(1).select();
        boolean listed = app.waitUntil(() -> app.views("nav_placeholder").size() == 1
                && ((RecyclerView) app.view("nav_placeholder")).getAdapter().getItemCount() == 2, WAIT);
        assertTrue(app.dump(), listed);
        // each entry opens its screen
        app.click("ll_item", 0);
        app.waitFor(PriceCardActivity.class, WAIT);
        app.back();
        app.waitFor(NewDeliveryDesignMainActivity.class, WAIT);
        app.click("ll_item", 1);
        app.waitFor(WalletActivity.class, WAIT);
        app.back();
        app.waitFor(NewDeliveryDesignMainActivity.class, WAIT);
        ((TabLayout) app.view("tab_layout")).getTabAt(0).select();
        app.idle(200);
        app.click("profile_menu_btn");
        app.waitFor(EditProfileActivity.class, WAIT);
    }

    @Test
    public void packageDetailsLeadToTheConfirmedBooking() throws Exception {
        JsonObject answer = DeliveryTestData.checkout(app, "22"), checkout = answer.getAsJsonObject("data");
        app.start(new Intent(app.app, AddDeliveryPackageInfoActivity.class)
                .putExtra("CHECK_OUT_RESPONSE", SingletonGson.getInstance().fromJson(answer, ModelResponseCheckOut.class)));
        // The checkout carries two drops, each shown as an ll_main row. Going next before their
        // details are saved keeps the user on this screen.
        assertTrue(app.waitUntil(() -> app.views("ll_main").size() == 2, WAIT));
        app.click("btnNextScreen");
        assertTrue(app.current() instanceof AddDeliveryPackageInfoActivity);
        for (int i = 0; i < 2; i++) {
            app.click("ll_main", i);
            // The first save, on an empty form, must not post, because the request count must
            // equal the number of drops completed so far.
            app.click("btnSave");
            app.type("et_receiver_name", "Ravi");
            app.type("et_receiver_phone", "9876500111");
            app.click("btnSave");
            int done = i + 1;
            assertTrue(app.waitUntil(() -> app.backend.requests("user/delivery/checkout/store-drop-details").size() == done, WAIT));
        }
        app.idle(500);
        app.click("btnNextScreen");
        app.waitFor(NewDeliveryCheckoutActivity.class, WAIT);
        app.click("confirmBookingBtn");
        // Confirming without a payment method sends no confirm request. Once a method is picked,
        // confirming must create a single booking that carries the details of both drops.
        assertNull(app.backend.lastRequest("user/confirm/delivery"));
        app.click("selectPaymentMethodLayout");
        app.waitFor(PaymentOptions.class, WAIT);
        assertTrue(app.waitUntil(() -> app.views("radioBtn").size() >= 1, WAIT));
        app.click("radioBtn", 0);
        app.waitFor(NewDeliveryCheckoutActivity.class, WAIT);
        app.click("confirmBookingBtn");
        assertTrue(app.waitUntil(() -> app.backend.store().table("bookings").size() == 1, WAIT));
        assertEquals(2, app.backend.store().table("bookings").get(0).getAsJsonObject().getAsJsonArray("delivery_drop_details").size());
    }
}
