/*
 * Describes the services of the user's area as a tree. It holds config data with the currency,
 * then the area id and its service types. Each service type has a vehicle list and a package list,
 * and each package holds its own vehicles. Vehicles come in two shapes, VehiclesBean directly
 * under a service and VehiclesBeanX under a package, with differing fields and types. Lombok
 * generates every accessor.
 */
package com.drarovel.all_in_one.taxi.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/cars: the service types of the user's area, each with its vehicle types and,
 * for package services (rental, transfer), its packages with their vehicles.
 */
@Getter
@Setter
public class ModelViewServcesAndCars {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        private ConfigDataBean config_data;
        private ResponseDataBean response_data;

        @Getter
        @Setter
        public static class ConfigDataBean {
            private String currency;
        }

        @Getter
        @Setter
        public static class ResponseDataBean {
            private int id;
            private List<ServiceTypesBean> service_types;

            @Getter
            @Setter
            public static class ServiceTypesBean {
                private int id;
                private String serviceName;
                private List<VehiclesBean> vehicles;
                @SerializedName("package")
                private List<PackageBean> packageX;

                @Getter
                @Setter
                public static class PackageBean {
                    private int id;
                    private String name;
                    private List<VehiclesBeanX> vehicles;

                    @Getter
                    @Setter
                    public static class VehiclesBeanX {
                        private int id;
                        /**
                         * service_type_id is a string here but an int in VehiclesBean, so code
                         * handling both shapes must convert, for example with
                         * Integer.parseInt(service_type_id).
                         */
                        private String service_type_id;
                        private String vehicleTypeName;
                        private String vehicleTypeImage;
                        private String map_icon;
                        private String eta;
                        /**
                         * This package vehicle carries estimate_fase and price_card. VehiclesBean
                         * instead carries estimate_fare and vehicleTypeDescription.
                         */
                        private String estimate_fase;
                        /**
                         * These are Integer wrappers that stay null until set, so check for null
                         * before unboxing them into an int comparison.
                         */
                        private Integer ride_now;
                        private Integer ride_later;
                        private String surcharge;
                        private List<PriceCardBean> price_card;

                        @Getter
                        @Setter
                        public static class PriceCardBean {
                            /**
                             * base_fare is a display string inside each price card.
                             */
                            private String base_fare;
                        }
                    }
                }

                @Getter
                @Setter
                public static class VehiclesBean {
                    private int id;
                    private int service_type_id;
                    private String vehicleTypeName;
                    private String vehicleTypeImage;
                    private String vehicleTypeDescription;
                    private String map_icon;
                    private String eta;
                    private String estimate_fare;
                    private Integer ride_now;
                    private Integer ride_later;
                    private String surcharge;
                }
            }
        }
    }
}
