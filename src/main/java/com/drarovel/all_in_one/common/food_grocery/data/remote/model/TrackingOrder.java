/*
 * Response holder for a live tracking screen. The result and message envelope wraps a DataBean
 * with the current status code, the driver and order details, two LocationBean points and the
 * timeline of status steps. Coordinates stay as strings.
 */
package com.drarovel.all_in_one.common.food_grocery.data.remote.model;

import java.util.List;

import lombok.Data;

/**
 * The answer of user/track-order-details: the order's state, its driver and where the driver and
 * the drop-off are, with the status timeline.
 */
@Data
public class TrackingOrder {
    private String result;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {
        private int order_current_status;
        private String message;
        private boolean tip_status;
        /**
         * The same LocationBean type serves both the driver's position and the drop-off, each as a
         * lat and lng string pair.
         */
        private LocationBean driver_location;
        private LocationBean destination_location;
        private DriverDetails driver_details;
        private OrderDetails order_details;
        private List<OrderStatusHolder> order_status_holders;
    }

    @Data
    public static class LocationBean {
        private String lat;
        private String lng;
    }

    @Data
    public static class DriverDetails {
        private String ats_id;
        private String name;
        private String phone;
        private String image;
    }

    @Data
    public static class OrderDetails {
        private String order_no;
        private String order_price;
        private String store_name;
    }

    @Data
    public static class OrderStatusHolder {
        private String title;
        private String time;
        /**
         * Each timeline step carries its own flag next to its title and time.
         */
        private boolean status;
    }
}
