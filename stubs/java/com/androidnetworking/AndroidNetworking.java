// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no registry
// here serves. Only the members the app calls (plus initialize(Context, OkHttpClient), through which the
// app hands over the client that applies its base URL).
// Requests are really sent, through OkHttp 3.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import okhttp3.OkHttpClient;

public class AndroidNetworking {

    private static OkHttpClient client;

    private AndroidNetworking() {
    }

    /** Sets the OkHttp client every request goes through (e.g. one that applies the app's base URL). */
    public static synchronized void initialize(Context context, OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** The client requests go through; a plain one until initialize is called. */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }
}
