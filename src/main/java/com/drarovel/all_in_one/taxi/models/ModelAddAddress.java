package com.drarovel.all_in_one.taxi.models;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/add-address: whether the favourite address was saved.
 */
@Getter
@Setter
public class ModelAddAddress {
    /**
     * No saved address comes back, only the outcome and its message.
     */
    private String result;
    private String message;
}
