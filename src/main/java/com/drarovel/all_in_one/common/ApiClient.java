package com.drarovel.all_in_one.common;

import com.drarovel.all_in_one.ConfigManager;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.File;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the food, grocery and handyman services: Gson answers, RxJava 2
 * calls, an HTTP cache, and the base URL setting (ConfigManager) applied to every request.
 */
public class ApiClient {

    public Retrofit create(String baseUrl, File cacheDir, int cacheSize) {
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(new Cache(cacheDir, cacheSize))
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // Every request's full URL is rewritten by ConfigManager.applyBaseUrl before
                    // sending. HttpUrl.get throws if the result isn't a valid URL.
                    HttpUrl url = HttpUrl.get(ConfigManager.applyBaseUrl(request.url().toString()));
                    return chain.proceed(request.newBuilder().url(url).build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
