package com.drarovel.all_in_one.common.paymentGateways;

import com.drarovel.all_in_one.common.paymentGateways.GatewayCheckoutActivity;

/**
 * Interswitch checkout (see GatewayCheckoutActivity).
 */
public class InterswitchActivity extends GatewayCheckoutActivity {
}
