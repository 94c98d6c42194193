// Stand-in for OneSignal 3.x (com.onesignal): OSPermissionState (notifications allowed).
package com.onesignal;

public class OSPermissionState {

    private final boolean enabled;

    OSPermissionState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
