package com.drarovel.all_in_one.taxiNewDesigns.rental;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/rental-cars: the vehicle types that can be rented in the pickup's area, each with
 * its hourly packages.
 */
@Getter
@Setter
public class ModleRentalDetails {
    private String result;
    private String message;
    /**
     * One entry per vehicle type, each carrying its packages in arr_package.
     */
    private List<DataBean> data;

    @Getter
    @Setter
    public static class DataBean {
        /**
         * Ids are ints here. CarSelectionInterface passes vehicle and package ids as strings.
         */
        private int vehicle_type_id;
        private String vehicle_type_name;
        private String vehicle_type_image;
        private List<ArrPackageBean> arr_package;

        @Getter
        @Setter
        public static class ArrPackageBean {
            private int id;
            private String package_name;
        }
    }
}
