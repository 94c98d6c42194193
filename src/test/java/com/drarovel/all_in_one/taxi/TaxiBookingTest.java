package com.drarovel.all_in_one.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import backend.Backend;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.CouponActivity;
import com.drarovel.all_in_one.taxi.activities.PriceCardActivity;
import com.drarovel.all_in_one.taxiNewDesigns.NewTaxiHomeActivity;
import com.drarovel.all_in_one.taxiNewDesigns.RentalOutstationPickUpLocation;
import com.drarovel.all_in_one.taxiNewDesigns.outstation.OutStationMainActivity;
import com.drarovel.all_in_one.taxiNewDesigns.rental.RentalCheckoutActivity;
import com.drarovel.all_in_one.taxiNewDesigns.rental.RentalMainActivity;
import com.drarovel.all_in_one.taxiNewDesigns.viewListSavedAddresses.SaveFavoriteAddress;
import com.drarovel.all_in_one.taxiNewDesigns.viewListSavedAddresses.ViewListSavedAddress;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;

/** P04 taxi booking: one test a job, then the rules they rest on. */
public class TaxiBookingTest extends AppTestBase {

    static final long WAIT = 10000;

    @Before
    public void loggedIn() {
        SessionManager s = new SessionManager(app.app);
        s.setPrimaryColor("#3F51B5");
        s.setLoadingBar("BallPulseIndicator");
        s.createLoginSession("1", "Asha", "Rao", "asha@example.com", "", "9876543210", "+91", "", "2", "", "", "NORMAL", "PHONE", "INR");
        s.setAppConfig(Backend.ok("configuration", app.backend.store().object("configuration")));
    }

    /** A checkout of 200 in the stand-in's store. */
    private String checkout() throws Exception {
        JsonObject c = new JsonObject();
        c.addProperty("id", 7);
        c.addProperty("bill_amount", 200.0);
        c.addProperty("currency", "INR");
        c.addProperty("discounted_amout", "");
        app.backend.store().insert("checkouts", c);
        return "7";
    }

    private static boolean done(Activity a) {
        return a.isFinishing() || a.isDestroyed();
    }

    @Test
    public void newTaxiHomeShowsCategoriesAndNearbyDrivers() {
        app.start(new Intent(app.app, NewTaxiHomeActivity.class).putExtra("HomeScreen", "1"));
        assertTrue(app.waitUntil(() -> app.views("cat_name").size() == app.backend.store().table("taxi_categories").size(), WAIT));
        assertEquals("Economy", app.text("cat_name"));
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/driver") != null, WAIT));
        assertEquals("1", app.backend.lastRequest("user/driver").param("area"));
    }

    @Test
    public void rentalPackageIsCheckedOut() {
        app.start(new Intent(app.app, RentalMainActivity.class).putExtra("PICK_LAT", "28.6139").putExtra("PICK_LNG", "77.2090")
                .putExtra("AREA_ID", "1").putExtra("SERVICE_NAME", "Rental").putExtra("PICKUP_ADDRESS", "Connaught Place"));
        assertTrue(app.waitUntil(() -> app.views("tv_package_name").size() == 2, WAIT));
        app.click("llDropLocation");
        app.waitFor(RentalOutstationPickUpLocation.class, WAIT);
        app.type("search_edit", "India Gate");
        assertTrue(app.waitUntil(() -> app.view("main_address") != null, WAIT));
        app.click("main_address");
        app.waitFor(RentalMainActivity.class, WAIT);
        app.click("llbtnViewCabs");
        app.waitFor(RentalCheckoutActivity.class, WAIT);
        JsonObject c = app.backend.store().table("checkouts").get(0).getAsJsonObject();
        assertEquals("2", c.get("service_type").getAsString());
        assertEquals("1", c.get("service_package_id").getAsString());
    }

