/*
 * Gson model of the money-transfer answer: result and message.
 */
package com.drarovel.all_in_one.taxi.activities.walletTransfer;

import lombok.Getter;

/**
 * Answer of user/transfer-money.
 */
@Getter
public class ModelTransferMoney {
    private String result;
    private String message;
}
