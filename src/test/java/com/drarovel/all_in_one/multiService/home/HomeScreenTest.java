/*
 * Opens the multi-service home after login and checks how it reacts to location, service tiles,
 * search, saved addresses, dues, bottom tabs, notifications and banners. home() starts the home
 * with an app_version extra and waits until the container shows the home fragment and its list,
 * and shown() reads whichever fragment is in the container. Several tests change the location or
 * the backend first and then expect a different screen: an empty home, the taxi home directly, or
 * a retry dialog. Tiles are found by label text, and their position is reused to click the
 * matching image.
 */
package com.drarovel.all_in_one.multiService.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.drarovel.all_in_one.common.EmptyHomeScreenFragment;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionActivity;
import com.drarovel.all_in_one.grocery.HomeFragmentGrocery;
import com.drarovel.all_in_one.handyman.bidding_ui.AllOrdersBiddingModuleActivity;
import com.drarovel.all_in_one.multiService.ui.BannerWebActivity;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.WalletFragment;
import com.drarovel.all_in_one.multiService.ui.fragments.MultiHomeFragment;
import com.drarovel.all_in_one.multiService.ui.fragments.TripHistoryFragment;
import com.drarovel.all_in_one.multiService.ui.fragments.profile.ProfileScreenFragment;
import com.drarovel.all_in_one.multiService.ui.placepicker.NewPlacePickerActivity;
import com.drarovel.all_in_one.multiService.ui.setting.NotificationActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.paymentOptions.PaymentOptions;
import com.drarovel.all_in_one.taxiNewDesigns.NewTaxiHomeActivity;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

/** P02: the multi-service home, its tiles, search, location, tabs, notifications and banners. */
public class HomeScreenTest extends AppTestBase {

    /**
     * Shared bound for each wait in this class.
     */
    static final long WAIT = 15000;

    @Before
    public void loggedIn() {
        SessionManager s = loggedInAsAsha();
        s.setColorLighter("#C5CAE9");
        s.setSecondaryColor("#8C96D3");
    }

    /** The home as the splash opens it after login (position from the location fix). */
    MultiHomeScreenActivity home() {
        app.start(new Intent(app.app, MultiHomeScreenActivity.class).putExtra("app_version", "1.0"));
        MultiHomeScreenActivity home = app.waitFor(MultiHomeScreenActivity.class, WAIT);
        // Requires both the home fragment in the container and its placeholder list.
        assertTrue(app.waitUntil(() -> shown(home) instanceof MultiHomeFragment && app.view("placeholder") != null, WAIT));
        return home;
    }

    static Object shown(FragmentActivity a) {
        // The fragment in the container, or null while none is attached.
        return a.getSupportFragmentManager().findFragmentById(com.drarovel.all_in_one.R.id.container);
    }

    boolean tileShown(String name) {
        for (View v : app.views("tvServiceName")) if (name.equals(((TextView) v).getText().toString())) return true;
        return false;
    }

    @Test
    public void loadsServicesAndAddressForLocation() {
        home();
        // The services request carries the current latitude.
        assertEquals("28.6139", app.backend.lastRequest("user/segments").param("latitude"));
        assertTrue(app.waitUntil(() -> tileShown("Taxi") && tileShown("Bus"), WAIT));
        assertTrue(app.waitUntil(() -> !app.text("tvLocation").isEmpty(), WAIT));
    }

    @Test
    public void noServiceHereShowsEmptyHome() {
        // A location with no services, where the home switches to its empty fragment.
        app.setLocation(19.0760, 72.8777);
        app.start(new Intent(app.app, MultiHomeScreenActivity.class).putExtra("app_version", "1.0"));
        MultiHomeScreenActivity home = app.waitFor(MultiHomeScreenActivity.class, WAIT);
        assertTrue(app.waitUntil(() -> shown(home) instanceof EmptyHomeScreenFragment, WAIT));
    }

