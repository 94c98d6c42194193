/*
 * Starts the app from its launcher and waits up to 30 seconds for the intro screen. It then checks
 * that the splash step copied the backend's configured user primary color into the session and
 * asked the backend for the app's strings.
 */
package com.drarovel.all_in_one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.drarovel.all_in_one.multiService.ui.intoScreen.IntroActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import org.junit.Test;

/** The program starts from the launcher (MultiServiceSplashScreen) and reaches the intro screen. */
public class StartTest extends AppTestBase {

    @Test
    public void splashFetchesConfigurationAndStringsThenShowsIntro() {
        app.startLauncher();
        app.waitFor(IntroActivity.class, 30000);

        // The expected color is read from the backend's own configuration object, so the check
        // holds whatever color the store is seeded with.
        String primary = app.backend.store().object("configuration").getAsJsonObject("theme_cofig")
                .get("primary_color_user").getAsString();
        assertEquals(primary, new SessionManager(app.app).getPrimaryColor());
        assertNotNull(app.backend.lastRequest("user/getString"));
    }
}
