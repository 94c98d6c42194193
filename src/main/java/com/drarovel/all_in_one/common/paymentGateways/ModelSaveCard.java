/*
 * Holds only version, result and message.
 */
package com.drarovel.all_in_one.common.paymentGateways;

/**
 * Answer of user/telr-save-card.
 */
@lombok.Getter
public class ModelSaveCard {
    public String version;
    public String result;
    public String message;
}
