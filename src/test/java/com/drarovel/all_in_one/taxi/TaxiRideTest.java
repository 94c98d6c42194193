/*
 * Robolectric tests drive the taxi ride screens against app.backend, whose store is seeded with
 * one booking (id 41) before each screen starts and is read again after the app acts. ride()
 * inserts that booking in a chosen state, and the test keeps the returned row to check fields the
 * app changes later. driver() pushes driver-side events through control calls, and pick() answers
 * list dialogs. The order matters: seed the store and save any config to SessionManager first,
 * then start the activity, then wait for the screen to load before pushing events or tapping.
 */
package com.drarovel.all_in_one.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;

import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import backend.Backend;
import com.drarovel.all_in_one.common.paymentGateways.PaymentGatewayWebView;
import com.drarovel.all_in_one.common.paymentGateways.WebPage;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.ChatActivity;
import com.drarovel.all_in_one.taxi.activities.FareActivity;
import com.drarovel.all_in_one.taxi.activities.IndriveSpecficList;
import com.drarovel.all_in_one.taxi.activities.SosActivity;
import com.drarovel.all_in_one.taxi.activities.SpecificTripDetailsActivity;
import com.drarovel.all_in_one.taxi.activities.TrackingActivity;
import com.drarovel.all_in_one.taxi.activities.TrackingActivityOldTaxiDesign;
import com.drarovel.all_in_one.taxi.activities.TripHistoryActivity;
import com.drarovel.all_in_one.taxi.boltui.BoltTrackingActivity;
import com.drarovel.all_in_one.multiService.ui.placepicker.NewPlacePickerActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Shadows;

/** P05 the ride itself: tracking to fare and payment, acts during the ride, chat, history, details, in-drive offers. */
public class TaxiRideTest extends TaxiTestBase {

    /** Asha's cash ride Connaught Place -> India Gate in the stand-in's store, in state {@code status}. */
    private JsonObject ride(int status) {
        // Only booking_status varies between calls; ids are fixed so the intents' "41" and "1"
        // extras always point at this row. bill_amount (110) and fare_amount (120) differ on
        // purpose: tracking screens are expected to show "INR 110.00", the fare screen "Pay INR
        // 120.00".
        JsonObject b = new JsonObject();
        b.addProperty("id", 41);
        b.addProperty("vehicle_type_id", 1);
        // State 1001 gets no driver, so the offer tests can check that accepting sets driver_id
        // from the offer (driver 2).
        if (status != 1001) b.addProperty("driver_id", 1);
        b.addProperty("segment_id", 1);
        b.addProperty("booking_status", status);
        b.addProperty("payment_status", 0);
        b.addProperty("payment_method_id", 1);
        b.addProperty("currency", "INR");
        b.addProperty("pickup_location", "Connaught Place");
        b.addProperty("pickup_latitude", "28.6315");
        b.addProperty("pickup_longitude", "77.2167");
        b.addProperty("drop_location", "India Gate");
        b.addProperty("drop_latitude", "28.6129");
        b.addProperty("drop_longitude", "77.2295");
        b.addProperty("bill_amount", 110.0);
        b.addProperty("fare_amount", 120.0);
        b.addProperty("user_id", "1");
        // Tests hold this returned row and read it after the app acts, so they rely on it
        // reflecting the store's later changes.
        return app.backend.store().insert("bookings", b);
    }

    private void driver(String control) throws Exception {
        // booking_id is sent as the string "41" to match the extras the screens are started with.
        app.backend.callControl(control, Map.of("booking_id", "41"));
        // Stepping after each control lets the app handle one event before the next, so arrived,
        // started and ended are processed in that order.
        app.step();
    }

