package com.drarovel.all_in_one.common.food_grocery.data.remote.model;

import java.util.List;

import lombok.Data;

/**
 * The answer of user/get-promo-code: the promo codes of a segment.
 */
@Data
public class CoupanList {
    private String result;
    private String message;
    private List<DataBean> data;

    @Data
    public static class DataBean {
        private int id;
        /**
         * Camel case, unlike promo_code_description; the coupon row shows this as the code itself.
         */
        private String promoCode;
        private String promo_code_description;
    }
}
