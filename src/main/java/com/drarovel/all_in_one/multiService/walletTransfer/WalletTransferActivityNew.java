package com.drarovel.all_in_one.multiService.walletTransfer;

import android.content.Intent;

import com.drarovel.all_in_one.common.paymentGateways.GatewayCheckoutActivity;

/**
 * YO Payments checkout (see GatewayCheckoutActivity). The wallet (request 1010) tops up by the
 * TOP_UP_AMOUNT handed back whenever this screen ends RESULT_OK, so only a paid transfer ends so.
 */
public class WalletTransferActivityNew extends GatewayCheckoutActivity {

    @Override
    protected void finishWith(String status) {
        // Only the exact string "SUCCESS" gives RESULT_OK; any other status, or another letter
        // case, cancels. The amount is echoed back unchanged from the starting intent.
        setResult(status.equals("SUCCESS") ? RESULT_OK : RESULT_CANCELED, new Intent().putExtra("STATUS", status)
                .putExtra("TOP_UP_AMOUNT", getIntent().getStringExtra("TOP_UP_AMOUNT")));
        finish();
    }
}
