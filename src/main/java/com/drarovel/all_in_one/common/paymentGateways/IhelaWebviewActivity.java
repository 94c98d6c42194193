/*
 * Shows the iHela payment page in a WebView and closes when navigation reaches the return or
 * failure address. The start of each page load is compared with curl and furl. On a match it sets
 * RESULT_OK with a "STATUS" extra of "SUCCESS" or "FAILED" and finishes, and the failure case also
 * opens WalletActivity. The ApiManagerNew callbacks here do nothing.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.WalletActivity;

import java.util.HashMap;

public class IhelaWebviewActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {
    WebView webView;
    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;
    String webdata;
    /**
     * url is the first page to load and furl the failure address; onCreate reads both from the
     * intent extras.
     */
    String url, surl, furl;
    String curl;
    Webxpay.APIFETCHER  apifetcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ihela_webview);

        sessionManager = new SessionManager(this);
        webView = (WebView) findViewById(R.id.webviewx);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);

        apiManagerNew = new ApiManagerNew(this, this);

        // Each value is prefixed with "", so a missing extra becomes the text "null". For example,
        // with no "furl" extra, furl is "null" and no real page address will equal it.
        if (getIntent().getExtras() != null) {
            url = "" + getIntent().getExtras().getString("url");
            curl = "" + getIntent().getExtras().getString("curl");
            furl = "" + getIntent().getExtras().getString("furl");
        }

        webView.loadUrl(url);


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("###",url);
                // The check is exact string equality at page start. The return address must match
                // character for character, query included, and this screen finishes before that
                // page renders.
                if (url.equals(curl)) {
                    HashMap<String, String> parmas = new HashMap<String, String>();
                    Intent intent = new Intent();
                    intent.putExtra("STATUS","SUCCESS");
                    // Both outcomes report RESULT_OK, so a caller has to read the "STATUS" extra
                    // to tell success from failure.
                    setResult(RESULT_OK,intent);
                    finish();
                } else if (url.equals(furl)) {
                    // On failure the wallet screen opens before this activity sets its result and
                    // finishes.
                    startActivity(new Intent(IhelaWebviewActivity.this, WalletActivity.class));
                    Intent intent = new Intent();
                    intent.putExtra("STATUS","FAILED");
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onAPIRunningState(int whichWebService, String url) {

    }

    @Override
    public void onFetchComplete(Object response, String url) {

    }

    @Override
    public void onFetchResultZero(String response, String url) {

    }
}
