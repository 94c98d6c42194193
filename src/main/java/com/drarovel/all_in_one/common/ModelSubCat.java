package com.drarovel.all_in_one.common;

import java.util.List;

import lombok.Data;

/**
 * Answer of user/grocery/get-sub-category: the sub-categories of one category.
 */
@Data
public class ModelSubCat {

    private String result;
    private String message;
    private List<DataBean> data;

    @Data
    public static class DataBean {

        /**
         * Field names follow the server's keys, so renaming one breaks parsing.
         */
        private int id;
        private String category_name;
    }
}
