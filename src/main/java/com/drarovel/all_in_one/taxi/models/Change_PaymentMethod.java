/*
 * Holds the result and message returned when the payment option is changed.
 */
package com.drarovel.all_in_one.taxi.models;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/changePaymentOption.
 */
@Getter
@Setter
public class Change_PaymentMethod {
    private String message;
    private String result;
}
