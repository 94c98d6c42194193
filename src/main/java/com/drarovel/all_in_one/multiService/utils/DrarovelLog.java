package com.drarovel.all_in_one.multiService.utils;

import android.util.Log;

/**
 * The app's log calls, tagged by the calling screen.
 */
public class DrarovelLog {

    public static void logE(String tag, String message) {
        // The concatenation logs a null message as the text "null".
        Log.e(tag, "" + message);
    }

    /**
     * This logs a null message as "null".
     */
    public static void logD(String tag, String message) {
        Log.d(tag, "" + message);
    }

    public static void logI(String tag, String message) {
        Log.i(tag, "" + message);
    }
}
