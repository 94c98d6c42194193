package com.drarovel.all_in_one.testsupport;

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
        if (app != null) app.close();
    }
}
