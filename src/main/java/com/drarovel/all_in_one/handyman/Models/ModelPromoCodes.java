package com.drarovel.all_in_one.handyman.Models;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of get-promo-code: the promo codes offered for a segment.
 */
@Getter
@Setter
public class ModelPromoCodes {
    private String result;
    private String message;
    private List<DataBean> data;

    @Getter
    @Setter
    public static class DataBean {
        private int id;
        /**
         * Filled only from a key spelled promoCode, unlike the snake_case fields around it.
         */
        private String promoCode;
        private String promo_code_description;
    }
}
