/*
 * Shows a web page whose address the caller passes in the "URL" extra, then reports the outcome
 * back through the activity result. Each navigation goes to the inner client, which reloads it in
 * the same WebView and checks the address text. An address containing "success" or "fail" ends the
 * activity with the matching extra. The API callback methods are empty, so the API manager built
 * here reports into nothing.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

public class PayriffCardSaveWebView extends BaseActivity implements ApiManagerNew.APIFETCHER {

    private SessionManager sessionManager;
    Handler mHandler;
    ProgressDialog progressBar;
    ApiManagerNew apiManagerNew;
    WebView webView;
    int transactionId;
    String AMOUNT = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payriff_card_save_web_view);
        progressBar = new ProgressDialog(this);
        progressBar.setMessage("Please wait...");
        mHandler = new Handler();
        sessionManager=new SessionManager(this);
        // The activity is passed both as context and as the APIFETCHER listener, so any results
        // would come to the three empty callbacks below.
        apiManagerNew = new ApiManagerNew(this, PayriffCardSaveWebView.this);
        changeStatusbarColour(sessionManager.getPrimaryColor()+"");


        webView = findViewById(R.id.webview);

        webView.setWebViewClient(new PayriffCardSaveWebView.MyBrowser());

        String url = getIntent().getStringExtra("URL");
        WebSettings settings = webView.getSettings();
        settings.setLoadsImagesAutomatically(true);
        // JavaScript is turned on because the page is loaded and driven entirely inside this
        // WebView.
        settings.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(url);
    }

    private class MyBrowser extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every requested address is loaded in this same view, and returning true stops the
            // system from also handling it.
            view.loadUrl(url);

            Log.d("URL", url);

            // "success" is checked first, so an address containing both words counts as success.
            if (url.contains("success")){
                Intent intent = new Intent();
                intent.putExtra("success","success1");
                setResult(RESULT_OK, intent);
                finish();
            } else if (url.contains("fail")) {
                Toast.makeText(PayriffCardSaveWebView.this, "Payment failed" , Toast.LENGTH_SHORT).show();

                Intent intent = new Intent();
                intent.putExtra("success","fail");
                // Both outcomes use RESULT_OK, so the caller must read the "success" extra
                // ("success1" or "fail") to tell them apart.
                setResult(RESULT_OK, intent);
                finish();
            }

            return true;
        }
    }


    @Override
    public void onFetchComplete(Object object, String apiName) {

      }

    @Override
    public void onFetchResultZero(String apiName, String message) {

    }

    @Override
    public void onAPIRunningState(int state, String apiName) {

    }

}
