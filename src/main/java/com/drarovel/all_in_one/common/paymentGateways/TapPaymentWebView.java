package com.drarovel.all_in_one.common.paymentGateways;

import com.drarovel.all_in_one.common.paymentGateways.GatewayCheckoutActivity;

/**
 * Tap checkout (see GatewayCheckoutActivity).
 */
public class TapPaymentWebView extends GatewayCheckoutActivity {
}
