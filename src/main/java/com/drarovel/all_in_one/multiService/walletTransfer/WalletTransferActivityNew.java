package com.drarovel.all_in_one.multiService.walletTransfer;

import com.drarovel.all_in_one.common.paymentGateways.GatewayCheckoutActivity;

/**
 * YO Payments checkout (see GatewayCheckoutActivity).
 */
public class WalletTransferActivityNew extends GatewayCheckoutActivity {
}
