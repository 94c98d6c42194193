package com.drarovel.all_in_one.taxi.models.delivery.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of user/delivery/vehicleType: the carriers (vehicle types) a delivery can be booked with.
 */
@Getter
@Setter
public class ModelResponseCarrier {
    private String result;
    private String message;
    /**
     * data is a JSON array of carriers, not an object.
     */
    private List<DataBean> data;

    @Getter
    @Setter
    public static class DataBean {
        private int id;
        private String name;
        /**
         * The key is named explicitly, so renaming the field keeps the mapping.
         */
        @SerializedName("vehicleTypeImage")
        private String vehicleTypeImage;
    }
}
