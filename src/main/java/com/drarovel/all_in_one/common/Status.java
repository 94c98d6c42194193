package com.drarovel.all_in_one.common;

/**
 * State of a view model's request, observed by its screen.
 */
public enum Status {
    FETCHING,
    FETCH_COMPLETED,
    COMPLETED,
    ERROR
}
