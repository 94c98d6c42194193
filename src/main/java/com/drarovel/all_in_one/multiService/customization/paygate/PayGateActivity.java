package com.drarovel.all_in_one.multiService.customization.paygate;

import android.content.Intent;

import com.drarovel.all_in_one.common.paymentGateways.GatewayCheckoutActivity;

/**
 * PayGate checkout (see GatewayCheckoutActivity). Its callers (card list, fare, request 100) read the
 * outcome under "success": success1 or fail.
 */
public class PayGateActivity extends GatewayCheckoutActivity {

    @Override
    protected void finishWith(String status) {
        // equals is called on status, so it must not be null. Only exactly "SUCCESS" maps to
        // success1. Any other text, "success" included, maps to fail.
        setResult(RESULT_OK, new Intent().putExtra("STATUS", status).putExtra("success", status.equals("SUCCESS") ? "success1" : "fail"));
        finish();
    }
}
