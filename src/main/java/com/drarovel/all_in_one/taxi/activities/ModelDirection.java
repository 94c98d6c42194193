/*
 * Holds a direction-data answer: its result, its message and, under data, the route as the encoded
 * string poly_point. Lombok supplies the getters and setters.
 */
package com.drarovel.all_in_one.taxi.activities;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/direction-data: the encoded route.
 */
@Getter
@Setter
public class ModelDirection {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        private String poly_point;
    }
}
