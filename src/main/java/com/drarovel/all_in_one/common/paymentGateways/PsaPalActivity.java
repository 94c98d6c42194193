package com.drarovel.all_in_one.common.paymentGateways;

import com.drarovel.all_in_one.common.paymentGateways.GatewayCheckoutActivity;

/**
 * Pesapal checkout (see GatewayCheckoutActivity).
 */
public class PsaPalActivity extends GatewayCheckoutActivity {
}
