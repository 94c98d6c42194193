package com.drarovel.all_in_one.carpooling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;
import com.drarovel.all_in_one.carpooling.activities.AddCarActivity;
import com.drarovel.all_in_one.carpooling.activities.AddStopsActivity;
import com.drarovel.all_in_one.carpooling.activities.ChangeCarActivity;
import com.drarovel.all_in_one.carpooling.activities.EditProfileActivity;
import com.drarovel.all_in_one.carpooling.activities.MainActivity;
import com.drarovel.all_in_one.carpooling.activities.SaveAddressActivity;
import com.drarovel.all_in_one.carpooling.activities.SearchLocationAcitivty;
import com.drarovel.all_in_one.carpooling.activities.SearchRideDetailsActivity;
import com.drarovel.all_in_one.carpooling.activities.SelectRouteActivity;
import com.drarovel.all_in_one.carpooling.activities.UploadDocumentActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** P14 carpooling: one test a job (from the carpooling home, as its tile opens it), then the rules. */
public class CarpoolingTest extends AppTestBase {

    static final long WAIT = 10000;

    String user; // the logged-in user's id

    /** Logs the user in (token in the stand-in and the session) with the configuration. */
    void logIn(String userId) {
        user = userId;
        JsonObject token = new JsonObject();
        token.addProperty("access_token", "p14-" + userId);
        token.addProperty("user_id", userId);
        app.backend.store().insert("tokens", token);
        SessionManager s = new SessionManager(app.app);
        s.setPrimaryColor("#3F51B5");
        s.setSecondaryColor("#E8EAF6");
        s.setColorLighter("#C5CAE9");
        s.setLoadingBar("BallPulseIndicator");
        JsonObject user = app.backend.store().find("users", "id", userId);
        s.createLoginSession(userId, user.get("first_name").getAsString(), "", user.get("email").getAsString(), "", "5550100100", "+91", "", "1", "2", "0", "NORMAL", "PHONE", "INR");
        s.setAccessToken("p14-" + userId);
        s.setAppConfig(Backend.ok("configuration", app.backend.store().object("configuration")));
    }

