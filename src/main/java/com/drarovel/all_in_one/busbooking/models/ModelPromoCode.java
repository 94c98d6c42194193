/*
 * Read-only Gson target: getters exist only for the display fields, while id, result and message
 * are filled but not exposed.
 */
package com.drarovel.all_in_one.busbooking.models;

import java.util.List;

/**
 * Response of get-promo-code: the promo codes offered for the bus segment.
 */
public class ModelPromoCode {
    private String result;
    private String message;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /**
         * The camelCase name promoCode must match its JSON key exactly, unlike the snake_case
         * fields next to it.
         */
        private String promoCode;
        private String promo_code_description;
        /**
         * The discount, minimum amount and end date stay strings as sent, so compare or compute
         * with them only after parsing.
         */
        private String promo_percentage_maximum_discount;
        private String order_minimum_amount;
        private String end_date;

        public String getPromoCode() {
            return promoCode;
        }

        public String getPromo_code_description() {
            return promo_code_description;
        }

        public String getPromo_percentage_maximum_discount() {
            return promo_percentage_maximum_discount;
        }

        public String getOrder_minimum_amount() {
            return order_minimum_amount;
        }

        public String getEnd_date() {
            return end_date;
        }
    }
}
