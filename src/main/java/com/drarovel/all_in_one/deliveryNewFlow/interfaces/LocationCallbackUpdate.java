/*
 * Callback contract that delivers a chosen address and its coordinates for the pickup, the drop or
 * a numbered stop.
 */
package com.drarovel.all_in_one.deliveryNewFlow.interfaces;

public interface LocationCallbackUpdate {
    void getPickupLocation(String address, Double pickup_latitude, Double pickup_longitude);
    void getDropLocation(String address, Double drop_latitude, Double drop_longitude);
    void getStopsLocation(String address, Double stop_latitude, Double stop_longitude, int stopID);
}
