/*
 * Shows the checkout page in a WebView and polls the payment-status API until it reports a final
 * outcome, then returns that outcome to the launching activity. onCreate loads the url extra, and
 * each page navigation that MyBrowser intercepts calls fetchStatus, whose handler loop sends
 * callFetchTransction's request again and again. Responses arrive in onFetchComplete, which maps
 * transaction_status 3 to FAILED and 2 to SUCCESS, sets RESULT_OK with a STATUS extra, stops the
 * loop and finishes. onDestroy clears any pending repeat, and the handler, its runnable and the
 * transaction id are shared by these steps.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.util.HashMap;

public class PeachPaymentWebView extends BaseActivity implements ApiManagerNew.APIFETCHER {

    WebView webView;
    /**
     * successUrl, failUrl and amount are read from the intent, but the status request uses only
     * transid and the payment option extra.
     */
    String  url    ,successUrl,failUrl,amount,transid;
    ApiManagerNew apiManagerNew;
    /**
     * Created while the activity is constructed on the main thread, so the polling runnable and
     * its ApiManagerNew calls run on that thread.
     */
    Handler mHandelerDrivers = new Handler();
    ProgressDialog progressDialog;
    Runnable mRunnableDrivers;
    SessionManager  sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peach_payment_web_view);
        ButterKnife.bind(this);
        apiManagerNew=new ApiManagerNew(this,this);
        sessionManager=new SessionManager(this);
        progressDialog=new ProgressDialog(this);
        url=getIntent().getStringExtra("url");
        Log.d("URL:",url);
        successUrl=getIntent().getStringExtra("successUrl");
        failUrl=getIntent().getStringExtra("failUrl");
        amount=getIntent().getStringExtra("amount");
        transid=getIntent().getStringExtra("transid");
        // With no WebViewClient set, the platform hands navigations to an outside app; MyBrowser
        // keeps every navigation inside this view and also starts status polling.
        webView.setWebViewClient(new MyBrowser());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(url);

        changeStatusbarColour(""+sessionManager.getPrimaryColor());

    }

    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            Log.d("URL:",url);
            fetchStatus();
            return true;
        }

    }

    @Override
    public void onAPIRunningState(int reqestCode, String tag) {

    }

    @Override
    public void onFetchComplete(Object response, String tag) {

        ModelTranscationStatus modelTranscationStatus=SingletonGson.getInstance().fromJson(response+"",ModelTranscationStatus.class);

        // Only 3 and 2 end the flow; any other value, including 0 when the key is missing from the
        // JSON, keeps the polling loop running.
        if(modelTranscationStatus.getData().getTransaction_status()==3)
        {
            Intent in = new Intent();
            in.putExtra("STATUS", "FAILED");
            setResult(RESULT_OK, in);
            // removeCallbacks drops the pending repeat of the current runnable before finishing,
            // so no further status request is sent after the result is set.
            mHandelerDrivers.removeCallbacks(mRunnableDrivers);
            finish();

        }
       else if(modelTranscationStatus.getData().getTransaction_status()==2)
        {
            Intent in = new Intent();
            in.putExtra("STATUS", "SUCCESS");
            setResult(RESULT_OK, in);
            mHandelerDrivers.removeCallbacks(mRunnableDrivers);
            finish();

        }

    }

    @Override
    public void onFetchResultZero(String msg, String tag) {

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this handler, which ends the
        // polling loop if no final status arrived.
        mHandelerDrivers.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // polls the payment status every 6 seconds until a final status arrives
    private void fetchStatus() {
        try {
            // The runnable reposts itself every 6000 ms, so polling continues until
            // removeCallbacks in onFetchComplete or the activity is destroyed.
            mRunnableDrivers = () -> {
                callFetchTransction();
                try {
                    mHandelerDrivers.postDelayed(mRunnableDrivers, 6000);
                } catch (Exception e)
                {
                }
            };
            // shouldOverrideUrlLoading runs on the UI thread, so runOnUiThread executes the
            // runnable at once and the first status request goes out immediately.
            runOnUiThread(mRunnableDrivers);
        } catch (Exception e) {
        }
    }



    /**
     * Posts under the tag PAYMENTSTATUS; the payment option id comes from the pyamnetoptionid
     * extra set by the card-entry screen, and a missing extra becomes the text null.
     */
    private void callFetchTransction() {

        HashMap map = new HashMap<>();
        map.put("transaction_id", "" + transid);
        map.put("payment_option_id", "" + getIntent().getStringExtra("pyamnetoptionid"));
        map.put("calling_from", "USER");

        try {
            apiManagerNew._post("PAYMENTSTATUS", "https://payments.example/multi-service-v3/public/api/user/online/payment-status", map, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Gson fills these public fields by matching JSON keys to field names; this activity reads
     * only data and its transaction_status.
     */
    public class ModelTranscationStatus {

        public DataBean data;
        public String message;
        public String result;
        public String version;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public class DataBean {

            /**
             * Stays 0 when the key is absent, which onFetchComplete treats as not final.
             */
            public int transaction_status;
            public boolean payment_status;
            public String request_status;

            public boolean isPayment_status() {
                return payment_status;
            }

            public void setPayment_status(boolean payment_status) {
                this.payment_status = payment_status;
            }

            public String getRequest_status() {
                return request_status;
            }

            public void setRequest_status(String request_status) {
                this.request_status = request_status;
            }

            public int getTransaction_status() {
                return transaction_status;
            }

            public void setTransaction_status(int transaction_status) {
                this.transaction_status = transaction_status;
            }

        }
    }


}
