/*
 * Holds only result and message strings, with Lombok getters and setters.
 */
package com.drarovel.all_in_one.handyman.Models;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of handyman cancel-order.
 */
@Getter
@Setter
public class ModelCancelApi {
    private String result;
    private String message;
}
