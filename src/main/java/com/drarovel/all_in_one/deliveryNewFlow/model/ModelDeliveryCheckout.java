/*
 * Holds a delivery checkout answer through Lombok getters and setters. result and message wrap a
 * DataBean that nests the request timing, the receipt lines, the drops, the pickup and drop
 * locations, the payment method, the packages and the vehicle. Nothing here computes; amounts,
 * dates and sizes are kept mostly as strings, as the server sends them.
 */
package com.drarovel.all_in_one.deliveryNewFlow.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A delivery checkout with its drops (user/delivery/checkout-details): the drops and whether their
 * package details are filled in, the packages, the vehicle, the locations, the estimated bill and
 * its receipt lines, the payment method and the promo code.
 */
@Getter
@Setter
public class ModelDeliveryCheckout {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        private int id;
        /**
         * The date and time of the request are kept as strings, not parsed.
         */
        private RequestTypeBean request_type;
        /**
         * Each receipt line carries its own texts and colour strings, so display styling comes
         * from the server.
         */
        private List<EstimateReceiptBean> estimate_receipt;
        private List<DeliveryDropDetailsBean> delivery_drop_details;
        /**
         * The estimated bill is text, so any formatting or currency is whatever the server sent.
         */
        private String estimate_bill;
        private LocationBean location;
        private SelectedPaymentMethodBean selectedPaymentMethod;
        private List<VehicleDeliveryPackageBean> vehicle_delivery_packages;
        private VehicleDetailsBean vehicle_details;
        private String promo_code;

        @Getter
        @Setter
        public static class RequestTypeBean {
            private String type;
            private String date;
            private String time;
        }

        @Getter
        @Setter
        public static class EstimateReceiptBean {
            private String highlighted_text;
            private String highlighted_text_color;
            private String value_text;
            private String value_text_color;
            private String description_text;
        }

        @Getter
        @Setter
        public static class DeliveryDropDetailsBean {
            private int id;
            private String drop_location;
            /**
             * Tells, per drop, whether its package details are filled in.
             */
            private boolean details_fill_status;
        }

        @Getter
        @Setter
        public static class LocationBean {
            /**
             * Pickup and drop share PointBean, so each exposes only an address name.
             */
            private PointBean pickup;
            private PointBean drop;

            @Getter
            @Setter
            public static class PointBean {
                private AddressBean address;

                @Getter
                @Setter
                public static class AddressBean {
                    private String name;
                }
            }
        }

        @Getter
        @Setter
        public static class SelectedPaymentMethodBean {
            /**
             * The chosen payment method id is held as a string.
             */
            private String id;
        }

        @Getter
        @Setter
        public static class VehicleDeliveryPackageBean {
            /**
             * Package size, box count and weight are all strings, with no unit field in this bean.
             */
            private String product_name;
            private String length;
            private String width;
            private String height;
            private String no_of_box;
            private String weight;
        }

        @Getter
        @Setter
        public static class VehicleDetailsBean {
            private String icon;
            private String name;
        }
    }
}
