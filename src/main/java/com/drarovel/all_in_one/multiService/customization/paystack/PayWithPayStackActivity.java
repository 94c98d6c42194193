package com.drarovel.all_in_one.multiService.customization.paystack;

import com.drarovel.all_in_one.common.paymentGateways.GatewayCheckoutActivity;

/**
 * Paystack (card) checkout (see GatewayCheckoutActivity), the card list's "Add new": the payment saves
 * the card it is paid with.
 */
public class PayWithPayStackActivity extends GatewayCheckoutActivity {

    @Override
    protected boolean savesCard() {
        return true;
    }
}
