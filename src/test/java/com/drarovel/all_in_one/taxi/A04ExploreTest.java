package com.drarovel.all_in_one.taxi;

import android.content.Intent;
import backend.Backend;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import org.junit.Before;
import org.junit.Test;

public class A04ExploreTest extends AppTestBase {
    @Before
    public void loggedIn() {
        SessionManager s = new SessionManager(app.app);
        s.setPrimaryColor("#3F51B5");
        s.setLoadingBar("BallPulseIndicator");
        s.createLoginSession("1", "Asha", "Rao", "asha@example.com", "", "9876543210", "+91", "", "2", "", "", "NORMAL", "PHONE", "INR");
        s.setAppConfig(Backend.ok("configuration", app.backend.store().object("configuration")));
    }

    private void show(Class<?> c, Intent i) {
        try {
            app.start(i);
            app.idle(3000);
        } catch (Throwable t) {
            System.out.println("XX " + c.getSimpleName() + " FAILED " + t);
            t.printStackTrace(System.out);
        }
        System.out.println("XX " + c.getSimpleName() + " top=" + app.current());
        for (backend.Request r : app.backend.requests()) System.out.println("XX req " + r);
        System.out.println(app.dump());
    }

    @Test public void newHome() { show(com.drarovel.all_in_one.taxiNewDesigns.NewTaxiHomeActivity.class, new Intent(app.app, com.drarovel.all_in_one.taxiNewDesigns.NewTaxiHomeActivity.class).putExtra("HomeScreen", "1")); }
    @Test public void oldHome() { show(com.drarovel.all_in_one.taxi.activities.MainActivity.class, new Intent(app.app, com.drarovel.all_in_one.taxi.activities.MainActivity.class)); }
    @Test public void boltHome() { show(com.drarovel.all_in_one.taxi.boltui.BoltMainActivity.class, new Intent(app.app, com.drarovel.all_in_one.taxi.boltui.BoltMainActivity.class)); }
}
