/*
 * Lombok's @Data gives this class and both nested classes getters, setters, equals, hashCode and
 * toString.
 */
package com.drarovel.all_in_one.grocery.ui.search;

import java.util.List;

import lombok.Data;

/**
 * Answer of user/search-store-products: the stores matching the text, each with its matching
 * products.
 */
@Data
public class ModelSearchResult {

    private String result;
    private String message;
    private List<DataBean> data;

    @Data
    public static class DataBean {

        /**
         * The public fields can be read directly as well as through the generated getters.
         */
        public int business_segment_id;
        private String title;
        /**
         * Time and rating are kept as text, not numbers.
         */
        private String time;
        public String rating;
        public List<ArrProductsBean> arr_products;

        @Data
        public static class ArrProductsBean {

            /**
             * Holds id and product_id as two separate fields.
             */
            private int id;
            public int product_id;
            public String product_name;
            public String product_price;
            public String currency;
            public String product_cover_image;
            private String product_image;
            private String product_description;
            private String ingredients;
            private int manage_inventory;
            private int stock_quantity;
        }
    }
}
