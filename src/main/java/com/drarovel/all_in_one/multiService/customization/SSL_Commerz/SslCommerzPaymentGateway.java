package com.drarovel.all_in_one.multiService.customization.SSL_Commerz;

import com.drarovel.all_in_one.common.paymentGateways.GatewayCheckoutActivity;

/**
 * SSLCommerz checkout (see GatewayCheckoutActivity).
 */
public class SslCommerzPaymentGateway extends GatewayCheckoutActivity {
}