    @Test
    public void noFixYetLoadsServicesAtTheFirstFix() {
        org.robolectric.shadows.ShadowLocationManager lm = org.robolectric.Shadows.shadowOf((android.location.LocationManager) app.app.getSystemService(android.content.Context.LOCATION_SERVICE));
        // Clears the last known location on all three providers, so the home starts without a fix.
        for (String p : new String[] {"gps", "network", "passive"}) lm.setLastKnownLocation(p, null);
        app.start(new Intent(app.app, MultiHomeScreenActivity.class).putExtra("app_version", "1.0"));
        MultiHomeScreenActivity home = app.waitFor(MultiHomeScreenActivity.class, WAIT);
        android.location.Location fix = new android.location.Location("fused");
        fix.setLatitude(28.6139);
        fix.setLongitude(77.2090);
        try {
            // The fix arrives only after the home is open; services load at that latitude, and
            // reset in finally clears it for the tests that follow.
            com.google.android.gms.location.LocationServices.setLastLocation(fix);
            assertTrue(app.waitUntil(() -> shown(home) instanceof MultiHomeFragment, WAIT));
            assertEquals("28.6139", app.backend.lastRequest("user/segments").param("latitude"));
        } finally {
            com.google.android.gms.location.LocationServices.reset();
        }
    }

    @Test
    public void serverDownOffersRetry() {
        // With the backend stopped, the home offers a dialog whose positive button is the retry.
        app.backend.stop();
        app.start(new Intent(app.app, MultiHomeScreenActivity.class).putExtra("app_version", "1.0"));
        assertTrue(app.waitUntil(() -> app.view("button1") != null, WAIT));
    }

    @Test
    public void tileOpensService() {
        home();
        assertTrue(app.waitUntil(() -> tileShown("Taxi"), WAIT));
        int i = 0;
        // The label's index is reused for the image list, so both lists must be in the same order.
        for (View v : app.views("tvServiceName")) { if (((TextView) v).getText().toString().equals("Taxi")) break; i++; }
        app.click("iv_hireFreelancer", i);
        app.waitFor(NewTaxiHomeActivity.class, WAIT);
    }

    @Test
    public void backFromServiceReturnsHome() {
        MultiHomeScreenActivity home = home();
        assertTrue(app.waitUntil(() -> tileShown("Grocery"), WAIT));
        int i = 0;
        for (View v : app.views("tvServiceName")) { if (((TextView) v).getText().toString().equals("Grocery")) break; i++; }
        app.click("iv_hireFreelancer", i);
        // Grocery opens as a fragment inside the same home activity; back must restore the home
        // fragment without finishing the activity.
        assertTrue(app.waitUntil(() -> shown(home) instanceof HomeFragmentGrocery, WAIT));
        app.back();
        assertTrue(app.waitUntil(() -> shown(home) instanceof MultiHomeFragment, WAIT));
        assertTrue(!home.isFinishing());
    }

    @Test
    public void onlyTaxiHereSkipsHome() {
        // A location where only taxi is offered: the taxi home opens directly and the session
        // records that there are not several segments.
        app.setLocation(26.9124, 75.7873);
        app.start(new Intent(app.app, MultiHomeScreenActivity.class).putExtra("app_version", "1.0"));
        app.waitFor(NewTaxiHomeActivity.class, WAIT);
        assertTrue(!new SessionManager(app.app).getMultipleSegments());
    }

