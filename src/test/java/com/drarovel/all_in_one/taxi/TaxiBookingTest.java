/*
 * Robolectric tests for the taxi booking screens: the new home, the old home and the
 * BoltMainActivity home, along with the stops, outstation, rental, rate card, coupon, saved
 * address, favourite driver and family member screens. Each test seeds the backend store or the
 * session config, starts a screen, drives it by view id names, and waits up to WAIT for rows in
 * the store, recorded requests, toasts or result intents. Private helpers chain the common
 * journeys: vehiclesToIndiaGate feeds checkoutToIndiaGate, boltPickup comes before boltDropAndCar,
 * and outstationReview ends on the review screen that the outstation tests check. Polling rules
 * are checked by counting recorded requests, moving time on with `later`, idling, and then
 * counting again.
 */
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
import backend.Request;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.CheckOutActivity;
import com.drarovel.all_in_one.taxi.activities.CouponActivity;
import com.drarovel.all_in_one.taxi.activities.MainActivity;
import com.drarovel.all_in_one.taxi.activities.PlacePickerActivity;
import com.drarovel.all_in_one.taxi.activities.PlacePickerOldTaxiDesign;
import com.drarovel.all_in_one.taxi.activities.PriceCardActivity;
import com.drarovel.all_in_one.taxi.activities.TrackingActivity;
import com.drarovel.all_in_one.taxi.activities.addStops.AddStopsActivity;
import com.drarovel.all_in_one.taxi.boltui.BoltCheckoutActivity;
import com.drarovel.all_in_one.taxi.boltui.BoltMainActivity;
import com.drarovel.all_in_one.taxiNewDesigns.NewTaxiHomeActivity;
import com.drarovel.all_in_one.taxiNewDesigns.RentalOutstationPickUpLocation;
import com.drarovel.all_in_one.taxiNewDesigns.newCheckout.NewCheckoutActivity;
import com.drarovel.all_in_one.taxiNewDesigns.outstation.OutStationDetailsNewActivity;
import com.drarovel.all_in_one.taxiNewDesigns.outstation.OutStationMainActivity;
import com.drarovel.all_in_one.taxiNewDesigns.outstation.OutStationReviewActivity;
import com.drarovel.all_in_one.taxiNewDesigns.pickUpLocation.PickUpLocationActivity;
import com.drarovel.all_in_one.taxiNewDesigns.rental.RentalCheckoutActivity;
import com.drarovel.all_in_one.taxiNewDesigns.rental.RentalMainActivity;
import com.drarovel.all_in_one.taxiNewDesigns.setAddress.SetAddressActivity;
import com.drarovel.all_in_one.taxiNewDesigns.viewListSavedAddresses.SaveFavoriteAddress;
import com.drarovel.all_in_one.taxiNewDesigns.viewListSavedAddresses.ViewListSavedAddress;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** P04 taxi booking: one test a job, then the rules they rest on. */
public class TaxiBookingTest extends TaxiTestBase {

    /** A checkout of 200 in the stand-in's store. */
    private String checkout() throws Exception {
        JsonObject c = new JsonObject();
        c.addProperty("id", 7);
        // bill_amount 200 is the base of the coupon check, where a promo code should bring it down
        // to 180.00.
        c.addProperty("bill_amount", 200.0);
        c.addProperty("currency", "INR");
        // discounted_amout starts empty so that the coupon test can see the screen filling it in.
        c.addProperty("discounted_amout", "");
        app.backend.store().insert("checkouts", c);
        // The id is returned as a string because the screens take it as the CHECKOUT_ID string
        // extra.
        return "7";
    }

    private static boolean done(Activity a) {
        // A screen counts as done once it is finishing, because finish() may not have destroyed it
        // yet when the check runs.
        return a.isFinishing() || a.isDestroyed();
    }

    @Test
    public void newTaxiHomeShowsCategoriesAndNearbyDrivers() {
        app.start(new Intent(app.app, NewTaxiHomeActivity.class).putExtra("HomeScreen", "1"));
        // One category name is expected for each row of taxi_categories, and the first of them
        // reads "Economy".
        assertTrue(app.waitUntil(() -> app.views("cat_name").size() == app.backend.store().table("taxi_categories").size(), WAIT));
        assertEquals("Economy", app.text("cat_name"));
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/driver") != null, WAIT));
        // The drivers request carries the area id "1" that the home resolved.
        assertEquals("1", app.backend.lastRequest("user/driver").param("area"));
    }

    @Test
    public void driversAreNotPolledWhileTheHomeIsCovered() {
        new SessionManager(app.app).makUserLoggedIn(true);   // as the login leaves it: the home polls the drivers then
        app.start(new Intent(app.app, NewTaxiHomeActivity.class).putExtra("HomeScreen", "1"));
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/driver") != null, WAIT));
        // This opens NotificationActivity on top of the home, so the home is covered while the
        // count is taken.
        app.click("ride_later_clock");
        app.waitFor(com.drarovel.all_in_one.multiService.ui.setting.NotificationActivity.class, WAIT);
        app.idle(1000);
        // The baseline is taken after a one-second idle, so requests that were already under way
        // are counted in it.
        int polled = app.backend.requests("user/driver").size();
        app.later(9);
        app.idle(1000); // the requests that this started reach the stand-in
        // While the home is covered, moving time on by 9 must not add any driver requests.
        assertEquals(polled, app.backend.requests("user/driver").size());
        app.back();
        app.waitFor(NewTaxiHomeActivity.class, WAIT);
        // Going back uncovers the home, so polling should start again and the count should pass
        // the baseline.
        assertTrue(app.waitUntil(() -> app.backend.requests("user/driver").size() > polled, WAIT));
    }

