/*
 * Shows a web page, given by the "url" intent extra, in a WebView below a toolbar tinted with the
 * session's primary color. onCreate binds the views, configures the WebView, shows the progress
 * bar and starts the load. MyBrowser keeps followed links in the same view and hides the progress
 * bar when a page finishes. The back button just finishes the activity.
 */
package com.drarovel.all_in_one.common;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

public class VisitWebsiteActivity extends BaseActivity {


    // views are bound by the generated ViewBinder
    ImageView backBtn;
    RelativeLayout toolbar;
    WebView webView;
    ProgressBar progressBar;
    SessionManager sessionManager;
    String url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_website);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);

        url = getIntent().getStringExtra("url");
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; this call
        // and the toolbar tint below are outside the try.
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));
        // Any exception during WebView setup is only logged, and the activity stays open showing
        // whatever loaded.
        try {
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setJavaScriptEnabled(true);
            // With the wide viewport on, the page's viewport meta tag sets the layout width.
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setBuiltInZoomControls(false);
            webView.getSettings().setSupportZoom(false);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            // The progress bar is shown here and hidden by MyBrowser when the page finishes loading.
            progressBar.setVisibility(View.VISIBLE);
            webView.setWebViewClient(new MyBrowser());
            webView.loadUrl(url);
        } catch (Exception e) {
            Log.e("exception", "" + e);
        }

        // Concatenating with "" turns the stored color into a string before it is handed to
        // changeStatusbarColour.
        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        toolbar.setBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor()));

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });


    }

    /**
     * Keeps link navigation inside this WebView and hides the progress bar once a page finishes
     * loading.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hiding is repeated on every finished page, which is harmless once the bar is already
            // gone.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Followed links load in this view and are logged under the tag "URL". The progress
            // bar is not shown again for them, so it only covers the first page.
            view.loadUrl(url);
            Log.e("URL", url);

            return true; // the URL is handled here by loading it in the same view
        }
    }


}
