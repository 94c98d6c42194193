// Stand-in for the Apsalar analytics SDK (com.apsalar.sdk): ApSingleton. Only its context getter
// is used: the application context.
package com.apsalar.sdk;

import android.content.Context;

public class ApSingleton {

    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
