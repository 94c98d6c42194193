/*
 * Hosts an online payment page in a WebView and decides the outcome by asking the backend rather
 * than by matching URLs. onCreate reads the page URL, the transaction id and other values from the
 * intent, binds the WebView through ButterKnife and loads the page. On each overridden navigation,
 * MyBrowser posts a payment-status request carrying the transaction id, the payment option id and
 * the caller type. onFetchComplete parses the reply into Root. When request_status is success or
 * failed, it returns RESULT_OK with a STATUS extra and finishes. Any other status leaves the page
 * open until the next navigation checks again.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.util.HashMap;

public class PaywebWebViewActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {
    String url;
    String successUrl;
    String amount;
    String transid;
    String failUrl;
    SessionManager sessionManager;
    ProgressDialog progressDialog;
    ApiManagerNew apiManagerNew;

    @Bind(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payweb_web_view);
        // Has to follow setContentView so the binder can find R.id.webView in the inflated layout.
        ButterKnife.bind(this);
        // Registering this activity as the listener routes every reply from _post to
        // onFetchComplete below.
        apiManagerNew = new ApiManagerNew(this, PaywebWebViewActivity.this);
        sessionManager=new SessionManager(this);
        url=getIntent().getStringExtra("url");
        Log.d("URL:",url);
        successUrl=getIntent().getStringExtra("successUrl");
        failUrl=getIntent().getStringExtra("failUrl");
        amount=getIntent().getStringExtra("amount");
        transid=getIntent().getStringExtra("transid");
        // Set before loadUrl so that navigations from the first page already trigger the status
        // check.
        webView.setWebViewClient(new MyBrowser());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(url);
        changeStatusbarColour(sessionManager.getPrimaryColor()+"");
    }
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            Log.d("URL:",url);
            // Every navigation triggers a server-side check of the payment status
            HashMap<String,String> map=new HashMap<>();
            // Prefixing "" sends the text "null" when the transid extra is missing.
            map.put("transaction_id",transid+"");
            // The option id is read from the intent on every navigation under the key
            // "pyamnetoptionid", spelled exactly this way, so callers must use the same key.
            map.put("payment_option_id",""+getIntent().getStringExtra("pyamnetoptionid"));
            map.put("calling_from","USER");
            try{
                apiManagerNew._post("PAYMENTSTATUS", "https://backend.example/multi-service-v3/public/api/user/online/payment-status",map,sessionManager);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Returning true marks the navigation as handled by this method.
            return true;
        }
    }

    @Override
    public void onFetchComplete(Object object, String apiName) {
        if(apiName.equals("PAYMENTSTATUS")){
            PaywebWebViewActivity.Root root=SingletonGson.getInstance().fromJson(object+"",PaywebWebViewActivity.Root.class);
            // Only the exact lowercase "success" counts as success, while "failed" is matched in
            // any case, for example "FAILED". Any other value, such as "pending", leaves the page
            // open for a later check.
            if(root.data.request_status.equals("success")){
                    Toast.makeText(PaywebWebViewActivity.this, "success", Toast.LENGTH_SHORT).show();
                    Intent intent=new Intent();
                    intent.putExtra("STATUS","SUCCESS");
                    setResult(Activity.RESULT_OK, intent);
                    finish();

            }else if(root.data.request_status.equalsIgnoreCase("failed")){
                Intent intent=new Intent();
                    intent.putExtra("STATUS","FAILED");
                setResult(Activity.RESULT_OK, intent);
                    finish();
            }
        }

    }

    @Override
    public void onFetchResultZero(String apiName, String message) {

    }

    @Override
    public void onAPIRunningState(int state, String apiName) {

    }
    /**
     * Gson target for the payment-status reply; the outcome depends only on data.request_status.
     */
    public class Root {

        public Data data;
        public String result;
        public String version;
        public String message;

        public class Data {

            public boolean payment_status;
            public String request_status;
        }
    }
}
