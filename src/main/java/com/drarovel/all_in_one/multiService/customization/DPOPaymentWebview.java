package com.drarovel.all_in_one.multiService.customization;

import com.drarovel.all_in_one.common.paymentGateways.GatewayCheckoutActivity;

/**
 * DPO checkout (see GatewayCheckoutActivity).
 */
public class DPOPaymentWebview extends GatewayCheckoutActivity {
}
