package com.drarovel.all_in_one.handyman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.Backend;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.bidding_ui.CheckOutBiddingHandyManActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.HandyManHistoryFragment;
import com.drarovel.all_in_one.handyman.handyman_ui.HandyManSpecificTripDetails;
import com.drarovel.all_in_one.handyman.handyman_ui.ManProfileActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.ProfileListAdminPricingActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.Sub_category;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.testsupport.AppDriver;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import com.google.gson.JsonObject;
import com.sam.placer.PlaceHolderView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The handyman jobs, each started the way the app starts it (the home fragments with the home's
 * arguments, the screens with their callers' extras), against the backend stand-in.
 */
public class HandymanTest extends AppTestBase {

    @Before
    public void savedSession() {
        // What the splash saves from user/configuration before any service screen opens.
        SessionManager session = new SessionManager(app.app);
        session.setAppConfig(Backend.ok("configuration", app.backend.store().object("configuration")));
        session.setPrimaryColor("#2196F3");
        session.setLoadingBar("BallPulseIndicator");
    }

    /** Hosts a home fragment in the home's container, with the arguments the home's tile gives it. */
    private Fragment host(Fragment fragment) {
        Bundle b = new Bundle();
        b.putDouble("lat", AppDriver.LATITUDE);
        b.putDouble("lng", AppDriver.LONGITUDE);
        b.putInt("segment_id", 7);
        b.putString("slug", "Plumber");
        b.putString("service_name", "Plumber");
        b.putString("KEY_PRICING_TAG", "PRICING_AdMIN_TAG");
        b.putString("service_agent", "Plumber");
        fragment.setArguments(b);
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class);
        c.get().setTheme(R.style.AppTheme);
        c.setup();
        FrameLayout container = new FrameLayout(c.get());
        container.setId(R.id.container);
        c.get().setContentView(container);
        c.get().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        return fragment;
    }

    private int rows(Fragment fragment, int placeholderId) {
        PlaceHolderView list = fragment.getView().findViewById(placeholderId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private Intent providerExtras(Class<?> screen) {
        return new Intent(app.app, screen).putExtra("lat", AppDriver.LATITUDE).putExtra("lng", AppDriver.LONGITUDE)
                .putExtra("segment_id", "7").putExtra("slug", "Plumber").putExtra("segment_price_id", 31)
                .putExtra("minimum_amount", "10.00").putExtra("bill_description", "min")
                .putExtra("selected_services", "[{\"service_type_id\":101}]").putExtra("KEY_PRICING_TAG", "PRICING_AdMIN_TAG")
                .putExtra("service_agent", "Plumber");
    }

    @Test
    public void browsesCategoriesThenTheirServices() {
        Sub_category categories = (Sub_category) host(new Sub_category());
        assertTrue(app.waitUntil(() -> rows(categories, R.id.placeholder_Sub_Servicelist) == 2, 10000));
        categories.onrootItemCick("1");
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/handyman/get-services") != null, 10000));
        assertEquals("1", app.backend.lastRequest("user/handyman/get-services").param("handyman_category_id"));
    }

    @Test
    public void listsProvidersAndTheirSlots() {
        app.start(providerExtras(ProfileListAdminPricingActivity.class));
        assertTrue(app.waitUntil(() -> app.backend.requests("user/handyman/get-providers").size() >= 2, 10000));
        assertEquals("7", app.backend.lastRequest("user/handyman/get-providers").param("segment_id"));
    }

    @Test
    public void favouritesAProviderFromItsProfile() {
        app.start(providerExtras(ManProfileActivity.class).putExtra("provider_id", 21));
        assertTrue(app.waitUntil(() -> "Sam Fixer".equals(app.text("provider_name")), 10000));
        app.click("favorite_btn");
        assertTrue(app.waitUntil(() -> app.backend.store().find("handyman_favourites", "driver_id", "21") != null, 10000));
    }

    @Test
    public void showsOrderHistoryTabs() {
        Fragment history = host(new HandyManHistoryFragment());
        assertTrue(app.waitUntil(() -> app.backend.requests("user/handyman/get-orders").size() == 1, 10000));
        String first = app.backend.lastRequest("user/handyman/get-orders").param("type");
        ((androidx.viewpager.widget.ViewPager) history.getView().findViewById(R.id.pager)).setCurrentItem(1);
        assertTrue(app.waitUntil(() -> app.backend.requests("user/handyman/get-orders").size() >= 2, 10000));
        assertEquals("7", app.backend.lastRequest("user/handyman/get-orders").param("segment_id"));
        assertTrue(!first.equals(app.backend.lastRequest("user/handyman/get-orders").param("type")));
    }

    @Test
    public void cancelsAnOrderWithAReason() {
        new SessionManager(app.app).setHandymanOrderId(501);
        app.start(new Intent(app.app, HandyManSpecificTripDetails.class).putExtra("order_id", 501).putExtra("segment_id", 7));
        assertTrue(app.waitUntil(() -> !app.text("booking_status_text").isEmpty(), 10000));
        app.click("cancel_lout");
        app.click("button1");
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/cancel-reasons") != null && !app.shownDialogs().isEmpty(), 10000));
        app.idle(300);
        android.widget.ListView reasons = ((android.app.AlertDialog) app.shownDialogs().get(app.shownDialogs().size() - 1)).getListView();
        reasons.performItemClick(reasons.getChildAt(0), 0, 0);
        assertTrue(app.waitUntil(() -> app.backend.store().find("handyman_orders", "id", "501").get("status").getAsInt() == 2, 10000));
    }

    @Test
    public void acceptsAProvidersBid() throws Exception {
        JsonObject request = new JsonObject();
        request.addProperty("segment_id", 7);
        request.addProperty("status", 1);
        for (String k : new String[] {"booking_date", "drop_location", "latitude", "longitude", "description", "promo_code"}) request.addProperty(k, "");
        request.addProperty("service_time_slot_detail_id", "1");
        request.addProperty("user_offer_price", "30");
        request.addProperty("payment_method_id", "1");
        request.add("services", com.google.gson.JsonParser.parseString("[{\"service_type_id\":101,\"quantity\":1}]"));
        request.add("bids", new com.google.gson.JsonArray());
        app.backend.store().insert("handyman_bidding_orders", request);
        Map<String, String> bid = new HashMap<>();
        bid.put("order_id", request.get("id").getAsString());
        bid.put("driver_id", "22");
        bid.put("amount", "28");
        app.backend.callControl("handyman/bid", bid);
        new SessionManager(app.app).setOrder_id(request.get("id").getAsString());
        app.start(new Intent(app.app, CheckOutBiddingHandyManActivity.class).putExtra("driverId", "22").putExtra("driverName", "Ada Pipes").putExtra("driverOffer", "28.00"));
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/handyman/bidding/get-order-detail") != null, 10000));
        app.idle(300);
        app.click("continueBtn");
        assertTrue(app.waitUntil(() -> request.get("status").getAsInt() == 4, 10000));
        assertNotNull(app.backend.store().find("handyman_orders", "provider_id", "22"));
    }
}
