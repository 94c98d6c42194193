// Stand-in for FirebaseUI Auth (com.firebase.ui.auth, the 2.x/3.x API with the phone provider):
// AuthUI. The sign-in intent opens the stand-in KickoffActivity, which signs in, through the
// Firebase Auth stand-in, the phone number that the run or test gave with setPhoneNumber(..).
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class AuthUI {

    private static final AuthUI INSTANCE = new AuthUI();
    private static String phoneNumber;

    private AuthUI() {
    }

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    /** The number (+E.164) the user enters in the next phone sign-in; null: the user backs out. */
    public static void setPhoneNumber(String number) {
        phoneNumber = number;
    }

    static String getPhoneNumber() {
        return phoneNumber;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public static final class IdpConfig {

        private final String providerId;

        private IdpConfig(String providerId) {
            this.providerId = providerId;
        }

        public String getProviderId() {
            return providerId;
        }

        public static final class Builder {
            private final String providerId;

            public Builder(String providerId) {
                this.providerId = providerId;
            }

            public IdpConfig build() {
                return new IdpConfig(providerId);
            }
        }
    }

    public final class SignInIntentBuilder {

        private final ArrayList<String> providers = new ArrayList<>();

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> configs) {
            providers.clear();
            for (IdpConfig c : configs) providers.add(c.getProviderId());
            return this;
        }

        public Intent build() {
            return new Intent(application(), KickoffActivity.class)
                    .putStringArrayListExtra(KickoffActivity.EXTRA_PROVIDERS, providers);
        }
    }

    /** The app's context (the SDK takes it from the default FirebaseApp, started with the app). */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
