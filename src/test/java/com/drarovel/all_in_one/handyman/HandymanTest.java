/*
 * Drives the handyman screens of the app under Robolectric through an AppTestBase helper, `app`,
 * which starts activities, finds views by id name, clicks, waits on conditions and reads the
 * requests and stored rows of the test backend. Each test first gets the session that
 * `savedSession` prepares, with user 1 signed in, then opens one screen the way its caller does.
 * Fragments are hosted by `host`, which fills in the same arguments for each. Activities get their
 * extras from `providerExtras` or a hand-built Intent. Tests then check the UI, the requests sent
 * and the backend store. Helpers that put data in place (`biddingRequest`, `tapRepairInCart`,
 * `onlyPaymentOption`, `token`) must run before the screen they feed is started.
 */
package com.drarovel.all_in_one.handyman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.Backend;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.HandyManActivity;
import com.drarovel.all_in_one.handyman.Models.ModelServiceList;
import com.drarovel.all_in_one.handyman.bidding_ui.AllOrdersBiddingModuleActivity;
import com.drarovel.all_in_one.handyman.bidding_ui.CheckOutBiddingHandyManActivity;
import com.drarovel.all_in_one.handyman.bidding_ui.GenerateRequestActivity;
import com.drarovel.all_in_one.handyman.bidding_ui.PromoCodeHandymanActivity;
import com.drarovel.all_in_one.handyman.database.DataBaseStore;
import com.drarovel.all_in_one.handyman.fragements.ServiceListFragment;
import com.drarovel.all_in_one.handyman.handyman_ui.CheckoutHandyManActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.PaymentModeActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.HandyManHistoryFragment;
import com.drarovel.all_in_one.handyman.handyman_ui.HandyManSpecificTripDetails;
import com.drarovel.all_in_one.handyman.handyman_ui.ManProfileActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.ProfileListAdminPricingActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.ProvidersMapActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.Sub_category;
import com.drarovel.all_in_one.common.paymentGateways.PaymentGatewayWebView;
import com.drarovel.all_in_one.common.paymentGateways.PaywebWebViewActivity;
import com.drarovel.all_in_one.common.paymentGateways.WebPage;
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity;
import com.drarovel.all_in_one.multiService.customization.DPOPaymentWebview;
import com.drarovel.all_in_one.multiService.customization.cinetpay.MyCinetPayActivity;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.testsupport.AppDriver;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonObject;
import com.sam.placer.PlaceHolderView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The handyman jobs, each started the way the app starts it (the home fragments with the home's
 * arguments, the screens with their callers' extras), against the backend stand-in.
 */
public class HandymanTest extends AppTestBase {

    /**
     * Runs before every test, so each test starts with the configuration, colours, loading bar and
     * sign-in already in the session; the store's configuration object is wrapped with
     * `Backend.ok` so the session holds it in the backend's "configuration" reply shape.
     */
    @Before
    public void savedSession() {
        // What the splash saves from user/configuration before any service screen opens.
        SessionManager session = new SessionManager(app.app);
        // The configuration is saved first because the screens read it from the session, not from
        // the network, when they open.
        session.setAppConfig(Backend.ok("configuration", app.backend.store().object("configuration")));
        session.setPrimaryColor("#2196F3");
        session.setLoadingBar("BallPulseIndicator");
        // Signs in as user 1, the owner that `biddingRequest("1")`, the wallet check and the
        // order-history tests rely on; `eachUserListsOnlyTheirOwnOrdersAndRequests` switches to
        // user 2 later by calling `signIn` again.
        app.signIn("1");
    }

    /** A bidding request of the user {@code userId} for one tap repair, in the stand-in's store. */
    private JsonObject biddingRequest(String userId) {
        // Builds the row by hand with every field the bidding screens read, so list and checkout
        // screens can render it without a create call from the app.
        JsonObject request = new JsonObject();
        request.addProperty("segment_id", 7);
        request.addProperty("status", 1);
        // These five keys are set to empty strings rather than left out, so a screen that reads
        // them as strings finds a value.
        for (String k : new String[] {"drop_location", "latitude", "longitude", "description", "promo_code"}) request.addProperty(k, "");
        // A booking day far ahead, so `acceptsAProvidersBid` can tell the booked day from today in
        // the timing text.
        request.addProperty("booking_date", "2030-05-20");
        request.addProperty("service_time_slot_detail_id", "1");
        request.addProperty("user_offer_price", "30");
        request.addProperty("payment_method_id", "1");
        // One service of type 101 with quantity 1; type 101 is also the id that `tapRepairInCart`
        // and the provider extras use.
        request.add("services", com.google.gson.JsonParser.parseString("[{\"service_type_id\":101,\"quantity\":1}]"));
        // Starts with no bids; `acceptsAProvidersBid` adds one through the backend control call.
        request.add("bids", new com.google.gson.JsonArray());
        request.addProperty("user_id", userId);
        // Returns what `insert` gives back; callers read "id" and "handyman_order_id" from it and
        // poll its "status" after the app acts on the request.
        return app.backend.store().insert("handyman_bidding_orders", request);
    }

    /** Hosts a home fragment in the home's container, with the arguments the home's tile gives it. */
    private Fragment host(Fragment fragment) {
        // Latitude and longitude come from AppDriver, so the positions sent here match those of
        // the activity-based tests.
        Bundle b = new Bundle();
        b.putDouble("lat", AppDriver.LATITUDE);
        b.putDouble("lng", AppDriver.LONGITUDE);
        b.putInt("segment_id", 7);
        b.putString("slug", "Plumber");
        b.putString("service_name", "Plumber");
        b.putString("KEY_PRICING_TAG", "PRICING_AdMIN_TAG");
        b.putString("service_agent", "Plumber");
        fragment.setArguments(b);
        // A bare FragmentActivity serves as host, so the fragment is tested without the home
        // screen's own start-up.
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before `setup()` creates the activity, so the fragment's views inflate
        // with the app theme's attributes.
        c.get().setTheme(R.style.AppTheme);
        c.setup();
        // The container gets the home's `R.id.container` id, which is the id that `replace` below
        // targets.
        FrameLayout container = new FrameLayout(c.get());
        container.setId(R.id.container);
        c.get().setContentView(container);
        // `commitNow` runs the transaction at once, so the fragment's view exists when `host`
        // returns and callers can look up views straight away.
        c.get().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        return fragment;
    }

    /** The list of the cancel-reason dialog on top, or null. */
    private android.widget.ListView reasonList() {
        // Only the dialog shown last is checked, because the reason list opens on top of the
        // cancel confirmation dialog.
        java.util.List<android.app.Dialog> shown = app.shownDialogs();
        android.app.Dialog top = shown.isEmpty() ? null : shown.get(shown.size() - 1);
        // Both the platform and the AppCompat AlertDialog are handled, since either class may be
        // shown; any other dialog type, or no dialog, gives null, which callers poll on.
        if (top instanceof android.app.AlertDialog) return ((android.app.AlertDialog) top).getListView();
        if (top instanceof androidx.appcompat.app.AlertDialog) return ((androidx.appcompat.app.AlertDialog) top).getListView();
        return null;
    }

    /**
     * Counts the rows under the fragment's own view.
     */
    private int rows(Fragment fragment, int placeholderId) {
        return rows(fragment.getView(), placeholderId);
    }

    /**
     * Counts the rows under the activity's decor view, so any placeholder in the window is found.
     */
    private int rows(android.app.Activity activity, int placeholderId) {
        return rows(activity.getWindow().getDecorView(), placeholderId);
    }

    /**
     * Counts the items a PlaceHolderView's adapter reports, not the child views laid out on
     * screen.
     */
    private int rows(android.view.View root, int placeholderId) {
        PlaceHolderView list = root.findViewById(placeholderId);
        // A list whose adapter is not set yet counts as 0 rows, so `waitUntil` keeps polling
        // instead of failing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Gives the extras shared by the provider screens; `segment_id` is a string here, while `host`
     * puts it in the fragment arguments as an int.
     */
    private Intent providerExtras(Class<?> screen) {
        return new Intent(app.app, screen).putExtra("lat", AppDriver.LATITUDE).putExtra("lng", AppDriver.LONGITUDE)
                .putExtra("segment_id", "7").putExtra("slug", "Plumber").putExtra("segment_price_id", 31)
                .putExtra("minimum_amount", "10.00").putExtra("bill_description", "min")
                .putExtra("selected_services", "[{\"service_type_id\":101}]").putExtra("KEY_PRICING_TAG", "PRICING_AdMIN_TAG")
                .putExtra("service_agent", "Plumber");
    }

    /**
     * Waits for the two categories, then taps category "1" through the fragment's click callback
     * and checks that the services request carries that category id.
     */
    @Test
    public void browsesCategoriesThenTheirServices() {
        Sub_category categories = (Sub_category) host(new Sub_category());
        assertTrue(app.waitUntil(() -> rows(categories, R.id.placeholder_Sub_Servicelist) == 2, 10000));
        categories.onrootItemCick("1");
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/handyman/get-services") != null, 10000));
        assertEquals("1", app.backend.lastRequest("user/handyman/get-services").param("handyman_category_id"));
    }

    @Test
    public void picksServicesThenProceedsToProviders() {
        // Hosts the service list and adds the first service twice through its + button.
        Fragment services = host(new ServiceListFragment());
        androidx.recyclerview.widget.RecyclerView list = services.getView().findViewById(R.id.placeholder_Servicelist);
        assertTrue(app.waitUntil(() -> list.getChildCount() > 0, 10000));
        list.getChildAt(0).findViewById(R.id.add).performClick();
        list.getChildAt(0).findViewById(R.id.add).performClick();
        // Two taps on one row give a cart count of 2 in the "Plumber" DataBaseStore, one per tap.
        assertEquals(2, new DataBaseStore(app.app, "Plumber").getToatServiceCount());
        services.getView().findViewById(R.id.btn_proceed).performClick();
        ProfileListAdminPricingActivity next = app.waitFor(ProfileListAdminPricingActivity.class, 10000);
        // The service is listed once per unit added, so two taps put two entries of type 101 in
        // the selection handed to the next screen.
        assertEquals("[{\"service_type_id\":101},{\"service_type_id\":101}]", next.getIntent().getStringExtra("selected_services"));
    }

    /**
     * Starts the provider list with the last selection the service list kept, then chooses a
     * provider, a day and a time slot, and books.
     */
    @Test
    public void listsProvidersAndTheirSlots() {
        // the selection the service list hands on (ServiceListFragment keeps the last one)
        app.start(providerExtras(ProfileListAdminPricingActivity.class).putExtra("selection", ServiceListFragment.selection));
        // At least two provider requests are waited for, not one, before the request's parameters
        // are checked.
        assertTrue(app.waitUntil(() -> app.backend.requests("user/handyman/get-providers").size() >= 2, 10000));
        assertEquals("7", app.backend.lastRequest("user/handyman/get-providers").param("segment_id"));
        // Two providers are expected; index 1 is the second "Select" button.
        assertTrue(app.waitUntil(() -> app.views("btn_select").size() == 2, 10000));
        app.click("btn_select", 1); // Sam Fixer, the second nearest
        assertTrue(app.waitUntil(() -> app.views("timeslot_text").size() == 3, 10000));
        // The slot request carries the chosen provider's id, 21.
        assertEquals("21", app.backend.lastRequest("user/service-slots").param("driver_id"));
        app.click("parent", 1); // tomorrow
        app.click("timeslot_text", 0);
        app.click("btn_book_slot");
        // Booking the slot leads to the location search, which is where this test stops.
        app.waitFor(SearchLocationActivity.class, 10000);
    }

    /**
     * Opens provider 21's profile, waits for its name to load, then taps favourite.
     */
    @Test
    public void favouritesAProviderFromItsProfile() {
        app.start(providerExtras(ManProfileActivity.class).putExtra("provider_id", 21));
        assertTrue(app.waitUntil(() -> "Sam Fixer".equals(app.text("provider_name")), 10000));
        app.click("favorite_btn");
        // The favourite is checked in the backend's "handyman_favourites" table by driver id, not
        // in the UI.
        assertTrue(app.waitUntil(() -> app.backend.store().find("handyman_favourites", "driver_id", "21") != null, 10000));
    }

    /**
     * Checks that the map screen shows the agent name from the extras and puts one marker per
     * provider.
     */
    @Test
    public void showsTheProvidersOnTheMapAndOpensOne() {
        ProvidersMapActivity map = (ProvidersMapActivity) app.start(providerExtras(ProvidersMapActivity.class));
        assertEquals("Plumber", app.text("service_agents"));
        // The GoogleMap is reached through the SupportMapFragment with id `R.id.map`, so markers
        // can be counted and clicked in the test.
        GoogleMap google = ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map)).getGoogleMap();
        assertTrue(app.waitUntil(() -> google.getMarkers().size() == 2, 10000));
        google.clickMarker(google.getMarkers().get(1)); // Ada Pipes
        // Tapping the second marker opens the profile screen with provider id 22 in its extras.
        assertEquals(22, app.waitFor(ManProfileActivity.class, 10000).getIntent().getIntExtra("provider_id", 0));
    }

    /**
     * Opening the history fragment sends one orders request; moving the pager to tab 1 must send
     * another with the segment and a different "type".
     */
    @Test
    public void showsOrderHistoryTabs() {
        Fragment history = host(new HandyManHistoryFragment());
        assertTrue(app.waitUntil(() -> app.backend.requests("user/handyman/get-orders").size() == 1, 10000));
        // Keeps the first tab's "type" so it can be compared with the one sent after the switch.
        String first = app.backend.lastRequest("user/handyman/get-orders").param("type");
        ((androidx.viewpager.widget.ViewPager) history.getView().findViewById(R.id.pager)).setCurrentItem(1);
        // Waits for at least a second orders request, the one the tab switch sends.
        assertTrue(app.waitUntil(() -> app.backend.requests("user/handyman/get-orders").size() >= 2, 10000));
        assertEquals("7", app.backend.lastRequest("user/handyman/get-orders").param("segment_id"));
        assertTrue(!first.equals(app.backend.lastRequest("user/handyman/get-orders").param("type")));
    }

    /**
     * Goes through the multi-service home's orders menu to the handyman tab and opens the one
     * active order there.
     */
    @Test
    public void listsOrdersInTheOrdersTabAndOpensOne() {
        // A different signed-in session with its own colours replaces the one from `savedSession`,
        // since the home screen reads these values.
        SessionManager s = loggedInAsAsha();
        s.setColorLighter("#C5CAE9");
        s.setSecondaryColor("#8C96D3");
        app.start(new Intent(app.app, MultiHomeScreenActivity.class).putExtra("app_version", "1.0"));
        assertTrue(app.waitUntil(() -> app.view("placeholder") != null, 10000));
        app.click("menu_order");
        // Seven tabs are expected; index 4 is the handyman one.
        assertTrue(app.waitUntil(() -> app.views("ll_tab").size() == 7, 10000));
        app.click("ll_tab", 4); // Handyman: its Active tab, order 501 accepted by Sam Fixer
        assertTrue(app.waitUntil(() -> app.views("parent_item").size() == 1, 10000));
        assertEquals("Sam Fixer", app.text("service_provider_name"));
        app.click("parent_item", 0);
        // Opening the row passes the order id 501 on to the trip details screen.
        assertEquals(501, app.waitFor(HandyManSpecificTripDetails.class, 10000).getIntent().getIntExtra("order_id", 0));
    }

    /**
     * Cancels order 501: confirm the dialog, pick the first reason, then check the stored status.
     */
    @Test
    public void cancelsAnOrderWithAReason() {
        // The order id is saved in the session as well as passed as an extra, before the screen
        // starts.
        new SessionManager(app.app).setHandymanOrderId(501);
        app.start(new Intent(app.app, HandyManSpecificTripDetails.class).putExtra("order_id", 501).putExtra("segment_id", 7));
        // Waiting for the status text makes sure the order has loaded before cancel is tapped.
        assertTrue(app.waitUntil(() -> !app.text("booking_status_text").isEmpty(), 10000));
        app.click("cancel_lout");
        // `button1` is the dialog's positive button, which opens the reason list.
        app.click("button1");
        assertTrue(app.waitUntil(() -> reasonList() != null && reasonList().getChildCount() > 0, 10000));
        reasonList().performItemClick(reasonList().getChildAt(0), 0, 0);
        // The order's stored status has to reach 2 once the reason is chosen.
        assertTrue(app.waitUntil(() -> app.backend.store().find("handyman_orders", "id", "501").get("status").getAsInt() == 2, 10000));
    }

    /**
     * Books a bidding request by accepting a provider's bid, and checks the bill with and without
     * a promo code.
     */
    @Test
    public void acceptsAProvidersBid() throws Exception {
        JsonObject request = biddingRequest("1");
        Map<String, String> bid = new HashMap<>();
        bid.put("order_id", request.get("id").getAsString());
        bid.put("driver_id", "22");
        bid.put("amount", "55");
        // The bid of provider 22 for 55 is added through the backend's control call, so the
        // checkout finds it.
        app.backend.callControl("handyman/bid", bid);
        // The session's order id tells the checkout which request it is showing.
        new SessionManager(app.app).setOrder_id(request.get("id").getAsString());
        app.start(new Intent(app.app, CheckOutBiddingHandyManActivity.class).putExtra("driverId", "22").putExtra("driverName", "Ada Pipes").putExtra("driverOffer", "55.00"));
        // Worked: 55.00 plus 5 % of 55.00 (2.75) gives 57.75.
        assertTrue(app.waitUntil(() -> billShows("USD 57.75"), 10000)); // the offer plus the segment's 5 % tax
        assertTrue(app.text("timing_text"), app.text("timing_text").startsWith("20 May 30")); // the booked day, not today
        // a wrong code: its message, and the promo screen closes
        openPromoCodes();
        // "FIX1" is expected to be rejected, so the promo screen should close back to the checkout
        // with the toast checked below.
        app.type("promocodeEdt", "FIX1");
        app.click("checkCodeBtn");
        app.waitFor(CheckOutBiddingHandyManActivity.class, 10000);
        assertEquals("invalid promo code", ShadowToast.getTextOfLatestToast());
        // FIX10 typed: 10 % of the offer, at most 5.00, off before the tax
        openPromoCodes();
        // Worked: 10 % of 55.00 is 5.50, capped at 5.00, so 50.00 plus 5 % tax (2.50) gives 52.50.
        app.type("promocodeEdt", "FIX10");
        app.click("checkCodeBtn");
        assertTrue(app.waitUntil(() -> app.view("doneBtn") != null, 10000));
        app.click("doneBtn");
        // `app.dump()` is the assertion message, so a failure prints the screen's state.
        assertTrue(app.dump(), app.waitUntil(() -> billShows("USD 52.50"), 10000));
        openPromoCodes();
        assertTrue(app.waitUntil(() -> app.view("removeCodeBtn") != null, 10000));
        // Removing the code should bring the bill back to 57.75.
        app.click("removeCodeBtn");
        assertTrue(app.dump(), app.waitUntil(() -> billShows("USD 57.75"), 10000));
        // applied from the list again, then continue: the order is booked with the code
        openPromoCodes();
        assertTrue(app.waitUntil(() -> app.view("buttonApply") != null, 10000));
        // This time the code is applied from the list on the promo screen rather than typed.
        app.click("buttonApply");
        assertTrue(app.waitUntil(() -> app.view("doneBtn") != null, 10000));
        app.click("doneBtn");
        assertTrue(app.waitUntil(() -> billShows("USD 52.50"), 10000));
        app.click("continueBtn");
        // Continuing books the order, and the request's status has to reach 4.
        assertTrue(app.waitUntil(() -> request.get("status").getAsInt() == 4, 10000));
        assertEquals("FIX10", app.backend.lastRequest("user/handyman/bidding/accept-order").param("promo_code"));
        // The code must also be stored on the handyman order that the accept call created, found
        // through the request's "handyman_order_id".
        assertEquals("FIX10", app.backend.store().find("handyman_orders", "id", request.get("handyman_order_id").getAsString()).get("promo_code").getAsString());
    }

    /**
     * Opens the promo screen from the checkout and waits for it; each use returns to the checkout
     * on its own.
     */
    private void openPromoCodes() {
        app.click("promoCodeLayout");
        app.waitFor(PromoCodeHandymanActivity.class, 10000);
    }

    /** Whether a line of the bidding checkout's bill shows {@code value}. */
    private boolean billShows(String value) {
        // Looks at every view with the "value" id, since the bill's lines share that id; a match
        // on any one of them counts.
        return app.views("value").stream().anyMatch(v -> value.equals(String.valueOf(((android.widget.TextView) v).getText())));
    }

    /** Puts one "Tap repair" in the segment's cart, as the service list's + button does. */
    private void tapRepairInCart() {
        // Only the fields the cart uses are given; 15.0 is the amount that the checkout's total of
        // 15.75 is built from.
        ModelServiceList.DataBean.ArrServicesBean tap = new com.google.gson.Gson().fromJson(
                "{\"id\":101,\"name\":\"Tap repair\",\"amount\":15.0,\"segment_price_card_detail_id\":311}",
                ModelServiceList.DataBean.ArrServicesBean.class);
        // The row goes into the same "Plumber" store that the service list writes to, with the
        // type "FIXED", 0.0 and the currency "USD".
        new DataBaseStore(app.app, "Plumber").setDataInServiceTable(tap, "FIXED", 0.0, "USD");
    }

    /** Chooses the payment mode {@code mode} (0 Cash, 2 Wallet, 3 Online) on the payment-mode screen the caller opened. */
    private void payWith(int mode) {
        // Waits for the payment-mode screen that the caller's tap opened, then for at least three
        // modes to load.
        app.waitFor(PaymentModeActivity.class, 10000);
        assertTrue(app.waitUntil(() -> app.views("single_item").size() >= 3, 10000));
        app.scroll("placeholder_paymode", 4); // the last mode (Online) into view, the header out: the four modes shown
        app.click("single_item", mode);
    }

    /**
     * Puts one tap repair in the cart, then confirms a booking with provider 21, choosing cash
     * only after the first confirm.
     */
    @Test
    public void checksOutAndConfirmsABooking() {
        tapRepairInCart();
        app.start(new Intent(app.app, CheckoutHandyManActivity.class).putExtra("lat", AppDriver.LATITUDE).putExtra("lng", AppDriver.LONGITUDE)
                .putExtra("segment_id", "7").putExtra("slug", "Plumber").putExtra("segment_price_id", 31).putExtra("minimum_amount", "10.00")
                .putExtra("provider_id", "21").putExtra("provider_name", "Sam Fixer").putExtra("selected_date", "2025-07-01")
                .putExtra("selected_time", "09:00 - 11:00").putExtra("slot_id", "1").putExtra("send_date", "2025-07-01")
                .putExtra("service_agent", "Plumber"));
        // 15.00 for the tap, plus the segment's 5 % tax.
        assertTrue(app.waitUntil(() -> "USD 15.75".equals(app.text("total_final_amount")), 10000));
        // Confirming before a payment mode is chosen must send no confirm request.
        app.click("btn_confirm_booking");
        assertNull("no payment mode chosen yet", app.backend.lastRequest("user/handyman/confirm-order"));
        app.click("llout_payment");
        // Index 0 is Cash; after it is chosen, the checkout is back in front for the second
        // confirm.
        payWith(0);
        app.waitFor(CheckoutHandyManActivity.class, 10000);
        app.click("btn_confirm_booking");
        app.waitFor(HandyManSpecificTripDetails.class, 10000);
        // The new order is found by the date passed in the extras; it has to hold provider 21 and
        // status 1.
        JsonObject order = app.backend.store().find("handyman_orders", "booking_date", "2025-07-01");
        assertEquals(21, order.get("provider_id").getAsInt());
        assertEquals(1, order.get("status").getAsInt());
    }

    /** The completed order 502 (Shower fitting, USD 42.00 with tax) open, its bill's pay tapped. */
    private void openBill() {
        // The session order id is set before the screen starts, as `cancelsAnOrderWithAReason`
        // also does.
        new SessionManager(app.app).setHandymanOrderId(502);
        app.start(new Intent(app.app, HandyManSpecificTripDetails.class).putExtra("order_id", 502).putExtra("segment_id", 7));
        // The pay button has to be visible before the tap, so the tap is not lost while the order
        // loads.
        assertTrue(app.waitUntil(() -> app.view("llout_pay").getVisibility() == android.view.View.VISIBLE, 10000));
        app.click("llout_pay");
    }

    /**
     * Pays order 502 in cash and waits for the payment request and then the stored paid flag.
     */
    @Test
    public void paysAPendingBill() {
        openBill();
        payWith(0);
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/handyman/booking-payment") != null, 10000));
        assertTrue(app.waitUntil(() -> app.backend.store().find("handyman_orders", "id", "502").get("paid_status").getAsBoolean(), 10000));
    }

    /**
     * Pays order 502 from the wallet; `token()` runs before the screen opens.
     */
    @Test
    public void paysAPendingBillFromTheWallet() {
        token();
        JsonObject order = app.backend.store().find("handyman_orders", "id", "502");
        // The order is changed in the store before `openBill`, so the screen loads it with this
        // method id.
        order.addProperty("payment_method_id", 3); // booked to be paid from the wallet
        openBill();
        payWith(2);
        assertTrue(app.waitUntil(() -> order.get("paid_status").getAsBoolean(), 10000));
        // Worked: a balance of 50.00 less the 42.00 bill leaves 8.00.
        assertEquals("8.00", app.backend.store().find("wallets", "user_id", "1").get("balance").getAsString()); // 50.00 less the bill
    }

    /**
     * With the web-view gateway as the only option, the bill is paid only after the payment is
     * marked paid and the page is followed again.
     */
    @Test
    public void aBillPaidOnlineIsPaidOnceTheProviderReportsPaid() throws Exception {
        token();
        // The only gateway offered is a web-view type, so paying online opens
        // PaymentGatewayWebView.
        onlyPaymentOption("{\"id\": 78, \"name\": \"WiPay\", \"slug\": \"WIPAY\", \"payment_type\": \"WEB_VIEW\", \"params_arr\": {}}");
        JsonObject order = app.backend.store().find("handyman_orders", "id", "502");
        order.addProperty("payment_method_id", 4); // booked to be paid online
        openBill();
        payWith(3);
        app.waitFor(PaymentGatewayWebView.class, 10000);
        // The payment record must carry the bill's 42.00 as soon as the web view opens.
        assertEquals("42.00", app.backend.store().find("payments", "gateway", "WIPAY").get("amount").getAsString());
        WebPage.follow(); // unpaid: the page leads nowhere
        assertFalse(order.get("paid_status").getAsBoolean());
        // The control call marks the payment paid; following the page after that has to set the
        // order's paid flag.
        app.backend.callControl("payment/mark-paid", new HashMap<>());
        WebPage.follow();
        assertTrue(app.waitUntil(() -> order.get("paid_status").getAsBoolean(), 10000));
    }

    /**
     * With an API-type gateway named CinetPay as the only option, the CinetPay screen must open
     * with the bill's amount as an int.
     */
    @Test
    public void aBillPaidWithCinetPayIsChargedItsAmount() {
        token();
        onlyPaymentOption("{\"id\": 98, \"name\": \"CinetPay\", \"slug\": \"CINETPAY\", \"payment_type\": \"API\", \"params_arr\": {\"api_public_key\": \"5870\", \"api_secret_key\": \"ck\"}}");
        app.backend.store().find("handyman_orders", "id", "502").addProperty("payment_method_id", 4); // booked to be paid online
        openBill();
        payWith(3);
        assertEquals(42, app.waitFor(MyCinetPayActivity.class, 10000).getIntent().getIntExtra("amount", 0)); // the bill's 42.00, not 420
    }

    @Test
    public void aBillPaidWithDpoOpensItsPage() {
        // An API-type gateway with the slug "DPO" is expected to open the DPO web view.
        payBillOnlineWith("{\"id\": 88, \"name\": \"DPO\", \"slug\": \"DPO\", \"payment_type\": \"API\", \"params_arr\": {}}");
        app.waitFor(DPOPaymentWebview.class, 10000);
    }

    @Test
    public void aBillPaidWithPayweb3OpensItsPage() {
        // The slug "PAYWEB3" is expected to open the PayWeb web view.
        payBillOnlineWith("{\"id\": 89, \"name\": \"PayWeb\", \"slug\": \"PAYWEB3\", \"payment_type\": \"API\", \"params_arr\": {}}");
        app.waitFor(PaywebWebViewActivity.class, 10000);
    }

    /** Opens the bill of an order booked to be paid online, with {@code option} the only gateway, and pays it with that gateway. */
    private void payBillOnlineWith(String option) {
        // Same set-up as the CinetPay test: the session token, a single gateway, the order booked
        // to be paid online, then index 3 on the payment-mode screen.
        token();
        onlyPaymentOption(option);
        app.backend.store().find("handyman_orders", "id", "502").addProperty("payment_method_id", 4); // booked to be paid online
        openBill();
        payWith(3);
    }

    @Test
    public void createsABiddingRequest() {
        // Puts one tap repair in the cart, then submits a bidding request once a slot, a location
        // and a payment mode are chosen.
        tapRepairInCart();
        app.start(new Intent(app.app, GenerateRequestActivity.class).putExtra("lat", AppDriver.LATITUDE).putExtra("lng", AppDriver.LONGITUDE)
                .putExtra("segment_id", "7").putExtra("slug", "Plumber").putExtra("segment_price_id", 31).putExtra("minimum_amount", "10.00")
                .putExtra("bill_description", "min").putExtra("selected_services", "[{\"service_type_id\":101}]")
                .putExtra("KEY_PRICING_TAG", "PRICING_AdMIN_TAG"));
        // Seven day rows are expected in the day strip.
        assertTrue(app.waitUntil(() -> rows(app.current(), R.id.placeholder_dayslots) == 7, 10000));
        app.click("submitbtn");
        // Submitting before a slot is chosen must send no create request.
        assertNull("no slot chosen yet", app.backend.lastRequest("user/handyman/bidding/create-order"));
        // Tomorrow's slots, none of them past whatever the time of the run.
        PlaceHolderView days = app.current().findViewById(R.id.placeholder_dayslots);
        // The day row's `parent` view is clicked directly, inside the day placeholder, which
        // avoids other views that share that id.
        days.getChildAt(1).findViewById(R.id.parent).performClick();
        assertTrue(app.waitUntil(() -> app.views("timeslot_text").size() == 3, 10000));
        app.click("timeslot_text", 0);
        app.click("selectlocation");
        assertTrue(app.waitUntil(() -> app.views("txt_address").size() > 0, 10000));
        // The first search result is picked, and the request screen comes back to the front.
        app.click("txt_address", 0);
        app.waitFor(GenerateRequestActivity.class, 10000);
        app.click("payment_option_button");
        payWith(0);
        app.waitFor(GenerateRequestActivity.class, 10000);
        app.click("submitbtn");
        assertTrue(app.waitUntil(() -> app.view("rl_close") != null, 10000));
        // This test inserts no request itself, so row 0 of the table is expected to be the one
        // just submitted, carrying the slot detail id "1".
        JsonObject request = app.backend.store().table("handyman_bidding_orders").get(0).getAsJsonObject();
        assertEquals("1", request.get("service_time_slot_detail_id").getAsString());
        app.click("rl_close");
        // Closing the success view leads to the list of bidding requests.
        app.waitFor(AllOrdersBiddingModuleActivity.class, 10000);
    }

    @Test
    public void listsBiddingRequestsAndCancelsOne() {
        // Inserts a request of user 1 so the list shows it with a cancel button.
        JsonObject request = biddingRequest("1");
        app.start(new Intent(app.app, AllOrdersBiddingModuleActivity.class));
        assertTrue(app.waitUntil(() -> app.views("cancelRide").size() > 0, 10000));
        app.click("cancelRide", 0);
        app.click("button1");
        assertTrue(app.waitUntil(() -> reasonList() != null && reasonList().getChildCount() > 0, 10000));
        reasonList().performItemClick(reasonList().getChildAt(0), 0, 0);
        // Cancelling with the first reason has to set the request's status to 3.
        assertTrue(app.waitUntil(() -> request.get("status").getAsInt() == 3, 10000));
    }

    @Test
    public void eachUserListsOnlyTheirOwnOrdersAndRequests() {
        // The only bidding request belongs to user 2, so user 1 must see none.
        biddingRequest("2");
        Fragment history = host(new HandyManHistoryFragment());
        assertTrue(app.waitUntil(() -> rows(history, R.id.place_holder) == 1, 10000)); // user 1's order 501
        app.start(new Intent(app.app, AllOrdersBiddingModuleActivity.class));
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/handyman/bidding/get-orders") != null, 10000));
        // The idle time after the reply lets any rows render, so the empty check below means
        // something.
        app.idle(500);
        assertTrue(app.views("cancelRide").isEmpty());
        // After switching to user 2, the history is hosted again in a new activity.
        app.signIn("2");
        Fragment theirs = host(new HandyManHistoryFragment());
        // The count reaches 2 because each hosted history fragment sent one orders request.
        assertTrue(app.waitUntil(() -> app.backend.requests("user/handyman/get-orders").size() == 2, 10000));
        app.idle(500);
        // User 2 has no orders, while their bidding request is listed below.
        assertEquals(0, rows(theirs, R.id.place_holder));
        app.start(new Intent(app.app, AllOrdersBiddingModuleActivity.class));
        assertTrue(app.waitUntil(() -> app.views("cancelRide").size() > 0, 10000));
    }

    @Test
    public void groupedTileOpensTheHandymanLandingWhoseServiceOpensInTheHome() {
        // The clubbing flag is set in the stored configuration before the home starts, so the
        // grouped handyman tile appears.
        app.backend.store().object("configuration").addProperty("handyman_clubbing", true);
        SessionManager s = loggedInAsAsha();
        s.setColorLighter("#C5CAE9");
        app.start(new Intent(app.app, MultiHomeScreenActivity.class).putExtra("app_version", "1.0"));
        MultiHomeScreenActivity home = app.waitFor(MultiHomeScreenActivity.class, 10000);
        assertTrue(app.waitUntil(() -> app.views("iv_hireFreelancer").size() > 5, 10000));
        // The last tile is taken as the grouped handyman one.
        app.click("iv_hireFreelancer", app.views("iv_hireFreelancer").size() - 1);
        app.waitFor(HandyManActivity.class, 10000);
        // The slider's first child is cast to ViewPager2, the view that holds the banner pages.
        androidx.viewpager2.widget.ViewPager2 slider = (androidx.viewpager2.widget.ViewPager2) ((android.view.ViewGroup) app.view("slider")).getChildAt(0);
        // One page per banner row in the store.
        assertEquals(app.backend.store().table("home_banners").size(), slider.getAdapter().getItemCount());
        assertTrue(app.waitUntil(() -> app.views("llshdhd1").size() == 1, 10000));
        assertEquals("Leaks, Fittings", app.text("description"));
        // Tapping the one service card goes back to the home instead of opening a new screen.
        app.click("llshdhd1");
        app.waitFor(MultiHomeScreenActivity.class, 10000);
        // The home's container must end up hosting the category fragment, with segment 7 in its
        // arguments.
        assertTrue(app.waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof Sub_category, 10000));
        assertEquals(7, home.getSupportFragmentManager().findFragmentById(R.id.container).getArguments().getInt("segment_id"));
    }
}
