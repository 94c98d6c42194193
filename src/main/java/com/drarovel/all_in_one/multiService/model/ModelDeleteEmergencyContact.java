/*
 * Result flag and message of deleting an emergency contact, exposed through getters only.
 */
package com.drarovel.all_in_one.multiService.model;

import lombok.Getter;

/**
 * Answer of user/sos/distory.
 */
@Getter
public class ModelDeleteEmergencyContact {
    private String result;
    private String message;
}
