package com.drarovel.all_in_one.taxi.models;

import lombok.Getter;
import lombok.Setter;

/**
 * Payment option picked on the payment options screens (EventBus event).
 */
@Getter
@Setter
public class ModelEvent {
    /**
     * All three values are strings; any value that is not set stays null.
     */
    private String payment_option;
    private String card_id;
    private String payment_option_name;
}
