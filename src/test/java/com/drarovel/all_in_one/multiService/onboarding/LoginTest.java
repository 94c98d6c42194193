/*
 * Covers logging in by phone and password, by one-time code and as a demo user, face recognition
 * on a later launch, and resetting a forgotten password. The base class provides config for dotted
 * configuration keys, intro for the first screen and otpFor for the code sent to a phone number;
 * config has to run before the screen that reads it opens. Success is checked through the activity
 * reached, the session's logged-in flag and the backend's requests and rows.
 */
package com.drarovel.all_in_one.multiService.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.MultiServiceSplashScreen;
import com.drarovel.all_in_one.multiService.ui.demo.DemoActivity;
import com.drarovel.all_in_one.multiService.ui.forgotpassword.NewForgotPassoword;
import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;
import com.drarovel.all_in_one.multiService.ui.otpScreen.OtpScreenActivity;
import com.drarovel.all_in_one.multiService.ui.resetPassword.ResetPasswordActivity;
import com.drarovel.all_in_one.multiService.ui.verifyOtpForLogin.VerifyOtpForLogin;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.hbb20.CountryCodePicker;
import org.junit.Test;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

/** Logging in with a password, a one-time code, as demo; resetting the password. */
public class LoginTest extends OnboardingTestBase {

    private NewLoginActivity loginScreen() {
        // With email login off, the login field takes a phone number.
        config("login.email", false);
        intro();
        app.click("llLogin");
        return app.waitFor(NewLoginActivity.class, 5000);
    }

    private void logInAsJohn(String password) {
        loginScreen();
        app.type("edt_phone_login", "9876500100");
        app.type("edt_pass_login", password);
        app.click("login_btn");
    }

    @Test
    public void phoneAndPasswordLogInAndTheSessionResumesAtHome() {
        logInAsJohn("secret12");
        app.waitFor(MultiHomeScreenActivity.class, 10000);
        SessionManager session = new SessionManager(app.app);
        assertTrue(session.isLoggedIn());
        // The typed 9876500100 reaches the server as +919876500100, and the session's currency is
        // INR.
        assertEquals("+919876500100", app.backend.lastRequest("user/on-board").param("phone"));
        assertEquals("INR", session.getUserDetails().get(SessionManager.CURRENCY)); // as the amounts carry it

        // Launching again with the saved session goes straight back to the home.
        app.startLauncher();
        app.waitFor(MultiHomeScreenActivity.class, 20000);
    }

    @Test
    public void withFaceRecognitionTheResumedSessionWaitsForARecognisedFace() {
        faceRecognitionPromptOnRelaunch();
        // A failed prompt keeps the splash in front; a recognised face then continues to the home.
        app.biometric("fail");
        assertTrue(app.current() instanceof MultiServiceSplashScreen);
        app.biometric("ok");
        app.waitFor(MultiHomeScreenActivity.class, 10000);
    }

    /** Logs John in, turns face recognition on and launches the app again, up to its prompt. */
    private void faceRecognitionPromptOnRelaunch() {
        logInAsJohn("secret12");
        app.waitFor(MultiHomeScreenActivity.class, 10000);
        // Switched on after the first login, so it only applies on the relaunch.
        config("general_config.user_face_recognition", true);
        app.startLauncher();
        assertTrue(app.waitUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null, 20000));
    }

    @Test
    public void withFaceRecognitionALockedOutPromptClosesTheSplash() {
        faceRecognitionPromptOnRelaunch();
        MultiServiceSplashScreen splash = (MultiServiceSplashScreen) app.current();
        // A lockout error from the prompt makes the splash finish.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts");
        assertTrue(app.waitUntil(splash::isFinishing, 10000));
    }

    @Test
    public void wrongPasswordIsRefused() {
        logInAsJohn("wrong-pass");
        // A wrong password shows a toast, stays on the login screen and leaves the session logged
        // out.
        assertTrue(app.waitUntil(() -> "Invalid password".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(app.current() instanceof NewLoginActivity);
        assertEquals(false, new SessionManager(app.app).isLoggedIn());
    }

    @Test
    public void oneTimeCodeLogsIn() {
        config("login.otp", true);
        loginScreen();
        app.type("edt_phone_login", "9876500100");
        app.click("btnLoginWithOtp");
        app.waitFor(VerifyOtpForLogin.class, 10000);
        // The code is the one issued for the full number with its country prefix.
        app.type("edit_verify_otp", otpFor("+919876500100"));
        app.click("btn_otp_screen");
        app.waitFor(MultiHomeScreenActivity.class, 10000);
        assertTrue(new SessionManager(app.app).isLoggedIn());
    }

    @Test
    public void demoLoginCreatesADemoUser() {
        config("general_config.demo", true);
        intro();
        app.click("btnLoginDemo");
        app.waitFor(DemoActivity.class, 5000);
        app.type("demo_namel", "Dee");
        app.type("demo_phone", "5550100999");
        app.click("demoLayout");
        app.waitFor(MultiHomeScreenActivity.class, 10000);
        // A new user flagged as demo is stored with the name typed.
        assertEquals("Dee", app.backend.store().find("users", "is_demo", true).get("first_name").getAsString());
    }

    @Test
    public void forgottenPasswordIsReplacedAfterTheCode() {
        config("register.user_phone_otp", true);
        loginScreen();
        app.click("forgot_password");
        app.waitFor(NewForgotPassoword.class, 5000);
        ((CountryCodePicker) app.view("ccp")).setCountryForNameCode("IN");
        app.type("edt_phone_login", "9876500100");
        app.click("btnContinue");
        app.waitFor(OtpScreenActivity.class, 10000);
        app.type("edit_verify_otp", otpFor("+919876500100"));
        app.click("otp_register");
        app.waitFor(ResetPasswordActivity.class, 5000);
        app.type("edt_pass_login", "newpass99");
        app.type("edt_confirm_pass_login", "newpass99");
        app.click("login_btn");
        // The wait's result is not asserted; the assertEquals on the next line does the check.
        app.waitUntil(() -> "newpass99".equals(app.backend.store().find("users", "id", 1).get("password").getAsString()), 10000);
        assertEquals("newpass99", app.backend.store().find("users", "id", 1).get("password").getAsString());
    }
}
