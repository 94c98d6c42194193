/*
 * Opens the URL given in the intent inside this screen's web view, with JavaScript turned on.
 */
package com.drarovel.all_in_one.multiService;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;

/**
 * The live chat page of the configuration (extra "URL"), in a web view.
 */
public class LiveChatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_chat);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this web view rather than handing them
        // to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("" + getIntent().getStringExtra("URL"));
    }
}
