package com.drarovel.all_in_one.taxi.models;

import lombok.Getter;
import lombok.Setter;

/**
 * Type of a push payload, read by the trip details screen.
 */
@Getter
@Setter
public class ModelNotificationType {
    /**
     * Reads as 0 when the payload has no type key.
     */
    private int type;
}
