package com.drarovel.all_in_one.multiService.customization;

import com.drarovel.all_in_one.common.paymentGateways.GatewayCheckoutActivity;

/**
 * Flutterwave (card) checkout (see GatewayCheckoutActivity).
 */
public class FlutterWavePaymentGateway extends GatewayCheckoutActivity {
}
