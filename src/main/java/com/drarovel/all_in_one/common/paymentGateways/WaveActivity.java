/*
 * Hands the Wave payment URL from the intent to whichever app handles it. On success the activity
 * finishes straight away, and on failure it returns a "fail" result. The WebView client encodes
 * how pages would be routed: capture links are reopened externally, two fixed prefixes return a
 * result, and an exact match on surl opens the wallet screen. The ApiManagerNew callbacks do
 * nothing.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.WalletActivity;

/**
 * Opens the payment URL in an external app. If that launch throws, the activity returns a fail
 * result and finishes.
 */
public class WaveActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {
    WebView webView;
    String url;
    String furl;
    String surl;
    String webdata;

    Webxpay.APIFETCHER apifetcher;

    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;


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
        // getExtras() must not be null here, so the caller has to supply extras. A missing key
        // becomes the text "null".
        url = "" + getIntent().getExtras().getString("url");
        surl = "" + getIntent().getExtras().getString("surl");
        furl = "" + getIntent().getExtras().getString("furl");

        changeStatusbarColour("" + sessionManager.getPrimaryColor());

        // startActivity throws, for example ActivityNotFoundException, when no installed app can
        // view the URI. Otherwise the activity finishes right after the launch, without setting a
        // result.
        try {
            Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(launchIntent);
            finish();
        }catch (Exception E){
            Log.e("WaveActivity", "" + E.getMessage());
            // The caller receives RESULT_OK in both cases and must read the "success" extra, which
            // is "fail" here.
            Intent data = new Intent();
            data.putExtra("success", "fail");
            setResult(RESULT_OK, data);
            finish();
        }
        // This runs after finish() has been requested, and no page is loaded into the WebView
        // within this method.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, final String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public void onPageStarted(WebView view, final String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("###", url);
                Log.e("Url", "" + url);

                // Capture links are reopened through ACTION_VIEW after every "https" is replaced
                // with "http". Processing then continues with the prefix checks below.
                if (url.contains("wave://capture/")) {
                    String newurl = url.replace("https","http");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newurl));
                    startActivity(intent);
                }

                // The result goes back in the "success" extra: "success1" for the success prefix,
                // "fail" for the error prefix.
                if (url.startsWith("https://example.com/success")) {
                    Intent data = new Intent();
                    data.putExtra("success", "success1");
                    setResult(RESULT_OK, data);
                    finish();

                } else if (url.startsWith("https://example.com/error")) {
                    Intent data = new Intent();
                    data.putExtra("success", "fail");
                    setResult(RESULT_OK, data);
                    finish();
                }
                // Unlike the prefix checks, this needs an exact match with surl. It opens
                // WalletActivity instead of returning a result.
                if (url.equals("" + surl)) {

                    Intent intent = new Intent(WaveActivity.this, WalletActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Left empty. This screen makes no API calls through apiManagerNew in the shown code, so no
     * callback changes any state.
     */
    @Override
    public void onAPIRunningState(int runningState, String NameOfAPI) {

    }

    @Override
    public void onFetchComplete(Object response, String NameOfAPI) {

    }

    @Override
    public void onFetchResultZero(String response, String NameOfAPI) {

    }
}
