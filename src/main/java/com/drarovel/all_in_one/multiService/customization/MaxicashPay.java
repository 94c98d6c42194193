package com.drarovel.all_in_one.multiService.customization;

import com.drarovel.all_in_one.common.paymentGateways.GatewayCheckoutActivity;

/**
 * MaxiCash checkout (see GatewayCheckoutActivity).
 */
public class MaxicashPay extends GatewayCheckoutActivity {
}