    @Test
    public void popularRestaurantOpensItsMenu() {
        home();
        assertTrue(app.waitUntil(() -> app.views("txt_dish_name").stream()
                .anyMatch(t -> "Spice Garden".equals(((TextView) t).getText().toString())), WAIT));
        // the area's two restaurants, not Jaipur's Pink City Thali
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) app.views("placeHolderPopular").get(0)).getAdapter().getItemCount());
        for (View card : app.views("linearLayout")) {
            if (card.findViewById(com.drarovel.all_in_one.R.id.txt_dish_name) != null
                    && "Spice Garden".equals(((TextView) card.findViewById(com.drarovel.all_in_one.R.id.txt_dish_name)).getText().toString())) {
                card.performClick();
                break;
            }
        }
        FoodMainDescriptionActivity menu = app.waitFor(FoodMainDescriptionActivity.class, WAIT);
        // The menu screen gets FLAG "1" and the food service id, and requests that restaurant's
        // products with business segment 301.
        assertEquals("1", menu.getIntent().getStringExtra("FLAG"));
        assertEquals("6", menu.getIntent().getStringExtra("service_id")); // the food service of the home data
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/food/product-list") != null, WAIT));
        assertEquals("301", app.backend.lastRequest("user/food/product-list").param("business_segment_id"));
    }

    @Test
    public void searchPicksService() {
        home();
        app.click("llSearch");
        assertTrue(app.waitUntil(() -> app.view("edit_text") != null, WAIT));
        app.type("edit_text", "bus");
        assertTrue(app.waitUntil(() -> app.views("title").stream().allMatch(t -> "Bus".equals(((TextView) t).getText().toString()))
                && !app.views("title").isEmpty(), WAIT));
        app.click("llMain");
        app.waitFor(com.drarovel.all_in_one.busbooking.activity.BusBookingMainActivity.class, WAIT);
    }

    @Test
    public void savedAddressMovesHome() {
        JsonObject a = new JsonObject();
        // The optional address parts are blank; the address points at Jaipur.
        for (String k : new String[] {"house_name", "floor", "building"}) a.addProperty(k, "");
        a.addProperty("address", "Hawa Mahal, Jaipur");
        a.addProperty("latitude", "26.9239");
        a.addProperty("longitude", "75.8267");
        a.addProperty("category", "6");
        a.addProperty("user_id", "1");
        app.backend.store().insert("addresses", a);
        home();
        app.click("llLocation");
        app.waitFor(NewPlacePickerActivity.class, WAIT);
        // The picker must list every address row in the table; the last one is the address
        // inserted above.
        int rows = app.backend.store().table("addresses").size();
        assertTrue(app.waitUntil(() -> app.views("parent_layout").size() == rows, WAIT));
        app.click("parent_layout", rows - 1);
        // Picking it reloads services at its latitude, and the taxi home opens.
        assertTrue(app.waitUntil(() -> "26.9239".equals(app.backend.lastRequest("user/segments").param("latitude")), WAIT));
        app.waitFor(NewTaxiHomeActivity.class, WAIT);
    }

    @Test
    public void outstandingBalanceOpensPayment() {
        // Due ids are "8" plus the user id, so user 1's is "81", the id the payment screen must
        // receive.
        for (String user : new String[] {"2", "1"}) { // another user's amount first: the home shows the user's own
            JsonObject due = new JsonObject();
            due.addProperty("id", "8" + user);
            due.addProperty("amount", "120.00");
            due.addProperty("currency", "INR");
            due.addProperty("paid", false);
            due.addProperty("user_id", user);
            app.backend.store().insert("outstandings", due);
        }
        home();
        assertEquals(View.VISIBLE, app.view("outstandingLayout").getVisibility());
        app.click("payNowBtn");
        PaymentOptions pay = app.waitFor(PaymentOptions.class, WAIT);
        // The payment screen is opened with chnage_payment "7".
        assertEquals("7", pay.getIntent().getStringExtra("chnage_payment"));
        assertEquals("81", pay.getIntent().getStringExtra("outstanding_id"));
    }

    @Test
    public void bottomTabs() {
        MultiHomeScreenActivity home = home();
        app.click("menu_order");
        assertTrue(app.waitUntil(() -> shown(home) instanceof TripHistoryFragment, WAIT));
        assertTrue(app.waitUntil(() -> ((TripHistoryFragment) shown(home)).getChildFragmentManager()
                .findFragmentByTag("TAXI") != null, WAIT)); // the first segment's history
        // 7 items in the module list.
        assertEquals(7, ((com.sam.placer.PlaceHolderView) app.view("placeHolderModule")).getAdapter().getItemCount());
        app.click("ll_tab", 1); // the Delivery tab
        assertTrue(app.waitUntil(() -> ((TripHistoryFragment) shown(home)).getChildFragmentManager()
                .findFragmentByTag("DELIVERY") != null, WAIT));
        app.click("menu_wallet");
        assertTrue(app.waitUntil(() -> shown(home) instanceof WalletFragment, WAIT));
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/wallet/transaction") != null, WAIT));
        app.idle(1000); // the wallet's answers arrive before the tab changes
        app.click("menu_profile");
        assertTrue(app.waitUntil(() -> shown(home) instanceof ProfileScreenFragment, WAIT));
    }

    @Test
    public void notificationsAndBanner() {
        home();
        app.click("llNotifications");
        app.waitFor(NotificationActivity.class, WAIT);
        assertTrue(app.waitUntil(() -> app.views("message").size() == 1, WAIT));
        app.back();
        app.waitFor(MultiHomeScreenActivity.class, WAIT);
        // Back from notifications, the home's banner image is waited for and opens its web page
        // URL.
        assertTrue(app.waitUntil(() -> app.view("img") != null, WAIT));
        app.click("img");
        BannerWebActivity web = app.waitFor(BannerWebActivity.class, WAIT);
        assertEquals("https://offers.example/monsoon", web.getIntent().getStringExtra("web_url"));
    }

    @Test
    public void myBiddingRequests() {
        home();
        app.click("biddingModuleBtn");
        assertNotNull(app.waitFor(AllOrdersBiddingModuleActivity.class, WAIT));
    }
}
