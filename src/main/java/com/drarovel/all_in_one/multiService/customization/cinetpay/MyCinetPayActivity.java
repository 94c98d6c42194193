package com.drarovel.all_in_one.multiService.customization.cinetpay;

import com.drarovel.all_in_one.common.paymentGateways.GatewayCheckoutActivity;

/**
 * CinetPay checkout (see GatewayCheckoutActivity).
 */
public class MyCinetPayActivity extends GatewayCheckoutActivity {
    public MyCinetPayActivity() {
        // Assigned at construction, before any lifecycle callback reads it.
        gateway = "CINETPAY";
    }
}
