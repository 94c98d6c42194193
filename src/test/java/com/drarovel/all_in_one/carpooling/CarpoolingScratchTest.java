package com.drarovel.all_in_one.carpooling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;

import backend.Backend;
import com.drarovel.all_in_one.carpooling.activities.AddCarActivity;
import com.drarovel.all_in_one.carpooling.activities.AddStopsActivity;
import com.drarovel.all_in_one.carpooling.activities.ChangeCarActivity;
import com.drarovel.all_in_one.carpooling.activities.EditProfileActivity;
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
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class CarpoolingScratchTest extends AppTestBase {

    static final long WAIT = 10000;

    /** Logs the user in (token in the stand-in and the session) with the configuration. */
    void logIn(String userId) {
        JsonObject token = new JsonObject();
        token.addProperty("access_token", "p14-" + userId);
        token.addProperty("user_id", userId);
        app.backend.store().insert("tokens", token);
        SessionManager s = new SessionManager(app.app);
        s.setPrimaryColor("#3F51B5");
        s.setSecondaryColor("#E8EAF6");
        s.setColorLighter("#C5CAE9");
        s.setLoadingBar("BallPulseIndicator");
        s.createLoginSession(userId, "John", "Doe", "john@example.com", "", "5550100100", "+91", "", "1", "2", "0", "NORMAL", "PHONE", "INR");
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
        app.backend.store().insert("addresses", a);
    }


    /** Clicks the row of a list (a PlaceHolderView or a LinearLayout) of the top screen. */
    void clickRow(String list, int index) {
        assertTrue(app.waitUntil(() -> ((ViewGroup) app.view(list)).getChildCount() > index, WAIT));
        ViewGroup rows = (ViewGroup) app.view(list);
        ViewGroup row = rows.getChildAt(index) instanceof ViewGroup ? (ViewGroup) rows.getChildAt(index) : null;
        (row != null && row.getChildCount() > 0 && row.getChildAt(0).hasOnClickListeners() ? row.getChildAt(0) : rows.getChildAt(index)).performClick();
        app.step();
    }

    @Test
    public void scratchBook() {
        logIn("1");
        Calendar tomorrow = Calendar.getInstance();
        app.start(new Intent(app.app, SearchRideDetailsActivity.class).putExtra("ride_id", "1").putExtra("no_of_seats", "1")
                .putExtra("pickup_location", "CP").putExtra("drop_location", "Saket")
                .putExtra("pickup_latitude", "28.6315").putExtra("pickup_longitude", "77.2167")
                .putExtra("drop_latitude", "28.5290").putExtra("drop_longitude", "77.2195"));
        assertTrue(app.waitUntil(() -> !app.text("tv_amt").isEmpty(), WAIT));
        System.out.println(app.dump());
        app.click("btn_confirm_booking");
        assertTrue(app.waitUntil(() -> app.backend.store().find("carpool_bookings", "user_id", "1") != null, WAIT));
    }

    @Test
    public void scratchRoute() {
        logIn("3");
        Calendar t = Calendar.getInstance();
        t.add(Calendar.DAY_OF_MONTH, 1);
        app.start(new Intent(app.app, SelectRouteActivity.class).putExtra("segment_id", "179")
                .putExtra("pickup_latitude", "28.6129").putExtra("pickup_longitude", "77.2295").putExtra("pickup_location", "India Gate")
                .putExtra("drop_latitude", "28.5245").putExtra("drop_longitude", "77.1855").putExtra("drop_location", "Qutub")
                .putExtra("no_of_seats", "2").putExtra("ride_timestamp", "" + t.getTimeInMillis() / 1000));
        assertTrue(app.waitUntil(() -> ((ViewGroup) app.view("availableRoutesHolder")).getChildCount() > 0, WAIT));
        app.click("selectBtn");
        app.waitFor(AddStopsActivity.class, WAIT);
        app.click("btn_continue");
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/carpooling/ride-offer/step-two") != null, WAIT));
        app.idle(300);
        assertEquals("ACTIVE", app.backend.store().find("carpool_offers", "pickup_location", "India Gate").get("status").getAsString());
    }

    @Test
    public void scratchAddress() {
        logIn("1");
        address(11, "India Gate, New Delhi", 28.6129, 77.2295);
        app.start(new Intent(app.app, SaveAddressActivity.class).putExtra("for", "0").putExtra("from", "pickup"));
        clickRow("placeHolderAddress", 0);
        System.out.println(app.dump());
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
        assertTrue(app.backend.store().findAll("carpool_user_documents", "user_id", "1").isEmpty());
    }
}
