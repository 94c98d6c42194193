/*
 * Holds only the result flag and message of saving a card.
 */
package com.drarovel.all_in_one.multiService.model;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/save-card.
 */
@Getter
@Setter
public class ModelGetStripeToken {
    private String message;
    private String result;
}
