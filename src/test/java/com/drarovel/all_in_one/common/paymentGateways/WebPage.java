package com.drarovel.all_in_one.common.paymentGateways;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The web view's part for the start command ({@code call com.drarovel.all_in_one.common.paymentGateways.WebPage.follow}):
 * loads the provider page that the web view of the screen on top shows (or, for a page the screen
 * builds itself, the page of its "url" extra) from the backend stand-in, and when the page leads on
 * (paid: to its success URL, failed: to its fail URL) hands that address to the screen's
 * WebViewClient, as a web view does on the page's redirect. A pending payment's page leads nowhere.
 */
public final class WebPage {

    private WebPage() {
    }

    public static String follow() throws Exception {
        // The first resumed activity is taken as the screen on top; with none resumed, next()
        // throws rather than returning a message.
        Activity top = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).iterator().next();
        WebView w = webView(top);
        if (w == null) return "no web view on " + top.getClass().getSimpleName();
        // A page the screen builds itself has no loaded URL, so the "url" extra it was started
        // with names the page instead.
        String url = shadowOf(w).getLastLoadedUrl() != null ? shadowOf(w).getLastLoadedUrl() : top.getIntent().getStringExtra("url");
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        // The page leads on only if it holds url= followed by text up to a double quote; group 1
        // is that text, without the quote.
        Matcher m = Pattern.compile("url=([^\"]+)\"").matcher(page);
        if (!m.find()) return "the page " + url + " leads nowhere (payment pending)";
        WebViewClient client = shadowOf(w).getWebViewClient();
        // When the client does not take the address over, onPageStarted is called instead, as a
        // web view starting that load would.
        if (!client.shouldOverrideUrlLoading(w, m.group(1))) client.onPageStarted(w, m.group(1), null);
        return "the page " + url + " led to " + m.group(1);
    }

    /** The web view of {@code a}, or null. */
    static WebView webView(Activity a) {
        return webView(a.getWindow().getDecorView());
    }

    /**
     * Depth-first in child order, so the first web view found wins over any later one.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