    @Test
    public void rewardGiftsAreNotPolledAfterTheHomeIsClosed() {
        Activity home = app.start(new Intent(app.app, NewTaxiHomeActivity.class).putExtra("HomeScreen", "1"));
        // Time is moved on so that the home sends its first gift list request.
        app.later(6);
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/reward-gift-list") != null, WAIT));
        app.back();
        // The count is taken only after the home is destroyed, so nothing it sent before closing
        // is counted as new.
        assertTrue(app.waitUntil(home::isDestroyed, WAIT));
        int polled = app.backend.requests("user/reward-gift-list").size();
        app.later(11);
        app.idle(1000); // the requests that this started reach the stand-in
        // After the home is closed, moving time on by 11 must leave the gift request count
        // unchanged.
        assertEquals(polled, app.backend.requests("user/reward-gift-list").size());
    }

    /** In the destination picker: searches {@code place} and picks the first place found. */
    private void pickDestination(String place) {
        app.type("tvDestination", place);
        assertTrue(app.waitUntil(() -> app.view("main_address") != null, WAIT));
        // The first search result is picked; tv_drop_one being filled shows the pick was taken.
        app.click("main_address", 0);
        assertTrue(app.waitUntil(() -> app.text("tv_drop_one").length() > 0, WAIT));
    }

    /** The cars for the drop {@code drop} were asked for and answered (the home asks for the drivers after each answer). */
    private boolean carsAnswered(String drop) {
        // The backend is locked while its request list is copied, so the copy and the scan below
        // see one fixed list.
        synchronized (app.backend) {
            List<Request> all = new ArrayList<>(app.backend.requests());
            int cars = -1;
            // Keeps the index of the last cars request whose drop_location contains the drop, or
            // -1 if there is none.
            for (int i = 0; i < all.size(); i++) if (all.get(i).path().endsWith("user/cars") && all.get(i).param("drop_location", "").contains(drop)) cars = i;
            // Only a drivers request after that cars request counts: [cars(drop), driver] gives
            // cars=0 and a hit at 1, so true; [driver, cars(drop)] gives cars=1 with nothing after
            // it, so false.
            for (int i = cars + 1; cars >= 0 && i < all.size(); i++) if (all.get(i).path().endsWith("user/driver")) return true;
            return false;
        }
    }

    /** From the new taxi home: destination India Gate, the first category's vehicles shown. */
    private void vehiclesToIndiaGate() {
        app.start(new Intent(app.app, NewTaxiHomeActivity.class).putExtra("HomeScreen", "1"));
        // root_cat showing up means the categories are drawn and the destination row can be used.
        assertTrue(app.waitUntil(() -> app.view("root_cat") != null, WAIT));
        app.click("llSelectDestination");
        app.waitFor(SetAddressActivity.class, WAIT);
        pickDestination("India Gate");
        app.click("confirm_destination");
        app.waitFor(NewTaxiHomeActivity.class, WAIT);
        // Waiting for the cars answer to be handled keeps the vehicle list from being opened
        // against stale categories.
        assertTrue(app.waitUntil(() -> carsAnswered("India Gate"), WAIT));
        // a later cars answer redraws the categories and closes the vehicle list: tap the category again then
        assertTrue(app.waitUntil(() -> {
            // A category is tapped only when no vehicle card is showing, so polling repeats the
            // tap after each redraw until cards stay.
            if (app.view("cardViews") == null) app.click("root_cat", 0);
            return app.view("cardViews") != null;
        }, WAIT));
    }

    /** {@link #vehiclesToIndiaGate}, then the first vehicle, book: the checkout. */
    private void checkoutToIndiaGate() {
        vehiclesToIndiaGate();
        // The first vehicle is selected before booking; without it the home shows a toast instead
        // (see bookingBeforeAVehicleIsPickedAsksForOne).
        app.click("cardViews", 0);
        app.click("book_now_button");
        app.waitFor(NewCheckoutActivity.class, WAIT);
        // Checkout is ready once exactly one checkout row exists and a payment method name is
        // shown.
        assertTrue(app.waitUntil(() -> app.backend.store().table("checkouts").size() == 1 && !app.text("tvPaymentName").isEmpty(), WAIT));
    }

