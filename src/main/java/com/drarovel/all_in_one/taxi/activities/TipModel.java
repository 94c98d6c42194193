package com.drarovel.all_in_one.taxi.activities;

import lombok.Getter;
import lombok.Setter;

/**
 * TODO
 */
@Getter
@Setter
public class TipModel {
    private String message;
    private String result;
}
