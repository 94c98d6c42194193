/*
 * Drives the bus-booking screens under Robolectric against the backend reached through
 * app.backend, one test per user task: home, saved addresses, route search, bus details, seats and
 * passengers, checkout, promo, listing, cancelling, rating and choosing a payment method. The
 * @Before hook logs a user in and writes the bus segment and service type into SessionManager,
 * which the screens read. The post helpers send checkout and confirm requests straight to the
 * backend's HTTP API with the session token. That lets a test start from an existing booking
 * without clicking through the flow. Assertions read either views found by id name or rows in the
 * backend store.
 */
package com.drarovel.all_in_one.busbooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import com.drarovel.all_in_one.busbooking.activity.BookingDetailsActivity;
import com.drarovel.all_in_one.busbooking.activity.BusBookingMainActivity;
import com.drarovel.all_in_one.busbooking.activity.BusDetailsActivity;
import com.drarovel.all_in_one.busbooking.activity.BusRoutesActivity;
import com.drarovel.all_in_one.busbooking.activity.BusStopPointsActivity;
import com.drarovel.all_in_one.busbooking.activity.CancelBusBookingAcitivity;
import com.drarovel.all_in_one.busbooking.activity.ConfirmBusBookingActivity;
import com.drarovel.all_in_one.busbooking.activity.FinalBusBookingActivity;
import com.drarovel.all_in_one.busbooking.activity.InformationGatheringActivity;
import com.drarovel.all_in_one.busbooking.activity.PromoCodeActivity;
import com.drarovel.all_in_one.busbooking.activity.RatingReviewBusActivity;
import com.drarovel.all_in_one.busbooking.activity.SelectPickupDropActivity;
import com.drarovel.all_in_one.busbooking.fragment.SelectSeatsFragment;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * P13 bus booking: one test a job, then the rules they rest on. Asha is logged in, in the bus
 * segment (12) of the stand-in.
 */
public class BusBookingTest extends AppTestBase {

