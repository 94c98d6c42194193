/*
 * Covers phone sign-up from the intro: the form, the one-time code screen and the mismatch check
 * made before anything is sent. fillForm fills every field the same way each time, and only the
 * confirmation varies, so each test chooses a matching or a differing password. With
 * register.user_phone_otp on, a valid form leads to OtpScreenActivity, and only the code creates
 * the user and opens home.
 */
package com.drarovel.all_in_one.multiService.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.otpScreen.OtpScreenActivity;
import com.drarovel.all_in_one.multiService.ui.signup.SignUpScreenActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Signing up with the phone, verified by a one-time code. */
public class SignUpTest extends OnboardingTestBase {

    /**
     * Runs the intro, opens sign-up, fills the form with fixed values and the given confirmation,
     * ticks checkBox and submits, without waiting for the result.
     */
    private void fillForm(String confirmPassword) {
        intro();
        app.click("btnSignUp");
        app.waitFor(SignUpScreenActivity.class, 5000);
        app.type("your_first_name_edit", "Mia");
        app.type("your_last_name_edit", "Ray");
        app.type("email_edttt", "mia@example.com");
        app.type("edt_enter_phone", "5550100500");
        app.type("edt_pass_signup", "secret99");
        app.type("edt_confirm_pass_signup", confirmPassword);
        app.click("checkBox");
        app.click("ll_register");
    }

    @Test
    public void signUpWithTheCodeCreatesTheUserAndOpensHome() {
        config("register.user_phone_otp", true);
        fillForm("secret99");
        app.waitFor(OtpScreenActivity.class, 10000);
        // The code is looked up for the typed ten digits with a +1 prefix, the number this form
        // sends.
        app.type("edit_verify_otp", otpFor("+15550100500"));
        app.click("otp_register");
        app.waitFor(MultiHomeScreenActivity.class, 10000);
        // The new users row is found by the typed email, which shows that the form fields, not
        // only the phone, reached the backend.
        assertEquals("Mia", app.backend.store().find("users", "email", "mia@example.com").get("first_name").getAsString());
        assertTrue(new SessionManager(app.app).isLoggedIn());
    }

    @Test
    public void passwordsThatDifferAreNotSent() {
        config("register.user_phone_otp", true);
        fillForm("other999");
        assertEquals(app.app.getString(R.string.password_not_match), ShadowToast.getTextOfLatestToast());
        // A null lastRequest for user/otp proves that the mismatch is caught before any code is
        // requested.
        assertNull(app.backend.lastRequest("user/otp"));
    }
}
