/*
 * Drives the multi-service home's profile and wallet tabs in Robolectric as a logged-in user, then
 * checks both the screens and the backend's stored rows and recorded requests. Before each test,
 * loggedIn logs in, keeps a private copy of the backend configuration and sets the session's
 * display settings. config then adds keys to that copy and writes the whole object into the
 * session, so it has to run before the screen that reads the configuration opens. openTab starts
 * the home, clicks a bottom tab and returns the fragment once the container holds the expected
 * class, and cashOut builds on it for the wallet tests.
 */
package com.drarovel.all_in_one.multiService.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import backend.Backend;
import com.drarovel.all_in_one.PreviewLoginActivity;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.paymentGateways.PActivity;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.intoScreen.IntroActivity;
import com.drarovel.all_in_one.multiService.ui.WalletFragment;
import com.drarovel.all_in_one.multiService.ui.editProfile.EditProfileActivity;
import com.drarovel.all_in_one.multiService.ui.fragments.profile.ProfileScreenFragment;
import com.drarovel.all_in_one.multiService.ui.setting.ReferAndEarnActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sam.placer.PlaceHolderView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * P03 from the home's bottom tabs: the profile tab (menu, edit profile, log out, the configurable
 * menu rows) and the wallet tab (balance, cash-out). John (user 1 of the stand-in) is logged in.
 */
public class ProfileTabTest extends AppTestBase {

    /**
     * Shared bound for every waitFor and waitUntil in this class.
     */
    static final long WAIT = 20000;

    /**
     * Per-test copy of the configuration; every config() call adds to it, so keys set earlier in a
     * test are still there when a later call rewrites the session.
     */
    JsonObject config;

    @Before
    public void loggedIn() {
        AccountScreensTest.logIn(app);
        // deepCopy keeps config() edits out of the store's own configuration object.
        config = app.backend.store().object("configuration").deepCopy();
        SessionManager s = new SessionManager(app.app);
        s.setColorLighter("#C5CAE9");
        s.setLoadingBar("BallPulseIndicator");
    }

