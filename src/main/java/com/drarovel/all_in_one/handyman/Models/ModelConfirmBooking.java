package com.drarovel.all_in_one.handyman.Models;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of check-cart (the cart's amounts) and confirm-order (the same, with the new order id).
 */
@Getter
@Setter
public class ModelConfirmBooking {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        /**
         * Only confirm-order fills this; after check-cart it stays 0.
         */
        private int order_id;
        private String currency;
        private String total_amount;
        private String discount_amount;
        private String final_amount;
    }
}
