// Stand-in for FirebaseUI Auth (com.firebase.ui.auth): IdpResponse, the outcome that
// KickoffActivity hands back (the signed-in phone number, or an error code).
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {

    static final String EXTRA_PHONE = "com.firebase.ui.auth.phone";
    static final String EXTRA_ERROR_CODE = "com.firebase.ui.auth.error_code";

    /** ErrorCodes of the 2.x API. */
    static final int NO_NETWORK = 10;
    static final int UNKNOWN_ERROR = 20;

    private final String phoneNumber;
    private final int errorCode;

    private IdpResponse(String phoneNumber, int errorCode) {
        this.phoneNumber = phoneNumber;
        this.errorCode = errorCode;
    }

    /** The response in a result intent; null when the user backed out. */
    public static IdpResponse fromResultIntent(Intent resultIntent) {
        if (resultIntent == null || !resultIntent.hasExtra(EXTRA_ERROR_CODE)) return null;
        return new IdpResponse(resultIntent.getStringExtra(EXTRA_PHONE), resultIntent.getIntExtra(EXTRA_ERROR_CODE, UNKNOWN_ERROR));
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /** 0 on success, else NO_NETWORK (10) or UNKNOWN_ERROR (20). */
    public int getErrorCode() {
        return errorCode;
    }
}
