/*
 * Hosts a payment page in a WebView and watches each URL it navigates to. The start, success and
 * fail URLs and the top-up amount come from the launching Intent. Reaching the success URL posts
 * the amount through ApiManagerNew and closes the screen; the response comes back in
 * onFetchComplete, which shows its message and opens WalletActivity. Reaching the fail URL returns
 * a "failed" extra to the caller.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelAddMoney;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.WalletActivity;

import java.util.HashMap;

public class TelebirrActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {


    Handler mHandler;
    WebView webView;

    String failurl = "";
    String successurl = "";
    ApiManagerNew apiManagerNew;
    private SessionManager sessionManager;
    String AMOUNT="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telebirr2);
        ButterKnife.bind(this);
        webView = findViewById(R.id.webView);
        mHandler = new Handler();
        // The "" prefix turns a missing amount extra into the text "null" instead of null.
        AMOUNT=""+getIntent().getExtras().getString("TOP_UP_AMOUNT");
        sessionManager=new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        changeStatusbarColour(""+sessionManager.getPrimaryColor());
        webView.setWebViewClient(new MyBrowser());
        String url=getIntent().getStringExtra("url");
        String surl=getIntent().getStringExtra("success_url");
        String furl=getIntent().getStringExtra("fail_url");
        // Both URLs are later compared with equals, so only an exact match of the whole URL, query
        // included, triggers either branch.
        successurl=surl;
        failurl=furl;
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(url);
    }

    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded in this WebView and true is returned, so links stay
            // inside the activity.
            view.loadUrl(url);
            Toast.makeText(TelebirrActivity.this, ""+url, Toast.LENGTH_SHORT).show();
            if (url.equals(successurl)) {

                HashMap<String, String> mParams = new HashMap<>();
                mParams.put("amount", "" + AMOUNT);
                try {
                    apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://backend.example/multi-service-v3/public/api/user/wallet/addMoney", mParams, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The screen closes right after the request is issued; a failed post is only
                // printed.
                finish();


            } else if (url.equals(failurl)) {

                Intent intent=new Intent();
                intent.putExtra("failed","failed");
                // RESULT_OK is sent even on failure, so the caller must check the "failed" extra.
                setResult(RESULT_OK,intent);
                finish();
            }
            return true;
        }
    }

    @Override
    public void onFetchComplete(Object result, String ID) {
        // The result is parsed from its string form into ModelAddMoney.
        ModelAddMoney status = SingletonGson.getInstance().fromJson("" + result, ModelAddMoney.class);
        Toast.makeText(this, "" + status.getMessage(), Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this,WalletActivity.class));
    }

    /**
     * The running state and zero-result callbacks are ignored.
     */
    @Override
    public void onAPIRunningState(int state, String APITAG) {

    }

    @Override
    public void onFetchResultZero(String Tag, String msg) {

    }
}
