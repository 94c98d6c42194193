package com.drarovel.all_in_one.common.paymentGateways;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.drarovel.all_in_one.ConfigManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The web view's part for a page a screen builds itself that posts a form to the provider (PayFast), for
 * the start command ({@code call com.drarovel.all_in_one.common.paymentGateways.FormPage.submit}) and tests:
 * posts the form of the web view on top to its action (the base URL setting points it at the backend
 * stand-in) and, as a web view follows the provider's answer, goes on to the page it leads to.
 * {@link WebPage#follow} then plays that page.
 */
public final class FormPage {

    private FormPage() {
    }

    public static String submit() throws Exception {
        // The first resumed activity is the one taken. With none resumed, next() throws
        // NoSuchElementException.
        Activity top = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).iterator().next();
        WebView w = WebPage.webView(top);
        if (w == null || shadowOf(w).getLastLoadData() == null) return "no form page on " + top.getClass().getSimpleName();
        String html = shadowOf(w).getLastLoadData().data;
        // Only a single-quoted action attribute is found. A double-quoted one gives "no form on
        // the page".
        Matcher action = Pattern.compile("action='([^']*)'").matcher(html);
        if (!action.find()) return "no form on the page";
        FormBody.Builder form = new FormBody.Builder();
        // Only hidden inputs in exactly this shape are posted: name, then type, then value, closed
        // by " />". Any other field is dropped.
        Matcher field = Pattern.compile("<input name='([^']*)' type='hidden' value='([^']*)' />").matcher(html);
        while (field.find()) form.add(field.group(1), decode(field.group(2)));
        // The action is unescaped first and then passed through the app's base URL setting, so the
        // post goes where the app's own requests go.
        String url = ConfigManager.applyBaseUrl(decode(action.group(1)));
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).post(form.build()).build()).execute().body().string();
        // The next page is read from a url= value that ends at a double quote.
        Matcher next = Pattern.compile("url=([^\"]+)\"").matcher(page);
        if (!next.find()) return "the form went to " + url + ": " + page;
        WebViewClient client = shadowOf(w).getWebViewClient();
        // When the screen takes the URL, the web view does not load it.
        if (client != null && client.shouldOverrideUrlLoading(w, next.group(1))) return "the screen took " + next.group(1);
        if (client != null) client.onPageStarted(w, next.group(1), null);
        w.loadUrl(next.group(1));
        return "the form went to " + url + ", then to " + next.group(1);
    }

    private static String decode(String s) {
        // &amp; is replaced last, so "&amp;lt;" becomes "&lt;" and not "<".
        return s.replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }
}
