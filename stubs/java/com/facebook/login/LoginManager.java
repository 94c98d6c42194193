// Stand-in for the Facebook Android SDK (facebook-login): LoginManager. The login opens the
// stand-in FacebookActivity for a result; the result reaches the registered callback through the
// app's CallbackManager.onActivityResult (onSuccess with the account's token, else onCancel).
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.CallbackManagerImpl;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {

    /** The login's request code (the SDK's 0xface). */
    public static final int REQUEST_CODE = 0xface;

    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(REQUEST_CODE, (resultCode, data) -> {
            AccessToken token = FacebookActivity.tokenFrom(data);
            if (resultCode == Activity.RESULT_OK && token != null) callback.onSuccess(new LoginResult(token));
            else callback.onCancel();
            return true;
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(activity, FacebookActivity.class)
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions)), REQUEST_CODE);
    }
}
