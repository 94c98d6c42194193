/*
 * Runs one online payment inside a WebView and reports the outcome to the calling activity.
 * onCreate posts a make-payment request built from the intent extras, and its answer supplies the
 * page URL loaded into webView and the transaction id kept in id. callstatusapi then posts that id
 * to the payment-status endpoint. Each answer either finishes with a STATUS extra of SUCCESS or
 * FAILED or, while the request is still open, schedules another check five seconds later. Links
 * with a non-http(s) scheme go to another app instead of the WebView, and Back always ends the
 * screen as failed.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.FareActivity;

import java.util.HashMap;

public class PayPayActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {
    SessionManager sessionManager;
    WebView webView;
    String AMOUNT;
    ApiManagerNew apiManagerNew;
    String webdata;
    Webxpay.APIFETCHER apifetcher;
    /**
     * Transaction id from the make-payment answer; it stays null until that answer is parsed, and
     * callstatusapi sends it on every status check.
     */
    String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_pay);
        System.out.println("***");
        sessionManager = new SessionManager(this);
        webView = (WebView) findViewById(R.id.webviewx);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        apiManagerNew = new ApiManagerNew(this, this);
        AMOUNT = "" + getIntent().getExtras().getString("TOP_UP_AMOUNT");
        HashMap<String, String> hashMap = new HashMap<>();
        // Concatenating with "" turns a missing extra into the text "null" rather than a null map
        // value; the same holds for payment_option below.
        hashMap.put("booking_id", "" + getIntent().getExtras().getString("Booking_ID"));
        hashMap.put("card_id", "");
        hashMap.put("payment_method_id", "4");
        hashMap.put("payment_option_id", "" + getIntent().getExtras().getString("payment_option"));
        hashMap.put("success", "3");
        try {
            // The answer comes back through onFetchComplete under the name "MAKE_PAYMENT"; an
            // exception thrown here is only printed, and the activity stays open.
            apiManagerNew._post("MAKE_PAYMENT", "https://api.example/multi-service-v3/public/api/user/booking/make-payment", hashMap, sessionManager);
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
                System.out.println("**Hit45645" + url);
                // Non-http(s) links are handed to an external app
                if (url != null && (!url.startsWith("http://") && !url.startsWith("https://"))) {
                    System.out.println("**32453Hit" + url);
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        view.getContext().startActivity(intent);
                        System.out.println("**Hit12" + url);
                    } catch (Exception e) {
                        // If no installed app handles the scheme, startActivity throws; the link
                        // still counts as handled, so the WebView does not try to load it either.
                        return true;
                    }
                    return true;
                } else {
                    return false;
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
    public void onAPIRunningState(int apiState, String requestname) {

    }

    @Override
    public void onFetchComplete(Object response, String requestname) {
        switch (requestname) {
            case "MAKE_PAYMENT":
                // Prefixing "" turns the response object into its string form, which Gson then
                // parses as JSON.
                SampayModel sampayModel = SingletonGson.getInstance().fromJson("" + response, SampayModel.class);
                webView.loadUrl(sampayModel.data.url);
                // id must be set before callstatusapi, which reads it; polling starts as soon as
                // the page is requested, not when the user acts in it.
                id = sampayModel.getData().getTrasaction_id();
                callstatusapi();
                break;
            case "PAYMENTSTATUS":
                PayPayModel payPayModel = SingletonGson.getInstance().fromJson("" + response, PayPayModel.class);
                if (payPayModel.getData().isPayment_status()) {
                    Toast.makeText(PayPayActivity.this, "Success", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.putExtra("STATUS", "SUCCESS");
                    // Success and failure both return RESULT_OK, so callers tell them apart only
                    // by the STATUS extra.
                    setResult(Activity.RESULT_OK, intent);
                    finish();

                } else if (!payPayModel.getData().isPayment_status()) {
                    // Ask for the payment status again after 5 seconds
                    Handler handler = new Handler(Looper.getMainLooper());
                    // The retry is queued only when the request has not failed (status 3);
                    // nothing removes pending callbacks.
                    if (payPayModel.getData().getRequest_status()==3) {
                        Toast.makeText(PayPayActivity.this, "Payment Failed", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("STATUS", "FAILED");
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        // Each unsettled answer queues exactly one new request, so checks repeat
                        // about every five seconds plus request time until payment_status is true
                        // or request_status is 3.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                callstatusapi();
                            }
                        }, 5000);
                    }
                }
                break;
        }
    }

    /**
     * Nothing here schedules another status check; only onFetchComplete does that.
     */
    @Override
    public void onFetchResultZero(String message, String requestname) {

    }

    /**
     * Needs id from the make-payment answer. It is called once right after that answer and again
     * from each delayed retry, and it reads the payment_option extra afresh each time, so it sends
     * the same value as the payment request.
     */
    public void callstatusapi() {
        HashMap<String, String> Apiparams = new HashMap<>();
        Apiparams.put("calling_from", "USER");
        Apiparams.put("payment_option_id", "" + getIntent().getExtras().getString("payment_option"));
        Apiparams.put("transaction_id", id);
        try {
            apiManagerNew._post("PAYMENTSTATUS", "https://api.example/multi-service-v3/public/api/user/online/payment-status", Apiparams, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never steps through the WebView's page history; it always reports FAILED, even
        // while a status check is pending.
        Toast.makeText(PayPayActivity.this, "Payment Failed", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("STATUS", "FAILED");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Starts FareActivity as a new task with the launcher action and category.
     */
    public void OpenApp() {
        System.out.println("***");
        Intent backIntet = new Intent(getApplicationContext(), FareActivity.class);
        backIntet.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        backIntet.setAction(Intent.ACTION_MAIN);
        backIntet.addCategory(Intent.CATEGORY_LAUNCHER);
        startActivity(backIntet);
    }

    /**
     * A return to this screen from the stopped state (back from the payment app) leaves it on top,
     * where its status polling hands the result to the caller.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        System.out.println("*1232**");
    }
}
