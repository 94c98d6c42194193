package com.drarovel.all_in_one.grocery.data.remote.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Answer of the grocery order list: one row per order of the segment and tab asked for.
 */
@Data
public class GroceryOrderHistoryModel {

    private String result;
    private String message;
    private List<DataBean> data;

    @Data
    public static class DataBean implements Serializable {

        private int order_id;
        private String currency;
        /**
         * Amount, dates and item count arrive as text. Parse them before comparing or sorting.
         */
        private String total_amount;
        private String deliver_on;
        private String order_date;
        private String order_status;
        private String store_name;
        private String store_address;
        private String store_logo;
        private String total_items;
    }
}
