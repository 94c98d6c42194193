package com.drarovel.all_in_one.common;

/**
 * Plain server answer: result ("1" on success) and message.
 */
@lombok.Getter
public class Response {
    public String version;
    public String result;
    public String message;
}
