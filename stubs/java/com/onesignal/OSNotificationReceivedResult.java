// Stand-in for OneSignal 3.x (com.onesignal): OSNotificationReceivedResult, a received push.
package com.onesignal;

public class OSNotificationReceivedResult {
    public OSNotificationPayload payload;
    public boolean isAppInFocus;
    public boolean restoring;
}
