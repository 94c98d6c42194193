/*
 * Runs the shared gateway checkout and always sends the gateway slug PROXYPAY.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import com.drarovel.all_in_one.common.paymentGateways.GatewayCheckoutActivity;

/**
 * ProxyPay checkout (see GatewayCheckoutActivity).
 */
public class ProxyPayActivity extends GatewayCheckoutActivity {
    public ProxyPayActivity() {
        // This is set in the constructor, so it is in place before onCreate builds the payment
        // parameters.
        gateway = "PROXYPAY";
    }
}
