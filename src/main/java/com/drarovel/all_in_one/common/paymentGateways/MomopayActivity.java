package com.drarovel.all_in_one.common.paymentGateways;

import com.drarovel.all_in_one.common.paymentGateways.GatewayCheckoutActivity;

/**
 * MoMo Pay checkout (see GatewayCheckoutActivity).
 */
public class MomopayActivity extends GatewayCheckoutActivity {
}
