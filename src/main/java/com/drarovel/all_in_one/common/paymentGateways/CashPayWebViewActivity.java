package com.drarovel.all_in_one.common.paymentGateways;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.events.EventNotification;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import java.net.URISyntaxException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashPayWebViewActivity extends BaseActivity {
    @Bind(R.id.webView)
    WebView wv1;
    private String url;
    private String transid;
    private String redirecturl;
    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;
    private  String amount;
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_pay_web_view);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        wv1.setWebViewClient(new MyBrowser());
        url = getIntent().getStringExtra("url");
        transid = getIntent().getStringExtra("transactionId");
        redirecturl = getIntent().getStringExtra("redirecturl");
        amount = getIntent().getStringExtra("amount");
        // Log.d receives url directly, so the url extra must be present. The same value is loaded
        // below.
        Log.d("URL:",url);
        wv1.getSettings().setLoadsImagesAutomatically(true);
        // These settings are applied before loadUrl, so the very first page load already runs with
        // JavaScript and DOM storage.
        wv1.getSettings().setJavaScriptEnabled(true);
        wv1.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wv1.getSettings().setDomStorageEnabled(true);
        wv1.loadUrl(url);
        // The status bar colour follows the session's primary colour, passed as text.
        changeStatusbarColour(sessionManager.getPrimaryColor() + "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs again after every pause; register only once
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the guarded register in onResume and runs once per activity instance.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("intent://")) {
                try {
                    Context context = view.getContext();
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    if (intent != null) {
                        view.stopLoading();
                        PackageManager packageManager = context.getPackageManager();
                        // MATCH_DEFAULT_ONLY checks whether any activity can take the intent. If
                        // none can, the link is still consumed and the page stays put, because
                        // loading was already stopped.
                        ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                        if (info != null) {
                            context.startActivity(intent);
                        }
                        return true;
                    }
                } catch (URISyntaxException e) {
                    Log.e("TAG", "Can't resolve intent://", e);
                }
            }
            // Returning false for every other URL lets the WebView load it normally.
            return false;
        }
    }


    /**
     * Runs on the main thread. Exceptions while reading the event, such as a null type, are logged
     * rather than thrown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventNotification event) {
        try {
            if (event.type.equals("PAYMENT_SUCCESS")) {
            }
        }catch ( Exception E) {
            DrarovelLog.logE("", "Exception caught while calling API " + E.getMessage());
        }
    }
}
