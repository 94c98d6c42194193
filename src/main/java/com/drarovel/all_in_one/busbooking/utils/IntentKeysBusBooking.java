/*
 * Names shared string keys for bus-booking values, so the code that stores a value and the code
 * that reads it spell the key the same way. Each value equals its constant's name, and as
 * interface fields they are implicitly public, static and final.
 */
package com.drarovel.all_in_one.busbooking.utils;

public interface IntentKeysBusBooking {
    String SCRIPT = "SCRIPT";
    String BUS_STOP_ID = "BUS_STOP_ID";
    String END_BUS_STOP_ID = "END_BUS_STOP_ID";
    String DATE = "DATE";
    /**
     * SORT_BY_ID and SORTBY are different keys, so a value stored under one is not found under the
     * other.
     */
    String SORT_BY_ID = "SORT_BY_ID";
    String RATING = "RATING";
    String MIN_DISCOUNT = "MIN_DISCOUNT";
    String MAX_DISCOUNT = "MAX_DISCOUNT";
    String MIN_PRICE = "MIN_PRICE";
    String MAX_PRICE = "MAX_PRICE";
    String IS_AC = "IS_AC";
    String IS_NON_AC = "IS_NON_AC";
    String IS_SEATER = "IS_SEATER";
    String IS_SLEEPER = "IS_SLEEPER";
    String BUS_ROUTE_ID = "BUS_ROUTE_ID";
    String BUS_ID = "BUS_ID";
    /**
     * Likewise TIME_SLOT_DETAIL_ID and SERVICE_TIME_SLOT_DETAIL_ID are distinct keys and do not
     * share values.
     */
    String TIME_SLOT_DETAIL_ID = "TIME_SLOT_DETAIL_ID";
    String SERVICE_TIME_SLOT_DETAIL_ID = "SERVICE_TIME_SLOT_DETAIL_ID";
    String BOOKING_DATE = "BOOKING_DATE";
    String SEAT_COUNT = "SEAT_COUNT";
    String FROM = "FROM";
    String SORTBY = "SORTBY";
    String BUS_AMENITIES = "BUS_AMENITIES";
    String IS_LOWER_SEAT = "IS_LOWER_SEAT";
    String DATA = "DATA";
    String PICKUP_ADDRESS = "PICKUP_ADDRESS";
    String PICKUP_LAT = "PICKUP_LAT";
    String PICKUP_LNG = "PICKUP_LNG";
    String DROP_ADDRESS = "DROP_ADDRESS";
    String DROP_LAT = "DROP_LAT";
    String DROP_LNG = "DROP_LNG";
    String SEATS_PRICE_LIST = "SEATS_PRICE_LIST";
    String SEATS_ID_LIST = "SEATS_ID_LIST";
    String CHECKOUT_ID = "CHECKOUT_ID";
    String PICKUP_POINT_ID = "PICKUP_POINT_ID";
    String DROP_POINT_ID = "DROP_POINT_ID";
    String BUS_BOOKING_ID = "BUS_BOOKING_ID";
    String SEGMENT_ID = "SEGMENT_ID";
    String SERVICE_TYPE_ID = "SERVICE_TYPE_ID";
}
