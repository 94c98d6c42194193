/*
 * Holds a cars response as result, message and data, where data lists categories and each category
 * carries its services and its vehicle types with a name and an image. Lombok supplies the getters
 * and setters on every level.
 */
package com.drarovel.all_in_one.taxi.models;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Cars response grouped by category: each category lists its services and its vehicle types.
 */
@Getter
@Setter
public class ModelViewWithCategories {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        private List<CategoryBean> category;

        @Getter
        @Setter
        public static class CategoryBean {
            private int id;
            private String name;
            /**
             * Both lists stay null when they are never set, so code that walks service or vehicle
             * needs a response that carries them.
             */
            private List<ServiceBean> service;
            private List<VehicleBean> vehicle;

            @Getter
            @Setter
            public static class ServiceBean {
                private int id;
                private String serviceName;
            }

            @Getter
            @Setter
            public static class VehicleBean {
                private int id;
                private String vehicleTypeName;
                private String vehicleTypeImage;
            }
        }
    }
}
