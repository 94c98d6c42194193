package com.drarovel.all_in_one.taxi.holders;

import com.google.gson.JsonElement;

import lombok.Getter;
import lombok.Setter;

/**
 * First read of the user/cars response: its result flag and whether it carries a home_screen block
 * instead of a car list.
 */
@Getter
@Setter
public class ResultCheckHomeServices {
    private String result;
    private String message;
    /**
     * Kept as a raw JsonElement, so any shape of home_screen can be held without a fixed model.
     */
    private JsonElement home_screen;
}