    /** A saved address of the user (shown on the address screens). */
    void address(int id, String name, double lat, double lng) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("address", name);
        a.addProperty("latitude", "" + lat);
        a.addProperty("longitude", "" + lng);
        a.addProperty("category", "");
        a.addProperty("house_name", "");
        a.addProperty("floor", "");
        a.addProperty("building", "");
        a.addProperty("user_id", user);
        app.backend.store().insert("addresses", a);
    }

    MainActivity home() {
        app.start(new Intent(app.app, MainActivity.class).putExtra("segment_id", "179"));
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/carpooling/main-screen") != null, WAIT));
        app.idle(500);
        return (MainActivity) app.current();
    }

    /** Taps the row of a list of the top screen that shows {@code text}: its view {@code clickId}. */
    void pick(String list, String text, String clickId) {
        assertTrue(app.waitUntil(() -> row((ViewGroup) app.view(list), text) != null, WAIT));
        View r = row((ViewGroup) app.view(list), text);
        (clickId == null ? r : r.findViewById(app.app.getResources().getIdentifier(clickId, "id", app.app.getPackageName()))).performClick();
        app.step();
    }

    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }

    static boolean shows(View v, String text) {
        if (v instanceof TextView) return ((TextView) v).getText().toString().contains(text);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void homeAsksForACarBeforeOffering() {
        logIn("1");
        home();
        app.click("offer");
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        app.waitFor(AddCarActivity.class, WAIT);
        app.type("edt_vehicle_name", "Honda City");
        app.type("edt_vehicle_number", "DL 1AB 2345");
        app.type("edt_vehicle_seats", "3");
        app.click("btn_save");
        assertTrue(app.waitUntil(() -> app.current() instanceof MainActivity, WAIT));
        assertEquals("Honda City", app.backend.store().find("carpool_vehicles", "user_id", "1").get("vehicle_name").getAsString());
    }

    @Test
    public void searchesAndBooksASeat() {
        logIn("1");
        address(11, "Connaught Place, New Delhi", 28.6315, 77.2167);
        address(12, "Saket, New Delhi", 28.5290, 77.2195);
        home();
        app.click("tv_from");
        app.waitFor(SearchLocationAcitivty.class, WAIT);
        pick("favLocationsHolderView", "Connaught", "holder_address_container");
        app.click("tv_to");
        app.waitFor(SearchLocationAcitivty.class, WAIT);
        pick("favLocationsHolderView", "Saket", "holder_address_container");
        app.click("tv_date");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.step();
        app.click("btn_search");
        pick("ride_list", "Connaught", null);
        app.waitFor(SearchRideDetailsActivity.class, WAIT);
        assertTrue(app.waitUntil(() -> !app.text("tv_amt").isEmpty(), WAIT));
        app.click("btn_confirm_booking");
        assertTrue(app.waitUntil(() -> app.current() instanceof MainActivity, WAIT));
        JsonObject booking = app.backend.store().find("carpool_bookings", "user_id", "1");
        assertEquals("BOOKED", booking.get("status").getAsString());
        assertEquals(1, app.backend.store().find("carpool_offers", "id", "1").get("booked_seats").getAsInt());
    }

    @Test
    public void offersARideOnAChosenRoute() {
        logIn("3");
        JsonObject wallet = new JsonObject();
        wallet.addProperty("user_id", "3");
        wallet.addProperty("balance", "100.00");
        app.backend.store().insert("wallets", wallet);
        address(11, "India Gate, New Delhi", 28.6129, 77.2295);
        address(12, "Qutub Minar, New Delhi", 28.5245, 77.1855);
        MainActivity home = home();
        app.click("offer");
        app.click("tv_pickup");
        app.waitFor(SaveAddressActivity.class, WAIT);
        pick("placeHolderAddress", "India Gate", "root");
        app.click("tv_drop");
        app.waitFor(SaveAddressActivity.class, WAIT);
        pick("placeHolderAddress", "Qutub", "root");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        ((OnDateSetListener) home).onDateSet(null, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        ((OnTimeSetListener) home).onTimeSet(null, 9, 30, 0);
        app.click("btn_continue");
        app.waitFor(SelectRouteActivity.class, WAIT);
        assertTrue(app.waitUntil(() -> ((ViewGroup) app.view("availableRoutesHolder")).getChildCount() > 0, WAIT));
        app.click("selectBtn");
        app.waitFor(AddStopsActivity.class, WAIT);
        app.click("btn_continue");
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/carpooling/ride-offer/step-two") != null, WAIT));
        JsonObject offer = app.backend.store().find("carpool_offers", "pickup_location", "India Gate, New Delhi");
        assertEquals("ACTIVE", offer.get("status").getAsString());
        assertEquals("Qutub Minar, New Delhi", offer.get("drop_location").getAsString());
    }

    @Test
    public void listsTakenRidesAndCancelsOne() {
        logIn("1");
        JsonObject booking = new JsonObject();
        booking.addProperty("user_id", "1");
        booking.addProperty("offer_id", "1");
        booking.addProperty("no_of_seats", 2);
        booking.addProperty("status", "BOOKED");
        app.backend.store().insert("carpool_bookings", booking);
        app.backend.store().find("carpool_offers", "id", "1").addProperty("booked_seats", 2);
        home();
        app.click("Rides");
        assertTrue(app.waitUntil(() -> ((ViewGroup) app.view("taken_list")).getChildCount() == 1, WAIT));
        app.click("btn_cancel_ride");
        assertTrue(app.waitUntil(() -> ((ViewGroup) app.view("taken_list")).getChildCount() == 0, WAIT));
        assertEquals("CANCELLED", booking.get("status").getAsString());
        assertEquals(0, app.backend.store().find("carpool_offers", "id", "1").get("booked_seats").getAsInt());
    }

    @Test
    public void profileEditsTheNameAndChangesTheCar() {
        logIn("3");
        home();
        app.click("profile");
        app.click("editProfileLayout");
        app.waitFor(EditProfileActivity.class, WAIT);
        app.type("edt_first_name", "Anya");
        app.click("btn_save");
        assertTrue(app.waitUntil(() -> app.current() instanceof MainActivity, WAIT));
        assertEquals("Anya", app.backend.store().find("users", "id", "3").get("first_name").getAsString());
        app.click("tv_vehicle");
        app.waitFor(ChangeCarActivity.class, WAIT);
        assertTrue(app.waitUntil(() -> ((ViewGroup) app.view("vehicle_list")).getChildCount() == 1, WAIT));
    }

    @Test
    public void documentNeedsANumberAndFutureExpiry() {
        logIn("1");
        Activity a = app.start(new Intent(app.app, UploadDocumentActivity.class).putExtra("for", "driver").putExtra("segment_id", "179"));
        assertTrue(app.waitUntil(() -> ((ViewGroup) app.view("document_list")).getChildCount() == 2, WAIT));
        app.click("btn_upload", 0);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        app.type("edt_document_number", "DL-123");
        app.type("edt_expire_date", "2001-01-01");
        app.click("btn_upload", 0);
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/add-document") != null, WAIT));
        app.idle(500);
        assertTrue(app.backend.store().findAll("carpool_user_documents", "user_id", "1").stream().noneMatch(d -> d.get("document_id").getAsString().equals("1")));
    }
}
