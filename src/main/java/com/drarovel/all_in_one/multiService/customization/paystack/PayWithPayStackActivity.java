package com.drarovel.all_in_one.multiService.customization.paystack;

import com.drarovel.all_in_one.common.paymentGateways.GatewayCheckoutActivity;

/**
 * Paystack (card) checkout (see GatewayCheckoutActivity).
 */
public class PayWithPayStackActivity extends GatewayCheckoutActivity {
}
