// Stand-in for the Facebook Android SDK (facebook-common): FacebookActivity, the login dialog that
// LoginManager opens. There is no Facebook here: it logs in the account that the run or test gave
// with setAccount(userId, profile) (RESULT_OK), else the user cancels. The profile (the Graph
// "/me" fields: id, first_name, last_name, email ...) is what GraphRequest.newMeRequest answers.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.UUID;

public class FacebookActivity extends Activity {

    static final String EXTRA_USER_ID = "com.facebook.user_id";
    static final String EXTRA_TOKEN = "com.facebook.access_token";

    private static String userId;
    private static JSONObject profile;

    /** The account the next login hands back (null userId: the user cancels). */
    public static synchronized void setAccount(String id, JSONObject me) {
        userId = id;
        profile = me;
    }

    /** The Graph profile of the user, null when none was given. */
    static synchronized JSONObject profileOf(String id) {
        return id != null && id.equals(userId) ? profile : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id;
        synchronized (FacebookActivity.class) {
            id = userId;
        }
        if (id != null) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_USER_ID, id).putExtra(EXTRA_TOKEN, "EAA" + UUID.randomUUID()));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** The access token in a login result, null when the login was cancelled. */
    public static AccessToken tokenFrom(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_USER_ID) == null) return null;
        return new AccessToken(data.getStringExtra(EXTRA_TOKEN), FacebookSdk.getApplicationId(), data.getStringExtra(EXTRA_USER_ID));
    }
}
