package com.drarovel.all_in_one.deliveryNewFlow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.drarovel.all_in_one.delivery.DeliveryTestData;
import com.drarovel.all_in_one.delivery.fragments.TripHistoryDeliveryFragment;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.models.delivery.response.ModelResponseCheckOut;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

/**
 * P08 screens that wait on other parts (MultiHomeScreenActivity, WalletFragment, TrackingActivity,
 * FareActivity, SplashActivity, TripHistoryActivity, EditProfileActivity, ActiveFragment,
 * PastFragment, Holder_Navigation): renamed to .java once those are in the build.
 */
public class DeliveryNewFlowScreensTest extends AppTestBase {

    static final long WAIT = DeliveryTestData.WAIT;

    @Before
    public void loggedIn() {
        DeliveryTestData.logIn(app);
    }

    @Test
    public void shellShowsHomeThenOrders() {
        NewDeliveryDesignMainActivity a = (NewDeliveryDesignMainActivity) app.start(new Intent(app.app, NewDeliveryDesignMainActivity.class));
        assertTrue(app.waitUntil(() -> a.getSupportFragmentManager().findFragmentById(com.drarovel.all_in_one.R.id.container) instanceof DeliveryHomeScreenFragment, WAIT));
        app.click("menu_order");
        assertTrue(app.waitUntil(() -> a.getSupportFragmentManager().findFragmentById(com.drarovel.all_in_one.R.id.container) instanceof TripHistoryDeliveryFragment, WAIT));
    }

    @Test
    public void packageDetailsLeadToTheConfirmedBooking() throws Exception {
        JsonObject answer = DeliveryTestData.checkout(app, "22"), checkout = answer.getAsJsonObject("data");
        app.start(new Intent(app.app, AddDeliveryPackageInfoActivity.class)
                .putExtra("CHECK_OUT_RESPONSE", SingletonGson.getInstance().fromJson(answer, ModelResponseCheckOut.class)));
        assertTrue(app.waitUntil(() -> app.views("ll_main").size() == 2, WAIT));
        app.click("btnNextScreen");
        assertTrue(app.current() instanceof AddDeliveryPackageInfoActivity);
        for (int i = 0; i < 2; i++) {
            app.click("ll_main", i);
            app.click("btnSave");
            app.type("et_receiver_name", "Ravi");
            app.type("et_receiver_phone", "9876500111");
            app.click("btnSave");
            int done = 2 * i + 1;
            boolean sent = app.waitUntil(() -> app.backend.requests("user/delivery/checkout/store-drop-details").size() == done, WAIT);
            assertTrue(app.backend.requests("user/delivery/checkout/store-drop-details").size() + " " + app.dump(), sent);
        }
        app.idle(500);
        app.click("btnNextScreen");
        app.waitFor(NewDeliveryCheckoutActivity.class, WAIT);
        assertNull(app.backend.lastRequest("user/confirm/delivery"));
        assertEquals(2, app.backend.store().find("checkouts", "id", checkout.get("id").getAsString()).getAsJsonArray("delivery_drop_details").size());
    }
}
