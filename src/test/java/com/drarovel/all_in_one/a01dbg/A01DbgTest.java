package com.drarovel.all_in_one.a01dbg;

import android.content.Intent;
import backend.Backend;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import org.junit.Before;
import org.junit.Test;

/** Temporary (a01 debugging); removed before the report. */
public class A01DbgTest extends AppTestBase {
    @Before
    public void loggedIn() {
        SessionManager s = new SessionManager(app.app);
        s.setPrimaryColor("#3F51B5");
        s.setColorLighter("#C5CAE9");
        s.setLoadingBar("BallPulseIndicator");
        s.createLoginSession("1", "Asha", "Rao", "asha@example.com", "", "9876543210", "+91", "", "2", "", "", "NORMAL", "PHONE", "INR");
        s.setAppConfig(Backend.ok("configuration", app.backend.store().object("configuration")));
    }

    @Test
    public void search() {
        app.start(new Intent(app.app, MultiHomeScreenActivity.class).putExtra("app_version", "1.0"));
        app.idle(4000);
        System.out.println("DBG1 " + app.current() + "\n" + app.dump());
        app.click("menu_order");
        app.idle(4000);
        androidx.fragment.app.Fragment f = ((MultiHomeScreenActivity) app.current()).getSupportFragmentManager().findFragmentById(com.drarovel.all_in_one.R.id.container);
        System.out.println("DBG2 " + f + " " + f.getChildFragmentManager().getFragments() + "\n" + app.dump());
    }
}
