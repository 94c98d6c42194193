/*
 * Holds one trip's detail screen as holders, most of which pair a data block with a primitive
 * visibility flag, plus proof-of-delivery values and a bean of button flags. The in-drive holder
 * carries a timer and the drivers' counter offers. The metering and receipt holders carry row
 * lists. The family-member holder keeps its fields flat with a Boolean flag. Lombok generates
 * every accessor.
 */
package com.drarovel.all_in_one.taxi.models;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/booking/history/detail: one trip's sections (map, description, locations, family
 * member, driver, metering, receipt), its in-drive counter offers and which buttons to show.
 */
@Getter
@Setter
public class ModelSpecificTripDetails {
    private String result;
    private String message;
    /**
     * Reached through getData(), which returns the DataBeanXXXXXX type.
     */
    private DataBeanXXXXXX data;

    @Getter
    @Setter
    public static class DataBeanXXXXXX {
        /**
         * Unlike most holders, this one has no visibility flag. Both the holder and its data are
         * null until set.
         */
        private HolderInDrive holder_in_drive;
        private HolderBookingDescriptionBean holder_booking_description;
        private HolderDriverBean holder_driver;
        private HolderFamilyMemberBean holder_family_member;
        private HolderMapImageBean holder_map_image;
        private HolderMeteringBean holder_metering;
        private HolderPickdropLocationBean holder_pickdrop_location;
        private HolderReceiptBean holder_receipt;
        private ProofOfDeliveryBean proof_of_delivery;
        private ButtonVisibilityBean button_visibility;

        @Getter
        @Setter
        public static class HolderInDrive {
            private DataBean data;

            @Getter
            @Setter
            public static class DataBean {
                /**
                 * This field is public as well as Lombok-accessed, so it can be read as data.timer
                 * or getTimer(). It is a primitive int that defaults to 0.
                 */
                public int timer;
                private List<CounterOfferDriversBeans> counter_offer_drivers;

                @Getter
                @Setter
                public static class CounterOfferDriversBeans {
                    /**
                     * These fields are public, while trip_count stays private and is reached only
                     * through getTrip_count(). amount and rating are strings and must be parsed
                     * before arithmetic or sorting.
                     */
                    public String rating;
                    public String amount;
                    public String driver_id;
                    public String driver_name;
                    public String image;
                    private String trip_count;
                }
            }
        }

        @Getter
        @Setter
        public static class HolderBookingDescriptionBean {
            /**
             * Each holder declares its own nested DataBean, so
             * HolderBookingDescriptionBean.DataBean and HolderDriverBean.DataBean are unrelated
             * types. A file that uses more than one of them needs qualified names.
             */
            private DataBean data;
            private boolean visibility;

            @Getter
            @Setter
            public static class DataBean {
                private String highlighted_text;
                private String small_text;
                private String value_text;
            }
        }

        @Getter
        @Setter
        public static class HolderDriverBean {
            private DataBean data;
            private boolean visibility;

            @Getter
            @Setter
            public static class DataBean {
                private String driver_name;
                private String driver_image;
                private String rating;
                private String vehicle_text;
                /**
                 * A primitive flag read through isRating_button_visibility, separate from the
                 * holder's own visibility flag.
                 */
                private boolean rating_button_visibility;
            }
        }

        @Getter
        @Setter
        public static class HolderFamilyMemberBean {
            /**
             * A Boolean wrapper read through getVisibility() rather than isVisibility(). It is
             * null until set, unlike the primitive flags of the other holders.
             */
            private Boolean visibility;
            private String name;
            private String phone_number;
        }

        @Getter
        @Setter
        public static class HolderMapImageBean {
            private DataBean data;
            private boolean visibility;

            @Getter
            @Setter
            public static class DataBean {
                private String map_image;
            }
        }

        @Getter
        @Setter
        public static class HolderMeteringBean {
            /**
             * A list of name/value rows, both strings. The list is null until it is set.
             */
            private List<DataBean> data;
            private boolean visibility;

            @Getter
            @Setter
            public static class DataBean {
                private String name;
                private String value;
            }
        }

        @Getter
        @Setter
        public static class HolderPickdropLocationBean {
            private DataBean data;
            private boolean visibility;

            @Getter
            @Setter
            public static class DataBean {
                private String pick_text;
                private String drop_text;
            }
        }

        @Getter
        @Setter
        public static class HolderReceiptBean {
            private List<DataBean> data;
            private boolean visibility;

            @Getter
            @Setter
            public static class DataBean {
                private String highlighted_text;
                private String value_text;
            }
        }

        @Getter
        @Setter
        public static class ProofOfDeliveryBean {
            /**
             * Not a holder: it has no visibility flag, only the product image and the receiver
             * name.
             */
            private String product_image;
            private String receiver_name;
        }

        @Getter
        @Setter
        public static class ButtonVisibilityBean {
            /**
             * Primitive flags read through isCancel, isCoupon, isMail_invoice, isSupport and
             * isTrack. Each defaults to false.
             */
            private boolean cancel;
            private boolean coupon;
            private boolean mail_invoice;
            private boolean support;
            private boolean track;
        }
    }
}
