/*
 * Holds the checkout the server returns as result, message and data, and Lombok generates a getter
 * and setter for every field at every nesting level. The main drop sits in the drop_* fields, and
 * waypoints is a list of further points shaped like that drop. Money, distances and times arrive
 * as display strings. The estimate receipt is a list of styled rows.
 */
package com.drarovel.all_in_one.taxi.models;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/checkout (and the calls that change a checkout: additional info, promo, payment
 * method): the checkout with its pickup, drops, vehicle, estimate and payment choice.
 */
@Getter
@Setter
public class ModelCheckOut {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        private int id;
        private String service_type_id;
        private String pickup_location;
        private String pickup_latitude;
        private String pickup_longitude;
        private String drop_location;
        private String drop_latitude;
        private String drop_longitude;
        /**
         * Each entry repeats the drop_location, drop_latitude and drop_longitude trio. The list
         * field is null until it is set, so callers should treat null like an empty list.
         */
        private List<WaypointsBean> waypoints;
        private String vehicleTypeName;
        private String vehicleTypeImage;
        private String estimate_bill;
        private String discounted_amout;
        private String estimate_distance;
        private String estimate_time;
        private String estimate_driver_distnace;
        private String estimate_driver_time;
        private String estimates_header_text;
        private String estimates_arrive_header_text;
        /**
         * Holds one row per receipt line. The highlighted, small and value parts each have their
         * own text, colour, style and visibility flag, while description_text has no flag.
         */
        private List<EstimateReceiptBean> estimate_receipt;
        private String payment_method_id;
        private String card_id;
        /**
         * payment_method_id and card_id above hold the selection as strings, while this bean
         * carries the chosen method's int id and its display name.
         */
        private SelectedPaymentMethodBean selectedPaymentMethod;
        private String promo_code;
        private String promo_heading;
        private String insurance_price;
        private String number_of_rider;
        private String map_image;
        /**
         * This is a primitive boolean, so Lombok names its getter isIn_drive_enable, and it reads
         * false when never set.
         */
        private boolean in_drive_enable;
        private String outstandAmount;
        private boolean outstandShow;
        private QuestionBean question;

        @Getter
        @Setter
        public static class WaypointsBean {
            private String drop_location;
            private String drop_latitude;
            private String drop_longitude;
        }

        @Getter
        @Setter
        public static class SelectedPaymentMethodBean {
            private int id;
            private String name;
        }

        @Getter
        @Setter
        public static class QuestionBean {
            private int question_id;
            private String question;
        }

        @Getter
        @Setter
        public static class EstimateReceiptBean {
            private String highlighted_text;
            private String highlighted_text_color;
            private String highlighted_style;
            private boolean highlighted_visibility;
            private String small_text;
            private String small_text_color;
            private String small_text_style;
            private boolean small_text_visibility;
            private String value_text;
            private String value_text_color;
            private String value_text_style;
            /**
             * Lombok's getter for this field is isValue_textvisibility, with no underscore before
             * visibility, unlike the other flags.
             */
            private boolean value_textvisibility;
            private String description_text;
        }
    }
}
