/*
 * Models the receipt of a finished ride as six holders, each feeding one block of the fare screen.
 * The ride-info holder carries the fare, pickup, drops and styled static rows. The bottom-button
 * holder carries the button's action, colours and the payment methods to offer. The favourite,
 * rating, vehicle-rating and tip holders each pair their data with a primitive visibility flag.
 * Lombok generates every accessor and names the getters of primitive booleans isX.
 */
package com.drarovel.all_in_one.taxi.models;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/receipt: the receipt of a finished ride with the holders the fare screen shows (ride info, driver rating, favourite, tip) and its bottom button.
 */
@Getter
@Setter
public class ModelFare {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        /**
         * Any holder is null until it is set, so null-check each one before reading its fields.
         */
        private HolderRideInfoBean holder_ride_info;
        private HolderBottomButtonBean holder_bottom_button;
        private HolderDriverFavouriteBean holder_driver_favourite;
        private HolderDriverRatingBean holder_driver_rating;
        private HolderDriverVehicleRatingBean holder_driver_vehicle_rating;
        private RideTipBean ride_tip;

        @Getter
        @Setter
        public static class HolderRideInfoBean {
            private String value_text;
            /**
             * A list of drop addresses kept alongside the single drop_location string. It stays
             * null until it is set.
             */
            private List<MultipleDropLocationBean> multiple_drop_location;
            private List<StaticValuesBean> static_values;
            private String circular_image;
            private String circular_text;
            private String circular_text_color;
            private String circular_text_one;
            private String circular_text_style;
            private String drop_location;
            private String left_text;
            private String left_text_color;
            private String left_text_style;
            /**
             * The field keeps the spelling pick_locaion, so its accessors are getPick_locaion and
             * setPick_locaion, while the flag below is spelled pick_location_visibility.
             */
            private String pick_locaion;
            private String right_text;
            private String right_text_color;
            private String right_text_style;
            private String value_text_color;
            private String value_text_style;
            /**
             * These visibility flags are primitive booleans read through isX getters such as
             * isLeft_text_visibility, and they default to false.
             */
            private boolean circular_image_visibility;
            private boolean circular_text_visibility;
            private boolean drop_location_visibility;
            private boolean left_text_visibility;
            private boolean pick_location_visibility;
            private boolean right_text_visibility;
            private boolean value_text_visibility;

            @Getter
            @Setter
            public static class MultipleDropLocationBean {
                private String address;
            }

            @Getter
            @Setter
            public static class StaticValuesBean {
                /**
                 * Has the same styled-row shape as the checkout's EstimateReceiptBean but without
                 * description_text. It also has the value_textvisibility flag with no underscore.
                 */
                private String highlighted_style;
                private String highlighted_text;
                private String highlighted_text_color;
                private String small_text;
                private String small_text_color;
                private String small_text_style;
                private String value_text;
                private String value_text_color;
                private String value_text_style;
                private boolean highlighted_visibility;
                private boolean small_text_visibility;
                private boolean value_textvisibility;
            }
        }

        @Getter
        @Setter
        public static class HolderBottomButtonBean {
            /**
             * Here id and card_id are strings, while payment_method_id below is an int, so
             * matching them needs a conversion, for example
             * String.valueOf(payment_method_id).equals(id).
             */
            private List<PaymentDataBean> payment_data;
            private int payment_method_id;
            private String action;
            private String bottom_button_color;
            private String text;
            private String text_color;

            @Getter
            @Setter
            public static class PaymentDataBean {
                private String name;
                private String card_id;
                private String id;
                private String icon;
            }
        }

        @Getter
        @Setter
        public static class HolderDriverFavouriteBean {
            /**
             * DriverDataBeanX and DriverDataBean below are distinct classes with overlapping
             * fields. This one adds driver_id and already_added.
             */
            private DriverDataBeanX driver_data;
            private boolean visibility;

            @Getter
            @Setter
            public static class DriverDataBeanX {
                private String booking_id;
                private String text;
                private String driver_id;
                private String image;
                /**
                 * A primitive boolean read through isAlready_added. It is false when never set.
                 */
                private boolean already_added;
            }
        }

        @Getter
        @Setter
        public static class HolderDriverRatingBean {
            private DriverDataBean driver_data;
            private boolean visibility;

            @Getter
            @Setter
            public static class DriverDataBean {
                private String booking_id;
                private String image;
                private String text;
            }
        }

        @Getter
        @Setter
        public static class HolderDriverVehicleRatingBean {
            private VehicleDataBean vehicle_data;
            private boolean visibility;

            @Getter
            @Setter
            public static class VehicleDataBean {
                private String image;
                private String text;
            }
        }

        @Getter
        @Setter
        public static class RideTipBean {
            /**
             * DataBeanX is a separate class from the outer DataBean, and this holder's visibility
             * flag is read through isVisibility.
             */
            private DataBeanX data;
            private boolean visibility;

            @Getter
            @Setter
            public static class DataBeanX {
                /**
                 * The tip's payment method id is a string, unlike the int payment_method_id of the
                 * bottom-button holder.
                 */
                private String payment_method_id;
            }
        }
    }
}
