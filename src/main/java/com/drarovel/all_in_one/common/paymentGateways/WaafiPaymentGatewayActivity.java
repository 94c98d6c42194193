/*
 * Hosts a WebView that posts a hidden form to the Waafi hosted payment page and watches the URLs
 * it loads. The form carries the hppRequestId and referenceId from the intent and submits itself
 * on page load. When a page starting with the success or fail URL begins loading, the activity
 * returns a STATUS extra to its caller and finishes.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.drarovel.all_in_one.R;

public class WaafiPaymentGatewayActivity extends AppCompatActivity {
    WebView webview;
    String url = "";
    String hppRequestId = "";
    String referenceId = "";
    String SUCCESS_URL = "";
    String FAIL_URL = "";

    ProgressDialog progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waafi_payment_gateway);

        progressBar = new ProgressDialog(this);
        progressBar.setMessage(getResources().getString(R.string.loading));
        progressBar.setCancelable(false);

        url = "" + getIntent().getStringExtra("url");
        hppRequestId = "" + getIntent().getStringExtra("hppRequestId");
        referenceId = "" + getIntent().getStringExtra("referenceId");
        SUCCESS_URL = "" + getIntent().getStringExtra("SUCCESS_URL");
        FAIL_URL = "" + getIntent().getStringExtra("FAIL_URL");
        webview = (WebView) findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);

        // The two input templates are identical. Each takes an element id, a field name and a
        // value.
        String frameFormat = "<form id='%s' action='%s' method='%s'>";
        String hppRequestIdFormat = "<input id='%s' name='%s' type='hidden' value='%s' />";
        String referenceIdFormat = "<input id='%s' name='%s' type='hidden' value='%s' />";

        // generate form html
        String formHome = "<html>" +
                "<head></head>" +
                "<body onload='form1.submit()'>" +
                String.format(frameFormat, "form1", "" + url, "post") +
                String.format(hppRequestIdFormat, "clientInfo", "hppRequestId", "" + hppRequestId) +
                String.format(referenceIdFormat, "encodedInfo", "referenceId", "" + referenceId) +
                "</form>" +
                "</body>" +
                "</html>";
        // The dialog is not cancelable, so the user waits until a page finishes loading.
        // onPageStarted shows it again for every navigation.
        progressBar.show();
        webview.loadData(formHome, "text/html", "utf-8");
        // The client is installed after loadData is called, so it is in place for the form's
        // submission navigation.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, final String url) {
                super.onPageFinished(webview, url);
                progressBar.hide();
            }

            // Both outcomes return RESULT_OK, and the caller tells them apart by STATUS ("SUCCESS"
            // or "FAILED"). The success prefix is tested first, so a URL matching both counts as
            // success.
            @Override
            public void onPageStarted(WebView view, final String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.show();
                Log.e("###", url);
                if (url.startsWith("" + SUCCESS_URL)) {
                    Intent data = new Intent();
                    data.putExtra("STATUS", "SUCCESS");
                    setResult(RESULT_OK, data);
                    finish();
                } else if (url.startsWith("" + FAIL_URL)) {
                    Intent data = new Intent();
                    data.putExtra("STATUS", "FAILED");
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
    }
}
