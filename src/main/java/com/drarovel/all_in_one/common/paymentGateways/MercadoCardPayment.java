/*
 * Shows a Mercado card payment page in a WebView and reports the outcome to the calling activity.
 * The page URL comes from the "url" intent extra. The WebViewClient watches each navigation for a
 * success or failure URL and finishes with a matching STATUS extra.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.drarovel.all_in_one.R;

public class MercadoCardPayment extends AppCompatActivity {


    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mercado_card_payment2);
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new MyBrowser());
        // Passed as is to loadUrl, so the caller must supply this extra.
        String url = getIntent().getStringExtra("url");
        webView.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript is turned on so the hosted payment page can run its scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(url);

    }


    private class MyBrowser extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.e("Url", "" + url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.e("Callback Url", "" + url);

            if (url.contains("process-payment-success")) {
                Intent intent = new Intent();
                intent.putExtra("STATUS", "SUCCESS");
                setResult(RESULT_OK, intent);
                finish();

            } else if (url.contains("process-payment-fail")) {
                // A failed payment is also returned as RESULT_OK, with the result carried only in
                // STATUS.
                Intent intent = new Intent();
                intent.putExtra("STATUS", "FAILED");
                setResult(RESULT_OK, intent);
                finish();
            }
        }


    }
}
