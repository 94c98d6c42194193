/*
 * Turns the app's API calls into OkHttp requests and hands their answers back to a screen on the
 * main thread. Each public entry point only chooses a body (a form, multipart, or none for a GET)
 * and a header set. send then applies the base URL, reports the running state and queues the call;
 * once an answer arrives, it logs the answer and posts deliver to the main thread. deliver sorts
 * each answer by HTTP code and the JSON "result" field. The client and the main-thread handler are
 * static and shared by every instance, while the fetchers belong to each instance.
 */
package com.drarovel.all_in_one.multiService.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.drarovel.all_in_one.ConfigManager;
import com.drarovel.all_in_one.database.AnalyticsDbManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's API layer. Each call is sent asynchronously and answered on the main thread through
 * the fetcher, keyed by the method name the caller gives:
 * onAPIRunningState(0) when the request starts, (2) when the answer came, (3) when none came;
 * then onFetchComplete(body text) or, for an answer with "result" 0 (or an HTTP error),
 * onFetchResultZero(message). An answer with "result" 2 goes to the Google fetcher when one is given.
 * The base URL setting (ConfigManager, else the session's stored BASE_URL) replaces scheme, host and
 * port of every URL. Each answered call is kept in the API log (AnalyticsDbManager).
 */
public class ApiManagerNew {

    /**
     * State codes passed to onAPIRunningState; screens compare against the raw numbers, for
     * example 0 to show a loader.
     */
    private static final int STATE_RUNNING = 0;
    private static final int STATE_FINISHED = 2;
    private static final int STATE_FAILED = 3;

    /**
     * A single client for the whole app, so connections and threads are pooled across all
     * instances.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Every fetcher callback goes through this handler, so screens can touch their views directly.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final APIFETCHER apiFetcher;
    /**
     * Optional; without it, a result-2 answer goes to onFetchComplete like any other success.
     */
    private APIFETCHER_FOR_GOOGLE apiFetcherForGoogle;
    private final Context context;

    public ApiManagerNew(APIFETCHER apiFetcher, Context context) {
        this.apiFetcher = apiFetcher;
        this.context = context;
    }

    public ApiManagerNew(APIFETCHER apiFetcher, APIFETCHER_FOR_GOOGLE apiFetcherForGoogle, Context context) {
        this(apiFetcher, context);
        this.apiFetcherForGoogle = apiFetcherForGoogle;
    }

    /**
     * Sends the params as a form body with the signed-in user's headers taken from the session.
     */
    public void _post(String methodName, String url, Map<String, ?> params, SessionManager sessionManager) {
        send(methodName, url, formBody(params), userHeaders(sessionManager), sessionManager, params);
    }

    /**
     * Same form body, but the only headers are the merchant public and secret keys, not the user's
     * headers.
     */
    public void _post_with_secreteonly(String methodName, String url, Map<String, ?> params, SessionManager sessionManager) {
        send(methodName, url, formBody(params), secretHeaders(sessionManager), sessionManager, params);
    }

    /**
     * Like the two methods below, this builds exactly the same request as _post.
     */
    public void _postForTracking(String methodName, String url, Map<String, ?> params, SessionManager sessionManager) {
        send(methodName, url, formBody(params), userHeaders(sessionManager), sessionManager, params);
    }

    public void _postMatrix(String methodName, String url, Map<String, ?> params, SessionManager sessionManager) {
        send(methodName, url, formBody(params), userHeaders(sessionManager), sessionManager, params);
    }

    public void _postForMepesa(String methodName, String url, Map<String, ?> params, SessionManager sessionManager) {
        send(methodName, url, formBody(params), userHeaders(sessionManager), sessionManager, params);
    }

    /**
     * Sends no headers at all.
     */
    public void _postPreviewLogin(String methodName, String url, Map<String, ?> params, SessionManager sessionManager) {
        send(methodName, url, formBody(params), new HashMap<>(), sessionManager, params);
    }

    /**
     * The only header is the bearer token built from the given key; session headers are not sent.
     */
    public void _postpaystack(String methodName, String url, Map<String, ?> params, SessionManager sessionManager, String secretKey) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + secretKey);
        send(methodName, url, formBody(params), headers, sessionManager, params);
    }

    /**
     * Multipart variant of _post: params become text parts and each file becomes a binary part.
     */
    public void _post_image(String methodName, String url, Map<String, ?> params, Map<String, File> files, SessionManager sessionManager) {
        send(methodName, url, multipartBody(params, files), userHeaders(sessionManager), sessionManager, params);
    }

    public void _post_image_with_secreteonly(String methodName, String url, Map<String, ?> params, Map<String, File> files, SessionManager sessionManager) {
        send(methodName, url, multipartBody(params, files), secretHeaders(sessionManager), sessionManager, params);
    }

    /**
     * No body means the request is sent as a GET. A fresh SessionManager is built from the context
     * so that send can read the stored base URL, and the null params are logged as "null".
     */
    public void _getgoogleAPI(String methodName, String url) {
        send(methodName, url, null, new HashMap<>(), new SessionManager(context), null);
    }

    /**
     * Copies the session headers into a new map; if reading them throws, the call goes out with no
     * headers instead of failing.
     */
    private Map<String, String> userHeaders(SessionManager sessionManager) {
        try {
            return new HashMap<>(sessionManager.getHeader());
        } catch (Exception e) {
            return new HashMap<>();
        }
    }

    private Map<String, String> secretHeaders(SessionManager sessionManager) {
        Map<String, String> headers = new HashMap<>();
        // Concatenating with "" turns a null key into the text "null" rather than a null header
        // value.
        headers.put("publicKey", "" + sessionManager.getMerchantPublicKey());
        headers.put("secretKey", "" + sessionManager.getMerchantSecretKey());
        return headers;
    }

    /**
     * String.valueOf turns numbers into their text and null values into "null"; a null map gives
     * an empty form.
     */
    private static RequestBody formBody(Map<String, ?> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                builder.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return builder.build();
    }

    /**
     * Files with a null value are skipped; each remaining file is sent as a generic binary part
     * named after the file.
     */
    private static RequestBody multipartBody(Map<String, ?> params, Map<String, File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        if (files != null) {
            for (Map.Entry<String, File> entry : files.entrySet()) {
                if (entry.getValue() != null) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue().getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), entry.getValue()));
                }
            }
        }
        // OkHttp refuses to build a multipart body that has no parts, so when there is nothing to
        // send an empty form body is used instead.
        boolean empty = (params == null || params.isEmpty()) && (files == null || files.isEmpty());
        return empty ? formBody(params) : builder.build();
    }

    private void send(String methodName, String url, RequestBody body, Map<String, String> headers, SessionManager sessionManager, Map<String, ?> params) {
        // The first request after a restart copies the saved base URL into ConfigManager; once set
        // there, that value takes precedence over the session's.
        if (ConfigManager.getBaseUrl().isEmpty() && !sessionManager.getBaseUrl().isEmpty()) {
            ConfigManager.setBaseUrl(sessionManager.getBaseUrl());
        }
        // Only the request uses the rewritten URL; the logs below keep the URL as the caller gave
        // it.
        Request.Builder request = new Request.Builder().url(ConfigManager.applyBaseUrl(url));
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // header replaces any earlier value under the same name.
            request.header(header.getKey(), "" + header.getValue());
        }
        // Without a body, the builder stays a GET.
        if (body != null) {
            request.post(body);
        }
        DrarovelLog.logD("ApiManagerNew", methodName + " -> " + url);
        // Only header and parameter names are kept for the log, not their values, and they are
        // captured now so the callback needs neither map.
        String logHeaders = "" + headers.keySet();
        String logParams = params == null ? "null" : "" + params.keySet();
        // Posted rather than called directly, so the running state reaches the screen on the main
        // thread even when a call starts on another thread.
        mainHandler.post(() -> apiFetcher.onAPIRunningState(STATE_RUNNING, methodName));
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DrarovelLog.logE("ApiManagerNew", methodName + " failed: " + e.getMessage());
                mainHandler.post(() -> apiFetcher.onAPIRunningState(STATE_FAILED, methodName));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's thread, and a response without a body counts as
                // empty text.
                String text = response.body() == null ? "" : response.body().string();
                int code = response.code();
                // Closed before the log write, so the connection is released first.
                response.close();
                // The log write runs on the network thread, before the answer is posted to the
                // main thread.
                new AnalyticsDbManager().saveApiLog(methodName, logHeaders, url, logParams, text);
                mainHandler.post(() -> deliver(methodName, code, text));
            }
        });
    }

    /**
     * Runs on the main thread: the finished state is always sent first, then exactly one outcome.
     * For example, HTTP 200 with {"result":1} goes to onFetchComplete and HTTP 200 with
     * {"result":0,"message":"x"} to onFetchResultZero("x"). HTTP 500 without JSON goes to
     * onFetchResultZero("500"), and {"result":2} goes to onFetchResultTwo only when a Google
     * fetcher exists.
     */
    private void deliver(String methodName, int code, String text) {
        apiFetcher.onAPIRunningState(STATE_FINISHED, methodName);
        JsonObject answer = null;
        try {
            // Text that is not JSON, or JSON that is not an object, leaves answer null, and such a
            // 2xx answer still counts as a success.
            JsonElement element = JsonParser.parseString(text);
            if (element.isJsonObject()) {
                answer = element.getAsJsonObject();
            }
        } catch (Exception e) {
            DrarovelLog.logD("ApiManagerNew", methodName + " answer is no JSON object");
        }
        // getAsString makes a numeric 0 and the string "0" compare the same way.
        String result = answer != null && answer.has("result") && answer.get("result").isJsonPrimitive()
                ? answer.get("result").getAsString() : "";
        if (code < 200 || code >= 300 || result.equals("0")) {
            String message = answer != null && answer.has("message") && answer.get("message").isJsonPrimitive()
                    ? answer.get("message").getAsString() : "" + code;
            apiFetcher.onFetchResultZero(message, methodName);
        } else if (result.equals("2") && apiFetcherForGoogle != null) {
            apiFetcherForGoogle.onFetchResultTwo(text, methodName);
        } else {
            apiFetcher.onFetchComplete(text, methodName);
        }
    }

    public interface APIFETCHER {
        void onAPIRunningState(int state, String methodName);

        void onFetchComplete(Object data, String methodName);

        void onFetchResultZero(String message, String methodName);
    }

    public interface APIFETCHER_FOR_GOOGLE {
        void onFetchResultTwo(Object data, String methodName);
    }
}
