/*
 * Shows a payment gateway's web page and reports the outcome to the activity that launched it. The
 * caller passes the page url, a transaction id, success and failure urls and a payment option id
 * as intent extras. Each time a page starts loading, the WebView client checks its url. When that
 * url matches the success or failure url, a payment-status request goes to the backend through
 * ApiManagerNew. The reply comes back through onFetchComplete, which sets the activity result and
 * finishes.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.util.HashMap;

public class PsaPalWeb extends AppCompatActivity implements ApiManagerNew.APIFETCHER  {
    WebView webView;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    String AMOUNT;
    /**
     * Transaction id from the intent, sent to the backend as transaction_id when the status is
     * checked.
     */
    String id;
    /**
     * Replaced in onCreate by the intent extras; each started page url is compared with this and
     * furl.
     */
    String surl = "";
    String furl = "";
    String webdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pesapal_web);
        sessionManager = new SessionManager(PsaPalWeb.this);
        webView = findViewById(R.id.webviewx);
        WebSettings webSettings = webView.getSettings();
        // The gateway page runs in this WebView, so script and DOM storage are switched on for it.
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        // This activity is both the context and the listener, so request results arrive in the
        // APIFETCHER callbacks below.
        apiManagerNew = new ApiManagerNew(this, this);
        id = getIntent().getStringExtra("id");
        surl = getIntent().getStringExtra("surl");
        furl = getIntent().getStringExtra("furl");



        webView.loadUrl(getIntent().getStringExtra("url"));


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(webView, url);


            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("###", url);

                // Reaching the success or failure URL means the gateway is done; ask the backend for the result
                if (url.equals(PsaPalWeb.this.surl) || url.equals(PsaPalWeb.this.furl)) {
                    // The request names the user side, the payment option chosen at launch and the
                    // transaction id.
                    HashMap<String,String> map=new HashMap<>();
                    map.put("calling_from", "USER");
                    map.put("payment_option_id", getIntent().getExtras().getString("payment_option_id"));
                    map.put("transaction_id", id);

                    try {
                        // The PAYMENTSTATUS tag picks the branch in onFetchComplete that handles
                        // the reply.
                        apiManagerNew._post("PAYMENTSTATUS","https://backend.example/multi-service-v3/public/api/user/online/payment-status", map, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });


    }

    @Override
    public void onFetchComplete(Object data, String type) {

        // Dispatches on the request tag; any other tag is ignored.
        switch (type) {
            case "PAYMENTSTATUS":
                // Only data.payment_status decides the outcome: true leads to STATUS SUCCESS, and
                // false leads to STATUS FAILED.
                PayStatus payPayModel = SingletonGson.getInstance().fromJson(data + "", PayStatus.class);
                boolean payment_status = payPayModel.data.payment_status;
                if(payment_status) {
                    Toast.makeText(this, "success", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("STATUS", "SUCCESS");
                    // Both branches return RESULT_OK, so the caller tells success from failure by
                    // the STATUS extra.
                    setResult(RESULT_OK, intent);
                    finish();
                }else {
                    Toast.makeText(this, "failed", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("STATUS", "FAILED");
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;

            default:
                break;
        }

    }

    /**
     * The running-state and zero-result callbacks are empty, so neither one changes the screen or
     * the result.
     */
    @Override
    public void onAPIRunningState(int runningState, String type) {

    }

    @Override
    public void onFetchResultZero(String message, String type) {

    }
    /**
     * Shape of the payment-status reply as Gson parses it; only data.payment_status is read here.
     */
    public class PayStatus {
        public String result;
        public String message;
        public String version;
        public Data data;

        public class Data {
            public boolean payment_status;
        }
    }
}
