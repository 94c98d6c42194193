package com.drarovel.all_in_one.taxi.socketManager;

import android.content.Context;

/**
 * The one connection to the tracking socket (ATS); the screens listen on it for the driver's moves.
 */
public class AtsConnectionManager {

    private static AtsConnectionManager atsConnectionManager;
    private AtsEventManager atsEventManager;

    public interface AtsConnectionListener {
        void onConnect(AtsEventManager atsEventManager);

        void onDisconnect();
    }

    /**
     * Made on the first call; every later call gets the same instance.
     */
    public static AtsConnectionManager getConnectionInstance() {
        if (atsConnectionManager == null) {
            atsConnectionManager = new AtsConnectionManager();
        }
        return atsConnectionManager;
    }

    /**
     * The event manager is made once and reused. onConnect runs at once on every call, repeated
     * calls included, always with that same event manager.
     */
    public void makeConnection(Context context, AtsConnectionListener listener) {
        if (atsEventManager == null) {
            atsEventManager = new AtsEventManager();
        }
        listener.onConnect(atsEventManager);
    }
}
