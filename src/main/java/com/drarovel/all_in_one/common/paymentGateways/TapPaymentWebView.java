package com.drarovel.all_in_one.common.paymentGateways;

import android.content.Intent;

import com.drarovel.all_in_one.common.paymentGateways.GatewayCheckoutActivity;

/**
 * Tap checkout (see GatewayCheckoutActivity). The card list (requests 2 and 3) reads the outcome
 * under KEY: SUCCESS or FAIL.
 */
public class TapPaymentWebView extends GatewayCheckoutActivity {

    @Override
    protected void finishWith(String status) {
        // Any status other than SUCCESS, FAILED included, becomes FAIL under KEY; STATUS keeps the
        // raw value.
        setResult(RESULT_OK, new Intent().putExtra("STATUS", status).putExtra("KEY", status.equals("SUCCESS") ? "SUCCESS" : "FAIL"));
        finish();
    }
}
