package com.drarovel.all_in_one.multiService.customization.mpesa;

import com.drarovel.all_in_one.common.paymentGateways.GatewayCheckoutActivity;

/**
 * M-Pesa checkout (see GatewayCheckoutActivity).
 */
public class MainMpesa extends GatewayCheckoutActivity {
}
