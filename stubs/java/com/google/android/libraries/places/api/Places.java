// Stand-in for the Places SDK for Android (com.google.android.libraries.places): Places.
// Autocomplete and details are asked of the Google web services' place endpoints
// (maps/api/place/autocomplete/json, maps/api/place/details/json) on the base URL: the one set
// with setBaseUrl(..), else the app's ConfigManager base URL setting, else Google's own host.
package com.google.android.libraries.places.api;

import android.content.Context;
import android.net.Uri;

public final class Places {

    private static final String GOOGLE = "https://maps.googleapis.com";
    private static final String APP_CONFIG = "com.drarovel.all_in_one.ConfigManager";

    private static String apiKey;
    private static String baseUrl;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    /** The base URL (scheme, host, port) of the place web services; null: the app's setting. */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /** https://maps.googleapis.com/{path} with the base URL's scheme, host and port. */
    public static Uri.Builder webServiceUrl(String path) {
        Uri base = Uri.parse(resolveBaseUrl());
        Uri.Builder b = new Uri.Builder().scheme(base.getScheme()).encodedAuthority(base.getEncodedAuthority())
                .appendEncodedPath(path);
        if (apiKey != null) b.appendQueryParameter("key", apiKey);
        return b;
    }

    private static String resolveBaseUrl() {
        if (baseUrl != null && !baseUrl.isEmpty()) return baseUrl;
        try {
            Object url = Class.forName(APP_CONFIG).getMethod("getBaseUrl").invoke(null);
            if (url != null && !url.toString().isEmpty()) return url.toString();
        } catch (ReflectiveOperationException | LinkageError e) {
            // no app setting: Google's own host
        }
        return GOOGLE;
    }
}
