package com.drarovel.all_in_one;

import okhttp3.HttpUrl;

/**
 * The base URL setting. When set (from SessionManager's stored BASE_URL), its scheme, host and port
 * replace those of every URL the API layer calls; path and query stay.
 */
public class ConfigManager {

    private static String baseUrl = "";

    public static void setBaseUrl(String url) {
        // A null url is stored as an empty setting, never as null.
        baseUrl = url == null ? "" : url;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String applyBaseUrl(String url) {
        HttpUrl base = HttpUrl.parse(baseUrl);
        HttpUrl target = HttpUrl.parse(url);
        if (base != null && target == null && base.resolve(url) != null) {
            // a path the code names without a host (e.g. "api/user/bus-booking/home-screen")
            return base.resolve(url).toString();
        }
        // Without a usable base, or with a target that neither parses nor resolves, the url is
        // returned unchanged.
        if (base == null || target == null) {
            return url;
        }
        // HttpUrl.port() gives the scheme's default port when none is written, so the base's port
        // always replaces the target's, even a custom one.
        return target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }
}
