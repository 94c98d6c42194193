package com.drarovel.all_in_one.multiService.utils;

import com.google.gson.Gson;

/**
 * One Gson instance shared by every screen that parses an API answer.
 */
public class SingletonGson {

    private static Gson gson;

    private SingletonGson() {
    }

    /**
     * The method is synchronized, so concurrent first calls still create only one Gson. Gson
     * instances are thread-safe.
     */
    public static synchronized Gson getInstance() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }
}
