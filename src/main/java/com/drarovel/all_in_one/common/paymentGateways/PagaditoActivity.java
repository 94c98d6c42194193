/*
 * Runs a top-up through a hosted payment page in a WebView and returns its outcome to the caller.
 * onCreate requests a payment for the amount and option passed in the intent. The
 * ONLINE_PAYMENT_WALLET response supplies the page URL, a transaction id, and the success and
 * failure URLs, which are kept in fields. When the WebView starts loading one of those two URLs, a
 * payment-status request is sent. Its PAYMENTSTATUS response sets the result and finishes the
 * activity, so the status check depends on the first response having filled id, surl and furl.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.util.HashMap;

public class PagaditoActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    WebView webView;
    Webxpay.APIFETCHER apifetcher;
    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;
    String webdata;
    String AMOUNT;
    String id;
    String surl = "";
    String furl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pagadito);
        sessionManager = new SessionManager(this);

        webView = (WebView) findViewById(R.id.webviewx);

        // JavaScript and DOM storage are switched on so the hosted payment page can run its
        // scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);


        apiManagerNew = new ApiManagerNew(this, this);
        // Concatenating with "" turns a missing TOP_UP_AMOUNT extra into the text "null" rather
        // than a null value.
        AMOUNT = "" + getIntent().getExtras().getString("TOP_UP_AMOUNT");

        changeStatusbarColour(sessionManager.getPrimaryColor()+"");

        HashMap<String, String> hashMap = new HashMap<>();
        // Method id 4 is sent with the payment option chosen by the caller, and the same option id
        // is repeated in the status request.
        hashMap.put("payment_method_id", "4");
        hashMap.put("calling_from", "USER");
        hashMap.put("payment_option_id", ""+getIntent().getExtras().getString("payment_option"));
        hashMap.put("amount", AMOUNT);
        try {
            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://api.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("###", url);
                // The match is exact, so a redirect whose URL differs in any way, such as extra
                // query parameters, triggers no status check. Before the first response both
                // fields are empty, so ordinary pages never match.
                if (url.equals(surl) || url.equals(furl)) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("calling_from", "USER");
                    hashMap.put("payment_option_id", ""+getIntent().getExtras().getString("payment_option"));
                    hashMap.put("transaction_id", id);
                    try {
                        apiManagerNew._post("PAYMENTSTATUS", "https://api.example/multi-service-v3/public/api/user/online/payment-status", hashMap, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });
    }

    @Override
    public void onAPIRunningState(int id, String flag_loader) {

    }

    @Override
    public void onFetchComplete(Object response, String flag_loader) {
        switch (flag_loader) {
            case "ONLINE_PAYMENT_WALLET":
                PagaditoModel model = SingletonGson.getInstance().fromJson("" + response, PagaditoModel.class);
                // If the page URL does not start with the prefix being stripped, replace removes
                // nothing and id holds the whole URL.
                webView.loadUrl(model.data.url);
                // the transaction id is the trans_id query value of the payment page URL
                id = model.data.url.replace("https://payments.example/public/api/pagadito/payment-request?trans_id=", "");
                furl = model.data.failed_url;
                surl = model.data.success_url;
                break;
            case "PAYMENTSTATUS":

                // Both outcomes return RESULT_OK, so the caller tells success from failure by the
                // STATUS extra, "SUCCESS" or "FAILED".
                if (SingletonGson.getInstance().fromJson("" + response, SampayStatus.class).data.payment_status) {
                    Toast.makeText(this, "success", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("STATUS", "SUCCESS");
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(this, "failed", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("STATUS", "FAILED");
                    setResult(RESULT_OK, intent);
                    finish();
                }


                break;
        }
    }

    /**
     * Zero-result responses are ignored, so the screen stays open with whatever the WebView shows.
     */
    @Override
    public void onFetchResultZero(String message, String flag_loader) {

    }


    /**
     * Shape of the make-payment response; only data.url, success_url and failed_url are read here.
     */
    public class PagaditoModel {

        public String version;
        public String result;
        public String message;
        public Data data;

        public class Data {

            public String status;
            public String trans_id;
            public String url;
            public String success_url;
            public String failed_url;

        }
    }

}
