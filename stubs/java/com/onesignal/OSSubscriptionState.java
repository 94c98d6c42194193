// Stand-in for OneSignal 3.x (com.onesignal): OSSubscriptionState (the device's player id and
// push token).
package com.onesignal;

public class OSSubscriptionState {

    private final String userId;
    private final String pushToken;
    private final boolean userSubscriptionSetting;

    OSSubscriptionState(String userId, String pushToken, boolean userSubscriptionSetting) {
        this.userId = userId;
        this.pushToken = pushToken;
        this.userSubscriptionSetting = userSubscriptionSetting;
    }

    public String getUserId() {
        return userId;
    }

    public String getPushToken() {
        return pushToken;
    }

    public boolean getUserSubscriptionSetting() {
        return userSubscriptionSetting;
    }

    public boolean getSubscribed() {
        return userId != null && pushToken != null && userSubscriptionSetting;
    }
}
