package com.drarovel.all_in_one.taxi.activities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the timestamps (seconds since 1970) that the chat messages carry.
 */
public class TimeUtils {
    public static String getString(Long timestamp, String pattern) {
        // Seconds become milliseconds, e.g. 90 becomes 90000. A null timestamp throws on unboxing.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timestamp * 1000));
    }
}
