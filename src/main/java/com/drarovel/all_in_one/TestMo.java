/*
 * Gson target with Lombok accessors and no SerializedName, so every field name must match its JSON
 * key exactly, camelCase names included.
 */
package com.drarovel.all_in_one;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/pricecard (and user/pricecard-delivery): per service of the area, its vehicle
 * types with their rate card rows.
 */
@Getter
@Setter
public class TestMo {
    private String result;
    private String message;
    private List<DataBean> data;

    @Getter
    @Setter
    public static class DataBean {
        private int id;
        private String serviceName;
        /**
         * Snake_case fields produce Lombok getters such as getVehicle_type().
         */
        private List<VehicleTypeBean> vehicle_type;

        @Getter
        @Setter
        public static class VehicleTypeBean {
            private int id;
            private String vehicleTypeName;
            private String vehicleTypeImage;
            private String vehicleTypeDescription;
            private List<PriceCardValuesBean> price_card_values;

            @Getter
            @Setter
            public static class PriceCardValuesBean {
                private String pricing_parameter;
                private String description;
                /**
                 * Prices stay strings, so any arithmetic needs parsing first.
                 */
                private String parameter_price;
            }
        }
    }
}
