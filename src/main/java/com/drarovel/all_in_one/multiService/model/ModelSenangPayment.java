package com.drarovel.all_in_one.multiService.model;

/**
 * Answer of senangpay-pay: result (1 on success) and message.
 */
@lombok.Getter
public class ModelSenangPayment {
    public String version;
    /**
     * An int here. A result that was never set reads as 0, which is not success.
     */
    public int result;
    public String message;
}
