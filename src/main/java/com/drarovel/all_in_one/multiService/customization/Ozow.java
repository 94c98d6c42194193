package com.drarovel.all_in_one.multiService.customization;

import com.drarovel.all_in_one.common.paymentGateways.GatewayCheckoutActivity;

/**
 * Ozow checkout (see GatewayCheckoutActivity).
 */
public class Ozow extends GatewayCheckoutActivity {
}
