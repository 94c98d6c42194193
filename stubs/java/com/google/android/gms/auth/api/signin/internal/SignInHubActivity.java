// Stand-in for Google Play services auth: the Google account chooser that
// Auth.GoogleSignInApi.getSignInIntent(..) opens. There is no Play services account here: it hands
// back the account that the run or test gave with setAccount(..) (RESULT_OK), else it cancels.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class SignInHubActivity extends Activity {

    public static final String EXTRA_ACCOUNT = "googleSignInAccount";

    private static GoogleSignInAccount account;

    /** The account that the next sign-in hands back; null makes it cancel. */
    public static void setAccount(GoogleSignInAccount signedIn) {
        account = signedIn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (account != null) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACCOUNT, account));
        } else {
            setResult(RESULT_CANCELED, new Intent());
        }
        finish();
    }
}
