/*
 * Result flag and message of a password change, readable only through the Lombok getters.
 */
package com.drarovel.all_in_one.multiService.model;

import lombok.Getter;

/**
 * Answer of user/change-password.
 */
@Getter
public class ModelChangePassword {
    private String result;
    private String message;
}
