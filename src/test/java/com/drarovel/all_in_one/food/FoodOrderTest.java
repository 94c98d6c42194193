/*
 * Drives the food screens end to end under Robolectric on a tall phone. Each test starts an
 * activity with the extras its caller would pass, then polls through the shared app driver until
 * the views or the backend's store reach the expected state. Helpers build the recurring setups: a
 * restaurant menu, a cart holding one dish, an order row in a chosen status, and the home screen
 * opened on a tile or tab. Assertions read the rendered views, the store's tables and the last
 * recorded request for an endpoint, so a test checks both what was shown and what was sent.
 */
package com.drarovel.all_in_one.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.common.SelectedAddress;
import com.drarovel.all_in_one.common.paymentGateways.PaymentGatewayWebView;
import com.drarovel.all_in_one.common.paymentGateways.WebPage;
import com.drarovel.all_in_one.common.food_grocery.ui.coupan.ApplyCoupan;
import com.drarovel.all_in_one.common.food_grocery.ui.reciept.ReciptActivity;
import com.drarovel.all_in_one.common.food_grocery.ui.track.TrackingOrder;
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity;
import com.drarovel.all_in_one.food.data.remote.model.FoodOrderHistoryModel;
import com.drarovel.all_in_one.food.foodUi.cart.CartActivity;
import com.drarovel.all_in_one.food.foodUi.order.FoodOrderHistoryDetails;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionActivity;
import com.drarovel.all_in_one.food.foodUi.searchResto.SearchRestoActivity;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * P09 food and P11 order services: one test a job, then the rules they rest on. A tall phone: the
 * menu screen pushes its list 700 px down under the store image.
 */
@Config(qualifiers = "w360dp-h1000dp-xhdpi")
public class FoodOrderTest extends AppTestBase {

    /**
     * Limit given to every waitUntil and waitFor in this class. Each waitUntil is wrapped in
     * assertTrue, so a condition still false when the limit runs out fails the test instead of
     * passing silently.
     */
    static final long WAIT = 20000;
    /**
     * Delivery address passed as the delivery_address extra by openMenu and by the favourites
     * test, so the menu is priced at these coordinates.
     */
    final SelectedAddress home = new SelectedAddress("", 28.6139, 77.2090, "Janpath, New Delhi");

    @Before
    public void loggedIn() {
        // Runs before every test, so each screen opens with user 1's session; order() writes
        // user_id 1 so its rows belong to this user.
        loggedInAsAsha();
    }

    /** The menu of Spice Garden, opened the way the favourites list opens it. */
    void openMenu() {
        // Business segment 301 in segment 3 matches the business_segment_id written by order().
        // The image extra is left empty.
        app.start(new Intent(app.app, FoodMainDescriptionActivity.class).putExtra("FLAG", "3").putExtra("id", "301")
                .putExtra("segment_id", "3").putExtra("image", "").putExtra("time", "30 mins").putExtra("delivery_address", home));
        // Waits for at least three dish rows, because tests click the add button at index 2 and
        // would fail on a shorter list.
        assertTrue(app.waitUntil(() -> app.views("dish_name").size() >= 3, WAIT));
    }

    /** Paneer Tikka (220) in the cart, the cart screen open. */
    CartActivity cartWithPaneerTikka() {
        // cartWithPaneerTikka depends on the menu layout: row 0's add button is the dish its doc
        // comment names, and the cart bar appears only after something is added.
        openMenu();
        app.click("add_product", 0);
        app.click("llout_viewCart");
        CartActivity cart = app.waitFor(CartActivity.class, WAIT);
        // Waits for the coupon link and not only for the activity, so callers can go on as soon as
        // the cart's content has been drawn.
        assertTrue(app.waitUntil(() -> app.view("txt_apply_coupan") != null, WAIT));
        return cart;
    }

    /** Scrolls the list with id name {@code list} to its last row, as the user does; true. */
    boolean scrolledDown(String list) {
        RecyclerView rv = (RecyclerView) app.view(list);
        // Skips a missing list, a list without an adapter and an empty one. Otherwise it scrolls
        // to the last index, for example row 4 of 5, so rows below the fold get bound and their
        // views show up in app.views.
        if (rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0) rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // Always returns true, so it can open a waitUntil condition with && and scroll again on
        // every poll before the count is checked.
        return true;
    }

