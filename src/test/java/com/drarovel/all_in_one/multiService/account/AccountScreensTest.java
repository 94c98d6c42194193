/*
 * Opens account screens with user 1 logged in and checks their effect on the backend store or on
 * what they show. logIn inserts the user's token row in the store and saves the same token, the
 * login details and the configuration in the session; ProfileTabTest reuses it. Each test starts
 * one screen directly, types into its fields and asserts on the stored user row, a toast or shown
 * text.
 */
package com.drarovel.all_in_one.multiService.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.Backend;
import com.drarovel.all_in_one.multiService.ui.setting.AboutActivity;
import com.drarovel.all_in_one.multiService.ui.setting.ChangePasswordActivity;
import com.drarovel.all_in_one.multiService.ui.setting.ReferAndEarnActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * P03 account screens opened from the profile menu and the drawers: change password, CMS pages,
 * refer and earn. The user is John (user 1 of the stand-in), logged in.
 */
public class AccountScreensTest extends AppTestBase {

    /**
     * Poll timeout in milliseconds for every wait in these tests.
     */
    static final long WAIT = 10000;

    /** Logs John in: his token in the stand-in and in the session, and the configuration. */
    static void logIn(com.drarovel.all_in_one.testsupport.AppDriver app) {
        // The token string stored in tokens must equal the one setAccessToken saves, so the app's
        // requests resolve to user 1.
        JsonObject token = new JsonObject();
        token.addProperty("access_token", "Bearer john");
        token.addProperty("user_id", "1");
        app.backend.store().insert("tokens", token);
        SessionManager s = new SessionManager(app.app);
        s.setPrimaryColor("#3F51B5");
        s.createLoginSession("1", "John", "Doe", "john@example.com", "", "5550100100", "+1", "", "1", "2", "0", "NORMAL", "PHONE", "USD");
        s.setAccessToken("Bearer john");
        s.setAppConfig(Backend.ok("configuration", app.backend.store().object("configuration")));
    }

    @Before
    public void loggedIn() {
        logIn(app);
    }

    @Test
    public void changesPassword() {
        app.start(new Intent(app.app, ChangePasswordActivity.class));
        app.type("edt_o_pass", "secret12");
        app.type("edt_n_pass", "newpass99");
        app.type("edt_c_pass", "newpass99");
        app.click("ll_done_change_password");
        // A successful change must write the new password to user 1's row.
        assertTrue(app.waitUntil(() -> "newpass99".equals(app.backend.store().find("users", "id", "1").get("password").getAsString()), WAIT));
    }

    @Test
    public void wrongOldPasswordIsRefused() {
        app.start(new Intent(app.app, ChangePasswordActivity.class));
        app.type("edt_o_pass", "wrong");
        app.type("edt_n_pass", "newpass99");
        app.type("edt_c_pass", "newpass99");
        app.click("ll_done_change_password");
        // String.valueOf guards the comparison while no toast has been shown yet.
        assertTrue(app.waitUntil(() -> "The old password is incorrect".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), WAIT));
        // A refused change must leave the stored password at its earlier value.
        assertEquals("secret12", app.backend.store().find("users", "id", "1").get("password").getAsString());
    }

    @Test
    public void readsCmsPage() {
        app.start(new Intent(app.app, AboutActivity.class).putExtra("from", "2"));
        // Passes once the shown page text contains the expected sentence; extra text around it is
        // allowed.
        assertTrue(app.waitUntil(() -> app.text("abouustextv").contains("We keep only the data we need"), WAIT));
    }

    @Test
    public void showsReferralCode() {
        app.start(new Intent(app.app, ReferAndEarnActivity.class));
        assertTrue(app.waitUntil(() -> "REF1".equals(app.text("refer_code")), WAIT));
    }
}
