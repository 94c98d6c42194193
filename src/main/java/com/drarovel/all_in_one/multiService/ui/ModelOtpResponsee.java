/*
 * Carries just result and message; Lombok's @Getter generates their accessors.
 */
package com.drarovel.all_in_one.multiService.ui;

import lombok.Getter;

/**
 * Answer of user/illicocash/payment/confirm.
 */
@Getter
public class ModelOtpResponsee {
    private String result;
    private String message;
}
