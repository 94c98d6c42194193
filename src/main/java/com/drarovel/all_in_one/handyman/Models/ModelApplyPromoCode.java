package com.drarovel.all_in_one.handyman.Models;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of apply-remove-promo-code: the cart amounts after the promo code is applied or removed.
 */
@Getter
@Setter
public class ModelApplyPromoCode {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        /**
         * The amounts arrive as text; parse them before doing any arithmetic.
         */
        private String total_amount;
        private String discount_amount;
        private String final_amount;
    }
}
