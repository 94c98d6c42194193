/*
 * Opens the payment page named by the "url" intent extra in an external browser instead of inside
 * the app. The success and failure URLs are also read from the intent. A Custom Tabs launcher is
 * defined here as well, along with a service connection and callback pair. When the connection is
 * made, it warms up the browser and opens a session, and the callback logs the session extra each
 * time a navigation finishes.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.core.content.ContextCompat;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

public class PaymentChromeActivity extends BaseActivity {
    String url;
    String successUrl;
    String amount;
    String transid;
    String failUrl;
    SessionManager sessionManager;
    ProgressDialog progressDialog;

    private CustomTabsClient mCustomTabsClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_chrome);
        sessionManager=new SessionManager(this);
        url=getIntent().getStringExtra("url");
        Log.d("URL:",url);
       successUrl=getIntent().getStringExtra("successUrl");
       failUrl=getIntent().getStringExtra("failUrl");

        // Open the payment page in Chrome, falling back to a browser chooser
        Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // FLAG_ACTIVITY_NEW_TASK starts the browser in a task of its own rather than on top of
        // this activity's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Pinning the package makes startActivity throw ActivityNotFoundException when Chrome is
        // absent, which sends control to the catch block.
        intent.setPackage("com.android.chrome");
        try {
            Log.d("tag", "onClick: inTryBrowser");
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Log.e("tag", "onClick: in inCatchBrowser", ex);
            // Clearing the package lets every app that handles ACTION_VIEW for this URI appear in
            // the chooser.
            intent.setPackage(null);
            startActivity(Intent.createChooser(intent, "Select Browser"));
        }
    }


    /**
     * Builds a Custom Tab whose toolbar uses the app's colorPrimary resource and opens the given
     * URL in it.
     */
    private void launchCustomTabs(String url) {

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(this, Uri.parse(url));

    }


    /**
     * Receives the Custom Tabs service binding; on connect it warms up the browser with flags 0
     * and starts a session whose navigation events go to MyCustomTabsCallback.
     */
    public class MyCustomTabsServiceConnection extends CustomTabsServiceConnection {
        @Override
        public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient client) {
            client.warmup(0L);
            client.newSession(new MyCustomTabsCallback());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    public class MyCustomTabsCallback extends CustomTabsCallback {
        @Override
        public void onNavigationEvent(int navigationEvent, Bundle extras) {
            super.onNavigationEvent(navigationEvent, extras);
            // Only the finished-navigation event is acted on; started, failed and aborted events
            // stop after the superclass call.
            if (navigationEvent == NAVIGATION_FINISHED) {
                Uri uri=Uri.parse(extras.getString(CustomTabsIntent.EXTRA_SESSION));
                Log.e("PRINT URL:",uri+"");

            }
        }
    }


}
