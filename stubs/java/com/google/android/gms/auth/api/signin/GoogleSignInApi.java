// Stand-in for Google Play services auth: GoogleSignInApi (Auth.GoogleSignInApi). The sign-in
// intent opens the stand-in account chooser (internal.SignInHubActivity), which hands back the
// account that the run or test gave it, else cancels.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {

    /** Status code of a sign-in the user cancelled (GoogleSignInStatusCodes.SIGN_IN_CANCELLED). */
    public static final int SIGN_IN_CANCELLED = 12501;

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(client.getContext(), SignInHubActivity.class);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null
                : (GoogleSignInAccount) data.getParcelableExtra(SignInHubActivity.EXTRA_ACCOUNT);
        if (account == null) {
            return new GoogleSignInResult(null, new Status(SIGN_IN_CANCELLED, "Sign in cancelled"));
        }
        return new GoogleSignInResult(account, Status.RESULT_SUCCESS);
    }

    /**
     * Does nothing: unlike Play services, no user is signed out.
     */
    public void signOut(GoogleApiClient client) {
    }
}
