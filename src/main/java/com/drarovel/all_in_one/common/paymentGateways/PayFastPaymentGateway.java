/*
 * Takes a payment in a WebView by building a hidden HTML form from the first payment option in the
 * stored app config, loading that page and letting it submit itself on load. The amount comes from
 * the starting intent. The action URL, keys, and return and cancel URLs come from that option's
 * params. A WebViewClient then watches each page that starts loading. When its URL exactly equals
 * the configured success or fail URL, the activity returns RESULT_OK with a STATUS extra of
 * SUCCESS or FAILED and finishes.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

public class PayFastPaymentGateway extends BaseActivity {
    WebView webview;
    ProgressDialog progressBar;
    SessionManager sessionmanager;
    String amount = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_fast_payment_gateway);
        sessionmanager = new SessionManager(this);
        webview = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webview.getSettings();
        // JavaScript must be on because the body's onload handler is what submits the form.
        webSettings.setJavaScriptEnabled(true);
        progressBar = new ProgressDialog(this);
        progressBar.setMessage(getResources().getString(R.string.loading));
        // Not cancellable, so the dialog stays up until a page finishes loading.
        progressBar.setCancelable(false);
        // Appending an empty string turns a missing extra into the text "null" rather than a null
        // reference.
        amount = getIntent().getStringExtra("amount") + "";
        changeStatusbarColour(sessionmanager.getPrimaryColor() + "");
        // Hidden form that submits itself to the gateway once the page loads
        String actionUrl = "" + sessionmanager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getPayment_url();
        Log.d("urlllll", "" + actionUrl);
        // Values taken from the config or the intent go through htmlEncode, so quotes or angle
        // brackets in them stay inside the single-quoted attribute.
        String postData = "" + String.format("<form id='form1' action='%s' method='%s'>", TextUtils.htmlEncode(actionUrl), "post");
        postData += "" + String.format("<input name='%s' type='hidden' value='%s' />", "merchant_id", TextUtils.htmlEncode("" + sessionmanager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key()));
        postData += "" + String.format("<input name='%s' type='hidden' value='%s' />", "merchant_key", TextUtils.htmlEncode("" + sessionmanager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_secret_key()));
        Log.d("urlllll1","" + sessionmanager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key());

        postData += "" + String.format("<input name='%s' type='hidden' value='%s' />", "amount", TextUtils.htmlEncode("" + amount));
        postData += "" + String.format("<input name='%s' type='hidden' value='%s' />", "item_name", "Sample Ride");
        postData += "" + String.format("<input name='%s' type='hidden' value='%s' />", "return_url", TextUtils.htmlEncode("" + sessionmanager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getPayment_success_url()));
        postData += "" + String.format("<input name='%s' type='hidden' value='%s' />", "cancel_url", TextUtils.htmlEncode("" + sessionmanager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getPayment_fail_url()));
        postData += "" + String.format("<input name='%s' type='hidden' value='%s' />", "notify_url", "https://www.example.com/notify");
        progressBar.show();

        // The form tag is closed here, after all the inputs. The page then posts the form to
        // actionUrl as soon as it loads.
        webview.loadData("<html><head></head><body onload='form1.submit()'>" + postData + "</form></body></html>", "text/html", "utf-8");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(webview, url);
                progressBar.hide();
            }

            // This runs for every navigation, including the gateway's redirect back. Matching
            // needs exact string equality with the configured URL, including any query string. Any
            // other URL just keeps loading with the dialog shown.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.show();
                Log.e("###", url);
                if (url.equals("" + sessionmanager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getPayment_success_url())) {
                    Intent intent = new Intent();
                    intent.putExtra("STATUS", "SUCCESS");
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (url.equals("" + sessionmanager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getPayment_fail_url())) {
                    Intent intent = new Intent();
                    intent.putExtra("STATUS", "FAILED");
                    setResult(RESULT_OK, intent);
                    // Both outcomes use RESULT_OK, so the caller must read the STATUS extra to
                    // tell success from failure.
                    finish();
                }

            }


        });
    }
}
