// Stand-in for the Facebook Android SDK (facebook-core): FacebookSdk. On a device the SDK starts
// with the app, so getApplicationContext() gives the application context even before
// sdkInitialize(..).
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static Context applicationContext;
    private static String applicationId;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        // This stores only the context, while the SDK here also reads the application ID from the
        // manifest.
        applicationContext = context.getApplicationContext();
    }

    public static synchronized boolean isInitialized() {
        return applicationContext != null;
    }

    public static synchronized void setApplicationId(String id) {
        applicationId = id;
    }

    public static synchronized String getApplicationId() {
        return applicationId;
    }

    public static synchronized Context getApplicationContext() {
        if (applicationContext == null) {
            try {
                applicationContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new FacebookException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
            }
        }
        return applicationContext;
    }
}
