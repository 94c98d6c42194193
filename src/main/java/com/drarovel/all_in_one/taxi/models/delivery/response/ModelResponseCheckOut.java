/*
 * Holds a delivery checkout answer: its data gives the checkout id, the mover charge and flag,
 * receipt lines, request timing, vehicle, package names, payment method id, pickup address name
 * and promo code. Every nested class implements Serializable as well, because Java serialization
 * walks the whole object tree; adding a nested type without it makes passing the object fail at
 * runtime with NotSerializableException.
 */
package com.drarovel.all_in_one.taxi.models.delivery.response;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of a delivery checkout, handed on (Serializable) to the payment screens as
 * CHECK_OUT_RESPONSE.
 */
@Getter
@Setter
public class ModelResponseCheckOut implements Serializable {
    private DataBean data;
    private String message;
    private String result;

    @Getter
    @Setter
    public static class DataBean implements Serializable {
        private int id;
        /**
         * Amounts such as this charge and estimate_bill are kept as text, so any arithmetic on
         * them needs parsing first.
         */
        private String additional_mover_charge;
        private List<EstimateReceiptBean> estimate_receipt;
        private RequestTypeBean request_type;
        private VehicleDetailsBean vehicle_details;
        private String estimate_bill;
        /**
         * A boxed Boolean: it is null when unset, and unboxing it into a boolean then throws
         * NullPointerException.
         */
        private Boolean additional_mover_enable;
        private List<String> packages;
        private SelectedPaymentMethodBean selectedPaymentMethod;
        private LocationBean location;
        private String promo_code;

        @Getter
        @Setter
        public static class EstimateReceiptBean implements Serializable {
            /**
             * Each receipt line pairs a label with its value text.
             */
            private String highlighted_text;
            private String value_text;
        }

        @Getter
        @Setter
        public static class RequestTypeBean implements Serializable {
            private String date;
            private String time;
            private String type;
        }

        @Getter
        @Setter
        public static class VehicleDetailsBean implements Serializable {
            private String weight;
            private String icon;
            private String name;
        }

        @Getter
        @Setter
        public static class SelectedPaymentMethodBean implements Serializable {
            private String id;
        }

        @Getter
        @Setter
        public static class LocationBean implements Serializable {
            private PickupBean pickup;

            @Getter
            @Setter
            public static class PickupBean implements Serializable {
                private AddressBean address;

                @Getter
                @Setter
                public static class AddressBean implements Serializable {
                    private String name;
                }
            }
        }
    }
}
