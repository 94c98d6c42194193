/*
 * Result code and message the server returns after a provider is marked or unmarked as the user's
 * favourite.
 */
package com.drarovel.all_in_one.handyman.Models;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of favourite-driver.
 */
@Getter
@Setter
public class ModelFavoriteDriver {
    private String result;
    private String message;
}
