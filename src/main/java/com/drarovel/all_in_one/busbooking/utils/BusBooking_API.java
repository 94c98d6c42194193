/*
 * Pairs request tags with server paths: Tags and Endpoints each declare the same 18 constant
 * names, so a call can be labeled with Tags.X and sent to Endpoints.X. As nested interfaces, every
 * field is implicitly public, static and final and is read without an instance.
 */
package com.drarovel.all_in_one.busbooking.utils;

public class BusBooking_API {

    /**
     * Each tag value spells its constant's name, apart from BOOKING_CHECKOUT.
     */
    public interface Tags {
        String BUS_BOOKING_HOME_SCREEN="BUS_BOOKING_HOME_SCREEN";
        String BUS_SERVICES="BUS_SERVICES";
        String POLYLINE_API="POLYLINE_API";
        String BUSES_AND_ROUTES = "BUSES_AND_ROUTES";
        String GET_BUS_FAQ = "GET_BUS_FAQ";
        String GET_PICKUP_DROP_POINTS = "GET_PICKUP_DROP_POINTS";
        String ROUTE_DETAILS = "ROUTE_DETAILS";
        String GET_BUS_DETAILS = "GET_BUS_DETAILS";
        String RATINGS_REVIEWS = "RATINGS_REVIEWS";
        String PROMO_CODE = "PROMO_CODE";
        String APPLY_REMOVE_PROMO_CODE = "APPLY_REMOVE_PROMO_CODE";
        String BUSES_CANCEL_REASONS = "BUSES_CANCEL_REASONS";
        String BUSES_CANCEL = "BUSES_CANCEL";
        /**
         * Its value is "BOKING_CHECKOUT", not the constant's name, so code matching tags must
         * compare against Tags.BOOKING_CHECKOUT rather than a typed-out literal.
         */
        String BOOKING_CHECKOUT = "BOKING_CHECKOUT";
        String BOOKING_CONFIRM = "BOOKING_CONFIRM";
        String GET_BUS_REVIEWS = "GET_BUS_REVIEWS";
        String GET_ALL_BOOKINGS = "GET_ALL_BOOKINGS";
        String GET_BOOKING_DETAILS = "GET_BOOKING_DETAILS";

    }

    /**
     * Paths carry no host and no leading slash; each is relative and has to be joined to a base
     * address.
     */
    public interface Endpoints {
        String BUS_BOOKING_HOME_SCREEN="api/user/bus-booking/home-screen";
        String BUS_SERVICES="api/user/bus-booking/get-bus-services";
        /**
         * POLYLINE_API, GET_BUS_FAQ, PROMO_CODE and BUSES_CANCEL_REASONS sit directly under
         * api/user, not under api/user/bus-booking.
         */
        String POLYLINE_API="api/user/direction-data";
        String BUSES_AND_ROUTES = "api/user/bus-booking/route-and-buses";
        String GET_BUS_FAQ = "api/user/faq";
        String GET_PICKUP_DROP_POINTS = "api/user/bus-booking/bus-stop-pickup-drops";
        String ROUTE_DETAILS = "api/user/bus-booking/route-details";
        String GET_BUS_DETAILS = "api/user/bus-booking/bus-details";
        String RATINGS_REVIEWS = "api/user/bus-booking/bus-rating";
        String PROMO_CODE = "api/user/get-promo-code";
        String APPLY_REMOVE_PROMO_CODE = "api/user/bus-booking/apply-remove-promo-code";
        String BUSES_CANCEL_REASONS = "api/user/cancel-reasons";
        String BUSES_CANCEL = "api/user/bus-booking/cancel-booking";
        String BOOKING_CHECKOUT = "api/user/bus-booking/checkout";
        String BOOKING_CONFIRM = "api/user/bus-booking/confirm";
        String GET_BUS_REVIEWS = "api/user/bus-booking/get-bus-reviews";
        String GET_ALL_BOOKINGS = "api/user/bus-booking/get-bookings";
        String GET_BOOKING_DETAILS = "api/user/bus-booking/get-booking";


    }

}
