/*
 * Only version, result and message. There is no data part.
 */
package com.drarovel.all_in_one.common.paymentGateways;

/**
 * Answer of user/uniwallet/check-request.
 */
@lombok.Getter
public class ModelCheckStatus {
    public String version;
    public String result;
    public String message;
}
