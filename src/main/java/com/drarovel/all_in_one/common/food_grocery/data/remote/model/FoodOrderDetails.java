/*
 * Response holder for one order's details. The result and message envelope wraps a DataBean
 * holding the order's own fields, its product lines, the bill, the actions offered and the
 * cancellation bill. Only DataBean and the beans nested in it are Serializable, so the order can
 * be serialized on its own while the envelope cannot. Lombok @Data writes the accessors, equals,
 * hashCode and toString of every bean.
 */
package com.drarovel.all_in_one.common.food_grocery.data.remote.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The answer of user/food/get-order-details: one order with its products, bill, actions
 * (cancel, track) and, once cancelled, the cancellation bill.
 */
@Data
public class FoodOrderDetails {
    private String result;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean implements Serializable {
        private int id;
        private String order_no;
        private String order_status;
        private String currency;
        private String pickup;
        private String drop_off;
        private String latitude;
        private String longitude;
        private String otp_for_pickup;
        private String delivery_image;
        private boolean self_pickup;
        private boolean time_charges_enable;
        private String time_charges_placeholder;
        private List<ProductDataBean> product_data;
        private ReceiptBean receipt;
        private ArrActionBean arr_action;
        private CancelReceiptBean cancel_receipt;

        /**
         * Explicit get-prefixed accessor for this boolean flag, alongside the accessors Lombok
         * writes for the other fields.
         */
        public boolean getTime_charges_enable() {
            return time_charges_enable;
        }

        @Data
        public static class ProductDataBean implements Serializable {
            private String title;
            private String variant_title;
            private int quantity;
            private String weight_unit;
            private int food_type;
            private String product_price;
            private String total_product_price;
            private List<ArrOptionBean> arr_option;
        }

        @Data
        public static class ArrOptionBean implements Serializable {
            private String option_name;
        }

        @Data
        public static class ReceiptBean implements Serializable {
            /**
             * Every amount stays as the text received; nothing here parses, rounds or sums them.
             */
            private String cart_amount;
            private String delivery_amount;
            private String tax;
            private String discount_amount;
            private String tip_amount;
            private String time_charges;
            private String total_amount;
        }

        @Data
        public static class ArrActionBean implements Serializable {
            private boolean cancel_order;
            private String cancel_text;
            private boolean tracking;
        }

        @Data
        public static class CancelReceiptBean implements Serializable {
            /**
             * Whether the cancellation bill is to be shown, carried apart from the bill's title,
             * charges and note.
             */
            private boolean cancel_receipt_visibility;
            private String cancelled_tital;
            private String cancelled_charges;
            private String cancelled_bottom_text;
        }
    }
}
