/*
 * Starts a Webxpay top-up and reports its outcome to the caller. onCreate posts the amount to the
 * server. onFetchComplete reads the answer as a ModelWipay, keeps its success and fail URLs and
 * loads its payment URL into the WebView. Each page the WebView starts is then checked against
 * those two URLs. The first prefix match ends the screen with a STATUS extra.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.util.HashMap;

/**
 * Webxpay: asks the server for a Webxpay payment of TOP_UP_AMOUNT, opens its payment page in a WebView
 * and, when the page ends on the success or fail URL, returns STATUS SUCCESS or FAILED.
 */
public class Webxpay extends BaseActivity implements ApiManagerNew.APIFETCHER {

    /** Listener type some gateway screens declare a field of. */
    public interface APIFETCHER {
    }

    WebView webView;
    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;
    /**
     * Both stay empty until onFetchComplete fills them. The empty checks in onPageStarted matter
     * because startsWith("") is true for every URL, so without them the first page would end the
     * screen at once.
     */
    String surl = "";
    String furl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webxpay);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        webView = (WebView) findViewById(R.id.webviewx);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        changeStatusbarColour(sessionManager.getPrimaryColor() + "");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // This is a prefix match, so a success URL followed by a query string still counts
                // as success. The success test runs first, so a URL matching both prefixes reports
                // SUCCESS.
                if (!surl.equals("") && url.startsWith(surl)) {
                    finishWith("SUCCESS");
                } else if (!furl.equals("") && url.startsWith(furl)) {
                    finishWith("FAILED");
                }
            }
        });

        HashMap<String, String> params = new HashMap<>();
        // The "" + prefix turns a missing extra into the text "null" rather than failing.
        params.put("amount", "" + getIntent().getStringExtra("TOP_UP_AMOUNT"));
        params.put("calling_from", "USER");
        // This is the only request, so the callbacks never look at methodName.
        apiManagerNew._post("WEBXPAY", "https://backend.example/multi-service-v3/public/api/user/webxpay/make-payment/user", params, sessionManager);
    }

    private void finishWith(String status) {
        Intent intent = new Intent();
        intent.putExtra("STATUS", status);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onAPIRunningState(int state, String methodName) {
    }

    @Override
    public void onFetchComplete(Object data, String methodName) {
        // The payload is turned into a string with "" + before Gson reads it.
        ModelWipay model = SingletonGson.getInstance().fromJson("" + data, ModelWipay.class);
        // A missing URL becomes the text "null", not "", so the empty guard no longer covers it.
        surl = "" + model.getData().getSuccess_url();
        furl = "" + model.getData().getFail_url();
        // The page loads only after both URLs are stored, so no page can be checked against empty
        // prefixes.
        webView.loadUrl(model.getData().getUrl());
    }

    @Override
    public void onFetchResultZero(String message, String methodName) {
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
        // It finishes without setResult, so the caller receives RESULT_CANCELED and no STATUS.
        finish();
    }
}
