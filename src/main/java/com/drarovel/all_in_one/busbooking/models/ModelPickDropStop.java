/*
 * The fields are public and read directly, as in data.pickup_arr. Only drop_arr also has a getter,
 * and result and message are private with no accessor.
 */
package com.drarovel.all_in_one.busbooking.models;

import java.util.ArrayList;

/**
 * Response of bus-stop-pickup-drops: the boarding points of the start stop and the drop points of
 * the end stop.
 */
public class ModelPickDropStop {
    private String result;
    private String message;
    public DataBean data;

    public static class DataBean {
        public ArrayList<PickupArrayBean> pickup_arr;
        public ArrayList<DropArrayBean> drop_arr;

        public ArrayList<DropArrayBean> getDrop_arr() {
            return drop_arr;
        }

        public static class PickupArrayBean {
            public int id;
            public String name;
            public String address;
            /**
             * Coordinates stay strings and need parsing before any map use.
             */
            public String latitude;
            public String longitude;
        }

        /**
         * This has the same shape as PickupArrayBean but is a separate type, so the two lists
         * cannot be swapped.
         */
        public static class DropArrayBean {
            public int id;
            public String name;
            public String address;
            public String latitude;
            public String longitude;
        }
    }
}