    /** Taps the row {@code text} of the list in the dialog on top. */
    private void pick(String text) {
        // Fails the test if no dialog shows up within WAIT, rather than reading an empty list.
        assertTrue(app.waitUntil(() -> !app.shownDialogs().isEmpty(), WAIT));
        // The last shown dialog is taken as the one on top.
        android.app.Dialog d = app.shownDialogs().get(app.shownDialogs().size() - 1);
        // Covers both the androidx and the framework AlertDialog, since either may be shown.
        ListView list = d instanceof AlertDialog ? ((AlertDialog) d).getListView() : ((android.app.AlertDialog) d).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows match on String.valueOf of the adapter item, and every equal row is clicked. If
            // none matches, nothing happens here and the test's own later wait fails instead.
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        }
        app.step();
    }

    private Intent tracking() {
        // Both extras are strings, not ints, matching how the screens are started elsewhere in
        // these tests.
        return new Intent(app.app, TrackingActivity.class).putExtra("BOOKING_ID", "41").putExtra("SEGMENT", "1");
    }

    @Test
    public void rideIsTrackedUntilTheFare() throws Exception {
        JsonObject b = ride(1002);
        app.start(tracking());
        assertTrue(app.waitUntil(() -> "Ravi Kumar".equals(app.text("driver_name")), WAIT));
        // the estimate, with its currency once
        assertEquals("INR 110.00", app.text("tv_price"));
        // Waiting for the first tracking request ensures the driver events arrive while the screen
        // is already polling.
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/booking/tracking") != null, WAIT));
        driver("taxi/arrived");
        driver("taxi/started");
        driver("taxi/ended");
        app.waitFor(FareActivity.class, WAIT);
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/receipt") != null, WAIT));
        // After arrived, started and ended, the row is expected in 1005, the same state the fare
        // tests seed directly.
        assertEquals(1005, b.get("booking_status").getAsInt());
    }

    @Test
    public void socketTrackingListensOnceOnTheDriversAtsId() throws Exception {
        JsonObject config = app.backend.store().object("configuration");
        // lat_long_storing_at 2 switches tracking to the ATS socket. The config only takes effect
        // once saved to SessionManager before the screen starts.
        config.getAsJsonObject("general_config").addProperty("lat_long_storing_at", 2);
        new SessionManager(app.app).setAppConfig(Backend.ok("configuration", config));
        ride(1002);
        app.start(tracking());
        assertTrue(app.waitUntil(() -> com.apporioinfolabs.ats_sdk.ATS.isListening("driver_1"), WAIT));
        driver("taxi/arrived"); // the details are fetched again
        // The arrived event makes the screen fetch details again, so at least two detail requests
        // must exist before the listener is checked.
        assertTrue(app.waitUntil(() -> app.backend.requests("user/booking/details").size() >= 2, WAIT));
        // deliver is expected to report 1 for driver_1, so the second details fetch must not have
        // added another listener on the same id.
        assertEquals(1, com.apporioinfolabs.ats_sdk.ATS.deliver("driver_1", "{\"response\":{\"latitude\":\"28.62\",\"longitude\":\"77.22\",\"bearing\":\"0\"}}"));
    }

    @Test
    public void oldDesignTrackingFollowsTheDriver() throws Exception {
        ride(1002);
        app.start(new Intent(app.app, TrackingActivityOldTaxiDesign.class).putExtra("BOOKING_ID", "41").putExtra("SEGMENT", "1"));
        // The old design shows ride progress as text in riding_text instead of the newer layout's
        // views.
        assertTrue(app.waitUntil(() -> "Driver is on the way".equals(app.text("riding_text")), WAIT));
        assertEquals("Ravi Kumar", app.text("driver_name"));
        driver("taxi/arrived");
        assertTrue(app.waitUntil(() -> "Driver has arrived".equals(app.text("riding_text")), WAIT));
    }

    @Test
    public void fareIsPaidInCash() {
        JsonObject b = ride(1005);
        app.start(new Intent(app.app, FareActivity.class).putExtra("BOOKING_ID", "41"));
        // The button text appears only after the booking loads, and it uses fare_amount (120), not
        // bill_amount.
        assertTrue(app.waitUntil(() -> "Pay INR 120.00".equals(app.text("finalise_button")), WAIT));
        app.click("finalise_button");
        pick("Cash");
        assertTrue(app.waitUntil(() -> b.get("payment_status").getAsInt() == 1, WAIT));
    }

    @Test
    public void fareIsPaidFromTheWalletOnceItCoversIt() {
        token();
        JsonObject b = ride(1005);
        JsonObject wallet = app.backend.store().find("wallets", "user_id", "1");
        app.start(new Intent(app.app, FareActivity.class).putExtra("BOOKING_ID", "41"));
        // The first pass runs with the seeded balance, which is too low for the fare; the second
        // sets a balance that covers it. The same screen is reused for both taps.
        for (boolean covers : new boolean[] {false, true}) {
            if (covers) wallet.addProperty("balance", "150.00");
            assertTrue(app.waitUntil(() -> "Pay INR 120.00".equals(app.text("finalise_button")), WAIT));
            // The request count is taken before the tap, so the wait below only passes on a new
            // make-payment call, not an earlier one.
            int tries = app.backend.requests("user/booking/make-payment").size();
            app.click("finalise_button");
            pick("Wallet");
            assertTrue(app.waitUntil(() -> app.backend.requests("user/booking/make-payment").size() > tries, WAIT));
            if (!covers) { // refused: nothing debited, the fare still due
                // Gives any late handling of the refused payment time to run before checking that
                // nothing changed.
                app.idle(300);
                assertEquals("50.00", wallet.get("balance").getAsString());
                assertEquals(0, b.get("payment_status").getAsInt());
            }
        }
        assertTrue(app.waitUntil(() -> b.get("payment_status").getAsInt() == 1, WAIT));
        // 150.00 minus the 120.00 fare leaves 30.00.
        assertEquals("30.00", wallet.get("balance").getAsString());
    }

    @Test
    public void driverIsRatedAndMarkedFavouriteAfterTheRide() {
        JsonObject b = ride(1005);
        app.start(new Intent(app.app, FareActivity.class).putExtra("BOOKING_ID", "41"));
        assertTrue(app.waitUntil(() -> "Pay INR 120.00".equals(app.text("finalise_button")), WAIT));
        ((RatingBar) app.view("ratingBar")).setRating(4);
        app.type("edittext", "Polite driver");
        app.click("submit");
        assertTrue(app.waitUntil(() -> b.has("user_rating"), WAIT));
        // The store keeps the rating as the float's text, so 4 reads back as "4.0".
        assertEquals("4.0", b.get("user_rating").getAsString());
        assertEquals("Polite driver", b.get("user_comment").getAsString());
        app.click("fav_image");
        JsonObject driver = app.backend.store().find("taxi_drivers", "id", 1);
        // The favourite flag lands on the driver's row in taxi_drivers, not on the booking.
        assertTrue(app.waitUntil(() -> driver.has("favourite") && driver.get("favourite").getAsBoolean(), WAIT));
    }

    @Test
    public void unconfirmedCardPaymentStaysPending() {
        JsonObject b = ride(1005);
        app.start(new Intent(app.app, FareActivity.class).putExtra("BOOKING_ID", "41"));
        assertTrue(app.waitUntil(() -> "Pay INR 120.00".equals(app.text("finalise_button")), WAIT));
        app.click("finalise_button");
        pick("Card");
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/booking/make-payment") != null, WAIT));
        // Card payment sends make-payment but leaves payment_status at 0, and the screen shows the
        // pending text.
        assertEquals(0, b.get("payment_status").getAsInt());
        assertEquals("Payment pending", app.text("tvPaymentStatus"));
    }

    @Test
    public void fareIsPaidOnlineThroughTheChosenWebPage() throws Exception {
        // WiPay (id 78) becomes the only option, then PayNow (79) is appended, so the dialog lists
        // two web-view pages.
        onlyPaymentOption("{\"id\": 78, \"name\": \"WiPay\", \"slug\": \"WIPAY\", \"payment_type\": \"WEB_VIEW\", \"payment_option_translation\": \"\", \"params_arr\": {}}");
        JsonObject config = app.backend.store().object("configuration");
        config.getAsJsonArray("paymentOption").add(JsonParser.parseString("{\"id\": 79, \"name\": \"PayNow\", \"slug\": \"PAYNOW\", \"payment_type\": \"WEB_VIEW\", \"payment_option_translation\": \"\", \"params_arr\": {}}"));
        // Saved to SessionManager because the fare screen reads payment options from there, not
        // from the store.
        new SessionManager(app.app).setAppConfig(Backend.ok("configuration", config));
        JsonObject b = ride(1005);
        b.addProperty("payment_method_id", 4); // Online
        app.start(new Intent(app.app, FareActivity.class).putExtra("BOOKING_ID", "41"));
        assertTrue(app.waitUntil(() -> "Pay INR 120.00".equals(app.text("finalise_button")), WAIT));
        app.click("finalise_button");
        pick("WiPay"); // the first of two web pages
        app.waitFor(PaymentGatewayWebView.class, WAIT);
        // Marks the payment paid on the backend side; WebPage.follow() then drives the web view on
        // to its result so the app reports back.
        app.backend.callControl("payment/mark-paid", Map.of());
        WebPage.follow();
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/booking/make-payment") != null, WAIT));
        assertEquals("1", app.backend.lastRequest("user/booking/make-payment").param("success"));
        // Option id 78 proves the chosen page, not the second one, was the one paid through.
        assertEquals("78", app.backend.lastRequest("user/booking/make-payment").param("payment_option_id"));
    }

    @Test
    public void rideIsCancelledWithAReason() {
        JsonObject b = ride(1002);
        app.start(tracking());
        assertTrue(app.waitUntil(() -> "Ravi Kumar".equals(app.text("driver_name")), WAIT));
        app.click("cancel_ride");
        // This reason row is expected to be stored as cancel_reason_id 11 and to move the booking
        // to 1006.
        pick("Driver is taking too long");
        assertTrue(app.waitUntil(() -> b.get("booking_status").getAsInt() == 1006, WAIT));
        assertEquals("11", b.get("cancel_reason_id").getAsString());
    }

    @Test
    public void sosIsOpenedDuringTheRide() {
        ride(1004);
        app.start(tracking());
        // SOS is only expected to be visible in state 1004, so the wait covers both its visibility
        // and the loaded driver.
        assertTrue(app.waitUntil(() -> app.view("sos_btn").getVisibility() == View.VISIBLE && "Ravi Kumar".equals(app.text("driver_name")), WAIT));
        app.click("sos_btn");
        app.waitFor(SosActivity.class, WAIT);
        assertTrue(app.text("text1").contains("Police"));
    }

    @Test
    public void sosContactAfterOneWithoutANameDialsItsOwnNumber() {
        // as the tracking screen passes them: a contact without a name (number 101), then Police (100)
        Activity a = app.start(new Intent(app.app, SosActivity.class).putExtra("SOS_NAMES", "__Police__").putExtra("SOS_NUMBERS", "101__100__"));
        // SosActivity puts its ListView as the first child of the content frame.
        ListView list = (ListView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        // The nameless first contact is not listed, and Police is paired with 100, its own number,
        // rather than 101.
        assertEquals("Police  100", String.valueOf(list.getAdapter().getItem(0)));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Tapping the row must dial the listed contact's number through a tel: URI.
        assertEquals("tel:100", String.valueOf(Shadows.shadowOf(a).getNextStartedActivity().getData()));
    }

    @Test
    public void chatMessageIsSentAndDriverAnswerArrives() throws Exception {
        ride(1002);
        app.start(tracking());
        assertTrue(app.waitUntil(() -> "Ravi Kumar".equals(app.text("driver_name")), WAIT));
        app.click("chat_btn");
        app.waitFor(ChatActivity.class, WAIT);
        app.type("message_edt", "I am at gate 2");
        app.click("send_btn");
        // Exactly one stored chat with this text shows the message was sent once.
        assertTrue(app.waitUntil(() -> app.backend.store().findAll("taxi_chats", "message", "I am at gate 2").size() == 1, WAIT));
        // Simulates the driver replying on booking 41; the reply has to show up in the open chat
        // screen.
        app.backend.callControl("taxi/chat", Map.of("booking_id", "41", "message", "Coming"));
        assertTrue(app.waitUntil(() -> app.dump().contains("Coming"), WAIT));
    }

    @Test
    public void pastRideIsListedAndOpened() {
        ride(1005);
        app.start(new Intent(app.app, TripHistoryActivity.class).putExtra("SEGMENT", "1"));
        // The dump is passed as the failure message, so a failed wait shows what the history
        // screen rendered.
        assertTrue(app.dump(), app.waitUntil(() -> app.dump().contains("India Gate"), WAIT));
    }

    @Test
    public void invoiceIsMailedFromTripDetails() {
        ride(1005);
        app.start(new Intent(app.app, SpecificTripDetailsActivity.class).putExtra("BOOKING_ID", "41"));
        assertTrue(app.waitUntil(() -> app.view("mail_invoice_btn").getVisibility() == View.VISIBLE, WAIT));
        app.click("mail_invoice_btn");
        // button1 is the dialog's positive button, which confirms the mail request.
        app.click("button1");
        assertTrue(app.waitUntil(() -> app.backend.store().table("taxi_invoices").size() == 1, WAIT));
        // The invoice is mailed to the email stored for the booking's user.
        assertEquals("asha@example.com", app.backend.store().table("taxi_invoices").get(0).getAsJsonObject().get("email").getAsString());
    }

    @Test
    public void driversOfferIsAccepted() throws Exception {
        JsonObject b = ride(1001);
        b.addProperty("is_in_drive", "1");
        // The counter-offer from driver 2 is stored before the list opens, so the first load
        // already shows it.
        app.backend.callControl("taxi/counter-offer", Map.of("booking_id", "41", "driver_id", "2", "amount", "150"));
        // The list needs the order id in SessionManager as well as the extra.
        new SessionManager(app.app).setOrder_id("41"); // as the active-ride row does before opening the list
        app.start(new Intent(app.app, IndriveSpecficList.class).putExtra("BOOKING_ID", "41"));
        assertTrue(app.waitUntil(() -> app.view("AcceptBtn") != null, WAIT));
        app.click("AcceptBtn");
        // Accepting moves the booking from 1001 to 1002 and gives it the offering driver.
        assertTrue(app.waitUntil(() -> b.get("booking_status").getAsInt() == 1002, WAIT));
        assertEquals(2, b.get("driver_id").getAsInt());
    }

    @Test
    public void offerCountdownStopsWhenTheListCloses() throws Exception {
        ride(1001).addProperty("is_in_drive", "1");
        app.backend.callControl("taxi/counter-offer", Map.of("booking_id", "41", "driver_id", "2", "amount", "150"));
        new SessionManager(app.app).setOrder_id("41");
        app.start(new Intent(app.app, IndriveSpecficList.class).putExtra("BOOKING_ID", "41"));
        assertTrue(app.waitUntil(() -> app.view("AcceptBtn") != null, WAIT));
        // The timer is private to the row holder, so reflection reads it from the first resolver
        // in the placeholder list.
        java.lang.reflect.Field timer = IndriveActiveHolder.class.getDeclaredField("countDownTimer");
        timer.setAccessible(true);
        android.os.CountDownTimer countdown = (android.os.CountDownTimer) timer.get(((com.sam.placer.PlaceHolderView) app.view("placeholder_indrive")).getViewResolverAtPosition(0));
        assertTrue(Shadows.shadowOf(countdown).hasStarted());
        app.click("back_button");
        // Closing the list must cancel the row's countdown; waiting on hasStarted turning false
        // checks that.
        assertTrue(app.waitUntil(() -> !Shadows.shadowOf(countdown).hasStarted(), WAIT));
    }

    @Test
    public void boltDesignTrackingFollowsTheRideToTheFare() throws Exception {
        JsonObject b = ride(1002);
        app.start(new Intent(app.app, BoltTrackingActivity.class).putExtra("BOOKING_ID", "41").putExtra("SEGMENT", "1"));
        assertTrue(app.waitUntil(() -> "Ravi Kumar".equals(app.text("driver_name")), WAIT));
        assertEquals("INR 110.00", app.text("tv_price"));
        // The Bolt layout shows the on-the-way text in eta_tv instead of riding_text.
        assertTrue(app.waitUntil(() -> "Driver is on the way".equals(app.text("eta_tv")), WAIT));
        driver("taxi/arrived");
        driver("taxi/started");
        driver("taxi/ended");
        // Double the usual wait, since the Bolt screen reaches the fare screen later after the
        // last event.
        app.waitFor(FareActivity.class, 2 * WAIT);
        assertEquals(1005, b.get("booking_status").getAsInt());
    }

    @Test
    public void driverIsCalledThroughTheInAppCall() {
        app.backend.store().object("configuration").addProperty("in_app_call_active", true);
        // in_app_call_active is saved to SessionManager before start so the call button uses the
        // in-app call instead of the dialler.
        new SessionManager(app.app).setAppConfig(Backend.ok("configuration", app.backend.store().object("configuration")));
        ride(1002);
        app.start(tracking());
        assertTrue(app.waitUntil(() -> "Ravi Kumar".equals(app.text("driver_name")), WAIT));
        app.click("call_btn");
        assertTrue(app.waitUntil(() -> app.backend.store().table("taxi_calls").size() == 1, WAIT));
        String driverPhone = app.backend.store().find("taxi_drivers", "id", 1).get("phoneNumber").getAsString();
        // The call record must target the driver's stored phone number.
        assertEquals(driverPhone, app.backend.store().table("taxi_calls").get(0).getAsJsonObject().get("call_to").getAsString());
        assertTrue(app.waitUntil(() -> app.view("rl_close") != null, WAIT)); // the calling dialog
    }

    @Test
    public void tripIsSharedAndItsQrCodeShown() {
        ride(1002);
        app.start(tracking());
        assertTrue(app.waitUntil(() -> "Ravi Kumar".equals(app.text("driver_name")) && app.view("qr_code_btn").getVisibility() == View.VISIBLE, WAIT));
        app.view("btn_share").performClick();
        // peek leaves the share intent in the queue instead of consuming it.
        Intent share = Shadows.shadowOf(app.app).peekNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://share.example/ride/41"));
        app.click("qr_code_btn");
        assertTrue(app.waitUntil(() -> app.view("iv_QrCode") != null, WAIT));
        // A drawable in iv_QrCode shows the code was actually rendered, not just that the view
        // exists.
        assertTrue(((ImageView) app.view("iv_QrCode")).getDrawable() != null);
    }

    @Test
    public void dropIsChangedOnceTheDriverHasArrived() {
        JsonObject b = ride(1003);
        app.start(tracking());
        // tvChange is expected visible in state 1003, so both it and the driver's name are waited
        // for.
        assertTrue(app.waitUntil(() -> app.view("tvChange").getVisibility() == View.VISIBLE && "Ravi Kumar".equals(app.text("driver_name")), WAIT));
        app.click("tvChange");
        app.waitFor(NewPlacePickerActivity.class, WAIT);
        assertTrue(app.dump(), app.waitUntil(() -> !app.views("parent_layout").isEmpty(), WAIT));
        // Taps the first suggested place, whose address is then expected as the new drop on the
        // booking.
        app.click("parent_layout", 0);
        app.waitFor(TrackingActivity.class, WAIT);
        assertTrue(app.waitUntil(() -> "ISBT Kashmere Gate, New Delhi".equals(b.get("drop_location").getAsString()), WAIT));
    }
}
