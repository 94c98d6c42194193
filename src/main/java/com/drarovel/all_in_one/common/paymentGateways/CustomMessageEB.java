package com.drarovel.all_in_one.common.paymentGateways;

/**
 * EventBus message with the card the payment page saved: id, token, card number and expiry date.
 */
@lombok.Getter
public class CustomMessageEB {
    /**
     * Only getters are generated; nothing in this class sets the fields.
     */
    private int id;
    private String token;
    private String card_number;
    private String expiry_date;
}