    /** An order of user 1 (Asha) in the stand-in in the given state (1 placed, 6 driver on the way, 11 delivered). */
    int order(int status) {
        // Gson's lenient parser accepts the unquoted keys and single quotes, and the status is
        // spliced in as a bare number. The receipt adds up: 220.00 + 11.00 tax + 30.00 delivery =
        // 261.00.
        JsonObject o = JsonParser.parseString("{user_id:'1',segment_id:'3',business_segment_id:301,currency:'INR',order_status:" + status
                + ",latitude:'28.6139',longitude:'77.2090',drop_location:'Janpath',tip_amount:'',order_no:'FD1001',driver_id:'1',order_date:'Today',"
                + "products:[{product_name:'Paneer Tikka',variant_title:'',quantity:1,food_type:1,product_price:'220.00',total_price:220.0,arr_option:[]}],"
                + "receipt:{quantity:1,total_amount:'220.00',discount_amount:'',tax_amount:'11.00',delivery_charge:'30.00',final_amount:'261.00'}}").getAsJsonObject();
        // The store hands back the inserted object with its assigned id, which tests use to open
        // and look up this order.
        return app.backend.store().insert("food_orders", o).get("id").getAsInt();
    }

    @Test
    public void browsesAMenuAndPlacesACashOrder() {
        cartWithPaneerTikka();
        // Adding the first dish from the menu saves a server cart whose first product has variant
        // id 1001.
        assertEquals("1001", app.backend.store().table("food_carts").get(0).getAsJsonObject()
                .getAsJsonArray("products").get(0).getAsJsonObject().get("product_variant_id").getAsString());
        // The three payment rows sit at the foot of the cart list, so they are counted only after
        // the scroll has brought them into view.
        assertTrue(app.waitUntil(() -> scrolledDown("rv_cart") && app.views("txt_payment").size() == 3, WAIT));
        clickRow("txt_payment", 0); // Cash
        app.click("place_order");
        // Placing a cash order writes exactly one row to food_orders.
        assertTrue(app.waitUntil(() -> app.backend.store().table("food_orders").size() == 1, WAIT));
        JsonObject placed = app.backend.store().table("food_orders").get(0).getAsJsonObject();
        // 220 + 11 (5 percent of 220) + 30 = 261.00, the same total the order() helper writes.
        assertEquals("261.00", placed.getAsJsonObject("receipt").get("final_amount").getAsString()); // 220 + 5% tax + 30 delivery
        // A successful order empties the server cart.
        assertEquals(0, app.backend.store().table("food_carts").size());
    }

    @Test
    public void anOrderPaidOnlineIsPlacedOncePaid() throws Exception {
        // The base class leaves this single web-view gateway as the only online option, so
        // choosing Online goes straight to the web page and shows no chooser.
        onlyPaymentOption("{\"id\": 78, \"name\": \"WiPay\", \"slug\": \"WIPAY\", \"payment_type\": \"WEB_VIEW\", \"params_arr\": {}}");
        cartWithPaneerTikka();
        assertTrue(app.waitUntil(() -> scrolledDown("rv_cart") && app.views("txt_payment").size() == 3, WAIT));
        clickRow("txt_payment", 2); // Online: the only payment option, a web page
        app.click("place_order");
        // After place_order the payment web view opens first.
        app.waitFor(PaymentGatewayWebView.class, WAIT);
        // No order row exists while payment is still pending.
        assertEquals(0, app.backend.store().table("food_orders").size());
        // Marks the payment as paid through the backend's control endpoint, and only then is the
        // page followed.
        app.backend.callControl("payment/mark-paid", new HashMap<>());
        // Lets the web view follow its page to the payment result, which is what makes the app
        // send place-order.
        WebPage.follow();
        // The order appears only after the paid result page has been followed.
        assertTrue(app.waitUntil(() -> app.backend.store().table("food_orders").size() == 1, WAIT));
    }

