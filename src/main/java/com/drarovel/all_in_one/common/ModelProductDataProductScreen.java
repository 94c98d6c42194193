/*
 * Holds one product's variant list; Lombok's @Data adds getters, setters, equals, hashCode and
 * toString to both classes.
 */
package com.drarovel.all_in_one.common;

import java.util.List;

import lombok.Data;

/**
 * Answer of user/grocery/product: the variants of one product.
 */
@Data
public class ModelProductDataProductScreen {

    private String result;
    private String message;
    private List<DataBean> data;

    @Data
    public static class DataBean {

        /**
         * id, price and manage_inventory are also public, so they can be read directly as well as
         * through the getters.
         */
        public int id;
        private int product_id;
        private String title;
        private String image;
        private String currency;
        public String price;
        private String weight_unit;
        private String ingredients;
        private String product_description;
        public int manage_inventory;
        private int stock_quantity;
    }
}
