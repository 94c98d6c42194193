package com.drarovel.all_in_one.common;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/get-address: the user's saved addresses (title, category home/work/other,
 * house, floor, building and coordinates).
 */
@Getter
@Setter
public class AddAddressResponse {
    private String result;
    private String message;
    private List<DataBean> data;

    @Getter
    @Setter
    public static class DataBean {
        private int id;
        /**
         * address_title comes only in this list answer, not in AddressResponse.
         */
        private String address_title;
        /**
         * Public unlike the rest, though Lombok still adds its accessors.
         */
        public String category;
        private String address;
        private String house_name;
        private String floor;
        private String building;
        private String latitude;
        private String longitude;
    }
}
