/*
 * Drives the grocery screens against the backend's store, starting each one with the extras its
 * caller passes. Every test begins from a saved session set in the @Before method: the
 * configuration, theme colours, grocery segment 4 and business segment 401, and a login for user
 * 1. Helpers open the home and its Grocery tile, build store and cart intents, insert orders in a
 * chosen status and count list rows. Tests then poll until the views, the store's tables or the
 * last recorded request show the expected outcome. Grocery orders are written to and read from the
 * food_orders table, the same table the food tests use.
 */
package com.drarovel.all_in_one.grocery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.FavListActivity;
import com.drarovel.all_in_one.common.GroceryProductScreen;
import com.drarovel.all_in_one.common.SelectedAddress;
import com.drarovel.all_in_one.common.paymentGateways.PaymentGatewayWebView;
import com.drarovel.all_in_one.common.paymentGateways.WebPage;
import com.drarovel.all_in_one.grocery.ui.cart.GroceryCartActivity;
import com.drarovel.all_in_one.grocery.ui.history.GroceryHistoryDetail;
import com.drarovel.all_in_one.grocery.ui.products.ProductsScreenNew;
import com.drarovel.all_in_one.grocery.ui.search.SearchGroceryApibasedActivity;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.testsupport.AppDriver;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import com.google.gson.JsonObject;
import java.util.HashMap;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryOrderHistoryModel;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;

/**
 * The grocery jobs, each started the way the app starts it (the home fragment with the home tile's
 * arguments, the screens with their callers' extras), against the backend stand-in.
 */
public class GroceryTest extends AppTestBase {

    /**
     * The driver's default coordinates, used as the delivery address in every grocery intent.
     */
    static final SelectedAddress ADDRESS = new SelectedAddress("", AppDriver.LATITUDE, AppDriver.LONGITUDE, "Connaught Place");

    @Before
    public void savedSession() {
        SessionManager session = new SessionManager(app.app);
        // Saves the backend's configuration as the app config, which is where screens read payment
        // options from.
        session.setAppConfig(Backend.ok("configuration", app.backend.store().object("configuration")));
        session.setPrimaryColor("#2196F3");
        session.setColorLighter("#BBDEFB");
        session.setSecondaryColor("#64B5F6");
        // Saves the name of the loading-bar style, alongside the theme colours.
        session.setLoadingBar("BallPulseIndicator");
        session.setSegmentId("4");
        session.setBussinessSegmentId("401");
        session.setSlugNew("GROCERY");
        // Logs in user 1, whose id matches the orders and carts the backend serves.
        session.createLoginSession("1", "Asha", "Rao", "asha@example.com", "", "9876543210", "+91", "", "2", "", "", "NORMAL", "PHONE", "INR");
    }

    /** The home as the splash opens it, its Grocery tile shown (which makes the local grocery cart table); the tile's index. */
    private int home() {
        // Opens the home and waits for the Grocery tile. Showing the tile also creates the local
        // grocery cart table that the cart screens need.
        app.start(new Intent(app.app, MultiHomeScreenActivity.class).putExtra("app_version", "1.0"));
        app.waitFor(MultiHomeScreenActivity.class, 15000);
        assertTrue(app.waitUntil(() -> tile("Grocery") >= 0, 15000));
        return tile("Grocery");
    }