    @Test
    public void outstationNeedsADropBeforeCabsAreShown() {
        app.start(new Intent(app.app, OutStationMainActivity.class).putExtra("PICK_LAT", "28.6139").putExtra("PICK_LNG", "77.2090")
                .putExtra("AREA_ID", "1").putExtra("SERVICE_NAME", "Outstation").putExtra("PICKUP_ADDRESS", "Connaught Place"));
        app.click("llbtnViewCabs");
        assertEquals("please select drop location", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(app.backend.lastRequest("user/outstation-details"));
    }

    @Test
    public void rateCardShowsTheAreaVehicles() {
        Activity a = app.start(new Intent(app.app, PriceCardActivity.class).putExtra("SELECTED_AREA_ID", "").putExtra("segment", "1"));
        ViewPager pager = a.findViewById(com.drarovel.all_in_one.R.id.pager);
        assertTrue(app.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0, WAIT));
        assertEquals("1", app.backend.lastRequest("user/pricecard").param("area"));
        assertEquals(app.backend.store().findAll("taxi_vehicle_types", "segment_id", 1).size(), pager.getAdapter().getCount());
    }

    @Test
    public void couponIsAppliedToTheCheckout() throws Exception {
        Activity a = app.start(new Intent(app.app, CouponActivity.class).putExtra("CHECKOUT_ID", checkout()));
        app.type("editTextcc", "SAVE10");
        app.click("apply_btn");
        assertTrue(app.waitUntil(() -> done(a), WAIT));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(a).getResultCode());
        JsonObject c = app.backend.store().find("checkouts", "id", "7");
        assertEquals("SAVE10", c.get("promo_code").getAsString());
        assertEquals("INR 180.00", c.get("discounted_amout").getAsString());
    }

    @Test
    public void unknownCouponIsShownAndEmptyCodeIsNotSent() throws Exception {
        Activity a = app.start(new Intent(app.app, CouponActivity.class).putExtra("CHECKOUT_ID", checkout()));
        app.click("apply_btn");
        assertNull(app.backend.lastRequest("user/checkout/apply-promo"));
        app.type("editTextcc", "NOPE");
        app.click("apply_btn");
        assertTrue(app.waitUntil(() -> app.view("tv_coupon_invalid").getVisibility() == View.VISIBLE, WAIT));
        assertEquals("Invalid promo code", app.text("tv_coupon_invalid"));
        assertFalse(done(a));
    }

    @Test
    public void favouriteAddressIsSavedAndListed() {
        app.start(new Intent(app.app, SaveFavoriteAddress.class).putExtra("ADDRESS", "India Gate, New Delhi")
                .putExtra("LAT", "28.6129").putExtra("LNG", "77.2295"));
        app.click("work");
        app.click("btnSave");
        app.waitFor(ViewListSavedAddress.class, WAIT);
        JsonObject saved = app.backend.store().find("addresses", "address", "India Gate, New Delhi");
        assertEquals("2", saved.get("category").getAsString());
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/get-address") != null, WAIT));
    }

    @Test
    public void favouriteDriverIsPickedForTheCheckout() {
        Activity a = app.start(new Intent(app.app, CheckOutFavDriver.class).putExtra("checkout", "7"));
        assertTrue(app.waitUntil(() -> app.view("ll_book") != null, WAIT));
        app.click("ll_book");
        assertTrue(app.waitUntil(() -> done(a), WAIT));
        assertEquals("1", Shadows.shadowOf(a).getResultIntent().getStringExtra("driver_id"));
    }

    @Test
    public void familyMemberIsAddedAndNeedsNameAndAge() {
        app.start(new Intent(app.app, ChildListActivity.class));
        app.type("name", "Riya");
        app.click("add_child");
        assertNull(app.backend.lastRequest("user/AddFamilyMember"));
        app.type("age", "9");
        app.click("add_child");
        assertTrue(app.waitUntil(() -> app.view("ll_item") != null, WAIT));
        assertEquals("Riya", app.backend.store().table("family_members").get(0).getAsJsonObject().get("name").getAsString());
    }
}
