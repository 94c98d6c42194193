package com.drarovel.all_in_one.taxi.activities;

import lombok.Getter;

/**
 * Answer of user/check-transaction-status: the user's pending wallet top-up.
 */
@Getter
public class ModelPendingTransaction {
    /**
     * Getters only: these values are filled by deserialization alone.
     */
    private String result;
    private String message;
    private DataBean data;

    @Getter
    public static class DataBean {
        private String transaction_id;
        private String reference_id;
    }
}
