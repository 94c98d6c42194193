/*
 * Lombok gives each field a getter and setter; every amount is kept as a string.
 */
package com.drarovel.all_in_one.handyman.Models;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of get-promo-code as the bidding checkout reads it.
 */
@Getter
@Setter
public class ModelBiddingPromoCode {
    private String result;
    private String message;
    /**
     * One entry per promo code.
     */
    private List<DataBean> data;

    @Getter
    @Setter
    public static class DataBean {
        private int id;
        /**
         * Named in camel case, unlike the other fields.
         */
        private String promoCode;
        private String promo_code_description;
        private String promo_code_value;
        private String order_minimum_amount;
        private String promo_percentage_maximum_discount;
    }
}
