/*
 * Holds a category-wise cars response: data lists service types, and each carries vehicle
 * categories with their vehicles and, under the key package, packages with their vehicles. The two
 * vehicle classes have the same three fields but are separate types, so code that reads one list
 * can't take the other's elements.
 */
package com.drarovel.all_in_one.taxi.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Category-wise cars response: service types, each with its vehicle categories and its packages
 * (rental), each holding vehicle types.
 */
@Getter
@Setter
public class NewCategoryWiseModel {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        /**
         * The snake-case name stands as the field name, so it must match the response key exactly
         * for Gson to fill it.
         */
        private List<ServiceTypesBean> service_types;

        @Getter
        @Setter
        public static class ServiceTypesBean {
            private int id;
            private String serviceName;
            private List<CategoriesBean> categories;
            /**
             * package is a Java keyword, so the field is named packageX and the annotation maps
             * the key package onto it; without the annotation this list would stay null.
             */
            @SerializedName("package")
            private List<PackageBean> packageX;

            @Getter
            @Setter
            public static class CategoriesBean {
                private int id;
                private String name;
                private List<VehicleBean> vehicle;

                @Getter
                @Setter
                public static class VehicleBean {
                    private int id;
                    private String vehicleTypeName;
                    private String vehicleTypeImage;
                }
            }

            @Getter
            @Setter
            public static class PackageBean {
                private int id;
                private String name;
                private List<VehiclesBean> vehicles;

                @Getter
                @Setter
                public static class VehiclesBean {
                    private int id;
                    private String vehicleTypeName;
                    private String vehicleTypeImage;
                }
            }
        }
    }
}
