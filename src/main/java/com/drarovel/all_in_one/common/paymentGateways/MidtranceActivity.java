package com.drarovel.all_in_one.common.paymentGateways;

import com.drarovel.all_in_one.common.paymentGateways.GatewayCheckoutActivity;

/**
 * Midtrans checkout (see GatewayCheckoutActivity).
 */
public class MidtranceActivity extends GatewayCheckoutActivity {
}
