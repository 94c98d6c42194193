package com.drarovel.all_in_one.testsupport;

import backend.Backend;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Base of the app's tests: Robolectric (SDK from robolectric.properties, a 360x640 dp phone, native
 * graphics for screenshots), with a fresh {@link AppDriver} in {@link #app} (backend stand-in started,
 * base URL set, permissions granted, location fix set) for each test, closed after it.
 *
 * <pre>
 * public class LoginTest extends AppTestBase {
 *     &#64;Test public void logsIn() {
 *         app.start(new Intent(app.app, NewLoginActivity.class));
 *         app.type("edt_phone", "5550100"); app.click("btn_login");
 *         app.waitFor(MultiHomeScreenActivity.class, 10000);
 *         assertNotNull(app.backend.lastRequest("user/login"));
 *     }
 * }
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {

    protected AppDriver app;

    @Before
    public void startDriver() {
        app = new AppDriver();
    }

    @After
    public void closeDriver() {
        // JUnit 4 makes a new instance for each test, so app is null here only when new
        // AppDriver() threw in startDriver.
        if (app != null) app.close();
    }

    /** Asha (user 1) logged in, with the stand-in's configuration in the session, as the splash leaves it. */
    protected SessionManager loggedInAsAsha() {
        SessionManager s = new SessionManager(app.app);
        s.setPrimaryColor("#3F51B5");
        s.setLoadingBar("BallPulseIndicator");
        s.createLoginSession("1", "Asha", "Rao", "asha@example.com", "", "9876543210", "+91", "", "2", "", "", "NORMAL", "PHONE", "INR");
        // The session gets the configuration wrapped in the {"result":"1","message","data"}
        // envelope that Backend.ok builds, not the bare object.
        s.setAppConfig(Backend.ok("configuration", app.backend.store().object("configuration")));
        app.signIn("1");
        return s;
    }

    /** An access token of user 1 in the stand-in and the session: the backend knows whose wallet it is. */
    protected void token() {
        JsonObject token = new JsonObject();
        token.addProperty("access_token", "p06-1");
        token.addProperty("user_id", "1");
        app.backend.store().insert("tokens", token);
        new SessionManager(app.app).setAccessToken("p06-1");
    }

    /** The stand-in's configuration, in the stand-in and the session, with {@code option} (JSON) its only payment option. */
    protected void onlyPaymentOption(String option) {
        JsonObject config = app.backend.store().object("configuration");
        JsonArray options = new JsonArray();
        // option must be valid JSON text. Gson throws on malformed input.
        options.add(JsonParser.parseString(option));
        config.add("paymentOption", options);
        new SessionManager(app.app).setAppConfig(Backend.ok("configuration", config));
    }
}
