package com.drarovel.all_in_one.multiService.model;

/**
 * Plain answer of wallet and card requests: result ("1" on success) and message.
 */
@lombok.Getter
public class ModelAddMoney {
    public String version;
    /**
     * "1" on success, as text. Compare it as a string, not as a number.
     */
    public String result;
    public String message;
}
