/*
 * Covers what the intro screen offers before any login: its pages, the language picker, the guest
 * skip and the operator's pin login. Each test calls the base class's intro first (after any
 * config), then drives views by id and waits on the backend's request log, its store or the
 * SessionManager. A language change and a pin login both send the app back through the splash, so
 * those tests wait for IntroActivity to return before they check what the splash loaded.
 */
package com.drarovel.all_in_one.multiService.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import androidx.viewpager.widget.ViewPager;
import com.drarovel.all_in_one.PreviewLoginActivity;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.intoScreen.IntroActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The intro pages and language, the guest, the operator preview login. */
public class IntroTest extends OnboardingTestBase {

    @Test
    public void pagesFollowTheConfigurationAndAPickedLanguageRestartsTheSplash() {
        intro();
        // With the default configuration the pager holds exactly three pages.
        assertEquals(3, ((ViewPager) app.view("viewpager")).getAdapter().getCount());
        ((ViewPager) app.view("viewpager")).setCurrentItem(2);
        app.click("spinnerLanugage");
        ((ListView) app.view("select_dialog_listview")).performItemClick(null, 1, 1);
        assertEquals("es", new SessionManager(app.app).getLanguage());
        // the splash runs again and fetches the strings of the new language, then the intro is back
        app.waitUntil(() -> "es".equals(app.backend.lastRequest("user/getString").param("loc")), 20000);
        app.waitFor(IntroActivity.class, 20000);
        // ... whose Spanish strings the intro shows
        app.click("spinnerLanugage");
        // The dialog title in Spanish proves that the fetched strings, and not only the stored
        // language, reached the restarted intro.
        assertEquals("Seleccionar idioma", app.text("alertTitle"));
    }

    @Test
    public void skipLogsInAsGuest() {
        // skip_login has to be on for the skip path the test taps.
        config("login.skip_login", true);
        intro();
        app.click("Skip_Layout");
        app.waitFor(MultiHomeScreenActivity.class, 10000);
        assertTrue(new SessionManager(app.app).isguestUser());
        // A guest is recorded in two places: the local session flag, and a users row with is_guest
        // true in the backend store.
        assertTrue(app.backend.store().find("users", "is_guest", true) != null);
    }

    @Test
    public void previewLoginSwapsThePinForTheMerchantKeys() {
        intro();
        // merchant_logout on the intro opens the operator's pin login, not a user login.
        app.click("merchant_logout");
        app.waitFor(PreviewLoginActivity.class, 5000);
        app.type("password_edt", "1111");
        app.click("login");
        // A wrong pin must end in the "Invalid access pin" toast and store no keys.
        app.waitUntil(() -> "Invalid access pin".equals(ShadowToast.getTextOfLatestToast()), 10000);
        app.type("password_edt", "24680");
        app.click("login");
        // The right pin swaps in the merchant keys: the public key is stored first, and the wait
        // ends on it.
        app.waitUntil(() -> "pk_demo_merchant".equals(new SessionManager(app.app).getMerchantPublicKey()), 10000);
        app.waitFor(IntroActivity.class, 20000); // through the splash again
        // The secret key is only checked after the splash has run again, once both keys are in the
        // session.
        assertEquals("sk_demo_merchant", new SessionManager(app.app).getMerchantSecretKey());
    }
}
