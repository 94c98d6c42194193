package com.drarovel.all_in_one.multiService.customization.paygate;

import com.drarovel.all_in_one.common.paymentGateways.GatewayCheckoutActivity;

/**
 * PayGate checkout (see GatewayCheckoutActivity).
 */
public class PayGateActivity extends GatewayCheckoutActivity {
}
