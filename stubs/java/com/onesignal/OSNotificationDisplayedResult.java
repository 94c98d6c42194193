// Stand-in for OneSignal 3.x (com.onesignal): OSNotificationDisplayedResult.
package com.onesignal;

public class OSNotificationDisplayedResult {
    public int androidNotificationId;
}