    @Test
    public void rideNowIsRequestedAndTrackedOnceADriverAccepts() throws Exception {
        checkoutToIndiaGate();
        app.click("tvConfirm");
        app.waitFor(PickUpLocationActivity.class, WAIT);
        // The pickup is confirmed and the note is finished, which sends the booking request.
        app.click("select_loaction");
        app.click("notedone_tv");
        assertTrue(app.waitUntil(() -> app.backend.store().find("bookings", "id", "1") != null, WAIT));
        assertTrue(app.backend.store().find("bookings", "id", "1").get("drop_location").getAsString().contains("India Gate"));
        // The screen is expected to poll the booking status while it waits for a driver.
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("check-booking-status") != null, WAIT));
        // Accepting booking 1 through the control is expected to move the rider to
        // TrackingActivity.
        app.backend.callControl("taxi/accept", Map.of("booking_id", "1"));
        app.waitFor(TrackingActivity.class, WAIT);
    }

    @Test
    public void bookingBeforeAVehicleIsPickedAsksForOne() {
        vehiclesToIndiaGate();
        app.click("book_now_button");
        // Booking without selecting a vehicle should only show this toast.
        assertTrue(app.waitUntil(() -> "Please Select Vehicle".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), WAIT));
    }

    @Test
    public void rideLaterIsBookedForTheChosenDayAndTime() {
        checkoutToIndiaGate();
        // Scheduling opens a date picker and then a time picker, each confirmed with mdtp_ok.
        app.click("tvScheduleRide");
        app.click("mdtp_ok"); // today
        app.click("mdtp_ok"); // the earliest time the picker offers
        app.waitFor(PickUpLocationActivity.class, WAIT);
        app.click("select_loaction");
        app.click("notedone_tv");
        assertTrue(app.waitUntil(() -> app.backend.store().find("bookings", "id", "1") != null, WAIT));
        JsonObject b = app.backend.store().find("bookings", "id", "1");
        // booking_type "2" marks a ride booked for later.
        assertEquals("2", b.get("booking_type").getAsString());
        // later_date should be today formatted as yyyy/MM/dd in the default time zone and locale.
        assertEquals(new java.text.SimpleDateFormat("yyyy/MM/dd").format(new java.util.Date()), b.get("later_date").getAsString());
        assertTrue(b.get("later_time").getAsString().matches("\\d\\d:\\d\\d"));
        app.waitFor(NewTaxiHomeActivity.class, WAIT);
        // A later ride goes back to the home without polling the booking status.
        assertNull(app.backend.lastRequest("check-booking-status"));
    }

    @Test
    public void stopIsAddedToTheDestination() {
        Activity a = app.start(new Intent(app.app, SetAddressActivity.class).putExtra("LAT", "28.6139").putExtra("LNG", "77.2090")
                .putExtra("PICKUP", "Kartavya Path"));
        pickDestination("India Gate");
        // plus on the destination picker opens the stops screen, and plus there adds a stop row.
        app.click("plus");
        app.waitFor(AddStopsActivity.class, WAIT);
        app.click("plus");
        assertTrue(app.waitUntil(() -> app.view("lvAddress") != null, WAIT)); // the saved places
        app.click("lvAddress", 0);
        app.click("btnDone");
        // button1 confirms the dialog shown after btnDone, and then the picker returns its drops.
        app.click("button1");
        assertTrue(app.waitUntil(() -> done(a), WAIT));
        String drops = Shadows.shadowOf(a).getResultIntent().getStringExtra("jsonArray");
        // The jsonArray result extra should hold both the destination and the saved place picked
        // as a stop; drops is used as the failure message.
        assertTrue(drops, drops.contains("India Gate") && drops.contains("ISBT Kashmere Gate"));
    }

    /** The stops screen as the destination picker opens it: from Kartavya Path to India Gate. */
    private Activity addStops() {
        // The extras give the pickup and the drop that the stops screen starts with;
        // total_destionation is "3".
        return app.start(new Intent(app.app, AddStopsActivity.class).putExtra("PICK_LATITUDE", "28.6139").putExtra("PICK_LONGITUDE", "77.2090")
                .putExtra("PICK_LOCATION", "Kartavya Path").putExtra("DROP_LATITUDE", "28.6129").putExtra("DROP_LONGITUDE", "77.2295")
                .putExtra("DROP_LOCATION", "India Gate").putExtra("total_destionation", "3"));
    }

    /** In the stops screen: types {@code search} in the first stop and picks {@code place} from the places found. */
    private void pickStop(String search, String place) {
        app.type("tv_drop_one", search);
        // The search results are read from the placeholder_search_address container and checked
        // row by row.
        android.view.ViewGroup found = (android.view.ViewGroup) app.view("placeholder_search_address");
        assertTrue(app.waitUntil(() -> {
            for (int i = 0; i < found.getChildCount(); i++) {
                View row = found.getChildAt(i);
                // Rows are matched by their shown name, because the result order may change
                // between answers.
                if (place.equals(((android.widget.TextView) row.findViewById(com.drarovel.all_in_one.R.id.main_address)).getText().toString())) {
                    // The click goes to the row's lvAddress view, which is the one that takes the
                    // pick.
                    row.findViewById(com.drarovel.all_in_one.R.id.lvAddress).performClick();
                    return true;
                }
            }
            return false;
        }, WAIT));
        // The pick counts only once tv_drop_one shows the chosen name.
        assertTrue(app.waitUntil(() -> place.equals(app.text("tv_drop_one")), WAIT));
    }

    @Test
    public void stopIsSearchedBeforeAnyLocationFix() {
        android.location.LocationManager lm = (android.location.LocationManager) app.app.getSystemService(android.content.Context.LOCATION_SERVICE);
        // Every provider's last known location is cleared, so the screen has no location fix.
        for (String provider : lm.getAllProviders()) Shadows.shadowOf(lm).setLastKnownLocation(provider, null);
        addStops();
        app.click("plus");
        app.type("tv_drop_one", "Qutub Minar");
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/search/places") != null, WAIT));
        // With no fix, the search location falls back to the pickup latitude and longitude from
        // the extras, joined by a comma.
        assertEquals("28.6139,77.2090", app.backend.lastRequest("user/search/places").param("location"));
    }

    @Test
    public void correctedStopReplacesTheFirstPick() {
        Activity a = addStops();
        app.click("plus");
        pickStop("Qutub", "Qutub Minar");
        // A second search in the same stop field replaces the first pick rather than adding
        // another stop.
        pickStop("Hauz Khas", "Hauz Khas Village");
        app.click("btnDone");
        app.click("button1");
        assertTrue(app.waitUntil(() -> done(a), WAIT));
        String drops = Shadows.shadowOf(a).getResultIntent().getStringExtra("jsonArray");
        // The result has the destination and the corrected stop, while the first pick is gone.
        assertTrue(drops, drops.contains("India Gate") && drops.contains("Hauz Khas Village") && !drops.contains("Qutub Minar"));
    }

    /** From the outstation screen, a trip to the Taj Mahal leaving today (and, round, back today): the first cab's listed fare; its review is shown. */
    private String outstationReview(boolean round) {
        app.start(new Intent(app.app, OutStationMainActivity.class).putExtra("PICK_LAT", "28.6139").putExtra("PICK_LNG", "77.2090")
                .putExtra("AREA_ID", "1").putExtra("SERVICE_NAME", "Outstation").putExtra("PICKUP_ADDRESS", "Connaught Place"));
        app.click("llDropLocation");
        app.waitFor(RentalOutstationPickUpLocation.class, WAIT);
        app.type("search_edit", "Taj Mahal");
        assertTrue(app.waitUntil(() -> app.view("main_address") != null, WAIT));
        // Picking the search result returns the drop to OutStationMainActivity.
        app.click("main_address");
        app.waitFor(OutStationMainActivity.class, WAIT);
        // radio0 selects a round trip and radio1 a one-way trip, as the outstation_type check
        // below confirms.
        app.click(round ? "radio0" : "radio1");
        // A round trip needs both a leave date and a return date; each picker takes two
        // confirmations, one for the date and one for the time.
        for (String date : round ? new String[] {"llPickUpDate", "llDropDate"} : new String[] {"llPickUpDate"}) {
            app.click(date);
            app.click("mdtp_ok");
            app.click("mdtp_ok");
        }
        app.click("llbtnViewCabs");
        app.waitFor(OutStationDetailsNewActivity.class, WAIT);
        // The details request is expected to carry ROUND or ONEWAY to match the radio chosen.
        assertEquals(round ? "ROUND" : "ONEWAY", app.backend.lastRequest("user/outstation-details").param("outstation_type"));
        assertTrue(app.waitUntil(() -> app.view("llRoot") != null, WAIT));
        // The first cab's fare text is captured before continuing, so the review can be compared
        // with it.
        String listed = ((android.widget.TextView) app.views("tvPrice").get(0)).getText().toString();
        app.click("llRoot", 0);
        app.click("llContinue");
        app.waitFor(OutStationReviewActivity.class, WAIT);
        return listed;
    }

    @Test
    public void outstationTripIsBooked() {
        outstationReview(false);
        // The checkout sent from the review keeps the pickup address passed in the extras.
        assertEquals("Connaught Place", app.backend.lastRequest("user/checkout").param("pick_up_location"));
        for (String k : new String[] {"later_date", "later_time"}) {
            // The checkout must repeat the later_date and later_time sent with the details
            // request.
            assertEquals(app.backend.lastRequest("user/outstation-details").param(k), app.backend.lastRequest("user/checkout").param(k));
        }
        app.click("llbtnViewCabs");
        assertTrue(app.waitUntil(() -> app.backend.store().table("bookings").size() == 1, WAIT));
        // service_type "4" is expected on an outstation booking.
        assertEquals("4", app.backend.store().table("bookings").get(0).getAsJsonObject().get("service_type").getAsString());
    }

    @Test
    public void oneWayCabsAreListedWithoutARoundTripOffer() {
        // One single package and an empty round list, so only the one-way list has rows.
        String script = "{\"result\":\"1\",\"message\":\"Outstation packages\",\"data\":{\"pickup_city\":\"Delhi\",\"destination_city\":\"Agra\","
                + "\"single\":[{\"package_id\":1,\"service_type_id\":4,\"vehicle_type_id\":1,\"country_area_id\":1,\"vechile_name\":\"Sedan\","
                + "\"vechile_image\":\"\",\"vechile_description\":\"4 seats\",\"base_fare\":\"100\"}],\"round\":[]}}";
        // SELECTED_TYPE "2" shows the single (one-way) list from the script without any request.
        app.start(new Intent(app.app, OutStationDetailsNewActivity.class).putExtra("SCRIPT", script).putExtra("SELECTED_TYPE", "2")
                .putExtra("LEAVE_DATE", "14 December, 2026").putExtra("LEAVE_TIME", "10:00 AM"));
        assertTrue(app.waitUntil(() -> app.views("llRoot").size() == 1, WAIT));
        // the stored (first) row is shown selected, with the filled drawable as in the round-trip list
        assertEquals(com.drarovel.all_in_one.R.drawable.custom_fill_linear_layour,
                Shadows.shadowOf(app.view("llRoot").getBackground()).getCreatedFromResId());
    }

    @Test
    public void outstationRoundTripIsBilledAsListed() {
        String listed = outstationReview(true);
        // The review's tvPrice must match the fare listed for the chosen cab.
        assertTrue(app.waitUntil(() -> listed.equals(app.text("tvPrice")), WAIT));
    }

    @Test
    public void outstationReturnPickedBeforeTheLeaveIsShown() {
        app.start(new Intent(app.app, OutStationMainActivity.class).putExtra("PICK_LAT", "28.6139").putExtra("PICK_LNG", "77.2090")
                .putExtra("AREA_ID", "1").putExtra("SERVICE_NAME", "Outstation").putExtra("PICKUP_ADDRESS", "Connaught Place"));
        // The return date is picked before any leave date.
        app.click("llDropDate");
        app.click("mdtp_ok");
        app.click("mdtp_ok");
        // The drop time should still read as h:mm with AM or PM; the text itself is the failure
        // message.
        assertTrue(app.text("tv_drop_time"), app.text("tv_drop_time").matches("\\d{1,2}:\\d\\d [AP]M"));
    }

    @Test
    public void outstationAdditionalInfoIsSavedAndTheReviewFreed() {
        JsonObject config = app.backend.store().object("configuration");
        // gender_matching is turned on in ride_config before the review opens.
        config.getAsJsonObject("ride_config").addProperty("gender_matching", true);
        new SessionManager(app.app).setAppConfig(Backend.ok("configuration", config));
        outstationReview(false);
        app.click("llAddInfo");
        app.click("person_btn_plus");
        app.click("btnSubmit");
        // One tap on the person plus should save no_of_person "1" to the checkout.
        assertTrue(app.waitUntil(() -> "1".equals(app.backend.store().table("checkouts").get(0).getAsJsonObject().get("no_of_person").getAsString()), WAIT));
        // No progress dialog may be left showing after the save.
        assertTrue(app.waitUntil(() -> app.shownDialogs().stream().noneMatch(d -> d instanceof android.app.ProgressDialog), WAIT));
    }

    @Test
    public void carsAreRefusedForADropOutsideTheArea() {
        app.start(new Intent(app.app, MainActivity.class));
        app.click("drop_layout");
        app.waitFor(PlacePickerOldTaxiDesign.class, WAIT);
        // The old picker is expected to list exactly two saved places.
        assertTrue(app.waitUntil(() -> app.views("main").size() == 2, WAIT));
        app.click("main", 1); // the saved Sindhi Camp Bus Stand, Jaipur
        app.waitFor(MainActivity.class, WAIT);
        // The MainActivity screen refuses cars for a drop outside the area, and the refusal shows
        // as a toast.
        assertTrue(app.waitUntil(() -> "Drop location is outside the service area".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), WAIT));
    }

    @Test
    public void savedDropIsPickedWhileOrderingForSomeoneIsOn() {
        JsonObject config = app.backend.store().object("configuration");
        // Ordering for someone else is turned on, which adds a question when the drop is far away.
        config.getAsJsonObject("general_config").addProperty("ordering_for_someone_configuration", true);
        new SessionManager(app.app).setAppConfig(Backend.ok("configuration", config));
        app.start(new Intent(app.app, MainActivity.class));
        app.click("drop_layout");
        app.waitFor(PlacePickerOldTaxiDesign.class, WAIT);
        assertTrue(app.waitUntil(() -> app.view("main") != null, WAIT));
        app.click("main", 0); // the saved ISBT Kashmere Gate, over 1 km away: is the ride for someone else?
        assertTrue(app.waitUntil(() -> app.view("noBtn") != null, WAIT));
        // Answering no should carry on with the cars request for the saved drop.
        app.click("noBtn");
        app.waitFor(MainActivity.class, WAIT);
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/cars").param("drop_location", "").contains("ISBT"), WAIT));
    }

    @Test
    public void oldDesignHomeShowsCarsNearMeAndBooksARide() {
        app.start(new Intent(app.app, MainActivity.class));
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/cars") != null, WAIT));
        // The first cars request uses the current position latitude, before any drop is set.
        assertEquals("28.6139", app.backend.lastRequest("user/cars").param("latitude"));
        app.click("drop_layout");
        app.waitFor(PlacePickerOldTaxiDesign.class, WAIT);
        assertTrue(app.waitUntil(() -> app.view("main") != null, WAIT));
        app.click("main", 0);
        app.waitFor(MainActivity.class, WAIT);
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/cars").param("drop_location", "").contains("ISBT"), WAIT));
        // More than one container row is waited for, because the click picks index 1.
        assertTrue(app.waitUntil(() -> app.views("container").size() > 1, WAIT));
        app.click("container", 1);
        app.click("ride_now_btn");
        app.waitFor(CheckOutActivity.class, WAIT);
        // the headers over the driver's arrival and the fare
        assertEquals("Driver arrives in", app.text("estimateHeaderText"));
        assertEquals("Estimated fare", app.text("tvEstFareText"));
        app.click("confirm_txt");
        app.click("notedone_tv");
        // Confirming and finishing the note creates one booking.
        assertTrue(app.waitUntil(() -> app.backend.store().table("bookings").size() == 1, WAIT));
    }

    @Test
    public void rentalPackageIsCheckedOut() {
        app.start(new Intent(app.app, RentalMainActivity.class).putExtra("PICK_LAT", "28.6139").putExtra("PICK_LNG", "77.2090")
                .putExtra("AREA_ID", "1").putExtra("SERVICE_NAME", "Rental").putExtra("PICKUP_ADDRESS", "Connaught Place"));
        // The rental screen should show two packages.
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
        // The rental checkout stores service_type "2" and the first package id "1".
        assertEquals("1", c.get("service_package_id").getAsString());
    }

    @Test
    public void outstationNeedsADropBeforeCabsAreShown() {
        app.start(new Intent(app.app, OutStationMainActivity.class).putExtra("PICK_LAT", "28.6139").putExtra("PICK_LNG", "77.2090")
                .putExtra("AREA_ID", "1").putExtra("SERVICE_NAME", "Outstation").putExtra("PICKUP_ADDRESS", "Connaught Place"));
        app.click("llbtnViewCabs");
        // Without a drop, the tap shows a toast at once and sends no details request.
        assertEquals("please select drop location", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(app.backend.lastRequest("user/outstation-details"));
    }

    @Test
    public void rateCardShowsTheAreaVehicles() {
        // SELECTED_AREA_ID is empty, yet the request below is expected to go out with area "1".
        Activity a = app.start(new Intent(app.app, PriceCardActivity.class).putExtra("SELECTED_AREA_ID", "").putExtra("segment", "1"));
        ViewPager pager = a.findViewById(com.drarovel.all_in_one.R.id.pager);
        assertTrue(app.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0, WAIT));
        assertEquals("1", app.backend.lastRequest("user/pricecard").param("area"));
        // There is one pager page for each vehicle type of segment 1 in the store.
        assertEquals(app.backend.store().findAll("taxi_vehicle_types", "segment_id", 1).size(), pager.getAdapter().getCount());
    }

    @Test
    public void rateCardIsRecreatedAfterRotation() {
        ActivityController<PriceCardActivity> c = Robolectric.buildActivity(PriceCardActivity.class,
                new Intent(app.app, PriceCardActivity.class).putExtra("SELECTED_AREA_ID", "").putExtra("segment", "1")).setup();
        // The test waits until the fragments are attached, so the recreate runs against a filled
        // pager.
        assertTrue(app.waitUntil(() -> !c.get().getSupportFragmentManager().getFragments().isEmpty(), WAIT));
        c.recreate();
        ViewPager pager = c.get().findViewById(com.drarovel.all_in_one.R.id.pager);
        // After recreate, the new activity's pager should get an adapter with pages again.
        assertTrue(app.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0, WAIT));
    }

    @Test
    public void categoryWiseCarsListShowsItsVehicles() {
        // A lone vehicle bean with only its type name set is enough for the strip to draw its
        // first card.
        com.drarovel.all_in_one.taxi.models.NewCategoryWiseModel.DataBean.ServiceTypesBean.CategoriesBean.VehicleBean v =
                new com.drarovel.all_in_one.taxi.models.NewCategoryWiseModel.DataBean.ServiceTypesBean.CategoriesBean.VehicleBean();
        v.setVehicleTypeName("Sedan");
        List<com.drarovel.all_in_one.taxi.models.NewCategoryWiseModel.DataBean.ServiceTypesBean.CategoriesBean.VehicleBean> vehicles = new ArrayList<>();
        vehicles.add(v);
        showsSedan(new com.drarovel.all_in_one.taxi.activities.categoryWiseView.CarsFragCategoryWise(vehicles, null));
        // and a rental package's vehicles, in the same strip
        com.drarovel.all_in_one.taxi.models.NewCategoryWiseModel.DataBean.ServiceTypesBean.PackageBean.VehiclesBean r =
                new com.drarovel.all_in_one.taxi.models.NewCategoryWiseModel.DataBean.ServiceTypesBean.PackageBean.VehiclesBean();
        r.setVehicleTypeName("Sedan");
        List<com.drarovel.all_in_one.taxi.models.NewCategoryWiseModel.DataBean.ServiceTypesBean.PackageBean.VehiclesBean> rental = new ArrayList<>();
        rental.add(r);
        showsSedan(new com.drarovel.all_in_one.taxi.activities.categoryWiseView.rentalService.CarFragmentForRental(rental, null));
        // The two rental strips take the same package vehicle list and must both show it.
        showsSedan(new com.drarovel.all_in_one.taxi.activities.NewCategoryView.fragment.CarFragmentForRentalCategory(rental, null));
    }

    /** Hosts the vehicle strip {@code f} and waits for its first card to read Sedan. */
    private void showsSedan(androidx.fragment.app.Fragment f) {
        ActivityController<androidx.fragment.app.FragmentActivity> c = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class);
        // The theme is set before setup, so the fragment's layout is inflated under AppTheme.
        c.get().setTheme(com.drarovel.all_in_one.R.style.AppTheme);
        c.setup();
        android.widget.FrameLayout container = new android.widget.FrameLayout(c.get());
        // The container gets R.id.container because the replace below looks the container up by
        // that id.
        container.setId(com.drarovel.all_in_one.R.id.container);
        c.get().setContentView(container);
        // commitNow attaches the fragment at once, so getView is ready for the wait below.
        c.get().getSupportFragmentManager().beginTransaction().replace(com.drarovel.all_in_one.R.id.container, f).commitNow();
        assertTrue(app.waitUntil(() -> f.getView().findViewById(com.drarovel.all_in_one.R.id.car_name) != null
                && "Sedan".equals(((android.widget.TextView) f.getView().findViewById(com.drarovel.all_in_one.R.id.car_name)).getText().toString()), WAIT));
    }

    @Test
    public void couponIsAppliedToTheCheckout() throws Exception {
        // checkout() seeds checkout 7 with a bill of 200 in INR and passes its id.
        Activity a = app.start(new Intent(app.app, CouponActivity.class).putExtra("CHECKOUT_ID", checkout()));
        app.type("editTextcc", "SAVE10");
        app.click("apply_btn");
        assertTrue(app.waitUntil(() -> done(a), WAIT));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(a).getResultCode());
        JsonObject c = app.backend.store().find("checkouts", "id", "7");
        assertEquals("SAVE10", c.get("promo_code").getAsString());
        // SAVE10 on a bill of 200 gives 180, stored with the currency as "INR 180.00".
        assertEquals("INR 180.00", c.get("discounted_amout").getAsString());
    }

    @Test
    public void unknownCouponIsShownAndEmptyCodeIsNotSent() throws Exception {
        Activity a = app.start(new Intent(app.app, CouponActivity.class).putExtra("CHECKOUT_ID", checkout()));
        // Tapping apply with an empty code must send nothing.
        app.click("apply_btn");
        assertNull(app.backend.lastRequest("user/checkout/apply-promo"));
        app.type("editTextcc", "NOPE");
        app.click("apply_btn");
        assertTrue(app.waitUntil(() -> app.view("tv_coupon_invalid").getVisibility() == View.VISIBLE, WAIT));
        assertEquals("Invalid promo code", app.text("tv_coupon_invalid"));
        // An invalid code leaves the coupon screen open.
        assertFalse(done(a));
    }

    @Test
    public void favouriteAddressIsSavedListedAndPickedAsDestination() {
        app.start(new Intent(app.app, SetAddressActivity.class).putExtra("LAT", "28.6139").putExtra("LNG", "77.2090")
                .putExtra("PICKUP", "Kartavya Path"));
        app.click("llSavedAddressnew");
        app.waitFor(ViewListSavedAddress.class, WAIT);
        app.click("llAddSavedPlace");
        app.waitFor(PlacePickerActivity.class, WAIT);
        app.type("search_edit", "India Gate");
        assertTrue(app.waitUntil(() -> app.view("main_address") != null, WAIT));
        app.click("main_address", 0);
        app.waitFor(SaveFavoriteAddress.class, WAIT);
        // The work choice saves the address under category "2", which the lookup below uses.
        app.click("work");
        app.click("btnSave");
        app.waitFor(ViewListSavedAddress.class, WAIT);
        JsonObject saved = app.backend.store().find("addresses", "category", "2");
        assertTrue(saved.get("address").getAsString().startsWith("India Gate"));
        int rows = app.backend.store().table("addresses").size();
        assertTrue(app.waitUntil(() -> app.views("mainLayout").size() == rows, WAIT));
        // The newest saved place is expected at the end of the list.
        app.click("mainLayout", rows - 1); // the place just saved
        app.waitFor(SetAddressActivity.class, WAIT);
        // Tapping a saved place returns it as the drop on SetAddressActivity.
        assertEquals(saved.get("address").getAsString(), app.text("tv_drop_one"));
    }

    @Test
    public void savedAddressIsDeleted() {
        app.start(new Intent(app.app, ViewListSavedAddress.class).putExtra("PICK_LAT", "28.6139").putExtra("PICK_LNG", "77.2090"));
        // Two saved addresses are expected, and deleting one leaves one row in the table.
        assertTrue(app.waitUntil(() -> app.views("delete_favorite_location").size() == 2, WAIT));
        app.click("delete_favorite_location", 0);
        assertTrue(app.waitUntil(() -> app.backend.store().table("addresses").size() == 1, WAIT));
    }

    @Test
    public void favouriteDriverIsPickedForTheCheckout() {
        Activity a = app.start(new Intent(app.app, CheckOutFavDriver.class).putExtra("checkout", "7"));
        assertTrue(app.waitUntil(() -> app.view("ll_book") != null, WAIT));
        app.click("ll_book");
        assertTrue(app.waitUntil(() -> done(a), WAIT));
        // Booking the favourite driver returns driver_id "1" in the result.
        assertEquals("1", Shadows.shadowOf(a).getResultIntent().getStringExtra("driver_id"));
    }

    @Test
    public void favouriteDriverIsBookedOnceWithTheSecurityAnswer() {
        JsonObject config = app.backend.store().object("configuration");
        // The security question is turned on and notes are turned off, so confirming goes straight
        // to the question.
        config.getAsJsonObject("general_config").addProperty("security_question", true);
        config.getAsJsonObject("ride_config").addProperty("add_note", false);
        new SessionManager(app.app).setAppConfig(Backend.ok("configuration", config));
        JsonObject c = new JsonObject(), question = new JsonObject();
        c.addProperty("id", 7);
        c.addProperty("payment_method_id", "1");
        question.addProperty("question_id", 1);
        question.addProperty("question", "Your first school?");
        // The checkout carries the question that the screen asks before it books.
        c.add("question", question);
        app.backend.store().insert("checkouts", c);
        app.start(new Intent(app.app, CheckOutActivity.class).putExtra("SCRIPT", Backend.ok("Checkout", c))
                .putExtra("RIDE_TYPE", "1").putExtra("NAVIGATION", "1"));
        app.click("rl_fav_driver");
        app.waitFor(CheckOutFavDriver.class, WAIT);
        assertTrue(app.waitUntil(() -> app.view("ll_book") != null, WAIT));
        // Choosing the favourite driver goes back to CheckOutActivity, where the question is
        // waiting.
        app.click("ll_book");
        app.waitFor(CheckOutActivity.class, WAIT);
        app.type("answer_match", "Hill View");
        app.click("submit_question");
        assertTrue(app.waitUntil(() -> app.backend.store().table("bookings").size() == 1, WAIT));
        // The confirm request carries the chosen favourite driver's id.
        assertEquals("1", app.backend.lastRequest("user/confirm").param("fav_driver_id"));
        assertNull(app.view("submit_question")); // the question is closed, so no second booking can be sent
    }

    @Test
    public void familyMemberIsAddedAndNeedsNameAndAge() {
        app.start(new Intent(app.app, ChildListActivity.class));
        app.type("name", "Riya");
        app.click("add_child");
        // A name without an age is refused, and no request is sent.
        assertNull(app.backend.lastRequest("user/AddFamilyMember"));
        app.type("age", "9");
        app.click("add_child");
        assertTrue(app.waitUntil(() -> app.view("ll_item") != null, WAIT));
        // With both name and age set, the member is stored and shows up as a list row.
        assertEquals("Riya", app.backend.store().table("family_members").get(0).getAsJsonObject().get("name").getAsString());
    }

    /** Clicks the shown place suggestion whose name is {@code name} (the list may change order between answers). */
    private boolean pickSuggestion(String name) {
        // The rows are read fresh on each call, so a list that re-sorts between polls is still
        // searched in full.
        List<View> rows = app.views("main_address");
        for (int i = 0; i < rows.size(); i++) {
            if (((android.widget.TextView) rows.get(i)).getText().toString().equals(name)) {
                app.click("main_address", i);
                return true;
            }
        }
        return false;
    }

    private long suggestionRequests(String input) {
        // The backend is locked while its requests are streamed, so the count sees a fixed list.
        synchronized (app.backend) {
            // Only autocomplete requests whose input is exactly the given text are counted.
            return app.backend.requests().stream().filter(r -> r.path().endsWith("autocomplete/json") && input.equals(r.param("input"))).count();
        }
    }

    /** Opens the Bolt home and picks Connaught Place as the pickup from the suggestions. */
    private Activity boltPickup() {
        Activity a = app.start(new Intent(app.app, BoltMainActivity.class));
        app.click("llSelectDestination");
        // The pickup field is typed and the matching suggestion is tapped.
        app.type("pickup_edt", "Connaught Place");
        assertTrue(app.waitUntil(() -> pickSuggestion("Connaught Place"), WAIT));
        // the picked name is written into the field, which asks for its suggestions once more
        assertTrue(app.waitUntil(() -> suggestionRequests("Connaught Place") == 2, WAIT));
        return a;
    }

    /** On the Bolt home: India Gate as the drop from the suggestions, then the first car for the route. */
    private void boltDropAndCar() {
        // The drop field must take focus before typing, and the assertion checks that requestFocus
        // succeeded.
        assertTrue(app.view("drop_edt").requestFocus());
        app.type("drop_edt", "India Gate");
        assertTrue(app.waitUntil(() -> pickSuggestion("India Gate"), WAIT));
        // app.dump() is given as the failure message in case the car row never appears.
        assertTrue(app.dump(), app.waitUntil(() -> app.view("root") != null, WAIT));
        // The car is tapped only after a cars request for this drop has gone out.
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/cars").param("drop_location", "").contains("India Gate"), WAIT));
        app.click("root", 0);
    }

    @Test
    public void boltHomeBooksARideFromSuggestions() {
        boltPickup();
        boltDropAndCar();
        // Booking from BoltMainActivity opens BoltCheckoutActivity once a checkout row exists.
        app.click("book_pamoja_ll");
        app.waitFor(BoltCheckoutActivity.class, WAIT);
        assertTrue(app.waitUntil(() -> app.backend.store().table("checkouts").size() == 1, WAIT));
        app.click("confirm");
        assertTrue(app.waitUntil(() -> app.backend.store().find("bookings", "id", "1") != null, WAIT));
        // Confirming there creates booking 1 with the chosen drop.
        assertTrue(app.backend.store().find("bookings", "id", "1").get("drop_location").getAsString().contains("India Gate"));
    }

    @Test
    public void boltHomeStopsAskingForDriversOnceClosed() {
        // Only a logged-in session asks for drivers, so the session is logged in first.
        new SessionManager(app.app).makUserLoggedIn(true); // as the login leaves it: the drivers are asked for
        Activity a = boltPickup();
        boltDropAndCar();
        // Time is moved on so that driver polling starts before the screen is closed.
        app.later(5);
        assertAsksNoMoreOnceClosed(a, "user/driver");
    }

    @Test
    public void boltHomeStopsLoadingGiftsOnceClosed() {
        Activity a = app.start(new Intent(app.app, BoltMainActivity.class));
        app.later(6);
        assertAsksNoMoreOnceClosed(a, "user/reward-gift-list");
    }

    /** Closes {@code screen} once it has asked for {@code path}, and checks that it asks no more. */
    private void assertAsksNoMoreOnceClosed(Activity screen, String path) {
        // The screen must have asked at least once before it is closed, so a count of zero cannot
        // pass the check by accident.
        assertTrue(app.waitUntil(() -> app.backend.requests(path).size() > 0, WAIT));
        screen.finish();
        app.idle(500);
        // The baseline is taken after a 500 ms idle, so requests already under way at close are
        // counted in it.
        int asked = app.backend.requests(path).size();
        // Moving time on by 12 with the screen closed must not add any new requests.
        app.later(12);
        app.idle(1000); // the requests that this started reach the stand-in
        assertEquals(asked, app.backend.requests(path).size());
    }

    @Test
    public void boltHomeLeavesARemovedStopOutOfTheBooking() {
        boltPickup();
        app.click("add_multistops");
        assertEquals(View.GONE, app.view("stop_ll2").getVisibility()); // one tap opens one stop row
        assertTrue(app.view("stop_edt1").requestFocus());
        app.type("stop_edt1", "Qutub");
        // The stop is picked from the suggestions and shows up in stop_edt1.
        assertTrue(app.waitUntil(() -> pickSuggestion("Qutub Minar"), WAIT));
        assertTrue(app.waitUntil(() -> "Qutub Minar".equals(app.text("stop_edt1")), WAIT));
        // The stop row is removed before the drop is set, so the checkout must leave it out.
        app.click("remove_stop_edt1");
        boltDropAndCar();
        app.click("book_pamoja_ll");
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/checkout") != null, WAIT));
        String drops = app.backend.lastRequest("user/checkout").param("drop_location", "");
        // The checkout drop_location holds the drop but not the removed stop; drops is the failure
        // message.
        assertTrue(drops, drops.contains("India Gate") && !drops.contains("Qutub Minar"));
    }
}
