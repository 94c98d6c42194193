/*
 * Lombok's @Data gives each class getters, setters, equals, hashCode and toString for its private
 * fields, which is how HomeCategoryActivity reads getType, getTitle and getId. The JSON nests
 * result and message, then data with store fields and response_data, a list of titled cells each
 * holding cell_contents. CellContentsBean is Serializable, so one cell can travel in an Intent
 * extra as the category does.
 */
package com.drarovel.all_in_one.grocery.data.remote.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Answer of the grocery home, store page and search calls: the cells of the screen (banners,
 * categories, stores, products, titles), with the paging of the home list.
 */
@Data
public class GroceryHomeModel {

    private String result;
    private String message;
    private ResponseBean data;

    @Data
    public static class ResponseBean {

        private int business_segment_id;
        private boolean multi_store;
        /**
         * The page number arrives as a string.
         */
        private String current_page;
        private String next_page_url;
        private List<DataBean> response_data;

        @Data
        public static class DataBean {

            private String cell_title;
            private List<CellContentsBean> cell_contents;

            @Data
            public static class CellContentsBean implements Serializable {

                private int id;
                private int business_segment_id;
                private int product_id;
                private String title;
                private String image;
                private String currency;
                private String price;
                private String formatted_price;
                private String open_time;
                private String distance;
                private String rating;
                private String redirect_url;
                /**
                 * HomeCategoryActivity treats a non-null type as a product and a null type as a
                 * category.
                 */
                private String type;
                private String weight_unit;
                private String ingredients;
                private String product_description;
                private int manage_inventory;
                private int stock_quantity;
                private boolean product_availability;
                private List<String> style;
                /**
                 * Public, and read directly as a field to fill the isbussiness extra.
                 */
                public boolean is_business_segment_open;
            }
        }
    }
}