    /**
     * Bound passed to each app.waitUntil and app.waitFor in this class.
     */
    static final long WAIT = 20000;
    /**
     * Adds 24 × 3600 × 1000 = 86,400,000 ms to the current time; the 24L literal keeps the product
     * in long arithmetic.
     */
    final Date tomorrow = new Date(System.currentTimeMillis() + 24L * 3600 * 1000);
    /**
     * Same instant as yyyy-MM-dd under Locale.US so the digits do not depend on the device locale;
     * checkout() posts this string and the route search test expects the app to send it as
     * booking_date.
     */
    final String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tomorrow);

    @Before
    public void loggedIn() {
        // The base-class login returns the session; the values set after it supply colours, bus
        // segment 12, service type id 1 and the type name that the home test reads back.
        SessionManager s = loggedInAsAsha();
        s.setSecondaryColor("#E8EAF6");
        s.setColorLighter("#C5CAE9");
        // Must match the SEGMENT_ID extras and the segment_id form field used below, since the
        // home test checks that 12 reaches get-bookings.
        s.setBusSegmentId(12);
        s.setServiceTypeIdBusBooking(1);
        s.setServiceTypeBusBooking("INTERCITY");
    }

    /** A trip's extras, as BusRoutesActivity passes them on. */
    Intent trip(Class<?> screen) {
        // Carries the same ids that checkout() posts (stops 1 and 3, segment 12, route 1, bus
        // 101), so screens started with these extras line up with bookings made over HTTP.
        return new Intent(app.app, screen).putExtra("BUS_STOP_ID", 1).putExtra("END_BUS_STOP_ID", 3)
                .putExtra("SEGMENT_ID", 12).putExtra("SERVICE_TYPE_ID", 1).putExtra("BOOKING_DATE", day)
                .putExtra("BUS_ROUTE_ID", 1).putExtra("BUS_ID", 101).putExtra("TIME_SLOT_DETAIL_ID", 1001)
                .putExtra("PICKUP_LAT", 28.6675).putExtra("PICKUP_LNG", 77.2285).putExtra("DROP_LAT", 26.924).putExtra("DROP_LNG", 75.8);
    }

    /**
     * Form POST to the backend's /api/ plus path, with fields given as alternating key and value
     * arguments; post("x", "a", "1", "b", "2") sends a=1 and b=2, and an odd count makes kv[i + 1]
     * throw ArrayIndexOutOfBoundsException.
     */
    String post(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        // A fresh SessionManager supplies the token as it stands at call time; execute() blocks,
        // so the returned string is the whole response body.
        return new OkHttpClient().newCall(new Request.Builder().url(app.backend.baseUrl() + "/api/" + path).post(form.build())
                .header("Authorization", new SessionManager(app.app).getAccessToken()).build()).execute().body().string();
    }

    /** A checkout for seat 2 of bus 101 tomorrow, through the stand-in; its answer. */
    String checkout() throws Exception {
        // Seat "101002" is also book()'s default, so calling book() and then checkout() asks for
        // the same seat twice.
        return checkout("101002");
    }

    /** A checkout for that seat of bus 101 tomorrow, through the stand-in; its answer. */
    String checkout(String seat) throws Exception {
        // seat_details is a JSON array string with one passenger for the given seat at 800.0; the
        // raw answer is parsed by book() or passed whole as the DATA extra to
        // ConfirmBusBookingActivity.
        return post("user/bus-booking/checkout", "bus_stop_id", "1", "end_bus_stop_id", "3", "segment_id", "12",
                "service_type_id", "1", "bus_id", "101", "bus_route_id", "1", "booking_date", day, "pickup_point_id", "11",
                "drop_point_id", "31", "email", "asha@example.com", "phone_number", "9876543210",
                "seat_details", "[{\"bus_seat_detail_id\":\"" + seat + "\",\"name\":\"Ravi\",\"age\":\"40\",\"gender\":1,\"seat_charges\":\"800.0\"}]");
    }

    /**
     * Books the default seat by a checkout followed by a confirm and returns the new booking id.
     */
    int book() throws Exception {
        return book("101002");
    }

    int book(String seat) throws Exception {
        // Confirm refers to the checkout by data.booking_details.id; if the answer lacks data,
        // getAsJsonObject returns null and the chain throws NullPointerException, failing the
        // test.
        String id = JsonParser.parseString(checkout(seat)).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("booking_details").get("id").getAsString();
        // Confirms with payment method 1; the int bus_booking_id is what tests use to open or look
        // up the booking.
        return JsonParser.parseString(post("user/bus-booking/confirm", "bus_booking_checkout_id", id, "payment_method_id", "1"))
                .getAsJsonObject().getAsJsonObject("data").get("bus_booking_id").getAsInt();
    }

    JsonObject booking(int id) {
        // Reads the row straight from the backend store, so assertions see what the server saved
        // rather than what a screen shows.
        return app.backend.store().find("bus_bookings", "id", id);
    }

    @Test
    public void homeShowsSearchOffersAndPreviousBookings() {
        app.start(new Intent(app.app, BusBookingMainActivity.class).putExtra("SERVICE_TYPE_ID", 1).putExtra("SEGMENT_ID", 12));
        assertTrue(app.waitUntil(() -> app.view("searchBtn") != null, WAIT));
        // The home screen's booking list request must carry the session's segment.
        assertEquals("12", app.backend.lastRequest("user/bus-booking/get-bookings").param("segment_id"));
        assertEquals("Previous Bookings", app.text("mainHeaderText"));
        assertEquals("INTERCITY", new SessionManager(app.app).getServiceTypeBusBooking());
    }

    @Test
    public void picksSavedAddressAndDeletesOne() {
        String gone = "ISBT Kashmere Gate, New Delhi", drop = "Sindhi Camp Bus Stand, Jaipur";
        // The "drop" mode makes a picked row fill the drop fields of SessionManager, which the
        // last two assertions read.
        app.start(new Intent(app.app, SelectPickupDropActivity.class).putExtra("From", "drop"));
        assertTrue(app.waitUntil(() -> savedRow(drop) != null, WAIT));
        // Counted before deleting so the wait below can demand exactly one row fewer.
        int before = app.backend.store().table("addresses").size();
        savedRow(gone).findViewById(com.drarovel.all_in_one.R.id.img_dlt).performClick();
        // Waits for both the server delete and the list refresh: the deleted row gone and the
        // other row still shown.
        assertTrue(app.waitUntil(() -> app.backend.store().table("addresses").size() == before - 1 && savedRow(gone) == null && savedRow(drop) != null, WAIT));
        savedRow(drop).findViewById(com.drarovel.all_in_one.R.id.root).performClick();
        assertEquals(drop, new SessionManager(app.app).getSelectedDrop());
        // The latitude is stored as a string with four decimals, so 26.924 reads back as
        // "26.9240".
        assertEquals("26.9240", new SessionManager(app.app).getSelectedDropLat());
    }

    /** The saved-address row (its views img_dlt, root, tv_address_type) that shows {@code address}, or null. */
    View savedRow(String address) {
        for (View t : app.views("tv_address_type")) {
            // contentEquals compares the CharSequence from getText() directly; the parent returned
            // is the row holding img_dlt and root.
            if (address.contentEquals(((android.widget.TextView) t).getText())) return (View) t.getParent();
        }
        // A null result is what the waits use to detect that a row has gone.
        return null;
    }

    @Test
    public void searchesBusesFiltersAndPicksOne() {
        // DATE is Date.toString() of tomorrow, not yyyy-MM-dd; the assertion on booking_date
        // checks that the app turns it into day.
        app.start(new Intent(app.app, BusRoutesActivity.class).putExtra("PICKUP_LAT", 28.6675).putExtra("PICKUP_LNG", 77.2285)
                .putExtra("DROP_LAT", 26.924).putExtra("DROP_LNG", 75.8).putExtra("PICKUP_ADDRESS", "Delhi")
                .putExtra("DROP_ADDRESS", "Jaipur").putExtra("DATE", "" + tomorrow).putExtra("SEGMENT_ID", 12).putExtra("SERVICE_TYPE_ID", 1));
        assertTrue(app.waitUntil(() -> "2 Buses".equals(app.text("noofBuses")), WAIT));
        assertEquals(day, app.backend.lastRequest("user/bus-booking/route-and-buses").param("booking_date"));
        // The AC filter triggers a new search with is_ac=1, leaving one of the two buses.
        app.click("acIV");
        assertTrue(app.waitUntil(() -> "1 Buses".equals(app.text("noofBuses")), WAIT));
        assertEquals("1", app.backend.lastRequest("user/bus-booking/route-and-buses").param("is_ac"));
        // Tapping the bus row opens InformationGatheringActivity with that bus's id, 101.
        app.click("rootView");
        InformationGatheringActivity next = app.waitFor(InformationGatheringActivity.class, WAIT);
        assertEquals(101, next.getIntent().getIntExtra("BUS_ID", 0));
    }

    @Test
    public void routeRowsKeepTheHeaderDuration() {
        // Copies route 1 as route 3, so the search returns an extra route with the same timing.
        JsonObject second = app.backend.store().find("bus_routes", "id", 1).deepCopy();
        second.addProperty("id", 3);
        app.backend.store().insert("bus_routes", second);
        app.start(new Intent(app.app, BusRoutesActivity.class).putExtra("PICKUP_LAT", 28.6675).putExtra("PICKUP_LNG", 77.2285)
                .putExtra("DROP_LAT", 26.924).putExtra("DROP_LNG", 75.8).putExtra("DATE", "" + tomorrow).putExtra("SEGMENT_ID", 12).putExtra("SERVICE_TYPE_ID", 1));
        assertTrue(app.waitUntil(() -> app.views("routeTitle").size() == 3, WAIT));
        // The header duration must still read 05:30 after the extra route's row is bound.
        assertEquals("05:30", app.text("timeRange"));
    }

    @Test
    public void showsBusDetailsAndReviews() {
        app.start(trip(BusDetailsActivity.class));
        assertTrue(app.waitUntil(() -> "Royal Travels".equals(app.text("busServiceName")), WAIT));
        // The rating text is awaited on its own because it can arrive after the service name.
        assertTrue(app.waitUntil(() -> "4.5 Ratings".equals(app.text("ratingText")), WAIT));
        app.click("reviewsBTn");
        // The reviews section is visible right after the tap, checked before the route-details
        // request is awaited.
        assertEquals(View.VISIBLE, app.view("reviewsLayout").getVisibility());
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/bus-booking/route-details") != null, WAIT));
    }

    @Test
    public void choosesPointsSeatAndPassengerThenChecksOut() {
        app.start(trip(InformationGatheringActivity.class));
        // The first list holds pickup points; tapping a row moves on to the drop list.
        assertTrue(app.waitUntil(() -> "Gate 1, ISBT".equals(app.text("addressHeading")), WAIT));
        app.click("rootView");
        assertTrue(app.waitUntil(() -> "Sindhi Camp Platform 2".equals(app.text("addressHeading")), WAIT));
        app.click("rootView");
        app.click("selectSeatsBtn");
        assertTrue(app.waitUntil(() -> app.view("rel_icon") != null, WAIT));
        // Tapping the first seat icon selects the seat that the checkout later records as 101001.
        app.click("rel_icon");
        app.click("enterDetailsLayout");
        assertTrue(app.waitUntil(() -> app.view("nameEdt") != null, WAIT));
        app.type("nameEdt", "Asha");
        app.type("ageEdt", "30");
        app.click("saveInfoBtn");
        app.type("emailEdt", "asha@example.com");
        app.type("phooneEdt", "9876543210");
        app.click("checkoutBtn");
        app.waitFor(ConfirmBusBookingActivity.class, WAIT);
        // Row 0 is this flow's checkout because the test creates no other one before it.
        JsonObject checkout = app.backend.store().table("bus_checkouts").get(0).getAsJsonObject();
        assertEquals(101001, checkout.getAsJsonArray("seats").get(0).getAsJsonObject().get("bus_seat_detail_id").getAsInt());
        // Pickup point 11 is the one tapped first, on the pickup list.
        assertEquals(11, checkout.get("pickup_point_id").getAsInt());
    }

    @Test
    public void appliesPromoAndConfirmsUnpaid() throws Exception {
        // The DATA extra is a real checkout answer from checkout(), so the confirm screen starts
        // without the seat flow.
        app.start(new Intent(app.app, ConfirmBusBookingActivity.class).putExtra("DATA", checkout()).putExtra("SEGMENT_ID", 12).putExtra("SERVICE_TYPE_ID", 1));
        app.click("promocodeLayout");
        app.waitFor(PromoCodeActivity.class, WAIT);
        assertTrue(app.waitUntil(() -> app.view("buttonApply") != null, WAIT));
        app.type("promocodeEdt", "BUS20");
        app.click("checkCodeBtn");
        assertTrue(app.waitUntil(() -> app.view("doneBtn") != null, WAIT));
        // doneBtn returns to the confirm screen with the promo attached to the checkout.
        app.click("doneBtn");
        app.waitFor(ConfirmBusBookingActivity.class, WAIT);
        // A payment method must be chosen first; without it btnContinue only shows a toast (see
        // confirmNeedsPaymentMethodAndUnknownPromoIsRefused).
        app.click("radioBtn");
        app.click("btnContinue");
        app.waitFor(FinalBusBookingActivity.class, WAIT);
        // Id 2, because the store starts with a single booking, id 1, the one that
        // ratesCompletedTrip opens.
        JsonObject bk = booking(2);
        assertEquals("BUS20", bk.get("promo_code").getAsString());
        // 160.0 is 0.2 × the 800.0 seat charge that checkout() posts.
        assertEquals(160.0, bk.get("discount").getAsDouble(), 0.001);
        // 0 is the status this test expects for a booking confirmed without payment.
        assertEquals(0, bk.get("payment_status").getAsInt());
    }

    @Test
    public void listsBookingsAndOpensOne() throws Exception {
        // Booked over HTTP before the screen starts, so the list must already contain it.
        int id = book();
        app.start(new Intent(app.app, BusBookingMainActivity.class).putExtra("SERVICE_TYPE_ID", 1).putExtra("SEGMENT_ID", 12));
        assertTrue(app.waitUntil(() -> app.view("searchBtn") != null, WAIT));
        app.click("menu_order");
        // The list shows the id after "BUS00000", for example id 2 as "Booking ID: BUS000002",
        // while the details screen shows "Booking ID #2".
        assertTrue(app.waitUntil(() -> ("Booking ID: BUS00000" + id).equals(app.text("bookingId")), WAIT));
        app.click("rootView");
        app.waitFor(BookingDetailsActivity.class, WAIT);
        assertTrue(app.waitUntil(() -> ("Booking ID #" + id).equals(app.text("bookingId")), WAIT));
        // The name comes from the passenger that checkout() posted in seat_details.
        assertTrue(app.waitUntil(() -> "Name:- Ravi".equals(app.text("nameEdt")), WAIT));
    }

    @Test
    public void anotherUserDoesNotListTheBooking() throws Exception {
        book();
        // Switches to user 2 after the first user booked, so an empty list shows that bookings are
        // filtered per user.
        app.signIn("2");
        app.start(new Intent(app.app, BusBookingMainActivity.class).putExtra("SERVICE_TYPE_ID", 1).putExtra("SEGMENT_ID", 12));
        assertTrue(app.waitUntil(() -> app.view("searchBtn") != null, WAIT));
        app.click("menu_order");
        assertTrue(app.waitUntil(() -> app.views("no_bookings_find").size() == 1, WAIT));
        assertTrue(app.views("bookingId").isEmpty());
    }

    @Test
    public void cancelsActiveBooking() throws Exception {
        int id = book();
        app.start(new Intent(app.app, BookingDetailsActivity.class).putExtra("BUS_BOOKING_ID", id).putExtra("SEGMENT_ID", 12).putExtra("SERVICE_TYPE_ID", 1));
        assertTrue(app.waitUntil(() -> "Booked".equals(app.text("bookingStatus")), WAIT));
        app.click("cancel");
        app.current().recreate(); // turned with the sheet open: the system builds both again
        // Lets the recreated activity and sheet finish building before the rebuilt sheet's
        // cancelBtn is tapped.
        app.step();
        app.click("cancelBtn");
        app.waitFor(CancelBusBookingAcitivity.class, WAIT);
        // Two reasons come from the backend; the first is checked, and its text is what gets
        // stored as cancel_reason.
        assertTrue(app.waitUntil(() -> ((RadioGroup) app.view("reasonsGroup")).getChildCount() == 2, WAIT));
        ((RadioButton) ((RadioGroup) app.view("reasonsGroup")).getChildAt(0)).setChecked(true);
        app.click("cancelBtn");
        // The stored status becomes 2 once cancelled, where the details screen showed Booked
        // before.
        assertTrue(app.waitUntil(() -> booking(id).get("booking_status").getAsInt() == 2, WAIT));
        assertEquals("Change of plans", booking(id).get("cancel_reason").getAsString());
    }

    @Test
    public void stopMapRoutesEachLegThroughItsOwnStops() {
        SessionManager s = new SessionManager(app.app);
        // Puts the user's own position away from the boarding stop, so the first leg has two
        // distinct ends.
        s.setSelectedPickupLat("28.6139");
        s.setSelectedPickUpLng("77.209");
        app.start(trip(BusStopPointsActivity.class));
        // Each directions URL the map requests is logged under this tag; two entries are expected,
        // one per leg.
        assertTrue(app.waitUntil(() -> ShadowLog.getLogsForTag("******Url===>").size() == 2, WAIT));
        // the directions asked for: the way to the boarding stop passes no stop; the ride passes IFFCO Chowk
        assertFalse(ShadowLog.getLogsForTag("******Url===>").get(0).msg.contains("waypoints"));
        assertTrue(ShadowLog.getLogsForTag("******Url===>").get(1).msg.contains("&waypoints=28.4722,77.0724&"));
    }

    @Test
    public void ratesCompletedTrip() {
        // Booking 1 is already Completed in the store, which is what makes the review button
        // available.
        app.start(new Intent(app.app, BookingDetailsActivity.class).putExtra("BUS_BOOKING_ID", 1).putExtra("SEGMENT_ID", 12).putExtra("SERVICE_TYPE_ID", 1));
        assertTrue(app.waitUntil(() -> "Completed".equals(app.text("bookingStatus")), WAIT));
        app.click("writeReviewBTn");
        app.waitFor(RatingReviewBusActivity.class, WAIT);
        ((RatingBar) app.view("ratingBar")).setRating(4);
        app.click("checkbox");
        app.type("reviewEdt", "Smooth ride");
        app.click("submitBtn");
        // The booking's rated flag is set once the review is saved, so the wait ends only after
        // the server stored it.
        assertTrue(app.waitUntil(() -> booking(1).get("rated").getAsBoolean(), WAIT));
        JsonObject review = app.backend.store().find("bus_reviews", "bus_booking_id", 1);
        assertEquals("4", review.get("rating").getAsString());
        // The ticked checkbox's reason is stored as the first entry of reasons.
        assertEquals("On time", review.getAsJsonArray("reasons").get(0).getAsString());
    }

    @Test
    public void confirmNeedsPaymentMethodAndUnknownPromoIsRefused() throws Exception {
        app.start(new Intent(app.app, ConfirmBusBookingActivity.class).putExtra("DATA", checkout()).putExtra("SEGMENT_ID", 12).putExtra("SERVICE_TYPE_ID", 1));
        // With no payment method chosen, continue shows a toast and sends no confirm.
        app.click("btnContinue");
        assertEquals("Please select Payment method", ShadowToast.getTextOfLatestToast());
        app.click("promocodeLayout");
        app.waitFor(PromoCodeActivity.class, WAIT);
        app.type("promocodeEdt", "NOPE");
        app.click("checkCodeBtn");
        app.waitFor(ConfirmBusBookingActivity.class, WAIT);
        assertEquals("Invalid promo code", ShadowToast.getTextOfLatestToast());
        // Still only the initial booking: neither the refused continue nor the unknown code
        // created one.
        assertTrue(app.backend.store().table("bus_bookings").size() == 1);
    }

    @Test
    public void takenSeatIsRefusedAndSearchWithoutRouteShowsNoRecords() throws Exception {
        book();
        // The second checkout of the seat that book() took is refused, with a message naming seat
        // 2.
        assertEquals("Seat 2 is already booked", JsonParser.parseString(checkout()).getAsJsonObject().get("message").getAsString());
        // These drop coordinates match no route, so the search ends on the no-records layout.
        app.start(new Intent(app.app, BusRoutesActivity.class).putExtra("PICKUP_LAT", 28.6675).putExtra("PICKUP_LNG", 77.2285)
                .putExtra("DROP_LAT", 19.07).putExtra("DROP_LNG", 72.87).putExtra("DATE", "" + tomorrow).putExtra("SEGMENT_ID", 12).putExtra("SERVICE_TYPE_ID", 1));
        assertTrue(app.waitUntil(() -> app.view("no_records_found_layout").getVisibility() == View.VISIBLE, WAIT));
    }

    @Test
    public void bookedUpperSeatIsNotSelected() throws Exception {
        book("101501");
        // The list is static, so it keeps earlier tests' seats within the same process; clearing
        // it lets the final check see only this test's taps.
        SelectSeatsFragment.selectedSeatsList.clear();
        app.start(trip(InformationGatheringActivity.class));
        assertTrue(app.waitUntil(() -> "Gate 1, ISBT".equals(app.text("addressHeading")), WAIT));
        app.click("rootView");
        assertTrue(app.waitUntil(() -> "Sindhi Camp Platform 2".equals(app.text("addressHeading")), WAIT));
        app.click("rootView");
        app.click("selectSeatsBtn");
        assertTrue(app.waitUntil(() -> app.view("upperSeatBtn").getVisibility() == View.VISIBLE, WAIT));
        app.click("upperSeatBtn");
        assertTrue(app.waitUntil(() -> seat("U1") != null, WAIT));
        // Tapping the booked upper seat must not add its id to the selection.
        seat("U1").findViewById(com.drarovel.all_in_one.R.id.rel_icon).performClick();
        assertFalse(SelectSeatsFragment.selectedSeatsList.contains(101501));
    }

    /** The seat cell (its views rel_icon, seats_id) numbered {@code no}, or null. */
    View seat(String no) {
        // Like savedRow, but matches seat numbers and returns the cell holding rel_icon.
        for (View t : app.views("seats_id")) {
            if (no.contentEquals(((android.widget.TextView) t).getText())) return (View) t.getParent();
        }
        return null;
    }

    @Test
    public void onlyTheTappedPaymentMethodLooksChosen() throws Exception {
        app.start(new Intent(app.app, ConfirmBusBookingActivity.class).putExtra("DATA", checkout()).putExtra("SEGMENT_ID", 12).putExtra("SERVICE_TYPE_ID", 1));
        app.click("radioBtn", 0);
        // The second tap, on the row layout at index 1, must clear the radio at index 0, so only
        // one method shows chosen.
        app.click("paymentLayout", 1);
        assertFalse(((RadioButton) app.views("radioBtn").get(0)).isChecked());
        assertTrue(((RadioButton) app.views("radioBtn").get(1)).isChecked());
    }
}
