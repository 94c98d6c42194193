/*
 * Covers the two social entry points on the intro, each with its flag set through config before
 * intro. Each test seeds the account that the sign-in screen will return with a static setAccount
 * call, so no real provider is contacted. The Google account goes through GoogleSignUpActivity,
 * which asks for a phone before home. The Facebook account goes straight to home, and the test
 * checks the social_id that user/social-on-board received.
 */
package com.drarovel.all_in_one.multiService.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.signup.GoogleSignUpActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import org.json.JSONObject;
import org.junit.Test;

/** Google sign-up of a new user, Facebook sign-in of a known user. */
public class SocialTest extends OnboardingTestBase {

    @Test
    public void newGoogleAccountCompletesTheSignUp() {
        config("social.google", true);
        // Seeds the account that the Google sign-in screen returns, with social id g-2001, so the
        // flow that follows needs no network sign-in.
        SignInHubActivity.setAccount(GoogleSignInAccount.create("g-2001", "lia@example.com", "Lia", null));
        intro();
        app.click("llGoogle");
        app.waitFor(GoogleSignUpActivity.class, 10000);
        app.type("edt_enter_phone", "5550100700");
        app.click("llRegister");
        app.waitFor(MultiHomeScreenActivity.class, 10000);
        // The session's USER_ID must be the id of the backend users row created for social_id
        // g-2001, which links the stored session to the new account.
        String id = app.backend.store().find("users", "social_id", "g-2001").get("id").getAsString();
        assertEquals(id, new SessionManager(app.app).getUserDetails().get(SessionManager.USER_ID));
    }

    @Test
    public void knownFacebookAccountLogsIn() throws Exception {
        config("social.facebook", true);
        // Seeds the Facebook id and profile that the sign-in screen returns. The flow then reaches
        // home without a sign-up screen.
        FacebookActivity.setAccount("fb-1003", new JSONObject().put("id", "fb-1003").put("first_name", "Anna").put("email", "anna@example.com"));
        intro();
        app.click("llFacebook");
        app.waitFor(MultiHomeScreenActivity.class, 10000);
        // The id sent to user/social-on-board must be the seeded Facebook id.
        assertEquals("fb-1003", app.backend.lastRequest("user/social-on-board").param("social_id"));
        assertTrue(new SessionManager(app.app).isLoggedIn());
    }
}
