/*
 * Lists the user's favourite drivers under data, each with rating, id, image, name and phone as
 * strings. Lombok generates the accessors, and data is null until it is set.
 */
package com.drarovel.all_in_one.taxi.models;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/favourite/drivers: the user's favourite drivers.
 */
@Getter
@Setter
public class ModelFavouriteDrivers {
    private String result;
    private String message;
    private List<DataBean> data;

    @Getter
    @Setter
    public static class DataBean {
        private String driver_rating;
        private String driver_id;
        private String driver_image;
        private String driver_name;
        private String driver_phone;
    }
}