    @Test
    public void anOrderPaidOnlineCarriesTheChosenOption() throws Exception {
        // Starts from one web-view option (id 78) and adds a second one (id 79), so the app must
        // ask which to use.
        onlyPaymentOption("{\"id\": 78, \"name\": \"WiPay\", \"slug\": \"WIPAY\", \"payment_type\": \"WEB_VIEW\", \"payment_option_translation\": \"\", \"params_arr\": {}}");
        JsonObject config = app.backend.store().object("configuration");
        config.getAsJsonArray("paymentOption").add(JsonParser.parseString("{\"id\": 79, \"name\": \"PayNow\", \"slug\": \"PAYNOW\", \"payment_type\": \"WEB_VIEW\", \"payment_option_translation\": \"\", \"params_arr\": {}}"));
        // The app reads payment options from the config saved in SessionManager, so the edited
        // configuration is saved there before the cart opens.
        new SessionManager(app.app).setAppConfig(backend.Backend.ok("configuration", config));
        cartWithPaneerTikka();
        assertTrue(app.waitUntil(() -> scrolledDown("rv_cart") && app.views("txt_payment").size() == 3, WAIT));
        clickRow("txt_payment", 2); // Online: two web pages to choose from
        app.click("place_order");
        // With two options a list dialog appears instead of the web view, and the wait holds until
        // its ListView exists.
        assertTrue(app.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().getListView() != null, WAIT));
        // Item 0 is the option with id 78, the first one in the config array.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // WiPay, the first
        app.waitFor(PaymentGatewayWebView.class, WAIT);
        app.backend.callControl("payment/mark-paid", new HashMap<>());
        WebPage.follow();
        assertTrue(app.waitUntil(() -> app.backend.store().table("food_orders").size() == 1, WAIT));
        // The place-order request carries payment_option_id 78, which shows that the option picked
        // in the dialog reached the request.
        assertEquals("78", app.backend.lastRequest("user/food/place-order").param("payment_option_id"));
    }

    @Test
    public void opensAFavouriteRestaurantsMenu() {
        JsonObject fav = new JsonObject();
        fav.addProperty("business_segment_id", "301");
        fav.addProperty("segment_id", "3");
        // One favourite row for restaurant 301 in segment 3, the restaurant whose menu openMenu
        // also opens.
        app.backend.store().insert("food_favourites", fav);
        // The favourites screen takes its coordinates as the strings lat and longg.
        app.start(new Intent(app.app, com.drarovel.all_in_one.common.Favorite_restro_Activity.class).putExtra("lat", "28.6139")
                .putExtra("longg", "77.2090").putExtra("segment_id", "3").putExtra("delivery_address", home));
        // Exactly one favourite card is listed.
        assertTrue(app.waitUntil(() -> app.views("txt_dish_name").size() == 1, WAIT));
        // Tapping the card opens the same menu screen openMenu starts directly.
        app.click("card_view_overall", 0);
        app.waitFor(FoodMainDescriptionActivity.class, WAIT);
        assertTrue(app.waitUntil(() -> app.views("dish_name").size() >= 3, WAIT));
    }

    @Test
    public void aMandatoryVariantMustBeChosen() {
        openMenu();
        // Index 2 is the dish with a mandatory option, so its add button opens the variant chooser
        // instead of adding at once.
        app.click("add_product", 2); // Veg Biryani: its raita is a mandatory option
        // Confirms the variant without picking the required option.
        app.click("add_variant");
        // The refusal leaves no server cart and no view-cart bar.
        assertEquals(0, app.backend.store().table("food_carts").size());
        assertTrue(app.views("llout_viewCart").isEmpty());
    }

    @Test
    public void appliesACouponToTheCart() {
        cartWithPaneerTikka();
        // The coupon link opens ApplyCoupan, which lists one code for this cart.
        app.click("txt_apply_coupan");
        app.waitFor(ApplyCoupan.class, WAIT);
        assertTrue(app.waitUntil(() -> app.views("promo_code_text").size() == 1, WAIT));
        // Picking the listed code returns to the cart and stores the code on the server cart.
        clickRow("promo_code_text", 0); // FOOD10
        app.waitFor(CartActivity.class, WAIT);
        assertEquals("FOOD10", app.backend.store().table("food_carts").get(0).getAsJsonObject().get("promo_code").getAsString());
    }

    @Test
    public void anUnknownCouponIsRefused() {
        cartWithPaneerTikka();
        app.click("txt_apply_coupan");
        app.waitFor(ApplyCoupan.class, WAIT);
        // A typed code that the backend does not know.
        app.type("promo_code", "NOPE");
        app.click("txt_applycode");
        assertTrue(app.waitUntil(() -> "Invalid promo code".equals(ShadowToast.getTextOfLatestToast()), WAIT));
        // A refused code keeps the coupon screen open.
        assertTrue(app.current() instanceof ApplyCoupan);
        // The cart's promo_code stays an empty string.
        assertEquals("", app.backend.store().table("food_carts").get(0).getAsJsonObject().get("promo_code").getAsString());
    }

    @Test
    public void cancelsAPlacedOrderFromItsDetails() {
        // A history row that carries only the order id, the way the order list passes it. The
        // order_id extra is left empty.
        FoodOrderHistoryModel.DataBean row = new FoodOrderHistoryModel.DataBean();
        row.setOrder_id(order(1));
        app.start(new Intent(app.app, FoodOrderHistoryDetails.class).putExtra("slug", "FOOD").putExtra("FLAG", "2").putExtra("order_id", "").putExtra("data", row));
        // order_no FD1001 comes from the inserted row, which shows the details loaded.
        assertTrue(app.waitUntil(() -> "FD1001".equals(app.text("order_no")), WAIT));
        app.click("cancel_trip_btn");
        // button1 is the positive button of the confirm dialog; confirming fetches the cancel
        // reasons, which then show as a list dialog.
        app.click("button1"); // yes: the reasons are fetched
        assertTrue(app.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().getListView() != null, WAIT));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Choosing the first reason changes the stored status to 5.
        assertTrue(app.waitUntil(() -> app.backend.store().find("food_orders", "id", row.getOrder_id()).get("order_status").getAsInt() == 5, WAIT));
    }

    @Test
    public void theMapOfASelfPickupOrderOpensWithoutALocationFix() {
        FoodOrderHistoryModel.DataBean row = new FoodOrderHistoryModel.DataBean();
        row.setOrder_id(order(1));
        // Marks the order as self pickup, which is the case that shows the map button.
        app.backend.store().find("food_orders", "id", row.getOrder_id()).addProperty("self_pickup", true);
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        // Registers the maps package so the app can start a maps intent.
        shadowOf(app.app.getPackageManager()).installPackage(maps); // Google Maps installed, no location fix yet
        LocationManager lm = (LocationManager) app.app.getSystemService(Context.LOCATION_SERVICE);
        // Clears the last known location of every provider, so the app has no current position to
        // use.
        for (String provider : lm.getAllProviders()) shadowOf(lm).setLastKnownLocation(provider, null);
        app.start(new Intent(app.app, FoodOrderHistoryDetails.class).putExtra("slug", "FOOD").putExtra("FLAG", "2").putExtra("order_id", "").putExtra("data", row));
        // The map button must become visible before it is clicked.
        assertTrue(app.waitUntil(() -> app.view("Track_order_map").getVisibility() == android.view.View.VISIBLE, WAIT));
        app.view("Track_order_map").performClick();
        // Runs the work the click posted on the main looper, so the started intent is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The URL holds only a destination (daddr) and no start point. Its coordinates
        // 28.6150,77.2100 differ from the order's own 28.6139,77.2090.
        assertEquals("http://maps.google.com/maps?daddr=28.6150,77.2100", String.valueOf(shadowOf(app.app).getNextStartedActivity().getData()));
    }

    @Test
    public void tracksTheDriverAndAddsATip() {
        // Status 6 is the "driver on the way" state that the tracking screen shows.
        int id = order(6);
        app.start(new Intent(app.app, TrackingOrder.class).putExtra("slug", "FOOD").putExtra("order_id", id));
        // The driver name comes from driver_id 1 on the order.
        assertTrue(app.waitUntil(() -> app.view("txt_driver_name") != null && "Ravi Kumar".equals(app.text("txt_driver_name")), WAIT));
        app.type("edt_tip", "20");
        app.click("txt_add_tip");
        // A tip of 20 is stored formatted as 20.00.
        assertTrue(app.waitUntil(() -> "20.00".equals(app.backend.store().find("food_orders", "id", id).get("tip_amount").getAsString()), WAIT));
        // 261.00 + 20.00 = 281, shown with no decimals after the currency.
        assertTrue(app.waitUntil(() -> "INR 281".equals(app.text("txt_order_price")), WAIT)); // 261.00 + the tip
    }

    @Test
    public void ratesTheDriverOnTheReceipt() {
        int id = order(11);
        app.start(new Intent(app.app, ReciptActivity.class).putExtra("slug", "FOOD").putExtra("order_id", id));
        // The rating bar sits at the foot of the receipt list and exists only once it has been
        // scrolled into view.
        assertTrue(app.waitUntil(() -> scrolledDown("rv_reciept") && app.view("rating_bar") != null, WAIT));
        // Submitting with zero stars is refused with a toast, and the screen stays open.
        app.click("txt_submit"); // no stars: refused
        assertTrue(app.waitUntil(() -> "Please give a rating".equals(ShadowToast.getTextOfLatestToast()), WAIT));
        assertTrue(app.current() instanceof ReciptActivity);
        ((RatingBar) app.view("rating_bar")).setRating(4);
        app.click("txt_submit");
        // Four stars submitted store user_rating on the order.
        assertTrue(app.waitUntil(() -> app.backend.store().find("food_orders", "id", id).has("user_rating"), WAIT));
    }

    // ---- from the home: the restaurant list, its search, the order tabs ----

    /** The home as the splash opens it; taps the tile or tab named {@code name} among the views {@code textId}/{@code clickId}. */
    void homeThen(String textId, String clickId, String name) {
        // The theme colours are saved before the home starts, as they would be after the splash.
        SessionManager s = new SessionManager(app.app);
        s.setColorLighter("#C5CAE9");
        s.setSecondaryColor("#8C96D3");
        app.start(new Intent(app.app, MultiHomeScreenActivity.class).putExtra("app_version", "1.0"));
        app.waitFor(MultiHomeScreenActivity.class, WAIT);
        // Orders are under the menu_order tab, so that path waits for the tab and its placeholder
        // and then opens it first. Any other clickId leaves the home on its first page.
        if (clickId.equals("ll_tab")) {
            assertTrue(app.waitUntil(() -> app.view("menu_order") != null && app.view("placeholder") != null, WAIT));
            app.click("menu_order");
        }
        // The position is looked up again at click time, because the list may have been redrawn
        // since the wait.
        assertTrue(app.waitUntil(() -> index(textId, name) >= 0, WAIT));
        app.click(clickId, index(textId, name));
    }

    int index(String textId, String name) {
        // Returns the position of the first view under textId whose text equals name, or -1 if
        // there is none. A repeated name resolves to its first occurrence.
        int i = 0;
        for (android.view.View v : app.views(textId)) {
            if (name.equals(((android.widget.TextView) v).getText().toString())) return i;
            i++;
        }
        return -1;
    }

    @Test
    public void listsTheRestaurantsNearTheAddressFromTheFoodTile() {
        // Opens the Food tile through its image view, found by the tile's label.
        homeThen("tvServiceName", "iv_hireFreelancer", "Food");
        assertTrue(app.waitUntil(() -> index("txt_dish_name", "Spice Garden") >= 0 && index("txt_dish_name", "Pizza Point") >= 0, WAIT));
        // The restaurant far from the delivery address is absent from the list.
        assertEquals(-1, index("txt_dish_name", "Pink City Thali")); // Jaipur is out of reach
        // The home-screen request is sent for segment 3, the food segment.
        assertEquals("3", app.backend.lastRequest("user/food/home-screen").param("segment_id"));
    }

    @Test
    public void changesTheDeliveryAddressToASavedOne() {
        homeThen("tvServiceName", "iv_hireFreelancer", "Food");
        assertTrue(app.waitUntil(() -> index("txt_dish_name", "Spice Garden") >= 0, WAIT));
        // Tapping the address opens the location search with two saved addresses.
        app.click("txt_address");
        app.waitFor(SearchLocationActivity.class, WAIT);
        assertTrue(app.waitUntil(() -> app.views("txt_address").size() == 2, WAIT));
        // Row 1 is the second saved address, in a different city.
        app.click("txt_address", 1); // Sindhi Camp Bus Stand, Jaipur
        app.waitFor(MultiHomeScreenActivity.class, WAIT);
        // After the switch, that city's restaurant leads the list and the nearby one is gone.
        assertTrue(app.waitUntil(() -> index("txt_dish_name", "Pink City Thali") == 0 && index("txt_dish_name", "Spice Garden") < 0, WAIT));
        assertEquals("Sindhi Camp Bus Stand, Jaipur", app.text("txt_address"));
    }

    @Test
    public void searchesTheRestaurantsByName() {
        homeThen("tvServiceName", "iv_hireFreelancer", "Food");
        assertTrue(app.waitUntil(() -> app.view("llout_search") != null, WAIT));
        app.click("llout_search");
        app.waitFor(SearchRestoActivity.class, WAIT);
        ((android.widget.SearchView) app.view("search_view")).setQuery("pizza", true);
        // The query matches exactly one restaurant.
        assertTrue(app.waitUntil(() -> app.views("txt_dish_name").size() == 1 && index("txt_dish_name", "Pizza Point") == 0, WAIT));
        // The search result's root view opens that restaurant's menu.
        app.click("root", 0);
        app.waitFor(FoodMainDescriptionActivity.class, WAIT);
    }

    @Test
    public void theCartAsksForTheServiceTypeChosenInIt() {
        // Adds a second food service (id 8), so the cart shows two service chips.
        app.backend.store().find("home_segments", "slag", "FOOD").getAsJsonArray("services")
                .add(JsonParser.parseString("{id:8,serviceName:'Food express',type:1}"));
        homeThen("tvServiceName", "iv_hireFreelancer", "Food");
        assertTrue(app.waitUntil(() -> index("txt_dish_name", "Spice Garden") >= 0, WAIT));
        cartWithPaneerTikka();
        // Waits until both chips are in the adapter.
        assertTrue(app.waitUntil(() -> ((RecyclerView) app.view("container_service_type")).getAdapter().getItemCount() == 2, WAIT));
        ((RecyclerView) app.view("container_service_type")).scrollToPosition(1); // the row of chips swiped to Food express
        assertTrue(app.waitUntil(() -> app.views("service_type_main").size() >= 1, WAIT));
        // Clicks the last chip drawn, the one scrolled into view, which is service 8.
        app.click("service_type_main", app.views("service_type_main").size() - 1);
        // The cart save sends service_type_id 8.
        assertTrue(app.waitUntil(() -> "8".equals(app.backend.lastRequest("user/food/save-product-cart").param("service_type_id")), WAIT));
    }

    @Test
    public void showsTheFoodOrdersInTheOrdersTab() {
        // A placed order (status 1) belongs in the active tab.
        int id = order(1);
        homeThen("tvModuleName", "ll_tab", "Food");
        assertTrue(app.waitUntil(() -> index("txt_resto_name", "Spice Garden") == 0, WAIT)); // the active tab
        ((android.view.View) app.views("txt_resto_name").get(0).getParent()).performClick();
        app.waitFor(FoodOrderHistoryDetails.class, WAIT);
        // The details request uses the id of the inserted order.
        assertEquals(String.valueOf(id), app.backend.lastRequest("user/food/get-order-details").param("order_id"));
    }

    @Test
    public void aSecondUserSeesNoneOfTheFirstUsersOrders() {
        // The order belongs to user 1, and the test then switches to user 2.
        order(1);
        app.signIn("2");
        homeThen("tvModuleName", "ll_tab", "Food");
        // Waits until the orders request was sent, since the absence of a row can't be waited for.
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/food/get-orders") != null, WAIT));
        // Gives the list time to draw anything it received before absence is asserted.
        app.idle(500);
        assertEquals(-1, index("txt_resto_name", "Spice Garden"));
    }

    /** Taps the list row that holds the {@code index}-th view {@code idName} (the row takes the tap). */
    void clickRow(String idName, int index) {
        ((android.view.View) app.views(idName).get(index).getParent()).performClick();
        // Lets the posted work from the click run before the caller goes on.
        app.step();
    }
}
