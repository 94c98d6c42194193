/*
 * Holds a cart reply as a result, a message and a DataBean. The DataBean carries the store and
 * user ids, a Receipt of totals, a cancel notice, product lines, payment methods, time slots and a
 * Selection of the chosen date and time. Lombok generates the accessors. ProductDetailsBean and
 * PaymentMethod write their own equals, which sets a value match apart from equalsById. Product
 * lines match on quantity, payment methods on their texts and selection flag, and equalsById
 * compares only the id in both.
 */
package com.drarovel.all_in_one.common.food_grocery.data.remote.model;

import android.util.Log;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

/**
 * Only the nested DataBean is Serializable, so the outer wrapper with result and message cannot go
 * through Java serialization.
 */
@Data
public class CartResponse {

    private String result;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean implements Serializable {

        private int id;
        private int segment_id;
        private int merchant_id;
        private int user_id;
        private int promo_code_id;
        private boolean time_charges_enable;
        private String time_charges_placeholder;
        private Receipt receipt;
        private cancel_text cancel_text;
        private int business_segment_id;
        private String store_name;
        private String store_address;
        private List<ProductDetailsBean> product_details;
        private List<PaymentMethod> payment_method;
        private boolean cart_out_of_stock;
        private boolean tip_status;
        /**
         * TimeSlotDetailsBean is nested in CartResponse, not in DataBean, which works because both
         * share the outer class.
         */
        private List<TimeSlotDetailsBean> time_slot_details;
        private int grocery_delivery_configuration;

        @Getter
        @Setter
        public static class Selection implements Serializable {
            /**
             * Both indexes start at -1, which is outside any list index, and the date starts empty
             * rather than null.
             */
            int selectedDate = -1;
            int selectedTime = -1;

            String date = "";

        }

        private Selection selection;

        /**
         * This is a boxed Boolean that starts as false, but a setter can still store null in it.
         */
        private Boolean upload_prescription = false;


        private int service_type_id;
        private int service_type;

        @Data
        public static class Receipt implements Serializable {

            private int quantity;
            private String total_amount;
            private String discount_amount;
            private String tax_amount;
            private String delivery_charge;
            private String final_amount;
            private String currency;
            private String time_charges;
            private boolean coupan_applied;
            private String total_amount_formatted;
            private String final_amount_formatted;
        }

        @Data
        public static class cancel_text implements Serializable {

            private boolean cancel_order;
            private String header;
            private String body;
        }

        @Data
        public static class ProductDetailsBean implements Serializable {

            private int product_id;
            private int product_variant_id;
            private int current_stock;
            private boolean item_out_of_stock;
            private int manage_inventory;
            private int quantity;
            private String product_price;
            private double total_price;
            private String product_name;
            private String weight_unit;
            private String currency;
            private int food_type;
            private String product_cover_image;
            /**
             * This starts as an empty string rather than null until something replaces it.
             */
            private String variant_title_heading = "";
            private String variant_title;
            private List<ArrayOption> arr_option;
            private String discounted_price;
            private String discount;
            private int variant_status;

            @Data
            public static class ArrayOption implements Serializable {

                private int id;
                private String option_name;
                private String amount;
            }

            @Override
            public int hashCode() {
                // This returns the identity-based hash from Object, not a hash of the fields
                // compared in equals.
                return super.hashCode();
            }



            // Returns true only when the quantities match
            @Override
            public boolean equals(Object obj) {
                // The instanceof test also rejects null, so equals(null) gives false.
                if(! (obj instanceof  ProductDetailsBean))  {
                    return false;
                }
                ProductDetailsBean bean = (ProductDetailsBean) obj;
                // This logs at error level on every call, with whether the quantities differ and
                // both values. For example, quantities 2 and 3 log "true    2    3" and the method
                // returns false.
                Log.e("###CheckMy","" + (quantity != bean.quantity) + "    " + quantity + "    " + bean.quantity);
                return quantity == bean.quantity;
            }

            /**
             * Comparing two lines of the same product with quantities 2 and 3 gives true here but
             * false from equals. Two different products that both have quantity 1 give the
             * reverse. The argument must not be null.
             */
            public boolean equalsById(ProductDetailsBean obj) {
                return this.product_id == obj.product_id;
            }
        }


        @Data
        public static class PaymentMethod implements Serializable {

            private int id;
            private int startpoint;
            private int endpoint;
            private String name;
            private String card_id;
            private String icon;
            private Boolean action;
            private String message;
            private Boolean selected_index = false;

            @Override
            public int hashCode() {
                return super.hashCode();
            }

            // Matches only when the texts and the selection state are the same
            @Override
            public boolean equals(Object obj) {
                if(! (obj instanceof  PaymentMethod))  {
                    return false;
                }
                PaymentMethod bean = (PaymentMethod) obj;
                // message, card_id, icon and name may be left out by the server: two missing
                // texts match, a missing one and a given one do not.
                if (!Objects.equals(this.message, bean.message)) {
                    return false;
                }
                if (!Objects.equals(this.card_id, bean.card_id)) {
                    return false;
                }
                if (!Objects.equals(this.icon, bean.icon)) {
                    return false;
                }
                if (!Objects.equals(this.name, bean.name)) {
                    return false;
                }
                // Differing selection state ends in false, so two methods with the same texts match
                // only when both are selected or both are not.
                if (!this.selected_index.equals(bean.selected_index)) {
                    return false;
                }
                return true;
            }

            /**
             * This matches methods by id alone, whatever their texts or selection. The argument
             * must not be null.
             */
            public boolean equalsById(PaymentMethod bean) {
                return this.id == bean.id;
            }
        }


    }


    /**
     * Like Selection, this and ServiceTimeSlotBean get accessors but no generated equals, so they
     * compare by identity.
     */
    @Getter
    @Setter
    public static class TimeSlotDetailsBean implements Serializable {

        private String date;
        private String dateFormat;
        private int id;
        private int segment_id;
        private int day;
        private int status;
        private String day_title;
        private List<ServiceTimeSlotBean> service_time_slot;


        @Getter
        @Setter
        public static class ServiceTimeSlotBean implements Serializable {

            private int id;
            private int service_time_slot_id;
            private String from_time;
            private String to_time;
            private String slot_time_text;
            private boolean selected;
            private boolean booked;
        }
    }

}
