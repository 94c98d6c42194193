package com.drarovel.all_in_one.delivery;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of user/delivery/checkout-details: the drops of a delivery checkout, each with its
 * receiver and package photos, and the products that can be sent.
 */
@Getter
@Setter
public class ModelDeliveryDetails {
    /**
     * Field names are the keys of the answer. Renaming one stops that key from being filled.
     */
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        private List<DeliveryDropDetailsBean> delivery_drop_details;
        private List<ProductListBean> product_list;

        @Getter
        @Setter
        public static class DeliveryDropDetailsBean {
            private int id;
            private String drop_location;
            /**
             * As a primitive boolean, an absent key reads as false. Lombok names its getter
             * isDetails_fill_status.
             */
            private boolean details_fill_status;
            private String receiver_name;
            private String receiver_phone;
            private String additional_notes;
            private String product_image_one;
            private String product_image_two;
        }

        @Getter
        @Setter
        public static class ProductListBean {
            private int id;
            private String product_name;
            private String weight_unit;
        }
    }
}
