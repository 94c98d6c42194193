package com.drarovel.all_in_one.common.paymentGateways;

import com.drarovel.all_in_one.common.paymentGateways.GatewayCheckoutActivity;

/**
 * Yoco checkout (see GatewayCheckoutActivity).
 */
public class YocoPayActivity extends GatewayCheckoutActivity {
}
