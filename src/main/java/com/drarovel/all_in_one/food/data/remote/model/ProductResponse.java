/*
 * Models a restaurant's menu answer with Lombok @Data. Products are grouped by category name, and
 * each product carries its prices, stock figures and two lists of choice groups: variants and
 * add-on options. Both lists share the Group and Cell shapes, so one group holds a title, a
 * mandatory flag and its selectable cells.
 */
package com.drarovel.all_in_one.food.data.remote.model;

import java.util.List;

import lombok.Data;

/**
 * The answer of user/food/product-list: a restaurant's menu, by category, each product with its
 * variants and add-on options.
 */
@Data
public class ProductResponse {
    private String result;
    private String message;
    private Data data;

    /**
     * Inside ProductResponse the simple name Data means this nested class, so the Lombok
     * annotation must be written as lombok.Data here and below.
     */
    @lombok.Data
    public static class Data {
        /**
         * Tells whether the restaurant's business segment is open at the time of the answer.
         */
        private boolean is_business_segment_open;
        private List<ProductList> product_list;

        @lombok.Data
        public static class ProductList {
            private String category_name;
            private List<Product> products;

            @lombok.Data
            public static class Product {
                private int id;
                private int product_id;
                private int restaurant_id;
                private String product_name;
                private String product_description;
                private String ingredients;
                private String product_image;
                private String product_cover_image;
                /**
                 * Prices come as strings, each with a separately formatted copy for display.
                 */
                private String product_price;
                private String formatted_product_price;
                private String discounted_price;
                private String formatted_discount_price;
                private String currency;
                private int food_type;
                private int manage_inventory;
                private int stock_quantity;
                private boolean product_availability;
                /**
                 * Variants and options use the same Group type, so code reading one can read the
                 * other.
                 */
                private List<Group> arr_variant;
                private List<Group> arr_option;
            }

            @lombok.Data
            public static class Group {
                private String title;
                /**
                 * A mandatory group needs a choice among its cells.
                 */
                private boolean mandatory;
                private List<Cell> cell_contents;
            }

            @lombok.Data
            public static class Cell {
                /**
                 * The id is an Integer, unlike the int ids above, so it can be null when the
                 * server omits it.
                 */
                private Integer id;
                private String title;
                private String price;
                /**
                 * selected marks a cell as chosen.
                 */
                private boolean selected;
            }
        }
    }
}
