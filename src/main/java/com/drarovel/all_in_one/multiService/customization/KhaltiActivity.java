/*
 * Its one addition to the base checkout sets the inherited gateway field to KHALTI when the object
 * is constructed.
 */
package com.drarovel.all_in_one.multiService.customization;

import com.drarovel.all_in_one.common.paymentGateways.GatewayCheckoutActivity;

/**
 * Khalti checkout (see GatewayCheckoutActivity).
 */
public class KhaltiActivity extends GatewayCheckoutActivity {
    public KhaltiActivity() {
        gateway = "KHALTI";
    }
}
