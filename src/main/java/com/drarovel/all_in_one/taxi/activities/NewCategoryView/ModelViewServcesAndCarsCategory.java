/*
 * Holds the category-wise user/cars answer as nested classes that follow the JSON nesting: area,
 * then service types, then categories, then vehicles and packages. Lombok supplies the accessors,
 * and any list absent from the answer stays null rather than empty.
 */
package com.drarovel.all_in_one.taxi.activities.NewCategoryView;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/cars for the category-wise home screens: the service types of the user's area,
 * each with its vehicle categories, and each category with its vehicle types and packages.
 */
@Getter
@Setter
public class ModelViewServcesAndCarsCategory {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        private ResponseDataBean response_data;

        @Getter
        @Setter
        public static class ResponseDataBean {
            /**
             * The area id, the value the home screens send as "area" at checkout.
             */
            private int id;
            private List<ServiceTypesBean> service_types;

            @Getter
            @Setter
            public static class ServiceTypesBean {
                private int id;
                private String serviceName;
                private List<ArrCategoryBean> arr_category;

                @Getter
                @Setter
                public static class ArrCategoryBean {
                    private int category_id;
                    private String name;
                    private String category_image;
                    private String category_eta;
                    /**
                     * A category carries both vehicle and packages lists; either may be null or
                     * empty depending on the service.
                     */
                    private List<VehicleBean> vehicle;
                    private List<PackagesBean> packages;

                    @Getter
                    @Setter
                    public static class PackagesBean {
                        private int id;
                        private String name;
                    }

                    @Getter
                    @Setter
                    public static class VehicleBean {
                        private int id;
                        private int service_type_id;
                        private String vehicleTypeName;
                        private String vehicleTypeImage;
                        private String vehicleTypeDescription;
                        private String map_icon;
                        private String eta;
                        private String estimate_fare;
                        private String drop_off;
                        /**
                         * These flags are boxed, so an absent flag stays null instead of
                         * defaulting to 0. Unboxing a null into an int, as in a test like rideNow
                         * != 0, throws a NullPointerException.
                         */
                        private Integer ride_now;
                        private Integer ride_later;
                        /**
                         * Surcharge, fare, ETA and drop-off are strings as sent and must be parsed
                         * before any arithmetic.
                         */
                        private String surcharge;
                    }
                }
            }
        }
    }
}
