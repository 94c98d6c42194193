/*
 * Shows a Paystack payment page in a WebView and, once the page reaches the backend's
 * payment-complete address, asks the backend to add the top-up amount to the user's wallet.
 * onCreate reads the amount and the page URL from the intent extras. MyBrowser posts the add-money
 * request when an overridden navigation contains that address. onFetchComplete then shows the
 * server's message and closes the screen. No result intent is set before finishing.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;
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

public class PaystackWebview extends BaseActivity implements ApiManagerNew.APIFETCHER{

    private SessionManager sessionManager;
    Handler mHandler;
    ApiManagerNew apiManagerNew;
    WebView webView;
    /**
     * Holds the TOP_UP_AMOUNT extra as text; a missing extra becomes "null" through the string
     * concatenation in onCreate.
     */
    String AMOUNT = "";
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paystack_webview);
        mHandler = new Handler();
        sessionManager=new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, PaystackWebview.this);
        changeStatusbarColour(sessionManager.getPrimaryColor()+"");

        Bundle b = getIntent().getExtras();
        AMOUNT = b.getString("TOP_UP_AMOUNT") + "";

        webView = (WebView) findViewById(R.id.webview);

        webView.setWebViewClient(new PaystackWebview.MyBrowser());

        String url = getIntent().getStringExtra("data");
        WebSettings settings = webView.getSettings();
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(url);
    }

    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            // Only a URL containing this full completion address triggers the wallet request.
            // Every other navigation just loads, and nothing here closes the screen on failure.
            if (url.contains("https://backend.example/multi-service-v3/public/api/paymentcomplate")){
                HashMap<String,String> map = new HashMap<>();
                // The amount is sent exactly as it arrived in the intent, for example "500".
                map.put("amount", AMOUNT + "");

                try{
                    apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://backend.example/multi-service-v3/public/api/user/wallet/addMoney", map, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
    }

    @Override
    public void onFetchComplete(Object object, String apiName) {
        // Matches the tag that was passed to _post; replies under any other API name are ignored.
        if(apiName.equals("ADD_MONEY_IN_WALLET")){
            ModelAddMoney addMoney =  SingletonGson.getInstance().fromJson(object + "", ModelAddMoney.class);
            Toast.makeText(PaystackWebview.this, addMoney.getMessage() + "", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onFetchResultZero(String apiName, String message) {

    }

    @Override
    public void onAPIRunningState(int state, String apiName) {

    }
}
