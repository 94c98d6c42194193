/*
 * Carries the driver's last position; latitude, longitude and bearing all arrive as strings, so
 * callers must parse them before using them as numbers.
 */
package com.drarovel.all_in_one.multiService.model;

import lombok.Getter;
import lombok.Setter;

/**
 * Driver position and bearing.
 */
@Getter
@Setter
public class ModelDriverTracking {
    private String result;
    private String message;
    private ResponseBean response;

    @Getter
    @Setter
    public static class ResponseBean {
        private String latitude;
        private String longitude;
        private String bearing;
    }
}