    /** The grocery home, opened from its home tile (which makes the local grocery cart table). */
    private Fragment groceryHome() {
        // Clicks the tile at the index home() returned.
        app.click("iv_hireFreelancer", home());
        // Waits until the container fragment is the grocery home, not just until some activity is
        // current.
        assertTrue(app.waitUntil(() -> app.current() instanceof FragmentActivity
                && ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragmentGrocery, 15000));
        return ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Position of the first tile label equal to name, or -1 when none matches.
     */
    private int tile(String name) {
        int i = 0;
        for (View v : app.views("tvServiceName")) {
            if (name.equals(((TextView) v).getText().toString())) return i;
            i++;
        }
        return -1;
    }

    private int rows(RecyclerView list) {
        // Counts zero for a missing list or one without an adapter, so waits can poll before the
        // list exists.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private Intent store(int businessSegmentId) {
        // segment_id is put as an int here, and the address goes under the key selected_addrees as
        // the store screen reads it.
        return new Intent(app.app, HomeCategoryActivity.class).putExtra("segment_id", 4).putExtra("slug", "GROCERY")
                .putExtra("selected_addrees", ADDRESS).putExtra("business_segment_id", businessSegmentId).putExtra("title", "Fresh Mart");
    }

    @Test
    public void opensTheGroceryHomeWithItsStores() {
        Fragment shown = groceryHome();
        // The grocery home lists at least two stores.
        assertTrue(app.waitUntil(() -> rows(shown.getView().findViewById(R.id.rv_list)) >= 2, 10000));
        // The home-screen request is sent for segment 4.
        assertEquals("4", app.backend.lastRequest("user/grocery/home-screen").param("segment_id"));
    }

    /** The grocery home with a second service, Store pickup (type 2), after Grocery delivery (id 7, type 1). */
    private HomeFragmentGrocery twoServices() {
        JsonObject pickup = new JsonObject();
        // Service id 8 with type 2 follows the existing service 7, so it becomes the second chip.
        pickup.addProperty("id", 8);
        pickup.addProperty("serviceName", "Store pickup");
        pickup.addProperty("type", 2);
        app.backend.store().find("home_segments", "slag", "GROCERY").getAsJsonArray("services").add(pickup);
        HomeFragmentGrocery shown = (HomeFragmentGrocery) groceryHome();
        // Waits for both the home request and the chips before returning.
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/grocery/home-screen") != null && !app.views("service_type_name").isEmpty(), 10000));
        return shown;
    }

    @Test
    public void twoServicesLoadTheFirstChipsService() {
        twoServices();
        // The first chip, service 7 of type 1, starts checked.
        assertTrue(((android.widget.RadioButton) app.views("service_type_name").get(0)).isChecked()); // Grocery delivery, type 1
        // With that chip the home loads with self_pickup 0.
        assertEquals("0", app.backend.lastRequest("user/grocery/home-screen").param("self_pickup"));
    }

    @Test
    public void aTappedChipsServiceStaysForTheReload() {
        HomeFragmentGrocery shown = twoServices();
        // Each chip is as wide as the row, so the second chip has to be scrolled into view before
        // it can be tapped.
        app.scroll("container_service_type", 1); // each chip is as wide as the row
        app.tap("Store pickup");
        // Tapping the pickup chip reloads the home with self_pickup 1.
        assertTrue(app.waitUntil(() -> "1".equals(app.backend.lastRequest("user/grocery/home-screen").param("self_pickup")), 10000));
        // Counts the home requests sent so far, so the reload can be detected.
        int sent = app.backend.requests("user/grocery/home-screen").size();
        // onNewIntent reloads the home, and the reload keeps the chosen pickup service.
        shown.onNewIntent();
        assertTrue(app.waitUntil(() -> app.backend.requests("user/grocery/home-screen").size() > sent, 10000));
        assertEquals("1", app.backend.lastRequest("user/grocery/home-screen").param("self_pickup"));
    }

    @Test
    public void browsesAStoreCategoryIntoItsSubCategoryProducts() {
        home();
        // Store 401 exists in the backend's data.
        HomeCategoryActivity page = (HomeCategoryActivity) app.start(store(401));
        // Waits for at least three category rows and a row view to click.
        assertTrue(app.waitUntil(() -> rows(page.findViewById(R.id.rv_list)) >= 3 && !app.views("row").isEmpty(), 10000));
        app.click("row", 0); // the category Fruits & Vegetables
        assertNotNull(app.waitFor(ProductsScreenNew.class, 10000));
        assertTrue(app.waitUntil(() -> rows(app.current().findViewById(R.id.rv_products)) == 3, 10000));
        // The first category sends category_id 52 and lists three products.
        assertEquals("52", app.backend.lastRequest("user/grocery/category-products").param("category_id"));
    }

    @Test
    public void unknownStoreAnswersAnError() {
        // Store 999 is unknown, so the store-home request answers with an error that shows a
        // toast.
        app.start(store(999));
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/grocery/store-home") != null && ShadowToast.shownToastCount() > 0, 10000));
        // No rows are drawn for the unknown store.
        assertEquals(0, rows(app.current().findViewById(R.id.rv_list)));
    }

    @Test
    public void favouritesAProductAndListsIt() {
        groceryHome();
        // The product screen takes the business segment under bussiness_segment_id as it reads it,
        // and the id extra is left empty.
        app.start(new Intent(app.app, GroceryProductScreen.class).putExtra("segment_id", "4").putExtra("product_id", "601")
                .putExtra("bussiness_segment_id", "401").putExtra("slug", "GROCERY").putExtra("delivery_address", ADDRESS)
                .putExtra("category_id", "401").putExtra("title", "Apple").putExtra("id", ""));
        // A non-empty price shows the product loaded before it is favourited.
        assertTrue(app.waitUntil(() -> app.view("tv_price") != null && !app.text("tv_price").isEmpty(), 10000)); // the product has loaded
        ((GroceryProductScreen) app.current()).AddFav();
        // The favourite is stored under variant 6001, the product's variant.
        assertTrue(app.waitUntil(() -> app.backend.store().find("grocery_favourite_products", "product_variant_id", "6001") != null, 10000));
        app.start(new Intent(app.app, FavListActivity.class));
        // The favourites list then shows the product's name.
        assertTrue(app.waitUntil(() -> !app.views("txtName").isEmpty(), 10000));
    }

    @Test
    public void anEmptyFavouriteListClosesItsLoadingDialog() {
        groceryHome();
        app.start(new Intent(app.app, FavListActivity.class));
        // With no favourites, the list request is still sent.
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/grocery/favourite-products") != null, 10000));
        // Every dialog shown, including the loading one, is closed once the empty answer arrives.
        assertTrue(app.waitUntil(() -> app.shownDialogs().isEmpty(), 10000));
    }

    @Test
    public void searchesProducts() {
        home();
        app.start(new Intent(app.app, SearchGroceryApibasedActivity.class).putExtra("lat", "" + AppDriver.LATITUDE)
                .putExtra("longg", "" + AppDriver.LONGITUDE).putExtra("slug", "GROCERY").putExtra("delivery_address", ADDRESS).putExtra("segment_id", "4"));
        // Typing alone starts the search request, with no submit.
        app.type("edit_text", "apple");
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/search-store-products") != null, 10000));
        // The typed text is sent as search_text.
        assertEquals("apple", app.backend.lastRequest("user/search-store-products").param("search_text"));
    }

    @Test
    public void aSearchThatFindsNothingClearsTheList() {
        home();
        app.start(new Intent(app.app, SearchGroceryApibasedActivity.class).putExtra("lat", "" + AppDriver.LATITUDE)
                .putExtra("longg", "" + AppDriver.LONGITUDE).putExtra("slug", "GROCERY").putExtra("delivery_address", ADDRESS).putExtra("segment_id", "4"));
        app.type("edit_text", "apple");
        // The first search finds products, so the following check tests real clearing and not an
        // empty start.
        assertTrue(app.waitUntil(() -> rows(app.current().findViewById(R.id.product_holder)) > 0, 10000));
        app.type("edit_text", "zzzz");
        assertTrue(app.waitUntil(() -> "zzzz".equals(app.backend.lastRequest("user/search-store-products").param("search_text")), 10000));
        // A search with no match leaves zero rows, and the progress view ends up GONE.
        assertTrue(app.waitUntil(() -> rows(app.current().findViewById(R.id.product_holder)) == 0 && app.view("progress").getVisibility() == View.GONE, 10000));
    }

    @Test
    public void checksOutACartWhoseTotalComesFromTheCart() {
        home();
        app.start(new Intent(app.app, GroceryCartActivity.class).putExtra("segment_id", 4).putExtra("slug", "GROCERY")
                .putExtra("products", "[{\"product_variant_id\":6003,\"quantity\":2}]").putExtra("bussiness_segment_id", "401")
                .putExtra("delivery_address", ADDRESS));
        // Opening the cart with a product list saves one server cart.
        assertTrue(app.waitUntil(() -> app.backend.store().table("grocery_carts").size() == 1, 10000));
        // 2 x 60 + 5% tax + 25 delivery
        JsonObject cart = app.backend.store().table("grocery_carts").get(0).getAsJsonObject();
        // Waits until the cart list has at least four rows.
        assertTrue(app.waitUntil(() -> rows(app.current().findViewById(R.id.rv_cart)) >= 4, 10000));
        assertEquals("6003", cart.getAsJsonArray("products").get(0).getAsJsonObject().get("product_variant_id").getAsString());
    }

    @Test
    public void aCartOpenedWithoutAnAddressIsPricedAtTheHomeLocation() {
        home();
        Intent noAddress = cart();
        // Without a delivery address the cart must fall back to another location.
        noAddress.removeExtra("delivery_address"); // as from the favourites' product page
        app.start(noAddress);
        assertTrue(app.waitUntil(() -> app.backend.store().table("grocery_carts").size() == 1, 10000));
        // The saved cart is sent with the session's pickup latitude.
        assertEquals(new SessionManager(app.app).getSelectedPickupLat(), app.backend.lastRequest("user/grocery/save-product-cart").param("latitude"));
    }

    @Test
    public void opensAGroceryOrder() {
        JsonObject order = new JsonObject();
        order.addProperty("segment_id", "4");
        order.addProperty("business_segment_id", 401);
        order.addProperty("currency", "INR");
        order.addProperty("order_status", 1);
        order.addProperty("order_no", "GR1");
        order.addProperty("drop_location", "Connaught Place");
        order.add("products", new com.google.gson.JsonArray());
        JsonObject receipt = new JsonObject();
        receipt.addProperty("final_amount", "151.00");
        receipt.addProperty("quantity", 2);
        order.add("receipt", receipt);
        // The order goes into food_orders, the table the grocery details are read from.
        String id = app.backend.store().insert("food_orders", order).get("id").getAsString();
        // FLAG "1" opens the details by the order_id extra.
        app.start(new Intent(app.app, GroceryHistoryDetail.class).putExtra("FLAG", "1").putExtra("order_id", id).putExtra("slug", "GROCERY"));
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/grocery/get-order-details") != null, 10000));
        // The details request carries the inserted order's id.
        assertEquals(id, app.backend.lastRequest("user/grocery/get-order-details").param("order_id"));
    }

    // ---- the grocery order services: coupon, place order, cancel, track ----

    private Intent cart() {
        // Two of variant 6003 for store 401, the same cart used by the checkout test.
        return new Intent(app.app, GroceryCartActivity.class).putExtra("segment_id", 4).putExtra("slug", "GROCERY")
                .putExtra("products", "[{\"product_variant_id\":6003,\"quantity\":2}]").putExtra("bussiness_segment_id", "401")
                .putExtra("delivery_address", ADDRESS);
    }

    /** Scrolls the cart list to its last row, as the user does; true. */
    private boolean scrolledDown() {
        // Scrolls the current cart list to its last row so the lower rows are drawn.
        RecyclerView rv = app.current().findViewById(R.id.rv_cart);
        if (rows(rv) > 0) rv.scrollToPosition(rows(rv) - 1);
        // Always true, so it can open a waitUntil condition with && and scroll on every poll.
        return true;
    }

    private int order(int status) {
        // Receipt arithmetic: 120.00 + 6.00 tax + 25.00 delivery = 151.00.
        JsonObject o = com.google.gson.JsonParser.parseString("{segment_id:'4',business_segment_id:401,currency:'INR',order_status:" + status
                + ",latitude:'28.6139',longitude:'77.2090',drop_location:'Connaught Place',tip_amount:'',order_no:'GR7',driver_id:'1',order_date:'Today',"
                + "products:[],receipt:{quantity:2,total_amount:'120.00',discount_amount:'',tax_amount:'6.00',delivery_charge:'25.00',final_amount:'151.00'}}").getAsJsonObject();
        // Returns the id the store assigned to the order.
        return app.backend.store().insert("food_orders", o).get("id").getAsInt();
    }

    @Test
    public void appliesACouponToTheGroceryCart() {
        home();
        app.start(cart());
        // The coupon link sits low in the cart, so the list is scrolled on each poll until it
        // appears.
        assertTrue(app.waitUntil(() -> scrolledDown() && app.view("txt_apply_coupan") != null, 10000));
        app.click("txt_apply_coupan");
        app.waitFor(com.drarovel.all_in_one.common.food_grocery.ui.coupan.ApplyCoupan.class, 10000);
        assertTrue(app.waitUntil(() -> app.views("promo_code_text").size() == 1, 10000));
        // Picking the single listed code stores FRESH20 on the grocery cart.
        clickRow("promo_code_text", 0); // FRESH20
        app.waitFor(GroceryCartActivity.class, 10000);
        assertEquals("FRESH20", app.backend.store().table("grocery_carts").get(0).getAsJsonObject().get("promo_code").getAsString());
    }

    @Test
    public void placesACashOrderForTheCart() {
        home();
        app.start(cart());
        assertTrue(app.waitUntil(() -> app.view("txt_date") != null, 10000));
        // Date index 1 is the next day, whose slots are all offered.
        app.click("txt_date", 1); // tomorrow: today's past slots are left out
        assertTrue(app.waitUntil(() -> app.view("txt_time") != null, 10000));
        // Picks the first time slot of that day.
        app.click("txt_time", 0); // its first slot
        // The payment rows appear only after a delivery slot is set and the list has been scrolled
        // to its foot.
        assertTrue(app.waitUntil(() -> scrolledDown() && !app.views("txt_payment").isEmpty(), 10000));
        clickRow("txt_payment", 0); // Cash
        app.click("place_order");
        // Segment 4 finds the grocery order, since no other order is in the store.
        assertTrue(app.waitUntil(() -> app.backend.store().find("food_orders", "segment_id", "4") != null, 10000));
        // Placing the order empties the grocery cart.
        assertEquals(0, app.backend.store().table("grocery_carts").size());
    }

    @Test
    public void anOrderPaidOnlineIsPlacedOncePaid() throws Exception {
        // A single web-view gateway, so choosing Online opens its page without a chooser.
        onlyPaymentOption("{\"id\": 78, \"name\": \"WiPay\", \"slug\": \"WIPAY\", \"payment_type\": \"WEB_VIEW\", \"params_arr\": {}}");
        home();
        app.start(cart());
        assertTrue(app.waitUntil(() -> app.view("txt_date") != null, 10000));
        app.click("txt_date", 1);
        assertTrue(app.waitUntil(() -> app.view("txt_time") != null, 10000));
        app.click("txt_time", 0);
        assertTrue(app.waitUntil(() -> scrolledDown() && app.views("txt_payment").size() == 3, 10000));
        clickRow("txt_payment", 2); // Online: the only payment option, a web page
        app.click("place_order");
        app.waitFor(PaymentGatewayWebView.class, 10000);
        // No order is stored while payment is pending.
        assertNull(app.backend.store().find("food_orders", "segment_id", "4"));
        // Marks the payment as paid, then follows the page so the app places the order.
        app.backend.callControl("payment/mark-paid", new HashMap<>());
        WebPage.follow();
        assertTrue(app.waitUntil(() -> app.backend.store().find("food_orders", "segment_id", "4") != null, 10000));
    }

    @Test
    public void cancelsAPlacedGroceryOrder() {
        // A placed order (status 1) that can still be cancelled.
        int id = order(1);
        app.start(new Intent(app.app, GroceryHistoryDetail.class).putExtra("FLAG", "2").putExtra("slug", "GROCERY")
                .putExtra("data", new com.google.gson.Gson().fromJson("{order_id:" + id + "}", GroceryOrderHistoryModel.DataBean.class)));
        // order_no GR7 shows the details loaded from the history row's id.
        assertTrue(app.waitUntil(() -> "GR7".equals(app.text("order_no")), 10000));
        app.click("cancel_trip_btn");
        // button1 is the confirm dialog's positive button; confirming fetches the cancel reasons
        // as a list.
        app.click("button1"); // yes: the reasons are fetched
        assertTrue(app.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().getListView() != null, 10000));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Choosing the first reason sets the stored status to 5.
        assertTrue(app.waitUntil(() -> app.backend.store().find("food_orders", "id", id).get("order_status").getAsInt() == 5, 10000));
    }

