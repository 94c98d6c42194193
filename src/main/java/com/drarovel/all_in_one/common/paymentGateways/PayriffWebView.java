/*
 * Runs a Payriff payment page in a WebView and, on completion, asks the backend to check the
 * payment before reporting success. onCreate reads the top-up amount, the transaction id and the
 * page URL from the intent extras, then loads the page. MyBrowser watches overridden navigations.
 * A URL containing "paymentcomplate" posts a check-payment request for the transaction id, while
 * one containing "paymentfail" shows a toast and returns a "failed" extra. The backend reply comes
 * back through onFetchComplete, which shows its message and returns a "success" extra.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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

public class PayriffWebView extends BaseActivity implements ApiManagerNew.APIFETCHER{

    private SessionManager sessionManager;
    Handler mHandler;
    ApiManagerNew apiManagerNew;
    WebView webView;
    /**
     * Read with getInt, so it is 0 when the intent carries no "transaction_id" integer extra.
     */
    int transactionId;
    String AMOUNT = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payriff_web_view);
        mHandler = new Handler();
        sessionManager=new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, PayriffWebView.this);
        changeStatusbarColour(sessionManager.getPrimaryColor()+"");

        Bundle b = getIntent().getExtras();
        // Appending "" turns a missing TOP_UP_AMOUNT into the text "null".
        AMOUNT = b.getString("TOP_UP_AMOUNT") + "";

        webView = findViewById(R.id.webview);

        transactionId = getIntent().getExtras().getInt("transaction_id");

        // Set before loadUrl so that navigations started from the first page already pass through
        // MyBrowser.
        webView.setWebViewClient(new PayriffWebView.MyBrowser());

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
            Log.d("URL", url);
            // Both checks are substring tests on the full URL. The completion check runs first, so
            // a URL containing both markers is treated as complete.
            if (url.contains("paymentcomplate")){
                HashMap<String, String> map = new HashMap<>();
                // The int id travels as text, for example 42 becomes "42".
                map.put("transaction_id", transactionId + "");
                map.put("for", "USER");

                try {
                    // The API name given here is the tag that onFetchComplete compares against to
                    // recognise this reply.
                    apiManagerNew._post("PAYRIFF_ADD_MONEY", "https://backend.example/multi-service-v3/public/api/user/payriff/check-payment", map, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                finish();

            } else if(url.contains("paymentfail")) {
                Toast.makeText(PayriffWebView.this, "Payment failed" , Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.putExtra("failed","failed");
                setResult(RESULT_OK, intent);
                finish();
            }
            return true;
        }
    }

    @Override
    public void onFetchComplete(Object object, String apiName) {
        // Replies are dispatched by the name passed to _post; replies under other names are
        // ignored.
        if(apiName.equals("PAYRIFF_ADD_MONEY")) {
            // The reply object is turned into a string and parsed as ModelAddMoney so that its
            // message can be shown in a toast.
            ModelAddMoney modelAddMoney = SingletonGson.getInstance().fromJson(object + "", ModelAddMoney.class);
            Toast.makeText(PayriffWebView.this, modelAddMoney.getMessage() + "", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent();
            intent.putExtra("success","success");
            // Both outcomes use RESULT_OK; the caller tells them apart by which extra key is
            // present, "success" or "failed".
            setResult(RESULT_OK, intent);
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
