/*
 * Shows the page with JavaScript and DOM storage enabled, tints the status bar with the session's
 * primary colour and closes when the back button is tapped.
 */
package com.drarovel.all_in_one.multiService.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

/**
 * Opens the page a banner (or a web-only service) points to, from the "web_url" extra, in a
 * WebView.
 */
public class BannerWebActivity extends BaseActivity {

    WebView webView;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_web);
        sessionManager = new SessionManager(this);
        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps clicked links inside this WebView instead of handing them to
        // a browser app.
        webView.setWebViewClient(new WebViewClient());
        // If the extra is missing, the concatenation yields the text "null", and that is what gets
        // loaded.
        webView.loadUrl("" + getIntent().getStringExtra("web_url"));
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
    }
}
