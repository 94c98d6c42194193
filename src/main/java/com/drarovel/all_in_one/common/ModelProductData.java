package com.drarovel.all_in_one.common;

import java.util.List;

import lombok.Data;

/**
 * Answer of user/grocery/category-products as the category menu reads it.
 */
@Data
public class ModelProductData {

    private String result;
    private String message;
    private List<DataBean> data;

    @Data
    public static class DataBean {

        private int id;
        private int product_id;
        public String title;
    }
}
