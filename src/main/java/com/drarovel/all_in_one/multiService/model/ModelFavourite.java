package com.drarovel.all_in_one.multiService.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/get-address (and user/get-favourite-location): the user's saved addresses, each
 * with its title and category (home, work, other).
 */
@Getter
@Setter
public class ModelFavourite {
    private String result;
    private String message;
    private List<DataBean> data;

    @Getter
    @Setter
    public static class DataBean {
        private int id;
        private String address_title;
        private String address;
        /**
         * Coordinates are text here, unlike the doubles of Google's place details, and must be
         * parsed.
         */
        private String latitude;
        private String longitude;
        /**
         * A number stands for the category. It stays 0 if never set.
         */
        private int category;
    }
}
