package com.drarovel.all_in_one.multiService.model;

/**
 * The result flag and message of any answer, read before the full answer is parsed.
 */
public class ModelResultCheck {
    /**
     * Public fields without accessors, read directly.
     */
    public String result;
    public String message;
}
