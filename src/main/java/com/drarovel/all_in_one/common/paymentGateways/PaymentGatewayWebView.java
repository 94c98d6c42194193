/*
 * Shows a payment page in an in-app WebView and reports the outcome back to the calling activity.
 * onCreate reads the page URL and the success and failure URLs from the intent, configures the
 * WebView and loads the page. MyBrowser shows a progress dialog while each page loads and checks
 * every overridden navigation against the two URLs. On a match it returns RESULT_OK with a STATUS
 * extra of SUCCESS or FAILED and finishes, so the caller tells the outcome from that extra rather
 * than from the result code.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

public class PaymentGatewayWebView extends BaseActivity {
    String url;
    String successUrl;
    String amount;
    String transid;
    String failUrl;

    SessionManager sessionManager;
    ProgressDialog progressDialog;

    /**
     * Filled by ButterKnife.bind in onCreate through the generated binder; it stays null until
     * that call.
     */
    @Bind(R.id.webView)
    WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_gateway_web_view);
        // Has to follow setContentView so the binder can find R.id.webView in the inflated layout.
        ButterKnife.bind(this);
        sessionManager=new SessionManager(this);
        url=getIntent().getStringExtra("url");
        Log.d("URL:",url);
        // Created before loadUrl because MyBrowser's page-start and page-finish callbacks show and
        // dismiss this dialog.
        progressDialog=new ProgressDialog(this);
        successUrl=getIntent().getStringExtra("successUrl");
        failUrl=getIntent().getStringExtra("failUrl");
        webView.setWebViewClient(new MyBrowser());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(url);
        changeStatusbarColour(sessionManager.getPrimaryColor()+"");

    }


    private class MyBrowser extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressDialog.setMessage(getResources().getString(R.string.please_wait_screen_is_loading));
            progressDialog.show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressDialog.dismiss();
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            // Matching is by substring, so any URL that contains the success URL counts. For
            // example, a successUrl of "done" matches a page ending in "/done?ref=7". Prefixing ""
            // turns a missing extra into the text "null" instead of throwing.
            if (url.contains(""+successUrl)){
                Intent intent=new Intent();
                intent.putExtra("STATUS","SUCCESS");
                setResult(Activity.RESULT_OK, intent);
                finish();


            }else if(url.contains(""+failUrl)){
                Intent intent=new Intent();
                intent.putExtra("STATUS","FAILED");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
            // Returning true tells the WebView that this method has handled the navigation itself.
            return true;
        }
    }
}
