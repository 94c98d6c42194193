/*
 * Result flag and message of cancelling a transaction, read through getters only.
 */
package com.drarovel.all_in_one.multiService.ui;

import lombok.Getter;

/**
 * Answer of user/cancel-transaction.
 */
@Getter
public class ModelCancelTransaction {
    private String result;
    private String message;
}
