/*
 * Lombok's @Getter generates getResult and getMessage, which return null when a key is absent.
 */
package com.drarovel.all_in_one.multiService.model;

import lombok.Getter;

/**
 * Answer of user/sos/create.
 */
@Getter
public class ModelAddEmergencyContact {
    private String result;
    private String message;
}
