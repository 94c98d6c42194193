package com.drarovel.all_in_one.taxi.models;

import lombok.Getter;
import lombok.Setter;

/**
 * Plain result/message answer (invoice mail, customer support).
 */
@Getter
@Setter
public class ModelMailInvoice {
    /**
     * Serves every endpoint that answers with only result and message.
     */
    private String message;
    private String result;
}
