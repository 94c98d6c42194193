/*
 * Opens the address passed as the "url" intent extra in a WebView and keeps all link navigation
 * inside that view. JavaScript, DOM storage and geolocation are enabled before the first load.
 */
package com.drarovel.all_in_one.taxi;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

public class WebViewRedirectUrl extends BaseActivity {

    WebView webView;
    SessionManager sessionManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_redirect_url);
        sessionManager = new SessionManager(this);
        ButterKnife.bind(this);
        // The WebView is looked up directly rather than through a bound field. It must be set
        // before loadUrlWithWebView runs, or getSettings fails.
        webView=(WebView)findViewById(R.id.webview_view);
        changeStatusbarColour(""+sessionManager.getPrimaryColor());
        // If the intent carries no extras, getExtras returns null and this line throws.
        loadUrlWithWebView(getIntent().getExtras().getString("url"));

    }

    public void loadUrlWithWebView(String url){
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        // This setting is set to false again further down. Because the last call wins, network
        // loads end up allowed.
        webSettings.setBlockNetworkLoads(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkLoads(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Cached content is served only while it is still valid; otherwise the network is
            // used.
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        // This overrides the earlier true, so multiple-window support ends up off.
        webSettings.setSupportMultipleWindows(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog alert = builder.create();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });

        // Every link the page follows is routed back into this same WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                view.loadUrl(url);
                return false; // Prevent opening the device's default browser
            }

            @Override
            public void onLoadResource(WebView view, String url) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
        // The load starts only after the settings and both clients are in place, so the first page
        // already runs under them.
        webView.loadUrl(url);

    }
}
