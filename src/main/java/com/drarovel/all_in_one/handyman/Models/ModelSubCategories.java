/*
 * Maps the get-categories response: a result code, a message and a data block listing the
 * segment's categories, each with its id, name, description, image and number of services.
 */
package com.drarovel.all_in_one.handyman.Models;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of get-categories: the handyman categories of one segment.
 */
@Getter
@Setter
public class ModelSubCategories {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        private List<ArrCategory> arr_categories;
    }

    @Getter
    @Setter
    public static class ArrCategory {
        private int category_id;
        private String name;
        private String description;
        private String category_image;
        private int services_count;
    }
}
