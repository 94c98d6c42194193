/*
 * Starts the shared address picker and the notifications screen on their own, without the home,
 * and checks what they hand back or store. The picker lists the user's saved addresses from the
 * backend. A tap finishes the picker with RESULT_OK and a SelectedAddress extra, which is how
 * calling screens receive the choice. With no saved rows it shows a toast and lists nothing. The
 * notifications screen lists one promotion and resets the stored unread count.
 */
package com.drarovel.all_in_one.multiService.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.drarovel.all_in_one.common.SelectedAddress;
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity;
import com.drarovel.all_in_one.multiService.ui.setting.NotificationActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * P02 screens that run on their own: the shared delivery-address picker (food, grocery and handyman
 * open it for a result) and the notifications screen the home's bell opens.
 */
public class HomeSharedScreensTest extends AppTestBase {

    static final long WAIT = 10000;

    @Before
    public void loggedIn() {
        loggedInAsAsha();
    }

    @Test
    public void picksSavedAddressForCaller() {
        JsonObject home = new JsonObject();
        for (String k : new String[] {"house_name", "floor", "building"}) home.addProperty(k, "");
        home.addProperty("address", "12 Janpath, New Delhi");
        home.addProperty("latitude", "28.6200");
        home.addProperty("longitude", "77.2180");
        home.addProperty("category", "1");
        home.addProperty("user_id", "1");
        // insert returns the stored row with its generated id, which the picked result must carry
        // back.
        int id = app.backend.store().insert("addresses", home).get("id").getAsInt();
        // The new address is the last row, so it is expected at index rows - 1 in the list.
        int rows = app.backend.store().table("addresses").size();

        Activity picker = app.start(new Intent(app.app, SearchLocationActivity.class));
        assertTrue(app.waitUntil(() -> app.views("txt_address").size() == rows, WAIT));
        assertEquals(" 12 Janpath, New Delhi", ((TextView) app.views("txt_address").get(rows - 1)).getText().toString());
        app.click("txt_address", rows - 1);

        // Tapping a row finishes the picker at once, so the result is read from its shadow without
        // waiting.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        SelectedAddress picked = (SelectedAddress) shadowOf(picker).getResultIntent().getSerializableExtra("address");
        // address_id is a string, so the int id is compared as text; the latitude string "28.6200"
        // arrives as the double 28.62.
        assertEquals("" + id, picked.address_id);
        assertEquals(28.62, picked.latitude, 1e-6);
    }

    @Test
    public void noSavedAddressShowsServerMessage() {
        while (app.backend.store().table("addresses").size() > 0) app.backend.store().table("addresses").remove(0);
        app.start(new Intent(app.app, SearchLocationActivity.class));
        // With no rows, a toast must appear and the list must stay empty.
        assertTrue(app.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, WAIT));
        assertEquals(0, app.views("txt_address").size());
    }

    @Test
    public void notificationsListPromotionsAndClearBadge() {
        // Badge count set to 3 before opening, so the later check proves the screen reset it to 0.
        new SessionManager(app.app).setNotificationCount(3);
        app.start(new Intent(app.app, NotificationActivity.class));
        
        assertTrue(app.waitUntil(() -> app.views("message").size() == 1, WAIT));
        assertEquals("Your first ride is 10% off with SAVE10", app.text("message"));
        assertEquals(0, new SessionManager(app.app).getNotificationCount());
    }
}