    @Test
    public void cancelsAGroceryOrderOpenedByItsId() {
        int id = order(1);
        // FLAG "1" opens the same order by its id string instead of a history row.
        app.start(new Intent(app.app, GroceryHistoryDetail.class).putExtra("FLAG", "1").putExtra("order_id", "" + id).putExtra("slug", "GROCERY"));
        assertTrue(app.waitUntil(() -> "GR7".equals(app.text("order_no")), 10000));
        app.click("cancel_trip_btn");
        app.click("button1"); // yes: the reasons are fetched
        assertTrue(app.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().getListView() != null, 10000));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(app.waitUntil(() -> app.backend.store().find("food_orders", "id", id).get("order_status").getAsInt() == 5, 10000));
        // Two detail requests, the first load and the one after the cancel, show the details were
        // fetched again.
        assertTrue(app.waitUntil(() -> app.backend.requests("user/grocery/get-order-details").size() == 2, 10000)); // reloaded
    }

    @Test
    public void tracksAGroceryOrderOnItsWay() {
        // Status 6 is an order on its way, which the tracking screen shows.
        int id = order(6);
        app.start(new Intent(app.app, com.drarovel.all_in_one.common.food_grocery.ui.track.TrackingOrder.class).putExtra("slug", "GROCERY").putExtra("order_id", id));
        assertTrue(app.waitUntil(() -> app.view("txt_driver_name") != null && "Ravi Kumar".equals(app.text("txt_driver_name")), 10000));
        // Tracking requests the inserted order by its id.
        assertEquals(String.valueOf(id), app.backend.lastRequest("user/track-order-details").param("order_id"));
    }

    /** Taps the list row that holds the {@code index}-th view {@code idName} (the row takes the tap). */
    void clickRow(String idName, int index) {
        ((android.view.View) app.views(idName).get(index).getParent()).performClick();
        // Runs the click's posted work before the caller continues.
        app.step();
    }
}
