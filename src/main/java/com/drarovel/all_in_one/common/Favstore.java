package com.drarovel.all_in_one.common;

import lombok.Getter;
import lombok.Setter;

/**
 * The answer of user/favourite-business-segment (a store added to or removed from the favourites).
 */
@Getter
@Setter
public class Favstore {
    /**
     * Gson fills both fields by their names.
     */
    private String result;
    private String message;
}
