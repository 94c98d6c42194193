// Stand-in for OneSignal 3.x (com.onesignal): JobIntentService, the base service of
// NotificationExtenderService.
package com.onesignal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobIntentService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
