package com.drarovel.all_in_one.multiService.customization.Paypal;

import com.drarovel.all_in_one.common.paymentGateways.GatewayCheckoutActivity;

/**
 * PayPal checkout (see GatewayCheckoutActivity).
 */
public class PaypalPaymentActivity extends GatewayCheckoutActivity {
}
