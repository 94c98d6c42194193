package com.drarovel.all_in_one.multiService.model;

/**
 * Answer of user/amole/otp/generate: result (1 on success) and the token of the payment.
 */
@lombok.Getter
public class ModelSenangPayToken {
    public String version;
    /**
     * An int, unlike the String result of most answers here, so compare with 1, not "1".
     */
    public int result;
    public String message;
    public String token;
}