    /** The home as the splash opens it, then the tab {@code tab}; the fragment it shows. */
    Object openTab(String tab, Class<?> fragment) {
        app.start(new Intent(app.app, MultiHomeScreenActivity.class).putExtra("app_version", "1.0"));
        MultiHomeScreenActivity home = app.waitFor(MultiHomeScreenActivity.class, WAIT);
        // Waiting for both the tab and the placeholder list means the home has built its bottom
        // bar and its content before the click lands.
        assertTrue(app.waitUntil(() -> app.view(tab) != null && app.view("placeholder") != null, WAIT));
        app.click(tab);
        // Polls until the container fragment is an instance of the expected class, so the home's
        // own fragment still showing keeps the wait going; the same lookup is then repeated for
        // the return value.
        assertTrue(app.waitUntil(() -> fragment.isInstance(home.getSupportFragmentManager().findFragmentById(R.id.container)), WAIT));
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Reads the row again on each call, so the waits below see writes the app makes after the test
     * starts.
     */
    JsonObject john() {
        return app.backend.store().find("users", "id", "1");
    }

    /** Puts a changed copy of the stand-in's configuration in the session. */
    void config(String key, String json) {
        // JsonObject.add replaces any earlier value under the key; the whole object is then
        // wrapped as a configuration response and stored in the session, replacing what the
        // session held.
        config.add(key, JsonParser.parseString(json));
        new SessionManager(app.app).setAppConfig(Backend.ok("configuration", config));
    }

    /** The shown view whose text is {@code text}, or null. */
    View textView(String idName, String text) {
        // Casts every view with this id to TextView, so the id must name text views only;
        // contentEquals compares the shown CharSequence directly, and the first match wins.
        for (View v : app.views(idName)) if (text.contentEquals(((TextView) v).getText())) return v;
        return null;
    }

    @Test
    public void profileTabShowsUserAndOpensItsRows() {
        openTab("menu_profile", ProfileScreenFragment.class);
        assertTrue(app.waitUntil(() -> "John Doe".equals(app.text("tvUserName")), WAIT));
        // The user-detail request must carry a player_id parameter, whatever its value.
        assertNotNull(app.backend.lastRequest("user/UserDetail").param("player_id"));
        assertEquals("john@example.com", app.text("tvEmail"));
        app.click("rlInviteFriends");
        app.waitFor(ReferAndEarnActivity.class, WAIT);
    }

    @Test
    public void editsProfileFromProfileTab() {
        openTab("menu_profile", ProfileScreenFragment.class);
        app.click("ivEdit");
        app.waitFor(EditProfileActivity.class, WAIT);
        // An empty first name is refused on the spot with the first_name_signup string as a toast;
        // the retry below with a name saves.
        app.type("your_first_name_edit", "");
        app.click("ll_register");
        assertEquals(app.app.getString(R.string.first_name_signup), ShadowToast.getTextOfLatestToast());
        app.type("your_first_name_edit", "Johnny");
        app.click("ll_register");
        // The new name has to reach both the backend row and the session's stored user details.
        assertTrue(app.waitUntil(() -> "Johnny".equals(john().get("first_name").getAsString()), WAIT));
        assertTrue(app.waitUntil(() -> "Johnny".equals(new SessionManager(app.app).getUserDetails().get("user_first_name")), WAIT));
    }

    @Test
    public void and_15_configurableMenuOpensTaxiEditProfile() {
        // Turns the configurable menu on with one Account group; its profile row leads to the taxi
        // module's edit screen, not the account one checked above.
        config("dynamic_navigation_drawer_enable", "true");
        config("dynamic_navigation_drawer", "[{\"type\": \"MENU\", \"name\": \"Account\", \"sub_menus\": ["
                + "{\"type\": \"APP_LOCATION\", \"name\": \"My profile\", \"value\": \"profile\"},"
                + "{\"type\": \"APP_LOCATION\", \"name\": \"Sign out\", \"value\": \"logout\"}]}]");
        openTab("menu_profile", ProfileScreenFragment.class);
        assertTrue(app.waitUntil(() -> textView("txt_tile", "My profile") != null, WAIT));
        ((View) textView("txt_tile", "My profile").getParent()).findViewById(R.id.rootClick).performClick();
        app.waitFor(com.drarovel.all_in_one.taxi.activities.EditProfileActivity.class, WAIT);
        assertTrue(app.waitUntil(() -> "John".equals(app.text("first_name_txt")), WAIT));
        app.type("first_name_txt", "Jon");
        app.click("save");
        assertTrue(app.waitUntil(() -> "Jon".equals(john().get("first_name").getAsString()), WAIT));
    }

    @Test
    public void taxiEditProfileSavesWithPhoneOtp() {
        // Edits the nested register object on the copy directly, so config() is bypassed and the
        // session is written by hand on the next line.
        config.getAsJsonObject("register").addProperty("user_phone_otp", true);
        new SessionManager(app.app).setAppConfig(Backend.ok("configuration", config));
        // Opens the taxi edit screen on its own, without the home, with phone one-time codes
        // switched on.
        app.start(new Intent(app.app, com.drarovel.all_in_one.taxi.activities.EditProfileActivity.class));
        assertTrue(app.waitUntil(() -> "John".equals(app.text("first_name_txt")), WAIT));
        app.type("first_name_txt", "Jon");
        app.click("save");
        assertTrue(app.waitUntil(() -> "Jon".equals(john().get("first_name").getAsString()), WAIT));
    }

    @Test
    public void configurableMenuLogsOut() {
        config("dynamic_navigation_drawer_enable", "true");
        config("dynamic_navigation_drawer", "[{\"type\": \"MENU\", \"name\": \"Account\", \"sub_menus\": ["
                + "{\"type\": \"APP_LOCATION\", \"name\": \"Sign out\", \"value\": \"logout\"}]}]");
        openTab("menu_profile", ProfileScreenFragment.class);
        assertTrue(app.waitUntil(() -> textView("txt_tile", "Sign out") != null, WAIT));
        ((View) textView("txt_tile", "Sign out").getParent()).findViewById(R.id.rootClick).performClick();
        // button1 is Android's positive dialog button, confirming the log-out.
        app.click("button1");
        app.waitFor(PreviewLoginActivity.class, WAIT);
        // Log-out must delete John's token row; this menu path lands on the preview login screen,
        // while the tab's own row below lands on the intro.
        assertNull(app.backend.store().find("tokens", "access_token", "Bearer john"));
    }

    @Test
    public void logsOutFromProfileTab() {
        openTab("menu_profile", ProfileScreenFragment.class);
        app.click("rlLogout");
        app.click("button1");
        app.waitFor(IntroActivity.class, WAIT);
        assertNull(app.backend.store().find("tokens", "access_token", "Bearer john"));
        assertFalse(new SessionManager(app.app).isLoggedIn());
    }

    @Test
    public void picksALanguageFromProfileTabAndTheHomeShowsItsStrings() {
        new SessionManager(app.app).makUserLoggedIn(true); // as the login leaves it: the splash opens the home
        openTab("menu_profile", ProfileScreenFragment.class);
        // Position 1 of the dialog's list picks Spanish, as the loc parameter asserted below
        // shows.
        app.click("rlLanguage");
        ((android.widget.ListView) app.view("select_dialog_listview")).performItemClick(null, 1, 1);
        // the splash fetches the Spanish strings, then the home is back
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/getString") != null, WAIT));
        assertEquals("es", app.backend.lastRequest("user/getString").param("loc"));
        MultiHomeScreenActivity home = app.waitFor(MultiHomeScreenActivity.class, WAIT);
        assertTrue(app.waitUntil(() -> app.view("menu_profile") != null && app.view("placeholder") != null, WAIT));
        app.click("menu_profile");
        assertTrue(app.waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ProfileScreenFragment, WAIT));
        app.click("rlLanguage");
        // The same dialog now shows its title from the fetched Spanish strings.
        assertEquals("Seleccionar idioma", app.text("alertTitle"));
    }

