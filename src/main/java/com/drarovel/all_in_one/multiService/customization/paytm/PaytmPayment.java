package com.drarovel.all_in_one.multiService.customization.paytm;

import com.drarovel.all_in_one.common.paymentGateways.GatewayCheckoutActivity;

/**
 * Paytm checkout (see GatewayCheckoutActivity).
 */
public class PaytmPayment extends GatewayCheckoutActivity {
}
