/*
 * Sets up the application process once at start. onCreate applies a non-empty stored base URL,
 * sets up networking so that every request's URL passes through ConfigManager, and builds the
 * application component. The static addToDataBase then records picked places in the session
 * through the saved instance.
 */
package com.drarovel.all_in_one.common;

import android.app.Application;

import com.androidnetworking.AndroidNetworking;
import com.drarovel.all_in_one.ConfigManager;
import com.drarovel.all_in_one.ModelRecentSearch;
import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.common.di.components.DaggerApplicationComponent;
import com.drarovel.all_in_one.common.di.modules.ApplicationModule;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import okhttp3.OkHttpClient;

/**
 * The application: builds the application component the feature components depend on, applies a
 * stored base URL (also to Fast Android Networking's requests), and keeps the recently picked places.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Saved before anything else, because addToDataBase reaches the application only through
        // this field. It is null until onCreate has run.
        instance = this;
        SessionManager sessionManager = new SessionManager(this);
        // An empty stored base URL leaves ConfigManager's current base URL as it is.
        if (!sessionManager.getBaseUrl().equalsIgnoreCase("")) {
            ConfigManager.setBaseUrl(sessionManager.getBaseUrl());
        }
        // The interceptor rewrites each request's URL through ConfigManager.applyBaseUrl at the
        // moment that request is sent, not once here.
        AndroidNetworking.initialize(this, new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(ConfigManager.applyBaseUrl(chain.request().url().toString())).build()))
                .build());
        // Built last and kept in a public field so that feature components can depend on it.
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    /**
     * Adds a picked place to the session's recent places.
     */
    public static void addToDataBase(String addressName, String addressDescription, String latitude,
                                     String longitude, String placeId, String type) {
        new SessionManager(instance).addRecentPlace(
                new ModelRecentSearch(addressName, addressDescription, latitude, longitude, placeId, type));
    }
}
