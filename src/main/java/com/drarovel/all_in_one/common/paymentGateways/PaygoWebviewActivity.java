/*
 * Follows a card payment started from PaygoActivity: it reads the payment URL, transaction id,
 * option id and amount from the intent, starts polling the payment-status endpoint every 3
 * seconds, and opens the URL in Chrome in a new task, falling back to a browser chooser. Each
 * status response either ends the activity with a STATUS extra of SUCCESS or FAILED for the
 * caller's onActivityResult, or schedules the next poll through the handler ha. onDestroy removes
 * the pending poll.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.paymentGateways.data.Paygostatus;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelAddMoney;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.util.HashMap;

public class PaygoWebviewActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    @Bind(R.id.webView) WebView webView;
    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;
    String url,payment_option_id,successUrl,failUrl,transid;
    Runnable mRunnable;
    /**
     * Runs the delayed status polls on the thread that created this activity.
     */
    final Handler ha = new Handler();


    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paygo_webview2);
        ButterKnife.bind(this);

        sessionManager=new SessionManager(PaygoWebviewActivity.this);

        apiManagerNew=new ApiManagerNew(PaygoWebviewActivity.this,PaygoWebviewActivity.this);

        url=getIntent().getStringExtra("URL");

        transid=getIntent().getStringExtra("transaction_id");

        payment_option_id=getIntent().getStringExtra("payment_option_id");

        amount=getIntent().getStringExtra("amount");

        // Polling is scheduled before the browser opens; the first request fires 3 seconds later
        // and continues while the browser is in front.
        callStatusapi();


        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The browser runs in its own task, so the outcome reaches this activity only through the
        // status polls.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");
        try {
            Log.d("tag", "onClick: inTryBrowser");
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Log.e("tag", "onClick: in inCatchBrowser", ex);
            // Chrome browser presumably not installed so allow user to choose instead
            intent.setPackage(null);
            startActivity(Intent.createChooser(intent, "Select Browser"));
        }

        changeStatusbarColour(""+sessionManager.getPrimaryColor());
    }

    @Override
    public void onAPIRunningState(int aPiStatusRequest, String requestId) {

    }

    @Override
    public void onFetchComplete(Object responeObject, String requestId) {
        // ADD_MONEY_IN_WALLET responses show the server message and finish without setting a
        // result; every other id is read as a payment status.
        if(requestId.equals("ADD_MONEY_IN_WALLET"))
        {
            ModelAddMoney addMoney=SingletonGson.getInstance().fromJson(responeObject+"",ModelAddMoney.class);

            Toast.makeText(this, ""+addMoney.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
            ha.removeCallbacks(mRunnable);
        }
        else {
            Paygostatus paygostatus = SingletonGson.getInstance().fromJson(responeObject + "", Paygostatus.class);

            // success and failed set the result PaygoActivity reads under code 112 and drop the
            // pending poll; any other status schedules the next check.
            if (paygostatus.data.request_status.equals("success")) {
                Intent intent = new Intent();
                intent.putExtra("STATUS", "SUCCESS");
                setResult(RESULT_OK,intent);
                finish();
                ha.removeCallbacks(mRunnable);
            } else if (paygostatus.data.request_status.equals("failed")) {
                Toast.makeText(PaygoWebviewActivity.this, "failed", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.putExtra("STATUS", "FAILED");
                setResult(RESULT_OK,intent);
                finish();
                ha.removeCallbacks(mRunnable);
            } else {
                callStatusapi();
            }
        }
    }

    /**
     * Each call replaces mRunnable with a new status request for this transaction and posts it 3
     * seconds ahead.
     */
    void callStatusapi()
    {
        mRunnable=()->{
            try{
                HashMap<String, String> map = new HashMap<>();
                map.put("calling_from", "USER");
                map.put("payment_option_id", payment_option_id + "");
                map.put("transaction_id", transid);
                try {
                    apiManagerNew._post("PAYMENTSTATUS", "https://payments.example/multi-service-v3/public/api/user/online/payment-status", map, sessionManager);
                } catch (Exception e) {

                    e.printStackTrace();

                }

            }catch (Exception e){
                e.printStackTrace();

            }
        };
        ha.postDelayed(mRunnable, 3000);
    }

    @Override
    public void onFetchResultZero(String jsonObject, String requestId) {

    }

    String amount;

    @Override
    protected void onDestroy() {
        // Drops the pending poll so no request fires after the activity is gone.
        ha.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    /**
     * WebViewClient that loads each followed link in the same view and, when a link contains
     * successUrl or failUrl, returns the matching STATUS result and finishes.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressDialog.dismiss();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            if(url.contains(""+successUrl)) {
                Intent intent = new Intent();
                intent.putExtra("STATUS", "SUCCESS");
                setResult(RESULT_OK,intent);
                finish();
            }else if(url.contains(""+failUrl))
            {
                Intent intent = new Intent();
                intent.putExtra("STATUS", "FAILED");
                setResult(RESULT_OK,intent);
                finish();
            }

            return true;
        }
    }

}
