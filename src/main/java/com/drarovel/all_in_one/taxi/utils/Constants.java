package com.drarovel.all_in_one.taxi.utils;

/**
 * Flags the taxi screens set while they are open, read by the push handler to route a push.
 */
public class Constants {
    /**
     * Process-wide statics: a screen that sets one has to clear it again when it closes.
     */
    public static boolean IS_TRACING_ACTIVITY_OPEN = false;
    public static boolean IS_FARE_ACTIVITY_OPEN = false;
    public static int rideLoaderActivity = 0;
}
