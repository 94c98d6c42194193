// Stand-in for OneSignal 3.x (com.onesignal): OSPermissionSubscriptionState.
package com.onesignal;

public class OSPermissionSubscriptionState {

    private final OSPermissionState permissionStatus;
    private final OSSubscriptionState subscriptionStatus;

    OSPermissionSubscriptionState(OSPermissionState permissionStatus, OSSubscriptionState subscriptionStatus) {
        this.permissionStatus = permissionStatus;
        this.subscriptionStatus = subscriptionStatus;
    }

    public OSPermissionState getPermissionStatus() {
        return permissionStatus;
    }

    public OSSubscriptionState getSubscriptionStatus() {
        return subscriptionStatus;
    }
}
