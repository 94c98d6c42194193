package com.drarovel.all_in_one.common.food_grocery.data.remote.model;

import lombok.Data;

/**
 * The answer of user/order-receipt (the bill of a delivered order, who delivered it and whether a
 * tip can still be added) and of user/rate-to-driver.
 */
@Data
public class Reciept {
    private String result;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {
        private int order_id;
        private String order_no;
        /**
         * When true, the receipt screen adds a tip field.
         */
        private boolean tip_status;
        private boolean time_charges_enable;
        private String time_charges_placeholder;
        private String currency;
        /**
         * Reuses the order-details bill bean, so both answers must carry the same bill keys.
         */
        private FoodOrderDetails.DataBean.ReceiptBean receipt;
        private Driver driver;
    }

    @Data
    public static class Driver {
        private String name;
        private String image;
    }
}
