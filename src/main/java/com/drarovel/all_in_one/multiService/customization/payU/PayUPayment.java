package com.drarovel.all_in_one.multiService.customization.payU;

import com.drarovel.all_in_one.common.paymentGateways.GatewayCheckoutActivity;

/**
 * PayU checkout (see GatewayCheckoutActivity).
 */
public class PayUPayment extends GatewayCheckoutActivity {
}
