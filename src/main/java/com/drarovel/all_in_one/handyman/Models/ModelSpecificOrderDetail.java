/*
 * Maps the get-order-detail response for one handyman order. It covers the provider and contact
 * number, the booking day, slot and address, and the booked services with their quantities. It
 * also holds the payment breakdown and the flags that say whether the user may still pay or
 * cancel.
 */
package com.drarovel.all_in_one.handyman.Models;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of get-order-detail: one handyman order with its provider, services, bill and the
 * actions the user may take on it.
 */
@Getter
@Setter
public class ModelSpecificOrderDetail {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        private int order_id;
        /**
         * The order state comes both as a number (`status`) and as display text (`order_status`).
         */
        private int status;
        private String order_status;
        /**
         * Code tied to this order, kept as text.
         */
        private String order_otp;
        private String segment_name;
        private String currency;
        private String first_name;
        private String last_name;
        private String phone_number;
        private String profile_image;
        private String booking_date;
        private String slot_time_text;
        private String drop_location;
        private boolean is_rated;
        /**
         * Tells whether the customer's details may be shown for this order.
         */
        private boolean handyman_customer_details_visible;
        private ArrayList<ServiceTypeBean> service_type;
        private PaymentDetailBean payment_detail;
        private ArrActionBean arrActionBean;

        /**
         * Written out by hand so the boolean getter keeps exactly this name.
         */
        public boolean isIs_rated() {
            return is_rated;
        }

        /**
         * Gives the visibility flag a get-prefixed getter name instead of an is-prefixed one.
         */
        public boolean getHandyman_customer_details_visible() {
            return handyman_customer_details_visible;
        }

        @Getter
        @Setter
        public static class ServiceTypeBean {
            private int id;
            private String name;
            private int quantity;
            private String amount;
        }

        /**
         * Bill of the order: payment mode, whether it is paid, any pending amount with its
         * message, and the cart, discount, tax and minimum-booking amounts. All amounts are text,
         * as sent.
         */
        @Getter
        @Setter
        public static class PaymentDetailBean {
            private int payment_method_id;
            private String payment_mode;
            private boolean paid_status;
            private String pending_amount_status;
            private String pending_message;
            private String total_pending_amount;
            private String final_amount_paid;
            private String cart_amount;
            private String discount_amount;
            private String tax;
            private String minimum_booking_amount;
            /**
             * Separate paid flag for the minimum booking amount, apart from `paid_status` of the
             * whole bill.
             */
            private boolean minimum_booking_amount_payment_status;
            private String dispute_settled_amount;
        }

        /**
         * Which actions the screen may offer on this order: pay and cancel.
         */
        @Getter
        @Setter
        public static class ArrActionBean {
            private boolean pay;
            private boolean cancel;
        }
    }
}
