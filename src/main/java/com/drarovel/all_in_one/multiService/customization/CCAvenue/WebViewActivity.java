package com.drarovel.all_in_one.multiService.customization.CCAvenue;

import com.drarovel.all_in_one.common.paymentGateways.GatewayCheckoutActivity;

/**
 * CCAvenue checkout (see GatewayCheckoutActivity).
 */
public class WebViewActivity extends GatewayCheckoutActivity {
}
