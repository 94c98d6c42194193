/*
 * Lists payment options under data, each with an int id, a card_id, an icon, a message and an
 * action flag. Two top-level flags sit beside the list, read through isCredit_button and
 * isWallet_button.
 */
package com.drarovel.all_in_one.taxi.models;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/payment-option: the payment options (saved cards included) to choose from.
 */
@Getter
@Setter
public class ModelPaymentOptions {
    private String result;
    private String message;
    private List<DataBean> data;
    private boolean credit_button;
    private boolean wallet_button;

    @Getter
    @Setter
    public static class DataBean {
        private int id;
        private String name;
        private String card_id;
        private String message;
        private boolean action;
        private String icon;
    }
}
