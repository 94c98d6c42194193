/*
 * Shows a payment page in a WebView, loaded from the "data" intent extra, and checks every
 * navigation for "paypal/success" or "paypal/fail" in the URL. What happens next depends on the
 * "callingClass" extra. For "AddMoneyToWallet", a success posts the amount held in AMOUNT to the
 * wallet endpoint through ApiManagerNew, and onFetchComplete shows the message parsed from the
 * reply. For any other caller, the outcome goes back as a STATUS extra on the result intent.
 * onCreate fills the fields the client reads, so it must run before any navigation.
 */
package com.drarovel.all_in_one.multiService.customization.paypalwebview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelAddMoney;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.util.HashMap;
import java.util.Map;

public class Paypal_WebView extends BaseActivity implements ApiManagerNew.APIFETCHER {

    Handler mHandler;
    WebView webView;
    String AMOUNT="";
    String callingClass = "";
    ApiManagerNew apiManagerNew;
    private SessionManager sessionManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypal__web_view2);
        mHandler = new Handler();
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        // Prefixing "" turns a missing extra into the text "null" rather than null, so the later
        // equalsIgnoreCase on callingClass never throws.
        AMOUNT =  ""+getIntent().getExtras().getString("TOP_UP_AMOUNT");
        callingClass =  ""+getIntent().getExtras().getString("callingClass");
        changeStatusbarColour(""+ sessionManager.getPrimaryColor()); 
        webView = (WebView) findViewById(R.id.webview);
        webView.setWebViewClient(new MyBrowser());
        Intent in = getIntent();
        String  data = in.getStringExtra("data");

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(data);

     }
    /**
     * The client loads every requested URL in this same view, so redirects from the payment page
     * are checked for the outcome markers.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The URL is loaded before it is checked. Returning true at the end tells the WebView
            // that this client has handled the navigation itself.
            view.loadUrl(url);
            if(callingClass.equalsIgnoreCase("AddMoneyToWallet")){
                // contains matches the marker anywhere in the URL, including the query string.
                if (url.contains("paypal/success")) {
                    Map<String, String> data = new HashMap<>();
                    data.put("amount", "" + AMOUNT);
                    try {
                        apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://backend.example/multi-service-v3/public/api/user/wallet/addMoney", data, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The activity closes right after starting the post and sets no result intent.
                    Paypal_WebView.this.finish();
                } else
                    if (url.contains("paypal/fail")) {
                    Toast.makeText(Paypal_WebView.this, "Payment failed", Toast.LENGTH_SHORT).show();
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("failed", "failed");
                    // Failure is reported with RESULT_OK, so callers must read the "failed" extra
                    // rather than the result code.
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            }else {
                // Success and failure both return RESULT_OK and differ only in the STATUS extra,
                // "SUCCESS" or "FAILED".
                if (url.contains("paypal/success")) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("STATUS", "SUCCESS");
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                } else if (url.contains("paypal/fail")) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("STATUS", "FAILED");
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            }
            // Always true, including for URLs without either marker, which keeps all navigation in
            // this view.
            return true;
        }

    }

    /**
     * Handles only the ADD_MONEY_IN_WALLET reply. The response is turned into a string, parsed by
     * Gson into ModelAddMoney, and its message is shown as a toast.
     */
    @Override
    public void onFetchComplete(Object response, String apiName) {
        if(apiName.equals("ADD_MONEY_IN_WALLET")) {
            ModelAddMoney modelAddMoney = SingletonGson.getInstance().fromJson("" + response, ModelAddMoney.class);
            Toast.makeText(this, "" + modelAddMoney.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onFetchResultZero(String apiName, String response) {

    }

    @Override
    public void onAPIRunningState(int state, String apiName) {

    }
}
