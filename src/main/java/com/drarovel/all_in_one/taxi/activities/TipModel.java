/*
 * Gson model of the tip answer: a message and a result text.
 */
package com.drarovel.all_in_one.taxi.activities;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/add-tip.
 */
@Getter
@Setter
public class TipModel {
    private String message;
    private String result;
}
