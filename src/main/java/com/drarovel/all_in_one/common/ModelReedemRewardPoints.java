/*
 * Holds the server's answer to a reward point redemption: a result and a message.
 */
package com.drarovel.all_in_one.common;

import lombok.Getter;

/**
 * Answer of user/redeem-reward-point.
 */
@Getter
public class ModelReedemRewardPoints {
    private String result;
    private String message;
}
