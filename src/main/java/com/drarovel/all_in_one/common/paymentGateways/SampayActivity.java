/*
 * Runs an in-app online payment. On creation it posts a payment request to the backend, then loads
 * the returned payment page URL in a WebView. For booking payments it polls a status endpoint with
 * the returned transaction id until the backend reports success or failure. It then finishes with
 * a STATUS extra of SUCCESS or FAILED. Every backend reply arrives in onFetchComplete and is
 * routed by the type string passed to _post, so the same string must be used on both sides.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.events.EventNotification;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.WalletActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the APIFETCHER callback for the ApiManagerNew built in onCreate, so replies to every
 * request made here come back through onFetchComplete.
 */
public class SampayActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {
    WebView webView;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    String AMOUNT;
    /**
     * id holds the transaction id from the make-payment reply, and each status poll sends it.
     * callingFrom and bookingId start empty so the equals checks and the string building below
     * never meet null.
     */
    String id, callingFrom = "", bookingId = "";
    Webxpay.APIFETCHER apifetcher;
    String webdata;
    /**
     * Bound to the main looper so delayed status polls run on the UI thread. onDestroy clears its
     * pending callbacks.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sampay);
        sessionManager = new SessionManager(SampayActivity.this);
        webView = findViewById(R.id.webviewx);
        WebSettings webSettings = webView.getSettings();
        // JavaScript, images and DOM storage are enabled so the gateway page's scripts and stored
        // state can work inside the WebView.
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        apiManagerNew = new ApiManagerNew(this, this);
        // Needs an extras bundle. If TOP_UP_AMOUNT is absent, getString gives null and the
        // concatenation turns it into the text "null".
        AMOUNT = "" + getIntent().getExtras().getString("TOP_UP_AMOUNT");
        if (getIntent().getStringExtra("callingFrom") != null) {
            callingFrom = getIntent().getStringExtra("callingFrom");
        }
        if (getIntent().getStringExtra("Booking_id") != null) {
            bookingId = getIntent().getStringExtra("Booking_id");
        }
        changeStatusbarColour(sessionManager.getPrimaryColor() + "");

        // Both branches send payment method 4, calling_from, the payment option and the amount.
        // Only the BOOKING branch also sends booking_id.
        HashMap<String, String> hashMap = new HashMap<>();
        if (callingFrom.equals("BOOKING")) {
            hashMap.put("calling_from", "" + callingFrom);
            hashMap.put("booking_id", "" + bookingId);
            hashMap.put("payment_method_id", "4");
            hashMap.put("payment_option_id", "" + getIntent().getExtras().getString("payment_option"));
            hashMap.put("amount", AMOUNT);
        } else {
            hashMap.put("payment_method_id", "4");
            hashMap.put("calling_from", "" + callingFrom);
            hashMap.put("payment_option_id", "" + getIntent().getExtras().getString("payment_option"));
            hashMap.put("amount", AMOUNT);
        }
        try {
            // Returns asynchronously. The reply comes to onFetchComplete under
            // ONLINE_PAYMENT_WALLET, which loads the page and starts polling.
            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }





        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(webView, url);


            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                System.out.println("**Hit45645"+url);
                // Non-web links (app schemes) are handed to an external app
                if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                } else {
                    System.out.println("**32453Hit"+url);
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        view.getContext().startActivity(intent);

                        System.out.println("**Hit12"+url);
                    } catch (Exception e) {
                    }
                    return true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("###", url);


            }
        });


    }

    @Override
    public void onFetchComplete(Object data, String type) {

        switch (type) {

            case "ONLINE_PAYMENT_WALLET":
                // The reply object is turned into a string and parsed with the shared Gson
                // instance into the page URL and transaction id.
                SampayModel sampayModel = SingletonGson.getInstance().fromJson(data + "", SampayModel.class);

                webView.loadUrl(sampayModel.data.url);


                // Stored before polling starts because callstatusapi reads id for its
                // transaction_id field.
                id = sampayModel.getData().getTrasaction_id();

                // Only booking payments start polling here. For other callers the page is shown
                // and nothing is polled from this point.
                if (callingFrom.equals("BOOKING")) {
                    callstatusapi();
                }

                break;
            // The reply to callAPI's booking payment ends the screen without setting a result.
            case "BOOKING_MAKE_PAYMENT":
                finish();
                break;

            case "PAYMENTSTATUS":
                PayPayModel payPayModel = SingletonGson.getInstance().fromJson(data + "", PayPayModel.class);
                // A true payment_status ends the flow with SUCCESS. Otherwise another poll is
                // queued for five seconds later.
                if (payPayModel.getData().isPayment_status()) {
                    Intent intent = new Intent();
                    intent.putExtra("STATUS", "SUCCESS");
                    // RESULT_OK is used for both outcomes, so the caller must read the STATUS
                    // extra to tell success from failure.
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (!payPayModel.getData().isPayment_status()) {
                    // Keep polling the payment status every 5 seconds
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callstatusapi();
                        }
                    }, 5000);
                    // A request_status of 3 ends the flow with FAILED. A poll queued just above is
                    // dropped by removeCallbacksAndMessages in onDestroy.
                    if (payPayModel.getData().getRequest_status() == 3) {
                        Toast.makeText(SampayActivity.this, "Payment Failed", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("STATUS", "FAILED");
                        setResult(RESULT_OK, intent);
                        finish();

                    }


                }
                break;
        }

    }

    @Override
    public void onAPIRunningState(int runningState, String type) {


    }

    @Override
    public void onFetchResultZero(String message, String type) {

    }

    /**
     * Delivered on the main thread, and only while registered between onResume and onPause. Any
     * EventNotification triggers the booking payment call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventNotification notification) {

        callAPI();


    }

    /**
     * Reports the booking as paid with success 1 and an empty card_id. Its reply, tagged
     * BOOKING_MAKE_PAYMENT, finishes the activity.
     */
    public void callAPI() {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("booking_id", "" + bookingId);
        hashMap.put("payment_method_id", "4");
        hashMap.put("card_id", "");
        hashMap.put("success", "1");
        try {
            apiManagerNew._post("BOOKING_MAKE_PAYMENT", "https://backend.example/multi-service-v3/public/api/user/booking/make-payment", hashMap, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Queries payment status using the payment_option extra and the stored id, with calling_from
     * fixed to USER. The reply is handled under PAYMENTSTATUS.
     */
    public void callstatusapi() {

        HashMap<String, String> hashMap = new HashMap();

        hashMap.put("calling_from", "USER");
        hashMap.put("payment_option_id", "" + getIntent().getExtras().getString("payment_option"));
        hashMap.put("transaction_id", id);
        try {
            apiManagerNew._post("PAYMENTSTATUS", "https://backend.example/multi-service-v3/public/api/user/online/payment-status", hashMap, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaving with back is reported to the caller as a failed payment, with the same result shape
     * as request_status 3.
     */
    @Override
    public void onBackPressed() {
        Toast.makeText(this, "Payment Failed", Toast.LENGTH_SHORT).show();

        Intent intent = new Intent();
        intent.putExtra("STATUS", "FAILED");
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * Posts the amount to the wallet add-money endpoint without waiting for the reply, then opens
     * WalletActivity in a new task and closes this screen.
     */
    public void OpenApp() {
        System.out.println("***");
        try {

            HashMap<String, String> hashMap = new HashMap();
            hashMap.put("amount", "" + AMOUNT);

            try {
                apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://backend.example/multi-service-v3/public/api/user/wallet/addMoney", hashMap, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {

        }
        Intent launchIntent = new Intent(getApplicationContext(), WalletActivity.class);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent.setAction(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        startActivity(launchIntent);
        finish();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        System.out.println("*1232**");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause so events reach this screen only while it is in
        // the foreground.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued status polls so no request fires after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
}
