/*
 * Maps the service-slot response. Days each carry their time slots, and a provider's details are
 * filled in when one is assigned automatically. The day and slot ids are what a booking sends back
 * to choose a slot.
 */
package com.drarovel.all_in_one.handyman.Models;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of the service-slot calls: the days with their time slots and, when a provider is
 * assigned automatically, that provider's details.
 */
@Getter
@Setter
public class ModelTimeSlots {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        private List<TimeSlotsBean> time_slots;
        /**
         * Provider picked for the user, with name, picture and position as text.
         */
        private DriverDetailsBean driver_details;

        @Getter
        @Setter
        public static class DriverDetailsBean {
            private int driver_id;
            private String first_name;
            private String last_name;
            private String profile_image;
            private String latitude;
            private String longitude;
        }

        @Getter
        @Setter
        public static class TimeSlotsBean {
            private int id;
            private String day_title;
            private List<ServiceTimeSlotBean> service_time_slot;

            @Getter
            @Setter
            public static class ServiceTimeSlotBean {
                /**
                 * Slot id sent with a booking; `slot_time_text` is its label and `from_time` its
                 * start.
                 */
                private int id;
                private String slot_time_text;
                private String from_time;
            }
        }
    }
}
