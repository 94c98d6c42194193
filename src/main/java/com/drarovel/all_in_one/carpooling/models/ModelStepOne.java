/*
 * Holds the step-one answer; Lombok generates getters for every field, including the nested ride
 * id, places, timestamp and seat count as text.
 */
package com.drarovel.all_in_one.carpooling.models;

/**
 * Response of user/carpooling/ride-offer/step-one: the ride offer just created.
 */
@lombok.Getter
public class ModelStepOne {
    private String result;
    private String message;
    private DataBean data;

    @lombok.Getter
    public static class DataBean {
        private int id;
        private String pickup_location;
        private String drop_location;
        private String ride_timestamp;
        private String no_of_seats;
    }
}
