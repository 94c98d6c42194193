/*
 * Plain data holder for a product-list response: a version, result and message string plus a list
 * of product entries. Lombok's @Data generates getters, setters, equals, hashCode and toString for
 * the outer class and for the nested entry class.
 */
package com.drarovel.all_in_one.grocery.data.remote.model;

import java.util.List;

import lombok.Data;

@Data
public class ProductsModel {

    private String version;
    private String result;
    private String message;
    /**
     * Holds null until it is set, so callers should check it before iterating.
     */
    private List<DataBean> data;

    @Data
    public static class DataBean {

        private int id;
        private int product_id;
        private int store_id;
        private int manage_inventory;
        /**
         * Price, discount and formatted amounts are kept as strings, so any arithmetic on them
         * needs parsing first.
         */
        private String price;
        private String title;
        private String weight_unit;
        private String image;
        private String currency;
        private int stock_quantity;
        private String product_description;
        private String ingredients;
        private int weight_unit_id;
        private boolean product_availability;
        private String discounted_price;
        private String discount;
        private String formatted_price;
        private String formatted_discounted_price;
        int count;

    }
}
