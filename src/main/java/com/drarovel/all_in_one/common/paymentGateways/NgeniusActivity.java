/*
 * onCreate posts the amount and the user's currency to get a payment URL, and schedules the first
 * delayed status check at once. onFetchComplete loads the returned URL in the WebView and saves
 * its reference, which each later status request carries. Checks run through a single Handler, and
 * onDestroy clears its pending runnables so no check fires after the screen is gone.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.paymentGateways.data.NgeniusUrl;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.util.HashMap;

/**
 * Asks the backend for an N-Genius payment URL, shows it in a WebView, then polls the payment
 * status every five seconds until the status call succeeds or the screen is closed.
 */
public class NgeniusActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    WebView webView;
    private static final String TAG = "NgeniusActivity";
    String AMOUNT;
    ProgressDialog progressDialog;
    ApiManagerNew apiManagerNew;
    ApiManagerNew.APIFETCHER apifetcher;
    String webdata;
    SessionManager sessionManager;
    /**
     * Empty until the URL response arrives, so a status check that fires first posts an empty
     * reference.
     */
    String ref = "";
    /**
     * Built while the activity is constructed on the main thread, so its delayed runnables run on
     * the UI thread.
     */
    final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ngenius);

        sessionManager = new SessionManager(this);
        webView = (WebView) findViewById(R.id.webviewx);

        // JavaScript and DOM storage are enabled so the hosted payment page can run inside the
        // WebView.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);

        progressDialog = new ProgressDialog(this);
        apiManagerNew = new ApiManagerNew(this, this);
        // The "" prefix turns a missing amount into the text "null", which is then posted as the
        // amount.
        AMOUNT = "" + getIntent().getExtras().getString("TOP_UP_AMOUNT");
        progressDialog.setMessage("Loading");

        changeStatusbarColour(sessionManager.getPrimaryColor() + "");
        try {
            progressDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "USER");
            params.put("amount", AMOUNT);
            params.put("currency", sessionManager.getUserDetails().get("currency"));
            apiManagerNew._post("NGENIUS", "https://backend.example/multi-service-v3/public/api/user/n-genius/generate-payment-url", params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Scheduled before any response, so the first check runs five seconds after onCreate
        // whether or not the URL has arrived.
        statusCheck();
    }

    @Override
    public void onFetchComplete(final Object modelClass, String newApi) {
        progressDialog.dismiss();
        if (newApi.equals("NGENIUS")) {
            progressDialog.dismiss();
            NgeniusUrl urlObj = SingletonGson.getInstance().fromJson("" + modelClass, NgeniusUrl.class);
            // data and its fields are read without checks, so a response lacking data fails here.
            webView.loadUrl(urlObj.data.payment_url);
            ref = urlObj.data.reference;
        }
        if (newApi.equals("NGENIUSstatus")) {
            progressDialog.dismiss();
            Toast.makeText(this, "success", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.putExtra("STATUS", "SUCCESS");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onFetchResultZero(String message, String newApi) {
        // A zero result from the status call schedules another check, so polling repeats until
        // success or until the screen is closed.
        if (newApi.equals("NGENIUSstatus")) {
            statusCheck();
        } else {
            // A zero result from the URL request only shows the message; the status check already
            // scheduled in onCreate still fires.
            progressDialog.dismiss();
            Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAPIRunningState(int state, String api) {
    }

    // Checks the payment status again after five seconds
    void statusCheck() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callapi();
            }
        }, 5000);
    }

    void callapi() {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "USER");
            params.put("reference", ref);
            apiManagerNew._post("NGENIUSstatus", "https://backend.example/multi-service-v3/public/api/user/n-genius/check-payment-status", params, sessionManager);
        } catch (Exception e) {
            // If _post throws, the exception is only printed and no further check is scheduled, so
            // polling stops.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable on this handler, including a queued status
        // check, before the activity is torn down.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
