package com.drarovel.all_in_one.multiService.customization;

import com.drarovel.all_in_one.common.paymentGateways.GatewayCheckoutActivity;

/**
 * Flutterwave checkout (see GatewayCheckoutActivity).
 */
public class FlutterWavePaymentGatewaySDK extends GatewayCheckoutActivity {
}
