package com.drarovel.all_in_one.taxi.models;

import lombok.Getter;
import lombok.Setter;

/**
 * EventBus event posted when the payment option of a checkout changes: the checkout's new JSON
 * (script) and where the checkout came from (navigation).
 */
@Getter
@Setter
public class ModelPaymentoptionevent {
    private String navigation;
    /**
     * Holds JSON text for the receiver to parse, not a parsed object.
     */
    private String script;
}
