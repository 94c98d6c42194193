package com.drarovel.all_in_one.common.food_grocery.data.remote.model;

import lombok.Data;

/**
 * The answer of user/track-order: where the order's driver is now.
 */
@Data
public class DriverLocation {
    private String result;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {
        /**
         * The coordinates are strings, so parse them before any numeric use.
         */
        private String lat;
        private String lng;
    }
}
