package com.drarovel.all_in_one.common;

import android.content.Context;

/**
 * The device's network connection, handed to the view models.
 */
public class NetworkConnection {

    /**
     * Held for this object's whole lifetime.
     */
    private final Context context;

    public NetworkConnection(Context context) {
        this.context = context;
    }
}
