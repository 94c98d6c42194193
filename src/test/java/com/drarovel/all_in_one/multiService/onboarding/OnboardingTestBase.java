package com.drarovel.all_in_one.multiService.onboarding;

import com.drarovel.all_in_one.multiService.ui.intoScreen.IntroActivity;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/** Onboarding tests: the stored configuration set as a test needs, then the app started at the intro. */
abstract class OnboardingTestBase extends AppTestBase {

    /** Sets a value of the stored configuration, e.g. config("login.otp", true). */
    void config(String path, Object value) {
        JsonObject o = app.backend.store().object("configuration");
        String[] keys = path.split("\\.");
        // Every key but the last must already name an object inside "configuration":
        // getAsJsonObject gives null for a missing key, and the next step then throws.
        for (int i = 0; i < keys.length - 1; i++) o = o.getAsJsonObject(keys[i]);
        // Booleans stay JSON booleans. Any other value is stored as its string, so config("x", 5)
        // stores "5".
        JsonElement v = value instanceof Boolean ? new JsonPrimitive((Boolean) value) : new JsonPrimitive(String.valueOf(value));
        o.add(keys[keys.length - 1], v);
    }

    /** Starts the app as its icon does and waits for the intro. */
    IntroActivity intro() {
        app.startLauncher();
        return app.waitFor(IntroActivity.class, 20000);
    }

    /** The last one-time code the backend sent to userName. */
    String otpFor(String userName) {
        // Waits up to 10 s for a code row for this user, then reads it with a second lookup.
        app.waitUntil(() -> app.backend.store().find("otps", "user_name", userName) != null, 10000);
        return app.backend.store().find("otps", "user_name", userName).get("code").getAsString();
    }
}
