/*
 * Models the food order history answer with Lombok @Data. result and message wrap a list of
 * orders, one DataBean per order, each with its store and totals.
 */
package com.drarovel.all_in_one.food.data.remote.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The answer of user/food/get-orders: the user's food orders of one tab (active or past).
 */
@Data
public class FoodOrderHistoryModel {
    private String result;
    private String message;
    private List<DataBean> data;

    @Data
    public static class DataBean implements Serializable {
        private int order_id;
        private String order_no;
        private String order_date;
        private String order_status;
        private String store_name;
        private String store_address;
        private String store_logo;
        private String currency;
        /**
         * The total amount is a string while total_items is an int, so only the item count can be
         * used directly as a number.
         */
        private String total_amount;
        private int total_items;
    }
}
