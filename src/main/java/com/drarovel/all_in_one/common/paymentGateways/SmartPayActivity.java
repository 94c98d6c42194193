package com.drarovel.all_in_one.common.paymentGateways;

import com.drarovel.all_in_one.common.paymentGateways.GatewayCheckoutActivity;

/**
 * SmartPay checkout (see GatewayCheckoutActivity).
 */
public class SmartPayActivity extends GatewayCheckoutActivity {
}
