// Stand-in for OneSignal 3.x (com.onesignal): NotificationExtenderService, the app's hook on each
// received push. OneSignal.deliver(..) creates the app's subclass and calls onNotificationProcessing.
package com.onesignal;

public abstract class NotificationExtenderService extends JobIntentService {

    /** Returns true when the app showed (or dropped) the notification itself. */
    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult);
}
