package com.drarovel.all_in_one.taxi;

import backend.Backend;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import org.junit.Before;

/** The taxi tests' start: Asha logged in, with the stand-in's configuration in the session. */
abstract class TaxiTestBase extends AppTestBase {

    static final long WAIT = 10000;

    @Before
    public void loggedIn() {
        SessionManager s = new SessionManager(app.app);
        s.setPrimaryColor("#3F51B5");
        s.setLoadingBar("BallPulseIndicator");
        s.createLoginSession("1", "Asha", "Rao", "asha@example.com", "", "9876543210", "+91", "", "2", "", "", "NORMAL", "PHONE", "INR");
        s.setAppConfig(Backend.ok("configuration", app.backend.store().object("configuration")));
    }
}
