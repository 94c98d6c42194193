package com.drarovel.all_in_one.multiService.customization;

import android.content.Intent;

import com.drarovel.all_in_one.common.paymentGateways.GatewayCheckoutActivity;

/**
 * Flutterwave (card) checkout (see GatewayCheckoutActivity). The card entry screen that starts it
 * closes when it ends with result code 2.
 */
public class FlutterWavePaymentGateway extends GatewayCheckoutActivity {

    @Override
    protected void finishWith(String status) {
        // Result code 2, not RESULT_OK, is what the card entry screen waits for before it closes.
        setResult(2, new Intent().putExtra("STATUS", status));
        finish();
    }
}
