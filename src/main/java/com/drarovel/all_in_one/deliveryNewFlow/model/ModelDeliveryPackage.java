package com.drarovel.all_in_one.deliveryNewFlow.model;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of user/get-delivery-package: the delivery service at the pickup (area, segment, service
 * type, vehicle type and package type) that a delivery checkout is made for; handed on to the
 * package details screen as DELIVERY_PACKAGE.
 */
@Getter
@Setter
public class ModelDeliveryPackage implements Serializable {
    /**
     * Every level is Serializable so the whole answer can be passed to another screen as one
     * object.
     */
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean implements Serializable {
        private DetailsBean details;

        @Getter
        @Setter
        public static class DetailsBean implements Serializable {
            /**
             * Ids and types are kept as strings, as the answer gives them.
             */
            private String area;
            private String segment_id;
            private String service_type_id;
            private String vehicle_type;
            private String package_type;
        }
    }
}