    @Test
    public void and_11_walletTabShowsBalanceAndCashesOutWithWave() {
        // Auto cash-out on and exactly one API payment option, so the option list in cashOut has
        // Wave at position 0.
        config("app_auto_cashout", "true");
        config("paymentOption", "[{\"id\": 91, \"name\": \"Wave\", \"slug\": \"WAVE\", \"payment_type\": \"API\", \"params_arr\": {}}]");
        openTab("menu_wallet", WalletFragment.class);
        // The wallet starts at 50.00.
        assertTrue(app.waitUntil(() -> app.view("wallet_amount_text") != null && app.text("wallet_amount_text").contains("50.00"), WAIT));
        cashOut("15");
        // 50.00 minus the 15 cashed out leaves 35.00 in the wallet row.
        assertTrue(app.waitUntil(() -> "35.00".equals(app.backend.store().find("wallets", "user_id", "1").get("balance").getAsString()), WAIT));
        app.waitFor(MultiHomeScreenActivity.class, WAIT);
        // 500 is more than the 35.00 left, so the server's message is shown and the balance stays
        // at 35.00.
        cashOut("500");
        assertTrue(app.waitUntil(() -> app.view("message") != null && "Insufficient wallet balance".equals(app.text("message")), WAIT));
        assertEquals("35.00", app.backend.store().find("wallets", "user_id", "1").get("balance").getAsString());
    }

    @Test
    public void cashOutWithNoAmountStaysOnTheScreen() {
        config("app_auto_cashout", "true");
        config("paymentOption", "[{\"id\": 91, \"name\": \"Wave\", \"slug\": \"WAVE\", \"payment_type\": \"API\", \"params_arr\": {}}]");
        openTab("menu_wallet", WalletFragment.class);
        // An empty amount keeps the payment screen open and sends no payout request.
        cashOut("");
        assertTrue(app.current() instanceof PActivity);
        assertNull(app.backend.lastRequest("user/wave-payout"));
    }

    @Test
    public void walletTabAddsEachNextPageBelowTheRowsShown() {
        // Adds 23 copies of transaction 2 (i from 3 to 25), each without its id.
        for (int i = 3; i <= 25; i++) {
            JsonObject t = app.backend.store().find("wallet_transactions", "id", "2").deepCopy();
            t.remove("id");
            app.backend.store().insert("wallet_transactions", t);
        }
        WalletFragment wallet = (WalletFragment) openTab("menu_wallet", WalletFragment.class);
        PlaceHolderView list = wallet.getView().findViewById(R.id.placeholder);
        // 11 rows is the header plus the first page of 10.
        assertTrue(app.waitUntil(() -> list.getViewResolverCount() == 11, WAIT));
        list.scrollToPosition(9);
        // Scrolling to row 9 loads the second page; at least 21 leaves room for the third page
        // arriving too.
        assertTrue(app.waitUntil(() -> list.getViewResolverCount() >= 21, WAIT));
        list.scrollToPosition(18);
        // 26 rows is the header plus all 25 transactions, so the third page request is the last
        // one.
        assertTrue(app.waitUntil(() -> list.getViewResolverCount() == 26, WAIT));
        assertEquals("3", app.backend.lastRequest("user/wallet/transaction").param("page"));
        // Row 0 stays the header, so each page is added below the rows already shown.
        assertEquals("HolderTopWalletLayout", list.getViewResolverAtPosition(0).getClass().getSimpleName());
    }

    /** The wallet tab's cash-out: the only payment option (Wave), then the amount. */
    void cashOut(String amount) {
        assertTrue(app.waitUntil(() -> app.view("ou_money") != null, WAIT));
        app.click("ou_money");
        // Takes the most recently shown dialog as an AlertDialog and clicks its first option.
        android.widget.ListView options = ((android.app.AlertDialog) app.shownDialogs().get(app.shownDialogs().size() - 1)).getListView();
        options.performItemClick(null, 0, 0);
        app.waitFor(PActivity.class, WAIT);
        app.type("ed_enter_money", amount);
        app.click("txt_add_money");
    }
}
