package com.drarovel.all_in_one.integdbg;

import android.content.Intent;
import backend.Backend;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import org.junit.Test;

public class IntegDebugTest extends AppTestBase {
    @Test
    public void home() {
        SessionManager s = new SessionManager(app.app);
        s.setPrimaryColor("#3F51B5");
        s.setColorLighter("#C5CAE9");
        s.setLoadingBar("BallPulseIndicator");
        s.createLoginSession("1", "Asha", "Rao", "asha@example.com", "", "9876543210", "+91", "", "2", "", "", "NORMAL", "PHONE", "INR");
        s.setAppConfig(Backend.ok("configuration", app.backend.store().object("configuration")));
        app.start(new Intent(app.app, MultiHomeScreenActivity.class).putExtra("app_version", "1.0"));
        app.idle(5000);
        System.out.println("DUMP\n" + app.dump());
        System.out.println(app.shot("integ_home"));
    }
}
