package com.drarovel.all_in_one.multiService.model;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/flutterwavePaymentRequest: the page to authorise the payment on.
 */
@Getter
@Setter
public class ModelFlutterway {
    private String message;
    private String result;
    /**
     * The address of the payment page. It is null if never set.
     */
    private String redirect;
}
