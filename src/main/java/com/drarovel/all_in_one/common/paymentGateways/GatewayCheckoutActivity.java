package com.drarovel.all_in_one.common.paymentGateways;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.util.HashMap;

/**
 * The checkout of the gateways whose SDK screens are not part of the app (Khalti, PayU, Paytm, CinetPay,
 * Interswitch ...): the callers start them with the amount and payment option under their own extra
 * names and read STATUS back. When the caller hands over a payment page (url / data / URL) it is shown
 * as it is; otherwise the payment is asked for with user/online/make-payment and its page shown. The
 * page ending on its success or fail URL returns STATUS SUCCESS or FAILED.
 */
public class GatewayCheckoutActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    WebView webView;
    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;
    /**
     * "" means no end page is known, and the URL checks then fall back to the
     * process-payment-success / -fail markers.
     */
    String successUrl = "";
    String failUrl = "";
    /** The provider's slug (e.g. KHALTI), sent with the payment: its callers start some checkouts without their payment option. */
    protected String gateway = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_gateway_web_view);
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        changeStatusbarColour(sessionManager.getPrimaryColor() + "");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each navigation is loaded here and true is returned, so it stays in this
                // WebView. The end check runs after the load has started.
                view.loadUrl(url);
                // a page handed over without its end pages ends, as MercadoCardPayment's, on process-payment-success / -fail
                if (successUrl.equals("") ? url.contains("process-payment-success") : url.startsWith(successUrl)) {
                    finishWith("SUCCESS");
                } else if (failUrl.equals("") ? url.contains("process-payment-fail") : url.startsWith(failUrl)) {
                    finishWith("FAILED");
                }
                return true;
            }
        });

        // Names are tried in order and the first non-empty one wins, since callers use different
        // extra names for the same value.
        String page = extra("url", "data", "URL");
        if (!page.equals("")) {
            // Only a page handed over takes its end URLs from extras; otherwise onFetchComplete
            // sets them from the make-payment answer.
            successUrl = extra("successUrl", "success_url", "redirecturl", "redirect_url");
            failUrl = extra("failUrl", "fail_url", "cancel_url");
            webView.loadUrl(page);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // An Integer extra of 250 under "amount" is sent as "250"; with no amount extra, "" is
        // sent.
        params.put("amount", extra("TOP_UP_AMOUNT", "amount", "AMOUNT", "Amount", "price"));
        params.put("payment_option_id", extra("payment_option", "payment_option_id", "PAYMENT_OPTION_ID", "pyamnetoptionid", "PAYMENT_ID", "payment_id"));
        params.put("currency", extra("currency", "CURRENCY"));
        params.put("payment_method_id", "4");
        params.put("calling_from", "USER");
        params.put("gateway", gateway);
        // save_card is added only when a subclass's savesCard returns true; otherwise the key is
        // absent.
        if (savesCard()) params.put("save_card", "1");
        // The answer comes back under ONLINE_PAYMENT_WALLET, in onFetchComplete or
        // onFetchResultZero.
        apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", params, sessionManager);
    }

    /** The first of the named extras the caller set, as text (e.g. an Integer amount), or "". */
    private String extra(String... names) {
        for (String name : names) {
            // getExtras is null for an intent without extras, hence the check. A value whose text
            // is "" counts as unset.
            Object value = getIntent().getExtras() == null ? null : getIntent().getExtras().get(name);
            if (value != null && !value.toString().equals("")) return value.toString();
        }
        return "";
    }

    /** Whether the payment also saves the card it is paid with (a card list's "Add new"). */
    protected boolean savesCard() {
        // Subclasses override this to save the card with the payment.
        return false;
    }

    /**
     * Always sets RESULT_OK, so callers must read STATUS to tell success from failure.
     */
    protected void finishWith(String status) {
        Intent intent = new Intent();
        intent.putExtra("STATUS", status);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onAPIRunningState(int state, String methodName) {
    }

    @Override
    public void onFetchComplete(Object data, String methodName) {
        // The end URLs are set before the page loads, so the first navigation is already checked
        // against them.
        ModelWipay model = SingletonGson.getInstance().fromJson("" + data, ModelWipay.class);
        successUrl = "" + model.getData().getSuccess_url();
        failUrl = "" + model.getData().getFail_url();
        webView.loadUrl(model.getData().getUrl());
    }

    @Override
    public void onFetchResultZero(String message, String methodName) {
        // The server's message is shown, then the checkout ends at once with STATUS FAILED.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
        finishWith("FAILED");
    }
}
