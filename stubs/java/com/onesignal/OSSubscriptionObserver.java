// Stand-in for OneSignal 3.x (com.onesignal): OSSubscriptionObserver.
package com.onesignal;

public interface OSSubscriptionObserver {
    void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges);
}
